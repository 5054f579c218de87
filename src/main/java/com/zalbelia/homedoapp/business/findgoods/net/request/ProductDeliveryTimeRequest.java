/*
 * Asks the server for delivery information for one product at a given province, city and area. The
 * response is condensed into a DeliveryData that is handed to the listener. getDeliveryTime puts
 * the four ids into the JSON params, builds ProductDeliveryTimeCmd with a callback and executes
 * it. Failures pass the message and code straight through.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryTimeResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.ProductDeliveryTimeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * Desc : 获取配送时间
 */

public class ProductDeliveryTimeRequest extends BaseHttpRequest<DeliveryData> {
    private Context context;

    public ProductDeliveryTimeRequest(Context context) {
        this.context = context;
    }

    /**
     * Each of the four ids is sent as a JSON field under its own name, with no null or empty check
     * before sending.
     */
    private RequestParams getParams(String id, String cityId, String provinceId, String areaId) {
        RequestParams params = new RequestParams();
        params.putJson("id", id);
        params.putJson("cityId", cityId);
        params.putJson("provinceId", provinceId);
        params.putJson("areaId", areaId);
        return params;
    }

    private HttpCommand newHttpCommand(String id, String cityId, String provinceId, String areaId) {
        HttpCommand command = new ProductDeliveryTimeCmd(context, getParams(id, cityId, provinceId, areaId));
        command.setCallback(new NewBaseCallback<DeliveryTimeResult>() {
            @Override
            public void onSuccess(Response<DeliveryTimeResult> response) {
                if (mListener !=null){
                    // The DeliveryData is created before the body is checked. As a result the
                    // listener always gets a non-null object on success, and when the body or its
                    // data is missing, that object keeps its default field values.
                    DeliveryData data = new DeliveryData();
                    DeliveryTimeResult result = response.body();
                    if (result != null && result.getData() != null){
                        // The server's prompt message becomes the delivery-time text, and
                        // isDistributionArea is copied into the support-area flag.
                        data.setDeliveryTime(result.getData().getPromptMessage());
                        data.setCompensateTextTag(result.getData().getCompensateTextTag());//补偿信息
                        data.setSupportArea(result.getData().isDistributionArea());
                        data.setFreightInfo(result.getData().getFreightInfo());
                        data.setIsHideIcon(result.getData().getIsHideIcon());
                    }
                    mListener.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener !=null){
                    mListener.onFailed(message,code);
                }
            }
        });
        return command;
    }

    public void getDeliveryTime(String id, String cityId, String provinceId, String areaId) {
        newHttpCommand(id, cityId, provinceId, areaId)
                .execute();
    }
}
