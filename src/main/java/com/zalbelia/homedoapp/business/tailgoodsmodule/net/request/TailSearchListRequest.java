/*
 * Builds a filtered, paged search query from a SourceGoodsHolder and delivers the
 * UserReleaseSourceResult to the listener inherited from BaseHttpRequest. request passes the
 * holder to getHttpCommand, which turns its fields into JSON parameters through getParams. It
 * gives the holder's search type directly to TailSearchListCmd instead of adding it to the body.
 * The holder must not be null, because both methods read from it at once. The callback forwards
 * failures and the response body to mListener when one is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.TailSearchListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TailSearchListRequest extends BaseHttpRequest<UserReleaseSourceResult> {
    private Context context;

    public TailSearchListRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(SourceGoodsHolder sourceGoodsHolder) {
        RequestParams params = getParams(sourceGoodsHolder);
        // searchType is passed only as a constructor argument and never appears as a body field.
        HttpCommand tailSearchListCmd = new TailSearchListCmd(context, params, sourceGoodsHolder.getSearchType());
        tailSearchListCmd.setCallback(new NewBaseCallback<UserReleaseSourceResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UserReleaseSourceResult> response) {
                if (mListener != null) {
                    // The body is forwarded unchecked, so the listener may receive null.
                    UserReleaseSourceResult resp = response.body();
                    mListener.onSuccess(resp);
                }
            }
        });
        return tailSearchListCmd;
    }

    /**
     * The location strings are normalised: TextUtils.isEmpty treats null and "" the same, so a
     * null provinceId is sent as "provinceId":"" instead of a missing or null value; provinceName,
     * cityId and cityName follow the same rule.
     */
    private RequestParams getParams(SourceGoodsHolder sourceGoodsHolder) {
        RequestParams params = new RequestParams();
        if (TextUtils.isEmpty(sourceGoodsHolder.getProvinceId())) {
            params.putJson("provinceId","");
        } else {
            params.putJson("provinceId",sourceGoodsHolder.getProvinceId());
        }
        if (TextUtils.isEmpty(sourceGoodsHolder.getProvinceName())) {
            params.putJson("provinceName","");
        } else {
            params.putJson("provinceName", sourceGoodsHolder.getProvinceName());
        }
        // categoryId, logisticsType, page, size, status and type are copied exactly as the holder
        // returns them, with no defaults and no range checks, so paging values such as page and
        // size must already be valid.
        params.putJson("categoryId",sourceGoodsHolder.getCategoryId());
        if (TextUtils.isEmpty(sourceGoodsHolder.getCityId())) {
            params.putJson("cityId","");
        } else {
            params.putJson("cityId", sourceGoodsHolder.getCityId());
        }
        if (TextUtils.isEmpty(sourceGoodsHolder.getCityName())) {
            params.putJson("cityName","");
        } else {
            params.putJson("cityName", sourceGoodsHolder.getCityName());
        }
        params.putJson("logisticsType",sourceGoodsHolder.getLogisticsType());
        params.putJson("page", sourceGoodsHolder.getPage());
        params.putJson("size", sourceGoodsHolder.getSize());
        params.putJson("status", sourceGoodsHolder.getStatus());
        // Unlike the location fields, productName is left out entirely when it is empty, so a
        // holder whose productName is null or "" produces a body without that key.
        if (!TextUtils.isEmpty(sourceGoodsHolder.getProductName())) {
            params.putJson("productName",sourceGoodsHolder.getProductName());
        }
        params.putJson("type",sourceGoodsHolder.getType());
        return params;
    }

    /**
     * 获取搜索列表
     */
    public void request(SourceGoodsHolder sourceGoodsHolder) {
        HttpCommand tailSearchListCmd = getHttpCommand(sourceGoodsHolder);
        tailSearchListCmd.execute();
    }

}
