/*
 * Drives the member settings screen: it builds a SettingsView, registers itself as that view's
 * listener and as the update-check listener, and turns each view event into a navigation, dialog
 * or server request. Avatar, cache size and version are refreshed from local config in initView,
 * while third-party bindings and account status are fetched in initData on every resume. Changing
 * the avatar runs a fixed chain: camera permission, then storage permission, then the picker, then
 * the upload. The logout and account-switch paths write the login state and cached user fields,
 * then notify LoginObserverService and EventBus subscribers.
 */
package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.ExchangeAccountActivty;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.user.ThirdAccountManagerActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.InstanceUserCenterData;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LoginMessageBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.AbsSelectPicDialogFragment;
import com.zalbelia.homedoapp.fragment.member.AvatarChoseFragment;
import com.zalbelia.homedoapp.getter.member.UpdateAvaterDataGetter;
import com.zalbelia.homedoapp.getter.member.UserPageDataGetter;
import com.zalbelia.homedoapp.getter.user.share.ThirdAccountDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.databinding.member.GetOrderListModelBindingNew;
import com.zalbelia.homedoapp.net.request.member.UpdateMemberModifyAuditRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CheckUpdateUtil;
import com.zalbelia.homedoapp.utils.DownloadReceiver;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.member.SettingsView;
import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingsActivity extends TitleActivity implements SettingsView.ISettingViewListener, CheckUpdateUtil.ICheckUpdateListener {


    public static final String AVATER_URL = "avater_url";
    private DownloadReceiver mReceiver = new DownloadReceiver();
    /**
     * Created once in initView and reused, so later initView calls only refresh its contents and
     * never register the listener twice.
     */
    private SettingsView mView;
    private UserCenterData data;
    /**
     * Replaced by a new picker on each chooseAvaterPic call; the permission helpers show or
     * dismiss whichever instance is current, so they need it to be non-null.
     */
    private AbsSelectPicDialogFragment dialogFragment;
    /**
     * Toggled together with layoutWithoutNet by showOrHideNoNetWorkView and hideNoNetworkLayout,
     * so exactly one of the two containers is visible after either call.
     */
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    /**
     * Built on the first initData call and kept, so its listener is attached only once while both
     * requests are sent again on each call.
     */
    private ThirdAccountDataGetter thirdAccountDataGetter;
    /**
     * Built and styled on first use and then kept; its click listener is replaced each time the
     * dialog is shown.
     */
    private NoTitleCustomDialog loginOutDialog = null;
    private NoTitleCustomDialog updateMemberDialog = null;


    /**
     * Empty override, so a call from the base class has no effect on this screen.
     */
    @Override
    public void finishAll() {
    }

    /**
     * True from onResume until onPause or onDestroy; requestDataFromServer checks it so a data
     * refresh only rebuilds the screen while it is in the foreground.
     */
    private boolean activityVisibility = false;

    /**
     * Shows the avatar URL cached in AppConfig rather than fetching it from the server.
     */
    private void getAvaterUrl() {
        String url = AppConfig.getInstance(this).getAvaterUrl();
        mView.setAvaterUrl(url);
    }

    /**
     * Called from onResume and after a cancellation request is withdrawn; both the binding list
     * and the account status are requested on every call.
     */
    private void initData() {
        if (null == thirdAccountDataGetter) {
            thirdAccountDataGetter = new ThirdAccountDataGetter(this);
            // Only two callbacks act on results: the bound platform list and the account status;
            // the failure and bind or unbind callbacks do nothing here.
            thirdAccountDataGetter.setOnGetThirdBindingLister(new ThirdAccountDataGetter.IGetThirdBindingLister() {
                @Override
                public void onFailGetMsg(String msg, int errno) {

                }

                @Override
                public void onSuccessThirdFastBindingData(String msgData) {

                }

                @Override
                public void onSuccessThirdUnBindingData(String msgData) {

                }

                @Override
                public void onSuccessGetThirdBindingData(List<String> platForms) {
                    // onCreate calls initView, so mView already exists when the first onResume
                    // starts this request.
                    mView.setThirdPartyImg(platForms);
                }

                @Override
                public void onSuccessStatusData(AccountInfoResult result) {
                    // A response without data leaves the account status shown on the view
                    // unchanged.
                    if (result != null && result.getData() != null && null != mView) {
                        mView.setAccountStatus(result);
                    }
                }



            });
        }
        thirdAccountDataGetter.requestGetBindingList();
        // Appending "" turns whatever getAccountId returns into its string form, for example 123
        // becomes "123".
        thirdAccountDataGetter.getAccoutStatus(UserInfoConfig.getInstance(this).getAccountId()+"");
    }

    /**
     * Called from onCreate and from requestDataFromServer; the view is built only once, but the
     * avatar, cache size and version labels are reset on every call.
     */
    private void initView() {
        if (mView == null) {
            mView = new SettingsView(this,getWindow());
            mView.setISettingViewListener(this);
        }
        getAvaterUrl();
        // The cache size is measured again on each call; clearCache also remeasures after deleting
        // so the label matches the new size.
        mView.setCacheSize(FileUtils.getCacheFileSize(this));
        //当前版本
        mView.setVersionNum(AppConfig.getInstance(this).getCurrentVersion(), AppConfig.getInstance(this).getNewestVersion());
    }

    /**
     * 是否弹出提示动态权限开启框
     */
    private void isSHowPermissDialog() {
        // First step of the avatar chain. If the camera permission is missing, an explanation
        // dialog appears: the positive button asks for the permission, and only a grant moves on
        // to the storage step, while the negative button ends the chain. If the permission is
        // already granted, the storage step runs at once.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this,
                    "河姆渡需要获取您的拍摄权限,为您提供更换头像功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission();
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            isShowStoragePermissionDialog();
        }
    }
    /**
     * 是否弹出提示动态权限开启框
     */
    private void isShowStoragePermissionDialog() {
        // Second step: both read and write storage permission must be granted, and missing either
        // one shows the explanation dialog. Once both are granted, the picker is shown under the
        // tag "avatar", or dismissed if it is already added.
        if (ContextCompat.checkSelfPermission(SettingsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SettingsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this,
                    "河姆渡需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            tipDialog.showDialog();
        } else {
            // dialogFragment is set here because this method is reached only through
            // chooseAvaterPic, which assigns it before starting the chain.
            if (dialogFragment.isAdded()) {
                dialogFragment.dismiss();
            } else {
                dialogFragment.show(getSupportFragmentManager(), "avatar");
            }

        }
    }

    /**
     * Starts the given activity with an explicit intent and no extras; used for the password and
     * personal info screens.
     */
    private void jumpNextActivity(Class activityClass) {
        Intent i = new Intent();
        i.setClass(this, activityClass);
        startActivity(i);
    }



    @Override
    protected void initContent() {
        setTitleText(R.string.my_setting_title);
    }

    @Override
    public void checkVersion() {
        // Passes this activity as the ICheckUpdateListener, so the outcome of the update check
        // comes back through that interface.
        CheckUpdateUtil.getInstance(this, this).getUpdateInfoOnUserPage();
    }

    /**
     * Creates a new picker and attaches its completion listener, then starts the permission chain
     * that shows it. The listener runs later, once the user has picked an image.
     */
    @Override
    public void chooseAvaterPic(final ImageView avatarView) {
        //选择图片时，动态获取权限
        dialogFragment = AvatarChoseFragment.instance();
        dialogFragment.setOnPictureSelectedListener(new AbsSelectPicDialogFragment.IPictureSelected() {
            @Override
            public void complete(final DialogFragment selectFragment, String path, final String uri) {
                //上传头像
                if (null != dialogFragment) {
                    dialogFragment.dismiss();
                }

                LogUtil.i("TAG", "oncomplete");
                // Shows the picked image from its local uri before the upload finishes; on success
                // the avatarView passed in is loaded with the same uri.
                mView.setAvaterUrl(uri);
                LogUtil.i("TAG", "oncomplete set avater");

                if (null != selectFragment) {
                    selectFragment.dismiss();

                }
                //上传到服务器
                UpdateAvaterDataGetter getter = new UpdateAvaterDataGetter(SettingsActivity.this);
                // Uploads the local file path, while the view displays the uri; a failure shows
                // the server message.
                getter.requestUpdateAvater(path);
                getter.setOnUpAvaterDataListener(new UpdateAvaterDataGetter.IUpdateAvaterDataListener() {
                    @Override
                    public void onFailGetMsg(String msg, int errno) {
                        ToastUtils.showSmallCenter(msg);
                    }

                    @Override
                    public void onSuccessGetMsgData(StringResult object) {
                        ImageLoaderWrapper.getImageLoader().displayImage(uri, avatarView);
                        ToastUtils.show(R.string.change_avater_success);
                    }

                });
            }


        });
        isSHowPermissDialog();

    }

    @Override
    public void clearCache() {
        FileUtils.clearCache(this);
        // Measured after the deletion so the label shows what is left.
        mView.setCacheSize(FileUtils.getCacheFileSize(this));
        ToastUtils.showSmallCenter("缓存清理成功");
    }

    @Override
    public void entryAddress() {
        // The "address" extra carries a screen label to ManagerAddressActivityNew.
        Intent i = new Intent();
        i.putExtra("address", "管理收货地址");
        i.setClass(this, ManagerAddressActivityNew.class);
        startActivity(i);
    }

    @Override
    public void entryCompanyInfo() {

        // Logged-out users go to LoginActivity instead of the company page; onCreditInfo uses the
        // same check.
        if (AppConfig.getInstance(this).isLogin()) {
            CompanyActivity.startToCompannActivity(this);
        } else {
            Intent intentEnterLogin = new Intent(this, LoginActivity.class);
            startActivity(intentEnterLogin);
        }
    }

    @Override
    public void entryInvoiceBilling() {
        // Opens the invoice page in the in-app browser with a fixed title and the "hide.more" flag
        // set to true.
        Intent i = new Intent(this, BrowserWebViewActivity.class);
        i.putExtra("url", ConstUrl.toInvoiceBillingInfo());
        i.putExtra("title", "增票开票信息");
        i.putExtra("hide.more", true);
        startActivity(i);
    }

    @Override
    public void entryModifyPwd() {
        jumpNextActivity(SelectUpdatePassWordActivity.class);
    }

    @Override
    public void entryPersonalInfo() {
        jumpNextActivity(PersonalInfoActivity.class);
    }

    @Override
    public void entryThirdBinding() {
        Intent i = new Intent();
        i.setClass(this, ThirdAccountManagerActivity.class);
        startActivity(i);
    }
    @Override
    public void exchange() {
        Intent intent = new Intent(this, ExchangeAccountActivty.class);
        // Request code 10010 is the only one that onActivityResult handles.
        startActivityForResult(intent, 10010);

    }


    /**
     * Same result as showOrHideNoNetWorkView(true).
     */
    @Override
    protected void hideNoNetworkLayout() {
        layoutWithoutNet.setVisibility(View.GONE);
        layoutWithNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void logOut() {
        // Clicking outside the dialog closes it, just as cancel does; only confirm goes on to the
        // server logout.
        if (null == loginOutDialog){
            loginOutDialog = new NoTitleCustomDialog(SettingsActivity.this,"确定", "取消", "确定退出登录");
            loginOutDialog.setPositiveTextColor(Color.parseColor("#2177FF"));
            loginOutDialog.setNegativeTextColor(Color.parseColor("#1E1F22"));
            loginOutDialog.setMessageTextColor(Color.parseColor("#1E1F22"));
            loginOutDialog.setMessageTextSize(17f);
            loginOutDialog.setMessageTextBold();
            loginOutDialog.setCanceledOnTouchOutside(true);
        }
        // Dismisses before takeOutLogin, so the dialog is already closed when the asynchronous
        // logout starts.
        loginOutDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if(null != loginOutDialog){
                    loginOutDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if(null != loginOutDialog){
                    loginOutDialog.dismiss();
                }
                takeOutLogin();
            }
        });
        loginOutDialog.showDialog();
    }


    @Override
    protected void requestDataFromServer() {
        // A refresh that arrives while the screen is paused or destroyed is ignored.
        if (activityVisibility) {
            initView();
            initData();
            showOrHideNoNetWorkView(AppConfig.getInstance(getApplicationContext()).getNetStatus());
        }
    }

    /**
     * Only request code 10010 with RESULT_OK and non-null data is handled; the "type" extra picks
     * the action. Types "1" and "5" open LoginActivity and close this screen, and either value of
     * "size" leads to LoginActivity. Types "2" and "4" log in with the returned ticket. Type "3"
     * only closes the screen. Any other or missing type leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10010:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String type = data.getStringExtra("type");
                        String userId = data.getStringExtra("id");
                        String size = data.getStringExtra("size");
                        //新用户的的ticket
                        String newTicket = data.getStringExtra("ticket");
                        // Example: type "1" with size "2" takes the else branch, which still opens
                        // LoginActivity and then calls finish.
                        if ("1".equals(type)) {
                            if ("1".equals(size)) {
                                Intent intent = new Intent(this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(this, LoginActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else if ("2".equals(type)) {
                            //用新的ticket直接登录
                            ConfigManager.setLoginStatus(true, newTicket, this);
                            // Runs after setLoginStatus stores the new ticket, so observers see
                            // the new login state.
                            LoginObserverService.getInstance().notifyDataChanged(2000);
                            // requestMemberCenter returns at once unless AppConfig reports a
                            // login; otherwise it refreshes the cached member data for the new
                            // account.
                            requestMemberCenter();
                            // The chat login uses the account id and sales name now held in
                            // UserInfoConfig.
                            XiaoNengChatUtil.login(UserInfoConfig.getInstance(this).getAccountId() + "", UserInfoConfig.getInstance(this).getSalesName(), 0);

                            finish();
                        } else if ("3".equals(type)) {
                            // Closes the screen without changing the login state.
                            finish();
                        } else if ("4".equals(type)) {
                            //用新的ticket直接登录
                            ConfigManager.setLoginStatus(true, newTicket, this);
                            // Same sequence as type "2": new ticket, observer notice, member data
                            // refresh, chat login, then finish.
                            LoginObserverService.getInstance().notifyDataChanged(2000);
                            requestMemberCenter();
                            XiaoNengChatUtil.login(UserInfoConfig.getInstance(this).getAccountId() + "", UserInfoConfig.getInstance(this).getSalesName(), 0);

                            finish();
                        } else if ("5".equals(type)) {

                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancellation() {
        // Account cancellation starts with the reason screen; no login check is made here.
        startActivity(new Intent(this, CancellationChooseReasonActivity.class));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later the window draws its own system bar background with a transparent
        // status bar, and the content is laid out under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Inflates the layout through the base class, which must run before any findViewById call
        // below.
        super.initTitleActivity(savedInstanceState, R.layout.activity_settings);
        // Both containers must be found before showOrHideNoNetWorkView is called below, because it
        // reads them.
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);

        // Builds the view and fills avatar, cache and version; account data waits for onResume.
        initView();
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
        LogUtil.i("页面", "设置");

        data = InstanceUserCenterData.getInstance().getUserCenterData(this);
    }

    @Override
    public void onCreditInfo(String url) {
        // Logged-out users go to LoginActivity instead of the credit page.
        if (AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            //登录页面
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here so a late requestDataFromServer does nothing after the screen is
        // destroyed.
        activityVisibility = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the status-bar font setting applied in onResume.
        StatusBarUtils.setStatusFont(this, false);
        activityVisibility = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        // Set before initData, so the screen counts as visible for any refresh that follows.
        activityVisibility = true;
        initData();
        LogUtil.i("TAG", "onresume");

    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {
        // Shows the normal content when the network flag is true, otherwise the no-network layout.
        if (isNetwork) {
            layoutWithoutNet.setVisibility(View.GONE);
            layoutWithNet.setVisibility(View.VISIBLE);
        } else {
            layoutWithNet.setVisibility(View.GONE);
            layoutWithoutNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toPrivatyActivity() {
        startActivity(new Intent(this, PrivatySettingActivity.class));
    }

    @Override
    public void toUseFirstActivity(String url) {
        // Opens the given URL in the in-app browser with no login check, unlike onCreditInfo.
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Asks the user to confirm withdrawing a pending account-cancellation review; on confirm the
     * given ids go to UpdateMemberModifyAuditRequest.
     */
    @Override
    public void updateMemberModifyAudit(final ArrayList<Integer> ids) {
        if (null == updateMemberDialog) {
            updateMemberDialog = new NoTitleCustomDialog(SettingsActivity.this, "确定", "取消", "您的账号正在注销审核中\n是否确定撤回？");
            updateMemberDialog.setPositiveTextColor(Color.parseColor("#2177FF"));
            updateMemberDialog.setNegativeTextColor(Color.parseColor("#1E1F22"));
            updateMemberDialog.setMessageTextColor(Color.parseColor("#1E1F22"));
            updateMemberDialog.setMessageTextSize(17f);
            updateMemberDialog.setMessageTextBold();
            updateMemberDialog.setCanceledOnTouchOutside(true);
        }
        // The listener is set again on each call so onConfirm sends the ids from this call, not
        // from the first one.
        updateMemberDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onCancel() {
                if (null != updateMemberDialog) {
                    updateMemberDialog.dismiss();
                }
            }

            @Override
            public void onConfirm() {
                if (null != updateMemberDialog) {
                    updateMemberDialog.dismiss();
                }
                UpdateMemberModifyAuditRequest request = new UpdateMemberModifyAuditRequest(SettingsActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.showSmallCenter(msg);
                    }

                    @Override
                    public void onSuccess(StringResult data) {
                        // After a withdrawal succeeds, initData requests the account status again
                        // so the view shows the new state.
                        ToastUtils.showSmallCenter("撤回“注销账号”申请成功");
                        //刷新账号状态数据
                        initData();
                    }
                });
                // The ids are passed on unchanged; the dialog is already dismissed when the
                // request is sent.
                request.request(ids);
            }
        });
        updateMemberDialog.showDialog();
    }

    //下面这一部分是操作权限相关的

    /**
     * 权限申请弹框（相机）
     */
    private void requestPermission() {
        // A grant moves on to the storage step; a denial does nothing, so the picker never
        // appears.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                isShowStoragePermissionDialog();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 权限申请弹框（存储）
     */
    private void requestStoragePermission() {
        // Both storage permissions are asked for at once; a grant shows or dismisses the picker
        // just like the already-granted path.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                } else {
                    dialogFragment.show(getSupportFragmentManager(), "avatar");
                }
            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 登出请求
     */
    private void takeOutLogin() {
        // Sends the logout request; only the logout failure and logout success callbacks act, and
        // the other callbacks do nothing.
        UserPageDataGetter getter = new UserPageDataGetter(this);
        getter.setOnUserPageDataListener(new UserPageDataGetter.IUserPageDataListener() {
            @Override
            public void onFailLogout(String msg, int errno) {
                // On failure the user stays logged in and only the server message is shown.
                ToastUtils.show(msg);
            }

            @Override
            public void onFailGetUserData(String msg, int errno) {

            }

            @Override
            public void onSuccessGetUserData(UserCenterData object) {

            }

            @Override
            public void onSuccessLogout() {
                // On success the SDK session and the stored "link" value are removed and the
                // screen closes. The chat session is logged out, observers are told, the cart
                // count goes to zero, and every cached user field is set to an empty string.
                PelvadorSDK.logout();//登出微吼账号
                AppConfig.getInstance(SettingsActivity.this).remove("link");
                finish();
                XiaoNengChatUtil.logout();

                LoginObserverService.getInstance().notifyDataChanged(2400);
                ConfigManager.setShopcartCount(0, SettingsActivity.this);
                AppConfig.getInstance(SettingsActivity.this).setCertification("");
                AppConfig.getInstance(SettingsActivity.this).setTagVip("");
                AppConfig.getInstance(SettingsActivity.this).setMemberCenterDataSave("");
                UserInfoConfig.getInstance(SettingsActivity.this).setUserName("");
                UserInfoConfig.getInstance(SettingsActivity.this).setMobile("");
                UserInfoConfig.getInstance(SettingsActivity.this).setCompanyName("");

                LiveInteractiveMessage message = new LiveInteractiveMessage();
                // A LiveInteractiveMessage of type -1 is posted on EventBus; requestMemberCenter
                // posts the same message after a login.
                message.setType(-1);
                EventBus.getDefault().post(message);
            }

            @Override
            public void onSuccessGetHuoPinData(MemberHuoPinResult result) {

            }

            @Override
            public void onGetDialogLink(String link) {

            }
        });
        getter.requestLogout();
    }

    /**
     * 请求个人中心的数据
     */
    private void requestMemberCenter() {
        // Nothing is requested unless AppConfig reports a logged-in user.
        if (!AppConfig.getInstance(this).isLogin()) {
            return;
        }

        UserCenterRequest request = new UserCenterRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onFailed(String msg, int code) {
                LogUtil.e("load MemberCenter data:", "code=" + code + "|message:" + msg);
            }

            @Override
            public void onSuccess(UserCenterData data) {
                // A response without the base member bean is dropped before anything is stored.
                if (null == data || data.getBaseRespBean() == null) {
                    return;
                }
                if (data.getMemberNumRespBean() != null) {
                    // The shop count string goes through GetOrderListModelBindingNew.isNumeric,
                    // and its result is stored as the cart count.
                    UserInfoConfig.getInstance(SettingsActivity.this).setShopCartCount(GetOrderListModelBindingNew.isNumeric(data.getMemberNumRespBean().getShopNum()));
                }
                // The whole response is saved as JSON; if serialization throws, the exception is
                // ignored and the later steps still run.
                try {
                    Gson gson = new Gson();
                    String memberJson = gson.toJson(data);
                    AppConfig.getInstance(SettingsActivity.this).setMemberCenterDataSave(memberJson);
                } catch (Exception e) {

                }
                MemberCenterResult.DataBean.MemberBaseRespBean bean = data.getBaseRespBean();
                // The raw vip code and auth values are stored here, even when they are null or
                // empty.
                AppConfig.getInstance(SettingsActivity.this).setTagVip(bean.getVipCode());
                AppConfig.getInstance(SettingsActivity.this).setCertification(bean.getAuth());
                Bundle bundle = new Bundle();
                // TextUtils.isEmpty treats null and "" alike, so the bundle never holds null; for
                // example, a null vip code is stored as "".
                bundle.putString("tag_vip", TextUtils.isEmpty(bean.getVipCode()) ? "" : bean.getVipCode());
                bundle.putString("type_name", TextUtils.isEmpty(bean.getAuth()) ? "" : bean.getAuth());
                // Observers get the bundle, and then LoginMessageBean and a type -1
                // LiveInteractiveMessage are posted on EventBus.
                LoginObserverService.getInstance().notifyDataChanged(bundle, 2500);
                EventBus.getDefault().post(new LoginMessageBean());
                LiveInteractiveMessage message = new LiveInteractiveMessage();
                message.setType(-1);
                EventBus.getDefault().post(message);
            }
        });
        request.requestMemberCenter();
    }




}
