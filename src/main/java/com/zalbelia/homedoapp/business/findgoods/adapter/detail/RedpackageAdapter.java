/*
 * Shows each red-package entry as one text label in the layout given by layoutId.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.RedpakageBean;

import java.util.List;

public class RedpackageAdapter extends CommonRecyclerAdapter<RedpakageBean.RedPackageList> {
    public RedpackageAdapter(Context context, List<RedpakageBean.RedPackageList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final RedpakageBean.RedPackageList data) {
        // Only getRedPackage's text is shown. The position is not used.
        holder.setText(R.id.redpackage_tv,data.getRedPackage());
    }
}
