/*
 * Shows the service items in a four-column RecyclerView grid and opens a service's link in
 * BrowserWebViewActivity when the user taps it. The layout manager is set up once in the
 * constructor, but setItems builds a new adapter on every call. The span lookup reads the current
 * adapter's items, so group headers stretch across all four columns. setEditMode passes the switch
 * on to whichever adapter is current.
 */
package com.zalbelia.homedoapp.service_page.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.service_page.adapter.ServicePageAdaptger;
import com.zalbelia.homedoapp.service_page.model.ServicePageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务馆：分组和服务按每行四个排列，点击服务打开它的页面；编辑状态下可添加、移除定制服务
 */
public class ServicePageView {

    private static final int SPAN_COUNT = 4;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private ServicePageAdaptger adapter;

    public ServicePageView(Activity activity, View root) {
        this.activity = activity;
        recyclerView = (RecyclerView) root.findViewById(R.id.service_page_list);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一行
                return adapter != null && adapter.items.get(position).isGroup() ? SPAN_COUNT : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * @param editMode 编辑状态下显示全部分组，否则只显示到默认分组
     */
    public void setItems(List<ServicePageItem> items, boolean editMode) {
        // The items are copied into a new list, so the adapter does not share the caller's list.
        // The third argument is the inverse of editMode.
        adapter = new ServicePageAdaptger(new ArrayList<>(items), activity, !editMode);
        adapter.setItemListener(new ServicePageAdaptger.OnItemActionListener() {
            // Selection and removal do nothing here; only a tap on an item has an effect, which is
            // to open it.
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemClicked(ServicePageItem item) {
                openService(item);
            }

            @Override
            public void onItemRemoved(int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 切换编辑状态
     */
    public void setEditMode(boolean normalMode) {
        // Does nothing before setItems. The argument is not read: every call flips the adapter's
        // edit state.
        if (adapter != null) {
            adapter.toggleEditState();
        }
    }

    private void openService(ServicePageItem item) {
        // An item with a null or empty link opens nothing.
        if (TextUtils.isEmpty(item.getLink())) {
            return;
        }
        Intent intent = new Intent(activity, BrowserWebViewActivity.class);
        intent.putExtra("url", item.getLink());
        intent.putExtra("title", item.getTitle());
        activity.startActivity(intent);
    }
}
