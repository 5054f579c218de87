package com.zalbelia.homedoapp.retrofit.base;

import java.io.Serializable;

/**
 * common 接口（CommonRetrofitClient）返回结果的基类
 */
public class CommonBaseHttpResult implements Serializable {
}
