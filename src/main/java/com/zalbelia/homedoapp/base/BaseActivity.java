/*
 * Base screen for the app's ordinary activities: it binds to NetworkService in onCreate and
 * releases it in onDestroy, turns the service's connectivity reports into handler messages, and on
 * each change shows or hides a no-network overlay, either on itself or on the current
 * BaseFragment. The last resumed activity and the last shown fragment are kept in static fields so
 * the handler can find the page on screen. It also wraps fragment transactions and back-press
 * popping, sends in-chat link taps to a web view or to the system, and can end the process when
 * stopped in the background.
 */
package com.zalbelia.homedoapp.base;

import android.app.Activity;
import android.app.ActivityManager;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.OnMsgUrlClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.service.NetworkService;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.util.AppHelper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.NetworkUtil2;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

/**
 * 普通Activity, 非蓝色的
 *
 * @see BlueTitleActivity
 */
public class BaseActivity extends AppCompatActivity implements OnMsgUrlClickListener, AboutUsHandler.UpdateListener {

    /**
     * Set in onResume, so it holds the activity resumed last; the network handler casts it to
     * BaseActivity and acts on it rather than on its own instance.
     */
    public static Activity currentActivity;
    /**
     * Shared by every activity: set by showFragment, replaceFragment and the show branch of
     * showFragmentWithBackStack, and read by the network handler to decide which page shows the
     * error.
     */
    public static Fragment currentFragment;
    /**
     * Null until onStart finds layout_no_network in the content view; every show or hide call
     * checks for null, so layouts without it are left alone.
     */
    protected LinearLayout noNetworkLayout;
    protected AppHelper appHelper;
    /**
     * Assigned in onServiceConnected and null until the asynchronous bind completes, which is why
     * onResume and onAlreadyRegistered test it.
     */
    NetworkService networkService;
    //网络是否连接
    private boolean isNetworkConnected = true;
    //有些页面从网络错误的界面过去,需要进行刷新或者网络重连后进行刷新操作
    private boolean needRefresh = false;

    private View noNetworkView;

    private LocalBroadcastManager localBroadcastManager;

