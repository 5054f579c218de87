/*
 * Builds the upper part of a home screen inside a vertical LinearLayout. It holds three image
 * carousels, fixed ad images, a timed sale floor with a countdown, a live-stream bar, several
 * full-width or left/right module floors, a paged five-column grid of app entries and a rotating
 * message strip. The constructors inflate one layout and wire every banner and adapter once. The
 * host then pushes server data in through setTopBannerData, setActivityData, setMessageData,
 * setAnnouncementViewData and setBG. Taps become CallBackListener calls, many paired with a
 * tracking event, and the listener field is read when a tap fires, so setListener may come before
 * or after the data. One CountDownTimer, replaced on each setTimer call and stopped by
 * finishTimer, drives the sale countdown text.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.decoration.ModuleItemDecoration;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainNewModuleView extends LinearLayout {
    /**
     * Container behind the top area; setBG paints it either with a shape built from the skin's top
     * colours or with the flat grey fallback.
     */
    private LinearLayout line_top_bg;
    /**
     * Container around the mid-page numBanner carousel; setBG paints it from the skin's down
     * colours, and the presence of those colours decides which branch setBG takes for both
     * backgrounds.
     */
    private LinearLayout line_numBanner;
    /**
     * Message strip; setMessageData removes its children, stops it, refills it and sets its flip
     * interval on every call, so it never keeps views from an earlier response.
     */
    private ViewFlipper view_flipper_bottom;
    /**
     * Ad carousel looked up by the nine_banner id; its items are also copied into topBannerList so
     * that the click delegate can read extra tracking fields by position.
     */
    private BGABanner topBanner;
    /**
     * Top carousel; initHomePageBannerView sizes it from the screen width, and setTopBannerData
     * fills it from homeBannerList and hides its card when that list is empty.
     */
    private BGABanner homePageBanner;
    /**
     * Mid-page carousel, filled directly from the response's banner list in setActivityData;
     * unlike the other two carousels it keeps no local copy of its items.
     */
    private BGABanner banner;
    private AnnouncementView announcementView;
    private ImageView img_ad_1;
    private ImageView imageGg;
    private CardView cardViewTop;

    /**
     * Outer adapter of the app grid; each item it binds is one page of up to five app entries,
     * which it draws through its own inner ModuleViewAdapter.
     */
    private MainNewModuleViewAdapter mainNewModuleViewAdapter;

    private Context context;
    /**
     * Items currently shown by topBanner; it is cleared and refilled in setActivityData from the
     * same list passed to topBanner.setData, so the delegate's position lookups match the shown
     * pages.
     */
    private List<NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean> topBannerList = new ArrayList<>();

    /**
     * Items currently shown by homePageBanner; page-change and click callbacks index into it, and
     * getHomeBannerList returns this same list object rather than a copy.
     */
    private List<NewMainIndexResult.BannerItem> homeBannerList = new ArrayList<>();
    /**
     * Containers for the numbered floors: in setActivityData floors 3 to 7 go into line_3, line4,
     * line6, line7 and line8, and into each one's _1 (left) and _2 (right) halves.
     */
    private LinearLayout line1, line_1_1, line_1_1_1, line_1_1_2, line32, line31,
            line_3, line4_1, line4_2, line4, line5, line6, line6_1, line6_2, line5_line1, line7, line7_1, line7_2, line8, line8_1, line8_2;
    private View line2_text_r;
    /**
     * time_hour shows the whole countdown string built in timerOnTick, and end_text shows the
     * label chosen from the sale type in floor 1.
     */
    private TextView line1_text_1, line1_text_2, end_text, line2_text_title, time_hour, time_minutes, time_seconds;
    private View more_btn;
    private View line2;
    private LinearLayout line2_good, line_ad_3, bar_layout, line2_line_bar;

    private ImageView img_ad_2, img_ad_3_1, img_ad_3_2, line1_img_1, line1_img_2, line1_title_image, line2_img;
    /**
     * Plays either the Lottie animation loaded from the floor 2 subtitle URL or, if that load
     * fails, a bundled fallback asset; both loop without end.
     */
    private LottieAnimationView line2_img_title;
    private ImageView line5_img1, line5_img2;
    /**
     * status_layout1 and status_layout2 sit on the two sale products and are shown only when that
     * product's progress parses to exactly 100.
     */
    private View line5_line2, text_5_2_name, text_5_2_info, img_5_2_icon, text5_1_name, line5_text_1_info, line5_img_1_icon, status_layout1, status_layout2, time_layout;

    private MainAdapterModuleView mainAdapterModuleView3;
    /**
     * Host callback; every handler reads this field at the moment it fires, not when the handler
     * is built, so replacing it later redirects clicks that are already wired.
     */
    private CallBackListener listener;
    /**
     * The single live sale countdown; setTimer cancels the previous instance before it creates and
     * starts a new one.
     */
    private TimeCountDownTimer mTimer;
    /**
     * Duration in milliseconds passed to the latest setTimer call; timerFinish uses it to skip the
     * finish handling when that duration was zero or negative.
     */
    private long startMills;



    /**
     * Code-only constructor; all three constructors end in init, so the view is fully inflated and
     * wired whichever one the caller or the layout inflater uses.
     */
    public MainNewModuleView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The context is stored before inflation because the adapters, the banner fill callbacks and
     * the Glide loads created in initView all read this field.
     */
    private void init(Context context) {
        this.context = context;
        // With attachToRoot set to true the layout's children become direct children of this
        // LinearLayout, which is why the findViewById calls in initView and initHomePageBannerView
        // find them.
        LayoutInflater.from(context).inflate(R.layout.main_new_module_view, this, true);
        initView();
    }

    /**
     * Sets up the top carousel: how each image is drawn, click forwarding, an exposure call on
     * page selection and a fixed height derived from the screen width.
     */
    private void initHomePageBannerView() {
        homePageBanner = findViewById(R.id.home_page_banner);
        cardViewTop = findViewById(R.id.card_view_top);

        homePageBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                // FIT_XY stretches each image to the item's size; banner_null is passed to the
                // shared Glide helper as the fallback drawable for this item.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        homePageBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.BannerItem model, int position) {
                // The last argument tells the host whether the carousel holds more than one item,
                // judged by the size of homeBannerList at the moment of the click.
                if (listener != null) {
                    listener.onTopBannerItemListener(model, position, homeBannerList.size() > 1 ? "左右轮播" : "单图");
                }
            }
        });

        homePageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A selection is reported only while the carousel is at least partly on screen, so
                // pages that change while the carousel is scrolled out of view send no exposure
                // call.
                if (isVisible(homePageBanner)) {
                    try {
                        if (listener != null) {
                            listener.onSetSubmitYiGuanData(homeBannerList.get(position), position, 1, "左右轮播");
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //计算宽高
        int bannerWidth = DensityUtil.dip2px(context, 24);
        // Keeps a 351:125 ratio for the width left after 24dp of side margins. Example: on a
        // 1080px-wide screen where the 24dp converts to 72px, (1080 - 72) / 351 * 125 = 358.97,
        // truncated by the int cast to a height of 358px.
        int bannerHeight = (int) (((float) (WindowSizeUtil.getScreenWidth(context) - bannerWidth) / 351) * 125);
        // New LayoutParams replace any height set in XML; the width stays MATCH_PARENT, so only
        // the height follows the computed ratio.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
        homePageBanner.setLayoutParams(params);
    }

    /**
     * Looks up every child view, builds the app-grid list and wires the ad carousel and the
     * mid-page carousel; initHomePageBannerView runs last and handles the top carousel and its
     * card.
     */
    private void initView() {
        imageGg = findViewById(R.id.image_bg);
        announcementView = findViewById(R.id.announcement_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        AddressListDecoration decoration = new AddressListDecoration(context, 0, 0, 0,
                        DisplayUtil.dip2px(context, 1.5f));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        // Fixed size lets RecyclerView skip remeasuring itself when adapter contents change, and
        // nested scrolling is off so this list moves with its outer scrolling container instead of
        // scrolling on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAnimation(null);
        // Each row of this list is one page of up to five app entries, built as pages in
        // setActivityData and handed over through setData.
        mainNewModuleViewAdapter = new MainNewModuleViewAdapter(context, R.layout.module_view_adapter_item);
        recyclerView.setAdapter(mainNewModuleViewAdapter);

        view_flipper_bottom = findViewById(R.id.view_flipper_bottom);
        line1 = findViewById(R.id.line1);
        bar_layout = findViewById(R.id.bar_layout);
        line1_title_image = findViewById(R.id.line1_title_image);
        status_layout1 = findViewById(R.id.status_layout1);
        status_layout2 = findViewById(R.id.status_layout2);
        time_layout = findViewById(R.id.time_layout);
        time_hour = findViewById(R.id.time_hour);
        time_minutes = findViewById(R.id.time_minutes);
        time_seconds = findViewById(R.id.time_seconds);
        end_text = findViewById(R.id.end_text);
        more_btn = findViewById(R.id.more_btn);
        line1_img_1 = findViewById(R.id.line1_img_1);
        line_1_1 = findViewById(R.id.line_1_1);
        line1_text_1 = findViewById(R.id.line1_text_1);
        line1_img_2 = findViewById(R.id.line1_img_2);
        line1_text_2 = findViewById(R.id.line1_text_2);
        line_1_1_1 = findViewById(R.id.line_1_1_1);
        line_1_1_2 = findViewById(R.id.line_1_1_2);

        line2 = findViewById(R.id.line2);
        line2_good = findViewById(R.id.line2_good);
        line2_img = findViewById(R.id.line2_img);
        line2_text_title = findViewById(R.id.line2_text_title);
        line2_img_title = findViewById(R.id.line2_img_title);
        line2_text_r = findViewById(R.id.line2_text_r);
        line2_line_bar = (LinearLayout) findViewById(R.id.line2_line_bar);


        line_3 = findViewById(R.id.line3);
        line31 = findViewById(R.id.line3_1);
        line32 = findViewById(R.id.line3_2);
        line4 = findViewById(R.id.line4);
        line4_1 = findViewById(R.id.line4_1);
        line4_2 = findViewById(R.id.line4_2);


        line5 = findViewById(R.id.line5);
        line5_line1 = findViewById(R.id.line5_line1);
        text5_1_name = findViewById(R.id.text5_1_name);
        line5_text_1_info = findViewById(R.id.line5_text_1_info);
        line5_img_1_icon = findViewById(R.id.line5_img_1_icon);
        line5_line2 = findViewById(R.id.line5_line2);
        text_5_2_name = findViewById(R.id.text_5_2_name);
        text_5_2_info = findViewById(R.id.text_5_2_info);
        img_5_2_icon = findViewById(R.id.img_5_2_icon);
        line5_img1 = findViewById(R.id.line5_img1);
        line5_img2 = findViewById(R.id.line5_img2);

        line6 = findViewById(R.id.line6);
        line6_1 = findViewById(R.id.line6_1);
        line6_2 = findViewById(R.id.line6_2);

        line7 = findViewById(R.id.line7);
        line7_1 = findViewById(R.id.line7_1);
        line7_2 = findViewById(R.id.line7_2);

        line8 = findViewById(R.id.line8);
        line8_1 = findViewById(R.id.line8_1);
        line8_2 = findViewById(R.id.line8_2);


        topBanner = findViewById(R.id.nine_banner);
        img_ad_1 = findViewById(R.id.img_ad_1);
        img_ad_2 = findViewById(R.id.img_ad_2);
        line_ad_3 = findViewById(R.id.line_ad_3);
        img_ad_3_1 = findViewById(R.id.img_ad_3_1);
        img_ad_3_2 = findViewById(R.id.img_ad_3_2);
        line_top_bg = findViewById(R.id.line_top_bg);
        line_numBanner = findViewById(R.id.line_numBanner);

        topBanner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean model, int position) {
                // The item view is set to FIT_XY, but the Glide request applies centerCrop, so the
                // image is cropped to fill the item before it is drawn.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(model.getPicUrl())
                        .dontAnimate()
                        .centerCrop()
                        .into(itemView);
            }
        });
        topBanner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean model, int position) {
                // Both the forward and the tracking event run only when a listener is set; the
                // tracked title, link, ad id and name are read from topBannerList at the clicked
                // position, which lines up with the items given to setData.
                if (listener != null) {
                    listener.onPlusBannerItemListener(model, position, topBannerList.size() > 1 ? "左右轮播" : "单图");
                    Map<String, Object> yuanjingProperties = new HashMap<>();
                    yuanjingProperties.put("$title", "首页");
                    yuanjingProperties.put("desc", "首页");
                    yuanjingProperties.put("type", "横幅广告");
                    yuanjingProperties.put("module_name", "APP首页-横幅广告");
                    yuanjingProperties.put("location", "首页精选方案下方");
                    yuanjingProperties.put("rank", position);
                    yuanjingProperties.put("name", topBannerList.get(position).getTitle());
                    yuanjingProperties.put("link_page_url", topBannerList.get(position).getLinkUrl());
                    yuanjingProperties.put("ad_id", topBannerList.get(position).getAdId());
                    yuanjingProperties.put("ad_name", topBannerList.get(position).getName());
                    ObtarenAgent.track(context, "resource_click", yuanjingProperties);
                }
            }
        });

        // Auto-play is turned on no matter how many items arrive, unlike homePageBanner and
        // banner, which enable it only when they hold more than one item.
        topBanner.setAutoPlayAble(true);

        banner = findViewById(R.id.numBanner);
        banner.setAdapter(new BGABanner.Adapter<ImageView, NewMainIndexResult.DataBean.AppHomeBannerRespListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, NewMainIndexResult.DataBean.AppHomeBannerRespListBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The mid-page carousel draws its items from getBannerImageUrl rather than
                // getPicUrl, with the same crop and no animation.
                Glide.with(context).load(model.getBannerImageUrl())
                        .dontAnimate()
                        .centerCrop()
                        .into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, NewMainIndexResult.DataBean.AppHomeBannerRespListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, NewMainIndexResult.DataBean.AppHomeBannerRespListBean model, int position) {
                if (listener != null) {
                    // Forwards the clicked item and its position to the host, then reports a
                    // resource click that carries the carousel position as rank and the item's
                    // link as the target page.
                    listener.onActivityBannerItemListener(model, position, topBannerList.size() > 1 ? "左右轮播" : "单图");
                    CommonBuryingPoint.getInstance(context).resourceClick(
                            new ResourceClickBean.Builder()
                                    .set$title("首页")
                                    .setDesc("首页")
                                    .setType("轮播banner")
                                    .setModule_name("APP首页-中部轮播2")
                                    .setLocation("首页中部区域的轮播")
                                    .setRank(position)
                                    .setLink_page_url(model.getLinkUrl())
                                    .builder()
                    );
                }
            }
        });

        // Sets up homePageBanner and cardViewTop, which setTopBannerData and getHomeBanner rely on
        // after construction.
        initHomePageBannerView();
    }

    /**
     * Returns the top carousel found in initHomePageBannerView; since that runs during
     * construction, the result is the inflated banner.
     */
    public BGABanner getHomeBanner() {
        if (homePageBanner != null) {
            return homePageBanner;
        }
        return null;
    }

    /**
     * Returns the live list, not a copy; setTopBannerData clears and refills it, so anyone holding
     * the reference sees each refresh.
     */
    public List<NewMainIndexResult.BannerItem> getHomeBannerList() {
        return homeBannerList;
    }

    /**
     * 顶部轮播图：取第一组轮播的图片，多于一张时自动轮播，没有图片时隐藏
     */
    public void setTopBannerData(NewMainIndexResult bean) {
        // Clearing first means a response with no banner groups leaves the list empty, which in
        // turn hides the card below.
        homeBannerList.clear();
        List<NewMainIndexResult.BannerList> bannerLists = bean.getData().getBannerList();
        if (bannerLists != null && !bannerLists.isEmpty()) {
            // Only the first banner group is shown; any later groups in the response are not read.
            homeBannerList.addAll(bannerLists.get(0).getItems());
        }
        // GONE removes the card from the layout when there is nothing to show, so no blank space
        // is left above the rest of the page.
        cardViewTop.setVisibility(homeBannerList.isEmpty() ? View.GONE : View.VISIBLE);
        // One image stays still; two or more images auto-play. Example: 1 item gives false, 3
        // items give true.
        homePageBanner.setAutoPlayAble(homeBannerList.size() > 1);
        homePageBanner.setData(homeBannerList, null);
    }

    /**
     * Renders everything but the top carousel from the index response: the fixed ad images, the
     * half-width ads, the ad and mid-page carousels, the numbered floors and the app grid. Each
     * part reads its own field of bean.getData() and drives only its own views.
     */
    public void setActivityData(NewMainIndexResult bean) {

        NewMainIndexResult.DataBean.AboveBean topDto = bean.getData().getAbove();
        // A null above entry hides img_ad_1; otherwise the image is made visible, loaded and given
        // a click handler that tracks and then forwards its link.
        if (topDto != null) {
            img_ad_1.setVisibility(View.VISIBLE);
            // A zero radius keeps square corners in both the transform and the thumbnail builder;
            // the half-width five-banner ads further down use the same pattern with a 6dp radius.
            int cornerRadius = DisplayUtil.dip2px(context, 0);
            // This request is passed to thumbnail(), so Glide can show its result while the main
            // image for img_ad_1 is still loading.
            RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            Glide.with(context).load(topDto.getImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(img_ad_1);
            img_ad_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonBuryingPoint.getInstance(context).resourceClick(
                            new ResourceClickBean.Builder()
                                    .set$title("首页")
                                    .setDesc("首页")
                                    .setType("首页竖版横焦上方异形通栏")
                                    .setModule_name("APP首页-首页竖版横焦上方异形通栏")
                                    .setLocation("十四宫格下方")
                                    .setLink_page_url(topDto.getLinkUrl())
                                    .builder()
                    );
                    // isNative and isBrowserOpen arrive here as ints: zero maps to false and any
                    // other value to true before the link goes to the host.
                    listener.onListener(topDto.getLinkUrl(), topDto.getIsNative() == 0 ? false : true, topDto.getParamsValue(), topDto.getLinkType(), topDto.getIsBrowserOpen() == 0 ? false : true);
                }
            });

        } else {
            img_ad_1.setVisibility(View.GONE);
        }

        NewMainIndexResult.DataBean.BelowBean belowDto = bean.getData().getBelow();
        if (belowDto != null) {
            img_ad_2.setVisibility(View.VISIBLE);
            int cornerRadius = DisplayUtil.dip2px(context, 0);
            RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            Glide.with(context).load(belowDto.getImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(img_ad_2);
            img_ad_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonBuryingPoint.getInstance(context).resourceClick(
                            new ResourceClickBean.Builder()
                                    .set$title("首页")
                                    .setDesc("首页")
                                    .setType("首页竖版横焦下方异形通栏")
                                    .setModule_name("APP首页-首页竖版横焦下方异形通栏")
                                    .setLocation("首页竖版轮播图下方通栏")
                                    .setLink_page_url(belowDto.getLinkUrl())
                                    .builder()
                    );
                    listener.onListener(belowDto.getLinkUrl(), belowDto.getIsNative() == 0 ? false : true, belowDto.getParamsValue(), belowDto.getLinkType(), belowDto.getIsBrowserOpen() == 0 ? false : true);
                }
            });
        } else {
            img_ad_2.setVisibility(View.GONE);
        }

        NewMainIndexResult.DataBean.BelowLeftAndRightBean belowLeftAndRightDto = bean.getData().getBelowLeftAndRight();
        // The half-width pair is shown only when both the left and the right entry exist; if
        // either one is missing, the whole line_ad_3 row is hidden.
        if (belowLeftAndRightDto != null && belowLeftAndRightDto.getBelowLeft() != null && belowLeftAndRightDto.getBelowRight() != null) {
            line_ad_3.setVisibility(View.VISIBLE);
            NewMainIndexResult.DataBean.BelowLeftAndRightBean.BelowLeftBean belowLeftDto = belowLeftAndRightDto.getBelowLeft();
            if (belowLeftDto != null) {
                img_ad_3_1.setVisibility(View.VISIBLE);
                int cornerRadius = DisplayUtil.dip2px(context, 0);
                RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                Glide.with(context).load(belowLeftDto.getImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(img_ad_3_1);
                img_ad_3_1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonBuryingPoint.getInstance(context).resourceClick(
                                new ResourceClickBean.Builder()
                                        .set$title("首页")
                                        .setDesc("首页")
                                        .setType("其他")
                                        .setModule_name("APP首页-竖版轮播下方半栏广告—左")
                                        .setLocation("首页竖版轮播下方半栏广告—左")
                                        .setLink_page_url(belowLeftDto.getLinkUrl())
                                        .builder()
                        );
                        listener.onListener(belowLeftDto.getLinkUrl(), belowLeftDto.getIsNative() == 0 ? false : true, belowLeftDto.getParamsValue(), belowLeftDto.getLinkType(), belowLeftDto.getIsBrowserOpen() == 0 ? false : true);
                    }
                });
            }
            NewMainIndexResult.DataBean.BelowLeftAndRightBean.BelowRightBean belowRightDto = belowLeftAndRightDto.getBelowRight();
            if (belowRightDto != null) {
                img_ad_3_2.setVisibility(View.VISIBLE);
                int cornerRadius = DisplayUtil.dip2px(context, 0);
                RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                Glide.with(context).load(belowRightDto.getImageUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(img_ad_3_2);
                img_ad_3_2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonBuryingPoint.getInstance(context).resourceClick(
                                new ResourceClickBean.Builder()
                                        .set$title("首页")
                                        .setDesc("首页")
                                        .setType("其他")
                                        .setModule_name("APP首页-竖版轮播下方半栏广告—右")
                                        .setLocation("首页竖版轮播下方半栏广告—右")
                                        .setLink_page_url(belowRightDto.getLinkUrl())
                                        .builder()
                        );
                        listener.onListener(belowRightDto.getLinkUrl(), belowRightDto.getIsNative() == 0 ? false : true, belowRightDto.getParamsValue(), belowRightDto.getLinkType(), belowRightDto.getIsBrowserOpen() == 0 ? false : true);
                    }
                });
            }
        } else {
            line_ad_3.setVisibility(View.GONE);
        }


        List<NewMainIndexResult.DataBean.AppHomeFiveBannerListBean> appHomeFiveBannerList = bean.getData().getAppHomeFiveBannerList();
        // The two half-width images are filled only when the first five-banner group has at least
        // two items; with fewer, line5_img1 and line5_img2 are not touched in this call.
        if (appHomeFiveBannerList.size() > 0 && appHomeFiveBannerList.get(0).getItems().size() > 1) {
            NewMainIndexResult.DataBean.AppHomeFiveBannerListBean appHomeFiveBannerListBean = appHomeFiveBannerList.get(0);
            List<NewMainIndexResult.DataBean.AppHomeFiveBannerListBean.ItemsBean> items = appHomeFiveBannerListBean.getItems();
            if (items.size() > 0) {
                line5_img1.setVisibility(View.VISIBLE);
                // A 6dp radius, applied to all four corners both in the transform and in the
                // thumbnail request, gives these two images rounded corners.
                int cornerRadius = DisplayUtil.dip2px(context, 6);
                RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                Glide.with(context).load(items.get(0).getPicUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(line5_img1);
                line5_img1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // These items carry booleans directly, so no int conversion is needed,
                            // and an empty string is passed as the link type.
                            listener.onListener(items.get(0).getLinkUrl(), items.get(0).isIsNative(), items.get(0).getParamsValue(), "", items.get(0).isIsBrowserOpen());

                            Map<String, Object> yuanjingProperties = new HashMap<>();
                            yuanjingProperties.put("$title", "首页");
                            yuanjingProperties.put("desc", "首页");
                            yuanjingProperties.put("type", "横幅广告");
                            yuanjingProperties.put("module_name", "APP首页-左半栏广告");
                            yuanjingProperties.put("location", "首页黑科技下方");
                            // Rank 0 marks the left image in the tracking event; the right image's
                            // handler sends rank 1 with the same group name as ad_name.
                            yuanjingProperties.put("rank", 0);
                            yuanjingProperties.put("name", items.get(0).getName());
                            yuanjingProperties.put("link_page_url", items.get(0).getLinkUrl());
                            yuanjingProperties.put("ad_id", items.get(0).getAdId());
                            yuanjingProperties.put("ad_name", appHomeFiveBannerListBean.getName());
                            ObtarenAgent.track(context, "resource_click", yuanjingProperties);
                        }
                    }
                });
            }
            if (items.size() > 1) {
                line5_img2.setVisibility(View.VISIBLE);
                int cornerRadius = DisplayUtil.dip2px(context, 6);
                RequestBuilder builder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                Glide.with(context).load(items.get(1).getPicUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(cornerRadius, cornerRadius, cornerRadius, cornerRadius))).thumbnail(builder).into(line5_img2);
                line5_img2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onListener(items.get(1).getLinkUrl(), items.get(1).isIsNative(), items.get(1).getParamsValue(), "", items.get(1).isIsBrowserOpen());
                            Map<String, Object> yuanjingProperties = new HashMap<>();
                            yuanjingProperties.put("$title", "首页");
                            yuanjingProperties.put("desc", "首页");
                            yuanjingProperties.put("type", "横幅广告");
                            yuanjingProperties.put("module_name", "APP首页-右半栏广告");
                            yuanjingProperties.put("location", "首页黑科技下方");
                            yuanjingProperties.put("rank", 1);
                            yuanjingProperties.put("name", items.get(1).getName());
                            yuanjingProperties.put("link_page_url", items.get(1).getLinkUrl());
                            yuanjingProperties.put("ad_id", items.get(1).getAdId());
                            yuanjingProperties.put("ad_name", appHomeFiveBannerListBean.getName());
                            ObtarenAgent.track(context, "resource_click", yuanjingProperties);
                        }
                    }
                });
            }

        }
        List<NewMainIndexResult.DataBean.AppHomeNineBannerListBean> nineBannerList = bean.getData().getAppHomeNineBannerList();
        // topBanner is shown only when the first nine-banner group has items; in that case
        // topBannerList is replaced with those same items so the click delegate's lookups match
        // what is drawn.
        if (nineBannerList.size() > 0 && nineBannerList.get(0).getItems().size() > 0) {
            topBanner.setVisibility(View.VISIBLE);
            List<NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean> items = nineBannerList.get(0).getItems();
            topBannerList.clear();
            if (!nineBannerList.isEmpty() && !nineBannerList.get(0).getItems().isEmpty()) {
                topBannerList.addAll(nineBannerList.get(0).getItems());
                topBanner.setData(nineBannerList.get(0).getItems(), null);
            }
        }

        List<NewMainIndexResult.DataBean.AppHomeBannerRespListBean> bannerRespList = bean.getData().getAppHomeBannerRespList();
        // Auto-play needs more than one item; the list goes to setData even when it is empty.
        banner.setAutoPlayAble(bannerRespList.size() > 1);
        banner.setData(bannerRespList, null);

        // Each entry of the floor list is routed by its floor number to one fixed area of the
        // layout.
        List<NewMainIndexResult.DataBean.AppHomeRespListBean> data = bean.getData().getAppHomeRespList();
        for (int i = 0; i < data.size(); i++) {
            NewMainIndexResult.DataBean.AppHomeRespListBean appHomeBean = data.get(i);
            // break, not continue: the first entry missing a location or type ends the loop, so no
            // entry after it is rendered in this call.
            if (appHomeBean.getApplicableLocation() == null || appHomeBean.getApplicableType() == null) {
                break;
            }
            // Floor numbers outside 1 to 7 match no case and leave the layout unchanged for that
            // entry.
            switch (appHomeBean.getFloorNum()) {
                case 1: {
                    // Floor 1 is the timed sale area and is built only when the component type is
                    // the string "1".
                    if (appHomeBean.getComponentModuleType().equals("1")) {
                        NewMainIndexResult.DataBean.AppHomeRespListBean.PromotionRespBean promotionResp = appHomeBean.getPromotionResp();

                        // The floor picture is loaded as a Bitmap and set as the bar background
                        // once it is ready; until then bar_layout keeps whatever background it
                        // had.
                        Glide.with(context).asBitmap().load(appHomeBean.getPicUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                bar_layout.setBackground(drawable);
                            }
                        });

                        GlideLoadUtils.getInstance().glideLoad(context, appHomeBean.getTypePicUrl(), line1_title_image, R.drawable.default_hot_big);

                        // Sale types 1 and 2 both start the countdown from the server's seconds
                        // and differ only in the label; type 3 clears the countdown text and
                        // starts no timer. Example: countDown 5400 becomes 5,400,000 ms, which
                        // then ticks once per second.
                        if (promotionResp.getSeckillType() == 1) {
                            long countDown = 1000L * promotionResp.getCountDown();
                            setTimer(countDown);
                            end_text.setText("开始");
                        } else if (promotionResp.getSeckillType() == 2) {
                            long countDown = 1000L * promotionResp.getCountDown();
                            setTimer(countDown);
                            end_text.setText("结束");
                        } else if (promotionResp.getSeckillType() == 3) {
                            time_hour.setText("");
                            end_text.setText("结束");
                        }

                        List<NewMainIndexResult.DataBean.AppHomeRespListBean.PromotionRespBean.ProductRespListBean> productRespList = promotionResp.getProductRespList();
                        // Two products are needed to fill the pair; with zero or one product,
                        // line_1_1 becomes INVISIBLE, which keeps its space in the layout while
                        // showing nothing.
                        if (productRespList.size() > 1) {
                            line_1_1.setVisibility(View.VISIBLE);
                            NewMainIndexResult.DataBean.AppHomeRespListBean.PromotionRespBean.ProductRespListBean productRespListBean = productRespList.get(0);
                            GlideLoadUtils.getInstance().glideLoad(context, productRespListBean.getPicUrl(), line1_img_1, R.drawable.default_hot_big);
                            // The price is turned into a String before formatting, and a currency
                            // sign is put in front of the formatted result.
                            line1_text_1.setText("¥" + NumberUtil.formatPriceWithoutZero(String.valueOf(productRespListBean.getPrice())));
                            NewMainIndexResult.DataBean.AppHomeRespListBean.PromotionRespBean.ProductRespListBean productRespListBean1 = productRespList.get(1);
                            GlideLoadUtils.getInstance().glideLoad(context, productRespListBean1.getPicUrl(), line1_img_2, R.drawable.default_hot_big);
                            line1_text_2.setText("¥" + NumberUtil.formatPriceWithoutZero(String.valueOf(productRespListBean1.getPrice())));

                            line_1_1_1.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // When jumpStatus is "1" a tap opens the floor's landing page
                                    // instead of the product, and no tracking event is sent on
                                    // that branch.
                                    if ("1".equals(appHomeBean.getJumpStatus())) {
                                        listener.onListener(appHomeBean.getHomeLandingPage().getLinkUrl(), appHomeBean.getHomeLandingPage().isIsNative(), appHomeBean.getHomeLandingPage().getParamsValue(), appHomeBean.getHomeLandingPage().getLinkType() + "", appHomeBean.getHomeLandingPage().isIsBrowserOpen());
                                    }else {
                                        // Product type 1 opens the sale detail screen by pid; any
                                        // other type opens the simple sale detail screen by spu
                                        // and sku ids, both with the promotion id.
                                        if (productRespListBean.getType() == 1){
                                            GoodsSecKillDetailActivity.startToGoodsSeckill(context, String.valueOf(productRespListBean.getPid()), productRespListBean.getPromotionId());
                                        }else {
                                            GoodsSimpleSecKillDetailActivity.ToGoodsSimpleSecKillDetailActivity(context, String.valueOf(productRespListBean.getSpuId()), String.valueOf(productRespListBean.getSkuId()), productRespListBean.getPromotionId());
                                        }
                                        Map map = new HashMap();
                                        map.put("$title", "首页");
                                        map.put("desc", "首页");
                                        map.put("type", "商品图片");
                                        map.put("module_name","APP首页-秒杀区");
                                        map.put("location","中间");
                                        map.put("rank",0);
                                        map.put("name",appHomeBean.getTitle());
                                        map.put("item_id",productRespListBean.getPid()+"");
                                        map.put("item_name",productRespListBean.getName());
                                        ObtarenAgent.track(context, "resource_click", map);
                                    }
                                }
                            });
                            line_1_1_2.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if ("1".equals(appHomeBean.getJumpStatus())) {
                                        listener.onListener(appHomeBean.getHomeLandingPage().getLinkUrl(), appHomeBean.getHomeLandingPage().isIsNative(), appHomeBean.getHomeLandingPage().getParamsValue(), appHomeBean.getHomeLandingPage().getLinkType() + "", appHomeBean.getHomeLandingPage().isIsBrowserOpen());
                                    }else {
                                        if (productRespListBean1.getType() == 1){
                                            GoodsSecKillDetailActivity.startToGoodsSeckill(context, String.valueOf(productRespListBean1.getPid()), productRespListBean1.getPromotionId());
                                        }else {
                                            GoodsSimpleSecKillDetailActivity.ToGoodsSimpleSecKillDetailActivity(context, String.valueOf(productRespListBean1.getSpuId()), String.valueOf(productRespListBean1.getSkuId()), productRespListBean1.getPromotionId());
                                        }
                                        Map map = new HashMap();
                                        map.put("$title", "首页");
                                        map.put("desc", "首页");
                                        map.put("type", "商品图片");
                                        map.put("module_name","APP首页-秒杀区");
                                        map.put("location","中间");
                                        map.put("rank",1);
                                        map.put("name",appHomeBean.getTitle());
                                        map.put("item_id",productRespListBean1.getPid()+"");
                                        map.put("item_name",productRespListBean1.getName());
                                        ObtarenAgent.track(context, "resource_click", map);
                                    }
                                }
                            });


                            // The progress text is parsed as an int; empty or non-numeric text
                            // counts as 0, and only exactly 100 shows status_layout1. Example:
                            // "100" shows it, while "99" or "abc" hides it.
                            int progress = 0;
                            if (!TextUtils.isEmpty(productRespListBean.getProgress())) {
                                try {
                                    progress = Integer.valueOf(productRespListBean.getProgress());
                                } catch (NumberFormatException e) {
                                    progress = 0;
                                }
                            }
                            if (progress == 100) {
                                status_layout1.setVisibility(VISIBLE);
                            } else {
                                status_layout1.setVisibility(GONE);
                            }
                            // Same parse for the second product: only a value of exactly 100 shows
                            // status_layout2, and a missing or bad value hides it.
                            int progress1 = 0;
                            if (!TextUtils.isEmpty(productRespListBean1.getProgress())) {
                                try {
                                    progress1 = Integer.valueOf(productRespListBean1.getProgress());
                                } catch (NumberFormatException e) {
                                    progress1 = 0;
                                }
                            }
                            if (progress1 == 100) {
                                status_layout2.setVisibility(VISIBLE);
                            } else {
                                status_layout2.setVisibility(GONE);
                            }
                        } else {
                            line_1_1.setVisibility(View.INVISIBLE);
                        }


                        // The bar tap always sends a button-click event first, then navigates only
                        // if a landing page with a non-empty link exists and a listener is set.
                        bar_layout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> yuanjingProperties = new HashMap<>();
                                yuanjingProperties.put("$title", "首页");
                                yuanjingProperties.put("desc", "首页");
                                yuanjingProperties.put("btn_name", "秒杀区-更多");
                                ObtarenAgent.track(context, "btn_click", yuanjingProperties);
                                if (appHomeBean.getHomeLandingPage() != null) {
                                    if (!TextUtils.isEmpty(appHomeBean.getHomeLandingPage().getLinkUrl())) {
                                        if (listener != null) {
                                            listener.onListener(appHomeBean.getHomeLandingPage().getLinkUrl(), appHomeBean.getHomeLandingPage().isIsNative(), appHomeBean.getHomeLandingPage().getParamsValue(), appHomeBean.getHomeLandingPage().getLinkType() + "", appHomeBean.getHomeLandingPage().isIsBrowserOpen());
                                        }
                                    }
                                }

                            }
                        });

                    }
                    break;
                }
                case 2: {
                    // Floor 2 shows either a module view, for any itemInFloorType other than 2, or
                    // the live-stream bar for 2; a null type leaves both areas as they were.
                    if (appHomeBean.getItemInFloorType() != null) {
                        switch (appHomeBean.getItemInFloorType()) {
                            // default is listed first but still only catches values other than 2,
                            // since switch matching does not depend on the order of cases.
                            default: {
                                line2_good.setVisibility(View.VISIBLE);
                                line2.setVisibility(View.GONE);
                                // A new module view replaces whatever line2_good held, so repeated
                                // calls do not stack views, and line2 is hidden so only one of the
                                // two floor 2 forms shows.
                                MainAdapterModuleView mainAdapterModuleView = new MainAdapterModuleView(context);
                                line2_good.removeAllViews();
                                line2_good.addView(mainAdapterModuleView);
                                mainAdapterModuleView.setActivityData(appHomeBean);
                                // Both callback overloads are passed straight on to this view's
                                // listener, which is checked for null at the moment each callback
                                // fires.
                                mainAdapterModuleView.setListener(new MainAdapterModuleView.CallBackListener() {
                                    @Override
                                    public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                        if (listener != null) {
                                            listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                        }
                                    }

                                    @Override
                                    public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                        if (listener != null) {
                                            listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                        }
                                    }

                                });
                                break;
                            }
                            case 2: {
                                line2_good.setVisibility(View.GONE);
                                line2.setVisibility(View.VISIBLE);
                                // The floor picture becomes the live bar's background once the
                                // Bitmap is ready; the bar keeps its old background until then.
                                Glide.with(context).asBitmap().load(appHomeBean.getPicUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable drawable = new BitmapDrawable(resource);
                                        line2_line_bar.setBackground(drawable);
                                    }
                                });

                                // The live image uses default_hot_big as its fallback, and the
                                // title text is built by concatenation with an empty string.
                                GlideLoadUtils.getInstance().glideLoad(context, appHomeBean.getLiveImageUrl(), line2_img, R.drawable.default_hot_big);
                                line2_text_title.setText(appHomeBean.getTitle() + "");

                                // The subtitle is treated as the URL of a Lottie animation; if
                                // that load fails, the bundled appshouyezhibo.json asset plays
                                // instead, and either way the animation repeats without end.
                                LottieCompositionFactory.fromUrl(context, appHomeBean.getSubtitle())
                                        .addFailureListener(new LottieListener<Throwable>() {
                                            @Override
                                            public void onResult(Throwable result) {
                                                line2_img_title.setAnimation("appshouyezhibo.json");
                                                line2_img_title.playAnimation();
                                                line2_img_title.setRepeatCount(ValueAnimator.INFINITE);
                                            }
                                        })
                                        .addListener(new LottieListener<LottieComposition>() {
                                            @Override
                                            public void onResult(LottieComposition result) {
                                                line2_img_title.setComposition(result);
                                                line2_img_title.playAnimation();
                                                line2_img_title.setRepeatCount(ValueAnimator.INFINITE);
                                            }
                                        });

                                // The bar tap opens the live broadcast screen directly, without
                                // going through the listener, and then sends a button-click event.
                                line2_line_bar.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context,LiveBroadcastActivity.class);
                                        context.startActivity(intent);
                                        Map<String, Object> yuanjingProperties = new HashMap<>();
                                        yuanjingProperties.put("$title", "首页");
                                        yuanjingProperties.put("desc", "首页");
                                        yuanjingProperties.put("btn_name", "直播间-更多");
                                        ObtarenAgent.track(context, "btn_click", yuanjingProperties);
                                    }
                                });

                                // The image tap opens the room named by liveId through
                                // LiveOpenAction, then tracks the room with the floor's landing
                                // page link and its title as the video name.
                                line2_img.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        H5Bean h5bean = new H5Bean();
                                        h5bean.setCourseId(appHomeBean.getLiveId());
                                        LiveOpenAction liveOpenAction = new LiveOpenAction();
                                        liveOpenAction.action(context, h5bean);
                                        Map<String, Object> yuanjingProperties = new HashMap<>();
                                        yuanjingProperties.put("$title", "首页");
                                        yuanjingProperties.put("desc", "首页");
                                        yuanjingProperties.put("type", "直播间图片");
                                        yuanjingProperties.put("module_name", "APP首页-直播间");
                                        yuanjingProperties.put("location", "首页秒杀区下方");
                                        yuanjingProperties.put("rank", 0);
                                        yuanjingProperties.put("name", appHomeBean.getTitle());
                                        yuanjingProperties.put("link_page_url", appHomeBean.getHomeLandingPage().getLinkUrl());
                                        yuanjingProperties.put("video_id", appHomeBean.getLiveId());
                                        yuanjingProperties.put("video_name", appHomeBean.getTitle());
                                        ObtarenAgent.track(context, "resource_click", yuanjingProperties);
                                    }
                                });
                                break;
                            }

                        }
                    }
                    break;
                }
                // Floors 3 to 7 share one pattern: applicableType "all" fills the whole container
                // and hides both halves; any other type shows both halves and puts the module into
                // the left half when applicableLocation is "left", otherwise into the right.
                case 3: {
                    line_3.setVisibility(View.VISIBLE);
                    if ("all".equals(appHomeBean.getApplicableType())) {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        // Clearing the container before adding keeps one module per area when
                        // setActivityData runs again with new data.
                        line_3.removeAllViews();
                        line_3.addView(mainAdapterModuleViewTwo);
                        line31.setVisibility(View.GONE);
                        line32.setVisibility(View.GONE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        // The module's link and product callbacks are forwarded unchanged; the
                        // other floors below wire the same two pass-throughs.
                        mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                            @Override
                            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                if (listener != null) {
                                    listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                }
                            }

                            @Override
                            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                if (listener != null) {
                                    listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                }

                            }
                        });

                    } else {
                        // Both halves become visible even though this entry fills only one of
                        // them; the other half is filled only if another entry carries the same
                        // floor number.
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line31.setVisibility(View.VISIBLE);
                        line32.setVisibility(View.VISIBLE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        if ("left".equals(appHomeBean.getApplicableLocation())) {
                            line31.removeAllViews();
                            line31.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        } else {
                            line32.removeAllViews();
                            line32.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {

                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });

                        }


                    }

                    break;
                }
                case 4: {
                    // Floor 4 uses line4 and its halves line4_1 and line4_2, following the same
                    // full-width or left/right rule as floor 3.
                    line4.setVisibility(View.VISIBLE);
                    if ("all".equals(appHomeBean.getApplicableType())) {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line4.removeAllViews();
                        line4.addView(mainAdapterModuleViewTwo);
                        line4_1.setVisibility(View.GONE);
                        line4_2.setVisibility(View.GONE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                            @Override
                            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                if (listener != null) {
                                    listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                }

                            }

                            @Override
                            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                if (listener != null) {
                                    listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                }

                            }
                        });
                    } else {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line4_1.setVisibility(View.VISIBLE);
                        line4_2.setVisibility(View.VISIBLE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        if ("left".equals(appHomeBean.getApplicableLocation())) {
                            line4_1.removeAllViews();
                            line4_1.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }

                                }
                            });
                        } else {
                            line4_2.removeAllViews();
                            line4_2.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }

                            });

                        }
                    }

                    break;
                }
                case 5: {
                    // Floor 5 maps to line6 and its halves; line5 is not touched anywhere in this
                    // loop.
                    line6.setVisibility(View.VISIBLE);
                    if ("all".equals(appHomeBean.getApplicableType())) {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line6.removeAllViews();
                        line6.addView(mainAdapterModuleViewTwo);
                        line6_1.setVisibility(View.GONE);
                        line6_2.setVisibility(View.GONE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                            @Override
                            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                if (listener != null) {
                                    listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                }
                            }

                            @Override
                            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                if (listener != null) {
                                    listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                }
                            }
                        });

                    } else {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line6_1.setVisibility(View.VISIBLE);
                        line6_2.setVisibility(View.VISIBLE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        if ("left".equals(appHomeBean.getApplicableLocation())) {
                            line6_1.removeAllViews();
                            line6_1.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }

                            });
                        } else {
                            line6_2.removeAllViews();
                            line6_2.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        }

                    }

                    break;
                }
                case 6: {
                    // Floor 6 maps to line7 and its halves line7_1 and line7_2, with the same rule
                    // for "all" and "left".
                    line7.setVisibility(View.VISIBLE);
                    if ("all".equals(appHomeBean.getApplicableType())) {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line7.removeAllViews();
                        line7.addView(mainAdapterModuleViewTwo);
                        line7_1.setVisibility(View.GONE);
                        line7_2.setVisibility(View.GONE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                            @Override
                            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                if (listener != null) {
                                    listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                }
                            }

                            @Override
                            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                if (listener != null) {
                                    listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                }
                            }
                        });

                    } else {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line7_1.setVisibility(View.VISIBLE);
                        line7_2.setVisibility(View.VISIBLE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        if ("left".equals(appHomeBean.getApplicableLocation())) {
                            line7_1.removeAllViews();
                            line7_1.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        } else {
                            line7_2.removeAllViews();
                            line7_2.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        }

                    }

                    break;
                }
                case 7: {
                    // Floor 7 maps to line8 and its halves line8_1 and line8_2, with the same rule
                    // for "all" and "left".
                    line8.setVisibility(View.VISIBLE);
                    if ("all".equals(appHomeBean.getApplicableType())) {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line8.removeAllViews();
                        line8.addView(mainAdapterModuleViewTwo);
                        line8_1.setVisibility(View.GONE);
                        line8_2.setVisibility(View.GONE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                            @Override
                            public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                if (listener != null) {
                                    listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                }
                            }

                            @Override
                            public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                if (listener != null) {
                                    listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                }
                            }
                        });

                    } else {
                        MainAdapterModuleView mainAdapterModuleViewTwo = new MainAdapterModuleView(context);
                        line8_1.setVisibility(View.VISIBLE);
                        line8_2.setVisibility(View.VISIBLE);
                        mainAdapterModuleViewTwo.setActivityData(appHomeBean);
                        if ("left".equals(appHomeBean.getApplicableLocation())) {
                            line8_1.removeAllViews();
                            line8_1.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        } else {
                            line8_2.removeAllViews();
                            line8_2.addView(mainAdapterModuleViewTwo);
                            mainAdapterModuleViewTwo.setListener(new MainAdapterModuleView.CallBackListener() {
                                @Override
                                public void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen) {
                                    if (listener != null) {
                                        listener.onListener(linkUrl, isNative, paramsValue, type, isBrowserOpen);
                                    }
                                }

                                @Override
                                public void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type) {
                                    if (listener != null) {
                                        listener.onListener(pid, spu_id, LinkUrl, goType, Type);
                                    }
                                }
                            });
                        }

                    }

                    break;
                }
            }
        }

        // Splits the app entries into pages of five for the outer list and adds an entry with id
        // -1, which ModuleViewAdapter draws as the more-apps tile.
        if (mainNewModuleViewAdapter != null) {
            List<NewMainIndexResult.DataBean.AppApplicationRespListBean> appApplicationRespList = bean.getData().getAppApplicationRespList();
            ArrayList<NewMainIndexResult.AppApplicationRespLists> lists = new ArrayList<>();
            // The loop makes size / 5 + 1 pages. Example: 7 entries give pages of 5 and 2, 10
            // entries give 5, 5 and an empty third page, and 0 entries give one empty page.
            for (int i = 0; i < (appApplicationRespList.size() / 5) + 1; i++) {
                NewMainIndexResult.AppApplicationRespLists showModel = new NewMainIndexResult.AppApplicationRespLists();
                ArrayList<NewMainIndexResult.DataBean.AppApplicationRespListBean> beanList = new ArrayList<>();
                for (int x = 0; x < 5; x++) {
                    // The bound check skips indexes past the end, so the last page holds only the
                    // leftover entries after the full pages.
                    if (appApplicationRespList.size() > x + i * 5) {
                        beanList.add(appApplicationRespList.get(x + i * 5));
                    }
                }
                showModel.setDataBeanList(beanList);
                lists.add(showModel);
            }
            // A last page with room gets the id -1 tile appended. Example: 7 entries end as pages
            // of 5 and 3, and 10 entries end as 5, 5 and a page holding only the tile.
            if (lists.get(lists.size() - 1).getDataBeanList().size() < 5) {
                NewMainIndexResult.AppApplicationRespLists lastShowModel = lists.get(lists.size() - 1);
                ArrayList<NewMainIndexResult.DataBean.AppApplicationRespListBean> beanList = lastShowModel.getDataBeanList();
                NewMainIndexResult.DataBean.AppApplicationRespListBean model = new NewMainIndexResult.DataBean.AppApplicationRespListBean();
                // Id -1 is the only field set on this entry; ModuleViewAdapter checks for it to
                // swap in the add icon and a fixed label.
                model.setId(-1L);
                beanList.add(model);
                lastShowModel.setDataBeanList(beanList);
                lists.set(lists.size() - 1, lastShowModel);

            } else {
                NewMainIndexResult.DataBean.AppApplicationRespListBean model = new NewMainIndexResult.DataBean.AppApplicationRespListBean();
                model.setId(-1L);
                ArrayList<NewMainIndexResult.DataBean.AppApplicationRespListBean> beanList = new ArrayList<>();
                beanList.add(model);
                NewMainIndexResult.AppApplicationRespLists lastShowModel = new NewMainIndexResult.AppApplicationRespLists();
                lastShowModel.setDataBeanList(beanList);
                lists.add(lastShowModel);
            }
            // The pages go to the outer adapter, whose bindItem builds a fresh five-column grid
            // for each page.
            mainNewModuleViewAdapter.setData(lists);
        }
    }


    /**
     * Shows the announcement view and passes the data on only when there is at least one item; a
     * null or empty item list hides it.
     */
    public void setAnnouncementViewData(HomeNoticeResps.DataBean dataBean) {
        if (dataBean.getItems() != null && !dataBean.getItems().isEmpty()) {
            announcementView.setVisibility(View.VISIBLE);
            announcementView.setAnnouncementViewData(dataBean);
        } else {
            announcementView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the skin's gradient colours for both backgrounds when its down-colour list is
     * non-empty; otherwise both fall back to the same flat grey. Only the down list decides the
     * branch, and the top colour list is used as it comes.
     */
    public void setBG(HostNameResult.DataBean.SkinConfigurationInfo bean) {
        if (bean != null && bean.getHomeThreeSkinResp() != null && bean.getHomeThreeSkinResp().getDownColor() != null && bean.getHomeThreeSkinResp().getDownColor().size() != 0) {
            line_numBanner.setBackground(CreatDrawableImagShape.creatImagShapeHomeBG(context, bean.getHomeThreeSkinResp().getDownColor()));
            line_top_bg.setBackground(CreatDrawableImagShape.creatImagShapeHomeBG(context, bean.getHomeThreeSkinResp().getTopColor()));
        } else {
            line_numBanner.setBackgroundColor(Color.parseColor("#F5F5F5"));
            line_top_bg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }

    /**
     * Stores the host callback; click handlers read this field when they fire, so a new listener
     * takes effect for views that are already wired.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * Outer list adapter: each item is one page of up to five app entries, drawn as a five-column
     * grid with its own inner adapter.
     */
    public class MainNewModuleViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.AppApplicationRespLists> {
        public MainNewModuleViewAdapter(Context context, int layoutResId) {
            super(context, null, layoutResId);
        }

        /**
         * Builds the grid for one page on every bind; a null page is skipped and leaves the row as
         * it was.
         */
        @Override
        protected void bindItem(CommonViewHolder holder, int position, NewMainIndexResult.AppApplicationRespLists item) {
            if (item == null) {
                return;
            }
            ModuleItemDecoration moduleItemDecoration = new ModuleItemDecoration(1.5f);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Five columns match the five-entry pages built in setActivityData, so each page fills
            // exactly one grid row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            // The decoration is added only to a grid that has none yet, so rebinding a recycled
            // row does not pile up spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(moduleItemDecoration);
            }
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAnimation(null);
            // A new inner adapter is made on each bind and given this page's position, which it
            // uses to turn grid positions back into indexes in the flat entry list.
            CommonRecyclerAdapter adapter = new ModuleViewAdapter(context, R.layout.module_new_view_adapter, position);
            adapter.setData(item.getDataBeanList());
            recyclerView.setAdapter(adapter);
            // A tap on the page's category_layout reports the whole page and its position,
            // separately from the per-tile taps inside it.
            holder.getView(R.id.category_layout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemListener(item, position);
                    }
                }
            });
        }
    }

    /**
     * Draws one app tile; rowIndex is the page number passed in by the outer adapter.
     */
    public class ModuleViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.DataBean.AppApplicationRespListBean> {
        int rowIndex = 0;

        public ModuleViewAdapter(Context context, int layoutResId, int index) {
            super(context, null, layoutResId);
            rowIndex = index;
        }


        /**
         * Binds one tile: the icon and name, the badge, and a click that reports the entry with
         * its flat index.
         */
        @Override
        protected void bindItem(CommonViewHolder holder, int position, NewMainIndexResult.DataBean.AppApplicationRespListBean item) {
            if (item == null) {
                return;
            }
            TextView textView0 = (TextView) holder.getView(R.id.text_number0);
            TextView textView = (TextView) holder.getView(R.id.text_number);
            ImageView imageView = (ImageView) holder.getView(R.id.icon);
            // Icons and names are set only while the host activity is not destroyed, so Glide
            // loads are not started for a destroyed activity; the context is cast to Activity for
            // that check.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                // -1 is the tile appended in setActivityData; it shows the local add icon and a
                // fixed label instead of server data.
                if (item.getId() == -1) {
                    GlideLoadUtils.getInstance().glideLoad(context, R.drawable.mian_new_module_view_add_view, imageView);
                    holder.setText(R.id.name, "更多应用");
                } else {
                    GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), imageView, R.drawable.mian_new_module_view_add_view);
                    holder.setText(R.id.name, item.getApplicationName());
                }
            }

            // Badge status 1 shows text_number with the badge text; null or any other status hides
            // it. text_number0 gets the same text, but its visibility is not changed here.
            if (item.getBadgeShowStatus() != null) {
                if (item.getBadgeShowStatus() == 1) {
                    textView.setVisibility(VISIBLE);
                    textView.setText(item.getBadgeText());
                    textView0.setText(item.getBadgeText());
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }


            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // rowIndex * 5 + position gives the entry's index in the original flat
                        // list. Example: page 1, tile 2 gives 1 * 5 + 2 = 7.
                        listener.onModuleItemListener(item, rowIndex * 5 + position);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the message strip from scratch: old children are removed and flipping is stopped
     * first, so a refresh neither stacks views nor keeps animating old messages.
     */
    public void setMessageData(AppHomeMessageListResps bean) {
        view_flipper_bottom.removeAllViews();
        view_flipper_bottom.stopFlipping();
        // Null or empty data hides the strip, which is already empty because its children were
        // removed above.
        if (bean.getData() == null || bean.getData().size() == 0) {
            view_flipper_bottom.setVisibility(GONE);
        } else {
            view_flipper_bottom.setFlipInterval(2000);
            view_flipper_bottom.setVisibility(VISIBLE);
            for (int i = 0; i < bean.getData().size(); i++) {
                AppHomeMessageListResps.DataBean messageBean = bean.getData().get(i);
                MainHomeViewFlipperTextView mainHomeViewFlipperTextView = new MainHomeViewFlipperTextView(context);
                mainHomeViewFlipperTextView.setData(messageBean.getLeftText(), messageBean.isCanRead(), messageBean.getAppHomeMessageResps());
                // Copied into a local variable so the click callback can report this message's
                // rank.
                int position = i;
                mainHomeViewFlipperTextView.setListener(new MainHomeViewFlipperTextView.CallBackListener() {
                    // A tap on the whole item reports the id of the first sub-message, then opens
                    // the message link with isBrowserOpen set to false.
                    @Override
                    public void onItemListener() {
                        if (listener != null) {
                            listener.onFlipperListener(messageBean.getAppHomeMessageResps().get(0).getMsgId(), messageBean.getMsgName());
                            listener.onListener(messageBean.getLinkUrl(), messageBean.getIsNative() == 0 ? false : true, messageBean.getParamsValue(), "", false);
                        }
                    }

                    // A tap on one sub-message reports that message's id instead, opens the same
                    // link and also sends a resource-click event with the message's rank.
                    @Override
                    public void onListener(String msgId) {
                        if (listener != null) {
                            listener.onFlipperListener(msgId, messageBean.getMsgName());
                            listener.onListener(messageBean.getLinkUrl(), messageBean.getIsNative() == 0 ? false : true, messageBean.getParamsValue(), "", false);
                            CommonBuryingPoint.getInstance(context).resourceClick(
                                    new ResourceClickBean.Builder()
                                            .set$title("首页")
                                            .setDesc("首页")
                                            .setType("其他")
                                            .setModule_name("APP首页-消息轮播")
                                            .setLocation("首页宫格下方")
                                            .setRank(position)
                                            .setName(messageBean.getLeftText())
                                            .setLink_page_url(messageBean.getLinkUrl())
                                            .builder()
                            );
                        }
                    }
                });
                // Each pass overwrites the interval, so the last message's stopTime wins over the
                // 2-second start value. Example: stopTimes of 3 and then 5 leave a 5000 ms
                // interval.
                view_flipper_bottom.setFlipInterval(messageBean.getStopTime() * 1000);
                view_flipper_bottom.addView(mainHomeViewFlipperTextView);
            }
            // A single message stays still; flipping starts only with two or more messages.
            if (bean.getData().size() > 1) {
                view_flipper_bottom.startFlipping();
            }

        }
    }

    /**
     * All outgoing events of this view; the view itself only opens the sale, live broadcast and
     * live room screens, and other targets are left to the host.
     */
    public interface CallBackListener {
        void onTopBannerItemListener(NewMainIndexResult.BannerItem item, int position, String type);//顶部轮播
        void onModuleItemListener(NewMainIndexResult.DataBean.AppApplicationRespListBean item, int position);//应用轮播入口
        /**
         * Opens a link; isNative and isBrowserOpen choose how, and type is the link type string,
         * empty for items that have none.
         */
        void onListener(String linkUrl, boolean isNative, String paramsValue, String type, boolean isBrowserOpen);
        /**
         * Product-style jump forwarded unchanged from MainAdapterModuleView's matching callback.
         */
        void onListener(String pid, String spu_id, String LinkUrl, int goType, int Type);
        /**
         * Called when a message strip item is tapped, before the link for that message is sent to
         * onListener.
         */
        void onFlipperListener(String msgId, String msgName);
        void onItemListener(NewMainIndexResult.AppApplicationRespLists item, int position);//应用轮播入口
        void onPlusBannerItemListener(NewMainIndexResult.DataBean.AppHomeNineBannerListBean.ItemsBean item, int position, String type);//横幅广告
        /**
         * Called when an item in the mid-page carousel is tapped, before the resource-click event
         * is reported.
         */
        void onActivityBannerItemListener(NewMainIndexResult.DataBean.AppHomeBannerRespListBean item, int position, String type);
        /**
         * Called with tabType 1 when the top carousel selects a page while it is at least partly
         * visible.
         */
        void onSetSubmitYiGuanData(NewMainIndexResult.BannerItem item, int position, int tabType, String type);
        /**
         * Called when a countdown with a positive duration runs out, after the countdown text is
         * replaced.
         */
        void onTimerFinish();
    }


    /**
     * Used when inflated from XML; attrs is passed to LinearLayout, and no custom attributes are
     * read here.
     */
    public MainNewModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainNewModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Android's getLocalVisibleRect returns true when any part of the view is visible; the rect
     * receives that visible part but is not used here.
     */
    private boolean isVisible(View view) {
        Rect rect = new Rect();
        boolean localVisibleRect = view.getLocalVisibleRect(rect);
        return localVisibleRect;
    }

    /**
     * Cancelling before replacing keeps only one countdown alive, so two sale floors or repeated
     * refreshes never write competing times into time_hour; ticks arrive once per second.
     */
    public void setTimer(long time) {
        startMills = time;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(time, this);
        mTimer.start();
    }

    /**
     * Static so it holds no hidden reference to the view; the WeakReference lets the view be
     * collected while a countdown is pending, and the timer cancels itself the next time it fires
     * after that.
     */
    private static class TimeCountDownTimer extends CountDownTimer {
        private WeakReference<MainNewModuleView> weakReference;

        public TimeCountDownTimer(long millisInFuture, MainNewModuleView view) {
            // One tick per second, which matches the per-second refresh of time_hour in
            // timerOnTick.
            super(millisInFuture, 1000);
            weakReference = new WeakReference<>(view);
        }

        /**
         * Once the countdown ends, calls timerFinish on the view if it still exists; otherwise
         * cancels and does nothing else.
         */
        @Override
        public void onFinish() {
            MainNewModuleView view = weakReference.get();
            if (view == null) {
                cancel();
                return;
            }
            view.timerFinish();
        }

        /**
         * Each tick passes the remaining milliseconds to the view, or cancels the timer when the
         * view has been collected.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            MainNewModuleView view = weakReference.get();
            if (view == null) {
                cancel();
                return;
            }
            view.timerOnTick(millisUntilFinished);
        }

    }

    /**
     * A zero or negative duration skips the finish handling, so setTimer(0) neither shows the
     * placeholder nor notifies the listener.
     */
    private void timerFinish() {
        if (startMills <= 0) {
            return;
        }
        // Placeholder text replaces the countdown once time runs out, and the listener is told
        // afterwards.
        time_hour.setText("--:--:--");
        if (listener != null) {
            listener.onTimerFinish();
        }
    }

    /**
     * Formats the remaining time with DateUtil.timeToHourInfo and joins the first three entries
     * with " : "; all three appear in time_hour only.
     */
    private void timerOnTick(long millisUntilFinished) {
        String[] data = DateUtil.timeToHourInfo(millisUntilFinished);
        time_hour.setText(data[0] + " : " + data[1] + " : " + data[2]);
    }

    /**
     * Stops the countdown without changing its text or calling onTimerFinish; mTimer is kept, so a
     * later setTimer cancels it again before starting a new one.
     */
    public void finishTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
