/*
 * Claims a red packet for an account and passes the RedPacketinfoBean body to the inherited
 * listener. requestGetRedPacket builds JSON params from its three arguments, wraps them in a new
 * RedPaketGetCmd with a callback that forwards failure and success, and executes it. No state is
 * kept between calls.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.RedPacketinfoBean;
import com.zalbelia.homedoapp.business.findproject.net.http.RedPaketGetCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取红包
 */

public class RedPaketGetRequest extends BaseHttpRequest<RedPacketinfoBean> {

    private Context context;

    public RedPaketGetRequest(Context context) {
        this.context = context;
    }
    /**
     * Two keys differ from the argument names: packId is sent as packetId and scene as type.
     */
    private RequestParams getParams(String accountId, String packId, int scene) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("accountId", accountId);
        requestParams.putJson("packetId", packId);
        requestParams.putJson("type", scene);
        // Worked example: requestGetRedPacket("a1", "p9", 2) gives accountId=a1, packetId=p9,
        // type=2; null strings are not filtered out.
        return requestParams;
    }

    private HttpCommand newHttpCommand(String accountId, String packId, int scene) {
        HttpCommand httpCommand = new RedPaketGetCmd(context, getParams(accountId, packId, scene));
        httpCommand.setCallback(new NewBaseCallback<RedPacketinfoBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // dropped.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<RedPacketinfoBean> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so the listener may receive null.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestGetRedPacket(String accountId, String packId, int scene) {
        newHttpCommand(accountId, packId, scene).execute();
    }
}
