/*
 * Binds product rows from FindGoodsBean.ProductShareResp, showing each product's name, price,
 * turnover text and picture. Each tap is forwarded, with the product and its bound position, to
 * the inherited item click listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class EndGoodsAdapter extends CommonRecyclerAdapter<FindGoodsBean.ProductShareResp> {

    public EndGoodsAdapter(Context context, int layoutId) {
        // Passes a null data list to the superclass constructor.
        super(context, null, layoutId);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final FindGoodsBean.ProductShareResp product) {
        holder.setText(R.id.name, product.getGoodsName());

        holder.setText(R.id.price, product.getGoodsPrice());
        holder.setText(R.id.count, product.getTurnoverText());
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context,product.getGoodsImgUrl(),imageView,R.drawable.default_image);

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored. The position passed on is the one
                // captured when the row was bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(product, position);
                }
            }
        });

    }
}
