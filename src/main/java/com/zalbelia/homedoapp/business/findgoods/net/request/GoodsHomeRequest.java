/*
 * Requests the find-goods home page data and describes the device's screen in the request.
 * getParams reads the notch offset and the screen size at the moment the command is built, and
 * GoodsHomeCmd carries these values. The callback passes the FindGoodsBean body or the error to
 * the inherited listener.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.app.Activity;
import android.content.Context;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsHomeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;

import retrofit2.Response;

public class GoodsHomeRequest extends BaseHttpRequest<FindGoodsBean> {

    /**
     * Must be an Activity, because getParams casts it for the screen measurements; any other
     * Context throws ClassCastException there.
     */
    private Context context;

    public GoodsHomeRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(){
        RequestParams params=new RequestParams();
        float offest=NotchUtils.notchsupport(context);
        LogUtil.e("刘海屏高度："+offest);
        // Any non-zero notch value gives isMax 1, and exactly 0f gives 0.
        if(offest!=0f) {
            params.putParams("isMax",1);
        }else{
            params.putParams("isMax",0);
        }
        // Sent as the width, then "X", then the height, e.g. 1080 and 2340 give "1080X2340".
        params.putParams("mobileSize",new StringBuffer().append(ScreenUtils.getWidth((Activity) context)).append("X").append(ScreenUtils.getHeight((Activity)context)).toString());

        return params;
    }

    private HttpCommand newHttpCommand(){
        // The params are built here, so the notch and screen size are read again on every request.
        HttpCommand httpCommand=new GoodsHomeCmd(context,getParams());
        httpCommand.setCallback(new NewBaseCallback<FindGoodsBean>() {
            @Override
            public void onSuccess(Response<FindGoodsBean> response) {

                if(null!=mListener){
                    // The body is forwarded unchanged. With no listener it is dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String errorStr, int ret) {
                if(null!=mListener){
                    mListener.onFailed(errorStr,ret);
                }
            }
        });
        return httpCommand;
    }

    public void requestGoodsHome(){

        HttpCommand httpCommand=newHttpCommand();
        httpCommand.execute();
    }
}
