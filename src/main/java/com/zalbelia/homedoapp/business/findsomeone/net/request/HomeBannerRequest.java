/*
 * Fetches home banner data with no request parameters. requestHomeBanner builds a HomeBannerCmd
 * over an empty RequestParams, attaches a callback and executes it. A failure passes the error
 * text and code to the inherited mListener, and a success passes only the parsed HomeBannerBean
 * body; if no listener is set, the outcome is dropped.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.HomeBannerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;

import retrofit2.Response;

public class HomeBannerRequest extends BaseHttpRequest<HomeBannerBean> {
    private Context context;

    public HomeBannerRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns params with no entries; its one side effect is the log call below.
     */
    private RequestParams getParams(){
        RequestParams params=new RequestParams();
        LogUtil.e("刘海屏高度："+NotchUtils.notchsupport(context));
        return  params;
    }

    private HttpCommand newHttpCommand(){
        RequestParams params=getParams();
        HttpCommand httpCommand= new HomeBannerCmd(context,params);
        NewBaseCallback<HomeBannerBean> callback=new NewBaseCallback<HomeBannerBean>() {
            @Override
            public void onFailed(String err, int errorCode) {
                if(mListener!=null){
                    mListener.onFailed(err,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<HomeBannerBean> result) {
                if(mListener!=null){
                    mListener.onSuccess(result.body());
                }
            }
        };
        httpCommand.setCallback(callback);
        return httpCommand;
    }
    /**
     * Each call creates and runs a new command, so two calls issue two independent requests that
     * report to the same listener.
     */
    public void requestHomeBanner(){
        newHttpCommand().execute();
    }
}
