package com.zalbelia.homedoapp.retrofit.base.callbacks;

/**
 * 功能描述：不指定返回类型的回调，响应体原样交给 onSuccess
 */
public abstract class CommonCallback extends BaseCallback<Object> {
}
