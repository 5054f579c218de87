/*
 * Fetches refund/return records for one order and hands them to the inherited listener as a list
 * of UserOrderRefundData. requestOrderReturn builds the parameters, wraps them in a
 * JavaReturnGoodsCmd that carries a callback, and executes it at once. The callback passes
 * failures on unchanged and sends successful bodies through JavaOrderReturnBinding. Each call
 * builds a fresh command, so the only state shared between calls is the context and the listener.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.JavaReturnGoodsResult;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.net.databinding.member.JavaOrderReturnBinding;
import com.zalbelia.homedoapp.net.http.member.JavaReturnGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class JavaOrderReturnRequest extends BaseHttpRequest<List<UserOrderRefundData>> {

    /**
     * Context given to every command and binding this request builds; it is kept for as long as
     * the instance lives.
     */
    private Context context;

    public JavaOrderReturnRequest(Context context){
        this.context = context;
    }

    private RequestParams getParams(String orderId){
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("orderId",orderId);
        // Page 1 with a page size of 1 asks for a single entry, the first one on the first page.
        requestParams.putParams("pageNum",1);
        requestParams.putParams("pageSize",1);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String orderId){
        RequestParams requestParams = getParams(orderId);
        JavaReturnGoodsCmd javaReturnGoodsCmd = new JavaReturnGoodsCmd(context,requestParams);
        javaReturnGoodsCmd.setCallback(new NewBaseCallback<JavaReturnGoodsResult>() {
            @Override
            public void onFailed(String errorInfo,int code) {
                if(null != mListener){
                    mListener.onFailed(errorInfo,code);
                }
            }

            @Override
            public void onSuccess(Response<JavaReturnGoodsResult> result) {
                if (null != mListener) {
                    // The binding is built only when a listener is set, so with no listener the
                    // body is never converted.
                    JavaOrderReturnBinding javaOrderReturnBinding = new JavaOrderReturnBinding(context,result.body());
                    mListener.onSuccess(javaOrderReturnBinding.getUiData());
                }
            }
        });
        return javaReturnGoodsCmd;
    }


    public void requestOrderReturn(String orderId){
        HttpCommand httpCommand = newHttpCommand(orderId);
        httpCommand.execute();
    }

}
