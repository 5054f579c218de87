/*
 * Response type for a list of goods entries: getData() yields a DataBean, and its getList() yields
 * ListBean items carrying price, name, ids, a file name, sales count, subtitle and a numeric type.
 * No class here assigns any field, so every getter returns null, 0 or whatever an outside mapper
 * put in. Callers walking getData().getList() must guard both levels against null.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class AttentionGoodsListResult extends NewBaseHttpResult {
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
            /**
             * Price and sales count are kept as strings, so any arithmetic needs the caller to
             * parse them first; dataType, by contrast, is a primitive int that reads 0 when
             * absent.
             */
            private String price;
            private String name;
            private String productId;
            private String maid;
            private String fileName;
            private String salesCount;
            private String subName;
            private int dataType;

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getProductId() {
                return productId;
            }

            public String getMaid() {
                return maid;
            }

            public String getFileName() {
                return fileName;
            }

            public String getSalesCount() {
                return salesCount;
            }

            public String getSubName() {
                return subName;
            }

            public int getDataType() {
                return dataType;
            }
        }
    }
}
