/*
 * Builds the Retrofit call for the home page data request from a Context and a RequestParams
 * object, both handed to the base class. getCall turns the params body into the call through the
 * API service. The string constants are the key names callers put into the params for this
 * request; nothing in this class reads them.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.http;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 这是 找活-自由人 home首页 的请求接口
 */

public class HomeDataCmd extends BaseHttpCmdJava{
    ////////////////////////////////////Request参数//////////////////////////////////////////////

    public HomeDataCmd(Context context, RequestParams mParams) {
        // Everything this request sends arrives through mParams. This class keeps no fields of its
        // own beyond the key constants.
        super(context, mParams);
    }

    /** 省城市ID */ public static final String PROVINCE_ID = "provinceId";
    /** 省城市名称 */ public static final String PROVINCE_NAME = "provinceName";
    /** 纬度 */ public static final String LATITUDE = "latitude";
    /** 经度 */ public static final String LONGITUDE = "longitude";
    /** 城市下各区域 */ public static final String CITY_REQ_LIST = "cityReqList";
    /** 状态 */ public static final String STATE = "state";
    /** 列表当前页 */ public static final String PAGE = "page";
    /** 列表单页条目数 */ public static final String SIZE = "size";
    /** 工种 */ public static final String EXPECT_JOB = "expectJob";
    /** 工种名称 */ public static final String JOB_NAME = "jobName";
    /** 下限范围 */ public static final String JOB_SALARY_MIN = "jobSalaryMin";
    /** 上限范围 */ public static final String JOB_SALARY_MAX = "jobSalaryMax";
    /** 工作时间筛选 */ public static final String SORTS = "sorts";
    /** 工作类型 */ public static final String TYPES = "types";
    /** 薪酬方式 */ public static final String JOB_SALARY_TYPE = "jobSalaryType";


    @Override
    protected Call<?> getCall() {
        // The call is built from getBody() at the time getCall runs, so keys such as PAGE or SIZE
        // must already be in the params by then.
        return getApiService().getHomeMessage(getBody());
    }
}
