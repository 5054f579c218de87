/*
 * Compound view that inflates a shared layout with a header block (avatar, nickname, date) and a
 * bottom block (collect, message and like counters), then shows exactly one of them. The choice
 * comes from the first attribute of its styleable in XML: true shows the header, false or unset
 * shows the bottom bar. Getters expose the inner views so callers can fill in text and images.
 * Views are only inflated when attributes are supplied, so an instance built from code with just a
 * Context has every getter return null.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;

public class NewsMoreHBPublicView extends LinearLayout{

    /**
     * Header block, visible only when the styleable flag is true.
     */
    private RelativeLayout mNews_rl_public_headblock;

    private CircleView mNews_cv_public_headportrait;

    private TextView mNews_tv_public_nikename;

    private TextView mNews_tv_public_date;

    /**
     * Bottom bar with the counters, visible when the flag is false or missing.
     */
    private LinearLayout mNews_ll_public_bottomlock;

    private ImageView mNews_iv_public_bleft;

    private TextView mNews_tv_collect;

    private ImageView mNews_iv_public_mleft;

    private TextView mNews_tv_message;

    private ImageView mNews_iv_public_lleft;

    private TextView mNews_tv_like;

    public NewsMoreHBPublicView(Context context) {
        super(context);
        init(null);
    }

    public NewsMoreHBPublicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewsMoreHBPublicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Called by every constructor; the null check means only XML inflation, which passes attrs,
     * builds the child views.
     */
    private void init(AttributeSet attrs) {
        if(attrs==null){
            return;
        }
        final TypedArray typedArray =getContext().obtainStyledAttributes(attrs, R.styleable.NewsMoreHBPublicView);
        // first attribute of the styleable: show the head block instead of the bottom block
        boolean resaultvalue = typedArray.getBoolean(0, false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attachToRoot true adds the layout's children straight into this
        // LinearLayout, so bindViews finds them from the returned root.
        View childView = inflater.inflate(R.layout.news_commen_like_public_head, this, true);
        bindViews(childView);
        // Exactly one block is visible; GONE rather than INVISIBLE so the hidden block takes no
        // space.
        if (resaultvalue) {
            mNews_rl_public_headblock.setVisibility(View.VISIBLE);
            mNews_ll_public_bottomlock.setVisibility(View.GONE);
        } else {
            mNews_rl_public_headblock.setVisibility(View.GONE);
            mNews_ll_public_bottomlock.setVisibility(View.VISIBLE);
        }
        // Returns the TypedArray to the system pool; it must come after the last getBoolean read.
        typedArray.recycle();
    }

    private void bindViews(View layout){
        mNews_rl_public_headblock = (RelativeLayout) layout.findViewById(R.id.news_rl_public_headblock);
        mNews_cv_public_headportrait = (CircleView) layout.findViewById(R.id.news_cv_public_headportrait);
        mNews_tv_public_nikename = (TextView) layout.findViewById(R.id.news_tv_public_nikename);
        mNews_tv_public_date = (TextView) layout.findViewById(R.id.news_tv_public_date);
        mNews_ll_public_bottomlock = (LinearLayout) layout.findViewById(R.id.news_ll_public_bottomlock);
        mNews_iv_public_bleft = (ImageView) layout.findViewById(R.id.news_iv_public_bleft);
        mNews_tv_collect = (TextView) layout.findViewById(R.id.news_tv_collect);
        mNews_iv_public_mleft = (ImageView) layout.findViewById(R.id.news_iv_public_mleft);
        mNews_tv_message = (TextView) layout.findViewById(R.id.news_tv_message);
        mNews_iv_public_lleft = (ImageView) layout.findViewById(R.id.news_iv_public_lleft);
        mNews_tv_like = (TextView) layout.findViewById(R.id.news_tv_like);
    }

    /**
     * Getters return the views found in bindViews, or null if init returned early.
     */
    public CircleView getmNews_cv_public_headportrait() {
        return mNews_cv_public_headportrait;
    }

    public TextView getmNews_tv_collect() {
        return mNews_tv_collect;
    }

    public TextView getmNews_tv_like() {
        return mNews_tv_like;
    }

    public TextView getmNews_tv_message() {
        return mNews_tv_message;
    }

    public TextView getmNews_tv_public_date() {
        return mNews_tv_public_date;
    }

    public TextView getmNews_tv_public_nikename() {
        return mNews_tv_public_nikename;
    }
}
