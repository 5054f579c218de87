/*
 * Binds one price option of a product into a row of a bottom pop-up list: discount badge, activity
 * tag, price, minimum-order text, tips and a live-stream animation. Every element is set on both
 * branches of its condition, so a recycled row never keeps the previous option's state. Animation
 * playback follows window attach and detach through a listener kept in the view's tag. A tap goes
 * to the adapter's item click listener with the option and its position.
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
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;

import java.util.List;
import java.util.regex.Pattern;

public class NewBottomPopAdapter extends CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> {

    public NewBottomPopAdapter(List<GoodsListResult.ProductMultiCodeList> data, Context context, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, GoodsListResult.ProductMultiCodeList data) {

        // The badge shows only when showPlusImg is exactly "1"; null or any other string hides it,
        // and calling equals on the literal keeps a null field from throwing.
        if ("1".equals(data.getShowPlusImg())) {
            holder.getView(R.id.iv_discount).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_discount).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getActivityTextTag())) {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.more_price_activity_tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.more_price_activity_tag, data.getActivityTextTag());
        }

        holder.setText(R.id.more_price, data.getPriceText());
        // orderMinCount must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else, null included; the unit is appended to the
        // result of getSalesCount before it fills the format string.
        holder.setText(R.id.more_price_num, String.format(context.getResources().getString(R.string.buy_min_num),
                FindGoodsUtils.getSalesCount(Integer.parseInt(data.getOrderMinCount())) + data.getUnit()));

        if (TextUtils.isEmpty(data.getPlusText())) {
            holder.getView(R.id.activity_tips).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.activity_tips).setVisibility(View.VISIBLE);
            // Every line break is removed, so "a\nb" is shown as "ab".
            holder.setText(R.id.activity_tips, Pattern.compile("\n").matcher(data.getPlusText()).replaceAll(""));
        }
        holder.setText(R.id.more_price_other, data.getHuoPinText());

        // 直播标记显示
        final LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.json_live_scence_more);
        // The animation shows only when the status object exists, isShow is true and the live flag
        // URL is non-empty; each failed check hides the view.
        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getStoreLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getStoreLiveSlag())) {
                    lottieView.setVisibility(View.VISIBLE);
                    // The composition is fetched from the URL asynchronously. On failure the
                    // bundled asset live_play.json is set and looped instead; on success the
                    // fetched composition is set, started and looped.
                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getStoreLiveSlag()).addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            lottieView.setAnimation("live_play.json");
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        }
                    }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            lottieView.setComposition(result);
                            lottieView.playAnimation();
                            lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        }
                    });
                } else {
                    lottieView.setVisibility(View.GONE);
                }
            } else {
                lottieView.setVisibility(View.GONE);
            }
        } else {
            lottieView.setVisibility(View.GONE);
        }

        // The tag holds the attach listener added on this recycled view's previous bind; removing
        // it first keeps one listener per view rather than one per bind.
        if (lottieView.getTag() != null) {
            lottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) lottieView.getTag());
        }
        // Playback starts when the row is attached to the window and stops when it is detached, so
        // rows scrolled off screen stop animating.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!lottieView.isAnimating())
                    lottieView.playAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (lottieView.isAnimating())
                    lottieView.cancelAnimation();
            }
        };
        lottieView.addOnAttachStateChangeListener(listener);
        lottieView.setTag(listener);

        // position and data are captured at bind time, so the tap reports the option this row
        // showed when it was last bound.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });

    }

}
