/*
 * Shows a goods list inside a popup window, with a category tab strip, a three-tab sort/filter
 * strip, pull-to-refresh with load-more, a login or membership prompt and a cart-count button. The
 * constructor builds and wires every view through initViews, then registers for login
 * notifications that arrive through onChange. Goods and category data come from the holder through
 * updateCategory, setListData, setLoadData and the notify methods. User actions such as tab picks,
 * refresh, load-more and more-price taps go back through CategoryListener. The isDefaultAuto flag
 * swallows one automatic tab selection, and isCanLoadMore decides whether a load-more gesture
 * reaches the listener.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.LoginAlert;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsListItemDecoration;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.SceneGoodsListAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsListNormalNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup that lists scene goods with a category tab row, a bottom sort/filter tab row,
 * pull-to-refresh and load-more, and a cart counter. It registers itself as a login observer in
 * the constructor, so it stays registered after dismiss; the screen that holds it unregisters it
 * when that screen is destroyed.
 */
public class CategoryPopupWin extends PopupWindow implements View.OnClickListener, BGARefreshLayout.BGRRefreshLayoutMoveListener, BGARefreshLayout.BGARefreshLayoutDelegate, IObserver {

    private Context mContext;
    private View mFootView;
    private LinearLayoutManager layoutManager;
    private GoodsListItemDecoration listItemDecoration;
    private GoodsListNormalNewAdapter mSceneGoodsListAdapter;
    private SceneGoodsListAdapter.ClickShopcartListener mListener;
    private LoginAlert loginAlert;
    //类目
    private RecyclerView sceneCategoryRv;
    private TabLayout sceneTabSelect;
    private TabLayout sceneTab;
    private SceneBean mSceneBean;
    private LinearLayout downLayout;
    private StringBuilder mBuilder;
    private TextView tologin, sceneShopcartTv;
    private BGARefreshLayout mRefreshLayout;
    private CategoryListener mCategoryListener;
    /**
     * Starts true so the first onTabSelected on sceneTab is swallowed. That first selection comes
     * from TabLayout picking the first tab that updateCategory adds, not from the user.
     * updateTabData can set it again before a programmatic select.
     */
    private boolean isDefaultAuto = true;
    /**
     * Set by setLoadData from the caller's canLoadMore and reset to true by setListData. Read only
     * in onBGARefreshLayoutBeginLoadingMore.
     */
    private boolean isCanLoadMore = true;

