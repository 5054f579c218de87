/*
 * Shows a popup under the view given to the constructor, holding a radio group of order types.
 * Checking a radio button closes the popup if it is showing and reports the checked id to
 * OnOrderTypeClickListener. A tap on the outer area only closes it. Closes are reported through
 * the dismiss listener as dismissPop. The listener can be set at any time after construction and
 * is null-checked at each use.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zalbelia.homedoapp.R;

public class ChooseOrderTypePop {
    private Context context;
    private SupportPopupWindow mPopup;
    private View topView;
    private OnOrderTypeClickListener listener;

    public ChooseOrderTypePop(Context context, View view) {
        this.context = context;
        this.topView = view;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_choose_order_type_pop, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked button as RadioGroup reports it, and it is passed on
                // unchanged.
                if (mPopup != null && mPopup.isShowing()) {
                    mPopup.dismiss();
                }
                if (listener != null) {
                    listener.orderTypeChooseClicked(i);
                }
            }
        });
        // Full width, height sized to the layout, and focusable so that touches outside the
        // content can close it.
        mPopup = new SupportPopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.window_entry_from_top);
        mPopup.setOutsideTouchable(true);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The outer view surrounds the options, so a tap there closes the popup without making a
        // selection.
        view.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopup.isShowing())
                    mPopup.dismiss();
            }
        });
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.dismissPop();
                }
            }
        });
    }

    public void setListener(OnOrderTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderTypeClickListener {
        /**
         * 订单类型的点击事件
         *
         * @param position
         */
        void orderTypeChooseClicked(int position);

        void dismissPop();
    }

    public void showPop() {
        // The isShowing guard keeps a second call from showing the popup again while it is open.
        if (!mPopup.isShowing())
            mPopup.showAsDropDown(topView);
    }
}
