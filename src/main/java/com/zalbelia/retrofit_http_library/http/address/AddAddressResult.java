/*
 * Add-address response: the base result plus a string data field holding the new address id, read
 * through getData.
 */
package com.zalbelia.retrofit_http_library.http.address;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;


/**
 * 新增收货地址结果，data 为新地址的 id
 */
public class AddAddressResult extends BaseHttpResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
