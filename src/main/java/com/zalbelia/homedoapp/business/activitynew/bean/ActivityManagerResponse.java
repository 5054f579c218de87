/*
 * Holds the inherited NewBaseHttpResult fields plus a nested DataBean with a single int flag that
 * is 0 when never assigned; nothing here gives flag values a meaning.
 */
package com.zalbelia.homedoapp.business.activitynew.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActivityManagerResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int flag;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
