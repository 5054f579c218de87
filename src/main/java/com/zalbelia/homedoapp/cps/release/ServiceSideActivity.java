/*
 * Lets the user choose one of two service sides with two check boxes that act like a radio pair,
 * then returns the choice to the caller. The earlier type arrives under the "1111" extra, with -99
 * meaning none, and sets the boxes before their listeners are attached. Each listener clears both
 * boxes and re-checks its own, updating selectedValue and selectedType. The confirm button, back
 * and onAlreadyRegistered call submitResult, which refreshes the label from the boxes and returns
 * label and type with RESULT_OK.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

public class ServiceSideActivity extends BlueTitleActivity {
    private CheckBox unlimitedCheckBox, personalCheckBox;
    private String selectedValue;
    /**
     * 1 for the first box, 2 for the second, -99 for none.
     */
    private int selectedType = -99;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_service_side);
        selectedType = getIntent().getIntExtra("1111", -99);
        findTitleViews();
    }


//====================> 自定义方法 <===========================================/

    private void findTitleViews() {
        initRightButton();
        unlimitedCheckBox = (CheckBox) findViewById(R.id.cb_unlimited);
        personalCheckBox = (CheckBox) findViewById(R.id.cb_person);
        // The boxes are set before any listener exists, so selectedValue stays null here;
        // saveSelection fills it in at exit.
        if (selectedType == 1) {
            unlimitedCheckBox.setChecked(true);
        } else {
            unlimitedCheckBox.setChecked(false);
        }
        if (selectedType == 2) {
            personalCheckBox.setChecked(true);
        } else {
            personalCheckBox.setChecked(false);
        }
        unlimitedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    // uncheckAll can fire the other box's listener, which writes null and -99; the
                    // assignments below run after it and so decide the final state.
                    uncheckAll();
                    unlimitedCheckBox.setChecked(true);
                    selectedValue = "\u4e0d\u9650";
                    selectedType = 1;
                } else {
                    // Unchecking the checked box leaves nothing selected, because only one box can
                    // be checked at a time.
                    uncheckAll();
                    selectedValue = null;
                    selectedType = -99;
                }
            }
        });
        personalCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    uncheckAll();
                    personalCheckBox.setChecked(true);
                    selectedValue = "\u4e2a\u4eba";
                    selectedType = 2;
                } else {
                    uncheckAll();
                    selectedValue = null;
                    selectedType = -99;
                }
            }
        });
    }

    /**
     * @Description: 右侧确定按钮，点击返回选择结果
     */
    private void initRightButton() {
        TextView tvDetail = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        tvDetail.setText("\u786e\u5b9a");
        setRightView(tvDetail);
        tvDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                submitResult();
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("\u670d\u52a1\u65b9");
    }

//=================================基类方法==========================================

    @Override
    public void onBackPressed() {
        submitResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        submitResult();
    }

    private void submitResult() {
        // Needed because a selection restored in findTitleViews never set selectedValue; without
        // this step, a returned type of 1 would come with a null label.
        saveSelection();
        Intent intent = new Intent();
        intent.setClass(ServiceSideActivity.this, ReleaseBudgetActivity.class);
        intent.putExtra("service.side", selectedValue);
        intent.putExtra("1111", selectedType);
        setResult(RESULT_OK, intent);
        this.finish();
    }
//=====================================业务===================================

    /**
     * 保存选中内容
     */
    private void saveSelection() {
        // If neither box is checked, selectedValue keeps its current value, which the uncheck
        // branches have set to null.
        if (unlimitedCheckBox.isChecked()) {
            selectedValue = "\u4e0d\u9650";
        }
        if (personalCheckBox.isChecked()) {
            selectedValue = "\u4e2a\u4eba";
        }
    }

    /**
     * Used by both listeners to keep at most one box checked.
     */
    private void uncheckAll() {
        unlimitedCheckBox.setChecked(false);
        personalCheckBox.setChecked(false);
    }

}
