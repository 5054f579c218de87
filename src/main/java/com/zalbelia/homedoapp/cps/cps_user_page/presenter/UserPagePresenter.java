/*
 * Controls the user center: the header, person info, wallet, interaction and after-sale panels,
 * plus the name and the two authentication lines. Navigation is split two ways. Panel taps go to
 * the PageNavigator handed to setNavigator, while avatar and authentication taps go to the
 * UserPageView from setView and are dropped if none is set. The caller switches the whole page
 * with showLoggedIn or showLoggedOut, then fills the name, authentication texts and avatar through
 * the setters.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.PersonExperienceActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.AfterSaleServiceLayout;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.MyInteractionLayout;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.MyWalletLayout;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.PageNavigator;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.PersonInfoLayout;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.UserHeadInfoLayout;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.need.IdentityAuthenticationAvtivity;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.view.CustomImageView;

/**
 * CPS 用户中心：头部、个人信息、钱包、互动和售后服务面板，以及实名认证、技能认证状态
 */
public class UserPagePresenter {

    public interface UserPageView {
        /**
         * Called with the activity class to open: the real-name line passes
         * IdentityAuthenticationAvtivity and the skill line passes PersonExperienceActivity.
         */
        void openSimplePage(Class clazz);

        void onAvatarClick(CustomImageView imageView);
    }

    private UserHeadInfoLayout headLayout;
    private PersonInfoLayout personInfoLayout;
    private MyWalletLayout walletLayout;
    private MyInteractionLayout interactionLayout;
    private AfterSaleServiceLayout afterSaleLayout;
    private TextView userNameText;
    private TextView realNameAuthText;
    private TextView skillAuthText;
    private View authLayout;
    private UserPageView view;

    /**
     * The root view must contain all these ids with the given view types, because each lookup is
     * cast directly.
     */
    public UserPagePresenter(View rootView, Activity activity) {
        headLayout = (UserHeadInfoLayout) rootView.findViewById(R.id.user_center_head);
        personInfoLayout = (PersonInfoLayout) rootView.findViewById(R.id.user_center_person_info);
        walletLayout = (MyWalletLayout) rootView.findViewById(R.id.user_center_wallet);
        interactionLayout = (MyInteractionLayout) rootView.findViewById(R.id.user_center_interaction);
        afterSaleLayout = (AfterSaleServiceLayout) rootView.findViewById(R.id.user_center_after_sale);
        userNameText = (TextView) rootView.findViewById(R.id.user_center_name);
        realNameAuthText = (TextView) rootView.findViewById(R.id.user_center_real_name_auth);
        skillAuthText = (TextView) rootView.findViewById(R.id.user_center_skill_auth);
        authLayout = rootView.findViewById(R.id.user_center_auth_layout);

        // The avatar click uses this separate listener rather than the navigator, so it still
        // reaches the view when setNavigator was never called.
        headLayout.setOnHeadUserPagerViewListener(new UserHeadInfoLayout.HeadClickListener() {
            @Override
            public void onHeadClick(CustomImageView imageView) {
                if (view != null) {
                    view.onAvatarClick(imageView);
                }
            }
        });
        realNameAuthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.openSimplePage(IdentityAuthenticationAvtivity.class);
                }
            }
        });
        skillAuthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view != null) {
                    view.openSimplePage(PersonExperienceActivity.class);
                }
            }
        });
    }

    /**
     * 各面板的跳转都交给 navigator
     */
    public void setNavigator(PageNavigator navigator) {
        // The same navigator goes to all five panels; calling this again replaces it in each one.
        headLayout.setListener(navigator);
        personInfoLayout.setListener(navigator);
        walletLayout.setListener(navigator);
        interactionLayout.setListener(navigator);
        afterSaleLayout.setListener(navigator);
    }

    public void setView(UserPageView view) {
        this.view = view;
    }

    /**
     * 已登录：显示用户名和认证状态，隐藏登录、注册入口
     */
    public void showLoggedIn() {
        // The login and register buttons are looked up inside the header layout, not the root
        // view.
        headLayout.findViewById(R.id.user_page_login).setVisibility(View.GONE);
        headLayout.findViewById(R.id.user_page_register).setVisibility(View.GONE);
        userNameText.setVisibility(View.VISIBLE);
        authLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 未登录：显示登录、注册入口和默认头像
     */
    public void showLoggedOut() {
        headLayout.findViewById(R.id.user_page_login).setVisibility(View.VISIBLE);
        headLayout.findViewById(R.id.user_page_register).setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.GONE);
        authLayout.setVisibility(View.GONE);
        // Passes null to the header's image loader; what is shown for null is decided by
        // UserHeadInfoLayout.
        headLayout.loadHeadImage(null);
    }

    public void setServiceDetail(ServiceDetailData detail) {
        // Prefers the user name and falls back to the real name when it is null or empty: a user
        // name of "" with real name "X" shows "X".
        userNameText.setText(TextUtils.isEmpty(detail.getUserName()) ? detail.getRealName() : detail.getUserName());
    }

    public void setRealNameAuthText(String text) {
        // Prepends a fixed label, so the caller passes only the status text.
        realNameAuthText.setText("实名认证：" + text);
    }

    public void setSkillAuthText(String text) {
        skillAuthText.setText("技能认证：" + text);
    }

    public void setAccountInfo(AccountInfoBean accountInfo) {
        // Uses only the avatar URL from the account info; setAvatar does the same with a bare URL.
        headLayout.loadHeadImage(accountInfo.getAvatarUrl());
    }

    public void setAvatar(String avatarUrl) {
        headLayout.loadHeadImage(avatarUrl);
    }
}
