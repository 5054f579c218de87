/*
 * Shows a goods list that can be searched, sorted and filtered, opened with a search keyword, a
 * brand or a category passed in the intent. The extras are read into fields and a
 * GoodsListParamsHolder, a GoodsListView draws the list, and a GoodsListPresenter loads the data.
 * Results come back through the presenter callback, which either replaces or appends list content
 * depending on the loadingMore flag. User actions reach the activity through
 * GoodsListView.GoodsListCallback; each one changes the shared paramsHolder and asks the presenter
 * again. Title-bar icons follow the skin configuration and the column toggle, and network changes
 * switch between the content and the no-network page.
 */
package com.zalbelia.homedoapp.goods_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.data.bean.AddressInfo;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.goods_page.bean.FilterData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.goods_page.presenter.GoodsListPresenter;
import com.zalbelia.homedoapp.goods_page.view.GoodsListView;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryActivity;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.request.cart.purchase.add.AddToPurchaseRequest;
import com.zalbelia.homedoapp.request.record.PayRecordRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.shoppingcart_page.ShoppingCartActivity;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.SkinConfigLoader;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.NetworkUtil2;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.popup.AreaSelectPopup;
import com.zalbelia.homedoapp.view.share.ShareDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页
 */
public class GoodsListActivity extends SearchTitleActivity {

    private FrameLayout contentLayout;              //有网的时候显示
    private LinearLayout noNetworkPage;             //无网络页面
    private Dialog loadingDialog;                   //加载中对话框
    private boolean loadingMore = false;            //加载更多

    private String doubleRowIconUrl;                //网络 双列模式的图标
    private String singleRowIconUrl;                //网络 单列模式的图标
    /**
     * Loaded in initListView. When it or its indexsearch section is null, the built-in drawables
     * stay on the back and column buttons and the search box keeps its layout background.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfig;



    // 单列模式与双列模式

    private boolean singleRowMode = true;           //列表是否为单列模式
    /**
     * Shared request state. Every sort, filter, paging and search callback changes this one holder
     * before calling the presenter, so settings carry over between requests until initParams or
     * loadByCategory replace the holder with a new one.
     */
    private GoodsListParamsHolder paramsHolder;     //列表参数
    private String brandName;                       //品牌名称
    private String searchKeyword;                   //搜索关键字
    private String category;                        //分类, 格式为 id,级别; 可能为空
    private String brandId;                         //品牌id, 可能为空
    private int categoryLevel;                      //1表示1级分类, 2表示2级分类, 3表示3级分类

    private GoodsListView goodsListView;            //商品列表
    private AreaSelectPopup popupMenu;             //商品 列表页筛选

    private ShareDialog shareDialog;                // 分享dialog
    private GoodsListPresenter goodsListPresenter;   // MVP架构 --》P

