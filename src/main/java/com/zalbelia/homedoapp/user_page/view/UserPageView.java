/*
 * Binds the user-center header. The constructor looks up the views, sends every tappable item to
 * onClick, hides the unread badges and sets the header from AccountManager's login state. onClick
 * does nothing until setNavigator supplies an ActivityNavigator; after that it maps the view id to
 * a navigator call. showUserInfo stores the AccountInfoBean that refreshCounts re-renders and that
 * onClick reads for the settings avatar. Two view positions reach OnWheelPickListener callbacks
 * once layout has run.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.user_page.MsgActivity;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.user_page.callback.ActivityNavigator;
import com.zalbelia.homedoapp.user_page.callback.OnWheelPickListener;

/**
 * 用户中心页面：顶部的用户名、登录注册入口、设置、消息、客服和分享，点击交给ActivityNavigator；
 * 积分商城栏目和登录按钮布局完成后把在屏幕上的位置交给两个位置监听
 */
public class UserPageView implements View.OnClickListener {

    private Activity activity;
    private ActivityNavigator navigator;
    private TextView nameView;
    private View unLoginLayout;
    private View loginView;
    private View orderLayout;
    /**
     * Last bean passed to showUserInfo. It is null before that and after clearUserInfo, and then
     * openSettings gets a null avatar url.
     */
    private AccountInfoBean accountInfo;

    public UserPageView(View rootView, Activity activity, OnWheelPickListener bottomListener,
                        OnWheelPickListener loginListener) {
        this.activity = activity;
        nameView = (TextView) rootView.findViewById(R.id.user_tv_top_name);
        unLoginLayout = rootView.findViewById(R.id.ll_top_unlogin);
        loginView = rootView.findViewById(R.id.tv_top_login);
        orderLayout = rootView.findViewById(R.id.user_page_order_layout);
        rootView.findViewById(R.id.user_iv_setting).setOnClickListener(this);
        rootView.findViewById(R.id.user_rl_message).setOnClickListener(this);
        rootView.findViewById(R.id.user_customer).setOnClickListener(this);
        rootView.findViewById(R.id.img_er_code).setOnClickListener(this);
        rootView.findViewById(R.id.tv_top_register).setOnClickListener(this);
        rootView.findViewById(R.id.login_register_tv_scroll_up).setOnClickListener(this);
        loginView.setOnClickListener(this);
        // Both unread badges start hidden, and nothing in this class shows them again.
        rootView.findViewById(R.id.msg_unread).setVisibility(View.GONE);
        rootView.findViewById(R.id.setting_unread).setVisibility(View.GONE);
        // Positions reach the listeners later, from the posted runnable, after the constructor has
        // returned.
        reportPosition(rootView.findViewById(R.id.user_page_score_mall_layout), bottomListener);
        reportPosition(loginView, loginListener);
        setLoggedIn(AccountManager.getInstance(activity).isLoggedIn());
    }

    /**
     * 布局完成后才能取到控件在屏幕上的位置
     */
    private void reportPosition(final View view, final OnWheelPickListener listener) {
        // post queues the lookup behind the pending layout pass; measured earlier, the view would
        // not yet be at its drawn position.
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // location[0] is x and location[1] is y, both in screen pixels.
                listener.onPosition(location[0], location[1]);
            }
        });
    }

    public void setNavigator(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    public void showUserInfo(AccountInfoBean info) {
        accountInfo = info;
        // Falls back to the bean's title when there is no user info or the user name is empty;
        // e.g. user info null and title "Guest" shows "Guest".
        String name = info.getUserInfo() == null ? null : info.getUserInfo().getUserName();
        nameView.setText(TextUtils.isEmpty(name) ? info.getTitle() : name);
        // Showing info always switches to the logged-in header, whatever AccountManager says.
        setLoggedIn(true);
    }

    public void clearUserInfo() {
        accountInfo = null;
        // Only the text and the stored bean are cleared; which header part is visible is left to
        // setLoggedIn.
        nameView.setText("");
    }

    public void setLoggedIn(boolean loggedIn) {
        // The two parts are exclusive: logged in hides the login/register block and shows the
        // name, and logged out does the reverse.
        unLoginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        nameView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * 按当前的登录状态刷新顶部
     */
    public void updateHeader(View rootView) {
        setLoggedIn(AccountManager.getInstance(activity).isLoggedIn());
    }

    /**
     * 展开或收起订单物流栏目
     */
    public void toggleLogistics() {
        // Flips between VISIBLE and GONE; an INVISIBLE layout counts as not visible and becomes
        // VISIBLE.
        orderLayout.setVisibility(orderLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void refreshCounts() {
        if (accountInfo != null) {
            // Re-renders the stored bean, which also forces the logged-in header; with no bean
            // nothing happens.
            showUserInfo(accountInfo);
        }
    }

    public void refreshList() {
        updateHeader(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setNavigator are dropped.
        if (navigator == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.user_iv_setting) {
            navigator.openSettings(accountInfo == null ? null : accountInfo.getAvatarUrl());
        } else if (id == R.id.user_rl_message) {
            navigator.navigateToPage(MsgActivity.class);
        } else if (id == R.id.user_customer) {
            navigator.showPopup();
        } else if (id == R.id.img_er_code) {
            navigator.shareApp();
        } else {
            // 登录、注册
            navigator.navigateToPage(LoginActivity.class);
        }
    }
}
