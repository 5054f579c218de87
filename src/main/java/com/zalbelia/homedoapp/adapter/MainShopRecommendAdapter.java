/*
 * Builds the home-page shop recommendation cards. For each shop the card shows its logo, name and
 * optional category, a row of five level stars, an optional looping live-status animation and a
 * nested grid of the shop's products. bindItem does all the work for a card. It makes a new
 * MainGoodsAdapter from the item's product list and sends grid taps and go-shop taps to the
 * OnCallBackListener given to setListener. The listener is read when a click happens, so it can be
 * set after cards are bound. The live view's attach listener is kept in the view tag, so a
 * recycled card replaces its listener instead of adding another one.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.GetAppShopRecommendResult;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.List;

/**
 * 首页品牌推荐Adapter
 */

public class MainShopRecommendAdapter extends CommonRecyclerAdapter<GetAppShopRecommendResult.Items> {

    /**
     * Starts null. Every click handler checks it before calling, so taps do nothing until
     * setListener is called.
     */
    private OnCallBackListener listener;

    /**
     * A goods tap reports the product and its index inside that shop's grid. A shop tap reports
     * the shop and the card's adapter position.
     */
    public interface OnCallBackListener {

        void onGoodsItemListener(GetAppShopRecommendResult.ProductList data, int position);

        void onGoToShopListener(GetAppShopRecommendResult.Items data, int position);

    }

    public MainShopRecommendAdapter(Context context, int layoutId) {
        // No initial item list is given to the base adapter.
        super(context, null, layoutId);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final GetAppShopRecommendResult.Items data) {
        // A null item returns early, so a recycled holder keeps whatever it showed for its
        // previous item.
        if (data == null) {
            return;
        }
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getShopLogo(), imageView,R.drawable.default_image);

