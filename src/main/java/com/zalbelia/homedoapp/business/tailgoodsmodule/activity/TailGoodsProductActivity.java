/*
 * Runs the tail-goods product list screen. TailGoodsProductView draws the list and reports taps,
 * tab changes, filters and paging through one listener. The activity turns each report into a
 * change to the shared mParamsHolder and sends it to TailGoodsProductGetter. The getter's
 * callbacks fill the view, start a second request for live prices and close the progress dialog. A
 * separate ShareStockRequest fetches the page-level share data that the title share button needs.
 * init must run before initView, because the listeners read mView, mParamsHolder and mDataGetter.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SelectAddressCityPop;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.ShareStockResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsProductGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.request.ShareStockRequest;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsProductView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TailGoodsProductActivity extends OldBaseActivity implements ANSAutoPageTracker {

    /**
     * Base for per-product share links; getShareParams appends the product id and the sharer's
     * account id.
     */
    private static final String SHARE_URL = "https://m.mall.example/Mall/Detail?p=";

    private Dialog mProgressDialog;
    /**
     * Set by onLoad just before a next-page request, so the list callback appends that page
     * instead of replacing the list; cleared on success, empty result or failure.
     */
    private boolean isLoad = false;

    private TailGoodsProductView mView;
    private TailGoodsProductGetter mDataGetter;
    private ShareStockRequest shareStockRequest;
    /**
     * The single query that every list request reuses; tab, filter, paging and refresh handlers
     * change fields on it in place before each request.
     */
    private GoodsListParamsHolder mParamsHolder;
    private SelectAddressCityPop mSelectCityPop;
    private ShareViewForInvition shareDefault;
    /**
     * Non-null only after the last share-stock request returned a non-empty share URL; the title
     * share action does nothing while it is null.
     */
    private ShareStockResult.DateBean shareData;
    private ShareView shareView;

    private String searchKey;

    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;


    /**
     * Sends a one-item list to requestFans: group id 0 when the row's data type is 1, otherwise 1.
     */
    private void attention(GetProductListResult.Row data) {
        List<ShoppingCartListResult.GroupList> list = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(data.getPid());
        groupList.setGroupId(data.getDataType() == 1 ? 0 : 1);
        list.add(groupList);
        mDataGetter.requestFans(list);

    }

    private void bargain(GetProductListResult.Row data) {
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";
        chatParamsBody.startPageUrl = "";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = data.getGoodsName();
        // Stays 0 when the price string is not a number, so both unparsable and zero prices show
        // the negotiable-price label below.
        double goodsPrice = 0;
        try {
            goodsPrice = Double.valueOf(data.getStringGoodsPrice());
        } catch (NumberFormatException e) {
        }
        if (goodsPrice == 0) {
            chatParamsBody.itemparams.goods_price = "面议";
        } else {
            chatParamsBody.itemparams.goods_price = "￥" + data.getGoodsPrice();
        }
        chatParamsBody.itemparams.goods_image = data.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + chatParamsBody.itemparams.goods_image);
        if (AppConfig.getInstance(this).isLogin()) {//已经登录
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            chatParamsBody.itemparams.itemparam = "wap";
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = data.getStringPid();
        chatParamsBody.itemparams.clicktoshow_type = 1;

        TianRunChatUtil.entryChat(this, 1, data.getStringPid());

    }

    /**
     * Only reports the click to the user-behaviour statistics request with the product id.
     */
    private void entryGoodsDetail(GetProductListResult.Row goods) {
        //统计
        UserBehaviorsRequest userBehaviorsRequest = new UserBehaviorsRequest(getApplicationContext());
        userBehaviorsRequest.googsListClick(goods.getStringPid(), false);
    }

    /**
     * Replaces mParamsHolder with a level-3 category query on the tapped row's category, so later
     * paging, sorting and refreshing continue on these similar-goods results.
     */
    private void findSimilar(GetProductListResult.Row data) {
        mParamsHolder = new GoodsListParamsHolder();

        mParamsHolder.setCategoryId(data.getStringCategoryId3());
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryLevel("3");
        mParamsHolder.setIsTailGoods(1);
        mParamsHolder.setNeedMatch("0");
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    /**
     * Builds the page-level share from server data: title, text, photo and URL all come from the
     * share-stock response.
     */
    private ShareParams getMainShareParams(ShareStockResult.DateBean shareResult) {
        ShareParams shareParams = new ShareParams();

        String title = shareResult.getShareTitle();
        String content = shareResult.getShareText();

        shareParams.setTitle(title);
        shareParams.setContent(content);
        shareParams.setImgUrl(shareResult.getSharePhoto());
        shareParams.setUrl(shareResult.getShareUrl());

        return shareParams;
    }

    /**
     * Builds a per-product share. For example, product id 123 with account id 45 gives a URL of
     * SHARE_URL followed by "123&r=45".
     */
    private ShareParams getShareParams(GetProductListResult.Row data) {
        ShareParams shareParams = new ShareParams();

        String title = data.getGoodsName();
        String content = data.getSubName();
        shareParams.setTitle(title);
        shareParams.setContent(content);

        int accountId = UserInfoConfig.getInstance(this).getAccountId();

        shareParams.setUrl(SHARE_URL + data.getStringPid() + "&" + "r" + "=" + accountId);
        shareParams.setLocalImgPath(data.getGoodsImgUrl());

        return shareParams;
    }

    /**
     * The order matters: mView must exist before initParams, which sets the search text on it.
     * Both layouts are looked up here for showOrHideNoNetWorkView.
     */
    private void init() {
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new TailGoodsProductView(this, getWindow());
        layoutWithNet = findViewById(R.id.layout_with_net);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        initParams();
        initDataGetter();
    }

    /**
     * Sends the first list request and the share-stock request; both answers arrive in the
     * listeners set up in initDataGetter.
     */
    private void initData() {
        mDataGetter.requestGetGoodsList(mParamsHolder);
        shareStockRequest.request(0, "2");
    }

    private void initDataGetter() {
        shareStockRequest = new ShareStockRequest(this);
        shareStockRequest.setListener(new BaseHttpRequest.IRequestListener<ShareStockResult>() {
            @Override
            public void onSuccess(ShareStockResult data) {
                // Cleared first so that a response with no share URL leaves no older share data
                // behind.
                shareData = null;
                if (null == data || null == data.getData() || TextUtils.isEmpty(data.getData().getShareUrl())) {
                    mView.setTitleRightHide(false);
                } else {
                    mView.setTitleRightHide(true);
                    shareData = data.getData();
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                mView.setTitleRightHide(false);
                shareData = null;
            }
        });
        mDataGetter = new TailGoodsProductGetter(this);

        mDataGetter.setOnGoodsListDataListener(new TailGoodsProductGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessGetGoodsList(GetProductListResult list) {
                // The list layout is shown even for an empty answer, so a visible no-network
                // layout is not left in front of it.
                layoutWithNet.setVisibility(View.VISIBLE);
                if (list == null || list.getData() == null) {
                    isLoad = false;
                    mProgressDialog.dismiss();
                    return;
                }
                // isLoad decides between appending a page (setLoadData) and replacing the list
                // (setListData). Both paths then go through setGoodsListData, which closes the
                // dialog.
                if (isLoad) {
                    isLoad = false;
                    mView.setLoadData(list);
                    setGoodsListData(list);
                } else {
                    mView.setListData(list);
                    setGoodsListData(list);
                }
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                // Rows whose prices load separately are only updated when at least one price came
                // back.
                if (priceAsyncBean == null || priceAsyncBean.getData() == null || priceAsyncBean.getData().isEmpty()) {
                    return;
                }
                List<ProductPriceAsyncBean.DateBean> data = priceAsyncBean.getData();
                mView.notifyAdapter(data);
            }

            @Override
            public void onFail(String errMsg) {
                // Resetting isLoad makes the next successful answer replace the list instead of
                // appending to it.
                isLoad = false;
                mView.failRequest();
                showNetworkError(errMsg);
                mProgressDialog.dismiss();
            }

            @Override
            public void successGetProperty(FilterData filterData) {
                mView.updateFilterData(filterData);
            }

            @Override
            public void onSuccessAddAttention(String msg) {
                ToastUtils.showSmallCenter(msg);
            }
        });

    }

    /**
     * Default query: page 1 with 10 rows, sorted by "vcdesc", tail goods only and no keywords. The
     * empty keyword string is what onCommitFilter later splits.
     */
    private void initParams() {
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setSearchType("1");
        mParamsHolder.setKeyWords("");
        mParamsHolder.setIsTailGoods(1);
        mParamsHolder.setNeedMatch("0");
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");

        mView.setSearchText("特卖");
        mView.setSearchValueHit("请搜索您感兴趣的特卖商品");
    }

    /**
     * Picking a city only updates the view; no list request is sent here.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                mView.setCity(node);
            }
        });
    }

    private void initView() {
        mView.setOnGoodsListViewListener(new TailGoodsProductView.IOnGoodsListViewListener() {
            @Override
            public void onLoad() {
                // The page number comes back as a string and is parsed and incremented. For
                // example, "1" becomes page 2, and isLoad makes the result append.
                String pageNo = mParamsHolder.getPageNo();
                int i = Integer.valueOf(pageNo) + 1;
                mParamsHolder.setPageNo(i);
                isLoad = true;
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onShare(GetProductListResult.Row data) {
                share(data);
            }

            @Override
            public void onAttention(GetProductListResult.Row data) {
                attention(data);
            }

            @Override
            public void onFindSimilar(GetProductListResult.Row data) {
                findSimilar(data);
            }

            @Override
            public void onDiscussPrice(GetProductListResult.Row data) {
                bargain(data);
            }

            @Override
            public void onGoodsItemClick(GetProductListResult.Row data) {

                entryGoodsDetail(data);
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String supportMade, String excludeDiscuss
                    , String location, String brandSelected) {
                // Merges the selected brand into the keywords. For example, "sofa" with brand
                // "Acme" becomes "sofa  Acme" (two spaces). If the brand is already a
                // whitespace-separated word, the keywords stay unchanged. An empty brand cuts the
                // text back to what came before the first double space, so "sofa  Acme" becomes
                // "sofa".
                if (filterList != null) {
                    searchKey = mParamsHolder.getKeyWords();
                    String[] split = searchKey.split("\\s+");
                    boolean flag = false;
                    for (String value : split) {
                        if (TextUtils.equals(value, brandSelected)) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        if (!TextUtils.isEmpty(brandSelected)) {
                            searchKey = searchKey + "  " + brandSelected;
                        } else {
                            String[] arr = searchKey.split("  ");
                            searchKey = arr[0];
                        }
                    }

                    mParamsHolder.setKeyWords(searchKey);
                    mParamsHolder.setFilterList(filterList);
                    mParamsHolder.setIsCustom(supportMade);
                    // A new filter always restarts from page 1 so that the new results replace the
                    // list.
                    mParamsHolder.setPageNo(1);
                    mParamsHolder.setDeliveryAddress(location);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                }
            }

            @Override
            public void onSaleTabClick() {
                // Each tab handler resets to page 1 and shows the progress dialog, which the list
                // callback closes on success, empty result or failure.
                mProgressDialog.show();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("scdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onPriceTabClick(boolean isPriceUp) {
                mProgressDialog.show();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onBirthTabClick() {
                // Only this tab sets the flag to true; the other tabs clear it before changing the
                // sort.
                mParamsHolder.setZhouNian(true);
                mParamsHolder.setPageNo(1);
                mParamsHolder.setSortBy("vcdesc");
                mProgressDialog.show();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onComprehensiceTabClick() {
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("vcdesc");
                mParamsHolder.setPageNo(1);
                mProgressDialog.show();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void getAllDistrict() {
                // Created on demand in case the popup was not built yet; refresh normally builds
                // it during onCreate.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }

            @Override
            public void onSearchListener(String searchType) {
                Intent intent = new Intent(TailGoodsProductActivity.this, TailGoodsSearchActivity.class);
                intent.putExtra("search_key", "");
                intent.putExtra("search_type", searchType);
                startActivity(intent);
            }

            @Override
            public void onShareListener() {
                // Sharing the page needs a login; without one the login screen opens and nothing
                // is shared.
                if (!AppConfig.getInstance(TailGoodsProductActivity.this).isLogin()) {
                    startActivity(new Intent(TailGoodsProductActivity.this, LoginActivity.class));
                    return;
                }

                if (shareData != null){
                    if (shareDefault == null){
                        shareDefault = new ShareViewForInvition(TailGoodsProductActivity.this);
                    }
                    shareDefault.showPop(getWindow().getDecorView(), getMainShareParams(shareData));
                }


            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and also reloads the share data, which can
                // show or hide the title share action.
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
                shareStockRequest.request(0, "2");
            }
        });
    }

    /**
     * Builds the screen without sending any request; the first data arrives through initData,
     * which refreshHttpData and showOrHideNoNetWorkView call.
     */
    private void refresh() {
        init();
        initView();
        initSelectCityPop();
        mView.refresh();
    }

    private void refreshHttpData() {
        // Registers the view listener again before reloading the first page and the share data.
        initView();
        initData();
    }

    private void setGoodsListData(GetProductListResult list) {
        // Asks for live prices only for the rows the server lists. The dialog is closed whether or
        // not that request is sent.
        if (!list.getData().getPriceAsyncList().isEmpty()) {
            mDataGetter.requestProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
        mProgressDialog.dismiss();

    }

    private void share(GetProductListResult.Row data) {
        // A single ShareView is created on first use and reused for every product share.
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(data));
    }

    @Override
    protected void requestDataFromServer() {
        refreshHttpData();
    }

    @Override
    protected void showNetworkError(String err) {
        // Uses the base class's no-network layout, not this class's field of the same name. That
        // layout is shown only when it exists and the device has no network; otherwise the view
        // shows a server error.
        if (super.noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            super.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mView.showServerError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the status bar transparent with the layout drawn behind it. This runs before
        // super.onCreate and applies only on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tail_goods_product_activity);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused, the status bar font is set with false; onResume sets it with true.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$title", "尾货市场-商城首页");
        properties.put("content_type", "其他页面");
        return properties;
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    @Override
    public void showOrHideNoNetWorkView(boolean hasNetWork) {
        // Switches between the two layouts found in init. Only when the network is back does it
        // request the first page and the share data again.
        if (hasNetWork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // 请求数据
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
