/*
 * Backs a ListView of logistics entries, each with a date and day heading above a variable number
 * of time-and-info lines. getView reuses rows through a ViewHolder stored in the view tag and
 * rebuilds the lines on every bind. notifyDatas swaps in a copy of the new data and redraws.
 */
package com.zalbelia.homedoapp.business.toolmodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.toolmodule.bean.LogisticsInfo;
import com.zalbelia.homedoapp.business.toolmodule.view.LogisticsItemView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends BaseAdapter {

    private Context context;
    private List<LogisticsInfo> logisticsInfoList = new ArrayList<>();

    public LogisticsAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return logisticsInfoList == null ? 0 : logisticsInfoList.size();
    }

    @Override
    public LogisticsInfo getItem(int position) {
        return logisticsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate the layout once and cache the three looked-up views in the tag;
        // recycled rows read them back.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.logistics_recycler_item, null);
            holder.itemDate = convertView.findViewById(R.id.item_date);
            holder.itemDay = convertView.findViewById(R.id.item_day);
            holder.itemInfoLayout = convertView.findViewById(R.id.item_info_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        LogisticsInfo info = getItem(position);
        holder.itemDate.setText(info.getDate());
        holder.itemDay.setText(info.getDay());

        // A recycled row still holds the previous entry's lines, so they are removed first;
        // without this, lines from older entries would pile up.
        holder.itemInfoLayout.removeAllViews();

        // One LogisticsItemView is added per InfoList, so an entry with three updates gets three
        // child lines.
        for (LogisticsInfo.InfoList infoList : info.getInfoLists()){
            LogisticsItemView logisticsItemView = new LogisticsItemView(context);
            logisticsItemView.setItemTime(infoList.getTime());
            logisticsItemView.setItemInfo(infoList.getInfo());
            holder.itemInfoLayout.addView(logisticsItemView);
        }

        return convertView;
    }

    /**
     * Copies the given list into the adapter's own list, then redraws.
     */
    public void notifyDatas(List<LogisticsInfo> logisticsInfoList){
        this.logisticsInfoList.clear();
        this.logisticsInfoList.addAll(logisticsInfoList);
        notifyDataSetChanged();
    }

    private class ViewHolder{
        private TextView itemDate,itemDay;
        private LinearLayout itemInfoLayout;
    }
}
