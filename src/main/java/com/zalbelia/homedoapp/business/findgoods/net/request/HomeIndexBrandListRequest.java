/*
 * Requests a page of GoodsListResult for the brand area by copying a GoodsListParamsHolder onto
 * JSON fields of a GoodsListNewCmd. requestGoodsList builds the command through newCommand, which
 * calls getParams, then executes it. Every holder getter is read during that call, before the
 * command runs. The callback forwards the failure details or the response body to the inherited
 * listener.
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

/**
 *  品牌专区
 */
public class HomeIndexBrandListRequest extends BaseHttpRequest<GoodsListResult> {

    private Context mContext;

    public HomeIndexBrandListRequest(Context context) {
        this.mContext = context;
    }


    private RequestParams getParams(GoodsListParamsHolder goodsListParamsHolder) {
        RequestParams params = new RequestParams();
        // Paging values are copied exactly as the holder returns them. No defaults are filled in
        // here.
        params.putJson("page", goodsListParamsHolder.getPageNo());
        params.putJson("pageSize", goodsListParamsHolder.getPageSize());
        // selectType is fixed at 2 for every request from this class, whatever the holder
        // contains.
        params.putJson("selectType", 2);
        // A null or empty brand becomes "", so brandId is always present in the body.
        params.putJson("brandId", TextUtils.isEmpty(goodsListParamsHolder.getBrand()) ? "" : goodsListParamsHolder.getBrand());
        params.putJson("categoryId", goodsListParamsHolder.getCategoryId());
        params.putJson("categoryLevel", goodsListParamsHolder.getCategoryLevel());
        params.putJson("deliveryAddress", goodsListParamsHolder.getDeliveryAddress());
        params.putJson("keyword", goodsListParamsHolder.getKeyWords());
        // getSearchType must return text that parses as an int. "3" becomes 3, while null, "" or
        // "abc" makes Integer.parseInt throw NumberFormatException before any command is built or
        // sent.
        params.putJson("searchType", Integer.parseInt(goodsListParamsHolder.getSearchType()));
        params.putJson("sortBy", goodsListParamsHolder.getSortBy());
        params.putJson("isCustom", goodsListParamsHolder.getIsCustom());
        // listMap receives the holder's string form of its value list, not a JSON structure built
        // here.
        params.putJson("listMap", goodsListParamsHolder.getValueListString());
        params.putJson("productSource", goodsListParamsHolder.getProductSource());

        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder goodsListParamsHolder) {
        HttpCommand command = new GoodsListNewCmd(mContext,
                getParams(goodsListParamsHolder));
        command.setCallback(new NewBaseCallback<GoodsListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GoodsListResult> response) {
                // If no listener is set when the response arrives, the result is discarded.
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestGoodsList(GoodsListParamsHolder goodsListParamsHolder) {
        HttpCommand command = newCommand(goodsListParamsHolder);
        command.execute();
    }

}
