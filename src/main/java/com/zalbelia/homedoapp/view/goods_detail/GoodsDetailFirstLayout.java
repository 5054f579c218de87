/*
 * Pull-to-refresh container built around one ScrollView declared in XML, with a header inflated
 * above it and a footer below it. While the scroll view sits at its top or bottom edge, a vertical
 * drag is intercepted and handed to a ViewDragHelper, which moves the scroll view; each position
 * change moves the header and footer with it and updates the status and hint text. On release the
 * status decides between springing back and firing onRefresh or onLoadMore on the registered
 * callback. computeScroll keeps the helper's settle animation running frame by frame.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 一屏布局
 * 上拉加载下拉刷新控件
 */

public class GoodsDetailFirstLayout extends ViewGroup {
    public enum XZRefreshStatus {
        PULL_DOWN_TO_REFRESH,/** 下拉刷新状态 **/
        RELEASE_TO_REFRESH,/** 释放刷新状态 **/
        REFRESHING,/** 正在刷新状态 **/
        PULL_UP_TO_LOAD_MORE,
        RELEASE_TO_LOAD_MORE,
        LOADING,
        NORMAL
    }

    private Context context;
    /**
     * Header view
     */
    private View headerView;
    /**
     * Footer view
     */
    private View footerView;
    /**
     * Dragged content view; onFinishInflate replaces it with the first child declared in XML,
     * which must be a ScrollView or the cast fails.
     */
    private ScrollView scrollView;

    private ViewDragHelper dragHelper;
    /**
     * Header height
     */
    private int headerHeight;

    /**
     * Footer height
     */
    private int footerHeight;

    private int contentLeft;

    /**
     * Rest position and size of the content, set in onLayout from the measured size; the header
     * and footer offsets are computed from them.
     */
    private int contentTop;
    private int contentWidth;
    private int contentHeight;

    private float downX;//用来判断是不是为 纵向滑动
    private float downY;//用来判断起始位置，进而判断下拉还是上拉

    /**
     * Null until the first drag moves the content.
     */
    private XZRefreshStatus status;//刷新状态

    private ViewDragHelper.Callback dragCallback;

    private RefreshCallback refreshCallback;//刷新、加载更多的回调

    private TextView headerTips;
    private TextView footerTips;

    private final float pullRatio;
    private final float maxPullRatio;

    public GoodsDetailFirstLayout(Context context) {
        this(context, null);
    }

