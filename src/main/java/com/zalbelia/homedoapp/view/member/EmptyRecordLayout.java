/*
 * Shows an empty state for recharge records and reports taps on its button to a
 * ButtomClickListener.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;

/**
 * 充值记录 空布局
 */
public class EmptyRecordLayout extends LinearLayout {

    private ButtomClickListener mListener;

    /**
     * Code-built instance: no layout is inflated, and the framework does not call onFinishInflate,
     * so no button gets a listener.
     */
    public EmptyRecordLayout(Context context) {
        super(context);
    }

    public EmptyRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Children are attached to this view, so findViewById in initView can reach goToRecharge.
        inflater.inflate(R.layout.view_recharge_record_empty, this, true);


    }

    private void initView() {

        findViewById(R.id.goToRecharge).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setmListener may be called after
                // inflation. With none set, taps are ignored.
                if (mListener != null) {
                    mListener.buttonClick();
                }
            }
        });
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The button is wired once XML inflation of this view finishes.
        initView();
    }


    public void setmListener(ButtomClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ButtomClickListener {
        public void buttonClick();
    }
}
