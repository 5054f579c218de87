/*
 * Looks up one friend's details for a city partner by name. Each call to load sends a single JSON
 * field, "name", through a new FriendDetailCmd and forwards the result or the failure to the
 * inherited listener.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.FriendDeatilData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 城市合伙人：好友详情
 */
public class FriendDetailRequest extends BaseHttpRequest<FriendDeatilData> {

    private Context mContext;

    public FriendDetailRequest(Context context) {
        mContext = context;
    }

    /**
     * Only the name is sent, exactly as given; a null name is not replaced with an empty string.
     */
    private RequestParams getParams(String name) {
        RequestParams params = new RequestParams();
        params.putJson("name", name);
        return params;
    }

    private HttpCommand newHttpCommand(String name) {
        HttpCommand command = new FriendDetailCmd(mContext, getParams(name));
        // mListener is checked when the answer arrives, not when load is called, so a listener
        // cleared in between receives nothing.
        command.setCallback(new NewBaseCallback<FriendDeatilData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<FriendDeatilData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each load builds and executes its own command, so two calls give two separate answers to the
     * same listener.
     */
    public void load(String name) {
        newHttpCommand(name).execute();
    }
}
