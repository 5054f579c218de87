/*
 * Binds the complaint list and its empty hint, and passes item taps on to a Listener.
 * showComplaints hands each new list to the ComplaintAdapter together with the load-more flag. It
 * then sets the empty hint from how many items the adapter holds afterwards.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.adapter.ComplaintAdapter;
import com.zalbelia.homedoapp.user_page.bean.ComplaintItemData;

import java.util.List;

/**
 * 我的投诉：投诉列表和空列表提示，点击一条交给监听
 */
public class ComplaintView {

    private ComplaintAdapter adapter;
    private TextView emptyView;
    private Listener listener;

    public ComplaintView(Window window, Activity activity) {
        adapter = new ComplaintAdapter(activity);
        emptyView = (TextView) window.findViewById(R.id.complaint_empty_tv);
        ListView listView = (ListView) window.findViewById(R.id.complaint_list_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The adapter is passed along with the position so the listener can read the
                    // tapped item from it.
                    listener.onItemClick(position, adapter);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showComplaints(List<ComplaintItemData> complaints, boolean isLoadingMore) {
        adapter.setData(complaints, isLoadingMore);
        // Uses the adapter's count after setData rather than the size of the list passed in, so
        // the hint follows what the list actually holds.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public interface Listener {
        void onItemClick(int position, ComplaintAdapter adapter);
    }
}
