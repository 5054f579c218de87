/*
 * Removes shopping-cart entries: the values under DELETE_IDS reach deleteCart through getBody().
 */
package com.zalbelia.homedoapp.net.http.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class DeleteCartCmd extends BaseHttpCmdJava {


    /**
     * The key sent is "list"; the constant's name is only a label for it.
     */
    public static final String DELETE_IDS = "list";

    public DeleteCartCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().deleteCart(getBody());
    }
}
