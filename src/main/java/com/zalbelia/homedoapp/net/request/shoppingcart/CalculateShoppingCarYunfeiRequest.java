/*
 * Posts the selected cart groups, together with one total amount, to `ShopCarCalculateYunfeiCmd`,
 * and hands the parsed `CalculateShopCarYunFeiResult` body to the listener.
 * `requestCalculateShoppingCarYunfei` stores the amount and the list in fields before it builds
 * the command, because `getGoodsList` reads those fields rather than taking parameters. Each call
 * overwrites both fields, so the latest call decides what is sent.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCarCalculateYunfeiCmd;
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
 * 计算购物车运费
 */

public class CalculateShoppingCarYunfeiRequest extends BaseHttpRequest<CalculateShopCarYunFeiResult> {

    private Context context;
    /**
     * The amount passed in by the caller; it is copied unchanged into every item's
     * shopTotalAmount.
     */
    private double total;
    /**
     * The groups to send; this must be set before `getGoodsList` runs, or the loop has nothing to
     * iterate.
     */
    private List<ShoppingCartListResult.GroupList> selectList;
    public CalculateShoppingCarYunfeiRequest(Context context) {
        this.context = context;
    }

    /**
     * Each group becomes {count, shopId, type, tid, shopTotalAmount}. For example, with total
     * 99.5, a type 3 group with promotion 12, count 2 and shop 4 gives {count 2, shopId 4, type 3,
     * tid 12, shopTotalAmount 99.5}. A type 1 group would use its pid as tid instead.
     */
    private JSONArray getGoodsList() throws JSONException {
        JSONArray array = new JSONArray();
        for (ShoppingCartListResult.GroupList groupList : selectList) {
            JSONObject data = new JSONObject();
            data.put("count", groupList.getGoodsCount());
            data.put("shopId", groupList.getShopId());
            data.put("type",groupList.getType());
            if(groupList.getType() == 3){
                data.put("tid", groupList.getPromotionId());
            }else {
                data.put("tid", groupList.getPid());
            }
            // Every item gets the same overall total, not a sum computed per shop.
            data.put("shopTotalAmount", total);
            array.put(data);
        }
        return array;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        try {
            // If building the list throws, the trace is printed and the params are sent without
            // "list".
            params.putJson("list", getGoodsList());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new ShopCarCalculateYunfeiCmd(context, getParams());
        command.setCallback(new NewBaseCallback<CalculateShopCarYunFeiResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<CalculateShopCarYunFeiResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestCalculateShoppingCarYunfei(double total, List<ShoppingCartListResult.GroupList> groupLists) {
        // Both fields are assigned before `newHttpCommand`, because `getParams` reads them while
        // the command is being built.
        this.total = total;
        this.selectList = groupLists;
        newHttpCommand().execute();
    }
}
