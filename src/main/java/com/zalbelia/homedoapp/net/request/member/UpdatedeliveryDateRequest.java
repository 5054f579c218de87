/*
 * Changes the delivery date of one order: request turns the date, order id and wait flag into a
 * JSON body, sends it through UpdatedeliveryDateCmd, and the callback hands the StringResult or
 * the error to mListener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.member.UpdatedeliveryDateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdatedeliveryDateRequest extends BaseHttpRequest<StringResult> {
	private Context context;
	/**
	 * Neither this field nor selectType is read by getParams or the callback; only their getters
	 * and setters touch them, so callers can keep the user's choice on the request object.
	 */
	private String selectTime;
	private int selectType;


	public UpdatedeliveryDateRequest(Context context) {
		this.context = context;
	}

	private RequestParams getParams(String deliveryDate, long orderId, boolean isWaitDeliver) {
		RequestParams params = new RequestParams();
		params.putJson("isWaitDeliver", isWaitDeliver);
		// When isWaitDeliver is false, the given deliveryDate is ignored and the number 0 is sent
		// instead, so the field is a string in one case and an integer in the other. For example,
		// request(anyDate, 15, false) sends isWaitDeliver false, deliveryDate 0 and orderId 15.
		if (isWaitDeliver) {
			params.putJson("deliveryDate", deliveryDate);
		} else {
			params.putJson("deliveryDate", 0);
		}
		params.putJson("orderId", orderId);
		return params;
	}

	private HttpCommand newHttpCommand(String deliveryDate, long orderId, boolean isWaitDeliver) {
		HttpCommand command = new UpdatedeliveryDateCmd(context, getParams(deliveryDate, orderId, isWaitDeliver));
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
	 * Each call builds a fresh params object and command, so one instance can be reused for
	 * several orders.
	 */
	public void request(String deliveryDate, long orderId, boolean isWaitDeliver) {
		newHttpCommand(deliveryDate, orderId, isWaitDeliver).execute();
	}

	public String getSelectTime() {
		return selectTime;
	}

	public void setSelectTime(String selectTime) {
		this.selectTime = selectTime;
	}

	public int getSelectType() {
		return selectType;
	}

	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}


}
