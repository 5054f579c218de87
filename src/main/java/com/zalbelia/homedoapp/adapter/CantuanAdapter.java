/*
 * Shows the avatars of people who joined a group purchase as round images, with no click handling.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 邀请成团的adapter
 */
public class CantuanAdapter extends CommonRecyclerAdapter<GetProductDeatilResult.DataBean.JoinPersonInfoList> {

    public CantuanAdapter(Context conext, int layoutResId) {
        super(conext, null, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetProductDeatilResult.DataBean.JoinPersonInfoList joinPersonInfoList) {
        ImageView imageView = (ImageView) holder.getView(R.id.cantuan_img);

        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // The error branch is its own Glide request for the local default head image, also
            // circle-cropped, so a failed or missing URL still gives a round avatar of the same
            // shape; nothing is loaded when isDestroy reports true for the Activity context.
            Glide.with(context).load(joinPersonInfoList.getOperatorImageUrl()).error(
                    Glide.with(context).load(R.drawable.head_touxiang_btn_normal)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }
}
