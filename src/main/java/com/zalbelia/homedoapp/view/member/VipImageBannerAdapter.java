/*
 * Supplies the banner widget with a list of image URL strings: onCreateHolder inflates one
 * full-size page holding an ImageView, and onBindView loads each URL into it with Glide, showing
 * banner_null while loading and on failure.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipImageBannerAdapter extends BannerAdapter<String, VipImageBannerAdapter.BannerViewHolder> {
    private Context mContext;
    public VipImageBannerAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        mContext=context;
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params from XML; the next step
        // sets MATCH_PARENT both ways so each page fills the banner.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_header_banner_item_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The context passed to the constructor scopes the Glide request.
        Glide.with(mContext)
                .load(data)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.banner_null)
                        .error(R.drawable.banner_null))
                .into(holder.imageView);
    }

    /**
     * Keeps the banner_item_iv ImageView so each bind reuses it without another lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.banner_item_iv);
        }
    }
}
