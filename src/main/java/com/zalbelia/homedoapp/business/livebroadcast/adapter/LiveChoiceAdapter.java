/*
 * Shows each LiveChoice as a full-width banner image and, when tapped, opens its link in
 * BrowserWebViewActivity with sharing enabled. Glide loads the image into a custom target instead
 * of straight into the view. That lets the result be checked against the view's tag before it is
 * shown.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveChoice;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

public class LiveChoiceAdapter extends CommonRecyclerAdapter<LiveChoice> {
    public LiveChoiceAdapter(Context context, List<LiveChoice> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, LiveChoice item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        // The banner width is the screen width less 32dp and the height keeps a 328:90 ratio; for
        // a width of 1000px the height is (int)(1000/328f*90) = 274.
        int screenWidth = WindowSizeUtil.getScreenWidth(context)-DensityUtil.dip2px(context,32);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth/328f*90));
        imageView.setLayoutParams(params);
        // The URL is stored as a tag so a late Glide result for a recycled holder is not shown on
        // the wrong item; a result that no longer matches is ignored.
        imageView.setTag(R.id.iv_image,item.getImgUrl());

        // The context must be an Activity for this cast; if that activity is already destroyed no
        // load starts and the view keeps whatever drawable it held before.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(item.getImgUrl()).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (item.getImgUrl().equals(imageView.getTag(R.id.iv_image))){
                        imageView.setImageDrawable(resource);
                    }
                }

            });
        }


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link goes in the url extra and share is set to true; the context is the same
                // Activity the cast above requires.
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", item.getLinkUrl());
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        });
    }
}
