/*
 * Drives the account settings screen. A ProfileView renders the rows and reports taps back through
 * ProfileViewListener, and each on…Click method either starts another screen with intent extras or
 * runs a request. User details are fetched by ExtendRequest on every onResume and pushed into the
 * ProfileView, while the nickname, phone, avatar URL and cache size are filled in once during
 * onCreate. A new avatar shows at once and is then uploaded. Logout clears local login state, ends
 * the chat session and tracking identity, and closes the screen. Two layouts are swapped so that
 * only one of the content view and the no-network view is visible.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.MemberType;
import com.zalbelia.homedoapp.http.api.user.ExtendRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.event.EventBus;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.settle_accounts.ManagerAddressActivity;
import com.zalbelia.homedoapp.settle_accounts.ThirdAccountManagerActivity;
import com.zalbelia.homedoapp.user_page.request.AvatarUploadRequest;
import com.zalbelia.homedoapp.user_page.request.LogoutPresenter;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.user_page.bean.UserInfoManager;
import com.zalbelia.homedoapp.user_page.view.ProfileView;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DownloadReceiver;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;
import com.zalbelia.homedoapp.view.dialog.AvatarChoseFragment;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class SettingsActivity extends TitleActivity implements ProfileView.ProfileViewListener , AboutUsHandler.UpdateListener{

    private DownloadReceiver downloadReceiver = new DownloadReceiver();


    private ExtendRequest userInfoRequest;
    private ProfileView profileView;

    private LinearLayout withNetLayout;
    private LinearLayout noNetworkLayout;

    private AccountInfoBean userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set first, because the findViewById calls below return the two
        // layouts only after it has been inflated.
        super.setContentLayout(savedInstanceState, R.layout.activity_settings);
        withNetLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initProfileView();

        setTitleText(AccountManager.getInstance(this).getAccountName());
        TitleBarUtil.setTitle(this, "设置");
        LogUtil.d("页面", "设置");
        userInfo = UserInfoManager.getInstance().getAccountInfo(this);



    }


    /**
     * 获取用户资料信息*/
    private void loadUserInfo() {
        // Each call builds a new request and listener, replacing the previous one in the field.
        // The response is cast to AccountInfoBean and handed to profileView. On failure nothing is
        // updated, so the view keeps what it showed before.
        userInfoRequest = new ExtendRequest(this);
        userInfoRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                AccountInfoBean accountInfoBean = (AccountInfoBean) response;
                setUserInfo(accountInfoBean);
            }

            public void setUserInfo(AccountInfoBean accountInfo) {
                profileView.setUserInfo( accountInfo);

            }

            @Override
            public void onFailed(String message, int code) {

            }
        });
        userInfoRequest.execute();

    }

    private void initProfileView() {
        // The view works on this activity's window. Registering the activity as its listener
        // routes every row tap to the on…Click overrides below.
        profileView = new ProfileView(this, getWindow());
        profileView.setListener(this);
        initAvatar();
        profileView.setCacheSize(CameraPathUtil.getCacheSize(this));
        profileView.setProfile(AccountManager.getInstance(this).getNickname(), AccountManager.getInstance(this).getPhone());

    }

    private void initAvatar() {
        // The avatar URL comes from the launching intent under the key "avater_url". It is passed
        // to setAvatar exactly as read, so a caller that omits the extra passes null.
        String avatarUrl = getIntent().getStringExtra("avater_url");
        profileView.setAvatar(avatarUrl);
    }

    /**
     * 顶部标题栏
     */
    @Override
    protected void initTitle() {
        setTitleText(R.string.my_setting_title);
    }

    /**
     *  认证
     */
    @Override
    public void onIdentifyClick() {
        // Branches on the member type string. "4" opens the certification-info form. "1", "2" or
        // "8" open the member identification page with the customer-service flag set. "0" opens
        // the membership share page. A null type, or any other value, opens nothing.
        if(MemberType.getMemberType(this) != null){
            if(MemberType.getMemberType(this).equals("4")){
                Intent intent = new Intent(this, EditInfoWebActivity.class);
                intent.putExtra("url", UrlConfig.EDIT_INFO_URL);
                intent.putExtra("title","提交认证信息");
                startActivity(intent);
            }else if(MemberType.getMemberType(this) != null && MemberType.getMemberType(this).equals("1") || MemberType.getMemberType(this).equals("2") || MemberType.getMemberType(this).equals("8")) {
                Intent intent = new Intent(this, MemberIdentificationWebActivity.class);
                intent.putExtra("url", UrlConfig.MEMBER_IDENTIFICATION_URL);
                intent.putExtra("show.kefu",true);
                startActivity(intent);
            }else if(MemberType.getMemberType(this) != null && MemberType.getMemberType(this).equals("0")) {
                Intent intent = new Intent(this, MemberIdentificationWebActivity.class);
                intent.putExtra("url", UrlConfig.getMemberShareUrl());
                intent.putExtra("share",true);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onPersonalInfoClick() {
        openActivity(PersonalInfoActivity.class);
    }

    /**
     * Starts cls with an explicit intent that carries no extras.
     */
    private void openActivity(Class cls) {
        Intent i = new Intent();
        i.setClass(this, cls);
        startActivity(i);
    }

    @Override
    public void onInvoiceClick() {
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.getInvoiceUrl());
        intent.putExtra("title", "增票开票信息");
        intent.putExtra("hide.more", true);
        startActivity(intent);
    }

    @Override
    public void onAddressClick() {
        Intent intent = new Intent();
        intent.putExtra("address", "管理收货地址");
        intent.setClass(this, ManagerAddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onModifyPwdClick() {
        openActivity(ModifyPwdActivity.class);
    }

    @Override
    public void onThirdAccountClick() {
        Intent i = new Intent();
        i.setClass(this, ThirdAccountManagerActivity.class);
        startActivity(i);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes the profile each time the screen
        // returns to the foreground, including after the screens opened from it close.
        loadUserInfo();
        LogUtil.d("TAG","onresume");
    }

    @Override
    public void onAvatarClick(final ImageView avatarView) {
        final AbsSelectPicDialogFragment picker = AvatarChoseFragment.newInstance();

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // The picker is typed as AbsSelectPicDialogFragment. When it is a DialogFragment it is
        // shown through GrowingIO's VdsAgent, otherwise through its own show. Both paths use the
        // tag "avatar".
        if (picker instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) picker, fragmentManager, "avatar");
        } else {
            picker.show(fragmentManager,"avatar");
        }

        // onPicked dismisses both the picker and the fragment passed in, shows imageUrl in the
        // profile at once, then uploads the file at filePath.
        picker.setCallback(new AbsSelectPicDialogFragment.PicSelectCallback() {
            @Override
            public void onPicked(final DialogFragment fragment, String filePath,final String imageUrl) {

                if (picker != null) {
                    picker.dismiss();
                }
                LogUtil.d("TAG","oncomplete");
		        profileView.setAvatar(imageUrl);
                LogUtil.d("TAG","oncomplete set avater");
                if (fragment != null) {
                    fragment.dismiss();
                }
                /** 上传头像 */
                AvatarUploadRequest avatarUploadRequest = new AvatarUploadRequest(SettingsActivity.this);
                avatarUploadRequest.setFilePath(filePath);
                avatarUploadRequest.setCallback(new AvatarUploadRequest.AvatarUploadCallback() {
                    @Override
                    public void onSuccess(Object imageurl) {
                        // On success the avatar view loads the imageUrl captured from the pick,
                        // not the value the upload passes to onSuccess.
                        ImageLoader.getInstance().load(imageUrl, avatarView);
                        ToastUtil.show(R.string.change_avater_success);
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtil.show(message);
                    }
                });
                avatarUploadRequest.execute();
            }
        });

    }

    @Override
    public void onCheckUpdateClick() {
        // AboutUsHandler receives this activity as both its context and its listener, so update
        // results come back to this class.
        AboutUsHandler.create(this, this).checkUpdate();
    }




    @Override
    public void onLogoutClick() {

        // Only onLogout does local teardown: it clears login info with "link", finishes the
        // activity, logs out of chat, posts 2400 on EventBus and clears the GrowingIO user id.
        // Only onError shows anything to the user; onSuccess, onFailed and onMessage do nothing.
        LogoutPresenter logoutPresenter = new LogoutPresenter(SettingsActivity.this);
        logoutPresenter.setListener(new LogoutPresenter.LogoutListener() {

            @Override
            public void onSuccess(AccountInfoBean accountInfoBean) {

            }

            @Override
            public void onFailed(String message, int code) {

            }

            @Override
            public void onLogout() {
                AccountManager.getInstance(SettingsActivity.this).clearLoginInfo("link");
                SettingsActivity.this.finish();
                ChatUtil.logout();
                EventBus.getInstance().post(2400);
                GrowingIO.getInstance().clearUserId();
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.show(message);
            }
            @Override
            public void onMessage(String message) {

            }
        });
        logoutPresenter.logout();

    }

    @Override
    public void onClearCacheClick() {
        // The size is read again after clearing, so the row shows what remains rather than the old
        // figure.
        CameraPathUtil.clearCache(this);
        profileView.setCacheSize(CameraPathUtil.getCacheSize(this));
        ToastUtil.showCleared();
    }

    @Override
    public void setContentVisible(boolean visible) {
        // After each call exactly one layout is visible: true shows the content and hides the
        // no-network view, false does the reverse.
        if (visible) {
            noNetworkLayout.setVisibility(View.GONE);
            withNetLayout.setVisibility(View.VISIBLE);
        } else {
            withNetLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showContent() {
        // Same effect as setContentVisible(true).
        noNetworkLayout.setVisibility(View.GONE);
        withNetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onRetry() {

    }

    @Override
    public void onEmptyAction() {

    }
}
