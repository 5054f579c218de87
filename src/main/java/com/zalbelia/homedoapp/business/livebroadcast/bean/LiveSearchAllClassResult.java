/*
 * Holds a list of classify entries, each an int id paired with a name.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LiveSearchAllClassResult extends NewBaseHttpResult {

    /**
     * Null when not filled. The list is returned as stored, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int, 0 when absent. LiveSearchParams.classify is also an int, so this id
         * fits there directly.
         */
        private int classifyId;
        private String classifyName;

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}
