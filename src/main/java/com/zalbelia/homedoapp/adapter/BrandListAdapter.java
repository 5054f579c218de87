/*
 * Loads each brand's picture into a list row with Glide and reports row taps to the shared item
 * listener. The image's scale type depends on how the load ends: the default picture is
 * center-cropped and a loaded picture is fit-centered.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class BrandListAdapter extends CommonRecyclerAdapter<HomeData.BrandItem> {

    public BrandListAdapter(Context conext, int layoutResId) {
        // Starts with no list; rows appear only after setData, setLoadData or addData supplies
        // items.
        super(conext,null,layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final HomeData.BrandItem data) {
        final ImageView imageView = (ImageView) holder.getView(R.id.image);

        // The context must be an Activity, or this cast throws; the whole load is skipped when
        // isDestroy returns true.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(data.getPicUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//默认图居中拉伸
                            // Returning false lets Glide go on and put the error drawable into the
                            // view itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//加载的图自适应
                            // Returning false leaves setting the loaded drawable to Glide.
                            return false;
                        }}).into(imageView);
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // The position is the adapter position, which is one past the data index when
                    // a header row is set.
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
