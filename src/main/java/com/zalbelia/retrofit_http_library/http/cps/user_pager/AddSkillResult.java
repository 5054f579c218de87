package com.zalbelia.retrofit_http_library.http.cps.user_pager;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

/**
 * 添加技能 result
 */

public class AddSkillResult extends BaseHttpResult {
}
