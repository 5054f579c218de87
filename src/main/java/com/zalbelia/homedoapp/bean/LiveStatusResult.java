/*
 * Response giving a status code and a countdown in seconds. Both are ints, so they read as 0 when
 * the payload lacks them.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class LiveStatusResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private int countDownSecond;

        public int getStatus() {
            return status;
        }

        public int getCountDownSecond() {
            return countDownSecond;
        }
    }
}
