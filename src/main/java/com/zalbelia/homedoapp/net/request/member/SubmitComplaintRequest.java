/*
 * Submits a complaint about an order. submitComplaint maps the OrderComplainData fields to JSON
 * parameters, sends them with a SubmitComplaintCmd, and reports the outcome to the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.OrderComplainData;
import com.zalbelia.homedoapp.bean.member.SubmitComplaintResult;
import com.zalbelia.homedoapp.net.http.member.SubmitComplaintCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class SubmitComplaintRequest extends BaseHttpRequest<Object> {
  private Context context;
  
  public SubmitComplaintRequest(Context context){
  	this.context = context;
  }
  
  public void submitComplaint(OrderComplainData data) {
  	HttpCommand cmd = newHttpCommand(data);
  	cmd.execute();
  }
  
  private HttpCommand newHttpCommand(OrderComplainData data) {
  	HttpCommand cmd = new SubmitComplaintCmd(context, getParams(data));
  	cmd.setCallback(new BaseCallback<SubmitComplaintResult>() {
  		
	    @Override
	    public void onSuccess(Response<SubmitComplaintResult> response) {
		    if(mListener != null) {
					// On success the listener receives null instead of the SubmitComplaintResult.
					// Callers learn only that the submission succeeded, not anything the server
					// returned.
					mListener.onSuccess(null);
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
  
  private RequestParams getParams(OrderComplainData data) {
  	RequestParams params = new RequestParams();
  	// data must be non-null. Two keys differ from their getters: the problem description is sent
  	// as "describe" and the picture path as "fileName".
  	params.putJson("orderId", data.getOrderId());
  	params.putJson("describe", data.getProblemDesc());
  	params.putJson("fileName", data.getPicPath());
  	params.putJson("contacts", data.getContacts());
  	params.putJson("contactsMoble", data.getContactsMoble());
  	return params;
  }
}