    private boolean hasLoginFragment;
    /**
     * This screen's network listener; the service holds one at a time, the one of the screen that
     * connected or resumed last.
     */
    private NetworkService.OnNetworkChangeListener networkChangeListener;
    /**
     * 监听更新广播.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        // Receives the local broadcast com.zalbelia.update registered in onBackRequested2; the
        // body does nothing with it.
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    //绑定网络监听服务
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Nothing is cleared when the service drops, so networkService keeps its last value.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own NetworkBinder, so this works only for a
            // service in the same process.
            networkService = ((NetworkService.NetworkBinder) service).getService();
            // Every report is copied into AccountManager, but a message is posted only when it
            // differs from this screen's last state; e.g. two false reports in a row post message
            // 2 once.
            networkChangeListener = new NetworkService.OnNetworkChangeListener() {
                @Override
                public void onNetworkChanged(boolean networkConnected) {

                    LogUtil.debug("aaaa", "----" + networkConnected + "--" + isNetworkConnected);
                    AccountManager.getInstance(getApplicationContext()).setNetworkConnected(networkConnected);
                    if (isNetworkConnected != networkConnected) {
                        isNetworkConnected = networkConnected;
                        if (isNetworkConnected) {
                            // Message 1 means connected and 2 means disconnected; the handler is
                            // created with the activity on the main thread, so the UI work runs
                            // there whatever thread reports the change.
                            handler.sendEmptyMessage(1);
                            LogUtil.debug("Aaaa", "----发送msg已连接");

                        } else {
                            handler.sendEmptyMessage(2);
                            LogUtil.debug("Aaaa", "----发送msg未连接");

                        }
                    }
                }
            };
            // Replaces any listener another screen set; onResume puts this one back when this
            // screen returns.
            networkService.setOnNetworkChangeListener(networkChangeListener);
        }
    };
    /**
     * 网络接接收处理器
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Counts back-stack entries of the resumed screen, not necessarily of this instance;
            // zero means a top-level page is showing.
            int fragmentCount = ((BaseActivity) currentActivity).getSupportFragmentManager().getBackStackEntryCount();
            LogUtil.debug("mylog", "receivedMessage fragmentCount = " + fragmentCount);

            // Stays empty unless currentFragment is a BaseFragment, so the name tests below fail
            // and the activity handles the change.
            String mFragmentName = "";
            // Only a BaseFragment takes the error or retry below; other pages leave it to the activity.
            if (currentFragment instanceof BaseFragment) {
                mFragmentName = currentFragment.getClass().getName();
            }
            LogUtil.debug("mylog", "--mFragmentName = " + mFragmentName);

            switch (msg.what) {
                case 1:
                    //网络已经连接
                    AccountManager.getInstance(getApplicationContext()).setNetworkConnected(true);
                    ToastUtil.show("网络已经连接");
                    // Starts an AboutUsHandler request, with this activity as listener, on every
                    // reconnect.
                    onResetSuccess();
                    // With an empty back stack, a tab page (class name containing one of the five
                    // names below) hides its own overlay and retries, and any other page is
                    // refreshed by the activity; e.g. fragmentCount 0 with a HomePageFragment
                    // current calls that fragment's retryLoad.
                    if (fragmentCount == 0) {
                        if (mFragmentName.contains("HomePageFragment")
                                || mFragmentName.contains("GoodsPageFragment")
                                || mFragmentName.contains("ServicePageFragment")
                                || mFragmentName.contains("ShoppingCartPageFragment")
                                || mFragmentName.contains("UserPageFragmentNew")) {
                            ((BaseFragment) currentFragment).hideNoNetworkLayout();
                            ((BaseFragment) currentFragment).retryLoad();
                        } else {
                            //执行刷新
                            hideNoNetworkLayout();
                            requestDataFromServer();
                        }
                    } else {
                        // With entries on the stack the current fragment is cast to BaseFragment
                        // and retried, whatever its type.
                        if (currentFragment != null) {
                            ((BaseFragment) currentFragment).hideNoNetworkLayout();
                            ((BaseFragment) currentFragment).retryLoad();
                        }
                    }
                    ((BaseActivity) currentActivity).onNetworkStateChanged(true);
                    break;
                case 2:
                    // Mirrors message 1: the tab page or the stacked fragment shows its load
                    // error, otherwise the activity shows its overlay.
                    ToastUtil.show("网络未连接");
                    AccountManager.getInstance(getApplicationContext()).setNetworkConnected(false);
                    if (fragmentCount == 0) {
                        if (mFragmentName.contains("HomePageFragment")
                                || mFragmentName.contains("GoodsPageFragment")
                                || mFragmentName.contains("ServicePageFragment")
                                || mFragmentName.contains("ShoppingCartPageFragment")
                                || mFragmentName.contains("UserPageFragmentNew")) {
                            ((BaseFragment) currentFragment).showLoadError(null);
                        } else {
                            showNoNetworkError(null);
                        }
                    } else {
                        if (currentFragment != null) {
                            ((BaseFragment) currentFragment).showLoadError(null);
                        }
                    }
                    ((BaseActivity) currentActivity).onNetworkStateChanged(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper = AppHelper.getInstance();
        // Must be set before onBackRequested2, which registers the receiver through it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        //小能SDK，跳转到H5
        Ntalker.getExtendInstance().message().setOnMsgUrlClickListener(this);


        // Binds NetworkService and registers the update receiver; onDestroy undoes both through
        // onAlreadyRegistered.
        onBackRequested2();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 有意不调用 super，不保存实例状态
    }

    /**
     * 初始化无网络提示布局
     */
    private void onLoginSuccess() {
        // Called from every onStart, so the overlay is looked up and its click listener bound
        // again on each start; a content view without layout_no_network leaves noNetworkLayout
        // null.
        noNetworkView = findViewById(R.id.layout_no_network);
        if (noNetworkView != null) {
            // View.findViewById checks the view itself first, so this returns the same view found
            // above.
            noNetworkLayout = (LinearLayout) noNetworkView.findViewById(R.id.layout_no_network);

            noNetworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The tap re-checks the live connection instead of the stored flag: still
                    // offline keeps the overlay, online hides it, refreshes, and calls
                    // onReloadRequested if showNoNetworkLayout asked for it.
                    if (!NetworkUtil2.isConnected(BaseApplication.getInstance())) {
                        noNetworkLayout.setVisibility(View.VISIBLE);
                    } else {
                        noNetworkLayout.setVisibility(View.GONE);
                        //执行刷新
                        requestDataFromServer();
                        if (needRefresh) {
                            onReloadRequested();
                        }

                    }
                }
            });
        }
    }

    /**
     * Refresh hook for subclasses; the base version only starts the AboutUsHandler request.
     */
    protected void requestDataFromServer() {
        onResetSuccess();
        LogUtil.debug("requestDataFromServer", "----BaseActivity.requestDataFromServer()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, clearing this screen's listener, unbinding and unregistering
        // the receiver.
        onAlreadyRegistered();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this as the screen the network handler acts on.
        currentActivity = this;
        // Coming back to the front, this screen takes the network listener back from the one it
        // opened, with the state that screen last saw.
        if (networkService != null) {
            isNetworkConnected = AccountManager.getInstance(this).isNetworkConnected();
            networkService.setOnNetworkChangeListener(networkChangeListener);
        }
        MobclickAgent.onResume(this);
        // Uses the state AccountManager recorded last, not a live check; showNoNetworkError
        // re-checks the connection before showing the overlay.
        if (!AccountManager.getInstance(this).isNetworkConnected()) {
            showNoNetworkError(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        onLoginSuccess();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both tests must pass; isAppForeground runs first and reads the system's process list on
        // each stop.
        if (!isAppForeground() && AccountManager.getInstance(this).shouldKillProcessOnStop()) {
            // 应用退到后台时按需结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 显示权Fragment， 如果已经添加，那么只用设置其为可见。
     *
     * @param containerViewId id
     * @param fragment        fragment
     * @see #showFragmentWithBackStack(int, Fragment, String)
     */
    protected void showFragment(int containerViewId, Fragment fragment) {
        // No back-stack entry is made, so Back does not undo this; a previously shown fragment
        // stays visible unless hideFragment is called.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // A new fragment is added, an already-added one is shown again; either becomes current.
        if (!fragment.isAdded()) {
            ft.add(containerViewId, fragment);
            currentFragment = fragment;
        } else {
            ft.show(fragment);
            currentFragment = fragment;
        }
        // commitAllowingStateLoss lets the transaction run after the activity saved its state
        // without throwing, though the change can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
        LogUtil.debug("mainActivity", "---FragmentCount = " + getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * 隐藏Fragment
     *
     * @param fragment fragment
     */
    protected void hideFragment(Fragment fragment) {
        // A fragment that was never added is ignored rather than hidden.
        if (fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示Fragment, 如果已经加入， 那么只设置其可见， 否则将其加入后退栈中。
     *
     * @param containerViewId containerViewId
     * @param fragment        fragment
     * @param tag             tag
     * @see #showFragment(int, Fragment)
     */
    protected void showFragmentWithBackStack(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // A new fragment is pushed under tag but does not become currentFragment here; only the
        // show branch updates it.
        if (!fragment.isAdded()) {
            ft.add(containerViewId, fragment);
            ft.addToBackStack(tag);
        } else {
            ft.show(fragment);
            currentFragment = fragment;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 替换fragment
     *
     * @param containerViewId containerViewId
     * @param fragment        fragment
     * @param tag             tag
     */
    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replace removes whatever the container holds; the back-stack entry lets Back restore it.
        ft.replace(containerViewId, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    protected void popBackStack() {
        // The pop is queued and runs when the fragment manager next executes pending work.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * 根据被压入后退栈栈时， 所赋的特定的名字， 将之前压入的fragment 出栈.
     *
     * @param name  name
     * @param flags flags
     */
    protected void popBackStackTo(String name, int flags) {
        // With flags 0 the entries above the named one are popped and it stays;
        // FragmentManager.POP_BACK_STACK_INCLUSIVE pops it too.
        getSupportFragmentManager().popBackStack(name, flags);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Zero or one entry finishes the activity, and the final else also passes the press to the
        // framework in that case.
        int num = getSupportFragmentManager().getBackStackEntryCount();
        if (num == 1 || num == 0) {
            finish();
        }

        if (num > 1) {
            // Scans every fragment the manager holds, not only the top one; null entries are
            // skipped.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            hasLoginFragment = false;
            //判断是否是登录的fragment
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    Class cls = fragment.getClass();
                    //判断是否是登录模块返回，是的话跳到登录模块
                    if (cls.equals(ResetPwdFragmentNew.class)
                            || cls.equals(InputAccoutInfoFragmentNew.class)
                            || cls.equals(SetAccountNameFragment.class)) {
                        // hasLoginFragment is set for this back press only, so it pops to the
                        // login entry while a login-flow fragment is present.
                        hasLoginFragment = true;
                    }
                }
            }
            if (hasLoginFragment) {
                // Pops back to the entry tagged with LoginFragment's simple name and keeps it;
                // e.g. a stack tagged LoginFragment, then InputAccoutInfoFragmentNew, then
                // SetAccountNameFragment pops the last two.
                popBackStackTo(LoginFragment.class.getSimpleName(), 0);
            } else {
                popBackStack();
            }
        } else {
            super.onBackPressed();
        }
    }

    protected void showNoNetworkLayout(boolean needReloadFragment) {
        // Shows only while there is an overlay and the live check says offline; needRefresh is
        // stored only then, and the overlay click reads it.
        if (noNetworkLayout != null && !NetworkUtil2.isConnected(BaseApplication.getInstance())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            needRefresh = needReloadFragment;
        }
    }

    protected void showNoNetworkError(String errorMsg) {
        // Offline with an overlay shows it; otherwise a non-empty errorMsg becomes a toast, and
        // null or empty does nothing.
        if (noNetworkLayout != null && !NetworkUtil2.isConnected(BaseApplication.getInstance())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            if (errorMsg != null && !errorMsg.isEmpty())
                ToastUtil.show(errorMsg);
        }
    }

    protected void hideNoNetworkLayout() {
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 网络恢复后需要刷新时回调，子类可覆盖
     */
    public void onReloadRequested() {

    }

    private void onBackRequested2() {

        LogUtil.debug("aaaa", "----MainActivity绑定服务");
        Intent intent = new Intent(this, NetworkService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives later
        // through serviceConnection.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalbelia.update");
        localBroadcastManager.registerReceiver(updateReceiver, filter);
    }

    private void onAlreadyRegistered() {
        // Only a bind that has connected is unbound here.
        if (networkService != null) {
            // A closed screen's listener no longer hears the network, nor keeps the screen.
            if (networkService.getOnNetworkChangeListener() == networkChangeListener) {
                networkService.setOnNetworkChangeListener(null);
            }
            unbindService(serviceConnection);
            LogUtil.info("mylog", "执行unbind()");
        }
        // 取消注册, 结束服务和广播接收器等.
        if (updateReceiver != null) {
            localBroadcastManager.unregisterReceiver(updateReceiver);
        }
    }

    /**
     * 网络状态发送变化
     */
    public void onNetworkStateChanged(boolean connected) {
        // Called by the network handler on the resumed screen after the fragment or activity work
        // above; subclasses can override it.
        if (connected) {
            hideNoNetworkLayout();
        } else {
            showNoNetworkError(null);
        }
    }

    /**
     * 通过 AboutUsHandler 发起请求
     */
    private void onResetSuccess() {
        // Creates a new AboutUsHandler on each call, passing this activity as context and as its
        // UpdateListener.
        AboutUsHandler.create(this, this).request();
    }

    @Override
    public void onClickUrlorEmailorNumber(int eventValue, String msg) {
        // Only event value 1 is handled, and only when the text contains http; other values do
        // nothing.
        switch (eventValue) {
            case 1:    //URL
                if (msg != null && msg.contains("http")) {
                    // Shop links open in the in-app BridgeWebviewActivity; others go to any app
                    // that can view the URI, and a missing handler is logged instead of crashing.
                    if (isShopUrl(Uri.parse(msg))) {
                        Intent intent = new Intent(this, BridgeWebviewActivity.class);
                        intent.putExtra("url", msg);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri url = Uri.parse(msg);
                        intent.setData(url);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogUtil.e("BaseActivity", "no activity to view url: " + e.getMessage());
                        }
                    }
                }
                break;
        }
    }

    protected static boolean isShopUrl(Uri uri) {
        // A null scheme or host, as in a relative URI, returns false.
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        host = host.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        return host.equals("shop.example") || host.endsWith(".shop.example");
    }

    /**
     * Empty UpdateListener callbacks; subclasses override them.
     */
    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * 判断应用是否在前台
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // A null list makes the app count as in the background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Only a process whose name equals the package name counts, and only at
        // IMPORTANCE_FOREGROUND; any lower importance returns false.
        for (ActivityManager.RunningAppProcessInfo app : appProcesses) {
            // The name of the process that this object is associated with.
            if (app.processName.equals(packageName) && app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 禁止跟随系统修改字体大小
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup: a default Configuration, with font scale 1, is pushed
        // into the shared Resources each time, so the system font-size setting does not scale
        // text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
