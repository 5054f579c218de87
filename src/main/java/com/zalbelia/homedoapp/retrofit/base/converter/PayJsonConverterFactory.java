/*
 * Converter factory for payment calls; it adds nothing to JsonConverterFactory, and create returns
 * this subclass.
 */
package com.zalbelia.homedoapp.retrofit.base.converter;

/**
 * 功能描述：支付接口的 json 转换器（支付接口返回字符串或 json，处理同 JsonConverterFactory）
 */
public class PayJsonConverterFactory extends JsonConverterFactory {

    public static PayJsonConverterFactory create() {
        return new PayJsonConverterFactory();
    }
}
