/*
 * A layout with a login prompt, shortcut buttons, an ad banner and a two-column product grid
 * inside a pull-to-refresh container. After inflation, onFinishInflate sets up the refresh layout,
 * then the views, then the two network requests, whose listeners fill or hide the banner and fill
 * the grid. The grid grows page by page: page and canLoadMore are shared between the
 * recommendation response handler and the refresh and load-more callbacks. refreshLoginState shows
 * or hides the login prompt from the app's login flag.
 */
package com.zalbelia.homedoapp.view.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.MainRecommendGoodsAdapter;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.GetAppProductRecommendRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartBannerRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.StaggeredDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoLoginLayout extends LinearLayout implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {
    private Context context;

    /**
     * Shared by all instances and bound to the looper of the thread that first loads the class;
     * used only to end load-more after a delay.
     */
    private static Handler handler = new Handler();

    private BGARefreshLayout refreshLayout;

    private ShopCartBannerRequest shopCartBannerRequest;
    private GetAppProductRecommendRequest productRecommendRequest;

    private LinearLayout loginLayout;

    private BGABanner banner;


    private MainRecommendGoodsAdapter recommendAdapter;


    /**
     * Page value sent with the next recommendation request; starts at 1, is reset to 1 on pull
     * refresh and is overwritten from each successful response.
     */
    private int page = 1;
    /**
     * Becomes false when a response has fewer than 10 items or no data; only a pull refresh sets
     * it back to true.
     */
    private boolean canLoadMore = true;


    public NoLoginLayout(Context context) {
        this(context, null);
    }


    /**
     * The layout is attached to this view, so its widgets become children here; they are looked up
     * in onFinishInflate, not in the constructor.
     */
    public NoLoginLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_shop_car_no_login, this, true);
    }


    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context,true));
        // Refresh and load-more callbacks come back to the two delegate methods below.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void initRequest() {
        shopCartBannerRequest = new ShopCartBannerRequest(context);
        shopCartBannerRequest.setListener(new BaseHttpRequest.IRequestListener<SlideOverBannerResult>() {
            @Override
            public void onFailed(String msg, int errorType) {
                // On failure the banner is hidden rather than left showing older ads.
                banner.setVisibility(GONE);
            }

            @Override
            public void onSuccess(SlideOverBannerResult result) {
                // The banner is shown only when the first data group exists and has at least one
                // item; items in any later group are not used.
                if (result != null && result.getData() != null && !result.getData().isEmpty() && result.getData().get(0).getItems() != null && !result.getData().get(0).getItems().isEmpty()) {
                    List<NewMainIndexResult.BannerItem> adInfos = result.getData().get(0).getItems();
                    // A single ad turns auto-play off, while two or more ads turn it on; for
                    // example 1 item gives false and 3 items give true.
                    banner.setAutoPlayAble(adInfos.size() != 1);
                    banner.setData(adInfos, null);
                    banner.setVisibility(VISIBLE);
                } else {
                    banner.setVisibility(GONE);
                }
            }
        });

        productRecommendRequest = new GetAppProductRecommendRequest(context);
        productRecommendRequest.setListener(new BaseHttpRequest.IRequestListener<MainRecommendGoodsResult>() {
            @Override
            public void onFailed(String msg, int errorType) {
                // Both indicators are stopped because either a pull refresh or a load-more may
                // have started this request.
                refreshLayout.endLoadingMore();
                endRefresh();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(MainRecommendGoodsResult result) {
                if (result != null && result.getData() != null) {
                    // 10 matches the page size requested, so a full page suggests more may exist;
                    // for example 7 items set canLoadMore to false and 10 set it to true.
                    canLoadMore = result.getData().getList().size() >= 10;

                    // The next request uses the startNo returned by the server, so the page
                    // counter is driven by the response rather than incremented here.
                    page = result.getData().getStartNo();
                    // A first-page response replaces the grid, as on first load or pull refresh;
                    // any later page is appended after the current last item.
                    if (result.getData().getPage() == 1) {
                        recommendAdapter.replaceAll(result.getData().getList());

                        refreshLayout.endLoadingMore();
                        endRefresh();
                    } else {
                        recommendAdapter.addData(recommendAdapter.getItemCount(), result.getData().getList());

                        refreshLayout.endLoadingMore();
                        endRefresh();
                    }
                } else {
                    // A response with no data stops further load-more until the next pull refresh.
                    canLoadMore = false;
                    refreshLayout.endLoadingMore();
                    endRefresh();
                }
            }
        });

        // Both requests start as soon as the layout is inflated, with page still at 1.
        shopCartBannerRequest.request();
        // The page size 10 here must stay in step with the threshold in onSuccess that decides
        // canLoadMore.
        productRecommendRequest.request(10, page, 2);
    }


    private void initView() {
        loginLayout = (LinearLayout) findViewById(R.id.login_layout);

        // The login button records a click event before opening the login screen with a start_mode
        // extra.
        findViewById(R.id.to_login).setOnClickListener(v -> {
            Map<String, Object> extras = new HashMap<>();
            extras.put("btn_name", "登录按钮");
            ObtarenAgent.track(context, "btn_click", extras);
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("start_mode", "start_bottom");
            getContext().startActivity(intent);
        });
        Button findGoodBtn = findViewById(R.id.find_goods);
        findGoodBtn.setOnClickListener(v -> {
            Intent intent = new Intent(context, FindGoodsActivity.class);
            context.startActivity(intent);
        });
        Button goToShopBtn = findViewById(R.id.to_shop);
        goToShopBtn.setOnClickListener(v -> {
            Intent intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", ServerAddress.getStreetShopNewUrl());
            intent.putExtra("share", true);
            context.startActivity(intent);
        });

        banner = this.findViewById(R.id.banner);
        // Exposure is recorded each time the banner fills an item view, so one ad can be reported
        // more than once.
        banner.setAdapter((BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>) (banner, itemView, data, position) -> {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideLoadUtils.getInstance().glideLoad(context, data.getPicUrl(), itemView, R.drawable.banner_null);
            exposureTrackingPoint(data, position);
        });
        banner.setDelegate((BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>) (banner, itemView, model, position) -> {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(model.getLinkUrl())
                    .setNative(model.isNative())
                    .setParamsJson(model.getParamsValue())
                    .setType(model.getType())
                    .setBrowserOpen(model.isBrowserOpen())
                    .builder();
            // The context is cast to Activity, so this view must be created with an Activity
            // context.
            LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
            resourceClickTrackingPoint(model, position);
        });

        //计算下Banner的高度
        int bannerHeight = (int) (WindowSizeUtil.getScreenWidth(context) / 360.0F * 72.0F);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
        // The 12 dp top margin is converted to pixels for the current screen density.
        params.topMargin = DensityUtil.dip2px(context, 12.0F);
        banner.setLayoutParams(params);

        RecyclerView recyclerView = findViewById(R.id.category_home_rv);
        recyclerView.setHasFixedSize(true);
        // Keeps the grid out of nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, replacing or appending pages does not animate existing items.
        recyclerView.setItemAnimator(null);
        if (recyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no automatic gap handling, items are not moved between columns on their own; the
        // scroll listener below recomputes spans instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(context, 8f, 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One entry per column of the two-span layout.
                int[] positions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                // When scrolling stops with item 1 fully visible at the top of either column, span
                // assignments are recomputed to close gaps left near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (positions[0] == 1 || positions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        recommendAdapter = new MainRecommendGoodsAdapter(context);
        // Sales type 1 opens the goods detail page by product id; type 2 opens the join URL in a
        // browser page with its title hidden, unless the URL is empty; null items and other types
        // do nothing.
        recommendAdapter.setListener((item, position) -> {
            if (item == null) {
                return;
            }
            if (item.getSalesType() == 1) {
                Intent intent = new Intent();
                intent.putExtra("goodsId", String.valueOf(item.getProductId()));
                intent.setClass(context, GoodsDetailActivity.class);
                context.startActivity(intent);
            } else if (item.getSalesType() == 2) {
                if (TextUtils.isEmpty(item.getJoinUrl())) {
                    return;
                }
                Intent Outintent = new Intent(context, BrowserWebViewActivity.class);
                Outintent.putExtra("hide.title",true);
                Outintent.putExtra("url",item.getJoinUrl());
                context.startActivity(Outintent);
            }
        });
        recyclerView.setAdapter(recommendAdapter);
    }


    /**
     * Here true means nothing more is left to load: the icon is hidden and the end text shown,
     * while false restores the icon and the load-more text.
     */
    private void updateLoadText(boolean isLoadMore) {
        final BGARefreshViewHolder refreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if (isLoadMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    /**
     * Both tracking methods send the same ad fields, with rank being the banner position; the
     * click event also adds the link URL.
     */
    public void exposureTrackingPoint(NewMainIndexResult.BannerItem data, int rank) {
        if (data != null) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("$title", "进货单");
            extras.put("module_name", "进货单-广告轮播");
            extras.put("location", "广告位");
            extras.put("rank", rank);
            // Concatenating with an empty string sends the ad id as text.
            extras.put("ad_id", "" + data.getAdId());
            extras.put("ad_name", data.getName());
            ObtarenAgent.track(context, "exposure", extras);
        }
    }

    public void resourceClickTrackingPoint(NewMainIndexResult.BannerItem data, int rank) {
        if (data != null) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("$title", "进货单");
            extras.put("module_name", "进货单-广告轮播");
            extras.put("location", "广告位");
            extras.put("rank", rank);
            extras.put("ad_id", "" + data.getAdId());
            extras.put("ad_name", data.getName());
            extras.put("link_page_url", data.getLinkUrl());
            ObtarenAgent.track(context, "resource_click", extras);
        }
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data, no request is sent; the end text is shown and the indicator is closed
        // after 500 ms so the user sees it briefly.
        if (!canLoadMore) {
            updateLoadText(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This refreshLayout is the callback parameter, which shadows the field of the
                    // same name.
                    refreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        } else {
            updateLoadText(false);
            // Uses the page value last set from a response.
            productRecommendRequest.request(10, page, 2);
            return true;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The null checks cover a refresh arriving before initRequest has created the requests.
        if (shopCartBannerRequest != null) {
            shopCartBannerRequest.request();
        }
        if (productRecommendRequest != null) {
            // Resetting the state lets the first-page response replace the grid and re-enables
            // load-more.
            canLoadMore = true;
            page = 1;
            productRecommendRequest.request(10, 1, 2);
        }
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The order matters: the request listeners use refreshLayout, banner and recommendAdapter,
        // so these must be set up before initRequest starts the requests.
        initRefreshLayout();
        initView();
        initRequest();
    }


    /**
     * Visibility is not updated on its own; it reflects the login flag at the moment this is
     * called.
     */
    public void refreshLoginState() {
        if (AppConfig.getInstance(context).isLogin()){
            loginLayout.setVisibility(GONE);
        }else {
            loginLayout.setVisibility(VISIBLE);
        }
    }

}
