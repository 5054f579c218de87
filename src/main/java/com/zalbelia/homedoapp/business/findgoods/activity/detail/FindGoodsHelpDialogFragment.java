/*
 * Shows the photo-search help text in a bottom-anchored, full-width dialog whose close button
 * dismisses it. Dismissing restarts the camera preview in the hosting FindGoodsCameraActivity. The
 * caller passes the screen height as the "sheight" argument; onCreateView reads it and onStart
 * uses it to size the window to half the screen.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;

/**
 * 拍照找货 使用帮助弹窗，关闭后恢复相机预览
 */
public class FindGoodsHelpDialogFragment extends DialogFragment {

    /**
     * Screen height from the "sheight" argument; 0 when no arguments are set, in which case
     * onStart keeps the layout's own height.
     */
    private int screenHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the view is inflated, as the no-title feature must be set before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.findgoods_help_dialogfragment, container);
        if (getArguments() != null) {
            screenHeight = getArguments().getInt("sheight");
        }
        view.findViewById(R.id.findgoods_help_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (screenHeight > 0) {
            // E.g. an sheight of 1920 gives a 960-pixel-tall window.
            getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 弹窗显示时相机预览已暂停，关闭后重新开始
        Activity activity = getActivity();
        // Only a FindGoodsCameraActivity host gets its preview restarted; any other host, or none
        // after detach, is left alone.
        if (activity instanceof FindGoodsCameraActivity) {
            ((FindGoodsCameraActivity) activity).startPhoto();
        }
    }
}
