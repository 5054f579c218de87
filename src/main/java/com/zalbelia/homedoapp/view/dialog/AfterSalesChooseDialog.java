/*
 * Shows a bottom sheet holding a wheel picker of strings and reports the chosen string to a
 * listener when the confirm button is tapped. The constructor sizes and places the window,
 * inflates the layout, then wires the buttons and the wheel. Callers supply items through
 * setLoopViewData and may move the wheel with setSelect. The current text lives in selectText,
 * which the wheel listener, both setters and the confirm handler all share.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesChooseDialog extends Dialog {

    private TextView title;
    private LoopView loopView;
    private Context context;
    /**
     * Text that confirm passes to the listener; it is empty when nothing is selected or the index
     * was out of range.
     */
    private String selectText = "";
    /**
     * The dialog's own list, filled by addAll, so later changes to the caller's list do not alter
     * what confirm reports.
     */
    private List<String> dataList = new ArrayList<>();
    private OnCallBackListener listener;

    public AfterSalesChooseDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // init runs before setContentView because a window feature such as no-title must be
        // requested before content is added.
        init();
        setContentView(R.layout.after_sales_choose_dialog);
        initView();
    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            // The metrics come from casting the context to Activity, so the dialog must be built
            // with an Activity; a 2000 px tall screen gives an 800 px sheet.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 0.4：屏幕高度的百分比
            layoutParams.height = (int) (metrics.heightPixels * 0.4);

            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        TextView determine = findViewById(R.id.determine);
        loopView = findViewById(R.id.picker_view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports selectText, then dismisses whether or not a listener is set.
                if (listener != null) {
                    listener.onCallBackListener(selectText);
                }
                dismiss();
            }
        });
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // An index outside dataList, for example on an empty list, falls back to empty
                // text instead of throwing.
                try {
                    selectText = dataList.get(index);
                } catch (IndexOutOfBoundsException e) {
                    selectText = "";
                }
            }
        });
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 赋值数据
     *
     * @param loopViewData list集合。索引越界时默认为空文本
     */
    public void setLoopViewData(List<String> loopViewData) {
        // Replaces the items and preselects the first one, so confirming without scrolling reports
        // item 0, or empty text for an empty list.
        dataList.clear();
        dataList.addAll(loopViewData);
        try {
            selectText = dataList.get(0);
        } catch (IndexOutOfBoundsException e) {
            selectText = "";
        }
        loopView.setItems(dataList);
    }

    /**
     * 设置选中值
     *
     * @param position 索引。索引越界时默认为空文本
     */
    public void setSelect(int position) {
        if (loopView != null) {
            // The wheel moves only after the lookup succeeds; for position 5 in a 3-item list the
            // wheel stays put and selectText becomes empty.
            try {
                selectText = dataList.get(position);
                loopView.setCurrentPosition(position);
            } catch (IndexOutOfBoundsException e) {
                selectText = "";
            }
        }
    }

    public void setTitleText(String titleText) {
        // Null or empty titles are ignored, leaving the layout's own title text.
        if (TextUtils.isEmpty(titleText)) return;
        if (title != null) {
            title.setText(titleText);
        }
    }

    public interface OnCallBackListener {
        /**
         * 回调方法
         *
         * @param text 选择的文本
         */
        void onCallBackListener(String text);
    }
}
