/*
 * Shows one category's goods as a paged list and lets the user sort it, narrow it through a side
 * drawer, and act on single products: add to cart, share, follow, ask about price, or view
 * multi-code prices. initView binds the views and initData builds the shared paramsHolder and
 * creates the request objects; onResume then sends page 1. Every sort, drawer choice, refresh and
 * load-more edits the same paramsHolder and resends it through the single getGoodsListRequest.
 * Results come back through refreshGoodsList, which picks the empty view or the list, appends or
 * replaces rows depending on isLoad, starts the async price lookup and recomputes whether more
 * pages remain. initData writes to secondaryTitle, so it relies on initView having run first.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.amap.api.location.AMapLocation;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.SearchListView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.AnimatorPath;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsListTitleView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathEvaluator;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.PathPoint;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SecondaryScrollView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsChooseListAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetGoodsListNewRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductPriceAsyncRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOneProductMultiCodePriceRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.feedback.activity.FeedbackActivity;
import com.zalbelia.homedoapp.jsbridge.CommonBridgeHandler;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.BatchaddtMemberAttentionGoodsRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.SearchNotResultView;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the list view, the floating title bar, the pull-to-refresh
 * layout and login events. In the callbacks that take a level, level 0 updates goodsListTitleView
 * and any other level updates searchListView.
 */
public class ThirdLevelActivity extends NewBaseActivity implements SearchListView.OnCallBackListener, BGARefreshLayout.BGARefreshLayoutDelegate, GoodsListTitleView.OnCallBackListener, IObserver<Object> {

    /**
     * getShareParams appends the product pid and then "&r=" plus the account id to this prefix.
     */
    private static final String SHARE_URL = "https://m.zalbelia.com/Mall/Detail?p=";
    private LinearLayout mlinearLayout;

    /**
     * isNeedLoad says whether more pages exist and is recomputed after each successful page.
     * isLoad is raised when a load-more request is sent, so the next success appends rows instead
     * of replacing them. It is cleared on success and on failure.
     */
    private boolean isNeedLoad = true, isLoad = false;
    /**
     * Set to true when a brand item with category id "1" is tapped, in the same step that asks the
     * list to show all category data.
     */
    private boolean isCategoryExpand = false;

    private SearchListView searchListView;

    private ImageView sideTop, cartImage, shopCartImage, cartTag;

    private RelativeLayout sideTopLl;

    private SecondaryScrollView secondaryScroll;

    /**
     * Stored when a row asks for multi-code prices and handed back to searchListView when the
     * answer arrives, because the shared response listener has no other way to know it.
     */
    private int dialogType;//多价格弹窗类型

    /**
     * Shown before sort, drawer and resume requests; dismissed once a list response is handled or
     * the request fails.
     */
    private Dialog mProgressDialog;

    /**
     * One request object serves every list query. Its listener is set in requestCategoryGoodsList,
     * and it stays null until initData has run.
     */
    private GetGoodsListNewRequest getGoodsListRequest;

    private GetOneProductMultiCodePriceRequest multiCodePriceRequest;

    private ProductPriceAsyncRequest productPriceAsyncRequest;

    private BatchaddtMemberAttentionGoodsRequest mAttentionRequest;

    /**
     * Mutable query state shared by all list requests: page, page size, category and level, brand,
     * keywords, sort key and the ZhouNian flag.
     */
    private GoodsListParamsHolder paramsHolder;

    private GoodsChooseListAdapter chooseListAdapter;

    private TextView secondaryTitle;

    private GoodsListTitleView goodsListTitleView;

    private View mEmptyView;

    private SearchNotResultView notResultView;

    private BridgeWebView mMoreActiveWeb;

    private BGARefreshLayout bgaRefreshLayout;

    private RelativeLayout cartLayout;

    private CheckBox supportCustomMadeNo, supportCustomMadeYes, excludeDiscussNo, excludeDiscussYes;

    private DrawerLayout mDrawerlayout;

    private CheckBox mLocationTv;

    /**
     * Also read by onFilterListener, which scrolls past the grid before opening the drawer only
     * when a list is showing.
     */
    private boolean isCheck = false;//判断是否过去列表数据，是否有数据

    private TextView mDataNullTv;

    private Button startDacu;

    /**
     * parentId and brandId come from the intent extras. The three location names are filled by
     * setCity or by the location lookup, and initFilterView sets provinceName to "全国" when it is
     * empty.
     */
    private String parentId = "", brandId = "", districtName = "", provinceName = "", cityName = "";

    /**
     * Built by setPath just before startAnimatorPath replays it for the add-to-cart flight.
     */
    private AnimatorPath path;