        // A null or empty shop name is shown as an empty string.
        holder.setText(R.id.name, TextUtils.isEmpty(data.getShopName()) ? "" : data.getShopName());
        // The category view is hidden when empty and made visible again otherwise, because a
        // recycled holder may have hidden it.
        if (TextUtils.isEmpty(data.getShopTypeName())) {
            holder.setViewVisibilityOrGoneStatus(R.id.category, false);
        } else {
            holder.setText(R.id.category, data.getShopTypeName());
            holder.setViewVisibilityOrGoneStatus(R.id.category, true);
        }
        //店铺信息 评价

        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        // This is the container's own LayoutParams object. It gets 1dp margins on every side and
        // is then set on each star image, so the container and all five images share one object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        int marginLeft = DensityUtil.dip2px(context, 1.0F);
        params.setMargins(marginLeft, marginLeft, marginLeft, marginLeft);
        // Clears the stars from an earlier bind of this recycled holder. Without it, each bind
        // would add five more stars.
        layout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView iView = new ImageView(context);
            iView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iView.setLayoutParams(params);
            // The star state comes from the shop level. For example, level 3 gives filled stars at
            // i = 0, 1 and 2 and empty ones at 3 and 4. A level of 5 or more fills all five, and 0
            // or less fills none.
            if (i  < data.getShopLevel()) {
                Drawable hotDrawable = context.getResources().getDrawable(R.drawable.home_shop_number_yes);
                iView.setImageDrawable(hotDrawable);
            } else {
                Drawable hotDrawable = context.getResources().getDrawable(R.drawable.home_shop_number_no);
                iView.setImageDrawable(hotDrawable);
            }
            layout.addView(iView);
        }
        holder.setViewVisibilityOrGoneStatus(R.id.layout, true);

        final LottieAnimationView liveView = (LottieAnimationView) holder.getView(R.id.json_live_status);
        // With no status object at all, the live view is hidden.
        if(data.getProductStatusResp() != null){
            // A status object with isShow false hides the animation even if a URL is present.
            if(!data.getProductStatusResp().isShow()){
                liveView.setVisibility(View.GONE);
            }else{
                // The view is shown only when the URL is non-empty. The composition is then
                // fetched asynchronously and applied by one of the two listeners below.
                if(data.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())){
                    liveView.setVisibility(View.VISIBLE);

                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    // If the fetch fails, the bundled live_group.json asset is
                                    // used and set to loop. This branch does not start playback;
                                    // the attach listener below starts it when the view is
                                    // attached.
                                    liveView.setAnimation("live_group.json");
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(
                                    new LottieListener<LottieComposition>() {
                                        @Override
                                        public void onResult(LottieComposition result) {
                                            // On success the downloaded composition is set,
                                            // started and looped forever.
                                            liveView.setComposition(result);
                                            liveView.playAnimation();
                                            liveView.setRepeatCount(LottieDrawable.INFINITE);
                                        }
                                    });
                }else{
                    liveView.setVisibility(View.GONE);
                }
            }
        }else{
            liveView.setVisibility(View.GONE);
        }

        // The tag holds the attach listener registered by an earlier bind of this view. Removing
        // it keeps exactly one listener per view. This relies on nothing else storing a tag on
        // liveView.
        if(liveView.getTag() != null) {
            liveView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) liveView.getTag());
        }

        // Plays the animation while the view is attached to a window and cancels it when detached,
        // so off-screen cards stop animating. It is registered even when the view is hidden.
        final View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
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
        // Stored in the tag so the next bind of this view can remove it.
        liveView.setTag(attachStateChangeListener);

        InnerGridView goodsList = (InnerGridView) holder.getView(R.id.goods_list);
        // A new adapter is made on every bind. A null product list gives an empty grid through
        // getCount.
        final MainGoodsAdapter adapter = new MainGoodsAdapter(data.getProductList());
        goodsList.setAdapter(adapter);
        goodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    // i is the tapped cell's index in this shop's grid and selects the product
                    // from the same adapter.
                    listener.onGoodsItemListener(adapter.getItem(i), i);
                }
            }
        });
        holder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The item and position are captured when the card is bound.
                    listener.onGoToShopListener(data, position);
                }
            }
        });

    }



    /**
     * Grid adapter for one shop's products. It uses the convertView pattern, with a ViewHolder
     * stored in each row's tag.
     */
    private class MainGoodsAdapter extends BaseAdapter {

        private List<GetAppShopRecommendResult.ProductList> items;

        MainGoodsAdapter(List<GetAppShopRecommendResult.ProductList> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public GetAppShopRecommendResult.ProductList getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its four views looked up once. A recycled row gets them
            // back from its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.main_best_shop_adapter, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GetAppShopRecommendResult.ProductList data = getItem(position);
            // The context is cast to Activity, so it must be one. Image loading is skipped when
            // GlideLoadUtils.isDestroy reports that activity.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                // A 3dp radius is used for all four corners of both the thumbnail and the main
                // image.
                float radius = DisplayUtil.dip2px(context, 3.0F);

                // Rounded default image shown as a thumbnail while the product image loads.
                RequestBuilder<Drawable> thumbnailRequest = GlideLoadUtils.loadTransform(context, R.drawable.default_image, radius, radius, radius, radius);

                RequestOptions  requestOptions = new RequestOptions().fitCenter();
                requestOptions.transform(new CornerTransformImageUtil(radius, radius, radius, radius));

                Glide.with(context)
                        .load(data.getDefaultImage())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(requestOptions)
                        .thumbnail(thumbnailRequest)
                        .into(viewHolder.imageView);

            }

            // Price rules: an empty value, a value that parses to zero or less, or a value that is
            // not a number all show the 面议 label. For example, "0" and "abc" both give 面议. A
            // positive value such as "12.50" is shown as "¥" followed by StringUtils.subZero of
            // the text, sized through changMoneyTextSize with 12.
            if (TextUtils.isEmpty(data.getPrice())) {
                viewHolder.price.setText("面议");
            } else {
                try {
                    if (Double.valueOf(data.getPrice()) > 0){
                        viewHolder.price.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(data.getPrice()), 12));
                    }
                    else {
                        viewHolder.price.setText("面议");
                    }
                } catch (NumberFormatException ex) {
                    viewHolder.price.setText("面议");
                }

            }

            // 有活动标签时名称前留出标签图标的位置
            if(TextUtils.isEmpty(data.getActivityTag())){
                viewHolder.name.setText(data.getTitle());
                // The icon is hidden explicitly because a recycled row may still show it from
                // another product.
                viewHolder.icon.setVisibility(View.GONE);
            }else{
                viewHolder.name.setText(String.format("          %s", data.getTitle()));
                // The activity tag image is loaded into the icon view that sits over the padded
                // start of the name.
                GlideLoadUtils.getInstance().glideLoad(context, data.getActivityTag(), viewHolder.icon);
                viewHolder.icon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Caches the four child views so getView skips findViewById on recycled rows.
         */
        class ViewHolder {
            private ImageView imageView;
            private TextView name;
            private ImageView icon;
            private TextView price;
        }
    }
    /**
     * Replaces the callback used by both the goods grid and the go-shop button.
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

}
