/*
 * Asks the server to send an SMS verification code to a phone number, optionally carrying a
 * captcha result. The arguments are first stored in fields. getParams reads those fields while
 * newHttpCommand builds the command, so requestSmsCode must assign them before it builds. The
 * listener gets null on success, or the server's message and code on failure.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.user.login.SendSmsCodeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetSmsCodeRequest extends BaseHttpRequest<String>{

    private Context context;
    private String phoneNum;
    /**
     * The raw captcha result as a JSON string. getParams extracts ticket, randstr and captchaAppId
     * from it.
     */
    private String validateCode;
    private String getCodeType;

    private boolean noNeedImgCode;
    public GetSmsCodeRequest(Context context) {

        this.context = context;
    }

    private RequestParams getParams(){

        RequestParams params=new RequestParams();
        params.putJson("mobile",phoneNum);
        // All three captcha values default to empty strings, so the body always carries all three
        // keys, even with no captcha at all.
        String ticket = "";
        String randStr = "";
        String captchaAppId = "";
        // Example: {"ticket":"t1","randstr":"r1"} yields ticket t1, randstr r1 and an empty
        // captchaAppId, because optString returns the fallback for a missing key.
        if (validateCode!=null&&!validateCode.isEmpty()){
            try {
                JSONObject jsonObject=new JSONObject(validateCode);
                ticket = jsonObject.optString("ticket", "");
                randStr=jsonObject.optString("randstr", "");
                captchaAppId = jsonObject.optString("captchaAppId", "");

            } catch (JSONException e) {
                // If the JSON cannot be parsed, the constructor throws before any value is read.
                // The error is only printed, all three values stay empty, and the request still
                // goes out.
                e.printStackTrace();
            }
        }
        params.putJson("ticket", ticket);
        params.putJson("randstr", randStr);
        params.putJson("captchaAppId", captchaAppId);
        params.putJson("type",getCodeType);
        return params;
    }

    private HttpCommand newHttpCommand(){

        HttpCommand cmd=new SendSmsCodeCmd(context,getParams());
        cmd.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if (mListener!=null){
                    mListener.onSuccess(null);
                }
            }

            @Override
            public void onFailed(String errorMsg,int code) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,code);
                }
            }
        });
        return cmd;
    }

    public void requestSmsCode(String phoneNum, String validateCode,String getCodeType){

        this.phoneNum=phoneNum;
        this.validateCode=validateCode;
        this.getCodeType=getCodeType;
        HttpCommand command=newHttpCommand();
        command.execute();
    }

    /**
     * The argument order differs from requestSmsCode because validateCode comes first. The type is
     * fixed to "1031".
     */
    public void requestSmsCodeWithoutImgCode(String validateCode,String phoneNum,boolean noNeedImgCode) {
        this.noNeedImgCode = noNeedImgCode;
        requestSmsCode(phoneNum,validateCode,"1031");
    }


}
