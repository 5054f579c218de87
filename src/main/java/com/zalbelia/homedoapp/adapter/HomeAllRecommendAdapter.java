/*
 * Shows one home feed in a RecyclerView as goods rows, news items or live cards, chosen by
 * listType and each item's orderType, with an optional full-width header at position 0. setData or
 * addData fill the shared list, getItemViewType maps each position to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, shifting
 * positions by one while a header is set. Clicks go to the CallBackListener. The goodsId field
 * records which goods card has its action menu open, so every change to it redraws the whole list;
 * flag backgrounds are downloaded on worker threads and applied through LoadImgHandler.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeRecommendBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeAllRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view given to addHeaderView; while it is non-null, position 0 shows it and every other
     * adapter position is one more than its index in homeBaseListList.
     */
    private View mHeaderView;
    /**
     * Selects how the whole list is read: 0 for goods, 1 for news, 2 for live. Any other value
     * makes every item GOODS_RECOMMEND and onBindViewHolder binds nothing. It defaults to 0 and
     * must be set before data is bound, since getItemViewType and onBindViewHolder both branch on
     * it.
     */
    private int listType;
    private Context context;
    /**
     * Backing list read by every callback; setData replaces its contents and addData appends to
     * them, and the field itself is not reassigned in this class.
     */
    private List<HomeRecommendBean.HomeBaseList> homeBaseListList = new ArrayList<>();
    /**
     * View-type code for the header; it is negative so it cannot collide with the item types 0
     * through 9.
     */
    private static final int TYPE_HEADER_VIEW = -1;//头布局

    /**
     * Item view types. getItemViewType returns them and onCreateViewHolder maps each one to a
     * layout, so adding a type needs a branch in both methods and in onBindViewHolder.
     */
    private static final int GOODS_RECOMMEND = 0;

    private static final int GOODS_COLLOCATOION = 1;

    private static final int NEWS_ZHIDING = 2;//置顶

    private static final int NEWS_GUANGGAO = 3;//广告

    private static final int NEWS_WUTU = 4;//无图

    private static final int NEWS_DANTU = 5;//单图

    private static final int NEWS_SANTU = 6;

    private static final int NEWS_DANSHIPING = 7;//视频

    private static final int LIVE_VIEW = 8;

    private static final int NEWS_NEWS_ZHIDING_WUTU = 9;//置顶无图

    /**
     * Separator placed before every relative time, so a time of "2分钟前" is shown as "·2分钟前".
     */
    private String unit = "·";

    /**
     * pid of the goods card whose action menu is open, with 0 meaning none. A card's more button
     * or setGoodsId sets it. The menu itself, a card click and the third card's actions reset it
     * to 0. Every bind compares it with each visible card's pid.
     */
    private long goodsId;

    /**
     * The context inflates outfit rows, loads images and reads resources; several news branches
     * cast it to Activity, so it must be one for news lists.
     */
    public HomeAllRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the type and does not redraw, so a change made after data is shown takes effect
     * on the next notify.
     */
    public void setListType(int type) {
        listType = type;
    }

    /*添加头布局并刷新数据*/
    public void addHeaderView(View headerView) {
        // A full redraw is needed because adding the header shifts every item down by one
        // position.
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /*追加数据并刷新*/
    public void addData(List<HomeRecommendBean.HomeBaseList> homeBaseLists) {
        if (homeBaseLists == null) {
            return;
        }
        // Appends after the existing items, so earlier pages stay; a null list leaves the data
        // untouched and skips the redraw.
        homeBaseListList.addAll(homeBaseLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one for the header; with an empty list and a header the count is 1, so only the
        // header is shown.
        if (mHeaderView == null) {
            return homeBaseListList == null ? 0 : homeBaseListList.size();
        } else {
            return homeBaseListList == null ? 1 : homeBaseListList.size() + 1;
        }
    }


    /*货品推荐*/
    private class GoodsRecommendView extends RecyclerView.ViewHolder {
        /**
         * Holder for one goods row that holds up to three goods cards. The views of each card are
         * kept under the prefixes one, two and three, and onBindViewHolder fills card k from the
         * goods at index k.
         */
        private FrameLayout oneLayout, twoLayout, threeLayout;
        private ImageView oneHomeGoodsImg, oneLog;
        private RelativeLayout oneFlagBg;
        private TextView oneFlagText, oneHomeGoodsName, oneHomeGoodsPrice;
        private LinearLayout oneMoreIv;
        private ImageView twoHomeGoodsImg, twoLog;
        private RelativeLayout twoFlagBg;
        private TextView twoFlagText, twoHomeGoodsName, twoHomeGoodsPrice;
        private LinearLayout twoMoreIv;
        private ImageView threeHomeGoodsImg, threeLog;
        private RelativeLayout threeFlagBg;
        private TextView threeFlagText, threeHomeGoodsName, threeHomeGoodsPrice;
        private LinearLayout threeMoreIv;
        /**
         * Per-card action menu, shown over the card only when its pid equals goodsId, with
         * bargain, find-similar and share entries below.
         */
        private LinearLayout oneGridGoodsItemMenu, twoGridGoodsItemMenu, threeGridGoodsItemMenu;
        private LinearLayout oneGoodsGridItemBargain, twoGoodsGridItemBargain, threeGoodsGridItemBargain;
        private LinearLayout oneGoodsGridItemFindSimilar, twoGoodsGridItemFindSimilar, threeGoodsGridItemFindSimilar;
        private LinearLayout oneGoodsGridItemShare, twoGoodsGridItemShare, threeGoodsGridItemShare;

        public GoodsRecommendView(@NonNull View itemView) {
            super(itemView);
            oneLayout = (FrameLayout) itemView.findViewById(R.id.one_layout);
            oneHomeGoodsImg = (ImageView) itemView.findViewById(R.id.one_home_goods_img);
            oneLog = itemView.findViewById(R.id.one_log);
            oneFlagBg = (RelativeLayout) itemView.findViewById(R.id.one_flag_bg);
            oneFlagText = itemView.findViewById(R.id.one_flag_text);
            oneHomeGoodsName = (TextView) itemView.findViewById(R.id.one_home_goods_name);
            oneHomeGoodsPrice = (TextView) itemView.findViewById(R.id.one_home_goods_price);
            oneMoreIv = (LinearLayout) itemView.findViewById(R.id.one_more_iv);
            oneGridGoodsItemMenu = (LinearLayout) itemView.findViewById(R.id.one_grid_goods_item_menu_layout);
            oneGoodsGridItemBargain = (LinearLayout) itemView.findViewById(R.id.one_goods_grid_item_bargain);
            oneGoodsGridItemFindSimilar = (LinearLayout) itemView.findViewById(R.id.one_goods_grid_item_find_similar);
            oneGoodsGridItemShare = (LinearLayout) itemView.findViewById(R.id.one_goods_grid_item_share);

            twoLayout = (FrameLayout) itemView.findViewById(R.id.two_layout);
            twoHomeGoodsImg = (ImageView) itemView.findViewById(R.id.two_home_goods_img);
            twoLog = itemView.findViewById(R.id.two_log);
            twoFlagBg = (RelativeLayout) itemView.findViewById(R.id.two_flag_bg);
            twoFlagText = itemView.findViewById(R.id.two_flag_text);
            twoHomeGoodsName = (TextView) itemView.findViewById(R.id.two_home_goods_name);
            twoHomeGoodsPrice = (TextView) itemView.findViewById(R.id.two_home_goods_price);
            twoMoreIv = (LinearLayout) itemView.findViewById(R.id.two_more_iv);
            twoGridGoodsItemMenu = (LinearLayout) itemView.findViewById(R.id.two_grid_goods_item_menu_layout);
            twoGoodsGridItemBargain = (LinearLayout) itemView.findViewById(R.id.two_goods_grid_item_bargain);
            twoGoodsGridItemFindSimilar = (LinearLayout) itemView.findViewById(R.id.two_goods_grid_item_find_similar);
            twoGoodsGridItemShare = (LinearLayout) itemView.findViewById(R.id.two_goods_grid_item_share);

            threeLayout = (FrameLayout) itemView.findViewById(R.id.three_layout);
            threeHomeGoodsImg = (ImageView) itemView.findViewById(R.id.three_home_goods_img);
            threeLog = itemView.findViewById(R.id.three_log);
            threeFlagBg = (RelativeLayout) itemView.findViewById(R.id.three_flag_bg);
            threeFlagText = itemView.findViewById(R.id.three_flag_text);
            threeHomeGoodsName = (TextView) itemView.findViewById(R.id.three_home_goods_name);
            threeHomeGoodsPrice = (TextView) itemView.findViewById(R.id.three_home_goods_price);
            threeMoreIv = (LinearLayout) itemView.findViewById(R.id.three_more_iv);
            threeGridGoodsItemMenu = (LinearLayout) itemView.findViewById(R.id.three_grid_goods_item_menu_layout);
            threeGoodsGridItemBargain = (LinearLayout) itemView.findViewById(R.id.three_goods_grid_item_bargain);
            threeGoodsGridItemFindSimilar = (LinearLayout) itemView.findViewById(R.id.three_goods_grid_item_find_similar);
            threeGoodsGridItemShare = (LinearLayout) itemView.findViewById(R.id.three_goods_grid_item_share);
        }
    }

    /*头布局*/
    private class HeaderView extends RecyclerView.ViewHolder {
        /**
         * Wraps the header view as it is; nothing is bound into it.
         */
        HeaderView(@NonNull View itemView) {
            super(itemView);
        }
    }

    /*穿搭推荐*/
    private class GoodsCollocationView extends RecyclerView.ViewHolder {
        /**
         * Grid inside the outfit row; it is given a CollocationAdapter and an item click listener
         * rather than a RecyclerView adapter.
         */
        private InnerGridView recyclerView;

        public GoodsCollocationView(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.collocation_list);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets a span lookup; with any other layout manager nothing is
        // changed here.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans all columns and every item takes one. With 2 columns the
                    // header gets span 2 and each goods or news item span 1, so two items share a
                    // row.
                    return getItemViewType(position) == TYPE_HEADER_VIEW ? gridManager.getSpanCount() : 1;
                }

            });
        }
    }

    /*去掉头布局后的数据位置*/
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the holder's layout position rather than the bind argument; with a header, layout
        // position 3 maps to list index 2.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same mapping appears twice: this branch indexes the list with position directly, and
        // the header branch below uses position - 1.
        if (mHeaderView == null) {
            // In a goods list, orderType 0 is the three-card goods row and 1 is the outfit row;
            // other values fall through to GOODS_RECOMMEND at the end.
            if (listType == 0) {
                int orderType = homeBaseListList.get(position).getOrderType();
                if (orderType == 0) {
                    return GOODS_RECOMMEND;
                } else if (orderType == 1) {
                    return GOODS_COLLOCATOION;
                }
            } else if (listType == 1) {
                HomeRecommendBean.HomeBaseList homeBaseList = homeBaseListList.get(position);
                int orderType = homeBaseList.getOrderType();
                if (orderType == 0) {
                    // In a news list, orderType 0 is cast to NewsList, so such items must be
                    // NewsList instances. With at least one image the item uses the image layout;
                    // with no images it uses the text-only layout that has the extra marker.
                    HomeRecommendBean.NewsList newsList = (HomeRecommendBean.NewsList) homeBaseList;
                    if (newsList.getImgs() != null && !newsList.getImgs().isEmpty()) {
                        return NEWS_ZHIDING;
                    }
                    return NEWS_NEWS_ZHIDING_WUTU;
                } else if (orderType == 1) {//广告
                    return NEWS_GUANGGAO;
                } else if (orderType == 2) {//无图
                    return NEWS_WUTU;
                } else if (orderType == 3) {//单图
                    return NEWS_DANTU;
                } else if (orderType == 4) {//三图
                    return NEWS_SANTU;
                } else if (orderType == 5) {//视频
                    return NEWS_DANSHIPING;
                }
            } else if (listType == 2 && homeBaseListList.get(position).getOrderType() == 0) {//直播
                return LIVE_VIEW;
            }
            return GOODS_RECOMMEND;
        }
        // Reached only with a header.
        if (position == 0) {
            // Position 0 is the header; with a header and three items, positions 1 to 3 read list
            // indices 0 to 2.
            return TYPE_HEADER_VIEW;
        }
        if (listType == 0) {
            // Same mapping as above, shifted by one because the header takes position 0.
            int orderType = homeBaseListList.get(position - 1).getOrderType();
            if (orderType == 0) {
                return GOODS_RECOMMEND;
            } else if (orderType == 1) {
                return GOODS_COLLOCATOION;
            }
        } else if (listType == 1) {
            HomeRecommendBean.HomeBaseList homeBaseList = homeBaseListList.get(position - 1);
            int orderType = homeBaseList.getOrderType();
            if (orderType == 0) {
                HomeRecommendBean.NewsList newsList = (HomeRecommendBean.NewsList) homeBaseList;
                if (newsList.getImgs() != null && !newsList.getImgs().isEmpty()) {
                    return NEWS_ZHIDING;
                }
                return NEWS_NEWS_ZHIDING_WUTU;
            } else if (orderType == 1) {//广告
                return NEWS_GUANGGAO;
            } else if (orderType == 2) {//无图
                return NEWS_WUTU;
            } else if (orderType == 3) {//单图
                return NEWS_DANTU;
            } else if (orderType == 4) {//三图
                return NEWS_SANTU;
            } else if (orderType == 5) {//视频
                return NEWS_DANSHIPING;
            }
        } else if (listType == 2 && homeBaseListList.get(position - 1).getOrderType() == 0) {//直播
            return LIVE_VIEW;
        }
        return GOODS_RECOMMEND;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The header holder needs no binding, and returning here also keeps getRealPosition from
        // producing -1.
        if (getItemViewType(position) == TYPE_HEADER_VIEW) {
            return;
        }
        // realPosition indexes homeBaseListList, while position (the adapter position, header
        // included) is what the click callbacks below report.
        int realPosition = getRealPosition(holder);
        if (listType == 0) {//货品
            // Goods rows need a SelectedGoods item; anything else leaves the holder as it was.
            if (!(homeBaseListList.get(realPosition) instanceof HomeRecommendBean.SelectedGoods)) {
                return;
            }
            final HomeRecommendBean.SelectedGoods selectedGoods = (HomeRecommendBean.SelectedGoods) homeBaseListList.get(realPosition);
            if (holder instanceof GoodsRecommendView) {
                final GoodsRecommendView goodsRecommendView = (GoodsRecommendView) holder;
                // All three cards start invisible rather than gone. A row with one or two goods
                // therefore keeps the card widths, and a recycled row shows none of its earlier
                // goods.
                goodsRecommendView.oneLayout.setVisibility(View.INVISIBLE);
                goodsRecommendView.twoLayout.setVisibility(View.INVISIBLE);
                goodsRecommendView.threeLayout.setVisibility(View.INVISIBLE);
                if (selectedGoods.getGoodsLists() == null) {
                    return;
                }
                final List<RecommendGoodsList.DataBean.GoodsList> goodsList = selectedGoods.getGoodsLists();
                // Only indices 0 to 2 are shown and extra goods are skipped. Each card's listeners
                // read their goods by the fixed index 0, 1 or 2 from the captured list.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (i == 0) {
                        GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getGoodsImgUrl(), goodsRecommendView.oneHomeGoodsImg, R.drawable.default_image);
                        // The logo and the activity flag are shown only when the item has them,
                        // and hidden otherwise, so a recycled card does not keep earlier ones.
                        if (!TextUtils.isEmpty(goodsList.get(i).getBrandLogoUrl())) {
                            GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getBrandLogoUrl(), goodsRecommendView.oneLog, R.drawable.default_hot_big);
                            goodsRecommendView.oneLog.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.oneLog.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsList.get(i).getActivityTextTag())) {
                            goodsRecommendView.oneFlagText.setText(goodsList.get(i).getActivityTextTag());
                            // The handler keeps only a weak reference to the flag text view. The
                            // background image is downloaded on a new thread and becomes that
                            // view's background when it arrives.
                            LoadImgHandler handler = new LoadImgHandler(goodsRecommendView.oneFlagText);
                            loadAsync(goodsList.get(i).getActivityBackImgUrl(), handler);
                            goodsRecommendView.oneFlagText.setVisibility(View.VISIBLE);
                            goodsRecommendView.oneFlagBg.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.oneFlagText.setVisibility(View.GONE);
                            goodsRecommendView.oneFlagBg.setVisibility(View.GONE);
                        }
                        goodsRecommendView.oneHomeGoodsName.setText(goodsList.get(i).getGoodsName());
                        // A price of 0 shows the dicuss_personally string instead of a number;
                        // other prices pass through NumberUtil.getPrice and then
                        // PriceTextUtil.getPriceNormalStyle.
                        if (goodsList.get(i).getGoodsPrice() == 0) {
                            goodsRecommendView.oneHomeGoodsPrice.setText(context.getString(R.string.dicuss_personally));
                        } else {
                            goodsRecommendView.oneHomeGoodsPrice.setText(String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(goodsList.get(i).getGoodsPrice())))));
                        }
                        // The menu is open only on the card whose pid equals goodsId, so opening
                        // one card's menu closes any other at the next redraw.
                        if(goodsId == goodsList.get(i).getPid()){
                            goodsRecommendView.oneGridGoodsItemMenu.setVisibility(View.VISIBLE);
                        }else {
                            goodsRecommendView.oneGridGoodsItemMenu.setVisibility(View.GONE);
                        }
                        goodsRecommendView.oneGridGoodsItemMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the menu clears goodsId. A full redraw is needed because
                                // any visible row may hold the card that was showing it.
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.oneMoreIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opening the menu records this card's pid and redraws every row,
                                // so the card that was open before hides its menu.
                                goodsId = goodsList.get(0).getPid();
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.oneGoodsGridItemBargain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onBargain(goodsList.get(0));
                                }
                            }
                        });
                        goodsRecommendView.oneGoodsGridItemFindSimilar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onFindSimilar(goodsList.get(0));
                                }
                            }
                        });
                        goodsRecommendView.oneGoodsGridItemShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onShare(goodsList.get(0));
                                }
                            }
                        });
                        // A card click reports the goods and the adapter position, which includes
                        // the header offset, and then closes any open menu.
                        goodsRecommendView.oneLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onGoodsDetail(goodsList.get(0), position);
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.oneLayout.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        // The second card binds the goods at index 1 the same way as the first
                        // card binds index 0.
                        GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getGoodsImgUrl(), goodsRecommendView.twoHomeGoodsImg, R.drawable.default_image);
                        if (!TextUtils.isEmpty(goodsList.get(i).getBrandLogoUrl())) {
                            GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getBrandLogoUrl(), goodsRecommendView.twoLog, R.drawable.default_hot_big);
                            goodsRecommendView.twoLog.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.twoLog.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsList.get(i).getActivityTextTag())) {
                            LoadImgHandler handler = new LoadImgHandler(goodsRecommendView.twoFlagText);
                            loadAsync(goodsList.get(i).getActivityBackImgUrl(), handler);
                            goodsRecommendView.twoFlagText.setText(goodsList.get(i).getActivityTextTag());
                            goodsRecommendView.twoFlagText.setVisibility(View.VISIBLE);
                            goodsRecommendView.twoFlagBg.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.twoFlagText.setVisibility(View.GONE);
                            goodsRecommendView.twoFlagBg.setVisibility(View.GONE);
                        }
                        goodsRecommendView.twoHomeGoodsName.setText(goodsList.get(i).getGoodsName());
                        if (goodsList.get(i).getGoodsPrice() == 0) {
                            goodsRecommendView.twoHomeGoodsPrice.setText(context.getString(R.string.dicuss_personally));
                        } else {
                            goodsRecommendView.twoHomeGoodsPrice.setText(String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(goodsList.get(i).getGoodsPrice())))));
                        }
                        if(goodsId == goodsList.get(i).getPid()){
                            goodsRecommendView.twoGridGoodsItemMenu.setVisibility(View.VISIBLE);
                        }else {
                            goodsRecommendView.twoGridGoodsItemMenu.setVisibility(View.GONE);
                        }
                        goodsRecommendView.twoGridGoodsItemMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.twoMoreIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsId = goodsList.get(1).getPid();
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.twoGoodsGridItemBargain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onBargain(goodsList.get(1));
                                }
                            }
                        });
                        goodsRecommendView.twoGoodsGridItemFindSimilar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onFindSimilar(goodsList.get(1));
                                }
                            }
                        });
                        goodsRecommendView.twoGoodsGridItemShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onShare(goodsList.get(1));
                                }
                            }
                        });
                        goodsRecommendView.twoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onGoodsDetail(goodsList.get(1), position);
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.twoLayout.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        // The third card binds index 2 the same way. Unlike the first two cards,
                        // its bargain, find-similar and share entries also clear goodsId and
                        // redraw, closing the menu after the callback.
                        GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getGoodsImgUrl(), goodsRecommendView.threeHomeGoodsImg, R.drawable.default_image);
                        if (!TextUtils.isEmpty(goodsList.get(i).getBrandLogoUrl())) {
                            GlideLoadUtils.getInstance().glideLoad(context, goodsList.get(i).getBrandLogoUrl(), goodsRecommendView.threeLog, R.drawable.default_hot_big);
                            goodsRecommendView.threeLog.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.threeLog.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsList.get(i).getActivityTextTag())) {
                            goodsRecommendView.threeFlagText.setText(goodsList.get(i).getActivityTextTag());
                            LoadImgHandler handler = new LoadImgHandler(goodsRecommendView.threeFlagText);
                            loadAsync(goodsList.get(i).getActivityBackImgUrl(), handler);
                            goodsRecommendView.threeFlagText.setVisibility(View.VISIBLE);
                            goodsRecommendView.threeFlagBg.setVisibility(View.VISIBLE);
                        } else {
                            goodsRecommendView.threeFlagText.setVisibility(View.GONE);
                            goodsRecommendView.threeFlagBg.setVisibility(View.GONE);
                        }
                        goodsRecommendView.threeHomeGoodsName.setText(goodsList.get(i).getGoodsName());
                        if (goodsList.get(i).getGoodsPrice() == 0) {
                            goodsRecommendView.threeHomeGoodsPrice.setText(context.getString(R.string.dicuss_personally));
                        } else {
                            goodsRecommendView.threeHomeGoodsPrice.setText(String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(goodsList.get(i).getGoodsPrice())))));
                        }
                        if(goodsId == goodsList.get(i).getPid()){
                            goodsRecommendView.threeGridGoodsItemMenu.setVisibility(View.VISIBLE);
                        }else {
                            goodsRecommendView.threeGridGoodsItemMenu.setVisibility(View.GONE);
                        }
                        goodsRecommendView.threeGridGoodsItemMenu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeMoreIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsId = goodsList.get(2).getPid();
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeGoodsGridItemBargain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onBargain(goodsList.get(2));
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeGoodsGridItemFindSimilar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onFindSimilar(goodsList.get(2));
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeGoodsGridItemShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onShare(goodsList.get(2));
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onGoodsDetail(goodsList.get(2), position);
                                }
                                goodsId = 0;
                                notifyDataSetChanged();
                            }
                        });
                        goodsRecommendView.threeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (holder instanceof GoodsCollocationView) {
                final GoodsCollocationView goodsCollocationView = (GoodsCollocationView) holder;
                if (selectedGoods.getGoodsLists() == null) {
                    return;
                }
                final List<RecommendGoodsList.DataBean.GoodsList> goodsList = selectedGoods.getGoodsLists();
                // The grid gets a new CollocationAdapter on each bind. An empty goods list leaves
                // whatever adapter the recycled holder already had.
                if (!goodsList.isEmpty()) {//显示第一套穿搭
                    final RecommendGoodsList.DataBean.GoodsList firstGood = goodsList.get(0);
                    CollocationAdapter collocationAdapter = new CollocationAdapter(firstGood.getMatchInfo());
                    goodsCollocationView.recyclerView.setAdapter(collocationAdapter);
                    goodsCollocationView.recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int positionPick, long id) {
                            if (listener != null) {
                                // The clicked entry's text goes to onRecommend; positionPick
                                // indexes the same matchInfo list the adapter displays.
                                listener.onRecommend(firstGood.getMatchInfo().get(positionPick).getText());
                            }
                        }
                    });
                }
            }
        } else if (listType == 1) {//资讯
            // News items are bound only into HeadLineViewHolder, so a GOODS_RECOMMEND holder
            // produced by an unknown orderType stays empty.
            if (holder instanceof HeadLineViewHolder) {
                if (!(homeBaseListList.get(realPosition) instanceof HomeRecommendBean.NewsList)) {
                    return;
                }
                final HomeRecommendBean.NewsList newsList = (HomeRecommendBean.NewsList) homeBaseListList.get(realPosition);
                if (newsList == null) {
                    return;
                }
                HeadLineViewHolder headLineViewHolder = (HeadLineViewHolder) holder;

                // The default size is read as pixels and converted to sp, since it is applied as sp.
                float insuranceTextSize = context.getResources().getDimension(R.dimen.ni_standard) / context.getResources().getDisplayMetrics().scaledDensity;
                // Poster and video holders have no titleText, so they skip the font size. For
                // example, a dimen of 32 px at scaledDensity 2.0 gives a default of 16 sp.
                if (headLineViewHolder.titleText != null) {
                    // The saved setting is a JSON object whose "size" entry replaces the default;
                    // for {"size":"18"} the title is set to 18 sp.
                    String textSizeConfig = AppConfig.getInstance(context).getTextSizeConfig();
                    if (textSizeConfig != null && !TextUtils.isEmpty(textSizeConfig)) {
                        Gson gson = new Gson();
                        HashMap<String, String> dataMap = gson.fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        String textSize = dataMap.get("size");
                        insuranceTextSize = Float.parseFloat(textSize);
                    }
                    headLineViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, insuranceTextSize);
                }
                // Listeners are set before the switch, so every news layout, including those that
                // return early, gets its item, source and dot clicks.
                initListener(headLineViewHolder, newsList, position);
                // The view type is recomputed from the adapter position and decides which holder
                // fields are non-null in the cases below.
                int viewType = getItemViewType(position);
                switch (viewType) {
                    case NEWS_ZHIDING:
                        headLineViewHolder.titleText.setText(newsList.getTitle());
                        // getItemViewType picks NEWS_ZHIDING only for a non-empty image list, so
                        // this path shows the first image and the image count. The fallback after
                        // it shows count "0" and the placeholder.
                        if (newsList.getImgs().size() > 0) {
                            // The tag, stored under the image's view id, records which url this
                            // view shows.
                            headLineViewHolder.topImageView.setTag(R.id.newsinformation_iv_toplayout, newsList.getImgs().get(0));
                            setBannerImage(headLineViewHolder.topImageView, R.id.newsinformation_iv_toplayout, newsList.getImgs().get(0));
                            headLineViewHolder.topNumText.setText(String.valueOf(newsList.getImgs().size()));
                            return;
                        }
                        headLineViewHolder.topNumText.setText("0");
                        // Clearing Glide's request first keeps a pending load from replacing the
                        // placeholder. The clear is skipped when GlideLoadUtils.isDestroy reports
                        // the Activity destroyed, and the cast requires the context to be an
                        // Activity.
                        if (!GlideLoadUtils.isDestroy((Activity) context)) {
                            Glide.with(context)
                                    .clear(headLineViewHolder.topImageView);
                        }
                        headLineViewHolder.topImageView.setImageResource(R.drawable.banner_null);
                        return;
                    case NEWS_GUANGGAO: {
                        // 海报宽度为屏幕宽度减去左右边距，高度按 686:200 等比计算
                        int posterHeight = (int) ((WindowSizeUtil.getScreenWidth(context)
                                - context.getResources().getDisplayMetrics().density * 32.0F) / 686.0F * 200.0F);
                        // With the height computed above, a 1080 px screen at density 3 gives
                        // (1080 - 96) / 686 * 200 = 286 px after truncation; the width follows the
                        // parent.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, posterHeight);
                        headLineViewHolder.posterImageView.setLayoutParams(params);
                        if (newsList.getImgs().size() > 0) {
                            headLineViewHolder.posterImageView.setTag(R.id.newsinfromation_iv_poster, newsList.getImgs().get(0));
                            setBannerImage(headLineViewHolder.posterImageView, R.id.newsinfromation_iv_poster, newsList.getImgs().get(0));
                        } else {
                            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                                Glide.with(context)
                                        .clear(headLineViewHolder.posterImageView);
                            }
                            headLineViewHolder.posterImageView.setImageResource(R.drawable.banner_null);
                        }
                        // A null or empty title shows as an empty string.
                        headLineViewHolder.posterTitleText.setText(TextUtils.isEmpty(newsList.getTitle()) ? "" : newsList.getTitle());
                        return;
                    }
                    // Text-only items have no image to load, so they go straight to the shared
                    // text binding after the switch.
                    case NEWS_WUTU:
                        break;
                    case NEWS_DANTU:
                        if (newsList.getImgs().size() > 0) {
                            // When the view last showed another url, its Glide request is cleared
                            // and the placeholder set first, so the old picture does not stay
                            // visible while the new one loads.
                            if (headLineViewHolder.dantuImageView.getTag(R.id.newsinformation_iv_01) != null
                                    && !headLineViewHolder.dantuImageView.getTag(R.id.newsinformation_iv_01).equals(newsList.getImgs().get(0))) {
                                if (!GlideLoadUtils.isDestroy((Activity) context)) {
                                    Glide.with(context)
                                            .clear(headLineViewHolder.dantuImageView);
                                }
                                headLineViewHolder.dantuImageView.setImageResource(R.drawable.default_hot_big);
                            }
                            headLineViewHolder.dantuImageView.setTag(R.id.newsinformation_iv_01, newsList.getImgs().get(0));
                            recyleDealEquest(headLineViewHolder.dantuImageView, R.id.newsinformation_iv_01, newsList.getImgs().get(0));
                        } else {
                            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                                Glide.with(context)
                                        .clear(headLineViewHolder.dantuImageView);
                            }
                            headLineViewHolder.dantuImageView.setImageResource(R.drawable.default_hot_big);
                        }
                        headLineViewHolder.titleText.setText(TextUtils.isEmpty(newsList.getTitle()) ? "" : newsList.getTitle());
                        // The source text is set only when a source name exists.
                        if (newsList.getOrigin() != null && !TextUtils.isEmpty(newsList.getOrigin().getOriginWeb())) {
                            headLineViewHolder.fromText.setText(newsList.getOrigin().getOriginWeb());
                        }
                        // A read count of "120" shows "120阅读", and a created time 5 minutes old
                        // shows "·5分钟前".
                        headLineViewHolder.dantuReadNumText.setText(setReadNum(newsList.getReadNumText()));
                        headLineViewHolder.dantuTimeText.setText(unit + setTimeDeal(newsList.getCreatedTime()));
                        return;
                    case NEWS_SANTU:

                        // The three-image layout needs at least three urls. With fewer, all three
                        // images show the placeholder and nothing is loaded.
                        if (newsList.getImgs().size() > 2) {
                            headLineViewHolder.iv01.setTag(R.id.newsinformation_iv_01, newsList.getImgs().get(0));
                            headLineViewHolder.iv02.setTag(R.id.newsinformation_iv_02, newsList.getImgs().get(1));
                            headLineViewHolder.iv03.setTag(R.id.newsinformation_iv_03, newsList.getImgs().get(2));
                            recyleDealEquest(headLineViewHolder.iv01, R.id.newsinformation_iv_01, newsList.getImgs().get(0));
                            recyleDealEquest(headLineViewHolder.iv02, R.id.newsinformation_iv_02, newsList.getImgs().get(1));
                            recyleDealEquest(headLineViewHolder.iv03, R.id.newsinformation_iv_03, newsList.getImgs().get(2));
                        } else {
                            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                                Glide.with(context)
                                        .clear(headLineViewHolder.iv01);
                                Glide.with(context)
                                        .clear(headLineViewHolder.iv02);
                                Glide.with(context)
                                        .clear(headLineViewHolder.iv03);
                            }
                            headLineViewHolder.iv01.setImageResource(R.drawable.default_hot_big);
                            headLineViewHolder.iv02.setImageResource(R.drawable.default_hot_big);
                            headLineViewHolder.iv03.setImageResource(R.drawable.default_hot_big);
                        }
                        headLineViewHolder.titleText.setText(TextUtils.isEmpty(newsList.getTitle()) ? "" : newsList.getTitle());
                        if (newsList.getOrigin() != null && !TextUtils.isEmpty(newsList.getOrigin().getOriginWeb())) {
                            headLineViewHolder.fromText.setText(newsList.getOrigin().getOriginWeb());
                        }
                        headLineViewHolder.santuTimeText.setText(unit+setTimeDeal(newsList.getCreatedTime()));
                        headLineViewHolder.santuReadNumText.setText(setReadNum(newsList.getReadNumText()));
                        return;
                    case NEWS_DANSHIPING:

                        // The cover uses recyleDeal, whose placeholder is default_image, rather
                        // than the default_hot_big placeholder used for the other news images.
                        if (newsList.getImgs().size() > 0) {
                            headLineViewHolder.videoImageView.setTag(R.id.newsinfromation_iv_video, newsList.getImgs().get(0));
                            recyleDeal(headLineViewHolder.videoImageView, R.id.newsinfromation_iv_video, newsList.getImgs().get(0));
                        } else {
                            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                                Glide.with(context)
                                        .clear(headLineViewHolder.videoImageView);
                            }
                            headLineViewHolder.videoImageView.setImageResource(R.drawable.banner_null);
                        }
                        // The video source name is set whenever origin is non-null, even when the
                        // name is empty.
                        if (newsList.getOrigin() != null) {
                            headLineViewHolder.videoNameText.setText(newsList.getOrigin().getOriginWeb());

                        }
                        headLineViewHolder.videoTimeText.setText(unit+setTimeDeal(newsList.getCreatedTime()));
                        headLineViewHolder.videoReadText.setText(setReadNum(newsList.getReadNumText()));
                        return;
                    case NEWS_NEWS_ZHIDING_WUTU:
                        // Only the NEWS_NEWS_ZHIDING_WUTU holder has zhidingText; it then
                        // continues to the shared text binding below.
                        headLineViewHolder.zhidingText.setVisibility(View.VISIBLE);
                        break;
                    // Other view types in a news list are not bound.
                    default:
                        return;
                }
                // 无图资讯和置顶无图资讯共用的文字内容
                headLineViewHolder.titleText.setText(newsList.getTitle());
                if (newsList.getOrigin() != null && !TextUtils.isEmpty(newsList.getOrigin().getOriginWeb())) {
                    headLineViewHolder.fromText.setText(newsList.getOrigin().getOriginWeb());
                }
                headLineViewHolder.readNumText.setText(setReadNum(newsList.getReadNumText()));
                headLineViewHolder.timeText.setText(unit + setTimeDeal(newsList.getCreatedTime()));
            }
        } else if (listType == 2) {//直播
            // Live cards need a LiveList item; anything else leaves the holder as it was.
            if (!(homeBaseListList.get(realPosition) instanceof HomeRecommendBean.LiveList)) {
                return;
            }
            final HomeRecommendBean.LiveList liveList = (HomeRecommendBean.LiveList) homeBaseListList.get(realPosition);
            if (holder instanceof NewsLiveView) {
                NewsLiveView newsLiveView = (NewsLiveView) holder;
                GlideLoadUtils.getInstance().glideLoad(context, liveList.getCoverImg(), newsLiveView.image, R.drawable.default_hot_small);

                // Status 1 shows the live tag with a watch count, and status 2 shows the booking
                // tag with a booking count. Any other status hides the tag but keeps its space,
                // and shows the watch count. A count appears only when its string is non-empty, so
                // "35" shows "35观看".
                if (liveList.getStatus() == 1) {//正在直播
                    newsLiveView.liveStatus.setBackground(context.getResources().getDrawable(R.drawable.certification_view_tag_bg));
                    newsLiveView.liveStatusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.main_live_zhibo));
                    newsLiveView.liveStatusText.setText("直播中");
                    newsLiveView.liveStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(liveList.getTotalWatchNumber())) {
                        newsLiveView.number.setText(String.format("%s观看", liveList.getTotalWatchNumber()));
                        newsLiveView.number.setVisibility(View.VISIBLE);
                    } else {
                        newsLiveView.number.setVisibility(View.GONE);
                    }
                } else if (liveList.getStatus() == 2) {//正在预约
                    newsLiveView.liveStatus.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                    newsLiveView.liveStatusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.main_live_yuyue));
                    newsLiveView.liveStatusText.setText("点击预约");
                    newsLiveView.liveStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(liveList.getSubscribeCnt())) {
                        newsLiveView.number.setText(String.format("%s预约", liveList.getSubscribeCnt()));
                        newsLiveView.number.setVisibility(View.VISIBLE);
                    } else {
                        newsLiveView.number.setVisibility(View.GONE);
                    }
                } else {//其他 隐藏
                    newsLiveView.liveStatus.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(liveList.getTotalWatchNumber())) {
                        newsLiveView.number.setText(String.format("%s观看", liveList.getTotalWatchNumber()));
                        newsLiveView.number.setVisibility(View.VISIBLE);
                    } else {
                        newsLiveView.number.setVisibility(View.GONE);
                    }
                }

                newsLiveView.title.setText(liveList.getTitle());
                newsLiveView.name.setText(liveList.getLecturerName());
                // The like count and its layout are made visible only when the count is non-empty.
                if (!TextUtils.isEmpty(liveList.getTotalFabulousNumber())) {
                    newsLiveView.totalFabulousNumber.setText(liveList.getTotalFabulousNumber());
                    newsLiveView.abulousLayout.setVisibility(View.VISIBLE);
                }
                // A click anywhere on the card reports the LiveList and the adapter position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onLiveItemListener(liveList, position);
                        }
                    }
                });
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflating with the parent but attachToRoot false gives each item the parent's layout
        // params; RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Each view type maps to one layout. NEWS_WUTU and NEWS_NEWS_ZHIDING_WUTU share the text
        // layout but stay separate types, so the second type's holder also looks up zhidingText.
        if (viewType == GOODS_RECOMMEND) {
            View view = inflater.inflate(R.layout.home_recommend_goods_item, viewGroup, false);
            return new GoodsRecommendView(view);
        } else if (viewType == GOODS_COLLOCATOION) {
            View view = inflater.inflate(R.layout.home_collocation_goods_item, viewGroup, false);
            return new GoodsCollocationView(view);
        } else if (viewType == NEWS_ZHIDING) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_top, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_GUANGGAO) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_poster, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_WUTU) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_DANTU) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_ltxt_rimg, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_SANTU) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_txt_img, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_DANSHIPING) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_video, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == NEWS_NEWS_ZHIDING_WUTU) {
            View view = inflater.inflate(R.layout.newsinformation_headline_layout_type_txt, viewGroup, false);
            return new HeadLineViewHolder(view, viewType);
        } else if (viewType == LIVE_VIEW) {
            View view = inflater.inflate(R.layout.home_recommend_live_item, viewGroup, false);
            return new NewsLiveView(view);
        } else if (viewType == TYPE_HEADER_VIEW) {
            // The header holder wraps the stored view itself, so only one holder can show the
            // header.
            return new HeaderView(mHeaderView);
        }
        // An unknown view type returns null.
        return null;
    }

    /**
     * BaseAdapter for the outfit grid; it lists the text of each MatchInfo of one goods, and a
     * null list counts as empty.
     */
    public class CollocationAdapter extends BaseAdapter {
        private List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfoList;

        public CollocationAdapter(List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfoList) {
            this.matchInfoList = matchInfoList;
        }

        @Override
        public int getCount() {
            return matchInfoList == null ? 0 : matchInfoList.size();
        }

        @Override
        public RecommendGoodsList.DataBean.GoodsList.MatchInfo getItem(int position) {
            // Called by getView with positions below getCount, and indexes the same list the click
            // handler reads.
            return matchInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view = null;
            // A new row is inflated only when no recycled view is passed; its ViewHolder is stored
            // as the tag so reuse skips findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.home_collocation_item, null);
                viewHolder.name = view.findViewById(R.id.name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RecommendGoodsList.DataBean.GoodsList.MatchInfo matchInfo = getItem(position);
            viewHolder.name.setText(matchInfo.getText());
            return view;
        }

        class ViewHolder {
            private TextView name;
        }

    }

    /**
     * Blocking HTTP download of one image, called from loadAsync's worker thread. It waits at most
     * 10 s to connect and 10 s per read. It returns null on an IOException or when BitmapFactory
     * cannot decode the stream.
     */
    private Bitmap getImageBitmap(String url) {
        URL imgUrl = null;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }
        return bitmap;
    }

    public void loadAsync(final String url, final LoadImgHandler handler) {
        // Each call starts its own thread. The bitmap, possibly null, is sent back through the
        // handler, which runs on the thread whose Looper it was created on; that is the UI thread
        // here, since the handlers are built in onBindViewHolder.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getImageBitmap(url);
                Message msg = handler.obtainMessage();
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * Static so it holds no reference to the adapter. The view is held weakly, so a view that is
     * garbage collected before the download ends is skipped.
     */
    private static class LoadImgHandler extends Handler {
        private WeakReference<View> imageViewWeakReference;

        LoadImgHandler(View mimageView) {
            imageViewWeakReference = new WeakReference<>(mimageView);
        }

        @Override
        public void handleMessage(Message msg) {
            final View mimageView = imageViewWeakReference.get();
            if (mimageView == null) {
                return;
            }
            Bitmap bitmap = (Bitmap) msg.obj;
            // The bitmap becomes the view's background rather than an image source, which is why
            // the target can be a TextView.
            mimageView.setBackground(new BitmapDrawable(bitmap));
            super.handleMessage(msg);
        }
    }

    /**
     * One holder class serves all six news layouts. The constructor looks up only the views of its
     * viewType, so fields belonging to other layouts stay null, and binding code must use the
     * fields that match the type.
     */
    public class HeadLineViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, fromText;
        ImageView dotImageView;

        ImageView topImageView;
        TextView topNumText;

        TextView zhidingText;//置顶标识

        TextView readNumText, timeText;

        TextView dantuReadNumText, dantuTimeText;
        ImageView dantuImageView;

        TextView santuReadNumText, santuTimeText;
        ImageView iv01, iv02, iv03;

        ImageView posterImageView;
        TextView posterTitleText;
        ImageView posterDotImageView;

        ImageView videoImageView;
        TextView videoNameText, videoTimeText, videoReadText;

        public HeadLineViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case NEWS_ZHIDING:
                    topImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_toplayout);
                    titleText = (TextView) itemView.findViewById(R.id.newsinformation_tv_title);
                    topNumText = (TextView) itemView.findViewById(R.id.newsinformation_tv_top_num);
                    break;
                case NEWS_GUANGGAO:
                    posterImageView = (ImageView) itemView.findViewById(R.id.newsinfromation_iv_poster);
                    // The poster title comes from the layout's newsinformation_tv_from view. The
                    // poster holder therefore leaves fromText null, and initListener adds no
                    // source click for it.
                    posterTitleText = (TextView) itemView.findViewById(R.id.newsinformation_tv_from);
                    posterDotImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case NEWS_NEWS_ZHIDING_WUTU:
                    zhidingText = (TextView) itemView.findViewById(R.id.zd_news_tv);
                    // 其余控件与无图布局相同
                case NEWS_WUTU:
                    titleText = (TextView) itemView.findViewById(R.id.newsinformation_tv_title);
                    fromText = (TextView) itemView.findViewById(R.id.newsinformation_tv_from);
                    readNumText = (TextView) itemView.findViewById(R.id.newsinformation_tv_read_num);
                    timeText = (TextView) itemView.findViewById(R.id.newsinformation_tv_time);
                    dotImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case NEWS_DANTU:
                    titleText = (TextView) itemView.findViewById(R.id.newsinformation_tv_title);
                    fromText = (TextView) itemView.findViewById(R.id.newsinformation_tv_from);
                    dantuReadNumText = (TextView) itemView.findViewById(R.id.newsinformation_tv_read_num);
                    dantuTimeText = (TextView) itemView.findViewById(R.id.newsinformation_tv_time);
                    dantuImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_01);
                    dotImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case NEWS_SANTU:
                    titleText = (TextView) itemView.findViewById(R.id.newsinformation_tv_title);
                    fromText = (TextView) itemView.findViewById(R.id.newsinformation_tv_from);
                    santuReadNumText = (TextView) itemView.findViewById(R.id.newsinformation_tv_read_num);
                    santuTimeText = (TextView) itemView.findViewById(R.id.newsinformation_tv_time);
                    iv01 = (ImageView) itemView.findViewById(R.id.newsinformation_iv_01);
                    iv02 = (ImageView) itemView.findViewById(R.id.newsinformation_iv_02);
                    iv03 = (ImageView) itemView.findViewById(R.id.newsinformation_iv_03);
                    dotImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                case NEWS_DANSHIPING:
                    videoImageView = (ImageView) itemView.findViewById(R.id.newsinfromation_iv_video);
                    videoNameText = (TextView) itemView.findViewById(R.id.newsinformation_tv_name);
                    videoTimeText = (TextView) itemView.findViewById(R.id.newsinformation_tv_time);
                    videoReadText = (TextView) itemView.findViewById(R.id.newsinformation_tv_read);
                    dotImageView = (ImageView) itemView.findViewById(R.id.newsinformation_iv_dot);
                    break;
                default:
                    break;

            }

        }


    }

    /**
     * Wires the news item's click handlers. fromText and dotImageView exist only in some layouts,
     * so their listeners are set only when those views were found. Each listener captures this
     * bind's item and position and is replaced on the next bind.
     */
    private void initListener(final HeadLineViewHolder holder, final HomeRecommendBean.NewsList newsList, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(newsList, position);
                }
            }
        });

        if (holder.fromText != null) {
            holder.fromText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSourceListener(newsList);
                    }
                }
            });
        }
        if (holder.dotImageView != null) {
            holder.dotImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The dot callback also receives the row view.
                        listener.onDotListener(newsList, holder.itemView);
                    }
                }
            });
        }
    }

    /**
     * Loads the url through GlideLoadUtils with default_image as the placeholder; used for the
     * video cover.
     */
    private void recyleDeal(final ImageView noRecycleImageView, final int resId, String url) {
        GlideLoadUtils.getInstance().glideLoad(context, url, noRecycleImageView, R.drawable.default_image);

    }

    /**
     * Loads the url through GlideLoadUtils with default_hot_big as the placeholder; used for
     * single-image and three-image news.
     */
    private void recyleDealEquest(final ImageView noRecycleImageView, final int resId, String url) {
        GlideLoadUtils.getInstance().glideLoad(context, url, noRecycleImageView, R.drawable.default_hot_big);

    }

    /**
     * Loads the url through GlideLoadUtils with banner_null as the placeholder; used for the top
     * and poster images.
     */
    private void setBannerImage(final ImageView imageView, final int resId, String url) {

        GlideLoadUtils.getInstance().glideLoad(context, url, imageView, R.drawable.banner_null);

    }

    /**
     * Turns a creation time string into relative text. Under a minute gives 刚刚, under an hour
     * whole minutes, under a day whole hours, and anything older the result of
     * DateTools.getStrTime_y_m_d. Null or empty input gives "".
     */
    public static String setTimeDeal(String CreateDate) {
        StringBuffer sb = new StringBuffer("");
        if (!(null == CreateDate || TextUtils.isEmpty(CreateDate))) {
            long longtime;
            // A 10-character string is read as seconds and multiplied by 1000; any other length is
            // read as milliseconds. A non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            if (CreateDate.length() == 10) {
                longtime = Long.parseLong(CreateDate) * 1000l;
            } else {
                longtime = Long.parseLong(CreateDate);
            }
            // A time in the future gives a negative difference and so shows 刚刚.
            long durmin = System.currentTimeMillis() - longtime;
            if (durmin < 1000 * 60) {
                sb.append("刚刚");
            } else if (durmin < 1000 * 60 * 60) {
                // durmin is a long divided by an int, so the result is already whole. For 150000
                // ms this gives 2; String.valueOf makes "2.0", and the split keeps "2", giving
                // "2分钟前".
                double min = Math.floor(durmin / (1000 * 60));
                String[] sp = String.valueOf(min).split("\\.");
                sb.append(sp.length > 1 ? sp[0] : String.valueOf(min)).append("分钟前");
            } else if (durmin < 1000 * 60 * 60 * 24) {
                // Hours work the same way: 9000000 ms divided by 3600000 gives 2, shown as "2小时前".
                double hour = Math.floor(durmin / (1000 * 60 * 60));
                String[] sp = String.valueOf(hour).split("\\.");
                sb.append(sp.length > 1 ? sp[0] : String.valueOf(hour)).append("小时前");
            } else {
                sb.append(DateTools.getStrTime_y_m_d(longtime));
            }
        }
        return sb.toString();
    }


    public static String setReadNum(String readCount) {
        // "120" gives "120阅读", and null or "" gives "0阅读".
        return !TextUtils.isEmpty(readCount) ? readCount + "阅读" : "0" + "阅读";
    }

    public void setData(List<HomeRecommendBean.HomeBaseList> homeBaseListList) {
        // Replaces all items; a null list leaves the adapter empty. Every row is then redrawn.
        this.homeBaseListList.clear();
        if (homeBaseListList != null) {
            this.homeBaseListList.addAll(homeBaseListList);
        }
        notifyDataSetChanged();
    }

    /**
     * Receiver for all click callbacks; it may be null, and every click checks it before calling.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public CallBackListener getListener() {
        return listener;
    }

    /**
     * Sets by pid which goods card shows its menu, with 0 closing all menus, and redraws every
     * row.
     */
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        notifyDataSetChanged();
    }

    /**
     * onRecommend fires from an outfit grid entry. onItemListener, onSourceListener and
     * onDotListener fire from news rows. onGoodsDetail, onBargain, onFindSimilar and onShare fire
     * from goods cards, and onLiveItemListener from live cards.
     */
    public interface CallBackListener {

        void onRecommend(String str);

        void onItemListener(HomeRecommendBean.NewsList newsList, int position);

        void onSourceListener(HomeRecommendBean.NewsList newsList);

        void onDotListener(HomeRecommendBean.NewsList newsList, View itemView);

        /**
         * position is the adapter position, header offset included.
         */
        void onGoodsDetail(RecommendGoodsList.DataBean.GoodsList goodsList, int position);

        void onLiveItemListener(HomeRecommendBean.LiveList liveList, int position);

        void onBargain(RecommendGoodsList.DataBean.GoodsList goodsList);

        void onFindSimilar(RecommendGoodsList.DataBean.GoodsList goodsList);

        void onShare(RecommendGoodsList.DataBean.GoodsList goodsList);

    }

    /**
     * Holder for one live card; abulousLayout wraps the like count and starts in whatever state
     * the layout gives it.
     */
    private class NewsLiveView extends RecyclerView.ViewHolder {
        private CustomImageView image;
        private LinearLayout liveStatus;
        private TextView liveStatusText;
        private TextView number;
        private TextView title;
        private TextView name;
        private TextView totalFabulousNumber;
        private LinearLayout abulousLayout;
        private ImageView liveStatusImage;

        public NewsLiveView(@NonNull View itemView) {
            super(itemView);
            image = (CustomImageView) itemView.findViewById(R.id.image);
            liveStatus = (LinearLayout) itemView.findViewById(R.id.live_status);
            liveStatusText = (TextView) itemView.findViewById(R.id.live_status_text);
            number = (TextView) itemView.findViewById(R.id.number);
            title = (TextView) itemView.findViewById(R.id.title);
            name = (TextView) itemView.findViewById(R.id.name);
            totalFabulousNumber = (TextView) itemView.findViewById(R.id.total_fabulous_number);
            abulousLayout = (LinearLayout) itemView.findViewById(R.id.abulous_layout);
            liveStatusImage = (ImageView) itemView.findViewById(R.id.live_status_image);
        }
    }
}
