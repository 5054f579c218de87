/*
 * Fetches a GoodsListNavPicResult with no caller-supplied parameters. request builds a fresh
 * GoodsListNavPicCmd over an empty RequestParams and executes it. The callback attached to the
 * command forwards the outcome to mListener, which is inherited from BaseHttpRequest. Each call
 * creates and runs a new command, so repeated calls send separate requests.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.GoodsListNavPicResult;
import com.zalbelia.homedoapp.business.findproject.net.http.GoodsListNavPicCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 项目自定义请求入口
 */
public class GoodsListNavPicRequest extends BaseHttpRequest<GoodsListNavPicResult> {

    /**
     * Kept only so it can be handed to the command's constructor on every request.
     */
    private Context context;

    public GoodsListNavPicRequest(Context con) {
        this.context = con;
    }

    /*
    * 自行封装入参
    * */
    private HttpCommand newHttpCommand() {

        HttpCommand httpCommand = new GoodsListNavPicCmd(context,new RequestParams());

        // Both branches check mListener for null, so a request made with no listener set ends
        // without notifying anyone.
        httpCommand.setCallback(new NewBaseCallback<GoodsListNavPicResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null){
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GoodsListNavPicResult> response) {
                if (mListener != null){
                    // Only the parsed body reaches the listener; the Response status and headers
                    // are not passed on.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;

    }

    /*
    * 方法描述:业务入口
    * */
    public void request(){
        newHttpCommand().execute();
    }

}
