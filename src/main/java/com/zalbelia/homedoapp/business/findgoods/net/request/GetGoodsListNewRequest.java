/*
 * Fetches one page of goods through GetProductListNewCmd. Each requestGoodsList call builds a new
 * command. getParams copies the fields of a GoodsListParamsHolder into a RequestParams JSON body,
 * newCommand attaches a callback, and execute sends it. The callback passes the response body, or
 * the error message and code, to the inherited mListener. A listener has to be in place by the
 * time the response arrives; if mListener is null then, the result is dropped without notice.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetProductListNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取商品列表数据(new)
 */
public class GetGoodsListNewRequest extends BaseHttpRequest<GetProductListResult> {

    /**
     * Context handed to every GetProductListNewCmd this request creates; it is held for as long as
     * the request object lives.
     */
    private Context mContext;

    public GetGoodsListNewRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder params) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("pageNum", params.getPageNo());
        requestParams.putJson("pageSize", params.getPageSize());
        // selectType is fixed at 2 here, while GetGoodsListRequest and
        // GetGoodsPropertyListNewRequest send 0.
        requestParams.putJson("selectType", 2);
        // A null or empty brand is sent as an empty string, so brandId always carries a string
        // value.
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
        // When the holder's value is null or empty, needMatch falls back to "1" and orderType
        // below falls back to "0". For example, a holder whose orderType is "" sends orderType
        // "0".
        requestParams.putJson("needMatch", TextUtils.isEmpty(params.getNeedMatch()) ? "1" : params.getNeedMatch());
        requestParams.putJson("isExcludeMianYi", params.getIsExcludeMianYi());
        requestParams.putJson("orderType", TextUtils.isEmpty(params.getOrderType()) ? "0" : params.getOrderType());
        requestParams.putJson("productSource", params.getProductSource());
        requestParams.putJson("salesType", params.getSalesType());
        requestParams.putJson("isTailGoods", params.getIsTailGoods());
        // As with brandId, a null or empty red-envelope id is normalised to an empty string.
        // redEnvelopesType and the other fields are passed through as the holder returns them.
        requestParams.putJson("redEnvelopesId", TextUtils.isEmpty(params.getRedEnvelopesId()) ? "" : params.getRedEnvelopesId());
        requestParams.putJson("redEnvelopesType", params.getRedEnvelopesType());
        requestParams.putJson("tagId", params.getTagId());

        return requestParams;
    }

    private HttpCommand newCommand(GoodsListParamsHolder params) {
        HttpCommand command = new GetProductListNewCmd(mContext, getParams(params));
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
                    // Only the body is forwarded; headers and status stay inside the callback.
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * 获取商品列表数据(new)
     */
    public void requestGoodsList(GoodsListParamsHolder params) {
        // Each call sends an independent request that uses the holder's values at this moment;
        // earlier requests are not cancelled.
        newCommand(params).execute();
    }

}
