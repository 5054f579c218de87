package com.zalbelia.homedoapp.retrofit.base.callbacks;

/**
 * 功能描述：不校验返回码的回调，响应体原样交给 onSuccess（如支付接口返回的字符串）
 */
public abstract class StringCallback<T> extends BaseCallback<T> {
}
