/*
 * Response type whose data carries one deviceId string; data and deviceId are each null when not
 * filled, so callers check both.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ShopCartAddResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }
}
