/*
 * Fetches the first-level categories of purchase goods for one market and hands them to the
 * listener. request builds a command from form parameters and runs it. The callback turns the raw
 * result into a category list through the binding, or passes on the failure message and code.
 */
package com.zalbelia.homedoapp.api.goods.purchase;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.TopCategoryListResult;
import com.zalbelia.homedoapp.net.databinding.TopCategoryListBinding;
import com.zalbelia.homedoapp.net.http.GetTopCategoryListCmd;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 采购商品列表的分类（一级分类）
 */
public class CategoryRequest extends BaseHttpRequest<List<CategoryBean>> {

    /**
     * Used both to build the command and to build the binding that converts the response.
     */
    private Context mContext;

    public CategoryRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String marketId) {
        RequestParams params = new RequestParams();
        // The call type is fixed, so this always asks for the custom-buy category list.
        params.putParams("callType", GetTopCategoryListRequest.TYPE_CUSTOM_BUY);
        params.putParams("marketId", marketId);
        return params;
    }

    private HttpCommand newHttpCommand(String marketId) {
        HttpCommand command = new GetTopCategoryListCmd(mContext, getParams(marketId));
        command.setCallback(new NewBaseCallback<TopCategoryListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<TopCategoryListResult> response) {
                if (mListener != null) {
                    // The body goes into the binding as received, and the listener gets whatever
                    // list getUiData returns.
                    mListener.onSuccess(new TopCategoryListBinding(response.body(), mContext).getUiData());
                }
            }
        });
        return command;
    }

    public void request(String marketId) {
        // A null market id is sent as an empty string rather than left out.
        newHttpCommand(marketId == null ? "" : marketId).execute();
    }
}
