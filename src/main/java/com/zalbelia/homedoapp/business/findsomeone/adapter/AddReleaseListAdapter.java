/*
 * Binds one publish-menu group per row. The title goes to R.id.title, and up to three entries fill
 * fixed slots; each slot is a layout, an image and a name view, picked by the same index from
 * three parallel id arrays. A click on a filled slot hands that slot's entry to whatever listener
 * is set when the click happens.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddReleaseList;

import java.util.List;

/**
 * 发布菜单：每组一个标题，下面最多三个入口（图标 + 名称）
 */
public class AddReleaseListAdapter extends CommonRecyclerAdapter<AddReleaseList> {
    /**
     * The three arrays run in parallel: index i names slot i's container, icon and label, so they
     * must keep the same length and order.
     */
    private static final int[] ITEM_LAYOUTS = {R.id.item_layout_1, R.id.item_layout_2, R.id.item_layout_3};
    private static final int[] ITEM_IMAGES = {R.id.item_image_1, R.id.item_image_2, R.id.item_image_3};
    private static final int[] ITEM_NAMES = {R.id.item_name_1, R.id.item_name_2, R.id.item_name_3};

    private OnItemListener listener;

    public AddReleaseListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, AddReleaseList data) {
        if (data == null) {
            return;
        }
        holder.setText(R.id.title, data.getTitle());
        List<AddReleaseList.ItemList> itemLists = data.getItemListList();
        // A group with five entries shows only the first three, and a group with two leaves slot 2
        // hidden.
        for (int i = 0; i < ITEM_LAYOUTS.length; i++) {
            // 没有对应入口的位置留空，保持各组入口对齐
            if (itemLists == null || i >= itemLists.size()) {
                holder.setViewVisibilityOrInvisibleStatus(ITEM_LAYOUTS[i], false);
                // Clearing the handler stops a hidden slot, bound earlier to another group's
                // entry, from still firing that entry.
                holder.getView(ITEM_LAYOUTS[i]).setOnClickListener(null);
                continue;
            }
            final AddReleaseList.ItemList itemList = itemLists.get(i);
            holder.setViewVisibilityOrInvisibleStatus(ITEM_LAYOUTS[i], true);
            holder.setImage(ITEM_IMAGES[i], itemList.getImage());
            holder.setText(ITEM_NAMES[i], itemList.getName());
            holder.getView(ITEM_LAYOUTS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at click time, so a listener set after binding still gets
                    // clicks; with none set, the click is dropped.
                    if (listener != null) {
                        listener.onItemListener(itemList);
                    }
                }
            });
        }
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener {
        void onItemListener(AddReleaseList.ItemList itemList);
    }
}
