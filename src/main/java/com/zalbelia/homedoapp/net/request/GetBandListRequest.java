/*
 * Loads the full brand list, which takes no parameters, and converts the AllBandListResult through
 * BandListBinding into a List of BrandBean for the listener. Each requestBandList call creates a
 * new GetAllBandListCmd with an empty RequestParams.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.AllBandListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.category.BrandBean;
import com.zalbelia.homedoapp.net.databinding.BandListBinding;
import com.zalbelia.homedoapp.net.http.GetAllBandListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class GetBandListRequest extends BaseHttpRequest<List<BrandBean>> {

	private Context mContext;

	public GetBandListRequest(Context context) {
		mContext = context;
	}

	private RequestParams getParams() {
		// An empty RequestParams is still passed, so the command receives a params object rather
		// than null.
		RequestParams params = new RequestParams();
		return params;
	}

	private HttpCommand newCommand() {
		HttpCommand command = new GetAllBandListCmd(mContext, getParams());
		command.setCallback(new NewBaseCallback<AllBandListResult>() {

			@Override
			public void onSuccess(
					Response<AllBandListResult> response) {
				if (mListener != null) {
					// The conversion runs only when a listener is set. Failures are forwarded with
					// the message and code untouched.
					mListener.onSuccess(new BandListBinding(response.body(),
							mContext).getUiData());
				}
			}

			@Override
			public void onFailed(String msg, int code) {
				if (mListener != null) {
					mListener.onFailed(msg, code);
				}
			}
		});
		return command;
	}

	public void requestBandList() {
		newCommand().execute();
	}

}
