/*
 * Runs a goods search or filter query from a GoodsListParamsHolder. getParams copies the holder's
 * paging, brand, category, address, keyword, sort and source fields into a RequestParams body, and
 * adds a searchActivityTagReq object built from the holder's activity tag list. newCommand wraps
 * that body in a SearchFiltrateNewCmd whose callback forwards the SearchFiltrateResult body, or
 * the error, to the inherited listener. requestSearchFiltrate executes the command. Each call
 * builds a new command, so the holder is read at the moment of the call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.SearchFiltrateNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SearchFiltrateNewRequest extends BaseHttpRequest<SearchFiltrateResult> {
    private Context mContext;

    public SearchFiltrateNewRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Every field is read from the holder, so a null holder throws NullPointerException here,
     * before any command exists.
     */
    private RequestParams getParams(GoodsListParamsHolder paramsHolder) {
        RequestParams params = new RequestParams();
        params.putJson("page", paramsHolder.getPageNo());
        params.putJson("pageSize", paramsHolder.getPageSize());
        // selectType is fixed at 2 for every request from this class.
        params.putJson("selectType", 2);
        // A null or empty brand is sent as an empty string, not left out and not sent as null.
        params.putJson("brandId", TextUtils.isEmpty(paramsHolder.getBrand()) ? "" : paramsHolder.getBrand());
        params.putJson("categoryId", paramsHolder.getCategoryId());
        params.putJson("categoryLevel", paramsHolder.getCategoryLevel());
        params.putJson("deliveryAddress", paramsHolder.getDeliveryAddress());
        params.putJson("keyword", paramsHolder.getKeyWords());
        // searchType must be a decimal integer string. Any other value, null included, makes
        // Integer.parseInt throw NumberFormatException, and no request is sent.
        params.putJson("searchType", Integer.parseInt(paramsHolder.getSearchType()));
        params.putJson("sortBy", paramsHolder.getSortBy());
        params.putJson("isCustom", paramsHolder.getIsCustom());
        params.putJson("listMap", paramsHolder.getValueListString());
        params.putJson("productSource",paramsHolder.getProductSource());
        // searchTagJson stays an empty object unless the holder has a tag list with at least one
        // id. For example, ids ["a","b"] produce {"screen":isScreen(),"tagIdList":["a","b"]}.
        JSONObject searchTagJson = new JSONObject();
        JSONArray idsJson = new JSONArray();
        try {
            SearchFiltrateResult.ActivityTagListBean tagList = paramsHolder.getTagList();
            if (tagList != null) {
                List<String> tagIdList = tagList.getTagIdList();
                if (tagIdList != null && tagIdList.size() > 0) {
                    for (String id : tagIdList) {
                        idsJson.put(id);
                    }
                    searchTagJson.put("screen", tagList.isScreen());
                    searchTagJson.put("tagIdList", idsJson);
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever the
            // tag object held at that point.
            e.printStackTrace();
        }

        // Attached even when empty, so every body carries the searchActivityTagReq key.
        params.putJson("searchActivityTagReq", searchTagJson);
        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder paramsHolder) {
        HttpCommand mHttpCommand = new SearchFiltrateNewCmd(mContext, getParams(paramsHolder));
        mHttpCommand.setCallback(new NewBaseCallback<SearchFiltrateResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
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
