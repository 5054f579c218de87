/*
 * Builds and shows a dialog for joining one HuopinList entry, with a title naming the entry's
 * operator, a countdown, and a horizontal list of the people already joined. All of this happens
 * in one static call, and the created dialog is kept in a static field so the confirm handler can
 * close it. Confirm hands the entry's promotion id to the listener when one is given, then closes
 * the dialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CantuanAdapter;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutNewHuopin;

public class CantuanDialog {
    /**
     * Shared by every call; it holds the dialog most recently created by showCantuanDialog.
     */
    private  static AlertDialog mDialog;

    public static void showCantuanDialog(Context context, GetProductDeatilResult.DataBean.HuopinList newHuoPin, OnCallBackDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cantuan_list_dialog, null);
        RecyclerView rvHuopinList = (RecyclerView) view.findViewById(R.id.common_dialog_list);
        rvHuopinList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        TextView tvTitle = (TextView) view.findViewById(R.id.common_dialog_title);
        TimeCountDownLayoutNewHuopin countDownTimerView = (TimeCountDownLayoutNewHuopin) view.findViewById(R.id.huopin_remain_time);
        TextView common_dialog_positive = (TextView) view.findViewById(R.id.common_dialog_positive);

        // The countdown is set only when a start time is present, as end time minus system time
        // parsed as longs, e.g. 1000 and 400 give 600; a non-numeric value makes parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(newHuoPin.getStartTime())) {
            long distanceSeconds = Long.parseLong(newHuoPin.getEndTime()) - Long.parseLong(newHuoPin.getSystemTime());
            countDownTimerView.setTimer(distanceSeconds);
        }
        countDownTimerView.setTitle(context.getString(R.string.pintuan_count, newHuoPin.getDifferLevelCount() + ""), newHuoPin.getDifferLevelCount() + "");


        // The prefix is two characters long, so the colour span starts at index 2 and covers
        // exactly the operator name; a three-character name is coloured over indexes 2 to 5,
        // leaving the suffix plain.
        SpannableString spannableString = new SpannableString("参与" + newHuoPin.getOperatorName() + "的团");
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)), 2, (newHuoPin.getOperatorName().length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        common_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.showCantuanSku(newHuoPin.getPromotionId());
                }
                mDialog.dismiss();

            }
        });
        CommonRecyclerAdapter<GetProductDeatilResult.DataBean.JoinPersonInfoList> adapter = new CantuanAdapter(context, R.layout.cantuan_item);

        adapter.setData(newHuoPin.getJoinPersonInfoList());
        rvHuopinList.setAdapter(adapter);


        builder.setView(view);
        mDialog = builder.create();
        // The soft keyboard is hidden before showing, which requires the context to be an Activity
        // to reach its window token.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(((Activity) (context)).getWindow().getDecorView().getWindowToken(), 0);
        mDialog.show();

    }
    public interface OnCallBackDialogListener {

        void showCantuanSku(String promotionId);
    }
}
