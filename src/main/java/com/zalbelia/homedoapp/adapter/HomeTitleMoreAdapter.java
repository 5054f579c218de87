/*
 * Feeds a list-style widget with one image cell per module entry. The caller fills the backing
 * list through notifyData, which replaces its contents and triggers a redraw. getView then reuses
 * row views through a ViewHolder kept in the view tag and loads each entry's small image with a
 * default placeholder.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTitleMoreAdapter extends BaseAdapter {
    private Context context;
    private List<HomeData.ModuleList> moduleListList = new ArrayList<>();

    public HomeTitleMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, so edits made through it change what the adapter shows but
     * are not redrawn until notifyDataSetChanged runs.
     */
    public List<HomeData.ModuleList> getCategoryBeanList() {
        return moduleListList;
    }


    @Override
    public int getCount() {
        return null == moduleListList ? 0 : moduleListList.size();
    }


    @Override
    public HomeData.ModuleList getItem(int position) {
        return moduleListList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its ImageView
        // is cached in the tag; later calls read the tag instead of calling findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.home_title_list_item, null);
            holder.icon = convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeData.ModuleList item = getItem(position);
        GlideLoadUtils.getInstance().glideLoad(context, item.getSmallImgUrl(), holder.icon, R.drawable.default_image);
        return convertView;
    }

    public void notifyData(List<HomeData.ModuleList> moduleListList1) {
        moduleListList.clear();
        moduleListList.addAll(moduleListList1);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private ImageView icon;

    }
}
