/*
 * Watch screen that reuses the sale live room screen and adds the hooks the detail page calls; of
 * these, only action() does any work.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

/**
 * 从直播详情进入的观看页：与带货直播间同一界面，另提供详情页“播放”按钮调用的方法
 */
public class WatchActivity extends LiveSaleActivity {

    /**
     * 开始播放前处理红包入口：直播间的红包由活动配置控制，这里无需额外处理
     */
    public void dealRedPackage() {
    }

    /**
     * 播放直播或回放
     */
    public void action() {
        play();
    }

    /**
     * 播放前的背景图：播放页开始播放时自己隐藏背景，这里不再处理
     */
    public void setBgImg(String imgUrl, boolean isVisible, boolean isLive, boolean isPlay) {
    }
}
