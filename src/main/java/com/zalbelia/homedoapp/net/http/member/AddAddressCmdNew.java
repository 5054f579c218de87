/*
 * Sends a delivery address to either the add or the update endpoint, choosing between them at call
 * time from a static flag held by EditOrAddAdressActivityNew. The K_ constants are the field names
 * the caller uses when filling the request parameters, which are forwarded through getBody().
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.activity.member.EditOrAddAdressActivityNew;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class AddAddressCmdNew extends BaseHttpCmdJava {

    /**
     * 收货人
     */
    public static final String K_USER_NAME = "recipient";

    /**
     * 公司
     */
    public static final String K_USER_COMPANY = "company";

    /**
     * 邮箱地址
     */
    public static final String K_USER_EMAIL = "email";


    /**
     * 用户联系电话
     */
    public static final String K_USER_PHONE = "mobile";

    /**
     * 用户固定电话
     */
    public static final String K_USER_FIX_PHONE = "telephone";

    /**
     * 地址标签
     */
    public static final String K_USER_TAG_ADDRESS = "addressTag";

    /**
     * 地址名称
     */
    public static final String K_USER_ADDRESS = "address";

    /**
     * 是否设为默认收货地址
     */
    public static final String K_USER_DEFAULT_ADDRESS = "isDefault";

    /**
     * 地区ID
     */
    public static final String K_USER_CITY = "districtId";


    /**
     * 收货地址id
     */
    public static final String K_USER_ADDRESS_ID = "defId";


    public AddAddressCmdNew(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The flag must be set before getCall runs: only the exact string "add" picks addAddress,
        // any other value picks updateAddress, and a null flag makes equals throw.
        if (EditOrAddAdressActivityNew.IS_ADD_OR_UPDATAE.equals("add")) {
            return getApiService().addAddress(getBody());
        } else {
            return getApiService().updateAddress(getBody());
        }
    }

}
