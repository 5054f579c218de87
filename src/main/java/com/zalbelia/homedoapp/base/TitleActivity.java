/*
 * Base activity that gives its screens a shared navigation bar with back, close, title, custom
 * left, middle and right areas, share, search and a more-menu icon with a message badge.
 * initTitleActivity fixes the start-up order: parent onCreate, setContentView, initTitleViews to
 * find the bar views, initBackButton, then the subclass's initContent, then registration with
 * CountObserverService, which onDestroy undoes. Most setters dereference views found in
 * initTitleViews, so they only work after it has run. Count notifications, onResume and
 * clearMessage all refresh the badge through showMessageCount.
 */
package com.zalbelia.homedoapp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;

/**
 * <p>Description  : TitleActivity 导航条Activity基类.</p>
 */

public abstract class TitleActivity extends OldBaseActivity implements IObserver<Object>, MenuPopupwindow.ClearMessageCount {

    public static String IS_WY_POP = "is.wy.pop";
    protected ImageView backIv;
    protected TextView titleTv;
    protected ImageView shareIv;
    protected TextView newsAddTv;
    protected ImageView moreMenuIv;
    protected RelativeLayout middleLayout;
    protected TextView msgNumberTv;
    /**
     * Set true only by showMoreMenuWithIcon in this class; onChange and onResume refresh the badge
     * only while it is true.
     */
    protected boolean moreMenuShown = false;
    /**
     * Root of the bar, found under R.id.layout_title; it stays null until initTitleViews runs.
     */
    private View mTitleView;
    private View mTitleInnerView;
    private RelativeLayout moreMenuRl;
    private RelativeLayout mLeftLayout;
    private RelativeLayout mRightLayout;
    private ImageView mCloseIv;
    private View mDevider;
    private RelativeLayout relLayout;
    private ImageView helpIv;
    private ImageView mSearchIv;

    /**
     * Every badge refresh ends here. The null check covers layouts without the badge view, and
     * INVISIBLE hides the badge while keeping its space in the bar.
     */
    private void showMessageCount() {
        if (msgNumberTv != null) {
            msgNumberTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏 分享和菜单
     */
    protected void hideShareAndMoreMenu() {
        // The share icon is used without a check, so the layout must contain it; the more-menu
        // container may be missing.
        shareIv.setVisibility(View.GONE);
        if (moreMenuRl != null) {
            moreMenuRl.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏右侧布局
     */
    protected void hideRightLayout() {
        mRightLayout.setVisibility(View.GONE);
    }

    protected void hideShareIv() {
        shareIv.setVisibility(View.GONE);
    }

    /**
     * 隐藏titleView
     */
    protected void hideTitleView() {
        mTitleView.setVisibility(View.GONE);
    }

    protected void initTitleViews() {

        // findViewById searches the content view, so setContentView must have run first; if the
        // layout has no R.id.layout_title, the next line throws a NullPointerException.
        mTitleView = findViewById(R.id.layout_title);
        mTitleInnerView = mTitleView.findViewById(R.id.title_inner_layout);
        backIv = (ImageView) mTitleView.findViewById(R.id.title_left_back_iv);
        mLeftLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_left_layout);
        titleTv = (TextView) mTitleView.findViewById(R.id.title_middle_tv);
        mRightLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_right_layout);

        middleLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_middle_layout);
        moreMenuRl = (RelativeLayout) mTitleView.findViewById(R.id.more_menu_rl);
        shareIv = (ImageView) mTitleView.findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) mTitleView.findViewById(R.id.more_menu_iv);
        msgNumberTv = (TextView) mTitleView.findViewById(R.id.msg_number_tv);
        mSearchIv = (ImageView) mTitleView.findViewById(R.id.title_left_search_iv);

//      add label
        newsAddTv = (TextView) findViewById(R.id.news_news_add);


        mCloseIv = (ImageView) mTitleView.findViewById(R.id.title_close_iv);
        mDevider = mTitleView.findViewById(R.id.view_devider);
        relLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_right_layout);
        helpIv = (ImageView) mTitleView.findViewById(R.id.to_help_center);

