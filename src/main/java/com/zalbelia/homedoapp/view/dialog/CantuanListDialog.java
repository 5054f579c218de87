/*
 * Shows a dialog listing several HuopinList entries vertically, with a close icon, and forwards
 * the id of any tapped entry to the listener. It uses the same single static call and shared
 * static dialog field as CantuanDialog. It also hides the keyboard before showing, so the context
 * must be an Activity.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CantuanItemAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

import java.util.List;

public class CantuanListDialog {
    private  static AlertDialog mDialog;

    public static void showCantuanListDialog(Context context, List<GetProductDeatilResult.DataBean.HuopinList> newHuoPin, long serverTime, OnCallBackDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cantuan_more_list_dialog, null);
        RecyclerView rvHuopinList = (RecyclerView) view.findViewById(R.id.common_dialog_list);
        ImageView closeImageView = (ImageView) view.findViewById(R.id.huopin_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog held in the shared static field, the one most recently
                // created here.
                mDialog.dismiss();
            }
        });
        // A default LinearLayoutManager lays the entries out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) ;
        rvHuopinList.setLayoutManager(linearLayoutManager);
        CantuanItemAdapter huopinListAdapter = new CantuanItemAdapter(context, R.layout.layout_huopin_list_item_new_huopin);
        huopinListAdapter.setHuoPinClickListener(new CantuanItemAdapter.OnHuoPinClickListener() {
            @Override
            public void startHuoPin(String huopinId) {
                if (null != listener) {
                    listener.showCantuanSku(huopinId);
                }
                // After a pick the dialog closes and the adapter's countdown timers are cancelled.
                mDialog.dismiss();
                huopinListAdapter.cancelAllTimers();
            }
        });
        huopinListAdapter.setServerTime(serverTime);
        huopinListAdapter.setData(newHuoPin);
        rvHuopinList.setAdapter(huopinListAdapter);

        builder.setView(view);
        mDialog = builder.create();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(((Activity) (context)).getWindow().getDecorView().getWindowToken(), 0);
        mDialog.show();

    }
    public interface OnCallBackDialogListener {

        void showCantuanSku(String promotionId);
    }
}
