/*
 * Backs the company-info screens. The constructor builds eight requests, which cover account info,
 * a record keyed by mobile number, saving company data, company types, company names and two name
 * checks. It gives each one a callback that forwards results to one ICompanyListener. Public
 * methods start the requests, and outcomes arrive later through that listener. Failures of the
 * account-info, record and save requests pass the server's own failure type on to failRegister.
 * The two list lookups always pass 0, and the name checks map failure to their own callbacks.
 * Results that arrive while no listener is set are dropped.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.net.request.user.login.AccountInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckRealCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyTypeRequest;
import com.zalbelia.homedoapp.net.request.user.login.HebiRequest;
import com.zalbelia.homedoapp.net.request.user.login.UpdateCompanyInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 企业信息
 */

public class CompanyDataGetter {
    private Context mContext;
    private AccountInfoRequest registerSuccessInfoRequest;
    private UpdateCompanyInfoRequest updateCompanyInfoRequest;
    private HebiRequest hebiRequest;
    private CheckCompanyNameRequest checkCompanyNameRequest;
    private CheckRealCompanyNameRequest checkRealCompanyNameRequest;
    /**
     * Shared by all eight callbacks, each of which checks it for null before use.
     */
    private ICompanyListener mListener;
    private CompanyTypeRequest companyTypeRequest;
    private CompanyNameRequest companyNameRequest;

    public interface ICompanyListener {

        //获取当前账号信息完毕
        void successRegisterInfo(AccountInfoResult infoResult);

        //提交数据成功
        void successSubmit();

        //获取合币记录完毕
        void successHebiInfo(CommonStringResult commonStringResult);

        /**
         * 企业名称唯一
         */
        void unregistered();

        /**
         * 企业名称不唯一
         */
        void registered(CheckCompanyName bean);

        /**
         * 资质信息正确
         */
        void rightCompanyName();

        /**
         * 资质信息错误
         */
        void errorCompanyName(int errorType);

        /**
         * 公司类型集合
         */
        void companyTypeList(CompanyTypeResult companyTypeResult);

        /**
         * 公司名称集合
         */
        void companyNameList(HotKeyWordBean result);

        //请求失败
        void failRegister(String msg, int type);
    }

    //初始化
    public CompanyDataGetter(Context context) {
        mContext = context;
        // All requests are wired before any public method can start one, so the order of these
        // calls does not affect results.
        initRegisterRequest();
        initHeibiRequest();
        initSaveCompanyInfoRequest();
        initCompanyTypeRequest();
        initCompanyNameRequest();
        initCheckCompanyNameRequest();
        initCheckRealCompanyNameRequest();
    }

