/*
 * Fills an account summary screen inside a host Window and routes its taps. The constructor reads
 * the sub-account access data and the `isZjb` flag once, finds the widgets, hides rows those flags
 * forbid and registers this object as click handler. `setData` fills the widgets from an
 * `AccountData` and may be called again. Taps either start activities through the context (login,
 * bean page, web view) or go to the optional `IAccountViewClickListener`, null-checked at each
 * use. `creditUrl`, `myRebateAmountUrl` and `mUrl` are written by `setData` and read by `onClick`,
 * so taps before any data see them as null.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.AccessData;
import com.zalbelia.homedoapp.bean.member.AccountData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.H5SendDataConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.MoneyUnit;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Acts as the single click handler for every row registered in bindListener and dispatches on the
 * view id.
 */
public class MyAccountView implements View.OnClickListener{

    private CustomImageView mUserIconIv;
    private ImageView mUserLevelIv;
    private RelativeLayout mAccountInfoLayout;
    private TextView mUserNameTv, mUserVipDateTv, mManagerRenewTv,mAccountCreditTv;
    private TextView mRightNumTv, mBalanceNumTv;
    private TextView mHemoneyNumTv;
    private TextView mHeDouNumTv;
    private TextView mDeductingNumTv;
    private TextView mRedpackageNumTv;
    private TextView mIntegralNumTv;
    private TextView mCreditAmountNumTv;
    private TextView mToOpenCredit;
    private TextView notOpenYufuhui;
    private TextView mAccount_prepayment_tv;
    private TextView mAccount_prepayment_num_tv;
    private RelativeLayout mCreditLayout;
    private RelativeLayout mBalanceLayout;
    private RelativeLayout mHemoneyLayout;
    private RelativeLayout mHeDouLayout;
    private RelativeLayout mIntegralLayout;
    private RelativeLayout mAccountDeductingLayout;
    private RelativeLayout mRedpackageLayout;
    private RelativeLayout mAccount_prepayment_layout;
    private LinearLayout rootLayout;
    private LinearLayout ll_lineGone,notOpenYufuhuiTips;
    /**
     * The host Window, not a View; every widget is looked up through it once in initView.
     */
    private Window view;
    private Context context;
    private Resources re;
    /**
     * Read once in initView and compared with "1" in onClick and setData; only "1" shows the
     * balance number and arrow and lets the balance row call the listener.
     */
    private String isYufuhui;

    private String myRebateAmountUrl;
    private String creditUrl;
    private String mUrl;

    private ImageView accountBalanceArrow, accountCreditArrow,mAccount_prepayment_arrow,mAccount_prepayment_icon;
    private AccessData accessData;

    private IAccountViewClickListener mListener;

    /**
     * The context must be an Activity on API 21 and above, because initView casts it to get the
     * status bar height. accessData is loaded before initView because initView reads it to hide
     * rows.
     */
    public MyAccountView(Context context, Window view) {
        this.view = view;
        this.context = context;
        re = context.getResources();
        accessData = SubAccountConfig.getInstance(context).getAccessData();
        initView(view);
    }

    /**
     * The renew text gets its own listener later in setData, since that listener needs the
     * AccountData of each call.
     */
    private void bindListener() {
        mCreditLayout.setOnClickListener(this);
        mBalanceLayout.setOnClickListener(this);
        mHemoneyLayout.setOnClickListener(this);
        mHeDouLayout.setOnClickListener(this);
        mIntegralLayout.setOnClickListener(this);
        mAccountDeductingLayout.setOnClickListener(this);
        mRedpackageLayout.setOnClickListener(this);
        mToOpenCredit.setOnClickListener(this);
        mAccount_prepayment_layout.setOnClickListener(this);
    }

