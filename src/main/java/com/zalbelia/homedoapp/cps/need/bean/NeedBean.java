/*
 * Holder for a single project id string, with unchecked accessors.
 */
package com.zalbelia.homedoapp.cps.need.bean;

public class NeedBean {

    String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
