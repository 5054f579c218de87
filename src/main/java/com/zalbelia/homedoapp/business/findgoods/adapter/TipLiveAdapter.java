/*
 * Shows a list of plain tip strings, one per row, using the item_livetip layout.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;

import java.util.List;

public class TipLiveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TipLiveAdapter(@Nullable List<String> data) {
        super(R.layout.item_livetip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       // Each row's text view shows the string as is.
       helper.setText(R.id.tv_tip,item);
    }
}
