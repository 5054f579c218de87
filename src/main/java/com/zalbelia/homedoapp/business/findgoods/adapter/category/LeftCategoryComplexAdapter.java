/*
 * Draws the left category column with its own colour scheme and sends an analytics event on each
 * tap. currentPos picks the highlighted row, and every change rebinds all rows. The item click
 * listener hears about the category first. Only a tap sends the nav_click event; setPostion does
 * not.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找商品分类左侧列表适配器
 */
public class LeftCategoryComplexAdapter extends CommonRecyclerAdapter<CategoryBean> {

    /**
     * Selected row index. It is 0 until changed, so the first category starts highlighted.
     */
    private int currentPos;

    public LeftCategoryComplexAdapter(Context context, List<CategoryBean> datas, int viewType) {
        super(context, datas, viewType);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final CategoryBean item) {

        TextView leftCategoryName = (TextView) holder.getView(R.id.left_category_name);
        if(currentPos ==  position) {
            // When a row is not selected, its marker is set INVISIBLE rather than GONE, so it
            // keeps its space and the text does not shift between states. The text size is 14 in
            // both states; only the weight, colours and background change.
            holder.setViewVisibilityOrInvisibleStatus(R.id.left_categoty_choosed, true);
            holder.getView(R.id.outer).setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.setText(R.id.left_category_name, item.getCategoryName(), context.getResources().getColor(R.color.color_complex_left_sel));
            leftCategoryName.setTextSize(14);
            leftCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.left_categoty_choosed, false);
            holder.getView(R.id.outer).setBackgroundColor(context.getResources().getColor(R.color.color_complex_left_bg));
            holder.setText(R.id.left_category_name, item.getCategoryName(),context.getResources().getColor(R.color.color_complex_left_normal));
            leftCategoryName.setTextSize(14);
            leftCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item);
                currentPos = position;
                notifyDataSetChanged();

                //左侧布局埋点
                Map<String,Object> map = new HashMap<>();
                map.put("nav_name",item.getCategoryName());
                map.put("desc","其他");
                map.put("type","层级平铺");
                map.put("content_type","商品");
                map.put("first_category",item.getCategoryName());
                ObtarenAgent.track(context,"nav_click",map);

            }
        });
    }

    /**
     * Selects a row from code with the same callback as a tap but without the tracking event;
     * position must be a valid index.
     */
    public void setPostion(int position) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(getData().get(position));
        currentPos = position;
        notifyDataSetChanged();
    }
}
