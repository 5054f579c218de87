/*
 * Holds two independent flags, both false until set; nothing here stops both being true or both
 * false at once.
 */
package com.zalbelia.homedoapp.bean.member;

public class ElectronicTitleBean {
    private boolean isPersonal;
    private boolean isQiye;

    public boolean isPersonal() {
        return isPersonal;
    }

    public boolean isQiye() {
        return isQiye;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public void setQiye(boolean qiye) {
        isQiye = qiye;
    }
}
