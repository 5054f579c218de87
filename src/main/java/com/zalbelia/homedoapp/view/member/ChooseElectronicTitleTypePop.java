/*
 * Shows a full-screen popup, anchored at the bottom, where the user picks a company or a personal
 * title type. The chosen row is marked by enabling its text and showing its icon. The first
 * marking comes from the head string given to the constructor, and setselectBillTitleBean can
 * replace it; that call also hands over the bean that row taps write into. The choice reaches the
 * caller only through that shared bean, because the select button just dismisses the popup and
 * calls MyDismissListener. setselectBillTitleBean must run before a row is tapped, since the row
 * handlers write to selectedBean.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ElectronicTitleBean;

public class ChooseElectronicTitleTypePop {

    private Context context;
    private PopupWindow mPopup;
    private View view;
    private String head;
    RelativeLayout companyLayout;
    RelativeLayout personalLayout;
    TextView companyText;
    TextView personalText;
    ImageView companyIcon;
    ImageView personalIcon;
    Button selectButton;
    private MyDismissListener mListener;

    /**
     * Held by reference and changed in place by the row handlers, so the caller reads the choice
     * from its own object after the dismiss callback.
     */
    ElectronicTitleBean selectedBean;

    public ChooseElectronicTitleTypePop(Context context,String s) {
        this.context = context;
        this.head = s;
        initPopup();
    }

    private void initPopup() {
        initView();
        // MATCH_PARENT in both directions makes the popup cover the whole window, so the
        // background set below lies behind the inflated layout; true makes it focusable.
        mPopup = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can close the popup; the colour is
        // a translucent black behind the content.
        PaintDrawable paint = new PaintDrawable(Color.parseColor("#66000000"));
        mPopup.setBackgroundDrawable(paint);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only these two exact head values preselect a row and enable the select button; any other
        // or empty head leaves the layout's own first state, e.g. head "企业" marks the company row.
        if(!TextUtils.isEmpty(head)&&head.equals("企业")){
            companyText.setEnabled(true);
            companyIcon.setVisibility(View.VISIBLE);
            personalText.setEnabled(false);
            personalIcon.setVisibility(View.INVISIBLE);
            selectButton.setEnabled(true);
        }else if(!TextUtils.isEmpty(head)&&head.equals("个人")){
            companyText.setEnabled(false);
            companyIcon.setVisibility(View.INVISIBLE);
            personalText.setEnabled(true);
            personalIcon.setVisibility(View.VISIBLE);
            selectButton.setEnabled(true);
        }
    }

    private void initView() {
        // Inflated with a null parent because the PopupWindow, not an existing view tree, hosts
        // this view.
        view = LayoutInflater.from(context).inflate(R.layout.electronic_bill_title_pop, null);
        companyLayout = view.findViewById(R.id.company_ll);
        personalLayout = view.findViewById(R.id.personal_ll);
        companyText = view.findViewById(R.id.company_tv);
        personalText = view.findViewById(R.id.personal_tv);
        companyIcon = view.findViewById(R.id.company_iv);
        personalIcon = view.findViewById(R.id.personal_iv);
        selectButton = view.findViewById(R.id.select_btn);
        // Each row tap marks its own row, unmarks the other and sets the bean's two flags opposite
        // to each other, so after any tap exactly one of isQiye and isPersonal is true.
        companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyText.setEnabled(true);
                companyIcon.setVisibility(View.VISIBLE);
                personalText.setEnabled(false);
                personalIcon.setVisibility(View.INVISIBLE);
                selectButton.setEnabled(true);
                selectedBean.setQiye(true);
                selectedBean.setPersonal(false);

            }
        });
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyText.setEnabled(false);
                companyIcon.setVisibility(View.INVISIBLE);
                personalText.setEnabled(true);
                personalIcon.setVisibility(View.VISIBLE);
                selectButton.setEnabled(true);
                selectedBean.setPersonal(true);
                selectedBean.setQiye(false);
            }
        });
        // Dismisses first and then notifies; the listener is optional.
        selectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                if(mListener!=null){
                    mListener.disMissMyPop();
                }
            }
        });

    }

    public interface MyDismissListener {
        void disMissMyPop();
    }

    public void setmListener(MyDismissListener myDismissListener) {
        this.mListener = myDismissListener;
    }

    /**
     * The two checks are independent: a bean with both flags true ends up with the personal row
     * marked, because that check runs last, and a bean with neither flag keeps the marking made
     * from head.
     */
    public void setselectBillTitleBean(ElectronicTitleBean selectBillTitleBean) {
        this.selectedBean = selectBillTitleBean;
        if(selectedBean.isQiye()){
            companyText.setEnabled(true);
            companyIcon.setVisibility(View.VISIBLE);
            personalText.setEnabled(false);
            personalIcon.setVisibility(View.INVISIBLE);
            selectButton.setEnabled(true);
        }
        if(selectedBean.isPersonal()){
            companyText.setEnabled(false);
            companyIcon.setVisibility(View.INVISIBLE);
            personalText.setEnabled(true);
            personalIcon.setVisibility(View.VISIBLE);
            selectButton.setEnabled(true);
        }
    }

    public void showPop() {
        if (!mPopup.isShowing()) {
            // Anchors to the Activity's decor view when the context is an Activity; any other
            // context falls back to the popup's own inflated view.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
