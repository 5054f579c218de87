/*
 * Shows the invoice-information records in a list with an empty-state layout, and opens the edit
 * screen for a tapped record. Each row uses the shared record item layout: title, invoice type and
 * company name, with the time and amount slots blanked. setInvoiceList is the only way data
 * enters, and it also decides whether the empty layout shows.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.EditInvoiceInfoActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;

import java.util.List;

/**
 * 开票管理：发票信息列表，点击打开编辑页查看和修改
 */
public class InvoiceListPresenter {

    private Activity activity;
    private LinearLayout emptyLayout;
    private RecordItemAdapter<InvoiceListBean.InvoiceBean> adapter;

    public InvoiceListPresenter(Activity activity, Window window) {
        this.activity = activity;
        emptyLayout = (LinearLayout) window.findViewById(R.id.cps_empty_layout);
        adapter = new RecordItemAdapter<InvoiceListBean.InvoiceBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, InvoiceListBean.InvoiceBean item) {
                holder.set(holder.title, item.getInvoiceTitle());
                holder.set(holder.status, item.getInvoiceType());
                holder.set(holder.content, item.getCompanyName());
                // For invoice rows the time and amount slots are always given empty text.
                holder.set(holder.time, "");
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceListPresenter.this.activity, EditInvoiceInfoActivity.class);
                // The record is fetched by position from the adapter's current list, so it is the
                // row that was tapped; its id and the "show" mode go to EditInvoiceInfoActivity as
                // extras.
                intent.putExtra("invoice.id", adapter.getItem(position).getInvoiceId());
                // "show" 表示显示并编辑已有的发票信息
                intent.putExtra("isshow", "show");
                InvoiceListPresenter.this.activity.startActivity(intent);
            }
        });
    }

    public void setInvoiceList(List<InvoiceListBean.InvoiceBean> invoices) {
        adapter.setItems(invoices);
        // Counts through the adapter after setItems, so the empty layout shows exactly when the
        // list now displayed has no rows, e.g. after an empty result.
        emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
