/*
 * Shows video news items in a RecyclerView, each row with a cover image, title, source site,
 * publish time, read count and video duration. setData supplies the rows. onCreateViewHolder
 * records the inflating Context, which dealUrl and the per-row player rely on, so binding works
 * only after a holder has been created. Cover loads and duration probes both finish
 * asynchronously, and each writes to its view only if a tag on that view still identifies its
 * request, so a recycled row does not show another item's image or duration. Row taps go to an
 * optional ItemListener.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationVideoBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频adapter
 */

public class NewsInformationVideoAdapter extends RecyclerView.Adapter<NewsInformationVideoAdapter.VideoVH> {

    /**
     * Starts empty so getItemCount returns 0 before setData; after that it is the caller's own
     * list, held by reference.
     */
    private List<NewsInformationVideoBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder; dealUrl casts it to Activity, so the list must be
     * hosted in an Activity context.
     */
    private Context context;
    private ItemListener itemListener;

    public NewsInformationVideoAdapter() {
    }

    /**
     * A null list is ignored and keeps the current rows; any other list replaces them and redraws
     * every row.
     */
    public void setData(List<NewsInformationVideoBean.DataBean.ListBean> dataBean){
        if(dataBean==null){
            return;
        }
        this.dataList = dataBean;
        notifyDataSetChanged();
    }

    public void setListener(ItemListener itemListener){
        this.itemListener = itemListener;
    }

    /**
     * Sets the loaded drawable only if the tag stored under the view's own id still equals url. If
     * the holder is rebound to item B before item A's image arrives, A's drawable is dropped.
     * Nothing is loaded once GlideLoadUtils.isDestroy reports the Activity.
     */
    private void dealUrl(final String url, final ImageView imageView){
        if(GlideLoadUtils.isDestroy((Activity)context)){
            return ;
        }
        Glide.with(context).load(url).placeholder(R.drawable.default_hot_big).dontAnimate().error(R.drawable.default_hot_big)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if(url.equals(imageView.getTag(imageView.getId()))){
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
    }

    @NonNull
    @Override
    public VideoVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.newsinformation_video,viewGroup,false);
        return new VideoVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoVH holder, int i) {
        final NewsInformationVideoBean.DataBean.ListBean dataBean = dataList.get(i);

        NewsInformationVideoBean.DataBean.ListBean.OriginBean originBean = dataBean.getOrigin();

        // The tag must be set before dealUrl, because the load callback compares against it.
        holder.videoImage.setTag(holder.videoImage.getId(),dataBean.getImageUrl());
        dealUrl(dataBean.getImageUrl(),holder.videoImage);

        holder.sourceName.setText(originBean.getOriginWeb());

        holder.videoTitle.setText(dataBean.getTitle());

        holder.publishTime.setText(NewsInformationHeadLineAdapter.setTimeDeal(dataBean.getCreatedTime()));

        holder.readNum.setText(NewsInformationHeadLineAdapter.setReadNum(dataBean.getReadNumText()));

        // The position is read at click time rather than captured at bind, so it follows later
        // inserts or moves; it can be NO_POSITION (-1) while a layout is pending.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.itemClickListener(holder.getAdapterPosition());
                }
            }
        });

        String path = dataBean.getVideoUrl();

        // A new player is created on every bind only to read the video's length. The text is
        // cleared and tagged with this player, so a player from an earlier bind of the same holder
        // can no longer write here.
        final AliyunVodPlayer mAliyunVodPlayer = new AliyunVodPlayer(context);
        holder.durationText.setText("");
        holder.durationText.setTag(mAliyunVodPlayer);
        //配置源
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(path);
        //设置到播放器
        mAliyunVodPlayer.prepareAsync(alsb.build());

        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The player is released as soon as the duration is read. The result is shown only
                // if this player is still the tag, meaning the holder was not rebound in the
                // meantime.
                int duration = (int) mAliyunVodPlayer.getDuration();
                mAliyunVodPlayer.release();
                if(holder.durationText.getTag() == mAliyunVodPlayer){
                    holder.durationText.setText(TimeFormater.formatMs(duration));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding needs no findViewById calls.
     */
    class VideoVH extends RecyclerView.ViewHolder{

        final ImageView videoImage;
        final TextView videoTitle;
        final TextView sourceName;
        final TextView publishTime;
        final TextView readNum;
        final TextView durationText;

        private VideoVH(@NonNull View itemView) {
            super(itemView);
            videoImage = itemView.findViewById(R.id.news_iv_video_image);
            videoTitle = itemView.findViewById(R.id.news_tv_video_title);
            sourceName = itemView.findViewById(R.id.news_tv_video_name);
            publishTime = itemView.findViewById(R.id.news_tv_video_time);
            readNum = itemView.findViewById(R.id.news_tv_video_read);
            durationText = itemView.findViewById(R.id.news_tv_time_duration);
        }
    }

    public interface ItemListener{
        void itemClickListener(int position);
    }

}
