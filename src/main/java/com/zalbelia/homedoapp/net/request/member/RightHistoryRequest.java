/*
 * Fetches one page of the member's rights history. requestRightsHistory builds parameters for the
 * requested page and runs a RightHistoryCmd. On success, the raw RightHistoryResult is converted
 * through RightHistoryModelBinding into the UI data the listener receives.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.net.databinding.member.RightHistoryModelBinding;
import com.zalbelia.homedoapp.net.http.member.RightHistoryCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class RightHistoryRequest extends BaseHttpRequest<MyRightsInterestsData> {
  private Context context;
  
  public RightHistoryRequest(Context context) {
  	this.context = context;
  }
  
  public void requestRightsHistory(int page) {
  	HttpCommand cmd = newHttpCommand(page);
  	cmd.execute();
  }
  
  private RequestParams getParams(int page) {
  	RequestParams params = new RequestParams();
  	// The page number is sent as a string, so page 3 becomes "3". The page size is fixed at "10",
  	// so callers choose only the page.
  	params.putParams("p", page + "");
  	params.putParams("s", "10");
  	return params;
  }
  
  private HttpCommand newHttpCommand(int page) {
  	HttpCommand cmd = new RightHistoryCmd(context, getParams(page));
  	cmd.setCallback(new BaseCallback<RightHistoryResult>() {
  		
  		@Override
  		public void onSuccess(Response<RightHistoryResult> response) {
  			if(mListener != null) {
					// The listener gets the binding's converted data rather than response.body(),
					// which matches the MyRightsInterestsData type this request is declared with.
					mListener.onSuccess(new RightHistoryModelBinding(context, response.body()).getUiData());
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
