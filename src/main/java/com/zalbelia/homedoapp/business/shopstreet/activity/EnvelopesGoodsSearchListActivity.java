/*
 * Shows a paged, sortable and filterable goods list for a keyword within a package, and handles
 * share, chat, follow and find-similar actions on each row. init builds the view, reads the intent
 * into a GoodsListParamsHolder and creates a TailGoodsProductGetter; initView then registers the
 * view callbacks, each of which edits the shared mParamsHolder and sends it to the getter. Results
 * come back through the getter's listener, which replaces or appends rows depending on isLoad and
 * then asks for asynchronous prices to update the adapter.
 */
package com.zalbelia.homedoapp.business.shopstreet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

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
import com.zalbelia.homedoapp.business.shopstreet.view.EnvelopesGoodsSearchListView;
import com.zalbelia.homedoapp.business.tailgoodsmodule.getter.TailGoodsProductGetter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckNetStatusUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareView;

import java.util.ArrayList;
import java.util.List;

public class EnvelopesGoodsSearchListActivity extends OldBaseActivity {
    public  static final String KEY_WORD = "key_word";
    /**
     * Share links are this base followed by the product id and an r parameter holding the account
     * id.
     */
    private static final String SHARE_URL = "https://m.shop.example/Mall/Detail?p=";
    private EnvelopesGoodsSearchListView mView;
    private GoodsListParamsHolder mParamsHolder;
    private TailGoodsProductGetter mDataGetter;
    private FrameLayout layoutWithNet;
    private LinearLayout noNetworkLayout;
    private ShareView shareView;

    /**
     * Set only by onLoad to mark the pending list request as a next page, so success appends rows
     * and failure rolls the page number back; list success and failure clear it.
     */
    private boolean isLoad = false;
    private String searchKey = "";
    private String packageId = "";
    private String packageType = "";

