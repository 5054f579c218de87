/*
 * Shows favorite news items as RecyclerView rows, each with an optional day header, a title, a
 * thumbnail, a source name and a selection radio. setData stores the list and the edit flag and
 * appends one unchecked flag per item to deleteList, which binding reads by position. Because of
 * that, clearDelete has to run before reloading, or old flags stay ahead of new ones.
 * onCreateViewHolder caches the context and screen width used by binding and by the Glide loaders.
 * The loaders compare the ImageView's tag with the requested URL so recycled rows ignore stale
 * results. Row taps are reported through the history adapter's ItemCilickListenter.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.utils.DataTools;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.view.NewsRadioButton;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectAdapter extends RecyclerView.Adapter<NewsCollectAdapter.CollectViewHolder> {
    /**
     * setData assigns the caller's list directly, not a copy.
     */
    private List<NewsMoreOpetRationBean.DataBean.FavoriteListBean> dataList = new ArrayList<>();
    private Context context;
    private int widthPixels;
    /**
     * When true, rows show the radio and are sized wider than the screen.
     */
    private boolean isAction = false;
    /**
     * Per-row checked flags indexed like dataList; if it is shorter than dataList, get(position)
     * during binding throws.
     */
    private List<Boolean> deleteList = new ArrayList<>();
    private NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter;
    private RadioSelectListener selectListener;

    /**
     * Clears the flags silently; setData appends fresh false entries afterwards.
     */
    public void clearDelete(){
        deleteList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null argument leaves the list, flags and mode unchanged.
     */
    public void setData(List<NewsMoreOpetRationBean.DataBean.FavoriteListBean> list,boolean isAction){
        if(list==null){return;}
        this.dataList =list;
        this.isAction=isAction;
        for (int i=0;i<dataList.size();i++){
            deleteList.add(false);
        }
        notifyDataSetChanged();
    }

    public void setItemCilickListenter(NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter) {
        this.itemCilickListenter = itemCilickListenter;
    }

    public void setSelectListener(RadioSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectViewHolder holder, int position) {

        // Item params come from the RecyclerView parent; params is touched only in normal mode,
        // where its left margin is reset to 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timeBlockLayout.getLayoutParams();

        //这里判断 编辑状态
        if(isAction){
            holder.selectRadio.setVisibility(View.VISIBLE);
            // Edit mode widens the row by 30dp past the screen width. If that is 90px, a 1080px
            // screen gives 1170px.
            layoutParams.width = widthPixels + DataTools.dip2px(context,30);
            layoutParams.leftMargin = DataTools.dip2px(context,16);
            layoutParams.rightMargin = DataTools.dip2px(context,16);
        }else {
            params.leftMargin = 0;
            int dip2px = DataTools.dip2px(context, 16);
            // Normal width is the screen width minus the two 16dp margins, e.g. 1080 - 2 * 48 =
            // 984px when 16dp is 48px.
            layoutParams.width = widthPixels-dip2px*2;
            layoutParams.leftMargin = dip2px;
            layoutParams.rightMargin =dip2px;
            holder.selectRadio.setVisibility(View.GONE);
        }


        //判断 时间段
        NewsMoreOpetRationBean.DataBean.FavoriteListBean beforePosData = null;
        // Row 0 has no predecessor, so its header can only be hidden by a missing created time.
        if (position>0){
            beforePosData =dataList.get(position-1);
        }
        NewsMoreOpetRationBean.DataBean.FavoriteListBean item = dataList.get(position);
        NewsMoreOpetRationBean.DataBean.FavoriteListBean.OriginBeanXX origin = item.getOrigin();

        // The header starts visible and is hidden only when the previous favorite's created time
        // falls on the same day according to DateTools.isSameData.
        if(!TextUtils.isEmpty(item.getCreatedTime())){
            holder.timeBlockLayout.setVisibility(View.VISIBLE);
            String createdTime = item.getCreatedTime();
            if (beforePosData!=null&&!TextUtils.isEmpty(beforePosData.getCreatedTime())){
                String beforeCreatedTime = beforePosData.getCreatedTime();
                if (DateTools.isSameData(createdTime,beforeCreatedTime)){
                    holder.timeBlockLayout.setVisibility(View.GONE);
                }else {
                    holder.timeBlockLayout.setVisibility(View.VISIBLE);
                }
            }

            String strTime_y_m_d;
            // A length of 10 is read as seconds and multiplied by 1000, e.g. "1600000000" becomes
            // 1600000000000ms. Other lengths are used as milliseconds, and text that is not a
            // number throws NumberFormatException.
            if(createdTime.length()==10){
                long value = Long.parseLong(createdTime)*1000;
                strTime_y_m_d = DateTools.getStrTime_y_m_d(value);
            }else {
                long value = Long.parseLong(createdTime);
                strTime_y_m_d = DateTools.getStrTime_y_m_d(value);
            }

            holder.dateView.setText(strTime_y_m_d);

        }else {
            // With no created time the row shows no date header.
            holder.timeBlockLayout.setVisibility(View.GONE);

        }

        //设置收藏的文本
        holder.titleView.setText(dataList.get(position).getTitle());
        //设置图片
        holder.imageView.setTag(R.id.news_iv_collect_image,dataList.get(position).getImgUrl());
        // An empty URL hides the image; otherwise the load is checked against the tag written just
        // above.
        if(TextUtils.isEmpty(dataList.get(position).getImgUrl())){
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
            recyleDealEquest(holder.imageView,R.id.news_iv_collect_image,dataList.get(position).getImgUrl());
        }

        // A null origin leaves the source text untouched, so a reused row can show an earlier
        // item's source.
        if(origin!=null) {
            holder.sourceView.setText(origin.getOriginWeb());
        }

        // Replaced on every bind and attached before setChecked, so restoring the saved state can
        // call it again with the same value.
        holder.selectRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored at the holder's layout position, while the callback gets the position
                // captured at bind time.
                deleteList.set(holder.getLayoutPosition(), b);//将点击事件记录
                if(selectListener!=null){
                    selectListener.selected(position,b);
                }
            }
        });

        // Puts back the saved state, because the radio may have been recycled from another row.
        holder.selectRadio.setChecked(deleteList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemCilickListenter!=null){
                    // Passes the position captured when this row was bound.
                    itemCilickListenter.itemClick(position);
                }
            }
        });



    }

    @NonNull
    @Override
    public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Image loading later casts this context to Activity, so the hosting context must be one.
        context = viewGroup.getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        // Uses the same row layout as the history adapter.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_collect_item, viewGroup, false);

        return new CollectViewHolder(itemView);
    }

    /**
     * Caches the row's view references once per inflated row.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {

        LinearLayout timeBlockLayout;
        TextView dateView;
        TextView titleView;
        ImageView imageView;
        TextView sourceView;
        NewsRadioButton selectRadio;

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);
            timeBlockLayout = (LinearLayout) itemView.findViewById(R.id.news_ll_collect_time_block);
            dateView = (TextView) itemView.findViewById(R.id.news_tv_collect_date);
            titleView = (TextView) itemView.findViewById(R.id.news_tv_collect_title);
            imageView = (ImageView) itemView.findViewById(R.id.news_iv_collect_image);
            sourceView = (TextView) itemView.findViewById(R.id.news_tv_collect_name);
            selectRadio = (NewsRadioButton) itemView.findViewById(R.id.news_rb_collect_selected);

        }
    }

    /**
     * Loads with default_image for placeholder, error and fallback, and applies only the final
     * drawable, and only if the tag still matches url.
     */
    private void recyleDeal(final ImageView imageView, final int tagId, final String url) {

        // No request is made when GlideLoadUtils reports the Activity as destroyed.
        if(GlideLoadUtils.isDestroy((Activity) context)){
            return;
        }
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.e("TAG", "-----ready");
                        // The view may have been rebound to another URL while loading; a mismatch
                        // means this result is discarded.
                        if (!url.equals(imageView.getTag(tagId))) {
                            return;
                        }
                        imageView.setImageDrawable(resource);
                    }
                });

    }
    /**
     * Variant with default_hot_big images that also puts the placeholder and error drawables
     * through the tag check, so a recycled row never shows another row's loading or error image.
     */
    private void recyleDealEquest(final ImageView imageView, final int tagId, final String url) {

        if(GlideLoadUtils.isDestroy((Activity) context)){
            return;
        }
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_hot_big)
                .error(R.drawable.default_hot_big)
                .fallback(R.drawable.default_hot_big)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.e("TAG", "-----ready");
                        if (!url.equals(imageView.getTag(tagId))) {
                            return;
                        }
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (url.equals(imageView.getTag(tagId))) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (url.equals(imageView.getTag(tagId))) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }
                });
    }

    /**
     * Reports radio changes as the bound position plus the checked state.
     */
    public interface  RadioSelectListener{
        void selected(int pos,boolean isCheck);
    }

}
