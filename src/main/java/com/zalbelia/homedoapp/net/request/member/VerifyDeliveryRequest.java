/*
 * Sends a list of ids with a type to the delivery-verification command: request builds a JSON body
 * holding the type and a JSON array of the ids, executes VerifyDeliveryCmd, and hands the
 * StringResult or the error to mListener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.VerifyDeliveryCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class VerifyDeliveryRequest extends BaseHttpRequest<StringResult> {
	private Context context;

	public VerifyDeliveryRequest(Context context) {
		this.context = context;
	}

	private RequestParams getParams(List<Long> ids, int type) {
		RequestParams requestParams = new RequestParams();
		requestParams.putJson("type", type);
		JSONArray array = new JSONArray();
		// A null or empty list still sends an empty array under the list key, so the key is never
		// missing. For example, ids [5, 9] with type 1 send type 1 and list [5,9].
		if (ids != null && !ids.isEmpty()) {
			for (Long id : ids) {
				array.put(id);
			}
		}
		requestParams.putJson("list",array);
		return requestParams;
	}

	private HttpCommand newHttpCommand(List<Long> ids, int type) {
		HttpCommand command = new VerifyDeliveryCmd(context, getParams(ids, type));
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
	 * Each call builds its own params and command, and the only instance field is the context.
	 */
	public void request(List<Long> ids, int type) {
		newHttpCommand(ids, type).execute();
	}
}
