/*
 * Backs a flat list of tracking records, one row per record with its text and upload time, using
 * the same row layout as the child rows of the parcel view.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.List_ET_LogisticProcessInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息列表：每行一条物流跟踪记录
 */
public class ExpressInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null, so getCount and getItem work on an empty list.
     */
    private List<List_ET_LogisticProcessInfos> processInfos = new ArrayList<>();

    public ExpressInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return processInfos.size();
    }

    @Override
    public List_ET_LogisticProcessInfos getItem(int position) {
        return processInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place. Only a missing row is inflated, taking the parent's
        // layout params without being attached to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_page_express_process, parent, false);
        }
        List_ET_LogisticProcessInfos info = getItem(position);
        ((TextView) convertView.findViewById(R.id.express_process_info)).setText(info.getProcessInfo());
        ((TextView) convertView.findViewById(R.id.express_process_time)).setText(info.getUpload_Time());
        return convertView;
    }
}
