/*
 * Binds scene product recommendations. Each row loads the item's image with rounded corners
 * through Glide and shows the item's name. A row click passes the item and its position to the
 * itemClickListener inherited from CommonRecyclerAdapter.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.ScenePurchaseInitInfoResult;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 用来显示情景的商品推荐
 */
public class SceneRecommendAdapter extends CommonRecyclerAdapter<ScenePurchaseInitInfoResult.ItemList> {
    public SceneRecommendAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ScenePurchaseInitInfoResult.ItemList item) {
        // A null item leaves the row without image, name or click listener being set.
        if(item == null){
            return;
        }
        ImageView sceneProductView = (ImageView) holder.getView(R.id.image);
        // The context is cast to Activity, so this adapter must be built with an Activity; image
        // loading is skipped whenever GlideLoadUtils.isDestroy returns true.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // The same 3dp radius, converted to pixels, rounds all four corners of both the loaded
            // image and the default thumbnail request shown while it loads.
            float radius = DisplayUtil.dip2px(context, 3f);
            RequestBuilder<Drawable> defaultRequestBuilder = GlideLoadUtils.loadTransform(context, R.drawable.default_hot_big, radius, radius, radius, radius);
            Glide.with(context).load(item.getImgUrl())
                    .placeholder(R.drawable.default_hot_big)
                    .error(R.drawable.default_hot_big)
                    .apply(new RequestOptions().fitCenter()
                            .transform(new CornerTransformImageUtil(radius, radius, radius, radius)))
                    .thumbnail(defaultRequestBuilder)
                    .into(sceneProductView);
        }
        // A null or empty name is written as an empty string, so the text is always overwritten on
        // bind.
        holder.setText(R.id.name,TextUtils.isEmpty(item.getName())?"":item.getName());
        // position here is the value passed to this bind, captured by the listener.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }
}