    /**
     * Handles the prompt button. The type is the one showLoginAlert last set: 0 opens the login
     * screen, 1 opens the identification web page, and any other value (2 here) opens the
     * year-card page.
     */
    private LoginAlert.OnCallBackListener toLoginListener = new LoginAlert.OnCallBackListener() {

        @Override
        public void onToLoginListener(int type) {
            if (0 == type) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else if (1 == type) {
                Intent intent = new Intent(mContext, MemberIdentificationWebActivity.class);
                intent.putExtra("url", ConstUrl.getGoToIdentify());
                intent.putExtra("share", true);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                intent.putExtra("share", true);
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * The views must exist before registering, because onChange touches the cart label and login
     * prompt.
     */
    public CategoryPopupWin(Context context, View view, int width, int height) {
        super(view, width, height);

        mContext = context;
        initViews(view);
        LoginObserverService.getInstance().registerObserver(this);
    }

    /**
     * 添加购物车
     *
     * @param productInfo
     */
    private void addShopCart(GoodsListResult.ProductInfoList productInfo) {
        // Builds the cart request body from the product's source. Source 1 fills the plain cart
        // list with pid and count, source 2 fills the trade-cart list with skuId and quantity, and
        // any other source sends the holder with neither list set. Both branches add the product's
        // minimum order count.
        ShopCartAddHolder holder = new ShopCartAddHolder();
        if (productInfo.getProductSource() == 1) {
            List<ShopCartAddHolder.ShopCartAddList> shopCartAddLists = new ArrayList<>();
            ShopCartAddHolder.ShopCartAddList addList = new ShopCartAddHolder.ShopCartAddList();
            addList.setCount(productInfo.getOrderMinCount());
            addList.setProductId(productInfo.getPid());
            shopCartAddLists.add(addList);
            holder.setShopCartAddList(shopCartAddLists);
        } else if (productInfo.getProductSource() == 2) {
            List<ShopCartAddHolder.SystradeCartAddList> systradeCartAddLists = new ArrayList<>();
            ShopCartAddHolder.SystradeCartAddList addList = new ShopCartAddHolder.SystradeCartAddList();
            addList.setChecked(false);
            addList.setQuantity(productInfo.getOrderMinCount());
            addList.setSkuId(productInfo.getPid());
            systradeCartAddLists.add(addList);
            holder.setSystradeCartAddList(systradeCartAddLists);
        }
        ShopCartAddRequest request = new ShopCartAddRequest(mContext);
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onFailed(String message, int flag) {
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(ShopCartAddResult dataBase) {
                if (dataBase != null && dataBase.getData() != null) {
                    HttpConfig.newInstance(mContext).setAppOffLineId(TextUtils.isEmpty(dataBase.getData().getDeviceId()) ? "" : dataBase.getData().getDeviceId());
                }
                int count = UserInfoConfig.getInstance(mContext).getShopCartCount();
                count = count + productInfo.getOrderMinCount();
                ConfigManager.setShopcartCount(count, mContext);
                String countStr = count + "";
                if (count >= 100) {
                    countStr = "99+";
                }
                sceneShopcartTv.setText(String.format(mContext.getResources().getString(R.string.scene_shopcart_count), countStr));
                ToastUtils.showSmallCenter("成功加入进货单");
            }
        });
        request.request(holder);
    }

    /**
     * 初始化底部
     */
    private void initBotoom() {
        // Opens the cart, then shows the stored count on the label. A count of 0 or less leaves
        // the label text as it is. Any count from 100 upward shows as "99+". This also runs again
        // from onChange, so the click listener is set again each time.
        sceneShopcartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                mContext.startActivity(intent);
            }
        });
        int count = UserInfoConfig.getInstance(mContext).getShopCartCount();
        if (count > 0) {
            String countStr = count + "";
            if (count >= 100) {
                countStr = "99+";
            }
            sceneShopcartTv.setText(String.format(mContext.getResources().getString(R.string.scene_shopcart_count), countStr));
        }
        notifyLoginAlert();
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // The adapter starts with null data; rows arrive only through setListData or setLoadData.
        // Only the add-cart and more-price callbacks do anything here, and more-price is passed to
        // the holder so it can fetch prices and call notifyMorePriceAdapter.
        layoutManager = new LinearLayoutManager(mContext);
        listItemDecoration = new GoodsListItemDecoration(mContext, 0);
        mSceneGoodsListAdapter = new GoodsListNormalNewAdapter(mContext, null, R.layout.item_goods_list_skill);
        sceneCategoryRv.addItemDecoration(listItemDecoration);
        sceneCategoryRv.setLayoutManager(layoutManager);
        sceneCategoryRv.setAdapter(mSceneGoodsListAdapter);
        mSceneGoodsListAdapter.setAddShopcartListener(new NewAddShopcartListener() {
            @Override
            public void addShopcart(GoodsListResult.ProductInfoList data, View view, int x, int y) {
                addShopCart(data);
            }
        });
        mSceneGoodsListAdapter.setMenuList(false);
        mSceneGoodsListAdapter.setMenuListener(new NewGoodsListMenuListener() {
            @Override
            public void addShopCart(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onAttention(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onBargain(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onFindSimilar(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onMorePrice(long pid, int position) {
                if (mCategoryListener != null) {
                    mCategoryListener.onMorePrice(pid, position);
                }
            }

            @Override
            public void onShare(GoodsListResult.ProductInfoList data) {

            }

            @Override
            public void onRecommend(String id) {

            }
        });
    }

    /**
     * 初始化刷新控件及回调
     */
    private void initRefrsh() {
        BGANormalRefreshViewHolder bviewHolder = new BGANormalRefreshViewHolder(mContext, true);
        mRefreshLayout.setRefreshViewHolder(bviewHolder);
        // The popup is both the refresh delegate and the move listener. Refresh and load-more
        // gestures become CategoryListener calls, and endRefresh must be called to stop the
        // spinners.
        mRefreshLayout.setDelegate(CategoryPopupWin.this);
        mRefreshLayout.setMoveListener(this);
    }

    /**
     * 初始化底部筛选
     */
    private void initSelectTabs() {
        // The TabLayout's first child is cast to LinearLayout so that vertical dividers appear
        // between the tabs.
        LinearLayout linearLayout = (LinearLayout) sceneTabSelect.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mContext, R.drawable.layout_divider_vertical));

        sceneTabSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected index (0 to 2, the order set in initSelectTabsData) is passed to
                // the holder. Tapping the already selected tab goes to onTabReselected and sends
                // nothing.
                int selectedPosition = sceneTabSelect.getSelectedTabPosition();
                if (null != mCategoryListener) {
                    mCategoryListener.select(selectedPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initSelectTabsData();
    }

    private void initSelectTabsData() {
        String[] data = {"价格排序", "活动优惠", "项目机型"};
        // Reuses tabs already in the layout and creates only the missing ones. addTab with false
        // keeps a new tab from being selected, so filling the strip fires no select callback.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab;
            if (i <= sceneTabSelect.getTabCount() - 1) {
                tab = sceneTabSelect.getTabAt(i);
            } else {
                tab = sceneTabSelect.newTab();
                sceneTabSelect.addTab(tab, false);
            }
            tab.setText(data[i]);
        }
    }

    private void initTabs() {
        sceneTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Consumes one selection while isDefaultAuto is true and clears the flag, so the
                // holder is not asked to reload. The tab's tag is the CoordinateList that
                // updateCategory stored, and the "all" tab carries the joined id list.
                if (isDefaultAuto) {
                    isDefaultAuto = false;
                    return;
                }
                SceneBean.DataBean.CoordinateList coordinateList = (SceneBean.DataBean.CoordinateList) tab.getTag();
                int selectPosition = sceneTab.getSelectedTabPosition();

                if (null != mCategoryListener) {
                    mCategoryListener.selectCategory(coordinateList, selectPosition, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置LoginAlert是否显示
     */
    private void showLoginAlert(String certification, String tagVip) {
        // Checks the login state, not the certification argument, which is unused here. A
        // logged-out user gets type 0. A logged-in user with an empty tagVip gets type 2. A
        // logged-in user with any tagVip hides the prompt.
        if (!AppConfig.getInstance(MobSDK.getContext()).isLogin()) {
            loginAlert.setAlertText("企业用户登录享受专属批发价");
            loginAlert.setType(0);
            loginAlert.setVisibility(View.VISIBLE);
            loginAlert.setIcon(mContext.getResources().getDrawable(R.drawable.icon_qiye));
            loginAlert.setToLogin("立即登录");
        } else {
            if (TextUtils.isEmpty(tagVip)) {
                loginAlert.setAlertText("开通PLUS会员，享受VIP特权");
                loginAlert.setType(2);
                loginAlert.setVisibility(View.VISIBLE);
                loginAlert.setIcon(mContext.getResources().getDrawable(R.drawable.vip_card));
                loginAlert.setToLogin("去购卡");
            } else {
                loginAlert.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 停止刷新控件
     */
    public void endRefresh() {
        // Stops both the refresh and the load-more indicators, whichever one is running. The
        // holder calls this when its request finishes.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Order matters: every findViewById runs before the init helpers that use those fields, and
     * initBotoom comes last because it also shows the login prompt.
     */
    protected void initViews(View contentView) {
        sceneCategoryRv = (RecyclerView) contentView.findViewById(R.id.scene_category_rv);
        sceneTab = (TabLayout) contentView.findViewById(R.id.scene_tab);
        sceneTab.setFocusableInTouchMode(false);
        sceneTabSelect = (TabLayout) contentView.findViewById(R.id.scene_tab_select);
        downLayout = (LinearLayout) contentView.findViewById(R.id.scene_down_layout);
        tologin = (TextView) contentView.findViewById(R.id.to_login);
        sceneShopcartTv = (TextView) contentView.findViewById(R.id.scene_shopcart_tv);
        mRefreshLayout = (BGARefreshLayout) contentView.findViewById(R.id.refresh_layout);
        loginAlert = (LoginAlert) contentView.findViewById(R.id.login_alert);
        RelativeLayout topLayout = (RelativeLayout) contentView.findViewById(R.id.window_top);
        initRefrsh();
        downLayout.setOnClickListener(this);
        loginAlert.setCallBackListener(toLoginListener);
        topLayout.setOnClickListener(this);
        initTabs();
        initSelectTabs();
        initGoodsList();
        initBotoom();
    }

    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> goodsList) {
        // Passes price data straight to the adapter, which matches it to the rows already shown.
        mSceneGoodsListAdapter.notifyPartItemData(goodsList);
    }

    public void notifyLoginAlert() {
        showLoginAlert(AppConfig.getInstance(MobSDK.getContext()).getCertification(),
                AppConfig.getInstance(MobSDK.getContext()).getTagVip());
    }

    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> sonList, int position) {
        mSceneGoodsListAdapter.notifyPartItemMorePriceData(sonList, position);
    }

    public void notifySHopCartNumber() {
        // Unlike initBotoom, this skips the label when it is null. A count of 0 or less leaves the
        // text unchanged instead of clearing it.
        int shopcartCount = UserInfoConfig.getInstance(mContext).getShopCartCount();
        if (shopcartCount > 0) {
            String countStr = shopcartCount + "";
            if (shopcartCount >= 100) {
                countStr = "99+";
            }
            if(null != sceneShopcartTv){
                sceneShopcartTv.setText(String.format(mContext.getResources().getString(R.string.scene_shopcart_count), countStr));
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When paging has ended, returning false tells the refresh layout not to enter the
        // loading-more state. isCanLoadMore is updated through setLoadData and reset by setListData.
        if (!isCanLoadMore) {
            return false;
        }
        if (null != mCategoryListener) {
            mCategoryListener.loadMore();
        }
        return isCanLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (null != mCategoryListener) {
            mCategoryListener.refresh();
        }
    }

    @Override
    public void onChange(Object object, int type, int code) {
        // Code 2300 redraws the cart label and the prompt. Code 2500 starts from the stored
        // certification and VIP tag and replaces them with "type_name" and "tag_vip" when the
        // object is a non-null Bundle. A failed cast is caught, and the stored values are used
        // instead.
        if (code == 2300) {
            initBotoom();
        }
        if (code == 2500) {
            String certification = AppConfig.getInstance(mContext).getCertification();
            String tagVip = AppConfig.getInstance(mContext).getTagVip();
            try {
                Bundle data = (Bundle) object;
                if (null != data) {
                    certification = data.getString("type_name");
                    tagVip = data.getString("tag_vip");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoginAlert(certification, tagVip);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the top area and the bottom area act as tap-outside-to-close zones.
        switch (v.getId()) {
            case R.id.window_top:
                dismiss();
                break;
            case R.id.scene_down_layout:
                dismiss();
                break;
        }
    }

    public void setListData(GoodsListResult resultBean) {
        // Replaces the rows for a fresh page: any old data is cleared before the first page is
        // added, and paging is enabled again.
        if (mSceneGoodsListAdapter.getData() != null && !mSceneGoodsListAdapter.getData().isEmpty()) {
            mSceneGoodsListAdapter.getData().clear();
        }
        mSceneGoodsListAdapter.addData(resultBean.getData().getProductInfoList());
        isCanLoadMore = true;
    }

    public void setLoadData(GoodsListResult resultBean, boolean canLoadMore) {
        // Appends a further page. Passing canLoadMore false stops later load-more gestures until
        // the next setListData.
        isCanLoadMore = canLoadMore;
        mSceneGoodsListAdapter.addData(resultBean.getData().getProductInfoList());
    }

    public void setOnCategoryListener(CategoryListener categoryListener) {
        mCategoryListener = categoryListener;
    }

    public interface CategoryListener {
        void select(int tabId);

        void refresh();

        void loadMore();

        void selectCategory(SceneBean.DataBean.CoordinateList coordinateList, int tabId, boolean isSelect);

        void onMorePrice(long pid, int position);
    }

    public void updateCategory(SceneBean sceneBean) {
        // Does nothing for a null bean, null data or an empty list. Otherwise it puts a synthetic
        // "all" entry in front. Its categoryId is every real id joined with commas, each followed
        // by one, so ids 5 and 9 give "5,9,". Existing tabs are relabelled and missing ones
        // appended, and each tab's tag holds its entry for the select handler.
        if (null != sceneBean && null != sceneBean.getDate() && !sceneBean.getDate().getList().isEmpty()) {
            mBuilder = new StringBuilder();
            List<SceneBean.DataBean.CoordinateList> coordinateLists = new ArrayList<>();
            //添加全部
            SceneBean.DataBean.CoordinateList all = new SceneBean.DataBean.CoordinateList();
            all.setCategoryName("全部");
            coordinateLists.addAll(sceneBean.getDate().getList());
            coordinateLists.add(0, all);
            for (int i = 0; i < coordinateLists.size(); i++) {
                SceneBean.DataBean.CoordinateList coordinateList = coordinateLists.get(i);
                TabLayout.Tab tab;
                if (i <= sceneTab.getTabCount() - 1) {
                    tab = sceneTab.getTabAt(i);
                } else {
                    tab = sceneTab.newTab();
                    sceneTab.addTab(tab);
                }
                tab.setText(coordinateList.getCategoryName());
                tab.setTag(coordinateList);
                if (i != 0) {
                    mBuilder.append(coordinateList.getCategoryId());
                    mBuilder.append(",");
                }
            }
            all.setCategoryId(mBuilder.toString());
        }
    }

    public void updateTabData(Boolean isDEfaultAuto1, int position) {
        // Sets the flag before selecting. With true, the selection this triggers is swallowed;
        // with false, it reaches selectCategory as a user pick would.
        isDefaultAuto = isDEfaultAuto1;
        sceneTab.getTabAt(position).select();
    }

    @Override
    public void onRefreshLayoutMove(int distanceYSum) {
    }
}
