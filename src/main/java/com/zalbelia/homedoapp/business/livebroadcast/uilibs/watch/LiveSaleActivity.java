/*
 * Hosts a live-sale screen whose playback, chat and scrolling are delegated to a LiveSaleView
 * built over this window. Activity web content is run as an embedded ActiveWebActivity through a
 * LocalActivityManager; its BridgeWebView is taken out and moved between mContentRain and
 * mContentRainMatch as LiveInteractiveMessage events of types 5, 6, 7 and 10 arrive on the main
 * thread. When the UPnP service connects, known and later-advertised devices are fed through
 * BrowseRegistryListener into a lazily created DevicePopu, and picking one hands the device and
 * service to the view's presenter for casting. Both EventBus subscriptions and the embedded
 * activities depend on onCreate having run before the other lifecycle calls.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.ActiveWebActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.ActivityConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSingeBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LoginMessageBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.ActivityConfigRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.DevicePopu;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.MessageLotteryData;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji.InputUser;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.LiveSaleView;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;
import com.zalbelia.homedoapp.business.news.utils.NewsHintUtils;
import com.zalbelia.homedoapp.business.news.utils.NewsToastUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.pelvador.business.data.Survey;
import com.pelvador.business_support.dlna.DeviceDisplay;

import java.util.Collection;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.rtc.VssRtcManger;

/**
 * Most WatchContract.WatchView callbacks are empty here; the ones with bodies drive the device
 * popup, chat input, toasts and the first-entry hint.
 */
public class LiveSaleActivity extends FragmentActivity implements  WatchContract.WatchView {


    /**
     * mBlockRain is the layer made visible whenever the web view sits in mContentRain;
     * mContentRainMatch is the other container the same web view is moved into.
     */
    private RelativeLayout mBlockRain;
    private  RelativeLayout mContentRain, mContentRainMatch;
    private ImageView mIvCloseRain, liveSaleLotteryIv;
    /**
     * Owns the embedded ActiveWebActivity instances whose decor views are borrowed; it only
     * behaves correctly if onCreate, onResume, onPause and onDestroy each forward their lifecycle
     * call to it.
     */
    private LocalActivityManager mLocalActivityManager;
    private  LiveSaleView liveSaleView;
    /**
     * Kept from onCreate; nothing else in this class reads it.
     */
    private Bundle savedInstanceState;


    /**
     * One instance for the activity's lifetime, so each service connection registers the same
     * listener object.
     */
    private  BrowseRegistryListener registryListener = new BrowseRegistryListener();
    /**
     * Filter used by getDmrDevices to pick only media renderer devices out of the UPnP registry.
     */
    public  static final DeviceType DMR_DEVICE_TYPE =
            new UDADeviceType("MediaRenderer");
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; getDmrDevices and
     * the device click handler read it.
     */
    private AndroidUpnpService upnpService;

