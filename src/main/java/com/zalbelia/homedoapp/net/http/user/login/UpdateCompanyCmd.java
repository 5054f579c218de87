/*
 * Updates a user's company information. The caller puts the account id, tag group id and name, and
 * company name into the body, plus the optional force and operator fields. getCall then posts
 * getBody() to updateCompanyInfo. Per its note, K_ISFORCE takes 0 to not force the change or 1 to
 * force it.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 更新用户信息的request
 */
public class UpdateCompanyCmd extends BaseHttpCmdJava {
    /**
     * {
     "accountId":"",
     "tagGroupId":"",
     "tagName":"";
     }
     */
    //账户ID
    public static final String K_ACCOUNTID="accountId";

    //标签Id
    public static final String K_TAGGROUPID="tagGroupId";

    //标签名称
    public static final String K_TAGNAME="tagName";

    //企业名称
    public static final String K_COMPANY_NAME="companyName";

    //是否强制修改 0：不强制  1：强制
    public static final String K_ISFORCE="isForce";
    
    //操作人群操作（门店用户注册登录）
    public static final String K_OPERATORID="operatorId";

    public UpdateCompanyCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Returns an unexecuted Retrofit call to updateCompanyInfo. It sends whichever keys the caller
     * set, with no check that the ones listed above are present.
     */
    @Override
    public Call<?> getCall() {
        return getApiService().updateCompanyInfo(getBody());
    }
}
