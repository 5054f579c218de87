/*
 * Draws a vertical wheel picker on top of AbstractWheel. The adapter's item views are measured to
 * the wheel's width, cached by display slot and drawn around the vertical centre, shifted by
 * scrollingOffset, with two lines marking the centre item. The scroller is adapted so that the
 * base class's X-named hooks read and drive the Y axis. Item height comes from the first item view
 * that measures taller than zero and falls back to 40dp until then. onDataChanged resets both the
 * view cache and that height, so the next measure or draw learns them again.
 */
package com.zalbelia.homedoapp.feedback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 纵向滚轮：同时显示5项，中间的是当前项（上下两条线之间），上下拖动切换
 */
public class WheelVerticalView extends AbstractWheel {

    private final Paint linePaint = new Paint();
    /**
     * Fallback item height, 40dp converted to pixels, used by getItemDimension while itemHeight is
     * still 0.
     */
    private final int defaultItemHeight;
    /**
     * 只用来作为适配器创建控件时的父容器
     */
    private final FrameLayout itemsParent;
    /**
     * 按显示的位置缓存控件，滚动时复用
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    /**
     * Height of the first item view that measured above zero; 0 means not known yet. It is not
     * updated again until onDataChanged resets it, so every row is laid out in a slot of this one
     * size.
     */
    private int itemHeight;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        itemsParent = new FrameLayout(context);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The stroke is at least one pixel wide and follows density, so a density-2 screen gets a
        // 2px line.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    @Override
    protected WheelScroller createScroller(ScrollingListener listener) {
        // The X-named hooks are fed Y values and vertical velocities, so the shared scroll logic
        // in the base class works on the vertical axis.
        return new WheelScroller(getContext(), listener) {
            @Override
            protected int getCurrentX() {
                return scroller.getCurrY();
            }

            @Override
            protected int getFinalX() {
                return scroller.getFinalY();
            }

            @Override
            protected float getEventX(MotionEvent event) {
                return event.getY();
            }

            @Override
            protected void fling(int startY, int velocityX, int velocityY) {
                // X is fixed at 0, the Y velocity is negated, and the Y range is effectively
                // unbounded in both directions.
                scroller.fling(0, startY, 0, -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            }

            @Override
            protected void startScroll(int distance, int time) {
                // The scroll always starts at Y 0, so distance is relative to the current position
                // rather than an absolute target.
                scroller.startScroll(0, 0, 0, distance, time);
            }
        };
    }

    @Override
    protected int getItemDimension() {
        return itemHeight > 0 ? itemHeight : defaultItemHeight;
    }

    @Override
    protected float getDistanceFromCenter(MotionEvent event) {
        // Negative above the middle of the view and positive below it, in pixels.
        return event.getY() - getHeight() / 2f;
    }

    @Override
    protected void onDataChanged() {
        // Cached views and the learned height belong to the old data. They are cleared before the
        // base class handles the change, so later measure and draw calls rebuild them from the new
        // data.
        itemViews.clear();
        itemHeight = 0;
        super.onDataChanged();
    }

    /**
     * 第index项的控件，按宽度测量好
     */
    private View getItemView(int slot, int index, int width) {
        // The view cached for this slot is offered to the adapter for reuse; the adapter may
        // return it, a new view, or null, and null is passed straight back to the caller.
        View view = viewAdapter.getItem(index, itemViews.get(slot), itemsParent);
        if (view == null) {
            return null;
        }
        itemViews.put(slot, view);
        // Width is forced exactly and height is unconstrained, so the view reports its natural
        // height.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Only the first positive measurement is kept; later items of other heights do not change
        // the slot size.
        if (itemHeight == 0 && view.getMeasuredHeight() > 0) {
            itemHeight = view.getMeasuredHeight();
        }
        // The view is laid out at the origin; onDraw positions it by translating the canvas.
        view.layout(0, 0, width, view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When the height is not known yet, the current item is built into slot 0 only to learn
        // its height before the wheel's own height is computed.
        if (viewAdapter != null && getItemsCount() > 0 && itemHeight == 0) {
            getItemView(0, currentItem, width);
        }
        // If VISIBLE_ITEMS is 5 and itemDimension is 80px, the wanted height is 400px plus
        // padding, then resolveSize applies the parent's limits.
        int height = getItemDimension() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemCount = getItemsCount();
        int itemDimension = getItemDimension();
        float center = getHeight() / 2f;
        if (itemCount > 0) {
            // One extra row is drawn beyond each edge so a row scrolling in is already painted.
            // With 5 visible rows half is 3, i runs from -3 to 3, and slots 0 to 6 are used.
            int half = VISIBLE_ITEMS / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (isCyclic) {
                    // The double modulo keeps negative indexes in range: index -1 with 10 items
                    // becomes 9, and index 11 becomes 1.
                    index = ((index % itemCount) + itemCount) % itemCount;
                } else if (index < 0 || index >= itemCount) {
                    continue;
                }
                View view = getItemView(i + half, index, getWidth());
                if (view == null) {
                    continue;
                }
                // Row i=0 spans center ± itemDimension/2, and each step of i moves one slot.
                // scrollingOffset shifts all rows together during a drag.
                float top = center - itemDimension / 2f + i * itemDimension + scrollingOffset;
                canvas.save();
                // A view shorter or taller than the slot is centred vertically inside it.
                canvas.translate(0, top + (itemDimension - view.getMeasuredHeight()) / 2f);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // 当前项上下的两条线
        canvas.drawLine(0, center - itemDimension / 2f, getWidth(), center - itemDimension / 2f, linePaint);
        canvas.drawLine(0, center + itemDimension / 2f, getWidth(), center + itemDimension / 2f, linePaint);
    }
}
