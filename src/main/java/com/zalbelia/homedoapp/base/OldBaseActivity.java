/*
 * Base screen that binds to NetworkService in onCreate and, while it is in front, passes the
 * service's connection changes through netStatusHandler to a no-network view. Depending on the
 * back stack and the current fragment, that view is either a fragment's error view or the screen's
 * own layout. The static mCurrentActivity and mCurrentFragment are shared by every instance:
 * onResume sets the activity, and the fragment helpers set the fragment. The listener is set again
 * on resume and removed on destroy only if it is still this screen's. The class also routes back
 * presses through the login fragments and opens links clicked inside messages.
 */
package com.zalbelia.homedoapp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.xiaoneng.uiapi.OnMsgUrlClickListener;

import com.bytedance.applog.AppLog;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.service.NetworkService;
import com.zalbelia.homedoapp.utils.ActivityHook;
import com.zalbelia.homedoapp.utils.ActivityUtils;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.microquation.linkedme.android.LinkedME;

import java.util.List;
import java.util.Locale;

public class OldBaseActivity extends AppCompatActivity implements OnMsgUrlClickListener {
    /**
     * Static and shared by all instances; it holds the last resumed screen, and netStatusHandler
     * casts it to OldBaseActivity, so it must be non-null and of that type when a message arrives.
     */
    public static Activity mCurrentActivity;
    /**
     * Set by addFragment2 and addFragmentToBackStack only when they show an already-added
     * fragment, and always by replaceFragment2; netStatusHandler casts it to OldBaseFragment.
     */
    public static Fragment mCurrentFragment;
    /**
     * Assigned in onServiceConnected; it stays null until the binding completes, so onResume and
     * unbind skip the service until then.
     */
    NetworkService networkService;
    /**
     * This screen's connection listener; the service holds one at a time, the one of the screen
     * that connected or resumed last.
     */
    private NetworkService.GetConnectState connectStateListener;
    Dialog dialog;
    protected ActivityUtils activityUtils;
    protected LinearLayout noNetworkLayout;
    /**
     * Last connection state taken from the service; it starts true, so a first report of true
     * sends no message and a first report of false does.
     */
    private boolean conncetState = true;
    private View mNoNetworkLayout;
    private boolean isWebview = false;//添加标志位 标记正在进行的界面是否是webview的网络异常
    private boolean isCodeMsgFragment;

    /**
     * 只支持切换Fragment 没有添加的Fragment
     */
    protected void addFragment2(int resId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment added for the first time does not become mCurrentFragment; only one that is
        // shown again does.
        if (!fragment.isAdded()) {
            transaction.add(resId, fragment);
        } else {
            transaction.show(fragment);
            mCurrentFragment = fragment;
        }
        // commitAllowingStateLoss lets the change run even after the state is saved, but the
        // change can then be lost when the screen is restored.
        transaction.commitAllowingStateLoss();
        LogUtil.e("mainActivity", "---FragmentCount = " + getSupportFragmentManager().getBackStackEntryCount());
    }

    protected void addFragmentToBackStack(int resId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Only the first add makes a back-stack entry, so showing the fragment again adds nothing
        // for the back button to undo.
        if (!fragment.isAdded()) {
            transaction.add(resId, fragment);
            transaction.addToBackStack(tag);
        } else {
            transaction.show(fragment);
            mCurrentFragment = fragment;
        }
        transaction.commitAllowingStateLoss();
    }

