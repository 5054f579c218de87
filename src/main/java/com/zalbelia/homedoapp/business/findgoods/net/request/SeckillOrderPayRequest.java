/*
 * Requests a SeckillOrderPayBean for one item. requestOrderPayInfo passes the area codes, item id,
 * optional SKU, quantity, object type and package id to newHttpCompand. That method builds the
 * JSON body through getParams and wraps it in a SeckillSaleOrderCmd whose callback forwards the
 * body, or the error, to the inherited listener. The command is then executed. A new command is
 * built per call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.SeckillSaleOrderCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SeckillOrderPayRequest extends BaseHttpRequest<SeckillOrderPayBean> {
    /**
     * Only passed into each SeckillSaleOrderCmd that is built.
     */
    Context context;

    public SeckillOrderPayRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String provinceNo, String cityNo, String districtNo,
                                    String itemId, String skuid, int quantity, String objType,long packageId) {
        RequestParams param = new RequestParams();
        param.putJson("provinceArea", provinceNo);
        param.putJson("cityArea", cityNo);
        // The districtNo argument goes out under the key streetArea.
        param.putJson("streetArea", districtNo);
        param.putJson("itemId", itemId);
        // skuId is left out of the body when skuid is null or empty. Every other key is always
        // sent.
        if (skuid != null && !TextUtils.isEmpty(skuid)) {
            param.putJson("skuId", skuid);
        }
        // quantity and packageId are sent as given, with no range check. For example, a packageId
        // of 0 is still included.
        param.putJson("quantity", quantity);
        param.putJson("objType", objType);
        param.putJson("packageId",packageId);
        return param;
    }

    private HttpCommand newHttpCompand(final String provinceNo, final String cityNo,
                                       final String districtNo, final String itemId, final String skuid,
                                       final int quantity, final String objType,final long packageId) {
        HttpCommand httpCommand = new SeckillSaleOrderCmd(context, getParams(provinceNo, cityNo, districtNo,
                itemId, skuid, quantity, objType,packageId));
        httpCommand.setCallback(new NewBaseCallback<SeckillOrderPayBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (mListener != null)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<SeckillOrderPayBean> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

        });
        return httpCommand;
    }

    public void requestOrderPayInfo(String provinceNo, String cityNo, String districtNo,
                                    String itemId, String skuid, int quantity, String objType,long packageId) {

        HttpCommand httpCommand = newHttpCompand(provinceNo, cityNo, districtNo,
                itemId, skuid, quantity, objType,packageId);
        httpCommand.execute();
    }
}
