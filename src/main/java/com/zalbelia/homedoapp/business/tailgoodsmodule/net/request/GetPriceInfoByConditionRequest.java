/*
 * Queries price information for an area, category, module and product type through
 * GetPriceInfoByConditionCmd and forwards the result to the inherited listener. request packs the
 * four arguments into a JSON body, builds a command with a callback that relays failure details or
 * the parsed body, and executes it immediately. Each call yields an independent command, so
 * overlapping calls each report separately through the same listener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.GetPriceInfoByConditionResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.GetPriceInfoByConditionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetPriceInfoByConditionRequest extends BaseHttpRequest<GetPriceInfoByConditionResult> {

    private Context context;

    public GetPriceInfoByConditionRequest(Context context) {
        this.context = context;
    }

    // 获取一个被封装参数后的 HttpComman对象
    private HttpCommand getHttpCommand(String areaId, String categoryId, int module, int productType) {
        RequestParams params = getParams(areaId, categoryId, module, productType);
        HttpCommand command = new GetPriceInfoByConditionCmd(context, params);
        // Failure passes the message and code through unchanged; success passes only the response
        // body, dropping status and headers.
        command.setCallback(new NewBaseCallback<GetPriceInfoByConditionResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetPriceInfoByConditionResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    // 封装参数
    private RequestParams getParams(String areaId, String categoryId, int module, int productType) {
        RequestParams params = new RequestParams();
        // areaId and categoryId go in as strings, module and productType as ints, matching the
        // argument types; nothing is validated, so empty or null strings are sent as given.
        params.putJson("areaId", areaId);
        params.putJson("categoryId", categoryId);
        params.putJson("module", module);
        params.putJson("productType", productType);
        return params;

    }

    /**
     * Results arrive only through the listener, so it must be set before the response comes back
     * or the outcome is silently dropped.
     */
    public void request(String areaId, String categoryId, int module, int productType) {
        getHttpCommand(areaId, categoryId, module, productType).execute();
    }
}
