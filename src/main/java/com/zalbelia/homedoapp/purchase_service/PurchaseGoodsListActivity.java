/*
 * Shows a paged list of goods, filtered either by the market id passed in the "hot.market" intent
 * extra or by a category the user picks. Startup fills in the market id and title, builds the
 * presenter, then loadCategories fetches the category list and, on success, loads page one of
 * goods. The presenter calls back into onRefresh, onLoadMore, onCategorySelected and
 * reloadByMarket. Each of these sets pageNo and refreshing before calling loadGoods, whose success
 * either replaces or appends the list. The fields marketId, categoryId, pageNo and refreshing
 * together decide what the next request asks for. Cart and follow actions send a logged-out user
 * to the login screen instead.
 */
package com.zalbelia.homedoapp.purchase_service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.api.user.follow.goods.FollowRequest;
import com.zalbelia.homedoapp.api.goods.purchase.CategoryRequest;
import com.zalbelia.homedoapp.api.goods.purchase.GoodsListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.purchase_service.bean.GoodsBean;
import com.zalbelia.homedoapp.purchase_service.presenter.GoodsListPresenter;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.share.ShareDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 商品列表页面（独立的）
 */
public class PurchaseGoodsListActivity extends TitleActivity implements GoodsListPresenter.GoodsListView2 {

