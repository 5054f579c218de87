/*
 * Runs the user-centre screen. On view creation, on resume and whenever the fragment is shown
 * again, it loads account info through LogoutPresenter. On success it marks the account logged in,
 * fills UserPagePresenter and then requests the service detail, whose real-name and skill auth
 * codes become status labels. A "未登录" failure clears cookies and the account and switches to the
 * logged-out view. As PageNavigator it opens pages, sending logged-out users to LoginActivity from
 * openActivity, openSimplePage and onAvatarClick. It also handles avatar picking, cropping and
 * upload, and reacts to EventBus login events.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.account.logout.LogoutHelper;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.event.bus.EventBus;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.UserPagePresenter;
import com.zalbelia.homedoapp.cps.cps_user_page.fragment.AvatarChoseFragment;
import com.zalbelia.homedoapp.cps.cps_user_page.layout.PageNavigator;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.net.bean.ContractUrlBuilder;
import com.zalbelia.homedoapp.cps.net.service.ServiceDetailRequest;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.member.SettingsActivity;
import com.zalbelia.homedoapp.user_page.presenter.AvatarUploadRequest;
import com.zalbelia.homedoapp.user_page.presenter.LogoutPresenter;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.utils.PersistentCookieStore;

public class UserPageCpsFragment extends BaseFragment implements HomePageCallback, UserPagePresenter.UserPageView,PageNavigator {

    private View rootView;
    private String realNameAuthStatus;
    private LoadingDialog loadingDialog;
    private UserPagePresenter userPagePresenter;
    private String cameraImagePath;
    private String pickedImagePath;
    private String avatarUrl;
    private LogoutPresenter userInfoLoader;

    /**
     * Creates a fragment with no arguments; the data loads later, in onViewCreated and onResume.
     */
    public static UserPageCpsFragment refreshData() {
        UserPageCpsFragment fragment = new UserPageCpsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists, which is why onChange checks for a null
        // presenter; onDestroy unregisters.
        EventBus.getInstance().register(this);
        //数据的访问
        loadingDialog = DialogUtil.createDialog(getActivity());
        // LogoutPresenter is used here only for loading account info; its logout callbacks in
        // loadUserInfo are empty.
        userInfoLoader = new LogoutPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
        if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
            userPagePresenter = new UserPagePresenter(view, getActivity());
            userPagePresenter.setNavigator(this);
            loadUserInfo();
            userPagePresenter.showLoggedIn();
        } else if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            userPagePresenter.showLoggedOut();
        }

        userPagePresenter.setView(this);
    }

    private void setupNoNetworkLayout(View view) {
        userPagePresenter = new UserPagePresenter(view, getActivity());

        userPagePresenter.setNavigator(this);
    }

    /**
     * Runs only when logged in, and sends the user id as a string. It is called from
     * loadUserInfo's success callback, so the detail is fetched only after account info has
     * loaded.
     */
    private void loadServiceDetail() {
        // 加载服务端详情
        if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
            ServiceDetailRequest request = new ServiceDetailRequest(getActivity());
            request.setListener(new BaseHttpRequest.IRequestListener<ServiceDetailData>() {
                @Override
                public void onSuccess(ServiceDetailData result) {
                    if (result == null) {
                        return;
                    }
                    userPagePresenter.setServiceDetail(result);
                    if (!TextUtils.isEmpty(result.getIsRealNameAuth())) {
                        realNameAuthStatus = result.getIsRealNameAuth();
                        LogUtil.debug("isRealNameAuth", "" + realNameAuthStatus);
                        // Codes "0", "10" and "20" each select a label. Any other non-empty code
                        // leaves the label unchanged, and realNameAuthStatus still records it.
                        switch (realNameAuthStatus) {
                            case "0":  // 未认证
                                userPagePresenter.setRealNameAuthText("未认证");
                                break;
                            case "10":  // 待审核
                                userPagePresenter.setRealNameAuthText("待审核");
                                break;
                            case "20": // 已认证
                                userPagePresenter.setRealNameAuthText("已认证");
                                break;
                        }

                    }
                    // Unlike the real-name field this is not checked for empty. A null value is
                    // treated like an unknown code.
                    String skillAuth = result.getIsSkillAuth();
                    // The string code is first mapped to 0..2, or -1 when unknown, and the number
                    // then picks the label. For example, "10" becomes 1 and sets the second label,
                    // while "30" becomes -1 and leaves the label untouched.
                    int skillAuthStatus = -1;
                    switch (skillAuth == null ? "" : skillAuth) {
                        case "0":  // 未认证
                            skillAuthStatus = 0;
                            break;
                        case "10":  // 待审核
                            skillAuthStatus = 1;
                            break;
                        case "20": // 已认证
                            skillAuthStatus = 2;
                            break;
                    }

                    switch (skillAuthStatus) {  // 根据技能认证状态设置文字
                        case 0:
                            userPagePresenter.setSkillAuthText("未认证");
                            break;
                        case 1:
                            userPagePresenter.setSkillAuthText("待审核");
                            break;
                        case 2:
                            userPagePresenter.setSkillAuthText("已认证");
                            break;
                    }

                }

                @Override
                public void onFailed(String msg, int errorCode) {
                    ToastUtil.show(msg);
                }
            });
            request.send("" + UserInfoManager.getInstance(getActivity()).getUserId());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserInfo();
        }
    }

    /**
     * A new listener replaces the old one on every call before the load starts. On success the
     * avatar URL is kept for openActivity, the account is marked logged in, the presenter is
     * filled and loadServiceDetail is chained.
     */
    private void loadUserInfo() {
        userInfoLoader.setListener(new LogoutPresenter.LogoutListener() {
            @Override
            public void onUserInfoLoaded(final AccountInfoBean s) {
                avatarUrl = s.getAvatarUrl();
                AccountManager.getInstance(getActivity()).setLoggedIn(true);
                userPagePresenter.setAccountInfo(s);

                // 加载服务端数据
                loadServiceDetail();
            }

            @Override
            public void onUserInfoFailed(String exception, int errCode) {
                // Only this exact server message is treated as an ended session and clears
                // cookies, the stored account and the logged-in view. Every failure, including
                // this one, then shows the load error.
                if (exception != null && exception.equals("未登录")) {
                    PersistentCookieStore buildCookieStore = new PersistentCookieStore(getActivity());
                    buildCookieStore.removeAll();
                    LogoutHelper.clearAccount(getActivity());
                    clearLoginState();
                }
                showLoadError(null);
            }

            @Override
            public void onLogoutFailed(String exception, int errCode) {

            }

            @Override
            public void onLogoutSuccess() {

            }

            @Override
            public void onMessage(String msg) {

            }
        });
        userInfoLoader.loadUserInfo();
    }

    private void clearLoginState() {
        AccountManager.getInstance(getActivity()).setLoggedIn(false);
        userPagePresenter.showLoggedOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so a cancelled pick or crop stops here without touching
        // the presenter.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == 2000) {
            pickedImagePath = ImageFileUtil.getPathFromIntent(getActivity(), data);
            // 调用裁剪工具截取Uri
            ImageFileUtil.cropImage(this, pickedImagePath, getCameraImagePath());

        } else if (requestCode == 1000) {
            pickedImagePath = CameraPathUtil.getFile("select_camera").getAbsolutePath();
            ImageFileUtil.cropImage(this, pickedImagePath, getCameraImagePath());
        } else if (requestCode == 3000) {
            showAvatar("file://" + getCameraImagePath());
        }

        userPagePresenter.setView(this);
    }

    protected void showAvatar(String avatarUrl) {
        userPagePresenter.setAvatar(avatarUrl);
    }

    /**
     * Created lazily once, so the crop output and the later display in the 3000 branch use the
     * same path for the fragment's lifetime.
     */
    private String getCameraImagePath() {
        if (cameraImagePath == null) {
            cameraImagePath = CameraPathUtil.getCameraFile("select_crop").getAbsolutePath();
        }
        return cameraImagePath;
    }


    @Override
    public void openActivity(Class clazz) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);

        if (SettingsActivity.class == clazz) {
            intent.putExtra("avater_url", avatarUrl);
        }
        startActivity(intent);
    }

    @Override
    public void openSimplePage(Class clazz) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void openWebPage(String msg, String defaultTitle) {
        Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
        if (ContractUrlBuilder.buildMenuUrl(AccountManager.getInstance(getActivity()).getToken(), UserInfoManager.getInstance(getActivity()).getUserKey()).equals(msg)) {
            intent.putExtra(BridgeWebviewActivity.EXTRA_SPECIAL_PAGE
                    , true);
            intent.putExtra("menu", true);
        }
        intent.putExtra("url", msg);
        intent.putExtra("title", defaultTitle);
        startActivity(intent);

    }

    @Override
    public void onAvatarClick(final CustomImageView imageView) {
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        final AbsSelectPicDialogFragment avatarDialog = AvatarChoseFragment.newInstance();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (avatarDialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) avatarDialog, fragmentManager, "avatar");
        } else {
            avatarDialog.show(fragmentManager, "avatar");
        }
        avatarDialog.setCallback(new AbsSelectPicDialogFragment.PicSelectCallback() {
            @Override
            public void onPicked(DialogFragment fragment, String filePath, final String sourcePath) {
                if (avatarDialog != null) {
                    avatarDialog.dismiss();
                }
                if (fragment != null) {
                    fragment.dismiss();
                }
                AvatarUploadRequest avatarUploadRequest = new AvatarUploadRequest(getActivity());
                avatarUploadRequest.upload(filePath);
                avatarUploadRequest.setCallback(new AvatarUploadRequest.AvatarUploadCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.debug("picpath", "22  " + sourcePath);
                        ImageLoader.getInstance().display(sourcePath, imageView);
                        showAvatar(sourcePath);
                        ToastUtil.showRes(R.string.change_avater_success);
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        ToastUtil.show(msg);

                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onChange(Object o, int event, int what) {
        LogUtil.debug("onChange", "----" + event);
        if (event == 2000 && what == 2100) {
            if (userPagePresenter == null) return;
            if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
                LogUtil.debug("onChange", "----" + event);
                userPagePresenter.showLoggedIn();
            } else {
                userPagePresenter.showLoggedOut();
            }
        }
    }

}
