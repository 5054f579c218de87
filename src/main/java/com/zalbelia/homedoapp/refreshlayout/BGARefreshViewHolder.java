/*
 * Base for the header and footer used by BGARefreshLayout. Subclasses build the header and respond
 * to the state callbacks the layout sends during a pull. This class builds the load-more footer on
 * first use, caches it, and spins its icon between changeToLoadingMore and onEndLoadingMore. The
 * two tuning getters can be overridden to change how far and how hard the user must pull.
 */
package com.zalbelia.homedoapp.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新头部与上拉加载更多底部的样式。子类提供头部控件和各状态下的显示；
 * 底部(加载更多)由本类生成：一个转动的图标和一行文字
 */
public abstract class BGARefreshViewHolder {

    protected Context mContext;
    /**
     * 下拉刷新头部，子类在 getRefreshHeaderView 里生成
     */
    protected View mRefreshHeaderView;
    /**
     * 上拉加载更多底部
     */
    protected View mLoadMoreFooterView;
    /**
     * 头部背景资源，-1 为不设置
     */
    protected int mBgResId = -1;
    protected int mBgResIdExtra = -1;
    /**
     * Set at construction. When false, no footer exists and BGARefreshLayout never starts loading
     * more.
     */
    protected boolean mIsLoadingMoreEnabled;
    /**
     * 是否允许下拉刷新
     */
    protected boolean mIsPullDown = true;
    /**
     * Read only when the footer is built; calling setLoadingMoreText after that does not change
     * the text on screen.
     */
    protected String mLodingMoreText = "加载中...";

    private ImageView mFooterIv;
    private TextView mFooterTv;
    private RotateAnimation mFooterAnim;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public void setIsPullDown(boolean isPullDown) {
        mIsPullDown = isPullDown;
    }

    public boolean isPullDown() {
        return mIsPullDown;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLodingMoreText = loadingMoreText;
    }

    /**
     * 加载更多底部，不允许加载更多时为 null
     */
    public View getLoadMoreFooterView() {
        // Returns null on every call while loading more is disabled, so getImageView and
        // getTextView also return null.
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        // Built on the first call and cached; every later call returns the same view.
        if (mLoadMoreFooterView == null) {
            LinearLayout footer = new LinearLayout(mContext);
            footer.setOrientation(LinearLayout.HORIZONTAL);
            footer.setGravity(Gravity.CENTER);
            footer.setBackgroundColor(Color.TRANSPARENT);
            // 12 dp in pixels: at density 2.0 this gives 24 px of vertical padding and 12 px
            // between icon and text.
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            mFooterIv = new ImageView(mContext);
            mFooterIv.setImageResource(android.R.drawable.ic_popup_sync);
            mFooterTv = new TextView(mContext);
            mFooterTv.setTextColor(Color.parseColor("#777777"));
            mFooterTv.setTextSize(14);
            mFooterTv.setPadding(padding / 2, 0, 0, 0);
            mFooterTv.setText(mLodingMoreText);
            footer.addView(mFooterIv);
            footer.addView(mFooterTv);
            // Turns the icon about its own centre at constant speed, one turn per 800 ms, until
            // the animation is cleared.
            mFooterAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mFooterAnim.setDuration(800);
            mFooterAnim.setRepeatCount(Animation.INFINITE);
            mFooterAnim.setInterpolator(new LinearInterpolator());
            mLoadMoreFooterView = footer;
        }
        return mLoadMoreFooterView;
    }

    /**
     * 加载更多底部的图标
     */
    public ImageView getImageView() {
        getLoadMoreFooterView();
        return mFooterIv;
    }

    /**
     * 加载更多底部的文字
     */
    public TextView getTextView() {
        getLoadMoreFooterView();
        return mFooterTv;
    }

    /**
     * 开始加载更多
     */
    public void changeToLoadingMore() {
        // The spin starts only while the icon is visible, so hiding it through getImageView also
        // turns off the animation.
        if (mFooterIv != null && mFooterIv.getVisibility() == View.VISIBLE) {
            mFooterIv.startAnimation(mFooterAnim);
        }
    }

    /**
     * 加载更多结束
     */
    public void onEndLoadingMore() {
        if (mFooterIv != null) {
            mFooterIv.clearAnimation();
        }
    }

    /**
     * 头部完全显示时下拉距离与头部高度的比例超过它即松手刷新
     */
    public float getPaddingTopScale() {
        // At 1.0, the pull, after friction, must reach the full header height before a release
        // refreshes.
        return 1.0f;
    }

    /**
     * 下拉距离的阻尼：手指移动距离与头部移动距离之比
     */
    public float getPaddingTopFriction() {
        // Example: at 1.8, a 180 px finger move moves the header 100 px.
        return 1.8f;
    }

    /**
     * 下拉刷新头部
     */
    public abstract View getRefreshHeaderView();

    /**
     * 下拉过程中
     *
     * @param scale         下拉距离与头部高度的比例
     * @param moveYDistance 下拉距离
     */
    public abstract void handleScale(float scale, int moveYDistance);

    /**
     * Sent when a pull is released before reaching the release threshold.
     */
    public abstract void changeToIdle();

    /**
     * These two are sent only when the drag crosses the threshold, not on every move.
     */
    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    /**
     * Sent both for a released pull and for beginRefreshing.
     */
    public abstract void changeToRefreshing();

    /**
     * Sent by endRefreshing only if a refresh was running.
     */
    public abstract void onEndRefreshing();
}
