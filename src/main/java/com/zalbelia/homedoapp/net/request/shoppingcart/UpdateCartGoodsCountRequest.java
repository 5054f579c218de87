/*
 * Builds one update command from a list of cart groups and splits them by type into two JSON
 * arrays. Groups of type 3 go into taoCanList and every other group into singleList, so each group
 * lands in exactly one array. Both arrays are always sent, even when empty. The UpdateCartCmd
 * callback passes the StringResult body or the error to the inherited listener.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.UpdateCartCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class UpdateCartGoodsCountRequest extends BaseHttpRequest<StringResult> {
    private Context context;
    public UpdateCartGoodsCountRequest(Context context) {
        this.context = context;
    }

    /**
     * There is no null check; the list is walked once for each array, so it must be non-null.
     */
    private RequestParams getParams(List<ShoppingCartListResult.GroupList> list) {
        RequestParams params = new RequestParams();
        try {
            params.putJson("singleList", getSingleListValue(list));
            params.putJson("taoCanList", getTaoCanListValue(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private JSONArray getTaoCanListValue(List<ShoppingCartListResult.GroupList> list) throws JSONException {
        JSONArray arrays = new JSONArray();
        for (ShoppingCartListResult.GroupList group : list) {
            // Each entry carries count as the string "0", the group's goods count as totalCount,
            // and utype 2. ids holds the cart id when groupId is positive (ctype 1), else the pid
            // (ctype 0). For example a type 3 group with groupId 0, pid 42 and goodsCount 5 gives
            // count "0", totalCount 5, utype 2, ids 42, ctype 0.
            if (group.getType() == 3) {
                JSONObject jsonObject = new CustomJsonObject();
                jsonObject.put("count", "0");
                jsonObject.put("totalCount", group.getGoodsCount());
                jsonObject.put("utype", 2);
                if (group.getGroupId() > 0) {
                    jsonObject.put("ids", group.getCartId());
                    jsonObject.put("ctype", 1);
                } else {
                    jsonObject.put("ids",  group.getPid());
                    jsonObject.put("ctype", 0);
                }
                arrays.put(jsonObject);
            }
        }
        return arrays;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartListResult.GroupList> list) {
        HttpCommand httpCommand = new UpdateCartCmd(context, getParams(list));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error,code);
            }
        });
        return httpCommand;
    }

    /**
     * Public, so it can be called on its own to get the single-item array without sending
     * anything.
     */
    public JSONArray getSingleListValue(List<ShoppingCartListResult.GroupList> list) throws JSONException {
        JSONArray arrays = new JSONArray();
        for (ShoppingCartListResult.GroupList group : list) {
            // Builds the same entry shape as getTaoCanListValue, for exactly the groups that
            // method skips, so the two arrays share one entry format.
            if (group.getType() != 3) {
                JSONObject jsonObject = new CustomJsonObject();
                jsonObject.put("count", "0");
                jsonObject.put("totalCount", group.getGoodsCount());
                jsonObject.put("utype", 2);
                if (group.getGroupId() > 0) {
                    jsonObject.put("ids", group.getCartId());
                    jsonObject.put("ctype", 1);
                } else {
                    jsonObject.put("ids", group.getPid());
                    jsonObject.put("ctype", 0);
                }
                arrays.put(jsonObject);
            }
        }
        return arrays;
    }

    /**
     * This is the entry point; a new command is built and executed on every call.
     */
    public void updateCart(List<ShoppingCartListResult.GroupList> list) {
        HttpCommand httpCommand = newHttpCommand(list);
        httpCommand.execute();
    }
}