    public GoodsDetailFirstLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailFirstLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullRatio = 0.7F;
        maxPullRatio = 1.5F;
        this.context = context;
        initDragHelper();
    }

    /**
     * init DragHelper
     */
    private void initDragHelper() {
        dragCallback = new DragCallback();
        dragHelper = ViewDragHelper.create(this, dragCallback);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * create footer view
     */
    private View createFooterView() {
        // With a null root the attach flag has no effect; the inflated view is returned detached
        // and is added in onFinishInflate.
        return LayoutInflater.from(context).inflate(R.layout.view_goods_detail_pull_load_more_footer, null, true);
    }
    /**
     * create header view
     */
    private View createHeaderView() {
        return LayoutInflater.from(context).inflate(R.layout.view_goods_detail_pull_refresh_header, null, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.e("XZRefreshLayout", "---onFinishInflate--childCount = " + getChildCount());
        // Must be read before the header is inserted at index 0, which shifts the XML child to
        // index 1.
        scrollView = (ScrollView) getChildAt(0);
        headerView = createHeaderView();
        footerView = createFooterView();
        headerTips = (TextView)headerView.findViewById(R.id.head_tipsTextView);
        footerTips = (TextView)footerView.findViewById(R.id.footer_tipsTextView);

        addView(headerView, 0);
        addView(footerView,getChildCount());

        // Measured with unspecified size so the header and footer take their natural heights,
        // which are stored once and used as drag thresholds and layout offsets.
        headerView.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED);
        footerView.measure(MeasureSpec.UNSPECIFIED,MeasureSpec.UNSPECIFIED);

        measureHeaderHeight();
        measureFooterHeight();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures every child, including the header and footer, with this group's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A MOVE that qualifies as an edge pull is not sent to the scroll view directly, and the
        // disallow flag is cleared so onInterceptTouchEvent can take over; any other event is also
        // handed straight to the scroll view before the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && shouldIntercept(ev.getRawX(),ev.getRawY())){
            requestDisallowInterceptTouchEvent(false);
        }else {
            scrollView.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        contentLeft = 0;
        contentTop = 0;
        contentWidth = getMeasuredWidth();
        contentHeight = getMeasuredHeight();

        Log.e("XZRefreshLayout", "---onLayout : mHeaderHeight = " + headerHeight + ";--mFooterHeight = " + footerHeight );
        // At rest the header sits just above the top edge and the footer just below the bottom,
        // e.g. headerHeight 120 places the header from -120 to 0.
        headerView.layout(contentLeft, contentTop - headerHeight, contentWidth, contentTop);
        scrollView.layout(contentLeft, contentTop, contentWidth, contentHeight);
        footerView.layout(contentLeft, contentHeight, contentWidth, contentHeight + footerHeight);


    }

    private void measureHeaderHeight() {
        headerHeight = headerView.getMeasuredHeight();
    }

    private void measureFooterHeight() {
        footerHeight = footerView.getMeasuredHeight();
    }

    private boolean shouldIntercept(float currentX, float currentY) {
        //只处理纵向的滑动
        //dy > dx 且非 refreshing 且滑到竖直最顶端 或者最底部 才处理
        if (Math.abs(currentY - downY) > Math.abs(currentX - downX) && status != XZRefreshStatus.REFRESHING && status != XZRefreshStatus.LOADING) {
            // The && terms bind tighter than ||, so this means a downward pull at the top or an
            // upward pull at the bottom.
            if (currentY > downY && isScrolledToTop(scrollView) || currentY < downY && isScrolledToBottom(scrollView)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean shouldIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 手指按下时 记录两个方向坐标
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动时 判断条件

                shouldIntercept = shouldIntercept(ev.getRawX(), ev.getRawY());

                break;
            case MotionEvent.ACTION_UP:
                // Clears the down point after each UP; the next DOWN sets it again.
                downX = downY = -1;
                break;
        }
        // The helper always sees the event, so it has the down state when it later starts
        // capturing.
        dragHelper.shouldInterceptTouchEvent(ev);
        Log.e("onInterceptTouchEvent", "----" + shouldIntercept);
        return shouldIntercept ? true : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consumes every event so the helper receives the whole drag once this group has taken it.
        return true;
    }

    /**
     * 根据偏移量移动 header 和 footer，并更新状态
     *
     * @param distance
     */
    private void moveContent(int distance) {
        Log.e("onContentMove", "---distance = " + distance);
        // The distance is the scroll view's new top; the header's bottom edge follows it, e.g.
        // distance 80 with headerHeight 120 places the header from -40 to 80.
        headerView.layout(contentLeft, distance - headerHeight, contentWidth, distance);
        footerView.layout(contentLeft, contentHeight + distance, contentWidth, contentHeight + distance + footerHeight);

        // While refreshing or loading, movement only shifts the header and footer and leaves the
        // status and hints alone.
        if(status!=null&&status==XZRefreshStatus.REFRESHING || status==XZRefreshStatus.LOADING){
            return;
        }
        // With header 120 and footer 100: a top of 1..119 is pull down, 120 or more is release to
        // refresh, -1..-99 is pull up, -100 or less is release to load, and 0 is normal.
        if(distance>0&&distance<headerHeight){//下拉阶段
            status = XZRefreshStatus.PULL_DOWN_TO_REFRESH;
            showPullDownHint();
        }else if(distance>=headerHeight){
            status = XZRefreshStatus.RELEASE_TO_REFRESH;
            showReleaseRefreshHint();
        }else if(distance<0&&distance>-footerHeight){
            status = XZRefreshStatus.PULL_UP_TO_LOAD_MORE;
            showPullUpHint();
        }else if(distance<=-footerHeight){
            status = XZRefreshStatus.RELEASE_TO_LOAD_MORE;
            showReleaseLoadHint();
        }else if(distance==0){
            status = XZRefreshStatus.NORMAL;
        }
    }

    private void showPullDownHint() {
        headerTips.setText("下拉查看浏览记录");
    }

    private void showReleaseRefreshHint() {
        headerTips.setText("释放查看浏览记录");
    }

    private void showPullUpHint() {
        footerTips.setText("上拉查看更多推荐");
    }

    private void showReleaseLoadHint() {
        footerTips.setText("释放查看更多推荐");
    }

    private void onDragReleased() {
        Log.e("DragCallback", "----mStatus = " + status);
        if(status !=null){
            // Only the four drag states act; NORMAL, REFRESHING and LOADING do nothing on release.
            switch (status){
                case PULL_DOWN_TO_REFRESH://下拉不够 回弹
                    backToNormal();
                    break;
                case RELEASE_TO_REFRESH:
                    changeToRefreshing2();
                    break;
                case PULL_UP_TO_LOAD_MORE:
                    backToNormal();
                    break;
                case RELEASE_TO_LOAD_MORE:
                    changeToLoading();
                    break;
            }
        }
    }

    private void backToNormal(){
        Log.e("backToNormal", "----top = " + contentTop );
        status = XZRefreshStatus.NORMAL;
        if (dragHelper.smoothSlideViewTo(scrollView, contentLeft, contentTop)) {
            ViewCompat.postInvalidateOnAnimation(GoodsDetailFirstLayout.this);
        }
    }

    /**
     * backToNormal sets the status to NORMAL before onRefresh is called, so the callback runs with
     * the layout already back in its normal state.
     */
    private void changeToRefreshing2(){
        status = XZRefreshStatus.REFRESHING;
        if (dragHelper.smoothSlideViewTo(scrollView, contentLeft, contentTop + headerHeight)) {
            ViewCompat.postInvalidateOnAnimation(GoodsDetailFirstLayout.this);
        }
        backToNormal();
        if(refreshCallback!=null){
            refreshCallback.onRefresh();
        }
        Log.e("XZRefreshLayout", "---changeToRefreshing()");
    }

    /**
     * 更新为正在加载状态
     *
     */
    private void changeToLoading() {
        status = XZRefreshStatus.LOADING;
        // As with refresh, the slide to the loading position is replaced by the slide back to 0,
        // so the content returns and later pulls work again.
        if (dragHelper.smoothSlideViewTo(scrollView, contentLeft, contentTop - footerHeight)) {
            ViewCompat.postInvalidateOnAnimation(GoodsDetailFirstLayout.this);
        }
        // The footer keeps this text until a later upward pull sets a new hint.
        showLoadingText();
        backToNormal();
        if(refreshCallback!=null){
            refreshCallback.onLoadMore();
        }
    }

    private void showLoadingText() {
        footerTips.setText("正在加载");
    }

    @Override
    public void computeScroll() {
        // Advances the slide started by smoothSlideViewTo and requests another frame until it
        // settles.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(GoodsDetailFirstLayout.this);
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the scroll view can be captured; the header and footer never move on their own.
            return child == scrollView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            //未滑到对应的边缘时不允许拖动
            if( (top<0 && !isScrolledToBottom(scrollView)) || (top>0 && !isScrolledToTop(scrollView))){
                top = 0;
            }
            // Limits the pull to 1.5 times the header or footer height, e.g. header 120 caps the
            // top at 180.
            if(top>headerHeight*1.5f){
                top = (int) (headerHeight*1.5f);
            }
            if(top<-footerHeight*1.5f){
                top = (int)(-footerHeight*1.5f);
            }
            return top;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            moveContent(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            onDragReleased();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper treat vertical moves past touch slop as a drag and
            // capture the view.
            return 1;
        }
    }

    private boolean isScrolledToBottom(ScrollView scrollView) {
        // Exact equality: the bottom is reached when scrollY plus the inner height equals the
        // child's height, e.g. 600 + 1000 - 0 - 0 == 1600; this needs the scroll view to have a
        // child at index 0.
        return scrollView.getScrollY() + scrollView.getMeasuredHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom() ==
                scrollView.getChildAt(0).getMeasuredHeight();
    }

    private boolean isScrolledToTop(ScrollView scrollView) {
        return scrollView.getScrollY() == 0;
    }

    public void setRefreshCallback(RefreshCallback turnPageCallback) {
        this.refreshCallback = turnPageCallback;
    }

    /**
     * Receives the results of a release: onRefresh after a pull past the header, onLoadMore after
     * a pull past the footer.
     */
    public interface RefreshCallback {
        void onRefresh();

        void onLoadMore();
    }
}
