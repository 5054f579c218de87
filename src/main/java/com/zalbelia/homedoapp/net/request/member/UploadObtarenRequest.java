/*
 * Builds and sends one upload from an ObtarenHolder: uploadObtaren reads the holder's fields into
 * a JSON body, runs an UploadObtarenCmd, and the callback passes the StringResult or the error to
 * mListener. The holder is read once, while the parameters are built and before the command
 * executes. A null holder fails at once in getParams, because its getters are called directly.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UploadObtarenCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.ObtarenAgentUtils;

import retrofit2.Response;

/**
 * Uploads one analytics event held by an ObtarenHolder, adding device data and the analytics
 * distinct id.
 */
public class UploadObtarenRequest extends BaseHttpRequest<StringResult> {
	private Context context;


	public UploadObtarenRequest(Context context) {
		this.context = context;
	}

	private RequestParams getParams(ObtarenHolder obtarenHolder) {
		RequestParams params = new RequestParams();
		// The first six keys copy holder values one for one, so any field that the holder leaves
		// unset is sent just as the holder returns it.
		params.putJson("eventId", obtarenHolder.getEventId());
		params.putJson("jsonString", obtarenHolder.getJsonString());
		params.putJson("productId",obtarenHolder.getProductId());
		params.putJson("promotionId",obtarenHolder.getPromotionId());
		params.putJson("price",obtarenHolder.getPrice());
		params.putJson("type",obtarenHolder.getType());
		// This label and the two values below come from this class, not from the holder; the last
		// two are computed from the context each time the parameters are built.
		params.putJson("platformExtra", "Android");
		params.putJson("unitTypeJson", ObtarenAgentUtils.DeviceJson(context));
		params.putJson("anonymity", ObtarenAgent.getDistinctId(context));

		return params;
	}

	private HttpCommand newHttpCommand(ObtarenHolder obtarenHolder) {
		HttpCommand command = new UploadObtarenCmd(context, getParams(obtarenHolder));
		command.setCallback(new NewBaseCallback<StringResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				if (null != mListener) {
					mListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<StringResult> response) {
				if (null != mListener) {
					mListener.onSuccess(response.body());
				}

			}
		});
		return command;
	}

	/**
	 * One call sends exactly one holder through a newly built command.
	 */
	public void uploadObtaren(ObtarenHolder obtarenHolder) {
		newHttpCommand(obtarenHolder).execute();
	}
}
