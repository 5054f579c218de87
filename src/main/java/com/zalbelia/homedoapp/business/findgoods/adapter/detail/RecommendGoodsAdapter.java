/*
 * Binds recommended goods into rows that show the image (loaded with Glide), the name and a price.
 * Taps on the image or the name pass the item to the base adapter's itemClickListener. Taps on the
 * "more" icon go to IRecommendListener, which gets the whole row view along with the item.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsDetailRecommendMenuListener;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.List;

public class RecommendGoodsAdapter extends CommonRecyclerAdapter<GoodsDetailRecommendGoodsList.DataBean.GoodsList> {

    private IRecommendListener mListener;
    private int position = -1;
    private GoodsDetailRecommendMenuListener menuListener;

    public RecommendGoodsAdapter(Context context) {
        super(context);
    }

    public RecommendGoodsAdapter(Context context, List<GoodsDetailRecommendGoodsList.DataBean.GoodsList> data) {
        super(context, data);
    }

    private void setPostion(int position){
        this.position=position;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GoodsDetailRecommendGoodsList.DataBean.GoodsList item) {
        // A null item skips binding completely, so none of the row's views or handlers are
        // touched.
        if(item==null){
            return;
        }
        holder.setGlideImageUrl(R.id.goods_img, item.getGoodsImgUrl(), context);
        holder.setText(R.id.goods_name, item.getGoodsName());
        // A price of exactly 0 shows a fixed text label instead of a number. Any other price is
        // turned into a string, run through NumberUtil.getPrice, styled by PriceTextUtil, and then
        // turned back into a string.
        if (item.getGoodsPrice() == 0) {
            holder.setText(R.id.goods_price, "面议");
        } else {
            holder.setText(R.id.goods_price, String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(item.getGoodsPrice())))));
        }
        // The row's root view, not the icon, is passed as the anchor. mListener is checked at tap
        // time, so a listener set later still works.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(mListener!=null){
                        mListener.moreMenu(holder.getItemView(),item);
                    }
            }
        });
        // The image and the name both call the same item callback with this row's item.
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
     * Stores the receiver for taps on the "more" icon. Passing null turns those taps off.
     */
    public void setIRecommendListener(IRecommendListener listener) {
        this.mListener = listener;
    }

    public interface IRecommendListener {
        void moreMenu(View v, GoodsDetailRecommendGoodsList.DataBean.GoodsList item);
    }
}
