/*
 * Shows a demand's job summary in the shared list view and lets rows with pictures open the
 * preview screen. Unlike WorkListView, it loads nothing itself: rows appear only when the caller
 * passes a list to showWorkSummary.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.PicPreviewActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.NeedsWorkListData;

import java.util.List;

/**
 * 需求的作业汇总，点击有图片的作业进入图片预览
 */
public class WorkSummaryView {

    private Activity activity;
    private RecordItemAdapter<NeedsWorkListData.WorkBean> adapter;

    public WorkSummaryView(Activity activity, Window window) {
        this.activity = activity;
        adapter = new RecordItemAdapter<NeedsWorkListData.WorkBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, NeedsWorkListData.WorkBean item) {
                holder.set(holder.title, item.getTaskName());
                holder.set(holder.status, item.getStatusName());
                // The content slot stays blank because the item's content field holds picture
                // paths, which are used only on click.
                holder.set(holder.content, "");
                holder.set(holder.time, item.getSubmitDate());
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The content string is passed unchanged as the "picpath" extra, the key
                // WorkDetailView also uses; a row with empty content ignores the tap.
                String pictures = adapter.getItem(position).getContent();
                if (!TextUtils.isEmpty(pictures)) {
                    Intent intent = new Intent(WorkSummaryView.this.activity, PicPreviewActivity.class);
                    intent.putExtra("picpath", pictures);
                    WorkSummaryView.this.activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the adapter's items; no empty-state view is toggled here.
     */
    public void showWorkSummary(List<NeedsWorkListData.WorkBean> works) {
        adapter.setItems(works);
    }
}
