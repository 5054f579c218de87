/*
 * Fills a goods card with its name, price, turnover text and image, and forwards taps, with the
 * item and its position, to the item click listener. The button is hidden on every card. The sort
 * badge is shown and loaded only when the item has a non-empty badge URL. The constructor passes a
 * null list to the base class.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 店铺找商品瀑布流item适配器
 */
public class NewGoodsAdapter extends CommonRecyclerAdapter<FindGoodsBean.ProductShareResp> {

    public NewGoodsAdapter(Context context, int viewType) {
        super(context, null, viewType);
    }
    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final FindGoodsBean.ProductShareResp item) {
        holder.setText(R.id.name,item.getGoodsName());
        // The price is passed straight to setText, with no formatting here.
        holder.setText(R.id.price,item.getGoodsPrice());
        holder.setText(R.id.count,item.getTurnoverText());
        holder.setViewVisibilityOrGoneStatus(R.id.button,false);
        holder.setViewVisibilityOrGoneStatus(R.id.sort_icon,!TextUtils.isEmpty(item.getSortImgUrl()));
        ImageView imageView = (ImageView) holder.getView(R.id.image);

        GlideLoadUtils.getInstance().glideLoad(context,item.getGoodsImgUrl(),imageView, R.drawable.default_image);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item, position);
            }
        });

        ImageView imageView1 = (ImageView) holder.getView(R.id.sort_icon);

        // Uses the same empty check as the visibility above, so a hidden badge never starts an
        // image load; default_hot_small is its placeholder.
        if (!TextUtils.isEmpty(item.getSortImgUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context,item.getSortImgUrl(),imageView1, R.drawable.default_hot_small);
        }
    }
}
