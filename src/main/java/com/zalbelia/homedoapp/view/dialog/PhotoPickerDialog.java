/*
 * Static helpers that show a photo picker (camera or album) as a dialog fragment in the given
 * activity. Three names open the same SelectPictureBoard and one opens the SelectCpsPictureBoard
 * version. The file name passed in goes to the picker and is also used as the fragment tag.
 */
package com.zalbelia.homedoapp.view.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * 选择图片（拍照或相册）的弹窗
 */
public class PhotoPickerDialog {

    /**
     * @param fileName 拍照保存的文件名，也作为弹窗的tag
     */
    public static void showPhotoPicker(FragmentActivity activity, String fileName) {
        // Using fileName as the tag means a FragmentManager lookup by that name finds this picker.
        SelectPictureBoard.newInstance(fileName).show(activity.getSupportFragmentManager(), fileName);
    }

    /** Same as {@link #showPhotoPicker(FragmentActivity, String)}. */
    public static void show(FragmentActivity activity, String fileName) {
        showPhotoPicker(activity, fileName);
    }

    /** Same as {@link #showPhotoPicker(FragmentActivity, String)}. */
    public static void showSelectDialog(FragmentActivity activity, String fileName) {
        showPhotoPicker(activity, fileName);
    }

    /**
     * 拍照或相册选择的弹窗（cps页面使用的版本）
     */
    public static void showCameraPicker(FragmentActivity activity, String fileName) {
        // Same flow as showPhotoPicker but with SelectCpsPictureBoard.
        SelectCpsPictureBoard.newInstance(fileName).show(activity.getSupportFragmentManager(), fileName);
    }
}
