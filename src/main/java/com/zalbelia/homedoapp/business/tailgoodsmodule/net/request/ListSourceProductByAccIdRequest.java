/*
 * Requests a filtered, paged list through ListSourceProductByAccIdCmd, building the JSON body from
 * the fields of a SourceGoodsHolder, and passes a UserReleaseSourceResult or failure to the
 * inherited listener. getParams reads location, category, logistics, paging, status, name and type
 * from the holder; request wraps them in a command and executes it. The holder is read once,
 * before execute, so later changes to it do not alter a request already sent.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ListSourceProductByAccIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *
 * Description: 获取个人供应列表
 */

public class ListSourceProductByAccIdRequest extends BaseHttpRequest<UserReleaseSourceResult> {

    private Context context;

    public ListSourceProductByAccIdRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(SourceGoodsHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand command = new ListSourceProductByAccIdCmd(context, params);
        command.setCallback(new NewBaseCallback<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserReleaseSourceResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(SourceGoodsHolder goodsHolder) {
        // goodsHolder must not be null, since every step calls a getter on it.
        RequestParams params = new RequestParams();
        // TextUtils.isEmpty counts null as empty, so each of the four location keys is always
        // present; a null or empty cityName, for example, goes out as "" instead of null.
        if (TextUtils.isEmpty(goodsHolder.getProvinceId())) {
            params.putJson("provinceId","");
        } else {
            params.putJson("provinceId",goodsHolder.getProvinceId());
        }
        if (TextUtils.isEmpty(goodsHolder.getProvinceName())) {
            params.putJson("provinceName","");
        } else {
            params.putJson("provinceName",goodsHolder.getProvinceName());
        }
        // categoryId, logisticsType, page, size, status and type are passed straight through, with
        // none of the empty checks the location fields get.
        params.putJson("categoryId",goodsHolder.getCategoryId());

        if (TextUtils.isEmpty(goodsHolder.getCityId())) {
            params.putJson("cityId","");
        } else {
            params.putJson("cityId",goodsHolder.getCityId());
        }
        if (TextUtils.isEmpty(goodsHolder.getCityName())) {
            params.putJson("cityName","");
        } else {
            params.putJson("cityName",goodsHolder.getCityName());
        }
        params.putJson("logisticsType",goodsHolder.getLogisticsType());
        // page and size are sent as the holder holds them; moving to the next page means changing
        // the holder and calling request again.
        params.putJson("page",goodsHolder.getPage());
        params.putJson("size",goodsHolder.getSize());
        params.putJson("status",goodsHolder.getStatus());
        // productName is the only optional key: when null or empty it is left out of the body
        // entirely rather than sent as "".
        if (!TextUtils.isEmpty(goodsHolder.getProductName())) {
            params.putJson("productName",goodsHolder.getProductName());
        }
        params.putJson("type",goodsHolder.getType());
        return params;

    }

    public void request(SourceGoodsHolder holder) {
        getHttpCommand(holder).execute();
    }
}
