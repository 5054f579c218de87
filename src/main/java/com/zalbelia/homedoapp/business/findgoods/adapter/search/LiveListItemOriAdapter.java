/*
 * Shows one product image for each entry in a live row's product strip and picks where a tap
 * leads. Type 1 opens GoodsDetailActivity with the product id as a string. Other types open the
 * native goods page when HttpConfig's native-page flag is set; otherwise they open a web view on
 * the shop detail URL. After navigating, the tap is passed to the inherited item click listener,
 * which is how the parent list adapter learns of product taps.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.LiveListResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class LiveListItemOriAdapter extends CommonRecyclerAdapter<LiveListResult.ProductResps> {
    public LiveListItemOriAdapter(Context context, int itemLayoutId) {
        // Starts with a null data list; the parent adapter supplies products through setData.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveListResult.ProductResps item) {
        ImageView goodsImage = holder.getView(R.id.live_goods_img);
        GlideLoadUtils.getInstance().glideLoad(context, item.getProductImg(), goodsImage, R.drawable.default_image);
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getType()==1){
                    Intent it = new Intent(context, GoodsDetailActivity.class);
                    it.putExtra("goodsId", String.valueOf(item.getProductId()));
                    context.startActivity(it);
                }else{
                    // When the flag is off, the URL is ConstUrl.URL_SHOP_GOODS_DETAIL with the
                    // product id appended; for id 42 that constant is followed directly by "42".
                    if(HttpConfig.newInstance(context).getApp_IsNativePage()){
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(context,item.getProductId()+"","");
                    }else{
                        Intent it = new Intent(context, BrowserWebViewActivity.class);
                        // Hides the browser's title bar for this page.
                        it.putExtra("hide.title", true);
                        it.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getProductId());
                        context.startActivity(it);
                    }

                }
                // Runs after startActivity, so the listener sees the tap once navigation has
                // started.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }


}