        // The close icon is optional; its click goes through the overridable closeActivity, which
        // finishes the activity by default.
        if (mCloseIv != null) {
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
        }
    }

    /**
     * Calls the parent onCreate itself, so it takes the place of super.onCreate. Views are looked
     * up only after setContentView, and initContent runs once the bar is ready so the subclass can
     * use setTitleText and the other setters; registering last means onChange fires only after the
     * badge view is known.
     */
    protected void initTitleActivity(@Nullable Bundle savedInstanceState, int layoutId) {
        // 初始化父类的
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // 初始化导航条的左，中，右，更多，share 等布局
        initTitleViews();
        // 初始化导航条的返回按钮
        initBackButton();
        // 初始化子类的内容
        initContent();
        // 初始化消息模块
        CountObserverService.getInstance().registerObserver(this);
    }

    protected void initBackButton() {
        // Back icon and custom left container are toggled as a pair, the reverse of setLeftView; a
        // click goes to titleBackAction, not to onBackPressed.
        backIv.setVisibility(View.VISIBLE);

        if (mLeftLayout != null) {
            mLeftLayout.setVisibility(View.GONE);
        }
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBackAction();
            }
        });
    }


    /**
     * Same as initBackButton, but the click goes through onBackPressed, so fragments on the back
     * stack are popped first; mLeftLayout is not null-checked here.
     */
    protected void initBackPressed() {
        backIv.setVisibility(View.VISIBLE);
        mLeftLayout.setVisibility(View.GONE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 用自定义View替换左侧返回按钮
     */
    protected void setLeftView(View view) {
        backIv.setVisibility(View.GONE);
        mLeftLayout.setVisibility(View.VISIBLE);
        // Clearing first leaves exactly one custom view in the left container after each call.
        mLeftLayout.removeAllViews();
        mLeftLayout.addView(view);
    }

    protected void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    protected void setTitleText(String title) {
        // Null or empty titles return at once, leaving the text, colors and any custom middle view
        // as they were.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        // For one of three fixed strings the bar gets the color_complex_left_sel background, white
        // text, white back and close icons and no divider; no later call in this class restores
        // the old style.
        if (title.equals("\u6211\u7684\u6cb3\u5e01") || title.equals("\u6211\u7684\u79ef\u5206") || title.equals("\u6211\u7684\u62b5\u6263\u6cb3\u5e01")) {
            setTitleBarColor(R.color.color_complex_left_sel);
            titleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mDevider.setVisibility(View.GONE);
            if (backIv != null)
                backIv.setImageResource(R.drawable.nav_bt_back_white_new);
            if (mCloseIv != null)
                mCloseIv.setImageResource(R.drawable.bt_pingjia_guanbi);
        }
        // Hides a custom middle view so the text is what shows.
        if (middleLayout != null) {
            middleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 配置最上层容器，居中布局
     */
    protected void setMiddleView(View view) {
        // Inverse of setTitleText: shows the custom view, hides the text and replaces any earlier
        // child.
        middleLayout.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
        middleLayout.removeAllViews();
        middleLayout.addView(view);
    }

    /**
     * 配置右侧布局
     */
    protected void setRightView2(View view) {
        // Removes every existing child of the right container before adding the view.
        mRightLayout.setVisibility(View.VISIBLE);

        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it with ContextCompat for both
     * outer and inner bar; before initTitleViews it does nothing.
     */
    protected void setTitleBarColor(int colorId) {

        if (mTitleView != null) {
            mTitleView.setBackgroundColor(ContextCompat.getColor(this, colorId));
            mTitleInnerView.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    protected void setTitleBackground(int resId) {
        // Colors only the outer bar; the inner view keeps its color, and mTitleView must already
        // be set.
        mTitleView.setBackgroundColor(ContextCompat.getColor(this, resId));
    }

    /**
     * The light and transparent styles use the same icons and text color and differ only in bar
     * color.
     */
    protected void setLightTitleStyle() {
        setTitleBarColor(R.color.AC6);
        backIv.setImageResource(R.drawable.nav_bt_back_white_icon);
        moreMenuIv.setImageResource(R.drawable.nav_bt_more_white_icon);
        titleTv.setTextColor(getResources().getColor(R.color.C1));
    }

    protected void showCloseIcon() {
        if (mCloseIv != null) {
            mCloseIv.setVisibility(View.VISIBLE);
        }
    }

    protected void setSearchIcon(int resId, View.OnClickListener listener) {
        // A resId of 0 keeps the current drawable, which is how setSearchListener attaches only a
        // listener; the icon is shown either way.
        if (resId != 0)
            mSearchIv.setImageResource(resId);
        mSearchIv.setVisibility(View.VISIBLE);
        mSearchIv.setOnClickListener(listener);
    }

    protected void setSearchListener(View.OnClickListener listener) {
        setSearchIcon(0, listener);
    }

    protected void showDefaultMoreMenu() {
        // Resolves to showMoreMenuWithIcon(0, true, null), so the default icon is kept and no jump
        // listener is set.
        showMoreMenuWithListener(true, null);
    }

    protected void showMoreMenuWithIcon(int resId, boolean isB2BVisible, @Nullable final MenuPopupwindow.JumpListener listener) {
        // Set before the badge refresh so later count notifications and onResume update the badge
        // as well.
        moreMenuShown = true;
        if (moreMenuRl != null) {
            moreMenuRl.setVisibility(View.VISIBLE);
        }
        moreMenuIv.setVisibility(View.VISIBLE);
        if (resId != 0) {
            moreMenuIv.setImageResource(resId);
        }
        showMessageCount();
        // Each call replaces the click listener; a click opens the dialog through the overridable
        // showMoreDialog2.
        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 自定义dialog弹窗
                showMoreDialog2(v, listener);
            }
        });
    }

    protected void showMoreMenu(boolean isZalbelia) {
        showMoreMenuWithListener(isZalbelia, null);
    }

    protected void showMoreMenuWithListener(boolean isZalbelia, @Nullable final MenuPopupwindow.JumpListener listener) {
        showMoreMenuWithIcon(0, isZalbelia, listener);
    }

    protected void showMoreDialog2(View v, @Nullable MenuPopupwindow.JumpListener listener) {

        // A new MoreDialog is built on every click.
        new MoreDialog(this).show();
    }

    protected void setShareIcon(int resId, View.OnClickListener listener) {
        // Same 0 rule as setSearchIcon: setShareListener passes 0 to keep the drawable.
        if (resId != 0) {
            shareIv.setImageResource(resId);
        }
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setOnClickListener(listener);
    }

    protected void setShareListener(View.OnClickListener listener) {
        setShareIcon(0, listener);
    }

    protected void showShareIv() {
        shareIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearMessage() {
        // Called back through MenuPopupwindow.ClearMessageCount; the stored count in
        // UserInfoConfig is reset to 0 before the badge is refreshed.
        UserInfoConfig.getInstance(this).setMsgCount(0);
        // 更新消息状态
        showMessageCount();
    }

    @Override
    protected void addFragmentToBackStack(int id, Fragment fragment, String backStackTag) {
        super.addFragmentToBackStack(id, fragment, backStackTag);
    }

    protected void showTitleView() {
        mTitleView.setVisibility(View.VISIBLE);
    }

    protected void setTransparentTitleStyle() {
        setTitleBarColor(android.R.color.transparent);
        backIv.setImageResource(R.drawable.nav_bt_back_white_icon);
        moreMenuIv.setImageResource(R.drawable.nav_bt_more_white_icon);
        titleTv.setTextColor(getResources().getColor(R.color.C1));
    }

    protected abstract void initContent();

    protected int getTitleLayoutResId() {
        return 0;
    }

    protected void closeActivity() {
        finish();
    }

    @Override
    protected void showNetworkError(String info) {
        super.showNetworkError(info);
    }

    /**
     * 统计见面的路径
     */
    protected void onUrlChanged(String url) {
    }


    @Override
    public void onBackPressed() {

        // With 0 or 1 back-stack entries the press goes to titleBackAction instead of popping the
        // last entry. Example: with 3 entries, two presses pop down to 1 and the third calls
        // titleBackAction.
        int size = getSupportFragmentManager().getBackStackEntryCount();

        if (size == 1 || size == 0) {
            titleBackAction();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onChange(Object observable, int changeCode, int pager) {

        // Every notification is logged; only change code 4000 from pager 4100 refreshes the badge,
        // and only once the more menu is shown.
        LogUtil.i("resultJson", "main activity onchangge:" + pager);
        if (changeCode == 4000 && pager == 4100) {
            LogUtil.i("resultJson", "main activity onchangge:" + pager);
            if (moreMenuShown) {
                showMessageCount();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initTitleActivity.
        CountObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the activity comes back to the foreground, once the more
        // menu is shown.
        if (moreMenuShown) {
            showMessageCount();
        }
    }

    protected View getRightLayout() {
        return mRightLayout;
    }

    protected View getTitleView() {
        return mTitleView;
    }

    protected void titleBackAction() {
        // Default for both the back icon and onBackPressed with at most one entry, so overriding
        // it changes both.
        finish();
    }

    protected void hideBackIcon() {
        // INVISIBLE keeps the icon's space in the bar, unlike the GONE used by the other hide
        // methods.
        backIv.setVisibility(View.INVISIBLE);
    }

    protected void hideCloseIcon() {
        // Unlike showCloseIcon there is no null check, so the layout must contain the close icon.
        mCloseIv.setVisibility(View.GONE);
    }

    protected void hideDivider() {
        mDevider.setVisibility(View.GONE);
    }

    protected void hideSearchIcon() {
        mSearchIv.setVisibility(View.GONE);
    }

    protected void hideLeftLayout() {
        mLeftLayout.setVisibility(View.GONE);
    }

    protected void hideTitleText() {
        titleTv.setVisibility(View.GONE);
    }
}
