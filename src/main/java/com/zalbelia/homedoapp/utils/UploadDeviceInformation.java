/*
 * Asks for READ_PHONE_STATE behind an explanatory dialog and, once it is granted, uploads app open
 * and close times, device data with IMEI and OAID, and ad requests. isSHowPermissDialog is the
 * entry point. If the permission is already held it calls the listener at once without uploading.
 * Otherwise the dialog's negative button calls back, and its positive button runs
 * requestPermission, whose success and failure handlers both end in listener.clickCallback. One
 * shared instance keeps the first context it was given.
 */
package com.zalbelia.homedoapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.obtaren.ObtarenAgent;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.request.BaiduAdRequest;
import com.zalbelia.homedoapp.net.request.PhoneInfoRequest;
import com.zalbelia.homedoapp.net.request.TencentAdRequest;
import com.zalbelia.homedoapp.net.request.user.login.AppInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityWelcomeAlertDialog;

/**
 * 上传设备信息工具类
 */
public class UploadDeviceInformation {
    private Context context;
    /**
     * Created once from the first context passed to getInstance; contexts passed on later calls
     * are ignored.
     */
    private static UploadDeviceInformation instance;
    private TencentAdRequest tencentAdRequest;
    private BaiduAdRequest mBaiduAdRequest;
    /**
     * Set by setListener or isSHowPermissDialog. The permission and dialog handlers call it
     * without a null check, so it must be set before they run.
     */
    public PermissionUPloadPhoneListener listener;
    public UploadDeviceInformation(Context context){
        this.context = context;
        this.tencentAdRequest = new TencentAdRequest(context);
        this.mBaiduAdRequest = new BaiduAdRequest(context);
    }
    public static UploadDeviceInformation getInstance(Context mContext){
        if(instance == null) {
            synchronized (UploadDeviceInformation.class) {
                if(instance == null){
                    instance = new UploadDeviceInformation(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(context, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                upLoadAppInfo();
                upLoadPhoneInfo();
                upLoadPhoneInfo();
                listener.clickCallback();
            }

            @Override
            public void failed() {
                // On denial no upload happens. Only the current time is saved as the device-info
                // time in AppConfig.
                AppConfig.getInstance(context).setDeviceInfoTime(System.currentTimeMillis());
                listener.clickCallback();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 上传app信息
     */
    private void upLoadAppInfo() {
        AppInfoRequest request = new AppInfoRequest(context);
        int mAccountId = UserInfoConfig.getInstance(context).getAccountId();
        // The stored open time is read before the upload and then replaced with the current time
        // at the end of this method. A launch at 1000 ms followed by one at 5000 ms therefore
        // reports 1000 as the open time on the second upload.
        long openTimeLong = AppConfig.getInstance(context).getOpenTimeLong();
        // Argument order is account id, close time, open time, brand, model, system version; both
        // times are sent as decimal strings.
        request.requestAppInfo(mAccountId, String.valueOf(AppConfig.getInstance(context).getCloseTimeLong()), String.valueOf(openTimeLong),AndroidSystemUtils.getDeviceBrand(), AndroidSystemUtils.getSystemModel(), AndroidSystemUtils.getSystemVersion());
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                LogUtil.e("APP信息" +
                        "记录上传失败："+errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.e("APP信息记录上传成功："+data);
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig.getInstance(context).setOpenTimeLong(currentTimeMillis);
    }

    /**
     * 上传设备信息
     */
    private void upLoadPhoneInfo() {
        PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest(context);
        // Both callbacks are empty, so the result of the phone-info upload is ignored.
        phoneInfoRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
            }

            @Override
            public void onSuccess(Object data) {
            }
        });

        int errCode;
        try {
            // InitSdk returns a code directly and passes the OAID through OnSupport. Both the
            // callback and the switch below can send requestPhoneInfo and uploadAdInfo.
            errCode = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                    // With no supplier, or one reporting no support, the device data is uploaded
                    // with the IMEI and a null OAID.
                    if (null == _supplier || !_supplier.isSupported()){
                        LogUtil.e("MdidSdkHelper OAID:"+null);
                        phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil.getInstance().getIMEI(context), null);
                        uploadAdInfo();
                        return;
                    }
                    LogUtil.e("MdidSdkHelper OAID:"+_supplier.getOAID());
                    phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil.getInstance().getIMEI(context), _supplier.getOAID());
                    // The OAID is saved in HttpConfig and registered as the "oaid" super property
                    // before uploadAdInfo runs.
                    HttpConfig.newInstance(context).setOaid(_supplier.getOAID());
                    ObtarenAgent.registerSuperProperty(context, "oaid", HttpConfig.newInstance(context).getOaid());
                    uploadAdInfo();
                }
            });
        } catch (Exception exception) {
            // If InitSdk throws, the upload goes out without an OAID. errCode is then set to 0 so
            // that the switch takes its default branch and does not send a second upload.
            phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil.getInstance().getIMEI(context), null);
            uploadAdInfo();
            errCode = 0;
        }

        // SDK 初始化错误码：出错时不带 OAID 直接上传
        switch (errCode){
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
                phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil.getInstance().getIMEI(context), null);
                uploadAdInfo();
                break;
            default:
                break;
        }

        // This chain only logs; code 0 after an exception also reaches the final else message.
        if(errCode == 1008612){
            LogUtil.e("获取OAID：不支持的设备");
        }else if(errCode == 1008613){
            LogUtil.e("获取OAID：加载配置文件出错");
        }else if(errCode == 1008611){
            LogUtil.e("获取OAID：不支持的设备厂商");
        }else if(errCode == 1008614){
            LogUtil.e("获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        }else if(errCode == 1008615){
            LogUtil.e("获取OAID：反射调用出错");
        }else{
            LogUtil.e("获取OAID：获取成功");
        }

    }


    public interface PermissionUPloadPhoneListener{
        void clickCallback();
    }

    public void setListener(PermissionUPloadPhoneListener listener) {
        this.listener = listener;
    }



    /**
     * 请求腾讯广告和百度广告
     */
    private void uploadAdInfo() {
        // Each ad request is sent only while its HttpConfig flag reads false.
        if(!HttpConfig.newInstance(context).getTencentAd()) {
            tencentAdRequest.requestPhoneInfo(1);
        }
        if (!HttpConfig.newInstance(context).getBaiduAd()) {
            mBaiduAdRequest.requestPhoneInfo(1);
        }
    }

    /**
     * Also stores the listener, so the callbacks inside requestPermission use the same one.
     */
    public void isSHowPermissDialog(PermissionUPloadPhoneListener listener){
        this.listener = listener;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ProvityWelcomeAlertDialog dialog = new ProvityWelcomeAlertDialog(context, "示例App需要获取您的设备，以保障您的账号和交易安全");
            dialog.setListener(new ProvityWelcomeAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();
                    listener.clickCallback();
                }

                @Override
                public void onPositiveClick() {
                    // The permission request starts before the dialog is dismissed. clickCallback
                    // comes later, from the PermissionUtils result handlers.
                    requestPermission();
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();
        }else{
            listener.clickCallback();
        }
    }


}
