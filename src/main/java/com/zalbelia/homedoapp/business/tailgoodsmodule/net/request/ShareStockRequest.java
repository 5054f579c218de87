/*
 * Asks for share data for one stock item, picked by id and type, and passes the ShareStockResult
 * to the inherited mListener. request() puts both values into a RequestParams, wraps them in a
 * ShareStockCmd with the stored Context, attaches a callback that forwards the body or the failure
 * message and errno, and then executes the command.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.ShareStockCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class ShareStockRequest extends BaseHttpRequest<ShareStockResult> {

    private Context context;

    public ShareStockRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(long id, String type) {
        RequestParams params = getParams(id, type);
        HttpCommand cmd = new ShareStockCmd(context, params);
        // Each branch checks mListener for null first, so an unset listener means the result is
        // ignored.
        cmd.setCallback(new NewBaseCallback<ShareStockResult>() {
            @Override
            public void onSuccess(Response<ShareStockResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errno) {
                if (mListener != null) {
                    mListener.onFailed(message, errno);
                }
            }
        });
        return cmd;
    }

    /**
     * Both values are added with putParams and without checks, so the id and the type string are
     * sent just as the caller gave them.
     */
    private RequestParams getParams(long id, String type) {
        RequestParams params = new RequestParams();
        params.putParams("id",id);
        params.putParams("type",type);
        return params;
    }

    /**
     * The callback is set inside getHttpCommand before execute() runs here.
     */
    public void request(long id, String type) {
        HttpCommand cmd = getHttpCommand(id, type);
        cmd.execute();
    }

}
