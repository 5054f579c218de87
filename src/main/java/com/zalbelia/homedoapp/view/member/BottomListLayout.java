/*
 * Builds the member page's bottom menu: a LinearLayout that inflates its row layout into itself,
 * wires one click dispatcher to every row and hosts a bridge web view. Rows are looked up and
 * wired in onFinishInflate, so the other public methods assume that callback has already run.
 * Clicks are dispatched by view id. Several rows first check a SubAccountConfig permission flag
 * and then hand off to the UserPageButtonClickListener given to setListener. The coupon, service
 * ticket, about-us, rating and invitation rows start activities themselves. Messages from the web
 * page go either to that same listener or to H5BeanActionManager, depending on whether the page
 * names a handler.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class BottomListLayout extends LinearLayout {

    // 商品关注
    private RelativeLayout tv_consider;
    // 房单关注
    private RelativeLayout tv_my_consult_new;
    // 商品评论
    private RelativeLayout tv_complain;
    // 我的投诉
    private RelativeLayout tv_tousu;
    // 帮助
    private RelativeLayout tv_help;
    // 浏览历史
    private RelativeLayout tv_look_histtory;
    // 历史购买
    private RelativeLayout tv_save_result;
    // 我的咨询
    private RelativeLayout tv_my_consult;
    // 优惠券
    private RelativeLayout tv_coupon;
    // 城市合伙人
    private RelativeLayout tv_city_parenter;
    // 服务单
    private RelativeLayout tv_service_ticket;
    // 售后与换单
    private RelativeLayout tv_return_fix;
    // 关于我们
    private RelativeLayout tv_about_us;
    // 我的邀请
    private RelativeLayout my_invitation_layout;
    // 登出按钮
    private RelativeLayout logoutLayout;
    // 分享APP
    private LinearLayout mShareAppLayout;
    // 建议
    private LinearLayout mSuggestion;
    // 好评
    private LinearLayout mHaoping;

    /**
     * Bridge web view from the inflated layout; loadWebView loads it during initView, and
     * refreshH5 reloads it later.
     */
    private BridgeWebView webView;

    /**
     * Used for the SubAccountConfig and AppConfig lookups and for every startActivity call. It is
     * whatever context the view was built with, which need not be an Activity.
     */
    private Context context;

    /**
     * May be null. Every listener call below is guarded, so with no listener those rows do nothing
     * after their permission check. The invitation branch also requires it to be non-null before
     * it opens the login or invitation page.
     */
    private UserPageButtonClickListener mListener;

    public BottomListLayout(Context context) {
        this(context, null);
    }

    public BottomListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // attachToRoot is true, so the layout's children become direct children of this view, and
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_bottom_list_new, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen here rather than in the constructor. LayoutInflater calls this when the
        // view itself is inflated from XML, and the row fields stay null until it runs.
        initView();
    }

    /**
     * 设置监听
     *
     * @param listener 用户页面按钮点击监听
     */
    public void setListener(UserPageButtonClickListener listener) {
        // The click handlers and the bridge handler read mListener on each event, so calling this
        // again takes effect on the next tap or message.
        mListener = listener;
    }

    /**
     * 设置登出按钮状态
     *
     * @param isLogin 是否登录
     */
    public void setLogoutButtonStatus(boolean isLogin) {
        // GONE takes the logout row out of the layout instead of leaving a blank gap. logoutLayout
        // must already be set by initView, or this throws.
        if (isLogin)
            logoutLayout.setVisibility(VISIBLE);
        else
            logoutLayout.setVisibility(GONE);
    }

    /**
     * 设置权限状态
     */
    public void setAccessStatus() {
        // 商品评论
        tv_complain.setVisibility(SubAccountConfig.getInstance(context)
                .isAttentionGoods() ?
                VISIBLE : GONE);
        // 浏览历史
        tv_look_histtory.setVisibility(SubAccountConfig.getInstance(context)
                .isBrowseHidtory() ?
                VISIBLE : GONE);
        // 历史购买
        tv_save_result.setVisibility(SubAccountConfig.getInstance(context)
                .isCaculateResult() ?
                VISIBLE : GONE);
        // 我的咨询
        tv_my_consult.setVisibility(SubAccountConfig.getInstance(context)
                .isConsult() ?
                VISIBLE : GONE);
        // 城市合伙人
        tv_city_parenter.setVisibility(SubAccountConfig.getInstance(context)
                .isComplaint() ?
                VISIBLE : GONE);
        // 售后与换单
        tv_return_fix.setVisibility(SubAccountConfig.getInstance(context)
                .isCheckReturnExchange() ?
                VISIBLE : GONE);
        // 我的邀請
        my_invitation_layout.setVisibility(SubAccountConfig.getInstance(context)
                .isInviteFrient() ?
                VISIBLE : GONE);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Each cast must match the view type in view_user_page_bottom_list_new: the last three
        // lookups are LinearLayouts and the rest are RelativeLayouts.
        tv_consider = (RelativeLayout) findViewById(R.id.user_page_consider_goods);
        tv_my_consult_new = (RelativeLayout) findViewById(R.id.user_page_my_consult_new);
        tv_complain = (RelativeLayout) findViewById(R.id.user_page_my_complain);
        tv_tousu = (RelativeLayout) findViewById(R.id.user_page_my_tousu);
        tv_help = (RelativeLayout) findViewById(R.id.user_page_help);
        tv_look_histtory = (RelativeLayout) findViewById(R.id.user_page_look_history);
        tv_save_result = (RelativeLayout) findViewById(R.id.user_page_save_accout_result);
        tv_my_consult = (RelativeLayout) findViewById(R.id.user_page_my_consult);
        tv_city_parenter = (RelativeLayout) findViewById(R.id.user_page_city_partner);
        tv_service_ticket = (RelativeLayout) findViewById(R.id.user_page_my_service_ticket);
        tv_coupon = (RelativeLayout) findViewById(R.id.user_page_coupon);
        tv_return_fix = (RelativeLayout) findViewById(R.id.user_page_return_fixed_goods);
        tv_about_us = (RelativeLayout) findViewById(R.id.user_page_about_us);
        my_invitation_layout = (RelativeLayout) findViewById(R.id.user_page_my_invitation_layout);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_framelayout);
        mShareAppLayout = (LinearLayout) findViewById(R.id.user_page_about_share);
        mSuggestion = (LinearLayout) findViewById(R.id.user_page_about_suggestion);
        mHaoping = (LinearLayout) findViewById(R.id.user_page_about_haoping);

        // Every row gets its own instance of the same dispatcher, and the clicked view's id picks
        // the switch branch. An id with no case does nothing.
        initClick(tv_complain);
        initClick(tv_look_histtory);
        initClick(tv_save_result);
        initClick(tv_my_consult);
        initClick(tv_city_parenter);
        initClick(tv_service_ticket);
        initClick(tv_return_fix);
        initClick(tv_about_us);
        initClick(tv_coupon);
        initClick(my_invitation_layout);
        initClick(logoutLayout);
        initClick(mShareAppLayout);

        initClick(tv_consider);
        initClick(tv_my_consult_new);
        initClick(tv_tousu);
        initClick(tv_help);
        initClick(mSuggestion);
        initClick(mHaoping);

        // The web view is looked up after the rows are wired, and its page load starts before the
        // two bridge handlers below are registered.
        webView = (BridgeWebView) findViewById(R.id.web_view);
        loadWebView();
        // Messages the page sends without naming a handler arrive here and are passed, with their
        // reply callback, to the listener. If no listener is set, the callback is never invoked
        // from this side.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                if (mListener != null) {
                    mListener.onInteraction(s, function);
                }
            }
        });
        // Calls the page makes to registerHDBridgeHandler go to H5BeanActionManager with the
        // payload, this view's context and the reply callback. This path works whether or not
        // mListener is set.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction function) {
                H5BeanActionManager.getInstance().execute(s, context, function);
            }
        });
    }

    private void loadWebView() {
        // The null check matters because refreshH5 is public and can be called before initView has
        // assigned webView.
        if (webView != null) {
            // CallHandlerUtil works on the web view before the page loads. The cookie is set for
            // the same URL that is loaded next, so it is in place before loadUrl requests the
            // page.
            CallHandlerUtil.newInstance(context).callHandler(webView);
            WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.URL_LIKE_GOODS_USER);
            webView.loadUrl(ConstUrl.URL_LIKE_GOODS_USER);
        }
    }

    /**
     * 初始化监听
     */
    private void initClick(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated branches show the no-access toast and break out before any navigation or
                // listener call.
                switch (view.getId()) {

                    // 商品关注
                    case R.id.user_page_consider_goods:
                        if (!SubAccountConfig.getInstance(context).isAttentionGoods()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        if (mListener != null) {
                            mListener.jumpToNext(AttentionGoodsActivity.class);
                        }
                        break;

                    // 评论
                    case R.id.user_page_my_complain:
                        if (!SubAccountConfig.getInstance(context).isCaculateResult()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        if (mListener != null) {
                            mListener.entryCounter();
                        }
                        break;

                    // 房单关注 / 我的咨询
                    case R.id.user_page_my_consult_new:
                    // Both consult rows fall through to one branch, gated by the same isConsult
                    // flag and leading to the same entryConsulting call.
                    case R.id.user_page_my_consult:
                        if (!SubAccountConfig.getInstance(context).isConsult()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        if (mListener != null) {
                            mListener.entryConsulting();
                        }
                        break;

                    //我的投诉
                    case R.id.user_page_my_tousu:
                        if (!SubAccountConfig.getInstance(context.getApplicationContext()).isCaculateResult()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        break;

                    //帮助
                    case R.id.user_page_help:
                        if (mListener != null) {
                            mListener.entryHelpCenter();
                        }
                        break;

                    //常用意见反馈
                    case R.id.user_page_about_suggestion:
                        if (mListener != null) {
                            mListener.jumpToNext(FeedbackActivity.class);
                        }
                        break;

                    //去好评
                    case R.id.user_page_about_haoping:
                        try {
                            Uri uri = Uri.parse("market://details?id="
                                    + context.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK is required when context is not an Activity. Starting an
                            // activity from a non-Activity context without it throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception localException) {
                            Toast.makeText(BottomListLayout.this.context,
                                    "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT)
                                    .show();
                            localException.printStackTrace();
                        }
                        break;
                    // 购买历史
                    case R.id.user_page_save_accout_result:
                        if (mListener != null) {
                            mListener.toHistoryBuy();
                        }
                        break;

                    // 浏览历史
                    case R.id.user_page_look_history:
                        if (!SubAccountConfig.getInstance(context).isBrowseHidtory()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        if (mListener != null) {
                            mListener.toBrowseRecord();
                        }
                        break;

                    // 优惠券
                    case R.id.user_page_coupon:
                        entryCoupon();
                        break;

                    // 我的邀请
                    case R.id.user_page_my_invitation_layout:
                        if (!SubAccountConfig.getInstance(context).isInviteFrient()) {
                            ToastUtils.showNoAccess();
                            break;
                        }
                        if (mListener != null) {
                            // Login is checked at click time. A user who is sent to LoginActivity
                            // must tap again afterwards, because this navigation is not resumed
                            // after sign-in.
                            if (!AppConfig.getInstance(context).isLogin()) {
                                context.startActivity(new Intent(context,
                                        LoginActivity.class));
                            } else {
                                Intent intent = new Intent(context.getApplicationContext(),
                                        NowMonthWebActivity.class);
                                // The current access token becomes the key query parameter, giving
                                // server address + /Partner/Home/Invitation?port=app&key=<token>.
                                intent.putExtra("url", ConstUrl.getServerAddress() +
                                        "/Partner/Home/Invitation?port=app&key=" +
                                        AppConfig.getInstance(context).getAccesstoken());
                                intent.putExtra("title", context.getResources()
                                        .getString(R.string.user_page_city_partner_invitation));
                                // show carries the literal string isShow rather than a boolean.
                                intent.putExtra("show", "isShow");
                                context.startActivity(intent);
                            }
                        }
                        break;

                    // 城市合伙人
                    case R.id.user_page_city_partner:
                        break;

                    // 服务单
                    case R.id.user_page_my_service_ticket:
                        entryServiceTicket();
                        break;

                    // 售后与换单
                    case R.id.user_page_return_fixed_goods:
                        if (mListener != null) {
                            mListener.showCustomService();
                        }
                        break;

                    // 关于我们
                    case R.id.user_page_about_us:
                        entryAboutUs();
                        break;

                    // 分享给好友
                    case R.id.user_page_about_share:
                        if (mListener != null) {
                            mListener.shareApp();
                        }
                        break;

                    // 退出登录
                    case R.id.logout_framelayout:
                        // Logout itself is left to the listener. This view never changes the
                        // logout row's visibility on its own; only setLogoutButtonStatus does.
                        if (mListener != null) {
                            mListener.logout();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Public hook that reloads the page, re-running the CallHandlerUtil call and the cookie setup
     * before loadUrl.
     */
    public void refreshH5() {
        loadWebView();
    }

    /**
     * 进入关于我们
     */
    public void entryAboutUs() {
        // Opens without a login check, unlike entryCoupon and entryServiceTicket.
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getAboutUsUrl());
        intent.putExtra("title", "关于我们");
        context.startActivity(intent);
    }

    /**
     * 进入优惠券
     */
    public void entryCoupon() {
        // When not signed in, only LoginActivity is started, and this code does not open the
        // coupon page after sign-in.
        if (!AppConfig.getInstance(context).isLogin()) { // 未登录
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.URL_COUPON);
            intent.putExtra("title", "优惠券");
            context.startActivity(intent);
        }
    }

    /**
     * 进入我的服务单
     */
    public void entryServiceTicket() {
        // Same login gate as entryCoupon. The service ticket URL is fetched from
        // ConstUrl.getMyServiceTicket() each time the row is tapped.
        if (!AppConfig.getInstance(context).isLogin()) { // 未登录
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.getMyServiceTicket());
            intent.putExtra("title", "我的服务单");
            context.startActivity(intent);
        }
    }
}
