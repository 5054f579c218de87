/*
 * Stand-in for ShareSDK's DingTalk platform (cn.sharesdk.dingding.friends.Dingding): not available here (see Platform).
 */
package cn.sharesdk.dingding.friends;

import cn.sharesdk.framework.Platform;

public class Dingding extends Platform {

    public static final String NAME = "Dingding";

    @Override
    public String getName() {
        return NAME;
    }
}
