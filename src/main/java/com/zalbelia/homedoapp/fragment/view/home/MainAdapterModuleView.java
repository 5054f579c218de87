/*
 * Builds one home-page floor from a server bean and sends every tap on it to a host-supplied
 * CallBackListener. setActivityData is the only entry point. It stores the bean in the shared data
 * field, fills the header and loads its background, then branches on applicableType. For "all" it
 * feeds one of two inner adapters into a horizontal RecyclerView. Otherwise it fills a fixed area
 * of one or two slots from the product, package or image lists. Each tap handler reads listener
 * (and, for the header and the adapters, data) when tapped, not when bound, and calls one of two
 * overloads: a landing-page jump or a product-detail jump. Most taps also send an
 * ObtarenAgent.track event.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home-page floor module. The header shows the title, subtitle and "更多" link over a background
 * image. Below it, content appears either as a horizontal list or as a fixed layout with one or
 * two slots. Taps are passed to CallBackListener and recorded as ObtarenAgent events.
 */
public class MainAdapterModuleView extends LinearLayout {

    /**
     * Kept from the constructor for inflation, Glide loads, screen-width lookups and
     * ObtarenAgent.track calls made later from click handlers.
     */
    private Context context;
    /**
     * Header title; setActivityData fills it from the bean's title, which the tap events also
     * reuse as module and button names.
     */
    private TextView text_title;
    private TextView text_title2;
    /**
     * Third header text; only the "all" branch of setActivityData writes to it, always with the
     * fixed "更多".
     */
    private TextView text_title3;
    /**
     * Container for the fixed one- or two-slot layout; shown only when applicableType is not
     * "all", and hidden while the RecyclerView is shown.
     */
    private LinearLayout line2;
    /**
     * Header container, looked up by R.id.line; its background comes from the bean's picUrl and a
     * tap on it opens the floor's landing page.
     */
    private LinearLayout line1;
    private ImageView img1;
    private TextView text_discount1;
    private View discount1;
    private LinearLayout line_price1;
    private TextView price1;
    /**
     * Second product or image slot; the single-product layout hides it and the image layout shows
     * it again.
     */
    private LinearLayout line1_1;
    /**
     * First slot's tap target; setActivityData replaces its click listener on every call that
     * reaches a product or image layout.
     */
    private LinearLayout line_1_0;
    private ImageView img2;
    private TextView text_discount2;
    private View discount2;
    private LinearLayout line_price2;
    private TextView price2;
    /**
     * Name and price panel used only when the floor has exactly one product; the image layout
     * hides it.
     */
    private LinearLayout line1_2;
    private TextView name3;
    private TextView price3;
    private RecyclerView recyclerList;
    /**
     * Product adapter for the horizontal list, created once with no data; setActivityData attaches
     * it and supplies the product or package list.
     */
    private MainAdapterModuleViewAdapter mAdapter;
    /**
     * Image adapter for the horizontal list, created once with no data; attached for floors whose
     * content type is neither "product" nor "package".
     */
    private MainAdapterModuleViewAdapter2 mAdapter2;
    /**
     * Last bean passed to setActivityData; the header tap and both inner adapters read it when
     * tapped, so they always see the most recent bean.
     */
    private NewMainIndexResult.DataBean.AppHomeRespListBean data;
    /**
     * Product or package list for the fixed slots; the slot click handlers read this field when
     * tapped rather than keeping their own copy.
     */
    private List<NewMainIndexResult.DataBean.AppHomeRespListBean.ProductRespListBean> productRespList;
    private TextView text_buy;
    /**
     * Scratch value the fixed-slot tap handlers write just before a product-detail callback; an
     * empty pid is replaced by "0".
     */
    private String pid;
    /**
     * Written the same way as pid; an empty spuId is replaced by "0" before the callback.
     */
    private String spuId;
    /**
     * Written by the fixed-slot tap handlers; a null product type becomes 1 before the callback.
     */
    private int type;

    /**
     * Every tap handler checks listener when tapped, so this may be called before or after
     * setActivityData; with no listener set, taps do nothing.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    private CallBackListener listener;


    /**
     * All three constructors end in init, so a view built in code and one inflated from XML get
     * the same child views and handlers.
     */
    public MainAdapterModuleView(Context context) {
        super(context);
        init(context);
    }

