/*
 * Bottom sheet with a scrolling picker that reports one chosen string when confirm is tapped. The
 * constructor prepares the window before inflating the layout and wiring views, so setData,
 * setSelect and setTitleText only take effect after that. selectText is the single shared state:
 * setData seeds it with the first entry, the picker's onSelect and setSelect overwrite it, and the
 * confirm handler passes it to the listener and dismisses.
 */
package com.zalbelia.homedoapp.business.industryknowledge.dialog;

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
import com.zalbelia.homedoapp.business.industryknowledge.view.PickerView;

import java.util.List;

//分类选择对话框
public class CategoryChooseDialog extends Dialog {

    private Context context;
    private OnCallBackListener listener;
    private PickerView pickerView;
    /**
     * Last known choice, overwritten by setData, setSelect and every picker selection.
     */
    private String selectText = "";
    private TextView title;

    public CategoryChooseDialog(@NonNull Context context) {
        super(context, R.style.ChooseDialogStyle);

        this.context = context;
        // init requests a window feature, which has to happen before setContentView.
        init();
        setContentView(R.layout.category_choose_dialog);
        initView();
    }

    private void init(){
        Window window = this.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Takes 40% of the display height, truncated: 1920 pixels gives 768.
            attributes.height = (int) (metrics.heightPixels * 0.4D);
            attributes.windowAnimations = R.style.BottomInAndOutStyle;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    private void initView(){
        title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        TextView determine = findViewById(R.id.determine);
        pickerView = findViewById(R.id.picker_view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onDetermineListener(selectText);
                }
                dismiss();
            }
        });

        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectText = text;
            }
        });
    }

    public void setData(List<String> list){
        // Null or empty lists are ignored, leaving the previous picker data and choice in place.
        if(list == null || list.isEmpty() || pickerView == null){
            return;
        }
        // Seeds the choice with the first entry, so confirming right after setData reports it
        // unless a selection callback or setSelect changes it first.
        selectText = list.get(0);
        pickerView.setData(list);
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    //设置滚轮选中
    public void setSelect(String text){
        // Empty text is ignored; a non-empty value is stored and sent to the picker without
        // checking that it is one of the entries.
        if(TextUtils.isEmpty(text)){
            return;
        }
        if(pickerView != null){
            selectText = text;
            pickerView.setSelected(text);
        }
    }

    public void setTitleText(String titles){
        if(TextUtils.isEmpty(titles)){
            return;
        }

        if(title != null){
            title.setText(titles);
        }
    }

    public interface OnCallBackListener{
        void onDetermineListener(String name);
    }
}
