package com.zalbelia.homedoapp.retrofit.base.callbacks;

/**
 * 功能描述：支付等接口的回调，响应体原样交给 onSuccess（如支付接口返回的字符串）；
 * 响应体是 NewBaseHttpResult 时与 NewBaseCallback 一样，服务端拒绝的 respCode 交给 onFailed
 */
public abstract class StringCallback<T> extends NewBaseCallback<T> {
}
