/*
 * Selectable option that pairs an int type with a selected flag. A new instance starts unselected
 * with type 0.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import java.io.Serializable;

public class ReplyFontItem implements Serializable {

    private boolean selected;
    private int type;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
