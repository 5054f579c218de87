/*
 * Requests the home page data and describes the device screen with it. getParams sends isMax as 1
 * when a notch is detected and 0 otherwise, plus mobileSize as the width and height joined by "X".
 * newHttpCommand wraps these in a BlackTechHomeCmd whose callback forwards the body or the error
 * to the inherited mListener.
 */
package com.zalbelia.homedoapp.business.blacktech.net.request;

import android.app.Activity;
import android.content.Context;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.business.blacktech.net.http.BlackTechHomeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;

import retrofit2.Response;

public class BlackTechHomeRequest extends BaseHttpRequest<BlackTechHomeBean> {

    private Context context;

    /**
     * The context must be an Activity, because getParams casts it for ScreenUtils; any other
     * Context throws ClassCastException when requestBlackTechHome runs.
     */
    public BlackTechHomeRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        float notchsupport = NotchUtils.notchsupport(context);
        LogUtil.e("刘海屏高度："+notchsupport);
        // Any nonzero value from notchsupport, such as 80.0, gives isMax 1; only exactly 0 gives
        // isMax 0.
        if (notchsupport!=0){
            params.putParams("isMax",1);
        }else {
            params.putParams("isMax",0);
        }
        // For a screen 1080 wide and 2340 high, this builds "1080X2340".
        params.putParams("mobileSize", new StringBuffer()
                .append(ScreenUtils.getWidth((Activity) context))
                .append("X")
                .append(ScreenUtils.getHeight((Activity) context))
                .toString());
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new BlackTechHomeCmd(context, getParams());
        command.setCallback(new NewBaseCallback<BlackTechHomeBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BlackTechHomeBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * 请求首页
     */

    public void requestBlackTechHome() {
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }
}
