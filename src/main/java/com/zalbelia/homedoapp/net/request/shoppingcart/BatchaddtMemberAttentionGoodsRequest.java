/*
 * Sends a batch of cart groups to the server in one call and reports the outcome to the listener
 * held by the base class. `addAttention` builds a fresh command on each call: `getParams` wraps
 * the array from `getListValue` under the key "list", and `BatchaddtMemberAttentionGoodsCmd`
 * carries it. The command's callback then forwards either the error message and code, or only the
 * response description string. Apart from the context, no state is kept between calls.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.BatchaddtMemberAttentionGoodsCmd;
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
 * 批量添加关注
 */

public class BatchaddtMemberAttentionGoodsRequest extends BaseHttpRequest<Object> {

    private Context context;

    public BatchaddtMemberAttentionGoodsRequest(Context context) {
        this.context = context;
    }

    /**
     * Turns each group, in list order, into an object {type, tid, ctype}, where tid is the group's
     * pid. ctype is 1 only for a positive shop id, so shop id 7 gives 1, while 0 or a negative id
     * gives 0. An empty list gives an empty array.
     */
    private JSONArray getListValue(List<ShoppingCartListResult.GroupList> disCheckedList) throws JSONException {
        JSONArray array = new JSONArray();
        for (ShoppingCartListResult.GroupList groupList : disCheckedList) {
            JSONObject data = new JSONObject();
            data.put("type", groupList.getType());
            data.put("tid", groupList.getPid());
            if (groupList.getShopId() > 0) {
                data.put("ctype", 1);
            } else {
                data.put("ctype", 0);
            }
            array.put(data);
        }
        return array;
    }

    private RequestParams getParams(List<ShoppingCartListResult.GroupList> disCheckedList) {
        RequestParams params = new RequestParams();
        try {
            // If building the array throws, the stack trace is printed and the params are sent
            // without a "list" key.
            params.putJson("list", getListValue(disCheckedList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartListResult.GroupList> disCheckedList) {
        HttpCommand command = new BatchaddtMemberAttentionGoodsCmd(context, getParams(disCheckedList));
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
                    // Success hands the listener only the description string from the body, not
                    // the whole result object.
                    mListener.onSuccess(response.body().getRespDesc());
                }
            }
        });
        return command;
    }

    /**
     * Builds and executes a new command for the given groups.
     */
    public void addAttention(List<ShoppingCartListResult.GroupList> disCheckedList){
        newHttpCommand(disCheckedList).execute();
    }
}
