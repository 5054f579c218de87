package com.zalbelia.homedoapp.retrofit.base;

import java.io.Serializable;

/**
 * 旧版接口返回结果的基类，具体数据由子类声明
 */
public class BaseHttpResult implements Serializable {
}
