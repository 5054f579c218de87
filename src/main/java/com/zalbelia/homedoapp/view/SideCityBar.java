/*
 * Vertical letter index that splits its measured height into equal rows, one per letters entry,
 * and draws each letter centered in its row. A touch picks the row under the finger. While
 * touching, that row gets a square outline, the attached TextView shows the letter, and the
 * listener hears the letter and the touch state. Lifting or cancelling hides the TextView and
 * reports that touching ended. setTextView and setOnChangeLis must both be called before the first
 * touch, because onTouchEvent uses both without null checks.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 城市列表的字母索引栏
 */
public class SideCityBar extends View {
    /**
     * Index order maps straight to touch rows; some letters are absent, so
     * letter lookups by position follow this array exactly.
     */
    private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y","Z" };

    // 每个字母格子的高度
    private int cellHeight;

    private Paint textPaint;

    /**
     * Outline-only paint for the highlight square, with a 5 px stroke.
     */
    private Paint letterPaint;

    // 显示当前字母的提示
    TextView textView;

    // 是否触摸了
    private boolean touching = false;

    OnLetterChangeListener listener;

    // 存放选中对象的索引值
    private int selectedIndex;

    /**
     * Reused by onDraw to hold each letter's measured bounds.
     */
    private Rect textBounds = new Rect();

    private Context context;

    private Context initContext;

    public SideCityBar(Context context) {
        super(context);
        this.initContext = context;
        initPaints(context);
    }

    public SideCityBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints(context);
    }

    public SideCityBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPaints(context);
    }

    private void initPaints(Context context) {
        this.context = context;
        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.side_bar));
        // Text size 30 is in raw pixels, not scaled by screen density.
        textPaint.setTextSize(30f);
        textPaint.setAntiAlias(true);

        letterPaint = new Paint();
        letterPaint.setColor(context.getResources().getColor(R.color.side_bar));
        letterPaint.setStyle(Paint.Style.STROKE);
        letterPaint.setStrokeWidth(5.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer division: a measured height of 660 px gives cellHeight 30. Any remainder left
        // when the height isn't a multiple of 22 stays empty at the bottom.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredHeight() is the size just measured, so cellHeight is set on the first pass.
        cellHeight = getMeasuredHeight() / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.length; i++) {
            String cur = letters[i];
            textPaint.getTextBounds(cur, 0, cur.length(), textBounds);
            int height = textBounds.height();
            int width = textBounds.width();

            // x centers the text horizontally, and y is the baseline that centers the text's
            // height in row i. Example: cellHeight 30, text height 20, row 2 gives 15 + 10 + 60 =
            // 85.
            int x = getWidth() / 2 - width / 2;
            int y = cellHeight / 2 + height / 2 + cellHeight * i;
            canvas.drawText(cur, x, y, textPaint);

            if (touching && i == selectedIndex) {
                // The highlight is a cellHeight-wide square centered horizontally over exactly row
                // i. The int division happens before the float cast.
                float xRect = (float) ((getWidth() - cellHeight) / 2);
                float yRect = (float) (cellHeight * i + 0);
                float xRect2 = (float) ((getWidth() + cellHeight) / 2);
                float yRect2 = (float) (cellHeight + cellHeight * i);

                canvas.drawRect(xRect, yRect, xRect2, yRect2, letterPaint);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float y = event.getY();
        switch (event.getAction()) {
            // Every action except ACTION_UP and ACTION_CANCEL, including DOWN and MOVE, counts as touching.
            default:
                touching = true;
                // Float y is divided by cellHeight and truncated toward zero: y 95 with cellHeight
                // 30 gives 3, which is "D". Any y between -30 and 0 also gives 0, so a touch just
                // above the top selects "A". An out-of-range index stays in selectedIndex, but
                // nothing is shown or reported, and onDraw outlines no row.
                selectedIndex = (int) (y / cellHeight);
                if (selectedIndex >= 0 && selectedIndex < letters.length) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(letters[selectedIndex]);
                    // Fires on every in-range DOWN and MOVE even when the letter is the same, so
                    // listeners receive repeats.
                    listener.onLetterChanged(letters[selectedIndex]);
                    listener.onTouchStateChanged(true);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                textView.setVisibility(View.GONE);
                listener.onTouchStateChanged(false);
                invalidate();
                break;
        }
        // Returning true for every event keeps the whole gesture routed here, so MOVE and UP keep
        // arriving.
        return true;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnChangeLis(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangeListener {
        /**
         * 当字母改变时调用
         */
        void onLetterChanged(String letter);

        /**
         * 当触摸状态改变时调用
         */
        void onTouchStateChanged(boolean isTouching);
    }

}
