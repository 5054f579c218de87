/*
 * Submits a member card order and receives a MemberCardPayOrderBean. request(cardId) builds JSON
 * parameters from the card id, a fixed channel string and the account id, wraps them in a
 * MemberOrderCommitCmd and executes it. The command's callback relays failure details or the
 * response body to the inherited mListener. Each call sends a fresh command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MemberCardPayOrderBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MemberOrderCommitCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/*
* 方法描述：购买会员卡
*
* */
public class MemberOrderCommitRequest extends BaseHttpRequest<MemberCardPayOrderBean> {

    private Context context;

    public MemberOrderCommitRequest(Context context) {
        this.context = context;
    }


    private HttpCommand getHttpCommand(String cardId) {
        RequestParams params = getParams(cardId);
        HttpCommand httpCommand = new MemberOrderCommitCmd(context, params);

        // mListener is checked in each branch; if none is set, the outcome is dropped.
        httpCommand.setCallback(new NewBaseCallback<MemberCardPayOrderBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MemberCardPayOrderBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * All three values go in through putJson. userId is filled from UserInfoConfig's account id at
     * call time, and useChannel is always "ANDROID". cardId is not checked, so a null or empty
     * value is passed on as given.
     */
    private RequestParams getParams(String cardId) {
        RequestParams params = new RequestParams();
        params.putJson("cardId", cardId);
        params.putJson("useChannel", "ANDROID");
        params.putJson("userId", UserInfoConfig.getInstance(context).getAccountId());
        return params;
    }

    /*
       * 业务入口：提交会员卡订单
       * @param cardId 会员卡ID
       * */
    public void request(String cardId) {
        getHttpCommand(cardId).execute();
    }
}
