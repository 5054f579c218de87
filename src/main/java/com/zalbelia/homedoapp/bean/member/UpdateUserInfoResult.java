/*
 * Declares nothing of its own and reuses everything inherited from BaseHttpResult under a distinct
 * type.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UpdateUserInfoResult extends BaseHttpResult {

}
