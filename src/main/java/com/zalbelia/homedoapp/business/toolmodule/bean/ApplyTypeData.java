/*
 * Holds the list of tool categories from a response, each with a numeric cid and a display name;
 * data stays null until set, and the class only stores values.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ApplyTypeData extends NewBaseHttpResult {

    private List<ToolCategoryResp> data;

    public List<ToolCategoryResp> getData() {
        return data;
    }

    public void setData(List<ToolCategoryResp> data) {
        this.data = data;
    }

    /**
     * One category entry; cid is a long, so ids beyond the int range are kept intact.
     */
    public static class ToolCategoryResp {

        private long cid;
        private String name;

        public long getCid() {
            return cid;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
