/*
 * Shows star-calendar pictures whose top area gets one height, computed once from the screen width
 * in the constructor. bindItem applies that height to each row, loads the picture through
 * GlideLoadUtils with a default placeholder, and reports taps through StarClickListener.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStarCalendarBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeightScaleUtils;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class LiveStarCalendarAdapter  extends CommonRecyclerAdapter<LiveStarCalendarBean> {
    private StarClickListener starClickListener;
    /**
     * Height in pixels applied to every row's top layout.
     */
    private final int resultHeight;

    public LiveStarCalendarAdapter(Context context, List<LiveStarCalendarBean> mData, int resid) {
        super(context, mData, resid);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Half of the screen width left after 37 dp. For example, on a 1080 px screen where 37 dp
        // converts to 111 px, the result is (1080 - 111) / 2 = 484 px, rounded down by integer
        // division.
        int result = (width - DensityUtil.dip2px(context,37)) / 2;
        int height = HeightScaleUtils.height_2_1(result);
        // A non-positive height falls back to 80 dp.
        resultHeight = height<=0? DensityUtil.dip2px(context,80) : height;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final LiveStarCalendarBean liveStarCalendarBean) {
        RelativeLayout rl_top = (RelativeLayout) holder.getView(R.id.rl_top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_top.getLayoutParams();
        // Reuses the holder's existing layout params object and overrides only its height.
        layoutParams.height = resultHeight;
        rl_top.setLayoutParams(layoutParams);
        ImageView iv_bg = (ImageView) holder.getView(R.id.iv_bg);
        GlideLoadUtils.getInstance().glideLoad(context,liveStarCalendarBean.getPicUrl(),iv_bg,R.drawable.default_image);
        holder.getItemView().setOnClickListener(v -> {
            if (starClickListener!= null){
                // The position is read at tap time from the holder.
                int realPosition = holder.getLayoutPosition();
                starClickListener.itemClick(realPosition,liveStarCalendarBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the inherited getData() list.
        return getData().size();
    }

    public void setStarClickListener(StarClickListener starClickListener){
        this.starClickListener = starClickListener;
    }

    public interface StarClickListener{
        void itemClick(int position,LiveStarCalendarBean bean);
    }
}
