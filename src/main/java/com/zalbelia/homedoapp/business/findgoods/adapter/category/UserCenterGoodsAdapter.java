/*
 * Binds goods rows in a RecyclerView and, for rows typed as recommendations, a grid of match-info
 * texts. Ordinary rows go through bindItem, which fills the image, brand logo, name and price,
 * shows a Lottie live badge when the goods carry a non-empty live animation URL, and wires an
 * overflow menu. The shared field position marks the one row whose menu overlay is open, and each
 * menu tap changes it and rebinds the whole list. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on RECOMMEND_TYPE so that a recommendation holder is a
 * GoodsCollocationView with its own grid adapter.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.HomeGoodsListMenuListener;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.List;

public class UserCenterGoodsAdapter extends CommonRecyclerAdapter<RecommendGoodsList.DataBean.GoodsList> {
    /**
     * View type for recommendation rows, distinct from the 11 that getItemViewType keeps for
     * type-0 items.
     */
    private final int RECOMMEND_TYPE = 1000;
    /**
     * Adapter position of the row whose menu overlay is shown; -1 means no overlay is open.
     */
    private int position = -1;
    private HomeGoodsListMenuListener menuListener;
    private int viewType;


    public UserCenterGoodsAdapter(Context context) {
        super(context);
    }

    public UserCenterGoodsAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData) {
        super(context, mData);
    }

    public UserCenterGoodsAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final RecommendGoodsList.DataBean.GoodsList goods) {
        // A null item is skipped, so the recycled views keep whatever an earlier bind set on them.
        if (goods == null) return;
        ImageView img = holder.getView(R.id.home_goods_img);
        ImageView brandlogo = holder.getView(R.id.img_brand);
        GlideLoadUtils.getInstance().glideLoad(context, goods.getGoodsImgUrl(), img, R.drawable.default_image);
        GlideLoadUtils.getInstance().glideLoad(context, goods.getBrandLogoUrl(), brandlogo, R.drawable.default_image);
        // The price is formatted by NumberUtil, then styled by PriceTextUtil; a zero price is
        // overwritten further down.
        holder.setText(R.id.home_goods_name, goods.getGoodsName())
                .setText(R.id.home_goods_price, String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf
                        (goods.getGoodsPrice())))))
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // position is the bind-time position captured by this listener.
                            itemClickListener.onItemClick(goods, position);
                        }
                    }
                });


        final LottieAnimationView liveView = holder.getView(R.id.json_live_status);

        // The badge shows only when productStatusResp exists, isShow is true and the live URL is
        // non-empty; every other branch hides it, so a recycled view does not keep an earlier
        // row's badge.
        if (goods.getProductStatusResp() != null) {
            if (goods.getProductStatusResp().isShow()) { //是否展示直播标识 true:展示  false：隐藏
                if (goods.getProductStatusResp().getStoreLiveSlag() != null && !TextUtils.isEmpty(goods.getProductStatusResp().getStoreLiveSlag())) {
                    liveView.setVisibility(View.VISIBLE);

                    // Fetches the animation from the URL; on success it is set, played and looped,
                    // and on failure the bundled live_play.json asset is used instead.
                    LottieCompositionFactory.fromUrl(context, goods.getProductStatusResp().getStoreLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable error) {
                                    // The fallback is set to loop but not started here; the attach
                                    // listener below starts it when the view attaches and is not
                                    // already animating.
                                    liveView.setAnimation("live_play.json");
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) { //动画加载
                                    liveView.setComposition(result);
                                    liveView.playAnimation();
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });

                } else {
                    liveView.setVisibility(View.GONE);
                }

            } else {
                liveView.setVisibility(View.GONE);
            }

        } else {
            liveView.setVisibility(View.GONE);
        }

        // A recycled view still holds the listener from its previous bind in its tag; removing it
        // first keeps one attach listener per view instead of one more per bind.
        if (liveView.getTag() != null) {
            liveView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) liveView.getTag());
        }

        View.OnAttachStateChangeListener attachListener;
        liveView.addOnAttachStateChangeListener(attachListener = new View.OnAttachStateChangeListener() {
            // Resumes the animation when the row comes back on screen and cancels it when the row
            // is detached.
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!liveView.isAnimating()) {
                    liveView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

                if (liveView.isAnimating()) {
                    liveView.cancelAnimation();
                }
            }
        });

        // Stored in the tag so the next bind of this view can remove it.
        liveView.setTag(attachListener);


        // Runs after the formatted price is set, so a price of exactly 0.0 is replaced by the
        // string resource text.
        if (goods.getGoodsPrice() == 0.0) {
            holder.setText(R.id.home_goods_price, context.getString(R.string.dicuss_personally));
        }

        // Only the row matching the open-menu position shows the overlay; after tapping more on
        // row 4, position is 4 and every other rebound row hides it.
        if (UserCenterGoodsAdapter.this.position == position) {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, false);
        }

        holder.setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(goods);
                }
            }
        });


        // Opens the menu on this row; setPostion rebinds all rows, which closes any overlay open
        // elsewhere.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(position);
            }
        });
        // Tapping the overlay itself closes it.
        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
            }
        });

        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is closed before the goods are handed to the listener, as in the
                // share action below.
                setPostion(-1);
                if (menuListener != null) {
                    menuListener.onBargain(goods);
                }
            }
        });
        holder.setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
                if (menuListener != null) {
                    menuListener.onShare(goods);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Only rows the base adapter types as 11 are re-checked, reading the item at position - 1;
        // adapter position 3 reads data index 2. Type 0 keeps 11, type 1 becomes RECOMMEND_TYPE,
        // and any other type falls through to the base value.
        if (super.getItemViewType(position) == 11) {
            int type = data.get(position - 1).getType();
            if (type == 0) {
                return 11;
            } else if (type == 1) {
                return RECOMMEND_TYPE;
            }
        }


        return super.getItemViewType(position);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the overlay that was open is hidden in the same
     * pass.
     */
    private void setPostion(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setMenuListener(HomeGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The data index comes from the base adapter's getRealPosition, while the view type is
        // checked with the raw adapter position.
        int relPostion = getRealPosition(holder);
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(relPostion));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindRecommendData(CommonViewHolder holder, RecommendGoodsList.DataBean.GoodsList data) {
        final List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfos = data.getMatchInfo();
        // An empty list leaves the holder's grid as it was; otherwise a new CollocationAdapter is
        // built on each bind.
        if (!matchInfos.isEmpty()) {
            // The cast holds because onCreateViewHolder returns a GoodsCollocationView for
            // RECOMMEND_TYPE, the only type routed here.
            GoodsCollocationView goodsCollocationView = (GoodsCollocationView) holder;
            CollocationAdapter collocationAdapter = new CollocationAdapter(matchInfos);
            goodsCollocationView.collocationGrid.setAdapter(collocationAdapter);
            goodsCollocationView.collocationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (menuListener != null) {
                        // position here is the cell index inside the grid, not the adapter
                        // position of the row.
                        menuListener.onRecommend(matchInfos.get(position).getText(), position);
                    }
                }
            });
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECOMMEND_TYPE) {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // attaches it itself.
            View recommendLayout = inflater.inflate(R.layout.home_collocation_goods_item, parent, false);
            return new GoodsCollocationView(recommendLayout);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * Holder for recommendation rows, caching the grid that lists the match infos.
     */
    private class GoodsCollocationView extends CommonViewHolder {
        InnerGridView collocationGrid;

        public GoodsCollocationView(@NonNull View itemView) {
            super(itemView);
            collocationGrid = (InnerGridView) itemView.findViewById(R.id.collocation_list);
        }
    }

    /**
     * Feeds a MatchInfo list to the recommendation grid, one text cell per entry.
     */
    public class CollocationAdapter extends BaseAdapter {
        private List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfoList;

        public CollocationAdapter(List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfoList) {
            this.matchInfoList = matchInfoList;
        }

        @Override
        public int getCount() {
            // A null list yields an empty grid rather than a failure.
            return matchInfoList == null ? 0 : matchInfoList.size();
        }

        @Override
        public RecommendGoodsList.DataBean.GoodsList.MatchInfo getItem(int position) {
            return matchInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new cell inflates home_collocation_item and caches its TextView in the view tag; a
            // recycled cell reuses that tag, so only the text is reset.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.home_collocation_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            RecommendGoodsList.DataBean.GoodsList.MatchInfo item = getItem(position);
            holder.name.setText(item.getText());
            return convertView;
        }

        class ViewHolder {
            private TextView name;
        }
    }
}
