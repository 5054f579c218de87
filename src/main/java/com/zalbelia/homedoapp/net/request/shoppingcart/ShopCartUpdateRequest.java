/*
 * Sends cart edits built from the same ShopCartAddHolder the add request uses, but under different
 * keys and field names, through a ShopCartUpdateCmd. getParams maps the plain list to
 * shopCartUpdates and the package list to systradeCartUpdateReqs. newCommand then attaches a
 * callback that passes the StringResult body or the error to the inherited listener. Unlike the
 * add request, success triggers no cart count refresh.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartUpdateCmd;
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

public class ShopCartUpdateRequest extends BaseHttpRequest<StringResult> {
    private Context mContext;

    public ShopCartUpdateRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(ShopCartAddHolder holder) {
        // A null holder gives empty params, and null or empty lists are left out. A JSON error
        // prints its trace, and whatever was built before it is still sent.
        if (holder == null) return new RequestParams();
        RequestParams params = new RequestParams();
        try {
            if (holder.getShopCartAddList() != null && !holder.getShopCartAddList().isEmpty())
                params.putJson("shopCartUpdates", getSingleListValue(holder.getShopCartAddList()));
            if (holder.getSystradeCartAddList() != null && !holder.getSystradeCartAddList().isEmpty())
                params.putJson("systradeCartUpdateReqs", getTaoCanListValue(holder.getSystradeCartAddList()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private JSONArray getSingleListValue(List<ShopCartAddHolder.ShopCartAddList> singleList) throws JSONException {
        JSONArray arrays = new JSONArray();
        JSONObject jsonObject;
        for (ShopCartAddHolder.ShopCartAddList single : singleList) {
            jsonObject = new CustomJsonObject();
            // Here the cart id goes under id and is always written, even when zero, and the
            // checked state is sent as 1 or 0; for example cartId 7, count 3, checked gives count
            // 3, id 7, isChecked 1.
            jsonObject.put("count", single.getCount());
            jsonObject.put("id", single.getCartId());
            jsonObject.put("isChecked", single.isChecked() ? 1 : 0);
            arrays.put(jsonObject);
        }
        return arrays;

    }

    private JSONArray getTaoCanListValue(List<ShopCartAddHolder.SystradeCartAddList> taoCanList) throws JSONException {
        JSONArray arrays = new JSONArray();
        JSONObject jsonObject;
        for (ShopCartAddHolder.SystradeCartAddList tao : taoCanList) {
            jsonObject = new CustomJsonObject();
            // Package rows always send cartId, send isChecked as a boolean rather than 1 or 0, and
            // add isPackageProduct from isBundle.
            jsonObject.put("cartId", tao.getCartId());
            jsonObject.put("isChecked", tao.isChecked());
            jsonObject.put("quantity", tao.getQuantity());
            jsonObject.put("isPackageProduct", tao.isBundle());
            arrays.put(jsonObject);
        }
        return arrays;
    }

    private HttpCommand newCommand(ShopCartAddHolder holder) {
        HttpCommand httpCommand = new ShopCartUpdateCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds and executes a new command from the holder's current contents.
     */
    public void request(ShopCartAddHolder holder) {
        newCommand(holder).execute();
    }
}
