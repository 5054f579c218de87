/*
 * Feeds search results into a RecyclerView, picking one of seven row layouts per item and filling
 * it with a keyword-highlighted title, images, source, read count and relative time, or with a
 * media account card. getItemViewType turns each item into a layout code. onCreateViewHolder
 * inflates that layout, and ListViewHolder looks up only that layout's views. onBindViewHolder
 * recomputes the same code, so it touches only the holder fields that were filled. The item list
 * is shared state: setData replaces it, updateData appends to it, and every bind reads it. All
 * clicks go to one optional CallBackListener with the position and item captured at bind time.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSearchListAdapter extends RecyclerView.Adapter<NewsSearchListAdapter.ListViewHolder> {
    /**
     * Layout codes returned by getItemViewType. For news results the server's type string is
     * parsed directly into one of these numbers, so the values must stay as they are.
     */
    private static final int LAYOUT_TYPE_TOP = 0; //多图
    private static final int LAYOUT_TYPE_POSTER = 1;
    private static final int LAYOUT_TYPE_TXT = 2; //无图
    private static final int LAYOUT_TYPE_LTXT_RIMG = 3;//左文右图 小图
    private static final int LAYOUT_TYPE_TOPTXT_BOTTOMIMG = 4;//上文下图
    private static final int LAYOUT_TYPE_VIDEO = 5;//视频
    private static final int LAYOUT_TYPE_MIEDA = 6;//媒体

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        // Cached here because onBindViewHolder and the three image helpers read this field, and
        // RecyclerView creates a holder before it binds one.
        context = viewGroup.getContext();
        View view = null;
        switch (viewType) {
            case LAYOUT_TYPE_TOP: // top
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_top, viewGroup, false);
                break;
            case LAYOUT_TYPE_POSTER: // poster
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_poster, viewGroup, false);
                break;
            case LAYOUT_TYPE_TXT: // txt
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
                break;
            case LAYOUT_TYPE_LTXT_RIMG: // LTXT_RIMG
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_ltxt_rimg, viewGroup, false);
                break;
            case LAYOUT_TYPE_TOPTXT_BOTTOMIMG: // TOPTXT_BOTTOMIMG
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_txt_img, viewGroup, false);
                break;
            case LAYOUT_TYPE_VIDEO: // VIDEO
                view = LayoutInflater.from(context).inflate(R.layout.news_search_video_view, viewGroup, false);
                break;
            case LAYOUT_TYPE_MIEDA: // MIEDA
                view = LayoutInflater.from(context).inflate(R.layout.batch_follow_rvitem, viewGroup, false);
                break;
            // An unknown code, e.g. a type string of "9", inflates the text layout. ListViewHolder
            // finds no views for that code, so all its fields stay null and binding only sets the
            // row click.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
                break;
        }
        // Passing the code lets the holder look up only the view ids that this particular layout
        // contains.
        return new ListViewHolder(view, viewType);
    }

    /**
     * 绑定界面数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {
        // The starting value is the default size converted from pixels to sp. The configured
        // "size" replaces it when present, and either value is then applied as sp.
        float textSize = context.getResources().getDimension(R.dimen.ni_standard) / context.getResources().getDisplayMetrics().scaledDensity;
        // The configuration is a JSON object of string values, and only its "size" entry is used.
        // For example, {"size":"18"} gives 18 sp, while a dimension of 32 px at scaledDensity 2
        // gives the default of 16 sp. A non-numeric size throws NumberFormatException. The
        // configuration is parsed again on every bind.
        String textSizeConfig = AppConfig.getInstance(context).getTextSizeConfig();
        if (textSizeConfig != null && !TextUtils.isEmpty(textSizeConfig)) {
            Gson gson = new Gson();
            Type textSizeType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Map<String, String> textSizeMap = gson.fromJson(textSizeConfig, textSizeType);
            if (textSizeMap != null && textSizeMap.get("size") != null) {
                textSize = Float.parseFloat(textSizeMap.get("size"));
            }
        }
        // The same list entry is used for the layout switch and is captured by every click
        // listener below.
        final NewsSearchListResult.ItemList itemList = dataList.get(position);
        // the poster layout has no title view
        if (itemList.getSearchType() == 1 && holder.titleView != null) {
            // Only news results (searchType 1) are resized, so media account rows keep the size
            // set in their layout.
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        // The code is recomputed from the item, so it matches the layout and holder fields chosen
        // in onCreateViewHolder for this view type.
        switch (getItemViewType(position)) {
            case LAYOUT_TYPE_TOP: // top
                // The title and the space-stripped keyword go to SpannableStringUtils.findSearch
                // together with the red colour #F4333C.
                holder.titleView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getTitle(), keyword));
                // The badge shows how many images the item has. With an empty list no image is
                // loaded and the badge reads "0".
                if (itemList.getImgs().size() > 0) {
                    // The first image URL is also stored on the view as a tag under the view's own
                    // id before the load starts.
                    holder.topImageView.setTag(R.id.newsinformation_iv_toplayout, itemList.getImgs().get(0));
                    setBannerImage(holder.topImageView, itemList.getImgs().get(0));
                    holder.topNumView.setText(String.valueOf(itemList.getImgs().size()));
                } else {
                    holder.topNumView.setText("0");
                }
                break;
            case LAYOUT_TYPE_POSTER: // poster
                if (itemList.getImgs().size() > 0) {
                    holder.posterView.setTag(R.id.newsinfromation_iv_poster, itemList.getImgs().get(0));
                    setBannerImage(holder.posterView, itemList.getImgs().get(0));
                }
                // When the source is empty, the source view's text is not touched.
                if (!TextUtils.isEmpty(itemList.getOriginWeb())) {
                    holder.posterFromView.setText(itemList.getOriginWeb());
                }
                break;
            case LAYOUT_TYPE_TXT: // txt
                holder.titleView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getTitle(), keyword));
                if (!TextUtils.isEmpty(itemList.getOriginWeb())) {
                    holder.fromView.setText(itemList.getOriginWeb());
                }
                // The read count is formatted by the static helper of
                // NewsInformationHeadLineAdapter, and the time by setTimeDeal below.
                holder.readNumTxtView.setText(NewsInformationHeadLineAdapter.setReadNum(itemList.getReadNumText()));
                holder.timeTxtView.setText(setTimeDeal(itemList.getCreatedTime()));
                break;
            case LAYOUT_TYPE_LTXT_RIMG: // LTXT_RIMG
                if (itemList.getImgs().size() > 0) {
                    holder.imageView.setTag(R.id.newsinformation_iv_01, itemList.getImgs().get(0));
                    setEquestImageView(holder.imageView, itemList.getImgs().get(0));
                }
                holder.titleView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getTitle(), keyword));
                if (!TextUtils.isEmpty(itemList.getOriginWeb())) {
                    holder.fromView.setText(itemList.getOriginWeb());
                }
                holder.readNumView.setText(NewsInformationHeadLineAdapter.setReadNum(itemList.getReadNumText()));
                holder.timeView.setText(setTimeDeal(itemList.getCreatedTime()));
                break;
            case LAYOUT_TYPE_TOPTXT_BOTTOMIMG: // TOPTXT_BOTTOMIMG
                // The three images load only when the item has at least three. With two, for
                // example, none of the three views is loaded, while the text fields are still set.
                if (itemList.getImgs().size() > 2) {
                    holder.image1View.setTag(R.id.newsinformation_iv_01, itemList.getImgs().get(0));
                    holder.image2View.setTag(R.id.newsinformation_iv_02, itemList.getImgs().get(1));
                    holder.image3View.setTag(R.id.newsinformation_iv_03, itemList.getImgs().get(2));
                    setEquestImageView(holder.image1View, itemList.getImgs().get(0));
                    setEquestImageView(holder.image2View, itemList.getImgs().get(1));
                    setEquestImageView(holder.image3View, itemList.getImgs().get(2));
                }
                holder.titleView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getTitle(), keyword));
                if (!TextUtils.isEmpty(itemList.getOriginWeb())) {
                    holder.fromView.setText(itemList.getOriginWeb());
                }
                holder.timeImgView.setText(setTimeDeal(itemList.getCreatedTime()));
                holder.readNumImgView.setText(NewsInformationHeadLineAdapter.setReadNum(itemList.getReadNumText()));
                break;
            case LAYOUT_TYPE_VIDEO: // VIDEO
                // Video rows take their cover from imageUrl, not from the imgs list, and use the
                // default_image placeholder.
                if (!TextUtils.isEmpty(itemList.getImageUrl())) {
                    holder.imageView.setTag(R.id.newsinformation_iv_01, itemList.getImageUrl());
                    setImageView(holder.imageView, itemList.getImageUrl());
                }
                holder.titleView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getTitle(), keyword));
                if (!TextUtils.isEmpty(itemList.getOriginWeb())) {
                    holder.fromView.setText(itemList.getOriginWeb());
                }
                holder.readNumView.setText(NewsInformationHeadLineAdapter.setReadNum(itemList.getReadNumText()));
                holder.timeView.setText(setTimeDeal(itemList.getCreatedTime()));
                break;
            case LAYOUT_TYPE_MIEDA: // LAYOUT_TYPE_MIEDA
                // Media account row: the avatar comes from originIcon, the name from originWeb
                // with the keyword highlighted, and the introduction is the subtitle. A missing
                // name or introduction becomes an empty string.
                GlideLoadUtils.getInstance().glideLoad(context, itemList.getOriginIcon(), holder.followImageView, R.drawable.default_image);
                if (TextUtils.isEmpty(itemList.getOriginWeb()))
                    holder.followNameView.setText("");
                else
                    holder.followNameView.setText(SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), itemList.getOriginWeb(), keyword));
                holder.followCompanyView.setText(TextUtils.isEmpty(itemList.getIntroduction()) ? "" : itemList.getIntroduction());
                // A follow value of exactly "1" selects style 1. Any other value, including null,
                // selects 0, because TextUtils.equals accepts null.
                holder.attentionView.setStyleAttention(TextUtils.equals(itemList.getFollow(), "1") ? 1 : 0);
                // The AttentionView is handed to the listener so the caller can restyle it after a
                // follow change. setData and updateData both call notifyDataSetChanged, which
                // rebinds rows and refreshes the captured position.
                holder.attentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onAttentionListener(position, itemList, holder.attentionView);
                    }
                });
                break;
        }

        // Every layout gets a whole-row click. The listener is checked at click time, so
        // setListener may be called after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemListener(position, itemList);
            }
        });
        // Only the text, small-image, three-image and video holders fill dotView, so the other
        // layouts get no dot listener.
        if (holder.dotView != null) {
            holder.dotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row view is passed as the anchor the caller positions its pop-up
                    // against.
                    if (listener != null)
                        listener.onDopListener(position, itemList, holder.itemView);
                }
            });
        }


    }

    /**
     * 加载第一张图
     *
     * @param view
     * @param url
     */
    private void setBannerImage(ImageView view, String url) {
        // Used for the first image of the top and poster layouts, with banner_null as the
        // placeholder.
        GlideLoadUtils.getInstance().glideLoad(context, url, view, R.drawable.banner_null);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    private void setEquestImageView(ImageView view, String url) {
        // Used for the small image and the three-image layout, with the default_hot_big
        // placeholder.
        GlideLoadUtils.getInstance().glideLoad(context, url, view, R.drawable.default_hot_big);
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    private void setImageView(ImageView view, String url) {
        // Used for video covers, with the default_image placeholder.
        GlideLoadUtils.getInstance().glideLoad(context, url, view, R.drawable.default_image);
    }

    /**
     * 获得界面的条目
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Counts the adapter's own list, which setData and updateData only clear and fill, so the
        // count follows those calls.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 根据配置显示不同的布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the text layout. For a news result (searchType 1), the type
        // string is the code, e.g. "3" gives LAYOUT_TYPE_LTXT_RIMG. A null or empty type gives the
        // text layout, and a non-numeric one throws NumberFormatException. Any other searchType is
        // a media account row.
        NewsSearchListResult.ItemList itemList = dataList.get(position);
        if (itemList == null) {
            return LAYOUT_TYPE_TXT;
        } else {
            if (itemList.getSearchType() == 1) {
                String type = itemList.getType();
                return (type != null && !TextUtils.isEmpty(type)) ? Integer.parseInt(type) : LAYOUT_TYPE_TXT;
            } else {
                return LAYOUT_TYPE_MIEDA;
            }

        }
    }

    /**
     * 搜索到的资讯数据
     *
     * @param dataList
     */
    public void setData(List<NewsSearchListResult.ItemList> dataList) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter. Null and an empty list both just clear it.
        if (dataList == null || dataList.isEmpty()) {
            this.dataList.clear();
        } else {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 搜索到的关键字
     */
    private String keyword = "";

    /**
     * Only space characters are removed, e.g. "new york" becomes "newyork". A null keyword throws.
     * This does not refresh the rows, so call it before setData or updateData so their notify
     * highlights the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword.replace(" ", "");
    }

    /**
     * 更新赋值
     *
     * @param dataList
     */
    public void updateData(List<NewsSearchListResult.ItemList> dataList) {
        // Appends to the end of the current results. Null is ignored, and an empty list still
        // triggers a full refresh.
        if (dataList != null) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    private Context context;
    /**
     * The adapter owns this list. It is created once and only cleared or filled afterwards, and
     * getItemCount, getItemViewType and onBindViewHolder all read it.
     */
    private List<NewsSearchListResult.ItemList> dataList = new ArrayList<>();

    /**
     * The id equals the position, so an item's id changes whenever items before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds only the views of the layout it was created for. Fields belonging to other layouts
     * stay null, which is why binding switches on the same code.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView topImageView;
        ImageView posterView;
        TextView posterFromView;
        ImageView posterDotView;
        TextView topNumView;
        TextView titleView;
        TextView fromView;
        ImageView imageView;
        ImageView dotView;
        TextView readNumView;
        TextView timeView;
        ImageView image1View;
        ImageView image2View;
        ImageView image3View;
        TextView timeImgView;
        TextView readNumImgView;
        TextView readNumTxtView;
        TextView timeTxtView;
        /**
         * 媒体关注
         */
        CircleView followImageView;//媒体头像
        TextView followNameView;//媒体名字
        TextView followCompanyView;//媒体公司
        AttentionView attentionView;//关注按钮

        /**
         * The type must be the same code that chose the inflated layout; otherwise findViewById
         * looks for ids the view does not have.
         */
        ListViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            switch (type) {
                case LAYOUT_TYPE_TOP: // top
                    topImageView = itemView.findViewById(R.id.newsinformation_iv_toplayout);
                    titleView = itemView.findViewById(R.id.newsinformation_tv_title);
                    topNumView = itemView.findViewById(R.id.newsinformation_tv_top_num);
                    break;
                case LAYOUT_TYPE_POSTER: // poster
                    posterView = itemView.findViewById(R.id.newsinfromation_iv_poster);
                    posterFromView = itemView.findViewById(R.id.newsinformation_tv_from);
                    posterDotView = itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_TXT: // txt
                    titleView = itemView.findViewById(R.id.newsinformation_tv_title);
                    fromView = itemView.findViewById(R.id.newsinformation_tv_from);
                    readNumTxtView = itemView.findViewById(R.id.newsinformation_tv_read_num);
                    timeTxtView = itemView.findViewById(R.id.newsinformation_tv_time);
                    dotView = itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_LTXT_RIMG: // LTXT_RIMG
                    titleView = itemView.findViewById(R.id.newsinformation_tv_title);
                    fromView = itemView.findViewById(R.id.newsinformation_tv_from);
                    readNumView = itemView.findViewById(R.id.newsinformation_tv_read_num);
                    timeView = itemView.findViewById(R.id.newsinformation_tv_time);
                    imageView = itemView.findViewById(R.id.newsinformation_iv_01);
                    dotView = itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_TOPTXT_BOTTOMIMG: // TOPTXT_BOTTOMIMG
                    titleView = itemView.findViewById(R.id.newsinformation_tv_title);
                    fromView = itemView.findViewById(R.id.newsinformation_tv_from);
                    readNumImgView = itemView.findViewById(R.id.newsinformation_tv_read_num);
                    timeImgView = itemView.findViewById(R.id.newsinformation_tv_time);
                    image1View = itemView.findViewById(R.id.newsinformation_iv_01);
                    image2View = itemView.findViewById(R.id.newsinformation_iv_02);
                    image3View = itemView.findViewById(R.id.newsinformation_iv_03);
                    dotView = itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_VIDEO: // LAYOUT_TYPE_VIDEO
                    titleView = itemView.findViewById(R.id.newsinformation_tv_title);
                    fromView = itemView.findViewById(R.id.newsinformation_tv_from);
                    readNumView = itemView.findViewById(R.id.newsinformation_tv_read_num);
                    timeView = itemView.findViewById(R.id.newsinformation_tv_time);
                    imageView = itemView.findViewById(R.id.newsinformation_iv_01);
                    dotView = itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_MIEDA: // LAYOUT_TYPE_MIEDA
                    followImageView = itemView.findViewById(R.id.news_cv_batch_follow_img);
                    followNameView = itemView.findViewById(R.id.news_tv_follow_commen_name);
                    followCompanyView = itemView.findViewById(R.id.news_tv_follow_commen_company_desc);
                    attentionView = itemView.findViewById(R.id.news_fb_follow_commen_addfollow);
                    break;
            }
        }
    }

    /**
     * Row taps, dot taps and follow-button taps each report the bound position and item.
     */
    public interface CallBackListener {
        /**
         * @param pos      位置
         * @param itemList 数据
         */
        void onItemListener(int pos, NewsSearchListResult.ItemList itemList);

        /**
         * @param pos        位置
         * @param itemList   数据
         * @param anchorView dop所参照的view
         */
        void onDopListener(int pos, NewsSearchListResult.ItemList itemList, View anchorView);

        /**
         * @param pos           位置
         * @param itemList      数据
         * @param attentionView
         */
        void onAttentionListener(int pos, NewsSearchListResult.ItemList itemList, AttentionView attentionView);

    }

    /**
     * May stay null. Every click handler checks it and does nothing when it is unset.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Turns a creation time into a relative label. Under one minute it gives "刚刚", under one hour
     * "N分钟前", under one day "N小时前", and otherwise a date from DateTools. A future time gives a
     * negative difference, which lands in "刚刚". A non-numeric string throws NumberFormatException.
     */
    private String setTimeDeal(String cTime) {
        StringBuffer stringBuffer = new StringBuffer();
        if (cTime == null || TextUtils.isEmpty(cTime)) {
            return stringBuffer.toString();
        }
        long time = 0;
        // A 10-character string is read as seconds and scaled to milliseconds. Any other length is
        // read as milliseconds.
        if (cTime.length() == 10) {
            time = Long.parseLong(cTime) * 1000;
        } else {
            time = Long.parseLong(cTime);
        }

        long currentTime = System.currentTimeMillis();
        currentTime = currentTime - time;
        if (currentTime < 1000 * 60) {
            stringBuffer.append("刚刚");
        } else if (currentTime < 1000 * 60 * 60) {
            // The long division already truncates. For example, 150000 ms divided by 60000 gives
            // 2, which becomes the double 2.0, printed as "2.0". The split keeps "2", giving
            // "2分钟前".
            double minute = Math.floor(currentTime / (1000 * 60));
            String[] split = String.valueOf(minute).split("\\.");
            String min = split.length > 1 ? split[0] : String.valueOf(minute);
            stringBuffer.append(min).append("分钟前");
        } else if (currentTime < 1000 * 60 * 60 * 24) {
            // Same as the minutes case: 7200000 ms gives 2.0, then "2", then "2小时前".
            double hour = Math.floor(currentTime / (1000 * 60 * 60));
            String[] split = String.valueOf(hour).split("\\.");
            String hours = split.length > 1 ? split[0] : String.valueOf(hour);
            stringBuffer.append(hours).append("小时前");
        } else {
            stringBuffer.append(DateTools.getStrTime_y_m_d(time));
        }
        return stringBuffer.toString();
    }

}
