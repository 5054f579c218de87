/*
 * Renders the goods list, where each row is either a goods card or a row of suggested match
 * keywords shown in an embedded grid. getItemViewType marks a row as the keyword kind.
 * onCreateViewHolder then builds a GoodsCollocationView for it, and onBindViewHolder sends it to
 * bindRecommendData; other rows go through the base class to bindItem. The position field is
 * shared by all goods cards: only the card whose index equals it shows its menu overlay, and each
 * change goes through setPostion, which rebinds the whole list.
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

/**
 * 找商品列表适配器
 */
public class HomeGoodsNewAdapter extends CommonRecyclerAdapter<RecommendGoodsList.DataBean.GoodsList> {
    /**
     * Index of the card whose more-menu overlay is open; -1 means no overlay is shown. It is
     * changed only through setPostion, so the list always redraws.
     */
    private int position = -1;


    public HomeGoodsNewAdapter(Context context) {
        super(context);
    }

    public HomeGoodsNewAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData) {
        super(context, mData);
    }

    public HomeGoodsNewAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData, int viewType) {
        super(context, mData, viewType);
    }


    private HomeGoodsListMenuListener menuListener;
    /**
     * View type that getItemViewType returns for keyword rows; onCreateViewHolder and
     * onBindViewHolder compare against it to pick the grid layout and bindRecommendData.
     */
    private final int RECOMMEND_TYPE = 1000;
    private int viewType;

    /**
     * Gives a keyword row a new CollocationAdapter on each bind. A tap on grid cell n sends that
     * cell's text and n to the menu listener. When the match list is empty, nothing on the row is
     * changed.
     */
    private void bindRecommendData(CommonViewHolder holder, RecommendGoodsList.DataBean.GoodsList item) {

        final List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfoList = item.getMatchInfo();

        if (!matchInfoList.isEmpty()) {
            // The cast holds because onCreateViewHolder builds a GoodsCollocationView for every
            // RECOMMEND_TYPE row, and only those rows reach this method.
            GoodsCollocationView recommendView = (GoodsCollocationView)holder;
            CollocationAdapter collocationAdapter = new CollocationAdapter(matchInfoList);
            recommendView.collocationList.setAdapter(collocationAdapter);

            recommendView.collocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(menuListener != null) {
                        menuListener.onRecommend(matchInfoList.get(position).getText(),position);
                    }
                }
            });
        }
    }


    /**
     * Grid adapter that shows the text of each match entry in its own cell; a null list counts as
     * zero cells.
     */
    public class CollocationAdapter extends BaseAdapter{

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
            return matchInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Cells are reused. A view is inflated and its ViewHolder stored in the tag only the
            // first time; later calls read the TextView back from the tag instead of searching
            // again.
            if(convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.home_collocation_item, null);
                viewHolder.name = convertView.findViewById(R.id.name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RecommendGoodsList.DataBean.GoodsList.MatchInfo goodsList = getItem(position);
            viewHolder.name.setText(goodsList.getText());
            return convertView;
        }

        class ViewHolder {
            private TextView name;
        }
    }


    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final RecommendGoodsList.DataBean.GoodsList item) {
        // A null item renders nothing and leaves the recycled views as they were.
        if (item == null) {
            return;
        }
        ImageView goods_image = (ImageView) holder.getView(R.id.home_goods_img);
        ImageView img_brand = (ImageView) holder.getView(R.id.img_brand);
        //图片加载
        GlideLoadUtils.getInstance().glideLoad(context,item.getGoodsImgUrl(),goods_image, R.drawable.default_image);
        GlideLoadUtils.getInstance().glideLoad(context,item.getBrandLogoUrl(),img_brand,R.drawable.default_image);

        // The price is formatted by NumberUtil and then styled by PriceTextUtil; for a zero price
        // this text is replaced further down.
        holder.setText(R.id.home_goods_name, item.getGoodsName())
                .setText(R.id.home_goods_price, String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context,String.valueOf(item.getGoodsPrice())))))
                .setItemClickListener(new View.OnClickListener() {//点击事件处理
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(item, position);
                    }
                });

        final LottieAnimationView liveStatusView = (LottieAnimationView) holder.getView(R.id.json_live_status);

        // The live badge is shown only when the status object exists, its show flag is set and it
        // carries a non-empty animation URL. In any other case it is hidden with GONE.
        if (null != item.getProductStatusResp()) {
            if (item.getProductStatusResp().isShow()) {
                if (null != item.getProductStatusResp().getStoreLiveSlag() && !TextUtils.isEmpty(item.getProductStatusResp().getStoreLiveSlag())) {
                    liveStatusView.setVisibility(View.VISIBLE);
                    // Loads the animation from the URL. On success it is set and played in an
                    // endless loop. On failure, the bundled live_play.json asset is set with
                    // endless repeat instead, without starting playback there.
                    LottieCompositionFactory.fromUrl(context, item.getProductStatusResp().getStoreLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    liveStatusView.setAnimation("live_play.json");
                                    liveStatusView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    liveStatusView.setComposition(result);
                                    liveStatusView.playAnimation();
                                    liveStatusView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });
                } else {
                    liveStatusView.setVisibility(View.GONE);
                }
            } else {
                liveStatusView.setVisibility(View.GONE);
            }
        } else {
            liveStatusView.setVisibility(View.GONE);
        }

        // The listener added on an earlier bind is kept in the view's tag. Removing it first keeps
        // a recycled view from collecting one more listener on every bind.
        if (null != liveStatusView.getTag()) {
            liveStatusView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) liveStatusView.getTag());
        }

        // Starts the badge when its view is attached to a window and cancels it when detached, so
        // off-screen rows stop animating. Each callback checks isAnimating first, so play and
        // cancel are not repeated.
        View.OnAttachStateChangeListener onAttachStateChangeListener =
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!liveStatusView.isAnimating()) {
                            liveStatusView.playAnimation();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (liveStatusView.isAnimating()) {
                            liveStatusView.cancelAnimation();
                        }
                    }
                };
        liveStatusView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        liveStatusView.setTag(onAttachStateChangeListener);

        //单品如果价格为0元显示私下协商
        if (item.getGoodsPrice() == 0.00) {
            holder.setText(R.id.home_goods_price, context.getString(R.string.dicuss_personally));
        }
        // 点击更多按钮单个处理
        if (this.position == position) {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, false);
        }

        //找相似按钮点击事件
        holder.setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuListener) {
                    menuListener.onFindSimilar(item);
                }
            }
        });

        //更多按钮点击事件
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the overlay on this card; because setPostion rebinds every row, an overlay
                // open on another card closes.
                setPostion(position);
            }
        });

        //浮层点击事件
        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
            }
        });

        //砍价按钮点击事件
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
                if (null != menuListener) {
                    menuListener.onBargain(item);
                }
            }
        });

        // 分享按钮点击事件
        holder.setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
                if (null != menuListener) {
                    menuListener.onShare(item);
                }
            }
        });
    }

    /**
     * Sole writer of the open-menu index. notifyDataSetChanged rebinds all rows, so the old card
     * hides its overlay and the new card shows it.
     */
    private void setPostion(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 11 is examined further, using the item one slot earlier: adapter position
        // 4 reads data index 3. An item type of 1 makes the row a keyword row; type 0 or any other
        // value keeps the base type.
        int type = super.getItemViewType(position);
        if (type == 11) {
            switch (data.get(position-1).getType()) {
                case 0:
                    return super.getItemViewType(position);
                case 1:
                    return RECOMMEND_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    public void setMenuListener(HomeGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The data index comes from getRealPosition for the holder, while the row kind is decided
        // again from the adapter position.
        int realPosition = getRealPosition(holder);
        if(getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder,getData().get(realPosition));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == RECOMMEND_TYPE) {
            View recommendView = inflater.inflate(R.layout.home_collocation_goods_item,parent,false);
            return new GoodsCollocationView(recommendView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Holder for a keyword row that keeps a reference to its grid.
     */
    private class GoodsCollocationView extends CommonViewHolder {
        InnerGridView collocationList;
        public GoodsCollocationView(@NonNull View itemView) {
            super(itemView);

            collocationList = (InnerGridView) itemView.findViewById(R.id.collocation_list);

        }
    }
}
