/*
 * A custom ViewGroup that arranges tag chips in wrapping rows, with an optional text-field chip
 * for typing a new tag. setLables inflates one chip per KnowTagChooseItem: type 0 becomes a title
 * with a close icon, and any other type becomes the input chip. onMeasure counts the rows the
 * children need to report a height. onLayout then places each child left to right and starts a new
 * row when it would pass the right limit. Close clicks and the keyboard's done action go to a
 * single TagClickListener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加兴趣标签
 */

public class AddInterestLayout extends ViewGroup{
    private static final String TAG = "LineBreakLayout";
    /**
     * 每个子标签之间的横向 空间
     */
    private int LEFT_RIGHT_SPACE;
    /**
     * 每个子标签之间的纵向 空间
     */
    private int ROW_SPACE;

    private Context context;
    /**
     * Holds the input field of the most recently inflated non-zero-type item, and stays null until
     * setLables inflates one.
     */
    private EditText editText;
    /**
     * The items last given to setLables; after a replace this is the caller's own list, not a
     * copy.
     */
    private List<KnowTagChooseItem> lables;
    /**
     * Nothing in this class adds to this list, and getSelectedLables hands out the list itself.
     */
    private List<String> lableSelected = new ArrayList<>();

    private TagClickListener tagClickListener;

