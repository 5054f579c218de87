/*
 * Shows a paged, sortable and filterable list of goods for a keyword taken from the launching
 * Intent, with every query built here carrying setIsTailGoods(1). One GoodsListParamsHolder is the
 * shared query state: the list view's callbacks change its page, sort, filters or keywords and
 * pass it to TailGoodsProductGetter, whose listener sends results back into ProductSearchListView.
 * refresh() in onCreate must run first, because init() creates the view, the params and the getter
 * that every later callback uses. Item actions lead to click tracking, follow requests, chat, a
 * share pop-up and a "find similar" query that replaces the holder.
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

import com.zalbelia.homedoapp.R;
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsProductGetter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.ProductSearchListView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchListActivity extends OldBaseActivity {
    /**
     * Intent extra key that initParams reads for the starting keywords; a missing or empty value
     * becomes an empty string.
     */
    public static final String KEY_WORD = "key_word";
    private static final String SHARE_URL = "https://m.shop.example/Mall/Detail?p=";
    private ProductSearchListView mView;
    private TailGoodsProductGetter mDataGetter;
    private Dialog mProgressDialog;
    /**
     * Marks the pending request as a next-page load, so the success callback appends rows instead
     * of replacing them; it is cleared on success, on an empty reply and on failure.
     */
    private boolean isLoad = false;
    /**
     * Query state that every list request reads; findSimilar swaps in a fresh instance, so later
     * callbacks work on that one.
     */
    private GoodsListParamsHolder mParamsHolder;
    private SelectAddressCityPop mSelectCityPop;
    /**
     * Default text for the search box, replaced only by a non-empty "search_type" extra.
     */
    private String searchType = "货源";
    private String searchKey;
    private ShareView shareView;
    // 无网络布局
    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 安卓5.0以及高版本需要采用此方式设置透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_search_list_activity);
        // Must follow setContentView, because init looks up the network and no-network layouts in
        // this content view.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The font flag is false while paused and set to true again in onResume, so the setting
        // applies only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void requestDataFromServer() {
        // Registers the list listener again and requests the list with the current params, keeping
        // the page, sort and filters already chosen.
        refreshHttpData();
    }

    @Override
    protected void showNetworkError(String err) {
        // The no-network layout appears only if it was found and the connectivity check fails;
        // with a working connection the error is shown by the view as a server error.
        if (noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            // 服务器异常
            mView.showServerError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Order matters: init creates mView, mParamsHolder and mDataGetter, which the callbacks
     * registered by initView and the city pop listener rely on.
     */
    private void refresh() {
        init();
        initView();
        initSelectCityPop();
        mView.refresh();
    }

    private void refreshHttpData() {
        initView();
        initData();
    }

    private void initSelectCityPop() {
        // A city picked in the pop-up is passed straight to the view; no request is sent here.
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node city) {
                mView.setCity(city);
            }
        });
    }

    private void init() {
        mProgressDialog = DialogTool.createProgressDialog(ProductSearchListActivity.this);
        mView = new ProductSearchListView(this, getWindow());
        layoutWithNet = (FrameLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

        initParams();
        initDataGetter();
    }

    private void initParams() {
        if (getIntent() != null) {
            // Both extras are optional; without them the keywords are empty and the default search
            // type stays.
            searchKey = getIntent().getStringExtra(KEY_WORD);
            String type = getIntent().getStringExtra("search_type");
            if (!TextUtils.isEmpty(type)) {
                searchType = type;
            }
        }
        mView.setSearchText(searchType);
        mView.setSearchValue(TextUtils.isEmpty(searchKey) ? "" : searchKey);
        mParamsHolder = new GoodsListParamsHolder();
        // First query: page 1 of 10 rows, sort "vcdesc", search type "1", needMatch "0"; the
        // comprehensive tab later returns to the same sort.
        mParamsHolder.setSearchType("1");
        mParamsHolder.setKeyWords(!TextUtils.isEmpty(searchKey) ? searchKey : "");
        mParamsHolder.setIsTailGoods(1);
        mParamsHolder.setNeedMatch("0");
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
    }


    private void initData() {
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    private void initView() {
        mView.setOnGoodsListViewListener(new ProductSearchListView.IOnGoodsListViewListener() {
            @Override
            public void onLoad() {
                // Next page, e.g. page 1 becomes 2; isLoad tells the success callback to append
                // these rows.
                int page = Integer.valueOf(mParamsHolder.getPageNo());
                mParamsHolder.setPageNo(page + 1);
                isLoad = true;
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1 with the current sort and filters and
                // shows no progress dialog.
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onComprehensiceTabClick() {
                // Each tab resets to page 1 and shows the progress dialog, which the success,
                // empty-reply and failure paths dismiss.
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("vcdesc");
                mParamsHolder.setPageNo(1);
                mProgressDialog.show();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onSaleTabClick() {
                mProgressDialog.show();
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("scdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onPriceTabClick(boolean isUp) {
                mProgressDialog.show();
                mParamsHolder.setZhouNian(false);
                // isUp picks "prasc", otherwise "prdesc".
                mParamsHolder.setSortBy(isUp ? "prasc" : "prdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onBirthTabClick() {
                // Only this tab sets zhouNian to true; the other three tabs clear it. The sort
                // stays "vcdesc".
                mParamsHolder.setZhouNian(true);
                mParamsHolder.setPageNo(1);
                mParamsHolder.setSortBy("vcdesc");
                mProgressDialog.show();
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onGoodsItemClick(GetProductListResult.Row goods) {
                entryGoodsDetail(goods);
            }

            @Override
            public void onAttention(GetProductListResult.Row goods) {
                attention(goods);
            }

            @Override
            public void onDiscussPrice(GetProductListResult.Row goods) {
                bargain(goods);
            }

            @Override
            public void onFindSimilar(GetProductListResult.Row goods) {
                findSimilar(goods);
            }

            @Override
            public void getAllDistrict() {
                // Creates the city pop-up if it is missing, then anchors it on the decor view; the
                // chosen city reaches the view through the listener set in initSelectCityPop.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterProperties, String isFactory,
                                       String ifhasComment, String deliveryAddress, String brandName) {
                // A null filter list drops the whole commit, leaving keywords and params
                // unchanged.
                if (filterProperties == null) {
                    return;
                }

                searchKey = mParamsHolder.getKeyWords();
                // The brand is kept as the second segment after a double space; if it already
                // appears as any whitespace-separated word, the keywords stay as they are.
                String[] keys = searchKey.split("\\s+");
                boolean isExit = false;

                for (String key : keys) {
                    if (TextUtils.equals(key, brandName)) {
                        // 已经拼接过brandName
                        isExit = true;
                        break;
                    }
                }

                if (!isExit) {
                    if (!TextUtils.isEmpty(brandName)) {
                        // E.g. keywords "sofa  oak" with brand "pine": no word matches, so the
                        // result is "sofa  pine".
                        searchKey = searchKey.split("  ")[0] + "  " + brandName;
                    } else {
                        // 没有品牌时只保留第一段关键词
                        keys = searchKey.split("  ");
                        searchKey = keys[0];
                    }

                }

                // Filters, factory flag, delivery address and keywords replace the earlier ones,
                // and the list restarts at page 1.
                mParamsHolder.setKeyWords(searchKey);
                mParamsHolder.setFilterList(filterProperties);
                mParamsHolder.setIsCustom(isFactory);
                mParamsHolder.setPageNo(1);
                mParamsHolder.setDeliveryAddress(deliveryAddress);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onSearchListener(String searchText, String searchValue) {
                // Opens the search screen with the current value and a fixed search type, then
                // finishes, so this list is replaced rather than kept on the back stack.
                Intent intent = new Intent(ProductSearchListActivity.this, TailGoodsSearchActivity.class);
                intent.putExtra("search_key", searchValue);
                intent.putExtra("search_type", "特卖");
                startActivity(intent);
                finish();
            }

            @Override
            public void onShare(GetProductListResult.Row goods) {
                share(goods);
            }
        });
    }

    private void initDataGetter() {
        mDataGetter = new TailGoodsProductGetter(this);
        mDataGetter.setOnGoodsListDataListener(new TailGoodsProductGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessGetGoodsList(GetProductListResult getProductListResult) {
                // The content layout is shown before the null check, so even an empty reply hides
                // nothing that was visible. The progress dialog is dismissed on that path too.
                layoutWithNet.setVisibility(View.VISIBLE);
                // A null result or null data clears isLoad and dismisses the dialog without
                // touching the list.
                if (getProductListResult == null || getProductListResult.getData() == null) {
                    isLoad = false;
                    mProgressDialog.dismiss();
                    return;
                }
                if (isLoad) {
                    isLoad = false;
                    mView.setLoadData(getProductListResult);
                    setGoodsListData(getProductListResult);
                    return;
                }
                mView.setListData(getProductListResult);
                setGoodsListData(getProductListResult);
            }

            @Override
            public void successGetProperty(FilterData getPropertyResult) {
                mView.updateFilterData(getPropertyResult);
            }

            @Override
            public void onSuccessAddAttention(String msg) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onFail(String msg) {
                // Clears isLoad so the next successful reply replaces the list, then lets
                // showNetworkError choose between the no-network layout and the server-error view.
                isLoad = false;
                mView.failRequest();
                showNetworkError(msg);
                mProgressDialog.dismiss();
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean bean) {
                // A null or empty price list is ignored; otherwise the view's adapter updates the
                // prices it already shows.
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                List<ProductPriceAsyncBean.DateBean> asyncPriceList = bean.getData();
                mView.notifyAdapter(asyncPriceList);
            }

        });
    }

    /**
     * Callers pass a result whose data is non-null. Prices are requested in a second call only
     * when the reply lists items needing them, and the dialog is dismissed either way.
     */
    private void setGoodsListData(GetProductListResult getProductListResult) {
        // 加载异步价格信息
        if (!getProductListResult.getData().getPriceAsyncList().isEmpty()) {
            mDataGetter.requestProductPriceAsyncList(getProductListResult.getData().getPriceAsyncList());
        }
        mProgressDialog.dismiss();
    }

    /**
     * Only records the click through UserBehaviorsRequest.
     */
    private void entryGoodsDetail(GetProductListResult.Row goods) {
        //点击 埋点
        new UserBehaviorsRequest(getApplicationContext()).
                googsListClick(goods.getStringPid(), false);
    }

    private void attention(GetProductListResult.Row goods) {
        // Builds a one-item list for the follow request; the success message is shown as a toast
        // by the getter listener.
        List<ShoppingCartListResult.GroupList> list = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(goods.getPid());
        int dataType = goods.getDataType();
        // dataType 1 maps to group id 0; every other value maps to 1.
        if (dataType == 1) {
            groupList.setGroupId(0);
        } else {
            groupList.setGroupId(1);
        }
        list.add(groupList);
        mDataGetter.requestFans(list);
    }

    private void bargain(GetProductListResult.Row goods) {
        ChatParamsBody tianrunMap = new ChatParamsBody();
        tianrunMap.startPageTitle = "";
        tianrunMap.startPageUrl = "";
        tianrunMap.itemparams.appgoodsinfo_type = 3;
        tianrunMap.itemparams.goods_name = goods.getGoodsName();
        String goodPrice = goods.getStringGoodsPrice();
        // A price that fails to parse stays 0 and so gets the same label as a real zero.
        double doublePrice = 0;
        try {
            doublePrice = Double.valueOf(goodPrice);
        } catch (NumberFormatException e) {
        }
        // E.g. "0.00" parses to 0 and takes the fixed label; "12.5" shows "￥" followed by
        // getGoodsPrice().
        if (0 == doublePrice) {
            tianrunMap.itemparams.goods_price = "面议";
        } else {
            tianrunMap.itemparams.goods_price = "￥" + goods.getGoodsPrice();
        }

        tianrunMap.itemparams.goods_image = goods.getGoodsImgUrl();
        LogUtil.e("bargain", "----" + tianrunMap.itemparams.goods_image);
        // Logged-in users add their operate id after "wap,"; others send "wap" alone.
        if (AppConfig.getInstance(this).isLogin()) {
            tianrunMap.itemparams.itemparam = "wap,"
                    + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            tianrunMap.itemparams.itemparam = "wap";
        }
        tianrunMap.itemparams.clientgoodsinfo_type = 1;
        tianrunMap.itemparams.goods_id = goods.getStringPid();
        tianrunMap.itemparams.clicktoshow_type = 1;// 点击展示商品信息
        // Opens the chat with type 1 and the goods id.
        TianRunChatUtil.entryChat(this, 1, goods.getStringPid());
    }

    private void findSimilar(GetProductListResult.Row goods) {
        // Replaces the shared holder with a new one: keywords, filters and delivery address are
        // dropped, and the row's category is queried at level "3" with the same paging and sort
        // defaults as initParams. No progress dialog is shown, and isLoad stays false, so the
        // reply replaces the list.
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setCategoryId(goods.getStringCategoryId3());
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
     * 分享
     */
    private void share(GetProductListResult.Row row) {
        // Created on the first share and reused afterwards.
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(row));
    }

    /**
     * 设置分享参数
     */
    private ShareParams getShareParams(GetProductListResult.Row row) {

        ShareParams params = new ShareParams();

        String title = row.getGoodsName();
        String content = row.getSubName();
        params.setTitle(title);
        params.setContent(content);
        int accountId = UserInfoConfig.getInstance(this).getAccountId();
        // The link joins the product id and the sharer's account id, e.g. id "123" and account 45
        // give SHARE_URL + "123&r=45".
        String url = SHARE_URL + row.getStringPid() + "&r=" + accountId;
        params.setUrl(url);
        // The goods image URL is passed as the local image path.
        params.setLocalImgPath(row.getGoodsImgUrl());
        return params;

    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShow) {

        // true shows the content and requests the list again with the current params; false only
        // swaps in the no-network layout.
        if (isShow) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }
}
