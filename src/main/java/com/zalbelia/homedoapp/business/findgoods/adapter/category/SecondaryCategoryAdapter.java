/*
 * Feeds a list widget one text row per category, showing the category name. The backing list is
 * created once and replaced in place by notifyData, which also triggers a redraw.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

import java.util.ArrayList;
import java.util.List;

public class SecondaryCategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is only cleared and refilled, so the reference returned by getCategoryBeanList
     * stays current. Edits made through it skip notifyDataSetChanged.
     */
    private List<GetProductListResult.CategoryList> categoryBeanList= new ArrayList<>();

    public SecondaryCategoryAdapter(Context context) {
        this.context = context;
    }

    public List<GetProductListResult.CategoryList> getCategoryBeanList() {
        return categoryBeanList;
    }

    @Override
    public int getCount() {
        return categoryBeanList == null ? 0 : categoryBeanList.size();
    }

    @Override
    public GetProductListResult.CategoryList getItem(int position) {
        return categoryBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The first use inflates the row and stores the holder as the tag; later reuse reads it
        // back.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.secondary_category_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.category_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetProductListResult.CategoryList categoryBean = getItem(position);
        holder.name.setText(categoryBean.getCategoryName());

        return convertView;
    }

    /**
     * The argument must not be the internal list, since clearing first would empty it. A null
     * argument makes addAll throw.
     */
    public void notifyData(List<GetProductListResult.CategoryList> categoryBeanList){
        this.categoryBeanList.clear();
        this.categoryBeanList.addAll(categoryBeanList);
        this.notifyDataSetChanged();
    }

    class ViewHolder{
        private TextView name;

    }
}
