/*
 * Runs the launch screen. It starts a 5-second timer, plays the welcome animation, requests the
 * startup configuration, starts a location fix and uploads stored payment records. Two flags act
 * as a meeting point: timerExpired is set by the timer thread, and guideReady is set once the
 * startup response has no guide pictures or the last one has been handled. Whichever side finishes
 * second calls decideNextPage. That method picks the guide page or the poster/module page and
 * posts a message code to WelcomeHandler, which opens the target activity and finishes this one.
 */
package com.zalbelia.homedoapp.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mobstat.q;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.db.dao.PaymentRecordDao;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.launcher.presenter.LauncherDataLoader;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.main.model.UserInfoResult;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.request.StartupConfigRequest;
import com.zalbelia.homedoapp.request.download.GuideImageLoader;
import com.zalbelia.homedoapp.request.location.LocationUploader;
import com.zalbelia.homedoapp.request.payment.record.PaymentRecordUploader;
import com.zalbelia.homedoapp.request.user.UserInfoRequest;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DeviceUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    /**
     * 分辨率
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Set only by the timer task in onLoginSuccess. It is read both here and on the main thread to
     * decide who calls decideNextPage.
     */
    private boolean timerExpired;
    /**
     * True once guide handling is finished: no config, no guide section, an empty picture list, or
     * the last picture processed.
     */
    private boolean guideReady;
    /**
     * Created in onCreate on the main thread, so navigation posted through it runs on the main
     * thread even when decideNextPage is called from the Timer thread.
     */
    private WelcomeHandler handler2;
    /**
     * Server flag from the guide section. It forces the guide in decideNextPage even when this is
     * not a first start or a version change.
     */
    private boolean showGuide;
    /**
     * Guide picture URLs from the startup response. They are downloaded one at a time in list
     * order.
     */
    private ArrayList<String> pics;
    private GuideImageLoader guideImageLoader;

    /**
     * Maps message codes to navigation: 1 opens login, 2 opens the poster or module page, 3 opens
     * the guide, 4 advances the guide download sequence. It holds the activity only weakly, so
     * pending messages do not keep a finished activity in memory.
     */
    private static class WelcomeHandler extends Handler {
        private WeakReference<WelcomeActivity> activityRef;

        public WelcomeHandler(WelcomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final WelcomeActivity activity = activityRef.get();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activity.gotoLogin();
                    break;
                case 2:
                    activity.gotoHaibaoOrModule();
                    break;
                case 3:
                    activity.gotoGuide();
                    break;
                case 4:
                    activity.onBackRequested2();
                    break;
                default:
                    break;
            }
        }
    }

    private LauncherDataLoader launcherDataLoader;

    /**
     * Index of the guide picture currently downloading. pictureCount is the size of pics.
     */
    int pictureIndex = 0;
    int pictureCount;

    /**
     * Handles message 4, one step of the guide download sequence. The loader is constructed with
     * handler2, so its messages reach this method.
     */
    private void onBackRequested2() {
        File file = CameraPathUtil.getGuideDir(this);
        File[] files = file.listFiles();

        // With 3 pictures: at index 0 or 1 it downloads the next picture. At index 2, 2 + 1 == 3,
        // so the guide is marked ready.
        if (pictureIndex + 1 == pictureCount) {
            guideReady = true;
            if (timerExpired) {
                // The file count is checked only if the timer has already fired. If the timer has
                // not fired yet, the timer task calls decideNextPage later without this check.
                if (files.length == pictureCount) {
                    decideNextPage();
                } else {
                    sendNavigateMessage(2);
                }
            }
        } else {
            showNextGuidePicture();
        }
    }

    /**
     * Reads the UMENG_APPKEY meta-data entry from the manifest. It returns an empty string if the
     * package lookup fails.
     */
    private String onAlreadyRegistered() {
        String msg = "";
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appInfo != null) {
            msg = appInfo.metaData.getString("UMENG_APPKEY");
        }
        return msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("WelcomeActivity", "---onCreate");
        // A relaunch that only brings an existing task to the front closes this screen at once, so
        // the splash flow does not run again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);

        String channel = WalleChannelReader.getChannel(getApplicationContext()); //获取渠道
        // Starts Umeng analytics with the manifest key and the channel Walle reads from the APK.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, onAlreadyRegistered(), channel, MobclickAgent.EScenarioType.E_UM_NORMAL));

        handler2 = new WelcomeHandler(this);
        locationClient = new LocationClient(getApplicationContext());
        // The timer starts before any request is sent, so the 5-second minimum counts from
        // creation.
        onLoginSuccess();   //启动5秒计时

        // Must run before requestStartupConfig, which sends the screen size as the resolution.
        initScreenSize();
        playWelcomeAnimation();

        getIntent().getAction();
        requestStartupConfig();
        startLocation();

        //百度移动SDK初始化
        q.a(this, "Baidu-Mobads-Android", true);

        // Records stored by earlier launches are uploaded here. On success all of them are
        // deleted; on failure they stay for the next launch.
        onResetSuccess();
    }

    //上传本地保存的支付记录
    private void onResetSuccess() {

        final PaymentRecordDao paymentRecordDao = new PaymentRecordDao(this);
        List<PaymentRecordItem> paymentRecordList = paymentRecordDao.queryAll();
        PaymentRecordUploader paymentRecordUploader = new PaymentRecordUploader(this);
        // Nothing is uploaded for a null or empty list, but the listener is still attached.
        if (null != paymentRecordList && paymentRecordList.size() > 0) {
            paymentRecordUploader.upload(paymentRecordList);
        }
        paymentRecordUploader.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.debug("\u652f\u4ed8\u8bb0\u5f55\u4e0a\u4f20\u6210\u529f\uff1a" + result);
                paymentRecordDao.deleteAll();
            }

            @Override
            public void onFailed(String reason, int code) {
                LogUtil.debug("\u652f\u4ed8\u8bb0\u5f55\u4e0a\u4f20\u5931\u8d25\uff1a" + reason);
            }
        });
    }

    /**
     * 初始化屏幕尺寸
     */
    private void initScreenSize() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display size to build the resolution string sent with the startup
        // request.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        LogUtil.info("WelcomeActivity", "----width = " + screenWidth + "----height = "
                + screenHeight);
    }

    //处理“首页引导图”
    private void applyGuidePage(HostNameResult result) {

        HostNameResult.DataBean.GuidePageBean guidePage = result.getData().getGuidePage();
        if (guidePage != null) {
            // Stored for decideNextPage, which reads it after the timer and guide gates meet.
            showGuide = guidePage.isIsShowGuide();
            // The saved maintenance time is sent back on the next startup request.
            if (guidePage.getGuideMaintenanceTime() != null) {
                AppConfigManager.getInstance(this).setGuideMaintenanceTime(guidePage.getGuideMaintenanceTime());
            }
            // With no pictures there is nothing to download, so the guide side of the gate
            // completes immediately.
            if (guidePage.getPicList().size() == 0) {
                guideReady = true;
                if (timerExpired) {
                    decideNextPage();
                }
            } else {
                CameraPathUtil.getGuideDir(this).delete();
                pics = (ArrayList<String>) guidePage.getPicList();
                // pictureIndex starts at 0. onBackRequested2 compares against this count to detect
                // the last picture.
                pictureCount = pics.size();
                startGuideSlides(pics);
            }
        } else {
            guideReady = true;
            if (timerExpired) {
                decideNextPage();
            }
        }

    }

    private void startGuideSlides(List<String> slides) {
        // The first picture is saved at guide index 0. showNextGuidePicture reuses the same loader
        // and only changes the save path.
        guideImageLoader = new GuideImageLoader(this, CameraPathUtil.getGuideImagePath(this, 0), handler2);
        guideImageLoader.download(slides.get(0));
    }

    private void showNextGuidePicture() {
        pictureIndex++;
        // Guards against stepping past the end of pics. onBackRequested2 normally stops one step
        // earlier.
        if (pictureIndex < pics.size()) {
            guideImageLoader.setSavePath(CameraPathUtil.getGuideImagePath(this, pictureIndex));
            guideImageLoader.download(pics.get(pictureIndex));
        }
    }

    //请求启动配置
    private void requestStartupConfig() {

        // Builds the resolution as width, "X", height, for example "1080X1920".
        StringBuffer resolution = new StringBuffer().append(screenWidth)
                .append("X").append(screenHeight);
        final StartupConfigRequest startupConfigRequest = new StartupConfigRequest(this);
        startupConfigRequest.setListener(new BaseHttpRequest.IRequestListener<HostNameResult>() {
            @Override
            public void onSuccess(HostNameResult result) {
                onResult(result);
            }

            public void onResult(HostNameResult result) {
                handleStartupResult(result);
            }

            @Override
            public void onFailed(String reason, int code) {
                // A failed request is treated like an empty configuration, so the launch still
                // leaves this screen after the timer.
                handleStartupResult(null);
            }
        });
        // Sends the device id, the resolution, the stored guide maintenance time and a fixed "0".
        startupConfigRequest.request(DeviceUtil.getDeviceId(), resolution.toString(), AppConfigManager.getInstance(this).getGuideMaintenanceTime(), "0");
    }

    //处理各种请求结果
    private void handleStartupResult(HostNameResult result) {
        // Location upload and user info run on both success and failure of the startup request.
        uploadSavedLocation();
        requestUserInfo();
        if (result == null) {
            guideReady = true;
            if (timerExpired) {
                decideNextPage();
            }
        } else {
            //应用引导页配置
            applyGuidePage(result);
            // The launcher data loader parses the same response that applyGuidePage used.
            launcherDataLoader = new LauncherDataLoader(this);
            launcherDataLoader.parse(result);
        }
    }

    private void uploadSavedLocation() {
        String location = AccountManager.getInstance(this).getLocation();
        String city = AccountManager.getInstance(this).getLocationCity();
        // Uploads whatever location string is stored when the response arrives. An empty value
        // sends nothing.
        if (!TextUtils.isEmpty(location)) {
            LocationUploader uploader = new LocationUploader(BaseApplication.getInstance());
            uploader.upload(location, city);
        }
    }

    // 播放欢迎动画
    private void playWelcomeAnimation() {
        ImageView animationIv = (ImageView) this.findViewById(R.id.welcome_iv);
        Animation mainAnimation = AnimationUtils.loadAnimation(this,
                R.anim.alpha_welcome);
        animationIv.startAnimation(mainAnimation);
    }

    //判断下一步：去引导页，还是去海报页/选模块页
    //首次启动、版本变化或服务端要求显示引导时，有引导图则去引导页，并更新启动记录
    private void decideNextPage() {

        boolean isFirstStart = AccountManager.getInstance(this).isFirstStart();//是否第一次启动App
        String appLastVersion = AccountManager.getInstance(this).getLastVersion();
        String appCurrentVersion = AccountManager.getInstance(this).getCurrentVersion();

        // The guide is offered on a first start, after a version change, or when the server asks
        // for it. In every other case the user goes straight to the poster or module page.
        if (isFirstStart || !appLastVersion.equals(appCurrentVersion) || showGuide) {
            //有引导图则去引导页
            if (listGuideFiles() != null && listGuideFiles().size() > 0) {
                sendNavigateMessage(3);
            } else {
                sendNavigateMessage(2);
            }
            //设置新数据
            AccountManager.getInstance(this).setFirstStart(false);
            // This stores the current version value.
            AccountManager.getInstance(this).setLastVersion(appCurrentVersion);
        } else {
            sendNavigateMessage(2);
        }
    }

    private List<String> listGuideFiles() {
        List<String> paths = new ArrayList<>();
        File file = CameraPathUtil.getGuideDir(this);
        File[] files = file.listFiles();
        // Paths are built from index positions 0 to n-1, where n is the number of files in the
        // guide directory, not from the actual file names.
        for (int i = 0; i < files.length; i++) {
            paths.add(CameraPathUtil.getGuideImagePath(this, i));
        }
        return paths;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("TAG", "welcome onresume");
    }

    /**
     * 发送跳转消息
     */
    private void sendNavigateMessage(int what) {
        // A zero delay still goes through the handler's queue, moving the navigation off the Timer
        // thread.
        handler2.sendEmptyMessageDelayed(what, 0);
    }

    private int flag = 0;
    private String productId;

    //去启动引导Activity
    private void gotoGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    //去选模块页面或者海报页
    private void gotoHaibaoOrModule() {
        File file = new File(CameraPathUtil.getHaibaoPath(this));
        Intent intent = new Intent();
        // A stored poster image file selects the poster activity.
        if (file.exists()) {
            intent.setClass(this, HaibaoActivity.class);
        } else {
            intent.setClass(this, ChooseModuleActivity.class);
        }
        // flag and productId are passed as extras to whichever page is chosen.
        intent.putExtra("flag", flag);
        intent.putExtra("productId", productId);
        startActivity(intent);
        finish();
    }

    //去登录页
    private void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    //百度地图定位
    public LocationClient locationClient = null;

    //获取当前定位
    private void startLocation() {

        // Each received location with an address is saved and its city code stored. The client is
        // then stopped, so only the first usable fix is kept.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                VdsAgent.onReceiveLocation(this, location);
                if (location != null && location.getAddress() != null) {
                    Address addr = location.getAddress();    //获取详细地址信息

                    String country = addr.country;
                    String province = addr.province;
                    String city = addr.city;

                    StringBuilder address = new StringBuilder();

                    // Missing parts become empty segments: country "A", no province, city "B"
                    // gives "A--B".
                    address.append(TextUtils.isEmpty(country) ? "" : country)
                            .append("-")
                            .append(TextUtils.isEmpty(province) ? "" : province)
                            .append("-")
                            .append(TextUtils.isEmpty(city) ? "" : city);
                    AccountManager.getInstance(WelcomeActivity.this).setLocation(address.toString());

                    LogUtil.info("\u767e\u5ea6\u5730\u56fe\u5b9a\u4f4d", addr.cityCode + "");

                    TitleBarUtil.saveCity(WelcomeActivity.this, addr.cityCode);
                    locationClient.stop();
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        // Requests high-accuracy mode and coordinates in the bd09ll system.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.a(0);
        option.a(true);
        option.b(true);
        option.c(true);
        option.d(true);
        option.e(true);
        option.g(false);
        option.f(false);
        option.h(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    //获取用户信息，失败时在计时结束前重试
    private void requestUserInfo() {

        final UserInfoRequest userInfoRequest = new UserInfoRequest(this);
        userInfoRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult result) {
                onUserInfo(result);
            }

            public void onUserInfo(UserInfoResult result) {
                // On success the user id and name are stored in AccountManager.
                AccountManager.getInstance(WelcomeActivity.this).setUserId(result.getUserId());
                AccountManager.getInstance(WelcomeActivity.this).setUserName(result.getUserName());
            }

            @Override
            public void onFailed(String result, int code) {
                // A failed request is resent at once, with no delay, as long as the 5-second timer
                // has not fired.
                if (!timerExpired) {
                    userInfoRequest.request();
                }
            }
        });
        /**
         * 请求用户信息
         */
        userInfoRequest.request();
    }

    /**
     * 启动5秒计时，计时结束后若引导数据已就绪则决定下一页
     */
    public void onLoginSuccess() {
        // Resets the flag first, so a request failing before the timer fires still retries.
        timerExpired = false;
        final Timer timer = new Timer();
        // A one-shot Timer fires 5000 ms after the call and then cancels itself.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerExpired = true;
                timer.cancel();
                // If guide handling finished first, the timer triggers navigation. Otherwise the
                // guide path calls decideNextPage when it completes.
                if (guideReady) {
                    decideNextPage();//页面切换
                }
            }

        }, 5000);
    }
}
