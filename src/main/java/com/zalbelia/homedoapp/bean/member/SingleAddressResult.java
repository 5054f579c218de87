/*
 * Response wrapper over NewBaseHttpResult whose data holds one UserAddressListResultNew list
 * entry.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class SingleAddressResult extends NewBaseHttpResult {
    /**
     * Null until setData runs.
     */
    private UserAddressListResultNew.DataBean.ListBean data;

    public UserAddressListResultNew.DataBean.ListBean getData() {
        return data;
    }

    public void setData(UserAddressListResultNew.DataBean.ListBean data) {
        this.data = data;
    }
}
