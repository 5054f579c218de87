/*
 * Binds one right-column group per row: its name, a nested three-column grid listing the group's
 * children, and a "more" view. Taps on a child and taps on "more" both leave through the single
 * CallBackListener given to setListener, and a tap is dropped while no listener is set.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;

public class BlackTechCategoryRightAdapter extends CommonRecyclerAdapter<CategoryByTagFirstResult.Items> {
    private CallBackListener listener;

    public BlackTechCategoryRightAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CategoryByTagFirstResult.Items data) {
        if (data == null) {
            return;
        }
        holder.setText(R.id.name, TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A fresh grid manager and child adapter are created on every bind, so a recycled row
        // always shows the current group's children rather than the previous group's.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        CommonRecyclerAdapter<CategoryByTagFirstResult.ChildList> adapter = new BlackTechCategoryRightItemAdapter(context, R.layout.black_tech_category_right_item_adapter);
        adapter.setData(data.getChildList());
        recyclerView.setAdapter(adapter);
        // A child tap is relayed as onGoodsItemListener with the child and its index within the
        // group, not the group's row position.
        adapter.setItemClickListener(new OnItemClickListener<CategoryByTagFirstResult.ChildList>() {
            @Override
            public void onItemClick(CategoryByTagFirstResult.ChildList data, int position) {
                if (listener != null) {
                    listener.onGoodsItemListener(data, position);
                }
            }

            @Override
            public void onItemClick(CategoryByTagFirstResult.ChildList data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        // The "more" view reports the whole group and its row position through onAllItemListener.
        holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAllItemListener(data, position);
                }
            }
        });
    }

    /**
     * Set this before the list is shown, or taps are ignored. The click handlers read the field at
     * tap time, so replacing it also affects rows bound earlier.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void onAllItemListener(CategoryByTagFirstResult.Items data, int position);

        void onGoodsItemListener(CategoryByTagFirstResult.ChildList data, int position);

    }
}
