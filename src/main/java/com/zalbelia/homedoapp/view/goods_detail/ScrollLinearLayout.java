/*
 * Builds a pull-to-refresh container: a measured header sits above a CustScrollView, and children
 * added without an index are redirected into the scroll view's vertical content layout. The header
 * is hidden by a negative top padding equal to its own height. Dragging down on the scroll view
 * shrinks that negative padding, and the int state field drives the header's arrow, progress bar
 * and text through updateHeaderState. State 3 is idle, 1 is pulled but not past the header's
 * height, 0 is pulled past it, and 2 is refreshing. Releasing in state 0 calls the listener's
 * onRefresh and then resets the header, and the same listener also receives every scroll change of
 * the scroll view.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * Description :查看浏览记录的下拉刷新
 *
 */
public class ScrollLinearLayout extends LinearLayout {

    private LayoutInflater inflater;
    private LinearLayout headerLayout;
    private LinearLayout contentLayout;
    private TextView tipsText;
    private ProgressBar progressBar;
    private ImageView arrowImage;

    private CustScrollView scrollView;


    /**
     * headerHeight is the header's measured natural height in pixels. headerOffset is its current
     * top padding, which starts at minus that height (fully hidden) and reaches 0 or more once the
     * header is fully shown.
     */
    private int headerHeight;
    private int headerOffset;
    //当前状态
    private int state;
    //初始状态
    private int defaultState = 3;
    //箭头是否已翻转
    private boolean flipped;

    /**
     * rotateUp turns the arrow from 0 to -180 degrees about its centre and rotateDown turns it
     * back, each over 200 ms; fillAfter keeps the final angle once the animation ends.
     */
    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;

