/*
 * Shows a category tab: a 5-column brand grid with two banner images above a 2-column staggered
 * goods grid, all inside a pull-to-refresh layout. When the view is inflated from XML,
 * onFinishInflate runs initView, which finds the child views, sets up both grids and the refresh
 * and click listeners, and creates a HomeTabDataGetter whose callbacks fill the grids.
 * getRequestInfo stores the brand and category ids and asks for brand info plus page 1 of goods.
 * Pull-to-refresh repeats those requests and load-more asks for the next page. goodsBrandPage,
 * isLoad and isLoadGoodsBrand carry paging state between the listeners and the callbacks, and
 * productList is what item clicks and price updates read. Each goods page can start a second price
 * request, whose result patches the matching items in place.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.HomeGoodTabAdapter;
import com.zalbelia.homedoapp.adapter.HomeGoodsCateGoryAdapter;
import com.zalbelia.homedoapp.adapter.decoration.HomeBrandDecoration;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.user.TagSubBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.getter.user.HomeTabDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.view.StaggeredDividerItemDecoration;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainClassCateGoryView extends LinearLayout {
    private RecyclerView rv_goods_category, rv_goods_info;
    private HomeGoodsCateGoryAdapter brandAdapter;
    private HomeGoodTabAdapter infoAdapter;
    private ImageView img_left, img_right;
    private SmartRefreshLayout smartrefreshlayout;
    private int page = 1;
    private boolean canLoadMore = true;
    private static Handler handler = new Handler();
    private Dialog mProgressDialog;
    /**
     * Says whether more goods pages remain. Each response sets it by comparing page times pageSize
     * with total, a missing response body clears it, and load-more reads it before asking for
     * another page.
     */
    private boolean isLoadGoodsBrand = true;
    /**
     * Goods page last requested or received. Refresh and getRequestInfo reset it to 1, load-more
     * increments it, a failed load-more rolls it back, and every successful response overwrites it
     * with the page the server reports.
     */
    private int goodsBrandPage = 1;
    /**
     * True while the pending goods request is a load-more, so goodsInfoSuccess appends the result
     * instead of replacing the list.
     */
    private boolean isLoad = false;
    NestedScrollView scrollView;
    /**
     * Item clicks index into this list by adapter position, so it must hold the same items as the
     * adapter; setListOrLoadData assigns it the very list it hands to the adapter.
     */
    List<GoodsListResult.ProductInfoList> productList = new ArrayList<>();
    LinearLayout picContainer;
    Context context;
    HomeTabDataGetter dataGetter;
    String categoryId;
    String brandId;
    /**
     * Last brand response; the two banner click handlers read their link fields from it, and only
     * setBrandData assigns it.
     */
    TagSubBean brandData;

    public MainClassCateGoryView(Context context) {
        this(context, null);
    }

    public MainClassCateGoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainClassCateGoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaching the inflated layout to this view makes its children findable by initView,
        // which runs from onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.home_index_category_tab, this, true);
    }

    /**
     * 隐藏加载提示框
     */
    private void hideLoadingDialogCancle() {
        // Casting context to Activity requires this view to live in an Activity; the dialog is
        // left alone when isDestroy reports that Activity as gone.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }


    private void initBrandsList() {
        //配置category
        rv_goods_category.setHasFixedSize(true);
        rv_goods_category.setNestedScrollingEnabled(false);
        // Five brand cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        rv_goods_category.setLayoutManager(layoutManager);
        brandAdapter = new HomeGoodsCateGoryAdapter(null, context);
        HomeBrandDecoration decoration = new HomeBrandDecoration(context, 10);
        rv_goods_category.addItemDecoration(decoration);

        rv_goods_category.setAdapter(brandAdapter);
    }

    private void initGoodsInfoList() {
        rv_goods_info.setHasFixedSize(true);
        rv_goods_info.setNestedScrollingEnabled(false);
        rv_goods_info.setItemAnimator(null);
        if ((SimpleItemAnimator) rv_goods_info.getItemAnimator() != null) {
            ((SimpleItemAnimator) rv_goods_info.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Two vertical columns; the scroll listener below passes a two-element array to match
        // them.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_goods_info.setLayoutManager(layoutManager);
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(context, 8, 2);
        rv_goods_info.addItemDecoration(decoration);
        rv_goods_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 滑动停止且某一列首个完全可见的item位置为1时，重新分配瀑布流各列的item
                int[] firstVisibleItemPosition = new int[2];
                // Fills one entry per column with that column's first fully visible adapter
                // position.
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPosition);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPosition[0] == 1 ||
                            firstVisibleItemPosition[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        infoAdapter = new HomeGoodTabAdapter(null, context);
        rv_goods_info.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used on productList rather than on the adapter's own data, which
                // works because both refer to the same list.
                GoodsListResult.ProductInfoList productInfoList = productList.get(position);
                // Source 1 opens the native detail screen with the pid as a string extra. Source 2
                // opens either a native page or a web view, depending on the HttpConfig flag. Any
                // other source does nothing.
                if (productInfoList.getProductSource() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", String.valueOf(productInfoList.getPid()));
                    intent.setClass(context, GoodsDetailActivity.class);
                    context.startActivity(intent);
                } else if (productInfoList.getProductSource() == 2) {
                    if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(context, productInfoList.getPid() + "", "");
                    } else {
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        // The detail URL is the ConstUrl prefix with the numeric pid appended, and
                        // hide.title asks the browser screen to hide its title bar.
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + productInfoList.getPid());
                        context.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * 显示带取消的loading提示
     */
    private void showLoadingDialogCancle() {
        // The dialog is created once and reused; later calls only show it again if it is hidden.
        // The cast assumes DialogTool returns a LoadingDialog.
        if (mProgressDialog == null) {
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                mProgressDialog = DialogTool.createProgressDialog(context);
                ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
                mProgressDialog.show();
            }
        } else {
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        }

    }


    /****
     * @param brandId    品牌id
     * @param categoryId 品类id
     */
    public void getRequestInfo(String brandId, String categoryId) {
        // The ids are stored even when dataGetter is still null, so a later pull-to-refresh can
        // reuse them.
        this.brandId = brandId;
        this.categoryId = categoryId;
        // dataGetter exists only after initView, so calling this before inflation finishes shows
        // nothing and sends no request.
        if (dataGetter != null) {
            showLoadingDialogCancle();
            // Resetting to page 1 with isLoad false makes the goods response replace the list
            // instead of appending to it.
            goodsBrandPage = 1;
            isLoadGoodsBrand = true;
            isLoad = false;
            dataGetter.requestBrandId(brandId);
            dataGetter.requestGoodInfo(goodsBrandPage, categoryId);
        }
    }

    public void initView() {
        rv_goods_category = findViewById(R.id.rv_good_category);
        rv_goods_info = findViewById(R.id.rv_goods_info);
        picContainer = findViewById(R.id.ll_poic);
        img_left = findViewById(R.id.img_left);
        img_right = findViewById(R.id.img_right);
        smartrefreshlayout = findViewById(R.id.smartfresh);
        scrollView = findViewById(R.id.nv_scroll);
        initGoodsInfoList();
        initBrandsList();
        onBindLinener();
        dataGetter = new HomeTabDataGetter(context);
        dataGetter.setRequestListener(new HomeTabDataGetter.RequestListener() {
            @Override
            public void brandInfoSuccess(TagSubBean tagSubBean) {
                // A brand response without data is ignored, which keeps the previous brand grid
                // and banners.
                if (tagSubBean != null && tagSubBean.getData() != null) {
                    setBrandData(tagSubBean);
                }
            }

            @Override
            public void goodsInfoSuccess(GoodsListResult goodsListResult) {
                // Every goods response ends both the refresh and the load-more indicators,
                // whichever one started the request.
                hideLoadingDialogCancle();
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                if (goodsListResult != null && goodsListResult.getData() != null) {
                    // Example: page 3 with pageSize 20 gives 60. Against a total of 55 that means
                    // no more pages; against a total of 100 load-more stays enabled.
                    if (goodsListResult.getData().getPage() * goodsListResult.getData().getPageSize() >= goodsListResult.getData().getTotal()) {
                        isLoadGoodsBrand = false;
                    } else {
                        isLoadGoodsBrand = true;
                    }
                    goodsBrandPage = goodsListResult.getData().getPage();
                    if (isLoad) {
                        isLoad = false;
                        // Load-more result: the new page is appended to the items already shown.
                        productList.addAll(goodsListResult.getData().getProductInfoList());

                    } else {
                        productList.clear();
                        // Fresh result: the field now points at the response's own list, and the
                        // scroll view jumps to the top for the new category or refresh.
                        productList = goodsListResult.getData().getProductInfoList();
                        scrollView.scrollTo(0,0);
                    }

                    // The whole accumulated list goes to the adapter through setNewData; an empty
                    // list hides the goods grid instead.
                    setListOrLoadData(productList);
                    //获取优惠价
                    if (!goodsListResult.getData().getPriceAsyncList().isEmpty()) {
                        // Prices come in a second request for the entries the response lists; its
                        // result arrives in onSuccessProductPriceAsyncist.
                        dataGetter.requestProductPriceAsyncList(goodsListResult.getData().getPriceAsyncList());
                    }
                } else {
                    // A missing response body disables further load-more until a refresh or
                    // getRequestInfo resets the flag.
                    isLoadGoodsBrand = false;
                }
            }

            @Override
            public void goodsFailed(String msg, int code) {
                if (isLoad) {
                    // Rolling back means the next load-more asks for the same page again. Example:
                    // page 2 fails, the counter returns to 1, and the next attempt requests 2.
                    goodsBrandPage--;
                }
                isLoad = false;
                hideLoadingDialogCancle();
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean successData) {
                if (successData == null) {
                    return;
                }
                setPriceModify(successData);
            }

            // Brand and price request failures leave the current content unchanged.
            @Override
            public void failed(String msg, int code) {

            }
        });


    }

    public void onBindLinener() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets paging the same way getRequestInfo does, but without the loading
                // dialog; each request is skipped when its id is empty.
                isLoad = false;
                isLoadGoodsBrand = true;
                goodsBrandPage = 1;
                if (dataGetter != null) {
                    if (brandId != null && !TextUtils.isEmpty(brandId)) {
                        dataGetter.requestBrandId(brandId);
                    }
                    if (categoryId != null && !TextUtils.isEmpty(categoryId)) {
                        dataGetter.requestGoodInfo(goodsBrandPage, categoryId);
                    }
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoad = true;
                // With no more pages, the footer switches to its no-more-data state and no request
                // is sent.
                if (!isLoadGoodsBrand) {
                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    goodsBrandPage++;
                    dataGetter.requestGoodInfo(goodsBrandPage, categoryId);
                    isLoad = true;
                }
            }
        });
        img_left.setOnClickListener(view -> {
            // Banner clicks read brandData, so they rely on setBrandData having run. The left
            // image uses the first set of link fields, the right image the set ending in 2.
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder().
                    setBannerUrl(brandData.getData().getLinkUrl()).
                    setNative(brandData.getData().isIsNative()).
                    setParamsJson(brandData.getData().getParamsValue()).
                    setType("").
                    builder();
            LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
        });
        img_right.setOnClickListener(view -> {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder().
                    setBannerUrl(brandData.getData().getLinkUrl2()).
                    setNative(brandData.getData().isIsNative2()).
                    setParamsJson(brandData.getData().getParamsValue2()).
                    setType("").
                    builder();
            LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /****
     * 添加品牌等信息
     */
    public void setBrandData(TagSubBean tagSubBean) {
        // Stored before the list check, so the banners' click targets update even when the brand
        // list is empty.
        brandData = tagSubBean;
        if (tagSubBean.getData().getList() != null && tagSubBean.getData().getList().size() > 0) {
            List<TagSubBean.DataBean.ListBean> listBeans = tagSubBean.getData().getList();
            // Example: 20 brands are cut to the first 14, and the extra "更多" entry makes 15 cells,
            // which is three rows of 5.
            if (listBeans.size() > 15) {
                listBeans = listBeans.subList(0, 14);
            }
            // The extra cell is a bare entry with only its nickname set.
            TagSubBean.DataBean.ListBean bean = new TagSubBean.DataBean.ListBean();
            bean.setNickName("更多");
            listBeans.add(bean);
            brandAdapter.setNewData(listBeans);
            // The banner row appears when either picture URL is set. Each image with no URL
            // becomes INVISIBLE rather than GONE, so it keeps its space and the other image stays
            // in place. This banner handling runs only when the brand list is non-empty.
            if (!TextUtils.isEmpty(tagSubBean.getData().getPicUrl()) || !TextUtils.isEmpty(tagSubBean.getData().getPicUrl2()))
                picContainer.setVisibility(VISIBLE);
            else
                picContainer.setVisibility(GONE);

            if (tagSubBean.getData().getPicUrl() == null || TextUtils.isEmpty(tagSubBean.getData().getPicUrl())) {
                img_left.setVisibility(INVISIBLE);
            } else {
                img_left.setVisibility(VISIBLE);
                String url = tagSubBean.getData().getPicUrl();
                GlideLoadUtils.getInstance().glideLoad(context, url, img_left);
            }

            if (tagSubBean.getData().getPicUrl2() == null || TextUtils.isEmpty(tagSubBean.getData().getPicUrl2())) {
                img_right.setVisibility(INVISIBLE);
            } else {
                img_right.setVisibility(VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, tagSubBean.getData().getPicUrl2(), img_right);
            }

        }

    }

    /****
     * 根据list更新视图数据
     */
    public void setListOrLoadData(List<GoodsListResult.ProductInfoList> rows) {
        // A null or empty list only hides the grid; productList and the adapter keep their
        // previous items.
        if (rows != null && rows.size() > 0) {
            rv_goods_info.setVisibility(View.VISIBLE);
            productList = rows;
            infoAdapter.setNewData(rows);
        } else {
            rv_goods_info.setVisibility(View.GONE);
        }
    }


    /****
     * 赋值
     */
    public void setPriceModify(ProductPriceAsyncBean successData) {
        // Nothing is patched and the adapter is not refreshed when the price response is empty.
        if (successData == null || successData.getData() == null || successData.getData().isEmpty())
            return;
        List<ProductPriceAsyncBean.DateBean> dateBeans = successData.getData();
        if (productList == null)
            return;
        // Items are matched to price entries by mainPid, not pid. Every matching entry is applied,
        // so when pids repeat the last matching entry wins.
        for (GoodsListResult.ProductInfoList tem : productList) {
            for (ProductPriceAsyncBean.DateBean dateBean : dateBeans) {
                if (dateBean.getPid() == tem.getMainPid()) {
                    tem.setGoodsPrice(dateBean.getGoodsPrice());
                    tem.setGoodsPriceText(dateBean.getGoodsPriceText());
                    tem.setActivityImgUrl(dateBean.getActivityImgUrl());
                    tem.setActivityTextTag(dateBean.getActivityTextTag());
                    tem.setPlusText(dateBean.getPlusText());
                    tem.setCategoryId3(dateBean.getCategoryId3());
                    tem.setCompensateTextTag(dateBean.getCompensateTextTag());
                    tem.setWhetherPurchase(dateBean.isWhetherPurchase());
                    tem.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    tem.setMultipleCode(dateBean.isMultipleCode());
                    tem.setUnit(dateBean.getUnit());
                    tem.setProductStatusResp(dateBean.getProductStatusResp());
                    continue;
                }
            }
        }
        // The items were changed in place, so a full adapter refresh is needed to redraw the new
        // prices and tags.
        infoAdapter.notifyDataSetChanged();

    }
}
