/*
 * Shows each string of a list as the title of a row.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

public class DetailPaymentAdapter extends CommonRecyclerAdapter<String> {
    public DetailPaymentAdapter(Context context, int itemLayoutId) {
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final String data) {
        // Null or empty strings skip setText, leaving the title view's current text unchanged.
        if (TextUtils.isEmpty(data)) return;
        holder.setText(R.id.title, data);
    }
}
