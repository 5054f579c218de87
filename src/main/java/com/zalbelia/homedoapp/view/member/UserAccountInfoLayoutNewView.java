/*
 * Shows a member's coupon, red packet, 河币, points and 家豆 counts, and turns taps on each row into
 * screen launches. The constructor inflates the layout, and initView attaches one shared click
 * handler to six rows. setData later fills the counts from a UserCenterData, applying the
 * SubAccountConfig and NewSubAccountConfig access checks, and ends with setLogoutStatus, which
 * replaces every count with "--" for a logged-out user. The click handler reads the same mData
 * that setData stores, so the account and points rows do nothing until setData has run. A
 * red-location listener is told the on-screen position of one text view once a posted runnable
 * runs.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.RedLocationListener;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.MoneyUnit;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * Compound view for the member account panel: coupon, red packet, 河币, points and 家豆 counts, each
 * row opening its own screen. The layout is inflated and the child views are looked up in the
 * constructor, so a view built in code is as ready as one inflated from a layout.
 */
public class UserAccountInfoLayoutNewView extends LinearLayout {

    private Context context;
    /**
     * Asked for the screen position of redLoactionTv only once, when the runnable posted in
     * initView runs, so it must be set before then or the position is never reported.
     */
    private RedLocationListener mRedLocaionListener;
    private Resources resources;
    private TextView redLoactionTv;
    private TextView mHeMoneyNumTv;// 我的河币
    private TextView mRedpackageNumTv;// 我的红包
    private TextView mIntegraleNumTv;// 我的积分
    private TextView tvAccountSummary;// 账户概要
    private TextView userHedouNumber;// 我的家豆
    private RelativeLayout userHedouLayout;// 我的家豆
    private RelativeLayout mIntegralLayout;// 我的积分
    private TextView mUser_page_coupons_num;// 我的优惠券的数目
    private TextView mMy_coupons_tv; // 我的优惠券标志
    private ImageView mUser_page_coupons_icon;// 界面图标

    private RelativeLayout mUser_page_my_coupons_layout;// 我的优惠券
    /**
     * Null until the first setData call, which never leaves it null; the account and points click
     * cases return early while it is still null.
     */
    private UserCenterData mData; // 后台拿到的信息

    public UserAccountInfoLayoutNewView(Context context) {
        this(context, null);
    }

    public UserAccountInfoLayoutNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 点击事件控制
     */
    private void initClick(View itemView) {
        // One listener object per row, dispatching on the clicked view's id, so a row only reacts
        // if its id has a case below.
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    /**会员认证**/
                    case R.id.tv_certified_member:
                        // The identified-member page opens only when the status flag equals "4";
                        // any other flag makes the tap do nothing.
                        if (mData.getStatusFlag().equals("4")) {
                            Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
                            intent.putExtra("url", ConstUrl.URL_HAS_IDENTIFY);
                            intent.putExtra("menu", true);
                            context.startActivity(intent);
                        }
                        break;


                    case R.id.tv_nocertified_member:// 认证
                        gotoIdentify();
                        break;

                    case R.id.user_hedou_layout:// 点击我的家豆
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_zalbelia_uc));
                        entryUserHeDouActivity();
                        break;

                    /** 我的帐户点击 */
                    case R.id.user_page_my_account_layout:// 我的帐户点击
                        if (mData == null) {
                            return;
                        }
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_assets_uc));

                        // The no-access toast appears and the tap stops only when all four
                        // sub-account permissions are off; any one of them lets the listener
                        // handle the jump.
                        if (!SubAccountConfig.getInstance(context).isBalance() &&
                                !SubAccountConfig.getInstance(context).isRight() && !SubAccountConfig.getInstance(context).isRedPackage() && !SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
                            ToastUtils.showNoAccess();
                            return;
                        }
                        // The jump itself is left to the listener; with none set, the tap only
                        // records the click event.
                        if (mListener != null) {
                            mListener.jumpMyAccount(mData.getMemberNumRespBean().getIntegralUrl(), mData.getMemberNumRespBean().getIntegral(), mData.getMemberNumRespBean().getZalbeLiaCoinNum());
                        }
                        break;
                    /** 我的优惠券点击 */
                    case R.id.user_page_my_coupons_layout:// 我的优惠券点击
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_coupon_uc));
                        entryCoupon("优惠券", ConstUrl.URL_COUPON);
                        break;

                    /** 我的河币点击 */
                    case R.id.user_page_my_homedomoney_layout:// 我的河币点击
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_hemodom_uc));
                        // The click is recorded before the access check, so taps that are refused
                        // are still counted.
                        if (!NewSubAccountConfig.isAccess("我的河币"))
                            return;
                        entryCoupon("我的河币", ConstUrl.URL_READ_ZALBELIA);
                        break;

                    /** 我的红包点击 */
                    case R.id.user_page_my_redpackage_layout:// 我的红包点击
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_redpackage_uc));
                        if (!NewSubAccountConfig.isAccess("我的红包"))
                            return;
                        entryCoupon("我的红包", ConstUrl.URL_READ_PACKAGE);
                        break;

                    /** 我的积分点击 */
                    case R.id.user_page_my_integral_layout:// 我的积分点击
                        if (mData == null) {
                            return;
                        }
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_integral_uc));
                        // The points page url comes from the server data, so an empty url makes
                        // entryCoupon open nothing.
                        entryCoupon("我的积分", mData.getMemberNumRespBean().getIntegralUrl());
                        break;

                    default:
                        break;
                }
            }
        });

    }

    /**
     * Receives the account-row jump; set from outside through setListener.
     */
    private UserPageButtonClickListener mListener;

    public void setListener(UserPageButtonClickListener pageButtonClickListener) {
        mListener = pageButtonClickListener;
    }

    /**
     * Opens the identification page with a share flag, where the certified case passes a menu flag
     * instead.
     */
    private void gotoIdentify() {
        Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
        intent.putExtra("url", ConstUrl.getGoToIdentify());
        intent.putExtra("share", true);
        context.startActivity(intent);
    }

    /**
     * 带参跳转
     */
    public void entryCoupon(String title, String url) {
        // When the user is not logged in, only LoginActivity is started and the requested title
        // and url are dropped.
        if (!AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // An empty or null url starts no activity.
            if (TextUtils.isEmpty(url)) {

            } else {
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 进入家豆界面
     */
    private void entryUserHeDouActivity() {
        // Same login gate as entryCoupon: a logged-out tap opens the login screen instead of the
        // 家豆 page.
        if (!AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, UserHeDouActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The other constructors chain here, so every path inflates the layout into this view and
     * looks up its child views, whether or not onFinishInflate ever runs.
     */
    public UserAccountInfoLayoutNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The other constructors chain here, so the layout and click setup happen whether the view
        // is built in code or from XML.
        super(context, attrs, defStyleAttr);
        this.context = context;
        resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this view as root with attach set to true makes it the parent of the inflated
        // children, which initView then finds by id.
        inflater.inflate(R.layout.view_user_page_my_account_new_new, this, true);
        // Must come after the inflate, because every findViewById in initView looks inside the
        // inflated layout.
        initView();
    }

    @Override
    protected void onFinishInflate() {
        // Nothing extra here, because setup already ran in the constructor and must not run twice.
        super.onFinishInflate();
    }

    /**
     * 初始化
     */
    private void initView() {
        RelativeLayout accountLayout = (RelativeLayout) findViewById(R.id.user_page_my_account_layout); // 我的账户点击
        RelativeLayout zalbeliaMoneyLayout = (RelativeLayout) findViewById(R.id.user_page_my_homedomoney_layout); // 我的河币点击
        RelativeLayout redpackageLayout = (RelativeLayout) findViewById(R.id.user_page_my_redpackage_layout);// 我的红包点击
        mIntegralLayout = (RelativeLayout) findViewById(R.id.user_page_my_integral_layout);// 我的积分
        userHedouLayout = (RelativeLayout) findViewById(R.id.user_hedou_layout);// 我的家豆

        mHeMoneyNumTv = (TextView) findViewById(R.id.user_page_zalbelia_money_num); // 我的河币值
        mRedpackageNumTv = (TextView) findViewById(R.id.user_page_redpackage_num);// 我的红包值
        tvAccountSummary = (TextView) findViewById(R.id.tv_account_summary);// 账户概要
        mIntegraleNumTv = (TextView) findViewById(R.id.user_page_integrale_num); // 积分数目
        userHedouNumber = (TextView) findViewById(R.id.user_hedou_number); // 家豆数目
        redLoactionTv = (TextView) findViewById(R.id.red_location);

        mUser_page_my_coupons_layout = (RelativeLayout) findViewById(R.id.user_page_my_coupons_layout);// 我的优惠券点击
        mUser_page_coupons_icon = (ImageView) findViewById(R.id.user_page_coupons_icon);// 我的优惠券图标
        mMy_coupons_tv = (TextView) findViewById(R.id.my_coupons_tv);// 我的优惠券标志
        mUser_page_coupons_num = (TextView) findViewById(R.id.user_page_coupons_num);// 我的优惠券数目

        // Posting defers the position lookup until after layout, when getLocationOnScreen reports
        // where the view really sits on screen.
        redLoactionTv.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                redLoactionTv.getLocationOnScreen(location);
                System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
                if (mRedLocaionListener != null) {
                    mRedLocaionListener.getRedLoaction(location[0], location[1]);
                }
            }
        });

        // All six rows share the dispatch in initClick; the account, 河币 and red packet rows are
        // held only as locals here.
        initClick(mUser_page_my_coupons_layout); // 我的优惠券
        initClick(accountLayout);
        initClick(zalbeliaMoneyLayout);
        initClick(redpackageLayout);
        initClick(mIntegralLayout);
        initClick(userHedouLayout);

    }

    /**
     * Masks the 河币 and red packet texts with placeholders when the matching permission is off;
     * texts with permission are left as they are, so setData is what fills in real counts.
     */
    public void setAccessStatus() {
        SubAccountConfig.getInstance(context).isBalance();
        SubAccountConfig.getInstance(context).isRight();
        SubAccountConfig.getInstance(context).isBalance();

        // 河币
        if (!SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
            mHeMoneyNumTv.setText("*可兑换");
        }

        // 红包
        if (!SubAccountConfig.getInstance(context).isRedPackage()) {
            mRedpackageNumTv.setText("*个可抵用");
        }
    }

    /**
     * 为视图设置数据
     */
    public void setData(UserCenterData data) {

        // A null argument is replaced with an empty UserCenterData so that the reads below and the
        // click handler have an object to read.
        mData = data;

        if (mData == null)
            mData = new UserCenterData();

        MemberCenterResult.DataBean.MemberNumRespBean item = mData.getMemberNumRespBean();
        // A missing count bean is replaced with an empty one so that the getters below can run.
        if (item == null) {
            item = new MemberCenterResult.DataBean.MemberNumRespBean();

            mData.setMemberNumRespBean(new MemberCenterResult.DataBean.MemberNumRespBean());
        }

        // Empty counts default to "0" before formatting, so the panel never shows a bare unit such
        // as "张".
        if (TextUtils.isEmpty(item.getCouponNum())) {// 优惠券
            item.setCouponNum("0");
        }

        // 优惠券权限
        String couponStr = SubAccountConfig.getInstance(context).isRight() ? (NumberUtil.formatToOnePoint(item.getCouponNum()) + "张") : "*张";

        // With coupon permission the count goes through NumberUtil.formatToOnePoint and gets the
        // suffix 张; without it the text is the masked "*张".
        mUser_page_coupons_num.setText(couponStr);

        // The coupon text is also stored in AppConfig as the prepayment value, exactly as shown,
        // masked or not.
        AppConfig.getInstance(context).setPrePayment(couponStr);

        if (TextUtils.isEmpty(item.getRedPacketNum())) {// 红包
            item.setRedPacketNum("0");
        }

        // 红包权限
        String redPackageNum = item.getRedPacketNum() + "个";
        // Checks access without a toast because this runs on a data refresh, not a tap; for
        // example a red packet count of "3" shows "3个" with access and the default_num string
        // without it.
        if (!NewSubAccountConfig.isAccessWithoutToast("我的红包")) {
            mRedpackageNumTv.setText(context.getString(R.string.default_num));
        } else {
            mRedpackageNumTv.setText(redPackageNum);
        }

        // 账户内容
        if (SubAccountConfig.getInstance(context).isBalance()) {//判断账户权限
            MoneyUnit.parseCreditUnit(mData.getBalance());
        }
        LogUtil.e("zhangsan", "----" + mData.getCreditAmount());
        if (SubAccountConfig.getInstance(context).isBalance()) {//判断账户权限
            MoneyUnit.parseCreditUnit(mData.getCreditAmount());
        }
        LogUtil.e("河币", "*");


        if (TextUtils.isEmpty(item.getCoinNum())) {// 河币
            item.setCoinNum("0");
        }

        // 河币权限
        String myHebiUnit = MoneyUnit.getMyHebiUnit(item.getCoinNum(), MoneyUnit.MONEYUNIT.万);
        // The coin count is formatted by MoneyUnit.getMyHebiUnit with the 万 unit before the access
        // check picks between that text and default_num.
        if (!NewSubAccountConfig.isAccessWithoutToast("我的河币")) {
            mHeMoneyNumTv.setText(context.getString(R.string.default_num));
        } else {
            mHeMoneyNumTv.setText(myHebiUnit);
        }

        // An empty points value shows "0" and leaves the row's visibility as it is; a non-empty
        // value hides the whole row but still sets its formatted text.
        if (TextUtils.isEmpty(item.getIntegral())) {// 积分
            mIntegraleNumTv.setText("0");
        } else {
            // 隐藏我的积分item
            mIntegralLayout.setVisibility(GONE);
            mIntegraleNumTv.setText(MoneyUnit.getMyHebiUnit(item.getIntegral(), MoneyUnit.MONEYUNIT.万));
        }

        // The 家豆 row is made visible only when a count is present; with an empty count the text is
        // "0" and its visibility stays as the layout set it.
        if (TextUtils.isEmpty(item.getZalbeLiaCoinNum())) {// 家豆数量
            userHedouNumber.setText("0");
        } else {
            userHedouLayout.setVisibility(VISIBLE);
            userHedouNumber.setText(MoneyUnit.getMyHebiUnit(item.getZalbeLiaCoinNum(), MoneyUnit.MONEYUNIT.万));
        }

        // The certified summary text appears only for a logged-in member whose level type is not
        // "0"; every other case shows the uncertified text.
        if (AppConfig.getInstance(context).isLogin()) {
            // 登录
            if (mData.getLevelType().equals("0")) {

                // 如果是未认证会员，面板上显示“未认证会员”，其他不变
                tvAccountSummary.setText(R.string.user_page_my_account_uncertified);
            } else {
                tvAccountSummary.setText(R.string.user_page_my_account_certified);
            }
        } else {
            // 未登录
            tvAccountSummary.setText(R.string.user_page_my_account_uncertified);
        }

        // 未登录时显示占位符
        setLogoutStatus(AppConfig.getInstance(context).isLogin());
    }

    /**
     * Called last in setData so that, when logged out, the "--" placeholders overwrite every count
     * written above; with isLogin true it changes nothing.
     */
    public void setLogoutStatus(boolean isLogin) {
        if (!isLogin) {
            mRedpackageNumTv.setText("--");
            mHeMoneyNumTv.setText("--");
            mUser_page_coupons_num.setText("--");
            mIntegraleNumTv.setText("--");
            userHedouNumber.setText("--");
        }
    }

    /**
     * Must be set before the runnable posted in initView runs, or the red location is never
     * reported.
     */
    public void setRedLocaionListener(RedLocationListener redLocaionListener) {
        this.mRedLocaionListener = redLocaionListener;
    }
}
