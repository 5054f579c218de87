/*
 * Shows a list of feedback entries, each row holding the feedback text and its creation time taken
 * from the list DTO.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackListBean;

public class MyFeedBackRvListAdapter extends CommonRecyclerAdapter<ProjectFeedBackListBean.DataDTO.ListDTO> {


    public MyFeedBackRvListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ProjectFeedBackListBean.DataDTO.ListDTO data) {
        // A null entry is skipped, so the row keeps whatever text a previous binding set.
        if (data == null)
            return;

        holder.setText(R.id.item_title_tv, data.getFeedbackContent());
        holder.setText(R.id.item_time_tv, data.getCreatedTime());
    }

}
