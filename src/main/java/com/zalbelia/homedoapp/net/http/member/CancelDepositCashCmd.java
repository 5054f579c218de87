/*
 * Withdraws a pending cash withdrawal: the caller puts the withdrawal's id under K_ORDER, and
 * getCall sends the parameters through getArraysBody() to getForward_cancelDepositCash.
 */
package com.zalbelia.homedoapp.net.http.member;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * *****************************************************************************
 * <p>
 * 类描述：撤回提现
 * <p>
 * *****************************************************************************
 */
public class CancelDepositCashCmd extends BaseHttpCmdJava {

    /**
     * order_id
     */

    public static final String K_ORDER = "id";

    public CancelDepositCashCmd(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Only builds the call; the cancellation takes effect when the Call is executed.
     */
    @Override
    public Call<?> getCall() {

        return getApiService().getForward_cancelDepositCash(getArraysBody());

    }
}
