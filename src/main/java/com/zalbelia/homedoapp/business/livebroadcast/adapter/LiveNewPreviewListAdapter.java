/*
 * Binds upcoming live items in a BaseQuickAdapter list: cover and avatar through GlideLoadUtils,
 * and title, name, introduction and start time as text. Either a reserve button or a reserved
 * label is shown, depending on isSubscribe. Clicks on the reserve button go to the adapter's
 * child-click listener. A bind that carries any payload switches only that pair of views to the
 * reserved state and leaves the images and texts untouched.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class LiveNewPreviewListAdapter extends BaseQuickAdapter<LiveLessionByCateBean.DataBean.ItemsBean, BaseViewHolder> {


    public LiveNewPreviewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveLessionByCateBean.DataBean.ItemsBean item) {

        //主要图片
        ImageView imageView = helper.getView(R.id.next_live_pic_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getPlayImgOTO(), imageView);

        //直播标题
        helper.setText(R.id.next_live_title_tv, item.getTitle());

        //直播者头像
        CircleImageView civ = helper.getView(R.id.next_live_header_civ);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getLecturerImg(), civ);
        //直播者名字
        helper.setText(R.id.next_live_name_tv, item.getLecturerName());
        //直播者简介
        helper.setText(R.id.next_live_des_tv, item.getLecturerIntroduce());

        //立即预约
        helper.addOnClickListener(R.id.item_preview_immediate_tv);

        TextView textView = helper.getView(R.id.item_preview_immediate_tv);


        //直播时间
        String startTime = item.getStartTime();
        helper.setText(R.id.item_start_time_tv, startTime);

        // setGone(id, true) makes a view visible and false makes it GONE, so a subscribed item
        // shows the reserved label and hides the button.
        if (item.isSubscribe()) {
            helper.setGone(R.id.item_yiyuyue_tv, true);
            helper.setGone(R.id.item_preview_immediate_tv, false);
        } else {
            helper.setGone(R.id.item_yiyuyue_tv, false);
            helper.setGone(R.id.item_preview_immediate_tv, true);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert. Otherwise the payload's content
        // is not inspected and the row is shown as subscribed, for example after
        // notifyItemChanged(position, anyPayload).
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // partial update: mark the item as subscribed
            holder.setGone(R.id.item_yiyuyue_tv, true);
            holder.setGone(R.id.item_preview_immediate_tv, false);
        }
    }


}
