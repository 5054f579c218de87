/*
 * Builds the update-profile request through getBody() from the name, gender, region ids, address
 * and email keys.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 更新用户信息
 */
public class UpdateUserInfoCmd extends BaseHttpCmdJava {
    public static final String K_REAL_NAME = "realName";    //真实姓名
    /**
     * The member name is sent under "nickName", while K_REAL_NAME carries the real name.
     */
    public static final String K_MEM_NAME = "nickName";
    public static final String K_GENDER = "gender";        //性别
    /**
     * Province, city and district are three separate ids, each sent under its own key.
     */
    public static final String K_PROVINCE_ID = "provinceId";    //省
    public static final String K_CITY_ID = "cityId";    //地级市
    public static final String K_AREA_ID = "areaId";    //区县
    public static final String K_ADDRESS = "address";    //用户地址
    public static final String K_EMAIL = "email";        //用户邮箱

    public UpdateUserInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Every profile key above goes in the one getBody() result, so callers set only the fields
        // they need.
        return getApiService().updateUserInfo(getBody());
    }


}
