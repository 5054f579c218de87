/*
 * Loads the filter attributes for a goods search through GetProducPropetytListNewCmd. The body is
 * built from the same GoodsListParamsHolder type the goods list requests use: it has their search
 * fields, selectType 0 and tagId, but none of the promotion, source or red-envelope fields.
 * requestGoodsList builds and executes a new command. Its callback forwards the
 * GetProductPropertyListResult body, or the error message and code, to mListener when a listener
 * is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetProducPropetytListNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取商品筛选属性列表(new)
 */
public class GetGoodsPropertyListNewRequest extends BaseHttpRequest<GetProductPropertyListResult> {

    /**
     * Context handed to each property-list command.
     */
    private Context mContext;

    public GetGoodsPropertyListNewRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder params) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("pageNum", params.getPageNo());
        requestParams.putJson("pageSize", params.getPageSize());
        // selectType 0 matches the older list request rather than the value 2 sent by the new list
        // request.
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
        // A null or empty needMatch becomes "1" and a null or empty orderType becomes "0", the
        // same defaults GetGoodsListNewRequest applies.
        requestParams.putJson("needMatch", TextUtils.isEmpty(params.getNeedMatch()) ? "1" : params.getNeedMatch());
        requestParams.putJson("isExcludeMianYi", params.getIsExcludeMianYi());
        requestParams.putJson("orderType", TextUtils.isEmpty(params.getOrderType()) ? "0" : params.getOrderType());
        // tagId is the last field. The request sends no productSource, salesType, isTailGoods or
        // redEnvelopes keys.
        requestParams.putJson("tagId", params.getTagId());
        return requestParams;
    }

    private HttpCommand newCommand(GoodsListParamsHolder params) {
        HttpCommand command = new GetProducPropetytListNewCmd(mContext, getParams(params));
        command.setCallback(new NewBaseCallback<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, resultCode);
                }
            }

            @Override
            public void onSuccess(Response<GetProductPropertyListResult> response) {
                if (mListener != null) {
                    // The parsed property result is forwarded as is; nothing is converted here.
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * 获取商品筛选属性列表数据
     */
    public void requestGoodsList(GoodsListParamsHolder params) {
        // The method shares its name with the goods list requests, but what reaches the listener
        // is a GetProductPropertyListResult.
        newCommand(params).execute();
    }

}
