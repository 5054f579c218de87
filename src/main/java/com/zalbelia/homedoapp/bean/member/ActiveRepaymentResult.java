/*
 * Response type whose payload is a nested DataBean wrapping one string, read as
 * getData().getData(); either level stays null until something fills it from outside.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActiveRepaymentResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
