/*
 * Binds product rows for the fan-test section: a rounded product image, name, price, shop name and
 * tag. Row taps go to the base class's itemClickListener, and shop-name taps go to the
 * IBlackFanTestChildClickListener set through its setter. Both are called without a null check, so
 * both must be set before any row can be tapped.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackTechHomeBean;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

public class BlackTechHomeFanTestRvAdapter extends CommonRecyclerAdapter<BlackTechHomeBean.DataBean.BlackFanTestBean> {
    private IBlackFanTestChildClickListener iBlackFanTestChildClickListener;

    public BlackTechHomeFanTestRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final BlackTechHomeBean.DataBean.BlackFanTestBean data) {
        ImageView iv = (ImageView) holder.getView(R.id.black_tech_home_fan_test_item_iv);
        // Corners are rounded with a 6-pixel radius, and the default drawable is shown both while
        // loading and when the load fails.
        Glide.with(context).load(data.getProductImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .apply(new RequestOptions().placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image))
                .into(iv);

        holder.setText(R.id.black_tech_home_fan_test_item_goodname_tv, data.getProductName());


        TextView black_tech_home_fan_test_item_goodprice_tv = (TextView) holder.getView(R.id.black_tech_home_fan_test_item_goodprice_tv);
        // Empty, zero, negative or unparsable prices all show the negotiable-price text. Only a
        // value above zero is shown, as "¥" plus its StringUtils.subZero form passed to
        // TextUtil.changMoneyTextSize with 9. For example, "0" parses to 0.0 and shows the
        // fallback, while "abc" throws NumberFormatException, which is caught and gives the same
        // fallback.
        if (TextUtils.isEmpty(data.getProductPrice())) {
            black_tech_home_fan_test_item_goodprice_tv.setText("面议");
        } else {
            try {
                if (Double.valueOf(data.getProductPrice()) > 0) {
                    black_tech_home_fan_test_item_goodprice_tv.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(data.getProductPrice()), 9));
                } else {
                    black_tech_home_fan_test_item_goodprice_tv.setText("面议");
                }
            } catch (NumberFormatException e) {
                black_tech_home_fan_test_item_goodprice_tv.setText("面议");
            }

        }

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a shop name or
        // tag exists.
        TextView shopNameTv = (TextView) holder.getView(R.id.black_tech_home_fan_test_item_shopName_tv);
        if (TextUtils.isEmpty(data.getShopName())) {
            shopNameTv.setVisibility(View.INVISIBLE);
        } else {
            shopNameTv.setVisibility(View.VISIBLE);
            shopNameTv.setText(data.getShopName());
        }

        TextView tagTv = (TextView) holder.getView(R.id.black_tech_home_fan_test_item_tag_tv);
        if (TextUtils.isEmpty(data.getTag())) {
            tagTv.setVisibility(View.INVISIBLE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(data.getTag());
        }

        holder.getItemView().setOnClickListener(v -> {
            itemClickListener.onItemClick(data, position);
        });

        // Because the shop-name view takes its own click, tapping it fires only this callback and
        // not the row listener.
        holder.getView(R.id.black_tech_home_fan_test_item_shopName_tv).setOnClickListener(v -> {
            iBlackFanTestChildClickListener.onShopClick(data, position);
        });
    }


    public void setiBlackFanTestChildClickListener(
            IBlackFanTestChildClickListener iBlackFanTestChildClickListener) {
        this.iBlackFanTestChildClickListener = iBlackFanTestChildClickListener;
    }

    /**
     * Receives the row's bean as an Object, together with its position.
     */
    public interface IBlackFanTestChildClickListener {
        void onShopClick(Object bean, int position);
    }
}
