/*
 * Models a response listing goods for a return request. getData returns a DataBean whose goodsList
 * holds GoodsListBean rows. Each row has ids (mainId, productId, orderItemId, promotionId),
 * display data (goodsName, subName, fileName, price), quantities (count, waitReturnCount) and the
 * isApply and isReturn markers. Every value is a String with only a getter. The names productId,
 * promotionId, orderItemId and count also appear as setters on ReturnParamsBean.ItemsBean, with
 * String values in both classes.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class JavaReturnGoodsResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.GoodsListBean> goodsList;

        public List<DataBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private String mainId;
            private String price;
            private String goodsName;
            /**
             * count and waitReturnCount are both text. Parse them before comparing a requested
             * return quantity against them.
             */
            private String count;
            private String fileName;
            private String productId;
            private String subName;
            private String orderItemId;
            private String promotionId;
            private String waitReturnCount;
            /**
             * isApply and isReturn are Strings, not booleans. Callers compare their text directly,
             * and a null value means the field was never filled.
             */
            private String isApply;
            private String isReturn;

            public String getMainId() {
                return mainId;
            }

            public String getPrice() {
                return price;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getCount() {
                return count;
            }

            public String getFileName() {
                return fileName;
            }

            public String getProductId() {
                return productId;
            }

            public String getSubName() {
                return subName;
            }

            public String getOrderItemId() {
                return orderItemId;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public String getWaitReturnCount() {
                return waitReturnCount;
            }

            public String getIsApply() {
                return isApply;
            }

            public String getIsReturn() {
                return isReturn;
            }
        }
    }
}
