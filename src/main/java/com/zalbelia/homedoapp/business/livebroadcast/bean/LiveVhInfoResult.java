/*
 * Response model whose data is a nested DataBean holding an email and a nick name. getData returns
 * null until setData has run.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

/**
 * vhall直播用户信息
 */
public class LiveVhInfoResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer LiveVhInfoResult. It is Serializable on
     * its own, so the user details can be passed around apart from the response.
     */
    public static class DataBean implements Serializable {

        private String email;
        private String nickName;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
