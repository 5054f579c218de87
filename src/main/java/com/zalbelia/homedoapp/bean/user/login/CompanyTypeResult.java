package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CompanyTypeResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
