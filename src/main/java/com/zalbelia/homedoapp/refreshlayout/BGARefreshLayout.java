/*
 * A vertical LinearLayout that adds pull-to-refresh and load-more around one content child.
 * setRefreshViewHolder puts the holder's header at index 0, hidden by a negative top padding, and
 * appends its footer as GONE. onInterceptTouchEvent claims a downward drag when the content is at
 * its top. onTouchEvent maps the drag onto header padding and RefreshStatus, and the release
 * either starts a refresh or animates the header away. Scroll listeners start load-more when the
 * content reaches its bottom, and callers end each operation with endRefreshing or endLoadingMore.
 */
package com.zalbelia.homedoapp.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉刷新、上拉加载更多的布局：布局里放一个内容控件(RecyclerView、ListView、ScrollView、WebView 等)，
 * 头部和底部的样式由 BGARefreshViewHolder 提供，刷新和加载更多通过 BGARefreshLayoutDelegate 回调
 */
public class BGARefreshLayout extends LinearLayout {

    /**
     * IDLE means the header is hidden. PULL_DOWN and RELEASE_REFRESH are a drag below, or at and
     * beyond, the release ratio. REFRESHING keeps the header fully shown until endRefreshing.
     */
    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * 开始刷新
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * 开始加载更多，返回 false 表示没有更多数据，不显示加载更多
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /**
     * 下拉过程中头部移动的距离
     */
    public interface BGRRefreshLayoutMoveListener {
        void onRefreshLayoutMove(int yDistance);
    }

