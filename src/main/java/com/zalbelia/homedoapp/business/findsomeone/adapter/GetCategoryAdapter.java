/*
 * Binds category type entries into a checkable list. Each row shows the entry's name, reveals the
 * image view only while the entry's check flag is set, and passes row clicks to the inherited item
 * click listener.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;

public class GetCategoryAdapter extends CommonRecyclerAdapter<GetTypesBean.DataBean> {

    public GetCategoryAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetTypesBean.DataBean item) {
        holder.setText(R.id.name,  item.getName());

        // Visibility is set in both branches because rows are reused for other entries and must
        // not keep the old state.
        if (item.isCheck()){
            holder.getView(R.id.image).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.image).setVisibility(View.GONE);

        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
