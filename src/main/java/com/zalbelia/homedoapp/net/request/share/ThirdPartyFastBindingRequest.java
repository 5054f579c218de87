/*
 * Binds a third-party account to the account id held by UserInfoConfig, through
 * ThirdPartyFastBindingCmd. fastBinding builds a command on each call. getParams fills the JSON
 * body from the stored account id, the given ids and the platform. The callback forwards failures
 * but reports success with null, so the server's CommonStringResult is not handed on.
 */
package com.zalbelia.homedoapp.net.request.share;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.http.share.ThirdPartyFastBindingCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.share.SharePlatform;

import retrofit2.Response;

/**
 * 快速绑定
 */
public class ThirdPartyFastBindingRequest extends BaseHttpRequest<String> {
    private Context context;
    public ThirdPartyFastBindingRequest(Context context){
        this.context=context;
    }

    private RequestParams getParams(String openId, String unionId, SharePlatform platform){
        RequestParams params=new RequestParams();
        // The empty-string prefix turns the account id from UserInfoConfig into a string before it
        // is put in the body.
        params.putJson("accountId",""+ UserInfoConfig.getInstance(context).getAccountId());
        params.putJson("uid",unionId);
        // Only QQ, SinaWeibo and WeChat set oauth; any other platform, or null, leaves oauth out.
        // For example, WeChat with openId o1 and unionId u1 sends uid u1 and oauth weixin.
        // SinaWeibo puts uid again, this time with o1, after the u1 put above.
        if(platform==SharePlatform.QQ){
            params.putJson("oauth","qq");
        }
        if(platform==SharePlatform.SinaWeibo){
            params.putJson("oauth","weibo");
            params.putJson("uid",openId);
        }
        if(platform==SharePlatform.WeChat){
            params.putJson("oauth","weixin");
        }

        return params;
    }

    private HttpCommand newHttpCommand(String openId, String unionId, SharePlatform platform){
        HttpCommand command=new ThirdPartyFastBindingCmd(context,getParams(openId,unionId,platform));
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(mListener!=null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if(mListener!=null){
                    mListener.onSuccess(null);
                }
            }
        });
        return command;
    }

    /**
     * 快速绑定
     */
    public void fastBinding(String openId, String unionId, SharePlatform platform){
        HttpCommand command= newHttpCommand(openId,unionId,platform);
        command.execute();
    }
}
