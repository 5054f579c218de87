/*
 * Requests one page of a list filtered by a status and delivers the converted TixianData. Page
 * number, page size and status are read from a TabsActivity.TixianParamsHolder and turned into a
 * string map. That map and the path "member/zjb/fillCashList" pass through
 * HttpTransParentUtils.transParentEasyGet to give the parameters for a GetTixianCmd. On success
 * its callback runs GetTixianListBinding over the GetTixianResult body before calling the
 * listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.activity.member.TabsActivity;
import com.zalbelia.homedoapp.bean.member.GetTixianResult;
import com.zalbelia.homedoapp.bean.member.TixianData;
import com.zalbelia.homedoapp.net.databinding.member.GetTixianListBinding;
import com.zalbelia.homedoapp.net.http.member.GetTixianCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;

import java.util.HashMap;

import retrofit2.Response;

public class GetTixianListRequest extends BaseHttpRequest <TixianData> {
	private Context context;

	public GetTixianListRequest(Context context){
		this.context = context;
	}

	/**
	 * A null holder throws NullPointerException at the first getter call.
	 */
	private RequestParams getParams(TabsActivity.TixianParamsHolder paramsHolder){
		// Each value is concatenated with "" so it is sent as text: a holder with page 1, size 10
		// and status 2 yields index="1", pageSize="10", type="2". The page number travels under
		// the key "index", not "pageNum".
		HashMap params = new HashMap();
		params.put("index",""+paramsHolder.getPageNo());
		params.put("pageSize",""+paramsHolder.getNumPerPage());
		params.put("type",""+paramsHolder.getStatus());
		return HttpTransParentUtils.transParentEasyGet(params,"member/zjb/fillCashList");
	}

	private HttpCommand newHttpCommand(TabsActivity.TixianParamsHolder paramsHolder){
		RequestParams params = getParams(paramsHolder);

		HttpCommand cmd = new GetTixianCmd(context,params);
		cmd.setCallback(new NewBaseCallback<GetTixianResult>(){
			@Override
			public void onSuccess(Response<GetTixianResult> response) {
				if(mListener!=null){
					GetTixianListBinding binding = new GetTixianListBinding(context,response.body());
					mListener.onSuccess(binding.getUiData());
				}
			}

			@Override
			public void onFailed(String msg, int errorCode) {
				if(mListener!=null){
					mListener.onFailed(msg,errorCode);
				}
			}
		});
		return cmd;
	}

	public void requestTixianList(TabsActivity.TixianParamsHolder paramsHolder){
		HttpCommand cmd = newHttpCommand(paramsHolder);
		cmd.execute();
	}
}
