/*
 * Uploads a new avatar image. updateAvater puts the local file path into the parameters together
 * with a fixed folder and extension. It sends them with an UpdateUserPhotoCmd and passes the
 * StringResult body or the error to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UpdateUserPhotoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateAvaterRequest extends BaseHttpRequest<StringResult> {
  private Context context;
  
  public UpdateAvaterRequest(Context context) {
  	this.context = context;
  }
  
  public void updateAvater(String path) {
  	HttpCommand cmd = newHttpCommand(path);
  	cmd.execute();
  }
  
  private HttpCommand newHttpCommand(String path) {
  	HttpCommand cmd = new UpdateUserPhotoCmd(context, getParams(path));
  	cmd.setCallback(new NewBaseCallback<StringResult>() {
  		
	    @Override
	    public void onSuccess(Response<StringResult> response) {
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
  
  private RequestParams getParams(String path) {
  	RequestParams params = new RequestParams();
  	// The folder and extension are constants, so every upload is labelled ".png" in "member"
  	// whatever the actual file format.
  	params.putParams("folder", "member");
  	params.putParams("extension", ".png");
  	// The path is added with add, not putParams like the two fixed fields. It is not checked, so a
  	// null or empty path reaches the command as given.
  	params.add("file",path);
  	return params;
  }
}
