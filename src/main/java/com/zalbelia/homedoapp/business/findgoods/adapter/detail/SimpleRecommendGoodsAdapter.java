/*
 * Binds home-recommendation items into the recommend-goods row layout: the image (loaded with
 * Glide), the name and a price. Taps on the image or the name pass the item to the base adapter's
 * itemClickListener. The "more" icon is hidden in every row.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsDetailRecommendMenuListener;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.List;

public class SimpleRecommendGoodsAdapter extends CommonRecyclerAdapter<MainRecommendGoodsResult.Items> {

    private IRecommendListener mListener;
    private int position = -1;
    private GoodsDetailRecommendMenuListener menuListener;

    public SimpleRecommendGoodsAdapter(Context context) {
        super(context);
    }

    public SimpleRecommendGoodsAdapter(Context context, List<MainRecommendGoodsResult.Items> data) {
        super(context, data);
    }

    private void setPostion(int position){
        this.position=position;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final MainRecommendGoodsResult.Items item) {
        if(item==null){
            return;
        }
        holder.setGlideImageUrl(R.id.goods_img, item.getGoodsImgUrl(), context);
        holder.setText(R.id.goods_name, item.getGoodsName());
        // The price here is text. A null or empty string shows a fixed label. Any other value goes
        // through NumberUtil.getPrice and PriceTextUtil styling. For example, "0" is not empty, so
        // it takes the formatting path.
        if (TextUtils.isEmpty(item.getGoodsPrice())) {
            holder.setText(R.id.goods_price, "面议");
        } else {
            holder.setText(R.id.goods_price, String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(item.getGoodsPrice())))));
        }
        // The icon is hidden in every row, and no handler is set on it here, so binding never
        // calls mListener.
        holder.getView(R.id.more_iv).setVisibility(View.GONE);

        // The image and the name both send this row's item to the same item callback.
        holder.getView(R.id.goods_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }

            }
        });

        holder.getView(R.id.goods_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

    }

    /**
     * Stores the receiver. Nothing in this class calls it during binding.
     */
    public void setIRecommendListener(IRecommendListener listener) {
        this.mListener = listener;
    }

    public interface IRecommendListener {
        void moreMenu(View v, MainRecommendGoodsResult.Items item);
    }
}
