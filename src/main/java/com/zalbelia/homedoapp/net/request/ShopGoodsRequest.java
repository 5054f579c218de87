/*
 * Requests the goods of one shop id and passes the ShopGoodsData, or the failure, to the listener
 * inherited from BaseHttpRequest. requestShopGoods passes the id through newHttpCommand to
 * getParams, which wraps it in a JSON array. A new ShopGoodsCmd is then executed with a callback
 * that null-checks the listener before forwarding.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.ShopGoodsData;
import com.zalbelia.homedoapp.net.http.ShopGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;

import retrofit2.Response;

public class ShopGoodsRequest extends BaseHttpRequest<ShopGoodsData> {

    private Context mContext;

    public ShopGoodsRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String pid) {
        RequestParams params = new RequestParams();
        // A null or empty pid leaves "pids" out entirely, so the command is sent with no fields.
        if (!TextUtils.isEmpty(pid)){
            JSONArray jsonArray = new JSONArray();
            // The id is put as a String, so "123" becomes ["123"], a one-element array of text.
            // RecommendRequest, by contrast, builds a numeric array.
            jsonArray.put(pid);
            params.putJson("pids",jsonArray);
        }
        return params;
    }

    private HttpCommand newHttpCommand(String pid) {
        HttpCommand command = new ShopGoodsCmd(mContext, getParams(pid));

        command.setCallback(new NewBaseCallback<ShopGoodsData>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null)
                    mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<ShopGoodsData> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }


    public void requestShopGoods(String pid) {
        newHttpCommand(pid).execute();
    }
}
