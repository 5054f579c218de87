/*
 * Loads tail-goods shop lists and the shop filter conditions, and reports both to one listener.
 * The constructor builds a shop-list request and a condition request, each with a callback that
 * forwards its result or error message to the listener. requestShopList starts the list request
 * and then the condition request.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ShopListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetPropertyInfoModelBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetConditionOldRequest;
import com.zalbelia.homedoapp.business.findproject.bean.ShopListResult;
import com.zalbelia.homedoapp.net.request.ShopListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class TailGoodsShopGetter {
    private Context mContext;

    private ShopListRequest shopListRequest;
    /**
     * Null until setListener is called; the callbacks check it, so responses that arrive earlier
     * are dropped.
     */
    private IGoodsListDataListener listener;

    private GetConditionOldRequest getConditionOldRequest;

    public TailGoodsShopGetter(Context context) {
        this.mContext = context;
        initShopListRequest();
        initGetConditionOldRequest();
    }

    private void initGetConditionOldRequest() {
        getConditionOldRequest = new GetConditionOldRequest(mContext);
        getConditionOldRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductPropertyListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(listener != null) {
                    listener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(GetProductPropertyListResult data) {
                // Only a non-null response with a non-null payload is converted; otherwise the
                // listener gets neither successGetProperty nor onFail.
                if(listener != null && data != null && data.getData() != null) {
                    GetPropertyInfoModelBindingNew getPropertyInfoModelBinding = new GetPropertyInfoModelBindingNew(data, mContext,
                            1);
                    listener.successGetProperty(getPropertyInfoModelBinding.getUiData());
                }
            }
        });
    }

    private void initShopListRequest() {
        shopListRequest = new ShopListRequest(mContext);
        shopListRequest.setListener(new BaseHttpRequest.IRequestListener<ShopListResult>() {
            @Override
            public void onSuccess(ShopListResult data) {
                if(listener != null) {
                    listener.onSuccessShopList(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if(listener != null) {
                    listener.onFail(errorMsg);
                }
            }
        });
    }

    public void requestGetConditionOld(){
        // Takes no parameters, so the conditions do not depend on the shop-list holder.
        getConditionOldRequest.request();
    }

    public void requestShopList(ShopListParamsHolder holder){
        shopListRequest.requestShopList(holder);

        // The conditions are requested again on every shop-list call, including paging with the
        // same holder.
        requestGetConditionOld();
    }

    public void setListener(IGoodsListDataListener listener) {
        this.listener = listener;
    }

    public interface IGoodsListDataListener {
        public void onSuccessShopList(ShopListResult data);
        public void successGetProperty(FilterData goodsListSearchModel);
        /**
         * Receives only the message; both callbacks drop the error code.
         */
        public void onFail(String errorMsg);
    }
}
