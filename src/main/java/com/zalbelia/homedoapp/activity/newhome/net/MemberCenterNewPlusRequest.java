/*
 * Fetches a MemberPlusNewBean through MemberCenterNewPlusCmd with no parameters. Its data holds a
 * DataBean with the fields read by callers. requestPlusNew builds a new command, attaches a
 * callback that forwards the body or the failure message and code to mListener from
 * BaseHttpRequest, and executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.MemberPlusNewBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MemberCenterNewPlusRequest extends BaseHttpRequest<MemberPlusNewBean> {
    private Context mContext;

    public MemberCenterNewPlusRequest(Context context) {
        mContext = context;
    }

    /**
     * Returns a new, empty parameter set.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new MemberCenterNewPlusCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<MemberPlusNewBean>() {

            @Override
            public void onSuccess(Response<MemberPlusNewBean> response) {
                if (null != mListener) {
                    // The listener may receive a bean whose getData is null, so callers check
                    // before reading it.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Each call executes its own command and keeps no result on this object.
     */
    public void requestPlusNew() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
