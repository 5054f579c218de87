/*
 * Retrieves the user tag list as a UserTagBean and hands it to the current listener. getParams
 * returns an empty RequestParams, and newCommand wraps it in a GetUserTagListCmd whose callback
 * forwards failures and the response body. requestTagList builds and runs that command.
 */
package com.zalbelia.homedoapp.net.request.user;

import android.content.Context;

import com.zalbelia.homedoapp.bean.UserTagBean;
import com.zalbelia.homedoapp.net.http.GetUserTagListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetUserTagListRequest extends BaseHttpRequest<UserTagBean>{
	
	private Context mContext;
	
	public GetUserTagListRequest(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Returns a new, empty parameter set each time, so the command is sent with no caller fields.
	 */
	private RequestParams getParams() {
		RequestParams params = new RequestParams();
		return params;
	}
	
	private HttpCommand newCommand() {
		RequestParams params = getParams();
		HttpCommand cmd = new GetUserTagListCmd(mContext, params);
		cmd.setCallback(new NewBaseCallback<UserTagBean>() {
            @Override
            public void onFailed(String error, int state) {
            	// Read once into a local, so that the check and the call use the same listener.
            	IRequestListener<UserTagBean> listener = mListener;
                if (listener != null) {
                    listener.onFailed(error, state);
                }
            }

            @Override
            public void onSuccess(Response<UserTagBean> response) {
            	IRequestListener<UserTagBean> listener = mListener;
                if (listener != null) {
                    // The UserTagBean body is passed through as it is.
                    listener.onSuccess(response.body());
                }
            }
        });
		return cmd;
	}
	
	public void requestTagList() {
        // Each call builds its own command before running it.
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