    private BGARefreshViewHolder mRefreshViewHolder;
    private View mRefreshHeaderView;
    /**
     * Natural header height, measured in setRefreshViewHolder; a top padding of minus this value
     * hides the header.
     */
    private int mRefreshHeaderViewHeight;
    private View mLoadMoreFooterView;
    private View mContentView;
    private BGARefreshLayoutDelegate mDelegate;
    private BGRRefreshLayoutMoveListener mMoveListener;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mPullDownRefreshEnable = true;
    private boolean mIsShowLoadingMoreView = true;
    /**
     * Stops load-more requests from overlapping and blocks pulling down while true.
     */
    private boolean mIsLoadingMore = false;
    private final int mTouchSlop;
    /**
     * Touch-down point shared by interception and onTouchEvent; the pull distance is always
     * measured from it.
     */
    private float mDownY;
    private float mDownX;
    private boolean mIsDragging;
    /**
     * Last padding set on the header, used as the start value of every animation.
     */
    private int mHeaderPaddingTop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content view is the first child that is neither header nor footer; later children
        // are never checked for scroll position.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeaderView && child != mLoadMoreFooterView) {
                mContentView = child;
                break;
            }
        }
        // The bottom-detection listener is installed only here, so content added after inflation
        // gets no automatic load-more.
        initContentViewScrollListener();
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mRefreshHeaderView != null) {
            removeView(mRefreshHeaderView);
        }
        if (mLoadMoreFooterView != null) {
            removeView(mLoadMoreFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        if (mRefreshHeaderView != null) {
            if (mRefreshHeaderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mRefreshHeaderView.getParent()).removeView(mRefreshHeaderView);
            }
            // UNSPECIFIED specs give the header's full natural height before any layout pass, and
            // hiding it needs that height.
            mRefreshHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mRefreshHeaderViewHeight = mRefreshHeaderView.getMeasuredHeight();
            addView(mRefreshHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Example: a 100 px header gets top padding -100, which lifts it fully out of view.
            setHeaderPaddingTop(-mRefreshHeaderViewHeight);
        }
        mLoadMoreFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mLoadMoreFooterView != null) {
            if (mLoadMoreFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreFooterView.getParent()).removeView(mLoadMoreFooterView);
            }
            mLoadMoreFooterView.setVisibility(GONE);
            addView(mLoadMoreFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public BGARefreshViewHolder getRefreshViewHolder() {
        return mRefreshViewHolder;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setMoveListener(BGRRefreshLayoutMoveListener moveListener) {
        mMoveListener = moveListener;
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    /**
     * 加载更多时是否显示底部
     */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    private void setHeaderPaddingTop(int paddingTop) {
        mHeaderPaddingTop = paddingTop;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setPadding(0, paddingTop, 0, 0);
        }
    }

    private void animateHeaderTo(int target) {
        // The animation starts from mHeaderPaddingTop and steps through setHeaderPaddingTop, so
        // the tracked value stays current during the animation.
        ValueAnimator animator = ValueAnimator.ofInt(mHeaderPaddingTop, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderPaddingTop((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void initContentViewScrollListener() {
        // Each branch triggers load-more only when the content cannot scroll further down; any
        // other content type gets no automatic trigger.
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // The check runs once the scroll settles to idle, so a fling that ends at the
                    // bottom triggers once and not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        } else if (mContentView instanceof AbsListView) {
            ((AbsListView) mContentView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        } else if (mContentView instanceof NestedScrollView) {
            ((NestedScrollView) mContentView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only downward scrolling counts, so moving up from the bottom does not
                    // trigger a load.
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    /**
     * 内容是否已在顶部(可以下拉)
     */
    private boolean isContentViewToTop() {
        // With no content view, this check reports "at top", so it never blocks a pull.
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    private boolean canPullDown() {
        // Pulling is refused during a refresh or a load-more, so the two never overlap.
        return mPullDownRefreshEnable && mRefreshHeaderView != null && mRefreshViewHolder != null
                && mRefreshViewHolder.isPullDown() && mCurrentRefreshStatus != RefreshStatus.REFRESHING
                && !mIsLoadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = Math.abs(ev.getX() - mDownX);
                // Example with a 16 px slop: dy 20 and dx 5 intercepts, while dy 20 and dx 30 is
                // left to the child as a horizontal swipe. Any upward move has a negative dy and
                // is never intercepted.
                if (dy > mTouchSlop && dy > dx && canPullDown() && isContentViewToTop()) {
                    mIsDragging = true;
                    // Returning true sends the rest of the gesture to onTouchEvent and cancels it
                    // for the child.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mIsDragging is set only after canPullDown has confirmed that the holder and header
        // exist, so the code below may use them.
        if (!mIsDragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The distance is finger travel from the down point divided by the friction, so it
                // includes the slop already crossed.
                int distance = (int) ((event.getY() - mDownY) / mRefreshViewHolder.getPaddingTopFriction());
                // Example: header 100 px, friction 1.8, finger moved 270 px gives distance 150,
                // padding max(-100, 50) = 50 and scale 1.5, so handleScale gets 1.0 and 150 and
                // the status is RELEASE_REFRESH. A 90 px move gives distance 50, padding -50,
                // scale 0.5 and PULL_DOWN.
                int paddingTop = Math.max(-mRefreshHeaderViewHeight, distance - mRefreshHeaderViewHeight);
                setHeaderPaddingTop(paddingTop);
                // A zero-height header uses scale 1, which avoids dividing by zero and counts as
                // past the default release ratio at once.
                float scale = mRefreshHeaderViewHeight == 0 ? 1 : Math.max(0, distance) * 1.0f / mRefreshHeaderViewHeight;
                mRefreshViewHolder.handleScale(Math.min(1.0f, scale), Math.max(0, distance));
                RefreshStatus status = scale >= mRefreshViewHolder.getPaddingTopScale()
                        ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN;
                // The holder's state callbacks fire only when the status changes, not on every
                // move.
                if (status != mCurrentRefreshStatus) {
                    mCurrentRefreshStatus = status;
                    if (status == RefreshStatus.RELEASE_REFRESH) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                if (mMoveListener != null) {
                    mMoveListener.onRefreshLayoutMove(Math.max(0, distance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is handled like a release, so a cancelled drag past the threshold still
                // starts a refresh.
                mIsDragging = false;
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    startRefreshing();
                } else {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    mRefreshViewHolder.changeToIdle();
                    animateHeaderTo(-mRefreshHeaderViewHeight);
                    if (mMoveListener != null) {
                        mMoveListener.onRefreshLayoutMove(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefreshing() {
        // A refresh started by release calls the delegate at once, while beginRefreshing posts the
        // call instead.
        showRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    private void showRefreshing() {
        mCurrentRefreshStatus = RefreshStatus.REFRESHING;
        animateHeaderTo(0);
        mRefreshViewHolder.changeToRefreshing();
    }

    /**
     * 代码触发刷新：显示头部，开始刷新的回调在消息队列里发出，调用方可以先建好它要用的请求
     */
    public void beginRefreshing() {
        // The call is ignored during a refresh or a load-more, and before a holder has been set.
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING || mIsLoadingMore || mRefreshViewHolder == null) {
            return;
        }
        showRefreshing();
        post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onBGARefreshLayoutBeginRefreshing(BGARefreshLayout.this);
                }
            }
        });
    }

    /**
     * 刷新结束，收起头部
     */
    public void endRefreshing() {
        // onEndRefreshing is sent only after a real refresh. The status reset, hide animation and
        // zero move report always run, so calling this while idle just re-hides the header.
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING && mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndRefreshing();
        }
        mCurrentRefreshStatus = RefreshStatus.IDLE;
        if (mRefreshHeaderView != null) {
            animateHeaderTo(-mRefreshHeaderViewHeight);
        }
        if (mMoveListener != null) {
            mMoveListener.onRefreshLayoutMove(0);
        }
    }

    /**
     * 开始加载更多(内容滚动到底部时调用)
     */
    public void beginLoadingMore() {
        // The call is refused during a load or a refresh, without a delegate, or when the holder
        // has loading more turned off.
        if (mIsLoadingMore || mCurrentRefreshStatus == RefreshStatus.REFRESHING || mDelegate == null
                || mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        // A false answer leaves mIsLoadingMore false, so the delegate is asked again the next time
        // the content reaches the bottom.
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            // With the footer turned off by setIsShowLoadingMoreView(false), the loading state is
            // still tracked but nothing is shown or animated.
            if (mIsShowLoadingMoreView && mLoadMoreFooterView != null) {
                mLoadMoreFooterView.setVisibility(VISIBLE);
                mRefreshViewHolder.changeToLoadingMore();
            }
        }
    }

    /**
     * 加载更多结束，隐藏底部
     */
    public void endLoadingMore() {
        // The flag is cleared even if no load was running. Every accepted load must end here,
        // otherwise later loads and pulls stay blocked.
        mIsLoadingMore = false;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndLoadingMore();
        }
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setVisibility(GONE);
        }
    }
}
