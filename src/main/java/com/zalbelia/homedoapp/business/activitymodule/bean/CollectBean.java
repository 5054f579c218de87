/*
 * Holds NewBaseHttpResult plus a nested DataBean whose only field, favoriteStatus, is a primitive
 * boolean that reads false when never assigned.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CollectBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean favoriteStatus;

        public boolean isFavoriteStatus() {
            return favoriteStatus;
        }

        public void setFavoriteStatus(boolean favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
        }
    }
}
