/*
 * Holds the suggested words from a response as a bare list of strings, null until setData is
 * called.
 */
package com.zalbelia.homedoapp.business.toolmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class ToolAssociativeWordData extends NewBaseHttpResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
