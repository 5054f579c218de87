/*
 * Shows a centered, full-width two-button alert and passes the confirm and cancel taps to an
 * OnCallBackListener. The constructor runs window setup, layout inflation and view lookup in that
 * order. Taps made while no listener is set are ignored, and no code here dismisses the dialog.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

public class ContinueReleaseAlertDialog extends Dialog
{
    private Context context;
    private OnCallBackListener listener;

    public ContinueReleaseAlertDialog(@NonNull Context context)
    {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // init comes before setContentView because requestFeature fails once content exists;
        // initView comes after it so the button lookups find inflated views.
        init();
        setContentView(R.layout.continue_release_alert_dialog);
        initView();
    }

    private void init()
    {
        //设置布局
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null)
        {
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            int paddingSpace = DensityUtil.dip2px(context, 30);
            //设置View的左右上下的边距
            dialogWindow.getDecorView().setPadding(paddingSpace, paddingSpace, paddingSpace, paddingSpace);

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //动画
            params.windowAnimations = R.style.BottomInAndOutStyle;
            //显示位置
            params.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(params);
        }
    }

    private void initView()
    {
        /**
         * 确定
         */
        TextView comfirm = findViewById(R.id.comfirm);
        /**
         * 放弃
         */
        TextView cancel = findViewById(R.id.cancel);
        // Each handler reads listener at tap time, so setting or replacing it after construction
        // takes effect on the next tap.
        comfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != listener)
                {
                    listener.onComfirmListener();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != listener)
                {
                    listener.onCancelListener();
                }
            }
        });
    }

    /**
     * Passing null turns both buttons into no-ops without removing their click handlers.
     */
    public void setListener(OnCallBackListener listener)
    {
        this.listener = listener;
    }

    /**
     * 控件点击事件回调
     */
    public interface OnCallBackListener
    {

        /**
         * 放弃
         */
        void onCancelListener();

        /**
         * 确定
         */
        void onComfirmListener();
    }

}
