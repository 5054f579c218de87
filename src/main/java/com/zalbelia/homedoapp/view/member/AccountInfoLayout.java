/*
 * Shows the member's account summary (rights, coupons, red packets, balance, credit and points)
 * and routes taps to account, coupon and certification pages. The constructor inflates the layout
 * into this view; onFinishInflate then binds the children and attaches one shared click
 * dispatcher. setData fills each value only when the matching SubAccountConfig flag allows it,
 * writes asterisks otherwise, and picks the certified or uncertified badge from the login state
 * and level type. setLogoutStatus swaps in logged-out placeholders in grey, and setAccessStatus
 * masks only the denied values.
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
import com.zalbelia.homedoapp.activity.member.MyAccountActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.RedLocationListener;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.MoneyUnit;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 个人中心我的账户
 */
public class AccountInfoLayout extends LinearLayout {

    private Context context;
    /**
     * Value labels written by setData, setAccessStatus and setLogoutStatus; they are null until
     * initView has run.
     */
    private TextView mBalanceNumTv, mCreditNumTv, mRightsNumTv, mHeMoneyNumTv, mRedpackageNumTv;
    /**
     * The "get certified" entry is an ImageView, unlike the certified label.
     */
    private ImageView tvNoCertifiedMember;
    private TextView tvAccountSummary, tvCertifiedMember, mMy_coupons_tv, mUser_page_coupons_num;
    private ImageView mUser_page_coupons_icon;
    /**
     * Anchor view whose on-screen position is reported to mRedLocaionListener once after layout.
     */
    private TextView redLoactionTv;
    private RelativeLayout mUser_page_my_coupons_layout;
    /**
     * Only the account row uses it; when it is null, taps on that row do nothing.
     */
    private UserPageButtonClickListener mListener;
    private Resources resources;
    /**
     * The bean from the last non-null setData call; the certified-member tap reads its status
     * flag.
     */
    private UserCenterData mData;
    private RedLocationListener mRedLocaionListener;


    public AccountInfoLayout(Context context) {
        this(context, null);
    }

