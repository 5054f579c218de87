/*
 * Lets the user pick one of four installment options (none, two, three or four periods) and
 * returns the pick as a text label. The caller passes the periods on offer in "next.periods",
 * which decides which of the two-, three- and four-period rows are shown. It also passes the
 * previous label in "string.extra", which is pre-checked. Listeners keep at most one box checked.
 * The title bar's confirm button sends the checked label back under "select.code" with result code
 * 101 and closes the screen, or shows a toast when nothing is checked.
 */
package com.zalbelia.homedoapp.cps.down_payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.ArrayList;

/**
 * @功能描述 选择分期
 */
public class ByStagesActivity extends BlueTitleActivity {
    /**
     * These four boxes act as one single-choice group; the listeners set in bindViews enforce
     * this.
     */
    private CheckBox noStageCheckBox, twoStageCheckBox, threeStageCheckBox, fourStageCheckBox;//一期-四期选择框
    private LinearLayout twoLayout, threeLayout, fourLayout;
    /**
     * Expected to be one of the four labels 不分期, 分二期, 分三期, 分四期 that the confirm button returns; it
     * is null when the caller passed no label.
     */
    private String selectedStage;//上个页面传递过来的选中的分期
    /**
     * Period numbers as strings; only "2", "3" and "4" change anything on screen.
     */
    private ArrayList<String> nextPeriods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views can only be looked up after the layout is set here, so findTitleViews must come
        // after this call.
        super.setupActivity(savedInstanceState, R.layout.activity_by_stages);
        findTitleViews();
    }

    private void findTitleViews() {
        // The confirm listener reads the check boxes, which bindViews assigns right after this,
        // before any click can arrive.
        initTitleBar(); //标题栏
        bindViews();    //绑定视图
    }

    /**
     * 绑定控件，获取参数
     */
    private void bindViews() {
        selectedStage = getIntent().getStringExtra("string.extra");
        nextPeriods = getIntent().getStringArrayListExtra("next.periods");

        noStageCheckBox = (CheckBox) findViewById(R.id.check_no_by_stag);
        twoStageCheckBox = (CheckBox) findViewById(R.id.check_two_stag);
        threeStageCheckBox = (CheckBox) findViewById(R.id.check_three_stag);
        fourStageCheckBox = (CheckBox) findViewById(R.id.check_four_stag);

        twoLayout = (LinearLayout) findViewById(R.id.layout_two);
        threeLayout = (LinearLayout) findViewById(R.id.layout_three);
        fourLayout = (LinearLayout) findViewById(R.id.layout_four);

        // The list must be present, because it is iterated without a null check. An entry such as
        // "3" makes the three-period row visible, and any other value is skipped. Nothing in this
        // loop hides a row.
        for (String period : nextPeriods) {
            switch (period) {
                case "2":
                    twoLayout.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    threeLayout.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    fourLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //防止再次进入页面的时候没有选择选项
        if (!TextUtils.isEmpty(selectedStage)) {
            // This runs before the listeners are attached, so pre-checking a box here fires no
            // listener. A label other than the four known ones leaves every box unchecked.
            switch (selectedStage) {
            case "不分期":
                noStageCheckBox.setChecked(true);
                break;
            case "分二期":
                twoStageCheckBox.setChecked(true);
                break;
            case "分三期":
                threeStageCheckBox.setChecked(true);
                break;
            case "分四期":
                fourStageCheckBox.setChecked(true);
                break;
            default:
                break;
        }
        }

        //不分期选择框
        noStageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                Log.i("走不走","" + isChecked + "111");
                if (isChecked) {
                    twoStageCheckBox.setChecked(false);
                    threeStageCheckBox.setChecked(false);
                    fourStageCheckBox.setChecked(false);
                    // The box is already checked at this point, so this call changes nothing and
                    // does not call the listener again.
                    noStageCheckBox.setChecked(true);
                }
            }
        });

        //二期选择框
        twoStageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    noStageCheckBox.setChecked(false);
                    threeStageCheckBox.setChecked(false);
                    fourStageCheckBox.setChecked(false);
                    twoStageCheckBox.setChecked(true);
                }
            }
        });

        //三期选择框
        threeStageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    twoStageCheckBox.setChecked(false);
                    noStageCheckBox.setChecked(false);
                    fourStageCheckBox.setChecked(false);
                    threeStageCheckBox.setChecked(true);
                }
            }
        });

        //四期选择框
        fourStageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    twoStageCheckBox.setChecked(false);
                    threeStageCheckBox.setChecked(false);
                    noStageCheckBox.setChecked(false);
                    fourStageCheckBox.setChecked(true);
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The right-hand title text acts as the confirm button.
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("确定");
        setRightView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent data = new Intent();

                // With nothing checked, only a toast appears; no result is set and the screen
                // stays open.
                if (!noStageCheckBox.isChecked() && !twoStageCheckBox.isChecked() && !threeStageCheckBox.isChecked() && !fourStageCheckBox.isChecked()) {
                    ToastUtil.show("您还没有选择分期");
                } else {
                    //不分期
                    if (noStageCheckBox.isChecked()) {
                        data.putExtra("select.code", "不分期");
                    } else if (twoStageCheckBox.isChecked()) {
                        data.putExtra("select.code", "分二期");
                    } else if (threeStageCheckBox.isChecked()) {
                        data.putExtra("select.code", "分三期");
                    } else if (fourStageCheckBox.isChecked()) {
                        data.putExtra("select.code", "分四期");
                    } else {
                        data.putExtra("select.code", "不分期");
                    }
                    // DownPaymentActivity reads select.code only when the result code is 101 and
                    // the request code is its own.
                    setResult(101, data);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onLoginSuccess() {
        // Sets the title bar text for this screen.
        setTitleText("分期");
    }
}
