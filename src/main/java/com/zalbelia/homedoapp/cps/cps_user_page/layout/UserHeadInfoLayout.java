/*
 * Builds the header of the user page: the avatar, a settings icon, login and register links, and
 * entries for the user's requests and services. The constructor inflates view_my_head_info, loads
 * the stored avatar path from UserInfoManager and wires the clicks. Taps on the avatar go to a
 * separate HeadClickListener. Every other tap goes through one id-switch listener to the
 * PageNavigator, which opens the matching activity. loadHeadImage is public, so the host can show
 * a new avatar later with the same placeholder rules as the first load.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.MyRequiresListActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.MyServiceListActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class UserHeadInfoLayout extends LinearLayout {

    private ImageView accountSettingIcon;
    private LinearLayout releaseRequiresLayout;
    private LinearLayout servicesRequiresLayout;
    private TextView loginText;
    private TextView registerText;
    private CustomImageView userIcon;
    private Context context;
    private PageNavigator listener;
    /**
     * Receives only avatar taps and is kept separate from the PageNavigator that handles the other
     * entries; while it is null, avatar taps do nothing.
     */
    private HeadClickListener headClickListener;
    public UserHeadInfoLayout(Context context) {
        this(context, null);
    }

    public UserHeadInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so inflation, the first avatar load and click wiring
     * run once per instance.
     */
    public UserHeadInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_my_head_info, this, true);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
    private void initViews(){
        accountSettingIcon= (ImageView) findViewById(R.id.iv_account_setting);
        releaseRequiresLayout= (LinearLayout) findViewById(R.id.my_release_requires);
        servicesRequiresLayout= (LinearLayout) findViewById(R.id.my_services_requires);
        loginText= (TextView) findViewById(R.id.user_page_login);
        registerText= (TextView) findViewById(R.id.user_page_register);
        userIcon= (CustomImageView) findViewById(R.id.user_icon);
        LogUtil.debug("picpath", "33  "+UserInfoManager.getInstance(context).getHeadImagePath());
        // The avatar loads during construction, before any listener can be set, so this first load
        // depends only on what UserInfoManager holds at that moment.
        loadHeadImage(UserInfoManager.getInstance(context).getHeadImagePath());
        // The avatar gets its own listener instead of bindClickListener, whose switch has no case
        // for R.id.user_icon.
        userIcon.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(headClickListener!=null){
                    headClickListener.onHeadClick(userIcon);
                }
            }
        });
        bindClickListener(accountSettingIcon);
        bindClickListener(releaseRequiresLayout);
        bindClickListener(servicesRequiresLayout);
        bindClickListener(loginText);
        bindClickListener(registerText);
    }
    /**
     * Shows the default head drawable while loading and on failure, then the loaded bitmap. If the
     * completed uri is empty, the default is kept instead. A cancelled load leaves whatever image
     * was set last, which is normally the default from onLoadingStarted.
     */
    public void loadHeadImage(String path) {
        LogUtil.debug("picpath", "11  " + path);
        ImageLoader.getInstance().displayImage(path, userIcon, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                userIcon.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                userIcon.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Checks the uri reported back, not the bitmap, so a load that completes for an
                // empty path ends on the default drawable.
                if (TextUtils.isEmpty(s)) {
                    userIcon.setImageResource(R.drawable.head_touxiang_btn_normal);
                } else {
                    userIcon.setImageBitmap(bitmap);
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * Shared by the settings icon, the two entry rows and the login and register texts. Each case
     * records the tap and opens its activity only when a navigator is set.
     */
    private void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    //登录
                    case R.id.user_page_login:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(loginText);
                            listener.openActivity(LoginActivity.class);
                        }
                        break;
                    //注册
                    case R.id.user_page_register:
                        // Registration opens the same LoginActivity as login; the two cases differ
                        // only in which view is tracked.
                        if (listener != null) {
                            TimeFormatUtil.trackClick(registerText);
                            listener.openActivity(LoginActivity.class);
                        }
                        break;
                    //设置
                    case R.id.iv_account_setting:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(accountSettingIcon);
                            listener.openActivity(SettingsActivity.class);
                        }
                        break;
                    //我的需求
                    case R.id.my_release_requires:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(releaseRequiresLayout);
                            listener.openActivity(MyRequiresListActivity.class);
                        }
                        break;
                    //我的服务
                    case R.id.my_services_requires:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(servicesRequiresLayout);
                            listener.openActivity(MyServiceListActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Stores the navigator for the id-switch taps; the avatar tap does not use it.
     */
    public void setListener(PageNavigator listener) {
        this.listener = listener;
    }
    /**
     * Replaces any earlier avatar listener; passing null makes avatar taps do nothing.
     */
    public void setOnHeadUserPagerViewListener(HeadClickListener headClickListener){
        this.headClickListener=headClickListener;
    }
    /**
     * Callback for avatar taps; the view passed is the avatar itself, so the host can read or
     * update it directly.
     */
    public interface HeadClickListener{
        void onHeadClick(CustomImageView view );
    }
}
