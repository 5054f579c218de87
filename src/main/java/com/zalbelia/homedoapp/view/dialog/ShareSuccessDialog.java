/*
 * Builds and shows a translucent, untitled share-success dialog from an inflated layout, with a
 * colored description message and two buttons. Each button calls the matching listener method, if
 * a listener was given, and then dismisses the dialog held in the static field, which showDialog
 * sets before showing. The calling Activity's soft keyboard is hidden just before the dialog
 * appears.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalbelia.homedoapp.R;

/**
 * 分享成功dialog
 */
public class ShareSuccessDialog {
    /**
     * Each showDialog call overwrites this field, and the click handlers read it when clicked, so
     * they dismiss the most recently created dialog.
     */
    private static AlertDialog alertDialog;

    /**
     * dialog回调接口
     */
    public interface OnCallBackDialogListener {
        void continueShare();

        void gotoHuoPin();
    }

    /**
     * mContext must be an Activity because it is cast to one to hide the keyboard; callBack may be
     * null, in which case the buttons only dismiss the dialog.
     */
    public static void showDialog(final Context mContext, final OnCallBackDialogListener callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle_Dialog);

        // 实例化布局获取控制对象
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_share_success_dialog, null);
        TextView continueShareView = (TextView) dialogView.findViewById(R.id.continue_share);//继续分享
        TextView desView = (TextView) dialogView.findViewById(R.id.common_dialog_des);//拼团成功率提示
        TextView moreHuopinView = (TextView) dialogView.findViewById(R.id.more_huopin);//查看更多活品

        SpannableString message = new SpannableString("\u5206\u4eab3\u6b21\u4ee5\u4e0a\uff0c\u62fc\u56e2\u6210\u529f\u7387\u9ad8\u8fbe90%\u54e6");
        // Span offsets are character indices into the fixed message: ranges [2,3) and [14,17) get
        // the NC53 color, so changing the text means rechecking these ranges.
        message.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.NC53)),
                2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.NC53)),
                14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desView.setText(message);

        continueShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.continueShare();
                }
                alertDialog.dismiss();
            }
        });

        moreHuopinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.gotoHuoPin();
                }
                alertDialog.dismiss();
            }
        });

        builder.setView(dialogView);

        alertDialog = builder.create();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);//强制隐藏键盘
        alertDialog.show();
    }
}
