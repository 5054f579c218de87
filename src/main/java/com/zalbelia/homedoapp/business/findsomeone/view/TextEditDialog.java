/*
 * A dialog for editing one text value. It opens with the given value in the input field; done
 * passes the trimmed text to an OnDoneListener and closes the dialog, while cancel only closes it.
 * The constructor configures the window first, then sets the content and binds the views, so the
 * setters can reach the views afterwards.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

public class TextEditDialog extends Dialog {

    private Context context;
    private EditText feedbackInput;
    private TextView title;
    private String titleVaule;

    private OnDoneListener onDoneListener;

    public TextEditDialog(Context context,String titleVaule) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        this.titleVaule = titleVaule;
        //开始按照dialog的方式进行初始化
        init();
        setContentView(R.layout.text_edit_dialog);
        initView();
    }

    private void init() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // requestFeature is only allowed before content is added, which is why init runs ahead
            // of setContentView in the constructor.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            int dialogPadding = DensityUtil.dip2px(context, 20);
            int paddingTop = 0;
            int paddingBottom = dialogPadding;//设置dialog距离窗口底部的距离
            dialogWindow.getDecorView().setPadding(dialogPadding, paddingTop, dialogPadding, paddingBottom);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The cast below requires an Activity context. The height is then 40% of the screen,
            // for example 800px on a display 2000px tall.
            DisplayMetrics dm = new DisplayMetrics();
            //屏幕尺寸
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            //指定的高度
            lp.height = (int) (0.4 * dm.heightPixels);
            lp.windowAnimations =R.style.BottomInAndOutStyle;
            //设置居中显示
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }


    private void initView() {
        TextView cancel = (TextView) findViewById(R.id.cancel);
        title = (TextView) findViewById(R.id.title);
        TextView done = (TextView) findViewById(R.id.done);
        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        feedbackInput.setText(titleVaule);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping done does nothing and the dialog stays open.
                if (onDoneListener != null) {
                    String feedback = feedbackInput.getText().toString().trim();
                    onDoneListener.onDoneListener(feedback);
                    dismiss();
                }
            }
        });
    }

    //对外提供用户设置要显示的text文本方法
    public void setFeedbackInput(String feedbackInputText) {
        // Null or empty input leaves the field empty.
        feedbackInput.setText(TextUtils.isEmpty(feedbackInputText) ? "" : feedbackInputText);
    }

    //对外设置监听器的set方法
    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.onDoneListener = onDoneListener;
    }

    /**
     * The constructor's value goes only into the input field, so the title keeps its layout text
     * unless this is called.
     */
    public void setTextTitle(String textTitle){
        if(title!=null){
            title.setText(TextUtils.isEmpty(textTitle)? "" : textTitle);
        }
    }

    public interface OnDoneListener {
        void onDoneListener(String content);
    }
}
