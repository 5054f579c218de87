package com.zalbelia.homedoapp.feedback.interfaces;

import com.zalbelia.homedoapp.feedback.view.AbstractWheel;

/**
 * Wheel clicked listener. Interface for listening to clicking events
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when wheel item was clicked
     * 
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
