/*
 * Section header with a title, an optional subtitle and an optional more text with a right image;
 * setTitleText fills them after init has inflated main_title_text_view and looked up the views.
 * Only the more text itself is clickable, and a click calls onMoreItemListener when a listener is
 * set.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class MainTitleTextView extends LinearLayout {

    private TextView title;
    private TextView more;
    private TextView subTitle;
    private ImageView rightImage;
    private Context context;
    /**
     * Optional; it is checked for null at click time, so setting it after setTitleText is enough.
     */
    private CallBackListener listener;

    public MainTitleTextView(Context context) {
        super(context);
        init(context);
    }

    public MainTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.main_title_text_view,  this);
        title = (TextView)view.findViewById(R.id.title);
        more = (TextView)view.findViewById(R.id.more);
        subTitle = (TextView)view.findViewById(R.id.sub_title);
        rightImage = (ImageView) view.findViewById(R.id.title_right_image);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreItemListener();
                }
            }
        });
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty arguments become empty text. The subtitle is only ever switched to visible,
     * when its text is non-empty. An empty more text hides the more text and the right image
     * together, and this method never makes them visible again.
     */
    public void setTitleText(String titleText, String subTitleText, String moreText) {
        title.setText(TextUtils.isEmpty(titleText)?"":titleText);
        subTitle.setText(TextUtils.isEmpty(subTitleText)?"":subTitleText);
        more.setText(TextUtils.isEmpty(moreText)?"":moreText);
        if (!TextUtils.isEmpty(subTitleText)) {
            subTitle.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(moreText)) {
            more.setVisibility(GONE);
            rightImage.setVisibility(GONE);
        }
    }

    public interface CallBackListener {
        void onMoreItemListener();
    }
}
