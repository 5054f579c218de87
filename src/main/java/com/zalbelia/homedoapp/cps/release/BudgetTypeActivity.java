/*
 * Lets the user choose between having a budget price or not, using two checkboxes that act as a
 * radio pair, and returns a label and a numeric code to the caller. The preset code from the
 * intent picks the initial box, and click listeners keep exactly one box selected after a tap.
 * Confirm, back and onAlreadyRegistered all finish through returnResult with RESULT_OK.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

/**CPS_提交需求_提交页_【预算类型页】
 */
public class BudgetTypeActivity extends BlueTitleActivity {


    private CheckBox budgetCheck, notBudgetCheck;
    /**
     * budgetType starts empty and is returned empty if neither box is checked.
     */
    private String budgetType = "", baseInfoType;
    /**
     * Code passed in and out under "3333": 1 means a budget, 0 means none, -99 means unset.
     */
    private int budgetValue = -99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_baojia_type);
        //得到上一页传过来的信息
        baseInfoType = getIntent().getStringExtra("relase.base.info.type");
        budgetValue = getIntent().getIntExtra("3333", -99);
        findTitleViews();
    }

    private void findTitleViews() {
        initRightButton();
        notBudgetCheck = (CheckBox) findViewById(R.id.cb_not_budget);
        budgetCheck = (CheckBox) findViewById(R.id.cb_budget);
        if (budgetValue == 1) {
            budgetCheck.setChecked(true);
        } else {
            budgetCheck.setChecked(false);
        }

        if (budgetValue == 0) {
            notBudgetCheck.setChecked(true);
        } else {
            notBudgetCheck.setChecked(false);
        }

        // A checkbox toggles itself before its click listener runs, so forcing checked true here
        // means tapping the selected box keeps it selected; once a choice is made there is no way
        // back to unset.
        budgetCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                budgetCheck.setChecked(true);
                notBudgetCheck.setChecked(false);
                budgetType = "有预算价";
                budgetValue = 1;
            }
        });

        notBudgetCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notBudgetCheck.setChecked(true);
                budgetCheck.setChecked(false);
                budgetType = "无预算价";
                budgetValue = 0;
            }
        });
    }
    private void initRightButton() {
        TextView view = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        view.setText("确定");
        setRightView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("报价方式");
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        returnResult();
    }

    /**
     * Used by confirm, back and onAlreadyRegistered alike; budgetValue keeps the intent preset
     * when the user taps nothing, so 0 in gives 无预算价 and 0 out.
     */
    private void returnResult() {

        syncBudgetType();

        //返回ReleaseBudgetActivity页面
        Intent data = new Intent();
        data.setClass(this, ReleaseBudgetActivity.class);
        data.putExtra("budget.type", budgetType);
        data.putExtra("3333", budgetValue);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Rebuilds the label from the boxes, because onCreate sets a preset box without setting a
     * label; with neither box checked the label stays as it was.
     */
    private void syncBudgetType() {
        if (budgetCheck.isChecked()) {
            budgetType = "有预算价";
        }
        if (notBudgetCheck.isChecked()) {
            budgetType = "无预算价";
        }
    }
}
