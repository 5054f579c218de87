/*
 * Runs the launch screen. On first use it shows a privacy pop-up and waits for agreement. It then
 * checks notification and phone-state permissions, requests host data sized to the screen,
 * downloads guide images and reports device and ad information. Two flags decide when to leave:
 * timeOut is set by a 2-second timer, and finishDownload is set once guide images are done or not
 * needed; whichever becomes true second calls checkState. checkState posts a message to UiHandler,
 * which opens the guide, main, tag or poster screen and finishes this one. Setup must run in
 * order: initWelcome, checkPermission, isSHowPermissDialog, initPermissionRequest.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtaren.ObtarenAgent;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.launcher.WelcomeGetter;
import com.zalbelia.homedoapp.net.request.BaiduAdRequest;
import com.zalbelia.homedoapp.net.request.DownHaibaoRequest;
import com.zalbelia.homedoapp.net.request.PhoneInfoRequest;
import com.zalbelia.homedoapp.net.request.PrivacyPolicyRequest;
import com.zalbelia.homedoapp.net.request.TencentAdRequest;
import com.zalbelia.homedoapp.net.request.user.login.AppInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ActivityHook;
import com.zalbelia.homedoapp.utils.ActivityStackManager;
import com.zalbelia.homedoapp.utils.ActivityUtils;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.zalbelia.homedoapp.utils.AppInit;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.GetDiviceInfoUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityWelcomeAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.PrivatyPopWindow;
import com.meituan.android.walle.WalleChannelReader;
import com.microquation.linkedme.android.LinkedME;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash activity whose async callbacks (network listeners, the Timer thread, dialogs and activity
 * results) all route back through checkState, sendMsg and UiHandler on the main thread.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Zero delay, so sendMsg only queues the event behind whatever is already pending on the main
     * looper.
     */
    private static final int DELAY_TIME = 0;
    private static final int EVENT_LOGIN = 1;

    private static final int EVENT_MAIN = 2;
    private static final int EVENT_GUIDE = 3;
    /**
     * Public and distinct from the EVENT_ values, so a download request that receives mHandler can
     * report a finished image as this message.
     */
    public static final int ACTION_DOWN = 4;
    /**
     * Sent as the action type of the startup privacy-policy record in initPermissionRequest.
     */
    public static final String KEY_PRIVACY_START_UP = "privacyStartUp";
    /**
     * Result code routed to handlePrivacyAgree in onActivityResult.
     */
    public static final int REQUEST_PRIVACY_CODE = 1;
    private UiHandler mHandler;
    private int width;
    private int height;
    /**
     * Set by the Timer thread 2000 ms after startTime; paired with finishDownload so the screen
     * stays at least that long.
     */
    private boolean timeOut;
    /**
     * True once there is nothing left to download: no host data, no guide page or pictures, or the
     * last guide image has been saved.
     */
    private boolean finishDownload;
    private WelcomeGetter mWelcomeGetter;
    private ArrayList<String> guideList;
    /**
     * Number of guide images expected; checkDownStatus compares it with downloadIndex + 1 and with
     * the files actually on disk.
     */
    private int guideSize;
    private DownHaibaoRequest downPic;
    private TencentAdRequest tencentAdRequest;
    private BaiduAdRequest mBaiduAdRequest;
    private boolean reportGDT = false;
    private boolean showGuidePic;
    /**
     * Index of the guide image currently downloading; starts at 0 because downloadGuide fetches
     * picList.get(0) first.
     */
    private int downloadIndex = 0;
    /**
     * Cached agreement flag read once in initData; handlePrivacyAgree uses it to allow the
     * direct-to-main shortcut.
     */
    private boolean isAgree;
    private String registrationID;
    private Param param;
    private String oaid;

    /**
     * 隐私协议弹窗
     */
    PrivatyPopWindow privatyPopWindow;

    /**
     * Builds the getter and its callbacks, then splits on the stored agreement: without it the
     * privacy text is fetched and shown, with it the welcome flow starts at once.
     */
    protected void initData() {
        isAgree = AppConfig.getInstance(this).isAgree();
        mWelcomeGetter = new WelcomeGetter(this);
        mWelcomeGetter.setListener(new WelcomeGetter.IRequestWelcomListener() {
            @Override
            public void getWelcomeDate(HostNameResult data) {
                // Inside getWelcomeDate the order matters: upLoadTencentPhoneInfo must create
                // tencentAdRequest before upLoadPhoneInfo, whose OAID callback or fallback calls
                // uploadAdInfo and uses that field.
                getOtherInfo(data);
                upLoadAppInfo();
                upLoadTencentPhoneInfo();
                upLoadPhoneInfo();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onPrivatySuccess(PolicyPageResult data) {
                // A failed policy fetch still shows the pop-up, with null data, so the user can
                // always agree or quit.
                initPrivacyPop(data);
            }

            @Override
            public void onPrivatyFail() {
                initPrivacyPop(null);
            }
        });
        // Only creates mBaiduAdRequest and its listener; nothing is sent until uploadAdInfo. It
        // runs before either branch so the field exists before any host-name callback can reach
        // uploadAdInfo.
        upLoadBaiduPhoneInfo();
        if(!isAgree) {
            mWelcomeGetter.requestPrivatyInfo();
        } else {
            initWelcome();
        }
    }

    /**
     * Reuses one pop-up across calls and replaces its data each time. Agreeing runs app init and
     * the welcome flow and saves the flag; the other choice clears the flag, finishes all
     * activities and ends the process.
     */
    private void initPrivacyPop(PolicyPageResult data) {
        if (privatyPopWindow == null) {
            privatyPopWindow = new PrivatyPopWindow(this);
        }

        privatyPopWindow.setPrivatyData(data);

        privatyPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        privatyPopWindow.setPrivatyWindowClick(new PrivatyPopWindow.PrivatyWindowListener() {
            @Override
            public void onAgree() {
                if (privatyPopWindow.isShowing()) {
                    privatyPopWindow.dismiss();
                }
                // AppInit runs before initWelcome so anything initWelcome uses from it is ready.
                // The agree flag is persisted only afterwards, and the cached isAgree field stays
                // false for this launch.
                AppInit.getInstance(WelcomeActivity.this).init();
                initWelcome();
                AppConfig.getInstance(WelcomeActivity.this).setAgree(true);
            }

            @Override
            public void onKillProcess() {
                AppConfig.getInstance(WelcomeActivity.this).setAgree(false);
                ActivityUtils.getInstance().finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }



    /**
     * Once the ad request succeeds, a persistent flag in HttpConfig stops uploadAdInfo from
     * sending it again on later launches.
     */
    private void upLoadBaiduPhoneInfo() {
        mBaiduAdRequest = new BaiduAdRequest(this);
        mBaiduAdRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                HttpConfig.newInstance(WelcomeActivity.this).setBaiduAd(true);
            }

            @Override
            public void onFailed(String error, int errno) {

            }
        });
    }


    /**
     * Sends the phone-info request exactly once per outcome. A supported OAID callback sends the
     * IMEI plus OAID and stores the OAID. An unsupported callback, a thrown exception, or one of
     * the four synchronous failure codes sends the IMEI with a null OAID. Each path then calls
     * uploadAdInfo.
     */
    private void upLoadPhoneInfo() {
        PhoneInfoRequest phoneInfoRequest = new PhoneInfoRequest(this);
        phoneInfoRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(String error, int errno) {

            }
        });
        int code;

        try {
            // InitSdk may answer through OnSupport, possibly on a worker thread, and its returned
            // code is checked below to catch failures that never reach the callback.
            code = MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    if (idSupplier != null && idSupplier.isSupported()) {
                        LogUtil.e("MdidSdkHelper OAID:" + idSupplier.getOAID());
                        phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil
                                .getInstance()
                                .getIMEI(WelcomeActivity.this), idSupplier.getOAID());
                        HttpConfig.newInstance(WelcomeActivity.this).setOaid(idSupplier.getOAID());
                        // The OAID is read back from HttpConfig, just after being stored, before
                        // being registered as a super property.
                        ObtarenAgent.registerSuperProperty(WelcomeActivity.this, "oaid", HttpConfig.newInstance(WelcomeActivity.this).getOaid());
                        uploadAdInfo();
                    } else {
                        LogUtil.e("MdidSdkHelper OAID:" + oaid);
                        phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil
                                .getInstance()
                                .getIMEI(WelcomeActivity.this), null);
                        uploadAdInfo();
                    }
                }
            });

        } catch (Exception e){
            phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil
                    .getInstance()
                    .getIMEI(WelcomeActivity.this), null);
            uploadAdInfo();
            // An exception sets code to 0, which matches no case below and falls to the last else
            // of the log chain.
            code = 0;
        }
        switch (code) {
            // These four codes are the ones the log chain below reports as failures. Code 1008614,
            // logged as asynchronous, is left to the callback to send the request.
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
                phoneInfoRequest.requestPhoneInfo(GetDiviceInfoUtil
                        .getInstance()
                        .getIMEI(WelcomeActivity.this), null);
                uploadAdInfo();
                break;
        }
        if (code == 1008612) {
            LogUtil.e("获取OAID：不支持的设备");
        } else if (code == 1008613) {
            LogUtil.e("获取OAID：加载配置文件出错");
        } else if (code == 1008611) {
            LogUtil.e("获取OAID：不支持的设备厂商");
        } else if (code == 1008614) {
            LogUtil.e("获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (code == 1008615) {
            LogUtil.e("获取OAID：反射调用出错");
        }else {
            LogUtil.e("获取OAID：获取成功");
        }
    }

    /**
     * 上传信息给腾讯广告统计
     */
    private void upLoadTencentPhoneInfo() {
        tencentAdRequest = new TencentAdRequest(this);
        tencentAdRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                HttpConfig.newInstance(WelcomeActivity.this).setTencentAd(true);
            }

            @Override
            public void onFailed(String error, int errno) {

            }
        });
    }

    /**
     * 广告信息统计
     */
    private void uploadAdInfo() {
        // Each ad report is sent only while its success flag in HttpConfig is still false, so
        // after one success it is skipped on every later launch.
        if (!HttpConfig.newInstance(WelcomeActivity.this).getTencentAd()) {
            tencentAdRequest.requestPhoneInfo(1);
        }
        if(!HttpConfig.newInstance(WelcomeActivity.this).getBaiduAd()) {
            mBaiduAdRequest.requestPhoneInfo(1);
        }
    }
    /**
     * 上传APP信息
     */
    private void upLoadAppInfo() {
        // Sends the stored close time and the previous open time with device brand, model and OS
        // version. It then overwrites the open time with now, so the next launch reports this
        // launch's start.
        AppInfoRequest appInfoRequest = new AppInfoRequest(WelcomeActivity.this);
        int accountId = UserInfoConfig.getInstance(WelcomeActivity.this).getAccountId();
        long openTimeLong = AppConfig.getInstance(WelcomeActivity.this).getOpenTimeLong();
        appInfoRequest.requestAppInfo(accountId,
                String.valueOf(AppConfig.getInstance(this).getCloseTimeLong()),
                String.valueOf(openTimeLong),
                AndroidSystemUtils.getDeviceBrand(),
                AndroidSystemUtils.getSystemModel(),
                AndroidSystemUtils.getSystemVersion());
        appInfoRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                LogUtil.e("APP信息记录上传成功：" + response);
            }

            @Override
            public void onFailed(String error, int errno) {
                LogUtil.e("APP信息记录上传失败：" + error);
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig.getInstance(this).setOpenTimeLong(currentTimeMillis);
    }

    /**
     * Null host data means no guide work. It marks downloads finished and, if the 2-second timer
     * has already fired, moves on at once; otherwise the timer's run method does.
     */
    private void getOtherInfo(HostNameResult data) {
        if (data == null || data.getData() == null ) {
            finishDownload = true;
            if (timeOut) {
                checkState();
            }
            return;
        }
        // Stores the grey flag, then hands off guide images, the poster download and the weather
        // image.
        AppConfig.getInstance(this).setIsCanGrey(data.getData().getCanGrey());
        initGuideImg(data);
        mWelcomeGetter.downLoadHaiBao(data);
        saveWeatherImg(data);
    }


    /**
     * 判断是否收权限
     */
    private void checkPermission(){
        // The notification prompt appears at most once per install: the check time is stored on
        // the first pass, and every later launch skips straight to isSHowPermissDialog.
        long lastPermissionCheckTime = HttpConfig.newInstance(this).getLastPermissionCheckTime();
        long currentTimeMillis = System.currentTimeMillis();
        if(lastPermissionCheckTime == 0) {
            HttpConfig.newInstance(this).setLastPermissionCheckTime(currentTimeMillis);
            if(!PermissionUtils.isPermissionOpen(this)){
                List<String> permissionList = new ArrayList<>();
                permissionList.add("允许通知权限");
                String message = getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionList));
                CommonAlertDialog alertDialog = new CommonAlertDialog(this, getString(R.string.title_dialog), message, getString(R.string.cancel), getString(R.string.permission_setting));
                alertDialog.setPositiveTextColor(getResources().getColor(R.color.NC4));
                alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        alertDialog.dismissDialog();
                        // Cancel continues the flow. Going to settings does not call
                        // isSHowPermissDialog here; onActivityResult handles request codes 1000
                        // and 1001.
                        isSHowPermissDialog();
                    }

                    @Override
                    public void onPositiveClick() {
                        PermissionUtils.openPermissionSetting(WelcomeActivity.this);
                        alertDialog.dismissDialog();
                    }
                });
                alertDialog.showDialog();
            } else {
                isSHowPermissDialog();
            }
        } else {
            isSHowPermissDialog();
        }
    }

    /**
     * Reads showGuidePic and the update date, then either marks downloads finished when there is
     * no guide page or picture list, or clears the guide folder and starts the chain of image
     * downloads.
     */
    private void initGuideImg(HostNameResult data) {
        HostNameResult.DataBean.GuidePageBean guidePage = data.getData().getGuidePage();
        if (guidePage != null) {
            showGuidePic = guidePage.isShowGuide();
            if (guidePage.getGuideMaintenanceTime() != null) {
                GuideConfig.getInstance(WelcomeActivity.this).setGuideUpdateDate(guidePage.getGuideMaintenanceTime());
            }
            if(guidePage.getPicList() == null || guidePage.getPicList().size() == 0){
                finishDownload = true;
                if (timeOut) {
                    checkState();
                }
                return;
            }
            try {
                // File.delete removes a directory only when it is empty, so this log appears only
                // in that case.
                if (FileUtils.getFileDir(WelcomeActivity.this, "guide").delete()) {
                    LogUtil.e("WelcomeActivity", "file  delete");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // guideSize is fixed here from the server list, and checkDownStatus later treats the
            // last index as guideSize - 1.
            guideList = (ArrayList<String>) guidePage.getPicList();
            guideSize = guideList.size();

            downloadGuide(guideList);
        } else {
            finishDownload = true;
            if (timeOut) {
                checkState();
            }
        }
    }

    /**
     * Runs on its own local request, separate from the guide chain, so it never affects
     * finishDownload or timeOut.
     */
    private void saveWeatherImg(HostNameResult data) {
        if (!TextUtils.isEmpty(data.getData().getImgUrl())) {
            DownHaibaoRequest downPic = new DownHaibaoRequest(this);
            downPic.setmSavePath(FileUtils.getWeatherPath(this));
            downPic.downHaibao(data.getData().getImgUrl());
        }
    }

    /**
     * Saves image 0 to the guide path for index 0. Passing mHandler lets the request post
     * ACTION_DOWN, and downloadNext reuses this same downPic with a new save path for each later
     * index.
     */
    private void downloadGuide(List<String> picList) {
        downPic = new DownHaibaoRequest(this, FileUtils.getGuidePath(this, 0), mHandler);
        downPic.downHaibao(picList.get(0));

    }


    /**
     * Holds the activity weakly so pending messages do not keep it alive. get() can return null
     * after collection, and such messages are then dropped.
     */
    private static class UiHandler extends Handler {
        private WeakReference<WelcomeActivity> mActivity;

        public UiHandler(WelcomeActivity activity) {
            super();
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is read once, so the null check and the calls below use the same
            // object.
            WelcomeActivity activity = mActivity.get();
            super.handleMessage(msg);
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case EVENT_LOGIN:
                    activity.entryLoginActivity();
                    break;
                case EVENT_MAIN:
                    activity.entryMainActivity();
                    break;
                case EVENT_GUIDE:
                    activity.entryGuideActiviy();
                    break;
                case ACTION_DOWN:
                    activity.checkDownStatus();
                    break;
            }
        }
    }


    /**
     * A customised flag of "1" opens UserTagActivity. "0" opens HaibaoActivity when a poster file
     * exists and MainActivity otherwise. Any other value, including null, opens MainActivity. This
     * activity finishes in every case.
     */
    private void entryMainActivity() {
        File file = new File(FileUtils.getHaibaoPath(this));
        Intent intent = new Intent();
        if ("1".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
            intent.setClass(this, UserTagActivity.class);
        } else if ("0".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
            if (file.exists()) {
                intent.setClass(this, HaibaoActivity.class);
            } else {
                intent.setClass(this, MainActivity.class);
            }
        } else {
            intent.setClass(this, MainActivity.class);
        }
        if(!isLinkme) { //isLinkme false表示不是通过linkme来进入的
            startActivity(intent);
        }
        finish();
    }

    /**
     * Like the other entry methods, this finishes the splash even when isLinkme suppresses the
     * start.
     */
    private void entryLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        if(!isLinkme) {
            startActivity(intent);
        }
        finish();
    }

    private void entryGuideActiviy() {
        Intent intent = new Intent(this, GuideActivity.class);
        if(!isLinkme) {
            startActivity(intent);
        }
        finish();
    }


    /**
     * All screen changes go through the main-thread handler, so calls from the Timer thread or SDK
     * callbacks are handled on the UI thread.
     */
    private void sendMsg(int what) {
        mHandler.sendEmptyMessageDelayed(what, DELAY_TIME);
    }

    /**
     * Set by linkmeReceiver; once true, the entry methods only finish the splash and leave
     * navigation to whatever sent the broadcast.
     */
    private boolean isLinkme;

    private LocalBroadcastManager lbm;

    BroadcastReceiver linkmeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isLinkme = true;
            LogUtil.e("LocalBroadcastManager isLinkme:" + isLinkme);
        }
    };

    /**
     * Registers linkmeReceiver on the in-process broadcast manager; lbm stays null until this runs
     * from initWelcome.
     */
    private void bind() {
        LogUtil.e("aaaa",  "----MainActivity绑定服务");
        lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalbelia.linkme");
        lbm.registerReceiver(linkmeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // lbm is null when initWelcome never ran, such as a brought-to-front launch or a user who
        // never agreed, so nothing is unregistered then.
        if (linkmeReceiver != null && lbm != null) {
            lbm.unregisterReceiver(linkmeReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("TAG", "welcome onresume");
        if (LinkedME.getInstance() != null) {
            LinkedME.getInstance().setImmediate(true);
        }
        // Records that phone-state access is granted on every resume, including a return from the
        // permission dialog or settings.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            reportGDT = true;
        }
    }

    /**
     * getWindowSize must run before checkPermission, because that path can reach
     * initPermissionRequest, which sends width and height with the host-name request.
     */
    private void initWelcome() {
        ImageView iv = (ImageView) findViewById(R.id.welcome_iv);
        StatusBarUtils.with(this).init();
        getWindowSize();
        checkPermission();
        mHandler = new UiHandler(this);
        bind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //禁止横屏
        ActivityHook.hookOrientation(this);
        // window背景图配置
        getWindow().setBackgroundDrawable(null);

        super.onCreate(savedInstanceState);
        // A relaunch that only brings an existing task forward closes this splash at once, without
        // layout or any requests, so the running screens stay as they are.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        // Pushed onto the stack only after the early-finish check, so a brought-to-front instance
        // is never recorded.
        ActivityStackManager.getActivityStackManager().pushActivity(this);

        initData();
    }


    /**
     * 请求隐私协议
     */
    public void requestPrivacyPolicy(String actionType, int type) {
        // Reports a privacy-policy record; initPermissionRequest sends the startup key with type
        // 0.
        PrivacyPolicyRequest privacyPolicyRequest = new PrivacyPolicyRequest(this);
        privacyPolicyRequest.requestPrivacyPolicy(actionType, type);
        privacyPolicyRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                LogUtil.e("APP安装信息记录上传成功");
            }

            @Override
            public void onFailed(String error, int errno) {
                LogUtil.e("APP安装信息记录上传失败");
            }
        });
    }

    /**
     * Resets timeOut, then sets it after 2000 ms on the Timer's own thread. Cancelling inside run
     * ends that thread after its single use. If downloads are already finished at that moment, the
     * timer side calls checkState; otherwise checkDownStatus or getOtherInfo will.
     */
    public void startTime() {
        timeOut = false;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeOut = true;
                timer.cancel();
                if (finishDownload) {
                    checkState();
                }
            }
        }, 2000);
    }

    /**
     * The single point where the welcome flow proper starts: the timer, the host-name request
     * whose callback drives the downloads, and the startup privacy record.
     */
    private void initPermissionRequest() {
        startTime();
        mWelcomeGetter.requestHostName(width, height);
        requestPrivacyPolicy(KEY_PRIVACY_START_UP, 0);
    }

    /**
     * The direct-to-main shortcut requires that the stored agreement, an unchanged app version and
     * no server guide are all true. Otherwise the guide opens if guide files exist on disk, else
     * main, and the current version is saved; the shortcut returns before that save.
     */
    private void handlePrivacyAgree() {
        String currentVersion = AppConfig.getInstance(this).getCurrentVersion();
        String lastVersion = AppConfig.getInstance(this).getLastVersion();
        if (isAgree
                && currentVersion.equals(lastVersion)
                && !showGuidePic) {
            sendMsg(EVENT_MAIN);
            return;
        }
        if (getImagePathFromSD() != null && getImagePathFromSD().size() > 0) {
            sendMsg(EVENT_GUIDE);
        } else {
            sendMsg(EVENT_MAIN);
        }

        AppConfig.getInstance(this).setLastVersion(currentVersion);

    }


    /**
     * Five named packaging channels skip the phone-state prompt. Elsewhere the flow goes on at
     * once if the permission is granted. If it is not, the explanation dialog appears only when
     * more than 43200000 ms (12 × 60 × 60 × 1000, i.e. 12 hours) have passed since it was last
     * declined.
     */
    private void isSHowPermissDialog() {
        String channel = WalleChannelReader.getChannel(this, "");
        if("huawei".equals(channel) || "oppo".equals(channel) || "vivo".equals(channel) ||
                "honor".equals(channel) || "xiaomi".equals(channel)) {
            initPermissionRequest();
            return;
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            if (!reportGDT){
                reportGDT = true;
            }
            initPermissionRequest();
        } else if(System.currentTimeMillis() - AppConfig.getInstance(this).getDeviceInfoTime() > 43200000L) {
            ProvityWelcomeAlertDialog welcomeDialog = new ProvityWelcomeAlertDialog(this, "示例商城需要获取您的设备，以保障您的账号和交易安全");
            welcomeDialog.setListener(new ProvityWelcomeAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    welcomeDialog.dismissDialog();
                    // Declining records the time, so the 12-hour window in isSHowPermissDialog
                    // hides the dialog until it expires.
                    AppConfig.getInstance(WelcomeActivity.this).setDeviceInfoTime(System.currentTimeMillis());
                    initPermissionRequest();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    welcomeDialog.dismissDialog();
                }
            });
            welcomeDialog.showDialog();
        } else {
            if (!reportGDT){
                reportGDT = true;
            }
            initPermissionRequest();
        }

    }

    /**
     * 请求权限
     * */
    private void requestPermission(){
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                initPermissionRequest();
                if (!reportGDT){
                    reportGDT = true;
                }
            }

            @Override
            public void failed() {
                AppConfig.getInstance(WelcomeActivity.this).setDeviceInfoTime(System.currentTimeMillis());
                initPermissionRequest();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1000 and 1001 re-enter the flow at different points: 1000 skips the phone-state
        // check, while 1001 runs it again.
        switch (requestCode) {
            case REQUEST_PRIVACY_CODE:
                handlePrivacyAgree();
                break;
            case 1000:
                initPermissionRequest();
                break;
            case 1001:
                isSHowPermissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the default display's pixel size in width and height for the host-name request.
     */
    private void getWindowSize() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        LogUtil.e("WelcomeActivity", "----width = " + width + "----" + "height = " + height);
    }

    /**
     * Advances to the next picture and downloads it to the path for that index. Past the end of
     * the list it does nothing, since checkDownStatus sets finishDownload first.
     */
    private void downloadNext() {
        downloadIndex++;
        if (downloadIndex >= guideList.size()) {
            return;
        }
        downPic.setmSavePath(FileUtils.getGuidePath(WelcomeActivity.this, downloadIndex));
        downPic.downHaibao(guideList.get(downloadIndex));
    }

    /**
     * Called through the handler's ACTION_DOWN case after each image. With guideSize 3, finishing
     * index 0 or 1 starts the next image, while finishing index 2 gives 2 + 1 == 3 and sets
     * finishDownload. A missing guide folder goes straight to main.
     */
    private void checkDownStatus() {
        File dir = FileUtils.getFileDir(this, "guide");
        if (dir == null) {
            sendMsg(EVENT_MAIN);
        } else {
            File[] files = dir.listFiles();
            if (downloadIndex + 1 == guideSize) {
                finishDownload = true;
                // If the timer has not fired yet, nothing happens here, and startTime's task calls
                // checkState later without this file-count check.
                if (timeOut) {//超时
                    // Leaves for the guide path only when every expected file is on disk. With 3
                    // expected but 2 found, it goes to main instead.
                    if (files.length == guideSize) {
                        checkState();
                    } else {
                        sendMsg(EVENT_MAIN);
                    }
                }
            } else {
                downloadNext();
            }
        }
    }

    /**
     * The single meeting point for the timer and download paths; both reach it only once timeOut
     * and finishDownload are both true.
     */
    private void checkState() {
        handlePrivacyAgree();
    }

    /**
     * Builds paths by index rather than from the listed names. Three files give the guide paths
     * for 0, 1 and 2, matching how downloadGuide and downloadNext name the images they save.
     */
    private List<String> getImagePathFromSD() {
        // 图片列表
        List<String> imagePathList = new ArrayList<>();
        // 引导图文件夹
        File dir = FileUtils.getFileDir(this, "guide");
        // An empty, missing or non-directory folder yields an empty list, which handlePrivacyAgree
        // treats as no guide.
        if (dir == null || !dir.isDirectory() || dir.listFiles().length <= 0) {
            return imagePathList;
        }
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            imagePathList.add(FileUtils.getGuidePath(this, i));
        }
        return imagePathList;
    }
}