    /**
     * Created on first use by the address selector in the filter header, then reused.
     */
    private SelectAddressCityPop mSelectCityPop;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.third_leve_activity;
    }


    @Override
    protected void initListeners() {
        // Paired with unRegisterObserver in onDestroy. Login changes arrive in onChange.
        LoginObserverService.getInstance().registerObserver(this);
    }

    /**
     * Ends both the refresh and the load-more state, so the spinner stops whichever gesture
     * started the failed request.
     */
    public void failRefreshBgaRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    @Override
    protected void initData() {
        // Defaults to "" so the title is still set when no intent is present.
        String categoryName = "";
        if (getIntent() != null) {
            parentId = getIntent().getStringExtra("parent_id");
            categoryName = getIntent().getStringExtra("category_name");
            brandId = getIntent().getStringExtra("brand_id");
            getIntent().getStringExtra("brand_name");
        }
        secondaryTitle.setText(categoryName);
        // Initial query: page 1 with 10 rows, the intent's category at level "2", its brand, and
        // sort "vcdesc". This is the same key comprehensive() uses, so the first list matches the
        // comprehensive tab.
        paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setCategoryLevel("2");
        paramsHolder.setCategoryId(parentId);
        paramsHolder.setBrand(brandId);
        paramsHolder.setSortBy("vcdesc");
        paramsHolder.setSearchType("1");
        // Creates the list request and its listener without sending anything; the first send
        // happens in onResume. The price, multi-price and attention requests are created next, and
        // all of them must exist before any response can reach refreshGoodsList or a row callback.
        requestCategoryGoodsList();
        initProductPriceAsyncList();
        initProductMorePrice();
        initAttentionRequest();
    }

    /**
     * Looks up every view and wires the click, scroll, refresh and list callbacks. The drawer
     * setup at the end depends on paramsHolder only when a drawer item is chosen, not here.
     */
    @Override
    protected void initView() {
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.secondary_black);
        backLayout.setOnClickListener(onClickListener);
        secondaryTitle = (TextView) findViewById(R.id.secondary_title);
        LinearLayout searchLl = (LinearLayout) findViewById(R.id.secondary_search);
        searchLl.setOnClickListener(onClickListener);
        LinearLayout categoryLl = (LinearLayout) findViewById(R.id.secondary_category);
        categoryLl.setOnClickListener(onClickListener);
        secondaryScroll = (SecondaryScrollView) findViewById(R.id.secondary_scroll);
        secondaryScroll.setScrollViewListener(scrollViewListener);
        goodsListTitleView = (GoodsListTitleView) findViewById(R.id.goods_list_title);
        goodsListTitleView.setCallBackListener(this);
        shopCartImage = (ImageView) findViewById(R.id.add_shop_cart);
        cartTag = (ImageView) findViewById(R.id.shopping_cart_new_tag);
        cartLayout = (RelativeLayout) findViewById(R.id.shopping_cart_layout);
        sideTopLl = (RelativeLayout) findViewById(R.id.side_top_ll);
        sideTop = (ImageView) findViewById(R.id.side_top);
        sideTop.setOnClickListener(onClickListener);
        cartImage = (ImageView) findViewById(R.id.cart_image);
        cartImage.setOnClickListener(onClickListener);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        bgaRefreshLayout.setDelegate(this);
        ZalbeliaRefreshViewHolder zalbeliaRefreshViewHolder = new ZalbeliaRefreshViewHolder(ThirdLevelActivity.this, true);
        bgaRefreshLayout.setRefreshViewHolder(zalbeliaRefreshViewHolder);
        searchListView = (SearchListView) findViewById(R.id.goods_list_view);
        searchListView.setCallBackListener(this);
        mProgressDialog = DialogTool.createProgressDialog(this);
        mEmptyView = findViewById(R.id.empty_view);
        notResultView = (SearchNotResultView) findViewById(R.id.not_result_view);
        mMoreActiveWeb = notResultView.getWebView();
        // The no-result view's embedded page gets a bridge handler under this name, so the page
        // can call into the app through CommonBridgeHandler.
        mMoreActiveWeb.registerHandler("registerHDBridgeHandler", new CommonBridgeHandler(ThirdLevelActivity.this));
        startDacu = (Button) mEmptyView.findViewById(R.id.goods_list_start_dacu);
        mDataNullTv = (TextView) findViewById(R.id.goods_list_null_tv);
        initChooseView();
    }

    /**
     * Stops both refresh states and works out whether another page exists as pageNum*pageSize <
     * total. For example, page 3 of size 10 with total 35 gives 30 < 35, so more is allowed. Page
     * 4 gives 40 < 35, which is false, so the next load-more is refused.
     */
    public void loadRefreshBgaRefresh(GetProductListResult getProductListResult) {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
        isNeedLoad = getProductListResult.getData().getPageNum() * getProductListResult.getData().getPageSize() < getProductListResult.getData().getTotal();
    }

    /**
     * A single listener serves back, search, category, back-to-top and cart, told apart by view
     * id; any other id does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.secondary_black:
                    finish();
                    break;
                case R.id.secondary_search:
                    entrySearchActivity();
                    break;
                case R.id.secondary_category:
                    entryCategoryActivity();
                    break;
                case R.id.side_top:
                    scrollTop();
                    break;
                case R.id.cart_image:
                    entryShoppingCartActivity();
                    break;
                default:
                    break;
            }
        }
    };

    private SecondaryScrollView.ScrollViewListener scrollViewListener = new SecondaryScrollView.ScrollViewListener() {

        @Override
        public void onScrollChanged(SecondaryScrollView scrollView, int x, int y, int oldx, int oldy) {
            // The floating sort bar and the back-to-top button appear only once the scroll offset
            // passes the list's own title plus the grid above it. For example, a 120 px title and
            // a 400 px grid make them visible from y = 521 on.
            if (y > searchListView.getGoodsTitleLayout().getHeight() + searchListView.getViewGridView().getHeight()) {
                goodsListTitleView.setVisibility(View.VISIBLE);
                sideTop.setVisibility(View.VISIBLE);
            } else {
                goodsListTitleView.setVisibility(View.INVISIBLE);
                sideTop.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * 选中分类于品牌菜单入口
     */
    private void initChooseView() {
        // Fills the right drawer with category and brand choices from the last list response,
        // which refreshGoodsList feeds into chooseListAdapter.
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView listView = (ListView) findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) findViewById(R.id.right_drawer_layout);
        chooseListAdapter = new GoodsChooseListAdapter(this);
        listView.setAdapter(chooseListAdapter);
        chooseListAdapter.setListener(new GoodsChooseListAdapter.CallBackListener() {

            @Override
            public void onChooseItemListener(GetProductListResult.SecondData secondData, int level) {
                // Level 1 is a brand choice: it sets the brand and clears category, level and
                // keywords. Level 0 is a category choice: it sets the category at level "3" and
                // clears brand and keywords. Both restart at page 1; any other level only closes
                // the drawer and scrolls up.
                if (level == 1) {
                    paramsHolder.setZhouNian(false);
                    paramsHolder.setBrand(secondData.getPid());
                    paramsHolder.setPageNo(1);
                    paramsHolder.setKeyWords("");
                    paramsHolder.setCategoryId("");
                    paramsHolder.setCategoryLevel("");
                    getGoodsListRequest.requestGoodsList(paramsHolder);
                    showProgressDialog();
                } else if (level == 0) {
                    paramsHolder.setZhouNian(false);
                    paramsHolder.setCategoryId(secondData.getPid());
                    paramsHolder.setCategoryLevel("3");
                    paramsHolder.setPageNo(1);
                    paramsHolder.setBrand("");
                    paramsHolder.setKeyWords("");
                    getGoodsListRequest.requestGoodsList(paramsHolder);
                    showProgressDialog();
                }
                // For every choice the drawer closes and the page scrolls up, so the new first
                // page is seen from the top.
                mDrawerlayout.closeDrawers();
                scrollTop();
            }

            @Override
            public void onChooseMoreListener(GetProductListResult.AttributeList attributeList) {
                // Type 1 opens FindGoodsActivity on its category tab. Type 0 queries the chosen
                // category at level "2" with brand and keywords cleared; other types only close
                // the drawer.
                if (attributeList.getType() == 1) {
                    Intent intent=new Intent(ThirdLevelActivity.this,FindGoodsActivity.class);
                    intent.putExtra("tabNo","2");
                    intent.putExtra("category_tab_No","1");
                    startActivity(intent);
                } else if (attributeList.getType() == 0) {
                    paramsHolder.setZhouNian(false);
                    paramsHolder.setCategoryId(attributeList.getPid());
                    paramsHolder.setCategoryLevel("2");
                    paramsHolder.setPageNo(1);
                    paramsHolder.setKeyWords("");
                    paramsHolder.setBrand("");
                    getGoodsListRequest.requestGoodsList(paramsHolder);
                    showProgressDialog();
                }
                mDrawerlayout.closeDrawers();
                scrollTop();
            }
        });
        // Locked closed, so the drawer cannot be swiped open; onFilterListener opens it with
        // openDrawer.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * 筛选入口
     **/
    private void initFilterView() {
        // Builds a filter drawer with a location header and a footer that holds two yes/no
        // checkbox pairs, plus reset and finish buttons.
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_goods_filter_footer, null, true);
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_goods_filter_header, null, true);
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView listView = (ListView) findViewById(R.id.right_drawer);
        mlinearLayout = (LinearLayout) findViewById(R.id.right_drawer_layout);
        listView.addFooterView(footerView);
        listView.addHeaderView(headerView);
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLocationTv = (CheckBox) headerView.findViewById(R.id.location);
        // With no province known yet, the label falls back to "全国".
        if (TextUtils.isEmpty(provinceName)) {
            provinceName = "全国";
        }
        mLocationTv.setText(provinceName);
        TextView refreshLocation = (TextView) headerView.findViewById(R.id.refresh_location);
        TextView mSelectAddressTv = (TextView) headerView.findViewById(R.id.select_address_layout);
        mSelectAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city popup is created on the first tap and reused after that.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(ThirdLevelActivity.this.getWindow().getDecorView());
            }
        });

        refreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh-location link first asks for location permission; the lookup itself
                // runs in requestPermission's success callback.
                requestPermission();
            }
        });
        supportCustomMadeYes = (CheckBox) footerView.findViewById(R.id.support_custom_made_yes);
        supportCustomMadeNo = (CheckBox) footerView.findViewById(R.id.support_custom_made_no);
        excludeDiscussYes = (CheckBox) footerView.findViewById(R.id.exclude_discuss_yes);
        excludeDiscussNo = (CheckBox) footerView.findViewById(R.id.exclude_discuss_no);
        // Each yes/no pair acts as an exclusive choice: checking one box unchecks its partner,
        // while both may be left unchecked.
        supportCustomMadeYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeNo.setChecked(false);
                }
            }
        });
        supportCustomMadeNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    supportCustomMadeYes.setChecked(false);
                }
            }
        });
        excludeDiscussYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussNo.setChecked(false);
                }
            }
        });
        excludeDiscussNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    excludeDiscussYes.setChecked(false);
                }
            }
        });
        Button reset = (Button) findViewById(R.id.reset);
        Button finish = (Button) findViewById(R.id.finish);
        // Reset unchecks all four boxes and leaves the location untouched.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportCustomMadeYes.setChecked(false);
                supportCustomMadeNo.setChecked(false);
                excludeDiscussYes.setChecked(false);
                excludeDiscussNo.setChecked(false);
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportCustomMadeYes.isChecked();
                supportCustomMadeNo.isChecked();
                excludeDiscussYes.isChecked();
                excludeDiscussNo.isChecked();
                "全国".equals(mLocationTv.isChecked() ? provinceName + cityName + districtName : "");
                mDrawerlayout.closeDrawers();
            }
        });
    }

    /**
     * Passes the chosen Node to setCity, which splits it into district, city and province.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                setCity(node);
            }
        });

    }

    @Override
    public void onGoodsItemListener(GetProductListResult.Row goodsListData) {
        UserBehaviorsRequest userBehaviorsRequest = new UserBehaviorsRequest(getApplicationContext());
        userBehaviorsRequest.googsListClick(goodsListData.getStringPid(), false);
    }

    @Override
    public void onChangeListViewListener(boolean tag, int level) {
        if (level == 0) {
            goodsListTitleView.changeColumn(tag);
        } else {
            searchListView.changeColumn(tag);
        }
    }

    /**
     * Sends a price-sorted page 1 first (tag true gives ascending), then marks title style 2 on
     * the view chosen by level.
     */
    @Override
    public void onChangePriceListener(boolean tag, int level) {
        changePrice(tag);
        if (level == 0) {
            goodsListTitleView.setmIsPriceUp(tag);
            goodsListTitleView.setTitleViewStyle(2);
        } else {
            searchListView.setmIsPriceUp(tag);
            searchListView.setTitleViewStyle(2);
        }
    }

    /**
     * Category id "0" opens the item's link in a web view, and "1" expands all categories in
     * place. Any other id opens the goods list with "category" set to id + ",3" and the current
     * brandId; for example, id "57" gives "57,3".
     */
    @Override
    public void onBrandItemListener(GetProductListResult.CategoryList categoryList) {
        if (TextUtils.equals("0", categoryList.getCategoryId())) {
            Intent newGoodsWebViewIntent = new Intent(this, NewGoodsWebViewActivity.class);
            newGoodsWebViewIntent.putExtra("url", categoryList.getLink());
            startActivity(newGoodsWebViewIntent);
        } else if (TextUtils.equals("1", categoryList.getCategoryId())) {
            isCategoryExpand = true;
            searchListView.notifyAllCategoryData();
        } else {
            Intent goodsListIntent = new Intent(this, GoodsListNewActivity.class);
            goodsListIntent.putExtra("category", categoryList.getCategoryId() + ",3");
            goodsListIntent.putExtra("brand.id", brandId);
            ContextCompat.startActivity(this, goodsListIntent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
        }
    }

    @Override
    public void onChange(Object o, int changeType, int pageId) {
        if (pageId == 2500) {
            String type, tagVip;
            type = AppConfig.getInstance(this).getCertification();//新用户认证情况
            tagVip = AppConfig.getInstance(this).getTagVip();
            try {
                final Bundle bundle = (Bundle) o;
                if (bundle != null) {
                    type = bundle.getString("type_name");
                    tagVip = bundle.getString("tag_vip");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoginAlert(type, tagVip);
        }
    }

    @Override
    public void onMorePrice(long productId, int dialog) {
        dialogType = dialog;
        multiCodePriceRequest.requestMorePrice(productId);
    }

    @Override
    public void onDiscussPrice(GetProductListResult.Row goodsListData) {
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";
        chatParamsBody.startPageUrl = "";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = goodsListData.getGoodsName();
        String goodsPriceStr = goodsListData.getStringGoodsPrice();
        double goodsPriceDouble = 0.0;
        // A price that cannot be parsed stays 0.0. For example, "" and "abc" both end up as 0,
        // just like "0.00".
        try {
            goodsPriceDouble = Double.valueOf(goodsPriceStr);
        } catch (NumberFormatException e) {
        }
        // A zero price is shown as "面议"; any other price is prefixed with the escaped currency
        // character.
        if (goodsPriceDouble == 0) {
            chatParamsBody.itemparams.goods_price = "面议";
        } else {
            chatParamsBody.itemparams.goods_price = "\uffe5" + goodsListData.getGoodsPrice();
        }
        chatParamsBody.itemparams.goods_image = goodsListData.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + chatParamsBody.itemparams.goods_image);
        // Logged-in users append their operate id after "wap,"; guests send just "wap".
        if (AppConfig.getInstance(this).isLogin()) {
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            chatParamsBody.itemparams.itemparam = "wap";
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = goodsListData.getStringPid();
        chatParamsBody.itemparams.clicktoshow_type = 1;
        TianRunChatUtil.entryChat(this, 1, goodsListData.getStringPid());
    }

    @Override
    public void onFilterListener(int level) {
        if (isCheck) {
            int height = searchListView.getViewGridView().getHeight();
            secondaryScroll.scrollTo(0, height);
        }
        if (level == 0) {
            goodsListTitleView.setTitleViewStyle(0);
        } else {
            searchListView.setTitleViewStyle(0);
        }
        mDrawerlayout.openDrawer(mlinearLayout);
    }

    @Override
    public void onComprehensiveListener(int level) {
        comprehensive();
        if (level == 0) {
            goodsListTitleView.setTitleViewStyle(0);
        } else {
            searchListView.setTitleViewStyle(0);
        }
    }

    @Override
    public void onSalesVolumeListener(int level) {
        salesVolume();
        if (level == 0) {
            goodsListTitleView.setTitleViewStyle(1);
        } else {
            searchListView.setTitleViewStyle(1);
        }
    }

    @Override
    public void onBirthTabListener(int level) {
        birthTab();
        if (level == 0) {
            goodsListTitleView.setTitleViewStyle(3);
        } else {
            searchListView.setTitleViewStyle(3);
        }
    }

    @Override
    public void onAddShopCart(final GetProductListResult.Row row) {
        ShopCartAddHolder shopCartAddHolder = new ShopCartAddHolder();
        if (row.getDataType() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddList = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList shopCartAdd = new ShopCartAddHolder.ShopCartAddList();
            shopCartAdd.setCount(row.getOrderMinCount());
            shopCartAdd.setProductId(row.getPid());
            shopCartAddList.add(shopCartAdd);
            shopCartAddHolder.setShopCartAddList(shopCartAddList);
        } else if (row.getDataType() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> mRadeShopCartAddList = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList shopCartAdd = new ShopCartAddHolder.SystradeCartAddList();
            shopCartAdd.setChecked(false);
            shopCartAdd.setQuantity(row.getOrderMinCount());
            shopCartAdd.setSkuId(row.getPid());
            mRadeShopCartAddList.add(shopCartAdd);
            shopCartAddHolder.setSystradeCartAddList(mRadeShopCartAddList);
        }

        ShopCartAddRequest shopCartAddRequest = new ShopCartAddRequest(this);
        shopCartAddRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onSuccess(ShopCartAddResult resultData) {
                if (resultData != null && resultData.getData() != null) {
                    // A successful add stores the returned device id as the offline id, or "" when
                    // it is blank, before the toast.
                    HttpConfig.newInstance(ThirdLevelActivity.this).setAppOffLineId(TextUtils.isEmpty(resultData.getData().getDeviceId()) ? "" : resultData.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");
            }

            @Override
            public void onFailed(String result, int code) {
                ToastUtils.showSmallCenter(result);
            }
        });
        shopCartAddRequest.request(shopCartAddHolder);
    }

    @Override
    public void onFindSimilar(GetProductListResult.Row goodsListData) {
        GoodsListParamsHolder paramsHolder = new GoodsListParamsHolder();
        paramsHolder.setCategoryId(goodsListData.getStringCategoryId3());
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        paramsHolder.setSortBy("vcdesc");
        paramsHolder.setSearchType("1");
        paramsHolder.setCategoryLevel("3");
        getGoodsListRequest.requestGoodsList(paramsHolder);
    }

    @Override
    public void onRecommendListener(String type) {
        Intent goodsListIntent = new Intent(this, GoodsListNewActivity.class);
        goodsListIntent.putExtra("onSearch", type);
        ContextCompat.startActivity(this, goodsListIntent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    @Override
    public void onShare(GetProductListResult.Row goodsListData) {
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(goodsListData));
    }

    /**
     * Builds title, description, link and image for sharing. For example, pid "1001" and account
     * id 42 give the prefix + "1001&r=42".
     */
    private ShareParams getShareParams(GetProductListResult.Row goodsListData) {
        ShareParams shareParams = new ShareParams();
        String title = goodsListData.getGoodsName();//分享标题
        String content = goodsListData.getSubName();//分享描述
        shareParams.setTitle(title);
        shareParams.setContent(content);
        int i = UserInfoConfig.getInstance(this).getAccountId();
        String url = ThirdLevelActivity.SHARE_URL + goodsListData.getStringPid() + "&r=" + i;
        shareParams.setUrl(url);
        shareParams.setLocalImgPath(goodsListData.getGoodsImgUrl());
        return shareParams;
    }

    private ShareView shareView;//分享View

    @Override
    public void onAttention(GetProductListResult.Row goodsListData) {
        List<ShoppingCartListResult.GroupList> mGroupList = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(goodsListData.getPid());
        groupList.setGroupId(goodsListData.getDataType() == 1 ? 0L : 1L);
        mGroupList.add(groupList);
        requestFans(mGroupList);
    }

    @Override
    public void onAddCartAnimation(GetProductListResult.Row row, View v, int listViewX, int listViewY) {
        if (!AppConfig.getInstance(this).isLogin()) {
            return;
        }
        String uri = row.getGoodsImgUrl();
        ImageLoaderWrapper.getImageLoader().displayImage(uri, shopCartImage);
        int[] location = new int[2];
        cartImage.getLocationInWindow(location);//获取控件所在位置
        shopCartImage.clearAnimation();
        // The target is the cart icon's window position shifted 5 dp right and down. The status
        // bar height is subtracted from y, bringing it into the same frame as the start point.
        setPath(listViewX, listViewY, location[0] + DisplayUtil.dip2px(this, 5.0f), location[1] - WindowSizeUtil.getStatusBarHeight(this) + DisplayUtil.dip2px(this, 5.0f));
        startAnimatorPath(shopCartImage, "fab", path);
    }

    /**
     * Builds a quadratic curve from the start point to the target. The control point lies
     * horizontally midway and 500 px above whichever endpoint is higher on screen. For example,
     * (100, 800) to (900, 1500) gives control (500, 300).
     */
    public void setPath(int listViewX, int listViewY, int x, int y) {
        int controlX = (listViewX + x) / 2;
        path = new AnimatorPath();
        path.moveTo(listViewX, listViewY);
        int controlY = listViewY <= y ? listViewY - 500 : y - 500;
        path.secondBesselCurveTo(controlX, controlY, x, y);
    }

    /**
     * 动画的执行逻辑
     */
    private void startAnimatorPath(View v, final String functionName, final AnimatorPath path) {
        // Two 500 ms phases run back to back, 1000 ms in all. First the view follows the path;
        // ObjectAnimator drives the "fab" property through setFab by name, so renaming setFab
        // breaks the flight. Then it stretches vertically and fades out.
        shopCartImage.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofObject(this, functionName, new PathEvaluator(), path.getPoints().toArray());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500L);
        PropertyValuesHolder sYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.5f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator objAnim = ObjectAnimator.ofPropertyValuesHolder(shopCartImage, sYHolder, alphaHolder);
        objAnim.setDuration(500L);
        objAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade, the view is hidden and its alpha restored for the next flight,
                // and the cart badge is shown.
                shopCartImage.setVisibility(View.GONE);
                shopCartImage.setScaleX(1.0f);
                shopCartImage.setAlpha(1.0f);
                if (cartTag.getVisibility() != View.VISIBLE) {
                    cartTag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(anim, objAnim);
        set.start();
    }

    /**
     * Called by the animator for each interpolated PathPoint, moving the flying view by
     * translation.
     */
    public void setFab(PathPoint newLoc) {
        shopCartImage.setTranslationX(newLoc.mX);
        shopCartImage.setTranslationY(newLoc.mY);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isNeedLoad) {
            return false;
        }
        paramsHolder.setPageNo(Integer.valueOf(paramsHolder.getPageNo()) + 1);
        if (getGoodsListRequest != null) {
            getGoodsListRequest.requestGoodsList(paramsHolder);
            isLoad = true;
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        paramsHolder.setCategoryLevel("2");
        paramsHolder.setCategoryId(parentId);
        paramsHolder.setPageNo(1);
        if (getGoodsListRequest != null) {
            getGoodsListRequest.requestGoodsList(paramsHolder);
        }
    }

    /**
     * 滚到顶部
     */
    private void scrollTop() {
        // Null check because drawer choices can call this at any time, including before the scroll
        // view is bound.
        if (secondaryScroll != null) {
            secondaryScroll.scrollTo(0, 0);
        }
    }

    /**
     * 商品列表请求
     */
    private void requestCategoryGoodsList() {
        // On success the response goes to refreshGoodsList. On failure the dialog and both refresh
        // states end, isLoad is cleared so a later success is not taken as an append, and the
        // server error page replaces the list.
        getGoodsListRequest = new GetGoodsListNewRequest(this);
        getGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<GetProductListResult>() {
            @Override
            public void onSuccess(GetProductListResult resultData) {
                refreshGoodsList(resultData);
            }

            @Override
            public void onFailed(String result, int code) {
                dismissProgressDialog();
                isLoad = false;
                failRefreshBgaRefresh();
                setBgaRefreshLayout(View.GONE);
                showServerError();
            }
        });
    }

    /**
     * 商品多个开票点价格请求
     */
    private void initProductMorePrice() {
        // Only a non-empty code list is passed to the list together with the stored dialog type;
        // failures are ignored.
        multiCodePriceRequest = new GetOneProductMultiCodePriceRequest(this);
        multiCodePriceRequest.setListener(new BaseHttpRequest.IRequestListener<MorePriceAsyncBean>() {
            @Override
            public void onSuccess(MorePriceAsyncBean morePriceAsyncBean) {
                if (morePriceAsyncBean != null && morePriceAsyncBean.getData() != null && !morePriceAsyncBean.getData().getProductMultiCodeList().isEmpty()) {
                    searchListView.notifyMorePriceAdapter(morePriceAsyncBean.getData().getProductMultiCodeList(), dialogType);
                }
            }

            @Override
            public void onFailed(String result, int code) {
            }
        });
    }

    /**
     * 添加关注请求
     */
    private void initAttentionRequest() {
        mAttentionRequest = new BatchaddtMemberAttentionGoodsRequest(this);
        mAttentionRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String resultData) {
                ToastUtils.showSmallCenter(resultData);
            }

            @Override
            public void onFailed(String result, int code) {
                ToastUtils.showSmallCenter(result);
            }
        });
    }

    /**
     * 商品列表价格请求
     */
    private void initProductPriceAsyncList() {
        // Fills in prices for the rows shown once they arrive separately from the list; empty or
        // failed answers change nothing.
        productPriceAsyncRequest = new ProductPriceAsyncRequest(this);
        productPriceAsyncRequest.setListener(new BaseHttpRequest.IRequestListener<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(ProductPriceAsyncBean productPrice) {
                if (productPrice != null && productPrice.getData() != null && !productPrice.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> productPriceList = productPrice.getData();
                    searchListView.notifyAdapter(productPriceList);
                }
            }

            @Override
            public void onFailed(String result, int code) {
            }
        });
    }

    /**
     * Used on failure to hide the list and on success to show it again.
     */
    private void setBgaRefreshLayout(int visible) {
        bgaRefreshLayout.setVisibility(visible);
    }

    /**
     * 商品列表
     *
     * @param resultData
     */
    private void refreshGoodsList(GetProductListResult resultData) {
        // Whether a response counts as a result depends on its category list being non-empty, not
        // on its goods rows. An empty or null category list leads to the no-result page.
        if (!checkSearchGoodsList(resultData)) {
            showEmptyView();
        } else {
            isCheck = true;
            mEmptyView.setVisibility(View.GONE);
            sideTopLl.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            shopCartImage.setVisibility(View.GONE);
            // isLoad picks append over replace and is reset here, so the next plain request
            // replaces the rows again.
            if (isLoad) {
                isLoad = false;
                searchListView.notifyLoadGoodsListData(resultData.getData().getList());
            } else {
                searchListView.notifyGoodsListData(resultData.getData().getList());
            }
            // The order matters: rows first, then the async price request for them, then the
            // drawer data, and last the paging flag computed from this response.
            setGoodsListData(resultData);
            if (resultData.getData().getAttributeList() != null && chooseListAdapter != null) {
                chooseListAdapter.setData(resultData.getData().getAttributeList());
            }
            setBgaRefreshLayout(View.VISIBLE);
            loadRefreshBgaRefresh(resultData);
        }
        // Runs on both branches, so the dialog never outlives a successful response.
        dismissProgressDialog();
    }

    private void birthTab() {
        // The only sort that sets the ZhouNian flag; each other sort clears it.
        paramsHolder.setZhouNian(true);
        paramsHolder.setPageNo(1);
        paramsHolder.setSortBy("vcdesc");
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * 切换价格
     *
     * @param priceStyle
     */
    private void changePrice(boolean priceStyle) {
        // True selects "prasc" and false "prdesc". Page 1 is requested because the order changes.
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy(priceStyle ? "prasc" : "prdesc");
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * 综合排序
     */
    private void comprehensive() {
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy("vcdesc");
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * 销量排序
     */
    private void salesVolume() {
        paramsHolder.setZhouNian(false);
        paramsHolder.setSortBy("scdesc");
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
    }

    /**
     * 商品列表价格数据请求
     *
     * @param resultData
     */
    private void setGoodsListData(GetProductListResult resultData) {
        // Price lookup is skipped when the response lists no products whose prices are loaded
        // separately.
        if (!resultData.getData().getPriceAsyncList().isEmpty()) {
            productPriceAsyncRequest.requestProductPriceAsync(resultData.getData().getPriceAsyncList());
        }
    }

    /**
     * 显示服务器错误页
     */
    private void showServerError() {
        // Error page: the list, cart and top buttons are hidden, and the error state is set on the
        // no-result view. Its left button retries page 1 with the current query; its right button
        // opens feedback.
        isCheck = false;
        mEmptyView.setVisibility(View.VISIBLE);
        mDataNullTv.setVisibility(View.GONE);
        mMoreActiveWeb.setVisibility(View.GONE);
        goodsListTitleView.setVisibility(View.VISIBLE);
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        sideTop.setVisibility(View.GONE);
        shopCartImage.setVisibility(View.GONE);
        cartLayout.setVisibility(View.GONE);
        sideTopLl.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(View.GONE);
        notResultView.setServerError();
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                paramsHolder.setPageNo(1);
                getGoodsListRequest.requestGoodsList(paramsHolder);
            }

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(ThirdLevelActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示无结果页
     */
    private void showEmptyView() {
        // Empty page: unlike the error page, the "no data" text and the embedded page are shown
        // and the extra button is hidden. The left button opens chat with type 4, and the right
        // button opens MainActivity.
        isCheck = false;
        mEmptyView.setVisibility(View.VISIBLE);
        mDataNullTv.setVisibility(View.VISIBLE);
        goodsListTitleView.setVisibility(View.VISIBLE);
        mMoreActiveWeb.setVisibility(View.VISIBLE);
        mMoreActiveWeb.loadUrl(ConstUrl.URL_MORE_ACTIVE);
        sideTop.setVisibility(View.GONE);
        shopCartImage.setVisibility(View.GONE);
        cartLayout.setVisibility(View.GONE);
        sideTopLl.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(View.GONE);
        startDacu.setVisibility(View.GONE);
        notResultView.setEmptyError();
        notResultView.setNotResultListener(new SearchNotResultView.NotResultListener() {
            @Override
            public void leftBtnListener() {
                TianRunChatUtil.entryChat(ThirdLevelActivity.this, 4, "");
            }

            @Override
            public void rightBtnListener() {
                Intent intent = new Intent(ThirdLevelActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        startDacu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ThirdLevelActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_DACU);
                startActivity(intent);
            }
        });
    }

    /**
     * True only for a non-null response with data and a non-empty category list.
     */
    private boolean checkSearchGoodsList(GetProductListResult result) {
        return (result != null && result.getData() != null && result.getData().getCategoryList() != null && !result.getData().getCategoryList().isEmpty());
    }

    /**
     * 购物车进入入口
     */
    private void entryShoppingCartActivity() {
        Intent shoppingCartIntent = new Intent(this, ShoppingCartActivity.class);
        startActivity(shoppingCartIntent);
    }

    /**
     * 分类入口
     */
    private void entryCategoryActivity() {
        Intent categoryIntent = new Intent(this, FindGoodsActivity.class);
        categoryIntent.putExtra("tabNo", "2");
        startActivity(categoryIntent);
    }

    /**
     * 搜索入口
     */
    private void entrySearchActivity() {
        Intent searchIntent = new Intent(this, NewSearchNewActivity.class);
        ContextCompat.startActivity(this, searchIntent, ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0).toBundle());
    }

    /**
     * 添加关注
     */
    public void requestFans(List<ShoppingCartListResult.GroupList> mGroupList) {
        // The response listener set in initAttentionRequest shows the server's message as a toast
        // on success and failure alike.
        mAttentionRequest.addAttention(mGroupList);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for fine and coarse location together. On success the label shows "正在定位" while the
        // lookup runs. A lookup error resets the label to "全国" and shows the error code. A result
        // stores province, city and district, and shows the province.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                mLocationTv.setText("正在定位");
                GDLocationService service = GDLocationService.getGDLocationService(getApplicationContext());
                service.getLocation(new GDLocationService.MyLocationListener() {
                    @Override
                    public void error(String code) {
                        mLocationTv.setText("全国");
                        ToastUtils.showSmallCenter(code);
                    }

                    @Override
                    public void result(AMapLocation location) {
                        provinceName = location.getProvince();
                        cityName = location.getCity();
                        districtName = location.getDistrict();
                        mLocationTv.setText(location.getProvince());
                    }
                });
            }

            @Override
            public void failed() {

            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private void showProgressDialog() {
        // Both guards prevent a second show or a dismiss of a dialog that is not showing, since
        // several requests can overlap.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads with the current paramsHolder from page 1, so after paging the list
        // starts again from the first page.
        paramsHolder.setPageNo(1);
        getGoodsListRequest.requestGoodsList(paramsHolder);
        showProgressDialog();
        // The cart badge and the member banner are recomputed on each resume, so changes made on
        // other screens show up here.
        showShopCartCount();
        showLoginAlert(AppConfig.getInstance(MobSDK.getContext()).getCertification(),
                AppConfig.getInstance(MobSDK.getContext()).getTagVip());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListeners.
        LoginObserverService.getInstance().unRegisterObserver(this);
    }

    /**
     * 显示购物车数量
     */
    public void showShopCartCount() {
        // The badge shows only for a logged-in user with a cart count above 0.
        if (AppConfig.getInstance(this).isLogin() && UserInfoConfig.getInstance(this).getShopCartCount() > 0) {
            cartTag.setVisibility(View.VISIBLE);
        } else {
            cartTag.setVisibility(View.GONE);
        }
    }

    /**
     * 显示顶部会员提示
     *
     * @param type
     * @param tagVip
     */
    private void showLoginAlert(String type, String tagVip) {
        // Guests get the type 0 login banner. Logged-in users with an empty tagVip get the type 2
        // membership banner. Any other logged-in user sees no banner; the type argument plays no
        // part in the choice.
        if (!(AppConfig.getInstance(MobSDK.getContext()).isLogin())) {
            searchListView.setLoginAlertText("企业用户登录享受专属批发价");
            searchListView.setLoginAlertType(0);
            searchListView.setLoginAlertVisibility(View.VISIBLE);
            searchListView.setLoginAlertIcon(getResources().getDrawable(R.drawable.icon_qiye));
            searchListView.setLoginText("立即登录");
        } else {
            if (TextUtils.isEmpty(tagVip)) {
                searchListView.setLoginAlertText("开通PLUS会员，享受VIP特权");
                searchListView.setLoginAlertType(2);
                searchListView.setLoginAlertVisibility(View.VISIBLE);
                searchListView.setLoginAlertIcon(getResources().getDrawable(R.drawable.vip_card));
                searchListView.setLoginText("去购卡");
            } else {
                searchListView.setLoginAlertVisibility(View.GONE);
            }
        }
    }

    /**
     * Treats the node as a district, its parent as the city and its grandparent as the province;
     * any missing level leaves that name as "". The label shows the province when all three levels
     * exist, otherwise the node's own name. For example, a node with only a parent shows its own
     * name, with cityName set and provinceName "". A null node clears all three names and leaves
     * the label as it was.
     */
    public void setCity(Node node) {
        districtName = "";
        provinceName = "";
        cityName = "";
        if (node != null) {
            districtName = node.getName();
            if (node.getParentNode() != null) {
                cityName = node.getParentNode().getName();
                if (node.getParentNode().getParentNode() != null) {
                    provinceName = node.getParentNode().getParentNode().getName();
                }
            }
        }
        if (node != null && node.getParentNode() != null && node.getParentNode().getParentNode() != null) {
            mLocationTv.setText(node.getParentNode().getParentNode().getName());
        } else if (node != null) {
            mLocationTv.setText(node.getName());
        }
    }
}
