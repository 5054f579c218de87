/*
 * Hosts the live-broadcast section as a tabbed screen whose fragments are built by LiveMainView.
 * initView sizes the status-bar spacer, reads the starting tab from the launching Intent, creates
 * LiveMainView and requests a page URL. Whether that request succeeds or fails, the tab fragments
 * are then built and the starting tab is shown through dealFragment, which tab clicks wired in
 * initData also use. The activity is registered with EventBus between initView and onDestroy and
 * opens a chat when a LiveKeFuJRBean event arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveKeFuJRBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveHomeFragment;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LivePageUrlRequest;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveMainView;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBroadcastActivity extends NewTitleActivity {

    /**
     * Intent extra key holding the view id of the tab to open first.
     */
    public static final String KEY_TAB = "key_tab";
    /**
     * Holds a tab view id, not a position; dealFragment compares it with each FragmentItem's
     * tabId.
     */
    private int tebIndex = R.id.rl_home;
    //同for内嵌的视图
    public LocalActivityManager mLocalActivityManager;

    private List<FragmentItem> listFragments;


    private LiveMainView liveMainView;

    //Status视图
    private View viewStatus;
    //状态栏的高度
    private int statusBarHeight;
    private String integralUrl;

    /**
     * Filled from the "key_tab_fragment" extra and handed to LiveMainView; stays -1 when the extra
     * is absent.
     */
    private int homeTabIndex = -1;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_broadcast;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * listFragments is only filled inside these callbacks, so it stays null until the request
     * answers and dealFragment needs it to be filled first.
     */
    private void requestUrl() {
        LivePageUrlRequest LivePageUrlRequest = new LivePageUrlRequest(this);
        LivePageUrlRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int errorCode) {
                // A failed request still builds the tabs and shows the starting tab, only without
                // calling setUrl.
                listFragments = liveMainView.initTabLayout();
                dealFragment(tebIndex);
            }

            @Override
            public void onSuccess(StringResult result) {
                if (result == null) {
                    listFragments = liveMainView.initTabLayout();
                    dealFragment(tebIndex);
                    return;
                }
                // The URL is handed to LiveMainView before initTabLayout, so it is in place when
                // the tabs are built.
                integralUrl = result.getData();
                liveMainView.setUrl(integralUrl);
                listFragments = liveMainView.initTabLayout();
                dealFragment(tebIndex);
            }
        });
        LivePageUrlRequest.getURL();
    }


    /**
     * Walks every FragmentItem: the one whose tabId equals id is added and checked, all others are
     * hidden and unchecked; an id that matches none hides every fragment.
     */
    public void dealFragment(int id) {
        for (FragmentItem itm : listFragments) {
            if (id == itm.getTabHolder().tabId) {
                // 我的、分类页隐藏顶部状态栏, 其余页面显示
                if (id == R.id.rl_my || id == R.id.rl_class) {
                    // Hiding collapses the spacer to height 0 and sets the shared liveCS flag to
                    // true; the other tabs restore the status-bar height and clear it.
                    setStatusHeight(false);
                    BaseApplication.liveCS = true;
                } else {
                    setStatusHeight(true);
                    BaseApplication.liveCS = false;
                }
                //切换栏目 刷新首页数据
                if (id == R.id.rl_home) {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.live_main_title_bg));
                    // The home fragment is refreshed every time its tab is selected, not only the
                    // first time.
                    if (itm.getFragment() instanceof LiveHomeFragment) {
                        ((LiveHomeFragment) itm.getFragment()).refresh();
                    }
                } else {
                    viewStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                // The shown fragment goes into the live_rl_content container; the hidden ones stay
                // attached.
                addFragment(R.id.live_rl_content, itm.getFragment());
                itm.getTabHolder().tabRb.setChecked(true);
            } else {
                hideFragment(itm.getFragment());
                itm.getTabHolder().tabRb.setChecked(false);
            }
        }

    }

    @Override
    protected void initData() {
        liveMainView.setTabListener(new LiveMainView.ITabItemClickListener() {
            @Override
            public void onItemClick(int tabId) {
                dealFragment(tabId);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // The spacer view is sized to the real status-bar height because the window lays content
        // out underneath the status bar.
        statusBarHeight = WindowSizeUtil.getStatusBarHeight(this);
        viewStatus = findViewById(R.id.vw_status);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewStatus.setLayoutParams(layoutParams);


        // Paired with unregister in onDestroy; onEvent only receives events posted while
        // registered.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the home tab is shown first.
            tebIndex = intent.getIntExtra(KEY_TAB, R.id.rl_home);
            homeTabIndex = intent.getIntExtra("key_tab_fragment", -1);
        }
        liveMainView = new LiveMainView(this, getWindow(), homeTabIndex);
        requestUrl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and above the window draws its own transparent status bar and lets content
        // extend under it, which is what the vw_status spacer makes room for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // The manager gets the saved state here and is resumed in onResume, so embedded activities
        // follow this activity's lifecycle.
        mLocalActivityManager = new LocalActivityManager(this, true);
        mLocalActivityManager.dispatchCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared flag so it does not stay set after this screen is gone.
        BaseApplication.liveCS = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }


    /**
     * 设置status的高度
     *
     * @param isNeed boolean
     */
    public void setStatusHeight(boolean isNeed) {
        // Only the height changes; 0 collapses the spacer and statusBarHeight restores it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus.getLayoutParams();
        if (isNeed) {
            layoutParams.height = statusBarHeight;
        } else {
            layoutParams.height = 0;
        }
        viewStatus.setLayoutParams(layoutParams);
    }

    /**
     * Delivered on the main thread, so the chat screen can be opened directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveKeFuJRBean msg) {
        TianRunChatUtil.entryChat(this, 4,"");
    }
}
