/*
 * Sends a paged goods-list search built from a GoodsListParamsHolder and returns a GoodsListResult
 * to the inherited listener. getParams copies the holder's paging, category, keyword, sort and
 * filter fields into JSON params, then adds a type and an activity-tag filter object. newCommand
 * wraps these params in a GoodsListNewNewCmd with a callback, and requestGoodsList executes it.
 * The fields match GoodsListNewRequest plus "type" and "searchActivityTagReq".
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsListNewNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GoodsListNewNewRequest extends BaseHttpRequest<GoodsListResult> {

    private Context mContext;

    public GoodsListNewNewRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("page", holder.getPageNo());
        params.putJson("pageSize", holder.getPageSize());
        // selectType is fixed at 2 for every call, whatever the holder contains.
        params.putJson("selectType", 2);
        // A null or empty brand is sent as an empty string.
        params.putJson("brandId", TextUtils.isEmpty(holder.getBrand()) ? "" : holder.getBrand());
        params.putJson("categoryId", holder.getCategoryId());
        params.putJson("categoryLevel", holder.getCategoryLevel());
        params.putJson("deliveryAddress", holder.getDeliveryAddress());
        params.putJson("keyword", holder.getKeyWords());
        // searchType is held as a string and parsed here. Null or non-numeric text throws
        // NumberFormatException before any command exists.
        params.putJson("searchType", Integer.parseInt(holder.getSearchType()));
        params.putJson("sortBy", holder.getSortBy());
        params.putJson("isCustom", holder.getIsCustom());
        params.putJson("listMap", holder.getValueListString());
        params.putJson("productSource", holder.getProductSource());
        params.putJson("isYearProduct", holder.isYearProduct());
        params.putJson("type", holder.getType());
        // Created outside the try, so an object is always sent under searchActivityTagReq, even
        // when no tags apply.
        JSONObject searchActivityTagReq  = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            SearchFiltrateResult.ActivityTagListBean tagList = holder.getTagList();
            if (tagList != null) {
                List<String> tagIdList = tagList.getTagIdList();
                // Tags are added only when the list has entries. A null tag holder, a null list or
                // an empty list leaves the object as {}.
                if (tagIdList != null && tagIdList.size() > 0) {
                    for (String id : tagIdList) {
                        array.put(id);
                    }
                    // With screen true and ids "a" and "b", the object becomes
                    // {"screen":true,"tagIdList":["a","b"]}.
                    searchActivityTagReq.put("screen", tagList.isScreen());
                    searchActivityTagReq.put("tagIdList", array);
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The params are still returned and the request still
            // goes out with whatever the object holds.
            e.printStackTrace();
        }
        // Added last, after the tag object has been filled or left empty.
        params.putJson("searchActivityTagReq", searchActivityTagReq);

        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder holder) {
        HttpCommand httpCommand = new GoodsListNewNewCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(Response<GoodsListResult> response) {
                if (null != mListener) {
                    // The body is forwarded unchanged. When no listener is set, the response is
                    // discarded.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if (null != mListener) {
                    // The error text and code are relayed as received.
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
