/*
 * First-run guide screen that pages through guide images found in the guide directory, then moves
 * on to HaibaoActivity when a poster file exists or to ChooseModuleActivity otherwise. onCreate
 * loads the image paths before building the pager, because the adapter and the indicator both read
 * that list. onPageScrolled keeps isLastPage current, and the touch listener reads it so a long
 * left swipe on the last page leaves the guide. Tapping a page or the start button also leaves.
 * Creating the screen also reports the device and stores whether this counts as the first open.
 */
package com.zalbelia.homedoapp.launcher;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.EdgeEffectCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.request.DeviceApi;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DeviceInfo;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.weight.IndicatorLayout;
import com.zalbelia.retrofit_http_library.base.HttpConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private Timer autoScrollTimer;
    private GuidePagerAdapter pagerAdapter;

    private List<String> guideImages = new ArrayList<String>();

    /**
     * Set by onResetSuccess so later move events from the same swipe do not start a second
     * navigation.
     */
    private boolean isFinishing = false;
    ImageView startButton;
    private IndicatorLayout indicatorLayout;
    private LinearLayout radioButtonLayout;

    private float downX;
    private float downY;
    /**
     * Written by onPageScrolled and read by the touch listener, so the swipe-to-leave check
     * follows the page most recently reported as scrolled.
     */
    private boolean isLastPage;

    /**
     * Read from ViewPager's private fields through reflection; both stay null if that lookup
     * fails.
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Must run before onAlreadyRegistered, which hands guideImages to the adapter and sizes
        // the indicator from it.
        onLoginSuccess();
        onAlreadyRegistered();
        reportDevice();

        TitleBarUtil.setTitle(this, "引导界面");
    }

    private void onLoginSuccess() {
        guideImages = onBackRequested2();
    }
    /**
     * Builds one path per file in the guide directory. Paths come from getGuideImagePath by index,
     * not from the file names, so three files give the paths for indices 0, 1 and 2. A null
     * directory gives an empty list.
     */
    private List<String> onBackRequested2() {
        List<String> guideImages = new ArrayList<String>();
        File splashScreenDir = CameraPathUtil.getGuideDir(this);
        if (splashScreenDir != null) {
            File[] imageFiles = splashScreenDir.listFiles();
            for (int i = 0; i < imageFiles.length; i++) {
                guideImages.add(CameraPathUtil.getGuideImagePath(this, i));
            }
        }
        return guideImages;
    }

    private void onAlreadyRegistered() {
        radioButtonLayout = (LinearLayout) findViewById(R.id.radio_button_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new GuidePagerAdapter(this, guideImages, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onResetSuccess();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        startButton = (ImageView) findViewById(R.id.start_bt);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onResetSuccess();
            }
        });

        /* 控制滑动结束事件 */
        try {
            Field leftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftEdgeField.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeField.get(viewPager);
                //(mLeftEdge,mRightEdge)赋值
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the last page, a mostly horizontal drag to the left of at least a quarter of the
        // screen width leaves the guide. With a width of 1080 the drag must cover 270 px or more.
        // Returning false leaves the event to ViewPager, so paging still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();

                        if(isLastPage) {
                            if(Math.abs(currentY - downY) < Math.abs(currentX - downX)) {
                                if(currentX < downX) {
                                    if (downX - currentX >= ScreenUtil.getScreenWidth(GuideActivity.this)/4) {
                                        if (!isFinishing) {
                                            onResetSuccess();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });

        indicatorLayout = (IndicatorLayout) findViewById(R.id.indicator_view);
        indicatorLayout.setViewPager(viewPager,0,pagerAdapter.getCount());
    }

    /**
     * Cancels the timer if one exists, then picks the next screen by whether the poster file
     * exists and finishes this one, so back does not return to the guide.
     */
    private void onResetSuccess() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }

        isFinishing = true;
        File file = new File(CameraPathUtil.getPosterPath(this));
        Intent intent = new Intent();
        if (file.exists())//海报存在就跳转 海报页
        {
            intent.setClass(this, HaibaoActivity.class);
        }else
        {
            intent.setClass(this, ChooseModuleActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // position is the page at the left edge, so isLastPage turns true only once the last page
        // is fully in place. The start button then shows and the indicator hides; on every other
        // page the opposite is true.
        isLastPage = (position == pagerAdapter.getCount() - 1);
        if(startButton != null) {
            if (isLastPage) {
                startButton.setVisibility(View.VISIBLE);
                indicatorLayout.setVisibility(View.GONE);
            } else {
                startButton.setVisibility(View.INVISIBLE);
                indicatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (rightEdge != null && !rightEdge.isFinished()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    /**
     * Stores the device id in both HttpConfig and AccountManager before sending the report. The
     * request sends "android:" plus the OS version, the device name, the device id and the user
     * id.
     */
    private void reportDevice(){
        final DeviceInfo deviceInfo = DeviceInfo.getInstance();
        LogUtil.info("deviceId","1---deviceId = "+ DeviceInfo.getInstance().getDeviceId());
        com.zalbelia.retrofit_http_library.base.HttpConfig.newInstance(this).setDeviceId(DeviceInfo.getInstance().getDeviceId());
        com.zalbelia.homedoapp.account.AccountManager.getInstance(this).setDeviceId(DeviceInfo.getInstance().getDeviceId());
        LogUtil.info("deviceId","2---deviceId = "+HttpConfig.newInstance(this).getDeviceId());
        final DeviceApi.ReportDeviceRequest reportDeviceRequest = new DeviceApi.ReportDeviceRequest(this);
        reportDeviceRequest.setListener(new com.zalbelia.retrofit_http_library.base.BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // The response is cast to String: "0" marks the app as first opened and any other
                // value, null included, marks it as not.
                final String iscollected = (String)object;
                if("0".equals(iscollected)){
                    AppConfigManager.getInstance(GuideActivity.this).setFirstOpen(true);
                }else {
                    AppConfigManager.getInstance(GuideActivity.this).setFirstOpen(false);
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
        reportDeviceRequest.send("android:" + deviceInfo.getOsVersion(),deviceInfo.getDeviceName(),deviceInfo.getDeviceId(), com.zalbelia.homedoapp.account.AccountManager.getInstance(this).getUserId());

    }
}
