/*
 * Draws the left category column with one row marked as selected, and moves the selection on a tap
 * or on a call to setPostion. currentPos is the only state: the row at that index gets the
 * highlighted style and every other row gets the normal style. Each change rebinds the whole list
 * through notifyDataSetChanged. Both paths report the chosen category to the item click listener
 * before the selection moves.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;

import java.util.List;

/**
 * 找商品分类左侧列表适配器
 */
public class LeftCategoryAdapter extends CommonRecyclerAdapter<CategoryBean> {

    /**
     * Selected row index. It starts at 0, so the first category is highlighted before any tap.
     */
    private int currentPos;

    public LeftCategoryAdapter(Context context, List<CategoryBean> datas, int viewType) {
        super(context, datas, viewType);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final CategoryBean item) {

        TextView leftCategoryName = (TextView) holder.getView(R.id.left_category_name);
        // Selected rows get a visible marker, an NC12 background and bold NC7 15sp text; other
        // rows get the marker GONE, a white background and normal NC55 14sp text. Both branches
        // set every property because recycled rows would otherwise keep the other style.
        if(currentPos ==  position) {
            holder.setViewVisibilityOrGoneStatus(R.id.left_categoty_choosed, true);
            holder.getView(R.id.outer).setBackgroundColor(context.getResources().getColor(R.color.NC12));
            holder.setText(R.id.left_category_name, item.getCategoryName(), context.getResources().getColor(R.color.NC7));
            leftCategoryName.setTextSize(15);
            leftCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.left_categoty_choosed, false);
            holder.getView(R.id.outer).setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.setText(R.id.left_category_name, item.getCategoryName(),context.getResources().getColor(R.color.NC55));
            leftCategoryName.setTextSize(14);
            leftCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the category, not its index.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
                currentPos = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selects a row from code and fires the same callback as a tap; position must be a valid index
     * into the data list.
     */
    public void setPostion(int position) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(getData().get(position));
        currentPos = position;
        notifyDataSetChanged();
    }
}
