/*
 * Fills a horizontal list of one lecturer's lives, each with a cover image, title and status
 * badge. The badge is picked from the status code: 1 notice, 2 live, 3 replay. Images are loaded
 * through GlideLoadUtils, with default_image as the fallback.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class AttentionHorAdapter extends BaseQuickAdapter<LiveAttentionBean.DataBean.LecturerSAttentionsBean.LiveInfosBean, AttentionHorAdapter.LiveInfoViewHolder> {
    Context context;
    public AttentionHorAdapter(@Nullable List<LiveAttentionBean.DataBean.LecturerSAttentionsBean.LiveInfosBean> data , Context context) {
        super(R.layout.layout_sale_liver, data);
        this.context=context;
    }

    @Override
    protected void convert(LiveInfoViewHolder helper, LiveAttentionBean.DataBean.LecturerSAttentionsBean.LiveInfosBean item) {
        GlideLoadUtils.getInstance().glideLoad(context,item.getPlayImgoto(),helper.bgImage,R.drawable.default_image);
       // A null title leaves the TextView as it was, so a reused holder keeps its earlier title.
       if(item.getTitle()!=null){
           helper.titleText.setText(item.getTitle());
       }

        // A status outside 1–3 loads nothing, so a reused holder keeps its previous badge.
        if(item.getStatus()==1){
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_notice,helper.statusImage,R.drawable.default_image);
        }else if(item.getStatus()==2){
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_live,helper.statusImage,R.drawable.default_image);
        }else if(item.getStatus()==3){
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_back,helper.statusImage,R.drawable.default_image);
        }

    }

    /**
     * Looks up the three views once per inflated item so convert can set them directly on each
     * bind.
     */
    class LiveInfoViewHolder extends BaseViewHolder {

        ImageView bgImage,statusImage  ;
        TextView titleText;

        public LiveInfoViewHolder(View view) {
            super(view);
            bgImage = (ImageView) view.findViewById(R.id.img_live_bg);
            statusImage = (ImageView) view.findViewById(R.id.img_live_status);
            titleText = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
