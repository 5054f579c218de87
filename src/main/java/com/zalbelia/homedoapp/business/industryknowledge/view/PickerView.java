/*
 * Draws a list of strings as a wheel: the item at currentSelected sits at the vertical centre, the
 * others are stacked one item height apart above and below it, and all of them are shifted by the
 * drag offset moveLen. Drags add to moveLen and move the selection one step whenever the offset
 * passes half an item. On release the offset drops to zero and the selected string goes to the
 * listener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动切换，中间一项为选中项，松手时回调选中文字
 */
public class PickerView extends View {

    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentSelected;
    /**
     * Y of the previous event, updated on every move so moveLen grows by small increments rather
     * than by the distance from the first touch.
     */
    private float lastDownY;
    /** 拖动的偏移（像素） */
    private float moveLen;
    private onSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * A null list counts as empty, and the selection always returns to the first item.
     */
    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        currentSelected = 0;
        moveLen = 0;
        invalidate();
    }

    /**
     * 选中与 text 相同的一项，没有时不变
     */
    public void setSelected(String text) {
        // With duplicate strings the first equal entry is selected.
        int index = dataList.indexOf(text);
        if (index >= 0) {
            currentSelected = index;
            moveLen = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        return DisplayUtil.dip2px(getContext(), 40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f + moveLen;
        for (int i = 0; i < dataList.size(); i++) {
            float y = centerY + (i - currentSelected) * itemHeight();
            // Skips items more than one item height outside the view.
            if (y < -itemHeight() || y > getHeight() + itemHeight()) {
                continue;
            }
            boolean selected = i == currentSelected;
            paint.setTextSize(DisplayUtil.dip2px(getContext(), selected ? 18 : 14));
            paint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent (ascent is negative) puts the vertical
            // centre of the text on y.
            canvas.drawText(dataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Returning true on down is what delivers the following move and up events to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Example with a 120 px item: dragging down 70 px makes moveLen 70, which is over
                // 60, so the selection goes from 3 to 2 and moveLen becomes -50. Item 2 was
                // already drawn 50 px above centre, so nothing jumps on screen. At index 0 the
                // loop stops and the offset keeps growing.
                while (moveLen > itemHeight() / 2 && currentSelected > 0) {
                    currentSelected--;
                    moveLen -= itemHeight();
                }
                while (moveLen < -itemHeight() / 2 && currentSelected < dataList.size() - 1) {
                    currentSelected++;
                    moveLen += itemHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back without animation and reports the selection even when the touch never
                // moved.
                moveLen = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(dataList.get(currentSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
