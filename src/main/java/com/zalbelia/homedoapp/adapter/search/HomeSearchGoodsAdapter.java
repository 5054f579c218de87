/*
 * Adapter that binds each product row from a search result into a list item: the product image,
 * name, a formatted sales line and a price. The item click is passed on to the item click listener
 * inherited from CommonRecyclerAdapter. Rows are supplied later through that base class, because
 * the constructor passes null as the initial data.
 */
package com.zalbelia.homedoapp.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class HomeSearchGoodsAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {
    public HomeSearchGoodsAdapter(Context context, int layoutId ){
        super(context, null,layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetProductListResult.Row item) {
        // A null row leaves the holder as it was, with no image, text or click handler set for it.
        if(item == null){
            return;
        }
        ImageView view = (ImageView) holder.getView(R.id.image);
        // The image is loaded from the row's URL, and default_image is the placeholder passed to
        // the loader.
        GlideLoadUtils.getInstance().glideLoad(context,item.getGoodsImgUrl(), view,R.drawable.default_image);
        holder.setText(R.id.name, item.getGoodsName());
        // Turnover and unit are joined into one string before formatting, so a turnover of "120"
        // and a unit of "kg" fill the resource's single placeholder with "120kg".
        holder.setText(R.id.alert, String.format(context.getString(R.string.browse_history_sells_num),item.getStringTurnover()+item.getUnit()));
        // The price text gets a "¥" prefix, so "9.90" is shown as "¥9.90".
        holder.setText(R.id.price, "¥" + item.getStringGoodsPrice());
        // The click handler is created on every bind, so a recycled holder always reports the row
        // it was last bound to.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, not when the row is bound, so one
                // set after binding is still used.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(item);
                }
            }
        });

    }
}
