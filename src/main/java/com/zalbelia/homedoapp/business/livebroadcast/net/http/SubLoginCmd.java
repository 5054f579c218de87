/*
 * Describes the request made when entering a live course, which posts the visitor's details. The
 * constants name the fields a caller puts into RequestParams: code, phone, name, company and
 * course id. getCall passes the base class body to the API service's postSubLogin method.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 进入直播  登陆跳转
 */
public class SubLoginCmd extends BaseHttpCmdJava {

    /** 验证码 */
    public static final String KEY_MESSAGE_CODE = "messageCode";
    /** 手机号码 */
    public static final String KEY_PHONE = "phone";
    /** 用户名 */
    public static final String KEY_NAME = "name";
    /** 公司名字 */
    public static final String KEY_COMPAN_NAME = "companyName";
    /** 课程id */
    public static final String KEY_COURSE_ID = "courseId";

    public SubLoginCmd(Context mContext, RequestParams params) {
        super(mContext, params);
    }
    @Override
    protected Call<?> getCall() {
        // Returns the Call without executing it; sending is not done in this class.
        return getApiService().postSubLogin(getBody());
    }
}
