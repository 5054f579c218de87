package com.zalbelia.homedoapp.business.findproject.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * Shows a plain list of image URLs, one per row.
 */
public class UseLookupWorkDrawpicItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public UseLookupWorkDrawpicItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = (ImageView) helper.getView(R.id.item_iv);
        // mContext comes from the base adapter, so no context is passed in here.
        GlideLoadUtils.getInstance().glideLoad(mContext, item, iv);
    }
}
