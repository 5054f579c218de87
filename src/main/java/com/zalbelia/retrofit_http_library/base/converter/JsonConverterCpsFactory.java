/*
 * Subclass of JsonConverterFactory that adds only a create method, so conversion behaves exactly
 * as in the parent.
 */
package com.zalbelia.retrofit_http_library.base.converter;

import com.zalbelia.homedoapp.retrofit.base.converter.JsonConverterFactory;

/**
 * 功能描述：CPS 接口的 json 转换器（处理同 JsonConverterFactory）
 */
public class JsonConverterCpsFactory extends JsonConverterFactory {

    public static JsonConverterCpsFactory create() {
        return new JsonConverterCpsFactory();
    }
}
