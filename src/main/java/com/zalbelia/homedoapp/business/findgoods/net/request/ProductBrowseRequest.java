/*
 * Fetches a list of browsed goods through ProductBrowseCmd. ProductBrowseModelBinding turns the
 * response body into a list of BrowseGoodsData before it is handed to the listener. requestBrowse
 * builds the command with the stored Context, attaches the callback and executes it in one step.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GoodsBrowseListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.net.binding.ProductBrowseModelBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.ProductBrowseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class ProductBrowseRequest extends BaseHttpRequest<List<BrowseGoodsData>> {
    private Context context;

    public ProductBrowseRequest(Context context) {
        this.context = context;
    }

    /**
     * The Context comes in as an argument, but the only caller passes the stored field, so the
     * command uses the Context the request was constructed with.
     */
    private HttpCommand getHttpCommand(Context context) {
        HttpCommand cmd = new ProductBrowseCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<GoodsBrowseListResult>() {
            @Override
            public void onSuccess(Response<GoodsBrowseListResult> response) {
                if (mListener != null) {
                    // The mapping to UI data happens inside the success callback, so the listener
                    // never sees the raw GoodsBrowseListResult.
                    mListener.onSuccess(new ProductBrowseModelBinding(response.body()).getUiData());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return cmd;
    }

    private RequestParams getParams (){
        RequestParams params = new RequestParams();
        // Paging is fixed: every call asks for page 1 with a page size of 10, so this class cannot
        // request later pages.
        params.putParams("pageNum", 1);
        params.putParams("pageSize", 10);
        return params;
    }
    public void requestBrowse() {
        getHttpCommand(context).execute();
    }
}
