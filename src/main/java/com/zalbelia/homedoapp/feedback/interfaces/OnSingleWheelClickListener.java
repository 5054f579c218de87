/*
 * Opens a single-column WheelPopupWindow over stringList with string preselected. It turns the
 * confirmed index back into its text and passes that to the OnWheelSelectedListener from
 * setOnWheelSelectedListener. If no listener is set, the choice is dropped.
 */
package com.zalbelia.homedoapp.feedback.interfaces;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.feedback.popupwindow.WheelPopupWindow;
import com.zalbelia.homedoapp.utils.LogUtil;

public class OnSingleWheelClickListener implements OnWheelClickListener {

    private OnWheelSelectedListener mListener;

    @Override
    public void onShowWheel(String string, final String[] stringList, Context context, View parentView) {
        WheelPopupWindow wheelPopupWindow = new WheelPopupWindow(context);
        wheelPopupWindow.showWheelPopup(parentView, stringList, new WheelPopupWindow.OnConfirmListener() {
            @Override
            public void confirmListener(int index) {
                LogUtil.e("积分", "   " + (mListener != null));
                // The index is a wheel position in an adapter built from stringList, so it points
                // into the same array.
                if (mListener != null) mListener.onSelected(stringList[index]);
            }
        }, string);
    }

    public void setOnWheelSelectedListener(OnWheelSelectedListener listener) {
        this.mListener = listener;
    }
}
