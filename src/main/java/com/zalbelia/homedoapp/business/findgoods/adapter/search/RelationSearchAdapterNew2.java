/*
 * Fills a list of related search words from the newer result type, binding only each word's name
 * and the divider under it. Rows are inflated from item_relation_words_new once and recycled
 * through a ViewHolder kept in the row's tag. setData replaces the list and refreshes the view.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResultNew;

import java.util.List;

public class RelationSearchAdapterNew2 extends BaseAdapter {


    private List<RelationSearchWordsResultNew.DataBean.DocsBean> datas;
    private Context context;

    public RelationSearchAdapterNew2(List<RelationSearchWordsResultNew.DataBean.DocsBean> datas, Context context) {
        super();
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Requires a non-null list from the constructor or setData, since the size is read without
        // a null check.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; item data is read only through datas inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_relation_words_new,
                    null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView
                    .findViewById(R.id.word_name);
            holder.countTv = (TextView) convertView
                    .findViewById(R.id.word_count);
            holder.arrowIv = (ImageView) convertView.findViewById(R.id.list_iv_tiaozhuan);
            holder.divider = convertView.findViewById(R.id.line);
            holder.activityTv = (TextView) convertView.findViewById(R.id.actvity_tv_in_relation_list);
            holder.normalCountLayout = convertView.findViewById(R.id.normal_count_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RelationSearchWordsResultNew.DataBean.DocsBean bean = datas.get(position);
        holder.nameTv.setText(bean.getName());

        //分割线处理
        if (position == datas.size() - 1) {
            // INVISIBLE rather than GONE hides the last row's divider but keeps its height, so the
            // last row lines up with the rows above.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView nameTv, countTv;
        ImageView arrowIv;
        View divider, normalCountLayout;
        TextView activityTv;
    }

    /**
     * Stores the given list by reference, so later edits to it show once the adapter is notified.
     */
    public void setData(List<RelationSearchWordsResultNew.DataBean.DocsBean> docss) {
        this.datas = docss;
        this.notifyDataSetChanged();
    }
}
