/*
 * Sends the cart groups to be deleted as a JSON array under "list" through `DeleteCartCmd`. The
 * listener held by the base class then receives either the error message and code, or the whole
 * `StringResult` body. `deleteCart` builds and runs a new command on each call, and only the
 * context is kept as state.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.DeleteCartCmd;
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
 * 删除购物车新接口
 */

public class DeleteCartRequestNew extends BaseHttpRequest<Object> {

    private Context context;

    public DeleteCartRequestNew(Context context) {
        this.context = context;
    }

    /**
     * The group id decides both ctype and which id goes in tid. A positive group id gives ctype 1
     * with the cart id, and anything else gives ctype 0 with the pid. For example, group id 8,
     * cart id 301 and pid 55 give {type, ctype 1, tid 301}, while group id 0 gives {type, ctype 0,
     * tid 55}. An empty list gives an empty array.
     */
    private JSONArray getDeleteListValue(List<ShoppingCartListResult.GroupList> deleteCartList) throws JSONException {
        JSONArray array = new JSONArray();

        for (ShoppingCartListResult.GroupList groupList : deleteCartList) {
            JSONObject data = new JSONObject();
            data.put("type", groupList.getType());
            if (groupList.getGroupId() > 0) {
                data.put("ctype", 1);
                data.put("tid", groupList.getCartId());
            } else {
                data.put("ctype", 0);
                data.put("tid", groupList.getPid());

            }
            array.put(data);
        }

        return array;
    }

    private RequestParams getParams(List<ShoppingCartListResult.GroupList> deleteCartList) {
        RequestParams params = new RequestParams();
        try {
            // If building the array throws, the trace is printed and the request still goes out,
            // without "list".
            params.putJson("list", getDeleteListValue(deleteCartList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartListResult.GroupList> deleteCartList) {

        HttpCommand command = new DeleteCartCmd(context, getParams(deleteCartList));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The whole body is passed on, unlike the attention request, which passes only
                    // its description.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void deleteCart(List<ShoppingCartListResult.GroupList> deleteCartList) {
        newHttpCommand(deleteCartList).execute();
    }
}
