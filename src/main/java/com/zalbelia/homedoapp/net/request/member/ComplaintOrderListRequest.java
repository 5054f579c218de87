/*
 * Loads one page of the complaint order list, filtered by a search key, and gives the listener a
 * List of UserOrderData. requestComplaintOrderList builds the paging parameters, creates a
 * ComplaintOrderListCmd and executes it. On success ComplaintOrderListModelBinding turns the
 * ComplaintOrderListResult into the list. On failure the message and code pass through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ComplaintOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.net.databinding.member.ComplaintOrderListModelBinding;
import com.zalbelia.homedoapp.net.http.member.ComplaintOrderListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 投诉订单列表请求类
 */
public class ComplaintOrderListRequest extends BaseHttpRequest<List<UserOrderData>> {
    /*------------------------------- 变量定义 -------------------------------------*/
    private Context context;
    /*------------------------------- 构造方法 -------------------------------------*/
    public ComplaintOrderListRequest(Context context) {
        this.context = context;
    }

    /*------------------------------- 网络请求 -------------------------------------*/

    private RequestParams getParams(int index, String searchKey) {
        RequestParams requestParams = new RequestParams();
        // The index is turned into text by concatenation, so index 3 is sent as "3"; whether pages
        // start at 0 or 1 is decided by the caller.
        requestParams.putJson("index", index + "");
        // The page size is fixed at 10, so callers move through results only by changing index;
        // with index 3 the caller asks for the fourth or third block of ten, depending on the
        // base.
        requestParams.putJson("pageSize", "10");
        // searchKey is put unmodified, with no null or empty handling here.
        requestParams.putJson("searchKey", searchKey);
        return requestParams;
    }


    private HttpCommand newHttpCommand(int index, String searchKey) {
        RequestParams params = getParams(index, searchKey);
        HttpCommand httpCommand = new ComplaintOrderListCmd(context, params);
        httpCommand.setCallback(new BaseCallback<ComplaintOrderListResult>() {

            @Override
            public void onSuccess(Response<ComplaintOrderListResult> response) {
                IRequestListener<List<UserOrderData>> mListener = ComplaintOrderListRequest.this.mListener;
                if (mListener != null) {
                    // The binding needs the context as well as the raw body to build the list of
                    // UserOrderData handed to the listener.
                    ComplaintOrderListModelBinding binding = new ComplaintOrderListModelBinding(context, response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<List<UserOrderData>> mListener = ComplaintOrderListRequest.this.mListener;
                if (mListener != null) {
                    // Failures skip the binding entirely, so the listener never receives a partial
                    // list.
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;

    }


    /**
     * @describe 返回订单投诉订单列表信息
     */
    public void requestComplaintOrderList(int index, String searchKey) {
        // Each call builds its own command, so loading the next page means calling again with a
        // new index.
        HttpCommand httpCommand = newHttpCommand(index, searchKey);
        httpCommand.execute();
    }
}
