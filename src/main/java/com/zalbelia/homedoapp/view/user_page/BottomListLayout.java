/*
 * Builds the user-center list of rows plus an embedded bridge web page, and routes taps on the
 * rows to screens. The constructor inflates the row layout into this view, and onFinishInflate
 * then looks up the rows, gives every one the same click dispatcher and loads the web page. Most
 * rows first check a LoginManager access flag and then either show a no-access toast or call the
 * ActivityNavigator given to setListener. Some rows start activities directly, sending the user to
 * LoginActivity when AccountManager reports no login. The host calls setAccessStatus and
 * setLogoutButtonStatus to show or hide rows, and refresh to reload the page.
 */
package com.zalbelia.homedoapp.view.user_page;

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
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.city_partner.NowMonthWebActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.user_page.CompliantActivity;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.user_page.listener.ActivityNavigator;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 用户中心 底部列表
 */
public class BottomListLayout extends LinearLayout {

    /** 关注商品 **/
    private RelativeLayout considerGoodsLayout;
    /** 咨询回复 **/
    private RelativeLayout myConsultNewLayout;
    /** 投诉与建议 **/
    private RelativeLayout complainLayout;
    /** 投诉 **/
    private RelativeLayout complaintLayout;
    /** 帮助中心 **/
    private RelativeLayout helpLayout;
    /** 关于我们 **/
    private RelativeLayout aboutUsLayout;
    /**
     * History row; setAccessStatus shows it only when hasConsultAccess is true.
     */
    private RelativeLayout lookHistoryLayout;
    /**
     * Savings-report row; its visibility is set in setAccessStatus.
     */
    private RelativeLayout saveAccountResultLayout;
    /**
     * Logout row, shown or removed by setLogoutButtonStatus.
     */
    private RelativeLayout logoutLayout;
    /** 我的咨询 **/
    private RelativeLayout myConsultLayout;
    private RelativeLayout returnFixedGoodsLayout;
    /** 城市合伙人 **/
    private RelativeLayout cityPartnerLayout;
    private RelativeLayout couponLayout;
    /** 邀请 **/
    private RelativeLayout invitationLayout;
    private LinearLayout aboutShareLayout;
    private LinearLayout aboutSuggestionLayout;
    private LinearLayout aboutHaopingLayout;
    /** 我的服务单 **/
    private RelativeLayout serviceTicketLayout;
    /**
     * Receives most navigation requests. It stays null until setListener is called, and every
     * branch that uses it checks for null first, so those rows do nothing until a navigator is
     * set.
     */
    private ActivityNavigator listener;
    /**
     * Bridge web view under the rows; it is found in initViews, loaded by loadWebView and reloaded
     * by refresh.
     */
    private BridgeWebView webView;
    /**
     * Constructor context, used for inflation, for starting activities and for every LoginManager
     * and AccountManager lookup.
     */
    private Context context;

    public BottomListLayout(Context context) {
        this(context, null);
    }