    public MainAdapterModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainAdapterModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, which adds the layout under this LinearLayout; initView
     * must come after, because its findViewById calls need those children to exist.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_adapter_module_view, this, true);
        initView();
    }

    private void initView() {
        text_title = (TextView) findViewById(R.id.text_title);
        text_title2 = (TextView) findViewById(R.id.text_title2);
        text_title3 = (TextView) findViewById(R.id.text_title3);
        line2 = (LinearLayout) findViewById(R.id.line2);
        line1 = (LinearLayout) findViewById(R.id.line);
        img1 = (ImageView) findViewById(R.id.img1);
        text_discount1 = (TextView) findViewById(R.id.text_discount1);
        discount1 = findViewById(R.id.discount1);
        line_price1 = (LinearLayout) findViewById(R.id.line_price1);
        price1 = (TextView) findViewById(R.id.price1);
        // No cast is written here; the generic findViewById takes its type from the field.
        line_1_0 = findViewById(R.id.line_1_0);
        line1_1 = (LinearLayout) findViewById(R.id.line1_1);
        img2 = (ImageView) findViewById(R.id.img2);
        text_discount2 = (TextView) findViewById(R.id.text_discount2);
        discount2 = findViewById(R.id.discount2);
        line_price2 = (LinearLayout) findViewById(R.id.line_price2);
        price2 = (TextView) findViewById(R.id.price2);
        line1_2 = (LinearLayout) findViewById(R.id.line1_2);
        name3 = (TextView) findViewById(R.id.name3);
        price3 = (TextView) findViewById(R.id.price3);
        text_buy = (TextView) findViewById(R.id.text_buy);

        recyclerList = (RecyclerView) findViewById(R.id.recycler_list);
        // Horizontal orientation lets the "all" floors scroll their items sideways inside a
        // vertical home page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerList.setLayoutManager(layoutManager);

        // Item spacing is DisplayUtil.dip2px of 8dp in the third argument, with the other three
        // values 0, so it scales with screen density.
        AddressListDecoration decoration = new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 8), 0);
        recyclerList.addItemDecoration(decoration);
        // Declares that adapter changes do not change the RecyclerView's own size, so new data
        // does not force the list to re-measure.
        recyclerList.setHasFixedSize(true);
        // Keeps this horizontal list out of nested scrolling with whatever scrolling container
        // hosts the floor.
        recyclerList.setNestedScrollingEnabled(false);

        mAdapter = new MainAdapterModuleViewAdapter(context, null, R.layout.adapter_view_adapter_item);
        mAdapter2 = new MainAdapterModuleViewAdapter2(context, null, R.layout.adapter_view_adapter_item);

        // The header tap goes to the floor's own landing page, not to any item; it reads data, so
        // setActivityData must have run first.
        line1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty landing link stops the tap early, so neither the callback nor the
                // tracking event fires.
                if (TextUtils.isEmpty(data.getHomeLandingPage().getLinkUrl())) return;
                if (listener != null) {
                    // linkType is turned into a String by appending "", which is what the first
                    // onListener overload takes.
                    listener.onListener(data.getHomeLandingPage().getLinkUrl(), data.getHomeLandingPage().isIsNative(), data.getHomeLandingPage().getParamsValue(), data.getHomeLandingPage().getLinkType() + "", data.getHomeLandingPage().isIsBrowserOpen());
                    Map<String, Object> event = new HashMap<>();
                    event.put("$title", "首页");
                    event.put("desc", "首页");
                    // Every title containing "明星" collapses to the single button name "明星-更多"; any
                    // other title, for example "新品", gives "新品-更多".
                    if (data.getTitle().contains("明星")) {
                        event.put("btn_name", "明星-更多");
                    } else {
                        event.put("btn_name", data.getTitle() + "-更多");
                    }
                    // The event is sent only after the listener call, and only when a listener is
                    // set.
                    ObtarenAgent.track(context, "btn_click", event);
                }
            }
        });
    }

    /**
     * Fills the whole view for one floor; bean and its title must be non-null, as the header and
     * tap handlers call methods on them without checks.
     */
    public void setActivityData(final NewMainIndexResult.DataBean.AppHomeRespListBean bean) {
        data = bean;
        text_title.setText(bean.getTitle());
        text_title2.setText(bean.getSubtitle());

        // The bitmap loads asynchronously and becomes the header background only when ready; only
        // onResourceReady is overridden, so a failed load leaves line1's background as it was.
        Glide.with(context)
                .asBitmap()
                .load(bean.getPicUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 获取图片加载完成后的 Bitmap
                        // 设置 Bitmap 给 BitmapDrawable，并设置为父布局的背景图片
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        line1.setBackground(drawable);
                    }
                });
        // "all" selects the scrolling list; any other value, including null, falls to the
        // fixed-slot layout in the else branch.
        if ("all".equals(bean.getApplicableType())) {
            line2.setVisibility(GONE);
            recyclerList.setVisibility(VISIBLE);
            // Products and packages share the product adapter because both lists hold
            // ProductRespListBean items; any other content type is treated as images.
            if ("product".equals(bean.getFloorContentType()) || "package".equals(bean.getFloorContentType())) {
                recyclerList.setAdapter(mAdapter);
                // The null check comes first because comparing a null Integer with 12 would throw
                // on unboxing; 12 and 13 both select packRespList.
                if (bean.getItemInFloorType() != null && (bean.getItemInFloorType() == 12 || bean.getItemInFloorType() == 13)) {
                    //套餐
                    mAdapter.setData(bean.getPackRespList());
                } else {
                    mAdapter.setData(bean.getProductRespList());
                }
            } else {
                //图片
                recyclerList.setAdapter(mAdapter2);
                mAdapter2.setData(bean.getImageRespList());
            }
            text_title3.setText("更多");
        } else {
            // Fixed layout: the RecyclerView is hidden and the one- or two-slot area fills from
            // the bean directly, without an adapter.
            line2.setVisibility(VISIBLE);
            recyclerList.setVisibility(GONE);
            if ("product".equals(bean.getFloorContentType()) || "package".equals(bean.getFloorContentType())) {
                // Same package rule as the list branch: itemInFloorType 12 or 13 reads
                // packRespList, anything else, including null, reads productRespList.
                if (bean.getItemInFloorType() != null && (bean.getItemInFloorType() == 12 || bean.getItemInFloorType() == 13)) {
                    //套餐
                    productRespList = bean.getPackRespList();
                } else {
                    productRespList = bean.getProductRespList();
                }
                // A null list ends the method here, so the slots keep their previous images and
                // handlers; an empty list fails both size checks below with the same result.
                if (productRespList == null) return;
                // Two or more products fill both slots from items 0 and 1; with five products,
                // items 2 to 4 are not shown.
                if (productRespList.size() > 1) {
                    //商品 里面展示两个商品
                    GlideLoadUtils.getInstance().glideLoad(context, productRespList.get(0).getPicUrl(), img1, R.drawable.banner_null);
                    GlideLoadUtils.getInstance().glideLoad(context, productRespList.get(1).getPicUrl(), img2, R.drawable.banner_null);
                    // The price goes through String.valueOf before formatPriceWithoutZero; the ""
                    // prefix only makes the argument to setText a String.
                    price1.setText("" + NumberUtil.formatPriceWithoutZero(String.valueOf(productRespList.get(0).getPrice())));
                    price2.setText("" + NumberUtil.formatPriceWithoutZero(String.valueOf(productRespList.get(1).getPrice())));

                    // First slot of the two-product layout, tracked as rank 0.
                    line_1_0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // jumpStatus "1" sends the tap to the floor's landing page instead
                                // of the product, and returns before any tracking event is built.
                                if ("1".equals(bean.getJumpStatus())) {
                                    listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                    return;
                                }
                                Map<String, Object> event = new HashMap<>();
                                event.put("$title", "首页");
                                event.put("desc", "首页");
                                event.put("type", "商品");
                                // Same "明星" rule as the header: all such titles share one module
                                // name; others become "APP首页-" plus the title.
                                if (bean.getTitle().contains("明星")) {
                                    event.put("module_name", "APP首页-明星商品");
                                } else {
                                    event.put("module_name", "APP首页-" + bean.getTitle());
                                }

                                event.put("location", "中间");
                                event.put("rank", 0);
                                event.put("name", bean.getTitle());
                                // A product with its own landing link opens that link; only a
                                // product without one goes to the product-detail overload.
                                if (productRespList.get(0).getHomeLandingPage() != null && !TextUtils.isEmpty(productRespList.get(0).getHomeLandingPage().getLinkUrl())) {
                                    listener.onListener(productRespList.get(0).getHomeLandingPage().getLinkUrl(),
                                            productRespList.get(0).getHomeLandingPage().isIsNative(),
                                            productRespList.get(0).getHomeLandingPage().getParamsValue(),
                                            productRespList.get(0).getHomeLandingPage().getLinkType() + "",
                                            productRespList.get(0).getHomeLandingPage().isIsBrowserOpen());
                                    event.put("link_page_url", productRespList.get(0).getHomeLandingPage().getLinkUrl());
                                } else {
                                    // Defaults keep the detail callback free of empty ids: a
                                    // product with empty pid and spuId and null type calls
                                    // onListener("0", "0", linkUrl, goType, 1).
                                    if (TextUtils.isEmpty(productRespList.get(0).getPid())) {
                                        pid = "0";
                                    } else {
                                        pid = productRespList.get(0).getPid();
                                    }
                                    if (TextUtils.isEmpty(productRespList.get(0).getSpuId())) {
                                        spuId = "0";
                                    } else {
                                        spuId = productRespList.get(0).getSpuId();
                                    }
                                    if (productRespList.get(0).getType() == null) {
                                        type = 1;
                                    } else {
                                        type = productRespList.get(0).getType();
                                    }
                                    // String.valueOf on pid, which is already a String, passes the
                                    // same value.
                                    listener.onListener(String.valueOf(pid), spuId, productRespList.get(0).getLinkUrl(), productRespList.get(0).getGoType(), type);
                                }
                                // item_id takes the product's pid as stored, not the "0" default,
                                // so the event may carry an empty or null id.
                                event.put("item_id", productRespList.get(0).getPid());
                                event.put("item_name", productRespList.get(0).getName());
                                ObtarenAgent.track(context, "resource_click", event);
                            }
                        }
                    });
                    // Second slot; same flow as the first slot but on item 1 and tracked as rank
                    // 1.
                    line1_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("1".equals(bean.getJumpStatus())) {
                                    listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                    return;
                                }
                                Map<String, Object> event = new HashMap<>();
                                event.put("$title", "首页");
                                event.put("desc", "首页");
                                event.put("type", "商品");
                                if (bean.getTitle().contains("明星")) {
                                    event.put("module_name", "APP首页-明星商品");
                                } else {
                                    event.put("module_name", "APP首页-" + bean.getTitle());
                                }
                                event.put("location", "中间");
                                event.put("rank", 1);
                                event.put("name", bean.getTitle());
                                if (productRespList.get(1).getHomeLandingPage() != null && !TextUtils.isEmpty(productRespList.get(1).getHomeLandingPage().getLinkUrl())) {
                                    listener.onListener(productRespList.get(1).getHomeLandingPage().getLinkUrl(),
                                            productRespList.get(1).getHomeLandingPage().isIsNative(),
                                            productRespList.get(1).getHomeLandingPage().getParamsValue(),
                                            productRespList.get(1).getHomeLandingPage().getLinkType() + "",
                                            productRespList.get(1).getHomeLandingPage().isIsBrowserOpen());
                                    event.put("link_page_url", productRespList.get(1).getHomeLandingPage().getLinkUrl());
                                } else {
                                    if (TextUtils.isEmpty(productRespList.get(1).getPid())) {
                                        pid = "0";
                                    } else {
                                        pid = productRespList.get(1).getPid();
                                    }
                                    if (TextUtils.isEmpty(productRespList.get(1).getSpuId())) {
                                        spuId = "0";
                                    } else {
                                        spuId = productRespList.get(1).getSpuId();
                                    }
                                    if (productRespList.get(1).getType() == null) {
                                        type = 1;
                                    } else {
                                        type = productRespList.get(1).getType();
                                    }
                                    listener.onListener(String.valueOf(pid), spuId, productRespList.get(1).getLinkUrl(), productRespList.get(1).getGoType(), type);
                                }
                                event.put("item_id", productRespList.get(1).getPid());
                                event.put("item_name", productRespList.get(1).getName());
                                ObtarenAgent.track(context, "resource_click", event);
                            }
                        }
                    });
                    //itemInFloorType 为 3 且 handlerHebiPresentScaleStr 有值时显示角标
                    if (bean.getItemInFloorType() != null && bean.getItemInFloorType() == 3 && productRespList.get(0).getHandlerHebiPresentScaleStr() != null && !"".equals(productRespList.get(0).getHandlerHebiPresentScaleStr())) {
                        // Shows the first item's badge text and its background view together.
                        text_discount1.setText("" + productRespList.get(0).getHandlerHebiPresentScaleStr());
                        text_discount1.setVisibility(VISIBLE);
                        discount1.setVisibility(VISIBLE);
                    } else {
                        // Both badge views are hidden on the else path too, so a badge from an
                        // earlier bean does not stay on a reused view.
                        text_discount1.setVisibility(GONE);
                        discount1.setVisibility(GONE);
                    }
                    // Same badge rule, checked separately for item 1, so either slot can show a
                    // badge without the other.
                    if (bean.getItemInFloorType() != null && bean.getItemInFloorType() == 3 && productRespList.get(1).getHandlerHebiPresentScaleStr() != null && !"".equals(productRespList.get(1).getHandlerHebiPresentScaleStr())) {
                        text_discount2.setText("" + productRespList.get(1).getHandlerHebiPresentScaleStr());
                        text_discount2.setVisibility(VISIBLE);
                        discount2.setVisibility(VISIBLE);
                    } else {
                        text_discount2.setVisibility(GONE);
                        discount2.setVisibility(GONE);
                    }

                }
                // Runs only for exactly one product; this check and the one above cannot both be
                // true.
                if (productRespList.size() == 1) {
                    //只有一个商品时展示单个图片
                    GlideLoadUtils.getInstance().glideLoad(context, productRespList.get(0).getPicUrl(), img1, R.drawable.banner_null);
                    // The single product shows its image in slot one without the price under it;
                    // the second slot is hidden and the name and price move to line1_2.
                    line_price1.setVisibility(GONE);
                    line1_1.setVisibility(GONE);
                    line1_2.setVisibility(VISIBLE);
                    name3.setText(productRespList.get(0).getName());
                    price3.setText("" + NumberUtil.formatPriceWithoutZero(String.valueOf(productRespList.get(0).getPrice())));

                    // Unlike the two-product taps, this handler has no "明星" case, so the module
                    // name is always "APP首页-" plus the title.
                    line_1_0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("1".equals(bean.getJumpStatus())) {
                                    listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                    return;
                                }
                                Map<String, Object> event = new HashMap<>();
                                event.put("$title", "首页");
                                event.put("desc", "首页");
                                event.put("type", "商品");
                                // For a "明星" title this gives the raw title in module_name rather
                                // than "明星商品".
                                event.put("module_name", "APP首页-" + bean.getTitle());
                                event.put("location", "中间");
                                event.put("rank", 0);
                                event.put("name", bean.getTitle());
                                if (productRespList.get(0).getHomeLandingPage() != null && !TextUtils.isEmpty(productRespList.get(0).getHomeLandingPage().getLinkUrl())) {
                                    event.put("link_page_url", productRespList.get(0).getHomeLandingPage().getLinkUrl());
                                    listener.onListener(productRespList.get(0).getHomeLandingPage().getLinkUrl(),
                                            productRespList.get(0).getHomeLandingPage().isIsNative(),
                                            productRespList.get(0).getHomeLandingPage().getParamsValue(),
                                            productRespList.get(0).getHomeLandingPage().getLinkType() + "",
                                            productRespList.get(0).getHomeLandingPage().isIsBrowserOpen());
                                } else {
                                    if (TextUtils.isEmpty(productRespList.get(0).getPid())) {
                                        pid = "0";
                                    } else {
                                        pid = productRespList.get(0).getPid();
                                    }
                                    if (TextUtils.isEmpty(productRespList.get(0).getSpuId())) {
                                        spuId = "0";
                                    } else {
                                        spuId = productRespList.get(0).getSpuId();
                                    }
                                    if (productRespList.get(0).getType() == null) {
                                        type = 1;
                                    } else {
                                        type = productRespList.get(0).getType();
                                    }
                                    listener.onListener(String.valueOf(pid), spuId, productRespList.get(0).getLinkUrl(), productRespList.get(0).getGoType(), type);
                                }
                                event.put("item_id", productRespList.get(0).getPid());
                                event.put("item_name", productRespList.get(0).getName());
                                ObtarenAgent.track(context, "resource_click", event);
                            }
                        }
                    });
                    // The name and price panel does the same as the image slot: same product, same
                    // rank 0, same callbacks.
                    line1_2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                if ("1".equals(bean.getJumpStatus())) {
                                    listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                    return;
                                }
                                Map<String, Object> event = new HashMap<>();
                                event.put("$title", "首页");
                                event.put("desc", "首页");
                                event.put("type", "商品");
                                event.put("module_name", "APP首页-" + bean.getTitle());
                                event.put("location", "中间");
                                event.put("rank", 0);
                                event.put("name", bean.getTitle());
                                if (productRespList.get(0).getHomeLandingPage() != null && !TextUtils.isEmpty(productRespList.get(0).getHomeLandingPage().getLinkUrl())) {
                                    listener.onListener(productRespList.get(0).getHomeLandingPage().getLinkUrl(),
                                            productRespList.get(0).getHomeLandingPage().isIsNative(),
                                            productRespList.get(0).getHomeLandingPage().getParamsValue(),
                                            productRespList.get(0).getHomeLandingPage().getLinkType() + "",
                                            productRespList.get(0).getHomeLandingPage().isIsBrowserOpen());
                                    event.put("link_page_url", productRespList.get(0).getHomeLandingPage().getLinkUrl());
                                } else {
                                    if (TextUtils.isEmpty(productRespList.get(0).getPid())) {
                                        pid = "0";
                                    } else {
                                        pid = productRespList.get(0).getPid();
                                    }
                                    if (TextUtils.isEmpty(productRespList.get(0).getSpuId())) {
                                        spuId = "0";
                                    } else {
                                        spuId = productRespList.get(0).getSpuId();
                                    }
                                    if (productRespList.get(0).getType() == null) {
                                        type = 1;
                                    } else {
                                        type = productRespList.get(0).getType();
                                    }
                                    listener.onListener(String.valueOf(pid), spuId, productRespList.get(0).getLinkUrl(), productRespList.get(0).getGoType(), type);
                                }
                                event.put("item_id", productRespList.get(0).getPid());
                                event.put("item_name", productRespList.get(0).getName());
                                ObtarenAgent.track(context, "resource_click", event);
                            }
                        }
                    });
                }

            } else {
                //图片
                line1_1.setVisibility(VISIBLE);
                // The image layout always shows the second slot, even when only one image is
                // present.
                line1_2.setVisibility(GONE);
                // Unlike the product branch, the image list is held in a final local captured by
                // the handlers, so a later setActivityData does not change what these handlers
                // open.
                final List<NewMainIndexResult.DataBean.AppHomeRespListBean.ImageRespListBean> imageList = bean.getImageRespList();
                // Each slot is filled and wired only if its image exists; missing images leave
                // that slot's image and handler as they were.
                if (imageList != null && imageList.size() > 0) {

                    // Slot one is filled from the image list's first entry.
                    GlideLoadUtils.getInstance().glideLoad(context, imageList.get(0).getImageUrl(), img1, R.drawable.banner_null);
                    line_1_0.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The image's own landing link is checked first, so an image without
                            // one does nothing on tap even when jumpStatus is "1".
                            if (imageList.get(0).getHomeLandingPage() != null && !TextUtils.isEmpty(imageList.get(0).getHomeLandingPage().getLinkUrl())) {
                                if (listener != null) {
                                    //jumpStatus 为 1 时跳转到楼层的落地页
                                    if ("1".equals(bean.getJumpStatus())) {
                                        listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                        return;
                                    }
                                    // The callback fires before tracking, and the event marks this
                                    // as type "其他" rather than "商品".
                                    listener.onListener(imageList.get(0).getHomeLandingPage().getLinkUrl(), imageList.get(0).getHomeLandingPage().isIsNative(), imageList.get(0).getHomeLandingPage().getParamsValue(), imageList.get(0).getHomeLandingPage().getLinkType() + "", imageList.get(0).getHomeLandingPage().isIsBrowserOpen());

                                    Map<String, Object> event = new HashMap<>();
                                    event.put("$title", "首页");
                                    event.put("desc", "首页");
                                    event.put("type", "其他");
                                    event.put("module_name", "APP首页-" + bean.getTitle());
                                    event.put("location", "中间");
                                    event.put("rank", 0);
                                    event.put("name", bean.getTitle());
                                    event.put("link_page_url", imageList.get(0).getHomeLandingPage().getLinkUrl());
                                    ObtarenAgent.track(context, "resource_click", event);
                                }
                            }
                        }
                    });
                }
                // A second image is loaded into slot two only when the list has at least two
                // entries.
                if (imageList != null && imageList.size() > 1) {
                    // Slot two is filled the same way from the second image.
                    GlideLoadUtils.getInstance().glideLoad(context, imageList.get(1).getImageUrl(), img2, R.drawable.banner_null);
                    line1_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same order as slot one: link check, then listener, then the
                            // jumpStatus override.
                            if (imageList.get(1).getHomeLandingPage() != null && !TextUtils.isEmpty(imageList.get(1).getHomeLandingPage().getLinkUrl())) {
                                if (listener != null) {
                                    //jumpStatus 为 1 时跳转到楼层的落地页
                                    if ("1".equals(bean.getJumpStatus())) {
                                        listener.onListener(bean.getHomeLandingPage().getLinkUrl(), bean.getHomeLandingPage().isIsNative(), bean.getHomeLandingPage().getParamsValue(), bean.getHomeLandingPage().getLinkType() + "", bean.getHomeLandingPage().isIsBrowserOpen());
                                        return;
                                    }
                                    listener.onListener(imageList.get(1).getHomeLandingPage().getLinkUrl(),
                                            imageList.get(1).getHomeLandingPage().isIsNative(),
                                            imageList.get(1).getHomeLandingPage().getParamsValue(),
                                            imageList.get(1).getHomeLandingPage().getLinkType() + "",
                                            imageList.get(1).getHomeLandingPage().isIsBrowserOpen());

                                    Map<String, Object> event = new HashMap<>();
                                    event.put("$title", "首页");
                                    event.put("desc", "首页");
                                    event.put("type", "其他");
                                    event.put("module_name", "APP首页-" + bean.getTitle());
                                    event.put("location", "中间");
                                    event.put("rank", 0);
                                    event.put("name", bean.getTitle());
                                    event.put("link_page_url", imageList.get(1).getHomeLandingPage().getLinkUrl());
                                    ObtarenAgent.track(context, "resource_click", event);
                                }
                            }
                        }
                    });
                }
                // Images carry no price, so both price rows are hidden in this layout.
                line_price1.setVisibility(GONE);
                line_price2.setVisibility(GONE);
            }

        }
    }

    /**
     * Product cells for the horizontal list; being an inner class, it shares the outer listener
     * and data fields.
     */
    public class MainAdapterModuleViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.DataBean.AppHomeRespListBean.ProductRespListBean> {

        public MainAdapterModuleViewAdapter(Context context, List<NewMainIndexResult.DataBean.AppHomeRespListBean.ProductRespListBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.DataBean.AppHomeRespListBean.ProductRespListBean item) {
            // A null item is skipped, and the cell is left as it was.
            if (item == null) return;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Each cell is a fixed fraction of screen width, truncated to int: a 1080px-wide
            // screen gives 1080 / 4.5 = 240px, so about four and a half cells fit.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (screenWidth / 4.5), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.getItemView().setLayoutParams(layoutParams);

            // The item layout holds both cell styles; product cells show line2 and hide line1, and
            // the image adapter does the opposite.
            holder.getView(R.id.line1).setVisibility(GONE);
            holder.getView(R.id.line2).setVisibility(VISIBLE);

            ImageView img = (ImageView) holder.getView(R.id.img2);
            // The context is cast to Activity for the isDestroy check, so this view must be hosted
            // by an Activity context; the image is loaded only when that check fails.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), img, R.drawable.banner_null);
            }
            TextView price = (TextView) holder.getView(R.id.price);
            // Same price formatting as the fixed slots.
            price.setText("" + NumberUtil.formatPriceWithoutZero(String.valueOf(item.getPrice())));

            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the outer view's current bean, so the jumpStatus override follows
                        // the latest setActivityData call.
                        if ("1".equals(MainAdapterModuleView.this.data.getJumpStatus())) {
                            listener.onListener(MainAdapterModuleView.this.data.getHomeLandingPage().getLinkUrl(), MainAdapterModuleView.this.data.getHomeLandingPage().isIsNative(), MainAdapterModuleView.this.data.getHomeLandingPage().getParamsValue(), MainAdapterModuleView.this.data.getHomeLandingPage().getLinkType() + "", MainAdapterModuleView.this.data.getHomeLandingPage().isIsBrowserOpen());
                            return;
                        }
                        Map<String, Object> event = new HashMap<>();
                        event.put("$title", "首页");
                        event.put("desc", "首页");
                        event.put("type", "商品");
                        event.put("module_name", "APP首页-" + MainAdapterModuleView.this.data.getTitle());
                        event.put("location", "中间");
                        // rank is the position captured when this cell was bound.
                        event.put("rank", position);
                        event.put("name", MainAdapterModuleView.this.data.getTitle());
                        // The item's own landing link wins; the product-detail overload is used
                        // only when that link is missing or empty.
                        if (item.getHomeLandingPage() != null && !TextUtils.isEmpty(item.getHomeLandingPage().getLinkUrl())) {
                            event.put("link_page_url", item.getHomeLandingPage().getLinkUrl());
                            listener.onListener(item.getHomeLandingPage().getLinkUrl(), item.getHomeLandingPage().isIsNative(), item.getHomeLandingPage().getParamsValue(), item.getHomeLandingPage().getLinkType() + "", item.getHomeLandingPage().isIsBrowserOpen());
                        } else {
                            // This path passes pid and spuId as the item holds them. It applies
                            // the 1 default for a null type, but not the "0" defaults used by the
                            // fixed-slot taps.
                            listener.onListener(String.valueOf(item.getPid()), item.getSpuId(), item.getLinkUrl(), item.getGoType(), item.getType() == null ? 1 : item.getType());
                        }
                        // As in the fixed slots, item_id uses the raw pid.
                        event.put("item_id", item.getPid());
                        event.put("item_name", item.getName());
                        ObtarenAgent.track(context, "resource_click", event);
                    }
                }
            });
        }
    }

    /**
     * Image cells for the horizontal list; used for floors whose content type is neither "product"
     * nor "package".
     */
    public class MainAdapterModuleViewAdapter2 extends CommonRecyclerAdapter<NewMainIndexResult.DataBean.AppHomeRespListBean.ImageRespListBean> {

        public MainAdapterModuleViewAdapter2(Context context, List<NewMainIndexResult.DataBean.AppHomeRespListBean.ImageRespListBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.DataBean.AppHomeRespListBean.ImageRespListBean item) {
            // A null item is skipped, and the cell is left as it was.
            if (item == null) return;
            // Shows the image half of the shared item layout and hides the product half.
            holder.getView(R.id.line1).setVisibility(VISIBLE);
            holder.getView(R.id.line2).setVisibility(GONE);

            ImageView img = (ImageView) holder.getView(R.id.img1);
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                // Loads only after the same Activity check as the product adapter.
                GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), img, R.drawable.banner_null);
            }
            TextView tv = (TextView) holder.getView(R.id.name);
            final String name = item.getBottomTitle();
            // A null or empty bottom title hides the text view; otherwise it is prefixed with "·",
            // so "Sale" shows as "·Sale".
            if (name != null && !"".equals(name)) {
                tv.setVisibility(VISIBLE);
                tv.setText("·" + name);
            } else {
                tv.setVisibility(GONE);
            }
            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler has no jumpStatus check, so each image always opens its own
                    // landing link; an image without one ignores taps.
                    if (item.getHomeLandingPage() != null && !TextUtils.isEmpty(item.getHomeLandingPage().getLinkUrl())) {
                        if (listener != null) {
                            listener.onListener(item.getHomeLandingPage().getLinkUrl(), item.getHomeLandingPage().isIsNative(), item.getHomeLandingPage().getParamsValue(), item.getHomeLandingPage().getLinkType() + "", item.getHomeLandingPage().isIsBrowserOpen());

                            Map<String, Object> event = new HashMap<>();
                            event.put("$title", "首页");
                            event.put("desc", "首页");
                            event.put("type", "其他");
                            // Module name and title come from the outer bean when tapped.
                            event.put("module_name", "APP首页-" + MainAdapterModuleView.this.data.getTitle());
                            event.put("location", "中间");
                            event.put("rank", position);
                            event.put("name", MainAdapterModuleView.this.data.getTitle());
                            event.put("link_page_url", item.getHomeLandingPage().getLinkUrl());
                            ObtarenAgent.track(context, "resource_click", event);
                        }
                    }
                }
            });
        }
    }

    /**
     * Host callback with two overloads: one for landing-page jumps and one for product-detail
     * jumps.
     */
    public interface CallBackListener {
        /**
         * Landing-page jump: link, native flag, params, link type as a String and whether to open
         * in a browser, all taken from a HomeLandingPage.
         */
        void onListener(String linkUrl, boolean isNative, String paramsValue, String linkType, boolean isBrowserOpen);

        /**
         * Product-detail jump: the fixed-slot handlers pass "0" for an empty pid or spuId, and
         * type is 1 when the product's type is null.
         */
        void onListener(String pid, String spuId, String linkUrl, int goType, int type);
    }
}
