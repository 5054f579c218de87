/*
 * A compound account panel inflates its own layout, shows balance, rights, credit, wallet and
 * red-package figures from an AccountInfoBean, and routes taps to account pages or certification
 * pages. The constructor inflates the children and onFinishInflate looks them up, so the view
 * fields are usable only after that. setData stores the bean that the certification click handlers
 * later read, and it masks each figure with "*" when LoginManager denies the matching permission.
 * setLogoutStatus and setAccessStatus overwrite the same text views with placeholder text. The
 * red-package marker's screen position is reported once, after attachment, to the
 * OnWheelPickListener if one is set by then.
 */
package com.zalbelia.homedoapp.view.user_page;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.activity.member.EditInfoWebActivity;
import com.zalbelia.homedoapp.activity.member.ZalbeLiaMoneyActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.activity.member.MyAccountActivity;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.user_page.listener.OnWheelPickListener;
import com.zalbelia.homedoapp.user_page.listener.ActivityNavigator;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.util.MoneyUnit;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

public class AccountInfoLayout extends LinearLayout {
    private Context context;
    private Resources resources;
    /**
     * Receives the navigation requests for the account, wallet and red-package panels; while it is
     * null, a permitted tap on those panels does nothing.
     */
    private ActivityNavigator balanceListener;
    private TextView balance, rights, credit, zalbeliaMoneyNum, redPackageNum, redLocation;// 账户余额，剩余权益，信用积分，
    private TextView accountSummary; // 账户摘要
    private TextView certifiedMember; // 认证会员
    private ImageView noCertifiedMember; // 未认证会员
    /**
     * Gets redLocation's screen coordinates, but only if it is set before the posted runnable
     * runs; later calls are never notified.
     */
    private OnWheelPickListener redLocationListener;


    public AccountInfoLayout(Context context) {
        this(context, null);
    }

