/*
 * Converter factory for union-pay verification; it behaves exactly like JsonConverterFactory, and
 * create returns this subclass.
 */
package com.zalbelia.homedoapp.retrofit.base.converter;

/**
 * 功能描述：银联支付验证接口的 json 转换器（处理同 JsonConverterFactory）
 */
public class UnionPayVerifyConverterFactory extends JsonConverterFactory {

    public static UnionPayVerifyConverterFactory create() {
        return new UnionPayVerifyConverterFactory();
    }
}
