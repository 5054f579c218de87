/*
 * Holds an id string and a paired object string, each read and written through a plain getter and
 * setter, with no checks.
 */
package com.zalbelia.homedoapp.bean;

public class ChooseBean {
    private String chooseId;

    private String chooseObj;

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public String getChooseObj() {
        return chooseObj;
    }

    public void setChooseObj(String chooseObj) {
        this.chooseObj = chooseObj;
    }
}
