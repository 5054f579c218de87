/*
 * Binds recommended goods into list rows with the first product picture, the product name and a
 * price label. Row clicks forward the goods item and its bind-time position to itemClickListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.RecommendGoodsResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 首页商品推荐适配器
 */

public class TailGoodsHomeRecommendAdapter extends CommonRecyclerAdapter<RecommendGoodsResult.DateBean> {

    public TailGoodsHomeRecommendAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);

    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final RecommendGoodsResult.DateBean bean) {
        if (bean == null) {
            return;
        }
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // With no pictures, an empty path is passed, still with the default drawable.
        if (bean.getProductPicList() != null && bean.getProductPicList().size() >= 1) {
            GlideLoadUtils.getInstance().glideLoad(context, bean.getProductPicList().get(0), imageView, R.drawable.tail_image_default);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, "", imageView, R.drawable.tail_image_default);
        }

        holder.setText(R.id.name, bean.getProductName());

        // AllowDisc of 1 shows the price as 面议 and ignores the numeric price; otherwise a price of
        // 1200, say, is turned into a string and formatted by Consent.num2thousand00 behind a ¥
        // prefix.
        if (bean.getAllowDisc() == 1) {
            holder.setText(R.id.price, "面议");
        } else {
            holder.setText(R.id.price, "¥" + Consent.num2thousand00(String.valueOf(bean.getPrice())));
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean, position);
                }
            }
        });
    }
}
