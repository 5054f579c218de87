/*
 * Updates audit entries chosen by id. request packs the integer ids into a JSON array under "ids",
 * executes an UpdateMemberModifyAuditCmd, and forwards the StringResult body or the error to the
 * listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UpdateMemberModifyAuditCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Response;

public class UpdateMemberModifyAuditRequest extends BaseHttpRequest<StringResult> {
  private Context context;
  
  public UpdateMemberModifyAuditRequest(Context context) {
  	this.context = context;
  }
  
  public void request(ArrayList<Integer> ids) {
  	HttpCommand cmd = newHttpCommand(ids);
  	cmd.execute();
  }
  
  /**
   * This method is public, unlike the other command builders here. Callers can get the configured
   * command and execute it themselves, because this method only builds the command and does not
   * run it.
   */
  public HttpCommand newHttpCommand(ArrayList<Integer> ids) {
  	HttpCommand cmd = new UpdateMemberModifyAuditCmd(context, getParams(ids));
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
  
  private RequestParams getParams(ArrayList<Integer> ids) {
  	RequestParams params = new RequestParams();
  	JSONArray array = new JSONArray();
  	// ids must be non-null, because size() is called without checking. An empty list sends an
  	// empty array, and [5, 7] is sent as [5,7] in list order.
  	for(int i = 0; i < ids.size(); i++) {
  		array.put(ids.get(i));
  	}
  	params.putJson("ids", array);
  	return params;
  }
}
