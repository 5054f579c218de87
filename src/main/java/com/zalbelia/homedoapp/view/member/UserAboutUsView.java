/*
 * Shows the profile page's "about" list and routes taps on its rows to screens, dialogs or a
 * UserPageButtonClickListener. The constructor inflates the layout into this view. onFinishInflate
 * then looks up the share, suggestion, praise and about-us rows and gives each one a click
 * listener that switches on the clicked view's id. Some actions need no listener: the praise
 * dialog, the about-us request and the coupon and service-ticket pages. Other actions first check
 * a SubAccountConfig permission or the AppConfig login state, and show a no-access toast or open
 * the login screen when that check fails.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.newhome.net.WeclickRequest;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

public class UserAboutUsView extends LinearLayout {
    /**
     * Optional. Every case that forwards to it does nothing until setListener has given it a
     * value.
     */
    private UserPageButtonClickListener mListener;
    private LinearLayout mShareAppLayout;
    private LinearLayout mSuggestion;
    private LinearLayout mHaoping;
    private RelativeLayout userAboutUs;
    private TextView privacyUpdateTv;
    /**
     * Context passed to the constructor. It is used for every startActivity call, permission check
     * and dialog, while getContext() is used only for the click-tracking calls.
     */
    private Context context;
    /**
     * Created on the first praise request and reused after that.
     */
    private CommonAlertDialog commonAlertDialog;

    public UserAboutUsView(Context context) {
        this(context, null);
    }

    public UserAboutUsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAboutUsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflated with attachToRoot set to true, so the layout's rows become children of this
        // view and findViewById in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_bottom_list_new_about_us, this, true);
    }

    private void initClick(View view) {
        // The same kind of listener goes on each row that initView wires up, and it picks an
        // action from the clicked view's id.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Each tracked case first records the click through CommonBuryingPoint, using
                    // a string resource as the button name, and then acts.
                    case R.id.user_page_about_share: //分享APP
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_share_uc));
                        if (mListener != null) {
                            mListener.shareApp();
                        }
                        break;
                    case R.id.user_page_about_suggestion: //建议反馈
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_feedback_uc));
                        if (mListener != null) {
                            mListener.jumpToNext(FeedbackActivity.class);
                        }
                        break;
                    case R.id.user_page_about_haoping: //给好评
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_hearten_uc));
                        showPraiseDialog();
                        break;
                    case R.id.user_page_save_accout_result:
                        if (mListener != null) {
                            mListener.toHistoryBuy();
                        }
                        break;
                    case R.id.logout_framelayout: //退出登录
                        if (mListener != null) {
                            mListener.logout();
                        }
                        break;
                    // Goes through enryUs, so the about page opens only after the request has
                    // answered.
                    case R.id.user_page_about_us: //关于我们
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_aboutus_uc));
                        enryUs();
                        break;
                    case R.id.user_page_city_partner: //城市合伙人
                        break;
                    case R.id.user_page_coupon: //优惠券
                        entryCoupon();
                        break;
                    case R.id.user_page_my_tousu: //我的投诉
                        // A permission check that fails shows the no-access toast and returns.
                        // Nothing follows the switch, so returning from onClick has the same
                        // effect as break.
                        if (!SubAccountConfig.getInstance(context.getApplicationContext()).isCaculateResult()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        break;
                    case R.id.user_page_help: //帮助中心
                        if (mListener != null) {
                            mListener.entryHelpCenter();
                        }
                        break;
                    case R.id.user_page_consider_goods: //关注商品
                        if (!SubAccountConfig.getInstance(context).isAttentionGoods()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        if (mListener != null) {
                            mListener.jumpToNext(AttentionGoodsActivity.class);
                        }
                        break;
                    case R.id.user_page_return_fixed_goods: //客服团队
                        if (mListener != null) {
                            mListener.showCustomService();
                        }

                        break;
                    case R.id.user_page_my_consult: //浏览记录
                        if (!SubAccountConfig.getInstance(context).isBrowseHidtory()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        if (mListener != null) {
                            mListener.toBrowseRecord();
                        }
                        break;
                    case R.id.user_page_my_complain: //我的算价
                        if (!SubAccountConfig.getInstance(context).isCaculateResult()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        if (mListener != null) {
                            mListener.entryCounter();
                        }
                        break;
                    case R.id.user_page_my_consult_new://我的问答
                        if (!SubAccountConfig.getInstance(context).isConsult()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        if (mListener != null) {
                            mListener.entryConsulting();
                        }
                        break;
                    case R.id.user_page_my_service_ticket://我的服务单
                        entryServiceTicket();
                        break;
                    case R.id.user_page_my_invitation_layout://我的邀请
                        if (!SubAccountConfig.getInstance(context).isInviteFrient()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        if (mListener != null) {
                            // The login check sits inside the listener check, so with no listener
                            // set this case does nothing, even for a logged-in user.
                            if (!AppConfig.getInstance(context).isLogin()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                            Intent intent = new Intent(context.getApplicationContext(), NowMonthWebActivity.class);
                            intent.putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key=" + AppConfig.getInstance(context).getAccesstoken());
                            intent.putExtra("title", context.getResources().getString(R.string.user_page_city_partner_invitation));
                            intent.putExtra("show", "isShow");
                            context.startActivity(intent);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void enryUs() {
        // Opens the about page from both callbacks, so it appears whether the request succeeds or
        // fails, but only after a response arrives.
        WeclickRequest request = new WeclickRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int errCode) {
                entryAboutUs();
            }

            @Override
            public void onSuccess(NullResult data) {
                entryAboutUs();
            }
        });
        request.weclick();
    }

    public void setLogoutButtonStatus(boolean isLogin) {
    }


    /**
     * Public, so callers can open the page directly and skip the request that enryUs sends.
     */
    public void entryAboutUs() {
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getAboutUsUrl());
        intent.putExtra("title", "关于我们");
        context.startActivity(intent);
    }

    public void entryCoupon() {
        // A logged-out user is sent to login, and this method does not open the coupon page
        // afterwards.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.URL_COUPON);
        intent.putExtra("title", "优惠券");
        context.startActivity(intent);
    }

    public void entryServiceTicket() {
        // Same login gate as entryCoupon.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getMyServiceTicket());
        intent.putExtra("title", "我的服务单");
        context.startActivity(intent);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mShareAppLayout = (LinearLayout) findViewById(R.id.user_page_about_share);
        mSuggestion = (LinearLayout) findViewById(R.id.user_page_about_suggestion);
        mHaoping = (LinearLayout) findViewById(R.id.user_page_about_haoping);
        userAboutUs = (RelativeLayout) findViewById(R.id.user_page_about_us);
        privacyUpdateTv = (TextView) findViewById(R.id.privacy_update_tv);

        initClick(mShareAppLayout);
        initClick(mSuggestion);
        initClick(mHaoping);
        initClick(userAboutUs);
    }

    /**
     * Needs initView to have run first, because privacyUpdateTv is looked up there. Null or empty
     * input clears the label instead of leaving an older value.
     */
    public void setData(String extraInfoModiTime) {
        if (TextUtils.isEmpty(extraInfoModiTime)) {
            privacyUpdateTv.setText("");
        } else {
            privacyUpdateTv.setText(extraInfoModiTime);
        }
    }

    private void showPraiseDialog() {
        // Login is checked here and again in onNegativeClick, at the moment the button is pressed.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Lazily created once. The title, message and button texts are fixed on first creation.
        if (commonAlertDialog == null) {
            commonAlertDialog = new CommonAlertDialog(context
                    , "", "您的评价是我们最大的动力！", "去吐槽", "去好评");
        }
        // Styling and the listener are reapplied on every show, so each call replaces the previous
        // listener.
        commonAlertDialog.setTitleImg(R.drawable.to_praise);
        commonAlertDialog.setShowClose(true);
        commonAlertDialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
        commonAlertDialog.setMessageGravity(Gravity.CENTER);
        commonAlertDialog.setMessageTextColor(Color.parseColor("#1E1F22"));
        commonAlertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onNegativeClick() {
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, FeedbackActivity.class);
                context.startActivity(intent);
                // Dismissed only after the feedback screen starts. A logged-out user is sent to
                // login and the dialog stays open.
                commonAlertDialog.dismissDialog();
            }

            @Override
            public void onPositiveClick() {
                try {
                    // Opens this app's page in whatever app handles the market scheme.
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                    // activity.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent gotomarket = new Intent(Intent.ACTION_VIEW, uri);
                    gotomarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(gotomarket);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                commonAlertDialog.dismissDialog();
            }
        });
        commonAlertDialog.showDialog();
    }

    public void setListener(UserPageButtonClickListener listener) {
        mListener = listener;
    }

}
