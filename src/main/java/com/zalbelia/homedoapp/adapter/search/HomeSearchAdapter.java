/*
 * Adapter that shows suggested search words as list rows, one word name per row. Rows are inflated
 * once and then reused, and the divider line is hidden on the last row.
 */
package com.zalbelia.homedoapp.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;

import java.util.List;

/**
 * 搜索页输入时的联想词列表，只显示联想词
 */
public class HomeSearchAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor, so later changes the caller makes to this list show
     * up after the list view is refreshed.
     */
    private final List<RelationSearchWordsResult.DataBean> datas;
    private final Context context;

    public HomeSearchAdapter(List<RelationSearchWordsResult.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_relation_words, null);
            // The count area is hidden only on first inflation; reused rows stay hidden because
            // nothing makes it visible again.
            convertView.findViewById(R.id.normal_count_ll).setVisibility(View.GONE);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.word_name);
        nameTv.setText(datas.get(position).getName());
        // 最后一项不显示分割线
        convertView.findViewById(R.id.line).setVisibility(position == datas.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
