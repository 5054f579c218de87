/*
 * Groups the widgets of one inspire item so a caller can pass them around as one object; it holds
 * references only and neither creates, inflates nor fills the views.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 鼓励师页面填充
 */

public class InspireViewBean {

    /**
     * Every view field is null until its setter runs, so set them all before using the getters.
     */
    private ImageView ivIcon;

    private TextView tvTitle;

    private TextView tvDesc;

    /**
     * Typed as a plain View, so any widget can act as the point marker.
     */
    private View pointView;

    private RelativeLayout rlGroup;

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public View getPointView() {
        return pointView;
    }

    public RelativeLayout getRlGroup() {
        return rlGroup;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setIvIcon(ImageView ivIcon) {
        this.ivIcon = ivIcon;
    }

    public void setPointView(View pointView) {
        this.pointView = pointView;
    }

    public void setRlGroup(RelativeLayout rlGroup) {
        this.rlGroup = rlGroup;
    }

    public void setTvDesc(TextView tvDesc) {
        this.tvDesc = tvDesc;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }
}
