/*
 * Single-choice list of company types. Each row shows a name and is marked selected when its index
 * equals the stored choice. Tapping a row stores that index, rebinds every row so the old
 * highlight clears, and then reports the item and index to the shared click listener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;

import java.util.List;

/**
 * 公司类型选择弹窗的列表：单选，选中的一项高亮
 */
public class CompanyTypePopAdapter extends CommonRecyclerAdapter<CompanyTypeResult.DataBean> {

    /**
     * 选中的位置，-1为未选
     */
    private int position = -1;

    public CompanyTypePopAdapter(List<CompanyTypeResult.DataBean> datas, Context context, int layoutResId) {
        super(context, datas, layoutResId);
    }

    /**
     * Presets the highlighted row; the change shows only after the next rebind.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final CompanyTypeResult.DataBean data) {
        TextView nameView = (TextView) holder.getView(R.id.vw_company_type_name);
        nameView.setText(data.getName());
        nameView.setSelected(position == this.position);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyTypePopAdapter.this.position = position;
                // A full rebind is what removes the highlight from the previously chosen row.
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