    /**
     * True when the brand.id extra is non-empty. It decides whether the column-toggle button or
     * onAlreadyRegistered is used, whether the category button is shown, and it is passed to the
     * GoodsListView constructor.
     */
    private boolean hasBrand;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added to the window, so this
        // comes before initActivity sets up the layout.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setEnterTransition(new Fade());
        }
        super.initActivity(savedInstanceState, R.layout.activity_goods_list);
        // Skin icons and search-box colors are applied once here. showSearchResults may run again
        // on a new intent without repeating this step.
        initListView();
        showSearchResults();
    }

    /**
     * With a brand, the right-hand title button is handed to onAlreadyRegistered. Without one, it
     * becomes the single/double column toggle.
     */
    private void initPopupOrDouble() {
        if (hasBrand) {
            onAlreadyRegistered();
        } else {
            setChangeColumnButton(R.drawable.list_double_row_new, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initExtras();
                }
            });
        }
    }

    /**
     * Shared by onCreate and onNewIntent. The extras are read first because hasBrand is needed by
     * initViews, initPopupOrDouble and initCategoryButton. initViews builds goodsListView and the
     * presenter before bindViewListener and beginRefreshing use them, so this order must be kept.
     * Each call creates a new list view, presenter, loading dialog and area popup.
     */
    private void showSearchResults() {
        searchKeyword = getIntent().getStringExtra("onSearch");
        brandName = getIntent().getStringExtra("brand.name");
        brandId = getIntent().getStringExtra("brand.id");
        LogUtil.debug("GoodsListActivity", "----brandId = " + brandId);
        // For example, brand.id "88" gives true and a missing or empty extra gives false.
        hasBrand = !TextUtils.isEmpty(brandId);
        initViews();
        setInputFocusable(false);
        bindViewListener();
        initPopupOrDouble();
        initCategoryButton();
        initPopupMenu();
        // Starts the list's refresh state. Loading then goes through the list callback set just
        // above.
        goodsListView.beginRefreshing();
        TitleBarUtil.setPageTitle(this, getResources().getString(R.string.goods_list));
        LogUtil.info("页面", "商品列表");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes showSearchResults read the new extras rather than the
        // ones the activity was first started with.
        setIntent(intent);
        showSearchResults();
    }

    private void initExtras() {
        // The mode is switched before the flag is flipped. Starting from true, the first click
        // puts the list in grid mode and shows the list-style icon, then sets the flag to false.
        // The next click goes back to rows and shows the grid-style icon.
        goodsListView.setGridMode(!singleRowMode);
        if (singleRowMode) {
            if (!TextUtils.isEmpty(singleRowIconUrl)) {
                // A remote skin icon is used when configured; the local drawable covers both the
                // loading and the error states.
                Glide.with(this).load(singleRowIconUrl).placeholder(R.drawable.nav_bt_screen_list).error(R.drawable.nav_bt_screen_list).into(changeColumnIv);
            } else {
                setChangeColumnIcon(R.drawable.nav_bt_screen_list);
            }
        } else {
            if (!TextUtils.isEmpty(doubleRowIconUrl)) {
                Glide.with(this).load(doubleRowIconUrl).placeholder(R.drawable.nav_bt_screen_rag).error(R.drawable.nav_bt_screen_rag).into(changeColumnIv);
            } else {
                setChangeColumnIcon(R.drawable.nav_bt_screen_rag);
            }
        }
        // The flag is flipped after the view change so that it records the mode that the next
        // click will leave.
        singleRowMode = !singleRowMode;
    }

    // 有品牌时显示分类按钮
    private void initCategoryButton() {
        // The category page needs brandId, so the button is only added when a brand is present.
        if (hasBrand) {
            setMenuButton(R.drawable.nav_btn_fenlei, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCategoryPage();
                }
            });
        }
    }

    // 按皮肤配置设置标题栏图标和搜索框颜色
    public void initListView() {
        // Defaults are set first so the buttons still have icons when no skin configuration is
        // loaded.
        changeColumnIv.setImageResource(R.drawable.nav_bt_screen_rag);
        backIv.setImageResource(R.drawable.nav_bt_back_white_new);
        skinConfig = SkinConfigLoader.load(this);
        // Both checks are needed because every following value is read from the indexsearch
        // section.
        if (skinConfig != null && skinConfig.getIndexsearch() != null) {
            singleRowIconUrl = skinConfig.getIndexsearch().getaSingleRowOfImagesInTheUpperRightCorner();
            doubleRowIconUrl = skinConfig.getIndexsearch().getDoubleRowOfImagesInUpperRightCorner();
            String backIconUrl = skinConfig.getIndexsearch().getTheTopLeftCornerReturnsTheImage();
            Glide.with(this).load(backIconUrl).placeholder(R.drawable.nav_bt_back_white_new).error(R.drawable.nav_bt_back_white_new).into(backIv);
            // The column button starts with the double-row icon, which matches the first toggle
            // state in initExtras.
            Glide.with(this).load(doubleRowIconUrl).placeholder(R.drawable.nav_bt_screen_rag).error(R.drawable.nav_bt_screen_rag).into(changeColumnIv);
            String searchBoxColor = skinConfig.getIndexsearch().getSearchBoxDefaultTextBackgroundBoxColor();
            // The cast requires the search box background to be a GradientDrawable.
            // Color.parseColor throws IllegalArgumentException for a configured color string it
            // cannot parse.
            GradientDrawable background = (GradientDrawable) searchInputBg.getBackground();
            int color;
            if (!TextUtils.isEmpty(searchBoxColor)) {
                // An empty configured color falls back to the NC11 resource color.
                color = Color.parseColor(searchBoxColor);
            } else {
                color = getResources().getColor(R.color.NC11);
            }
            // The stroke and the fill use the same color, so the 15-pixel border blends into the
            // box.
            background.setStroke(15, color);
            background.setColor(color);
            searchInputBg.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void onKeywordSearch(String keyword) {

    }

    private void openCategoryPage() {
        Intent intent = new Intent(this, InnerShopCategoryActivity.class);
        // The category page receives a URL built from the brand id and the current user id, and
        // also gets the raw brand id.
        intent.putExtra("url", UrlConfig.getBrandCategoryUrl(brandId, AccountManager.getInstance(this).getUserId()));
        intent.putExtra("brand.id", brandId);
        startActivity(intent);
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.layout_with_net);
        noNetworkPage = (LinearLayout) findViewById(R.id.layout_no_network);
        initParams();
        // A category level of 3 tells the view it is showing a third-level category. The same
        // level decides elsewhere whether filter data is requested.
        goodsListView = new GoodsListView(this, getWindow(), categoryLevel == 3, hasBrand);
        loadingDialog = DialogUtil.createLoadingDialog(GoodsListActivity.this);
        initPresenter();
        // Runs after initParams so the search bar can show the value already stored in
        // paramsHolder.
        loadInitialData();
    }

    private void initPresenter() {
        goodsListPresenter = new GoodsListPresenter(this);
        // The success, failure and filter callbacks below are where the loading dialog shown by
        // the sort callbacks gets dismissed.
        goodsListPresenter.setCallback(new GoodsListPresenter.Callback() {
            @Override        //商品列表 成功回调
            public void onGoodsListLoaded(SearchGoodsListData searchGoodsListData) {
                contentLayout.setVisibility(View.VISIBLE);
                // Code "2" means the search matched a single goods item. The goods id arrives in
                // msg, and the detail page opens instead of the list being updated.
                if ("2".equals(searchGoodsListData.getCode())) {//说明只有一个商品
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", searchGoodsListData.getMsg());
                    intent.setClass(GoodsListActivity.this, GoodsDetailActivity.class);
                    GoodsListActivity.this.startActivity(intent);
                } else {
                    // loadingMore is set only by onLoadMore, so only a page request appends. Every
                    // other load replaces the list content.
                    if (loadingMore) {
                        loadingMore = false;
                        goodsListView.appendSearchResult(searchGoodsListData);
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        goodsListView.showSearchResult(searchGoodsListData);
                    }
                }
            }

            @Override        //商品列表 失败回调
            public void onFailed(String errorMsg) {
                // The flag is cleared on failure too; otherwise a later normal load would be
                // appended instead of replacing the list.
                loadingMore = false;
                goodsListView.stopRefresh();
                showNoNetworkError(errorMsg); // 失败的话显示的页面
                loadingDialog.dismiss();
            }

            @Override
            public void onFilterDataLoaded(FilterData filterData) {
                goodsListView.applyFilterData(filterData);
            }
        });
    }

    @Override
    protected void showNoNetworkError(String message) {
        // A missing no-network layout or a live connection means the failure came from the server,
        // so the list shows its own error state instead.
        if (noNetworkLayout == null || NetworkUtil2.isConnected(BaseApplication.getContext())) {
            //有网络时为服务器返回的错误
            goodsListView.showServerError();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    // 初始化请求参数
    private void initParams() {
        paramsHolder = new GoodsListParamsHolder();
        // 商品分类的Id 等
        category = getIntent().getStringExtra("category");
        // The category extra is stored as the brand ids and the search keyword as the category
        // ids. Later code reads these holder values under the same names.
        paramsHolder.setBrandIds(category);
        paramsHolder.setCategoryIds(searchKeyword);
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        // New requests start on page 1, with 10 items per page and a tag value of "desc".
        paramsHolder.setTagIds("desc");
        paramsHolder.setStoreCode(brandId);
        // A value such as "123,3" is split into id "123" and level 3, and only the id is kept in
        // the holder. Without a comma, the whole string stays as brand ids and categoryLevel keeps
        // its previous value (0 on first use). The part after the first comma must parse as an
        // int.
        if (category != null && category.contains(",")) {
            String[] categoryParts = category.split(",");
            categoryLevel = Integer.parseInt(categoryParts[1]);
            paramsHolder.setBrandIds(categoryParts[0]);

            LogUtil.debug("H5返回的value","category = "+category);
            LogUtil.debug("H5返回的value","categoryLevel = "+categoryLevel);
            LogUtil.debug("H5返回的value","categoryId = "+categoryParts[0]);

        }
    }

    @Override
    protected void requestDataFromServer() {
        LogUtil.debug("log1","12311111111");
        refreshData();
    }

    /**
     * 刷新数据, 请求服务器数据
     */
    private void refreshData() {
        // The list callback is rebound before each refresh so that it refers to the current
        // paramsHolder and presenter.
        bindViewListener();
        requestGoodsList();
    }

    private void requestGoodsList() {
        goodsListPresenter.loadGoodsList(paramsHolder);

        // Filter data is loaded only for third-level categories, keyed by the id stored in brand
        // ids.
        if (categoryLevel == 3) {
            goodsListPresenter.loadFilterData(paramsHolder.getBrandIds());
        }
    }

    private void bindViewListener() {
        goodsListView.setCallback(new GoodsListView.GoodsListCallback() {
            @Override    //点击回调
            public void onDefaultSort() {
                // Each sort choice resets the page to 1, because a new order invalidates pages
                // already shown. The loading dialog stays up until the presenter callback
                // dismisses it.
                paramsHolder.setEnabled(false);
                paramsHolder.setSortBy("");
                paramsHolder.setTagIds("desc");
                paramsHolder.setPageNo(1);
                loadingDialog.show();
                goodsListPresenter.loadGoodsList(paramsHolder);
            }

            @Override
            public void onEnabledFilter() {
                paramsHolder.setEnabled(true);
                paramsHolder.setPageNo(1);
                paramsHolder.setSortBy("");
                paramsHolder.setTagIds("desc");
                loadingDialog.show();
                goodsListPresenter.loadGoodsList(paramsHolder);
            }

            @Override
            public void onSalesSort() {
                loadingDialog.show();
                paramsHolder.setEnabled(false);
                // Sort code "2" is used for sales and "1" for price; an empty sort code is the
                // default order.
                paramsHolder.setSortBy("2");
                paramsHolder.setTagIds("desc");
                paramsHolder.setPageNo(1);
                goodsListPresenter.loadGoodsList(paramsHolder);
            }

            @Override
            public void onPriceSort(boolean isPriceAsc) {
                loadingDialog.show();
                paramsHolder.setEnabled(false);
                // Only price sorting changes the direction: true sends "asc", false sends "desc".
                String tagID = isPriceAsc ? "asc" : "desc";
                paramsHolder.setSortBy("1");
                paramsHolder.setTagIds(tagID);
                paramsHolder.setPageNo(1);
                goodsListPresenter.loadGoodsList(paramsHolder);
            }

            @Override
            public void onFavorite(GoodsListData goodsListData) {
                toggleFavorite(goodsListData);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1 without the dialog and repeats the
                // level-3 filter request, just like requestGoodsList.
                paramsHolder.setPageNo(1);
                goodsListPresenter.loadGoodsList(paramsHolder);
                if (categoryLevel == 3) {
                    goodsListPresenter.loadFilterData(paramsHolder.getBrandIds());
                }
            }

            @Override
            public void onLoadMore() {
                // The next page number is computed from the holder, for example page 2 becomes 3.
                // loadingMore then makes the success callback append the result.
                int pageNo = Integer.valueOf(paramsHolder.getPageNo());
                pageNo += 1;
                paramsHolder.setPageNo(pageNo);
                loadingMore = true;
                goodsListPresenter.loadGoodsList(paramsHolder);
            }

            @Override
            public void onContactService() {
                ChatUtil.startChat(GoodsListActivity.this, null, "");
            }

            @Override
            public void onFilter(List<GoodsListParamsHolder.FilterProperty> filterPropertys, String selidFlag, String priceMin, String priceMax) {
                // A null property list ignores the whole filter. priceMax is stored through
                // setKeyword and priceMin is not used.
                if (filterPropertys != null) {
                    paramsHolder.setFilterProperties(filterPropertys);
                    paramsHolder.setSortType(selidFlag);
                    paramsHolder.setPageNo(1);
                    paramsHolder.setKeyword(priceMax);
                    goodsListPresenter.loadGoodsList(paramsHolder);
                }
            }

            @Override
            public void onShare(GoodsListData goodsListData) {
                showShareDialog(goodsListData);
            }

            @Override
            public void onChat(GoodsListData goodsListData) {
                startChat(goodsListData);
            }

            @Override
            public void onCategoryClicked(GoodsListData goodsListData) {

                loadByCategory(goodsListData);
            }

            @Override
            public void onAddToCart(GoodsListData goodsListData) {
                addToCart(goodsListData);
            }

            @Override
            public void onTagSelected(String selectedItem) {
                // 更新搜索栏的文字
                searchKeyword = paramsHolder.getCategoryIds();
                // The tag is appended with two spaces to the category-ids text: for example "sofa"
                // plus "leather" gives "sofa  leather". That text is shown in the search bar and
                // sent as the new query.
                searchKeyword = searchKeyword + "  " + selectedItem;
                showGoodsName(searchKeyword);

                paramsHolder.setCategoryIds(searchKeyword);

                goodsListPresenter.loadGoodsList(paramsHolder);
                // The scroll is posted so it runs after the longer text has been laid out, keeping
                // the newest tag visible at the right edge.
                searchInputBgScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        searchInputBgScroll.fullScroll(ScrollView.FOCUS_RIGHT);
                    }
                });


            }

            @Override
            public void onShoppingCartClicked() {

                startActivity(new Intent(GoodsListActivity.this, ShoppingCartActivity.class));
            }

            @Override
            public void onAreaClicked() {
                // The popup is normally created in showSearchResults. It is built here only if it
                // is still null.
                if (popupMenu == null) {
                    initPopupMenu();
                }
                popupMenu.show(getWindow().getDecorView());


            }
        });
    }

    private void initPopupMenu() {
        popupMenu = new AreaSelectPopup(this);
        popupMenu.setOnAreaSelectedListener(new AreaSelectPopup.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(AddressInfo selectedArea) {
                goodsListView.applyLocation(selectedArea);
            }
        });
    }

    private void showShareDialog(GoodsListData goodsListData) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show(getWindow().getDecorView(), buildShareParams(goodsListData));
    }

    private ShareParams buildShareParams(GoodsListData goodsListData) {
        ShareParams goodsParams = new ShareParams();
        String title = goodsListData.getGoodsName();
        String content = goodsListData.getSubName();
        goodsParams.setTitle(title);
        goodsParams.setContent(content);
        int recommendId = UserInfoManager.getInstance(this).getRecommendId();
        // The share link carries the goods id and the current user's recommend id as query
        // parameters.
        goodsParams.setUrl("https://m.mall.example/Mall/Detail?p=" + goodsListData.getGoodsId() + "&r=" + recommendId);
        goodsParams.setLocalImgPath(goodsListData.getGoodsPicUrl());
        return goodsParams;
    }

    private void startChat(GoodsListData goodsListData) {
        ChatParamsBody params = new ChatParamsBody();
        params.startPageTitle = "";
        params.startPageUrl = "";
        params.itemparams.appgoodsinfo_type = 3;
        params.itemparams.goods_name = goodsListData.getGoodsName();

        // The price string is parsed as a number. A zero price sends a fixed text to the chat
        // instead of a currency-prefixed amount.
        if (Double.valueOf(goodsListData.getGoodsPrice()) == 0f) {
            params.itemparams.goods_price = "面议";
        } else {
            params.itemparams.goods_price = "￥" + goodsListData.getGoodsPrice();
        }
        params.itemparams.goods_image = goodsListData.getGoodsPicUrl();
        LogUtil.debug("bargain", "----" + params.itemparams.goods_image);

        // A logged-in user's id is appended after "wap,"; a guest sends "wap" alone.
        if (AccountManager.getInstance(this).isLogin()) {
            params.itemparams.itemparam = "wap," + UserInfoManager.getInstance(this).getUserId();
        } else {
            params.itemparams.itemparam = "wap";
        }

        params.itemparams.clientgoodsinfo_type = 1;
        params.itemparams.goods_id = goodsListData.getGoodsId();
        params.itemparams.clicktoshow_type = 1;

        ChatUtil.startChat(this, params, "");
    }

    /**
     * 通过分类id加载商品, 三级分类id
     */
    private void loadByCategory(GoodsListData goodsListData) {
        // Replaces the holder with a new one, so earlier sort, filter, keyword and store settings
        // are dropped. Later callbacks work on this new holder.
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setBrandIds(goodsListData.getCategoryid3());
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setTagIds("desc");
        goodsListPresenter.loadGoodsList(paramsHolder);
    }

    private void addToCart(GoodsListData goodsListData) {

        // Guests are sent to the login page and nothing is added to the cart.
        if (!AccountManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            List<ShoppingCartItemJava.ProductChildItem> products = new ArrayList<>();
            ShoppingCartItemJava.ProductChildItem productChildItem = new ShoppingCartItemJava.ProductChildItem();
            productChildItem.setIsTaoCan(false);
            productChildItem.setProductId(goodsListData.getGoodsId());
            // The item is added with the goods' minimum order count, used as both the real count
            // and the shown count.
            productChildItem.setCountNum(goodsListData.getOrderMinCount());
            productChildItem.setShowCount(goodsListData.getOrderMinCount());
            products.add(productChildItem);
            AddToPurchaseRequest mAddToPurchaseRequest = new AddToPurchaseRequest(this);
            mAddToPurchaseRequest.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtil.show("成功加入进货单");
                }

                @Override
                public void onFailed(String error_info, int errorID) {
                    ToastUtil.show(error_info);
                }
            });
            // The result only shows a toast: a fixed success message, or the error text from the
            // server.
            mAddToPurchaseRequest.request(products, true);
        }
    }

    private void loadInitialData() {
        setInputFocusable(false);
        LogUtil.debug("onSearch", "----" + paramsHolder.getCategoryIds());
        // An empty category-ids value shows the account's default search hint; otherwise the
        // stored value is shown as the current search text.
        if (TextUtils.isEmpty(paramsHolder.getCategoryIds())) {
            setInputHint(AccountManager.getInstance(this).getDefaultSearchHint());
        } else {
            showGoodsName(paramsHolder.getCategoryIds());
        }

    }


    private void toggleFavorite(GoodsListData goodsListData) {
        PayRecordRequest request = new PayRecordRequest(getApplicationContext());
        // Sends the goods id with false through PayRecordRequest; the result is not observed here.
        request.send(goodsListData.getGoodsId(), false);
    }

    private String toFlag(boolean enable) {
        // Converts a boolean extra into the "1" or empty string that setSortType receives.
        return enable ? "1" : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries a filter result: its property list and support flag reset the
        // list to page 1.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 10 && data != null) {
                List<GoodsListParamsHolder.FilterProperty> propertyList = (List<GoodsListParamsHolder.FilterProperty>) data.getSerializableExtra("property");
                paramsHolder.setFilterProperties(propertyList);
                String selectFlag = toFlag(data.getBooleanExtra("isSuppotMade", false));
                paramsHolder.setSortType(selectFlag);
                paramsHolder.setPageNo(1);
                goodsListPresenter.loadGoodsList(paramsHolder);
            }
            // Request code 1024 returns a new search word. The last tab is removed, and the holder
            // is rebuilt from the intent with brand ids cleared and level 0, so no filter data is
            // requested.
            if (requestCode == 1024) {
                searchKeyword = data.getStringExtra("onSearch");
                showGoodsName(searchKeyword);
                goodsListView.removeLastTab();
                initParams();
                paramsHolder.setBrandIds("");
                categoryLevel = 0;
                requestGoodsList();
            }
        }
    }

    @Override
    public void onNetworkStateChanged(boolean latestState) {
        // When the network returns, the content page comes back and the current holder is
        // requested again. Going offline only swaps which page is visible.
        if (latestState) {    //有网
            contentLayout.setVisibility(View.VISIBLE);
            noNetworkPage.setVisibility(View.GONE);
            requestGoodsList();
        } else {    //无网
            contentLayout.setVisibility(View.GONE);
            noNetworkPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInputClicked(String heightKey) {
        Intent intent = new Intent(this, NewSearchActivity.class);
        String searchWord = "";
        // The "clear" key opens the search page empty; any other key pre-fills it with the current
        // keyword.
        if ("clear".equals(heightKey)) {
            searchWord = "";
        } else {
            searchWord = searchKeyword;
        }
        intent.putExtra("onSearch", searchWord);
        // The two boolean extras tell the search page that it was opened from this list.
        intent.putExtra("from.list", true);
        intent.putExtra("from.goods.list", true);
        startActivity(intent);
    }

    @Override
    protected void onTextChanged2(String keyword) {
    }
}