    private OnRefreshListener refreshListener;
    /**
     * Starts false, so pulling is ignored until setCanPullDown(true) is called.
     */
    private boolean canPullDown;
    private int touchStartY;

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = defaultState;
        initViews(context);
    }


    /**
     * contentLayout must exist before anything else is added, because addView sends index -1
     * children into it. The header and scroll view are added with explicit indexes 0 and 1 so they
     * stay direct children of this layout.
     */
    private void initViews(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        scrollView = new CustScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(contentLayout);
        //scrollview滚动监听
        scrollView.setScrollViewListener(new CustScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(CustScrollView scrollView, int l, int t, int oldl, int oldt) {
                if (refreshListener != null) {
                    refreshListener.onScrollChanged(l, t, oldl, oldt);
                }
            }
        });
        createHeader();

        addView(headerLayout, 0);
        addView(scrollView, 1);

        // These ids are found through this layout, so the lookups only work after headerLayout has
        // been added as a child.
        progressBar = (ProgressBar) findViewById(R.id.head_progressBar);
        arrowImage = (ImageView) findViewById(R.id.head_arrowImageView);
        tipsText = (TextView) findViewById(R.id.head_tipsTextView);

        rotateUp = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(200);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200);
        rotateDown.setFillAfter(true);

        setupTouchListener();

    }

    /**
     * Measures the header before any layout pass so its height is known during construction, then
     * hides it with a top padding of minus that height; a 120 px header gets padding -120.
     */
    private void createHeader() {
        headerLayout = (LinearLayout) inflater.inflate(R.layout.view_goods_detail_pull_refresh_header, null);
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerOffset = headerHeight * -1;

        LogUtil.d("TAG", headerHeight + ",:" + headerOffset);

        headerLayout.setPadding(0, headerOffset, 0, 0);
        headerLayout.invalidate();
    }

    private void setupTouchListener() {
        // Returning true consumes the event so the scroll view does not scroll itself. That
        // happens while the header is at least partly pulled out and no refresh is running.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int interval;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = (int) (((int) event.getY()) + scrollView.getScrollY() * 1.5);
                        break;

                    case MotionEvent.ACTION_UP:
                        // On release, state 0 starts a refresh and state 1 hides the header again;
                        // states 2 and 3 are left unchanged.
                        if (state != 2) {
                            switch (state) {
                                case 0:
                                    //启动刷新界面
                                    flipped = false;
                                    state = 2;
                                    updateHeaderState();
                                    notifyRefresh();
                                    break;
                                case 1:
                                    //关闭刷新界面
                                    state = 3;
                                    headerOffset = headerHeight * -1;
                                    headerLayout.setPadding(0, headerOffset, 0, 0);
                                    updateHeaderState();
                                    break;
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // The start point is replaced on every move by the scroll view's last
                        // touch Y, so interval is measured from that value.
                        touchStartY = (int) scrollView.getLastTouchY();

                        interval = (int) (event.getY() - touchStartY);
                        // Pulls only when the content is at its top or the header is already
                        // partly visible, no refresh is running, the finger moved down, and
                        // pulling is enabled.
                        if ((scrollView.getScrollY() == 0 || headerOffset > headerHeight * -1) && state != 2
                                && interval > 0 && canPullDown) {
                            //滑动偏移量
                            headerOffset = (int) (interval * 0.4) + headerHeight * -1;
                            LogUtil.d("TAG", "custScrollview touchEvent interval>0:" + headerOffset);
                            // The drag is damped to 40 percent. With a 100 px header, an interval
                            // of 300 gives 120 - 100 = 20, so the header is fully shown and state
                            // becomes 0, while an interval of 200 gives -20 and state 1.
                            headerLayout.setPadding(0, headerOffset, 0, 0);

                            if (headerOffset > 0) {
                                state = 0;
                                // In state 0, updateHeaderState starts the upward rotation, so it
                                // is called only on the first move past the threshold. flipped
                                // stays true until a move back into state 1 plays the downward
                                // rotation and clears it.
                                if (!flipped) {
                                    flipped = true;
                                    updateHeaderState();
                                }
                            } else {
                                state = 1;
                                updateHeaderState();
                            }
                        }
                        break;
                }

                if (headerOffset > headerHeight * -1 && state != 2) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Children added without an explicit index (index -1), such as those declared inside this
     * layout in XML, go into the scroll view's content layout. Any other index adds a direct child
     * of this LinearLayout.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (index == -1) {
            contentLayout.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Applies the current state to the header. State 0 turns the arrow up with the release prompt.
     * State 1 turns it back only if it was flipped, since it runs on every move below the
     * threshold. State 2 animates the header fully open and shows the progress bar. State 3
     * animates it back to hidden with the arrow visible.
     */
    private void updateHeaderState() {
        switch (state) {
            case 0:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);

                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUp);

                tipsText.setText("松开查看浏览记录");
                break;
            case 1:
                if (flipped) {
                    flipped = false;
                    arrowImage.startAnimation(rotateDown);

                    tipsText.setText("下拉查看浏览记录");
                }
                tipsText.setText("下拉查看浏览记录");
                break;
            case 2:
                headerOffset = 0;
                animatePadding(headerOffset);

                progressBar.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.INVISIBLE);

                tipsText.setText("正在刷新...");
                break;
            case 3:
                headerOffset = headerHeight * -1;
                animatePadding(headerOffset);

                progressBar.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);

                tipsText.setText("下拉查看浏览记录");
                break;
        }
    }

    /**
     * 下拉状态重置
     */
    public void resetState() {
        // Returns to the idle state 3, which animates the header closed.
        state = defaultState;
        updateHeaderState();
    }

    /**
     * Passes a parent spec of 0 (mode UNSPECIFIED), so a MATCH_PARENT or WRAP_CONTENT header is
     * measured at its natural size. Only a positive fixed height in its layout params is applied
     * exactly.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnRefreshListener(final OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setTitle(RelativeLayout titleView, RelativeLayout fadeTitleView) {
        scrollView.setTitle(titleView, fadeTitleView);
    }

    public void scrollToY(int x, final int y) {
        if (scrollView != null) {
            LogUtil.i("123213", "1234--<" + y);
            // Posting queues the scroll on the scroll view's message queue, so it runs after the
            // current work, such as a pending layout.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("123213", "123--<" + y);
                    scrollView.smoothScrollTo(0, y);
                }
            });
        }
    }

    /**
     * Calls the listener and then resets to state 3 straight away, which starts the header's
     * closing animation.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        resetState();
    }

    /**
     * Each call starts a new 300 ms animator from the header's current top padding to the target
     * and sets the padding on every frame; from -120 to 0 it passes through the values in between.
     */
    private void animatePadding(int padding) {
        ValueAnimator animator = ValueAnimator.ofInt(headerLayout.getPaddingTop(), padding);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变后的值
                int padding = (Integer) animation.getAnimatedValue();
                //应用到头部的上内边距
                headerLayout.setPadding(0, padding, 0, 0);
            }
        });
        animator.start();
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }
}
