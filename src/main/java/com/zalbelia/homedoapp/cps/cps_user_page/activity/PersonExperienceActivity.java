/*
 * Lists the user's work experience. The list is fetched once in onCreate. The add button opens
 * AddPersonSkillActivity and a row tap opens EditPersonExperienceActivity with that entry's id.
 * The list does not reload on its own; the static instance field lets those pages close this one
 * and start it again.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.data.AddWorkExperienceInfoData;
import com.zalbelia.homedoapp.cps.cps_user_page.data.WorkExperienceListData;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.user_page.WorkExperienceListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 个人工作经历：列表中点击一条进入编辑，右上角"添加"新增一条
 */
public class PersonExperienceActivity extends BlueTitleActivity {

    /**
     * 新增、编辑页保存后关闭旧的列表页，重新打开一个以刷新列表
     */
    public static Activity instance;

    private RecordItemAdapter<AddWorkExperienceInfoData> adapter;
    private LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_cps_person_experience);
        // Overwritten by each new instance, so it always points to the most recently created list
        // page.
        instance = this;
        initViews();
        loadExperiences();
    }

    private void initViews() {
        // The "add" text view is inflated from a title layout and placed in the title bar's right
        // slot.
        TextView addText = (TextView) View.inflate(this, R.layout.wy_view_title_right_text, null);
        addText.setText("添加");
        setRightView(addText);
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonExperienceActivity.this, AddPersonSkillActivity.class));
            }
        });
        emptyLayout = (LinearLayout) findViewById(R.id.cps_empty_layout);
        adapter = new RecordItemAdapter<AddWorkExperienceInfoData>(this) {
            @Override
            protected void bindItem(ItemHolder holder, AddWorkExperienceInfoData item) {
                holder.set(holder.title, item.getCompany());
                holder.set(holder.status, item.getPosition());
                holder.set(holder.content, item.getDescription());
                // Shows the date range as "start ~ end". A null date appears as "null" because of
                // string concatenation.
                holder.set(holder.time, item.getStartTime() + " ~ " + item.getEndTime());
                // Passes an empty amount, since work experience has no amount.
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PersonExperienceActivity.this, EditPersonExperienceActivity.class);
                // The id is converted to a string before it is passed as the extra.
                intent.putExtra("id", "" + adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    private void loadExperiences() {
        WorkExperienceListRequest request = new WorkExperienceListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                WorkExperienceListData data = (WorkExperienceListData) result;
                // The empty layout is based on the adapter count after setItems, so it shows when
                // no entries are returned.
                adapter.setItems(data.getData());
                emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String message, int code) {
                // A failure only shows a toast. The list and the empty layout stay as they were.
                ToastUtil.show(message);
            }
        });
        request.request();
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("个人工作经历");
    }
}
