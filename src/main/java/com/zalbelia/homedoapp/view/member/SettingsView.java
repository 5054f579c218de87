/*
 * Builds the member settings screen from views looked up in the given Window, hides the rows that
 * the sub-account's AccessData does not allow, and sends row taps to an ISettingViewListener. Most
 * rows go through onClick by view id. The avatar row has its own listener, and clearing the cache
 * first goes through a bottom confirmation popup. Some data is pushed in from outside:
 * setAccountStatus stores accountInfo, which the credit, cancellation and "use first" rows read,
 * and other setters fill in the avatar, cache size, bound third-party logos and version state.
 * Taps are ignored until setISettingViewListener supplies a listener.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.AccessData;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class SettingsView implements View.OnClickListener {

    /**
     * Must be an Activity on Lollipop and later, because initView casts it to read the status bar
     * height.
     */
    private Context context;
    private Resources resources;
    private CircleView mUserPicIv;
    private TextView companyStatustv;
    /**
     * Null until setISettingViewListener is called, so every callback site checks it first.
     */
    private ISettingViewListener mListener;
    private TextView mCacheSizeTv;
    /**
     * Confirmation popup built once in the constructor and reused for every clear-cache tap.
     */
    private PopupWindow mClearCachePop;
    private TextView mVersionNumTv;
    private ImageView mNewVersionIv;
    private ImageView thirdAccountImgWeixin, thirdAccountImgQq, thirdAccountImgWeibo;
    /**
     * Read once in the constructor, so row visibility reflects the permissions at construction
     * time only.
     */
    private AccessData accessData;
    private RelativeLayout rl_useFirst;
    private LinearLayout registerHebiLayout;
    private ImageView hebiIv;
    private TextView hebiTv;
    private LinearLayout bingdingEmailLayout;
    private ImageView bingdingEmailIv;
    private TextView bingdingEmailTv;
    private RelativeLayout user_exchange_setting_logout;
    private TextView cancellation_text;

    /**
     * accessData has to be read before initView, because initView uses it to set row visibility.
     */
    public SettingsView(Context context, Window rootView) {
        this.context = context;
        this.resources = context.getResources();
        accessData = SubAccountConfig.getInstance(context).getAccessData();
        initView(rootView);
        initPopupWin();
    }


    /**
     * Builds a full-screen, focusable popup. Tapping its outer area or the cancel button only
     * dismisses it, while the confirm button dismisses it and then asks the listener to clear the
     * cache.
     */
    private void initPopupWin() {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.view_clear_cache_pop, null);
        mClearCachePop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.MATCH_PARENT, true);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platforms; a transparent one keeps the screen behind visible.
        mClearCachePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mClearCachePop.setOutsideTouchable(true);
        mClearCachePop.setAnimationStyle(R.style.window_entry_from_bottom);

        TextView clearCacheBtn = (TextView) contentView.findViewById(R.id.setting_clear_cache_btn);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.setting_cancel_btn);
        LinearLayout outerLayout = (LinearLayout) contentView.findViewById(R.id.outer);

        // The outer layout fills the whole popup, so a tap anywhere outside the buttons lands here
        // and closes it.
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCachePop.dismiss();
            }
        });

        clearCacheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, so it is gone even when no listener
                // is set.
                mClearCachePop.dismiss();
                if (null != mListener) {
                    mListener.clearCache();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCachePop.dismiss();
            }
        });
    }


    private void initView(Window rootView) {

        // The title layout is padded down by the status bar height so its content starts below the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View titleLayout = rootView.findViewById(R.id.layout_title);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        RelativeLayout userPicLayout = (RelativeLayout) rootView.findViewById(R.id.user_pic_layout);
        mUserPicIv = (CircleView) rootView.findViewById(R.id.user_avater_url_iv);
        RelativeLayout personInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_person_info);
        RelativeLayout companyInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_company_info);
        RelativeLayout invoiceInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_invoice_info);
        RelativeLayout creditInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_credit_info);
        RelativeLayout thirdAccountInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_third_account_info);
        RelativeLayout addressInfoLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_address_info);
        RelativeLayout modifyPwdLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_modify_pwd);
        RelativeLayout clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_clear_cache);
        RelativeLayout privatyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_privaty);
        rl_useFirst = (RelativeLayout) rootView.findViewById(R.id.rl_useFirst);
        RelativeLayout logoutLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_logout);
        RelativeLayout cancellationLayout = (RelativeLayout) rootView.findViewById(R.id.cancellation);
        cancellation_text = (TextView) rootView.findViewById(R.id.cancellation_text);
        mCacheSizeTv = (TextView) rootView.findViewById(R.id.user_page_setting_cache_size);
        companyStatustv = (TextView) rootView.findViewById(R.id.company_setting_status);
        bingdingEmailLayout = (LinearLayout) rootView.findViewById(R.id.bingding_email_layout);
        bingdingEmailIv = (ImageView) rootView.findViewById(R.id.bingding_email_iv);
        bingdingEmailTv = (TextView) rootView.findViewById(R.id.bingding_email_tv);
        registerHebiLayout = (LinearLayout) rootView.findViewById(R.id.register_hebi_layout);
        hebiIv = (ImageView) rootView.findViewById(R.id.hebi_iv);
        hebiTv = (TextView) rootView.findViewById(R.id.hebi_tv);
        RelativeLayout checkVersionLayout = (RelativeLayout) rootView.findViewById(R.id.user_page_setting_check_version);
        mVersionNumTv = (TextView) rootView.findViewById(R.id.user_page_setting_version_num_tv);
        mNewVersionIv = (ImageView) rootView.findViewById(R.id.user_page_setting_new_version_point);
        thirdAccountImgWeixin = (ImageView) rootView.findViewById(R.id.third_account_img_weixin);
        thirdAccountImgQq = (ImageView) rootView.findViewById(R.id.third_account_img_qq);
        thirdAccountImgWeibo = (ImageView) rootView.findViewById(R.id.third_account_img_weibo);

        user_exchange_setting_logout = (RelativeLayout) rootView.findViewById(R.id.user_exchange_setting_logout);


        // The avatar row uses its own listener instead of this, checking the avatar permission
        // through NewSubAccountConfig.isAccess and the listener before handing over the avatar
        // view.
        userPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != mListener && NewSubAccountConfig.isAccess("头像设置")) {
                    mListener.chooseAvaterPic(mUserPicIv);
                }
            }
        });

        // Only these five rows are switched by AccessData; the other rows keep whatever visibility
        // the layout gives them.
        personInfoLayout.setVisibility(accessData.isPersonalInfo() ? View.VISIBLE : View.GONE);
        companyInfoLayout.setVisibility(accessData.isCompanyInfo() ? View.VISIBLE : View.GONE);
        invoiceInfoLayout.setVisibility(accessData.isVatInvoice() ? View.VISIBLE : View.GONE);
        addressInfoLayout.setVisibility(accessData.isAddressManager() ? View.VISIBLE : View.GONE);
        modifyPwdLayout.setVisibility(accessData.isLoginPassword() ? View.VISIBLE : View.GONE);

        // All of these rows share onClick below, which picks the action by view id.
        personInfoLayout.setOnClickListener(this);
        companyInfoLayout.setOnClickListener(this);
        invoiceInfoLayout.setOnClickListener(this);
        addressInfoLayout.setOnClickListener(this);
        modifyPwdLayout.setOnClickListener(this);
        privatyLayout.setOnClickListener(this);
        rl_useFirst.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        thirdAccountInfoLayout.setOnClickListener(this);
        cancellationLayout.setOnClickListener(this);
        creditInfoLayout.setOnClickListener(this);
        user_exchange_setting_logout.setOnClickListener(this);
    }

    /**
     * Stays null until setAccountStatus runs, so before that the credit and cancellation rows do
     * nothing on tap.
     */
    private AccountInfoResult.DataBean accountInfo;

    @Override
    public void onClick(View v) {
        // In the permission-checked cases, a denied check returns and an allowed one breaks; both
        // end the method the same way, since nothing follows the switch.
        switch (v.getId()) {
            case R.id.user_pic_layout:
                if (NewSubAccountConfig.isAccess("头像设置")) {
                    if (null != mListener) {
                        mListener.chooseAvaterPic(mUserPicIv);
                    }
                    break;
                } else {
                    return;
                }


            case R.id.user_page_setting_person_info:
                if (NewSubAccountConfig.isAccess("个人基本信息")) {
                    if (null != mListener) {
                        mListener.entryPersonalInfo();
                    }
                } else {
                    return;
                }
                break;

            case R.id.user_exchange_setting_logout:
            if (null != mListener){
                mListener.exchange();
            }

                break;
            case R.id.user_page_setting_company_info:
                if (null != mListener) {
                    mListener.entryCompanyInfo();
                }
                break;
            case R.id.user_page_setting_invoice_info://增票资质设置
                if (NewSubAccountConfig.isAccess("增票资质设置")) {
                    if (null != mListener) {
                        mListener.entryInvoiceBilling();
                    }
                    break;
                } else {
                    return;
                }


            case R.id.user_page_setting_credit_info:
                // Needs a listener, loaded account info and a non-empty credit URL before it opens
                // anything.
                if (null != mListener && null != accountInfo) {
                    if (!TextUtils.isEmpty(accountInfo.getCreditUrl()))
                        mListener.onCreditInfo(accountInfo.getCreditUrl());
                }
                break;
            case R.id.user_page_setting_address_info://收货地址管理
                if (NewSubAccountConfig.isAccess("收货地址管理")) {
                    if (null != mListener) {
                        mListener.entryAddress();
                    }
                    break;
                } else {
                    return;
                }


            case R.id.user_page_setting_modify_pwd://密码设置
                if (NewSubAccountConfig.isAccess("密码设置")) {
                    if (null != mListener) {
                        mListener.entryModifyPwd();
                    }
                    break;
                } else {
                    return;
                }


            case R.id.rl_privaty:
                if (null != mListener)
                    mListener.toPrivatyActivity();
                break;

            case R.id.rl_useFirst:
                // Unlike the credit and cancellation cases, this one reads accountInfo without a
                // null check; the row is only made visible by setAccountStatus, which sets
                // accountInfo first.
                if (null != mListener && !TextUtils.isEmpty(accountInfo.getShowSettingUrl())) {
                    mListener.toUseFirstActivity(accountInfo.getShowSettingUrl());
                }
                break;
            case R.id.user_page_setting_clear_cache:
                // Opening the popup does not clear anything; clearCache is called only from the
                // popup's confirm button.
                mClearCachePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.user_page_setting_third_account_info:
                if (null != mListener) {
                    mListener.entryThirdBinding();
                }
                break;
            case R.id.user_page_setting_check_version:
                if (null != mListener) {
                    mListener.checkVersion();
                }
                break;
            case R.id.user_page_setting_logout:
                if (null != mListener) {
                    mListener.logOut();
                }
                break;
            case R.id.cancellation:
                if (null != mListener && null != accountInfo) {
                    // A ceStatus of "0" matches the "withdraw (review pending)" label set in
                    // setAccountStatus, so the tap withdraws the pending request via
                    // updateMemberModifyAudit with the account's ids. Any other value, including
                    // empty, starts a new cancellation. For example, "0" leads to
                    // updateMemberModifyAudit, while "1" or "" leads to onCancellation.
                    if (TextUtils.isEmpty(accountInfo.getCeStatus()) || !"0".equals(accountInfo.getCeStatus())) {
                        mListener.onCancellation();
                    } else {
                        mListener.updateMemberModifyAudit(accountInfo.getIds());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks the host screen implements; this class only forwards taps and does the work itself
     * for none of them.
     */
    public interface ISettingViewListener {
        void clearCache();

        void entryPersonalInfo();

        void entryCompanyInfo();

        void entryInvoiceBilling();

        void entryAddress();

        void entryModifyPwd();

        void entryThirdBinding();

        void checkVersion();

        void chooseAvaterPic(ImageView iv);

        void logOut();

        void onCancellation();

        void onCreditInfo(String url);

        void toPrivatyActivity();

        void toUseFirstActivity(String url);

        void updateMemberModifyAudit(ArrayList<Integer> ids);

        void exchange();
    }

    /**
     * Stores the account data and updates the status badge, the email-binding row, the
     * cancellation label and the "use first" row. With statusFlag "0", isbackgroundColor "1" and
     * non-empty text, the badge layout is shown with its picture (falling back to zeng_hebi) and
     * the plain status text is hidden. Any other non-empty flag, such as "4" or "2", shows the
     * text instead. An empty flag leaves both views as they were. dataBean.getData() must not be
     * null.
     */
    public void setAccountStatus(AccountInfoResult dataBean) {
        accountInfo = dataBean.getData();

        if (!TextUtils.isEmpty(accountInfo.getStatusFlag())) {
            if ("0".equals(accountInfo.getStatusFlag()) && "1".equals(accountInfo.getIsbackgroundColor()) && !TextUtils.isEmpty(accountInfo.getText())) {
                registerHebiLayout.setVisibility(View.VISIBLE);
                companyStatustv.setVisibility(View.GONE);
                GlideLoadUtils.getInstance().glideLoad(context, accountInfo.getPictureAddress(), hebiIv, R.drawable.zeng_hebi);
                hebiTv.setText(accountInfo.getText());
            } else if ("4".equals(accountInfo.getStatusFlag())) {
                registerHebiLayout.setVisibility(View.GONE);
                companyStatustv.setVisibility(View.VISIBLE);
                companyStatustv.setText(accountInfo.getText());
            } else {
                registerHebiLayout.setVisibility(View.GONE);
                companyStatustv.setVisibility(View.VISIBLE);
                companyStatustv.setText(accountInfo.getText());
            }
        }

        //绑定邮箱状态显示
        if (!TextUtils.isEmpty(accountInfo.getWriterText())) {
            // The row is shown only when there is writer text; its icon uses the same fallback
            // drawable as the badge.
            bingdingEmailLayout.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, accountInfo.getIcon(), bingdingEmailIv, R.drawable.zeng_hebi);
            bingdingEmailTv.setText(accountInfo.getWriterText());
        } else {
            bingdingEmailLayout.setVisibility(View.GONE);
        }

        //注销账号
        if (!TextUtils.isEmpty(accountInfo.getCeStatus()) && "0".equals(accountInfo.getCeStatus())) {
            // Uses the same ceStatus test as the cancellation case in onClick, so the label and
            // the click action always agree.
            cancellation_text.setText("撤回（注销审核中）");
        } else {
            cancellation_text.setText("注销账号");
        }

        //第一次使用
        rl_useFirst.setVisibility(accountInfo.isShowSetting() ? View.VISIBLE : View.GONE);

    }

    /**
     * Loads the avatar through the universal image loader. Both a failed load and an empty URL end
     * on the default avatar drawable.
     */
    public void setAvaterUrl(String url) {
        ImageLoaderWrapper.getImageLoader().displayImage(url, mUserPicIv, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                mUserPicIv.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String pathUrl, View view, Bitmap bitmap) {
                // pathUrl is the URI that was passed in, so an empty URL still completes and is
                // handled here rather than showing a null bitmap.
                if (TextUtils.isEmpty(pathUrl)) {
                    // 头像地址为空时默认显示默认头像
                    mUserPicIv.setImageResource(R.drawable.head_touxiang_btn_normal);
                } else {
                    mUserPicIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * The text is shown as given; the caller formats the size.
     */
    public void setCacheSize(String size) {
        mCacheSizeTv.setText(size);
    }

    public void setISettingViewListener(ISettingViewListener listener) {
        mListener = listener;
    }

    /**
     * Hides all logos first, so logos from an earlier call do not stay visible, then shows each
     * one whose name matches a case. Names that match no case are ignored. A null or empty list
     * leaves every logo hidden.
     */
    public void setThirdPartyImg(List<String> logoList) {
        setVisibilityGone();
        if (null != logoList && logoList.size() > 0) {
            for (String path : logoList) {
                switch (path) {
                    case "weixin":
                        thirdAccountImgWeixin.setVisibility(View.VISIBLE);
                        break;
                    case "qq":
                        thirdAccountImgQq.setVisibility(View.VISIBLE);
                        break;
                    case "weibo":
                        break;
                }
            }
        }
    }

    /**
     * versionNum must not be null, because equals is called on it. "0.0.0" as the new version, or
     * a value equal to the current one, leaves the dot alone. For example, ("2.1.0", "2.2.0")
     * shows the dot, while ("2.1.0", "0.0.0") and ("2.1.0", "2.1.0") do not. This method only ever
     * shows the dot and never hides it.
     */
    public void setVersionNum(String versionNum, String newversion) {
        mVersionNumTv.setText(versionNum);
        LogUtil.e("version", "----currentVersion = " + versionNum + ",newVersion = " + newversion);
        if ("0.0.0".equals(newversion) || versionNum.equals(newversion)) {
            return;
        }
        mNewVersionIv.setVisibility(View.VISIBLE);
    }

    /**
     * Public so a caller can reset all three logos without passing a list.
     */
    public void setVisibilityGone(){
        thirdAccountImgWeixin.setVisibility(View.GONE);
        thirdAccountImgQq.setVisibility(View.GONE);
        thirdAccountImgWeibo.setVisibility(View.GONE);
    }
}
