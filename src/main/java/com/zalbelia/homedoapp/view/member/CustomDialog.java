/*
 * Static helpers that show dialog fragments, all under one tag: a confirm/cancel dialog and two
 * photo-picking boards. Each showOptDialog overload ends in the four-argument String version. That
 * version wraps the caller's listeners so the dialog dismisses itself before they run. The context
 * must be a FragmentActivity, because each helper casts it to reach the support fragment manager.
 */
package com.zalbelia.homedoapp.view.member;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalbelia.homedoapp.fragment.member.OptDialogFragment;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.mob.MobSDK;

/**
 * 自定义Dialog
 */
public class CustomDialog {

    /**
     * Each dialog shown here uses this tag.
     */
    public static final String DIALOG_FRAGMENT_TAG = "FragmentDialog";

    /**
     * 弹出操作的对话框
     */
    public static void showOptDialog(Context context, int titleId, View.OnClickListener onConfirmClicked, View.OnClickListener onCancelClicked) {
        // Turns the title resource into a string through the context and delegates.
        showOptDialog(context, context.getString(titleId), onConfirmClicked, onCancelClicked);
    }

    /**
     * 申请权限后弹出选择照片的对话框
     */
    public static void showSelectCpsPicDialog(final Context context, final String fileName) {
        // Permissions are requested against MobSDK's context, while the passed context only
        // supplies the fragment manager; the board opens only when the permission request reports
        // success.
        PermissionUtils.getInstance().requestPermission(MobSDK.getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                SelectCpsPictureBoard selectPictureBoard = SelectCpsPictureBoard.newInstance(fileName);
                selectPictureBoard.show((((FragmentActivity) context).getSupportFragmentManager()).beginTransaction(), DIALOG_FRAGMENT_TAG);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 弹出选择照片的对话框
     */
    public static void showSelectPicDialog(Context context, String fileName) {
        // Unlike showSelectCpsPicDialog, this requests no permissions before showing the board.
        SelectPictureBoard selectPictureBoard = SelectPictureBoard.newInstance(fileName);
        selectPictureBoard.show((((FragmentActivity) context).getSupportFragmentManager()).beginTransaction(), DIALOG_FRAGMENT_TAG);
    }

    /**
     * 弹出操作的对话框
     */
    public static void showOptDialog(Context context, String title, final View.OnClickListener onConfirmClicked, final View.OnClickListener onCancelClicked) {
        final OptDialogFragment f = OptDialogFragment.newInstance();
        f.setTitle(title);
        // Each wrapper dismisses the dialog and then calls the caller's listener if there is one,
        // so a null listener just closes the dialog.
        f.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f.dismiss();
                if (onConfirmClicked != null) {
                    onConfirmClicked.onClick(view);
                }
            }
        });
        f.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f.dismiss();
                if (onCancelClicked != null) {
                    onCancelClicked.onClick(view);
                }
            }
        });
        // A new transaction is begun for each show.
        f.show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), DIALOG_FRAGMENT_TAG);
    }


    /**
     * 不带取消回调的操作对话框
     *
     * @param context
     * @param titleId
     * @param onConfirmClicked
     */
    public static void showOptDialog(Context context, int titleId, View.OnClickListener onConfirmClicked) {
        // With no cancel listener, cancel only closes the dialog.
        showOptDialog(context, context.getString(titleId), onConfirmClicked, null);
    }

    /**
     * 不带取消回调的操作对话框
     *
     * @param context
     * @param title
     * @param onConfirmClicked
     */
    public static void showOptDialog(Context context, String title, final View.OnClickListener onConfirmClicked) {
        // Same as above for a title that is already a string.
        showOptDialog(context, title, onConfirmClicked, null);
    }

}
