/*
 * Presents a follow button as three alternative RelativeLayouts from follow_button: a not-added
 * layout, an added layout, and a framed variant whose icon and label change with follow state. The
 * constructors that take attributes read a colon-separated visibility string and apply each number
 * to the layout at the same position, in the order they were added. setNewsDetailThreeIvColor
 * switches the framed variant between its followed and not-followed looks. isFollow is only a
 * stored flag that callers read and write.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

public class FollowButton extends LinearLayout {
    private TextView tv_three_iv;
    private TextView tv_three_txt;
    private boolean isFollow;

    /**
     * 设置哪个视图显示
     */
    private List<RelativeLayout> list;

    /**
     * visible:用户设置的可见配置显示信息
     */
    private String visibleString;


    /**
     * Attributes are read by styleable index, with index 2 holding the colon-separated visibility
     * string.
     */
    private void initView(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FollowButton);
        String visibleString = ta.getString(2);
        int color = ContextCompat.getColor(getContext(), R.color.NC8);
        int threeIviconColor = ta.getColor(0, color);
        int threeIvtextColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.NC8));
        this.visibleString = visibleString;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.follow_button, this, true);
        RelativeLayout rl_not_add = (RelativeLayout) view.findViewById(R.id.news_rl_not_add);
        RelativeLayout rl_add = (RelativeLayout) view.findViewById(R.id.news_rl_add);
        RelativeLayout rl_add_gray_frame = (RelativeLayout) view.findViewById(R.id.news_rl_add_gray_frame);
        tv_three_iv = (TextView) rl_add_gray_frame.findViewById(R.id.news_iv_recycle);
        tv_three_txt = (TextView) rl_add_gray_frame.findViewById(R.id.news_tv_txt);
        tv_three_iv.setTextColor(threeIviconColor);
        tv_three_txt.setTextColor(threeIvtextColor);
        // The order of these adds fixes which layout each visibility number targets: 0 is
        // not-added, 1 is added, 2 is the framed variant.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(rl_not_add);
        list.add(rl_add);
        list.add(rl_add_gray_frame);
        //可见设置隐藏第几个布局，按照xml定义的布局顺序→→→→→→
        String[] visibles = visibleString.split(":");
        for (int i = 0; i < visibles.length; i++) {
            // Each number is used directly as a View visibility constant, so "0:8:8" shows the
            // first layout and removes the other two (0 = VISIBLE, 8 = GONE); a non-numeric entry
            // throws NumberFormatException.
            int visible = Integer.parseInt(visibles[i]);
            list.get(i).setVisibility(visible);
        }

        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle();

    }


    public boolean getFollow() {
        return isFollow;
    }

    public String getVisible() {
        return visibleString;
    }


    /**
     * Only stores the flag; nothing is redrawn, so the look changes only through
     * setNewsDetailThreeIvColor.
     */
    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * true：已关注状态，隐藏+号
     * false：未关注状态，显示+号
     */
    public void setNewsDetailThreeIvColor(boolean isFollow) {
        // Followed shows the label in the grey NC8 colour, while not followed shows both icon and
        // label in lightseagreen.
        if (isFollow) {
            tv_three_iv.setVisibility(GONE);//隐藏+号
            tv_three_iv.setTextColor(ContextCompat.getColor(getContext(), R.color.NC8));
            tv_three_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.NC8));
            tv_three_txt.setText("已关注");
        } else {
            tv_three_iv.setVisibility(VISIBLE);//显示+号
            tv_three_iv.setTextColor(ContextCompat.getColor(getContext(), R.color.lightseagreen));
            tv_three_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.lightseagreen));
            tv_three_txt.setText("关注");
        }
    }

    /**
     * i is a resolved colour value, not a colour resource id.
     */
    public void setThreeIvColor(int i) {
        tv_three_iv.setTextColor(i);
    }

    public void setThreeTvColor(int i) {
        tv_three_txt.setTextColor(i);
    }


    public void setVisible(String visible) {
        this.visibleString = visible;
        // 按配置的项数依次隐藏对应布局
        String[] visibles = visible.split(":");
        for (int i = 0; i < visibles.length; i++) {
            int visibles1 = Integer.parseInt(visibles[i]);
            list.get(i).setVisibility(View.GONE);
        }

    }


    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
}
