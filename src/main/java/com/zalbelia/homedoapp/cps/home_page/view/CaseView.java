/*
 * Shows a single, unpaged list of cases in the shared list layout and opens a case's web page when
 * its row is tapped. The constructor builds an adapter that fills only the title and content
 * slots, puts it on the window's list view and adds the click handling. The host then calls
 * setItems with the rows to show.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.bean.CaseData;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;

import java.util.List;

/**
 * 案例列表，点击有详情地址的案例打开详情页
 */
public class CaseView {

    private Activity activity;
    /**
     * Shared by the row binding and the click handler, so getItem in a click resolves against
     * whatever setItems last supplied.
     */
    private RecordItemAdapter<CaseData.PageListBean> adapter;

    public CaseView(Activity activity, Window window) {
        this.activity = activity;
        // Only title and content come from the case; the status, time and amount slots are each
        // given an empty string, so those slots carry no text for cases.
        adapter = new RecordItemAdapter<CaseData.PageListBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, CaseData.PageListBean item) {
                holder.set(holder.title, item.getTitle());
                holder.set(holder.status, "");
                holder.set(holder.content, item.getContent());
                holder.set(holder.time, "");
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to the adapter, since this list view gets no header
                // rows here.
                CaseData.PageListBean item = adapter.getItem(position);
                // Rows without a url do nothing when tapped; rows with one open
                // BridgeWebviewActivity and pass the case title along for its header.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    Intent intent = new Intent(CaseView.this.activity, BridgeWebviewActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("title", item.getTitle());
                    CaseView.this.activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the shown rows with the given list; this view has no refresh or load-more handling.
     */
    public void setItems(List<CaseData.PageListBean> items) {
        adapter.setItems(items);
    }
}
