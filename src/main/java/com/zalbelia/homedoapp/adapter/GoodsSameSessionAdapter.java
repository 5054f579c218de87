/*
 * Binds goods from the same flash-sale session: the image is loaded with Glide, the product name
 * is set, and the price gets a ¥ prefix. A tap is forwarded to the shared listener with the item
 * and its index.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillSameSessionBean;

/**
 * 秒杀商品详情页的同场次商品（图片、名称、价格），点击回调商品
 */
public class GoodsSameSessionAdapter extends CommonRecyclerAdapter<GoodsSeckillSameSessionBean.DataBean.itemsBean> {

    public GoodsSameSessionAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final GoodsSeckillSameSessionBean.DataBean.itemsBean data) {
        Glide.with(context).load(data.getImageUrl()).into((ImageView) holder.getView(R.id.vw_same_session_image));
        holder.setText(R.id.vw_same_session_name, data.getProductName());
        // The price is concatenated as returned, so a value of 9.9 shows as ¥9.9, with no fixed
        // number of decimals.
        holder.setText(R.id.vw_same_session_price, "¥" + data.getPrice());
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
