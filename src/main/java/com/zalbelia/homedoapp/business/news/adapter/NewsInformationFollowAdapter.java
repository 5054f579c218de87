/*
 * Shows a followed-news feed in a RecyclerView: setData takes the server bean, keeps the followed
 * and suggested source lists, and builds dataList with up to two header rows placed before the
 * liked articles. Each row's numeric type picks a layout in onCreateViewHolder and a branch in
 * onBindViewHolder. Header rows become NewsAlreadyView instances fed with the two source lists,
 * and article rows fill text, times and Glide-loaded images whose results are checked against a
 * view tag. The context is captured in onCreateViewHolder and used by binding and image loading,
 * and offPosition shifts click positions so listeners get indexes into the article list alone.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.business.news.view.FollowButton;
import com.zalbelia.homedoapp.business.news.view.NewsAlreadyView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关注
 */
public class NewsInformationFollowAdapter extends RecyclerView.Adapter<NewsInformationFollowAdapter.FollowVH> {

    //定义标志位
    public final static int FLAG_ALREADY_FOLLOW = -1;
    /**
     * Negative values cannot clash with the article types 0 to 5 and 10, which also act as view
     * types. The header rows from dealData carry them as strings, for example "-1", and
     * getItemViewType parses them back.
     */
    public final static int FLAG_RECOMMEND_FOLLOW = -2;
    /**
     * Replaced by reference in setData, not copied, and handed as-is to each NewsAlreadyView, so a
     * header view shares the list the adapter holds at that moment.
     */
    private List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followList = new ArrayList<>();
    private List<NewsInformationFollowMainListBean.DataBean.SuggestListBean> reCommendList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder, so it is null until the first holder is created; binding and the
     * image loaders depend on it, and the Activity casts below need it to be an Activity.
     */
    private Context context;

    //列表头部插入的关注项数量，用于修正条目位置
    private int offPosition;

    /**
     * Returns the header count from the last dealData call, 0, 1 or 2. Subtracting it from an
     * adapter position gives the index in the caller's article list.
     */
    public int getOffPosition() {
        return offPosition;
    }

    //条目监听器
    private NewsInformationHeadLineAdapter.ItemListenerInterface itemListener;

    //接口变量
    private NewsInformationHeadLineAdapter.AddFollowInterface addFollowInterface;

    /**
     * The interface is passed into NewsAlreadyView only when a header holder is created, so it
     * must be set before the header rows are first laid out to reach them.
     */
    public void setAddFollowInterface(NewsInformationHeadLineAdapter.AddFollowInterface addFollowInterface) {
        this.addFollowInterface = addFollowInterface;
    }

    //来源监听
    private NewsInformationHeadLineAdapter.SourceListenerInterface sourceListener;
    //圆点-提示弹框监听
    private NewsInformationHeadLineAdapter.DotListenerInterface dotListener;

    /**
     * 设置条目监听器
     *
     * @param itemListener
     */
    public void setItemListener(NewsInformationHeadLineAdapter.ItemListenerInterface itemListener) {
        // Receives the row position minus offPosition, so header rows report negative indexes.
        this.itemListener = itemListener;
    }

    /**
     * 设置来源监听
     *
     * @param souceListener
     */
    public void setSourceListener(NewsInformationHeadLineAdapter.SourceListenerInterface souceListener) {
        this.sourceListener = souceListener;
    }

    /**
     * 设置圆点监听
     *
     * @param dotListener
     */
    public void setDotListener(NewsInformationHeadLineAdapter.DotListenerInterface dotListener) {
        this.dotListener = dotListener;
    }

    //列表数据
    private List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> dataList = new ArrayList<>();

