/*
 * Response model wrapping a DataBean that holds the total watch number as an int. getData is null
 * until set, while totalWatchNumber defaults to 0.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

public class LiveWatchNumResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Kept as its own Serializable type, so the count can be held or serialized apart from the
     * response.
     */
    public static class DataBean implements Serializable {

        private int totalWatchNumber;

        public int getTotalWatchNumber() {
            return totalWatchNumber;
        }

        public void setTotalWatchNumber(int totalWatchNumber) {
            this.totalWatchNumber = totalWatchNumber;
        }
    }
}
