/*
 * Shows one of four confirmation dialogs for the state of cooperation with a service provider and
 * turns the chosen button into an accept, reject or delay callback. Each show method builds a
 * fresh AlertDialog on the given activity, so one instance serves every state, and the caller
 * picks the method that matches the status. The private factories return listeners that read the
 * listener field only at click time, so a listener set after showing is still used.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 与服务方合作状态的处理框：
 * 状态0 待确认合作（确认合作）；状态1 服务方申请延期（拒绝并关闭需求、同意延期）；
 * 状态2 服务方已完成（确认合作）；状态3 服务方逾期（关闭需求、同意延期）
 */
public class ServiceStatusDialog {

    public interface Listener {
        void onAccept();

        void onReject();

        void onDelay();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Status 0. It differs from statusTwo only in its message; cancel has a null listener, so it
     * just closes the dialog without a callback.
     */
    public void pending(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("确认合作")
                .setMessage("服务方已接受邀请，是否确认与其合作？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认合作", acceptClick())
                .show();
    }

    /**
     * Status 1. The negative button both rejects and closes the demand; back or an outside tap
     * still dismisses without any callback.
     */
    public void statusOne(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("延期申请")
                .setMessage("服务方申请延期，是否同意？拒绝将关闭需求。")
                .setNegativeButton("拒绝并关闭", rejectClick())
                .setPositiveButton("同意延期", delayClick())
                .show();
    }

    public void statusTwo(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("确认合作")
                .setMessage("服务方已完成报名，是否确认与其合作？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认合作", acceptClick())
                .show();
    }

    /**
     * Status 3 gives the same two callbacks as statusOne; only the texts differ.
     */
    public void statusThree(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("服务逾期")
                .setMessage("服务方未按期完成，可关闭需求或同意延期。")
                .setNegativeButton("关闭需求", rejectClick())
                .setPositiveButton("同意延期", delayClick())
                .show();
    }

    /**
     * A new listener is made per call; the button index is ignored because each button gets its
     * own listener.
     */
    private DialogInterface.OnClickListener acceptClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onAccept();
                }
            }
        };
    }

    private DialogInterface.OnClickListener rejectClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onReject();
                }
            }
        };
    }

    private DialogInterface.OnClickListener delayClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onDelay();
                }
            }
        };
    }
}
