/*
 * A follow button for news screens in a blue style. It inflates its own layout, binds the plus
 * sign, the label and the background container, and switches them between two looks. The followed
 * look hides the plus and shows a grey label on a grey shape; the not-followed look shows the plus
 * with white text on a blue background.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 专门为新闻兼容的蓝色标志的关注功能
 */
public class AttentionBlueView extends LinearLayout {
    private LinearLayout view;
    private TextView add;
    private TextView attention;
    private Context context;
    /**
     * Starts at STYLE_ATTENTION_NO and then holds whatever value was last passed to
     * setStyleAttention, even one outside the two constants.
     */
    private int attentionState = 0;
    public static final int STYLE_ATTENTION_NO = 0x00000;
    public static final int STYLE_ATTENTION = 0x00001;

    public AttentionBlueView(Context context) {
        super(context);
        init(context);
    }


    public AttentionBlueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is attached to this view and its children are looked up right away.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.attention_blue_view, this, true);
        // Unlike AttentionView, init applies no style, so the layout's own text and colours show
        // until onFinishInflate or setStyleAttention runs.
        initView();

    }

    private void initView() {
        add = (TextView) findViewById(R.id.attention_add);
        attention = (TextView) findViewById(R.id.attention);
        view = (LinearLayout) findViewById(R.id.text_layout);

    }

    public int getAttentionState() {
        return attentionState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // For a view built from XML this rebinds the children and applies the stored state, which
        // is still the not-followed default unless it was already changed.
        initView();
        setStyleAttention(attentionState);
    }

    /**
     * Any value other than STYLE_ATTENTION gets the not-followed look. The child views are
     * bound in the constructor, so this may be called at any time after construction.
     */
    public void setStyleAttention(int state) {
        attentionState = state;
        switch (attentionState) {
            case STYLE_ATTENTION:
                add.setVisibility(View.GONE);
                attention.setText("已关注");
                attention.setTextColor(Color.parseColor("#7D7F88"));
                view.setBackground(context.getResources().getDrawable(R.drawable.news_attention_gray_shape));

                break;
            default:
                add.setVisibility(View.VISIBLE);
                attention.setText("关注");
                // Only the not-followed branch sets the plus sign's colour; the followed branch
                // hides it instead.
                add.setTextColor(Color.parseColor("#FFFFFF"));
                attention.setTextColor(Color.parseColor("#FFFFFF"));
                view.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                break;

        }
    }

    public AttentionBlueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
