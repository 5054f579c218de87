/*
 * Shows scene purchase entries as an image with a name and forwards taps, with the item and its
 * position, to the item click listener. The constructor passes a null list to the base class.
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

/**
 * 店铺找商品瀑布流item适配器
 */
public class HomeSceneAdapter extends CommonRecyclerAdapter<FindGoodsBean.DataBean.ScenePurchaseList> {

    public HomeSceneAdapter(Context context, int viewType) {
        super(context, null, viewType);
    }
    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final FindGoodsBean.DataBean.ScenePurchaseList item) {
        ImageView imageView = (ImageView) holder.getView(R.id.home_secne_item_iv);
        // default_hot_big is the placeholder passed for the scene image.
        GlideLoadUtils.getInstance().glideLoad(context,item.getImgUrl(),imageView, R.drawable.default_hot_big);
        holder.setText(R.id.home_secne_item_tv,item.getName()).setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(item, position);
            }
        });
    }
}
