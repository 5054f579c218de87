/*
 * Tracks a wheel's selected index and how far its content is dragged off centre. The subclass's
 * WheelScroller turns touches, flings and taps into onScroll pixel deltas. doScroll adds these to
 * scrollingOffset and, each time the offset passes half an item, moves currentItem and takes whole
 * items back out of the offset. When motion stops, justification scrolls the leftover offset back
 * to zero, and onFinished then clears it.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.homedoapp.feedback.interfaces.OnWheelChangedListener;
import com.zalbelia.homedoapp.feedback.interfaces.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择器的基类：保存当前项、是否循环、适配器，处理滚动时当前项的变化。
 * 子类决定方向、项的尺寸和绘制。
 */
public abstract class AbstractWheel extends View {

    /**
     * 显示的项数
     */
    protected static final int VISIBLE_ITEMS = 5;

    protected int currentItem;
    protected boolean isCyclic;
    protected WheelViewAdapter viewAdapter;
    /**
     * 当前项偏离中间位置的像素，正数表示内容向下（向右）移动了
     */
    protected int scrollingOffset;
    protected boolean isScrollingPerformed;
    protected WheelScroller scroller;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = createScroller(new ScrollingListener() {
            @Override
            public void onScroll(int distance) {
                doScroll(distance);
                int itemDimension = getItemDimension();
                // Example with 50-pixel items: at item 0 with an offset of 70, the offset is
                // clamped to 25 and the scroller stops, so a non-cyclic wheel cannot be dragged
                // past its first or last item.
                if (!isCyclic && Math.abs(scrollingOffset) > itemDimension / 2
                        && ((scrollingOffset > 0 && currentItem == 0)
                        || (scrollingOffset < 0 && currentItem == getItemsCount() - 1))) {
                    // 不循环时到头了，不再继续滚动
                    scrollingOffset = scrollingOffset > 0 ? itemDimension / 2 : -itemDimension / 2;
                    scroller.stopScrolling();
                }
            }

            @Override
            public void onStarted() {
                isScrollingPerformed = true;
            }

            @Override
            public void onFinished() {
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                }
                // Any leftover offset at or below the justify threshold is dropped here, so the
                // selected item is drawn centred.
                scrollingOffset = 0;
                invalidate();
            }

            @Override
            public void onJustify() {
                // Scrolling by the offset itself produces deltas of the opposite sign, which bring
                // scrollingOffset back to zero; an offset of one pixel or less is left for
                // onFinished.
                if (Math.abs(scrollingOffset) > WheelScroller.MIN_DELTA_FOR_SCROLLING) {
                    scroller.scroll(scrollingOffset, 0);
                }
            }
        });
    }

    /**
     * 创建滚动方向上的WheelScroller
     */
    protected abstract WheelScroller createScroller(ScrollingListener listener);

    /**
     * 一项在滚动方向上的尺寸
     */
    protected abstract int getItemDimension();

    /**
     * 触摸点在滚动方向上离控件中心的距离
     */
    protected abstract float getDistanceFromCenter(MotionEvent event);

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is detached first, so its later changes no longer reach this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        onDataChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    protected void onDataChanged() {
        // Example: with 3 items left and currentItem 5, it becomes 2; with none left, it becomes
        // 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int itemCount = getItemsCount();
        if (itemCount == 0) {
            return;
        }
        if (index < 0 || index >= itemCount) {
            if (!isCyclic) {
                return;
            }
            // Cyclic wheels wrap out-of-range indexes: with 5 items, -1 becomes 4 and 7 becomes 2.
            // Adding itemCount keeps Java's negative remainder from giving a negative index.
            index = ((index % itemCount) + itemCount) % itemCount;
        }
        if (index != currentItem) {
            // A direct change drops any drag offset; doScroll saves and restores its own offset
            // around this call.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    /**
     * 滚动delta像素，超过半项时当前项跟着变化
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemDimension = getItemDimension();
        int itemCount = getItemsCount();
        if (itemDimension == 0 || itemCount == 0) {
            return;
        }
        // 偏离了几项（四舍五入），内容向下移动时当前项往前
        int count = Math.round((float) scrollingOffset / itemDimension);
        int position = currentItem - count;
        if (isCyclic) {
            position = ((position % itemCount) + itemCount) % itemCount;
        } else if (position < 0) {
            // Past the ends of a non-cyclic wheel, count is cut to the items actually moved. At
            // item 1 with an offset of 120, count drops from 2 to 1, leaving 70 pixels for
            // onScroll to clamp.
            count = currentItem;
            position = 0;
        } else if (position >= itemCount) {
            count = currentItem - itemCount + 1;
            position = itemCount - 1;
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (position != currentItem) {
            setCurrentItem(position);
        }
        scrollingOffset = offset - count * itemDimension;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        // A release with no scroll in progress is a tap. Its distance from centre in items (110
        // pixels with 50-pixel items gives 2) is scrolled to when the target exists or the wheel
        // is cyclic.
        if (event.getAction() == MotionEvent.ACTION_UP && !isScrollingPerformed) {
            // 点击上下的项时滚动到那一项
            int items = Math.round(getDistanceFromCenter(event) / getItemDimension());
            int target = currentItem + items;
            if (items != 0 && (isCyclic || (target >= 0 && target < getItemsCount()))) {
                scroller.scroll(items * getItemDimension(), 0);
            }
        }
        return scroller.onTouchEvent(event);
    }
}
