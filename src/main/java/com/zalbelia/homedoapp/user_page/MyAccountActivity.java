/*
 * Shows the user's account summary and sends its buttons to the related pages. onCreate sets the
 * layout and builds the loading dialog and AccountView, with this activity as the view's listener,
 * then starts UserScoreRequest. The request listener shows the returned AccountInfo, or on failure
 * shows the message as a toast and as the no-network state. The other methods are AccountView
 * callbacks that each start one activity, some with a boolean extra.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.api.user.account.UserScoreRequest;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.bean.AccountInfo;
import com.zalbelia.homedoapp.user_page.view.AccountView;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class MyAccountActivity extends TitleActivity implements AccountView.Listener {
    private AccountView accountView;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.activity_my_account);
        initViews(); // 初始化视图
        loadAccount(); // 加载账户信息
    }

    /**
     * Builds a new request and listener on every call, so a retry does not reuse the previous one;
     * the dialog shown here is dismissed in both outcomes.
     */
    private void loadAccount() {
        loadingDialog.show();

        UserScoreRequest request = new UserScoreRequest(MyAccountActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                handleAccountInfo(accountInfo);
            }

            /**
             * 用户账户信息接口处理
             * @param accountInfo 账户资料数据
             */
            private void handleAccountInfo(AccountInfo accountInfo) {
                // The view is filled before the dialog closes.
                accountView.showAccount(accountInfo);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int error) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
                // A failure shows both a toast and the base class's no-network error with the same
                // message.
                showNoNetworkError(msg);
            }
        });
        request.load();
    }

    @Override
    protected void requestDataFromServer() {
        loadAccount(); // 加载账户信息
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("");

        accountView = new AccountView(this, getWindow());
        accountView.setListener(this);

        initTitleBar();
    }

    @Override
    protected void onResetSuccess() {
        setTitleRes(R.string.user_page_my_account);
    }

    /**
     * 启动相应的页面
     * @param clazz 页面字节码
     */
    private void startPage(Class clazz) {
        Intent intent = new Intent(MyAccountActivity.this, clazz);
        startActivity(intent);
    }

    /**
     * 监听我的余额事件
     */
    @Override
    public void openBalance() {
        startPage(MyBalanceActivity.class);
    }

    /**
     * 监听我的易购币事件
     */
    @Override
    public void openZalbeLiaMoney() {
        startPage(ZalbeLiaMoneyActivity.class);
    }

    /**
     * 监听我的红包事件
     */
    @Override
    public void openRedPackage() {
        // 传递一个参数“true”
        Intent intent = new Intent(MyAccountActivity.this, MyRedPackageActivity.class);
        // The red packet page gets a boolean extra under the key myred set to true, which is why
        // the plain startPage helper is not used here.
        intent.putExtra("myred",true);
        startActivity(intent);
    }

    /**
     * 监听我的权益事件
     */
    @Override
    public void openMyRights() {
        startPage(MyRightsNewActivity.class);
    }

    /**
     * 监听我的积分事件
     */
    @Override
    public void openMyCredit() {
        startPage(MyCreditActivity.class);
    }

    /**
     * 按钮事件监听
     * @param type 按钮类型
     */
    @Override
    public void onMenuItemSelected(int type) {
        // Types 1 and 2 both open the rights page with status false, type 3 opens it with status
        // true, type 4 opens VIP renewal, and any other value does nothing.
        switch (type) {
            case 1: {
                startRightsPage(MyRightsNewActivity.class, false);
                break;
            }
            case 2: {
                startRightsPage(MyRightsNewActivity.class, false);
                break;
            }
            case 3: {
                startRightsPage(MyRightsNewActivity.class, true);
                break;
            }
            case 4:
                startPage(VipRenewActivity.class);
                break;
        }
    }

    /**
     * 关闭页面
     */
    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void openRechargeHelp() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        // This URL is a fixed constant, and unlike the web pages opened by MsgActivityOld no title
        // extra is sent.
        intent.putExtra("url", UrlConfig.RECHARGE_HELP_URL);
        startActivity(intent);
    }

    /**
     * 启动我的权益页面
     * @param clazz 目标页面字节码
     * @param status 目标页面卡券的状态
     */
    private void startRightsPage(Class<MyRightsNewActivity> clazz, boolean status) {
        // The rights page receives status as a boolean extra; the parameter type accepts only
        // MyRightsNewActivity.
        Intent intent = new Intent(MyAccountActivity.this, clazz);
        intent.putExtra("status", status);
        startActivity(intent);
    }
}
