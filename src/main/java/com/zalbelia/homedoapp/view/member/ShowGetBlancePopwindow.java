/*
 * Shows a full-screen, focusable popup from pop_get_blance with a single count text. setAccount
 * fills the count, the close icon dismisses the popup, and dismissing in any way runs
 * poponDismissListener, which calls backgroundAlpha(1f).
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 显示能领多少河币的弹窗
 */

public class ShowGetBlancePopwindow extends PopupWindow {

    private View mMenuView;

    private TextView hebiAccount;

    private Context context;

    private Window window;

    private ImageView ivClose;


    /**
     * Inflates the layout and finds both views before setContentView, so setAccount can be called
     * as soon as construction returns.
     */
    public ShowGetBlancePopwindow(final Context context, Window window) {
        super(context);
        this.context = context;
        this.window = window;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_get_blance, null);
        hebiAccount = (TextView) mMenuView.findViewById(R.id.hebi_account);
        ivClose = (ImageView)mMenuView.findViewById(R.id.close_pop);
        // 设置外部可点击
        setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗的View
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        this.setFocusable(true);
        //设置弹窗外可点击
        setOutsideTouchable(true);
        //设置弹窗动画
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
        // 添加pop窗口关闭事件
        this.setOnDismissListener(new poponDismissListener());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGetBlancePopwindow.this.dismiss();
            }
        });

    }





    /**
     * Appends a unit suffix to the number, e.g. 5 becomes "5个".
     */
    public void setAccount (int hebiNum){
        hebiAccount.setText(hebiNum + "个");
    }


    public void backgroundAlpha(float bgAlpha) {

    }

    /**
     * Registered in the constructor, so it runs for close-icon, outside-tap and back-key
     * dismissals alike.
     */
    private class poponDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
