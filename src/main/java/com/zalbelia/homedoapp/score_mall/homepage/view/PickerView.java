/*
 * Draws a vertical wheel picker: the selected item's name sits in the middle in larger, coloured
 * text, and the neighbours above and below fade with distance. The selected index stays fixed
 * while dragging, and the item list itself is rotated. When a drag carries the offset past half a
 * row step, one item moves across and the offset is rebased by a full step. On release, a Timer
 * task posts to a Handler every 10 ms. The Handler moves the offset 2 px toward zero until it
 * snaps, then stops and notifies the listener. Nothing is drawn until onMeasure has set the sizes,
 * and drawing needs at least one item.
 */
package com.zalbelia.homedoapp.score_mall.homepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.homedoapp.score_mall.homepage.bean.PickerItem;
import com.zalbelia.homedoapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    /**
     * 选择监听接口
     */
    public interface OnSelectListener {
        public void onSelect(PickerItem item);
    }

    /**
     * Holds the list passed to setData, not a copy, so the shifts reorder the caller's list in
     * place.
     */
    private List<PickerItem> items;                             //所有的数据
    private Context context;
    private Paint paint;                            //画笔

    /**
     * These defaults are replaced in onMeasure: itemSize is a quarter of the height and
     * itemSpacing half of that.
     */
    private float itemSize = 30;                    //每个项目大小
    private float itemSpacing = 20;                 //每个项目间距

    /**
     * Alpha runs from 255 at scale 1 down to 80 at scale 0.
     */
    private float maxAlpha = 255;                   //最大透明度
    private float minAlpha = 80;                    //最小透明度

    /**
     * These colours have no alpha byte; the setAlpha call that follows setColor supplies it.
     */
    private int normalColor = 0x333333;             //容器中未选中项目的字体颜色
    private int selectedColor = 0x1bbfda;           //容器中被选中项目的字体颜色

    private int viewWidth;                          //控件宽
    private int viewHeight;                         //控件高

    private float lastTouchY;                       //最后一次手触屏幕时的Y坐标

    /**
     * Set to the middle index by setData; rotation keeps it fixed while the content moves.
     */
    private int selectedIndex;                      //容器中被选中项目的索引

    /**
     * Vertical drag displacement in pixels, kept within about ±0.75·itemSpacing by onTouchMove and
     * eased back to 0 by the handler.
     */
    private float offset = 0;                       //偏移量

    private OnSelectListener listener;              //选择监听器
    /**
     * One Timer for the life of the view; each release schedules a new ScrollTask on it.
     */
    private Timer timer;                            //定时器任务，为了实现回弹效果
    private ScrollTask scrollTask;                  //回弹任务
    private boolean ready = false;                  //控件是否准备好

    public PickerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 设置监听器，用于触发选择事件
     *
     * @param listener
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 触发选择事件
     */
    private void notifySelected() {
        if (listener != null) {
            // Reports whichever item currently sits at the fixed middle index after all rotations.
            listener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * 设置数据
     *
     * @param items
     */
    public void setData(List<PickerItem> items) {
        this.items = items;
        int size = items.size();
        // For example, 5 items give index 2, 4 items give 2, and 0 items give 0.
        selectedIndex = size / 2;
        invalidate();
    }

    /**
     * 设置选中的索引
     *
     * @param index
     */
    public void setSelected(int index) {
        selectedIndex = index;
        // 容器中的内容需要循环移位
        int position = items.size() / 2;
        if (position < 0) {
            for (int i = 0; i < -position; i++) {
                shiftLeft();
            }
        } else if (position > 0) {
            for (int i = 0; i < position; i++) {
                shiftRight();
                shiftLeft();
            }
        }
        invalidate();
    }

    /**
     * 循环左移容器中内容
     */
    private void shiftLeft() {
        // Moves the first item to the end, so [A,B,C] becomes [B,C,A] and the next item reaches
        // the fixed index.
        PickerItem item = items.get(0);
        items.remove(0);
        items.add(item);
    }

    /**
     * 循环右移容器中内容
     */
    private void shiftRight() {
        // Moves the last item to the front, so [A,B,C] becomes [C,A,B] and the previous item
        // reaches the fixed index.
        PickerItem item = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // For example, a height of 400 gives itemSize 100 and spacing 50, so one row step
        // (1.5·spacing) is 75.
        itemSize = viewHeight / 4.0f;
        itemSpacing = itemSize / 2.0f;
        ready = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<PickerItem>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) {
            return;
        }
        drawCenter(canvas);
    }

    private void drawCenter(Canvas canvas) {
        // baseY is the distance from the centre at which the scale falls to 0; a height of 400
        // gives 100.
        float baseY = viewHeight / 4f;
        float scale = computeScale(baseY, offset);
        float size = (itemSize - itemSpacing) * scale + itemSpacing;

        paint.setTextSize(DensityUtil.toPx(context, 20.0f));
        paint.setColor(selectedColor);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Centres the glyphs on y; fmi.top is negative, so this takes off the midpoint of top and
        // bottom.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex).getName(), x, baseline, paint);
        // Draws every item above down to index 0 and every item below to the end of the list; the
        // first neighbour is drawn at 16 dp and the rest at 14 dp.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            if (i == 1) {
                drawNearItem(canvas, i, -1);
            } else {
                drawItem(canvas, i, -1);
            }
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            if (i == 1) {
                drawNearItem(canvas, i, 1);
            } else {
                drawItem(canvas, i, 1);
            }
        }
    }

    private void drawItem(Canvas canvas, int step, int direction) {
        float baseY = viewHeight / 4f;
        // Distance from the centre; for example, spacing 50, step 2, direction -1 and offset 10
        // give 140. The scale clamps to 0, giving alpha 80, and y becomes -140 + 200 = 60 for a
        // height of 400.
        float y = 1.5f * itemSpacing * step + direction * offset;
        float scale = computeScale(baseY, y);
        float size = (itemSize - itemSpacing) * scale + itemSpacing;
        paint.setTextSize(DensityUtil.toPx(context, 14.0f));
        paint.setColor(normalColor);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        y = (float) (y * direction + viewHeight / 2.0);
        float x = (float) (viewWidth / 2.0);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.top / 2.0 + fmi.bottom / 2.0));
        canvas.drawText(items.get(selectedIndex + direction * step).getName(), x, baseline, paint);
    }

    private void drawNearItem(Canvas canvas, int step, int direction) {
        float baseY = viewHeight / 4f;
        // Same placement as drawItem; only the text size differs.
        float y = 1.5f * itemSpacing * step + direction * offset;
        float scale = computeScale(baseY, y);
        float size = (itemSize - itemSpacing) * scale + itemSpacing;
        paint.setTextSize(DensityUtil.toPx(context, 16.0f));
        paint.setColor(normalColor);
        paint.setAlpha((int) (scale * (maxAlpha - minAlpha) + minAlpha));
        y = (float) (y * direction + viewHeight / 2.0);
        float x = (float) (viewWidth / 2.0);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.top / 2.0 + fmi.bottom / 2.0));
        canvas.drawText(items.get(selectedIndex + direction * step).getName(), x, baseline, paint);
    }

    private float computeScale(float baseY, float y) {
        // Parabolic fall-off: y = 50 with baseY = 100 gives 0.75; results below 0 clamp to 0.
        float scale = (float) (1 - Math.pow(y / baseY, 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Consumes every event so that the move and up events keep coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // 当停在偏移的位置时触屏，需要停止回滚任务
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        float moveY = event.getY();
        // With spacing 50 the threshold is 37.5: dragging to 40 shifts right and rebases to 40 -
        // 75 = -35, so the text keeps its screen position.
        offset += (moveY - lastTouchY);
        if (offset > itemSpacing * 1.5f / 2) {
            shiftRight();
            offset -= itemSpacing * 1.5f;
        } else if (offset < -1.5f * itemSpacing / 2) {
            shiftLeft();
            offset += itemSpacing * 1.5f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        // A release with no offset starts no animation and does not notify the listener.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
        } else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(handler);
            // Fires immediately and then every 10 ms on the Timer's thread.
            timer.schedule(scrollTask, 0, 10);
        }
    }

    /**
     * The no-argument Handler binds to the thread that creates the view, so offset changes and
     * invalidate run there rather than on the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For example, an offset of 7 goes 5, 3, 1, then snaps to 0. The listener fires only
            // when a task was running.
            if (Math.abs(offset) < 2.0f) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // offset/|offset| is the sign, so each tick moves 2 px toward zero from either
                // side.
                offset -= (offset / Math.abs(offset)) * 2.0f;
            }
            invalidate();
        }
    };

    /**
     * Runs on the Timer's background thread and only posts a message; all state changes happen in
     * the handler.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
