/*
 * Binds recommended goods into grid rows through CommonRecyclerAdapter, showing each item's image,
 * brand logo, name, price, live-status animation and a pop-up menu. The menu is open on at most
 * one row at a time. The more button stores that row's index in position and rebinds everything,
 * and a tap on the menu's outer area, bargain or share resets it to -1. Item taps go to the
 * inherited itemClickListener, while find-similar, bargain and share go to the
 * HomeGoodsListMenuListener set through setMenuListener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.List;

/**
 * 推荐商品的adapter
 */
public class HomeGoodsAdapter extends CommonRecyclerAdapter<RecommendGoodsList.DataBean.GoodsList> {
    private final int RECOMMEND_TYPE = 1000;

    private HomeGoodsListMenuListener menuListener;
    /**
     * Index of the row whose menu is open, or -1 when none is; bindItem compares each row's index
     * against it.
     */
    private int position = -1;
    private int viewType;

    /**
     * A full rebind is used so that the previously open row also closes. For example, moving from
     * 3 to 5 hides the menu on row 3 and shows it on row 5.
     */
    private void setPostion(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public HomeGoodsAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData) {
        super(context, mData);
    }

    public HomeGoodsAdapter(Context context) {
        super(context);
    }

    public HomeGoodsAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int index, final RecommendGoodsList.DataBean.GoodsList goods) {
        // A null entry is skipped, and nothing is bound for that row.
        if (null == goods) {
            return;
        }
        ImageView imageView = holder.getView(R.id.home_goods_img);
        ImageView imgBrand = holder.getView(R.id.img_brand);
        GlideLoadUtils.getInstance().glideLoad(this.context, goods.getGoodsImgUrl(), imageView, R.drawable.default_image);
        //品牌logo
        GlideLoadUtils.getInstance().glideLoad(this.context, goods.getBrandLogoUrl(), imgBrand, R.drawable.default_image);
        CommonViewHolder holder1 = holder.setText(R.id.home_goods_name, goods.getGoodsName());
        // The price is formatted by NumberUtil and then PriceTextUtil before display; a price of
        // zero is replaced further down.
        holder1.setText(R.id.home_goods_price, String.valueOf(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, String.valueOf(goods.getGoodsPrice())))))
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(goods, index);
                        }
                    }
                });
        //直播状态开始--------------------------------------------------------
        final LottieAnimationView liveView = holder.getView(R.id.json_live_status);
        // The animation is shown only when the status exists, is flagged to show, and has a
        // non-empty animation URL; every other case hides the view.
        if (goods.getProductStatusResp() != null) {
            if (goods.getProductStatusResp().isShow()) {
                if (goods.getProductStatusResp().getStoreLiveSlag() != null && !TextUtils.isEmpty(goods.getProductStatusResp().getStoreLiveSlag())) {
                    liveView.setVisibility(View.VISIBLE);
                    // The animation loads asynchronously from the URL. On failure, the bundled
                    // live_play.json asset is set instead; on success, the loaded composition is
                    // set and played. Both paths repeat infinitely.
                    LottieCompositionFactory.fromUrl(context, goods.getProductStatusResp().getStoreLiveSlag()).addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            // 动画加载失败,显示默认动画
                            liveView.setAnimation("live_play.json");
                            liveView.setRepeatCount(LottieDrawable.INFINITE);
                        }
                    }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            // 设置加载成功的动画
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
        //直播状态结束--------------------------------------------------------
        {
            // The attach listener is kept in the view's tag so that rebinding a recycled holder
            // removes the earlier listener first; without this, a new listener would be added to
            // the same view on every bind.
            if (liveView.getTag() != null) {
                View.OnAttachStateChangeListener attachStateChangeListener = (View.OnAttachStateChangeListener) liveView.getTag();
                liveView.removeOnAttachStateChangeListener(attachStateChangeListener);
            }
            // Resumes the animation when the row is attached to the window again and cancels it
            // when the row is detached, so detached rows stop animating.
            View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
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
            };
            liveView.addOnAttachStateChangeListener(attachStateChangeListener);
            liveView.setTag(attachStateChangeListener);
        }
        // This runs after the formatted price is set, so a price of exactly zero shows the string
        // resource in its place.
        if (goods.getGoodsPrice() == 0d) {
            holder.setText(R.id.home_goods_price, context.getString(R.string.dicuss_personally));
        }
        // Only the row matching the stored index shows its menu layer; every other row hides it.
        if (position == index) {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, false);
        }
        //找相似
        holder.setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuListener) {
                    menuListener.onFindSimilar(goods);
                }
            }
        });

        //更多
        holder.setListener(R.id.more_iv, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the menu here closes any other open menu, since only one index is
                // stored.
                setPostion(index);
            }
        });
        //弹出菜单外层的区域
        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPostion(-1);
            }
        });
        //议价
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the listener runs.
                setPostion(-1);
                if (null != menuListener) {
                    menuListener.onBargain(goods);
                }
            }
        });
        //分享
        holder.setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPostion(-1);
                if (null != menuListener) {
                    menuListener.onShare(goods);
                }
            }
        });
    }

    /**
     * Until a listener is set, find-similar does nothing, and bargain and share only close the
     * menu.
     */
    public void setMenuListener(HomeGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        getRealPosition(holder);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder = super.onCreateViewHolder(parent, viewType);
        return holder;
    }
}
