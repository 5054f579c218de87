/*
 * Shows the live home page's banner carousel: a Banner page view paired with a separate
 * IndicatorView. Pages turn every 3 seconds with a scale-in transition, and this view is the
 * Banner's HolderCreator, so createView builds each page. refrenshData sets the banner's width,
 * margins and indicator from the item count, then passes the list to the banner; a null list hides
 * the whole view. Each page loads its image with rounded corners through Glide and sends clicks to
 * LinkAppManager. setBackgroundColor is overridden so any requested color becomes the transparent
 * color resource.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.banner.Banner;
import com.zalbelia.homedoapp.business.livebroadcast.banner.HolderCreator;
import com.zalbelia.homedoapp.business.livebroadcast.banner.IndicatorView;
import com.zalbelia.homedoapp.business.livebroadcast.banner.ScaleInTransformer;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeightScaleUtils;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ViewUtil;

import java.util.List;

public class LiveHomePageBannerView extends LinearLayout implements HolderCreator {

    private Banner bannerView;
    private Context mContext;
    private IndicatorView indicatorView;
    /**
     * Holds the value returned by the configuration chain in initView; later used for page margins
     * and page data.
     */
    private Banner entityBanner;

    public LiveHomePageBannerView(Context context) {
        super(context);
        this.initView();
    }

    public LiveHomePageBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public LiveHomePageBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }


    /**
     * Called by every constructor. The casts in createView require that the view was created with
     * an Activity context.
     */
    private void initView() {
        this.mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_live_homepage_banner, this, true);
        bannerView = findViewById(R.id.banner);
        indicatorView = findViewById(R.id.indicator);
        // The indicator is passed with false so the Banner leaves it to this view to show or hide.
        entityBanner = bannerView.setHolderCreator(this)
                .setAutoTurningTime(3000L)
                //不需要自己顯示,指示器自定义控制
                .setIndicator(indicatorView.setIndicatorColor(Color.parseColor("#80ffffff"))
                        .setIndicatorSelectedRatio(2f)
                        .setIndicatorSpacing(5f)
                        .setIndicatorStyle(3)
                        .setIndicatorSelectorColor(Color.WHITE), false).setPageTransformer(true, new ScaleInTransformer());
    }

    @Override
    public View createView(Context context, int position, Object o) {
        // Inflated without a parent, giving each page its own fresh view.
        View imgLayoutView = View.inflate(context, R.layout.item_banner_image_live, null);
        ImageView imageView = imgLayoutView.findViewById(R.id.img);
        if (o instanceof HomeData.BannerItem) {
            final HomeData.BannerItem mImgIndex = (HomeData.BannerItem) o;

            // The image load and click handler are only set while the host Activity is alive;
            // otherwise the page keeps an empty image.
            if (!((Activity) mContext).isDestroyed() && !((Activity) mContext).isFinishing()) {
                Glide.with(imageView).load(mImgIndex.getPicUrl())
                        .placeholder(R.drawable.banner_null).error(R.drawable.banner_null)
                        .apply(new RequestOptions().transform(new RoundedCorners(DensityUtil.dip2px(mContext, 10f))))
                        .into(imageView);
                imageView.setOnClickListener(view -> {
                    // The banner action only runs when ViewUtil.isFastClick() returns true.
                    if (ViewUtil.isFastClick()) {
                        // The click target is built from the item's link URL, native flag, params
                        // JSON and type.
                        BannerParamsBean bannerParamsBean =
                                new BannerParamsBean.Builder().setBannerUrl(mImgIndex.getLinkUrl()).setNative(mImgIndex.isNative())
                                        .setParamsJson(mImgIndex.getParamsValue()).setType(mImgIndex.getType())
                                        .builder();
                        LinkAppManager.getInstance((Activity) mContext).toBannerAction(bannerParamsBean);
                    }
                });
            }
        } else {
            // Objects that are not banner items show the placeholder image.
            imageView.setImageResource(R.drawable.banner_null);
        }

        return imgLayoutView;
    }

    public void refrenshData(List<HomeData.BannerItem> dates) {
        // Only null hides the view; an empty list goes on through the multi-item branch.
        if (dates == null) {
            setVisibility(View.GONE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LayoutParams) bannerView.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        // Example: a 1080 px screen at density 3 gives 1080 − 363 = 717 px.
        int showWidth = screenWidth - DensityUtil.dip2px(mContext, 121f);
        // With one item there is no indicator, and the banner is shrunk to showWidth with margins
        // 0 and 15 dp. With more items it spans the full width with margins of 100 dp and 5 dp.
        if (dates.size() == 1) {
            indicatorView.setVisibility(View.GONE);
            entityBanner.setPageMargin(0, DensityUtil.dip2px(mContext, 15f));
            layoutParams.width = showWidth;
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            entityBanner.setPageMargin(DensityUtil.dip2px(mContext, 100f), DensityUtil.dip2px(mContext, 5f));
            layoutParams.width = LayoutParams.MATCH_PARENT;
        }
        // Height comes from showWidth in both branches, so the banner height does not change with
        // the item count.
        layoutParams.height = HeightScaleUtils.height_440_430(showWidth);
        bannerView.setLayoutParams(layoutParams);
        this.setVisibility(View.VISIBLE);
        if (entityBanner != null) {
            entityBanner.setPages(dates);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }

}
