/*
 * Serializable selectable entry pairing a type id and a type name with a checked flag that the UI
 * can toggle through setCheck.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveFeedBackBean implements Serializable {

    /**
     * Defaults to false. Each entry holds its own flag, and nothing here stops several entries
     * from being checked at once.
     */
    private boolean check;
    /**
     * Id kept as text and compared with equals when matching entries.
     */
    private String typeId;
    private String typeName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
