/*
 * Posts a product question. requestAddQna puts the product id, question type, question text and
 * sku id as JSON entries, wraps them in an AddProductIqueryNewCmd and executes it. On success,
 * AddQnaModelBinding converts the StringResult body with the stored context before it reaches
 * mListener. Failures pass their message and code through unchanged.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.AddQnaModelBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.AddProductIqueryNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;

import retrofit2.Response;

/**
 * 提问提交(提交产品咨询)
 */

public class AddQnaRequest extends BaseHttpRequest<StringResult> {
    private Context mContext;

    public AddQnaRequest(Context context) {
        this.mContext = context;
    }


    private RequestParams getParams(String pid, String typeId, String content,String skuId) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("pid", pid);
        // The server field names differ from the parameter names: typeId goes under
        // complaintsType, content under complaintsQuestion, and skuId under goodsId.
        requestParams.putJson("complaintsType", typeId);
        requestParams.putJson("complaintsQuestion", content);
        requestParams.putJson("goodsId",skuId);
        // String concatenation turns a null skuId into the text null, so building this log message
        // does not throw on a missing id.
        LogUtil.e("skuId",skuId+"        g");
        return requestParams;
    }

    private HttpCommand newCommand(String pid, String typeId, String content,String skuId) {
        AddProductIqueryNewCmd cmd = new AddProductIqueryNewCmd(mContext, getParams(pid, typeId, content,skuId));
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (null != mListener) {
                    // The listener gets the getUiData() result of an AddQnaModelBinding built from
                    // the body and mContext, not the body itself.
                    mListener.onSuccess(new AddQnaModelBinding(response.body(), mContext).getUiData());
                }
            }
        });
        return cmd;
    }

    public void requestAddQna(String pid, String typeId, String content, String skuId) {
        HttpCommand command = newCommand(pid, typeId, content,skuId);
        command.execute();
    }
}