    // 进入河豆页面
    private void entryUserHeDouActivity() {
        // Shows the login page instead of the bean page when nobody is logged in; the same login
        // guard is repeated in entryCoupon.
        if (!AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, UserHeDouActivity.class);
            context.startActivity(intent);
        }
    }

    private void initView(Window view) {
        // Pads the title by the status bar height so the title content starts below the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        mAccountInfoLayout = (RelativeLayout) view .findViewById(R.id.account_info_layout);
        ll_lineGone = (LinearLayout) view .findViewById(R.id.divider_fill_blank);

        mUserIconIv = (CustomImageView) view .findViewById(R.id.user_avater_url_iv);
        mUserNameTv = (TextView) view .findViewById(R.id.user_name_tv);
        mUserLevelIv = (ImageView) view .findViewById(R.id.user_level_iv);
        mUserVipDateTv = (TextView) view .findViewById(R.id.user_vip_date);
        mManagerRenewTv = (TextView) view .findViewById(R.id.manager_renew);

        rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);

        accountCreditArrow = (ImageView) view.findViewById(R.id.account_credit_arrow);
        accountBalanceArrow = (ImageView) view.findViewById(R.id.account_balance_arrow);
        mAccountCreditTv = (TextView) view.findViewById(R.id.account_credit_tv);

        mToOpenCredit = (TextView) view.findViewById(R.id.tv_to_open_credit);
        notOpenYufuhui = (TextView) view.findViewById(R.id.tv_not_open_yufuhui);

        mBalanceNumTv = (TextView)  view .findViewById(R.id.account_balance_num_tv);
        mHemoneyNumTv = (TextView) view .findViewById(R.id.account_my_hemoney_num_tv);
        mDeductingNumTv = (TextView) view.findViewById(R.id.account_my_deducting_num_tv);

        mHeDouNumTv = (TextView) view .findViewById(R.id.account_my_hedou_num_tv);
        mIntegralNumTv = (TextView) view .findViewById(R.id.account_my_integral_num_tv);
        mRightNumTv = (TextView) view .findViewById(R.id.account_right_num_tv);
        mCreditAmountNumTv = (TextView) view.findViewById(R.id.account_credit_num_tv);
        mRedpackageNumTv = (TextView) view .findViewById(R.id.account_redpackage_num_tv);

        mCreditLayout = (RelativeLayout) view.findViewById(R.id.account_credit_layout);
        mBalanceLayout = (RelativeLayout) view .findViewById(R.id.account_balance_layout);
        mHemoneyLayout = (RelativeLayout) view .findViewById(R.id.account_hemoney_layout);
        mHeDouLayout = (RelativeLayout) view .findViewById(R.id.account_hedou_layout);
        mIntegralLayout = (RelativeLayout) view .findViewById(R.id.account_integral_layout);
        mAccountDeductingLayout = (RelativeLayout) view.findViewById(R.id.account_deducting_layout);
        mRedpackageLayout = (RelativeLayout) view .findViewById(R.id.account_redpackage_layout);

        notOpenYufuhuiTips = (LinearLayout) view.findViewById(R.id.not_open_yufuhui_layout);
        mAccount_prepayment_layout = (RelativeLayout) view.findViewById(R.id.account_prepayment_layout);
        mAccount_prepayment_icon = (ImageView)view.findViewById(R.id.account_prepayment_icon);
        mAccount_prepayment_tv = (TextView) view.findViewById(R.id.account_prepayment_tv);
        mAccount_prepayment_arrow = (ImageView) view.findViewById(R.id.account_prepayment_arrow);
        mAccount_prepayment_num_tv = (TextView) view.findViewById(R.id.account_prepayment_num_tv);

        // These two rows are decided only here from access flags, and setData never changes them;
        // they still count in setData's check for a screen with no visible rows.
        mHemoneyLayout.setVisibility(accessData.isZalbeliaMoney() ? View.VISIBLE : View.GONE);
        mRedpackageLayout.setVisibility(accessData.isRedPackage() ? View.VISIBLE : View.GONE);

        // Read once, so a later change to the stored value is not seen until a new MyAccountView
        // is built.
        isYufuhui = H5SendDataConfig.getInstance(context).getIsZjb();
        bindListener();

    }

    /**
     * Uses a substring test, so any deadline text containing "已过期" picks the overdue icon; the
     * deadline must be non-null or contains throws.
     */
    private void isOverdue(AccountData data,int lv,int LVoverdue) {
        if (data.getVipDeadLine().contains("已过期")){
            mUserLevelIv.setImageResource(LVoverdue);
        }else {
            mUserLevelIv.setImageResource(lv);
        }
    }

    /**
     * A Java switch on a String throws NullPointerException for null, so userType must be set. Any
     * type other than V1 to V5 or "特级" hides the level icon. "特级" pairs the superfine icon with
     * the lv6 overdue icon.
     */
    private void setVipLevel(String userType, AccountData data) {
        mUserLevelIv.setVisibility(View.VISIBLE);
        switch (userType) {
            case "V5":
                isOverdue(data,R.drawable.lv_5,R.drawable.lv5_overdue);
                break;
            case "V4":
                isOverdue(data,R.drawable.lv_4,R.drawable.lv4_overdue);
                break;
            case "V3":
                isOverdue(data,R.drawable.lv_3,R.drawable.lv3_overdue);
                break;
            case "V2":
                isOverdue(data,R.drawable.lv_2,R.drawable.lv2_overdue);
                break;
            case "V1":
                isOverdue(data,R.drawable.lv_1,R.drawable.lv1_overdue);
                break;
            case "特级":
                isOverdue(data,R.drawable.lv_superfine_icon,R.drawable.lv6_overdue);
                break;
            default:
                mUserLevelIv.setVisibility(View.GONE);
                break;
        }
    }

    // 头像-欢迎标语
    private void updateHeader(final AccountData data) {

        // Exact match here, substring match in isOverdue: a deadline of exactly "已过期" hides the
        // header, while a longer text containing it keeps the header and only switches to the
        // overdue icon.
        if ("未开通".equals(data.getUserType()) || "已过期".equals(data.getVipDeadLine())){
            mAccountInfoLayout.setVisibility(View.GONE);
            ll_lineGone.setVisibility(View.GONE);
        }else {
            // Loads the avatar asynchronously. A failed load falls back to the default head
            // drawable, so the header never keeps a stale picture from a broken URL.
            ImageLoaderWrapper.getImageLoader().displayImage(data.getUserPic(),mUserIconIv,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mUserIconIv.setImageResource(R.drawable.head_touxiang_btn_normal);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // An empty URI can still report completion, so the default head drawable is
                    // used rather than a possibly null bitmap.
                    if (TextUtils.isEmpty(imageUri)) {
                        mUserIconIv.setImageResource(R.drawable.head_touxiang_btn_normal);
                    } else {
                        mUserIconIv.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

            });
            mUserNameTv.setText(data.getUserName());
            setVipLevel(data.getUserType(),data);
            String vipDeadLine;
            String operation;
            // Status 0 shows the server's deadline and operation text unchanged. Any other status
            // puts the deadline into the vip_deadline string resource and appends a full-width "＞"
            // so the operation text reads as a link.
            if (data.getIsVipStatus() == 0) {// 未开通
                vipDeadLine = data.getVipDeadLine();
                operation = data.getOperation();
            } else {
                vipDeadLine = String.format(re.getString(R.string.user_page_account_vip_deadline),
                        data.getVipDeadLine());
                operation = data.getOperation() + "＞";
            }
            mUserVipDateTv.setText(vipDeadLine);
            mManagerRenewTv.setText(operation);
        }
    }

    /**
     * Three outcomes. If not logged in, the login page opens whatever the URL is. If logged in
     * with an empty URL, nothing happens. Otherwise BrowserWebViewActivity opens with the "url"
     * and "title" extras.
     */
    public void entryCoupon(String title, String url){
        if (!AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            if (TextUtils.isEmpty(url))
                return;
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // A failed access check returns before any navigation. Whatever isAccess does on denial
        // happens inside that call.
        switch (v.getId()){
            case R.id.account_balance_layout:
                if (!NewSubAccountConfig.isAccess("我的余额")) {
                    return;
                }
                //进入我的余额
                if (mListener!=null){
                    // Matches setData, which hides the balance number and arrow unless isYufuhui
                    // is "1"; with any other value the tap passes the access check and then does
                    // nothing.
                    if (isYufuhui.equals("1")){
                        mListener.entryMyBalance();
                    }
                }
                break;
            // Passes the credit text currently on screen: "签署账期协议" when a contract URL was given,
            // otherwise the formatted amount from the last setData.
            case R.id.account_credit_layout:
                //进入创建账期
                if (mListener!=null)
                mListener.entryMyCycleCredit(creditUrl,mCreditAmountNumTv.getText().toString());
                break;
            case R.id.account_hedou_layout:
                //进入我的河豆
                entryUserHeDouActivity();
                break;
            // An empty rebate URL drops the tap before the login check, unlike the integral row,
            // which still sends logged-out users to login.
            case R.id.account_deducting_layout:
                //进入我的抵扣河币
                if (!TextUtils.isEmpty(myRebateAmountUrl))
                    entryCoupon("我的抵扣河币",myRebateAmountUrl);
                break;
            case R.id.account_integral_layout:
                //进入我的积分h5
                entryCoupon("我的积分",mUrl);
                break;
            // Opens a fixed URL rather than server data, after checking the "我的河币" permission.
            case R.id.account_hemoney_layout:
                if (!NewSubAccountConfig.isAccess("我的河币")) return;
                entryCoupon("我的河币",ConstUrl.URL_READ_ZALBELIA);
                break;
            case R.id.account_redpackage_layout:
                if (!NewSubAccountConfig.isAccess("我的红包")) return;
                if (mListener!=null)
                    mListener.entryMyRedpackage(); //进入我的红包
                break;
            case R.id.account_right_layout:
                if (!NewSubAccountConfig.isAccess("我的权益")) return;
                if (mListener!=null)
                    mListener.entryMyRights();  //进入我的权益
                break;
            case R.id.tv_to_open_credit:
                if (mListener!=null)
                mListener.toOpenCredit();
                break;
            // The prepayment row opens the coupon page titled "优惠券" instead of a prepayment page.
            case R.id.account_prepayment_layout:
                entryCoupon("优惠券", ConstUrl.URL_COUPON);
                break;
        }

    }

    /**
     * url is kept for the integral tap; integral and hedou arrive as separate strings. An empty
     * integral hides its row, otherwise it is shown in 万 units. The header is filled first. The
     * final check for no visible rows runs only after every row's visibility has been set.
     */
    public void setData(final AccountData accountData, String url, String integral, String hedou) {
        mUrl = url;
        if(!TextUtils.isEmpty(integral)) {
            mIntegralLayout.setVisibility(View.VISIBLE);
            String integralBi = MoneyUnit.getMyHebiUnit(integral, MoneyUnit.MONEYUNIT.万);
            mIntegralNumTv.setText(integralBi);
        } else {
            mIntegralLayout.setVisibility(View.GONE);
        }
        //头像-欢迎标语
        updateHeader(accountData);

        // Ties the balance widgets to the same "1" flag that onClick checks: for any other value a
        // "not opened" notice replaces the number and arrow.
        if (isYufuhui.equals("1")){
            notOpenYufuhui.setVisibility(View.GONE);
            accountBalanceArrow.setVisibility(View.VISIBLE);
            mBalanceNumTv.setVisibility(View.VISIBLE);
        }else {
            notOpenYufuhui.setVisibility(View.VISIBLE);
            accountBalanceArrow.setVisibility(View.GONE);
            mBalanceNumTv.setVisibility(View.GONE);
        }
        // 有协议地址时提示签署账期协议
        if (!TextUtils.isEmpty(accountData.getCreditUrl())){
            // The credit row has three cases in priority order: a contract URL, then the cycle
            // closed state "2", then the isBalance and isCycle flags. For example, an empty credit
            // URL with isUsedCycle "2" shows the open-credit button and the "(已关闭)" label,
            // whatever isCycle says.
            mCreditAmountNumTv.setTextColor(Color.parseColor("#2F7BFF"));
            mCreditAmountNumTv.setText("签署账期协议");
            // creditUrl is only assigned here, so in the other branches it keeps the value from an
            // earlier call, or stays null.
            creditUrl = accountData.getCreditUrl();
            mCreditLayout.setVisibility(View.VISIBLE);
            mCreditAmountNumTv.setVisibility(View.VISIBLE);
            mToOpenCredit.setVisibility(View.GONE);
            accountCreditArrow.setVisibility(View.VISIBLE);
        }else if ("2".equals(UserInfoConfig.getInstance(context).getIsUsedCycle())) { //账期关闭
            mCreditLayout.setVisibility(View.VISIBLE);
            mCreditAmountNumTv.setVisibility(View.GONE);
            mToOpenCredit.setVisibility(View.VISIBLE);
            accountCreditArrow.setVisibility(View.GONE);
            mAccountCreditTv.setText("账期额度(已关闭)");
        } else  {
            // Without balance access the whole credit row is hidden, which can make it count
            // toward the no-visible-rows check below.
            if (accessData.isBalance()){
                if (accountData.getIsCycle() == 1){ //已创建资金账期
                    mCreditAmountNumTv.setTextColor(Color.parseColor("#4B4D55"));
                    mCreditAmountNumTv.setText(MoneyUnit.parseCreditUnit(accountData.getCreditAmount()));
                    mCreditLayout.setVisibility(View.VISIBLE);
                    mCreditAmountNumTv.setVisibility(View.VISIBLE);
                    mToOpenCredit.setVisibility(View.GONE);
                    accountCreditArrow.setVisibility(View.VISIBLE);
                }else { //未创建
                    mCreditLayout.setVisibility(View.VISIBLE);
                    mCreditAmountNumTv.setVisibility(View.GONE);
                    mToOpenCredit.setVisibility(View.VISIBLE);
                    accountCreditArrow.setVisibility(View.GONE);
                }
            }else  mCreditLayout.setVisibility(View.GONE);
            // Resets the label on every call outside the closed branch, so a "(已关闭)" label left by
            // an earlier call is cleared.
            mAccountCreditTv.setText("账期额度");
        }
        //权益
        if (accountData.isShowRights()) {
            // When isShowRights is false the rights text is not touched and keeps whatever it
            // showed before.
            String rights = NumberUtil.formatToOnePoint(accountData.getRights());
            mRightNumTv.setText(rights + "次");
        }
        //余额
        if (NewSubAccountConfig.isAccessWithoutToast("我的余额")
                || NewSubAccountConfig.isAccessWithoutToast("附加查看余额")) {
            // Either of the two permissions is enough to show the balance; otherwise the
            // default_num placeholder is shown.
            mBalanceNumTv.setText(MoneyUnit.parseCreditUnit(accountData.getBalance()));
        } else  mBalanceNumTv.setText(context.getString(R.string.default_num));

        //我的河币
        String hemoney = accountData.getHemoney();
        // Formatted even when the user lacks the permission; only the text shown depends on the
        // access check.
        String hemoneyBi = MoneyUnit.getMyHebiUnit(hemoney, MoneyUnit.MONEYUNIT.万);
        if (!NewSubAccountConfig.isAccessWithoutToast("我的河币"))
            mHemoneyNumTv.setText(context.getString(R.string.default_num));
        else    mHemoneyNumTv.setText(hemoneyBi);

        //抵扣河币
        String myRebate = MoneyUnit.getMyHebiUnit(accountData.getMyRebateAmount(),MoneyUnit.MONEYUNIT.万);
        // Stored regardless of permission; onClick only opens it when it is non-empty.
        myRebateAmountUrl = accountData.getMyRebateAmountUrl();
        if (!NewSubAccountConfig.isAccessWithoutToast("我的抵扣河币"))
            mDeductingNumTv.setText(context.getString(R.string.default_num));
        else mDeductingNumTv.setText(myRebate);

        // 红包
        if (!NewSubAccountConfig.isAccessWithoutToast("我的红包"))
            mRedpackageNumTv.setText(context.getString(R.string.default_num));
        else  mRedpackageNumTv.setText(accountData.getRedpackage() + "个");

        // 我的河豆
        if (TextUtils.isEmpty(hedou)) {
            // An empty hedou shows "0" directly instead of going through the 万 formatter.
            mHeDouNumTv.setText("0");
        } else {
            String hedouBi = MoneyUnit.getMyHebiUnit(hedou, MoneyUnit.MONEYUNIT.万);
            mHeDouNumTv.setText(hedouBi);
        }
        // A new listener is set on every call, capturing this call's accountData so the listener
        // gets the current VIP status. It is gated by the "我的权益" permission rather than a
        // renew-specific one.
        mManagerRenewTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NewSubAccountConfig.isAccess("我的权益")) {
                    return;
                }
                if (mListener!=null)
                mListener.entryRenew(accountData.getIsVipStatus());
            }
        });
        // The root layout is revealed only after every row has been filled.
        rootLayout.setVisibility(View.VISIBLE);
        // Considers only the four permission-driven rows. When all are GONE the user sees the
        // no-access toast and the host is asked to close, but back() fires only if a listener was
        // set before this call.
        if (mBalanceLayout.getVisibility() == View.GONE && mHemoneyLayout.getVisibility() == View.GONE
                && mRedpackageLayout.getVisibility() == View.GONE && mCreditLayout.getVisibility() == View.GONE){

            ToastUtils.showNoAccess();
            if (mListener!=null)
                mListener.back();
        }

        // 预付款
        mAccount_prepayment_num_tv.setText(AppConfig.getInstance(context).getPrePayment());
    }

    /**
     * Implemented by the host screen; every call is null-checked, so a missing listener silently
     * drops these actions.
     */
    public interface IAccountViewClickListener{
        void entryMyCycleCredit(String url,String Amount);

        void entryRenew(int vipStatus);

        void entryMyBalance();

        void entryMyHeMoney();

        void entryMyRedpackage();

        void entryMyRights();

        void toOpenCredit();

        void back();
    }

    /**
     * Can be set before or after setData, since the listener is read when each tap happens.
     * Setting it before setData is what lets the no-visible-rows check call back().
     */
    public void setListener(IAccountViewClickListener listener){
        mListener = listener;
    }
}
