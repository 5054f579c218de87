/*
 * A follow button that switches between a followed look and a not-followed look. It has the same
 * structure as AttentionBlueView, but its not-followed look uses a blue label on the blue shape
 * drawable. Unlike that class, it applies the current state as soon as it is constructed.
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

public class AttentionView extends LinearLayout {
    private LinearLayout view;
    private TextView add;
    private TextView attention;
    private Context context;
    /**
     * Holds the last value given to setStyleAttention; until then it is zero, the not-followed
     * state.
     */
    private int attentionState = 0;
    public static final int STYLE_ATTENTION_NO = 0x00000;
    public static final int STYLE_ATTENTION = 0x00001;

    public AttentionView(Context context) {
        super(context);
        init(context);
    }


    public AttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates into this view and looks up the children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.attention_view, this, true);
        initView();
        // Applying the state here means a view made in code already shows the not-followed look
        // before any call to setStyleAttention.
        setStyleAttention(attentionState);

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
        // Runs for views built from XML: the children are looked up again and the stored state is
        // reapplied, repeating what init already did.
        initView();
        setStyleAttention(attentionState);
    }

    /**
     * Values other than STYLE_ATTENTION fall into the not-followed style.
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
                // This class never sets the plus sign's colour, so it keeps whatever the layout
                // gives it.
                add.setVisibility(View.VISIBLE);
                attention.setText("关注");
                attention.setTextColor(Color.parseColor("#2F7BFF"));
                view.setBackground(context.getResources().getDrawable(R.drawable.news_attention_blue_shape));
                break;

        }
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
