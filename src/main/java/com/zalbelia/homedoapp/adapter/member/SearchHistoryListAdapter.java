/*
 * Shows search-history strings, one text row each. setData keeps the caller's list by reference,
 * so clearData empties that same list and refreshes. A null list counts as zero rows.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.List;

public class SearchHistoryListAdapter extends BaseAdapter {

    private List<String> mHistoryList;

    private class ViewHolder {

        private TextView historyTv;

    }

    private String getHistory(int i) {
        return mHistoryList.get(i);
    }

    public void clearData() {
        if (mHistoryList != null) {
            mHistoryList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent and attachToRoot false; the row is returned to the list, not
            // added to a parent here.
            convertView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_child_search_history, null, false);
            holder = new ViewHolder();
            holder.historyTv = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.historyTv.setText(mHistoryList.get(i));
        return convertView;
    }

    public void setData(List<String> list) {
        mHistoryList = list;
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        // A position at or past the end returns "" instead of throwing. setData must have supplied
        // a list before this is called.
        if (position >= mHistoryList.size()) {
            return "";
        }
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
