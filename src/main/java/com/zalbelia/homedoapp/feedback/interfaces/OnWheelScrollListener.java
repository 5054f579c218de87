package com.zalbelia.homedoapp.feedback.interfaces;

import com.zalbelia.homedoapp.feedback.view.AbstractWheel;

/**
 * Interface to notify a listener about scrolling and animation events in a wheel
 */
public interface OnWheelScrollListener {
    /**
     * Notifies listener that scrolling/animation has been started
     * 
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingStarted(AbstractWheel wheel);

    /**
     * Notifies listener that scrolling/animation has been finished
     * 
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingFinished(AbstractWheel wheel);
}
