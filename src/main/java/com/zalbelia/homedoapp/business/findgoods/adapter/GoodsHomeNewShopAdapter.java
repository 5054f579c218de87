/*
 * Shows a list of shop cards, each with a logo, name, optional category, a five-icon level row, an
 * optional animated live badge and an inner grid of the shop's goods. bindItem fills one card from
 * a FindGoodsBean.ShopList. It then builds a fresh GoodsAdapter for that card's goods. A single
 * OnCallBackListener serves both levels: the outer card reports taps on its go-to-shop button, and
 * the inner grid reports taps on a goods cell together with the card's position, shop name and id.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.List;

public class GoodsHomeNewShopAdapter extends CommonRecyclerAdapter<FindGoodsBean.ShopList> {

    /**
     * Shared by the outer cards and every inner GoodsAdapter; while it is null, taps do nothing.
     */
    private OnCallBackListener listener;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public GoodsHomeNewShopAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final FindGoodsBean.ShopList data) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (data == null) {
            return;
        }

        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getShopLogo(), circleImageView, R.drawable.default_image);

        holder.setText(R.id.name, data.getShopName());

        // Both branches set visibility, so a recycled row that showed a category hides it when the
        // new shop has none.
        if (TextUtils.isEmpty(data.getShopType())) {
            holder.setViewVisibilityOrGoneStatus(R.id.category, false);
        } else {
            holder.setText(R.id.category, data.getShopType());
            holder.setViewVisibilityOrGoneStatus(R.id.category, true);
        }


        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Converts 1dp to pixels; this margin is applied on all four sides of each level icon.
        int dp = DensityUtil.dip2px(context, 1);
        layoutParams.setMargins(dp, dp, dp, dp);
        // The holder is reused across binds, so old icons must be cleared; otherwise each bind
        // would append another five.
        linearLayout.removeAllViews();
        int levelSize = 5;
        for (int i = 0; i < levelSize; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(layoutParams);
            // Level sets how many icons are filled: with level 3, icons 0 to 2 get the "yes"
            // drawable and icons 3 and 4 the "no" drawable. A level of 0 or less gives all empty
            // icons, and 5 or more gives all filled.
            if (i < data.getLevel()) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_yes));
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.home_shop_number_no));
            }
            linearLayout.addView(imageView);
        }
        holder.setViewVisibilityOrGoneStatus(R.id.layout, true);

        final LottieAnimationView liveView = (LottieAnimationView) holder.getView(R.id.json_live_status);
        // The badge is shown only when a status object exists, its show flag is true and its
        // animation URL is non-empty; each other case sets it to GONE.
        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    liveView.setVisibility(View.VISIBLE);
                    // Loads the animation from the URL asynchronously. On success it plays on an
                    // endless loop. On failure the view falls back to the bundled
                    // "live_group.json" asset, also set to repeat endlessly.
                    LottieCompositionFactory.fromUrl(this.context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    liveView.setAnimation("live_group.json");
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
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

        // The tag holds the attach listener from the previous bind of this view. Removing it first
        // keeps exactly one listener per recycled view instead of stacking one per bind.
        if (liveView.getTag() != null) {
            liveView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) liveView.getTag());
        }
        // Resumes the badge animation when the row re-enters the window and cancels it when the
        // row leaves, so off-screen rows stop animating.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!liveView.isAnimating()) {
                    liveView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (liveView.isAnimating()) {
                    liveView.cancelAnimation();
                }
            }
        };
        liveView.addOnAttachStateChangeListener(listener);
        liveView.setTag(listener);


        InnerGridView goodsList = (InnerGridView) holder.getView(R.id.goods_list);

        // A new inner adapter is created on each bind. It carries the card's position, name and id
        // so that a goods tap can report which shop it came from.
        GoodsAdapter goodsAdapter = new GoodsAdapter(data.getProductList(), position, data.getShopName(), data.getShopId());
        goodsList.setAdapter(goodsAdapter);
        // Reports the whole shop entry and its row position; the click is ignored while no
        // listener is set.
        holder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GoodsHomeNewShopAdapter.this.listener != null) {
                    GoodsHomeNewShopAdapter.this.listener.onGoToShopListener(data, position);
                }
            }
        });
    }

    /**
     * List-style adapter for one shop's goods grid. A null goods list gives zero cells, so getItem
     * is never reached for it.
     */
    private class GoodsAdapter extends BaseAdapter {
        private List<FindGoodsBean.ShopDataItemResps> items;
        String shopName;
        String shopId;

        int location;

        GoodsAdapter(List<FindGoodsBean.ShopDataItemResps> items, int location, String shopName, String shopId) {
            this.items = items;
            this.location = location;
            this.shopName = shopName;
            this.shopId = shopId;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public FindGoodsBean.ShopDataItemResps getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a cell only when no convertView is offered; otherwise it reuses the ViewHolder
         * kept in the view's tag.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.best_shop_adapter_item, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.price = (TextView) convertView.findViewById(R.id.price);
                viewHolder.ll_item_root = (LinearLayout) convertView.findViewById(R.id.ll_item_root);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final FindGoodsBean.ShopDataItemResps item = getItem(position);
            GlideLoadUtils.getInstance().glideLoad(context, item.getDefaultImage(), viewHolder.imageView, R.drawable.default_image);
            // The price is shown after a yuan sign; for example, "12.5" becomes "¥12.5".
            viewHolder.price.setText(String.format("¥%s", item.getPrice()));
            // The activity tag is an image URL loaded into the icon. When a tag exists, the title
            // gets leading spaces. Both branches reset the icon's visibility for recycled cells.
            if (TextUtils.isEmpty(item.getActivityTag())) {
                viewHolder.name.setText(item.getTitle());
                viewHolder.icon.setVisibility(View.GONE);
            } else {
                viewHolder.name.setText(String.format("          %s", item.getTitle()));
                GlideLoadUtils.getInstance().glideLoad(context, item.getActivityTag(), viewHolder.icon);
                viewHolder.icon.setVisibility(View.VISIBLE);
            }
            // Reports the goods item, the card's position, the cell's position, and the shop's
            // name and id.
            viewHolder.ll_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoodsItemListener(item, location, position, shopName, shopId);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView imageView;
            private TextView name;
            private ImageView icon;
            private TextView price;
            private LinearLayout ll_item_root;
        }
    }

    /**
     * Callbacks for the two tap targets: the go-to-shop button of a card, and a single goods cell
     * inside a card.
     */
    public interface OnCallBackListener {
        void onGoToShopListener(FindGoodsBean.ShopList shopList, int location);

        void onGoodsItemListener(FindGoodsBean.ShopDataItemResps list, int shopLocation, int goodsLocation, String shopName, String shopId);
    }
}
