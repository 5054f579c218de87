/*
 * Retrofit converter factory that returns raw text for String responses and hands every other
 * response type, and every request body, to a GsonConverterFactory.
 */
package com.zalbelia.homedoapp.retrofit.base.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述：json 转换器
 * 返回类型为 String 时直接返回响应文本，其他类型用 Gson 解析；请求体用 Gson 转成 json
 */
public class JsonConverterFactory extends Converter.Factory {

    /**
     * Built once per factory from the shared Gson, so requests and responses use the same
     * settings.
     */
    private final GsonConverterFactory gsonFactory = GsonConverterFactory.create(GsonUtils.getGson());

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The match is exact, so a String return type gets the text unchanged even when it is not
        // valid JSON, and no parse error can occur.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        // The body is closed even if reading fails, which releases the connection.
                        value.close();
                    }
                }
            };
        }
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies are never special-cased, so a String parameter is serialised by Gson as a
        // quoted JSON string.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