    /**
     * mView is created first because initParams writes the search text into it; the getter must
     * exist before any callback sends a request.
     */
    private void init() {
        mView = new EnvelopesGoodsSearchListView(this,getWindow());
        layoutWithNet = (FrameLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        initParams();
        initDataGetter();
    }
    /**
     * Runs init before initView, since the view callbacks use the mParamsHolder and mDataGetter
     * created there.
     */
    private void refresh() {
        init();
        initView();
        initSelectCityPop();
        mView.refresh();
    }

    /**
     * 调接口，把数据更新给View
     */
    private void refreshHttpData() {
        // Registers the view callbacks again and repeats the request with the current parameters,
        // page number included.
        initView();
        initData();
    }

    private void initData() {
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    private void initDataGetter() {
        mDataGetter = new TailGoodsProductGetter(this);
        mDataGetter.setOnGoodsListDataListener(new TailGoodsProductGetter.IGoodsListDataListener() {
            @Override
            public void onSuccessGetGoodsList(GetProductListResult list) {
                layoutWithNet.setVisibility(View.VISIBLE);
                // A null result or null data is dropped without a message. The list stays as it
                // was and isLoad is cleared.
                if (list != null && list.getData() != null) {
                    // A next-page result is appended through setLoadData; any other result
                    // replaces the shown list through setListData. Both then ask for prices.
                    if (isLoad) {
                        isLoad = false;
                        mView.setLoadData(list);
                        setGoodsListData(list);
                    } else {
                        mView.setListData(list);
                        setGoodsListData(list);

                    }
                } else {
                    isLoad = false;
                }
            }

            @Override
            public void onSuccessAddAttention(String data) {
                ToastUtils.showSmallCenter(data);
            }

            @Override
            public void onSuccessProductPriceAsyncist(ProductPriceAsyncBean priceAsyncBean) {
                // Only a non-empty price list reaches the adapter; a null or empty answer changes
                // nothing.
                if (priceAsyncBean != null && priceAsyncBean.getData() != null &&
                        !priceAsyncBean.getData().isEmpty()) {
                    List<ProductPriceAsyncBean.DateBean> priceAsyncList = priceAsyncBean.getData();
                    mView.notifyAdapter(priceAsyncList);
                }
            }

            @Override
            public void successGetProperty(FilterData data) {
                // 获取新聚合更多数据
                mView.updateFilterData(data);
            }

            @Override
            public void onFail(String msg) {
                // Undoes the page bump from onLoad: if loading page 3 fails, pageNo returns to 2,
                // so the next onLoad asks for page 3 again.
                if (isLoad) {
                    mParamsHolder.setPageNo(Integer.valueOf(mParamsHolder.getPageNo()) - 1);
                }
                isLoad = false;
                mView.failRequest();
                showNetworkError(msg);
            }
        });
    }

    private void setGoodsListData(GetProductListResult list) {
        // Prices are fetched in a second request only when the result lists entries for it; the
        // answer arrives in onSuccessProductPriceAsyncist.
        if (!list.getData().getPriceAsyncList().isEmpty()) {
            mDataGetter.requestProductPriceAsyncList(list.getData().getPriceAsyncList());
        }
    }


    private void initParams() {
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra(KEY_WORD);
            packageId = getIntent().getStringExtra(EnvelopesGoodsSearchActivity.KEY_PACKAGE_ID);
            packageType = getIntent().getStringExtra(EnvelopesGoodsSearchActivity.KEY_PACKAGE_TYPE);
            // A missing type becomes "0" so the Integer.valueOf call below receives a number.
            if(TextUtils.isEmpty(packageType)) {
                packageType = "0";
            }
        }
        mView.setSearchValue(TextUtils.isEmpty(searchKey) ? "" : searchKey);

        // Starting query: page 1 of 10 rows, sorted by "vcdesc", with the keyword (empty if
        // absent) and the package id and type; the remaining codes are passed as fixed values.
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setSearchType("1");
        mParamsHolder.setProductSource(2);
        mParamsHolder.setSalesType(2);
        mParamsHolder.setKeyWords(!TextUtils.isEmpty(searchKey) ? searchKey : "");
        mParamsHolder.setNeedMatch("0");
        mParamsHolder.setRedEnvelopesId(packageId);
        mParamsHolder.setRedEnvelopesType(Integer.valueOf(packageType));
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
    }

    private SelectAddressCityPop mSelectCityPop;

    /**
     * No request is sent here; the chosen city node is only handed to the view.
     */
    private void initSelectCityPop() {
        mSelectCityPop = new SelectAddressCityPop(this);
        mSelectCityPop.setListener(new SelectAddressCityPop.ISelectCityListener() {
            @Override
            public void selectCity(Node node) {
                // 更新界面显示
                mView.setCity(node);
            }
        });
    }

    private void initView() {

        // Every sort, filter and refresh callback resets pageNo to 1 and leaves isLoad false, so
        // its result replaces the list; only onLoad advances the page.
        mView.setOnGoodsListViewListener(new EnvelopesGoodsSearchListView.IOnGoodsListViewListener() {
            @Override
            public void onPriceTabClick(boolean isPriceUp) {
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy(isPriceUp ? "prasc" : "prdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void getAllDistrict() {
                // Created here if missing, although refresh normally builds it first.
                if (mSelectCityPop == null) {
                    initSelectCityPop();
                }
                mSelectCityPop.showPop(getWindow().getDecorView());
            }

            @Override
            public void onFindSimilar(GetProductListResult.Row data) {
                findSimilar(data);
            }

            @Override
            public void onCommitFilter(List<GoodsListParamsHolder.FilterProperty> filterList, String supportMade, String excludeDiscuss, String location,String brandSelected) {
                // A null filter list ignores the commit entirely.
                if (filterList != null) {

                    // Keywords hold the typed text and at most one brand, joined by two spaces.
                    // With "sofa  BrandA": brand "BrandA" matches a whitespace-separated token, so
                    // the keywords stay as they are; brand "BrandB" gives "sofa  BrandB"; an empty
                    // brand gives "sofa".
                    searchKey = mParamsHolder.getKeyWords();
                    String[] split = searchKey.split("\\s+");
                    boolean isNoContainNamus = false;
                    for (String namu : split) {
                        if (TextUtils.equals(namu, brandSelected)) {
                            isNoContainNamus = true;
                            break;
                        }
                    }

                    if (!isNoContainNamus) {
                        if (!TextUtils.isEmpty(brandSelected)) {
                            searchKey = searchKey.split("  ")[0] + "  " + brandSelected;
                        }else {
                            String[] split1 = searchKey.split("  ");
                            searchKey = split1[0];
                        }
                    }

                    mParamsHolder.setKeyWords(searchKey);
                    mParamsHolder.setFilterList(filterList);
                    mParamsHolder.setIsCustom(supportMade);
                    mParamsHolder.setPageNo(1);
                    mParamsHolder.setDeliveryAddress(location);
                    mDataGetter.requestGetGoodsList(mParamsHolder);
                }

            }

            @Override
            public void onComprehensiceTabClick() {
                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("vcdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onSaleTabClick() {

                mParamsHolder.setZhouNian(false);
                mParamsHolder.setSortBy("scdesc");
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onBirthTabClick() {
                // Only this tab sets ZhouNian to true; the other tabs clear it, and a filter
                // commit leaves it as it was.
                mParamsHolder.setZhouNian(true);

                mParamsHolder.setPageNo(1);
                mParamsHolder.setSortBy("vcdesc");
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onGoodsItemClick(GetProductListResult.Row goods) {
                entryGoodsDetail(goods);
            }

            @Override
            public void onDiscussPrice(GetProductListResult.Row data) {
                bargain(data);
            }

            @Override
            public void onAttention(GetProductListResult.Row data) {
                attention(data);
            }

            @Override
            public void onShare(GetProductListResult.Row data) {
                share(data);
            }

            @Override
            public void onSearchListener(String searchKey) {
                // A new search goes back to the search screen with the package id and type, and
                // this list closes; the search screen then starts a fresh list activity for the
                // next keyword.
                Intent intent = new Intent(EnvelopesGoodsSearchListActivity.this,EnvelopesGoodsSearchActivity.class);
                intent.putExtra(EnvelopesGoodsSearchActivity.KEY_SEARCH_KEY,searchKey);
                intent.putExtra(EnvelopesGoodsSearchActivity.KEY_PACKAGE_ID,packageId);
                intent.putExtra(EnvelopesGoodsSearchActivity.KEY_PACKAGE_TYPE,packageType);
                startActivity(intent);
                finish();
            }

            @Override
            public void onRefresh() {
                mParamsHolder.setPageNo(1);
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }

            @Override
            public void onLoad() {
                // Next page: pageNo 1 becomes 2, and isLoad makes the result append rather than
                // replace.
                int pageNo = Integer.valueOf(mParamsHolder.getPageNo()) + 1;
                mParamsHolder.setPageNo(pageNo);
                isLoad = true;
                mDataGetter.requestGetGoodsList(mParamsHolder);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        refreshHttpData();
    }

    @Override
    protected void showNetworkError(String err) {
        // Uses the base class's noNetworkLayout rather than the one looked up in init. That layout
        // is shown only when it exists and the device reports no network; otherwise the view shows
        // a server error.
        if (super.noNetworkLayout != null && !CheckNetStatusUtil.checkNetStatuc(BaseApplication.getAppContext())) {
            super.noNetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mView.showServerError();
        }
    }

    // Only reports the list click; no detail page is opened here
    private void entryGoodsDetail(GetProductListResult.Row goods) {
        new UserBehaviorsRequest(getApplicationContext()).googsListClick(goods.getStringPid(), false);


    }

    private void findSimilar(GetProductListResult.Row data) {
        // Replaces the holder with a fresh query on the row's level-3 category and no keywords;
        // later sorting, paging and refresh act on this new query.
        mParamsHolder = new GoodsListParamsHolder();
        mParamsHolder.setCategoryId(data.getStringCategoryId3());
        mParamsHolder.setPageNo(1);
        mParamsHolder.setPageSize(10);
        mParamsHolder.setSortBy("vcdesc");
        mParamsHolder.setSearchType("1");
        mParamsHolder.setCategoryLevel("3");
        mParamsHolder.setNeedMatch("0");
        mParamsHolder.setProductSource(2);
        mParamsHolder.setSalesType(2);
        mParamsHolder.setRedEnvelopesType(Integer.valueOf(packageType));
        mParamsHolder.setRedEnvelopesId(packageId);
        mDataGetter.requestGetGoodsList(mParamsHolder);
    }

    private void share(GetProductListResult.Row data) {
        if (shareView == null) {
            shareView = new ShareView(this);
        }
        shareView.showPop(getWindow().getDecorView(), getShareParams(data));
    }

    private ShareParams getShareParams(GetProductListResult.Row data) {
        ShareParams params = new ShareParams();
        String title = data.getGoodsName();
        String content = data.getSubName();

        params.setTitle(title);
        params.setContent(content);


        int accountId = UserInfoConfig.getInstance(this).getAccountId();
        // Example: product id 123 and account id 45 give SHARE_URL followed by "123&r=45".
        String url = SHARE_URL + data.getStringPid() + "&r=" + accountId;
        params.setUrl(url);
        // The image URL is passed as the local image path.
        params.setLocalImgPath(data.getGoodsImgUrl());

        return params;
    }

    /**
     * 点击与客服聊天按钮得效果
     *
     * @param data
     */
    private void bargain(GetProductListResult.Row data) {

        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "";

        chatParamsBody.startPageUrl = "";

        chatParamsBody.itemparams.appgoodsinfo_type = 3;

        chatParamsBody.itemparams.goods_name = data.getGoodsName();// 商品名称

        String goodsPriceStr = data.getStringGoodsPrice();

        // A price that fails to parse stays at 0.0 and so is sent as negotiable, like a real zero;
        // a price such as "12.5" gives "￥" followed by getGoodsPrice().
        double goodsPrice = 0.0;

        try {
            goodsPrice = Double.valueOf(goodsPriceStr);
        } catch (NumberFormatException ignored) {
        }

        if (goodsPrice != (double) 0) { // 如果为0.0，传送面议.

            chatParamsBody.itemparams.goods_price = "￥" + data.getGoodsPrice();// 商品价格
        } else {

            chatParamsBody.itemparams.goods_price = "面议";// 商品价格
        }

        chatParamsBody.itemparams.goods_image = data.getGoodsImgUrl();// 商品图片链接

        LogUtil.e("bargain", "----" + chatParamsBody.itemparams.goods_image);

        // Logged-in users get their operate id appended after "wap,".
        if (AppConfig.getInstance(this).isLogin()) {
            chatParamsBody.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(this).getOperateId();// 商品自定义属性

        } else {
            chatParamsBody.itemparams.itemparam = "wap";// 商品自定义属性
        }
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;

        chatParamsBody.itemparams.goods_id = data.getStringPid();// 商品ID
        chatParamsBody.itemparams.clicktoshow_type = 1;//商品展示类型
        // The chat opens with the fixed value 1 and the product id.
        TianRunChatUtil.entryChat(this, 1, data.getStringPid());

    }

    private void attention(GetProductListResult.Row data) {
        List<ShoppingCartListResult.GroupList> list = new ArrayList<>();
        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
        groupList.setPid(data.getPid());
        // The group id is 0 for rows with data type 1 and 1 for any other type. The single-item
        // list goes to requestFans, and on success the server's message is shown as a toast.
        groupList.setGroupId((long) (data.getDataType() == 1 ? 0 : 1));

        list.add(groupList);
        mDataGetter.requestFans(list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate: from Lollipop on, the status bar is drawn
        // transparent and the layout extends beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before refresh, since init looks up layout_with_net and
        // layout_no_network.
        setContentView(R.layout.envelopes_goods_search_list_activity);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar font mode is switched on while this screen is in front and back off when
        // it pauses.
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isNetwork) {
        // When the network returns, the content is shown again and the current query is repeated
        // without resetting the page.
        if (isNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            initData();
        } else {
            layoutWithNet.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

}
