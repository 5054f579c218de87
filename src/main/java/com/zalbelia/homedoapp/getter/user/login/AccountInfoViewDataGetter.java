/*
 * Runs a three-step sign-up flow and reports its outcome to one IRegisterAccountListener. Any of
 * the three register requests, on success, asks the server for member-center data. If that data
 * carries a user name, it is saved in AppConfig as JSON and passed to the listener. Otherwise the
 * code falls back to a login using credentials already stored in AppConfig. A successful login
 * starts a member-info fetch and reports success at once. Every failure, at any step, reaches the
 * listener as failRegister with type 0.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.net.request.user.login.LoginRequest;
import com.zalbelia.homedoapp.net.request.user.login.NewRegisterRequest;
import com.zalbelia.homedoapp.net.request.user.login.RegisterRequest;
import com.zalbelia.homedoapp.net.request.user.login.ThirdRegisterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 全部都在这步来获取信息
 */

public class AccountInfoViewDataGetter {
    private Context mContext;
    private RegisterRequest mRegisterRequest;

    /**
     * The shared second step: each register request calls it on success, and its answer decides
     * whether the flow ends here or falls back to a login.
     */
    private UserCenterRequest userCenterRequest;

    private LoginRequest mLoginRequest;
    private ThirdRegisterRequest thirdRegisterRequest;//三方通过注册请求
    /**
     * The single receiver for every outcome; every callback checks it for null, so results that
     * arrive while it is unset are dropped.
     */
    private IRegisterAccountListener mListener;

    public AccountInfoViewDataGetter(Context context) {
        mContext = context;
        initRegisterRequest();
        initNewRegisterRequest();
        initThirdRegisterRequest();
        // Runs last. The earlier callbacks only use userCenterRequest when a response arrives,
        // which is after the constructor returns. It also creates mLoginRequest, which the
        // user-center callback needs.
        initUserData();
    }

    private NewRegisterRequest mNewRegisterRequest;

    private void initNewRegisterRequest() {
        mNewRegisterRequest = new NewRegisterRequest(mContext);
        mNewRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // The request's own failure type is dropped here; this class always passes 0.
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object o) {
                userCenterRequest.requestMemberCenter();
            }
        });

    }

    private void initRegisterRequest() {
        mRegisterRequest = new RegisterRequest(mContext);
        mRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object o) {
                userCenterRequest.requestMemberCenter();
            }
        });
    }

    private void initThirdRegisterRequest() {
        thirdRegisterRequest = new ThirdRegisterRequest(mContext);
        thirdRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object o) {
                userCenterRequest.requestMemberCenter();
            }
        });
    }

    /**
     * Starts the new-style register. The listener hears the result only after the member-center
     * step, and possibly the login step, has finished.
     */
    public void requestNewRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder mParam){
        mNewRegisterRequest.requestNewRegister(mParam);
    }

    public void requestRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder mParam)
    {
        mRegisterRequest.requestRegister(mParam);
    }

    public void requestThirdRegister( InputAccoutInfoFragmentNew.RegisterParamsHolder mParam){
        // The third-party register joins the same member-center step on success.
        thirdRegisterRequest.requestNewRegister(mParam);
    }

    private void initUserData() {
        userCenterRequest = new UserCenterRequest(mContext);
        userCenterRequest.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {

            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(UserCenterData data) {
                // The data counts as a signed-in member only when it, its base response bean and a
                // non-empty user name are all present. Anything else takes the login fallback
                // below.
                if (data != null&&data.getBaseRespBean()!=null&&!TextUtils.isEmpty(data.getBaseRespBean().getUserName())) {
                    try {
                        Gson gson = new Gson();
                        // Stored as a JSON string. If serializing or saving throws, the exception
                        // is ignored and success is still reported below.
                        String result = gson.toJson(data);
                        AppConfig.getInstance(mContext).setMemberCenterDataSave(result);//直接保存
                    } catch (Exception e) {
                    }

                    if (mListener != null) {
                        mListener.successRegister(data);
                    }
                } else {
                    AppConfig instance = AppConfig.getInstance(mContext);
                    // The credentials come from values stored earlier in AppConfig, not from the
                    // register parameters.
                    String mMobile = instance.getLoginFlagUser();
                    String newPwd = instance.getLoginFlagPwd();
                    mLoginRequest.requestLogin(mMobile, newPwd);
                }
            }
        });
        // A local object captured by the login callback. Its only effect is to store the mobile
        // number in UserInfoConfig on success; its failures are ignored.
        final GetMemberRequest getMemberRequest = new GetMemberRequest(mContext);
        getMemberRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onSuccess(UserInfoItemData userInfoItemData) {
                UserInfoConfig.getInstance(mContext).setMobile(userInfoItemData.getMobile());
            }

            @Override
            public void onFailed(String msg, int type) {

            }
        });
        mLoginRequest = new LoginRequest(mContext);
        mLoginRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int type) {
                // A login failure is reported to mListener as a register failure.
                if (!TextUtils.isEmpty(msg)) {
                    "\u8bf7\u6c42\u5931\u8d25".endsWith(msg);
                }
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getMemberRequest != null) {
                    // Not awaited. successRegister below runs before this fetch returns, so the
                    // mobile number in UserInfoConfig may not be updated yet.
                    getMemberRequest.getMemberInfo();
                }
                if (mListener != null) {
                    // After a fallback login the listener gets an empty UserCenterData, unlike the
                    // member-center path, which passes the server data.
                    mListener.successRegister(new UserCenterData());
                }

            }
        });
    }

    /**
     * Replaces any earlier listener. Set it before starting a request, or that request's result is
     * lost.
     */
    public void setOnIRegisterAccountListener(IRegisterAccountListener mListener) {
        this.mListener = mListener;
    }

    public interface IRegisterAccountListener {

        void successRegister(UserCenterData userCenterData);

        void failRegister(String msg, int type);
    }

}
