/*
 * Runs a shop-list search described by a ShopListParamsHolder and passes the ShopListResult, or
 * the failure, to the inherited listener. requestShopList hands the holder to newHttpCommand, and
 * getParams copies its fields into JSON. A new ShopListCmd is then executed with a callback that
 * checks the listener before each forward. The page is read from the holder on every call, so
 * paging means calling requestShopList again after changing the holder's page.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.net.http.ShopListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShopListRequest extends BaseHttpRequest<ShopListResult> {

    private Context mContext;

    public ShopListRequest(Context context) {
        mContext = context;
    }

    /**
     * Unlike RecommendRequest, every key is written on each call with no emptiness check. The
     * holder must be non-null, and each value is handed to putJson whatever it holds.
     */
    private RequestParams getParams(ShopListParamsHolder paramsHolder) {
        RequestParams params = new RequestParams();

        params.putJson("categoryId1", paramsHolder.getCategoryId1());
        params.putJson("isReturnProduct", paramsHolder.isReturnProduct());
        params.putJson("isStockSearch", paramsHolder.isStockSearch());
        params.putJson("keyword", paramsHolder.getKeyword());
        params.putJson("page", paramsHolder.getPage());
        params.putJson("pageSize", paramsHolder.getPageSize());
        params.putJson("shopType", paramsHolder.getShopType());
        params.putJson("sort", paramsHolder.getSort());
        // The holder's filter string is sent as "listMap" and its area id as "address", so the
        // JSON keys differ from the getter names.
        params.putJson("listMap", paramsHolder.getFilterString());
        params.putJson("address", paramsHolder.getAreaId());

        return params;
    }

    private HttpCommand newHttpCommand(ShopListParamsHolder paramsHolder) {
        HttpCommand command = new ShopListCmd(mContext, getParams(paramsHolder));

        command.setCallback(new NewBaseCallback<ShopListResult>() {

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<ShopListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }


    public void requestShopList(ShopListParamsHolder paramsHolder) {
        newHttpCommand(paramsHolder).execute();
    }

}
