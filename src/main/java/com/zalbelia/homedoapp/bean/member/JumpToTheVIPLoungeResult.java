/*
 * Models a response whose DataBean holds a jumpUrl and a jump flag. jump is a primitive boolean,
 * so it reads false when never assigned.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class JumpToTheVIPLoungeResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String jumpUrl;
        private boolean jump;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public boolean isJump() {
            return jump;
        }
    }
}
