/*
 * Drives the left-hand list of top-level categories in a RecyclerView and keeps one selected row
 * that is drawn highlighted. The adapter copies the given categories once, at construction. Both a
 * row tap and setSelectedPosition update selectedPosition, redraw every row with
 * notifyDataSetChanged, and pass the chosen CategoryBean to the registered listener. Set the
 * listener before calling setSelectedPosition, otherwise that selection is applied without any
 * callback.
 */
package com.zalbelia.homedoapp.goods_page.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.common.adapter.ItemClickSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页左边的一级分类列表，选中项高亮，点击时回调被点的分类
 */
public class CategoryLeftAdapter extends RecyclerView.Adapter<CategoryLeftAdapter.LeftHolder> {

    private Context context;
    /**
     * Filled once with a copy of the constructor's list, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<CategoryBean> categories = new ArrayList<>();
    private int layoutId;
    /**
     * Index of the highlighted row. It starts at 0, so the first category shows as selected before
     * any tap. It is never range-checked, so a value outside the list highlights no row.
     */
    private int selectedPosition = 0;
    private ItemClickSetter.ItemClickListener<CategoryBean> listener;

    public CategoryLeftAdapter(Context context, List<CategoryBean> categories, int layoutId) {
        this.context = context;
        this.categories.addAll(categories);
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(ItemClickSetter.ItemClickListener<CategoryBean> listener) {
        this.listener = listener;
    }

    /**
     * 选中某一项并回调点击，右边随之加载该分类的子分类
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the old and the new selected rows must be rebound to
        // swap their colours.
        notifyDataSetChanged();
        // The bounds check guards only the callback. For example, position 5 on a 3-item list
        // still changes selectedPosition but reports nothing.
        if (listener != null && position >= 0 && position < categories.size()) {
            listener.onItemClick(categories.get(position));
        }
    }

    @Override
    public LeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new LeftHolder(view);
    }

    @Override
    public void onBindViewHolder(LeftHolder holder, final int position) {
        final CategoryBean category = categories.get(position);
        holder.name.setText(category.getCategoryName());
        // The selected row gets accent text, a white background and a visible marker. Other rows
        // get darker text and a grey background, and hide the marker with INVISIBLE so the row
        // layout keeps its space.
        if (position == selectedPosition) {
            holder.name.setTextColor(Color.parseColor("#2F7BFF"));
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.choosed.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#2F3243"));
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            holder.choosed.setVisibility(View.INVISIBLE);
        }
        // Each bind sets a new click listener, replacing the one from the holder's previous row.
        // It captures the position and category of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(category);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Caches the name text and the selection marker found in the inflated layoutId, which must
     * contain both ids.
     */
    static class LeftHolder extends RecyclerView.ViewHolder {
        TextView name;
        View choosed;

        LeftHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.left_category_name);
            choosed = view.findViewById(R.id.left_categoty_choosed);
        }
    }
}
