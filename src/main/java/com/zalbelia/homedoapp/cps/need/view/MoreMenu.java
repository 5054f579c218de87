/*
 * Builds two list dialogs on demand, one for contracts and one for closing the need, and turns the
 * tapped row into a call on the listener read at tap time. Each show call makes a new dialog, and
 * the pid given to show is the one passed on.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 需求详情的操作菜单：合同菜单（发起合同、查看合同）和关闭需求菜单
 */
public class MoreMenu {

    public interface MoreMenuListener {
        void openNewContract(String pid);

        void openContractView(String pid);

        void closeNeeds();

        /**
         * 合同菜单中点了取消
         */
        void onNoOp2();

        /**
         * 关闭需求菜单中点了取消
         */
        void onNoOp3();
    }

    private MoreMenuListener listener;

    public void setListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 合同菜单
     */
    public void show(Context context, final String pid) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"发起合同", "查看合同", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, any row just closes the dialog.
                        if (listener == null) {
                            return;
                        }
                        // Rows map by index: 0 starts a contract, 1 views it, and any other index,
                        // here the 取消 row at 2, goes to onNoOp2.
                        if (which == 0) {
                            listener.openNewContract(pid);
                        } else if (which == 1) {
                            listener.openContractView(pid);
                        } else {
                            listener.onNoOp2();
                        }
                    }
                })
                .show();
    }

    /**
     * 关闭需求菜单
     */
    public void showCancel(Context context) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"关闭需求", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        // Index 0 is 关闭需求; every other tap, which here is the 取消 row, goes to
                        // onNoOp3.
                        if (which == 0) {
                            listener.closeNeeds();
                        } else {
                            listener.onNoOp3();
                        }
                    }
                })
                .show();
    }
}