    private   DevicePopu devicePopu;
    /**
     * On connect the popup list is cleared, the listener is registered first so later
     * advertisements reach it, devices already in the registry are replayed, and only then is a
     * new search started.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e("Service ", "mUpnpServiceConnection onServiceConnected");
            upnpService = (AndroidUpnpService) service;

            // Refresh the list with all known devices
            if (devicePopu != null)
                devicePopu.clear();

            // Getting ready for future device advertisements
            upnpService.getRegistry().addListener(registryListener);

            // The replay calls deviceAdded directly, which skips the MediaRenderer check in
            // remoteDeviceAdded, so every known device type is passed to the popup.
            for (Device device :
                    upnpService.getRegistry().getDevices()) {

                registryListener.deviceAdded(device);
            }

            // Search asynchronously for all devices
            upnpService.getControlPoint().search();
        }

        // Only the reference is dropped, so getDmrDevices returns null from here on.
        public void onServiceDisconnected(ComponentName className) {
            upnpService = null;
        }
    };
    private ImageView img_open_redpack;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // On API 21 and later the layout extends under a transparent status bar; these window
        // flags are set before the content view is inflated.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Registered here and unregistered in onDestroy; both subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_live_sale);
        // The second argument is single mode, in which the manager keeps at most one embedded
        // activity current; dispatchCreate restores their saved state from the bundle.
        mLocalActivityManager = new LocalActivityManager(this, true);
        mLocalActivityManager.dispatchCreate(savedInstanceState);

        initView();


        // Anything holding the decor view can get this activity back through getTag().
        getWindow().getDecorView().setTag(this);

    }

    private void initView() {
        // Built before the findViewById calls below; every later null check on liveSaleView refers
        // to this instance.
        liveSaleView = new LiveSaleView(this, getWindow());
        mBlockRain = findViewById(R.id.rl_block_rain);
        mIvCloseRain =  findViewById(R.id.iv_close_rain);
        mContentRain = findViewById(R.id.fl_content_rain);
        mContentRainMatch = findViewById(R.id.fl_content_rain_match);
        mIvCloseRain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 6 with the click flag set makes onEvent hide both containers but skip
                // reStart, so closing with the icon does not restart the view.
                LiveInteractiveMessage liveInteractiveMessage = new LiveInteractiveMessage();
                liveInteractiveMessage.setType(6);
                liveInteractiveMessage.setClick(true);
                EventBus.getDefault().post(liveInteractiveMessage);
            }
        });
        liveSaleLotteryIv = findViewById(R.id.live_sale_lottery_iv);
        img_open_redpack = findViewById(R.id.img_open_redpack);

        // Shows the alternate container and restarts the view; nothing is moved, so the container
        // shows whatever web view was placed there earlier.
        liveSaleLotteryIv.setOnClickListener(view  -> {
                if (mContentRainMatch != null) {
                    mContentRainMatch.setVisibility(View.VISIBLE);
                }
                if(liveSaleView != null){
                        liveSaleView.reStart();
                }
        });
    }

    /**
     * 获取活动信息
     */
    public  void  activityConfigRequest(boolean ishow){
        ActivityConfigRequest request = new ActivityConfigRequest(this);
        request.setNewsListener(new ActivityConfigRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int type) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(ActivityConfigResult bean) {
                if(bean != null && bean.getData()!=null) {
                    ActivityConfigResult.DataBean data = bean.getData();
                    String linkUrl = data.getLinkUrl();
                    if (TextUtils.isEmpty(linkUrl)) {
                        liveSaleLotteryIv.setVisibility(View.GONE);
                        return;
                    }
                    Intent intent = new Intent(LiveSaleActivity.this, ActiveWebActivity.class);
                    StringBuffer url = new StringBuffer(linkUrl);
                    url.append("?").append("id=").append(data.getTrainingId());
                    intent.putExtra("url", url.toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT
                    );
                    mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // activityIndex grows on every call, giving ids livesale0, livesale1 and so
                    // on, so each request starts under a new id rather than matching an earlier
                    // record in the manager.
                    View mI = mLocalActivityManager.startActivity("livesale" + (activityIndex++), intent).getDecorView();
                    mI.setBackgroundColor(ContextCompat.getColor(LiveSaleActivity.this, R.color.transparent));
                    // The web view is taken out of the embedded activity's layout; clearing the
                    // refresh layout detaches it, since a view that still has a parent throws when
                    // added to another.
                    BGARefreshLayout mRefreshLayout = mI.findViewById(R.id.bridge_webview_refresh);
                    BridgeWebView webView = mI.findViewById(R.id.bridge_webview);
                    mRefreshLayout.removeAllViews();
                    mContentRain.setBackgroundColor(ContextCompat.getColor(LiveSaleActivity.this,R.color.transparent));
                    // Any previous web view is removed so the container holds one child, which
                    // onEvent relies on when it takes child 0.
                    mContentRain.removeAllViews();
                    mContentRain.addView(webView, mLayoutParams);
                    mBlockRain.setVisibility(View.VISIBLE);
                }
            }
        });
        request.requestNewsData(BaseApplication.getBaseApplication().getParam().classId);
    }

    /**
     * Dispatches by message type: 5 moves the web view from mContentRain into mContentRainMatch
     * and hides the block layer; 6 hides both containers; 7 moves the view back and shows the
     * block layer; 8 shows a short popup with the message text; 10 hides only mContentRainMatch.
     * Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveInteractiveMessage message) {
        if(message.getType() == 5) {
            if (mContentRainMatch != null) {
                if (mContentRain != null) {
                    // Child 0 is the single web view placed by activityConfigRequest; it is
                    // detached from this container before being added to the other one.
                    View view = mContentRain.getChildAt(0);
                    mContentRain.removeAllViews();
                    mContentRainMatch.removeAllViews();
                    mContentRainMatch.addView(view);
                    if (mBlockRain != null) {
                        mBlockRain.setVisibility(View.INVISIBLE);
                    }
                    if(liveSaleView != null){
                        liveSaleView.reStart();
                    }
                }
                // Set even when mContentRain is null, so the alternate container becomes visible
                // with whatever it already holds.
                mContentRainMatch.setVisibility(View.VISIBLE);
            }
        }else if(message.getType() == 6) {
            if (mContentRainMatch != null) {
                mContentRainMatch.setVisibility(View.GONE);
            }
            if (mBlockRain != null) {
                mBlockRain.setVisibility(View.GONE);
            }
            // Restart happens only when the close came from elsewhere; the close icon posts
            // isClick true.
            if(liveSaleView !=null && !message.isClick()){
                liveSaleView.reStart();
            }
        }else if(message.getType() == 7){
            if (mContentRainMatch != null) {
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT
                );
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The web view is taken from the alternate container and given the same full-size,
                // right-aligned layout params used when it was first added.
                View view = mContentRainMatch.getChildAt(0);
                mContentRainMatch.removeAllViews();
                if (mContentRain != null) {
                    mContentRain.removeAllViews();
                    mContentRain.addView(view, mLayoutParams);
                    mBlockRain.setVisibility(View.VISIBLE);

                    if(liveSaleView != null){
                        liveSaleView.reStart();
                    }

                }

                mContentRainMatch.setVisibility(View.GONE);
            }
        }else if(message.getType() == 8){
            final NewsHintBean newsHintBean = new NewsHintBean();
            newsHintBean.setDesc(message.getMessage());
            final NewsToastUtils newsToastUtils = new NewsToastUtils(this, newsHintBean);
            newsToastUtils.initPopuWindow();
            newsToastUtils.showPopuWindow(getWindow().getDecorView());
            // The popup is dismissed 600 ms after being shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    newsToastUtils.onDismiss();
                }
            }, 600l);
        }else if(message.getType() == 10){
            if (mContentRainMatch != null) {
                mContentRainMatch.setVisibility(View.GONE);
            }
        }

    }
    /**
     * 登录后刷新直播信息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLgon(LoginMessageBean message) {
        // Reloads live info only when a login has actually happened; otherwise the event is
        // ignored.
        if (AppConfig.getInstance(this).isLogin()) {
            if (liveSaleView != null) {
                liveSaleView.requestLiveInfo(BaseApplication.getBaseApplication().getParam().classId);
            }
        }
    }


    /**
     * The listener is stored for firstHint and also passed on to the view, if one exists.
     */
    public void setLiveInfoListener(LiveInfoListener liveInfoListener) {
        this.liveInfoListener = liveInfoListener;
        if (liveSaleView != null) {
            liveSaleView.setLiveInfoListener(liveInfoListener);
        }
    }

    /**
     * Resume and pause of playback are both passed straight to the view; neither does anything
     * before the view exists.
     */
    public void play() {
        if (liveSaleView != null) {
            liveSaleView.action();
        }
    }

    public void playPause() {
        if (liveSaleView != null) {
            liveSaleView.pause();
        }
    }

    /**
     * Back handling is left to the view's closeActivityDeal; the default back behavior is not run
     * here.
     */
    @Override
    public void onBackPressed() {
        liveSaleView.closeActivityDeal();
    }

    private LiveInfoListener liveInfoListener;
    public void setScrollImg(boolean isScroll){
        if(liveSaleView != null){
            liveSaleView.setScrollImg(isScroll);
        }
    }

    /**
     * Returns the view's answer, and true when there is no view.
     */
    public boolean scrollMethod() {
        if (liveSaleView != null) {
            return liveSaleView.scrollMethod();
        }
        return true;
    }

    /**
     * Leaves the RTC and room sessions before the view loads the scrolled-to data and clears its
     * handler, then hides the block layer.
     */
    public void scrollRequest() {
        VssRtcManger.leaveRoom();
        VssRoomManger.leaveRoom();

        if (liveSaleView != null) {
            liveSaleView.scrollData();
            liveSaleView.clearHand();
        }

        if(mBlockRain!=null){
            mBlockRain.setVisibility(View.GONE);
        }
    }

    /**
     * Counter used only to make embedded activity ids unique; it never decreases.
     */
    private  int  activityIndex = 0;
    /**
     * onSuccess delivers live entries; isScroll is called from firstHint after the hint is shown
     * or skipped.
     */
    public interface LiveInfoListener {
        void onSuccess(LiveSingeBean[] liveSinges);
        void isScroll();
    }

    /**
     * Embedded activities are destroyed first, with isFinishing telling them whether this is a
     * final finish; then the sessions are left, EventBus is unregistered, and the view's handler,
     * dialog and attention timer are stopped.
     */
    @Override
    protected void onDestroy() {
        mLocalActivityManager.dispatchDestroy(isFinishing());
        super.onDestroy();

        VssRtcManger.leaveRoom();
        VssRoomManger.leaveRoom();
        EventBus.getDefault().unregister(this);
        if (liveSaleView != null) {
            liveSaleView.clearHand();
            liveSaleView.dismissDialog();
            liveSaleView.attentionTimer.cancel();
        }
    }

    /**
     * Returning from the stopped state restarts the view.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveSaleView != null) {
            liveSaleView.reStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the embedded web pages follow this activity's
        // lifecycle; false in dispatchPause marks them as not finishing.
        mLocalActivityManager.dispatchResume();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocalActivityManager.dispatchPause(false);
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int changeOrientation() {
        return 0;
    }

    /**
     * This and the following callbacks up to setPresenter are empty, so notices, surveys, lottery,
     * hand count, sign-in, online count, invitations and presenter changes have no effect in this
     * activity.
     */
    @Override
    public void showNotice(String s) {

    }

    @Override
    public void dismissNotice() {

    }

    @Override
    public void showSurvey(Survey survey) {

    }

    @Override
    public void showSurvey(String url, String title) {

    }

    @Override
    public void dismissSurvey() {

    }

    @Override
    public void showLottery(MessageLotteryData data) {

    }

    @Override
    public void refreshHand(int num) {

    }

    @Override
    public void dismissSignIn() {

    }

    @Override
    public void setOnlineNum(int onlineNum) {
    }

    @Override
    public void enterInteractive() {

    }

    @Override
    public void showInvited() {

    }

    @Override
    public void showSignIn(String s, int i) {

    }

    @Override
    public void setPresenter(WatchContract.WatchPresenter presenter) {

    }

    /**
     * The popup is created on first use with the item click handler and shown centered over the
     * content view.
     */
    @Override
    public void showDevices() {
        if (devicePopu == null) {
            devicePopu = new DevicePopu(this);
            devicePopu.setOnItemClickListener(new OnItemClick());
        }
        devicePopu.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),  Gravity.CENTER,0, 0);

    }

    /**
     * Turns the tapped row into a DeviceDisplay, passes it with the current UPnP service to the
     * presenter's dlnaPost, and gives the result to the popup as its control.
     */
    class OnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DeviceDisplay dd = (DeviceDisplay) parent.getItemAtPosition(position);
            devicePopu.setDmcControl(liveSaleView.mPresenter.dlnaPost(dd,upnpService));
        }
    }

    @Override
    public void dismissDevices() {
        if (devicePopu != null) {
            devicePopu.dismiss();
        }

    }

    @Override
    public void showChatView(boolean isTeacher,InputUser inputUser,int allNum) {
        if (liveSaleView != null && liveSaleView.inputView != null) {
            if (allNum > 0){
                liveSaleView.inputView.setLimitNo(allNum);
            }
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                liveSaleView.inputView.show(isTeacher,inputUser);
            }
        }
    }


    @Override
    public void showToast(String text) {
        ToastUtils.show(text);
    }
    /**
     * 仅仅用于提示
     * @param tag
     */
    @Override
    public void showToast(int tag) {
        if(tag == 0){
            firstHint();
        }
    }

    /**
     * When the view's isShowHint is set, the hint popup is shown for 1500 ms and isScroll fires
     * only if the activity is not finishing; without the hint, isScroll fires at once.
     */
    public  void firstHint(){
        if(liveSaleView != null && liveSaleView.isShowHint){
            final NewsHintBean newsHintBean = new NewsHintBean();
            newsHintBean.setDesc(getString(R.string.task_live_desc_dialog));
            newsHintBean.setContent(getString(R.string.task_live_hint_dialog));
            final NewsHintUtils newsHintUtils = new NewsHintUtils(this,newsHintBean);
            newsHintUtils.initPopuWindow();
            if (!isFinishing()) {
                newsHintUtils.showPopuWindow(getWindow().getDecorView());
                if(liveInfoListener != null){
                    liveInfoListener.isScroll();
                }
            }
            // The dismiss is scheduled even when the popup was not shown because the activity was
            // finishing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    newsHintUtils.onDismiss();
                }
            }, 1500l);
        }else{
            if(liveInfoListener != null){
                liveInfoListener.isScroll();
            }
        }
    }

    /**
     * 显示活动视图
     * @param isShowActivity
     */
    public  void showLoad(boolean isShowActivity){
        if(liveSaleView != null){
            liveSaleView.showLoad(isShowActivity);
        }
    }

    /**
     * 获取可用设备列表
     */
    @Nullable
    public Collection<Device> getDmrDevices() {

        Collection<Device> mediaRenderDevice =null;
        if(upnpService != null){
            mediaRenderDevice =  upnpService.getRegistry().getDevices(DMR_DEVICE_TYPE);
        }
        return  mediaRenderDevice;

    }


    /**
     * Remote additions are filtered to media renderers, removals are passed on unfiltered, and
     * discovery and local device callbacks do nothing.
     */
    protected  class  BrowseRegistryListener extends DefaultRegistryListener{

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {

        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device, final Exception ex) {

        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            // Namespace and type are compared exactly and the device version is not checked, so
            // any version of a schemas-upnp-org MediaRenderer is accepted.
            if (device.getType().getNamespace().equals("schemas-upnp-org")
                    && device.getType().getType().equals("MediaRenderer")) {
                deviceAdded(device);
            }
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, final RemoteDevice device) {
            deviceRemoved(device);
        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice device) {

        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice device) {

        }

        /**
         * Registry callbacks can arrive off the main thread, so popup work is posted to the UI
         * thread; the popup is created here if showDevices has not yet done it.
         */
        public void deviceAdded(final Device d) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (devicePopu == null) {
                        devicePopu = new DevicePopu(LiveSaleActivity.this);
                        devicePopu.setOnItemClickListener(new OnItemClick());
                    }
                        devicePopu.deviceAdded(d);

                }
            });
        }

        /**
         * The popup is created if needed even for a removal, so deviceRemoved always has a popup
         * to call.
         */
        public void deviceRemoved(final Device d) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (devicePopu == null) {
                        devicePopu = new DevicePopu(LiveSaleActivity.this);
                        devicePopu.setOnItemClickListener(new OnItemClick());
                    }
                    devicePopu.deviceRemoved(d);
                }
            });
        }



    }


}
