/*
 * Models a two-level category tag tree. The reply holds a list of DataBean parents, each with a
 * categoryId1, a name and a list of child tags, and each child carries its own categoryId2, a name
 * and a categoryId1 of its own. Nothing here ties a child's categoryId1 to its parent's, so any
 * match between them depends on whoever fills the objects. All members are plain getters and
 * setters.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MyCustomTagResult extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Long ids default to 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private long categoryId1;
        private String name;
        /**
         * Null until set; a parent with no children may hold either null or an empty list.
         */
        private List<MyPurchaseCustomZiTagsBOBean> myPurchaseCustomZiTagsBO;

        public long getCategoryId1() {
            return categoryId1;
        }

        public List<MyPurchaseCustomZiTagsBOBean> getMyPurchaseCustomZiTagsBO() {
            return myPurchaseCustomZiTagsBO;
        }

        public String getName() {
            return name;
        }

        public void setCategoryId1(long categoryId1) {
            this.categoryId1 = categoryId1;
        }

        public void setMyPurchaseCustomZiTagsBO(List<MyPurchaseCustomZiTagsBOBean> myPurchaseCustomZiTagsBO) {
            this.myPurchaseCustomZiTagsBO = myPurchaseCustomZiTagsBO;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class MyPurchaseCustomZiTagsBOBean {

            private long categoryId2;
            private String name;
            private long categoryId1;

            public long getCategoryId1() {
                return categoryId1;
            }

            public long getCategoryId2() {
                return categoryId2;
            }

            public String getName() {
                return name;
            }

            public void setCategoryId1(long categoryId1) {
                this.categoryId1 = categoryId1;
            }

            public void setCategoryId2(long categoryId2) {
                this.categoryId2 = categoryId2;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
