/*
 * Requests a page of the user's integrated orders, filtered by state, time range and keyword, and
 * gives the IntegrationOrderListBean to the inherited mListener. requestList converts the holder's
 * inner RequestHolder into JSON parameters. getParams turns the state strings into integers and
 * adds the current account id from UserInfoConfig. newHttpCommand wraps the parameters in an
 * IntegrationOrderListCmd with a callback that forwards the body or the error.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrationOrderListBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationOrderListRestRequestHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.http.IntegrationOrderListCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Response;

/**
 * 集成订单列表
 */

public class IntegrationOrderListRequest extends BaseHttpRequest<IntegrationOrderListBean> {
    private Context mContext;

    public IntegrationOrderListRequest(Context context) {
        mContext = context;
    }

    /**
     * A null holder or a missing inner request gives empty parameters, with no account id either.
     */
    private RequestParams getParams(IntegrationOrderListRestRequestHolder request) {
        if (request == null) {
            return new RequestParams();
        }
        RequestParams params = new RequestParams();

        if (request.getRequest() != null) {
            IntegrationOrderListRestRequestHolder.RequestHolder request2 = request.getRequest();

            params.putJson("size", request2.getSize());
            params.putJson("page", request2.getPage());
            // applyStates must be non-null, and each entry must be a decimal integer string
            // because Integer.parseInt converts it; for example ["1","3"] becomes the array [1,3].
            ArrayList<String> applyStates = request2.getApplyStates();
            JSONArray paramsJsonArray = new JSONArray();
            for (int i = 0; i < applyStates.size(); i++) {
                paramsJsonArray.put(Integer.parseInt(applyStates.get(i)));
            }
            params.putJson("applyStates", paramsJsonArray);
            // Unlike the CRM list, the time range keeps the startInertTime and endInertTime names.
            params.putJson("endInertTime", request2.getEndInertTime());
            params.putJson("startInertTime", request2.getStartInertTime());
            // One keyword is matched against mobile, manager name or project name, as the key
            // says.
            params.putJson("mobileOrManNameOrProjectName", request2.getProjectName());
            // The account id is read when the request is built, which scopes the list to the
            // logged-in user.
            params.putJson("accountId", UserInfoConfig.getInstance(mContext).getAccountId());
        }

        return params;
    }

    private HttpCommand newHttpCommand(IntegrationOrderListRestRequestHolder request) {
        HttpCommand cmd = new IntegrationOrderListCmd(mContext, getParams(request));
        cmd.setCallback(new NewBaseCallback<IntegrationOrderListBean>() {
            @Override
            public void onSuccess(Response<IntegrationOrderListBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());

            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return cmd;
    }

    /**
     * One call sends one page request; the caller updates page and filters on the holder between
     * calls.
     */
    public void requestList(IntegrationOrderListRestRequestHolder request) {
        newHttpCommand(request).execute();
    }
}
