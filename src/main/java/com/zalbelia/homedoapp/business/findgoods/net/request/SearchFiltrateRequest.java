/*
 * Runs a goods search or filter query from a GoodsListParamsHolder. getParams copies the holder's
 * fields into a RequestParams body. newCommand wraps that body in a SearchFiltrateCmd whose
 * callback forwards the SearchFiltrateResult body, or the error, to the inherited listener.
 * requestSearchFiltrate executes the command. No activity tag object is added to this body. A new
 * command is built on each call, so the holder's current values are used.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.SearchFiltrateCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SearchFiltrateRequest extends BaseHttpRequest<SearchFiltrateResult> {
    private Context mContext;

    public SearchFiltrateRequest(Context context) {
        this.mContext = context;
    }

    /**
     * A null holder throws NullPointerException on the first getter, before a command is created.
     */
    private RequestParams getParams(GoodsListParamsHolder paramsHolder) {
        RequestParams params = new RequestParams();
        params.putJson("page", paramsHolder.getPageNo());
        params.putJson("pageSize", paramsHolder.getPageSize());
        // selectType is always 2 here.
        params.putJson("selectType", 2);
        // A null or empty brand is sent as an empty string instead of null.
        params.putJson("brandId", TextUtils.isEmpty(paramsHolder.getBrand()) ? "" : paramsHolder.getBrand());
        params.putJson("categoryId", paramsHolder.getCategoryId());
        params.putJson("categoryLevel", paramsHolder.getCategoryLevel());
        params.putJson("deliveryAddress", paramsHolder.getDeliveryAddress());
        params.putJson("keyword", paramsHolder.getKeyWords());
        // searchType has to parse as a decimal int. A null or non-numeric value throws
        // NumberFormatException, and nothing is sent.
        params.putJson("searchType", Integer.parseInt(paramsHolder.getSearchType()));
        params.putJson("sortBy", paramsHolder.getSortBy());
        params.putJson("isCustom", paramsHolder.getIsCustom());
        params.putJson("listMap", paramsHolder.getValueListString());
        params.putJson("productSource",paramsHolder.getProductSource());

        // Thirteen distinct keys are put, so none overwrites another.
        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder paramsHolder) {
        HttpCommand mHttpCommand = new SearchFiltrateCmd(mContext, getParams(paramsHolder));
        mHttpCommand.setCallback(new NewBaseCallback<SearchFiltrateResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Without a listener, the outcome of the request is discarded.
                if (null != mListener)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<SearchFiltrateResult> response) {
                if (null != mListener)
                    mListener.onSuccess(response.body());
            }
        });
        return mHttpCommand;
    }

    public void requestSearchFiltrate(GoodsListParamsHolder paramsHolder) {
        HttpCommand httpCommand = newCommand(paramsHolder);
        httpCommand.execute();
    }
}
