/*
 * Fetches one page of detail entries and delivers them as a List of HeDouDetailBean. request
 * builds page and size parameters, creates a ZalbeLiaDetailCmd with them and a callback, and
 * executes it. On success ZalbeLiaDetailDataBinding converts the ZalbeLiaDetailResult body using
 * the context before the listener is called, and on failure only the message and code are passed
 * on.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.HeDouDetailBean;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaDetailResult;
import com.zalbelia.homedoapp.net.databinding.member.ZalbeLiaDetailDataBinding;
import com.zalbelia.homedoapp.net.http.member.ZalbeLiaDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class ZalbeLiaDetailRequest extends BaseHttpRequest<List<HeDouDetailBean>> {

	private Context context;

	public ZalbeLiaDetailRequest(Context context) {
		this.context = context;
	}

	/**
	 * These values go in through putJson rather than putParams, under the keys "page" and "size"
	 * instead of pageNum and pageSize. For example, request(1, 20) puts page=1 and size=20.
	 */
	private RequestParams getParams(int pageNo,int numPerPage) {
		RequestParams params = new RequestParams();
		params.putJson("page", pageNo);
		params.putJson("size", numPerPage);
		return params;
	}

	private HttpCommand newHttpCommand(int pageNo,int numPerPage) {
		HttpCommand cmd = new ZalbeLiaDetailCmd(context, getParams(pageNo,numPerPage));
		cmd.setCallback(new NewBaseCallback<ZalbeLiaDetailResult>() {
			@Override
			public void onSuccess(Response<ZalbeLiaDetailResult> response) {
				if (mListener != null) {
					// A fresh binding is built per response and only when a listener is set, so
					// nothing converted is kept between pages.
					ZalbeLiaDetailDataBinding binding = new ZalbeLiaDetailDataBinding(context,response.body());
					mListener.onSuccess(binding.getUiData());
				}
			}

			@Override
			public void onFailed(String msg, int errorCode) {
				if (mListener != null) {
					mListener.onFailed(msg, errorCode);
				}
			}
		});
		return cmd;
	}

	public void request(int pageNo,int numPerPage) {
		HttpCommand cmd = newHttpCommand(pageNo,numPerPage);
		cmd.execute();
	}
}
