/*
 * Picks skill tags by business type and saves them. Tapping a business type opens SkillTsActivity
 * with the current selection, and the result replaces that selection. Saving sends the selected
 * IDs as JSON and closes the page on success. The selection lives only in selectedIds, so it is
 * lost when the activity is recreated.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.RequestSkillData;
import com.zalbelia.homedoapp.cps.net.user_page.SaveSkillRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * 技能范围：按业务类型选择工种，保存为用户的技能标签
 */
public class SkillRangeActivity extends BlueTitleActivity {

    /**
     * Used to recognise the SkillTsActivity result in onActivityResult.
     */
    private static final int REQUEST_SKILL = 1;

    /**
     * 业务类型，位置0到5对应业务类型"1"到"6"
     */
    private String[] businessTypes = {"系统调试", "工程造价", "物业维保", "敷设安装", "工程设计", "规划咨询"};
    /**
     * Sent with each sub-page request and replaced wholesale by its result, so the sub-page
     * decides the final set.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private TextView selectedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_cps_skill_range);
        initViews();
    }

    private void initViews() {
        selectedText = (TextView) findViewById(R.id.skill_range_selected);
        ListView listView = (ListView) findViewById(R.id.cps_list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, businessTypes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SkillRangeActivity.this, SkillTsActivity.class);
                // Converts the zero-based position to the business type string. For example,
                // tapping row 2 sends "3".
                intent.putExtra("business.type", String.valueOf(position + 1));
                // The current selection goes out under "1234", and the result is read back under
                // the same key.
                intent.putIntegerArrayListExtra("1234", selectedIds);
                startActivityForResult(intent, REQUEST_SKILL);
            }
        });
        Button saveButton = (Button) findViewById(R.id.skill_range_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSkills();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data.
        if (requestCode == REQUEST_SKILL && resultCode == RESULT_OK && data != null) {
            // When the result carries no list, the previous selection is kept, but the count text
            // is still refreshed.
            if (data.getIntegerArrayListExtra("1234") != null) {
                selectedIds = data.getIntegerArrayListExtra("1234");
            }
            selectedText.setText("已选择" + selectedIds.size() + "个工种");
        }
    }

    private void saveSkills() {
        // Saving with an empty selection shows a toast and sends nothing.
        if (selectedIds.size() == 0) {
            ToastUtil.show("亲  您还没有选择任何工种");
            return;
        }
        RequestSkillData data = new RequestSkillData();
        data.setSkillTags(selectedIds);
        SaveSkillRequest request = new SaveSkillRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.show("保存成功");
                finish();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);
            }
        });
        // The request body is the RequestSkillData serialised by Gson. The page closes only in
        // onSuccess.
        request.send(new Gson().toJson(data));
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("技能范围");
    }
}
