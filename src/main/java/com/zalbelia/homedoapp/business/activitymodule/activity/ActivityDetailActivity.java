/*
 * Shows one activity's detail screen and drives its actions through four network requests.
 * initView asks for location permission and builds the view, while initData creates the detail,
 * news, collect and status request objects and attaches their listeners. When a location or
 * permission callback runs, it stores the coordinates and sends the detail request. A detail
 * response fills activityData, renders it and, when a channel code is present, fetches related
 * news. activityData, latitude and longitude are shared state read by the join, collect, map and
 * sign-up paths.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityDetailBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.ActivityStatusBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.CollectBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.ActivityCollectRequest;
import com.zalbelia.homedoapp.business.activitymodule.net.request.ActivityDetailRequest;
import com.zalbelia.homedoapp.business.activitymodule.net.request.ActivityStatusRequest;
import com.zalbelia.homedoapp.business.activitymodule.view.ActivityDetailView;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.ChannelRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.HashMap;
import java.util.Map;

public class ActivityDetailActivity extends NewBaseActivity implements ActivityDetailView.ClickBtnLinster {
    /**
     * Intent extra key under which toActivityDetail passes the id that initView reads.
     */
    public static final String ACTIVITY_ID = "activity_id";
    String activityId;//详情id
    private ActivityDetailView detailView;
    /**
     * Set to 0 in initView and passed unchanged as the first argument of every detail request.
     */
    int detailType;
    private ActivityDetailRequest detailRequest;
    ChannelRequest channelRequest;
    ActivityCollectRequest collectRequest;
    ActivityStatusRequest statusRequest;

    /**
     * Null until the first successful detail response; onToMap, onJoinClick and onCollectClick
     * check it before use.
     */
    ActivityDetailBean.DataBean activityData;//活动数据

    /**
     * Degrees from the last location fix, or 0 when the permission is refused or the fix fails.
     * They are sent with the detail request, appended to the sign-up URL and passed to the map
     * screen.
     */
    double latitude = 0;
    double longitude = 0;


    @Override
    protected void initListeners() {

    }

    /**
     * Only registers the listener; the request is sent from onCollectClick, which also disables
     * the pressed layout. Both callbacks make that layout clickable again, so a failed request
     * does not leave the button dead.
     */
    private void requestAddCollect() {
        collectRequest = new ActivityCollectRequest(this);
        collectRequest.setListener(new BaseHttpRequest.IRequestListener<CollectBean>() {
            @Override
            public void onFailed(String msg, int failNum) {
                ToastUtils.show(msg);
                collectLayout.setClickable(true);
            }

            @Override
            public void onSuccess(CollectBean data) {
                collectLayout.setClickable(true);
                // A response without a body leaves the displayed collect state unchanged.
                if (data!=null&&data.getData()!= null){
                    detailView.setCollectStatus(data.getData().isFavoriteStatus());
                }
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_detailactivity;
    }

    @Override
    protected void initView() {
        // Detail data is only requested from the location and permission callbacks. If the permission
        // is refused, failed() requests the detail without a location fix.
        requestPermission();

        // On Lollipop and later the window draws its own status bar background, drops translucency
        // and lays content out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                int systemUIViSibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(systemUIViSibility);
                getWindow().setStatusBarColor(0x00000000);
            }
        }
        // The window pans rather than resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        detailType = 0;
        // May be null when the screen was not started through toActivityDetail; requestDetailData
        // then falls back to "1".
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        detailView = new ActivityDetailView(this, getWindow());
        detailView.setClickBtnLinster(this);
        bindListener();
    }

    private void requestPermission() {
        // Both location permissions are requested together. Every outcome ends in a detail
        // request, with zero coordinates used when there is no fix.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                GDLocationService.getGDLocationService(getApplicationContext()).getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void result(AMapLocation loc) {
                        latitude = loc.getLatitude();
                        longitude = loc.getLongitude();
                        requestDetailData();
                    }

                    @Override
                    public void error(String msg) {
                        latitude = 0;
                        longitude = 0;
                        requestDetailData();
                        ToastUtils.showSmallCenter(msg);
                    }
                });
            }

            @Override
            public void failed() {
                latitude = 0;
                longitude = 0;
                requestDetailData();
            }
        }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void requestDetailData() {
        // Relies on detailRequest having already been created by getActivityDetailDate.
        detailRequest.requestActivityDetail(detailType, activityId == null ? "1" : activityId, latitude, longitude);
    }

    public void bindListener() {
        // The share icon and the view's share callback both end in toShare.
        findViewById(R.id.img_title_left_back).setOnClickListener(view -> finish());
        findViewById(R.id.share_iv).setOnClickListener(view -> toShare());
    }

    @Override
    protected void initData() {
        // Each helper only creates a request object and attaches its listener; nothing is sent
        // from here. The calls come later from the location callbacks, the detail response and the
        // join and collect buttons.
        getActivityDetailDate();
        getNewsData();
        requestAddCollect();
        getActivityStatus();
    }

    public void getNewsData() {
        channelRequest = new ChannelRequest(this);
        channelRequest.setNewsListener(new ChannelRequest.NewsListener() {
            @Override
            public void onFailed(String tips, int failNum) {
                ToastUtils.show(tips);
            }

            @Override
            public void onSuccess(NewsInformationRecommendMainListBean data) {
                // With no body, the adapter gets a null list and false, so the view handles the
                // empty case.
                boolean hasData = data != null && data.getData() != null;
                detailView.setAdapterData(hasData ? data.getData().getList() : null,hasData);
            }
        });
    }

    public void getActivityStatus() {
        statusRequest = new ActivityStatusRequest(this);
        statusRequest.setListener(new BaseHttpRequest.IRequestListener<ActivityStatusBean>() {
            @Override
            public void onFailed(String msg, int failNum) {

            }

            @Override
            public void onSuccess(ActivityStatusBean data) {
                // activityStatus true means sign-up is open: status 1 opens the sign-up page and
                // any other status shows a wait message. false reloads the detail and shows the
                // server's end text.
                if (data != null && data.getData() != null ) {
                  if(data.getData().isActivityStatus()){
                      if(activityData.getStatus()==1){
                          String url="";
                          // Example: with activityId "42" and no location fix, the submit URL gets
                          // "?activityId=42&latitude=0.0&longitude=0.0" appended, because doubles
                          // concatenate as "0.0".
                          url=activityData.getSubmitUrl()+"?activityId="+activityId+"&latitude="+latitude+"&longitude="+longitude;

                          BrowserWebViewActivity.toWebviewActivity(ActivityDetailActivity.this,url,"",true,true);
                      }else {
                          ToastUtils.show("活动即将开始,请耐心等待");
                      }

                  }else {
                      // Re-requests the detail so the screen is rendered again from a fresh
                      // response.
                      requestDetailData();
                      ToastUtils.show(data.getData().getEndContent());
                  }
                }
            }
        });
    }


    //活动详情数据
    public void getActivityDetailDate() {
        detailRequest = new ActivityDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<ActivityDetailBean>() {
            @Override
            public void onFailed(String msg, int failNum) {

            }

            @Override
            public void onSuccess(ActivityDetailBean data) {
                // Empty responses and failures leave activityData and the screen as they were.
                if (data != null && data.getData() != null) {
                    activityData = data.getData();
                    detailView.setDetailData(data);
                    if(data.getData().getChannelCode()!=null){
                        Map<String, Object> map = new HashMap<>();
                        // Related news is fetched as page 1 with 5 items from the activity's
                        // channel and an empty refresh time; the result arrives in getNewsData's
                        // listener.
                        map.put("channelCode",activityData.getChannelCode());
                        map.put("pageNum", "1");
                        map.put("pageSize", "5");
                        map.put("refreshTime", "");
                        channelRequest.requestNewsData(map);
                    }

                }
            }
        });
    }

    public static void toActivityDetail(Context context, String activityId1) {
        // A null context makes this a no-op instead of a crash.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId1);
        context.startActivity(intent);
    }


    @Override
    public void onShareClick() {
        toShare();
    }


    private void toShare() {
        // Posting defers building the popup until the current message, such as the click, has
        // finished; new Handler() binds to the calling thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ShareParams params = new ShareParams();
                // Title, text, image and link come from AppConfig, not from the loaded activity,
                // so every activity shares the same share content.
                params.setTitle(AppConfig.getInstance(ActivityDetailActivity.this).getShareTitle());
                params.setContent(AppConfig.getInstance(ActivityDetailActivity.this).getShareContent());
                params.setImgUrl(AppConfig.getInstance(ActivityDetailActivity.this).getShareImagUrl());
                params.setUrl(AppConfig.getInstance(ActivityDetailActivity.this).getShareUrl());
                ShareViewForInvition share = new ShareViewForInvition(ActivityDetailActivity.this);
                share.showPop(ActivityDetailActivity.this.getWindow().getDecorView(), params);
            }
        });
    }

    /**
     * Set by onCollectClick to the pressed layout so the collect listener can re-enable it.
     */
    LinearLayout collectLayout;

    @Override
    public void onToMap() {
        // Nothing happens until the detail has loaded and filled activityData.
        if (activityData == null) {
            return;
        }
        Intent intent = new Intent(this, MyActivityMapActivty.class);
        intent.putExtra("title", activityData.getTitle());
        intent.putExtra("address", activityData.getAddress());
        intent.putExtra("startTime", DateUtil.MDHM(activityData.getStartTime()));
        intent.putExtra("endTime", DateUtil.MDHM(activityData.getEndTime()));
        // Status travels as a string, and the coordinates are put as doubles under the key names
        // "longtitude" and "latitude".
        intent.putExtra("activityStatus", activityData.getStatus() + "");
        intent.putExtra("longtitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
    }

    @Override
    public void onJoinClick() {
        //报名
        if(activityData!=null&&activityData.getId()!=null&&!TextUtils.isEmpty(activityData.getId())){
            statusRequest.requestActivityStatus(activityData.getId());
        }else {
            ToastUtils.show("活动不存在或取消");
        }

    }

    @Override
    public void onCollectClick(LinearLayout layout) {
         //收藏
        if(activityData!=null&&activityData.getId()!=null&&!TextUtils.isEmpty(activityData.getId())){
            // The pressed layout stays unclickable until a collect callback re-enables it, which
            // blocks repeated taps while the request is pending.
            collectRequest.requestAddCollect(activityData.getId());
            this.collectLayout=layout;

            layout.setClickable(false);
        }else {
            ToastUtils.show("收藏失败");
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font is set with true on resume and back with false on pause, so it
        // applies only while this screen is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
}
