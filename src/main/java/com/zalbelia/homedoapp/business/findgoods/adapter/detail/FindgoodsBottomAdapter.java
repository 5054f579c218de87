/*
 * Shows a category bar where each item is a text label and at most one label is highlighted as
 * selected. setData installs a non-empty list and resets a parallel list of selection flags to all
 * false; a tap reports the category to the listener, sets only the tapped position's flag and
 * redraws every row. Binding colors each label from its flag and falls back to the unselected
 * colors when no flag exists for the position.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @fileName FindgoodsBottomAdapter.java
 * @description bottom导航栏
 */
public class FindgoodsBottomAdapter extends RecyclerView.Adapter<FindgoodsBottomAdapter.BottomVh> {

    /**
     * Starts empty; setData replaces it only with a non-null, non-empty list.
     */
    private List<GetProductListResult.CategoryAllListBean.CategoryListBean> listData = new ArrayList<>();
    private Context context;
    private DataButtonRefrenshListener listener;
    /**
     * One flag per category in listData order; at most one is true after a tap.
     */
    private List<Boolean> isClickList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setData(List<GetProductListResult.CategoryAllListBean.CategoryListBean> listData) {
        // Null or empty input keeps the current list and flags unchanged and triggers no redraw.
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
            isClickList.clear();
            for (int i = 0; i < this.listData.size(); i++) {
                isClickList.add(false);
            }
            notifyDataSetChanged();
        }
        Log.e("TAG", "isclickList====" + isClickList.size());
    }


    public void setListener(DataButtonRefrenshListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull final BottomVh holder, final int position) {
        // The handler is re-created on every bind; it looks up the category by layout position at
        // tap time, while the second argument to the listener is the position captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int layoutPosition = holder.getLayoutPosition();
                if (listener != null) {
                    listener.refrenshData(listData.get(layoutPosition), position);
                }
                // All flags are cleared before the tapped one is set, so selection stays single;
                // e.g. tapping item 2 after item 0 turns 0 back to unselected once
                // notifyDataSetChanged recolors the rows.
                for (int i = 0; i < isClickList.size(); i++) {
                    isClickList.set(i, false);
                }

                Log.e("TAG", "isClickList---" + isClickList.size() + "===" + layoutPosition);

                isClickList.set(layoutPosition, true);
                notifyDataSetChanged();
            }
        });
        holder.bottomTv.setText(listData.get(position).getCategoryName());
        holder.bottomTv.setTag(R.id.findgoods_tv_bottomtag);
        // Positions with no matching flag are drawn as unselected.
        if (isClickList.size() > 0 && position < isClickList.size()) {
            if (isClickList.get(position)) {
                holder.bottomTv.setTextColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_select_text));
                holder.bottomTv.setBackgroundColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_select_bg));
            } else {
                holder.bottomTv.setTextColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_text));
                holder.bottomTv.setBackgroundColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_bg));
            }
        } else {
            holder.bottomTv.setTextColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_text));
            holder.bottomTv.setBackgroundColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_bg));
        }
    }

    @NonNull
    @Override
    public BottomVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here for the ContextCompat color lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.findgoods_div_bottom_item, parent, false);
        return new BottomVh(view);
    }

    public class BottomVh extends RecyclerView.ViewHolder {


        public final TextView bottomTv;

        public BottomVh(@NonNull View itemView) {
            super(itemView);
            bottomTv = itemView.findViewById(R.id.findgoods_tv_bottomtag);
        }
    }

    public interface DataButtonRefrenshListener {
        public void refrenshData(GetProductListResult.CategoryAllListBean.CategoryListBean categoryListBean, int position);
    }
}
