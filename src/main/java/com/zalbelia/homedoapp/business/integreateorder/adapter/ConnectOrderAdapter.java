/*
 * Binds each string in the list into the item_tv text view of a row inflated from the layout id
 * passed to the constructor.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;

public class ConnectOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConnectOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv, item);
    }
}
