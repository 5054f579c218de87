/*
 * Requests one page of products from the member's purchase history and delivers them to the
 * inherited listener as ProductInCustom items. It follows the same flow as the brand request:
 * requestHistoryBuyList forwards the page number and size to newCommand, and getParams puts them
 * under "pageNum" and "pageSize". The GetHistoryBuyProductListCmd callback converts the
 * HistoryBuyProductResult body with HistoryBuyProductBinding. A new command is built on every
 * call, and no request state is kept in fields.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.HistoryBuyProductResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.net.databinding.member.HistoryBuyProductBinding;
import com.zalbelia.homedoapp.net.http.member.GetHistoryBuyProductListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 历史商品列表请求
 */

public class GetHistoryBuyProductRequest extends BaseHttpRequest<List<ProductInCustom>> {

    private Context mContext;

    public GetHistoryBuyProductRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(int pageNum,int pageSize) {
        RequestParams params = new RequestParams();

        // The keys are literals here, but they match the constants GetHistoryBuyBrandRequest
        // exposes for the same parameters.
        params.putParams("pageNum", pageNum);
        params.putParams("pageSize", pageSize);

        return params;
    }

    private HttpCommand newCommand(int pageNum,int pageSize) {
        HttpCommand command = new GetHistoryBuyProductListCmd(mContext, getParams(pageNum,pageSize));
        command.setCallback(new NewBaseCallback<HistoryBuyProductResult>() {
            @Override
            public void onSuccess(Response<HistoryBuyProductResult> response) {
                if (mListener != null) {
                    HistoryBuyProductBinding binding = new HistoryBuyProductBinding(response.body(), mContext);
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // Errors reach the listener unchanged; nothing is converted here.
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
