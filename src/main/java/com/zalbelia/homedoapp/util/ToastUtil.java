/*
 * Static toast helpers in which almost every method forwards to a ToastUtils method, with several
 * names acting as aliases of the same call; only showLong builds its own Toast. The plain message
 * variants all use ToastUtils.show, showNoAccess and showNoPermission share one call, and the
 * cache and image helpers use dedicated ToastUtils methods that take no text.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;
import android.widget.Toast;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 旧版页面用的 Toast 入口，统一交给 utils.ToastUtils 显示
 */
public class ToastUtil {

    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    public static void show(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * This is the only variant that takes a context from the caller, and it goes through
     * ToastUtils.showToast rather than show.
     */
    public static void show(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public static void showRes(int resId) {
        ToastUtils.show(resId);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public static void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public static void showShort(String msg) {
        ToastUtils.show(msg);
    }

    public static void showText(String msg) {
        ToastUtils.show(msg);
    }

    public static void showSuccess(String msg) {
        ToastUtils.show(msg);
    }

    public static void showLong(String msg) {
        // Bypasses ToastUtils and uses BaseApplication's application context with LENGTH_LONG, so
        // it needs no context from the caller.
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 无访问权限
     */
    public static void showNoAccess() {
        ToastUtils.showNoAccess();
    }

    public static void showNoPermission() {
        ToastUtils.showNoAccess();
    }

    /**
     * 未登录
     */
    public static void showNotLogin() {
        // The login and verification prompts pass fixed text to ToastUtils.show; showNotLogin and
        // showLoginTip show the same message.
        ToastUtils.show("请先登录");
    }

    public static void showLoginTip() {
        ToastUtils.show("请先登录");
    }

    /**
     * 未认证
     */
    public static void showNotVerified() {
        ToastUtils.show("请先完成企业认证");
    }

    /**
     * 清除缓存完成
     */
    public static void showCacheCleared() {
        ToastUtils.showClearCacheDone();
    }

    public static void showCleared() {
        ToastUtils.showClearCacheDone();
    }

    /**
     * 保存图片到相册成功/失败
     */
    public static void showSaveSuccess() {
        ToastUtils.showSaveImageDone();
    }

    public static void showSaveFailure() {
        ToastUtils.showSaveImageFailed();
    }
}