    /**
     * 设置数据
     */
    public void setData(NewsInformationFollowMainListBean.DataBean dataBean) {

        // A null bean is ignored, leaving the current rows and source lists as they are.
        if (dataBean != null) {

            // The two source lists must be assigned before dealData runs, because dealData reads
            // them to decide which header rows to add.
            followList = dataBean.getFollowList();
            reCommendList = dataBean.getSuggestList();

            // The headers are only built inside dealData, so when the liked list is null or empty
            // the adapter shows no rows at all, not even headers, even if follow or suggest data
            // exists.
            if (dataBean.getLikeList() != null && dataBean.getLikeList().getList() != null && dataBean.getLikeList().getList().size() > 0) {
                dataList = dealData(dataBean.getLikeList().getList());
            } else {
                dataList.clear();
            }
            // A full refresh is used because headers may appear or disappear and shift every
            // position.
            notifyDataSetChanged();

        }
    }

    /**
     * Rebuilds the rows from a new article list but keeps the source lists from the last bean, so
     * the headers reflect the earlier setData(bean) call; a null list changes nothing.
     */
    public void setData(List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> list) {

        if (list != null) {
            dataList = dealData(list);
            notifyDataSetChanged();

        }
    }

    /**
     * Returns a new list: zero, one or two header rows, then every item of the given list in
     * order. Example: followList has 3 entries and reCommendList is empty, so the result is
     * [header "-1", articles...] and offPosition becomes 1.
     */
    private List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> dealData(List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> list) {

        List<NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean> cacheList = new ArrayList<>();

        NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean listBeanAFollow =
                new NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean();
        // The header beans carry only a type, so their other fields such as title, images and
        // origin stay at whatever the bean's defaults are.
        listBeanAFollow.setType(FLAG_ALREADY_FOLLOW + "");

        NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean listBeanCommend =
                new NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean();
        listBeanCommend.setType(FLAG_RECOMMEND_FOLLOW + "");

        // Reset before counting so offPosition always matches the headers in the list being
        // returned.
        offPosition = 0;
        //当已有关注非空时
        if (followList != null && followList.size() > 0) {
            //在原有基础上添加
            cacheList.add(listBeanAFollow);
            offPosition++;
        }

        //当推荐关注非空时
        if (reCommendList != null && reCommendList.size() > 0) {
            cacheList.add(listBeanCommend);
            offPosition++;
        }

        // The articles come after the headers, so article i sits at adapter position i +
        // offPosition.
        cacheList.addAll(list);

        return cacheList;
    }

    @Override
    public int getItemCount() {
        // Counts the header rows as well as the articles.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The type string parses to an int and doubles as the view type; a non-numeric string
        // makes Integer.parseInt throw.
        String type = dataList.get(position).getType();
        int itemType = -1;
        // A null or empty type leaves -1, the same value as FLAG_ALREADY_FOLLOW, so such a row is
        // created and bound as the followed-sources header.
        if (type != null && !TextUtils.isEmpty(type)) {
            itemType = Integer.parseInt(type);
        }

        //处理当有图为0的情况
        if (itemType == 0) {
            // Type 0 is the large image layout; with a null or empty image list the row is moved
            // to type 10, the text layout that also shows the source.
            List<String> imgs = dataList.get(position).getImgs();
            if (imgs == null || imgs.size() < 1) {
                itemType = 10;
            }
        }
        return itemType;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts for every row when a header is added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowVH holder, final int position) {

        Log.e("TAG", "----onBindViewHolder");

        // The fallback size, read in pixels and converted to sp, since it is applied as sp.
        float standardTextSize = context.getResources().getDimension(R.dimen.ni_standard) / context.getResources().getDisplayMetrics().scaledDensity;

        //根据获取的数据去动态的设置字号大小
        if (holder.title != null) {
            // The size is worked out again on every bind, so a changed text size setting shows on
            // rows as they are rebound.
            float settextsize;

            // The stored setting is a JSON object of string values; only its "size" entry is read,
            // as a number of sp.
            String configInfo = AppConfig.getInstance(context).getTextSizeConfig();
            if (configInfo != null && !TextUtils.isEmpty(configInfo)) {

                HashMap<String, String> map = new HashMap<>();
                Gson gson = new Gson();
                map = gson.fromJson(configInfo, new TypeToken<HashMap<String, String>>() {
                }.getType());
                // A missing "size" key or a non-numeric value makes Float.parseFloat throw, so the
                // stored JSON must always hold a numeric "size".
                float configSize = Float.parseFloat(map.get("size"));
                settextsize = configSize;
            } else {
                settextsize = standardTextSize;
            }

            // Example: a setting {"size":"18"} gives 18sp; with no setting, a 48px dimension at
            // scaledDensity 3 gives 16sp.
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, settextsize);
        }

