/*
 * Binds news list rows: keyword tag, title, relative time, source site, read count and cover
 * image. It also holds the two static text helpers used for the time and read-count columns. Time
 * strings pass through setTimeDeal, which turns an epoch timestamp into a relative label, and read
 * counts pass through setReadNum. refreshData replaces the list but ignores null, and a row tap
 * reports only its position to the onClickItem set through setClickItem.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class BlackTechExploreAdapter extends CommonRecyclerAdapter<NewsInformationRecommendMainListBean.DataBean.ListBean> {
    private onClickItem clickItem;

    public BlackTechExploreAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, NewsInformationRecommendMainListBean.DataBean.ListBean data) {
        if (data != null) {

            // With no keyword the tag view is hidden with GONE, so it takes no space. When shown,
            // the keyword is prefixed with "# ".
            if (data.getKeyword() != null && !TextUtils.isEmpty(data.getKeyword())) {
                holder.getView(R.id.tv_news_tip).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_news_tip, "# " + data.getKeyword());
            } else {
                holder.getView(R.id.tv_news_tip).setVisibility(View.GONE);
            }

            if (data.getTitle() != null) {
                holder.setText(R.id.tv_new_title, data.getTitle());
            } else {
                holder.setText(R.id.tv_new_title, "");
            }


            // Time, source and read count are written when present; otherwise they are cleared so a
            // recycled row does not keep its earlier text.
            if (data.getCreatedTime() != null && !TextUtils.isEmpty(data.getCreatedTime())) {
                holder.setText(R.id.tv_news_time, setTimeDeal(data.getCreatedTime()));
            } else {
                holder.setText(R.id.tv_news_time, "");
            }

            if (data.getOrigin() != null && !TextUtils.isEmpty(data.getOrigin().getOriginWeb())) {
                holder.setText(R.id.tv_news_username, data.getOrigin().getOriginWeb());
            } else {
                holder.setText(R.id.tv_news_username, "");
            }

            if (data.getReadNumText() != null && !TextUtils.isEmpty(data.getReadNumText())) {
                holder.setText(R.id.tv_read_count, setReadNum(data.getReadNumText()));
            } else {
                holder.setText(R.id.tv_read_count, "");
            }

            // Only the first image is used as the cover. With no images at all, the default
            // drawable is loaded as the image itself.
            if (data.getImgs() != null && data.getImgs().size() > 0) {
                if (data.getImgs().get(0) != null) {
                    GlideLoadUtils.getInstance().glideLoad(context,
                            data.getImgs().get(0),
                            ((ImageView) holder.getView(R.id.img_new_bg)),
                            R.drawable.default_hot_big);
                }
            } else {
                GlideLoadUtils.getInstance().glideLoad(context,
                        R.drawable.default_hot_big,
                        ((ImageView) holder.getView(R.id.img_new_bg)),
                        R.drawable.default_hot_big);
            }
        }

        // The listener is attached even for a null item. The null check means taps are ignored
        // until setClickItem is called.
        holder.setItemClickListener(v -> {
            if (clickItem != null)
                clickItem.onClick(position);
        });
    }

    /**
     * Appends a space and the read suffix to a non-empty count, e.g. "12" gives "12 阅读". Null or
     * empty gives "0阅读", with no space.
     */
    public static String setReadNum(String text) {
        if (!TextUtils.isEmpty(text)) {
            text = text + " 阅读";
        } else {
            text = "0阅读";
        }
        return text;
    }

    /**
     * Returns an empty string for null or empty input. Otherwise the time elapsed since the
     * timestamp picks the label: "just now" under one minute, whole minutes under one hour, whole
     * hours under one day, and a date formatted by DateTools after that. Example: 150000 ms
     * elapsed falls in the minute branch; 150000 / 60000 gives 2, String.valueOf gives "2.0", the
     * split keeps "2", and the result is "2分钟前". Non-numeric input makes Long.parseLong throw
     * NumberFormatException.
     */
    public static String setTimeDeal(String ctime) {
        StringBuffer time = new StringBuffer();
        if (ctime != null && !TextUtils.isEmpty(ctime)) {
            // a 10-digit value is in seconds, anything else in milliseconds
            long parseLong ;
            if(ctime.length()==10){
                parseLong=Long.parseLong(ctime)*1000 ;
            }else {
                parseLong=Long.parseLong(ctime);
            }
            // A timestamp in the future gives a negative difference, so it takes the
            // under-one-minute branch.
            long countTime = System.currentTimeMillis() - parseLong;
            if (countTime < 60 * 1000) {
                time.append("刚刚");
            } else if (countTime < 60 * 60 * 1000) {
                double s = Math.floor(countTime / (1000 * 60));
                StringBuilder str = new StringBuilder(String.valueOf(s));
                String[] strSplit = str.toString().split("\\.");
                time.append(strSplit.length > 1 ? strSplit[0] : String.valueOf(s)).append("分钟前");
            } else if (countTime < 24 * 60 * 60 * 1000) {
                double s = Math.floor(countTime / (1000 * 60 * 60));
                StringBuilder str = new StringBuilder(String.valueOf(s));
                String[] strSplit = str.toString().split("\\.");
                time.append(strSplit.length > 1 ? strSplit[0] : String.valueOf(s)).append("小时前");
            } else {
                time.append(DateTools.getStrTime_y_m_d(parseLong));
            }
            return time.toString();
        } else {
            return time.toString();
        }
    }

    /**
     * A null list is ignored, leaving the current rows in place.
     */
    public void refreshData(List<NewsInformationRecommendMainListBean.DataBean.ListBean> recommendBeans) {
        if (recommendBeans != null) {
            setData(recommendBeans);
        }
    }

    public void setClickItem(onClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface onClickItem {
        void onClick(int index);
    }
}
