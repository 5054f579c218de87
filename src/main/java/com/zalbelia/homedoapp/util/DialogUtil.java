/*
 * Loading and message dialogs for older pages. Every create method except
 * createSimpleLoadingDialog returns the same DialogTool.createProgressDialog result, and
 * createSimpleLoadingDialog alone uses DialogTool.createLoaddingDialog. The loading dialogs are
 * only built here, not shown, so callers show and dismiss them.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 旧版页面用的加载框和提示框，加载框由 utils.DialogTool 创建
 */
public class DialogUtil {

    public static LoadingDialog createLoadingDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createLoading(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createProgressDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createCancelableLoadingDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createMessageLoadingDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    public static LoadingDialog createTextLoadingDialog(Context context) {
        return DialogTool.createProgressDialog(context);
    }

    /**
     * 不可取消、无文字的加载框
     */
    public static LoadingDialog createSimpleLoadingDialog(Context context) {
        return DialogTool.createLoaddingDialog(context);
    }

    /**
     * 只有“确定”按钮的提示框
     */
    public static void showMessage(Context context, String message) {
        // The androidx AlertDialog needs an Activity context with an AppCompat theme. The null
        // button listener means tapping 确定 just dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 未实名认证提示
     */
    public static void showRealNameAuthDialog(Context context) {
        showMessage(context, "请先完成实名认证");
    }
}
