/*
 * Sends a goods-list search that filters by a comma-separated set of category ids instead of a
 * single category. getParams blanks categoryId and categoryLevel, and sends the holder's
 * categoryId, split by filtList, as the category3Ids array. newCommand sends the params through
 * the same GoodsListNewCmd as GoodsListNewRequest, and the callback passes the GoodsListResult to
 * the inherited listener.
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

import org.json.JSONArray;

import retrofit2.Response;

public class GoodsListNewSceneRequest extends BaseHttpRequest<GoodsListResult> {

    private Context mContext;

    public GoodsListNewSceneRequest(Context context) {
        mContext = context;
    }

    /**
     * Splits on commas and keeps only the non-empty pieces, e.g. "12,,34" gives ["12","34"] and
     * ",5" gives ["5"]. Null or empty input returns an empty array, never null.
     */
    private JSONArray filtList(String str) {
        JSONArray array = new JSONArray();
        if(TextUtils.isEmpty(str)){
            return array;
        }
        String[] split = str.split(",");
        // String.split drops trailing empty pieces and returns a zero-length array for input such
        // as ",", so the length can be 0 here.
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                String e = split[i];
                // Drops the empty pieces that leading or doubled commas produce.
                if (!TextUtils.isEmpty(e))
                    array.put(e);
            }
        }
        return array;
    }

    private RequestParams getParams(GoodsListParamsHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("page", holder.getPageNo());
        params.putJson("pageSize", holder.getPageSize());
        params.putJson("selectType", 2);
        params.putJson("brandId", TextUtils.isEmpty(holder.getBrand()) ? "" : holder.getBrand());
        // The category fields are sent as empty strings, and the ids go in category3Ids instead.
        params.putJson("categoryId", "");
        params.putJson("categoryLevel", "");
        params.putJson("deliveryAddress", holder.getDeliveryAddress());
        params.putJson("keyword", holder.getKeyWords());
        // This is the same parse as in the other list requests: a null or non-numeric searchType
        // throws before the command is built.
        params.putJson("searchType", Integer.parseInt(holder.getSearchType()));
        params.putJson("sortBy", holder.getSortBy());
        params.putJson("isCustom", holder.getIsCustom());
        params.putJson("listMap", holder.getValueListString());
        params.putJson("productSource", holder.getProductSource());
        // The holder's categoryId is read here as a comma list, so a single id gives a one-element
        // array.
        params.putJson("category3Ids", filtList(holder.getCategoryId()));

        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder holder) {
        HttpCommand httpCommand = new GoodsListNewCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(Response<GoodsListResult> response) {
                if (null != mListener) {
                    // The body is forwarded unchanged. Without a listener it is dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if (null != mListener) {
                    // The error string and code are relayed as received.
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
