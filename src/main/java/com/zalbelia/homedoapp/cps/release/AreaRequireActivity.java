/*
 * Lets the user pick an area requirement from two mutually exclusive checkboxes, unlimited or same
 * city, and hands the choice back to the caller. onCreate reads the preset code, and
 * findTitleViews builds the confirm button, checks the matching box and attaches listeners. Those
 * listeners keep at most one box checked while tracking areaType and areaRequire. Confirm, back
 * and onAlreadyRegistered all go through returnResult, which finishes with RESULT_OK, the label
 * and the code.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

/**CPS_提交需求_提交页_【区域要求页】
 */
public class AreaRequireActivity extends BlueTitleActivity {
    /**
     * Label returned to the caller; stays null until the user checks a box or returnResult derives
     * it from the boxes.
     */
    private String areaRequire;
    /**
     * Choice code passed in and out under "4444": 1 for the unlimited box, 2 for the same-city
     * box, -99 for none.
     */
    private int areaType = -99;
    private CheckBox unlimitedCheck, sameCityCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_area_require);
        areaType = getIntent().getIntExtra("4444", -99);
        findTitleViews();
    }

    private void findTitleViews() {
        initRightButton();
        unlimitedCheck = (CheckBox) findViewById(R.id.cb_unlimited);
        sameCityCheck = (CheckBox) findViewById(R.id.same_city);

        // Initial state is set before the listeners are attached, so no listener runs here and
        // areaRequire stays null; a passed code of 2, for example, only checks the same-city box.
        if (areaType == 1) {
            unlimitedCheck.setChecked(true);
        } else {
            unlimitedCheck.setChecked(false);
        }

        if (areaType == 2) {
            sameCityCheck.setChecked(true);
        } else {
            sameCityCheck.setChecked(false);
        }

        // Unchecking a box clears areaType and areaRequire.
        unlimitedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // clearChecks() may call back with isChecked false, which clears the choice;
                    // the re-check and the lines below set it again.
                    clearChecks();
                    unlimitedCheck.setChecked(true);
                    areaRequire = "不限";
                    areaType = 1;
                } else {
                    areaRequire = null;
                    areaType = -99;
                }

            }
        });

        sameCityCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clearChecks();
                    sameCityCheck.setChecked(true);
                    areaRequire = "同城";
                    areaType = 2;
                } else {
                    areaRequire = null;
                    areaType = -99;
                }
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
    public void onBackPressed() {
        returnResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        returnResult();
    }

    /**
     * Derives the label from the boxes rather than from areaRequire, so a preset choice the user
     * never touched is still returned; the code comes from the field as set by onCreate or a
     * listener. Each of the three exits ends here with RESULT_OK.
     */
    private void returnResult() {
        if (unlimitedCheck.isChecked()) {
            areaRequire = "不限";
        }
        // Checked after the unlimited box, so same-city wins if both were somehow set.
        if (sameCityCheck.isChecked()) {
            areaRequire = "同城";
        }
        //返回ReleaseBudgetActivity页面
        Intent data = new Intent();
        data.setClass(this, ReleaseBudgetActivity.class);

        data.putExtra("area.require", areaRequire);
        data.putExtra("4444", areaType);
        setResult(RESULT_OK, data);
        finish();
    }
    /**
     * Runs from inside a listener, so it briefly unchecks the box being selected too, which is why
     * each listener re-checks its own box afterwards.
     */
    private void clearChecks() {
        unlimitedCheck.setChecked(false);
        sameCityCheck.setChecked(false);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("区域要求");
    }

}
