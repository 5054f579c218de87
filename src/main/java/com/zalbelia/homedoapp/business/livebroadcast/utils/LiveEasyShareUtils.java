/*
 * Keeps one process-wide helper that opens a share panel with six targets for a LiveEasyBean. The
 * panel object is cached together with the Activity it was built for, and each call maps the
 * bean's fields into ShareParams before showing it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.app.Activity;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveEasyBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.share.ShareParams;

public class LiveEasyShareUtils {
    /**
     * The shared instance keeps a reference to the last Activity and the panel built for it
     * between calls.
     */
    private static LiveEasyShareUtils shareUtils;
    private EasyShareUtils mShareUtils;
    private Activity mShareActivity;

    /**
     * Maps title, image URL, subtitle and link URL straight across, leaving every other
     * ShareParams field at its default.
     */
    private ShareParams getShareParams(LiveEasyBean easyBean) {
        ShareParams params = new ShareParams();
        //标题
        params.setTitle(easyBean.getTitle());
        //图片
        params.setImgUrl(easyBean.getImgUrl());
        //内容
        params.setContent(easyBean.getSubTitle());
        //分享链接
        params.setUrl(easyBean.getLinkUrl());
        return params;
    }

    public static LiveEasyShareUtils newInstance() {
        // The lock is taken only while the instance is still null, so later calls return the
        // existing object without synchronizing.
        if (shareUtils == null) {
            synchronized (LiveEasyShareUtils.class) {
                if (shareUtils == null) {
                    shareUtils = new LiveEasyShareUtils();
                }
            }
        }
        return shareUtils;
    }

    public void shareEasy(Activity mContext, LiveEasyBean easyBean) {
        // The panel is rebuilt whenever a call passes a different Activity from the one it was built with.
        if (mShareUtils == null || mShareActivity != mContext) {
            mShareActivity = mContext;
            mShareUtils = new EasyShareUtils(
                    mContext,
                    6,
                    ShareEnum.WeChat,            //分享到微信好友
                    ShareEnum.WechatMoments,     //分享到微信朋友圈
                    ShareEnum.DingDing,          //分享到钉钉
                    ShareEnum.copy,              //复制链接
                    ShareEnum.SinaWeibo,         //分享到新浪微博
                    ShareEnum.QQ);   //分享到QQ
        }
        // The panel is anchored to the calling Activity's decor view, and fresh params are built
        // from the bean on every call.
        mShareUtils.showPopuWindow(mContext.getWindow().getDecorView(), getShareParams(easyBean), null);

    }
}
