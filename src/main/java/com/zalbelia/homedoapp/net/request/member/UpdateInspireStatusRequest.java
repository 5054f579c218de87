/*
 * Sends a status update identified by an integer type. request wraps the type in parameters, runs
 * an UpdateInspireStatusCmd, and hands the NewBaseHttpResult body or the error to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.member.UpdateInspireStatusCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateInspireStatusRequest extends BaseHttpRequest<NewBaseHttpResult> {
  private Context context;
  
  public UpdateInspireStatusRequest(Context context) {
  	this.context = context;
  }
  
  /**
   * Each call executes a new command, so calling twice with the same type sends two requests.
   */
  public void request(int type) {
  	HttpCommand cmd = newHttpCommand(type);
  	cmd.execute();
  }
  
  private HttpCommand newHttpCommand(int type) {
  	HttpCommand cmd =  new UpdateInspireStatusCmd(context, getParams(type));
  	cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
  		
	    @Override
	    public void onSuccess(Response<NewBaseHttpResult> response) {
		    if(mListener != null) {
					mListener.onSuccess(response.body());
		    }
	    }
	    
	    @Override
	    public void onFailed(String errorMsg, int errorCode) {
		    if(mListener != null) {
					mListener.onFailed(errorMsg, errorCode);
		    }
	    }
    });
  	return cmd;
  }
  
  private RequestParams getParams(int type) {
  	RequestParams params = new RequestParams();
  	// type is the only parameter and is passed through as an int. No range is checked here, so any
  	// value, including 0 or a negative number, is sent.
  	params.putParams("type", type);
  	return params;
  }
  
}
