/*
 * Fetches one page of the refund list, optionally filtered by a search key: requestRefundList
 * builds the paging JSON, runs a RefundListCmd, and the callback reports to this class's own
 * UserCenterReOrBackListener rather than the inherited mListener. Callers must register through
 * setUserCenterReOrBackListener, because a listener placed in mListener is not notified by this
 * class.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.net.http.member.RefundListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserCenterRefundListRequest extends BaseHttpRequest<RefundListResult> {
	private Context context;
	private UserCenterReOrBackListener userCenterReOrBackListener;


	public UserCenterRefundListRequest(Context context) {
		this.context = context;
	}

	/**
	 * pageNum and pageSize are sent as strings, not numbers, and the page size is fixed at 10; for
	 * example, pageNum 3 is sent as "3" with pageSize "10". searchKey is passed through as given,
	 * including null.
	 */
	private RequestParams getParams(int pageNum,String searchKey) {
		RequestParams requestParams = new RequestParams();
		requestParams.putJson("pageNum", "" + pageNum);
		requestParams.putJson("pageSize", "10");
		requestParams.putJson("searchKey",searchKey);
		return requestParams;
	}

	private HttpCommand newHttpCommand(int pageNum,String searchKey) {
		HttpCommand command = new RefundListCmd(context, getParams(pageNum,searchKey));
		command.setCallback(new NewBaseCallback<RefundListResult>() {
			@Override
			public void onFailed(String errorMessge, int errorCode) {
				// If no listener was registered before the response arrives, both outcomes are
				// silently dropped.
				if (userCenterReOrBackListener != null) {
					userCenterReOrBackListener.onFailed(errorMessge, errorCode);
				}
			}

			@Override
			public void onSuccess(Response<RefundListResult> response) {
				if (userCenterReOrBackListener != null) {
					userCenterReOrBackListener.onSuccess(response.body());
				}
			}
		});
		return command;
	}


	public void requestRefundList(int pageNum,String searchKey) {
		newHttpCommand(pageNum,searchKey).execute();
	}

	public void setUserCenterReOrBackListener(UserCenterReOrBackListener userCenterReOrBackListener) {
		this.userCenterReOrBackListener = userCenterReOrBackListener;
	}

	/**
	 * The contract for this request's results; onSuccess receives response.body() without a null
	 * check.
	 */
	public interface UserCenterReOrBackListener {

		void onFailed(String errorMessge, int errorCode);

		void onSuccess(RefundListResult refundListResult);
	}
}
