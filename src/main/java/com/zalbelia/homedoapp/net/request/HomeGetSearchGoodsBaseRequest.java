/*
 * Runs a product search. requestGoodsList turns a GoodsListParamsHolder into JSON fields, sends
 * them through HomeGetSearchGoodsBaseCmd, and relays the outcome to the inherited mListener. While
 * building the fields it adjusts a few values: it can clear the holder's category when searching
 * by keyword alone, falls back to an empty brand and a needMatch of "1", and adds fixed selectType
 * and orderType values. Each call builds a new command, but the call may change the holder itself.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.net.http.HomeGetSearchGoodsBaseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class HomeGetSearchGoodsBaseRequest extends BaseHttpRequest<GetProductListResult> {
    private Context mContext;

    public HomeGetSearchGoodsBaseRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder holder) {
        RequestParams params = new RequestParams();
        // A keyword search without a brand drops any category filter. For example, brand "" with
        // keyword "chair" sends an empty categoryId and categoryLevel. This writes into the
        // caller's holder, so the category stays cleared for later requests that reuse the same
        // holder.
        if (TextUtils.isEmpty(holder.getBrand()) && !TextUtils.isEmpty(holder.getKeyWords())) {
            holder.setCategoryId("");
            holder.setCategoryLevel("");
        }
        params.putJson("pageNum", holder.getPageNo());
        params.putJson("pageSize", holder.getPageSize());
        // A fixed value sent on every search; the holder has no field for it.
        params.putJson("selectType", 2);
        //品牌
        params.putJson("brandId", !TextUtils.isEmpty(holder.getBrand()) ? holder.getBrand() : "");//品牌id
        //分类
        params.putJson("categoryId", holder.getCategoryId());
        params.putJson("categoryLevel", holder.getCategoryLevel());
        //收货地址
        params.putJson("deliveryAddress", holder.getDeliveryAddress());
        //搜索关键字
        params.putJson("keyword", holder.getKeyWords());  //搜索关键字
        //是否促销商品
        params.putJson("inPromotion", holder.getInPromotion());
        //搜索类型
        params.putJson("searchType", holder.getSearchType());
        //排序类型
        params.putJson("sortBy", holder.getSortBy());
        //是否为自定义区筛选条件
        params.putJson("isCustom", holder.getIsCustom());
        //动态筛选条件
        params.putJson("listMap", holder.getFilterString());
        //是否精准搜索，默认：1
        params.putJson("needMatch", TextUtils.isEmpty(holder.getNeedMatch()) ? "1" : holder.getNeedMatch());
        params.putJson("isExcludeMianYi", holder.getIsExcludeMianYi());
        // Also fixed at 1 for every request; unlike sortBy, it is not taken from the holder.
        params.putJson("orderType", 1);

        return params;
    }


    private HttpCommand newCommand(GoodsListParamsHolder holder) {
        HttpCommand httpCommand = new HomeGetSearchGoodsBaseCmd(mContext, getParams(holder));
        // Forwards only the response body to the listener. With no listener set, the result is
        // discarded.
        httpCommand.setCallback(new NewBaseCallback<GetProductListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetProductListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return httpCommand;
    }

    /**
     * The holder must be non-null, because getParams reads and may modify it directly.
     */
    public void requestGoodsList(GoodsListParamsHolder holder) {
        HttpCommand cmd = newCommand(holder);
        cmd.execute();
    }

}
