/*
 * Puts a parameter map and a target host into a bean, serializes it with Gson, and returns the
 * JSON as the body of a RequestParams for the server's forwarding endpoints.
 */
package com.zalbelia.homedoapp.utils.member;

import com.zalbelia.homedoapp.bean.member.ParamsGetBean;
import com.zalbelia.homedoapp.bean.member.ParamsPostBean;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 服务端转发接口(/tranfer/tranferGet、/tranfer/tranferJsonPost)的参数：
 * 目标地址 host 与参数一起序列化为请求体
 */
public class HttpTransParentUtils {

    /**
     * 转发 GET 请求
     */
    public static RequestParams transParentEasyGet(Map<String, String> params, String host) {
        ParamsGetBean bean = new ParamsGetBean();
        bean.setHost(host);
        // The GET bean carries the map through setParamsMap.
        bean.setParamsMap(params);
        RequestParams requestParams = new RequestParams();
        // The JSON text is the whole body. Its field names come from the bean class that is
        // serialized.
        requestParams.setJsonString(new Gson().toJson(bean));
        return requestParams;
    }

    /**
     * 转发 POST(json) 请求
     */
    public static RequestParams transParentEasyPost(Map<String, String> params, String host) {
        ParamsPostBean bean = new ParamsPostBean();
        bean.setHost(host);
        // The POST bean takes the same map through setJsonString, so the two requests serialize
        // from different bean classes and fields.
        bean.setJsonString(params);
        RequestParams requestParams = new RequestParams();
        requestParams.setJsonString(new Gson().toJson(bean));
        return requestParams;
    }
}
