/*
 * Fetches recharge records one page at a time, filtered by status. The public methods store the
 * status and page number in fields, and newCommand then reads them through getParams. getParams
 * nests an inner JSON object (index, pageSize, status) inside outer params that also hold the host
 * URL and path for RechargeResultCmd. The RechargeRecordResult reply is turned into a list by
 * RechargeRecordBinding. The fields are shared, so each request uses whatever values the latest
 * call set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.RechargeRecordData;
import com.zalbelia.homedoapp.bean.member.RechargeRecordResult;
import com.zalbelia.homedoapp.net.databinding.member.RechargeRecordBinding;
import com.zalbelia.homedoapp.net.http.member.RechargeResultCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 获取充值记录列表
 */
public class RechargeRecordRequest extends BaseHttpRequest<List<RechargeRecordData>> {
	private Context mContext;
	/**
	 * Set by the public request methods just before each execute, and read only by getParams.
	 */
	private int status;
	public static final int PAGE_SIZE = 10;

	public RechargeRecordRequest(Context context) {
		mContext = context;
	}

	private RequestParams getParams() {
		RequestParams params = new RequestParams();
		// Numbers are sent as strings. With PAGE_SIZE 10, page 3 gives "index" "3" and "pageSize"
		// "10".
		params.putJson("index", pageNum + "");
		params.putJson("pageSize", PAGE_SIZE + "");
		params.putJson("status", status + "");
		//只传 0、2、4、1 这几种状态，其余传空
		String st = "";
		// Only the statuses 0, 2, 4 and 1 map to a value; for example, status 4 gives st "4",
		// while status 3 gives an empty st even though the inner JSON still carries "3".
		if (status == 0) {
			st = "0";
		} else if (2 == status) {
			st = "2";
		} else if (4 == status) {
			st = "4";
		}else if(1==status){
			st="1";
		}
		RequestParams boxap = new RequestParams();
		// The outer params hold the full URL, which is ServerAddress.getOverHost() followed by the
		// list path, plus the inner JSON as a string, an empty path, and the filtered status as a
		// separate param.
		boxap.putJson("host", ServerAddress.getOverHost() + "member/zjb/fillRechargelist");
		boxap.putJson("jsonString", params.getJson());
		boxap.putJson("path", "");
		boxap.putParams("status", st);
		return boxap;
	}

	/**
	 * The page number is stored with status and read in getParams; it must be set before
	 * newCommand runs.
	 */
	private int pageNum;

	private HttpCommand newCommand() {
		RequestParams params = getParams();
		HttpCommand httpCommand = new RechargeResultCmd(mContext, params);
		httpCommand.setCallback(new NewBaseCallback<RechargeRecordResult>() {
			@Override
			public void onFailed(String customMessage, int code) {
				if (mListener != null) {
					mListener.onFailed(customMessage, code);
				}
			}

			@Override
			public void onSuccess(Response response) {
				if (mListener != null) {
					mListener.onSuccess(new RechargeRecordBinding((RechargeRecordResult) response.body(),mContext).getUiData());
				}
			}
		});
		return httpCommand;
	}

	public void requestGetEngineerOrderList(int status, int pageNum) {
		this.status = status;
		this.pageNum = pageNum;
		newCommand().execute();
	}

	/**
	 * This does the same work as requestGetEngineerOrderList but takes its arguments in the other
	 * order, so here (1, 2) means page 1 with status 2.
	 */
	public void requestSearchOrderList(int pageNum,int status){
		this.pageNum = pageNum;
		this.status=status;
		newCommand().execute();
	}
}
