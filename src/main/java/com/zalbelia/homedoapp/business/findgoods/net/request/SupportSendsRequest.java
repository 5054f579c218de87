/*
 * Requests a SupportSendBean for an item and a province, city and district. requestSupportSend
 * calls newHttpCompand, which builds a JSON body from the four values and wraps it in a
 * SupportSendCmd. Its callback forwards the body, or the error, to the inherited listener. The
 * command is then executed.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SupportSendBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.SupportSendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SupportSendsRequest extends BaseHttpRequest<SupportSendBean> {
	Context context;

	public SupportSendsRequest(Context context) {
		this.context = context;
	}

	private RequestParams getParams(String provinceNo, String cityNo, String districtNo, String itemId) {
		RequestParams param = new RequestParams();
		// The area arguments are renamed in the body: provinceNo goes out as provinceId, cityNo as
		// cityId and districtNo as areaId.
		param.putJson("itemId", itemId);
		param.putJson("provinceId", provinceNo);
		param.putJson("cityId", cityNo);
		param.putJson("areaId", districtNo);
		return param;
	}

	private HttpCommand newHttpCompand(final String provinceNo, final String cityNo, final String districtNo, final String itemId) {
		HttpCommand httpCommand = new SupportSendCmd(context,getParams(provinceNo, cityNo, districtNo,  itemId));
		httpCommand.setCallback(new NewBaseCallback<SupportSendBean>() {
			@Override
			public void onFailed(String errorMsg, int errorCode) {
				// With no listener set, both success and failure are dropped.
				if (mListener != null)
					mListener.onFailed(errorMsg,errorCode);
			}

			@Override
			public void onSuccess(Response<SupportSendBean> response) {
				if (mListener != null)
					mListener.onSuccess(response.body());
			}
		});
		return httpCommand;
	}

	public void requestSupportSend(String provinceNo, String cityNo, String districtNo, String itemId) {

		// A new command is created on each call, so repeated calls send independent requests.
		HttpCommand httpCommand = newHttpCompand(provinceNo, cityNo, districtNo,itemId);
		httpCommand.execute();
	}
}
