/*
 * Response type that adds one payment option's name, icon and int type, plus a selected flag, to
 * whatever NewBaseHttpResult holds.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class UserHeDouPaymentResult extends NewBaseHttpResult {
    private String name;
    private int type;
    /**
     * selected starts false and, unlike icon, can be changed after the object is filled.
     */
    private boolean selected;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIcon() {
        return icon;
    }
}
