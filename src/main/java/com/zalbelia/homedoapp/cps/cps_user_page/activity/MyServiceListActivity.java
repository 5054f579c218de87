/*
 * Reuses the list screen with role "2" and its own title.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

/**
 * 我的服务：我作为服务方参与的需求列表
 */
public class MyServiceListActivity extends MyRequiresListActivity {

    /**
     * 2：我服务的需求
     */
    @Override
    protected String getRole() {
        return "2";
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("我的服务");
    }
}
