/*
 * Shows each string as one text label, using the same redpackage_tv view id as the red-package
 * list. The layout is given by layoutId.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

import java.util.List;

public class RedpackageMiaoAdapter extends CommonRecyclerAdapter<String> {
    public RedpackageMiaoAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final String data) {
        // The string is shown as it is, with no formatting.
        holder.setText(R.id.redpackage_tv,data);
    }
}
