/*
 * Serializable chat-style message holding an integer type, a click flag and the message text.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveInteractiveMessage implements Serializable {

    /**
     * Type defaults to 0 when unset; no values are defined or checked here.
     */
    private int type;
    /**
     * Primitive boolean that defaults to false until setClick is called.
     */
    private boolean click;
    private String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
