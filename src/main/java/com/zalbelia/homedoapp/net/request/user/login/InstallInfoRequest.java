/*
 * Reports install and device details to the server and hands the resulting NewBaseHttpResult body
 * to the listener. getParams gathers the current version and device id from AppConfig, and reads
 * the distribution channel from the APK through Walle. It also adds the OS version and phone
 * model. requestInstallInfo wraps these values in an InstallInfoCmd with its callback and executes
 * it.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.http.user.login.InstallInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.meituan.android.walle.WalleChannelReader;

import retrofit2.Response;

/**
 * 安装信息
 */

public class InstallInfoRequest extends BaseHttpRequest<NewBaseHttpResult>{

    /**
     * Used both to read config and channel values when the params are built, and to construct the
     * command.
     */
    private Context mContext;

    public InstallInfoRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(){

        RequestParams params=new RequestParams();

        // The values are read when the command is built, not in the constructor, so each call
        // reports whatever is current at that moment.
        params.putJson("apiVersion", AppConfig.getInstance(mContext).getCurrentVersion());
        params.putJson("identification",AppConfig.getInstance(mContext).getDeviceId());
        // Walle reads the channel stored in the APK's signing block. When no channel is present,
        // the given fallback label is sent instead.
        params.putJson("installSource",WalleChannelReader.getChannel(mContext,"未知"));
        params.putJson("operatingSystem", AndroidSystemUtils.getSystemVersion());
        params.putJson("phoneModel",AndroidSystemUtils.getSystemModel());
        return params;
    }

    private HttpCommand newHttpCommand(){

        RequestParams params = getParams();
        HttpCommand cmd=new InstallInfoCmd(mContext,params);
        cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {
            @Override
            public void onSuccess(Response<NewBaseHttpResult>response) {
                if (mListener!=null){
                    // The raw body is handed over as is. Nothing is saved locally on this path.
                    mListener.onSuccess(response.body());
                }

            }

            // Like the success path, this checks for a null listener before reporting.
            @Override
            public void onFailed(String errorMsg,int code) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,code);
                }
            }

        });
        return cmd;
    }


    /**
     * Takes no arguments. Every value comes from the context and the system utilities.
     */
    public void	requestInstallInfo(){

        HttpCommand command=newHttpCommand();
        command.execute();
    }
}
