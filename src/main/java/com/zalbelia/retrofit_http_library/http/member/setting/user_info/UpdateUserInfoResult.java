/*
 * Declares nothing of its own; everything it carries comes from BaseHttpResult.
 */
package com.zalbelia.retrofit_http_library.http.member.setting.user_info;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UpdateUserInfoResult extends BaseHttpResult {

}
