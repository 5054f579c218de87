// Stand-in for PictureSelector 2.x (com.luck.picture.lib), see PictureSelector: receives what the
// user picked, or that the picker was left without a choice.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    default void onCancel() {
    }
}
