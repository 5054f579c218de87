/*
 * Registers a new account. The caller puts the fields named by these constants into RequestParams,
 * and getCall sends getBody() to the register endpoint. The keys cover the SMS code, mobile or
 * email, password and its confirmation, referral data and install channel. This class enforces
 * none of them, so which fields are required is settled between the caller and the server.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 注册
 */
public class RegisterCmd extends BaseHttpCmdJava {

    //短信验证码
    public static final String K_VERTIFY_CODE="code";
    //用户账号
    public static final String K_PHONE_NUM="mobile";

    //邮箱-针对分享注册的用户
    public static final String K_EMAIL="mail";

    //授权登录的名字-用户名
    public static final String K_USERNAME="userName";

    //分享的唯一标识
    public static final String K_USER_ID="uniquenessId";

    //分享的平台
    public static final String K_SHARE_PLATFORM="authorizationName";

    //用户注册的渠道，区分于第三方登录的渠道
    //1：Ios；2：Android；3：微信；4：用户中心；
    public static final String K_PLATFORM="recommendedPlatform";

    //唯一识别码，等同于设备id
    public static final String K_UNIONID="unionID";

    //推荐来源标识
    public static final String K_RECOMMAND_SOURCE_TAG="recommendedSource";

    //推荐者
    public static final String K_RECOMMAND_PEOPLE="referral";

    //确认密码
    public static final String K_VERTIFY_PASSWORD="confirmPassWord";

    //密码
    public static final String K_PASSWORD="passWord";
    
    //安装渠道的英文渠道
    public static final String KEY_INSTALL_SOURCE="installSource";
    
    public RegisterCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Returns an unexecuted Retrofit call to register. The request body is built from the params
     * given to the constructor.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().register(getBody());
    }
}
