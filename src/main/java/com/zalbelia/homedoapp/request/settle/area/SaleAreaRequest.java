/*
 * Checks whether goods can be sold to a receiving area and passes GetInSaleAreaResult to the
 * listener. Two entry points build different params for the same SaleAreaCmd: querySaleArea
 * handles cart goods and taocan items by address, and send handles a single immediate purchase by
 * district. Both go through newHttpCommand, whose callback forwards the failure or the raw body.
 */
package com.zalbelia.homedoapp.request.settle.area;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.settle.GetInSaleAreaResult;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 结算：商品在收货地址是否可售
 */
public class SaleAreaRequest extends BaseHttpRequest<GetInSaleAreaResult> {

    private Context mContext;

    public SaleAreaRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand(RequestParams params) {
        HttpCommand command = new SaleAreaCmd(mContext, params);
        command.setCallback(new NewBaseCallback<GetInSaleAreaResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetInSaleAreaResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void querySaleArea(String[] goodsIds, List<ShoppingCartItemJava.ProductChildItem> taocanItems, String addressId, String dataKey) {
        RequestParams params = new RequestParams();
        // goodsIds must be non-null because Arrays.asList on a null array throws; an empty array
        // sends an empty JSON array.
        params.putJson("goodsIds", new JSONArray(Arrays.asList(goodsIds)));
        // 套餐按进货单 id 传
        JSONArray taocanIds = new JSONArray();
        // A null taocan list sends an empty array; otherwise each item adds its shop-car id, so
        // two items with ids "7" and "9" give ["7","9"].
        if (taocanItems != null) {
            for (ShoppingCartItemJava.ProductChildItem item : taocanItems) {
                taocanIds.put(item.getShopCarId());
            }
        }
        params.putJson("taocanIds", taocanIds);
        params.putJson("addressId", addressId);
        params.putJson("dataKey", dataKey);
        newHttpCommand(params).execute();
    }

    /**
     * 立即购买：单个商品（或套餐）在收货地区是否可售
     */
    public void send(String goodsId, int productCount, int promotionType, String taocanId, int orderType,
                     String productRuleId, String districtId, String dataKey) {
        RequestParams params = new RequestParams();
        // Unlike querySaleArea, this shape sends no goods array and no addressId; the region comes
        // from districtId, and productCount, promotionType and orderType are passed as ints.
        params.putJson("goodsId", goodsId);
        params.putJson("productCount", productCount);
        params.putJson("promotionType", promotionType);
        params.putJson("taocanId", taocanId);
        params.putJson("orderType", orderType);
        params.putJson("productRuleId", productRuleId);
        params.putJson("districtId", districtId);
        params.putJson("dataKey", dataKey);
        newHttpCommand(params).execute();
    }
}
