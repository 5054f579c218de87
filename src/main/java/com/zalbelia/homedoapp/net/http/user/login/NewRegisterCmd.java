/*
 * Registers a new account: company, contact, password, tag, referral and device fields go into
 * RequestParams under the keys below and are sent through getBody() to newRegister. The keys
 * enterpriseReq, personalReq and loginLogReq sit beside the plain fields; the caller decides what
 * values they hold, and this class adds nothing of its own.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class NewRegisterCmd extends BaseHttpCmdJava {

    public static final String K_COMPANY_NAME = "companyName";
    public static final String K_MOBILE = "mobile";
    public static final String K_VALUE = "value";
    /**
     * Both the password and its confirmation are sent; this class does not compare them.
     */
    public static final String K_PASSWORD = "passWord";
    public static final String K_SUREPASSWORD = "surePassword";
    public static final String K_EMAIL = "email";
    public static final String K_USERNAME = "userName";
    public static final String K_ENTERPRISEREQ = "enterpriseReq";
    public static final String K_PERSONALREQ = "personalReq";
    public static final String K_LOGINLOGREQ = "loginLogReq";
    public static final String K_TAGNAME = "tagName";
    public static final String K_TAGGROUPID = "tagGroupId";
    public static final String K_REFERRAL = "referral";
    public static final String K_RECOMMENDSOURCE = "recommendSource";

    /**
     * The device keys share their text with LoginCmd's, e.g. "idfa", "loginChannel" and
     * "installSource".
     */
    public static final String K_IDFA = "idfa";
    public static final String K_IDENTIFICATION = "identification";
    public static final String K_OPERATINGSYSTEM = "operatingSystem";
    public static final String K_MODELTYPE = "modelType";
    public static final String K_PHONEMODEL = "phoneModel";
    public static final String K_LOGINCHANNEL = "loginChannel";
    public static final String K_INSTALLSOURCE = "installSource";
    /**
     * The key text is "registrationID" with a capital ID, unlike the camel case of the other keys.
     */
    public static final String K_REGISTRATIONID= "registrationID";

    public NewRegisterCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().newRegister(getBody());
    }

}
