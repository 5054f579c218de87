/*
 * Binds one shop row in a list: an optional live badge animated with Lottie, a level display
 * chosen by shop source, a circle-cropped logo, name and type text, and a nested three-column grid
 * of the shop's products. The row height depends on whether the shop has products. Taps on the row
 * or its go_shop button open the shop page and then notify the registered OnShopItemClickListener.
 * Taps on a nested product are passed to the same listener. The listener is optional, and each
 * callback checks it for null.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ShopListItemAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.bean.search.ProductStatusResp;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.RatingBar;

public class ShopListAdapter extends CommonRecyclerAdapter<ShopList> {


    /**
     * Set by setOnShopItemClickListener and read when a click fires, not at bind time, so a
     * listener set after binding still gets later clicks.
     */
    private OnShopItemClickListener mListener;

    public ShopListAdapter(Context context, int resId) {
        super(context, null, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int pos, ShopList data) {

        final LottieAnimationView jsonLiveLottieView = (LottieAnimationView) holder.getView(R.id.json_live_shop_gird);
        final ProductStatusResp productStatusResp = data.getProductStatusResp();
        // The badge is shown only when a status exists, is marked to show, and has a non-empty
        // animation URL. Every other case hides it, so a recycled row never keeps an old badge.
        if (productStatusResp != null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getStoreLiveSlag() == null || TextUtils.isEmpty(data.getProductStatusResp().getStoreLiveSlag())) {
                    jsonLiveLottieView.setVisibility(View.GONE);
                } else {
                    jsonLiveLottieView.setVisibility(View.VISIBLE);
                    // Loads the animation from the URL asynchronously. On success it is set,
                    // played and looped. On failure the bundled live_group.json asset is used,
                    // looping forever, and the attach listener below plays it.
                    LottieCompositionFactory
                            .fromUrl(context, data.getProductStatusResp().getStoreLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    jsonLiveLottieView.setAnimation("live_group.json");
                                    jsonLiveLottieView.setRepeatCount(LottieDrawable.INFINITE);

                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    jsonLiveLottieView.setComposition(result);
                                    jsonLiveLottieView.playAnimation();
                                    jsonLiveLottieView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });
                }
            } else {
                jsonLiveLottieView.setVisibility(View.GONE);
            }
        } else {
            jsonLiveLottieView.setVisibility(View.GONE);
        }

        // The previous attach listener is kept in the view's tag so a rebound view does not stack listeners
        if (jsonLiveLottieView.getTag() != null) {
            jsonLiveLottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) jsonLiveLottieView.getTag());
        }

        // Starts the animation when the view is attached to a window and cancels it when the view
        // is detached, so looping stops while a row is off screen and starts again when it comes
        // back.
        View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!jsonLiveLottieView.isAnimating()) {
                    jsonLiveLottieView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (jsonLiveLottieView.isAnimating()) {
                    jsonLiveLottieView.cancelAnimation();
                }
            }
        };

        jsonLiveLottieView.addOnAttachStateChangeListener(attachStateChangeListener);
        jsonLiveLottieView.setTag(attachStateChangeListener);

        RatingBar shopRatingBar = (RatingBar) holder.getView(R.id.shop_ratingbar);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.shop_list_layout);
        ImageView img_shop_level = (ImageView) holder.getView(R.id.img_shop_level);

        // Source 4 shows the level container and hides the rating bar. Any other source shows the
        // rating bar with the level as its star count and hides the container. Level 1 or 2 picks
        // its own image and any other value gets the third, which stays hidden at level 0 or
        // below.
        if (data.getShopSource() == 4) {
            shopRatingBar.setVisibility(View.GONE);
            holder.setViewVisibilityOrGoneStatus(R.id.ll_shop_level, true);
            holder.setViewVisibilityOrGoneStatus(R.id.img_shop_level, data.getShopLevel() > 0);
            if (data.getShopLevel() == 1) {
                img_shop_level.setImageResource(R.mipmap.imge_shop_level_one);
            } else if (data.getShopLevel() == 2) {
                img_shop_level.setImageResource(R.mipmap.imge_shop_level_two);
            } else {
                img_shop_level.setImageResource(R.mipmap.imge_shop_level_three);
            }
        } else {
            shopRatingBar.setVisibility(View.VISIBLE);
            holder.setViewVisibilityOrGoneStatus(R.id.ll_shop_level, false);
            shopRatingBar.setStar(data.getShopLevel());
        }

        // Casts the context to Activity, so the adapter must be built with an Activity context or
        // this line throws ClassCastException. The load is skipped when GlideLoadUtils reports the
        // activity as destroyed. On error, logo_small is shown with the same circle crop.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context)
                    .load(data.getShopLogo())
                    .error(Glide.with(context)
                            .load(R.drawable.logo_small)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    )
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) holder.getView(R.id.shop_img));
        }

        // Empty or null name and type text hide their views instead of leaving blank space.
        holder.setViewVisibilityOrGoneStatus(R.id.shop_name, !TextUtils.isEmpty(data.getShopName()));
        holder.setViewVisibilityOrGoneStatus(R.id.shop_category_title, !TextUtils.isEmpty(data.getShopTypeName()));

        holder.setText(R.id.shop_name, data.getShopName());
        holder.setText(R.id.shop_category_title, data.getShopTypeName());

        // The cast needs the row layout to be the item's root view inside the RecyclerView, and
        // getProducts must not return null.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // 80 dp fits only the shop header. 255 dp leaves room for the product grid. A row with no
        // products keeps whatever nested adapter a reused holder already had, hidden below that
        // height.
        if (data.getProducts().isEmpty()) {
            params.height = DimensUtils.dp2px(context, 80);
        } else {
            params.height = DimensUtils.dp2px(context, 255);

            RecyclerView goods_rv = (RecyclerView) holder.getView(R.id.shop_goods_rv);
            goods_rv.setLayoutManager(new GridLayoutManager(context, 3));
            // Each bind builds a new grid layout manager and adapter from this shop's products, so
            // a reused holder never shows another shop's goods.
            CommonRecyclerAdapter<ShopList.ShopProduct> adapter = new ShopListItemAdapter(context, R.layout.shop_list_adapter_item);
            adapter.setData(data.getProducts());
            goods_rv.setAdapter(adapter);
            adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<ShopList.ShopProduct>() {
                @Override
                public void onItemClick(ShopList.ShopProduct shopProduct) {
                    // Product taps are passed on only when a shop listener is registered;
                    // otherwise they are dropped.
                    if (mListener != null) {
                        mListener.onShopGoodsItemClick(shopProduct);
                    }
                }

                @Override
                public void onItemClick(ShopList.ShopProduct shopProduct, int position) {
                }

                @Override
                public void onItemLongClick() {
                    ItemClickUtils.bindItemClickListener(this);
                }
            });
        }

        // The go_shop button and the whole row run the same steps. Source 4 uses the shop's own
        // URL and other sources append the shop id to ConstUrl.URL_SHOP. The browser is launched
        // with its title hidden, and only after that is the listener told.
        holder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (data.getShopSource() == 4) {
                    url = data.getShuziShopUrl();
                } else {
                    url = ConstUrl.URL_SHOP + data.getShopId();
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("hide.title", true);
                context.startActivity(intent);
                if (mListener != null) {
                    mListener.onShopItemClick();
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                if (data.getShopSource() == 4) {
                    url = data.getShuziShopUrl();
                } else {
                    url = ConstUrl.URL_SHOP + data.getShopId();
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("hide.title", true);
                context.startActivity(intent);
                if (mListener != null) {
                    mListener.onShopItemClick();
                }
            }
        });
    }

    /**
     * Passing null removes the listener, and every callback checks for this.
     */
    public void setOnShopItemClickListener(OnShopItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onShopItemClick carries no data and fires after the shop page is launched.
     * onShopGoodsItemClick receives the product tapped in the nested grid.
     */
    public interface OnShopItemClickListener {
        void onShopItemClick();

        void onShopGoodsItemClick(ShopList.ShopProduct shopProduct);
    }

}
