package com.zalbelia.homedoapp.bean;

public class HomeSearchTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean empty;
        private int type;
        private String desc;

        public boolean isEmpty() {
            return empty;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }
}
