/*
 * Shows message entries in a RecyclerView. Each row gets the sender's nickname, the comment text,
 * the related title and a formatted creation time, all taken from the list passed to setData.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsMeMessageBean;

import java.util.ArrayList;
import java.util.List;

public class NewsMessagedapter extends RecyclerView.Adapter<NewsMessagedapter.NewsMessageViewHolder> {

    /**
     * Empty until setData, so nothing is shown before data arrives.
     */
    private List<NewsMeMessageBean.DataBean> dataList = new ArrayList<>();

    private Context context;

    @NonNull
    @Override
    public NewsMessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_item,viewGroup,false);
        return new NewsMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsMessageViewHolder securityViewHolder, int i) {

        // The comment text fills titleText, and the item title fills contentText.
        securityViewHolder.nikeName.setText(dataList.get(i).getNickName());
        securityViewHolder.titleText.setText(dataList.get(i).getComments());
        securityViewHolder.contentText.setText(dataList.get(i).getTitle());
        String date = dataList.get(i).getCreatedTime();
        // The time text comes from the helper in NewsInformationHeadLineAdapter that the other
        // news adapters also use.
        securityViewHolder.dateText.setText(NewsInformationHeadLineAdapter.setTimeDeal(date));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise the caller's list replaces them
     * and every row is redrawn.
     */
    public void setData(List<NewsMeMessageBean.DataBean> dataBean){
        if(dataBean==null){
            return;
        }
        this.dataList = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views by id once per holder, so binding needs no lookups.
     */
    public class NewsMessageViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout firstLayout;
        TextView nikeName;
        TextView titleText;
        TextView contentText;
        View leftView;
        TextView dateText;

        public NewsMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            firstLayout = itemView.findViewById(R.id.news_rl_first);
            nikeName = itemView.findViewById(R.id.news_message_nike_name);
            titleText = itemView.findViewById(R.id.news_message_title);
            contentText = itemView.findViewById(R.id.news_message_content);
            leftView = itemView.findViewById(R.id.news_vw_message_left);
            dateText = itemView.findViewById(R.id.news_tv_message_date);
        }
    }

}
