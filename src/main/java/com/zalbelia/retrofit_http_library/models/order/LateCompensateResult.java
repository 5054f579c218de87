package com.zalbelia.retrofit_http_library.models.order;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 补偿的返回结果
 */
public class LateCompensateResult extends BaseHttpResult {
}
