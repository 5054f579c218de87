/*
 * Adds no fields or methods to BaseHttpResult, so only inherited members carry data.
 */
package com.zalbelia.retrofit_http_library.http.member.setting.update_photo;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UpdateUserPhotoResult extends BaseHttpResult {

}
