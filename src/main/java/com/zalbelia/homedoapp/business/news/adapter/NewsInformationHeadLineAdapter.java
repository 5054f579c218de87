/*
 * Feeds a RecyclerView of news items, choosing one of seven layouts per row from each item's
 * numeric type string and binding title, source site, read count, relative time and up to three
 * images into it. getItemViewType picks the layout, and onCreateViewHolder inflates it and stores
 * the parent's Context in a field. The HeadLineViewHolder constructor looks up only the views that
 * layout has, and onBindViewHolder fills them, so binding depends on creation having stored that
 * Context first. Images go through Glide, and the per-view tags set before each load let the
 * callback-based loaders drop results meant for a row that has since been recycled. Clicks on a
 * row, its source text and its dot icon are forwarded by position to three optional listener
 * interfaces.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsInformationHeadLineAdapter extends RecyclerView.Adapter<NewsInformationHeadLineAdapter.HeadLineViewHolder> {
    /**
     * Held by reference from setData; starts empty so getItemCount returns 0 before any data
     * arrives.
     */
    private List<NewsInformationRecommendMainListBean.DataBean.ListBean> listData = new ArrayList<NewsInformationRecommendMainListBean.DataBean.ListBean>();//资讯列表集合
    private ItemListenerInterface itemListener;
    private SourceListenerInterface sourceListener;
    private DotListenerInterface dotListener;
    /**
     * Separator placed in front of every formatted time, so a time of "3分钟前" is shown as "·3分钟前".
     */
    private String unit = "·";
    /**
     * Taken from the parent in onCreateViewHolder and reused by every bind and image load; it is
     * cast to Activity for the destroy check, so the RecyclerView must sit in an Activity context
     * or the cast throws ClassCastException.
     */
    private Context context;

    /**
     * 布局类型  0置顶大图，显示标题和图片数量
     */
    public static final int LAYOUT_TYPE_TOP = 0;

    /**
     * 布局类型  1全屏宽度的图片
     */
    public static final int LAYOUT_TYPE_POSTER = 1;

    /**
     * 布局类型  2全文字
     */
    public static final int LAYOUT_TYPE_TXT = 2;


    /**
     * 布局类型  3左文字右图片
     */
    public static final int LAYOUT_TYPE_LTXT_RIMG = 3;

    /**
     * 布局类型  4上文字下图片
     */
    public static final int LAYOUT_TYPE_TOPTXT_BOTTOMIMG = 4;

    /**
     * 布局类型  5视频
     */
    public static final int LAYOUT_TYPE_VIDEO = 5;


    /**
     * 布局类型  10置顶字体
     */
    public static final int LAYOUT_TYPE_TOP_OTHER = 10;


    /**
     * 设置数据
     */
    public void setData(List<NewsInformationRecommendMainListBean.DataBean.ListBean> data) {
        // A null list is ignored and the previous rows stay on screen; an empty list clears them.
        if (data == null) return;
        // The caller's list object is kept, not copied, so later changes made to it by the caller
        // show only after another notify call.
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * 设置来源点击监听
     */
    public void setSourceListener(SourceListenerInterface sourceListener) {
        this.sourceListener = sourceListener;
    }

    /**
     * 设置图标点击监听
     */
    public void setDotListener(DotListenerInterface dotListener) {
        this.dotListener = dotListener;
    }

    /**
     * 设置条目点击监听
     */
    public void setItemListener(ItemListenerInterface itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * Called on every bind, so each row's listeners are replaced and capture the position it was
     * bound at. The listener fields are read at click time, so a listener set after binding still
     * receives clicks and a null one makes the click do nothing.
     */
    private void initListener(final HeadLineViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.itemListener(position);
                }
            }
        });
        // fromView exists only in the text, top-other, left-text and top-text layouts, and dotView
        // in those plus video; top and poster rows get just the whole-row click, since
        // posterSourceView and posterDotView are never given listeners.
        if (holder.fromView != null) {
            holder.fromView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sourceListener != null) {
                        sourceListener.sourceListener(position);
                    }
                }
            });
        }

        if (holder.dotView != null) {
            holder.dotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dotListener != null) {
                        // The dot callback receives the row's root view, not the dot icon itself,
                        // together with the bound position.
                        dotListener.dotListener(position, holder.itemView);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 根据不同的类型加载不同的布局
     */
    @Override
    public int getItemViewType(int position) {
        // A type outside the declared constants, such as "7", is returned unchanged;
        // onCreateViewHolder then inflates the text layout, but the holder looks up no views for
        // it and onBindViewHolder leaves the row unfilled.
        int type;
        String strType = listData.get(position).getType();
        // An empty or missing type maps to the left-text right-image layout. A non-numeric type
        // makes parseInt throw, so the server must send digits only.
        if (strType == null || TextUtils.isEmpty(strType)) {
            type = LAYOUT_TYPE_LTXT_RIMG;
        } else {
            type = Integer.parseInt(strType);
            // LAYOUT_TYPE_TOP with no images is switched to LAYOUT_TYPE_TOP_OTHER, so that
            // onBindViewHolder's top case can call getImgs().size() without the list being null or
            // empty.
            if (type == LAYOUT_TYPE_TOP) {
                List<String> imgArr = listData.get(position).getImgs();
                if (imgArr == null || imgArr.size() < 1) {
                    type = LAYOUT_TYPE_TOP_OTHER;
                }
            }
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed ahead
        // of it.
        return position;
    }

    /**
     * 重写ViewHolder
     */
    public class HeadLineViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only the fields for the holder's own layout type are looked up; the rest stay null, and
         * onBindViewHolder's switch touches only the ones its type has.
         */
        ImageView topImage;//置顶大图
        TextView topNumView;
        ImageView posterImage;//全屏宽度图片
        TextView posterSourceView;
        ImageView posterDotView;
        ImageView txtFirstImage;//上文字下图片
        ImageView txtSecondImage;
        ImageView txtThirdImage;
        ImageView ltxtImage;//左文字右图片
        ImageView videoImage;//视频
        TextView titleView;
        TextView fromView;
        ImageView dotView;
        TextView txtTimeView;//时间和阅读人数
        TextView txtTimeView2;
        TextView txtReadNumView;
        TextView txtReadNumView2;
        TextView ltxtTimeView;
        TextView ltxtReadNumView;
        TextView videoSourceView;
        TextView videoTimeView;
        TextView videoReadNumView;
        TextView topOtherView;

        /**
         * The type decides where each lookup lands: several ids such as newsinformation_tv_time
         * occur in more than one layout but go into different fields (txtTimeView2, ltxtTimeView,
         * txtTimeView, videoTimeView) depending on it.
         */
        public HeadLineViewHolder(View view, int type) {
            super(view);
            switch (type) {
                case LAYOUT_TYPE_TOP:
                    topImage = (ImageView) view.findViewById(R.id.newsinformation_iv_toplayout);
                    titleView = (TextView) view.findViewById(R.id.newsinformation_tv_title);
                    topNumView = (TextView) view.findViewById(R.id.newsinformation_tv_top_num);
                    break;
                case LAYOUT_TYPE_POSTER:
                    posterImage = (ImageView) view.findViewById(R.id.newsinfromation_iv_poster);
                    posterSourceView = (TextView) view.findViewById(R.id.newsinformation_tv_from);
                    posterDotView = (ImageView) view.findViewById(R.id.newsinformation_iv_dot);
                    break;
                // The top-other holder binds its own label and then falls through to the
                // plain-text case, because onCreateViewHolder gives both types the same text
                // layout.
                case LAYOUT_TYPE_TOP_OTHER:
                    topOtherView = (TextView) view.findViewById(R.id.zd_news_tv);
                    // 继续绑定全文字布局的控件
                case LAYOUT_TYPE_TXT:
                    titleView = (TextView) view.findViewById(R.id.newsinformation_tv_title);
                    fromView = (TextView) view.findViewById(R.id.newsinformation_tv_from);
                    txtTimeView2 = (TextView) view.findViewById(R.id.newsinformation_tv_time);
                    txtReadNumView2 = (TextView) view.findViewById(R.id.newsinformation_tv_read_num);
                    dotView = (ImageView) view.findViewById(R.id.newsinformation_iv_dot);
                    break;

                case LAYOUT_TYPE_LTXT_RIMG:
                    titleView = (TextView) view.findViewById(R.id.newsinformation_tv_title);
                    fromView = (TextView) view.findViewById(R.id.newsinformation_tv_from);
                    ltxtReadNumView = (TextView) view.findViewById(R.id.newsinformation_tv_read_num);
                    ltxtTimeView = (TextView) view.findViewById(R.id.newsinformation_tv_time);
                    ltxtImage = (ImageView) view.findViewById(R.id.newsinformation_iv_01);
                    dotView = (ImageView) view.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case LAYOUT_TYPE_TOPTXT_BOTTOMIMG:
                    titleView = (TextView) view.findViewById(R.id.newsinformation_tv_title);
                    fromView = (TextView) view.findViewById(R.id.newsinformation_tv_from);
                    txtReadNumView = (TextView) view.findViewById(R.id.newsinformation_tv_read_num);
                    txtTimeView = (TextView) view.findViewById(R.id.newsinformation_tv_time);
                    txtFirstImage = (ImageView) view.findViewById(R.id.newsinformation_iv_01);
                    txtSecondImage = (ImageView) view.findViewById(R.id.newsinformation_iv_02);
                    txtThirdImage = (ImageView) view.findViewById(R.id.newsinformation_iv_03);
                    dotView = (ImageView) view.findViewById(R.id.newsinformation_iv_dot);
                    break;

                case LAYOUT_TYPE_VIDEO:
                    videoImage = (ImageView) view.findViewById(R.id.newsinfromation_iv_video);
                    videoSourceView = (TextView) view.findViewById(R.id.newsinformation_tv_name);
                    videoTimeView = (TextView) view.findViewById(R.id.newsinformation_tv_time);
                    videoReadNumView = (TextView) view.findViewById(R.id.newsinformation_tv_read);
                    dotView = (ImageView) view.findViewById(R.id.newsinformation_iv_dot);
                    break;


            }


        }
    }


    public interface AddFollowInterface {
        void refreshData();
    }

    /**
     * 点击图标接口回调
     */
    public interface DotListenerInterface {

        void dotListener(int position, View view);
    }


    /**
     * 匿名类监听接口回调
     */
    public interface ItemListenerInterface {

        void itemListener(int position);
    }

    /**
     * 匿名类监听接口回调
     */
    public interface SourceListenerInterface {

        void sourceListener(int position);
    }

    //加载布局文件
    @NonNull
    @Override
    public HeadLineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Stored here because onBindViewHolder and the image loaders have no ViewGroup of their
        // own; RecyclerView creates a holder before binding it, so the field is set by the first
        // bind.
        context = viewGroup.getContext();
        View rightView = null;
        switch (type) {
            case LAYOUT_TYPE_TOP:
                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_top, viewGroup, false);


                break;

            case LAYOUT_TYPE_POSTER:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_poster, viewGroup, false);
                break;

            case LAYOUT_TYPE_TXT:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
                break;

            case LAYOUT_TYPE_LTXT_RIMG:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_ltxt_rimg, viewGroup, false);
                break;

            case LAYOUT_TYPE_TOPTXT_BOTTOMIMG:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_txt_img, viewGroup, false);
                break;

            case LAYOUT_TYPE_VIDEO:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_video, viewGroup, false);
                break;
            case LAYOUT_TYPE_TOP_OTHER:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
                break;

            // The default case keeps unknown types from leaving rightView null, which
            // RecyclerView.ViewHolder would reject with an IllegalArgumentException.
            default:

                rightView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
                break;

        }

        // The same type is handed to the holder so it looks up the views of the layout just
        // inflated.
        return new HeadLineViewHolder(rightView, type);//布局文件有几种，创建出几个viewholder供调用
    }


    private void recyleDealEquest(final ImageView imageView, final int tag, final String url) {
        // Loads straight into the ImageView, so Glide cancels the view's earlier request when the
        // view is reused; default_hot_big is given for loading, a null url and a failed load.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            //页面已销毁时不加载
            Glide.with(context).load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.default_hot_big)
                    .fallback(R.drawable.default_hot_big)
                    .error(R.drawable.default_hot_big)
                    .into(imageView);
        }

    }

    //只在图片标签仍为该url时显示，防止复用错位
    private void recyleDeal(final ImageView imageView, final int tag, final String url) {
        if (!GlideLoadUtils.isDestroy((Activity) context)) {             //页面已销毁时不加载
            // Loads into a SimpleTarget, which Glide does not tie to the view, so an earlier
            // request for a recycled view is not cancelled and the tag check below decides whether
            // the result still applies.
            Glide.with(context).load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.default_image)
                    .fallback(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Log.e("TAG", "-----ready" + url);
                            // The tag holds the url last bound to this view under the key tag.
                            // Example: bound to a.jpg, rebound to b.jpg, then a.jpg finishes: the
                            // tag reads b.jpg, the urls differ, and the late drawable is not set.
                            if (url.equals(imageView.getTag(tag))) {
                                imageView.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load shows default_image; the error drawable Glide passes
                            // in is not used here.
                            imageView.setImageResource(R.drawable.default_image);
                        }
                    });
        }

    }


    //只在图片标签仍为该url时显示，防止复用错位
    private void setBannerImage(final ImageView imageView, final int tag, final String url) {
        // Same tag-guarded load as recyleDeal, used for the wide top and poster images, with
        // banner_null passed as placeholder, fallback and error drawable.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            //页面已销毁时不加载
            Glide.with(context).load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.banner_null)
                    .fallback(R.drawable.banner_null)
                    .error(R.drawable.banner_null)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Log.e("TAG", "-----ready");

                            if (url.equals(imageView.getTag(tag))) {
                                imageView.setImageDrawable(resource);
                            }

                        }
                    });
        }

    }


    @Override
    public void onBindViewHolder(@NonNull final HeadLineViewHolder holder, final int position) {
        // standardSize is the default title size, read in pixels and converted to sp, since it is
        // passed to setTextSize as sp.
        float standardSize = context.getResources().getDimension(R.dimen.ni_standard) / context.getResources().getDisplayMetrics().scaledDensity;
        // Only layouts with a title view get the user's text size; poster and video rows have no
        // titleView and keep the size their XML sets.
        if (holder.titleView != null) {
            String readtextSize = AppConfig.getInstance(context).getTextSizeConfig();
            float text_size = standardSize;
            if (readtextSize != null && !TextUtils.isEmpty(readtextSize)) {
                Gson gson = new Gson();
                HashMap<String, String> gsonMap = gson.fromJson(readtextSize, new TypeToken<HashMap<String, String>>() {
                }.getType());
                // The stored config is a JSON object whose "size" entry is a number in sp, e.g.
                // {"size":"18"} gives an 18sp title; without a "size" key parseFloat receives null
                // and throws NullPointerException.
                text_size = Float.parseFloat(gsonMap.get("size"));
            }
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, text_size);

        }
        initListener(holder, position);

        final NewsInformationRecommendMainListBean.DataBean.ListBean dataBean = listData.get(position);
        // The type is recomputed from the item rather than read from the holder, so it includes
        // the top to top-other switch for items without images.
        int type = getItemViewType(position);
        switch (type) {
            case LAYOUT_TYPE_TOP:
                holder.titleView.setText(dataBean.getTitle());
                if (dataBean.getImgs().size() > 0) {
                    // The url is stored as the tag before the load starts because the callback
                    // compares against it; a result delivered at once from Glide's memory cache
                    // would otherwise find no matching tag and be dropped.
                    holder.topImage.setTag(R.id.newsinformation_iv_toplayout, dataBean.getImgs().get(0));
                    setBannerImage(holder.topImage, R.id.newsinformation_iv_toplayout, dataBean.getImgs().get(0));
                    // The counter shows how many image urls the item has, e.g. three urls show
                    // "3".
                    holder.topNumView.setText(String.valueOf(dataBean.getImgs().size()));
                } else {
                    holder.topNumView.setText("0");
                    if (!GlideLoadUtils.isDestroy((Activity) context))
                        Glide.with(context).clear(holder.topImage);
                    holder.topImage.setImageResource(R.drawable.banner_null);
                }
                break;
            case LAYOUT_TYPE_POSTER:
                // The poster height is the screen width minus 32dp, scaled by 200/686. Example:
                // width 1080 and density 3 give 1080 - 96 = 984, and 984 / 686 * 200 = 286.88,
                // truncated to 286 pixels.
                int imgWidth = (int) ((WindowSizeUtil.getScreenWidth(context) - 32 * context.getResources().getDisplayMetrics().density) / 686 * 200);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgWidth);
                holder.posterImage.setLayoutParams(linearParams);
                if (dataBean != null && dataBean.getImgs().size() > 0) {
                    holder.posterImage.setTag(R.id.newsinfromation_iv_poster, dataBean.getImgs().get(0));
                    setBannerImage(holder.posterImage, R.id.newsinfromation_iv_poster, dataBean.getImgs().get(0));
                } else {
                    if (!GlideLoadUtils.isDestroy((Activity) context))
                        Glide.with(context).clear(holder.posterImage);
                    holder.posterImage.setImageResource(R.drawable.banner_null);
                }
                String sourceStr = dataBean.getTitle();
                // The poster layout shows the item's title in its source text view; a null or
                // empty title becomes "".
                holder.posterSourceView.setText(TextUtils.isEmpty(sourceStr) ? "" : sourceStr);
                break;
            case LAYOUT_TYPE_TXT://全文字

            case LAYOUT_TYPE_TOP_OTHER:

                holder.titleView.setText(dataBean.getTitle());
                if (listData != null && dataBean.getOrigin() != null && !TextUtils.isEmpty(dataBean.getOrigin().getOriginWeb())) {
                    holder.fromView.setText(dataBean.getOrigin().getOriginWeb());
                }
                holder.txtReadNumView2.setText(setReadNum(dataBean.getReadNumText()));
                holder.txtTimeView2.setText(unit + setTimeDeal(dataBean.getCreatedTime()));

                // Only the top-other row shows the extra label; its holder never serves the plain
                // text type, since RecyclerView pools holders by view type.
                if (type == LAYOUT_TYPE_TOP_OTHER){
                    holder.topOtherView.setVisibility(View.VISIBLE);
                }

                break;

            case LAYOUT_TYPE_LTXT_RIMG:

                holder.titleView.setText(dataBean.getTitle());
                if (dataBean != null && dataBean.getImgs().size() > 0) {
                    // When this view last showed a different first image, the old request is
                    // cleared and the default drawn at once, so the previous row's picture is not
                    // visible while the new one loads; a first bind has a null tag and skips this.
                    if (holder.ltxtImage.getTag(R.id.newsinformation_iv_01) != null && !holder.ltxtImage.getTag(R.id.newsinformation_iv_01).equals(dataBean.getImgs().get(0))) {
                        if (!GlideLoadUtils.isDestroy((Activity) context))
                            Glide.with(context).clear(holder.ltxtImage);
                        holder.ltxtImage.setImageResource(R.drawable.default_hot_big);
                    }
                    holder.ltxtImage.setTag(R.id.newsinformation_iv_01, dataBean.getImgs().get(0));
                    recyleDealEquest(holder.ltxtImage, R.id.newsinformation_iv_01, dataBean.getImgs().get(0));
                } else {
                    if (!GlideLoadUtils.isDestroy((Activity) context))
                        Glide.with(context).clear(holder.ltxtImage);
                    holder.ltxtImage.setImageResource(R.drawable.default_hot_big);
                }
                if (listData != null && dataBean.getOrigin() != null && !TextUtils.isEmpty(dataBean.getOrigin().getOriginWeb())) {
                    holder.fromView.setText(dataBean.getOrigin().getOriginWeb());
                }
                holder.ltxtReadNumView.setText(setReadNum(dataBean.getReadNumText()));
                holder.ltxtTimeView.setText(unit + setTimeDeal(dataBean.getCreatedTime()));

                break;
            case LAYOUT_TYPE_TOPTXT_BOTTOMIMG://上文下图
                holder.titleView.setText(dataBean.getTitle());
                // This layout needs at least three urls: with one or two, all three slots show
                // default_hot_big, and urls past the third are ignored.
                if (dataBean != null && dataBean.getImgs().size() > 2) {
                    holder.txtFirstImage.setTag(R.id.newsinformation_iv_01, dataBean.getImgs().get(0));
                    holder.txtSecondImage.setTag(R.id.newsinformation_iv_02, dataBean.getImgs().get(1));
                    holder.txtThirdImage.setTag(R.id.newsinformation_iv_03, dataBean.getImgs().get(2));
                    recyleDealEquest(holder.txtFirstImage, R.id.newsinformation_iv_01, dataBean.getImgs().get(0));
                    recyleDealEquest(holder.txtSecondImage, R.id.newsinformation_iv_02, dataBean.getImgs().get(1));
                    recyleDealEquest(holder.txtThirdImage, R.id.newsinformation_iv_03, dataBean.getImgs().get(2));
                } else {
                    if (!GlideLoadUtils.isDestroy((Activity) context)) {
                        Glide.with(context).clear(holder.txtFirstImage);
                        Glide.with(context).clear(holder.txtSecondImage);
                        Glide.with(context).clear(holder.txtThirdImage);
                    }
                    holder.txtFirstImage.setImageResource(R.drawable.default_hot_big);
                    holder.txtSecondImage.setImageResource(R.drawable.default_hot_big);
                    holder.txtThirdImage.setImageResource(R.drawable.default_hot_big);
                }
                if (listData != null && dataBean.getOrigin() != null && !TextUtils.isEmpty(dataBean.getOrigin().getOriginWeb())) {
                    holder.fromView.setText(dataBean.getOrigin().getOriginWeb());
                }
                holder.txtTimeView.setText(unit + setTimeDeal(dataBean.getCreatedTime()));
                holder.txtReadNumView.setText(setReadNum(dataBean.getReadNumText()));
                break;

            case LAYOUT_TYPE_VIDEO:

                // The cover goes through recyleDeal, so a late result for a recycled row is
                // dropped; with no url the view is cleared to banner_null.
                if (dataBean != null && dataBean.getImgs().size() > 0) {
                    holder.videoImage.setTag(R.id.newsinfromation_iv_video, dataBean.getImgs().get(0));
                    recyleDeal(holder.videoImage, R.id.newsinfromation_iv_video, dataBean.getImgs().get(0));
                } else {
                    if (!GlideLoadUtils.isDestroy((Activity) context))
                        Glide.with(context).clear(holder.videoImage);
                    holder.videoImage.setImageResource(R.drawable.banner_null);
                }
                // Unlike the text layouts, originWeb is set here whenever origin exists, even if
                // it is empty.
                if (listData != null && dataBean != null && dataBean.getOrigin() != null) {
                    holder.videoSourceView.setText(dataBean.getOrigin().getOriginWeb());
                }
                holder.videoTimeView.setText(unit + setTimeDeal(dataBean.getCreatedTime()));
                holder.videoReadNumView.setText(setReadNum(dataBean.getReadNumText()));
                break;

            default:
                break;
        }
    }

    /**
     * Turns a creation timestamp string into relative text: under one minute "刚刚", under an hour
     * whole minutes, under a day whole hours, otherwise a date from DateTools. Null or empty input
     * returns an empty string, and text that is not digits makes parseLong throw
     * NumberFormatException.
     */
    public static String setTimeDeal(String timeString) {
        StringBuffer sb = new StringBuffer("");
        if (timeString != null && !TextUtils.isEmpty(timeString)) {
            long now = System.currentTimeMillis();
            long timeMillis = 0l;
            // Exactly ten digits is read as seconds and scaled to milliseconds; any other length,
            // such as a 13-digit value, is read as milliseconds already.
            if (timeString.length() == 10) {
                timeMillis = Long.parseLong(timeString) * 1000;
            } else {
                timeMillis = Long.parseLong(timeString);
            }
            // A timestamp later than the current clock gives a negative diff, which is under one
            // minute and so shows "刚刚".
            long diff = now - timeMillis;
            if (diff < 60 * 1000) {
                sb.append("刚刚");
            } else if (diff < 60 * 60 * 1000) {
                // diff is a long, so the division truncates before Math.floor; the double result
                // such as 2.0 is split at the dot to print "2". Example: diff 150000 ms gives
                // 150000 / 60000 = 2, so "2分钟前"; 3 hours 59 minutes gives 3 in the hour branch.
                double min = Math.floor(diff / (1000 * 60));
                String[] fmin = String.valueOf(min).split("\\.");
                sb.append(fmin.length > 1 ? fmin[0] : String.valueOf(min)).append("分钟前");
            } else if (diff < 24 * 60 * 60 * 1000) {
                double hour = Math.floor(diff / (1000 * 60 * 60));
                String[] fhour = String.valueOf(hour).split("\\.");
                sb.append(fhour.length > 1 ? fhour[0] : String.valueOf(hour)).append("小时前");
            } else {
                // Anything a day old or more is shown as a date, whatever the number of days.
                sb.append(DateTools.getStrTime_y_m_d(timeMillis));
            }
        }
        return sb.toString();
    }

    /**
     * Appends the read suffix to the count text as given, e.g. "12" becomes "12阅读", while null or
     * empty becomes "0阅读"; the count is not parsed, so any text is accepted.
     */
    public static String setReadNum(String readNum) {

        if (!TextUtils.isEmpty(readNum)) {
            readNum = readNum + "阅读";
        } else {
            readNum = "0阅读";
        }
        return readNum;
    }

}
