/*
 * Adds a string payload to the BaseHttpResult fields; its accessors are named Datat while the
 * field is named data.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class SendPhoneCodeResult extends BaseHttpResult {

    private String data;

    public String getDatat() {
        return data;
    }

    public void setDatat(String datat) {
        data = datat;
    }
}
