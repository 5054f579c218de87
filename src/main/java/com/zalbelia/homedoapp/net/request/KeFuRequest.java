/*
 * Sends a request through KeFuCmd carrying a company id and an spu id, and forwards the outcome to
 * the listener inherited from BaseHttpRequest. requestKefu stores both ids in fields and then
 * builds a fresh command. getParams reads those fields while the command is built, so they must be
 * set before newHttpCommand runs.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.net.http.KeFuCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class KeFuRequest extends BaseHttpRequest<KeFuData>{

    /**
     * Each requestKefu call overwrites this and spuId, so a reused instance always sends the ids
     * from its latest call.
     */
    private String companyId;
    private String spuId;
    private Context context;

    public KeFuRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.putParams("53company",companyId);
        params.putParams("spuId",spuId);

        return params;
    }

    private HttpCommand newHttpCommand(){
        HttpCommand httpCommand = new KeFuCmd(context,getParams());
        // Both branches do nothing when mListener is null; on success the listener gets
        // response.body() as a KeFuData.
        httpCommand.setCallback(new NewBaseCallback<KeFuData>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener!=null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<KeFuData> response) {
                if (mListener!=null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }


    public void requestKefu(String companyId,String spuId){
        this.companyId = companyId;
        this.spuId = spuId;
        newHttpCommand().execute();
    }
}
