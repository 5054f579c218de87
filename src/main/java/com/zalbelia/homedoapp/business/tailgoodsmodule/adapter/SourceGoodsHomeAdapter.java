/*
 * Binds posted supply or purchase listings into list rows: the first product picture, a colored
 * tag chosen by listing type, the title, the price or 面议, the stock amount with its unit, and the
 * creation time. The tag view is both labelled and styled from the same type check. Clicks on the
 * whole row report only the listing, without a position, to itemClickListener.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.UserReleaseSourceResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 货源 推荐适配器
 */

public class SourceGoodsHomeAdapter extends CommonRecyclerAdapter<UserReleaseSourceResult.Items> {

    public SourceGoodsHomeAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);

    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final UserReleaseSourceResult.Items bean) {
        if (bean == null) {
            return;
        }
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // Without at least one picture, an empty path is passed, still with the default drawable.
        if (bean.getProductPicList() != null && bean.getProductPicList().size() >= 1) {
            GlideLoadUtils.getInstance().glideLoad(context, bean.getProductPicList().get(0), imageView, R.drawable.tail_image_default);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, "", imageView, R.drawable.tail_image_default);
        }

        // Type 1 is labelled 货源 and any other value 求购; the color block further down uses the same
        // split.
        if (bean.getType() == 1) {
            holder.setText(R.id.tag, "货源");
        } else {
            holder.setText(R.id.tag, "求购");
        }


        holder.setText(R.id.title, "            " + bean.getProductName());  //前面的空格是顶部显示标签空起来的

        // AllowDisc equal to 1 shows 面议 whatever the price is; any other value formats the numeric
        // price through its string form.
        if (bean.getAllowDisc() == 1) {
            holder.setText(R.id.price, "面议");
        } else {
            holder.setText(R.id.price, "¥" + Consent.num2thousand00(String.valueOf(bean.getPrice())));
        }

        // Number and unit are joined with no space, so 100 and a unit 件 give 数量：100件.
        holder.setText(R.id.number, "数量：" + bean.getStockNum() + bean.getStockUint());
        holder.setText(R.id.time, bean.getCreateTime());

        TextView tip = (TextView) holder.getView(R.id.tag);

        if (bean.getType() == 1) { //货源  红色
            tip.setTextColor(Color.parseColor("#E82423"));
            tip.setBackground(context.getResources().getDrawable(R.drawable.source_goods_red_item_shape));
        } else { //求购 蓝色
            tip.setTextColor(Color.parseColor("#2177FF"));
            tip.setBackground(context.getResources().getDrawable(R.drawable.source_goods_green_item_shape));
        }

        holder.setViewVisibilityOrGoneStatus(R.id.tag, true);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The one-argument onItemClick is used here, unlike the other adapters, which
                    // also pass the position.
                    itemClickListener.onItemClick(bean);
                }
            }
        });
    }
}
