/*
 * Sends a paged goods-list search from a GoodsListParamsHolder through GoodsListNewCmd and
 * delivers the GoodsListResult body, or the failure, to the listener held by BaseHttpRequest.
 * requestGoodsList calls newCommand, which builds the params, attaches the callback and returns
 * the command to execute. Unlike GoodsListNewNewRequest, it sends no "type" and no activity-tag
 * object.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsListNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GoodsListNewRequest extends BaseHttpRequest<GoodsListResult> {

    private Context mContext;

    public GoodsListNewRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder holder) {
        RequestParams params = new RequestParams();
        // Paging values come straight from the holder. This class neither checks nor advances
        // them.
        params.putJson("page", holder.getPageNo());
        params.putJson("pageSize", holder.getPageSize());
        // A constant 2 is sent on every request.
        params.putJson("selectType", 2);
        // A null or empty brand is normalised to an empty string, and any other value is sent as
        // is.
        params.putJson("brandId", TextUtils.isEmpty(holder.getBrand()) ? "" : holder.getBrand());
        params.putJson("categoryId", holder.getCategoryId());
        params.putJson("categoryLevel", holder.getCategoryLevel());
        params.putJson("deliveryAddress", holder.getDeliveryAddress());
        params.putJson("keyword", holder.getKeyWords());
        // Parsing throws NumberFormatException for a null or non-numeric searchType, so the holder
        // must hold an integer string here.
        params.putJson("searchType", Integer.parseInt(holder.getSearchType()));
        params.putJson("sortBy", holder.getSortBy());
        params.putJson("isCustom", holder.getIsCustom());
        // The holder's value-list string is sent under "listMap" exactly as the holder returns it.
        params.putJson("listMap", holder.getValueListString());
        params.putJson("productSource", holder.getProductSource());
        params.putJson("isYearProduct", holder.isYearProduct());

        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder holder) {
        HttpCommand httpCommand = new GoodsListNewCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(Response<GoodsListResult> response) {
                if (null != mListener) {
                    // The body is passed on unchanged. With no listener, nothing happens.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if (null != mListener) {
                    // Failure text and code are forwarded as received.
                    mListener.onFailed(errorStr, ret);
                }
            }
        });
        return httpCommand;
    }

    public void requestGoodsList(GoodsListParamsHolder holder) {
        HttpCommand httpCommand = newCommand(holder);
        httpCommand.execute();
    }
}
