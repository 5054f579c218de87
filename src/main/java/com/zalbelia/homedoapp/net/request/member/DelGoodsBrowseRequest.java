/*
 * Deletes a goods browsing record identified by an id and a data type, then reports the result to
 * the inherited listener. deleteGoodsBrowse builds a DeleteGoodsBrowseCmd with both values and
 * executes it. On success the DeleteGoodsBrowseResult body is forwarded as an Object; on failure
 * the message and code are forwarded, each only when a listener is set.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeleteGoodsBrowseResult;
import com.zalbelia.homedoapp.net.http.member.DeleteGoodsBrowseCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * @describe 删除商品浏览记录请求类
 */
public class DelGoodsBrowseRequest extends BaseHttpRequest<Object> {
    /*----------------------------------- 变量定义 -------------------------------*/
    private Context context;
    /*----------------------------------- 构造方法 -------------------------------*/
    public DelGoodsBrowseRequest(Context context) {
        this.context = context;
    }

    /*-------------------------------- 网络请求 -------------------------------------*/
    private RequestParams getParams(String proId, int type) {
        RequestParams requestParams = new RequestParams();
        // proId is sent under the key "id", not "proId".
        requestParams.putParams("id", proId);
        // type is put as an int under "dataType"; the meaning of each value is not defined in this
        // class.
        requestParams.putParams("dataType", type);
        return requestParams;
    }

    /**
     * The parameters are built first because the command takes them at construction.
     */
    private HttpCommand newDelOneMemBrowseCommand(String proId, int type) {
        RequestParams params = getParams(proId, type);
        HttpCommand httpCommand = new DeleteGoodsBrowseCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<DeleteGoodsBrowseResult>() {

            @Override
            public void onFailed(String msg, int code) {
                // The listener is read when the callback runs.
                IRequestListener<Object> listener = DelGoodsBrowseRequest.this.mListener;
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DeleteGoodsBrowseResult> response) {
                IRequestListener<Object> listener = DelGoodsBrowseRequest.this.mListener;
                if (listener != null) {
                    // The body reaches a listener typed as Object, so callers must cast it to
                    // DeleteGoodsBrowseResult to use it.
                    listener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;

    }

    public void deleteGoodsBrowse(String proId, int type){
        // A new command is built per call.
        HttpCommand httpCommand=newDelOneMemBrowseCommand(proId,type);
        httpCommand.execute();
    }

}
