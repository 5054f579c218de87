package com.zalbelia.retrofit_http_library.models.cps;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;


/**
 * 线下支付提交结果
 */
public class PaymentResponseResult extends BaseHttpResult {
}
