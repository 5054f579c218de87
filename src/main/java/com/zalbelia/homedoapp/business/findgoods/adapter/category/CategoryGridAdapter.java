/*
 * Backs a grid of category tiles with a BaseAdapter, and each tile shows the name, sub name and
 * picture of one CategoryBean. getView reuses recycled views through a ViewHolder kept in the view
 * tag. notifyData replaces the whole list and then refreshes the grid.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面的列表适配器
 */
public class CategoryGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list is never replaced, only cleared and refilled by notifyData, so a reference
     * returned by getCategoryBeanList stays the adapter's list.
     */
    private List<CategoryBean> categoryBeanList = new ArrayList<>();

    public CategoryGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show only after the adapter is
     * notified.
     */
    public List<CategoryBean> getCategoryBeanList() {
        return categoryBeanList;
    }

    @Override
    public int getCount() {
        return categoryBeanList == null ? 0 : categoryBeanList.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        return categoryBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to items when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        // A new row is inflated and its child views are looked up once. Recycled rows get those
        // views back from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.category_grid_view_item, null);

            holder.categoryName = (TextView) view.findViewById(R.id.category_name);
            holder.description = (TextView) view.findViewById(R.id.category_description);
            holder.categoryImage = (ImageView) view.findViewById(R.id.category_image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final CategoryBean item = getItem(position);
        holder.categoryName.setText(item.getCategoryName());
        holder.description.setText(item.getSubName());

        GlideLoadUtils.getInstance().glideLoad(context, item.getCategoryPic()
                , holder.categoryImage
                , R.drawable.default_hot_big
        );

        return view;
    }

    /**
     * Copies the elements of the given list into the held list before notifying, so the caller may
     * reuse or change its own list afterwards.
     */
    public void notifyData(List<CategoryBean> categoryBeanList) {
        this.categoryBeanList.clear();
        this.categoryBeanList.addAll(categoryBeanList);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView categoryName;
        private TextView description;
        private ImageView categoryImage;

    }

}
