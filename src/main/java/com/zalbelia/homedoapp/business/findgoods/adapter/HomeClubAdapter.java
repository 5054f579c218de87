/*
 * Feeds a list widget with club cells, each showing a background image, a main image, a name and a
 * subtitle. The adapter owns its own list, filled only through notifyData. getView binds one item
 * per row and keeps its child views in a cached holder, so recycled rows skip view lookups.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找好货首页俱乐部宫格适配器：背景图、店铺图、名称和副标题
 */
public class HomeClubAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty and is never null, so getCount is 0 until notifyData is called.
     */
    private List<FindGoodsBean.HomeClubsItems> clubList = new ArrayList<>();

    public HomeClubAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return clubList.size();
    }

    @Override
    public FindGoodsBean.HomeClubsItems getItem(int position) {
        return clubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A fresh row is inflated and its four child views are looked up once and stored in the
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.home_club_grid_item, null);
            holder.clubBg = (ImageView) view.findViewById(R.id.club_item_bg);
            holder.clubImage = (ImageView) view.findViewById(R.id.club_item_image);
            holder.clubName = (TextView) view.findViewById(R.id.club_item_name);
            holder.clubSubTitle = (TextView) view.findViewById(R.id.club_item_sub_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        FindGoodsBean.HomeClubsItems item = getItem(position);
        // Every field is rebound on each call, because a recycled row still shows the previous
        // item's images and text.
        GlideLoadUtils.getInstance().glideLoad(context, item.getBackgroundUrl(), holder.clubBg, R.drawable.default_image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), holder.clubImage, R.drawable.default_image);
        holder.clubName.setText(item.getName());
        holder.clubSubTitle.setText(item.getSubTitle());
        return view;
    }

    /**
     * 复制一份数据刷新列表，传入null时清空
     */
    public void notifyData(List<FindGoodsBean.HomeClubsItems> list) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not show until notifyData runs again.
        clubList.clear();
        if (list != null) {
            clubList.addAll(list);
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        private ImageView clubBg;
        private ImageView clubImage;
        private TextView clubName;
        private TextView clubSubTitle;
    }
}
