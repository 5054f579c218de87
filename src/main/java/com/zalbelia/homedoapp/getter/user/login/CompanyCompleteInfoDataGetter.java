/*
 * Drives the company qualification form. The constructor builds seven network requests and gives
 * each one a callback that forwards its result to a single IRegisterAccountListener. The public
 * methods each start one request, and answers arrive later through the listener. Failure callbacks
 * differ by request: lookup failures become failRegister with type 0, a failed submit becomes
 * failRegister with type 2, and upload, salesman and check failures have their own callbacks. The
 * listener must be set before a request is started, because any callback that finds it null drops
 * its result.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UpdateCompanyInfoHolder;
import com.zalbelia.homedoapp.bean.member.CheckCompanyName;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.member.GetSalesmanInfoRequestNew;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CheckRealCompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyNameRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyRegisterInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.CompanyTypeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.UrlUtil;

/**
 * 企业资质审核页面的填写信息
 * <p/>
 */

public class CompanyCompleteInfoDataGetter {
    private Context mContext;
    private CheckCompanyNameRequest checkCompanyNameRequest;
    private CheckRealCompanyNameRequest checkRealCompanyNameRequest;
    private FileSaveReturnRequest mFileSaveRequest;
    private CompanyTypeRequest companyTypeRequest;
    private CompanyNameRequest companyNameRequest;
    private CompanyRegisterInfoRequest commitRequest;//提交信息的接口
    private GetSalesmanInfoRequestNew salesmanInfoRequest;
    /**
     * The only receiver. It is held by reference and replaced by each call to
     * setOnIRegisterAccountListener.
     */
    private IRegisterAccountListener mListener;

    public interface IRegisterAccountListener {

        void failRegister(String msg, int type);

        void updatePicSuccess(String url);

        void updatePicFail(String msg);

        //公司类型集合
        void companyTypeList(CompanyTypeResult companyTypeResult);

        //公司名称集合
        void companyNameList(HotKeyWordBean hotKeyWordBean);

        //公司名称已被注册
        void companyNameRegistered(CheckCompanyName bean);

        //公司名称未被注册
        void companyNameUnregistered();


        //公司名称的属性状态
        void rightCompanyName();

        //错误状态
        void errorCompanyName(int type);

        //提交企业资质信息成功
        void commitConpanyInfoSuccess(CommonStringResult bean);

        //返回业务员信息
        void onSuccessSalesmanInfo(SalesmanInfoResult bean);

        void onFailRequest(String msg);
    }

    //初始化
    public CompanyCompleteInfoDataGetter(Context context) {
        mContext = context;
        // Every request gets its callback here, before any public method can start it, so each
        // public method can be called as soon as construction finishes.
        initCompanyTypeRequest();
        initCompanyNameRequest();
        initCheckCompanyNameRequest();
        initCheckRealCompanyNameRequest();
        initFileSave();
        initCommitCompanyRequest();
        initSalesmanInfoRequest();
    }

    private void initCheckCompanyNameRequest() {
        checkCompanyNameRequest = new CheckCompanyNameRequest(mContext);
        checkCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<CheckCompanyName>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // A failed name check is read as "name is free": msg and type are dropped.
                    // Success means an existing registration was found, and its data is passed on.
                    mListener.companyNameUnregistered();
                }
            }

            @Override
            public void onSuccess(CheckCompanyName checkCompanyName) {
                if (mListener != null) {
                    mListener.companyNameRegistered(checkCompanyName);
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
                    // Only the failure type is forwarded and msg is dropped, so the listener must
                    // tell causes apart by that number.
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

    private void initCommitCompanyRequest() {
        commitRequest = new CompanyRegisterInfoRequest(mContext);
        commitRequest.setListener(new BaseHttpRequest.IRequestListener<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // Tagged with type 2, while the type and name lookups use 0, so one
                    // failRegister handler can tell a failed submit from a failed lookup.
                    mListener.failRegister(msg, 2);
                }
            }

            @Override
            public void onSuccess(CommonStringResult commonStringResult) {
                if (mListener != null) {
                    mListener.commitConpanyInfoSuccess(commonStringResult);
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
                    // Type 0, the same tag as the company-type lookup, so these two failures look
                    // alike to the listener.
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

    private void initFileSave() {
        mFileSaveRequest = new FileSaveReturnRequest(mContext);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // Upload results skip failRegister and use their own pair of callbacks.
                    mListener.updatePicFail(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (mListener != null) {
                    // The string returned by the upload request is passed on as the url argument.
                    mListener.updatePicSuccess(result);
                }
            }
        });
    }

    private void initSalesmanInfoRequest() {
        salesmanInfoRequest = new GetSalesmanInfoRequestNew(mContext);
        salesmanInfoRequest.setListener(new BaseHttpRequest.IRequestListener<SalesmanInfoResult>() {
            @Override
            public void onFailed(String msg, int type) {
                if (mListener != null) {
                    // Salesman lookup failures go to onFailRequest, which carries no type.
                    mListener.onFailRequest(msg);
                }
            }

            @Override
            public void onSuccess(SalesmanInfoResult salesmanInfoResult) {
                if (mListener != null) {
                    mListener.onSuccessSalesmanInfo(salesmanInfoResult);
                }
            }
        });
    }

    public void setOnIRegisterAccountListener(IRegisterAccountListener mListener) {
        this.mListener = mListener;
    }

    //=========================传递数据

    /**
     * 企业类型
     */
    public void getCompanyType() {
        // Asynchronous. The answer comes back through companyTypeList, or through failRegister
        // with type 0.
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
        // The outcome is companyNameRegistered or companyNameUnregistered, as mapped in
        // initCheckCompanyNameRequest.
        checkCompanyNameRequest.checkCompanyName(companyName);
    }

    /**
     * 上传图片
     */
    public void uploadPic(String filePath) {
        // filePath is converted by UrlUtil into the file path that the upload request receives.
        String realPath = UrlUtil.getPathFromUriPath(filePath);
        // The directory type is sent as the enum constant's name string, "files".
        mFileSaveRequest.requestFileSave(realPath, FileSaveReturnCmd.FileDicType.files.name());
    }

    //检查企业资质信息是否匹配
    public void checkRealCompanyName(String companyName,String userName,String userPhone){
        // Forwarded in this order. The outcome is rightCompanyName, or errorCompanyName with the
        // failure type.
        checkRealCompanyNameRequest.checkRealCompanyName(companyName, userName, userPhone);
    }
    //提交企业信息
    public void commitRegisterInfo(UpdateCompanyInfoHolder companyInfoHolder){
        // The outcome is commitConpanyInfoSuccess, or failRegister with type 2.
        commitRequest.updateInfo(companyInfoHolder);
    }
    //获取业务员信息
    public void getSalesmanInfo() {
            // The outcome is onSuccessSalesmanInfo or onFailRequest.
            salesmanInfoRequest.requestGetSalesmanInfo();
    }

}
