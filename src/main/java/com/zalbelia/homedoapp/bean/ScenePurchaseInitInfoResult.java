package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ScenePurchaseInitInfoResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ItemList {
        private String imgUrl;
        private String name;
        private String sid;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }
    }

    public static class DataBean {
        private String list;

        public String getList() {
            return list;
        }
    }
}
