/*
 * Plays a video full screen by borrowing an AliyunVodPlayerView through the static setKeyView.
 * onCreate moves the player into its own FrameLayout and switches it to full mode. setKeyView must
 * be called before this activity starts, or it closes at once. finish switches the player back to
 * small mode, detaches it and clears the static reference.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * 全屏播放商品详情小窗里的视频：小窗把正在播放的播放器交过来，返回时把播放器移出，
 * 由商品详情页在 onResume 时放回小窗
 */
public class FullVideoActivity extends AppCompatActivity {

    /**
     * 小窗交过来的播放器
     */
    private static AliyunVodPlayerView keyView;
    /**
     * Kept so finish can remove the player from it.
     */
    private FrameLayout container;

    public static void setKeyView(AliyunVodPlayerView playerView) {
        keyView = playerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        container = new FrameLayout(this);
        setContentView(container);
        // With no player handed over there is nothing to show; the return stops the code below
        // from dereferencing null.
        if (keyView == null) {
            finish();
            return;
        }
        // A view can have only one parent, so it is detached from the small window first; addView
        // would otherwise throw.
        if (keyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) keyView.getParent()).removeView(keyView);
        }
        container.addView(keyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        keyView.changeScreenMode(AliyunScreenMode.Full);
        // The player's back button ends this activity, which also runs the handover in finish.
        keyView.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
            @Override
            public void onBackClick(AliyunScreenMode screenMode) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // 播放器还给商品详情页的小窗
        if (keyView != null) {
            keyView.changeScreenMode(AliyunScreenMode.Small);
            container.removeView(keyView);
            // Clearing the reference means a second finish call skips this block, and this
            // activity no longer holds the player.
            keyView = null;
        }
        super.finish();
    }
}
