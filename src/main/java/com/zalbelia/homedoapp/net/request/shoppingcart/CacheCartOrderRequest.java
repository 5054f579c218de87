/*
 * Asks the server for a cache key that stands for the checked cart contents, and passes that key
 * string to the listener. `getParams` sorts the checked groups into promotion entries and product
 * entries of a `CacheCartOrderResult`. Gson serialises that result, and the string is sent as
 * "value" through `GetNewCacheKeyCmd`. Groups whose group type is 3 are not sent as entries; they
 * only set the `productsKFMode` flag. Each call to `requestOrderCacheKey` builds and runs a new
 * command.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.NewCachekeyResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CacheCartOrderResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetNewCacheKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CacheCartOrderRequest extends BaseHttpRequest<String> {

    private Context mContext;

    public CacheCartOrderRequest(Context context) {
        mContext = context;
    }

    /**
     * Worked example: suppose the input holds a group with group type 3, a type 3 group with count
     * 2 and promotion 7, and a type 1 group with pid 55, count 1 and promotion 0. That gives
     * promotions [{count "2", productId "0", promotionId "7"}], products [{count "1", productId
     * "55", promotionId "0"}] and KF mode "cart". Every number is stored as a string.
     */
    private RequestParams getParams(List<ShoppingCartListResult.GroupList> checkedList){
        RequestParams params = new RequestParams();
        CacheCartOrderResult result = new CacheCartOrderResult();
        List<CacheCartOrderResult.Promotions> promotions = new ArrayList<>();
        List<CacheCartOrderResult.Products> products = new ArrayList<>();
        boolean hasCustomer = false;
        for(ShoppingCartListResult.GroupList groupList : checkedList){
            // This check runs before the type check, so a group with group type 3 is never added
            // as an entry, whatever its type.
            if(groupList.getGroupType() == 3){
                hasCustomer = true;
                continue;
            }
            if(groupList.getType() == 3){
                CacheCartOrderResult.Promotions promotion = new CacheCartOrderResult.Promotions();
                promotion.setCount(String.valueOf(groupList.getGoodsCount()));
                // Promotion entries always carry product id "0" rather than the group's pid; the
                // promotion id identifies them.
                promotion.setProductId("0");
                promotion.setPromotionId(String.valueOf(groupList.getPromotionId()));
                promotions.add(promotion);
            } else {
                CacheCartOrderResult.Products product = new CacheCartOrderResult.Products();
                product.setCount(String.valueOf(groupList.getGoodsCount()));
                product.setProductId(String.valueOf(groupList.getPid()));
                product.setPromotionId(String.valueOf(groupList.getPromotionId()));
                products.add(product);
            }
        }
        // KF mode is "cart" if at least one checked group has group type 3, and an empty string
        // otherwise.
        if(hasCustomer){
            result.setProductsKFMode("cart");
        } else {
            result.setProductsKFMode("");
        }
        result.setProducts(products);
        result.setPromotions(promotions);
        // The whole result goes in as one JSON string built by Gson, not as a nested JSON array.
        params.putJson("value", new Gson().toJson(result));
        return params;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartListResult.GroupList> checkedList){
        HttpCommand command = new GetNewCacheKeyCmd(mContext, getParams(checkedList));
        command.setCallback(new NewBaseCallback<NewCachekeyResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if(mListener != null){
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewCachekeyResult> response) {
                // When the body has no data, the listener receives neither a success nor a failure
                // callback.
                if(mListener != null && response.body().getData() != null){
                    mListener.onSuccess(response.body().getData().getKey());
                }
            }
        });
        return command;
    }

    public void requestOrderCacheKey(List<ShoppingCartListResult.GroupList> checkedList){
        newHttpCommand(checkedList).execute();
    }

}
