/*
 * Shows a centered, non-focusable popup with the description and content text of a NewsHintBean,
 * each passed through DateTools.filterStr. initPopuWindow must run before showPopuWindow, and a
 * tap anywhere on the popup's content closes it.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsHintBean;

public class NewsHintUtils implements PopupWindow.OnDismissListener{
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private NewsHintBean bean;
    private TextView tvTime;
    private TextView tvContent;

    public NewsHintUtils(Context context, NewsHintBean bean){
        this.bean=bean;
        this.context=context;
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    private void initView() {
        tvTime=(TextView)view.findViewById(R.id.news_tv_receive_time);
        tvContent=(TextView)view.findViewById(R.id.news_tv_receive_content);
        // With a null bean the two text views keep whatever the layout gives them.
        if(bean!=null){
            tvTime.setText(DateTools.filterStr(bean.getDesc()));
            tvContent.setText(DateTools.filterStr(bean.getContent()));
        }
        initListener();
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.utils_news_hint, null);
        initView();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        //设置点击屏幕其它位置空白处可以消失
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Not focusable, so key events and the keyboard stay with the window underneath.
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public void onDismiss() {
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * Returns on a null context; otherwise it centers the popup on deView's window unless the
     * popup was never built or is already showing.
     */
    public void showPopuWindow(View deView) {
        if(context==null){
            return;
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(deView, Gravity.CENTER, 0, 0);
        }
    }
}
