/*
 * Requests prices for a batch of goods-list entries. getParams turns each PriceAsyncList into a
 * JSON object with pid and type, collects them in a JSONArray, and adds the isYearProduct flag.
 * newCommand sends these through a NewProductPriceAsyncNewCmd whose callback forwards the
 * ProductPriceAsyncBean to the inherited listener. requestProductPriceAsync runs this chain and
 * executes the command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.NewProductPriceAsyncNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 商品列表 价格异步请求
 */
public class NewProductPriceAsyncNewRequest extends BaseHttpRequest<ProductPriceAsyncBean> {

    private Context mContext;

    public NewProductPriceAsyncNewRequest(Context context) {

        this.mContext = context;
    }

    private RequestParams getParams(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        RequestParams params = new RequestParams();
        // With an empty list, neither priceAsyncList nor isYearProduct is put, so the command runs
        // with no parameters. A null list throws NullPointerException here.
        if (!arrayId.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            // The array keeps the input order and any duplicates. For entries A then B, it becomes
            // [{pid of A, type of A}, {pid of B, type of B}].
            for (GoodsListResult.PriceAsyncList bean : arrayId) {
                JSONObject param = new JSONObject();
                try {
                    param.put("pid", bean.getPid());
                    param.put("type", bean.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(param);

            }

            params.putJson("priceAsyncList", jsonArray);
            // The flag is sent only together with a non-empty list.
            params.putJson("isYearProduct", isYearProduct);
        }
        return params;
    }

    private HttpCommand newCommand(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        HttpCommand command = new NewProductPriceAsyncNewCmd(mContext, getParams(arrayId, isYearProduct));
        command.setCallback(new NewBaseCallback<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // The listener is read at callback time. If none is set, the failure is dropped.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ProductPriceAsyncBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestProductPriceAsync(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        HttpCommand command = newCommand(arrayId, isYearProduct);
        command.execute();
    }


}
