/*
 * Holds one form type string. The only constructor sets it and setType can change it later; there
 * is no no-argument constructor.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

public class AdSystemApplyFormTypeBean {

    private String type;

    public AdSystemApplyFormTypeBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
