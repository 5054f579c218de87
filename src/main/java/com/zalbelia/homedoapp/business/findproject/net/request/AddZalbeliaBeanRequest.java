/*
 * Sends one AddZalbeliaBean call carrying a demand ID, a recharge amount, two remarks and a scene
 * type as JSON fields. It then forwards the StringResult or the failure to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AddZalbeliaBeanCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class AddZalbeliaBeanRequest extends BaseHttpRequest<StringResult> {

    private Context context;

    public AddZalbeliaBeanRequest(Context context) {

        this.context = context;
    }


    private RequestParams getParams(long demandId,double rechargeAmount,String remark,int sceneType,String systemRemark) {
        // Keys match the parameter names. For example, request(7, 10.5, "note", 1, "sys") sends
        // demandId 7, rechargeAmount 10.5, remark "note", sceneType 1 and systemRemark "sys".
        RequestParams params = new RequestParams();
        params.putJson("demandId",demandId);
        params.putJson("rechargeAmount",rechargeAmount);
        params.putJson("remark",remark);
        params.putJson("sceneType",sceneType);
        params.putJson("systemRemark",systemRemark);
        return params;
    }

    private HttpCommand newHttpCommand(long demandId,double rechargeAmount,String remark,int sceneType,String systemRemark) {
        // Arguments pass through unchanged; no check on amount, remark or scene type happens in
        // this class.
        HttpCommand httpCmd = new AddZalbeliaBeanCmd(context, getParams(demandId,rechargeAmount, remark, sceneType, systemRemark));
        httpCmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The body is forwarded as received; with no listener set, the outcome is
                    // dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });


        return httpCmd;
    }

    public void request(long demandId,double rechargeAmount,String remark,int sceneType,String systemRemark) {

        // Building and executing run back to back; any reply comes through mListener, not as a
        // return value.
        newHttpCommand(demandId,rechargeAmount, remark, sceneType, systemRemark).execute();

    }


}
