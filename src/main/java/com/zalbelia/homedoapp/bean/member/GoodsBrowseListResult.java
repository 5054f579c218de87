/*
 * Models a browsed-goods list response. getData returns a DataBean, and its list holds ListBean
 * rows, each with a name, subName, price, cost, image fileName, sales count and several ids. Every
 * field is a String with only a getter, so values arrive from whatever fills the private fields.
 * Numeric-looking values such as price, cost and salesCount must be parsed by callers before any
 * arithmetic. An absent list stays null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class GoodsBrowseListResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * price and cost are separate strings with no link between them in this class.
             */
            private String price;
            private String fileName;
            /**
             * productId, goodsId and realProductId are stored independently. None is derived from
             * another here, so callers must pick the id their request expects.
             */
            private String productId;
            private String goodsId;
            private String realProductId;
            private String cost;
            private String brid;
            private String subName;
            private String salesCount;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getFileName() {
                return fileName;
            }

            public String getProductId() {
                return productId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getRealProductId() {
                return realProductId;
            }

            public String getCost() {
                return cost;
            }

            public String getBrid() {
                return brid;
            }

            public String getSubName() {
                return subName;
            }

            public String getSalesCount() {
                return salesCount;
            }
        }
    }
}
