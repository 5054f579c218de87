/*
 * Binds one child item of a right-column group inside its three-column grid: an image loaded from
 * the item's file name, with a default drawable as placeholder, and the item's name. A row tap
 * goes to the base class's itemClickListener, which BlackTechCategoryRightAdapter sets to relay
 * the tap outward.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class BlackTechCategoryRightItemAdapter extends CommonRecyclerAdapter<CategoryByTagFirstResult.ChildList> {
    public BlackTechCategoryRightItemAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CategoryByTagFirstResult.ChildList data) {
        if (data == null) {
            return;
        }
        ImageView image = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileName(), image, R.drawable.default_image);
        holder.setText(R.id.name, TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        // The position passed on is the index within this group's child list.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
