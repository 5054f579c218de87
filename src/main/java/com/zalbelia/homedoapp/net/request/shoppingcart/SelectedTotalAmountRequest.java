/*
 * Sends a list of selected product ids to `SelectedTotalAmountCmd` and hands the parsed
 * `SelectedTotalAmountResult` body, or the error message and code, to the listener from the base
 * class. `getParams` turns the ids into a JSON array under "selectedProductIds". `request` builds
 * and runs a new command on each call.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.SelectedTotalAmountResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.SelectedTotalAmountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * 根据选中的productId数组获取总金额
 */

public class SelectedTotalAmountRequest extends BaseHttpRequest<SelectedTotalAmountResult> {

    private Context mContext;

    public SelectedTotalAmountRequest(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list gives params with no "selectedProductIds" key at all, rather than an
     * empty array. Otherwise the ids keep their order, so [101, 205] is sent as [101, 205].
     * Duplicates are sent as they appear.
     */
    private RequestParams getParams(List<Long> idList) {
        RequestParams params;
        if (idList != null && !idList.isEmpty()) {
            params = new RequestParams();
            JSONArray jsonArray = new JSONArray();
            for (Long l : idList) {
                jsonArray .put(l);
            }
            params.putJson("selectedProductIds", jsonArray);
        } else {
            params = new RequestParams();
        }
        return params;
    }

    private HttpCommand newCommand(List<Long> idList) {
        HttpCommand command = new SelectedTotalAmountCmd(mContext, getParams(idList));
        command.setCallback(new NewBaseCallback<SelectedTotalAmountResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<SelectedTotalAmountResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * The id list is read once while the command is being built, and each call sends a separate
     * request.
     */
    public void request(List<Long> idList) {
        newCommand(idList).execute();
    }
}
