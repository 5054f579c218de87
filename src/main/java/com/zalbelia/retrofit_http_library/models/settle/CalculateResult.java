package com.zalbelia.retrofit_http_library.models.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;


/**
 * 结算金额计算结果
 */
public class CalculateResult extends BaseHttpResult {
}
