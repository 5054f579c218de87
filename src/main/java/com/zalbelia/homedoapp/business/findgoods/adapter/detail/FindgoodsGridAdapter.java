/*
 * Shows category names in a grid with at most one cell highlighted. setData takes the new list and
 * builds a parallel flag list of one false per item, so nothing starts highlighted. Tapping a cell
 * clears all flags, sets its own, redraws the grid, then passes the position, view and category to
 * the registered listener. setClickSel highlights a cell the same way without the callback.
 * getView picks selected or unselected text and background colours from the flag at its position.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

import java.util.ArrayList;
import java.util.List;

public class FindgoodsGridAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy.
     */
    private List<GetProductListResult.CategoryAllListBean.CategoryListBean> listData = new ArrayList<>();
    private Context context;
    /**
     * Same length as listData after setData; true marks the highlighted cell.
     */
    private List<Boolean> isClickList = new ArrayList<>();

    public FindgoodsGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Walks listData's length, relying on setData having made the flag list at least that long.
     */
    private void reSet() {
        for (int i = 0; i < listData.size(); i++) {
            isClickList.set(i, false);
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.findgoods_result_grid_item, parent, false);

            TextView textView = (TextView) convertView.findViewById(R.id.findgoods_tv_more_item);

            holder = new ViewHolder(textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set again on every bind, so the captured position matches the current item even when
        // convertView is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSet();
                isClickList.set(position, true);
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.ItemClick(position, v, listData.get(position));
                }
            }
        });

        holder.tvName.setText(listData.get(position).getCategoryName());

        // The bounds checks send a cell with no flag to the unselected colours rather than reading
        // past the end of the list.
        if (isClickList.size() > 0 && position < isClickList.size() && isClickList.get(position)) {
            //选中
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_select_text));
            holder.tvName.setBackgroundColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_select_bg));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_text));
            holder.tvName.setBackgroundColor(ContextCompat.getColor(context, R.color.findgoodsBottomColor_unselect_bg));
        }

        return convertView;
    }

    /**
     * 只设置点击的单选效果，不回调监听
     *
     * @param selectPos
     */
    public void setClickSel(Integer selectPos) {
        reSet();

        // With null, every flag ends false but no redraw is requested, so the grid shows the
        // change only on its next refresh.
        if (selectPos != null) {
            isClickList.set(selectPos, true);
            notifyDataSetChanged();
        }
    }

    public void setData(List<GetProductListResult.CategoryAllListBean.CategoryListBean> mData, int curPos) {
        // Null or empty input is ignored, keeping the previous items and highlight.
        if (mData == null || mData.size() <= 0) {
            return;
        }

        this.listData = mData;
        isClickList.clear();
        for (int i = 0; i < listData.size(); i++) {
            isClickList.add(false);
        }

        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView tvName;

        public ViewHolder(TextView textView) {
            tvName = textView;
        }
    }

    ItemClickListenter itemClickListener;

    public void setListener(ItemClickListenter listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListenter {
        void ItemClick(int position,
                       View v,
                       GetProductListResult.CategoryAllListBean.CategoryListBean dataBean);
    }
}
