/*
 * Shows return or repair service records in a RecyclerView, one row per GoodsReOrBackItemData.
 * setData replaces the list and setLoadData appends a further page to it, and each triggers a full
 * refresh. onCreateViewHolder inflates a row and stores the parent's context, which
 * onBindViewHolder later uses for string resources, so binding depends on a holder having been
 * created first. Each bound row carries its position as a view tag, and the shared row click
 * listener reads that tag back and hands it to the OnItemClickListener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GoodsReOrBackItemData;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的==我的服务：返修（或退货）
 */
public class GoodsReOrRepaireAdapter extends RecyclerView.Adapter<GoodsReOrRepaireAdapter.GoodsReOrBackViewHolder> {
    private Context context;
    /**
     * Held by reference, so rows appended through setLoadData also land in the list the caller
     * passed to setData.
     */
    private List<GoodsReOrBackItemData> mDataList;
    private OnItemClickListener mItemClickListener;

    public GoodsReOrRepaireAdapter() {
        super();
    }

    /**
     * No null or bounds check: position must lie within getItemCount and setData must already have
     * supplied a list.
     */
    public GoodsReOrBackItemData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay on screen and this method
     * cannot clear the list.
     */
    public void setData(List<GoodsReOrBackItemData> mDatas) {
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }
        mDataList = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends only once setData has stored a list; before that the incoming page is dropped and
     * nothing refreshes.
     */
    public void setLoadData(List<GoodsReOrBackItemData> itemDatas) {
        if (itemDatas == null || itemDatas.size() == 0) {
            return;
        }

        if (mDataList != null) {
            mDataList.addAll(itemDatas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(GoodsReOrBackViewHolder holder, int position) {
        GoodsReOrBackItemData item = mDataList.get(position);
        Resources resources = context.getResources();
        // Resets what the promotion branch changes, because a recycled holder would otherwise keep
        // a hidden picture or right-aligned sales text from an earlier row.
        holder.goodsPic.setVisibility(View.VISIBLE);
        holder.goodsSaleNum.setGravity(Gravity.LEFT);
        holder.goodsOrderNum.setText(String.format(resources
                .getString(R.string.goods_re_or_back_service_num), item.getOrderNum()));
        // The click listener set in onCreateViewHolder casts this tag back to int to report the
        // clicked position.
        holder.itemView.setTag(position);

        // Only promotion type "4" together with service type 2 takes this branch; type "4" with
        // service type 1, for example, still shows the goods picture and name.
        if ("4".equals(item.getPromotionType())&&item.getServiceType()==2){
            holder.goodsPic.setVisibility(View.GONE);
            holder.goodsName.setText(item.getPromotionName());
            String sname=item.getSubName();
            // A null sub name is written as empty text so the recycled view does not keep the
            // previous row's value.
            if (sname!=null){
                holder.goodsLoadWay.setText(sname);
            }else {
                holder.goodsLoadWay.setText("");
            }
            holder.goodsSaleNum.setGravity(Gravity.RIGHT);
        }else {
            ImageLoaderWrapper.getImageLoader().displayImage(item.getGoodsPicUrl(), holder.goodsPic);
            holder.goodsName.setText(item.getGoodsName());
            String sname=item.getSubName();
            if (sname!=null){
                holder.goodsLoadWay.setText(sname);
            }else {
                holder.goodsLoadWay.setText("");
            }
        }

        // Sales count and status are set after the branch because both kinds of row show them.
        holder.goodsSaleNum.setText(String.format(resources
                .getString(R.string.goods_re_or_back_sells_num), item.getGoodsSaleNum()));
        holder.goodsStatus.setText(item.getCommit());

        // With no date the date view is cleared, so a recycled row does not show an older row's
        // date.
        if (TextUtils.isEmpty(item.getDate())) {
            holder.goodsDate.setText("");
            return;
        }
        holder.goodsDate.setText(dealData(item.getDate()));
    }

    @Override
    public GoodsReOrBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field because onBindViewHolder has no parent to read the context from.
        Context context = parent.getContext();
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.view_goods_repaire_or_back_item, parent, false);
        GoodsReOrBackViewHolder holder = new GoodsReOrBackViewHolder(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Works because every bound row has an Integer tag set in onBindViewHolder.
                    mItemClickListener.onItemClickListener((int) v.getTag());
                }
            }
        });
        return holder;
    }

    public static class GoodsReOrBackViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsPic;
        private TextView goodsName;
        private TextView goodsSaleNum;
        private TextView goodsOrderNum;
        private TextView goodsLoadWay;
        private TextView goodsStatus;
        private TextView goodsDate;
        private LinearLayout dividerLl;

        public GoodsReOrBackViewHolder(View itemView) {
            super(itemView);
            initItemView(itemView);
        }

        private void initItemView(View itemView) {
            goodsPic = (ImageView) itemView.findViewById(R.id.repair_or_back_order_pic);
            goodsName = (TextView) itemView.findViewById(R.id.repair_or_back_order_name);
            goodsSaleNum = (TextView) itemView.findViewById(R.id.repair_or_back_order_sell_num);
            goodsOrderNum = (TextView) itemView.findViewById(R.id.repair_or_back_order_num);
            goodsLoadWay = (TextView) itemView.findViewById(R.id.repair_or_back_order_other_way);
            goodsStatus = (TextView) itemView.findViewById(R.id.repair_or_back_order_status);
            goodsDate = (TextView) itemView.findViewById(R.id.repair_or_back_order_date);

            dividerLl = (LinearLayout) itemView.findViewById(R.id.divider_line_ll);

        }
    }

    public interface OnItemClickListener {
        public void onItemClickListener(int position);
    }

    /**
     * A 10-character value is read as seconds and multiplied by 1000, a 13-character value as
     * milliseconds, and any other length comes back unchanged; for example "0000000060" becomes
     * 60000 ms. A 10- or 13-character value that is not a number makes Long.parseLong throw
     * NumberFormatException.
     */
    private String dealData(String data){
        if(TextUtils.isEmpty(data)){
            return "";
        }
        long  time = 0;
        if(data.length()==10){
            time = Long.parseLong(data)*1000;
        }else  if(data.length()==13){
            time = Long.parseLong(data);
        }else{
            return data;
        }
        // SimpleDateFormat without a locale or time zone formats in the device's default zone.
        String dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        Log.e("TAG","time===" + dt);
        return dt;
    }
}
