/*
 * Sends cart quantity updates through `UpdateCartCmd` and forwards the `StringResult` body, or the
 * error message and code, to the listener from the base class. One input list is split by
 * `isBundle()` into two arrays: non-bundle items go under "singleList" and bundle items under
 * "taoCanList". Each item therefore lands in exactly one array, and either array may be empty. The
 * `isAdd` flag decides which field carries the quantity, `count` or `totalCount`; the other field
 * is sent as 0.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.NewUpdateShopCartResult;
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

public class NewUpdateShopCartRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public NewUpdateShopCartRequest(Context context) {
        this.context = context;
    }

    /**
     * The two arrays are built one after the other. If the first throws, neither key is added. If
     * the second throws, "singleList" is present and "taoCanList" is missing. In both cases the
     * trace is printed and the request is still returned.
     */
    private RequestParams getParams(List<NewUpdateShopCartResult> resultList, boolean isAdd) {
        RequestParams params = new RequestParams();
        try {
            params.putJson("singleList", getSingleListValue(resultList, isAdd));
            params.putJson("taoCanList", getTaoCanListValue(resultList, isAdd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the array for items where `isBundle()` is false, keeping their input order. Worked
     * example: for an item with count 3 and total count 10, isAdd true sends {count 3, totalCount
     * 0}, and isAdd false sends {count 0, totalCount 10}. ctype, utype, ids and isChecked are
     * copied as they are.
     */
    private JSONArray getSingleListValue(List<NewUpdateShopCartResult> resultList, boolean isAdd) throws JSONException {
        JSONArray array = new JSONArray();
        for (NewUpdateShopCartResult newUpdateShopCartResult : resultList) {
            if (!newUpdateShopCartResult.isBundle()) {
                JSONObject object = new CustomJsonObject();
                object.put("ctype", newUpdateShopCartResult.getCtype());
                object.put("utype", newUpdateShopCartResult.getUtype());
                // Only one of the two quantity fields ever carries a value; the other is forced to
                // 0.
                if (isAdd) {
                    object.put("count", newUpdateShopCartResult.getCount());
                    object.put("totalCount", 0);
                } else {
                    object.put("count", 0);
                    object.put("totalCount", newUpdateShopCartResult.getTotalCount());
                }
                object.put("ids", newUpdateShopCartResult.getIds());
                object.put("isChecked", newUpdateShopCartResult.getIsChecked());
                array.put(object);
            }

        }
        return array;
    }

    /**
     * Mirrors `getSingleListValue` with the same fields and the same isAdd rule, but keeps only
     * items where `isBundle()` is true.
     */
    private JSONArray getTaoCanListValue(List<NewUpdateShopCartResult> resultList, boolean isAdd) throws JSONException {
        JSONArray array = new JSONArray();
        for (NewUpdateShopCartResult newUpdateShopCartResult : resultList) {
            if (newUpdateShopCartResult.isBundle()) {
                JSONObject object = new CustomJsonObject();
                object.put("ctype", newUpdateShopCartResult.getCtype());
                object.put("utype", newUpdateShopCartResult.getUtype());
                if (isAdd) {
                    object.put("count", newUpdateShopCartResult.getCount());
                    object.put("totalCount", 0);
                } else {
                    object.put("count", 0);
                    object.put("totalCount", newUpdateShopCartResult.getTotalCount());
                }
                object.put("ids", newUpdateShopCartResult.getIds());
                object.put("isChecked", newUpdateShopCartResult.getIsChecked());
                array.put(object);
            }
        }
        return array;
    }

    private HttpCommand newHttpCommand(List<NewUpdateShopCartResult> resultList, boolean isAdd) {
        HttpCommand command = new UpdateCartCmd(context, getParams(resultList, isAdd));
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
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Both arrays are built from the same list in one request, so the caller passes bundle and
     * non-bundle items together.
     */
    public void updateCart(List<NewUpdateShopCartResult> resultList, boolean isAdd) {
        newHttpCommand(resultList, isAdd).execute();
    }
}