    private void initCheckCompanyNameRequest() {
        checkCompanyNameRequest = new CheckCompanyNameRequest(mContext);
        checkCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<CheckCompanyName>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // A failed name check is read as "name is unique": msg and type are dropped.
                    // Success means the name is taken, and the server data is passed on.
                    mListener.unregistered();
                }
            }

            @Override
            public void onSuccess(CheckCompanyName checkCompanyName) {
                if (mListener != null) {
                    mListener.registered(checkCompanyName);
                }
            }
        });
    }

    private void initCheckRealCompanyNameRequest() {
        checkRealCompanyNameRequest = new CheckRealCompanyNameRequest(mContext);
        checkRealCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyInfoResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // Only the failure type reaches the listener, as errorType; msg is dropped.
                    mListener.errorCompanyName(type);
                }
            }

            @Override
            public void onSuccess(CompanyInfoResult bean) {
                if (mListener != null) {
                    mListener.rightCompanyName();
                }
            }
        });
    }

    private void initCompanyNameRequest() {
        companyNameRequest = new CompanyNameRequest(mContext);
        companyNameRequest.setListener(new BaseHttpRequest.IRequestListener<HotKeyWordBean>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // The list lookups always pass type 0, whatever the request reported.
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(HotKeyWordBean hotKeyWordBean) {
                if (mListener != null) {
                    mListener.companyNameList(hotKeyWordBean);
                }
            }
        });
    }

    private void initCompanyTypeRequest() {
        companyTypeRequest = new CompanyTypeRequest(mContext);
        companyTypeRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyTypeResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    mListener.failRegister(msg, 0);
                }
            }

            @Override
            public void onSuccess(CompanyTypeResult companyTypeResult) {
                if (mListener != null) {
                    mListener.companyTypeList(companyTypeResult);
                }
            }
        });
    }

    private void initHeibiRequest() {
        hebiRequest = new HebiRequest(mContext);
        hebiRequest.setListener(new BaseHttpRequest.IRequestListener<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // Unlike the list lookups, this passes the request's own failure type through.
                    mListener.failRegister(msg, type);
                }
            }

            @Override
            public void onSuccess(CommonStringResult o) {
                if (mListener != null) {
                    mListener.successHebiInfo(o);
                }
            }
        });
    }

    private void initRegisterRequest() {
        registerSuccessInfoRequest = new AccountInfoRequest(mContext);
        registerSuccessInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {

            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    mListener.failRegister(msg, type);
                }
            }

            @Override
            public void onSuccess(AccountInfoResult accountInfoResult) {
                if (mListener != null) {
                    // The result is handed on unchanged, including a null if the request delivers
                    // one.
                    mListener.successRegisterInfo(accountInfoResult);
                }
            }
        });
    }

    private void initSaveCompanyInfoRequest() {
        updateCompanyInfoRequest = new UpdateCompanyInfoRequest(mContext);
        updateCompanyInfoRequest.setListener(new BaseHttpRequest.IRequestListener<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // The request's own failure type is passed through.
                    mListener.failRegister(msg, type);
                }
            }

            @Override
            public void onSuccess(CommonStringResult data) {
                if (mListener != null) {
                    // The response data is discarded. The listener only learns that saving
                    // succeeded, through a call with no argument.
                    mListener.successSubmit();
                }
            }
        });
    }

    public void setOnICompanyListener(ICompanyListener mListener) {
        // Replaces any earlier listener. Set it before starting requests, or their results are
        // lost.
        this.mListener = mListener;
    }

    //=========================传递数据

    /**
     * 账号的基本信息
     *
     * @param mobile
     */
    public void getRegisterInfo(String mobile) {
        // The answer comes back through successRegisterInfo, or through failRegister with the
        // request's failure type.
        registerSuccessInfoRequest.getAccountInfo(mobile);
    }    /**
     * 合币记录
     *
     * @param mobile
     */
    public void getHebiInfo(String mobile) {
        // The answer comes back through successHebiInfo, or through failRegister with the
        // request's failure type.
        hebiRequest.getHebiInfo(mobile);
    }

    /**
     * 提交数据
     *
     * @param mobile
     * @param hobbyIds
     * @param label
     * @param isCommit
     */
    public void updateCompanyInfo(String mobile, String hobbyIds, String label, boolean isCommit) {
        // All four values go to the request unchanged. Success is reported through successSubmit,
        // with no data.
        updateCompanyInfoRequest.updateCompanyInfo(mobile,hobbyIds,label,isCommit);
    }

    /**
     * 企业类型
     */
    public void getCompanyType() {
        // The answer comes back through companyTypeList, or through failRegister with type 0.
        companyTypeRequest.getCompanyType();
    }

    /**
     * 企业名称
     *
     * @param mobile
     */
    public void getCompanyName(String mobile) {
        // The answer comes back through companyNameList, or through failRegister with type 0.
        companyNameRequest.getCompanyName(mobile);
    }

        //企业名称是否注册过
    public void checkCompanyName(String companyName) {
        // The outcome is registered or unregistered, as mapped in initCheckCompanyNameRequest.
        checkCompanyNameRequest.checkCompanyName(companyName);
    }

    public void checkRealCompanyName(String taskNo,String companyName,String realName){
        // The three strings go to the request in this order. The outcome is rightCompanyName, or
        // errorCompanyName with the failure type.
        checkRealCompanyNameRequest.checkRealCompanyName(taskNo,companyName,realName);
    }
}