    public AccountInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        resources = context.getResources();
        // Attaching to this layout makes the inflated views its own children, which the
        // findViewById calls in initViews depend on.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_my_account_new, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        RelativeLayout myAccountLayout = (RelativeLayout) findViewById(R.id.user_page_my_account_layout);
        RelativeLayout zalbeliaMoneyLayout = (RelativeLayout) findViewById(R.id.user_page_my_homedomoney_layout);
        RelativeLayout redLayout = (RelativeLayout) findViewById(R.id.user_page_my_redpackage_layout);
        balance = (TextView) findViewById(R.id.user_page_my_balance);
        rights = (TextView) findViewById(R.id.user_page_my_rights);
        credit = (TextView) findViewById(R.id.user_page_my_credit);
        zalbeliaMoneyNum = (TextView) findViewById(R.id.user_page_zalbelia_money_num);
        redPackageNum = (TextView) findViewById(R.id.user_page_redpackage_num);
        accountSummary = (TextView) findViewById(R.id.tv_account_summary);
        certifiedMember = (TextView) findViewById(R.id.tv_certified_member);
        noCertifiedMember = (ImageView) findViewById(R.id.tv_nocertified_member);
        redLocation = (TextView)findViewById(R.id.red_location);
        // The read is deferred through post so it happens after the view is attached rather than
        // during inflation, when on-screen coordinates are not yet meaningful.
        redLocation.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                redLocation.getLocationOnScreen(location);
                System.out.println("getLocationOnScreen:" + location[0] + "," + location[1]);
                if (redLocationListener != null) {
                    // Fires a single time with x then y in screen pixels; later moves of the view
                    // are not reported.
                    redLocationListener.onPick(location[0], location[1]);
                }
            }
        });
        // All five views share one handler that branches on the clicked view's id.
        bindClickListener(myAccountLayout);
        bindClickListener(zalbeliaMoneyLayout);
        bindClickListener(redLayout);
        bindClickListener(certifiedMember);
        bindClickListener(noCertifiedMember);
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the app's own handling runs.
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.user_page_my_account_layout:
                        // Any one of the four permissions is enough; for example, a user who may
                        // view only red packages can still open MyAccountActivity.
                        if (LoginManager.getInstance(context).canViewBalance() || LoginManager.getInstance(context).canViewRights() || LoginManager.getInstance(context).canViewRedPackage()
                                || LoginManager.getInstance(context).canViewZalbeliaMoney()) {
                            // 我的账户被点击
                            if (balanceListener != null) {
                                balanceListener.navigateTo(MyAccountActivity.class);
                            }
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_my_homedomoney_layout:
                        if (LoginManager.getInstance(context).canViewZalbeliaMoney()) {
                            // HomeDo钱包被点击
                            if (balanceListener != null) {
                                balanceListener.navigateTo(ZalbeLiaMoneyActivity.class);
                            }
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_my_redpackage_layout:
                        if (LoginManager.getInstance(context).canViewRedPackage()) {
                            // 红包卡券被点击
                            if (balanceListener != null) {
                                balanceListener.navigateTo(MyRedPackageActivity.class);
                            }
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.tv_certified_member:
                        // accountData is set only by setData with non-null data. A tap before
                        // that, or a null status here, does nothing. Only status
                        // "4" reopens certification submission.
                        if (accountData != null && "4".equals(accountData.getCertificationStatus())) {// 可以重新提交认证信息
                            // These pages are started directly from the stored context, not
                            // through balanceListener, so they work without setListener.
                            Intent intent = new Intent(context, EditInfoWebActivity.class);
                            intent.putExtra("url", UrlConfig.SUBMIT_CERTIFICATION_URL);
                            intent.putExtra("title", "提交认证信息");
                            context.startActivity(intent);
                        }
                        break;
                    case R.id.tv_nocertified_member:// 未认证
                        // Status "1", "2" or "8" opens the identification page and "0" opens the
                        // share page with the share flag; any other value, or a null status, does
                        // nothing.
                        if (null != accountData.getCertificationStatus() && (accountData.getCertificationStatus().equals("1") || accountData.getCertificationStatus().equals
                                ("2") || accountData
                                .getCertificationStatus().equals("8"))) {
                            Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
                            intent.putExtra("url", UrlConfig.MEMBER_IDENTIFICATION_URL);
                            intent.putExtra("show.kefu", true);
                            context.startActivity(intent);
                        } else if (null != accountData.getCertificationStatus() && accountData.getCertificationStatus().equals("0")) {
                            Intent intent = new Intent(context, MemberIdentificationWebActivity.class);
                            intent.putExtra("url", UrlConfig.getMemberShareUrl());
                            intent.putExtra("share", true);
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Last non-null bean passed to setData; the certification click handlers read it.
     */
    private AccountInfoBean accountData;

    /**
     * 设置账户数据
     */
    public void setData(AccountInfoBean data) {

        // Null data leaves every view as it was, including any earlier figures.
        if (null != data) {
            accountData = new AccountInfoBean();
            // Keeps the caller's own object rather than a copy, so later changes the caller makes
            // to the bean are seen by the click handlers.
            accountData = data;
            String rightsStr;
            if (LoginManager.getInstance(context).canViewRights()) {
                // The formatted count gets the unit suffix appended; without permission only the
                // masked "*次" is shown.
                rightsStr = MoneyFormatter.formatCount(data.getRightsCount()) + "次";
            } else {
                rightsStr = "*次";
            }

            rights.setText(rightsStr);
            String redPackageStr;
            if (LoginManager.getInstance(context).canViewRedPackage()) {
                // Unlike rights, the red-package count is concatenated unformatted.
                redPackageStr = data.getRedPackageCount() + "个";
            } else {
                redPackageStr = "*个";
            }

            redPackageNum.setText(redPackageStr);
            String balanceNumStr;
            if (LoginManager.getInstance(context).canViewBalance()) {
                balanceNumStr = MoneyUnit.formatGrouped(data.getBalance());
            } else {
                balanceNumStr = "*";
            }

            balance.setText(balanceNumStr);
            LogUtil.debug("tester", "----" + data.getCredit());
            String creditStr;
            // Credit is gated by the balance permission; there is no separate credit check.
            if (LoginManager.getInstance(context).canViewBalance()) {
                creditStr = MoneyUnit.formatGrouped(data.getCredit());
            } else {
                creditStr = "*";
            }

            credit.setText(creditStr);
            LogUtil.debug("河币", "*");
            String walletStr;
            if (LoginManager.getInstance(context).canViewZalbeliaMoney()) {
                // The wallet figure is formatted in the 万 unit, unlike balance and credit, which
                // use grouped formatting.
                walletStr = MoneyUnit.formatWithUnit(data.getZalbeliaMoney(), MoneyUnit.MONEYUNIT.万);
            } else {
                walletStr = "*";
            }
            zalbeliaMoneyNum.setText(walletStr);

            // Colour T32 replaces the C5 colour that setLogoutStatus applies.
            balance.setTextColor(resources.getColor(R.color.T32));
            rights.setTextColor(resources.getColor(R.color.T32));
            credit.setTextColor(resources.getColor(R.color.T32));
            zalbeliaMoneyNum.setTextColor(resources.getColor(R.color.T32));
            redPackageNum.setTextColor(resources.getColor(R.color.T32));
            // For members, getCertificationText() must be non-null because equals is called on it
            // directly; only the exact text "未认证" selects the uncertified badge.
            if (AccountManager.getInstance(context).isMember()) {
                if (data.getCertificationText().equals("未认证")) {// 会员未认证
                    accountSummary.setText(R.string.user_page_my_account_uncertified);
                    certifiedMember.setVisibility(GONE);
                    noCertifiedMember.setVisibility(VISIBLE);
                } else {// 会员已认证
                    accountSummary.setText(R.string.user_page_my_account_certified);
                    certifiedMember.setVisibility(VISIBLE);
                    noCertifiedMember.setVisibility(GONE);
                }
            } else {// 非会员
                // Non-members see neither certification badge.
                accountSummary.setText(R.string.user_page_my_account_uncertified);
                certifiedMember.setVisibility(GONE);
                noCertifiedMember.setVisibility(GONE);
            }
        }
    }

    /**
     * 未登录时显示默认状态
     */
    public void setLogoutStatus(boolean isLoggedIn) {
        // Passing true leaves every view unchanged.
        if (!isLoggedIn) {
            certifiedMember.setVisibility(GONE);
            noCertifiedMember.setVisibility(GONE);
            rights.setText("0");
            // The red-package and wallet fields show fixed labels instead of numbers while logged
            // out.
            redPackageNum.setText("免费领");
            balance.setText("0");
            credit.setText("0");
            zalbeliaMoneyNum.setText("兑好礼");

            balance.setTextColor(resources.getColor(R.color.C5));
            rights.setTextColor(resources.getColor(R.color.C5));
            credit.setTextColor(resources.getColor(R.color.C5));
            zalbeliaMoneyNum.setTextColor(resources.getColor(R.color.C5));
            redPackageNum.setTextColor(resources.getColor(R.color.C5));
        }

    }

    public void setListener(ActivityNavigator listener) {
        this.balanceListener = listener;
    }

    /**
     * Only fields the user may not view are overwritten; permitted fields keep their current text.
     * The wallet and red-package placeholders here differ from the plain "*" that setData uses.
     */
    public void setAccessStatus() {
        if (!LoginManager.getInstance(context).canViewBalance()) {
            balance.setText("*");
        }
        if (!LoginManager.getInstance(context).canViewRights()) {
            rights.setText("*");
        }
        if (!LoginManager.getInstance(context).canViewBalance()) {
            credit.setText("*");
        }
        if (!LoginManager.getInstance(context).canViewZalbeliaMoney()) {
            zalbeliaMoneyNum.setText("*可兑换");
        }
        if (!LoginManager.getInstance(context).canViewRedPackage()) {
            redPackageNum.setText("*个可抵用");
        }
    }


    public void setRedLocaionListener(OnWheelPickListener listener) {
        redLocationListener = listener;
    }

}