    public AccountInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is always inflated once.
     */
    public AccountInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the children are added to this LinearLayout, which is why
        // initView can find them through this.findViewById.
        inflater.inflate(R.layout.view_user_page_my_account_new, this, true);
    }

    /**
     * Each call sets a fresh listener on one view; the switch on the clicked id decides the
     * action, so the six targets share one dispatch.
     */
    private void initClick(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The account page opens if any one of the four sub-account permissions is
                    // granted; with none granted, only the no-access toast shows.
                    case R.id.user_page_my_account_layout:
                        if (SubAccountConfig.getInstance(context).isBalance() || SubAccountConfig.getInstance(context).isRight() || SubAccountConfig.getInstance(context).isRedPackage() || SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
                            if (mListener != null) {
                                mListener.jumpToNext(MyAccountActivity.class);
                            }
                        } else {
                            ToastUtils.showNoAccess();
                        }
                        break;
                    // For this row and the red packet row, a tap only shows the toast when access
                    // is denied; when access is granted, nothing happens here.
                    case R.id.user_page_my_homedomoney_layout:
                        if (!SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
                            ToastUtils.showNoAccess();
                        }
                        break;
                    case R.id.user_page_my_redpackage_layout:
                        if (!SubAccountConfig.getInstance(context).isRedPackage()) {
                            ToastUtils.showNoAccess();
                        }
                        break;

                    case R.id.user_page_my_coupons_layout:
                        entryCoupon();
                        break;

                    case R.id.tv_certified_member://认证会员
                        // Only a status flag of "4" opens the stamp-query page, with the menu flag
                        // set; any other flag ignores the tap.
                        if (mData.getStatusFlag().equals("4")) {//已实名认证用户，跳转到认证章查询
                            Intent mCeritifyMember = new Intent(context, MemberIdentificationWebActivity.class);
                            mCeritifyMember.putExtra("url", ConstUrl.URL_HAS_IDENTIFY);
                            mCeritifyMember.putExtra("menu", true);
                            context.startActivity(mCeritifyMember);
                        }
                        break;

                    case R.id.tv_nocertified_member://未认证获取认证
                        // Always opens the identify page, with the share flag set, whatever the
                        // login state.
                        Intent mCeritifyMember2 = new Intent(context, MemberIdentificationWebActivity.class);
                        mCeritifyMember2.putExtra("url", ConstUrl.getGoToIdentify());
                        mCeritifyMember2.putExtra("share", true);
                        context.startActivity(mCeritifyMember2);
                        break;

                }
            }
        });
    }

    private void initView() {
        // These three rows are kept only as click targets, so they stay local.
        RelativeLayout accountLayout = (RelativeLayout) this.findViewById(R.id.user_page_my_account_layout);
        RelativeLayout homedomoneyLayout = (RelativeLayout) this.findViewById(R.id.user_page_my_homedomoney_layout);
        RelativeLayout redpackageLayout = (RelativeLayout) this.findViewById(R.id.user_page_my_redpackage_layout);

        mBalanceNumTv = (TextView) this.findViewById(R.id.user_page_my_balance);
        mRightsNumTv = (TextView) this.findViewById(R.id.user_page_my_rights);
        mCreditNumTv = (TextView) this.findViewById(R.id.user_page_my_credit);
        mHeMoneyNumTv = (TextView) this.findViewById(R.id.user_page_zalbelia_money_num);
        mRedpackageNumTv = (TextView) this.findViewById(R.id.user_page_redpackage_num);
        tvAccountSummary = (TextView) this.findViewById(R.id.tv_account_summary);
        tvCertifiedMember = (TextView) this.findViewById(R.id.tv_certified_member);
        tvNoCertifiedMember = (ImageView) this.findViewById(R.id.tv_nocertified_member);

        redLoactionTv = (TextView) this.findViewById(R.id.red_location);

        mUser_page_my_coupons_layout = (RelativeLayout) this.findViewById(R.id.user_page_my_coupons_layout);
        mUser_page_coupons_icon = (ImageView) this.findViewById(R.id.user_page_coupons_icon);
        mMy_coupons_tv = (TextView) this.findViewById(R.id.my_coupons_tv);
        mUser_page_coupons_num = (TextView) this.findViewById(R.id.user_page_coupons_num);

        // Posting defers the measurement until the view has been laid out and attached, when
        // getLocationOnScreen gives real coordinates. Because the listener is read when the
        // Runnable runs, one set after initView but before that point still gets the call.
        redLoactionTv.post(new Runnable() {
            @Override
            public void run() {
                //测量该view在屏幕上的坐标位置
                int[] location = new int[2];
                redLoactionTv.getLocationOnScreen(location);
                System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
                if (mRedLocaionListener != null) {
                    mRedLocaionListener.getRedLoaction(location[0], location[1]);
                }
            }
        });

        // The coupon row, three account rows and two certification badges all get the shared
        // dispatcher.
        initClick(mUser_page_my_coupons_layout);
        initClick(accountLayout);
        initClick(homedomoneyLayout);
        initClick(redpackageLayout);
        initClick(tvCertifiedMember);
        initClick(tvNoCertifiedMember);
    }

    /**
     * 优惠券
     */
    public void entryCoupon() {
        // A logged-in user gets the coupon web page with a fixed title; anyone else is sent to
        // login. The coupon row's tap also comes here.
        if (AppConfig.getInstance(context).isLogin()) {
            Intent i = new Intent(context, BrowserWebViewActivity.class);
            i.putExtra("url", ConstUrl.URL_COUPON);
            i.putExtra("title", "优惠券");
            context.startActivity(i);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The children can be found only after inflation is done. This callback fires when the
        // view is inflated from XML, and the other methods need the fields it binds.
        initView();
    }

    /**
     * Only denied values are overwritten, and allowed ones keep their current text. Credit is
     * masked under the balance flag, as it is in setData.
     */
    public void setAccessStatus() {
        if (!SubAccountConfig.getInstance(context).isBalance()) {
            mBalanceNumTv.setText("*");
        }
        if (!SubAccountConfig.getInstance(context).isRight()) {
            mRightsNumTv.setText("*");
        }
        if (!SubAccountConfig.getInstance(context).isBalance()) {
            mCreditNumTv.setText("*");
        }
        if (!SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
            mHeMoneyNumTv.setText("*可兑换");
        }
        if (!SubAccountConfig.getInstance(context).isRedPackage()) {
            mRedpackageNumTv.setText("*个可抵用");
        }

    }

    public void setData(UserCenterData data) {
        // A null bean leaves every label and mData unchanged.
        if (data == null) {
            return;
        }

        mData = new UserCenterData();
        mData = data;
        // Allowed rights show the formatted package count plus the 次 suffix; denied rights show
        // "*次".
        String right = "*";
        if (SubAccountConfig.getInstance(context).isRight()) {
            right = NumberUtil.formatToOnePoint(data.getPackageCount()) + "次";
        } else right += "次";


        mRightsNumTv.setText(right);
        // An empty coupon count is written back as "0" on the caller's bean, so it is formatted as
        // "0" rather than as an empty string.
        if (TextUtils.isEmpty(data.getCouPonsNum())) {
            data.setCouPonsNum("0");
        }

        String coupons = "*";

        // The coupon count is gated by the rights flag, so it is masked exactly when rights are.
        if (SubAccountConfig.getInstance(context).isRight()) {
            coupons = NumberUtil.formatToOnePoint(data.getCouPonsNum()) + "张";
        } else coupons += "张";
        mUser_page_coupons_num.setText(coupons);

        String redPacket = "*";
        if (SubAccountConfig.getInstance(context).isRedPackage()) {
            // The red packet count is appended unformatted; if it is null, this gives "null个".
            redPacket = data.getRedPacket() + "个";
        } else redPacket += "个";
        mRedpackageNumTv.setText(redPacket);
        String balance = "*";
        if (SubAccountConfig.getInstance(context).isBalance()) {
            // Denied balance and credit show a bare "*" with no unit suffix, unlike the counts
            // above.
            balance = MoneyUnit.parseCreditUnit(data.getBalance());
        }
        mBalanceNumTv.setText(balance);

        //授信额度
        LogUtil.e("xiaowu","----"+data.getCreditAmount());
        String creditAmount = "*";
        if (SubAccountConfig.getInstance(context).isBalance()) {
            creditAmount = MoneyUnit.parseCreditUnit(data.getCreditAmount());
        }
        mCreditNumTv.setText(creditAmount);

        LogUtil.e("河币", "*");
        String homedomoney = "*";
        if (SubAccountConfig.getInstance(context).isZalbeliaMoney()) {
            // Points are formatted through MoneyUnit with the 万 unit.
            homedomoney = MoneyUnit.getMyHebiUnit(data.getIntegralBalance(), MoneyUnit.MONEYUNIT.万);
        }
        mHeMoneyNumTv.setText(homedomoney);
        // Setting the six values to T32 undoes the C5 grey from setLogoutStatus.
        mBalanceNumTv.setTextColor(resources.getColor(R.color.T32));
        mRightsNumTv.setTextColor(resources.getColor(R.color.T32));
        mCreditNumTv.setTextColor(resources.getColor(R.color.T32));
        mHeMoneyNumTv.setTextColor(resources.getColor(R.color.T32));
        mRedpackageNumTv.setTextColor(resources.getColor(R.color.T32));
        mUser_page_coupons_num.setTextColor(resources.getColor(R.color.T32));


        // 已登录
        if (AppConfig.getInstance(context).isLogin()) {
            // 已认证会员
            if(!data.getLevelType().equals("未认证")) {
                // Any level type other than exactly "未认证" counts as certified, so the certified
                // label shows and the get-certified image is hidden.
                tvAccountSummary.setText(R.string.user_page_my_account_certified);
                tvCertifiedMember.setVisibility(View.VISIBLE);
                tvNoCertifiedMember.setVisibility(View.GONE);

            } else {
                tvAccountSummary.setText(R.string.user_page_my_account_uncertified);
                tvCertifiedMember.setVisibility(View.GONE);
                tvNoCertifiedMember.setVisibility(View.VISIBLE);
            }
        } else {
            // When logged out, neither badge is shown, whatever the level type.
            tvAccountSummary.setText(R.string.user_page_my_account_uncertified);
            tvCertifiedMember.setVisibility(View.GONE);
            tvNoCertifiedMember.setVisibility(View.GONE);
        }

    }

    public void setListener(UserPageButtonClickListener listener) {
        this.mListener = listener;
    }

    public void setLogoutStatus(boolean isLogin) {
        // Only a false argument changes anything; passing true leaves the labels as they are, so
        // restoring them takes a later setData call.
        if (isLogin == false) {
            tvCertifiedMember.setVisibility(View.GONE);
            tvNoCertifiedMember.setVisibility(View.GONE);
            mRightsNumTv.setText("0");
            mRedpackageNumTv.setText("免费领");
            mBalanceNumTv.setText("0");
            mCreditNumTv.setText("0");
            mHeMoneyNumTv.setText("兑好礼");
            mBalanceNumTv.setTextColor(resources.getColor(R.color.C5));
            mRightsNumTv.setTextColor(resources.getColor(R.color.C5));
            mCreditNumTv.setTextColor(resources.getColor(R.color.C5));
            mHeMoneyNumTv.setTextColor(resources.getColor(R.color.C5));
            mRedpackageNumTv.setTextColor(resources.getColor(R.color.C5));

            // The coupon caption is relabelled and greyed here. setData sets no text or colour on
            // it, so it keeps this state after a later setData call.
            mMy_coupons_tv.setText("兑好礼");
            mUser_page_coupons_num.setText("0");
            mMy_coupons_tv.setTextColor(resources.getColor(R.color.C5));
            mUser_page_coupons_num.setTextColor(resources.getColor(R.color.C5));
        }
    }

    /**
     * Read when the posted measurement runs, so it can be set after inflation as long as that is
     * before the first layout.
     */
    public void setRedLocaionListener(RedLocationListener redLocaionListener) {
        this.mRedLocaionListener = redLocaionListener;
    }
}
