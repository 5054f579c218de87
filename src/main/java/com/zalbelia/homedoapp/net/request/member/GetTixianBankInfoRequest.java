/*
 * Loads bank information and delivers it as a TixianBankInfoBean rather than the raw reply. The
 * parameters come from HttpTransParentUtils.transParentEasyGet, given an empty map and the path
 * "member/zjb/getBankInfo". A GetTixianBankInfoCmd is built with them and a true flag. On success,
 * GetTixianBankInfoBinding converts the GetTixianBankInfoResult body using the context before the
 * listener gets it.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetTixianBankInfoResult;
import com.zalbelia.homedoapp.bean.member.TixianBankInfoBean;
import com.zalbelia.homedoapp.net.databinding.member.GetTixianBankInfoBinding;
import com.zalbelia.homedoapp.net.http.member.GetTixianBankInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class GetTixianBankInfoRequest extends BaseHttpRequest <TixianBankInfoBean> {
	private Context mContext;

	public GetTixianBankInfoRequest(Context context){
		mContext = context;
	}

	private RequestParams getParams(){
		// The map stays empty because this call sends no fields of its own, which leaves the
		// endpoint path as the only request-specific input.
		HashMap map = new HashMap();
		return HttpTransParentUtils.transParentEasyGet(map,"member/zjb/getBankInfo");
	}

	private HttpCommand  newHttpCommand(){
		RequestParams params = getParams();
		HttpCommand cmd = new  GetTixianBankInfoCmd(mContext,params,true);
		cmd.setCallback(new NewBaseCallback<GetTixianBankInfoResult>(){
			@Override public void onFailed(String message,int errorCode) {
				if(mListener!=null){
					mListener.onFailed(message,errorCode);
				}
			}

			@Override
			public void onSuccess(Response response) {
				// The callback is typed for GetTixianBankInfoResult, but this onSuccess takes a
				// raw Response, so the body is cast. A body of another type would throw
				// ClassCastException here, and conversion runs only when a listener is set.
				if(mListener!=null){
					GetTixianBankInfoBinding binding = new GetTixianBankInfoBinding(  (GetTixianBankInfoResult)response.body(),mContext);
					TixianBankInfoBean bean = binding.getUiData();
					mListener.onSuccess(bean);
				}
			}
		});
		return cmd;
	}
	public void requestBankInfo(){
		HttpCommand cmd = newHttpCommand();
		cmd.execute();
	}
}
