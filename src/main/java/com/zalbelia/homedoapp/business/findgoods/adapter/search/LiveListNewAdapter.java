/*
 * Binds live search results for BaseQuickAdapter. Each row gets text, a cover image, a round
 * avatar, a watcher or subscriber count chosen by live status, and a Lottie status badge loaded
 * from a URL that statusBean supplies. It also gets a nested product strip (LiveListItemAdapter),
 * a strip of "#name#" classify tags (TipLiveAdapter), and a looping "like" animation that starts
 * and stops as the view attaches to or detaches from the window. For statuses 1, 2 and 3, convert
 * reads statusBean without a null check, so setStatusBean must be called before those rows are
 * bound. Row taps branch on play type as LiveListAdapter does, and product and row taps are
 * reported to OnLiveItemClickListener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.LiveListItemAdapter;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.adapter.TipLiveAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.CustomDividerDecoration;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面列表实拍数据
 */

public class LiveListNewAdapter extends BaseQuickAdapter<LiveSearchBean.DataBean.ListBean, LiveListNewAdapter.LiveViewHolder> {
    /**
     * May be null; each callback checks it before use.
     */
    private OnLiveItemClickListener mListener;
    /**
     * Built on the first bind and shared by every row's product strip.
     */
    private CustomDividerDecoration.Builder builder;
    /**
     * Must be an Activity, because convert casts it for the destroyed check.
     */
    Context context;
    /**
     * Overwritten on every bind that has classifies, so it holds only the most recently created
     * tip adapter.
     */
    TipLiveAdapter tipAdapter;
    /**
     * Supplies the Lottie badge URLs for live, appointment and playback states; it must be set
     * before status 1, 2 or 3 rows are bound.
     */
    LiveSearchBean.DataBean.LiveStatusBean statusBean;


    public LiveListNewAdapter(@Nullable List<LiveSearchBean.DataBean.ListBean> data, Context context) {
        // Every row is inflated from item_search_newlive_linearlayout, whose ids LiveViewHolder
        // looks up.
        super(R.layout.item_search_newlive_linearlayout, data);
        this.context = context;
    }

