/*
 * Binds each multi-price option of a search-result product into a recycled list row. It shows or
 * hides the discount icon, the activity tag and the description tip depending on whether their
 * texts are empty, and fills in the price, minimum-order and extra-text fields. When the option's
 * status asks for it, the row plays a looping Lottie animation loaded from a URL, falling back to
 * a bundled asset if the load fails. Each animation view keeps one attach-state listener, stored
 * in its tag, which starts playback when the row comes on screen and cancels it when the row
 * leaves. Taps pass the bound item and its position to the base adapter's item listener.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BottomPopAdapter extends CommonRecyclerAdapter<GetProductListResult.Row.ProductMultiCodeList> {

    public BottomPopAdapter(List<GetProductListResult.Row.ProductMultiCodeList> list, Context context, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final GetProductListResult.Row.ProductMultiCodeList s) {

        // The plus text only decides whether the discount icon is visible; the text itself is
        // never written into the row.
        if (TextUtils.isEmpty(s.getPlusText())) {
            holder.getView(R.id.iv_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_discount).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(s.getActivityTextTag())) {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.more_price_activity_tag, s.getActivityTextTag());
        }

        holder.setText(R.id.more_price, s.getPriceText());
        // The minimum order count arrives as a string and goes through Integer.parseInt, so an
        // empty or non-numeric value throws NumberFormatException here. The parsed number passes
        // through FindGoodsUtils.getSalesCount, the unit is appended, and the result fills the
        // buy_min_num format string.
        holder.setText(R.id.more_price_num, String.format(context.getResources().getString(R.string.buy_min_num), FindGoodsUtils.getSalesCount(Integer.parseInt(s.getOrderMinCount())) + s.getUnit()));

        if (TextUtils.isEmpty(s.getDescText())) {
            holder.getView(R.id.activity_tips).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.activity_tips).setVisibility(View.VISIBLE);
            // Every newline in the description is removed so the tip shows on one line, e.g.
            // "A\nB" becomes "AB".
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(s.getDescText());
            holder.setText(R.id.activity_tips, m.replaceAll(""));
        }
        holder.setText(R.id.more_price_other, s.getHuoPinText());
        final LottieAnimationView animationView = (LottieAnimationView) holder.getView(R.id.json_live_scence_more);
        // The animation is shown only when the status is non-null, its show flag is true and its
        // live URL is non-empty; each of the three other branches hides the view.
        if (s.getProductStatusResp() != null) {
            if (s.getProductStatusResp().isShow()) {
                if (s.getProductStatusResp().getStoreLiveSlag() != null && !TextUtils.isEmpty(s.getProductStatusResp().getStoreLiveSlag())) {

                    animationView.setVisibility(View.VISIBLE);
                    // The composition loads asynchronously from the URL. On success it is set,
                    // played and looped. On failure the bundled "live_play.json" asset is set and
                    // looped, but playAnimation is not called on that path.
                    LottieCompositionFactory.fromUrl(context, s.getProductStatusResp().getStoreLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    animationView.setAnimation("live_play.json");
                                    animationView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            animationView.setComposition(result);
                            animationView.playAnimation();
                            animationView.setRepeatCount(LottieDrawable.INFINITE);
                        }
                    });
                } else {
                    animationView.setVisibility(View.GONE);
                }
            } else {
                animationView.setVisibility(View.GONE);
            }
        } else {
            animationView.setVisibility(View.GONE);

        }
        // The previous bind's attach listener sits in the view's tag. Removing it first keeps a
        // single listener per view, however often the holder is recycled.
        if (animationView.getTag() != null) {
            animationView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) animationView.getTag());

        }
        // This listener is added even when the animation view is hidden. It resumes playback when
        // the row is attached to the window again and cancels it on detach, so off-screen rows
        // stop animating.
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animationView.isAnimating()) {
                    animationView.playAnimation();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
            }
        };
        animationView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        // The tag holds the listener so that the next bind of this view can find and remove it.
        animationView.setTag(onAttachStateChangeListener);

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener comes from the base adapter and may be unset, in which case the tap
                // is ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(s, position);

                }
            }
        });
    }


}
