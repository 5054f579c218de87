/*
 * Dialog fragment offering male, female and cancel choices. createContentView builds the view and
 * wires cancel to dismiss, while male and female only call the OnItemClicklistener. That listener
 * is read at click time and may be null, and the fragment stays open after a choice. onStart then
 * places the window at the bottom, full screen width and one third of the screen height, on a
 * transparent background.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.fragment.member.AbsSelectPicDialogFragment;

public class SexChooseDialogFragment extends AbsSelectPicDialogFragment {
    private OnItemClicklistener onItemClicklistener;
    /**
     * Plain factory; no arguments bundle is set.
     */
    public static SexChooseDialogFragment instance() {
        return new SexChooseDialogFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.sex_choose_dialog_fragment, null);
        TextView tvMale = (TextView) convertView.findViewById(R.id.male);
        TextView tvFemale = (TextView) convertView.findViewById(R.id.female);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.chose_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a sex does not dismiss the fragment; the listener has to do that if
                // needed.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onMaleListener();
                }
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onFemaleListener();
                }
            }
        });
        return convertView;
    }

    @Override
    public void onStart() {
        // The window is adjusted after super.onStart, when getDialog() has a window. For example,
        // a 1080 x 1920 screen gives a 1080 x 640 window.
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.BOTTOM); //可以设置显示的位置
        // 宽度为屏宽，高度为屏高的三分之一
        int widths = dm.widthPixels;
        int heights = dm.heightPixels / 3;
        getDialog().getWindow().setLayout(widths, heights);
        // 设置背景色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 点击事件回调接口
     *
     */
    public interface OnItemClicklistener {
        //选择男回调方法
        void onMaleListener();

        //选择女回调方法
        void onFemaleListener();
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

}
