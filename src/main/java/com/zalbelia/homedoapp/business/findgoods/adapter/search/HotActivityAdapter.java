/*
 * Binds each "more activities" entry to a row, showing its title, its subtitle and an image loaded
 * through GlideLoadUtils with a default drawable, with sizes set from the screen width by
 * WindowSizeUtil. Tapping a row that has a link opens BrowserWebViewActivity with that link and a
 * share flag.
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
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

/**
 * @describe 发现商品  热门活动适配器
 */

public class HotActivityAdapter extends CommonRecyclerAdapter<GoodsListResult.MoreActivities> {


    /**
     * Same context the constructor hands to the superclass; used here for image loading and for
     * building the click intent.
     */
    private Context mContext;
    public HotActivityAdapter(List<GoodsListResult.MoreActivities> data, Context context, int itemLayoutId) {
        super(context, data, itemLayoutId);
        this.mContext = context;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final GoodsListResult.MoreActivities activity) {
        holder.setText(R.id.hot_activity_title, activity.getTitle())
                .setText(R.id.hot_activity_sub_title, activity.getSubTitle());

        ImageView img =  (ImageView)holder.getView(R.id.hot_activity_img);
        GlideLoadUtils.getInstance().glideLoad(mContext,activity.getImageUrl(),img,R.drawable.default_image);

        // Row padding and image width are applied again on every bind, so a recycled row gets the
        // same sizing as a new one.
        WindowSizeUtil.setQuarterScreenWidthPadding(context,holder.getItemView(),42,4,3);
        WindowSizeUtil.setQuarterScreenWidth(context,img,90);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link makes the tap do nothing; an empty string still opens the browser.
                if(activity.getLinkUrl() == null){
                    return;
                }
                Intent it = new Intent(mContext, BrowserWebViewActivity.class);
                it.putExtra("url", activity.getLinkUrl());
                it.putExtra("share", true);
                mContext.startActivity(it);
            }
        });

    }
}
