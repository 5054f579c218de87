/*
 * Supplies the company step of registration. It wraps requests that list company types, other
 * types and company-name suggestions, and that check whether a company name is already registered
 * or genuine. Each request's listener forwards its result to a matching method of one
 * IRegisterAccountListener. The two registration requests follow a longer chain: on success they
 * fetch the member centre. Valid data is saved to AppConfig and reported as successRegister.
 * Missing data triggers a login with the stored credentials, which then fetches member info to
 * record the mobile number. Every list and registration failure is reported as failRegister with
 * code 0.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.bean.user.login.CompanyInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckRealCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyTypeRequest;
import com.zalbelia.homedoapp.net.request.user.login.LoginRequest;
import com.zalbelia.homedoapp.net.request.user.login.NewRegisterRequest;
import com.zalbelia.homedoapp.net.request.user.login.OtherTypeRequest;
import com.zalbelia.homedoapp.net.request.user.login.ThirdRegisterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 获取公司信息
 */
public class CompanyViewDataGetter {
    private Context mContext;
    /**
     * Every callback checks this field for null, so results that arrive while no listener is set
     * are discarded.
     */
    private IRegisterAccountListener mListener;
    private NewRegisterRequest mNewRegisterRequest;
    private CompanyTypeRequest companyTypeRequest;
    private OtherTypeRequest otherTypeRequest;
    private CompanyNameRequest companyNameRequest;
    private CheckCompanyNameRequest checkCompanyNameRequest;
    private CheckRealCompanyNameRequest checkRealCompanyNameRequest;
    private  LoginRequest mLoginRequest;
    private UserCenterRequest userCenterRequest;
    private ThirdRegisterRequest thirdRegisterRequest;


    /**
     * The init order does not matter for correctness. Listeners that use userCenterRequest or
     * mLoginRequest run only after a public method starts a request, which can only happen once
     * every init call has assigned its field.
     */
    public CompanyViewDataGetter(Context context) {
        this.mContext = context;
        initNewRegisterRequest();
        initThirdRegisterRequest();
        initCompanyTypeRequest();
        initOtherTypeRequest();
        initCompanyNameRequest();
        initCheckCompanyNameRequest();
        initCheckRealCompanyNameRequest();
        initUserData();
    }