    /**
     * Comes from the "hot.market" extra and may be null; onCategorySelected clears it to "" and
     * reloadByMarket reads it back from the intent.
     */
    private String marketId;
    private String marketName;
    /**
     * One-based page number sent with every request of 10 items; reset to 1 on each fresh load and
     * increased only by onLoadMore.
     */
    private int pageNo = 1;
    /**
     * Stays null until a category is selected; loadGoods sends null as "".
     */
    private String categoryId;
    /**
     * Tells the next successful load whether to replace the list (true) or append to it (false);
     * each caller sets it before calling loadGoods.
     */
    private boolean refreshing = true;
    private LinearLayout contentLayout, noNetworkLayout;
    private GoodsListPresenter goodsListPresenter;
    private ShareDialog shareDialog;
    private FollowRequest followRequest;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_purchase_goodslist);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Must come before loadCategories, because both request callbacks use goodsListPresenter
        // and loadingDialog.
        initPresenter();
        initTitleViews();
        loadCategories();
    }

    private void initPresenter() {
        goodsListPresenter = new GoodsListPresenter(this, getWindow());
        // Registers this activity as the view, so the presenter's list events come back to the
        // callbacks below.
        goodsListPresenter.attachView(this);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // The dialog can't be cancelled by the user; only the success or failure callback of a
        // request dismisses it.
        loadingDialog.setCancelable(false);
    }

    /**
     * 按市场或分类分页加载商品
     */
    private void loadGoods(String marketId, String categoryId) {
        loadingDialog.show();
        // Missing filters go out as empty strings. For example, after onCategorySelected the
        // market is "" and the category is the chosen id, so the request filters by category
        // alone.
        if(TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        if(TextUtils.isEmpty(marketId)) {
            marketId = "";
        }
        GoodsListRequest goodsListRequest = new GoodsListRequest(this);
        goodsListRequest.setListener(new BaseHttpRequest.IRequestListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(List<GoodsBean> httpResult) {
                // A refresh replaces the list and a load-more appends to it; the 10 passed here
                // matches the page size requested below.
                if (refreshing) {
                    refreshing = true;
                    goodsListPresenter.setGoodsList(httpResult, 10);
                } else {
                    goodsListPresenter.appendGoodsList(httpResult, 10);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                // A failed page leaves the list already shown unchanged and only reports the
                // message.
                showNetworkError(message);
            }
        });
        // Requests pageNo with 10 items per page; after two onLoadMore calls, for example, this
        // asks for page 3.
        goodsListRequest.request(marketId, categoryId, pageNo, 10);
    }

    private void loadCategories() {
        CategoryRequest request = new CategoryRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(final List<CategoryBean> httpResult) {
                // Categories are handed to the presenter first; only then is page 1 of the
                // market's goods loaded, with an empty category.
                goodsListPresenter.setCategories(httpResult);
                loadGoods(marketId, "");
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                showNetworkError(message);
            }
        });
        // The category list is scoped by the market id, which is null when the intent has no
        // "hot.market" extra.
        request.request(marketId);
    }


    /**
     * initTitleActivity runs this before onCreate goes on, which is why marketId is filled in here
     * and is ready for loadCategories.
     */
    @Override
    protected void initContent() {
        marketId = getIntent().getStringExtra("hot.market");
        // Only the ids listed below get a market name; any other id leaves marketName null, so the
        // title is not changed.
        if(!TextUtils.isEmpty(marketId)) {
            if(marketId.equals("11130")) {
                marketName = "智能照明";
            } else if(marketId.equals("10000")) {
                marketName = "信息设施";
            } else if(marketId.equals("10001")) {
                marketName = "公共安全  ";
            } else if(marketId.equals("10002")) {
                marketName = "楼宇自控";
            } else if(marketId.equals("10003")) {
                marketName = "机房工程";
            } else if(marketId.equals("10004")) {
                marketName = "音视频";
            } else if(marketId.equals("10005")) {
                marketName = "智能家居";
            } else if(marketId.equals("10006")) {
                marketName = "工程线缆";
            } else if(marketId.equals("10007")) {
                marketName = "电脑/外设";
            } else if(marketId.equals("10008")) {
                marketName = "辅材/工具";
            } else if(marketId.equals("11055")) {
                marketName = "火灾消防";
            }
        }
        if(!TextUtils.isEmpty(marketName)) {
            setTitleText(marketName);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts again from page 1 with the current market and category and
        // replaces the list.
        pageNo = 1;
        refreshing = true;
        loadGoods(marketId, categoryId);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page with the same filters and appends it; for example, pageNo goes
        // from 1 to 2.
        pageNo++;
        refreshing = false;
        loadGoods(marketId, categoryId);
    }

    @Override
    public void openCustomerService() {
        // Opens a general chat with no goods attached, unlike startChat below.
        ChatUtil.startChat(this, null, "");
    }

    @Override
    public void openCart() {
        // A logged-in user is sent to the main screen with the string extra "tabNo" set to "3"; a
        // logged-out user gets the login screen.
        if (!AccountManager.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabNo", "3");
            startActivity(intent);
        }
    }

    @Override
    public void onFollowClick(GoodsBean goodsBean) {
        if (!AccountManager.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Each click builds a new request; the result is only shown as a toast and the list is
            // not changed.
            followRequest = new FollowRequest(this);
            followRequest.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object httpResult) {
                    ToastUtil.show("关注成功！");
                }

                @Override
                public void onFailed(String message, int code) {
                    ToastUtil.show(message);
                }
            });
            followRequest.request(goodsBean.getGoodsId());
        }
    }

    @Override
    public void onConsultClick(GoodsBean goodsBean) {
        startChat(goodsBean);
    }

    @Override
    public void onShareClick(GoodsBean goodsBean) {
        showShareDialog(goodsBean);
    }

    @Override
    public void onItemClick(GoodsBean goodsBean) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // The detail screen receives only the goods id.
        intent.putExtra("goodsId", goodsBean.getGoodsId());
        startActivity(intent);
    }

    @Override
    public void onCategorySelected(CategoryBean categoryBean) {
        // Choosing a category clears the market filter, so goods are listed by category alone,
        // starting at page 1 and replacing the list.
        refreshing = true;
        pageNo = 1;
        marketId = "";
        categoryId = categoryBean.getId();
        loadGoods("", categoryId);
    }

    @Override
    public void reloadByMarket() {
        refreshing = true;
        pageNo = 1;
        // Reads the market id back from the intent and sends an empty category with the request.
        marketId = getIntent().getStringExtra("hot.market");
        loadGoods(marketId, "");
    }

    private void showShareDialog(GoodsBean goodsBean) {
        // The share dialog is created on first use and reused for later shares.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show(getWindow().getDecorView(), buildShareParams(goodsBean));
    }

    private ShareParams buildShareParams(GoodsBean goodsBean) {
        ShareParams params = new ShareParams();
        String goodsName = goodsBean.getGoodsName();
        params.setTitle(goodsName);
        params.setContent(goodsName);
        int accountId = UserInfoManager.getInstance(this).getUserId();
        // The share link carries the goods id as p and the current user id as r; the scanner's
        // Mall/Detail branch reads the goods id back from after "p=".
        String url = "https://m.zalbelia.com/Mall/Detail?p=" + goodsBean.getGoodsId() + "&r=" + accountId;
        params.setUrl(url);
        params.setLocalImgPath(goodsBean.getImageUrl());
        return params;
    }

    /**
     * 发起一个客服消息
     *
     * @param goodsBean 商品详情
     */
    private void startChat(GoodsBean goodsBean) {
        // 创建商品对象
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";
        chatParamsBody.startPageUrl = "";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = goodsBean.getGoodsName();
        // The price string is parsed as a double, so a price such as "0.00" counts as zero and
        // shows the negotiable label. A price of "12.5" becomes "￥12.5".
        if (Double.valueOf(goodsBean.getPrice()) == 0) {
            chatParamsBody.itemparams.goods_price = "面议";
        } else {
            chatParamsBody.itemparams.goods_price = "￥" + goodsBean.getPrice();
        }
        chatParamsBody.itemparams.goods_image = goodsBean.getImageUrl();
        LogUtil.debug("bargain", "----" + chatParamsBody.itemparams.goods_image);
        // A logged-in user's name is appended after a comma, giving "wap,<name>"; otherwise the
        // value is just "wap".
        if (AccountManager.getInstance(this).isLoggedIn()) {
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoManager.getInstance(this).getUserName();
        } else {
            chatParamsBody.itemparams.itemparam = "wap";
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = goodsBean.getGoodsId();
        chatParamsBody.itemparams.clicktoshow_type = 1;
        ChatUtil.startChat(this, chatParamsBody, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every return to the screen, but only when a user is logged in.
        if (AccountManager.getInstance(this).isLoggedIn()) {
            goodsListPresenter.refresh();
        }
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isConnected) {
        if (isConnected) {
            contentLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // After reconnecting, a new presenter and a new loading dialog are built, then page 1
            // is reloaded with the current market and category.
            initPresenter();
            pageNo = 1;
            refreshing = true;
            loadGoods(marketId, categoryId);
        } else {
            // Going offline only swaps the two layouts; the current state is kept.
            noNetworkLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
