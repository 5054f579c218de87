/*
 * Loads RedpakageBean data for a product and promotion through GetRedpakageCmd and passes the
 * outcome to the listener inherited from BaseHttpRequest. requestRedPakageData() hands its four
 * arguments through newHttpCommand() to getParams(), which builds four keys. A new command is
 * created with a forwarding callback and executed on each call.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetRedpakageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetRedpakageRequest extends BaseHttpRequest<RedpakageBean> {

    private Context context;

    public GetRedpakageRequest(Context context) {
        this.context = context;
    }

    /**
     * productCode is sent under the key "pid", not "productCode".
     */
    private RequestParams getParams(long productCode,long promotionId,int showRedPackage,String promotionType) {
        RequestParams params = new RequestParams();
        params.putParams("pid", productCode);
        params.putParams("promotionId", promotionId);
        params.putParams("showRedPackage", showRedPackage);
        // promotionType arrives as a String but is sent as a long; "3" becomes 3L. Long.parseLong
        // throws NumberFormatException for null or non-numeric text, and that happens before any
        // command exists, so the listener is never called.
        params.putParams("promotionType", Long.parseLong(promotionType));
        return params;
    }

    private HttpCommand newHttpCommand(long productCode,long promotionId,int showRedPackage,String promotionType) {
        HttpCommand httpCommand = new GetRedpakageCmd(context, getParams(productCode,promotionId,showRedPackage,promotionType));
        // The callback forwards results only if mListener is non-null.
        httpCommand.setCallback(new NewBaseCallback<RedpakageBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }

            }

            @Override
            public void onSuccess(Response<RedpakageBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * The argument order must match getParams: product code, promotion id, show flag, promotion
     * type.
     */
    public void requestRedPakageData(long productCode,long promotionId,int showRedPackage,String promotionType) {
        HttpCommand httpCommand = newHttpCommand(productCode ,promotionId,showRedPackage,promotionType);
        httpCommand.execute();
    }
}