    /**
     * Returns the trimmed input text, or an empty string when no input chip exists or the text is
     * blank.
     */
    public String getAddInterestText() {
        if (editText!=null) {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return "";
            } else {
                return text;
            }
        }else {
            return "";
        }

    }

    /**
     * Returns a new list on each call, so callers can change it without altering the stored list.
     * It returns an empty list if setLables was never called.
     */
    public List<KnowTagChooseItem> getLables() {
        if (lables == null) {
            return new ArrayList<>();
        } else {
            List<KnowTagChooseItem> lablesCopy = new ArrayList<>();
            lablesCopy.addAll(lables);
            return lablesCopy;
        }
    }

    public List<String> getSelectedLables() {
        return lableSelected;
    }

    public AddInterestLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public AddInterestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public AddInterestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by index from the LineBreakLayout styleable: index 0 gives the
        // horizontal gap and index 2 the row gap. Each defaults to 12dp converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
        LEFT_RIGHT_SPACE = a.getDimensionPixelSize(0, DisplayUtil.dip2px(context, 12));
        ROW_SPACE = a.getDimensionPixelSize(2, DisplayUtil.dip2px(context, 12));
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();

        // cr carries the previous child's right edge plus the gap, so each child starts where the
        // last one ended.
        int cl = 0;
        int ct = 0;
        int cr = 0;
        int cb = 0;

        // The right limit is derived from this view's own width (r - l), minus the horizontal gap.
        int r_limit;
        // c counts the rows already wrapped past. It only grows, so an earlier row is never filled
        // again.
        int c = 0;
        // 摆放child
        for (int i = 0; i < childCount; i++) {
            // Row tops assume every row is as tall as the current child: top = c × (ch +
            // ROW_SPACE). For example, row 1 with 40px children and a 12px gap starts at 52.
            View thisView = getChildAt(i);

            // 获取到child的宽高
            int cw = thisView.getMeasuredWidth();
            int ch = thisView.getMeasuredHeight();

            // 放置标签A，标签的左边
            cl = cr;
            // 绘制标签A的上边
            ct = ch * c + ROW_SPACE * c;
            // 绘制标签A的右边
            cr = cl + cw;
            // 绘制标签A的下边
            cb = ct + ch;
            // 该行可摆放标签的最大右边位置
            r_limit = (r - l) - LEFT_RIGHT_SPACE;

            // 当到达标签的右边界，换行摆放
            if (cr > r_limit) {
                // Example with width 300, gap 12 and children 100px wide: the first spans 0–100
                // and the second 112–212. The third would end at 324, past the limit of 288, so it
                // wraps to row 1 at left 0.
                c++;
                ct = ch * c + ROW_SPACE * c;
                cl = 0;
                cr = cl + cw;
                cb = ct + ch;

            }
            Log.d(TAG, "left = " + cl + " top = " + ct + " right = " + cr + " botom = " + cb);

            thisView.layout(cl, ct, cr, cb);
            // Adding the gap after placing the child leaves LEFT_RIGHT_SPACE between this chip and
            // the next one's left edge.
            cr += LEFT_RIGHT_SPACE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured first because both the row count and the row height below use
        // their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int totalHeight = 0;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // With an exact height spec the given height is used as is; otherwise the height comes
        // from the row count. The width is always the spec's size, whatever its mode.
        if (modeH != MeasureSpec.EXACTLY) {
            int childNum = getChildCount();
            if (childNum <= 0) {
                totalHeight = 0;
            } else {
                // 总行数
                int row = 1;
                // 向右加宽子控件的宽度，根据剩余宽度判断是否应该换行，如何换行
                int availableWidth = widthSize;
                // 遍历所有子标签
                for (int i = 0; i < childNum; i++) {
                    View labelTextView = getChildAt(i);
                    // A child fits when the remaining width covers it plus one gap, and either way
                    // one gap is then subtracted. With width 300, gap 12 and 100px children, the
                    // remainder goes 300, 188, 76. The third child does not fit 76, so row becomes
                    // 2 and the remainder restarts at 188.
                    int measuredWidth = labelTextView.getMeasuredWidth();
                    Log.v(TAG, "标签宽度:" + measuredWidth + " 行数：" + row + "  剩余宽度：" + availableWidth);
                    // 父容器有足够的剩余空间摆放标签
                    if (availableWidth >= measuredWidth + LEFT_RIGHT_SPACE) {
                        // 更新剩余空间
                        availableWidth = availableWidth - measuredWidth;
                    }
                    // 父容器没有足够的剩余空间摆放标签
                    else {
                        // 摆放在下一行
                        row++;
                        // 更新剩余空间
                        availableWidth = widthSize - measuredWidth;
                    }
                    // 更新剩余空间
                    availableWidth = availableWidth - LEFT_RIGHT_SPACE;
                }
                // Every row is taken to be as tall as the first child. For example, two rows of
                // 40px with a 12px gap give 40×2 + 12 = 92.
                int LABEL_MEASURED_HEIGHT = getChildAt(0).getMeasuredHeight();
                // 一个标签的高度*行数
                totalHeight = LABEL_MEASURED_HEIGHT * row;
                //加上纵向控件间距
                totalHeight += ROW_SPACE * (row - 1);
                Log.v(TAG, "总高度:" + totalHeight + " 行数：" + row + "  标签高度：" + LABEL_MEASURED_HEIGHT);
            }
        } else {
            totalHeight = heightSize;
        }

        setMeasuredDimension(widthSize, totalHeight);
    }

    /**
     * With isnew true, the items are appended to the stored list and new chips go after the
     * existing ones. With isnew false, all chips are removed and the stored list is replaced by
     * the one passed in. In both cases only the passed items are inflated, and an empty list adds
     * no chips.
     */
    public void setLables(List<KnowTagChooseItem> lables, boolean isnew) {
        if(this.lables == null){
            this.lables = new ArrayList<>();
        }
        if (isnew) {
            this.lables.addAll(lables);
        } else {
            removeAllViews();
            this.lables.clear();
            this.lables = lables;
        }
        if (lables != null && lables.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final KnowTagChooseItem item : lables) {
                if (item.getType() == 0) {
                    // The chip is inflated without a parent, and addView then gives it this
                    // group's default layout params.
                    LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.add_interest_layout_item, null);
                    TextView title = (TextView) linearLayout.findViewById(R.id.title);
                    ImageView close = (ImageView) linearLayout.findViewById(R.id.close);
                    title.setText(item.getName());
                    // The listener captures this item, so each close icon reports its own item.
                    // The chip itself is not removed here.
                    close.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tagClickListener != null) {
                                tagClickListener.tagClick(item);
                            }
                        }
                    });
                    addView(linearLayout);
                } else {
                    LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.add_interest_edite_item, null);
                    // Each input chip overwrites editText, so if there is more than one,
                    // getAddInterestText reads only the last.
                    editText = (EditText) linearLayout.findViewById(R.id.feedback_input);
                    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId==EditorInfo.IME_ACTION_DONE){
                                String text = editText.getText().toString().trim();
                                if(tagClickListener!=null)tagClickListener.addTagClickListener(text);
                            }
                            // Returning false lets the default handling of the editor action still
                            // run after the listener is told.
                            return false;
                        }
                    });
                    addView(linearLayout);
                }
            }
        }

    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }
    
    /**
     * Callbacks from the chips: tagClick fires on a close icon, and addTagClickListener receives
     * the trimmed text when the keyboard's done action fires.
     */
    public interface TagClickListener{
        void tagClick(KnowTagChooseItem item);
        void addTagClickListener(String text);
    }

}
