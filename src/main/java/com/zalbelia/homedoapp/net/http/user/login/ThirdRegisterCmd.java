/*
 * Registers a user who comes from a third-party platform. The caller builds a single request from
 * these keys, and getCall posts getBody() to thirdRegister. According to their notes, several keys
 * name whole sub-objects: K_LOGINLOGREQ for login-log data, K_PERSONALREQ for personal data,
 * K_ENTERPRISEREQ for company data, K_MICREGISTERREQ for the registration object and
 * KEY_MICBINDAUTHREQ for binding data. The other keys are single fields such as mobile, password
 * or device details, and the caller decides where each one goes.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * @description 第三方注册
 */
public class ThirdRegisterCmd extends BaseHttpCmdJava {

    //用户名
    public static final String K_USERNAME="userName";

    //手机号
    public static final String K_MOBILE="mobile";

    //密码
    public static final String K_PASSWORD="passWord";

    //确认密码
    public static final String K_SUREPASSWORD="surePassword";

    //用户注册渠道，区别于分享的授权平台
    public static final String K_LOGINCHANNEL="loginChannel";

    //唯一标识符，设备id
    public static final String K_IDENTIFICATION="identification";

    /**
     * This is the only key without a note. Its value comes straight from the caller and is
     * separate from K_IDENTIFICATION, the device id.
     */
    public static final String K_REGISTRATIONID="registrationID";

    //操作系统
    public static final String K_OPERATINGSYSTEM="operatingSystem";

    //手机型号类型
    public static final String K_PHONEMODEL="phoneModel";

    //OS的版本号
    public static final String K_MODELTYPE="modelType";

    //标签名称
    public static final String K_TAGNAME="tagName";

    //标签ID
    public static final String K_TAGGROUPID="tagGroupId";

    //推荐的名称
    public static final String K_RECOMMENDSOURCE="recommendSource";

    //推荐者
    public static final String K_REFERRAL="referral";

    //安装渠道的英文渠道
    public static final String K_INSTALLSOURCE="installSource";

    //广告标识符
    public static final String K_IDFA="idfa";

    //描述登陆日志的对象
    public static final String K_LOGINLOGREQ="loginLogReq";
    
    //个人信息数据
    public static final String K_PERSONALREQ="personalReq";

    //企业信息
    public static final String K_ENTERPRISEREQ="enterpriseReq";

    //企业名称
    public static final String K_COMPANY_NAME="companyName";
    
    //注册的对象
    public static final String K_MICREGISTERREQ="micRegisterReq";

    
    //合作伙伴
    public static final String KEY_ACCOUNTID="accountId";
    
    //统一登录
    public static final String KEY_UNIONID="uid";
    
    //登录平台(ali：支付宝)
    public static final String KEY_PLARFORM="oauth";
    
  //绑定数据的对象
    public static final String KEY_MICBINDAUTHREQ="micBindAuthReq";
    
    public ThirdRegisterCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Returns an unexecuted Retrofit call to thirdRegister. KEY_ACCOUNTID, KEY_UNIONID,
     * KEY_PLARFORM and KEY_MICBINDAUTHREQ use the same strings as QuickBindingCmd ("accountId",
     * "uid", "oauth", "micBindAuthReq"), so binding data uses the same field names in both
     * commands.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().thirdRegister(getBody());
    }
}