    public BottomListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // attachToRoot is true, so the inflated rows become children of this view and findViewById
        // on this view finds them in initViews.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_bottom_list_new, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Rows are looked up only here, after inflation has finished, so the row fields are null
        // until this callback has run. Calling setAccessStatus or setLogoutButtonStatus before
        // then would dereference null.
        initViews();
    }

    /**
     * 初始化各个控件
     */
    private void initViews() {
        /** 关注商品 **/
        considerGoodsLayout = (RelativeLayout) findViewById(R.id.user_page_consider_goods);
        /** 咨询回复 **/
        myConsultNewLayout = (RelativeLayout) findViewById(R.id.user_page_my_consult_new);
        /** 投诉与建议 **/
        complainLayout = (RelativeLayout) findViewById(R.id.user_page_my_complain);
        /** 投诉 **/
        complaintLayout = (RelativeLayout) findViewById(R.id.user_page_my_tousu);
        /** 帮助中心 **/
        helpLayout = (RelativeLayout) findViewById(R.id.user_page_help);
        /** 关于我们 **/
        aboutUsLayout = (RelativeLayout) findViewById(R.id.user_page_about_us);
        lookHistoryLayout = (RelativeLayout) findViewById(R.id.user_page_look_history);
        saveAccountResultLayout = (RelativeLayout) findViewById(R.id.user_page_save_accout_result);
        /** 我的咨询 **/
        myConsultLayout = (RelativeLayout) findViewById(R.id.user_page_my_consult);
        cityPartnerLayout = (RelativeLayout) findViewById(R.id.user_page_city_partner);
        serviceTicketLayout = (RelativeLayout) findViewById(R.id.user_page_my_service_ticket);
        couponLayout = (RelativeLayout) findViewById(R.id.user_page_coupon);
        returnFixedGoodsLayout = (RelativeLayout) findViewById(R.id.user_page_return_fixed_goods);
        invitationLayout = (RelativeLayout) findViewById(R.id.user_page_my_invitation_layout);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_framelayout);
        aboutShareLayout = (LinearLayout) findViewById(R.id.user_page_about_share);
        aboutSuggestionLayout = (LinearLayout) findViewById(R.id.user_page_about_suggestion);
        aboutHaopingLayout = (LinearLayout) findViewById(R.id.user_page_about_haoping);

        /** 绑定控件的点击事件 **/
        bindClickListener(complainLayout);
        // Every bound view must exist in the layout, or setOnClickListener throws
        // NullPointerException; all of them share the id-based dispatch in bindClickListener.
        bindClickListener(lookHistoryLayout);
        bindClickListener(saveAccountResultLayout);
        bindClickListener(myConsultLayout);
        bindClickListener(cityPartnerLayout);
        bindClickListener(serviceTicketLayout);
        bindClickListener(returnFixedGoodsLayout);
        bindClickListener(aboutUsLayout);
        bindClickListener(couponLayout);
        bindClickListener(invitationLayout);
        bindClickListener(logoutLayout);
        bindClickListener(aboutShareLayout);

        bindClickListener(considerGoodsLayout);
        bindClickListener(myConsultNewLayout);
        bindClickListener(complaintLayout);
        bindClickListener(helpLayout);
        bindClickListener(aboutSuggestionLayout);
        bindClickListener(aboutHaopingLayout);

        webView = (BridgeWebView) findViewById(R.id.web_view);
        loadWebView();

        // Messages from the page that name no registered handler arrive here, and their raw data
        // string goes to the navigator if one is set. The callback function is not called, so the
        // page receives no reply.
        webView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (listener != null) {
                    listener.onBridgeData(data);
                }
            }
        });

        // Messages sent under this handler name are passed, together with the context, to the
        // shared H5BridgeHandler. As with the default handler, no reply is returned to the page.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, context);

            }
        });

    }

    /**
     * 加载web View
     */
    private void loadWebView() {
        // Does nothing when the layout has no web view. The bridge is attached and cookies are
        // synced for the URL before loadUrl, so the page is requested only after both steps are
        // done.
        if (webView != null) {
            H5Bridge.getInstance(context).attach(webView);
            String url = UrlConfig.userPageWebUrl;
            H5CookieSync.getInstance(context).syncCookie(url);
            webView.loadUrl(url);
        }
    }

    /**
     * Repeats the whole loadWebView sequence: it attaches the bridge again, syncs cookies again,
     * and then reloads the configured URL.
     */
    public void refresh() {
        loadWebView();
    }

    /**
     * 绑定点击事件
     * 
     * @param view 要绑定的View
     */
    private void bindClickListener(View view) {
        // All rows share this listener, which picks its action from the clicked view's id; a bound
        // view whose id has no case is ignored.
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.user_page_look_history:// 历史浏览
                        // 历史浏览
                        if (listener != null) {
                            listener.openLookHistory();
                        }
                        break;
                    case R.id.user_page_return_fixed_goods:// 退定
                        // 退定
                        if (listener != null) {
                            listener.openReturnFixedGoods();
                        }
                        break;
                    case R.id.user_page_save_accout_result:// 省钱报告

                        if (listener != null) {
                            listener.openSaveAccountResult();
                        }
                        break;
                    // Access is checked before the navigator. Without access, the toast appears
                    // even when no navigator is set; with access but no navigator, nothing
                    // happens.
                    case R.id.user_page_consider_goods:// 关注商品
                        /** 点击了关注商品 **/
                        if (!LoginManager.getInstance(context).hasAttentionGoodsAccess()) {
                            ToastUtil.showNoAccess();
                        } else if (listener != null) {
                            listener.openActivity(AttentionGoodsActivity.class);
                        }
                        break;

                    case R.id.user_page_my_consult:// 我的咨询
                        if (!LoginManager.getInstance(context).hasConsultAccess()) {
                            ToastUtil.showNoAccess();
                        } else if (listener != null) {
                            listener.openConsult();
                        }
                        break;
                    case R.id.user_page_my_complain:// 投诉与建议
                        if (!LoginManager.getInstance(context).hasComplainAccess()) {
                            ToastUtil.showNoAccess();
                        } else if (listener != null) {
                            listener.openMyComplain();
                        }
                        break;
                    // Needs neither access, login nor a navigator; it always opens the about page.
                    case R.id.user_page_about_us:// 关于我们
                        openAboutUs();

                        break;
                    case R.id.user_page_help:// 帮助中心
                        if (listener != null) {
                            listener.openHelp();
                        }
                        break;
                    case R.id.user_page_my_invitation_layout:// 邀请
                        if (!LoginManager.getInstance(context).hasInvitationAccess()) {
                            ToastUtil.showNoAccess();
                        } else if (listener != null) {
                            // A navigator must be set to reach this point even though this branch
                            // never calls it. A user who is not logged in is sent to LoginActivity
                            // instead of the invitation page.
                            if (!AccountManager.getInstance(context).isLoggedIn()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                Intent intent = new Intent(context.getApplicationContext(), NowMonthWebActivity.class);
                                // The URL is the configured base URL plus the invitation path,
                                // with port=app and the user's key appended; for example, key k
                                // gives base/Partner/Home/Invitation?port=app&key=k.
                                intent.putExtra("url", UrlConfig.getBaseUrl()
                                        + "/Partner/Home/Invitation?port=app&key="
                                        + AccountManager.getInstance(context).getUserKey());
                                intent.putExtra("title",
                                        context.getResources().getString(R.string.user_page_city_partner_invitation));
                                intent.putExtra("show", "isShow");
                                context.startActivity(intent);
                            }
                        }
                        break;
                    // No access check is made at click time; the row is hidden instead by
                    // setAccessStatus when hasCityPartnerAccess is false.
                    case R.id.user_page_city_partner:// 城市合伙人

                        if (listener != null) {
                            listener.openActivity(CityPartnerActivity.class);
                        }
                        break;
                    case R.id.logout_framelayout:// 退出登录
                        if (listener != null) {
                            listener.logout();
                        }
                        break;
                    case R.id.user_page_coupon:// 优惠券
                        openCoupon();
                        break;
                    // After the access check it calls openMyConsult directly, so this row works
                    // without a navigator.
                    case R.id.user_page_my_consult_new:// 咨询回复
                        if (!LoginManager.getInstance(context).hasConsultReplyAccess()) {
                            ToastUtil.showNoAccess();
                        } else {
                            openMyConsult();
                        }
                        break;
                    case R.id.user_page_my_tousu:// 投诉
                        if (!LoginManager.getInstance(context.getApplicationContext()).hasComplainAccess()) {
                            ToastUtil.showNoAccess();
                        } else if (listener != null) {
                            listener.openActivity(CompliantActivity.class);
                        }
                        break;
                    case R.id.user_page_my_service_ticket:// 我的服务单
                        openServiceTicket();
                        break;
                    // Opens the app-store page for this package through a market URI; NEW_TASK is
                    // added because the context may not be an activity.
                    case R.id.user_page_about_haoping:
                        try {
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Reached when startActivity throws, for example
                            // ActivityNotFoundException when no installed app handles the market
                            // scheme.
                            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    case R.id.user_page_about_suggestion:
                        // 用户反馈
                        if (listener != null) {
                            listener.openActivity(FeedbackActivity.class);
                        }
                        break;
                    case R.id.user_page_about_share:
                        // 分享
                        if (listener != null) {
                            listener.share();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 打开我的咨询
     */
    private void openMyConsult() {
        // Sends a user who is not logged in to LoginActivity. Otherwise it opens the consult page
        // in a bridge web activity, with a URL built from the current user key.
        if (!AccountManager.getInstance(context).isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent myintent = new Intent(context, BridgeWebviewActivity.class);
            myintent.putExtra("url", UrlConfig.getMyConsultUrl(AccountManager.getInstance(context).getUserKey()));
            myintent.putExtra("title", "我的咨询");
            context.startActivity(myintent);
        }
    }

    /**
     * GONE removes the row from the layout rather than just hiding it; the method needs initViews
     * to have run first.
     */
    public void setLogoutButtonStatus(boolean login) {
        if (login) {
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 点击优惠券后的操作
     */
    public void openCoupon() {
        // Same login gate as openMyConsult, but it opens the fixed coupon URL in the plain browser
        // activity.
        if (!AccountManager.getInstance(context).isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", UrlConfig.couponUrl);
            intent.putExtra("title", "优惠券");
            context.startActivity(intent);
        }

    }

    /**
     * 点击我的服务单后的操作
     */
    public void openServiceTicket() {
        if (!AccountManager.getInstance(context).isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", UrlConfig.getServiceTicketUrl());
            intent.putExtra("title", "我的服务单");
            context.startActivity(intent);
        }

    }

    /**
     * 关于我们
     */
    public void openAboutUs() {
        // Unlike the coupon and service-ticket pages, this page opens without any login check.
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.getAboutUsUrl());
        intent.putExtra("title", "关于我们");
        context.startActivity(intent);

    }

    /**
     * Replaces any earlier navigator; passing null makes every navigator-driven row inert again.
     */
    public void setListener(ActivityNavigator listener) {
        this.listener = listener;
    }

    /**
     * The access flags are read fresh on each call, so call this again after login or access
     * changes. Only the rows listed here are toggled; other rows stay visible and rely on their
     * checks at click time.
     */
    public void setAccessStatus() {
        complainLayout.setVisibility(LoginManager.getInstance(context).hasComplainAccess() ? View.VISIBLE : View.GONE);
        lookHistoryLayout.setVisibility(LoginManager.getInstance(context).hasConsultAccess() ? View.VISIBLE : View.GONE);// 历史浏览

        saveAccountResultLayout.setVisibility(LoginManager.getInstance(context).hasComplainAccess() ? View.VISIBLE : View.GONE);// 省钱报告

        myConsultLayout.setVisibility(LoginManager.getInstance(context).hasConsultAccess() ? View.VISIBLE : View.GONE);
        cityPartnerLayout.setVisibility(LoginManager.getInstance(context).hasCityPartnerAccess() ? View.VISIBLE : View.GONE);
        // 退定
        returnFixedGoodsLayout.setVisibility(LoginManager.getInstance(context).hasReturnGoodsAccess() ? View.VISIBLE : View.GONE);
        // 邀请
        invitationLayout.setVisibility(LoginManager.getInstance(context).hasInvitationAccess() ? View.VISIBLE : View.GONE);

    }

}
