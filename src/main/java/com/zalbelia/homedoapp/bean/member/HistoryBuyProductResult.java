/*
 * Models a list of products in a response. getData returns a DataBean, whose list holds ListBean
 * entries with an image fileName, pid, name, subName, price, salesCount, goodsAttr, a minimum
 * order count and a presell flag. All fields have getters only. price and salesCount are text that
 * callers parse.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class HistoryBuyProductResult extends NewBaseHttpResult {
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
            private String fileName;
            private String pid;
            private String name;
            private String salesCount;
            private String subName;
            /**
             * price is a String, unlike the int orderMinCount, so callers convert it before
             * comparing or summing.
             */
            private String price;
            /**
             * orderMinCount is a primitive int, so it reads 0 when never assigned. A 0 cannot be
             * told apart from a missing value.
             */
            private int orderMinCount;
            private String goodsAttr;
            /**
             * presell is a primitive boolean that reads false unless it is assigned.
             */
            private boolean presell;

            public String getFileName() {
                return fileName;
            }

            public String getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getSalesCount() {
                return salesCount;
            }

            public String getSubName() {
                return subName;
            }

            public String getPrice() {
                return price;
            }

            public int getOrderMinCount() {
                return orderMinCount;
            }

            public String getGoodsAttr() {
                return goodsAttr;
            }

            public boolean isPresell() {
                return presell;
            }
        }
    }
}
