/*
 * Sends an add-to-cart command built from a ShopCartAddHolder, then chains a second request for
 * the cart count once the add succeeds and stores that count. getParams turns the holder's two
 * lists into JSON arrays: getSingleListValue handles the plain list and nests getZBListValue for
 * each item's sub-items, and getTaoCanListValue handles the package list. newCommand wraps those
 * params in a ShopCartAddCmd whose callback passes the outcome to the inherited listener. Each
 * call to request builds a fresh command, so one instance can be reused.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartCountBean;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartAddCmd;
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

public class ShopCartAddRequest extends BaseHttpRequest<ShopCartAddResult> {
    private Context mContext;

    public ShopCartAddRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(ShopCartAddHolder holder) {
        // A null holder still yields an empty parameter set, so request(null) sends the command
        // with no body fields instead of failing here.
        if (holder == null) return new RequestParams();
        RequestParams params = new RequestParams();
        try {
            // Each list key is added only when its list is non-null and non-empty, so the server
            // gets no key at all rather than an empty array.
            if (holder.getShopCartAddList() != null && !holder.getShopCartAddList().isEmpty())
                params.putJson("shopCartAddList", getSingleListValue(holder.getShopCartAddList()));
            if (holder.getSystradeCartAddList() != null && !holder.getSystradeCartAddList().isEmpty())
                params.putJson("systradeCartAddList", getTaoCanListValue(holder.getSystradeCartAddList()));
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the keys already put are returned, so the
            // add is still sent, possibly without the package list.
            e.printStackTrace();
        }
        return params;
    }

    private JSONArray getSingleListValue(List<ShopCartAddHolder.ShopCartAddList> singleList) throws JSONException {
        JSONArray arrays = new JSONArray();
        CustomJsonObject jsonObject;
        for (ShopCartAddHolder.ShopCartAddList single : singleList) {
            jsonObject = new CustomJsonObject();
            // Zero or negative cart, product and promotion ids are left out, while count is always
            // written; for example cartId 0, count 2, productId 15, promotionId 0 puts only count
            // 2 and productId 15.
            if (single.getCartId() > 0)
                jsonObject.put("cartId", single.getCartId());
            jsonObject.put("count", single.getCount());
            if (single.getProductId() > 0)
                jsonObject.put("productId", single.getProductId());
            if(single.getPromotionId()>0){
                jsonObject.put("promotionId",single.getPromotionId());
            }
            // Nested sub-items are serialized through getZBListValue and attached only when the
            // list is present and non-empty.
            if (single.getZbShopCartItemReqList() != null && !single.getZbShopCartItemReqList().isEmpty()) {
                jsonObject.put("zbShopCartItemReqList", getZBListValue(single.getZbShopCartItemReqList()));
            }
            arrays.put(jsonObject);
        }
        return arrays;

    }

    private JSONArray getTaoCanListValue(List<ShopCartAddHolder.SystradeCartAddList> taoCanList) throws JSONException {
        JSONArray arrays = new JSONArray();
        JSONObject jsonObject;
        for (ShopCartAddHolder.SystradeCartAddList tao : taoCanList) {
            jsonObject = new CustomJsonObject();
            // Only cartId depends on being positive; isChecked, quantity and skuId are always
            // written.
            if (tao.getCartId() > 0) {
                jsonObject.put("cartId", tao.getCartId());
            }
            jsonObject.put("isChecked", tao.isChecked());
            jsonObject.put("quantity", tao.getQuantity());
            jsonObject.put("skuId", tao.getSkuId());
            arrays.put(jsonObject);
        }
        return arrays;
    }

    private JSONArray getZBListValue(List<ShopCartAddHolder.ZbShopCartItemReqList> ZBList) throws JSONException {
        JSONArray arrays = new JSONArray();
        CustomJsonObject jsonObject;
        for (ShopCartAddHolder.ZbShopCartItemReqList zb : ZBList) {
            jsonObject = new CustomJsonObject();
            // Every field of each nested item is written as is, with no positive-value checks.
            jsonObject.put("count",zb.getCount());
            jsonObject.put("productId",zb.getProductId());
            jsonObject.put("zbserviceId",zb.getZbserviceId());
            jsonObject.put("zbserviceName",zb.getZbserviceName());
            arrays.put(jsonObject);
        }
        return  arrays;
    }

    private HttpCommand newCommand(ShopCartAddHolder holder) {
        HttpCommand httpCommand = new ShopCartAddCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<ShopCartAddResult>() {
            @Override
            public void onSuccess(Response<ShopCartAddResult> response) {
                // The caller's listener is told first, so it gets the add result without waiting
                // for the count request.
                if (mListener != null)
                    mListener.onSuccess(response.body());

                // 请求购物车的总数
                ShopCartCountRequest request = new ShopCartCountRequest(mContext);
                // The count is saved to both ConfigManager and UserInfoConfig only when the result
                // and its data are non-null; a failed count request is ignored and leaves the
                // stored counts as they were.
                request.setListener(new IRequestListener<ShopCartCountBean>() {
                    @Override
                    public void onSuccess(ShopCartCountBean result) {
                        if (result != null && result.getData()!=null){
                            ConfigManager.setShopcartCount(result.getData().getCount(), mContext);
                            UserInfoConfig.getInstance(mContext).setShopCartCount(result.getData().getCount());
                        }
                    }

                    @Override
                    public void onFailed(String error, int code) {

                    }
                });
                request.request();
            }



            @Override
            public void onFailed(String error, int code) {
                // On failure no count request is made; only the listener is told.
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }

    public void request(ShopCartAddHolder holder) {
        newCommand(holder).execute();
    }
}
