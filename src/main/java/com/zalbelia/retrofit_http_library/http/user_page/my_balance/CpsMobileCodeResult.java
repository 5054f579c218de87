package com.zalbelia.retrofit_http_library.http.user_page.my_balance;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * cps获取验证码
 */
public class CpsMobileCodeResult extends BaseHttpResult {
}
