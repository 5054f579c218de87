/*
 * Serializable holder for one quick-login entry: a drawable resource id, a display name and an
 * isLast flag, set and read through plain accessors that do no checks.
 */
package com.zalbelia.homedoapp.bean.user.share;

import java.io.Serializable;

/**
 * 类描述：快速登陆的bean
 */

public class FastLoginBean implements Serializable {
    private static final long serialVersionUID = -7154143503693119249L;

    private int drawableId;
    private String name;
    /**
     * Defaults to false until setLast is called.
     */
    private boolean isLast;

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setName(String name) {
        this.name = name;
    }
}
