/*
 * Binds time-limited shop broadcast cards driven by the bean's state. Each card has a cover image
 * with only its left corners rounded, an anchor avatar, a title, a name, a purpose, a watch-count
 * or start-time line, up to two product thumbnails and a status badge. A Lottie animation on each
 * card is tied to the view's attach state through a listener kept in the view's tag. It starts
 * when the view is attached to the window, unless the state is 2 or 3, and is cancelled when the
 * view detaches. Row and product taps go to a ClickEventListener set through
 * setClickEventListener.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.xiaoneng.uiview.CircleView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CornerTransform;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

import java.util.List;

/**
 * description：限时购商品
 */

public class LiveLimitTimeShopAdapter extends CommonRecyclerAdapter<LiveLimitTimeShopBean> {

    /**
     * Read at tap time; while it is null, taps are ignored.
     */
    private ClickEventListener clickEventListener;

    public LiveLimitTimeShopAdapter(Context context, List<LiveLimitTimeShopBean> mData,
                                    int itemLayoutRes, boolean isHporV) {
        super(context, mData, itemLayoutRes);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, LiveLimitTimeShopBean data) {
        ImageView ivBigImg = holder.getView(R.id.iv_big_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvWatch = holder.getView(R.id.live_tv_watch_num);
        TextView tvObject = holder.getView(R.id.tv_object);
        CircleView cvHead = holder.getView(R.id.cv_head);
        ImageView ivLeft = holder.getView(R.id.iv_image_left);
        ImageView ivRight = holder.getView(R.id.iv_image_right);
        LinearLayout llProduct = holder.getView(R.id.ll_product);
        LinearLayout llStatusIng = holder.getView(R.id.ll_status_ing);
        TextView tvOtherStatus = holder.getView(R.id.tv_other_status);
        LottieAnimationView animationView = holder.getView(R.id.animation_view);

        // The animation file and infinite repeat are set only when the animation is not running,
        // so rebinding a playing view does not restart it.
        if (animationView != null && !animationView.isAnimating()) {
            animationView.setAnimation("like.json");
            animationView.setRepeatCount(LottieDrawable.INFINITE);
        }

        // The listener from this view's previous bind is kept in its tag and removed first. A
        // recycled view therefore carries one attach listener, and its captured bean is the
        // current one.
        if (animationView.getTag() != null) {
            animationView.removeOnAttachStateChangeListener(
                    (View.OnAttachStateChangeListener) holder.getView(R.id.animation_view).getTag());
        }

        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.e("===VIEW-onViewAttachedToWindow");
                // States 2 and 3 never start playback on attach; any other state starts it, unless
                // it is already playing.
                if (data.getState() != 2 && data.getState() != 3) {
                    if (!animationView.isAnimating()) {
                        animationView.playAnimation();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.e("===VIEW-onViewDetachedFromWindow");
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
            }
        };
        animationView.addOnAttachStateChangeListener(listener);
        // Stored so the next bind of this holder can remove it.
        animationView.setTag(listener);

        // State 1 shows the live indicator. State 2 shows the preview badge and hides the
        // animation. States 4 and 5 show the playback badge with the animation. Any other state
        // hides the animation and both indicators.
        if (data.getState() == 1) {//是否正在直播中
            animationView.setVisibility(View.VISIBLE);
            llStatusIng.setVisibility(View.VISIBLE);
            tvOtherStatus.setVisibility(View.GONE);
        } else {
            tvOtherStatus.setVisibility(View.VISIBLE);
            llStatusIng.setVisibility(View.GONE);
            switch (data.getState()) {
                case 2://即将开播
                    animationView.setVisibility(View.GONE);
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.live_search_status_subscribe));
                    tvOtherStatus.setText("预告");
                    break;
                case 4://已结束
                case 5:
                    animationView.setVisibility(View.VISIBLE);
                    tvOtherStatus.setText("回放");
                    tvOtherStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.live_search_status_playback));
                    break;
                default:
                    animationView.setVisibility(View.GONE);
                    llStatusIng.setVisibility(View.GONE);
                    tvOtherStatus.setVisibility(View.GONE);
                    break;
            }

        }

        if (data.getState() == 2) {//预告时显示开播时间，否则显示观看人数
            tvWatch.setText(DateTools.filterString(data.getStartTime()));
        } else {
            tvWatch.setText(String.format("%s人观看", DateTools.filterString(data.getPersonNum())));
        }

        tvTitle.setText(DateTools.filterString(data.getTitle()));//直播标题
        tvName.setText(DateTools.filterString(data.getName()));//直播主播
        tvObject.setText(DateTools.filterString(data.getObject()));//直播目的

        //左上、右上、左下、右下
        float radius = DensityUtil.dip2px(context, 5);
        // Corners passed as true stay square. With (false, true, false, true), the top-right and
        // bottom-right corners are left square, and only the left corners get the 5dp radius.
        CornerTransform transform = new CornerTransform(context, radius);
        //设置不绘制圆角的角
        transform.setExceptCorner(false, true, false, true);
        // The adapter's context is cast to Activity here, so it must be one. The cover load is
        // skipped whenever GlideLoadUtils.isDestroy returns true for that Activity.
        if (!GlideLoadUtils.isDestroy((Activity) context))
            Glide.with(context).load(data.getImgUrl()).
                    error(R.drawable.default_image).
                    placeholder(R.drawable.default_image).
                    transform(transform).
                    into(ivBigImg);

        GlideLoadUtils.getInstance().glideLoad(context, data.getHeadUrl(), cvHead, R.drawable.head_touxiang_btn_normal);

        List<LiveLimitTimeShopBean.ShopData> shopBeanData = data.getShopItems();
        // Slots are filled by index. A null first item leaves the left image INVISIBLE, keeping
        // its space, and a missing or null second item does the same for the right. So [A] shows
        // only A on the left, and [null, B] shows only B on the right. An empty or null list hides
        // the whole product row.
        if (shopBeanData != null && shopBeanData.size() > 0) {
            final LiveLimitTimeShopBean.ShopData data1 = shopBeanData.get(0);
            llProduct.setVisibility(View.VISIBLE);
            if (data1 != null) {
                ivLeft.setVisibility(View.VISIBLE);
                // The product ID is stored as a tag keyed by the image's own view id, so it can be
                // read back from the view.
                ivLeft.setTag(R.id.iv_image_left, data1.getProductId());//保存商品ID
                GlideLoadUtils.getInstance().glideLoad(context, data1.getUrl(), ivLeft, R.drawable.default_icon);
                //商品点击
                ivLeft.setOnClickListener(v -> {
                    int index = holder.getLayoutPosition();
                    if (null != clickEventListener)
                        clickEventListener.shopItemClick(index, data1);
                });
            } else {
                ivLeft.setVisibility(View.INVISIBLE);
            }

            if (shopBeanData.size() > 1 && shopBeanData.get(1) != null) {
                final LiveLimitTimeShopBean.ShopData data2 = shopBeanData.get(1);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setTag(R.id.iv_image_right, data2.getProductId());//保存商品ID
                GlideLoadUtils.getInstance().glideLoad(context, data2.getUrl(), ivRight, R.drawable.default_icon);

                ivRight.setOnClickListener(v -> {
                    int index = holder.getLayoutPosition();

                    if (null != clickEventListener)
                        clickEventListener.shopItemClick(index, data2);
                });
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
        } else {
            llProduct.setVisibility(View.GONE);
        }

        // A row tap reports the layout position read at tap time and the bean captured at bind
        // time.
        holder.getItemView().setOnClickListener(v -> {
            int index = holder.getLayoutPosition();

            if (null != clickEventListener)
                clickEventListener.itemClick(index, data);
        });
    }

    public void setClickEventListener(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

    /**
     * The adapter calls itemClick from the row and shopItemClick from the product images, each
     * with the holder's layout position at the moment of the tap.
     */
    public interface ClickEventListener {
        void itemClick(int index, LiveLimitTimeShopBean data);

        void leftAboutClick(int index, LiveLimitTimeShopBean data);

        void rightAboutClick(int index, LiveLimitTimeShopBean data);

        void shopItemClick(int index, LiveLimitTimeShopBean.ShopData shopData);
    }
}
