/*
 * Requests one page of brands from the member's purchase history and delivers them to the
 * inherited listener as ProductInCustom items. requestHistoryBuyList passes the page number and
 * size straight through newCommand to getParams, which wraps them in RequestParams under the
 * public key constants. The GetHistoryBuyBrandListCmd callback converts the HistoryBuyBrandResult
 * body with HistoryBuyBrandBinding. Nothing is kept between calls, so each call sends exactly the
 * arguments it is given.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.HistoryBuyBrandResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.net.databinding.member.HistoryBuyBrandBinding;
import com.zalbelia.homedoapp.net.http.member.GetHistoryBuyBrandListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 历史品牌列表请求
 */

public class GetHistoryBuyBrandRequest extends BaseHttpRequest<List<ProductInCustom>> {

    private Context mContext;

    /**
     * Public constants holding the two parameter names that getParams sends.
     */
    public static final String PAGE_NUM = "pageNum";
    public static final String PAGE_SIZE = "pageSize";

    public GetHistoryBuyBrandRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(int pageNum,int pageSize) {
        RequestParams params = new RequestParams();

        // The ints go in as numbers, unlike GetOrderListRequest, which turns its values into
        // strings first.
        params.putParams(PAGE_NUM, pageNum);
        params.putParams(PAGE_SIZE, pageSize);

        return params;
    }

    private HttpCommand newCommand(int pageNum,int pageSize) {
        HttpCommand command = new GetHistoryBuyBrandListCmd(mContext, getParams(pageNum,pageSize));
        command.setCallback(new NewBaseCallback<HistoryBuyBrandResult>() {
            @Override
            public void onSuccess(Response<HistoryBuyBrandResult> response) {
                if (mListener != null) {
                    HistoryBuyBrandBinding binding = new HistoryBuyBrandBinding(response.body(), mContext);
                    mListener.onSuccess(binding.getUiData());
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

    public void requestHistoryBuyList(int pageNum,int pageSize){
        newCommand(pageNum,pageSize).execute();
    }

}
