package com.zalbelia.retrofit_http_library.http.cps.user_pager;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 添加技能 result
 */

public class AddSkillResult extends BaseHttpResult {
}
