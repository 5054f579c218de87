/*
 * Holds a target string paired with a LinkMeBean of parameter values, read and written through
 * plain getters and setters with no checks.
 */
package com.zalbelia.homedoapp.bean;

public class BannerNativeParamsBean {

    private String target;
    private LinkMeBean paramsValue;

    public LinkMeBean getParamsValue() {
        return paramsValue;
    }

    public String getTarget() {
        return target;
    }

    public void setParamsValue(LinkMeBean paramsValue) {
        this.paramsValue = paramsValue;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
