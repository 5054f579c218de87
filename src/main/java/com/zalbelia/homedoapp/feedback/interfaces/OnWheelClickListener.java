/*
 * Contract for opening a wheel picker from a current value, items, context and anchor view.
 */
package com.zalbelia.homedoapp.feedback.interfaces;

import android.content.Context;
import android.view.View;

public interface OnWheelClickListener {
    void onShowWheel(String s, String[] stringList, Context context, View parentView);
}
