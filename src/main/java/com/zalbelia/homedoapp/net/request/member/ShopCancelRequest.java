/*
 * Cancels shops by id. request turns the id list into a JSON array under "shopIds" and runs a
 * ShopCancelCmd. The StringResult body, or the error message and code, is then relayed to the
 * listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.ShopCancelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class ShopCancelRequest extends BaseHttpRequest<StringResult> {
  private Context      context;
  
  public ShopCancelRequest(Context context) {
  	this.context = context;
  }
  
  public void request(List<Long> shopIds) {
  	HttpCommand cmd = newHttpCommand(shopIds);
  	cmd.execute();
  }
  
  private RequestParams getParams(List<Long> shopIds) {
  	RequestParams params = new RequestParams();
  	JSONArray array = new JSONArray();
  	// A null or empty list is not rejected. It still sends "shopIds", as [] for null or empty, and
  	// as [12,34] for ids 12 and 34, in list order.
  	if(shopIds != null && !shopIds.isEmpty()) {
  		for(Long s : shopIds) {
  			array.put(s);
  		}
  	}
  	params.putJson("shopIds", array);
  	return params;
  }
  
  private HttpCommand newHttpCommand(List<Long> shopIds) {
  	HttpCommand cmd = new ShopCancelCmd(context, getParams(shopIds));
  	cmd.setCallback(new NewBaseCallback<StringResult>() {
  		
	    @Override
	    public void onSuccess(Response<StringResult> response) {
		    // Only the body is forwarded; the listener sees neither the HTTP status nor the
		    // headers.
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
}
