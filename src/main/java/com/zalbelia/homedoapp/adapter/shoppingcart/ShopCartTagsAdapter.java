/*
 * Shows the service support tags of a shopping cart entry as a RecyclerView list, one TextView per
 * tag, filled with the tag's title. setData swaps in the whole list and redraws everything. A null
 * list counts as empty, both in the item count and in getData.
 */
package com.zalbelia.homedoapp.adapter.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：买购车标签 adapter
 */

public class ShopCartTagsAdapter extends RecyclerView.Adapter<ShopCartTagsAdapter.TopicViewHolder> {

    private Context mContext;
    /**
     * It stays null until setData is called. getItemCount then returns 0, so onBindViewHolder
     * never reads from a null list.
     */
    private List<ShoppingCartListResult.ServiceSupportInfo> mData;

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTags;

        public TopicViewHolder(View itemView) {
            super(itemView);
            tvTags = itemView.findViewById(R.id.tv_tag);
        }

    }

    public ShopCartTagsAdapter(Context context) {
        this.mContext = context;
    }

    private void scaleDown(View v) {
        v.setScaleX(1.0f);
        v.setScaleY(1.0f);
    }

    private void scaleUp(View v) {
        v.setScaleX(1.16f);
        v.setScaleY(1.16f);
    }

    /**
     * When no data has been set, a new empty list is returned, so items added to it never reach
     * the adapter.
     */
    public List<ShoppingCartListResult.ServiceSupportInfo> getData() {
        return mData == null ? new ArrayList<>() : mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The caller's list reference is stored, not copied, and every row is redrawn. Passing null
     * empties the list.
     */
    public void setData(List<ShoppingCartListResult.ServiceSupportInfo> data) {
        mData = data;
        this.notifyDataSetChanged();
    }
    
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // A position here is always below mData.size(), because getItemCount bounds the range that
        // RecyclerView binds.
        ShoppingCartListResult.ServiceSupportInfo topicBean = mData.get(position);
        if (topicBean == null ) {
            return;
        }
        holder.tvTags.setText(topicBean.getTitle());
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with the parent for layout params but not attached (false), as
        // RecyclerView attaches it itself.
        TopicViewHolder holder = new TopicViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_cart_tags, parent, false));
        return holder;
    }

}
