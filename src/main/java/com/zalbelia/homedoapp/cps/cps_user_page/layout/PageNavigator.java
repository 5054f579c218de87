/*
 * Called by user center panels to open an activity by class, or a web page with a fallback title.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

/**
 * 用户中心各面板的页面跳转
 */
public interface PageNavigator {

    void openActivity(Class clazz);

    void openWebPage(String msg, String defaultTitle);
}
