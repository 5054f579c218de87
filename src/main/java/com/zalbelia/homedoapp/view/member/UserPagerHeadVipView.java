/*
 * Shows the member-centre header as a LinearLayout that inflates its own layout and switches
 * between a logged-out panel with login and register buttons and a logged-in panel with the name,
 * tags, avatar and a membership area. Callers feed it in two steps: setData stores the profile and
 * plus-membership objects and re-runs prepareWork, which reads the login state from AppConfig and
 * fills the profile through dealReplayView. setMemberPlusNewData then picks either a banner of
 * promotion images or a member card with order figures. Taps go to the UserPageButtonClickListener
 * given through setPageButtomClickLister, and onClick ignores taps while it is null.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.xiaoneng.uiview.CircleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.MemberPlusNewBean;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UploadDeviceInformation;
import com.meituan.android.walle.WalleChannelReader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserPagerHeadVipView extends LinearLayout implements View.OnClickListener {

    private Banner mBanner;
    private RelativeLayout mUser_vip_rl;
    /**
     * Profile from the last setData call with a non-null profile. While it is null, dealReplayView
     * returns at once and the avatar click passes an empty file name.
     */
    private MemberCenterResult.DataBean.MemberBaseRespBean dataBean;
    private RelativeLayout mUser_rl_middle_left;
    private View mUser_iv_edit;
    private YcCardView mUser_cv_vip;
    private CircleView mUser_cv_head_photo;
    private RelativeLayout mUser_rl_head_photo;
    private TextView mUser_tv_company;
    private TextView mUser_tv_nike_name;
    private RelativeLayout vip_header_root_rl;
    private TextView xiadanTv;
    private TextView xiaofeiTv;
    private TextView jieshengTv;
    private ImageView xiaofeiIv;
    private TextView cardName;
    private ImageView wodequanyiIv;
    private ImageView huiyuanka_beijing;
    private TextView daoqi_time_tv;
    private ImageView user_center_bg;
    private RelativeLayout vip_login_rl;
    /**
     * Plus-membership data from setData, which may store null. When it is null, taps on the top
     * area or the banner are recorded but open no link.
     */
    private MemberCenterResult.DataBean.MemberPlusResp vipData;
    /**
     * Filled by setSkin from the skin settings stored through SPUtil.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    private LinearLayout ll_user_unlogin;
    private TextView tv_register;
    private TextView tv_login;

    private LinearLayout ll_user_info;
    private UserPageButtonClickListener listener;
    private Context mContext;
    private UploadDeviceInformation uploadDeviceInformation;
    private RelativeLayout topRl;
    private TextView changeAccountTv;

    public CircleView getHeadView() {
        return mUser_cv_head_photo;
    }

    /**
     * Re-applies the current login state. After a logout this shows the logged-out panel and the
     * default avatar, while dataBean and vipData keep their earlier values.
     */
    public void loginOutRest() {
        prepareWork();
    }

    public UserPagerHeadVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public UserPagerHeadVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public UserPagerHeadVipView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this view as the root and attachToRoot true makes the layout's views children
     * of this LinearLayout, so bindViews can find them all from the returned view.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.fragment_userpage_head_last_new, this, true);
        bindViews(view);
    }


    public void setPageButtomClickLister(UserPageButtonClickListener lister) {
        this.listener = lister;
    }

    TextView userType1;
    TextView userType2;
    TextView userType3;
    TextView userType4;
    /**
     * Holds userType1 to userType3 in the same order as the hpg, usedCycle and auth values that
     * dealReplayView reads. It stays empty until prepareWork takes its logged-in branch.
     */
    private final List<TextView> listView = new ArrayList<>();

    /**
     * Looks up every child view, wires the click handlers and runs prepareWork once before the
     * login and register listeners are attached. That first run happens before setData, so a
     * logged-in user sees the info panel with no profile filled in yet.
     */
    private void bindViews(View v) {
        uploadDeviceInformation = UploadDeviceInformation.getInstance(mContext);
        ll_user_unlogin = v.findViewById(R.id.ll_user_unlogin);
        tv_register = v.findViewById(R.id.tv_register);
        tv_login = v.findViewById(R.id.tv_login);
        ll_user_info = v.findViewById(R.id.ll_user_info);
        vip_login_rl = v.findViewById(R.id.vip_login_rl);
        vip_header_root_rl = v.findViewById(R.id.vip_header_root_rl);
        mUser_tv_nike_name = v.findViewById(R.id.user_tv_nike_name);
        mUser_tv_company = v.findViewById(R.id.user_tv_company);
        userType1 = v.findViewById(R.id.user_type_1);
        userType2 = v.findViewById(R.id.user_type_2);
        userType3 = v.findViewById(R.id.user_type_3);
        userType4 = v.findViewById(R.id.user_type_4);
        mBanner = v.findViewById(R.id.new_vip_banner);
        changeAccountTv = v.findViewById(R.id.change_account_tv);
        user_center_bg = v.findViewById(R.id.user_center_bg);
        mUser_rl_head_photo = v.findViewById(R.id.user_rl_head_photo);
        mUser_cv_head_photo = v.findViewById(R.id.user_cv_head_photo);
        mUser_iv_edit = v.findViewById(R.id.user_iv_edit);
        mUser_rl_middle_left = v.findViewById(R.id.user_rl_middle_left);
        mUser_vip_rl = v.findViewById(R.id.user_vip_rl);
        xiadanTv = v.findViewById(R.id.xiadan_tv);
        xiaofeiTv = v.findViewById(R.id.xiaofei_tv);
        jieshengTv = v.findViewById(R.id.jiesheng_tv);
        xiaofeiIv = v.findViewById(R.id.xiaofei_iv);
        wodequanyiIv = v.findViewById(R.id.wode_quanyi_iv);
        huiyuanka_beijing = v.findViewById(R.id.huiyuanka_beijing_iv);
        cardName = v.findViewById(R.id.card_name_tv);
        daoqi_time_tv = v.findViewById(R.id.valide_date_tv);

        topRl = v.findViewById(R.id.top_rl);
        // Every tap on the top area is recorded, but the link opens only when vipData is present.
        topRl.setOnClickListener(view -> {
            CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_vip_uc));
            if (vipData != null) {
                listener.jumpLinkVip(vipData.getLinkUrl());
            }
        });

        mUser_vip_rl.setOnClickListener(this);
        mUser_cv_head_photo.setOnClickListener(this);
        userType4.setOnClickListener(this);
        changeAccountTv.setOnClickListener(this);
        prepareWork();
        tv_login.setOnClickListener(view -> {

            // Taps that come less than TIME_INTERVAL (2000 ms) after the last accepted tap are
            // dropped. lastTime starts at 0, so the first tap always passes. A second tap 1500 ms
            // later is ignored, while one 2500 ms later passes and moves lastTime forward.
            currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > TIME_INTERVAL) {
                lastTime = currentTime;
                boolean isHuaWeiChannl = "huawei".equals(WalleChannelReader.getChannel(mContext, ""));

                // Login continues only inside the callback handed to
                // uploadDeviceInformation.isSHowPermissDialog.
                uploadDeviceInformation.isSHowPermissDialog(new UploadDeviceInformation.PermissionUPloadPhoneListener() {
                    @Override
                    public void clickCallback() {
                        // Pre-login is given PRE_OUT_TIME (5000) as its timeout. Only result code
                        // PRE_SUCCESS_CODE (7000) hands off to listener.oneKeyLogin. Any other
                        // code opens LoginActivity.
                        JVerificationInterface.preLogin(mContext, PRE_OUT_TIME, new PreLoginListener() {
                            @Override
                            public void onResult(final int code, final String content, JSONObject jsonObject) {
                                LogUtil.e("[" + code + "]message=" + content);
                                if (code == PRE_SUCCESS_CODE) {
                                    CommonBuryingPoint.getInstance(getContext()).btnClick("会员中心登录");
                                    listener.oneKeyLogin();
                                } else {
                                    CommonBuryingPoint.getInstance(getContext()).btnClick("会员中心登录");
                                    Intent intent = new Intent(getContext(), LoginActivity.class);
                                    // The login path sends is_registerorlogin 0 and
                                    // is_homePageRedirection 1. The register path sends
                                    // is_registerorlogin 1 and no redirection extra.
                                    intent.putExtra("is_registerorlogin", 0);
                                    intent.putExtra("is_homePageRedirection", 1);
                                    getContext().startActivity(intent);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Unlike login, this tap has no time check. Each tap runs the permission step again and,
        // through its callback, opens LoginActivity in register mode.
        tv_register.setOnClickListener(view -> {
            boolean isHuaWeiChannl = "huawei".equals(WalleChannelReader.getChannel(mContext, ""));
            uploadDeviceInformation.isSHowPermissDialog(new UploadDeviceInformation.PermissionUPloadPhoneListener() {
                @Override
                public void clickCallback() {
                    CommonBuryingPoint.getInstance(getContext()).btnClick("会员中心注册");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("is_registerorlogin", 1);
                    getContext().startActivity(intent);
                }
            });
        });
        // The banner is set up once here. Adapters attached later in setMemberPlusNewData reuse
        // this gallery effect, with no auto loop and no indicator.
        mBanner.setBannerGalleryEffect(25, 8);
        mBanner.isAutoLoop(false);
        mBanner.removeIndicator();
    }

    /**
     * 登录状态进行更换
     */
    private void dealReplayView() {
        if (dataBean == null) {
            return;
        }
        // A flag of "4" shows the company text and hides userType4. Any other non-empty flag does
        // the opposite. A null or empty flag leaves both views as they were.
        String flag = UserInfoConfig.getInstance(mContext).getUserStatusFlag();
        if (flag != null && !TextUtils.isEmpty(flag)) {
            if (flag.equals("4")) {
                mUser_tv_company.setVisibility(View.VISIBLE);
                userType4.setVisibility(View.GONE);
            } else {
                mUser_tv_company.setVisibility(View.GONE);
                userType4.setVisibility(View.VISIBLE);
            }
        }

        String type1 = dataBean.getHpg();
        String type2 = dataBean.getUsedCycle();
        String type3 = dataBean.getAuth();
        String[] strings = new String[]{type1, type2, type3};
        // Index i pairs each tag value with listView entry i. A null or empty value hides its view
        // instead of showing blank text.
        for (int i = 0; i < strings.length; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                listView.get(i).setVisibility(VISIBLE);
                listView.get(i).setText(strings[i]);
            } else {
                listView.get(i).setVisibility(GONE);
            }
        }


        String nikeName = dataBean.getUserName();
        mUser_tv_nike_name.setText(nikeName);
        // Text size follows name length: up to 10 characters gives 20, 11 to 14 gives 15, 15 to 19
        // gives 14, and 20 or more gives 11. For example, a 12-character name gets 15F. A null
        // name keeps the current size.
        if (nikeName != null) {
            int nameleng = nikeName.length();
            if (nameleng <= 10) {
                mUser_tv_nike_name.setTextSize(20F);
            } else if (10 < nameleng && nameleng <= 14) {
                mUser_tv_nike_name.setTextSize(15F);
            } else if (14 < nameleng && nameleng <= 19) {
                mUser_tv_nike_name.setTextSize(14F);
            } else if (nameleng >= 20) {
                mUser_tv_nike_name.setTextSize(11F);
            }
        }

        mUser_tv_company.setText(dataBean.getCompanyName());
        //如果设置了头像，加载网络图片，否则加载默认头像图片
        ImageLoaderWrapper.getImageLoader().displayImage(dataBean.getFileName(), mUser_cv_head_photo, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mUser_cv_head_photo.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // An empty URI can still reach completion, so the default avatar is set here as
                // well as on failure.
                if (TextUtils.isEmpty(imageUri)) {
                    mUser_cv_head_photo.setImageResource(R.drawable.head_touxiang_btn_normal);
                    ;
                } else {
                    mUser_cv_head_photo.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Logged out: shows the unlogged avatar, hides the edit icon and shows only the login/register
     * panel. Logged in: shows the info panel and redraws it from dataBean.
     */
    private void prepareWork() {
        if (!AppConfig.getInstance(getContext()).isLogin()) {
            mUser_cv_head_photo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.user_unlogin_head_new));
            mUser_iv_edit.setVisibility(View.GONE);
            ll_user_unlogin.setVisibility(View.VISIBLE);
            ll_user_info.setVisibility(View.GONE);
        } else {
            ll_user_unlogin.setVisibility(View.GONE);
            ll_user_info.setVisibility(View.VISIBLE);
            // Clearing before re-adding keeps exactly three entries at indices 0 to 2. The loop in
            // dealReplayView indexes them directly, and repeated calls would otherwise add
            // duplicates.
            listView.clear();
            listView.add(userType1);
            listView.add(userType2);
            listView.add(userType3);
            mUser_iv_edit.setVisibility(View.VISIBLE);
            dealReplayView();
        }

    }

    /**
     * A missing skin config, a missing centerhead or an empty image URL uses the bundled header
     * background. Otherwise Glide loads the URL and falls back to the same drawable if loading
     * fails.
     */
    private void setSkin() {
        HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SPUtil.skinConfigurationInfo(getContext());
        this.skinConfigurationInfo = skinConfigurationInfo;
        if (skinConfigurationInfo != null && skinConfigurationInfo.getCenterhead() != null) {
            if (TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVheadgroundimg())) {
                user_center_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_vip_header_bg));
            } else {
                Glide.with(getContext()).load(skinConfigurationInfo.getCenterhead().getVheadgroundimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        user_center_bg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.new_vip_header_bg));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        user_center_bg.setImageDrawable(resource);
                    }
                });
            }
        } else {
            user_center_bg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_vip_header_bg));
        }
    }


    /**
     * Among the views registered in bindViews, only the avatar and userType4 have a case here.
     * Taps on mUser_vip_rl and changeAccountTv reach the default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_iv_vip_edit:
            case R.id.user_cv_head_photo:
                // entrySetting gets the avatar file name, or an empty string when there is no
                // profile yet or its file name is empty.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getFileName())) {
                    listener.entrySetting(dataBean.getFileName());
                } else {
                    listener.entrySetting("");
                }
                break;
            case R.id.user_tv_active_calender:
                ToastUtils.show("calender");
                break;
            case R.id.user_type_4:
                listener.entryCompany();
                break;
            default:
                break;
        }
    }

    /**
     * A null profile is ignored and the earlier data stays. vipData is stored even when null,
     * which turns off the link opening on the top area and banner taps.
     */
    public void setData(MemberCenterResult.DataBean.MemberBaseRespBean dataBean, MemberCenterResult.DataBean.MemberPlusResp vipData) {
        if (dataBean == null) {
            return;
        }
        this.dataBean = dataBean;
        this.vipData = vipData;
        String imgUrl = vipData != null ? vipData.getImgUrl() : null;
        String text = vipData != null ? vipData.getText() : null;
        prepareWork();
    }

    /**
     * data must not be null, since it is used directly. A null plus level shows the promotion
     * banner. Any level shows the member card with its order figures instead.
     */
    public void setMemberPlusNewData(MemberPlusNewBean.DataBean data) {
        if (data.getPlusLevel() == null) {
            vip_login_rl.setVisibility(GONE);
            mUser_vip_rl.setVisibility(VISIBLE);
            List<String> bannerList = data.getPlusImageList();
            // The adapter is replaced only for a non-empty image list. A null or empty list leaves
            // the banner with whatever adapter it already had.
            if (bannerList != null && bannerList.size() > 0) {
                mBanner.setAdapter(new VipImageBannerAdapter(bannerList, mContext));
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        CommonBuryingPoint.getInstance(getContext()).btnClick(getContext().getString(R.string.btn_name_vip_uc));
                        if (vipData != null) {
                            listener.jumpLinkVip(vipData.getLinkUrl());
                        }
                    }
                });
            }
        } else {
            vip_login_rl.setVisibility(VISIBLE);
            mUser_vip_rl.setVisibility(GONE);
            xiadanTv.setText(data.getNum());
            xiaofeiTv.setText(data.getOrderSumAmount());
            jieshengTv.setText(data.getOrderSumSaveAmount());
            // The count icon and the card background are loaded into custom targets with empty
            // failure handlers, so a failed load keeps the previous image.
            Glide.with(getContext()).load(data.getNumImage()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    xiaofeiIv.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });

            Glide.with(mContext).load(data.getRightsImage()).into(wodequanyiIv);
            Glide.with(getContext()).load(data.getPlusImage()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    huiyuanka_beijing.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }
            });
            // Title and tag name are joined with one space, e.g. "Gold" and "Annual" give "Gold
            // Annual".
            cardName.setText(data.getTitle() + " " + data.getTagName());
            // The expiry line is rewritten only when an end time is present. Otherwise the text
            // from an earlier call stays.
            if (!TextUtils.isEmpty(data.getEndTime())) {
                daoqi_time_tv.setText("会员到期:" + AdSystemTimeUtils.stampToStringNormal(data.getEndTime()));
            }
            if (data.getPlusLevel() != null) {
                // 按会员等级设置卡片文字颜色
                switch (data.getPlusLevel()) {
                    case 1:
                        cardName.setTextColor(Color.parseColor("#093F80"));
                        daoqi_time_tv.setTextColor(Color.parseColor("#093F80"));
                        break;
                    case 2:
                        cardName.setTextColor(Color.parseColor("#354061"));
                        daoqi_time_tv.setTextColor(Color.parseColor("#354061"));
                        break;
                    case 3:
                        cardName.setTextColor(Color.parseColor("#353C8F"));
                        daoqi_time_tv.setTextColor(Color.parseColor("#353C8F"));
                        break;
                    case 4:
                        cardName.setTextColor(Color.parseColor("#994800"));
                        daoqi_time_tv.setTextColor(Color.parseColor("#994800"));
                        break;
                    case 5:
                        cardName.setTextColor(Color.parseColor("#FFFFFF"));
                        daoqi_time_tv.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }
            }
        }
    }

    /**
     * Minimum gap in milliseconds between accepted taps on the login button.
     */
    private static final long TIME_INTERVAL = 2000;
    /**
     * Timeout passed to JVerificationInterface.preLogin.
     */
    public static final int PRE_OUT_TIME = 5000;
    /**
     * The only preLogin result code that leads to one-key login.
     */
    public static final int PRE_SUCCESS_CODE = 7000;
    /**
     * Debounce state for the login button. lastTime records the time of the last accepted tap.
     */
    private long currentTime;
    private long lastTime = 0;

}
