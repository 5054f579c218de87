/*
 * Stand-in for ShareSDK's WeChat moments platform (cn.sharesdk.wechat.moments.WechatMoments): not available here (see Platform).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