        // Only layouts that contain the avatar view get it, and the origin's site name goes into
        // followName next to it.
        if (holder.headPortrait != null) {

            NewsInformationFollowMainListBean.DataBean.LikeListBean.ListBean.OriginBean origin = dataList.get
                    (position).getOrigin();
            if (origin != null) {

                // The tag records which URL this view expects now; the Glide callbacks compare
                // against it so a late result from an earlier binding of a recycled view is
                // dropped.
                holder.headPortrait.setTag(R.id.news_follow_cv_head_portrait, origin.getOriginIcon());
                recyleDeal(holder.headPortrait, R.id.news_follow_cv_head_portrait, origin
                        .getOriginIcon());
                holder.followName.setText(origin.getOriginWeb());
            }

        }

        // Example: with both headers present, adapter position 2 becomes index 0 in the article
        // list, and the two header rows get -2 and -1.
        int itemListenerPosition = position - offPosition;
        initListener(holder, itemListenerPosition);

        // The type is recomputed rather than read from the holder, so a type-0 row without images
        // binds through the type-10 branch, which matches the layout chosen for it.
        int itemType = getItemViewType(position);
        switch (itemType) {

            //已有关注展示和推荐关注
            case FLAG_ALREADY_FOLLOW:
            case FLAG_RECOMMEND_FOLLOW:
                if (holder.itemView instanceof NewsAlreadyView) {
                    NewsAlreadyView alreadyView = (NewsAlreadyView) holder.itemView;
                    // Both header rows share NewsAlreadyView; the flag tells it which list to
                    // present, and the lists are pushed again on every bind because setData may
                    // have replaced them.
                    alreadyView.flag = itemType;
                    alreadyView.setFollowRefreshData(followList);
                    alreadyView.setRecommentRefreshData(reCommendList);
                    alreadyView.refreshData();
                }
                break;

            //顶级推荐
            case 0:

                // A type-0 row always has at least one image here, because getItemViewType turns
                // an image-less type 0 into 10.
                if (dataList.get(position).getImgs().size() > 0) {
                    holder.topImage.setTag(R.id.newsinformation_iv_toplayout, dataList.get(position).getImgs().get(0));
                    setBannerImage(holder.topImage, R.id.newsinformation_iv_toplayout, dataList.get(position)
                            .getImgs().get(0));
                } else {
                    holder.topImage.setImageResource(R.drawable.banner_null);
                }

                holder.title.setText(dataList.get(position).getTitle());
                // The counter shows how many images the article carries, not just the one
                // displayed.
                holder.topNum.setText(String.valueOf(dataList.get(position).getImgs().size()));
                break;

            //视频推荐
            case 5:
                if (dataList.get(position).getImgs().size() > 0) {
                    holder.videoImage.setTag(R.id.newsinfromation_iv_video, dataList.get(position).getImgs().get(0));
                    recyleDealEquest(holder.videoImage, R.id.newsinfromation_iv_video, dataList.get(position)
                            .getImgs().get(0));
                } else {

                    holder.videoImage.setImageResource(R.drawable.default_hot_big);
                }
                // A missing origin shows an empty source name rather than keeping the text of a
                // recycled row.
                holder.videoName.setText(dataList.get(position).getOrigin() == null ? "" : dataList.get(position).getOrigin().getOriginWeb());
                holder.videoTime.setText(setTimeDeal(dataList.get(position).getCreatedTime()));
                holder.videoReadNum.setText(dataList.get(position).getReadNumText());
                break;

            //海报推荐
            case 1:

                if (dataList.get(position).getImgs().size() > 0) {
                    holder.poster.setTag(R.id.newsinfromation_iv_poster, dataList.get(position).getImgs().get(0));
                    setBannerImage(holder.poster, R.id.newsinfromation_iv_poster, dataList.get(position).getImgs().get(0));
                } else {
                    holder.poster.setImageResource(R.drawable.banner_null);
                }
                // Unlike the other branches, a null title is turned into an empty string
                // explicitly before it is set.
                holder.posterTitle.setText(TextUtils.isEmpty(dataList.get(position).getTitle()) ? "" : dataList.get(position).getTitle());
                break;
            //新闻推荐(纯文字)
            case 10:

                //显示来源
                holder.from.setVisibility(View.VISIBLE);
                // Type 10 is a type-0 article without images shown in the text layout, so the
                // source line is made visible explicitly.
                holder.title.setText(dataList.get(position).getTitle());
                holder.from.setText(dataList.get(position).getOrigin() == null ? "" : dataList.get(position).getOrigin().getOriginWeb());
                holder.readNum.setText(NewsInformationHeadLineAdapter.setReadNum(dataList.get(position).getReadNumText()));
                holder.time.setText(setTimeDeal(dataList.get(position).getCreatedTime()));
                break;
            //新闻推荐(纯文字)
            case 2:
                holder.title.setText(dataList.get(position).getTitle());
                holder.from.setText(dataList.get(position).getOrigin() == null ? "" : dataList.get(position).getOrigin().getOriginWeb());
                holder.readNum.setText(NewsInformationHeadLineAdapter.setReadNum(dataList.get(position).getReadNumText()));
                holder.time.setText(setTimeDeal(dataList.get(position).getCreatedTime()));
                break;
            //新闻推荐(左文字，右图片)
            case 3:

                if (dataList.get(position).getImgs().size() > 0) {
                    holder.rightImage.setTag(R.id.newsinformation_iv_01, dataList.get(position).getImgs().get(0));
                    recyleDealEquest(holder.rightImage, R.id.newsinformation_iv_01, dataList.get(position).getImgs().get(0));
                } else {

                    // The context cast requires an Activity; the request is only cleared while
                    // that Activity is still alive.
                    if (!GlideLoadUtils.isDestroy((Activity) context)) {
                        Glide.with(context).clear(holder.rightImage);
                    }
                    holder.rightImage.setImageResource(R.drawable.default_hot_big);
                }

                holder.title.setText(dataList.get(position).getTitle());
                holder.from.setText(dataList.get(position).getOrigin() == null ? "" : dataList.get(position).getOrigin().getOriginWeb());
                holder.rightImageReadNum.setText(NewsInformationHeadLineAdapter.setReadNum(dataList.get(position).getReadNumText()));
                holder.rightImageTime.setText(setTimeDeal(dataList.get(position).getCreatedTime()));
                break;

            //新闻头栏推荐(文字加图片)
            case 4:
                // All three image slots are filled only when there are at least three URLs; with
                // one or two, every slot gets the default image.
                if (dataList.get(position).getImgs().size() > 2) {
                    holder.image1.setTag(R.id.newsinformation_iv_01, dataList.get(position).getImgs().get(0));
                    holder.image2.setTag(R.id.newsinformation_iv_02, dataList.get(position).getImgs().get(1));
                    holder.image3.setTag(R.id.newsinformation_iv_03, dataList.get(position).getImgs().get(2));
                    recyleDealEquest(holder.image1, R.id.newsinformation_iv_01, dataList.get(position).getImgs().get(0));
                    recyleDealEquest(holder.image2, R.id.newsinformation_iv_02, dataList.get(position).getImgs().get(1));
                    recyleDealEquest(holder.image3, R.id.newsinformation_iv_03, dataList.get(position).getImgs().get(2));
                } else {
                    holder.image1.setImageResource(R.drawable.default_hot_big);
                    holder.image2.setImageResource(R.drawable.default_hot_big);
                    holder.image3.setImageResource(R.drawable.default_hot_big);
                }
                // Read count and time use the three-image fields because this layout's holder
                // finds those views under separate field names.
                holder.title.setText(dataList.get(position).getTitle());
                holder.from.setText(dataList.get(position).getOrigin() == null ? "" : dataList.get(position).getOrigin().getOriginWeb());
                holder.threeImageTime.setText(setTimeDeal(dataList.get(position).getCreatedTime()));
                holder.threeImageReadNum.setText(NewsInformationHeadLineAdapter.setReadNum(dataList.get(position).getReadNumText()));
                break;

        }

    }

    /**
     * 初始化监听
     *
     * @param holder
     * @param position
     */
    private void initListener(final FollowVH holder, final int position) {
        //条目监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The position was captured when the row was bound, so it reflects the header
                    // count at that time.
                    itemListener.itemListener(position);
                }
            }
        });

        //来源
        if (holder.from != null) {

            // Only layouts with a source view get this listener; the source listener receives the
            // same shifted index as the item listener.
            holder.from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceListener != null) {
                        sourceListener.sourceListener(position);
                    }
                }
            });
        }

        //圆点-显示弹框
        if (holder.dot != null) {

            holder.dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dotListener != null) {
                        // The whole row view is passed along so the listener can position its
                        // popup against it.
                        dotListener.dotListener(position, holder.itemView);
                    }

                }
            });
        }


    }

    /**
     * 原图回收显示图片
     *
     * @param iv
     * @param rId
     * @param url
     */
    private void recyleDeal(final ImageView iv, final int rId, final String url) {
        // Loads the avatar image with the default_image drawable as placeholder, fallback and
        // error. Each callback touches the view only if its tag still equals this URL, so a
        // recycled view rebound to another URL ignores the stale result.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            //直接加载原图
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.default_image)
                    .fallback(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            // A null URL matches a null tag in isCurrentTag, so the placeholder or
                            // fallback still shows when the origin has no icon.
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                                transition) {
                            Log.e("TAG", "-----ready");

                            // Here the URL is compared directly, so this step is only reached with
                            // a non-null URL.
                            if (url.equals(iv.getTag(rId))) {
                                iv.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    /**
     * 原图回收显示图片
     *
     * @param iv
     * @param rId
     * @param url
     */
    private void recyleDealEquest(final ImageView iv, final int rId, final String url) {
        // Same tag-checked load as recyleDeal, but with default_hot_big as placeholder, fallback
        // and error; used for the video image, the right-hand image and the three-image slots.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {

            //直接加载原图
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.default_hot_big)
                    .fallback(R.drawable.default_hot_big)
                    .error(R.drawable.default_hot_big)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                                transition) {
                            Log.e("TAG", "-----ready");

                            if (url.equals(iv.getTag(rId))) {
                                iv.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    /**
     * 原图回收显示图片
     *
     * @param iv
     * @param rId
     * @param url
     */
    private void setBannerImage(final ImageView iv, final int rId, final String url) {
        // Same tag-checked load, with banner_null as placeholder, fallback and error; used for the
        // wide images of the top and poster rows.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {

            //直接加载原图
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(R.drawable.banner_null)
                    .fallback(R.drawable.banner_null)
                    .error(R.drawable.banner_null)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (isCurrentTag(iv, rId, url)) {
                                iv.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                                transition) {
                            Log.e("TAG", "-----ready");

                            if (url.equals(iv.getTag(rId))) {
                                iv.setImageDrawable(resource);
                            }
                        }
                    });
        }
    }

    private static boolean isCurrentTag(ImageView iv, int rId, String url) {
        Object tag = iv.getTag(rId);
        // Two null values count as a match, so callbacks for a null URL still apply to a view
        // whose tag was set to null.
        return url == null ? tag == null : url.equals(tag);
    }

    @NonNull
    @Override
    public FollowVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every holder creation overwrites the context from its parent, which binding and image
        // loading use afterwards.
        context = parent.getContext();

        switch (viewType) {
            //已有关注展示和推荐关注
            case FLAG_ALREADY_FOLLOW:
                // The header view receives the current lists and listener at creation;
                // onBindViewHolder later swaps in newer lists through its setters.
                view = new NewsAlreadyView(parent.getContext(), viewType, followList, reCommendList,
                        addFollowInterface);
                break;

            case FLAG_RECOMMEND_FOLLOW:
                view = new NewsAlreadyView(parent.getContext(), viewType, followList, reCommendList,
                        addFollowInterface);
                break;

            //顶级推荐
            case 0:

                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_top_recommend, parent, false);
                break;
            //视频
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_video_recommend, parent, false);
                break;
            //海报
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_poster_recommend, parent, false);
                break;

            //新闻推荐
            case 10:
            // Type 10 reuses the plain-text layout, so image-less type-0 rows look like text
            // articles.
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_txt_recommend, parent, false);
                break;

            //新闻推荐 有图片
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_ltxt_rimg_recommend, parent, false);
                break;
            //新闻头栏推荐
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_txt_img_recommend, parent, false);
                break;

            // Unknown types fall back to the plain-text layout, but the holder finds no views for
            // them beyond the shared ones, so their text fields stay unset.
            default:
                view = LayoutInflater.from(context).inflate(R.layout
                        .newsinformation_headline_layout_type_txt_recommend, parent, false);
                break;

        }

        // The view type is passed on so the holder looks up only the views that layout contains.
        return new NewsInformationFollowAdapter.FollowVH(view, viewType);
    }

    /**
     * Fields not found for a layout stay null; onBindViewHolder and initListener test title,
     * headPortrait, from and dot for null before using them.
     */
    public class FollowVH extends RecyclerView.ViewHolder {

        //共有的模块(含有头像姓名 ，关注按钮)------------------------------
        CircleView headPortrait;
        /**
         * The shared fields are looked up for every view type, and they are null where the layout
         * lacks those ids.
         */
        TextView followName;
        FollowButton followButton;
        //-----------------------------------------------------

        TextView title;//标题
        ImageView dot;//三个圆点
        //纯文本
        TextView readNum;//阅读数
        TextView time;//时间
        TextView from;//来源

        //纯图片
        ImageView poster;//海报
        TextView posterTitle;//海报标题
        ImageView posterDot;//海报圆点

        //文字+图片
        ImageView rightImage;//右侧图片
        TextView rightImageReadNum;//阅读
        TextView rightImageTime;//时间

        //顶部推荐
        ImageView topImage;//推荐图片
        TextView topNum;//头部图片的 数量

        //文字+三图推荐
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView threeImageReadNum;//阅读数
        TextView threeImageTime;//时间

        //视频推荐
        ImageView videoImage;//视频截图
        TextView videoName;//来源名称
        TextView videoTime;//时间
        TextView videoReadNum;//阅读数

        public FollowVH(@NonNull View itemView, int ViewType) {
            super(itemView);
            //共有
            headPortrait = itemView.findViewById(R.id.news_follow_cv_head_portrait);
            followName = itemView.findViewById(R.id.news_follow_name);
            followButton = itemView.findViewById(R.id.news_comment_fb);

            //推荐关注 和已关注不用做处理
            if (ViewType != FLAG_ALREADY_FOLLOW || ViewType != FLAG_RECOMMEND_FOLLOW) {

                //根据不同的类型进行初始化
                switch (ViewType) {
                    //顶部推荐
                    case 0:
                        // The top layout has no source view, so no source click listener is
                        // attached to these rows.
                        topImage = itemView.findViewById(R.id.newsinformation_iv_toplayout);

                        title = itemView.findViewById(R.id.newsinformation_tv_title);
                        topNum = itemView.findViewById(R.id.newsinformation_tv_top_num);
                        break;

                    //海报
                    case 1:
                        poster = itemView.findViewById(R.id.newsinfromation_iv_poster);
                        // The poster title is found under the id the text layouts use for their
                        // source line.
                        posterTitle = itemView.findViewById(R.id.newsinformation_tv_from);
                        posterDot = itemView.findViewById(R.id.newsinformation_iv_dot);
                        break;

                    //纯文本
                    case 2:
                    // Types 2 and 10 share the text layout and therefore the same lookups.
                    case 10:
                        title = itemView.findViewById(R.id.newsinformation_tv_title);
                        from = itemView.findViewById(R.id.newsinformation_tv_from);
                        readNum = itemView.findViewById(R.id.newsinformation_tv_read_num);
                        time = itemView.findViewById(R.id.newsinformation_tv_time);
                        dot = itemView.findViewById(R.id.newsinformation_iv_dot);
                        break;
                    //文字+图片
                    case 3:
                        title = itemView.findViewById(R.id.newsinformation_tv_title);
                        from = itemView.findViewById(R.id.newsinformation_tv_from);
                        rightImageReadNum = itemView.findViewById(R.id.newsinformation_tv_read_num);
                        rightImageTime = itemView.findViewById(R.id.newsinformation_tv_time);
                        rightImage = itemView.findViewById(R.id.newsinformation_iv_01);
                        dot = itemView.findViewById(R.id.newsinformation_iv_dot);
                        break;
                    //文字+三图
                    case 4:
                        title = itemView.findViewById(R.id.newsinformation_tv_title);
                        from = itemView.findViewById(R.id.newsinformation_tv_from);
                        threeImageReadNum = itemView.findViewById(R.id.newsinformation_tv_read_num);
                        threeImageTime = itemView.findViewById(R.id.newsinformation_tv_time);
                        image1 = itemView.findViewById(R.id.newsinformation_iv_01);
                        image2 = itemView.findViewById(R.id.newsinformation_iv_02);
                        image3 = itemView.findViewById(R.id.newsinformation_iv_03);
                        dot = itemView.findViewById(R.id.newsinformation_iv_dot);
                        break;

                    //视频
                    case 5:
                        // The video layout uses its own ids for name and read count, which is why
                        // it has separate fields.
                        videoImage = itemView.findViewById(R.id.newsinfromation_iv_video);
                        videoName = itemView.findViewById(R.id.newsinformation_tv_name);
                        videoTime = itemView.findViewById(R.id.newsinformation_tv_time);
                        videoReadNum = itemView.findViewById(R.id.newsinformation_tv_read);
                        dot = itemView.findViewById(R.id.newsinformation_iv_dot);
                        break;
                }
            }
        }
    }

    /**
     * 处理时间
     *
     * @param str
     * @return
     */
    private String setTimeDeal(String str) {
        // A null or empty input returns an empty string, so a row without a time shows blank text.
        StringBuffer cacheTime = new StringBuffer();

        if (str == null || TextUtils.isEmpty(str)) {
            return cacheTime.toString();
        }

        long currentTime = System.currentTimeMillis();

        long inputTime;
        // A 10-digit value is read as seconds and multiplied by 1000; any other length is taken as
        // milliseconds, and non-numeric text makes parseLong throw.
        if (str.length() == 10) {
            inputTime = Long.parseLong(str) * 1000;
        } else {
            inputTime = Long.parseLong(str);
        }

        //1-计算时间差
        long subTime = currentTime - inputTime;

        // A time in the future gives a negative difference and falls into this first branch too.
        if (subTime < (1000 * 60)) {
            //展示刚刚
            cacheTime.append("刚刚");
        } else if (subTime < (1000 * 60 * 60)) {
            //展示分钟
            double subMm = Math.floor(subTime / (1000 * 60));

            // The division is integer division, so floor only changes the type; the ".0" of the
            // double's string form is cut off. Example: a difference of 150000 ms gives 2, then
            // "2.0", then "2", so the result is "2分钟前".
            String cachenewMm = String.valueOf(subMm);
            String[] cacheArray = cachenewMm.split("\\.");
            if (cacheArray.length > 1) {
                cachenewMm = cacheArray[0];
            }

            cacheTime.append(cachenewMm + "分钟前");

        } else if (subTime < (1000 * 60 * 60 * 24)) {
            //展示小时
            double subHour = Math.floor(subTime / (1000 * 60 * 60));

            String cachenewHout = String.valueOf(subHour);
            String[] cacheArray = cachenewHout.split("\\.");
            if (cacheArray.length > 1) {
                cachenewHout = cacheArray[0];
            }
            cacheTime.append(cachenewHout + "小时前");
        } else {

            // Differences of a full day or more show a formatted date instead of a relative time.
            cacheTime.append(DateTools.getStrTime_y_m_d(inputTime));

        }

        // Only one branch appends, so the result holds one phrase or one date.
        return cacheTime.toString();
    }

}
