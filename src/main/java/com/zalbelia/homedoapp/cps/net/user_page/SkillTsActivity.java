/*
 * Lets the user pick skills for a business type and hands the choice back to the caller. onCreate
 * reads "business.type" and an Integer list under "1234" as the selected ids. The same list object
 * goes to the adapter, and loadSkills fetches the skills through ServiceSkillRequest. The right
 * title button, the back key and onAlreadyRegistered run one shared join. It writes the loaded
 * skill ids found in selectedIds as a comma-separated string under "skill.type", and the list
 * itself under "1234", with RESULT_OK.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.SkillRangeActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.adapter.SkillListAdapter;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

public class SkillTsActivity extends BlueTitleActivity implements SkillListAdapter.SkillAdapterListener {

    private ListView skillListView;
    private ServiceSkillRequest skillTypeRequest;
    private SkillData skillData;
    private SkillListAdapter skillListAdapter;
    private String businessType;
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt from "" on each confirm, so an earlier join never carries over.
     */
    private String selectedSkillIds = "";
    /**
     * Overwritten in onCreate by the "1234" extra. That object is then passed to the adapter and
     * written back into the result.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setupActivity(savedInstanceState, R.layout.activity_building_type);

        businessType = getIntent().getStringExtra("business.type");
        // Must be read before findTitleViews, which hands selectedIds to the adapter constructor.
        selectedIds = getIntent().getIntegerArrayListExtra("1234");
        findTitleViews();
        loadSkills();
    }


    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        // Not cancelable: the dialog stays until showSkills or onFailed dismisses it.
        loadingDialog.setCancelable(false);

        initRightButton();
        skillListView = (ListView) findViewById(R.id.lv_building_type);
        skillTypeRequest = new ServiceSkillRequest(this);

        skillListAdapter = new SkillListAdapter(this, selectedIds);
        skillListAdapter.setListener(this);
        skillListView.setAdapter(skillListAdapter);
    }

    /**
     * 初始化头部的右按钮
     */
    private void initRightButton() {
        final TextView sureNotLogin = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        sureNotLogin.setText("确定");
        setRightView(sureNotLogin);
        sureNotLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reset first so a second tap doesn't append to the previous string.
                selectedSkillIds = "";
                // While no skills are loaded, the tap does nothing and the screen stays open.
                if (null != skillData && null != skillData.getSkillList()
                        && 0 != skillData.getSkillList().size()) {
                    int j = 0;
                    for (int i = 0; i < skillData.getSkillList().size(); i++) {
                        // The loop walks the loaded skill list, not selectedIds, so the string
                        // follows list order and leaves out ids the list lacks. With loaded ids 3,
                        // 5, 8 and selectedIds holding 8, 3 and 9, the result is "3,8".
                        if (selectedIds.contains(skillData.getSkillList().get(i).getSkillId())) {
                            j += 1;

                            // j counts the matches so far; only the first match is written without
                            // a leading comma.
                            if (j == 1) {
                                selectedSkillIds = selectedSkillIds
                                        + skillData.getSkillList().get(i).getSkillId();
                            } else {
                                selectedSkillIds = selectedSkillIds + ","
                                        + skillData.getSkillList().get(i).getSkillId();
                            }
                        }
                    }

                    Intent intent = new Intent();
                    intent.setClass(SkillTsActivity.this,
                            SkillRangeActivity.class);
                    intent.putExtra("skill.type", selectedSkillIds);
                    LogUtil.log("0000", "" + selectedIds.toString());
                    // The whole selectedIds list is returned, including ids that are not in the
                    // loaded list, unlike the joined string.
                    intent.putIntegerArrayListExtra("1234", selectedIds);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    private void loadSkills() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // onSuccess hands the SkillData to showSkills. onFailed shows a toast and dismisses the
        // dialog while skillData stays null. After that, confirm does nothing and back closes
        // normally.
        skillTypeRequest.request(businessType);
        skillTypeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SkillData buildingData = (SkillData) result;
                showSkills(buildingData);
            }

            @Override
            public void onFailed(String errorMesage, int errorCode) {
                ToastUtil.show(errorMesage);
                loadingDialog.dismiss();
            }
        });
    }

    private void showSkills(SkillData skillData) {
        // Kept in a field because all three confirm paths read the loaded list from it.
        this.skillData = skillData;
        skillListAdapter.setData(this.skillData.getSkillList());
        loadingDialog.dismiss();
    }


    @Override
    protected void onLoginSuccess() {
        // Only sets the title text.
        setTitleText("选择工种");
    }

    // 返回退出键也关闭
    @Override
    public void onBackPressed() {
        // Back behaves like confirm and returns RESULT_OK. If no skills are loaded, back falls
        // through to the default handling.
        selectedSkillIds = "";
        // Same join as the right button; the three copies must change together if the format
        // changes.
        if (null != skillData && null != skillData.getSkillList()
                && 0 != skillData.getSkillList().size()) {
            int j = 0;
            for (int i = 0; i < skillData.getSkillList().size(); i++) {
                if (selectedIds.contains(skillData.getSkillList().get(i).getSkillId())) {
                    j += 1;

                    if (j == 1) {
                        selectedSkillIds = selectedSkillIds + skillData.getSkillList().get(i).getSkillId();
                    } else {
                        selectedSkillIds = selectedSkillIds + ","
                                + skillData.getSkillList().get(i).getSkillId();
                    }
                }
            }

            Intent intent = new Intent();
            intent.setClass(SkillTsActivity.this,
                    SkillRangeActivity.class);
            intent.putExtra("skill.type", selectedSkillIds);
            intent.putIntegerArrayListExtra("1234", this.selectedIds);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onAlreadyRegistered() {
        // Applies the same confirm logic as onBackPressed, and does nothing when no skills are
        // loaded.
        selectedSkillIds = "";
        if (null != skillData && null != skillData.getSkillList()
                && 0 != skillData.getSkillList().size()) {
            int j = 0;
            for (int i = 0; i < skillData.getSkillList().size(); i++) {
                if (selectedIds.contains(skillData.getSkillList().get(i).getSkillId())) {
                    j += 1;

                    if (j == 1) {
                        selectedSkillIds = selectedSkillIds + skillData.getSkillList().get(i).getSkillId();
                    } else {
                        selectedSkillIds = selectedSkillIds + ","
                                + skillData.getSkillList().get(i).getSkillId();
                    }
                }
            }

            Intent intent = new Intent();
            intent.setClass(SkillTsActivity.this,
                    SkillRangeActivity.class);
            // Builds the same result Intent as the other two paths, so the caller can't tell which
            // one closed the screen.
            intent.putExtra("skill.type", selectedSkillIds);
            intent.putIntegerArrayListExtra("1234", this.selectedIds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
