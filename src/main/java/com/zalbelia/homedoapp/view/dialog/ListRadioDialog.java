/*
 * Shows a single-choice list of account names taken from a server response and passes the chosen
 * name to a listener when the user confirms. The current choice is kept in a one-element array
 * that the list's click handler updates and the confirm handler reads.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;

import java.util.List;

import retrofit2.Response;

/**
 * 账号名已被使用时，列出服务端推荐的账号名，单选后回填到输入框
 */
public class ListRadioDialog {

    public static void showSingleDialog(Context context, Response<CheckValidateAccountNewResult> response,
                                        final OnCallBackDialogListener listener) {
        // If the response has no body, no data or no item list, no dialog is shown and the
        // listener is never called.
        if (response.body() == null || response.body().getData() == null || response.body().getData().getItems() == null) {
            return;
        }
        List<String> items = response.body().getData().getItems();
        final String[] names = items.toArray(new String[0]);
        // A one-element array lets the anonymous click handler change the choice; it starts at 0
        // to match the item preselected below.
        final int[] checked = {0};
        new AlertDialog.Builder(context)
                .setTitle(R.string.vw_account_suggest_title)
                .setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checked[0] = which;
                    }
                })
                .setNegativeButton(R.string.vw_cancel, null)
                .setPositiveButton(R.string.vw_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Guards against an empty list, where index 0 would be out of range; with
                        // a null listener confirming only closes.
                        if (listener != null && names.length > 0) {
                            listener.updateEditText(names[checked[0]]);
                        }
                    }
                })
                .show();
    }

    public interface OnCallBackDialogListener {
        /**
         * @param name 选中的账号名
         */
        void updateEditText(String name);
    }
}
