/*
 * Draws a vertical strip of index labels and turns touches on it into letter callbacks. onDraw
 * splits the view height into equal slots and stores the slot height in singleLetter.
 * dispatchTouchEvent divides the touch y by that height to find the touched label. Touch handling
 * and both setSelectedIndex methods write selectedIndex, and the next draw paints that label
 * larger and in the select color.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AlphabetView extends View {

    /**
     * Labels drawn top to bottom, with index 0 selected by default. After setAlphabet swaps the
     * array, the new labels show on the next draw.
     */
    private String[] alphabet = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnTouchLetterChangedListener changedListener;
    private OnTouchLetterReleasedListener releasedListener;
    private int defaultColor = 0xff000000;
    private int selectColor = 0xff0000ff;
    /**
     * Height in pixels of one label slot, set on each draw and read by touch handling. Integer
     * division drops any remainder, e.g. 550 / 27 gives 20, leaving 10 pixels unused at the
     * bottom.
     */
    private int singleLetter;
    private int selectedIndex = 0;
    private float textSize = 24f;

    public AlphabetView(Context context) {
        super(context);
        initView();
    }

    public AlphabetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AlphabetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint.setTypeface(typeface);
    }

    Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(); // 获取对应容器的宽
        singleLetter = getHeight() / alphabet.length;
        // 每个字母应该占用的高度
        for (int i = 0; i < alphabet.length; i++) {
            if (i != selectedIndex) {
                paint.setColor(defaultColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
            } else {
                paint.setColor(selectColor);
                paint.setTextSize(textSize + 4);
            }
            // Centers the label horizontally, e.g. width 40 and a 14-pixel glyph give x = 13. y is
            // the baseline, so each label sits on the bottom edge of its slot: with slots of 20,
            // index 0 is drawn at 20 and index 2 at 60.
            float x = width / 2 - paint.measureText(alphabet[i]) / 2;
            float y = singleLetter * (i + 1);
            canvas.drawText(alphabet[i], x, y, paint);
            // Returns the paint to defaults so each label starts clean and the branch above sets
            // color and size afresh.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //触摸y坐标
        float touchY = event.getY();
        //触摸y坐标除以单个字母高度 = 触摸点所在的字母数组位置
        int index = (int) (touchY / singleLetter);
        // With 20-pixel slots, a touch at y = 45 gives index 2, which is "B" in the default array,
        // and out-of-range indexes are ignored. Press and move report the label to the changed
        // listener, while a lift fires the released listener. The redraw is requested only inside
        // each listener check. Returning true consumes every event, so the whole gesture arrives
        // here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (index >= 0 && index < alphabet.length) {
                    selectedIndex = index;
                    if (changedListener != null) {
                        changedListener.onTouchLetterChangedListener(alphabet[index]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < alphabet.length) {
                    selectedIndex = index;
                    if (changedListener != null) {
                        changedListener.onTouchLetterChangedListener(alphabet[index]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (index >= 0 && index < alphabet.length) {
                    selectedIndex = index;
                    if (releasedListener != null) {
                        releasedListener.onTouchLetterReleasedListener();
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    public String getBrandIndex(int index) {
        // index must lie within the array; a null or empty label yields an empty string.
        if (alphabet != null && !TextUtils.isEmpty(alphabet[index])) {
            return alphabet[index];
        }
        return "";
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    public void setSelectedIndex(String brandSlogan) {
        if (alphabet == null) {
            return;
        }
        // Linear search by exact text match; with no match the selection is left unchanged.
        for (int i = 0; i < alphabet.length; i++) {
            if (TextUtils.equals(alphabet[i], brandSlogan)) {
                setSelectedIndex(i);
                invalidate();
                return;
            }
        }
    }

    /**
     * 触摸字母改变事件监听器
     */
    public interface OnTouchLetterChangedListener {
        void onTouchLetterChangedListener(String letter);
    }

    /**
     * 触摸中断事件监听器
     */
    public interface OnTouchLetterReleasedListener {
        void onTouchLetterReleasedListener();
    }

    public void setAlphabet(String[] alphabet) {
        this.alphabet = alphabet;
    }

    public void setChangedListener(OnTouchLetterChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public void setReleasedListener(OnTouchLetterReleasedListener releasedListener) {
        this.releasedListener = releasedListener;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
