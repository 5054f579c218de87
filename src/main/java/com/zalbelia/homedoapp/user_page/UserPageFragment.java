/*
 * Member-center page: a UserCenterView drives this fragment through UserCenterListener. Most open*
 * actions check AccountManager login first and send logged-out users to LoginActivity; openAboutUs
 * and openScoreMall do not check. Account data is refreshed through LogoutPresenter.refresh on
 * resume, on becoming visible, and on a login event from EventBus. The listener that applies
 * results to the view, the badge and chat sign-in is installed by loadUserInfo, which runs from
 * onRefreshing. The hidden field tracks visibility between these calls.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.event.dispatch.EventBus;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.score_mall.exchange_record.ExchangeRecordActivity;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.user_page.presenter.LogoutPresenter;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.view.UserCenterView;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.UserIdUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public class UserPageFragment extends BaseFragment implements HomePageCallback<Object>, UserCenterView.UserCenterListener {

    private View rootView;
    private UserCenterView userCenterView;
    private LoadingDialog loadingDialog;
    private LogoutPresenter logoutPresenter;
    /**
     * Mirrors the last onHiddenChanged value; onRefreshing reads it, while onResume asks
     * isHidden() directly.
     */
    private boolean hidden;//是否隐藏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered from onCreate until the matching unregister in onDestroy, so onChange
        // can fire across that whole span.
        EventBus.getInstance().register(this);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        logoutPresenter = new LogoutPresenter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // userCenterView must exist before initViews and before onResume, which uses it through
        // resetUserCenter.
        userCenterView = new UserCenterView(view, getActivity());
        userCenterView.setListener(this);
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        TitleBarUtil.setPageName(getActivity(), "会员中心");
        LogUtil.log("页面", "会员中心");
    }

    private void initViews(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users see the logged-out view at once; logged-in users get a refresh only
        // while this fragment is not hidden.
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            resetUserCenter();
        } else {
            if (!isHidden()) {
                logoutPresenter.refresh();
            }
        }
    }

    /**
     * 用户信息回调
     */
    private void loadUserInfo() {
        // Only installs the presenter's result listener and starts no request itself; it runs from
        // onRefreshing.
        logoutPresenter.setListener(new LogoutPresenter.LogoutListener() {
            @Override
            public void onLoadFinished() {
                // Dismisses the dialog shown by logout(), shows the logged-out view and signs out
                // of chat.
                loadingDialog.dismiss();
                resetUserCenter();
                ChatUtil.logout();
            }

            @Override
            public void onLoadSuccess(AccountInfoBean accountInfoBean) {
                UserInfoManager.getInstance(getActivity()).setUserInfo(accountInfoBean.getUserInfo());
                userCenterView.bindAccountInfo(accountInfoBean);
                updateBadge(accountInfoBean.getUnreadCount());
                LogUtil.log("页面", AccountManager.getInstance(getActivity()).isFirstLogin() + "");
                // The user id goes to TitleBarUtil only while the first-login flag is set, and the
                // flag is then cleared, so this runs on one successful load.
                if (AccountManager.getInstance(getActivity()).isFirstLogin() && accountInfoBean != null) {
                    TitleBarUtil.setUserId(getActivity(), accountInfoBean.getUserId());
                    AccountManager.getInstance(getActivity()).setFirstLogin(false);
                }

                // Chat sign-in uses the cached user id as a string, the user name, and the account
                // passed through UserIdUtil.convert.
                ChatUtil.login(UserInfoManager.getInstance(getActivity()).getUserId() + "", UserInfoManager.getInstance(getActivity()).getUserName(), UserIdUtil.convert(UserInfoManager.getInstance(getActivity()).getAccount()));
            }

            @Override
            public void onLoadFailed(String msg, int errorCode) {
                // Failure keeps the current view and shows the message; onLoadError instead resets
                // to the logged-out view.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void onLoadError(String msg, int errorCode) {
                loadingDialog.dismiss();
                resetUserCenter();
            }

            @Override
            public void onNotice(String msg) {

            }
        });
    }


    public void resetUserCenter() {
        userCenterView.setLoginState(false);
    }

    /**
     * 红点更新
     */
    private void updateBadge(int count) {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            userCenterView.showBadge(false);
        } else {
            // Any non-zero count shows the dot, e.g. 3 shows it and 0 hides it; logged-out users
            // never see it.
            if (count != 0) {
                userCenterView.showBadge(true);
            } else {
                userCenterView.showBadge(false);
            }
        }
    }

    @Override
    public void openSettings(String photoUrl) {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            // The avatar URL goes to SettingsActivity in the "avater_url" extra.
            intent.putExtra("avater_url", photoUrl);
            intent.setClass(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void openMessage() {
        startPage(MsgActivity.class);
    }

    /**
     * Shared login gate: logged-out users get LoginActivity in place of cls.
     */
    private void startPage(Class cls) {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        }
    }

    @Override
    public void openLogin() {
        // Through startPage both branches open LoginActivity.
        startPage(LoginActivity.class);
    }

    @Override
    public void openComplaint() {
        startPage(CompliantActivity.class);
    }

    @Override
    public void openAboutUs() {
        startAboutUs();
    }

    @Override
    public void openGoodsReturn() {
        startPage(GoodsReOrBackActivity.class);

    }

    @Override
    public void openCityPartner() {
        startPage(CityPartnerActivity.class);
    }

    @Override
    public void logout() {
        loadingDialog.setMessage("正在退出...");
        LoadingDialog dialog = loadingDialog;
        // When LoadingDialog is a Dialog, it is shown through VdsAgent.showDialog; otherwise
        // dialog.show() is called.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The dialog is dismissed by the finish, failure or error callbacks of the listener that
        // loadUserInfo installs.
        logoutPresenter.logout();
    }

    private void startAboutUs() {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        intent.getExtras();
        startActivity(intent);
    }

    @Override
    public void openOrderList(EUserOrderStatus orderStatus) {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), UserOrdersActivity.class);
            // UserOrdersActivity reads this same key to pick its first tab; a null status opens
            // the all-orders tab.
            intent.putExtra("order.show.status", orderStatus);
            startActivity(intent);
        }
    }

    @Override
    public void openAttention() {
        startPage(AttentionGoodsActivity.class);
    }

    @Override
    public void openBrowseHistory() {
        startPage(BrowseHistoryActivity.class);
    }

    @Override
    public void openAccountSaveResult() {
        startPage(AccountSaveResultActivity.class);
    }


    @Override
    public void openConsult() {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), BridgeWebviewActivity.class);
            // The consult URL is built from the account id and opened in the web view under a
            // fixed title.
            intent.putExtra("url", UrlConfig.getConsultUrl(AccountManager.getInstance(getActivity()).getAccountId()));
            intent.putExtra("title", "我的咨询");
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // The badge uses the unread count cached in UserInfoManager, not a fresh load.
        updateBadge(UserInfoManager.getInstance(getActivity()).getUnreadCount());

        // Refreshes only when the page becomes visible.
        if (!hidden) {
            logoutPresenter.refresh();
        }

    }

    @Override
    public void onChange(Object o, int type, int subType) {
        LogUtil.debug("aaaa", "----UserFra---onchange");
        // Only type 2000 with sub-type 2100 is handled: it syncs the login state and refreshes
        // when logged in; all other events are ignored.
        if (type == 2000) {
            if (subType == 2100) {
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    userCenterView.setLoginState(true);
                    //刷新
                    logoutPresenter.refresh();
                } else {
                    userCenterView.setLoginState(false);
                }
            }
        }
    }

    @Override
    public void onRefreshing(boolean done) {
        userCenterView.setRefreshing(done);
        // The result listener is installed only when the refresh has finished and the page is not
        // hidden.
        if (done && !this.hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void openMyAccount() {
        startPage(MyAccountActivity.class);
    }

    @Override
    public void openRedPackage() {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), MyRedPackageActivity.class);
            intent.putExtra("myred",true);
            startActivity(intent);
        }
    }

    @Override
    public void openExchangeRecord(ExchangeOrderStatus status) {
        if (!AccountManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ExchangeRecordActivity.class);
            // Exchange records reuse the "order.show.status" key, carrying an ExchangeOrderStatus.
            intent.putExtra("order.show.status", status);
            startActivity(intent);
        }
    }

    @Override
    public void openScoreMall() {
        Intent intent = new Intent(getActivity(),ScoreMallHomePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void openZalbeLiaMoney() {
        startPage(ZalbeLiaMoneyActivity.class);
    }

}
