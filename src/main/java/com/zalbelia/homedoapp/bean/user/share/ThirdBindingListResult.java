package com.zalbelia.homedoapp.bean.user.share;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ThirdBindingListResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String items;

        public String getItems() {
            return items;
        }
    }
}
