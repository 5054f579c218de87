/*
 * Response model for verifying an SMS pay code: BaseHttpResult plus one string data payload,
 * accessed through getDatat and setDatat.
 */
package com.zalbelia.retrofit_http_library.http.PhoneCode;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class VerifySmsPayCodeResult extends BaseHttpResult {


    /**
     * data : 短信验证码验证成功
     */

    private String data;

    public String getDatat() {
        return data;
    }

    public void setDatat(String datat) {
        this.data = datat;
    }
}
