package com.zalbelia.homedoapp.bean;

public class LiveSaleClassCategoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean empty;
        private String type;
        private String linkUrl;
        private String categoryID;
        private String playNum;

        public boolean isEmpty() {
            return empty;
        }

        public String getType() {
            return type;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getPlayNum() {
            return playNum;
        }
    }
}
