/*
 * Shows the suggested account names through ListRadioDialog and passes the chosen name to an
 * OnSuggestSelectedListener.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;

import retrofit2.Response;

/**
 * 账号名已被使用时，选择服务端推荐的账号名（同ListRadioDialog）
 */
public class SuggestAccountDialog {

    public static void show(Context context, Response<CheckValidateAccountNewResult> response,
                            final OnSuggestSelectedListener listener) {
        // If the response has no items, ListRadioDialog shows nothing and the listener is never
        // called.
        ListRadioDialog.showSingleDialog(context, response, new ListRadioDialog.OnCallBackDialogListener() {
            @Override
            public void updateEditText(String name) {
                // A null listener is allowed; the chosen name is then dropped.
                if (listener != null) {
                    listener.onSelected(name);
                }
            }
        });
    }

    public interface OnSuggestSelectedListener {
        void onSelected(String name);
    }
}
