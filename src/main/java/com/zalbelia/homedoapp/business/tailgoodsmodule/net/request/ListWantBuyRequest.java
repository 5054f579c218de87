/*
 * Sends a filtered, paged query for want-to-buy listings and hands the parsed
 * UserReleaseSourceResult to the inherited mListener. request() builds a RequestParams from the
 * SourceGoodsHolder through getParams(), wraps it in a ListWantBuyCmd together with the stored
 * Context, attaches a callback that forwards success bodies and failure messages, and then
 * executes the command. Each call builds a new command, so one instance can issue several queries,
 * and every outcome goes to the same listener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ListWantBuyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ListWantBuyRequest extends BaseHttpRequest<UserReleaseSourceResult> {
    /**
     * Context passed to each ListWantBuyCmd this object creates; it is held for the whole life of
     * the request object.
     */
    private Context context;

    public ListWantBuyRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(SourceGoodsHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand cmd = new ListWantBuyCmd(context, params);
        // Both callbacks check mListener for null, so a request run with no listener set finishes
        // without reporting anything.
        cmd.setCallback(new NewBaseCallback<UserReleaseSourceResult>() {
            @Override
            public void onSuccess(Response<UserReleaseSourceResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errno) {
                if (mListener != null) {
                    mListener.onFailed(message, errno);
                }
            }
        });
        return cmd;
    }

    private RequestParams getParams(SourceGoodsHolder holder) {
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
        // provinceId is sent as "" rather than left out; provinceName, cityId and cityName follow
        // the same rule.
        if (TextUtils.isEmpty(holder.getProvinceId())) {
            params.putJson("provinceId", "");
        } else {
            params.putJson("provinceId", holder.getProvinceId());
        }
        if (TextUtils.isEmpty(holder.getProvinceName())) {
            params.putJson("provinceName", "");
        } else {
            params.putJson("provinceName", holder.getProvinceName());
        }
        params.putJson("categoryId", holder.getCategoryId());

        if (TextUtils.isEmpty(holder.getCityId())) {
            params.putJson("cityId", "");
        } else {
            params.putJson("cityId", holder.getCityId());
        }
        if (TextUtils.isEmpty(holder.getCityName())) {
            params.putJson("cityName", "");
        } else {
            params.putJson("cityName", holder.getCityName());
        }

        params.putJson("logisticsType", holder.getLogisticsType());
        params.putJson("page", holder.getPage());
        params.putJson("size", holder.getSize());
        params.putJson("status", holder.getStatus());
        // Unlike the location fields, an empty or null productName is left out of the JSON
        // entirely, so a holder with productName null yields no productName key at all.
        if (!TextUtils.isEmpty(holder.getProductName()))
            params.putJson("productName", holder.getProductName());
        params.putJson("type", holder.getType());
        return params;
    }

    /**
     * The callback reads mListener only when the command reports back, not at the moment request()
     * is called.
     */
    public void request(SourceGoodsHolder holder) {
        HttpCommand cmd = getHttpCommand(holder);
        cmd.execute();
    }
}
