/*
 * Binds one shop record to a grid cell: the shop source picks between tag and level images or a
 * star rating, Glide loads the logo, the cell is sized to a share of the screen width, the type
 * and name text are filled, and a tap on the cell opens the shop page in BrowserWebViewActivity.
 * The resize runs on every bind, so a recycled cell is sized again each time.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.weight.RatingBar;

public class ShopGridListAdapter extends CommonRecyclerAdapter<ShopList> {

    public ShopGridListAdapter(Context context, int layout) {
        super(context, null, layout);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ShopList shopList) {
        FrameLayout layout = (FrameLayout) holder.getView(R.id.shop_grid_item_layout);

        RatingBar shopRatingBar = (RatingBar) holder.getView(R.id.shop_ratingbar);
        ImageView shopImageView = (ImageView) holder.getView(R.id.shop_image);
        ImageView shopLevelImg=(ImageView) holder.getView(R.id.img_shop_level);

        // Source 4 shows the tag and level images and hides the rating bar. Any other source shows
        // the rating bar with the level as its star count and hides both images. Each branch sets
        // all of these views because holders are reused.
        if(shopList.getShopSource()==4){
            shopRatingBar.setVisibility(View.GONE);
            holder.setViewVisibilityOrGoneStatus(R.id.img_shop_tag, true);
            holder.setViewVisibilityOrGoneStatus(R.id.img_shop_level, shopList.getShopLevel() > 0);
            // Levels 1 and 2 have their own images and any other value gets the third image,
            // though for level 0 or below that view has just been made gone.
            if (shopList.getShopLevel() == 1) {
                shopLevelImg.setImageResource(R.mipmap.imge_shop_level_one);
            } else if (shopList.getShopLevel() == 2) {
                shopLevelImg.setImageResource(R.mipmap.imge_shop_level_two);
            } else {
                shopLevelImg.setImageResource(R.mipmap.imge_shop_level_three);
            }

        }else{
            shopRatingBar.setVisibility(View.VISIBLE);
            holder.setViewVisibilityOrGoneStatus(R.id.img_shop_tag, false);
            holder.setViewVisibilityOrGoneStatus(R.id.img_shop_level, false);
            shopRatingBar.setStar(shopList.getShopLevel());
        }

        // A failed logo load shows default_image instead.
        Glide.with(context)
                .load(shopList.getShopLogo())
                .error(R.drawable.default_image)
                .into(shopImageView);

        setQuarterScreenWidth(context, layout, 62, 3);
        holder.setViewVisibilityOrGoneStatus(R.id.shop_category_title, !TextUtils.isEmpty(shopList.getShopTypeName()));

        holder.setText(R.id.shop_category_title, shopList.getShopTypeName());
        holder.setText(R.id.shop_name, shopList.getShopName());

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url="";
                // Source 4 opens the shop's own URL unchanged; any other source appends the shop
                // id to ConstUrl.URL_SHOP.
                if(shopList.getShopSource()==4){
                    url=shopList.getShuziShopUrl();
                }else{
                    url= ConstUrl.URL_SHOP+shopList.getShopId();
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("hide.title",true);
                context.startActivity(intent);
            }
        });

    }

    public void setQuarterScreenWidth(Context context, View view, float dp, int number) {
        // Example: on a 1080 px wide screen where 62 dp converts to 186 px, (1080 − 186) / 3 gives
        // 298 px per cell, and integer division drops any remainder.
        int width = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, dp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width=width/number;
        view.setLayoutParams(params);
    }

}
