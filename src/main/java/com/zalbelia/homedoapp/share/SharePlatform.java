package com.zalbelia.homedoapp.share;

import java.io.Serializable;

/**
 * 第三方平台类型
 */
public enum SharePlatform implements Serializable {
    /**
     * 新浪微博
     */
    SinaWeibo,
    /**
     * 微信好友
     */
    WeChat,
    /**
     * 微信朋友圈
     */
    WechatMoments,
    /**
     * QQ
     */

    QQ,
    /**
     * 复制链接
     */

    copy,

    /**钉钉*/
    DingDing,

    /**
     * 保存二维码图片
     */

    SAVE,

}
