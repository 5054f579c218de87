/*
 * Fills one row per followed lecturer with avatar, name, intro, play and fan counts, a nested
 * horizontal list of that lecturer's lives, and a Lottie status animation. The animation is loaded
 * from a URL, with a bundled asset as the fallback. Tapping a nested live or the avatar checks
 * login and then opens LiveSingeActivity with the row's course id, passed through the shared
 * Param. Tapping the header opens LiveSaleAnchorActivity for the lecturer without a login check.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleAnchorActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveSaleAttentionAdapter extends BaseQuickAdapter<LiveAttentionBean.DataBean.LecturerSAttentionsBean, LiveSaleAttentionAdapter.AttentionHolder> {

    Context context;
    AttentionHorAdapter horAdapter;
    public LiveSaleAttentionAdapter(@Nullable List<LiveAttentionBean.DataBean.LecturerSAttentionsBean> data,Context context) {
        super(R.layout.item_sale_attention, data);
        this.context = context;
    }
    @Override
    protected void convert(AttentionHolder holder, LiveAttentionBean.DataBean.LecturerSAttentionsBean item ) {
        GlideLoadUtils.getInstance().glideLoad(context,item.getLecturerImg(),holder.headImage,R.drawable.head_touxiang_btn_normal);
        if(item.getLecturerName()!=null){
            holder.nameText.setText(item.getLecturerName());
        }
        if(item.getLecturerIntroduce()!=null){
            holder.descText.setText(item.getLecturerIntroduce());
        }

        // The cast to int drops any fraction of the play count. For example, 1530.7 plays and 20
        // fans read "1530播放 · 20粉丝".
        String numberText = (int)item.getPlayVolume()+"播放"+" · "+item.getNumberOfFans()+"粉丝";
        holder.numberText.setText(numberText);


        if(item.getLiveInfos()!=null&&item.getLiveInfos().size()>0){
            holder.liveList.setVisibility(View.VISIBLE);
            // Each bind builds a new horizontal layout manager and AttentionHorAdapter, so nested
            // lists are never shared between rows.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.liveList.setLayoutManager(layoutManager);
            horAdapter = new AttentionHorAdapter(item.getLiveInfos(),context);
            holder.liveList.setAdapter(horAdapter);

        }else {
            holder.liveList.setVisibility(View.GONE);
            horAdapter = null;
        }

        // The animation is shown only when there is a slag URL and a course id above zero, and is
        // hidden otherwise.
        if(item.getShopLiveSlag()!=null&&item.getCourseId()>0){
            holder.statusAnimation.setVisibility(View.VISIBLE);
            // fromUrl loads in the background, and one of the two listeners runs later with the
            // result.
            LottieCompositionFactory.fromUrl(context, item.getShopLiveSlag()).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    // If the download fails, the bundled live_group.json is used and set to repeat
                    // forever.
                    holder.statusAnimation.setAnimation("live_group.json");
                    holder.statusAnimation.setRepeatCount(LottieDrawable.INFINITE);
                }
            }).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    holder.statusAnimation.setComposition(result);
                    holder.statusAnimation.playAnimation();
                    holder.statusAnimation.setRepeatCount(LottieDrawable.INFINITE);
                }
            });
        }else {
            holder.statusAnimation.setVisibility(View.GONE);
        }

        // horAdapter is a field; it is cleared for a row without lives, so only a row's own
        // adapter gets its listener.
        if(horAdapter!=null){
            // The tapped position is ignored. Any live in the nested list opens the row's course
            // id, not the tapped entry's.
            horAdapter.setOnItemClickListener((adapter, view, i) -> {
                if(!AppConfig.getInstance(mContext).isLogin()){
                    if(context!=null) {
                        context.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }else {
                    Param param = BaseApplication.getBaseApplication().getParam();
                    param.classId = ""+item.getCourseId();
                    BaseApplication.getBaseApplication().setParam(param);
                    context.startActivity(new Intent(mContext, LiveSingeActivity.class));
                }

            });
        }

        holder.headImage.setOnClickListener(v -> {
            if(!AppConfig.getInstance(mContext).isLogin()){
                if(context!=null) {
                    context.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }else {
                // When signed in with a course id of zero or less, the avatar tap does nothing.
                if(item.getCourseId()>0){
                    Param param = BaseApplication.getBaseApplication().getParam();
                    param.classId = ""+item.getCourseId();
                    BaseApplication.getBaseApplication().setParam(param);
                    context.startActivity(new Intent(mContext, LiveSingeActivity.class));
                }
            }

        });

        holder.headLayout.setOnClickListener(v -> {
            // No login check here. The lecturer id is passed as a string.
            LiveSaleAnchorActivity.startTo(context,String.valueOf(item.getLecturerId()));
        });

    }

    /**
     * Looks up the row's views once per inflated item so convert and its listeners can use them
     * directly.
     */
    class AttentionHolder extends BaseViewHolder {

        RoundedImageView headImage;
        TextView  nameText,descText,numberText;
        RecyclerView liveList;
        LottieAnimationView statusAnimation;
        RelativeLayout headLayout;

        public AttentionHolder(View view) {
            super(view);


            headImage = (RoundedImageView) view.findViewById(R.id.img_head);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            descText = (TextView) view.findViewById(R.id.tv_desc);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            liveList = (RecyclerView) view.findViewById(R.id.rv_liver);
            statusAnimation = (LottieAnimationView) view.findViewById(R.id.json_live_status);
            headLayout = (RelativeLayout) view.findViewById(R.id.rl_head);
        }
    }
}
