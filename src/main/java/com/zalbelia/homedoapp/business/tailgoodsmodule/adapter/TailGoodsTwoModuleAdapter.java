/*
 * Shows one CMS entry per row as a single picture taken from its second image URL. Taps on the row
 * are reported to the inherited item click listener together with the row position.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class TailGoodsTwoModuleAdapter extends CommonRecyclerAdapter<StockIndexCmsResult.ItemList> {

    public TailGoodsTwoModuleAdapter(Context context, int mLayoutResId) {
        super(context, null, mLayoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder mHolder, final int position, final StockIndexCmsResult.ItemList item) {
        if (item == null)
            return;

        ImageView image = (ImageView) mHolder.getView(R.id.image);

        // The second image URL is the one shown, with tail_image_default as the fallback.
        GlideLoadUtils.getInstance().glideLoad( context, item.getImageUrlTwo(), image, R.drawable.tail_image_default);

        // The tap goes through the holder's own click hook. The position passed on is the value
        // captured at bind time, and nothing fires while no listener is set.
        mHolder.setItemClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View holder) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }
}
