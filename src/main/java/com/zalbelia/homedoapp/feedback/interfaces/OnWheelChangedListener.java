package com.zalbelia.homedoapp.feedback.interfaces;

import com.zalbelia.homedoapp.feedback.view.AbstractWheel;

/**
 * Interface to notify a listener about changes in a wheel
 */
public interface OnWheelChangedListener {
    /**
     * Notifies selected item changed
     * 
     * @param wheel the wheel view whose state has changed
     * @param newValue the new selected item in the wheel
     * @param oldValue the old selected item in the wheel
     */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
