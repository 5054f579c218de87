/*
 * Holds a filter payload made of a property name, a brand list and a property-value list. Both
 * item types carry a selection flag that, unlike most other fields, has a setter. The lists are
 * returned by reference, so flags toggled on an element stay on that element and show up for
 * anyone who reads the same list afterwards.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class GoodsBrandBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String propName;
        private List<DataBean.BrandListBean> brandList;
        private List<DataBean.PropValueListBean> propValueList;

        public String getPropName() {
            return propName;
        }

        public List<DataBean.BrandListBean> getBrandList() {
            return brandList;
        }

        public List<DataBean.PropValueListBean> getPropValueList() {
            return propValueList;
        }

        public static class BrandListBean {
            private String brandName;
            /**
             * Starts false unless the incoming data sets it, and changes only through setSclect,
             * in place on the shared list element.
             */
            private boolean sclect;
            private String brandId;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public boolean isSclect() {
                return sclect;
            }

            public void setSclect(boolean sclect) {
                this.sclect = sclect;
            }

            public String getBrandId() {
                return brandId;
            }
        }

        public static class PropValueListBean {
            private String sid;
            /**
             * Selection flag for a property value, following the same rules as the brand flag:
             * false by default and set in place through setScelect.
             */
            private boolean scelect;
            private String level;
            private String name;
            private String parentId;
            /**
             * This is a primitive int, so an absent type reads as 0, which cannot be told apart
             * from an explicit 0.
             */
            private int type;

            public String getSid() {
                return sid;
            }

            public boolean isScelect() {
                return scelect;
            }

            public void setScelect(boolean scelect) {
                this.scelect = scelect;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public int getType() {
                return type;
            }
        }
    }
}
