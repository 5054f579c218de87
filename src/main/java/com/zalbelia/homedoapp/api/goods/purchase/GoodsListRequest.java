/*
 * Loads one page of purchase goods for a market and a category. request builds a GoodsListCmd with
 * JSON parameters and runs it. On success the raw product list is rebuilt into GoodsBean objects
 * field by field before it reaches the listener; on failure the message and code are passed on
 * unchanged.
 */
package com.zalbelia.homedoapp.api.goods.purchase;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.MyCustomAllProductResult;
import com.zalbelia.homedoapp.purchase_service.bean.GoodsBean;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 采购商品列表（按市场、分类分页）
 */
public class GoodsListRequest extends BaseHttpRequest<List<GoodsBean>> {

    private Context mContext;

    public GoodsListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String marketId, String categoryId, int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        params.putJson("marketId", marketId);
        params.putJson("categoryId", categoryId);
        // 这个接口的分页字段为 index、rows
        params.putJson("index", "" + pageNo);
        params.putJson("rows", "" + pageSize);
        return params;
    }

    private HttpCommand newHttpCommand(String marketId, String categoryId, int pageNo, int pageSize) {
        HttpCommand command = new GoodsListCmd(mContext, getParams(marketId, categoryId, pageNo, pageSize));
        command.setCallback(new NewBaseCallback<MyCustomAllProductResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomAllProductResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toGoodsList(response.body()));
                }
            }
        });
        return command;
    }

    // 接口的商品项转成列表页的商品
    private List<GoodsBean> toGoodsList(MyCustomAllProductResult result) {
        // Any missing level of the response gives an empty list, never null, so the listener can
        // always iterate it.
        List<GoodsBean> list = new ArrayList<>();
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            return list;
        }
        for (MyCustomAllProductResult.DataBean.ListBean item : result.getData().getList()) {
            // Each item is copied into a JSON object under the names Gson maps onto GoodsBean and
            // then parsed. GoodsBean therefore needs no constructor that matches the API item.
            JsonObject json = new JsonObject();
            json.addProperty("goodsId", item.getID());
            json.addProperty("goodsName", item.getGoodsName());
            json.addProperty("imageUrl", item.getGoodsImgUrl());
            json.addProperty("price", item.getGoodsprice());
            // Items keep the server's order.
            list.add(GsonUtils.getGson().fromJson(json, GoodsBean.class));
        }
        return list;
    }

    public void request(String marketId, String categoryId, int pageNo, int pageSize) {
        newHttpCommand(marketId, categoryId, pageNo, pageSize).execute();
    }
}
