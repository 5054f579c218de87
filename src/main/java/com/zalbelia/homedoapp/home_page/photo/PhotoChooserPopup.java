/*
 * Popup for choosing a photo source. All of its behavior, including how the layout, click listener
 * and state are used, comes from ComonPopupWin.
 */
package com.zalbelia.homedoapp.home_page.photo;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.view.popupwindow.ComonPopupWin;

/**
 * 选择图片的弹框（拍照、相册、取消），按钮的点击交给调用方
 */
public class PhotoChooserPopup extends ComonPopupWin {

    public PhotoChooserPopup(Context context, int layResId, View.OnClickListener clickListener, int state) {
        super(context, layResId, clickListener, state);
    }
}
