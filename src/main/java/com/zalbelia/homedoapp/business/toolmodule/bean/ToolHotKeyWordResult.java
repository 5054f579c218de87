/*
 * Holds the hot search words from a response, nested one level down in DataBean.list, so a caller
 * must null-check both getData() and getList().
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ToolHotKeyWordResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the word list; list is null until setList is called.
     */
    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
