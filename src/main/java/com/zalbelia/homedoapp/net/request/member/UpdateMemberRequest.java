/*
 * Saves edited profile fields. updateUserInfo maps an UpdateUserInfoItemData to JSON parameters,
 * sends them with an UpdateUserInfoCmd, and notifies the listener of the outcome.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UpdateUserInfoItemData;
import com.zalbelia.homedoapp.net.http.member.UpdateUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateMemberRequest extends BaseHttpRequest<Object> {
  private Context context;
  
  public UpdateMemberRequest(Context context) {
  	this.context = context;
  }
  
  public void updateUserInfo(UpdateUserInfoItemData data) {
  	HttpCommand cmd = newHttpCommand(data);
  	cmd.execute();
  }
  
  private HttpCommand newHttpCommand(UpdateUserInfoItemData data) {
  	HttpCommand cmd = new UpdateUserInfoCmd(context, getParams(data));
  	cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
  		
	    @Override
	    public void onSuccess(Response<NewBaseHttpResult> response) {
		    if(mListener != null) {
					// Unlike the other requests, this passes on the whole Retrofit Response rather
					// than response.body(). Listeners reach the NewBaseHttpResult through body()
					// and can also read the status and headers.
					mListener.onSuccess(response);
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
  
  private RequestParams getParams(UpdateUserInfoItemData data) {
  	RequestParams params = new RequestParams();
  	// A null data is not treated as an error. The command is still built and executed, with an
  	// empty parameter set.
  	if(data == null) return params;
  	// The member name is sent under the key "nickName", while the other keys match their getters.
  	// Every value, null included, is sent unchanged.
  	params.putJson("nickName", data.getMemberName()); //用户昵称
  	params.putJson("gender", data.getGender());
  	params.putJson("realName", data.getRealName());
  	params.putJson("email", data.getEmail());
  	params.putJson("address", data.getAddress());
  	params.putJson("cityId", data.getCityId());
  	params.putJson("areaId", data.getAreaId());
  	params.putJson("provinceId", data.getProvinceId());
  	return params;
  }
}
