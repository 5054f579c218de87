/*
 * Binds each sale row of a RecyclerView by loading the row's background URL through Glide,
 * blurring it, and setting the result as the item view's background. The pending Glide target is
 * kept on the item view under a tag key, so a recycled view cancels its previous row's request
 * before starting the next one. The load is skipped when GlideLoadUtils.isDestroy reports the
 * context's Activity destroyed, and the context must be an Activity or the cast throws.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveListSaleBean;
import com.zalbelia.homedoapp.business.news.utils.BlurTransformation;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

import java.util.List;

public class LiveListSaleAdapter extends CommonRecyclerAdapter<LiveListSaleBean> {

    public LiveListSaleAdapter(Context context, List<LiveListSaleBean> mData, int mLayoutId) {
        super(context, mData, mLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, LiveListSaleBean data) {
        com.youth.banner.util.LogUtils.e("--==bindData" + position);
        final View itemView = holder.getItemView();
        String url = data.getBgUrl();
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // blurred background image for the whole item
            Object previousTarget = itemView.getTag(R.drawable.icon_welcome);
            // Without this clear, a slow load for the row this view showed before could finish
            // later and overwrite the new row's background.
            if (previousTarget instanceof SimpleTarget) {
                Glide.with(context).clear((SimpleTarget<?>) previousTarget);
            }
            // into() returns the target it was given, so the tag holds exactly the target to clear
            // on the next bind.
            itemView.setTag(R.drawable.icon_welcome, Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(context.getApplicationContext(), 20, 4)))
                    .placeholder(R.drawable.icon_welcome)
                    .error(R.drawable.icon_welcome)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            // errorDrawable is the icon_welcome drawable set through error(), so a
                            // failed load still leaves a background.
                            itemView.setBackground(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            itemView.setBackground(resource);
                        }
                    }));
        }

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);


    }
}
