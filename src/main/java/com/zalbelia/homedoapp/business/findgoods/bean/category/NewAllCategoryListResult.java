/*
 * Serializable result for a category screen: one data object with advertising fields, product and
 * promotion ids, and a list of top-level categories. Each top-level entry has a name, ids and a
 * secondData list of sub-categories with a file name, name and pid, which gives a two-level tree.
 * There are no setters, so the fields are filled only by code writing them directly, such as
 * deserialization.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.category;

import java.io.Serializable;
import java.util.List;

public class NewAllCategoryListResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String advertisingLink;
        private String advertisingTitle;
        private String advertisingType;
        private String advertisingUrl;
        /**
         * Left null unless written, so callers need a null check before iterating.
         */
        private List<NewAllCategoryListResult.DataBean.ListProductCategoryBean> listProductCategory;
        private String productid;
        private String promotionid;

        public String getAdvertisingLink() {
            return advertisingLink;
        }

        public String getAdvertisingTitle() {
            return advertisingTitle;
        }

        public String getAdvertisingType() {
            return advertisingType;
        }

        public String getAdvertisingUrl() {
            return advertisingUrl;
        }

        public List<NewAllCategoryListResult.DataBean.ListProductCategoryBean> getListProductCategory() {
            return listProductCategory;
        }

        public String getProductid() {
            return productid;
        }

        public String getPromotionid() {
            return promotionid;
        }

        public static class ListProductCategoryBean implements Serializable {
            private String name;
            private String parentId;
            private String pid;
            /**
             * Second level of the tree; these sub-entries have no list of their own, so nesting
             * stops here.
             */
            private List<NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean> secondData;

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public String getPid() {
                return pid;
            }

            public List<NewAllCategoryListResult.DataBean.ListProductCategoryBean.SecondDataBean> getSecondData() {
                return secondData;
            }

            /**
             * Serializable like its parent, because serializing a parent writes every child
             * object.
             */
            public static class SecondDataBean implements Serializable {
                private String fileName;
                private String name;
                private String pid;

                public String getFileName() {
                    return fileName;
                }

                public String getName() {
                    return name;
                }

                public String getPid() {
                    return pid;
                }
            }
        }
    }
}
