/*
 * Adapter over string items whose bindItem writes nothing, so each row keeps whatever its inflated
 * layout shows and the string values never reach the screen.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;

import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

public class BlackTechHomeRvAdapter extends CommonRecyclerAdapter<String> {

    public BlackTechHomeRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String data) {

    }
}