    @Override
    protected void convert(final LiveViewHolder holder, final LiveSearchBean.DataBean.ListBean item) {
        holder.liveTitle.setText(item.getTitle());
        holder.lecturerName.setText(item.getLecturerName());
        holder.lecturerIntroduce.setText(item.getLecturerIntroduce());
        Glide.with(context).load(item.getPlayImg()).error(R.drawable.default_image).into(holder.liveImg);
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(item.getLecturerImg()).error(Glide.with(context)
                    .load(R.drawable.logo_small)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.lecturerAvatar);
        }
        // Any status other than 1, 2 or 3 leaves the count text and the badge URL empty, which
        // hides the badge below. The start-time label is hidden by default and shown only for
        // status 2.
        String visitorStr ="";
        holder.liveTime.setVisibility(View.GONE);
        String animalUrl ="";
        if (item.getLiveStatus() == 1) {
            // Example: totalWatchTimes 120 gives "120人观看" (120 people watched).
            visitorStr = item.getTotalWatchTimes() + "人观看";
            animalUrl = statusBean.getLiveTags();
        }else if (item.getLiveStatus() == 2) {
            visitorStr = item.getSubscribeTimes() + "人预约";
            holder.liveTime.setVisibility(View.VISIBLE);
            // The start time is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException; the epoch value is then formatted by DateTools.dealDataMDHS.
            holder.liveTime.setText(DateTools.dealDataMDHS(Long.valueOf(item.getStartTime())));
            animalUrl = statusBean.getAppointmentLabel();
        } else if (item.getLiveStatus() == 3) {
            visitorStr = item.getTotalWatchTimes() + "人观看";
            animalUrl = statusBean.getPlaybackTab();
        }
        holder.visitorCount.setText(visitorStr);
        // The composition loads from the network asynchronously. On success the badge is shown and
        // played; on failure it falls back to the bundled asset "live_play.json" without changing
        // visibility.
        if (animalUrl!=null&&!TextUtils.isEmpty(animalUrl)){
            LottieCompositionFactory.fromUrl(context,animalUrl).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    holder.liveStatusImage.setAnimation("live_play.json");
                }
            }).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    holder.liveStatusImage.setVisibility(View.VISIBLE);
                    holder.liveStatusImage.setComposition(result);
                    holder.liveStatusImage.playAnimation();
                }
            });
        }else {
            // With no badge URL the badge is hidden, so a recycled view does not show an earlier
            // row's state.
            holder.liveStatusImage.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (builder == null) {
            builder = CustomDividerDecoration.builder();
            builder.width(DimensUtils.dp2px(context, 10));
            builder.color(context.getResources().getColor(R.color.white));
        }
        holder.goodsRecycler.setLayoutManager(linearLayoutManager);
        // A fresh inner adapter is made per bind, holding this item's products.
        CommonRecyclerAdapter<LiveSearchBean.DataBean.ListBean.ProductRespsBean> adapter = new LiveListItemAdapter(context, R.layout.live_list_adapter_item);
        adapter.setData(item.getProductResps());
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<LiveSearchBean.DataBean.ListBean.ProductRespsBean>(){
            @Override
            public void onItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps, int position) {

            }

            @Override
            public void onItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps) {
                // Only the single-argument overload forwards product taps; the positional one is
                // empty.
                if (mListener != null) {
                    mListener.onLiveGoodsItemClick(productResps);
                }
            }

            @Override
            public void onItemLongClick() {
                // Hands this listener to ItemClickUtils.bindItemClickListener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        holder.goodsRecycler.setAdapter(adapter);
        // recycled views keep their decoration, so it is added only once
        if (holder.goodsRecycler.getItemDecorationCount() == 0) {
            holder.goodsRecycler.addItemDecoration(builder.build());
        }
        // Classify names are wrapped as "#name#", e.g. "Lighting" becomes "#Lighting#". Rows with
        // no classifies clear the tip adapter of the recycled view.
        if (item.getClassifies()!=null&&item.getClassifies().size()>0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < item.getClassifies().size(); i++) {
                list.add("#" + item.getClassifies().get(i).getClassifyName() + "#");
            }
            if (list.size()>0){
                LinearLayoutManager manager= new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.tipRecycler.setLayoutManager(manager);
            tipAdapter = new TipLiveAdapter(list);
            holder.tipRecycler.setAdapter(tipAdapter);
            }
        } else {
            holder.tipRecycler.setAdapter(null);
        }
        // The like animation is visible only for status 1 (live) or 3 (playback).
        if (item.getLiveStatus() == 1||item.getLiveStatus() == 3){
            holder.animationView.setVisibility(View.VISIBLE);
        }else {
            holder.animationView.setVisibility(View.GONE);
        }
        // The asset and infinite repeat are set only while the animation is not running, so a
        // running loop is not reset by a rebind.
        if (holder.animationView != null && !holder.animationView.isAnimating()) {
            holder.animationView.setAnimation("like.json");
            holder.animationView.setRepeatCount(ValueAnimator.INFINITE);
        }

        // The tag holds the listener from the previous bind. Removing it before adding a new one
        // keeps listeners from piling up on a recycled view, each holding an old item.
        if (holder.animationView.getTag() != null) {
            holder.animationView.removeOnAttachStateChangeListener(((View.OnAttachStateChangeListener) holder.animationView
                    .getTag()));
        }

        View.OnAttachStateChangeListener atchListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.e("===VIEW-onViewAttachedToWindow");
                // Playback starts on attach only for status 1 or 3, and only if the animation is
                // not already running.
                if((item.getLiveStatus() == 1||item.getLiveStatus() == 3) &!holder.animationView.isAnimating()){
                    holder.animationView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.e("===VIEW-onViewDetachedFromWindow");
                // Cancelling on detach stops off-screen rows from animating; the next attach
                // starts them again.
                if (holder.animationView.isAnimating()) {
                    holder.animationView.cancelAnimation();
                }

            }
        };
        holder.animationView.addOnAttachStateChangeListener(atchListener);
        // Stored so the next bind of this view can find and remove this listener.
        holder.animationView.setTag(atchListener);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the list adapter: types 0 and 3 go through LiveOpenAction,
                // type 2 sets Param.classId and starts LiveSingeActivity, and onLiveItemClick runs
                // afterwards for any type.
                if (item.getPlayType() == 0 || item.getPlayType() == 3 ) {
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.setCourseId(""+item.getCourseId());
                    new LiveOpenAction().action(context,h5Bean);
                } else if (item.getPlayType() == 2) {
                    Param param = BaseApplication.getBaseApplication().getParam();
                    param.classId = item.getCourseId() + "";
                    BaseApplication.getBaseApplication().setParam(param);
                    context.startActivity(new Intent(context, LiveSingeActivity.class));
                }
                if(mListener!=null){
                    mListener.onLiveItemClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setOnLiveItemClickListener(OnLiveItemClickListener onShopItemClickListener) {
        mListener = onShopItemClickListener;
    }

    public interface OnLiveItemClickListener {
        void onLiveItemClick();
        void onLiveGoodsItemClick(LiveSearchBean.DataBean.ListBean.ProductRespsBean productResps);

    }

    /**
     * Looks up each child view once per inflated row so convert can reuse the references; a field
     * is null if the layout lacks that id.
     */
    class LiveViewHolder extends BaseViewHolder {
        ImageView liveImg;
        LottieAnimationView liveStatusImage;
        LottieAnimationView animationView;
        ImageView lecturerAvatar;
        TextView visitorCount;
        TextView liveTitle;
        TextView liveTime;
        TextView lecturerName;
        TextView lecturerIntroduce;
        TextView liveType;
        RecyclerView tipRecycler;
        RecyclerView goodsRecycler;

        public LiveViewHolder(View view) {
            super(view);
            liveImg = view.findViewById(R.id.live_img);
            liveStatusImage = view.findViewById(R.id.live_status_image);
            animationView = view.findViewById(R.id.animation_view);
            lecturerAvatar = view.findViewById(R.id.lecturer_iv);
            visitorCount = view.findViewById(R.id.visitor_count);
            liveTitle = view.findViewById(R.id.live_title);
            lecturerName = view.findViewById(R.id.lecturer_name);
            lecturerIntroduce = view.findViewById(R.id.lecturer_introduce);
            liveType = view.findViewById(R.id.live_type);
            liveTime = view.findViewById(R.id.tv_live_time);
            tipRecycler = view.findViewById(R.id.rv_tip);
            goodsRecycler = view.findViewById(R.id.live_goods_rv);

        }
    }
    /**
     * Must be called before rows with status 1, 2 or 3 are bound; a later call affects only rows
     * bound after it.
     */
    public void setStatusBean(LiveSearchBean.DataBean.LiveStatusBean statusBean) {
        this.statusBean = statusBean;
    }
}
