/*
 * Carries the shipping-fee settlement answer: the common fields of BaseHttpResult plus a data
 * object that declares no fields of its own.
 */
package com.zalbelia.retrofit_http_library.models.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;

/**
 * 结算运费
 */
public class SettleYunFeiResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
