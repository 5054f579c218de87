/*
 * Base adapter that hands binding to the holder: onBindViewHolder drops the position and calls
 * setData, so each subclass holder has to look up its own row.
 */
package com.zalbelia.homedoapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView适配器的基类：绑定数据时由ViewHolder自己按位置填充（setData）
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Because the position is not passed on, setData must read the row from the holder itself.
        holder.setData();
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 按getAdapterPosition()填充这一项
         */
        public abstract void setData();
    }
}
