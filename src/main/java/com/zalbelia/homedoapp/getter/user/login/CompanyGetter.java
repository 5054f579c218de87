/*
 * Runs account registration for the login screens and then loads the member centre data, reporting
 * the final outcome through one listener. Either register entry point, on success, requests the
 * member centre. A response carrying a non-empty user name is saved to AppConfig as Gson JSON and
 * passed to successRegister. Otherwise the code logs in with the stored login-flag credentials
 * and, on success, fetches member info to record the mobile number. A failure at any network step
 * ends in failRegister with the code replaced by 0.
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
import com.zalbelia.homedoapp.net.request.user.login.ThirdRegisterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class CompanyGetter {

    private Context mContext;
    /**
     * Every call on the listener checks it for null, so responses that arrive before one is set
     * are dropped.
     */
    private IRegisterAccountListener mListener;
    private NewRegisterRequest mNewRegisterRequest;
    private  LoginRequest mLoginRequest;
    private UserCenterRequest userCenterRequest;
    private ThirdRegisterRequest thirdRegisterRequest;


    /**
     * The register listeners refer to userCenterRequest, and the member-centre listener refers to
     * mLoginRequest, before those fields are assigned. This works because the fields are only used
     * inside callbacks, and requests can only be started through the public methods after the
     * constructor has finished.
     */
    public CompanyGetter(Context context) {
        this.mContext = context;
        initNewRegisterRequest();
        initThirdRegisterRequest();
        initUserData();
    }

    private void initNewRegisterRequest() {
        mNewRegisterRequest = new NewRegisterRequest(mContext);
        mNewRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    // The server's error code is dropped and 0 is passed, so callers can tell
                    // failures apart only by msg.
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // A successful registration does not complete the flow; the outcome is decided by
                // the member-centre response.
                userCenterRequest.requestMemberCenter();
            }

        });
    }

    private void initThirdRegisterRequest() {
        thirdRegisterRequest = new ThirdRegisterRequest(mContext);
        thirdRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object userCenterData) {
                userCenterRequest.requestMemberCenter();
            }

        });
    }

    private void initUserData() {
        userCenterRequest = new UserCenterRequest(mContext);
        userCenterRequest.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(UserCenterData userCenterData) {
                // A response counts as logged-in data only if it and its base bean are non-null
                // and the user name is non-empty.
                if(userCenterData!=null&&userCenterData.getBaseRespBean()!=null
                        &&!TextUtils.isEmpty(userCenterData.getBaseRespBean().getUserName())) {
                    try {
                        Gson gson = new Gson();
                        String memberCenterData = gson.toJson(userCenterData);
                        // A serialization or save error is swallowed, so successRegister is still
                        // called even when nothing was persisted.
                        AppConfig.getInstance(mContext).setMemberCenterDataSave(memberCenterData);
                    } catch (Exception exception) {
                    }
                    if (mListener != null) {
                        mListener.successRegister(userCenterData);
                    }
                }else{
                    // When no usable member data came back, the flow falls back to a login with
                    // the credentials kept in AppConfig.
                    AppConfig appConfig = AppConfig.getInstance(mContext);
                    String userName = appConfig.getLoginFlagUser();
                    String password = appConfig.getLoginFlagPwd();
                    mLoginRequest.requestLogin(userName, password);
                }

            }

        });

        // Kept as a final local so the login listener can capture it. Its failures are ignored,
        // and on success it only stores the mobile number in UserInfoConfig.
        final GetMemberRequest memberRequest = new GetMemberRequest(mContext);
        memberRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onFailed(String msg, int code) {

            }

            @Override
            public void onSuccess(UserInfoItemData userInfoItemData) {
                UserInfoConfig.getInstance(mContext).setMobile(userInfoItemData.getMobile());
            }
        });

        mLoginRequest = new LoginRequest(mContext);
        mLoginRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                // Login failure is reported to the listener as a registration failure.
                if (!TextUtils.isEmpty(msg) && "请求失败".endsWith(msg)) {
                }
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object obj) {

                if(memberRequest!=null)
                    memberRequest.getMemberInfo();
                if (mListener != null) {
                    // The listener gets a freshly constructed UserCenterData, not server data. The
                    // member-info request was started on the line above, so the mobile number may
                    // not be stored yet.
                    mListener.successRegister(new UserCenterData());
                }
            }

        });
    }

    public void requestNewRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder holder) {
        mNewRegisterRequest.requestNewRegister(holder);
    }

    /**
     * Goes through ThirdRegisterRequest, but its success continues into the same member-centre and
     * login chain as a normal registration.
     */
    public void requestThirdRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder holder) {
        thirdRegisterRequest.requestNewRegister(holder);
    }

    public void setOnIRegisterAccountListener(IRegisterAccountListener listener) {
        mListener = listener;
    }

    public interface IRegisterAccountListener {
        public void successRegister(UserCenterData userCenterData);
        public void failRegister(String msg, int code);
    }
}
