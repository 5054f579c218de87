/*
 * Every logging method here has an empty body, so calls such as resultJson from the command
 * classes produce no output.
 */
package com.zalbelia.retrofit_http_library.base;

public class HttpLog {

    private static final String KEY_TAG = "httplog";

    /**
     * 请求地址
     *
     * @param pUrl
     */
    public static void requestUrl(String pUrl) {
    }

    /**
     * 请求参数日志打印
     *
     * @param pFormDataParam
     */
    public static void requestBody(String pFormDataParam) {
    }

    /**
     * 返回数据
     *
     * @param pResultJson
     */
    public static void resultJson(String pResultJson) {
    }

    /**
     * The level methods take only a message and no tag argument, and they do nothing either.
     */
    public static void i(String pMessage){
    }

    public static void d(String pMessage){
    }

    public static void e(String pMessage){
    }

    public static void w(String pMessage){
    }
}
