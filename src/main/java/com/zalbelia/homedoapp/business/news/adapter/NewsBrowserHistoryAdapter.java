/*
 * Shows browse-history entries as RecyclerView rows, each with an optional day header, a title, a
 * thumbnail, a source name and a selection radio. setData swaps in the list and the edit flag and
 * appends one unchecked flag per item to deleteList, which onBindViewHolder reads by position.
 * Because setData appends rather than replaces, flags from an earlier list stay at the front
 * unless clearDelete runs first. onCreateViewHolder caches the context and screen width that
 * binding and the Glide loaders use. Each loader checks the ImageView's tag so a recycled row
 * drops results for a URL it no longer shows.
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

public class NewsBrowserHistoryAdapter extends RecyclerView.Adapter<NewsBrowserHistoryAdapter.HistoryViewHolder> {
    /**
     * Replaced by reference in setData, so later changes the caller makes to that list show up
     * here.
     */
    private List<NewsMoreOpetRationBean.DataBean.BrowsehisListBean> dataList = new ArrayList<>();
    private Context context;
    private int widthPixels;
    /**
     * Edit mode: when true each row shows its radio and is laid out wider than the screen.
     */
    private boolean isAction = false;
    /**
     * Checked flags kept in parallel with dataList by position; it needs at least as many entries
     * as dataList, or get(position) in onBindViewHolder throws.
     */
    private List<Boolean> deleteList = new ArrayList<>();
    private ItemCilickListenter itemCilickListenter;
    private RadioSelectListener selectListener;

    /**
     * Empties the flags without notifying the view; the next setData refills them with false.
     */
    public void clearDelete(){
        deleteList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored, so the previous list, flags and mode stay as they were.
     */
    public void setData(List<NewsMoreOpetRationBean.DataBean.BrowsehisListBean> list,boolean isAction){
        if(list==null){return;}
        this.dataList =list;
        this.isAction=isAction;
        for (int i=0;i<dataList.size();i++){
            deleteList.add(false);
        }
        notifyDataSetChanged();
    }

    public void setItemCilickListenter(ItemCilickListenter itemCilickListenter) {
        this.itemCilickListenter = itemCilickListenter;
    }

    public void setSelectListener(RadioSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {

        // The row's params come from the RecyclerView parent; params is changed only in the
        // normal-mode branch, where its left margin is reset to 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timeBlockLayout.getLayoutParams();

        //这里判断 编辑状态
        if(isAction){
            holder.selectRadio.setVisibility(View.VISIBLE);
            // The row is 30dp wider than the screen, so with the 16dp margins the radio has room.
            // If dip2px turns 30dp into 90px, a 1080px screen gives a 1170px row.
            layoutParams.width = widthPixels + DataTools.dip2px(context,30);
            layoutParams.leftMargin = DataTools.dip2px(context,16);
            layoutParams.rightMargin = DataTools.dip2px(context,16);
        }else {
            holder.selectRadio.setVisibility(View.GONE);
            params.leftMargin = 0;
            int dip2px = DataTools.dip2px(context, 16);
            // In normal mode the row fills the screen minus 16dp on each side. If 16dp is 48px, a
            // 1080px screen gives 1080 - 96 = 984px.
            layoutParams.width = widthPixels-dip2px*2;
            layoutParams.leftMargin = dip2px;
            layoutParams.rightMargin =dip2px;
        }


        //判断 时间段
        NewsMoreOpetRationBean.DataBean.BrowsehisListBean beforePosData = null;
        // The previous item decides whether this row repeats its date header; the first row has
        // none to compare with.
        if (position>0){
            beforePosData =dataList.get(position-1);
        }
        NewsMoreOpetRationBean.DataBean.BrowsehisListBean item = dataList.get(position);
        NewsMoreOpetRationBean.DataBean.BrowsehisListBean.OriginBean origin = item.getOrigin();

        // The header is shown by default and hidden only when the previous item has a created time
        // on the same day, as judged by DateTools.isSameData.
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
            // A 10-digit value is taken as seconds and scaled to milliseconds, e.g. "1600000000"
            // becomes 1600000000000. Any other length is passed on as milliseconds, and
            // non-numeric text makes Long.parseLong throw NumberFormatException.
            if(createdTime.length()==10){
                long value = Long.parseLong(createdTime)*1000;
               strTime_y_m_d = DateTools.getStrTime_y_m_d(value);
            }else {
                long value = Long.parseLong(createdTime);
               strTime_y_m_d = DateTools.getStrTime_y_m_d(value);
            }

            holder.dateView.setText(strTime_y_m_d);

        }else {
            // An item with no created time never gets a header.
            holder.timeBlockLayout.setVisibility(View.GONE);

        }

        //设置标题文本
        holder.titleView.setText(dataList.get(position).getTitle());
        //设置图片
        holder.imageView.setTag(R.id.news_iv_collect_image,dataList.get(position).getImgUrl());
        // The tag set just above holds the URL this row wants; the load callbacks compare against
        // it.
        if(TextUtils.isEmpty(dataList.get(position).getImgUrl())){
          holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
            recyleDealEquest(holder.imageView,R.id.news_iv_collect_image,dataList.get(position).getImgUrl());
        }

        // When origin is null, the source text is left as is, so a recycled row can keep the
        // previous item's source.
        if(origin!=null) {
            holder.sourceView.setText(origin.getOriginWeb());
        }

        // A new listener is set on each bind before setChecked below, so restoring the stored flag
        // can fire this listener too, writing the same value back and reporting it to
        // selectListener.
        holder.selectRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is stored at the holder's layout position, while selectListener
                // receives the position captured when the row was bound.
                deleteList.set(holder.getLayoutPosition(), b);//将点击事件记录
                if(selectListener!=null){
                    selectListener.selected(position,b);
                }
            }
        });

        // Restores this row's checked state, because the radio view may have been recycled from
        // another row.
        holder.selectRadio.setChecked(deleteList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemCilickListenter!=null){
                    // Reports the position captured at bind time, not a position looked up at
                    // click time.
                    itemCilickListenter.itemClick(position);
                }
            }
        });



    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The cached context is cast to Activity by the image loaders, so the list must live
        // inside an Activity.
        context = viewGroup.getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Raw screen width in pixels; both layout branches in onBindViewHolder size the row from
        // it.
        widthPixels = dm.widthPixels;
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_collect_item, viewGroup, false);

        return new HistoryViewHolder(itemView);
    }

    /**
     * Looks up the row's views once so that binding does not search the layout again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

       LinearLayout timeBlockLayout;
       TextView dateView;
       TextView titleView;
       ImageView imageView;
       TextView sourceView;
       NewsRadioButton selectRadio;

        public HistoryViewHolder(@NonNull View itemView) {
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
     * Loads url into imageView with default_image as placeholder, error and fallback, and applies
     * only the final drawable, and only if the view's tag still names url.
     */
    private void recyleDeal(final ImageView imageView, final int tagId, final String url) {

        // Skips the request when GlideLoadUtils reports the Activity as destroyed.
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
                        // A recycled view may now be tagged with another row's URL; a late result
                        // for the old URL is dropped instead of overwriting it.
                        if (!url.equals(imageView.getTag(tagId))) {
                            return;
                        }
                        imageView.setImageDrawable(resource);
                    }
                });
    }
    /**
     * Like recyleDeal but with default_hot_big images, and the placeholder and error drawables go
     * through the same tag check as the final image.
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

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.e("TAG", "-----ready");
                        if (!url.equals(imageView.getTag(tagId))) {
                            return;
                        }
                        imageView.setImageDrawable(resource);
                    }
                });
    }

   /**
    * Told when a row's radio changes, with the bound position and the new checked state.
    */
   public interface  RadioSelectListener{
        void selected(int pos,boolean isCheck);
   }

   /**
    * Told when a row is tapped, with the position the row had when it was bound.
    */
   public interface ItemCilickListenter{
       void itemClick(int pos);
   }



}