    private void initCheckCompanyNameRequest(){
        checkCompanyNameRequest = new CheckCompanyNameRequest(mContext);
        checkCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<CheckCompanyName>() {
            @Override
            public void onFailed(String msg, int code) {
                // Any failure, including a network error, is reported as unregistered, and neither
                // msg nor code is passed on.
                if (mListener != null) {
                    mListener.unregistered();
                }
            }

            @Override
            public void onSuccess(CheckCompanyName checkCompanyName) {
                if (mListener != null) {
                    // The CheckCompanyName result is passed through unchanged, so the listener
                    // decides what the response content means.
                    mListener.registered(checkCompanyName);
                }
            }
        });
    }

    private void initCheckRealCompanyNameRequest(){
        checkRealCompanyNameRequest = new CheckRealCompanyNameRequest(mContext);
        checkRealCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    // Unlike most failure paths here, the server's code is passed through, so the
                    // listener can tell rejection reasons apart.
                    mListener.errorCompanyName(code);
                }
            }

            @Override
            public void onSuccess(CompanyInfoResult companyInfoResult) {
                if (mListener != null) {
                    // Only the fact of success is reported; the CompanyInfoResult body is not
                    // forwarded.
                    mListener.rightCompanyName();
                }
            }
        });
    }

    private void initCompanyNameRequest(){
        companyNameRequest = new CompanyNameRequest(mContext);
        companyNameRequest.setListener(new BaseHttpRequest.IRequestListener<HotKeyWordBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    // Suggestion, type and registration failures all go to the same
                    // failRegister(msg, 0), so the listener cannot tell which request failed
                    // except by msg.
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(HotKeyWordBean companyTypeResult) {
                if (mListener != null) {
                    // The suggestion list arrives as a HotKeyWordBean and is forwarded without
                    // change.
                    mListener.companyNameList(companyTypeResult);
                }
            }
        });
    }

    private void initCompanyTypeRequest(){
        companyTypeRequest = new CompanyTypeRequest(mContext);
        companyTypeRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyTypeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(CompanyTypeResult companyTypeResult) {
                if (mListener != null) {
                    // Company types and other types share the CompanyTypeResult shape but go to
                    // separate listener methods.
                    mListener.companyTypeList(companyTypeResult);
                }
            }
        });
    }

    private void initNewRegisterRequest() {
        mNewRegisterRequest = new NewRegisterRequest(mContext);
        mNewRegisterRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // Registration success does not report to the listener directly; the member-centre
                // response decides the outcome.
                userCenterRequest.requestMemberCenter();
            }

        });
    }


    private void initOtherTypeRequest(){
        otherTypeRequest = new OtherTypeRequest(mContext);
        otherTypeRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyTypeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(CompanyTypeResult companyTypeResult) {
                if (mListener != null) {
                    mListener.otherTypeList(companyTypeResult);
                }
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
                // A third-party registration continues into the same member-centre chain as a
                // normal registration.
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
                // Data is accepted only when the response and its base bean are non-null and the
                // user name is non-empty; anything else falls through to the login retry.
                if(userCenterData!=null&&userCenterData.getBaseRespBean()!=null
                        &&!TextUtils.isEmpty(userCenterData.getBaseRespBean().getUserName())) {
                    try {
                        Gson gson = new Gson();
                        String memberCenterData = gson.toJson(userCenterData);
                        // Errors while serializing or saving are swallowed, so the success
                        // callback below still fires even if nothing was stored.
                        AppConfig.getInstance(mContext).setMemberCenterDataSave(memberCenterData);
                    } catch (Exception exception) {
                    }
                    if (mListener != null) {
                        mListener.successRegister(userCenterData);
                    }
                }else{
                    // Both values are read from AppConfig at the time of the callback, so they are
                    // whatever the app stored there earlier.
                    AppConfig appConfig = AppConfig.getInstance(mContext);
                    String userName = appConfig.getLoginFlagUser();
                    String password = appConfig.getLoginFlagPwd();
                    // Stored login-flag credentials are used; if that login fails the listener
                    // receives failRegister.
                    mLoginRequest.requestLogin(userName, password);
                }

            }

        });

        // Declared final so the login listener can capture it. A failure is ignored; a success
        // writes only the mobile number to UserInfoConfig.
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
                // The condition has an empty body; a failed login is reported through failRegister.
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
                    // An empty UserCenterData is reported. Member info was only just requested, so
                    // the mobile number may not be stored yet when the listener runs.
                    mListener.successRegister(new UserCenterData());
                }
            }

        });
    }

    /**
     * Calls these request methods only through this object, so that the results reach the listener
     * set with setOnIRegisterAccountListener.
     */
    public void checkCompanyName(String companyName){
        checkCompanyNameRequest.checkCompanyName(companyName);
    }

    /**
     * The outcome arrives later as rightCompanyName or errorCompanyName(code) on the listener.
     */
    public void checkRealCompanyName(String businessType, String companyName, String phone){
        checkRealCompanyNameRequest.checkRealCompanyName(businessType, companyName, phone);
    }

    /**
     * Results arrive later through companyNameList, or through failRegister on error.
     */
    public void getCompanyName(String companyName){
        companyNameRequest.getCompanyName(companyName);
    }

    public void getCompanyType(){
        companyTypeRequest.getCompanyType();
    }

    public void getOtherType(){
        otherTypeRequest.getOtherType();
    }

    public void requestNewRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder holder) {
        mNewRegisterRequest.requestNewRegister(holder);
    }

    /**
     * Uses ThirdRegisterRequest's requestNewRegister; success and failure are reported the same
     * way as for requestNewRegister.
     */
    public void requestThirdRegister(InputAccoutInfoFragmentNew.RegisterParamsHolder holder) {
        thirdRegisterRequest.requestNewRegister(holder);
    }

    public void setOnIRegisterAccountListener(IRegisterAccountListener listener) {
        mListener = listener;
    }

    /**
     * One interface serves every request here, so an implementer must handle list, name-check and
     * registration callbacks together.
     */
    public interface IRegisterAccountListener {
        public void failRegister(String msg, int code);
        public void companyTypeList(CompanyTypeResult companyTypeResult);
        public void companyNameList(HotKeyWordBean companyTypeResult);
        public void otherTypeList(CompanyTypeResult otherTypeResult);
        public void unregistered();
        public void registered(CheckCompanyName checkCompanyName);
        public void rightCompanyName();
        public void errorCompanyName(int code);
        public void successRegister(UserCenterData userCenterData);
    }
}
