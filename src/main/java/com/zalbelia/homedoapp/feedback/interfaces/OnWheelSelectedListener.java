/*
 * Receives the chosen item's text from a single-column wheel picker.
 */
package com.zalbelia.homedoapp.feedback.interfaces;

public interface OnWheelSelectedListener {
    void onSelected(String selected);
}