    protected void logout() {
        // Cookies and both login flags are cleared before LoginActivity opens; this screen itself
        // is not finished.
        CustomCookieStore customCookieStore = new CustomCookieStore(this);
        customCookieStore.removeAll();//清除cookie
        ConfigManager.setLogoutStatus(this);//清除过期检测用 用户登录状态
        AppConfig.getInstance(this).setLogin(false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    protected void hideNoNetworkLayout() {
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Resources getResources() {
        // Each call overwrites the configuration with Configuration defaults (for example a font
        // scale of 1), so user settings such as larger text do not reach resources looked up here.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected void hideFragment(Fragment fragment) {
        // A fragment that is not added is left untouched.
        if (fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void popBackStackById(int id) {
        // POP_BACK_STACK_INCLUSIVE pops the entry with this id as well as every entry above it.
        getSupportFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * @return 应用是否在前台
     */
    public boolean isAppOnForeground() {
        // Returns true only if a running process with this package's name has
        // IMPORTANCE_FOREGROUND; a null process list counts as background; onStop relies on this.
        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    protected void popBackStackByTag(String tag, int flag) {
        // With flag 0, entries above the named one are popped and the named one is kept; with
        // POP_BACK_STACK_INCLUSIVE, it is popped too.
        getSupportFragmentManager().popBackStack(tag, flag);
    }

    protected void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    protected void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    protected void replaceFragment2(int resId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(resId, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        // The fragment is recorded as current at once, although the commit itself runs later.
        mCurrentFragment = fragment;
    }

    /**
     * Hook for subclasses; it runs when the network returns while the handler takes the activity
     * path, and when the no-network layout is tapped while connected.
     */
    protected void requestDataFromServer() {
        //子类重写
        LogUtil.e("requestDataFromServer", "----BaseActivity.requestDataFromServer()");
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }

    protected void showNetworkError(String msg) {
        // The layout is shown only if it exists and the live check reports no network; otherwise a
        // non-empty msg becomes a toast, and a null msg does nothing.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showSmallCenter(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With 0 or 1 entries the screen finishes, and since the count is not above 1,
        // super.onBackPressed also runs.
        if (count == 1 || count == 0) {
            this.finish();
        }

        if (count > 1) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            isCodeMsgFragment = false;
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment.getClass().equals(ResetPwdFragmentNew.class)
                            || fragment.getClass().equals(InputAccoutInfoFragmentNew.class)
                            || fragment.getClass().equals(SetAccountNameFragment.class)) {
                        // isCodeMsgFragment is reset on each back press, so only a press made
                        // while one of these fragments is present pops back to the LoginFragment
                        // entry.
                        isCodeMsgFragment = true;
                    }
                }
            }
            // Example: with 3 entries and a ResetPwdFragmentNew among the fragments, flag 0 pops
            // back to the entry tagged with LoginFragment's simple name and keeps it; without such
            // a fragment, only the top entry is popped.
            if (isCodeMsgFragment) {
                popBackStackByTag(LoginFragment.class.getSimpleName(), 0);
            } else {
                popFragment();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickUrlorEmailorNumber(int type, String content) {
        //商智SDK 消息内链接URL点击监听事件
        String urlInfo = content;
        // Only type 1 with non-null content containing "http" is acted on; every other click is
        // ignored.
        if (type == 1 && urlInfo != null) {
            if (urlInfo.contains("http")) {
                //商智SDK 消息内链接URL点击之后，可以自行处理后续事件比如跳转web页面
                if (isStorefrontUrl(urlInfo)) {
                    Intent intent = new Intent(this, BrowserWebViewActivity.class);
                    intent.putExtra("url", urlInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlInfo));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.e("OldBaseActivity", "no activity to view url: " + e.getMessage());
                    }
                }
            }
        }
    }

    private static boolean isStorefrontUrl(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("storefront.example") || host.endsWith(".storefront.example");
    }

    /**
     * 服务监听网络开关
     */
    private void bind() {
        LogUtil.e("aaaa", "----MainActivity绑定服务");
        Intent networkIntent = new Intent(this, NetworkService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the receiver is registered
        // through lbm, which onCreate must assign before calling bind.
        bindService(networkIntent, serviceConnection, BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalbelia.update");
        lbm.registerReceiver(networkReceiver, filter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        activityUtils = ActivityUtils.getInstance();
        // Must come before bind(), which registers networkReceiver through lbm.
        lbm = LocalBroadcastManager.getInstance(this);
        bind();
    }

    private LocalBroadcastManager lbm;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener if it is still this screen's, unbinds the service and unregisters
        // the receiver.
        unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this); // 手动统计页面
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LinkedME.getInstance() != null)
            LinkedME.getInstance().setImmediate(true);
        // Set on every resume, so netStatusHandler always acts on the screen in front.
        mCurrentActivity = this;
        // Coming back to the front, this screen takes the connection listener back from the one
        // it opened.
        if (networkService != null) {
            networkService.setOnGetConnectState(connectStateListener);
        }
        // Reads the status the service listener last stored; showNetworkError(null) then shows the
        // layout only if the live check also reports no network.
        if (!AppConfig.getInstance(this).getNetStatus()) {
            showNetworkError(null);
        }

        AppLog.onResume(this); // 手动统计页面
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, after a subclass's onCreate has set its content, so the layout can
        // be found; a new click listener is set each time.
        initErrorView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //退到后台且需要重启时结束进程
        if (!isAppOnForeground() && AppConfig.getInstance(this).isNeedRestart()) {
            //关闭当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void unbind() {
        if (networkService != null) {
            // A closed screen's listener no longer hears the network, nor keeps the screen.
            if (networkService.getOnGetConnectState() == connectStateListener) {
                networkService.setOnGetConnectState(null);
            }
            unbindService(serviceConnection);
            LogUtil.i("mylog", "执行unbind()");
        }
        if (networkReceiver != null) {
            // Uses the same LocalBroadcastManager and receiver instance that bind registered.
            lbm.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Registered in bind for the "com.zalbelia.update" action; onReceive does nothing with it.
     */
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * 网络监听服务代理
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to NetworkService.MyBinder, so this connection only works for a
            // binder of that type.
            NetworkService.MyBinder binder = (NetworkService.MyBinder) service;
            networkService = binder.getService();
            // The listener is also kept in connectStateListener, so onResume can set it again and
            // unbind can compare it by identity.
            networkService.setOnGetConnectState(connectStateListener = new NetworkService.GetConnectState() {
                @Override
                public void GetState(boolean isConnected) {
                    LogUtil.e("aaaa", "----" + isConnected + "--" + conncetState);
                    // The status is stored on every report, but a message is sent only on a
                    // change. Example: conncetState is true and false arrives, so false is stored
                    // and message 2 is sent; a second false stores false again and sends nothing.
                    AppConfig.getInstance(getApplicationContext()).setNetStatus(isConnected);
                    if (OldBaseActivity.this.conncetState != isConnected) {//和之前的网络连接状态不相同时才通知
                        OldBaseActivity.this.conncetState = isConnected;
                        if (OldBaseActivity.this.conncetState) {//连接
                            netStatusHandler.sendEmptyMessage(1);
                            LogUtil.e("Aaaa", "----发送msg已连接");
                        } else {//断开
                            netStatusHandler.sendEmptyMessage(2);
                            LogUtil.e("Aaaa", "----发送msg未连接");
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @SuppressLint("HandlerLeak")
    Handler netStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This works on mCurrentActivity, which may not be the instance whose listener fired,
            // while the unqualified calls in the branches act on this instance.
            OldBaseActivity activity = (OldBaseActivity) OldBaseActivity.mCurrentActivity;
            int fragmentCount = activity.getSupportFragmentManager().getBackStackEntryCount();
            LogUtil.e("mylog", "receivedMessage fragmentCount = " + fragmentCount);
            String mFragmentName;
            // With no current fragment the name is empty, so none of the name checks match and the
            // activity path is taken.
            if (mCurrentFragment != null) {
                mFragmentName = mCurrentFragment.getClass().getName();
            } else {
                mFragmentName = "";
            }
            LogUtil.e("mylog", "--mFragmentName = " + mFragmentName);

            switch (msg.what) {
                // Connected. With an empty back stack, a current fragment whose class name
                // contains one of the five page names hides its error view and refreshes; any
                // other case hides this screen's layout and calls requestDataFromServer. With
                // entries on the back stack, the current fragment, if any, does this instead.
                case 1:
                    AppConfig.getInstance(getApplicationContext()).setNetStatus(true);
                    ToastUtils.show("网络已经连接");
                    if (fragmentCount == 0) {
                        if (mFragmentName.contains("HomePageFragment")
                                || mFragmentName.contains("GoodsPageFragment")
                                || mFragmentName.contains("ServicePageFragment")
                                || mFragmentName.contains("ShoppingCartPageFragment")
                                || mFragmentName.contains("UserPageFragmentNew")
                                ) {
                            ((OldBaseFragment) mCurrentFragment).hideErrorView();
                            ((OldBaseFragment) mCurrentFragment).refreshData();
                        } else {
                            hideNoNetworkLayout();
                            requestDataFromServer();
                        }
                    } else {
                        if (mCurrentFragment != null) {
                            ((OldBaseFragment) mCurrentFragment).hideErrorView();
                            ((OldBaseFragment) mCurrentFragment).refreshData();
                        }
                    }
                    activity.showOrHideNoNetWorkView(true);
                    break;
                // Disconnected: the same choice as case 1, but the chosen side shows its
                // no-network view, and the front screen shows its layout.
                case 2:
                    ToastUtils.show("网络未连接");
                    AppConfig.getInstance(getApplicationContext()).setNetStatus(false);
                    if (fragmentCount == 0) {//没有在fragmnet上没点击过跳转到下一级页面
                        if (mFragmentName.contains("HomePageFragment")
                                || mFragmentName.contains("GoodsPageFragment")
                                || mFragmentName.contains("ServicePageFragment")
                                || mFragmentName.contains("ShoppingCartPageFragment")
                                || mFragmentName.contains("UserPageFragmentNew")) {
                            ((OldBaseFragment) mCurrentFragment).showNetworkError(null);
                        } else {
                            showNetworkError(null);
                        }
                    } else {
                        if (mCurrentFragment != null) {
                            ((OldBaseFragment) mCurrentFragment).showNetworkError(null);
                        }
                    }
                    activity.showOrHideNoNetWorkView(false);
                    break;
            }
        }
    };

    /**
     * 初始化错误视图
     */
    private void initErrorView() {
        // A view's findViewById matches the view itself first, so both lookups return the same
        // layout, typed as LinearLayout on the second.
        mNoNetworkLayout = findViewById(R.id.layout_no_network);
        if (mNoNetworkLayout == null)
            return;
        noNetworkLayout = mNoNetworkLayout.findViewById(R.id.layout_no_network);
        noNetworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap checks the connection again. If connected, it hides the layout, calls
                // requestDataFromServer and, if a webview error was marked, reloadWebview; if not,
                // the layout stays visible.
                if (CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
                    noNetworkLayout.setVisibility(View.GONE);
                    requestDataFromServer();
                    if (isWebview) {//如果当前网络异常的页面是webview 重新reload
                        reloadWebview();
                    }
                } else {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 显示没有网络
     */
    protected void showNetworkErrorForView(String msg, View view) {
        // Same as showNetworkError, but also hides the given view while the no-network layout is
        // shown.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            return;
        }
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showSmallCenter(msg);
        }
    }

    protected void markWebviewNetworkError(boolean isWebview) {
        if (noNetworkLayout != null) {
            // isWebview changes only when the layout exists and the device is offline; otherwise
            // the call does nothing.
            if (!CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                this.isWebview = isWebview;
            }
        }
    }

    /**
     * Empty hook, called from the layout's tap when isWebview is set.
     */
    public void reloadWebview() {

    }

    public void showOrHideNoNetWorkView(boolean isHasNetWork) {
        // true hides the layout; false calls showNetworkError(null), which shows it only if the
        // live check also reports no network.
        if (isHasNetWork) {
            hideNoNetworkLayout();
        } else {
            showNetworkError(null);
        }
    }

}
