/*
 * Builds the header of the member page. The constructor inflates view_user_page_title into this
 * layout; when inflation finishes, initView looks up the child views, records some of them in a
 * list exposed by getViews, and routes clicks on the tappable ones through one shared handler to
 * the UserPageButtonClickListener set by setListener. setData fills the logged-in block from a
 * UserCenterData, reading login state from AppConfig and tag flags from UserInfoConfig, and
 * setLogoutStatus switches between the logged-in and logged-out blocks. Every view field stays
 * null until onFinishInflate has run, so setData, setLogoutStatus and setMsgShow must be called
 * after inflation.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.UserType;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.interfaces.member.RedLocationListener;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;

// 个人信息部分
public class UserInfoTitleLayout extends LinearLayout {
    private FrameLayout mLoginLayout;
    private FrameLayout mUnLoginLayout;
    private CustomImageView userIcon;
    /**
     * Views collected by initView in a fixed order and returned by getViews; the list is empty
     * until inflation completes.
     */
    private List<View> viewList = new ArrayList<>();
    private TextView mCompanyTv;
    private TextView toRenZhengTv;
    private TextView expressTv;
    private TextView userName;
    private TextView userDes;
    private ImageView endVipState;
    private LinearLayout userBgLl;
    private RelativeLayout rlGradeInfo;
    private TextView tvGradeName;
    private TextView tvGradeScore;
    private LinearLayout gradeLine;
    private TextView noVipDis;
    private TextView mTypeTv;
    private LinearLayout mTypeLayout;
    private LinearLayout llToSetting;
    private LinearLayout llToNotices;
    private ImageView cityIcon, zhiIcon, managerIcon, jicaiIcon;
    private ImageView msgUnread;
    private ImageView mCertificateIv, mLevelIv;
    private UserPageButtonClickListener mListener;
    /**
     * File name of the user's avatar from the last setData call, passed to entrySetting when the
     * logged-in block or the settings row is tapped; it is null before setData runs.
     */
    private String mIconStr;
    private Context context;
    /**
     * Re-read from UserInfoConfig on each setData call; when true, setData adds the "集" tag.
     */
    private boolean isJicai;
    /**
     * Re-read from UserInfoConfig on each setData call; the value "32" adds the "经" tag.
     */
    private String aType;


    public ImageView getZhiIcon() {
        return zhiIcon;
    }

    public ImageView getCityIcon() {
        return cityIcon;
    }

    public ImageView getManagerIcon() {
        return managerIcon;
    }

    public ImageView getJicaiIcon() {
        return jicaiIcon;
    }

    public ImageView getmLevelIv() {
        return mLevelIv;
    }

    public TextView getmCompanyTv() {
        return mCompanyTv;
    }

    /**
     * Returns the same list this layout filled, not a copy, so callers see and share that
     * collection.
     */
    public List<View> getViews() {
        return viewList;
    }

    private LinearLayout userEditMngLl;
    private ImageView memberTv;
    private ImageView headVipState;
    /**
     * Receives the on-screen coordinates of the login-or-register text after that view has been
     * laid out.
     */
    private RedLocationListener loginLocaionListener;

    public void setRedLocaionListener(RedLocationListener redLocaionListener) {
        this.loginLocaionListener = redLocaionListener;
    }

    public UserInfoTitleLayout(Context context) {
        this(context, null);
    }

    public UserInfoTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true, so the children belong to this LinearLayout and
     * findViewById on it finds them. Fields are bound later in onFinishInflate, which the
     * framework calls when this view is itself inflated from XML.
     */
    public UserInfoTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.view_user_page_title, this, true);
    }

    /**
     * Installs one shared listener that branches on the clicked view's id, so a view reacts only
     * if its id has a case below. Branches that call out first check mListener and do nothing when
     * it is unset.
     */
    private void initClick(View view) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.user_page_express:
                        if (mListener != null) {
                            if (mListener == null) {
                                return;
                            }

                            mListener.entryExpress();
                        }
                        break;
                    case R.id.user_page_login:
                        if (mListener != null) {
                            mListener.entrySetting(mIconStr);
                        }
                        break;
                    case R.id.user_page_login_or_register:
                        if (mListener != null) {
                            mListener.jumpToNext(LoginActivity.class);
                        }
                        break;
                    case R.id.to_renzheng:
                        break;
                    case R.id.user_page_un_login:
                        if (mListener != null) {
                            mListener.jumpToNext(LoginActivity.class);
                        }
                        break;
                    case R.id.vip_state_bottom:
                        if (mListener != null) {
                            mListener.jumpToVipPage();
                        }
                        break;
                    case R.id.rl_grade_info:
                        if (mListener != null) {
                            mListener.jumpToVipPage();
                        }
                        break;
                    // Checks AppConfig at tap time rather than relying on the last setData,
                    // opening settings when logged in and the login screen otherwise.
                    case R.id.ll_to_setting:
                        if (mListener != null) {
                            if (AppConfig.getInstance(context).isLogin()) {
                                mListener.entrySetting(mIconStr);
                            } else {
                                mListener.jumpToNext(LoginActivity.class);
                            }
                        }
                        break;
                    // Reacts only when SubAccountConfig reports no message permission, by showing
                    // the no-access toast.
                    case R.id.ll_to_notices:
                        if (mListener != null) {
                            if(!SubAccountConfig.getInstance(context).isMessage()){
                                ToastUtils.showNoAccess();
                            }
                        }
                        break;
                    case R.id.user_avater_pic:
                        if (mListener != null) {
                            mListener.showBigPic();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Binds the fields by id; it must run before any setter here, because each setter dereferences
     * these fields.
     */
    private void initView() {
        mLoginLayout = (FrameLayout) findViewById(R.id.user_page_login);


        userIcon = (CustomImageView) findViewById(R.id.user_avater_pic);
        mUnLoginLayout = (FrameLayout) findViewById(R.id.user_page_un_login);
        mCompanyTv = (TextView) findViewById(R.id.user_page_company);
        final TextView loginOrRegisterTv = (TextView) findViewById(
                R.id.user_page_login_or_register);
        // The position is read in a posted task because the view has no screen position until it
        // has been laid out. The listener is checked when the task runs, so it can still be set
        // after initView as long as that happens first.
        loginOrRegisterTv.post(new Runnable() {

            @Override
            public void run() {
                int[] location = new int[2];
                loginOrRegisterTv.getLocationOnScreen(location);
                System.out.println("login--getLocationOnScreen:" + location[0] + "," + location[1]);
                if (loginLocaionListener != null) {
                    loginLocaionListener.getRedLoaction(location[0], location[1]);
                }
            }
        });
        toRenZhengTv = (TextView) findViewById(R.id.to_renzheng);
        expressTv = (TextView) findViewById(R.id.user_page_express);
        userName = (TextView) findViewById(R.id.user_page_name);
        userDes = (TextView) findViewById(R.id.user_page_name_des);
        endVipState = (ImageView) findViewById(R.id.vip_state_bottom);
        noVipDis = (TextView) findViewById(R.id.no_vip_dis);
        mTypeLayout = (LinearLayout) findViewById(R.id.user_type_layout);
        mCertificateIv = (ImageView) findViewById(R.id.member_tv);
        mTypeTv = (TextView) findViewById(R.id.user_type);
        rlGradeInfo = (RelativeLayout) findViewById(R.id.rl_grade_info);
        tvGradeName = (TextView) findViewById(R.id.tv_grade_name);
        tvGradeScore = (TextView) findViewById(R.id.tv_grade_score);
        gradeLine = (LinearLayout) findViewById(R.id.grade_line);
        llToSetting = (LinearLayout) findViewById(R.id.ll_to_setting);
        llToNotices = (LinearLayout) findViewById(R.id.ll_to_notices);
        msgUnread = (ImageView) findViewById(R.id.msg_unread_new);

        // The order of additions fixes the indexes that callers of getViews see: 0 avatar, 1
        // company, 2 description, 3 express, 4 login-or-register, 5 name, 6 VIP badge, 7 type
        // layout, 8 type text.
        viewList.add(userIcon);
        viewList.add(mCompanyTv);
        viewList.add(userDes);
        viewList.add(expressTv);
        viewList.add(loginOrRegisterTv);
        viewList.add(userName);
        viewList.add(endVipState);
        viewList.add(mTypeLayout);
        viewList.add(mTypeTv);

        LogUtil.e("TAG", "----" + mLoginLayout.getId());
        LogUtil.e("TAG", "----" + mUnLoginLayout.getId());
        LogUtil.e("TAG", "----" + loginOrRegisterTv.getId());

        // These nine views are the ones wired to the shared click handler.
        initClick(mLoginLayout);
        initClick(mUnLoginLayout);
        initClick(loginOrRegisterTv);

        initClick(toRenZhengTv);
        initClick(expressTv);
        initClick(endVipState);
        initClick(rlGradeInfo);
        initClick(llToSetting);
        initClick(llToNotices);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Always shows the logged-in block, then fills it; the grade row appears only when AppConfig
     * reports a login. The company name is stored in AppConfig before anything is drawn, so data
     * must not be null.
     */
    public void setData(UserCenterData data) {
        AppConfig.getInstance(context.getApplicationContext()).setCompanyName(data.getCompanyName());
        mLoginLayout.setVisibility(View.VISIBLE);
        mUnLoginLayout.setVisibility(View.GONE);
        if (AppConfig.getInstance(context).isLogin()) {
            rlGradeInfo.setVisibility(View.VISIBLE);
            gradeLine.setVisibility(View.VISIBLE);
            // With a grade name, the row shows that name and, if points are present, a score such
            // as "120积分". Without a grade name, it shows the upgrade prompt instead.
            if (!TextUtils.isEmpty(data.getVGradeName())) {
                if (!TextUtils.isEmpty(data.getVGradeName())) {
                    tvGradeName.setText(data.getVGradeName());
                }
                if (!TextUtils.isEmpty(data.getMemIntegral())) {
                    tvGradeScore.setText(data.getMemIntegral() + "积分");
                }
            } else {
                tvGradeName.setText("升级VIP会员享受更多特权");
                tvGradeScore.setText("了解VIP");
            }
        } else {
            rlGradeInfo.setVisibility(View.GONE);
            gradeLine.setVisibility(View.GONE);
        }
        // 设置公司名称
        String companyName = data.getCompanyName();
        if (!TextUtils.isEmpty(companyName)) {
            mCompanyTv.setVisibility(VISIBLE);
            mCompanyTv.setText(companyName);
        } else {
            mCompanyTv.setVisibility(GONE);
        }

        isJicai = UserInfoConfig.getInstance(getContext()).isJicai();
        aType = UserInfoConfig.getInstance(getContext()).getAtype();
        // Each tag is appended with a trailing slash. For example, a partner with isJicai true and
        // aType "32" builds "集/城/经/", which becomes "集/城/经" once the last character is removed
        // below.
        StringBuilder builder = new StringBuilder();
        if (isJicai) {
            builder.append("集/");
        }
        if (data.isPartner()) {
            builder.append("城/");
        }
        if (aType.equals("32")) {
            builder.append("经/");
        }

        String levelType = data.getLevelType();

        // Only the certificate icon depends on UserType.hasVertifyed; the text view next to it is
        // hidden in both branches.
        if (!UserType.hasVertifyed(levelType)) {
            toRenZhengTv.setVisibility(View.GONE);
            mCertificateIv.setVisibility(View.GONE);
        } else {
            toRenZhengTv.setVisibility(View.GONE);
            mCertificateIv.setVisibility(View.VISIBLE);
        }
        // A non-empty grade type shows the badge and noVipDis. Grade1 to Grade6 each pick their
        // matching drawable, and any other value leaves the badge with the image it already had.
        if (!TextUtils.isEmpty(data.getVGradeType())) {
            endVipState.setVisibility(View.VISIBLE);
            noVipDis.setVisibility(View.VISIBLE);
            if (data.getVGradeType().equals("Grade1")) {
                endVipState.setImageResource(R.drawable.vip_level_one);
            } else if (data.getVGradeType().equals("Grade2")) {
                endVipState.setImageResource(R.drawable.vip_level_two);
            } else if (data.getVGradeType().equals("Grade3")) {
                endVipState.setImageResource(R.drawable.vip_level_three);
            } else if (data.getVGradeType().equals("Grade4")) {
                endVipState.setImageResource(R.drawable.vip_level_four);
            } else if (data.getVGradeType().equals("Grade5")) {
                endVipState.setImageResource(R.drawable.vip_level_five);
            } else if (data.getVGradeType().equals("Grade6")) {
                endVipState.setImageResource(R.drawable.vip_level_six);
            }
        } else {
            noVipDis.setVisibility(View.GONE);
            endVipState.setVisibility(View.GONE);

        }

        // Removes the trailing slash only when at least one tag was added; with no tags, mTypeTv
        // keeps its previous text.
        if (!TextUtils.isEmpty(builder.toString())){
            builder.deleteCharAt(builder.length() - 1);
            mTypeTv.setText(builder.toString());
        }

        // The type row appears when the user is verified or has any tag. For example, an
        // unverified user with no tags hides the row.
        if(UserType.hasVertifyed(levelType) || !TextUtils.isEmpty(builder.toString())){
            mTypeLayout.setVisibility(VISIBLE);
        }else{
            mTypeLayout.setVisibility(GONE);
        }

        // 设置原始头像string
        mIconStr = data.getFileName();
        // 设置名称
        userName.setText(data.getEnglishName());
    }

    /**
     * 添加点击事件监听回调接口
     *
     * @param listener
     */
    public void setListener(UserPageButtonClickListener listener) {
        // Replaces any earlier listener; passing null makes the click branches skip their
        // callbacks.
        mListener = listener;
    }

    /**
     * Unlike setData, which always shows the logged-in block, this lets the caller pick the block,
     * and the grade row follows the same flag. Company, tags and name are left unchanged.
     */
    public void setLogoutStatus(boolean islogin) {
        mLoginLayout.setVisibility(islogin ? View.VISIBLE : View.GONE);
        mUnLoginLayout.setVisibility(islogin ? View.GONE : View.VISIBLE);
        rlGradeInfo.setVisibility(islogin ? View.VISIBLE : View.GONE);
        gradeLine.setVisibility(islogin ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the unread dot with GONE rather than INVISIBLE, so it takes no space in the layout.
     */
    public void setMsgShow(boolean showMsg) {
        if (showMsg) {
            msgUnread.setVisibility(View.VISIBLE);
        } else {
            msgUnread.setVisibility(View.GONE);
        }

    }
}
