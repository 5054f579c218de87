/*
 * Hosts a LiveVFView built from this activity and its window, and ties that view's players and
 * timer to the activity lifecycle. onCreate makes the status bar transparent with the layout drawn
 * beneath it. initData then creates the view and pushes the title bar down by the status bar
 * height. The back key and the title back arrow both go to the view's closeActivityDeal, and share
 * taps go to its share method. Analytics properties are read from the LiveDetailsBean passed in
 * the key_detail extra.
 */
package com.zalbelia.homedoapp.business.livebroadcast.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveVFView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveVFActivity extends NewTitleActivity implements ANSAutoPageTracker {
    //视频view
    private LiveVFView liveVFView;

    /**
     * Public aliases of the base class's back and share icons; they stay null until initData has
     * run setTitleLayotu.
     */
    public ImageView mIvBack;
    public ImageView mIvShare;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_vf;
    }

    @Override
    protected void initData() {
        liveVFView = new LiveVFView(this,getWindow());
        setTitleLayotu();
    }

    /**
     * 设置标题栏
     */
    private void setTitleLayotu() {
        showShareIcon();
        titleGrity();
        mIvBack = this.mLeftBackIv;
        mIvShare = this.mShareIv;

    }

    /**
     * 适配刘海屏
     */
    private void titleGrity() {
        // Because onCreate lets the layout extend under the status bar, the title layout's top
        // margin is set to the status bar height so the title starts below it; the cast needs the
        // title layout's parent to be a RelativeLayout.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        lp.setMargins(0, statusBarHeight, 0, 0);
        titleLayout.setLayoutParams(lp);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void shareOnClickListener() {
        if (liveVFView != null) {
            liveVFView.share();
        }
    }

    @Override
    protected void titleBackAction() {
        //dealing with close activity operation
        liveVFView.closeActivityDeal();
    }

    /**
     * 重写 onBackPressed 方法
     */
    @Override
    public void onBackPressed() {
        //dealing with close activity operation
        liveVFView.closeActivityDeal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Both players are stopped and then released, and the timer is cancelled and cleared, before
     * the base onDestroy runs; each is null-checked since the view or a player may not exist.
     */
    @Override
    protected void onDestroy() {
        if (liveVFView != null) {
            if (liveVFView.mPlayer != null) {
                liveVFView.mPlayer.stop();
                liveVFView.mPlayer.release();
            }
            if (liveVFView.backPlayer != null) {
                liveVFView.backPlayer.stop();
                liveVFView.backPlayer.release();
            }
            if (liveVFView.timer != null) {
                liveVFView.timer.cancel();
                liveVFView.timer = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
        if (liveVFView != null) {
            // Playback is resumed here only when BaseApplication.isSubscribe is true: a watchType
            // of 1 calls start, any other value goes through onPlayClick; onRestart repeats the
            // same branch.
            if (BaseApplication.isSubscribe) {
                if (liveVFView.watchType == 1) {
                    liveVFView.start();
                } else {
                    liveVFView.onPlayClick();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveVFView != null) {
            if (BaseApplication.isSubscribe) {
                if (liveVFView.watchType == 1) {
                    liveVFView.start();
                } else {
                    liveVFView.onPlayClick();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveVFView != null) {
            // Under the same isSubscribe condition the players are only stopped, not released, so
            // onRestart can start them again; releasing is left to onDestroy.
            if (BaseApplication.isSubscribe) {
                if (liveVFView.mPlayer != null) {
                    liveVFView.mPlayer.stop();
                }
                if (liveVFView.backPlayer != null) {
                    liveVFView.backPlayer.stop();
                }
            }
        }
    }

    @Override
    public String registerPageUrl() {
        // No page URL is registered; only the properties below are.
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // Expects the intent to carry a LiveDetailsBean under key_detail; its course id and live
        // title become live_id and live_name next to the fixed title and content type.
        LiveDetailsBean liveDetailsBean = (LiveDetailsBean) getIntent().getSerializableExtra("key_detail");
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "直播详情页-音频");
        map.put("content_type", "直播详情页");
        map.put("live_id", liveDetailsBean.getCourseId());
        map.put("live_name", liveDetailsBean.getLiveTitle());
        return map;
    }
}
