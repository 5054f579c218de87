/*
 * Fetches a page of goods through GetProductListCmd. It builds its body from a
 * GoodsListParamsHolder the same way GetGoodsListNewRequest does, but the body has fewer fields.
 * requestGoodsList builds the parameters, attaches a callback and executes a new command. The
 * callback passes the GetProductListResult body, or the error message and code, to mListener when
 * a listener is set, and drops the result otherwise.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetProductListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetGoodsListRequest extends BaseHttpRequest<GetProductListResult> {

    /**
     * Context passed to each GetProductListCmd this request builds.
     */
    private Context mContext;

    public GetGoodsListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder params) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("pageNum", params.getPageNo());
        requestParams.putJson("pageSize", params.getPageSize());
        // selectType is 0 here, while the new list request sends 2.
        requestParams.putJson("selectType", 0);
        requestParams.putJson("brandId", TextUtils.isEmpty(params.getBrand()) ? "" : params.getBrand());
        requestParams.putJson("categoryId", params.getCategoryId());
        requestParams.putJson("categoryLevel", params.getCategoryLevel());
        requestParams.putJson("deliveryAddress", params.getDeliveryAddress());
        requestParams.putJson("keyword", params.getKeyWords());
        requestParams.putJson("inPromotion", params.getInPromotion());
        requestParams.putJson("searchType", params.getSearchType());
        requestParams.putJson("sortBy", params.getSortBy());
        requestParams.putJson("isCustom", params.getIsCustom());
        requestParams.putJson("listMap", params.getFilterString());
        // If the holder's needMatch is null or empty, the request sends "1"; any other value is
        // passed through as given.
        requestParams.putJson("needMatch", TextUtils.isEmpty(params.getNeedMatch()) ? "1" : params.getNeedMatch());
        requestParams.putJson("isExcludeMianYi", params.getIsExcludeMianYi());
        // orderType is always the integer 1 here and the holder's getOrderType is never read. The
        // other two list requests send the holder's value as a string and fall back to "0".
        requestParams.putJson("orderType", 1);


        return requestParams;
    }

    private HttpCommand newCommand(GoodsListParamsHolder params) {
        HttpCommand command = new GetProductListCmd(mContext, getParams(params));
        command.setCallback(new NewBaseCallback<GetProductListResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, resultCode);
                }
            }

            @Override
            public void onSuccess(Response<GetProductListResult> response) {
                if (mListener != null) {
                    // The listener gets the parsed body only, not the Retrofit response.
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * 获取商品列表数据
     */
    public void requestGoodsList(GoodsListParamsHolder params) {
        // A new command is built and executed on every call, so two calls produce two separate
        // requests.
        newCommand(params).execute();
    }

}
