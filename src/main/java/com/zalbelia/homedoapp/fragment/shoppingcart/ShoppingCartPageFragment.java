/*
 * Runs the purchase-list cart screen. ShoppingCartDataGetter loads the cart rows, a banner and
 * recommended goods, which are shown in a RecyclerView with a footer holding the banner and a
 * recommendation grid. User actions (checking rows, editing quantities, deleting, following,
 * sharing, settling) become server requests. Most changes follow one loop: update the flags on the
 * adapter's GroupList rows, send the change, then on success call requestCartList again. Its
 * shopCartComplete callback then rebuilds the rows, totals, title and empty or edit views.
 * onCreate must create selectCityPopUtils before initView uses it, and initView must run before
 * initCartGetter, because the getter callbacks touch the views and adapters built there.
 */
package com.zalbelia.homedoapp.fragment.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.CompanyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.adapter.MainRecommendGoodsAdapter;
import com.zalbelia.homedoapp.adapter.shoppingcart.ShopCartRecyclerViewAdapter;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.SlideOverBannerResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.bean.member.ShopCartShareResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CardIsFirstBean;
import com.zalbelia.homedoapp.bean.shoppingcart.SelectedTotalAmountResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartDeleteHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.shoppingcart.ShoppingCartDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.shoppingcart.CacheCartOrderRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.CalculateShoppingCarYunfeiRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.IsFirstRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartDeleteRequest;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.ArthUtils;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.SelectCityPopUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.StaggeredDividerItemDecoration;
import com.zalbelia.homedoapp.view.dialog.CommonGuideFragment;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.popupwindow.FreightRulesPopup;
import com.zalbelia.homedoapp.view.popupwindow.ShopCartShareView;
import com.zalbelia.homedoapp.view.weight.NoLoginLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The fragment serves as the adapter's click listener (set in initView) and as the refresh
 * layout's delegate and move listener (set in initRefreshLayout). It is also registered with
 * LoginObserverService from onCreate until onDestroy.
 */
public class ShoppingCartPageFragment extends TitleFragment
        implements ShopCartRecyclerViewAdapter.CartRecyclerClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * initializes this class. Being static, it is shared by every instance. Its only use is
     * delaying endLoadingMore when no more recommendations exist.
     */
    private static Handler handler = new Handler();
    private Context mContext;
    /**
     * Read from the "is_activity" argument in onCreate. When true, the back icon is shown, and
     * cart and city reloads in onResume and the city popup run even when isMyVisible is false.
     */
    private boolean isActivity;
    /**
     * Created non-cancelable in onCreate and recreated lazily by loadingDialogShow if still null.
     * Nearly every cart reload shows it, and shopCartComplete or shopCartFail dismisses it.
     */
    private Dialog loadingDialog;
    private CheckBox selectAll;
    private RelativeLayout titleLayout;
    private Button countMoneyBt, selectedShareBtn;
    private RelativeLayout mTotalPriceLL;
    private TextView totalPriceTv, favorablePriceTv;
    RecyclerView shoppingCartRecycler;
    private NoLoginLayout mEmptyView;
    private View footerView, mNotEmptyView;
    private BGARefreshLayout refreshLayout;
    private TextView mSearchTv;
    private BGABanner bgaBanner;
    /**
     * Its success callback, set in initCartGetter, receives an order cache key and opens the
     * settlement web page built from that key.
     */
    private CacheCartOrderRequest cacheCartOrderRequest;
    /**
     * Set up in initCartGetter with one CompleteListener that receives every cart, banner,
     * recommendation, city, salesman and share response. Several callers null-check it because it
     * does not exist before onCreateView.
     */
    private ShoppingCartDataGetter shoppingCartDataGetter;
    private NoTitleCustomDialog noTitleCustomDialog = null;
    private AlertDialog editTextDialog = null, alertDialog = null;
    private FreightRulesPopup freightRulesPopup = null;
    /**
     * True while the bottom bar shows the edit panel (delete, follow, share) instead of the total
     * and the settle button. While true, item clicks, bundle item clicks and the quantity dialog
     * are ignored. It is reset to false in onCreateView, onResume, onHiddenChanged and
     * refreshCartEdit.
     */
    private boolean isCartEdit = false;
    /**
     * size is the recommendation page size passed to every requestRecommend call. page is
     * overwritten with the server's startNo after each response, so the next load-more request
     * sends whatever the server returned.
     */
    private int page = 1, size = 10;
    /**
     * Becomes false when a recommendation response is null or returns fewer than size items. A
     * pull-to-refresh sets it back to true.
     */
    private boolean canLoadMore = true;
    private ShopCartRecyclerViewAdapter cartRecyclerViewAdapter;
    /**
     * Cart ids of the bundle rows (type 3 or 21) that are currently expanded.
     * recordingCheckShopping rebuilds it from the adapter, and updateUi reapplies it to freshly
     * built rows so expansion survives a reload.
     */
    private List<Long> bundleExpands = new ArrayList<>();
    private MainRecommendGoodsAdapter recommendAdapter;
    /**
     * Comma-joined product ids from the last share selection. The share tracking event in
     * getShareParams sends it as item_code.
     */
    private String goodIdString = "";
    private LinearLayout loginLayout, editLl, interfaceError;
    private TextView tvCity;
    private RelativeLayout rlChangeAddr;
    private SelectCityPopUtils selectCityPopUtils;
    /**
     * The province and city shown in tvCity and passed to the city popup. setCityData replaces it,
     * while the popup callbacks change its fields in place only when it is already non-null.
     */
    private SelectAddressItemData cityData;
    private FrameLayout layoutWithNetwork;
    /**
     * Kept so a second guide is not stacked while the current one is visible.
     */
    private CommonGuideFragment guideFragment;
    /**
     * Loaded once in initView from SPUtil. When it or its carthead is null, title, edit label and
     * background fall back to default resources.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinInfo;
    //第一个低于起购数的选中商品位置
    int underMinPosition = 0;
    /**
     * Set by settlementBtnClick together with underMinPosition. When true, settlement scrolls to
     * that row instead of requesting an order.
     */
    boolean hasUnderMinItem = false;


    /**
     * Counts goods for the shared cart badge. Group header rows and group -2 rows are skipped.
     * Rows of type 3 or 21 add the goodsCount of each TaoCanInfoList entry instead of their own
     * count, and add 0 when that list is null. Example: a plain row with 2 plus a type 21 row
     * whose entries hold 1 and 3 stores 6 through ConfigManager.setShopcartCount.
     */
    private void calculateGoodsCounts() {
        int counts = 0;
        for (ShoppingCartListResult.GroupList i:cartRecyclerViewAdapter.getData()){
            if (!i.isGroup() && i.getGroupId() != -2){
                if (i.getType() == 3 || i.getType() == 21){
                    if (i.getTaoCanInfoList() != null){
                        for (ShoppingCartListResult.TaoCanInfoList taoCanItem: i.getTaoCanInfoList()){
                            counts += taoCanItem.getGoodsCount();
                        }
                    }
                } else {
                    counts += i.getGoodsCount();
                }
            }
        }
        ConfigManager.setShopcartCount(counts, mContext);
    }

    /**
     * 改变购物车商品数量
     *
     * @param itemData 数量已改变的商品，为null时提交全部商品
     */
    private void changeAllCartShopCounts(ShoppingCartListResult.GroupList itemData) {
        // Rows with groupType 3 go into the SystradeCartAddList, carrying quantity, checked flag
        // and a bundle flag set for type 21. Every other goods row goes into the ShopCartAddList
        // with count and checked flag. Both lists travel together in one holder.
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> shopCartDatas = new ArrayList<>();
        List<ShopCartAddHolder.SystradeCartAddList> systradeCartDatas = new ArrayList<>();
        List<ShoppingCartListResult.GroupList> groupLists = cartRecyclerViewAdapter.getData();
        for (ShoppingCartListResult.GroupList item : groupLists) {
            // Group headers and group -2 rows are never sent.
            if (!item.isGroup() && item.getGroupId() != -2) {
                // With no target item, every goods row in the adapter is sent with its current
                // count and checked state.
                if (null == itemData) {
                    if (item.getGroupType() == 3) {
                        ShopCartAddHolder.SystradeCartAddList systradeCartAddList = new ShopCartAddHolder.SystradeCartAddList();
                        systradeCartAddList.setCartId(item.getCartId());
                        systradeCartAddList.setQuantity(item.getGoodsCount());
                        systradeCartAddList.setChecked(item.getIsChecked() == 1);
                        systradeCartAddList.setBundle(item.getType() == 21);
                        systradeCartDatas.add(systradeCartAddList);
                    } else {
                        ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
                        shopCartAddList.setCount(item.getGoodsCount());
                        shopCartAddList.setCartId(item.getCartId());
                        shopCartAddList.setChecked(item.getIsChecked() == 1);
                        shopCartDatas.add(shopCartAddList);
                    }
                } else {
                    // Rows are matched by cartId. The new count is copied into the adapter's row
                    // and the loop breaks, so at most one row is sent. If no row matches, a holder
                    // with two empty lists is still sent.
                    if (itemData.getCartId() == item.getCartId()) {
                        item.setGoodsCount(itemData.getGoodsCount());
                        if (item.getGroupType() == 3) {
                            ShopCartAddHolder.SystradeCartAddList systradeCartAddList = new ShopCartAddHolder.SystradeCartAddList();
                            systradeCartAddList.setCartId(item.getCartId());
                            systradeCartAddList.setQuantity(item.getGoodsCount());
                            systradeCartAddList.setChecked(item.getIsChecked() == 1);
                            systradeCartAddList.setBundle(item.getType() == 21);
                            systradeCartDatas.add(systradeCartAddList);
                        } else {
                            ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
                            shopCartAddList.setCount(item.getGoodsCount());
                            shopCartAddList.setCartId(item.getCartId());
                            shopCartAddList.setChecked(item.getIsChecked() == 1);
                            shopCartDatas.add(shopCartAddList);
                        }
                        break;
                    }
                }
            }
        }
        holder.setShopCartAddList(shopCartDatas);
        holder.setSystradeCartAddList(systradeCartDatas);
        // A success lands in onSuccessChangeGoodsCount, which reloads the whole cart.
        shoppingCartDataGetter.requestChangeGoodsCount(holder);
    }

    /**
     * Unlike changeAllCartShopCounts, this sends exactly the rows it is given, with no header or
     * group filtering, so callers pass goods rows they have already filtered. Each row keeps its
     * current count, and only the checked flags change server-side. The split by groupType 3
     * matches changeAllCartShopCounts.
     */
    private void changeAllSkuCount(List<ShoppingCartListResult.GroupList> _data) {
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> shopCartDatas = new ArrayList<>();
        List<ShopCartAddHolder.SystradeCartAddList> systradeCartDatas = new ArrayList<>();
        for (ShoppingCartListResult.GroupList i : _data) {
            if (i.getGroupType() == 3) {
                ShopCartAddHolder.SystradeCartAddList systradeCartAddList = new ShopCartAddHolder.SystradeCartAddList();
                systradeCartAddList.setChecked(i.getIsChecked() == 1);
                systradeCartAddList.setQuantity(i.getGoodsCount());
                systradeCartAddList.setCartId(i.getCartId());
                systradeCartAddList.setBundle(i.getType() == 21);
                systradeCartDatas.add(systradeCartAddList);
            } else {
                ShopCartAddHolder.ShopCartAddList shopCartAddList = new ShopCartAddHolder.ShopCartAddList();
                shopCartAddList.setCartId(i.getCartId());
                shopCartAddList.setCount(i.getGoodsCount());
                shopCartAddList.setChecked(i.getIsChecked() == 1);
                shopCartDatas.add(shopCartAddList);
            }
        }
        holder.setSystradeCartAddList(systradeCartDatas);
        holder.setShopCartAddList(shopCartDatas);
        if (shoppingCartDataGetter != null) {
            shoppingCartDataGetter.requestChangeGoodsCount(holder);
        }
    }

    /**
     * Closes the quantity dialog, both from its cancel button and after a confirmed count change.
     */
    private void dismissEditTextDialog() {
        if (null != editTextDialog && editTextDialog.isShowing()) {
            editTextDialog.dismiss();
        }
    }

    /**
     * Sets no arguments, so isActivity stays false and the back icon stays hidden.
     */
    public static ShoppingCartPageFragment getInstance() {
        return new ShoppingCartPageFragment();
    }

    /**
     * The share URL is built by ServerAddress from the server's shareCode and the current account
     * id. The server's appUrl becomes the share content. Building the params also fires a "$share"
     * tracking event, so each call records one share.
     */
    private ShareParams getShareParams(ShopCartShareResult.DataBean _result) {
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(ServerAddress.getShareShopcartUrl(_result.getShareCode(), UserInfoConfig.getInstance(mContext).getAccountId() + ""));
        shareParams.setTitle(_result.getTitle());
        shareParams.setContent(_result.getAppUrl());
        shareParams.setImgUrl(_result.getImage());
        shareParams.setWxShareType("0");

        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "分享按钮");
        map.put("$title", "进货单");
        map.put("$share_id", UserInfoConfig.getInstance(getActivity()).getAccountId() + "");
        map.put("$share_path", shareParams.getUrl());
        map.put("content_type", "商品");
        map.put("item_code", goodIdString);
        // goodIdString must already hold the ids of the shared products, which the share button
        // sets before requesting the share.
        ObtarenAgent.track(getActivity(), "$share", map);

        return shareParams;
    }

    /**
     * Creates the data getter with every response callback, then the order-cache request, then
     * fires the banner request and the first recommendation page. The cart list is not requested
     * here. onResume, refreshData, onHiddenChanged, the pull-to-refresh and the mutation callbacks
     * request it.
     */
    private void initCartGetter() {
        shoppingCartDataGetter = new ShoppingCartDataGetter(getActivity());
        shoppingCartDataGetter.setOnGoodsDetailDataListener(new ShoppingCartDataGetter.CompleteListener() {
            @Override
            public void onBanner(SlideOverBannerResult result) {
                // The banner is hidden if the result, its data list, the first data entry's items
                // or those items are null or empty. Only the first data entry is ever shown.
                if (result == null || result.getData() == null || result.getData().isEmpty() || result.getData().get(0).getItems() == null || result.getData().get(0).getItems().isEmpty()) {
                    bgaBanner.setVisibility(View.GONE);
                    return;
                }
                List<NewMainIndexResult.BannerItem> models = result.getData().get(0).getItems();
                // Autoplay is off for a single item and on otherwise. Example: 1 item shows a
                // still banner, 3 items rotate.
                boolean isAutoPlay = models.size() != 1;
                bgaBanner.setAutoPlayAble(isAutoPlay);
                bgaBanner.setData(models, null);
                bgaBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailBanner(String _message) {
                bgaBanner.setVisibility(View.GONE);
            }

            @Override
            public void onFailChangeGoodsCount(String _message) {
                ToastUtils.show(_message);
            }

            // Ends both loading-more and refreshing, so the spinner stops no matter which gesture
            // started the request.
            @Override
            public void onFailRecommendData(String exceptionMessage) {
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                ToastUtils.showSmallCenter(exceptionMessage);
            }

            @Override
            public void onFailRequest(String exceptionMessage) {
                ToastUtils.show(exceptionMessage);
            }

            @Override
            public void onRecommendData(MainRecommendGoodsResult result) {
                if (result == null || result.getData() == null) {
                    canLoadMore = false;
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    return;
                }

                // A full page means more may follow. With size 10, a 10-item response keeps paging
                // on, while 7 items turns it off and the next pull-up only shows the end text.
                canLoadMore = result.getData().getList().size() >= size;
                page = result.getData().getStartNo();
                // A response for page 1 replaces the grid contents, which covers both the first
                // load and a pull-to-refresh. Other pages are appended after the current last
                // item.
                if (result.getData().getPage() == 1) {
                    recommendAdapter.replaceAll(result.getData().getList());
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    return;
                }
                recommendAdapter.addData(recommendAdapter.getItemCount(), result.getData().getList());
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }

            @Override
            public void onSuccessAccountInfo(AccountInfoResult accountInfoResult) {
                if (cartRecyclerViewAdapter != null) {
                    cartRecyclerViewAdapter.notifyCertification(accountInfoResult);
                }
            }

            @Override
            public void onSuccessBatchAddAttention(String dataBean) {
            }

            // Instead of adjusting totals locally, the whole cart is reloaded, so counts, amounts
            // and checked state come back from the server.
            @Override
            public void onSuccessChangeGoodsCount(String dataBean) {
                loadingDialogShow();
                shoppingCartDataGetter.requestCartList();
            }

            @Override
            public void onSuccessCity(CityResult result) {
                if (result != null) {
                    setCityData(result.getData());
                }
            }

            @Override
            public void onSuccessSalesmanInfo(SalesmanInfoResult result) {
                if (result != null && result.getData() != null) {
                    upDateShareBtn(result.getData());
                }
            }

            @Override
            public void onSuccessSelectedTotal(SelectedTotalAmountResult dataBean) {
            }

            // Shows the share popup anchored on the activity's decor view. requireNonNull throws
            // if the fragment is no longer attached. Salesman info is then requested again so the
            // share-count label refreshes.
            @Override
            public void onSuccessShare(ShopCartShareResult result) {
                ShopCartShareView shopCartShareView = new ShopCartShareView(getActivity(), true);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                shopCartShareView.showPop(activity.getWindow().getDecorView(),
                        getShareParams(result.getData()));
                shoppingCartDataGetter.requestSalesmanInfo();
            }

            // A null result shows the failure views. Otherwise the rows, bottom totals, title,
            // badge count and certification info are refreshed in that order. The loading dialog
            // is dismissed in both cases.
            @Override
            public void shopCartComplete(ShoppingCartListResult _result) {
                if (null == _result) {
                    updateUiFailed("购物车数据加载失败");
                } else {
                    updateUi(_result);
                    refreshTitle();
                    calculateGoodsCounts();
                    shoppingCartDataGetter.requestAccountInfoRequest();
                }
                loadingDialogDismiss();
            }

            @Override
            public void shopCartFail(String _errorMessage) {
                updateUiFailed(_errorMessage);
                loadingDialogDismiss();
            }
        });

        // The server answers with an order cache key. An empty key only shows a toast, and a
        // non-empty one opens the settlement web view marked as an order payment and a settlement.
        cacheCartOrderRequest = new CacheCartOrderRequest(mContext);
        cacheCartOrderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String _failResponse, int _code) {
                ToastUtils.show(_failResponse);
            }

            @Override
            public void onSuccess(String _data) {
                if (TextUtils.isEmpty(_data)) {
                    ToastUtils.showSmallCenter("接口返回异常");
                    return;
                }
                Intent intent = new Intent(mContext, SettlementWebViewActivity.class);
                intent.putExtra("url", ConstUrl.getNewSettlePayUrl(_data));
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                startActivity(intent);
            }
        });
        // Runs once per view creation, with page still at its starting value 1.
        shoppingCartDataGetter.requestShopCartBannerRequest();
        shoppingCartDataGetter.requestRecommend(size, page, 2);
    }

    /**
     * The view passed in is the cart list footer. It holds the banner and a two-column staggered
     * grid of recommended goods backed by recommendAdapter.
     */
    private void initHeaderView(View headerView) {
        bgaBanner = headerView.findViewById(R.id.banner);
        // Every bind loads the picture with a placeholder and fires an exposure event. Exposure is
        // therefore logged per bind, including repeated binds as the banner rotates.
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, NewMainIndexResult.BannerItem>) (banner, itemView, model, position) -> {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
            exposureTrackingPoint(model, position);
        });
        // A banner tap is turned into a BannerParamsBean and handed to LinkAppManager, which needs
        // mContext to be an Activity, then a resource-click event is logged.
        bgaBanner.setDelegate((BGABanner.Delegate<ImageView, NewMainIndexResult.BannerItem>) (banner, itemView, model, position) -> {
            BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                    .setBannerUrl(model.getLinkUrl())
                    .setNative(model.isNative())
                    .setParamsJson(model.getParamsValue())
                    .setType(model.getType())
                    .setBrowserOpen(model.isBrowserOpen())
                    .builder();
            LinkAppManager.getInstance((Activity) mContext).toBannerAction(bannerParamsBean);
            resourceClickTrackingPoint(model, position);
        });
        int screenWidthfordraw = WindowSizeUtil.getScreenWidth(mContext);
        int mParentWidth = screenWidthfordraw;
        //宽高比 360:72
        int mParentHeight = (int) (mParentWidth / 360f * 72);
        // The height follows the screen width. Example: a 1080 px wide screen gives 1080 / 360 *
        // 72 = 216 px. The float division keeps the fraction until the int cast.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mParentHeight);
        // 12 dp gap above the banner, converted to pixels for the current density.
        params.topMargin = DensityUtil.dip2px(getActivity(), 12);
        bgaBanner.setLayoutParams(params);


        RecyclerView categoryRv = headerView.findViewById(R.id.category_home_rv);
        // Nested scrolling is off so the grid scrolls with the enclosing layout rather than on its
        // own.
        categoryRv.setHasFixedSize(true);
        categoryRv.setNestedScrollingEnabled(false);
        categoryRv.setItemAnimator(null);
        if (categoryRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) categoryRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        categoryRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        categoryRv.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 8, 2));
        categoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] lastItems = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(lastItems);
                //滑动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滑动到第一个条目
                    if (lastItems[0] == 1 || lastItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        // Recommended item taps depend on salesType. Type 1 opens the native goods detail with
        // productId, type 2 opens joinUrl in the browser activity with the title hidden, and any
        // other type does nothing.
        recommendAdapter = new MainRecommendGoodsAdapter(mContext);
        recommendAdapter.setListener(new MainRecommendGoodsAdapter.CallBackListener() {
            @Override
            public void onRecommendGoodsListener(MainRecommendGoodsResult.Items position, int _position) {
                if (position == null) {
                    return;
                }
                if (position.getSalesType() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", String.valueOf(position.getProductId()));
                    intent.setClass(mContext, GoodsDetailActivity.class);
                    mContext.startActivity(intent);
                } else if (position.getSalesType() == 2) {
                    // Without a join URL the tap is dropped.
                    if (TextUtils.isEmpty(position.getJoinUrl())) return;
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", position.getJoinUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        categoryRv.setAdapter(recommendAdapter);
    }

    /**
     * Despite the parameter name, this receives the fragment's root view. The refresh layout
     * reports pull-to-refresh and load-more to this fragment through its delegate methods.
     */
    private void initRefreshLayout(View headerView) {
        refreshLayout = headerView.findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder zalbeliaRefreshViewHolder = new ZalbeliaRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(zalbeliaRefreshViewHolder);
        // 为BGARefreshLayout 设置代理
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Finds and wires every view and click handler on the page. selectCityPopUtils, created in
     * onCreate, is used here without a null check. The footer is filled by initHeaderView before
     * addFooterView attaches it at the end.
     */
    @SuppressLint("NewApi")
    private void initView(View view) {
        view.findViewById(R.id.view_devider).setVisibility(View.GONE);
        skinInfo = SPUtil.skinConfigurationInfo(mContext);
        titleLayout = view.findViewById(R.id.layout_title);
        // From Lollipop on, the title bar is padded by the status bar height and the status bar
        // font style follows the skin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            setStatusFontStyle();
        }
        initRefreshLayout(view);
        mEmptyView = (NoLoginLayout) view.findViewById(R.id.shopcar_empty_view);
        // Both the empty view and the cart view start invisible until the first cart response lets
        // updateEmptyView pick one.
        mEmptyView.setVisibility(View.INVISIBLE);
        mNotEmptyView = view.findViewById(R.id.shopcar_not_empty_view);
        mNotEmptyView.setVisibility(View.INVISIBLE);
        //接口出错布局
        interfaceError = view.findViewById(R.id.interface_error);
        //登录布局
        loginLayout = view.findViewById(R.id.login_layout);
        TextView toLogin = view.findViewById(R.id.to_login);
        // Opens login with the "start_mode" extra set to "start_bottom".
        toLogin.setOnClickListener(v -> {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            loginIntent.putExtra("start_mode", "start_bottom");
            startActivity(loginIntent);
        });


        rlChangeAddr = view.findViewById(R.id.rl_change_addr);
        tvCity = view.findViewById(R.id.tv_city);
        // Opens the city popup with the current cityData. It shows only after selectCityPopUtils
        // exists.
        rlChangeAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCityPopUtils != null) {
                    selectCityPopUtils.isShowPop(getActivity().getWindow(), cityData, 1f);
                }
            }
        });

        selectCityPopUtils.setOnShowCityListener(new SelectCityPopUtils.SlectCityListener() {
            // The label always shows the chosen province and city, but cityData is updated only if
            // an earlier setCityData created it.
            @Override
            public void addrData(SelectAddressItemData data) {
                tvCity.setText(data.getProvinceName() + "  " + data.getCityName());
                if (cityData != null) {
                    cityData.setProvinceId(data.getProvinceId());
                    cityData.setProvinceName(data.getProvinceName());
                    cityData.setCityId(data.getCityId());
                    cityData.setCityName(data.getCityName());
                    cityData.setAddressId(data.getAddressId());
                    cityData.setAddress(data.getAddress());
                }
            }

            // Needs at least two entries: index 0 supplies the province and index 1 the city.
            // Address id and address are cleared because only a region was chosen. Lists of one or
            // zero entries are ignored.
            @Override
            public void cityList(List<SelectAddressBean> list) {
                if (list != null && list.size() > 1) {
                    tvCity.setText(list.get(0).getAddressName() + "  " + list.get(1).getAddressName());
                    if (cityData != null) {
                        cityData.setProvinceId(list.get(0).getAddressIdOr() + "");
                        cityData.setProvinceName(list.get(0).getAddressName());
                        cityData.setCityId(list.get(1).getAddressIdOr() + "");
                        cityData.setCityName(list.get(1).getAddressName());
                        cityData.setAddressId("");
                        cityData.setAddress("");
                    }

                }
            }

            // After the popup reports a change, the cart is reloaded, but only when the page is
            // visible or hosted as an activity.
            @Override
            public void flushed() {
                if (isMyVisible() || isActivity) {
                    if (shoppingCartDataGetter != null) {
                        loadingDialogShow();
                        shoppingCartDataGetter.requestCartList();
                    }
                }
            }
        });

        layoutWithNetwork = view.findViewById(R.id.framelayout_with_net);
        //结算按钮
        countMoneyBt = view.findViewById(R.id.goods_count_bt);
        //编辑后出现的控件
        editLl = view.findViewById(R.id.edit_ll);
        selectAll = view.findViewById(R.id.select_all);
        Button selectedDelBtn = view.findViewById(R.id.selected_del_btn);
        Button selectedAttentionBtn = view.findViewById(R.id.selected_attention_btn);
        //分享按钮
        selectedShareBtn = view.findViewById(R.id.selected_share_btn);
        //合计布局
        mTotalPriceLL = view.findViewById(R.id.total_tv_ll);
        //全部总计价格
        totalPriceTv = view.findViewById(R.id.price_total);
        //优惠价格
        favorablePriceTv = view.findViewById(R.id.favorable_price);

        //结算点击事件
        countMoneyBt.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                // Login is checked at click time. A logged-out user is sent to login and no
                // settlement runs.
                boolean isLogin = AppConfig.getInstance(getActivity()).isLogin();
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    settlementBtnClick();
                }
            }
        });
        //shoppingCart列表
        shoppingCartRecycler = view.findViewById(R.id.shopping_cart_recycler);
        // Fixed size and disabled nested scrolling let the cart list scroll inside the outer
        // refresh layout.
        shoppingCartRecycler.setHasFixedSize(true);
        shoppingCartRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        shoppingCartRecycler.setLayoutManager(layoutManager);
        // Inflated with the recycler as parent only for layout params, not attached here.
        // addFooterView adds it after initHeaderView has filled it.
        footerView= LayoutInflater.from(getContext()).inflate(R.layout.cart_footer, shoppingCartRecycler, false);
        cartRecyclerViewAdapter = new ShopCartRecyclerViewAdapter(mContext);
        cartRecyclerViewAdapter.setClickListener(this);
        shoppingCartRecycler.setAdapter(cartRecyclerViewAdapter);
        initHeaderView(footerView);

        //删除按钮
        selectedDelBtn.setOnClickListener(v -> {
            // Collects checked goods rows, skipping headers and group -2. An empty selection only
            // shows a toast. Otherwise the page leaves edit mode and deletes with type 1, which
            // shows the deletion toast on success.
            List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
            List<ShoppingCartListResult.GroupList> allData = cartRecyclerViewAdapter.getData();
            for (ShoppingCartListResult.GroupList item : allData) {
                if (!item.isGroup() && item.getGroupId() != -2) {
                    if (item.getIsChecked() == 1) {
                        _data.add(item);
                    }
                }
            }
            if (_data.isEmpty()) {
                ToastUtils.showSmallCenter("您还没有选择商品哦");
                return;
            }
            refreshCartEdit();
            requestDelProduct(_data, 1);

        });
        //关注按钮
        selectedAttentionBtn.setOnClickListener(v -> {
            // Requires login. The checked goods rows are sent as a follow request and then deleted
            // from the cart with type 0, so the success toast is the follow message. Both requests
            // are fired back to back without waiting for each other.
            if (!AppConfig.getInstance(mContext).isLogin()) {
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(loginIntent);
                return;
            }
            List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
            List<ShoppingCartListResult.GroupList> allData = cartRecyclerViewAdapter.getData();
            for (ShoppingCartListResult.GroupList item : allData) {
                if (!item.isGroup() && item.getIsChecked() != 0 && item.getGroupId() != -2) {
                    _data.add(item);
                }
            }
            if (_data.isEmpty()) {
                ToastUtils.showSmallCenter("您还没有选择商品哦");
                return;
            }
            refreshCartEdit();
            shoppingCartDataGetter.requestBatchFans(_data);
            //删除选中的商品
            requestDelProduct(_data, 0);
        });
        //分享按钮点击事件
        selectedShareBtn.setOnClickListener(v -> {
            // Each checked goods row becomes a share entry with pid, image, name, groupType and
            // count. goodIdString is filled before the request so the later tracking event can
            // report the ids.
            List<ShopCartShareResult.purchaseShareDetailReqList> _data = new ArrayList<>();
            List<ShoppingCartListResult.GroupList> allData = cartRecyclerViewAdapter.getData();
            for (ShoppingCartListResult.GroupList item : allData) {
                if (!item.isGroup() && item.getIsChecked() != 0 && item.getGroupId() != -2) {
                    _data.add(new ShopCartShareResult.purchaseShareDetailReqList(item.getPid() + "", item.getGoodsImgUrl(), item.getGoodsName(), item.getGroupType(), item.getGoodsCount()));
                }
            }
            if (_data.isEmpty()) {
                ToastUtils.showSmallCenter("您还没有选择商品哦");
                return;
            }
            goodIdString = StringUtils.joinPropertyWithDelimiter(_data, ShopCartShareResult.purchaseShareDetailReqList::getProductId, ",");
            shoppingCartDataGetter.requestShare(_data);
        });
        //全选;
        selectAll.setOnClickListener(v -> {
            // The checkbox already holds its new state when the click arrives. That state is
            // applied to every row, headers included, except group -2. Only goods rows are
            // collected for sending. With no goods rows the cart is simply reloaded. Otherwise
            // changeAllSkuCount sends the new flags, and its success reloads the cart.
            List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
            int isChecked = selectAll.isChecked() ? 1 : 0;
            List<ShoppingCartListResult.GroupList> allData = cartRecyclerViewAdapter.getData();
            for (ShoppingCartListResult.GroupList item : allData) {
                if (item.getGroupId() == -2) continue;
                item.setIsChecked(isChecked);
                if (item.isGroup()) continue;
                _data.add(item);
            }
            // Expansion is recorded before the reload that follows the request, so expanded
            // bundles stay expanded.
            recordingCheckShopping();
            cartRecyclerViewAdapter.notifyDataSetChanged();
            if (_data.isEmpty()) {
                if (shoppingCartDataGetter != null) {
                    loadingDialogShow();
                    shoppingCartDataGetter.requestCartList();
                }
            } else {
                changeAllSkuCount(_data);
            }

        });
        cartRecyclerViewAdapter.addFooterView(footerView);
    }

    /**
     * True only when the fragment is added, not hidden, and has a visible root view. Combined with
     * isActivity, it decides whether onResume and the city popup trigger reloads.
     */
    private boolean isMyVisible() {
        return isAdded() && !isHidden() &&
                getView() != null && getView().getVisibility() == View.VISIBLE;
    }

    private void loadingDialogDismiss() {
        if (null != loadingDialog && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Creates the dialog if onCreate's one is missing and shows it only when it is not already
     * showing. Repeated calls before a dismiss therefore leave one dialog.
     */
    private void loadingDialogShow() {
        if (null == loadingDialog) {
            loadingDialog = DialogTool.createProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Stores the flag under "is_activity", which onCreate reads back into isActivity.
     */
    public static ShoppingCartPageFragment newInstance(boolean isActivity) {
        ShoppingCartPageFragment fragment = new ShoppingCartPageFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_activity", isActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 记录已展开的套餐
     */
    private void recordingCheckShopping() {
        // Each call starts from an empty list and rebuilds it from the adapter's goods rows of
        // type 3 or 21. It must run before a reload, because updateUi reapplies this list to new
        // row objects by cartId.
        bundleExpands.clear();
        for (ShoppingCartListResult.GroupList item : cartRecyclerViewAdapter.getData()) {
            if (item.isGroup()) continue;
            if (item.getType() == 3 || item.getType() == 21) {
                if (item.isBundleExpand()) {
                    bundleExpands.add(item.getCartId());
                }
            }
        }
    }

    /**
     * Leaves edit mode and restores the total and settle bar. The edit label is visible only for a
     * logged-in user. The panels it touches are set up in initView.
     */
    private void refreshCartEdit() {
        isCartEdit = false;
        if (null != mSearchTv) {
            if (AppConfig.getInstance(getActivity()).isLogin()) {
                mSearchTv.setVisibility(View.VISIBLE);
            } else {
                mSearchTv.setVisibility(View.INVISIBLE);
            }
        }
        if (null != countMoneyBt) countMoneyBt.setVisibility(View.VISIBLE);
        mTotalPriceLL.setVisibility(View.VISIBLE);
        editLl.setVisibility(View.GONE);
    }

    /**
     * Select-all starts checked and is unchecked at the first unchecked goods row. The title shows
     * the checked goods row count in parentheses. Example: 3 goods rows with 2 checked give a
     * title with (2) and select-all unchecked. An empty cart leaves select-all checked and a plain
     * title.
     */
    private void refreshTitle() {
        int checkedCount = 0;
        selectAll.setChecked(true);
        for (ShoppingCartListResult.GroupList item : cartRecyclerViewAdapter.getData()) {
            if (item.isGroup() || item.getGroupId() == -2) continue;
            if (item.getIsChecked() == 1) {
                checkedCount++;
            } else {
                selectAll.setChecked(false);
            }
        }
        if (null != titleTv) {
            titleTv.setText(checkedCount > 0 ? String.format("进货单(%d)", checkedCount) : "进货单");
            HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = skinInfo;
            // A non-empty skin title color is parsed with Color.parseColor, which throws
            // IllegalArgumentException on a malformed color. An empty one falls back to the
            // default resource.
            if (skinConfigurationInfo != null && skinConfigurationInfo.getCarthead() != null) {
                if (skinInfo.getCarthead() != null) {
                    HostNameResult.DataBean.Carthead carthead = skinConfigurationInfo.getCarthead();
                    titleTv.setTextColor(!TextUtils.isEmpty(carthead.getStitlecolor()) ?
                            Color.parseColor(carthead.getStitlecolor()) : mContext.getResources().getColor(R.color.findgoodsTopColor_unselect));
                }
            } else {
                titleTv.setTextColor(mContext.getResources().getColor(R.color.findgoodsTopColor_unselect));
            }

        }
    }

    /**
     * Shows the loading dialog and builds a new delete request each call. Goods rows with shopId >
     * 0 put their ids in the cartId list, and all others in the shopCartId list. A row with a
     * non-empty cartIds list contributes all of them instead of its single cartId. Example: a row
     * with shopId 5 and cartIds [7, 8] adds 7 and 8 to cartId. _isDel only picks the success
     * toast.
     */
    private void requestDelProduct(List<ShoppingCartListResult.GroupList> _data, int _isDel) {
        loadingDialogShow();
        ShopCartDeleteRequest shopCartDeleteRequest = new ShopCartDeleteRequest(getActivity());
        shopCartDeleteRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String _failResponse, int _code) {
                // On failure the adapter is not reloaded, so local flags stay as they were before
                // the request.
                loadingDialogDismiss();
                ToastUtils.show(_failResponse);
            }

            @Override
            public void onSuccess(StringResult _response) {
                // The loading dialog is dismissed with the chosen toast, expansion is recorded,
                // and the cart is reloaded, which shows the dialog again.
                loadingDialogDismiss(_isDel);
                recordingCheckShopping();
                if (shoppingCartDataGetter != null) {
                    loadingDialogShow();
                    shoppingCartDataGetter.requestCartList();
                }
            }
        });
        ShopCartDeleteHolder holder = new ShopCartDeleteHolder();
        List<Long> cartIds = new ArrayList<>();
        List<Long> shopCartIds = new ArrayList<>();
        for (ShoppingCartListResult.GroupList item : _data) {
            if (item.isGroup()) continue;
            if (item.getShopId() > 0) {
                if (item.getCartIds() != null && !item.getCartIds().isEmpty()) {
                    cartIds.addAll(item.getCartIds());
                } else {
                    cartIds.add(item.getCartId());
                }
            } else {
                if (item.getCartIds() != null && !item.getCartIds().isEmpty()) {
                    shopCartIds.addAll(item.getCartIds());
                } else {
                    shopCartIds.add(item.getCartId());
                }
            }
        }
        holder.setCartId(cartIds);
        holder.setShopCartId(shopCartIds);
        shopCartDeleteRequest.request(holder);
    }

    /**
     * 底部总价计算
     */
    private void requestTotalPrice() {
        // Totals are read from the group header rows' AmountResp, not from goods rows. Headers of
        // group -2 and headers without AmountResp are skipped. Example: two headers with selected
        // totals 100 and 50.5, savings 10 and 0, counts 3 and 1 give total 150.5, 4 items and 10
        // saved. If the first header has groupId 0, selfTotalPrice is 100.
        List<ShoppingCartListResult.GroupList> listData = cartRecyclerViewAdapter.getData();
        double total = 0;
        int counts = 0;
        double delPriceSum = 0d;
        double selfTotalPrice = 0d;
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.isGroup() && item.getGroupId() != -2 && item.getAmountResp() != null) {
                //判定是否有自营商品，有，加起来
                if (item.getGroupId() == 0) {
                    selfTotalPrice += item.getAmountResp().getSelectedTotalAmount();
                }
                counts += item.getAmountResp().getSelectedCount();
                delPriceSum += item.getAmountResp().getSelectedSaveAmount();
                total += item.getAmountResp().getSelectedTotalAmount();
            }

        }

        // The label is three characters long, so both spans cover 0 to 3: only the label gets the
        // dark color and 12 dp size. The price text appended after it is styled by TextUtil.
        SpannableStringBuilder plusStyle = new SpannableStringBuilder("合计:");
        plusStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1e1f22")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        plusStyle.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        plusStyle.append(TextUtil.spandCartPriceText(total));
        totalPriceTv.setText(plusStyle);
        //商品数和优惠价格
        StringBuilder goodsCount = new StringBuilder();
        goodsCount.append(counts);
        goodsCount.append("件商品");
        // Settlement is enabled when total plus savings is above zero. The savings text is added
        // only when savings are positive. Example: total 0 and savings 0 disable the button and
        // switch its background.
        if (ArthUtils.add(total, delPriceSum) > 0) {
            if (delPriceSum > 0) {
                goodsCount.append(" 已优惠¥");
                goodsCount.append(NumberUtil.formatAfterPointTwo(delPriceSum));
            }
            countMoneyBt.setEnabled(true);
            countMoneyBt.setBackground(mContext.getResources().getDrawable(R.drawable.login_button_blue_bg));
        } else {//不能下单时，禁用结算按钮并换背景
            countMoneyBt.setEnabled(false);
            countMoneyBt.setBackground(mContext.getResources().getDrawable(R.drawable.orange_border_corner_shape));
        }
        favorablePriceTv.setText(goodsCount.toString());
        //自营订单运费规则
        showYunFeiInfo(listData, selfTotalPrice);
    }

    /**
     * Applies the skin's carthead: edit label color, title color, back icon image and a title
     * background bitmap loaded with Glide. Without a carthead, the title background is plain
     * white.
     */
    private void setSkin() {
        HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = skinInfo;
        if (skinConfigurationInfo != null && skinConfigurationInfo.getCarthead() != null) {
            HostNameResult.DataBean.Carthead carthead = skinConfigurationInfo.getCarthead();
            if (mSearchTv != null) {
                mSearchTv.setTextColor(!TextUtils.isEmpty(carthead.getSeditcolor()) ?
                        Color.parseColor(carthead.getSeditcolor()) : mContext.getResources().getColor(R.color.T55));
            }
            titleTv.setTextColor(!TextUtils.isEmpty(carthead.getStitlecolor()) ?
                    Color.parseColor(carthead.getStitlecolor()) : mContext.getResources().getColor(R.color.black));
            if (!TextUtils.isEmpty(carthead.getSbackbuttonimg())) {
                GlideLoadUtils.getInstance().glideLoad(mContext, carthead.getSbackbuttonimg(), backIv, R.drawable.unified_blank_back_icon);
            }

            // Glide is not started for a destroyed activity, so the background stays as it was.
            if (GlideLoadUtils.isDestroy((Activity) mContext)) {
                return;
            }

            Glide.with(mContext).asBitmap()
                    .load(carthead.getStitlebackgroundimg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            titleLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            titleLayout.setBackground(new BitmapDrawable(mContext.getResources(), resource));
                        }
                    });
        } else {
            titleLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Passes false to StatusBarUtils.setStatusFont when the skin has a title background image and
     * true otherwise. Called on view creation and whenever the fragment is unhidden.
     */
    private void setStatusFontStyle() {
        if (getActivity() != null) {
            HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = skinInfo;
            if (skinConfigurationInfo != null &&
                    skinInfo.getCarthead() != null &&
                    !TextUtils.isEmpty(skinInfo.getCarthead().getStitlebackgroundimg())) {
                StatusBarUtils.setStatusFont(getActivity(), false);
            } else {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }
        }
    }

    /**
     * Logs the settle click first. The first loop scans every row, headers included, for the first
     * checked row whose count is below its minimum. The position found is the adapter index, so it
     * can be scrolled to. Example: rows [header, A checked with count 1 and minimum 2] give
     * position 1. If no row qualifies, hasUnderMinItem ends false.
     */
    private void settlementBtnClick() {
        Map<String, Object> settlementButtonClickMap = new HashMap<>();
        settlementButtonClickMap.put("btn_name", "结算按钮");
        ObtarenAgent.track(getActivity(), "btn_click", settlementButtonClickMap);
        //判断选择所有商品的起购数，未选择的不算在内
        List<ShoppingCartListResult.GroupList> checkedData = new ArrayList<>();
        List<ShoppingCartListResult.GroupList> listData = cartRecyclerViewAdapter.getData();
        int position = 0;
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.getGoodsCount() < item.getOrderMinCount() && item.getIsChecked() == 1) {
                hasUnderMinItem = true;
                underMinPosition = position;
                break;
            } else {
                hasUnderMinItem = false;
            }
            position++;
        }
        // Only checked goods rows outside group -2 are sent to settlement.
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.isGroup() || item.getGroupId() == -2) continue;
            if (item.getIsChecked() != 0) {
                checkedData.add(item);
            }
        }
        if (checkedData.isEmpty()) {
            ToastUtils.showNormalCenter("未选择商品");
        } else {
            // The minimum check wins over settlement: the list is scrolled instead and no order
            // request is made.
            if (hasUnderMinItem) {
                // The second call with offset 0 puts the row at the top of the list rather than
                // just somewhere on screen.
                shoppingCartRecycler.scrollToPosition(underMinPosition);
                final LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) shoppingCartRecycler.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(underMinPosition, 0);
            } else {
                cacheCartOrderRequest.requestOrderCacheKey(checkedData);
            }
        }
    }

    /**
     * Asks the server whether the guide should appear. It is shown only when data.isResult is true
     * and no guide is visible. It runs after every cart load through updateEmptyView, so the
     * request repeats on each reload.
     */
    private void showShopCartGuide() {
        IsFirstRequest request = new IsFirstRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<CardIsFirstBean>() {
            @Override
            public void onFailed(String _failResponse, int _code) {
                ToastUtils.showNormalCenter(_failResponse);
            }

            @Override
            public void onSuccess(CardIsFirstBean _cardIsFirstBean) {
                if (_cardIsFirstBean != null && _cardIsFirstBean.getData() != null) {
                    if (_cardIsFirstBean.getData().isResult()) {
                        int[] guideResIds = new int[]{
                                R.drawable.cart_guide_edit_count,
                                R.drawable.cart_guide_guanzhu,
                                R.drawable.cart_guide_delete
                        };
                        // A visible guide blocks another from stacking; a dismissed one is
                        // replaced.
                        if (guideFragment != null && guideFragment.isVisible()) {
                            return;
                        }
                        guideFragment = CommonGuideFragment.instance(guideResIds);
                        if (getActivity() != null) {
                            guideFragment.show(getActivity().getSupportFragmentManager(), "cart.send.guide");
                        }
                    }
                }
            }
        });
        request.requestIsFirst();
    }

    /**
     * 展示运费信息
     */
    private void showYunFeiInfo(List<ShoppingCartListResult.GroupList> listData, double _total) {
        // Only checked goods rows outside group -2 and outside groupType 3 are sent, together with
        // _total, which requestTotalPrice passes as the group 0 total.
        List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.isGroup()) continue;
            if (item.getIsChecked() == 0 || item.getGroupId() == -2 || item.getGroupType() == 3)
                continue;
            _data.add(item);
        }

        // The response goes to the adapter's notifyFreightInfo. A null result or null data only
        // shows a toast.
        CalculateShoppingCarYunfeiRequest calculateShoppingCarYunfeiRequest = new CalculateShoppingCarYunfeiRequest(getActivity());
        calculateShoppingCarYunfeiRequest.setListener(new BaseHttpRequest.IRequestListener<CalculateShopCarYunFeiResult>() {
            @Override
            public void onFailed(String _failResponse, int _code) {
                ToastUtils.show(_failResponse);
            }

            @Override
            public void onSuccess(CalculateShopCarYunFeiResult _result) {
                if (_result == null || _result.getData() == null) {
                    ToastUtils.show("获取运费提示数据异常");
                } else {
                    cartRecyclerViewAdapter.notifyFreightInfo(_result);
                }
            }
        });
        calculateShoppingCarYunfeiRequest.requestCalculateShoppingCarYunfei(_total, _data);
    }

    /**
     * 更新分享按钮
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    private void upDateShareBtn(SalesmanInfoResult.DataBean dataBean) {
        // Shown only for salesmen. Each call resets the button to clickable blue first, so a
        // disabled state from an earlier zero count does not stick.
        selectedShareBtn.setVisibility(dataBean.isSalesman() ? View.VISIBLE : View.GONE);
        selectedShareBtn.setClickable(true);
        selectedShareBtn.setBackgroundResource(R.drawable.bg_shop_cart_nomal_blue);
        selectedShareBtn.setTextColor(getResources().getColor(R.color.NC37));

        String shareText = "分享";
        // With the count shown, the label caps at 99+, shows 1 to 99 as the number, and for 0
        // turns the button grey and unclickable. Example: 120 gives the 99+ label, 5 gives 5. When
        // the count is not shown, the plain label is used.
        if (dataBean.isShowShareButton()) {
            if (dataBean.getShareCount() > 99) {
                shareText = "分享(" + 99 + "+次)";
            } else if (dataBean.getShareCount() > 0) {
                shareText = "分享(" + dataBean.getShareCount() + "次)";
            } else {
                selectedShareBtn.setBackgroundResource(R.drawable.bg_shop_cart_nomal_c6c6c6);
                selectedShareBtn.setTextColor(getResources().getColor(R.color.white));
                selectedShareBtn.setClickable(false);
                shareText = "分享(" + 0 + "次)";
            }

        }
        selectedShareBtn.setText(shareText);
    }

    /**
     * An empty cart shows the empty view and hides the edit label. Otherwise it sets the login
     * strip by login state, resets the title, installs a freshly inflated edit label colored by
     * the skin, sets the panels for the current edit mode and wires the toggle. Both paths then
     * check whether to show the guide.
     */
    private void updateEmptyView(ShoppingCartListResult _result) {
        if (_result.getData() == null || _result.getData().isEmpty()) {
            if (mSearchTv != null) mSearchTv.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.refreshLoginState();
            mNotEmptyView.setVisibility(View.INVISIBLE);
        } else {
            boolean isLogin = AppConfig.getInstance(getActivity()).isLogin();
            if (isLogin) {
                loginLayout.setVisibility(View.GONE);
            } else {
                loginLayout.setVisibility(View.VISIBLE);
            }
            initTitle();
            if (null != getActivity()) {
                // A new label view is inflated on every non-empty load and handed to
                // setRightView3, replacing the one from the previous load.
                mSearchTv = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
                mSearchTv.setTextSize(15);
                if (skinInfo != null && skinInfo.getCarthead() != null) {
                    if (skinInfo.getCarthead() != null) {
                        HostNameResult.DataBean.Carthead carthead = skinInfo.getCarthead();
                        mSearchTv.setTextColor(!TextUtils.isEmpty(carthead.getSeditcolor()) ?
                                Color.parseColor(carthead.getSeditcolor()) : mContext.getResources().getColor(R.color.T55));
                    }
                } else {
                    mSearchTv.setTextColor(mContext.getResources().getColor(R.color.T55));
                }
            }
            mEmptyView.setVisibility(View.INVISIBLE);
            mNotEmptyView.setVisibility(View.VISIBLE);
            // The label text and panels are set from isCartEdit, so a reload keeps the current
            // mode.
            if (!isCartEdit) {
                mSearchTv.setText("编辑");
                mTotalPriceLL.setVisibility(View.VISIBLE);
                countMoneyBt.setVisibility(View.VISIBLE);
                editLl.setVisibility(View.GONE);
            } else {
                mSearchTv.setText("完成");
                mTotalPriceLL.setVisibility(View.GONE);
                editLl.setVisibility(View.VISIBLE);
                countMoneyBt.setVisibility(View.GONE);
            }
            // Swaps the label and panels for the opposite mode first, then flips isCartEdit to
            // match.
            mSearchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCartEdit) {
                        mSearchTv.setText("编辑");
                        mTotalPriceLL.setVisibility(View.VISIBLE);
                        editLl.setVisibility(View.GONE);
                        countMoneyBt.setVisibility(View.VISIBLE);
                    } else {
                        mSearchTv.setText("完成");
                        mTotalPriceLL.setVisibility(View.GONE);
                        editLl.setVisibility(View.VISIBLE);
                        countMoneyBt.setVisibility(View.GONE);
                    }
                    isCartEdit = !isCartEdit;
                }
            });
            // setSkin runs again afterwards so the skin colors also reach the new label.
            setRightView3(mSearchTv);
            setSkin();
        }
        showShopCartGuide();
    }

    /**
     * 设置RefreshHeader UI
     *
     * @param isEndLoadMore true 表示没有更多数据，false 表示开始加载更多
     */
    private void updateLoadText(boolean isEndLoadMore) {
        // Uses the refresh view holder's own image and text views: the spinner is hidden for the
        // end state and shown while more is loading.
        BGARefreshViewHolder refreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView loadingView = refreshViewHolder.getImageView();
        TextView statusTextView = refreshViewHolder.getTextView();
        if (isEndLoadMore) {
            loadingView.setVisibility(View.GONE);
            statusTextView.setText("没有更多了");
        } else {
            loadingView.setVisibility(View.VISIBLE);
            statusTextView.setText("加载更多");
        }
    }

    private void updateUi(ShoppingCartListResult _result) {
        // A successful load hides the error layout and shows the content frame that updateUiFailed
        // may have hidden.
        interfaceError.setVisibility(View.GONE);
        layoutWithNetwork.setVisibility(View.VISIBLE);
        // The adapter flattens the server data into one list of group header rows and goods rows.
        List<ShoppingCartListResult.GroupList> groupLists = cartRecyclerViewAdapter.transformGroupList(_result.getData());
        for (ShoppingCartListResult.GroupList group : groupLists) {
            if (group.isGroup()) {
                continue;
            }
            if (group.getType() == 3 || group.getType() == 21) {
                // Expansion is restored by cartId before setData so the rows draw expanded
                // straight away.
                group.setBundleExpand(bundleExpands.contains(group.getCartId()));
            }
        }
        cartRecyclerViewAdapter.setData(groupLists);
        // Must follow setData, because the totals read the adapter's current rows.
        requestTotalPrice();
        updateEmptyView(_result);
    }

    private void updateUiFailed(String _errorMessage) {
        // With no network, both layouts are hidden and the network error view is shown. Otherwise
        // the interface error layout is shown, the title is reset and the message is shown in a
        // toast. The edit label is hidden in both cases.
        if (!AppConfig.getInstance(getActivity()).getNetStatus()) {
            layoutWithNetwork.setVisibility(View.GONE);
            interfaceError.setVisibility(View.GONE);
            showNetworkError(_errorMessage);
        } else {
            if (null != titleTv) titleTv.setText("进货单");
            layoutWithNetwork.setVisibility(View.GONE);
            interfaceError.setVisibility(View.VISIBLE);
            ToastUtils.showSmallCenter(_errorMessage);
        }
        if (null != mSearchTv) mSearchTv.setVisibility(View.GONE);
    }

    /**
     * Reloads the cart when the inherited refresh hook fires, provided the getter exists.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        if (null != shoppingCartDataGetter) {
            loadingDialogShow();
            shoppingCartDataGetter.requestCartList();

        }
    }

    /**
     * Closes the long-press dialog created in showDialog.
     */
    public void dismissDialog() {
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 广告曝光
     */
    public void exposureTrackingPoint(NewMainIndexResult.BannerItem _positionItem, int _position) {
        // Called from the banner adapter on each bind. A null item is skipped, and rank is the
        // position the adapter passes in.
        if (_positionItem == null) {
            return;
        }
        Map<String, Object> itemClick = new HashMap<>();
        itemClick.put("$title", "进货单");
        itemClick.put("module_name", "进货单-广告轮播");
        itemClick.put("location", "广告位");
        itemClick.put("rank", _position);
        itemClick.put("ad_id", _positionItem.getAdId() + "");
        itemClick.put("ad_name", _positionItem.getName());
        ObtarenAgent.track(getActivity(), "exposure", itemClick);
    }

    /**
     * Sets the default black edit label and back icon, with the back icon visible only when hosted
     * as an activity. setSkin runs last so skin colors override these defaults.
     */
    public void initTitle() {
        if (mSearchTv != null) mSearchTv.setTextColor(mContext.getResources().getColor(R.color.black));
        if (backIv != null) {
            backIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.black));
            backIv.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        }
        setSkin();
    }

    /**
     * With nothing more to load, the end text is shown and loading is ended 500 ms later through
     * the static handler. Otherwise the next page is requested using the page the server last
     * returned. Both branches return true.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (!canLoadMore) {
            updateLoadText(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout.endLoadingMore();
                }
            }, 500);
        } else {
            updateLoadText(false);
            shoppingCartDataGetter.requestRecommend(size, page, 2);
        }
        return true;
    }

    /**
     * A pull-to-refresh reloads the banner and cart, resets paging, and requests recommendation
     * page 1. No loading dialog is shown here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (null != shoppingCartDataGetter) {
            shoppingCartDataGetter.requestShopCartBannerRequest();
            shoppingCartDataGetter.requestCartList();
            canLoadMore = true;
            page = 1;
            shoppingCartDataGetter.requestRecommend(size, 1, 2);
        }
    }

    /**
     * Ignored in edit mode and for group -2 rows. The pid comes from the bundle's TaoCanInfoList
     * at the tapped position. An index out of range leaves pid at 0, which only shows a toast.
     */
    @Override
    public void onBundleItemClickListener(int bundleItemPosition, ShoppingCartListResult.GroupList itemData) {
        if (isCartEdit) return;
        if (itemData.getGroupId() == -2) return;

        long pid = 0L;
        try {
            pid = itemData.getTaoCanInfoList().get(bundleItemPosition).getPid();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if (0L == pid) {
            ToastUtils.show("套餐内商品PID发生错误");
            return;
        }
        // groupType 3 rows open the native LianYin page or the web detail page depending on the
        // HttpConfig flag. Other rows open GoodsDetailActivity.
        if (itemData.getGroupType() == 3) {
            if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), pid + "", "");
            } else {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("hide.title", true);// 隐藏标题栏
                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + pid);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(pid));
            mContext.startActivity(intent);
        }
    }

    /**
     * Collects the goods rows whose groupId matches the tapped one and is -2. Tapping from any
     * other group collects nothing.
     */
    @Override
    public void onClearFailureClickListener(ShoppingCartListResult.GroupList itemData) {
        List<ShoppingCartListResult.GroupList> selected = new ArrayList<>();
        for (ShoppingCartListResult.GroupList item : cartRecyclerViewAdapter.getData()) {
            if (item.isGroup() || item.getGroupId() != itemData.getGroupId()) continue;
            if (item.getGroupId() == -2) {
                selected.add(item);
            }
        }
        // The dialog is created once and reused. Its colors and listener are reapplied on every
        // tap, so confirm deletes the latest selection with type 1.
        if (null == noTitleCustomDialog) {
            noTitleCustomDialog = new NoTitleCustomDialog(mContext, "删除", "取消",
                    "确认要清空失效商品吗？");
        }
        noTitleCustomDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
        noTitleCustomDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
        noTitleCustomDialog.setMessageTextSize(14);
        noTitleCustomDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
        noTitleCustomDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                requestDelProduct(selected, 1);
            }

            @Override
            public void onCancel() {
            }
        });
        noTitleCustomDialog.showDialog();
    }

    /**
     * Registers for login changes (undone in onDestroy) and creates the loading dialog. It also
     * reads isActivity and creates selectCityPopUtils, which initView uses without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginObserverService.getInstance().registerObserver(this);
        loadingDialog = DialogTool.createProgressDialog(getActivity());
        loadingDialog.setCancelable(false);

        if (getArguments() != null) {
            isActivity = getArguments().getBoolean("is_activity", false);
        }
        selectCityPopUtils = new SelectCityPopUtils(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
    }

    /**
     * mContext is taken from the hosting activity before anything else. Edit mode and expansion
     * state are reset for the fresh view, then views are built before the getter callbacks that
     * touch them.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        isCartEdit = false;
        bundleExpands.clear();
        View view = inflater.inflate(R.layout.fragment_shopping_cart_page_new, container, false);
        initView(view);
        initCartGetter();
        return view;
    }

    /**
     * Toggles bundleExpand on the rows with the tapped cartId and records it. This is local only:
     * nothing is sent to the server and the list is just redrawn.
     */
    @Override
    public void onExpandBundleClickListener(ShoppingCartListResult.GroupList itemData) {
        List<ShoppingCartListResult.GroupList> data = cartRecyclerViewAdapter.getData();
        for (ShoppingCartListResult.GroupList item : data) {
            if (item.isGroup()) continue;

            if (item.getCartId() == itemData.getCartId()) {
                item.setBundleExpand(!item.isBundleExpand());
            }
        }
        recordingCheckShopping();
        cartRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 选择分组单选
     *
     * @param itemData 点击的分组
     */
    @Override
    public void onGroupChooseClickListener(ShoppingCartListResult.GroupList itemData) {
        // The header's flag is toggled, then copied to every row of the same group, header and
        // goods alike. Only that group's goods rows are sent. Example: a checked header with goods
        // A and B unchecks all three and sends A and B.
        List<ShoppingCartListResult.GroupList> listData = cartRecyclerViewAdapter.getData();
        //点击分组
        if (itemData.getIsChecked() == 1) {
            itemData.setIsChecked(0);
        } else {
            itemData.setIsChecked(1);
        }
        for (ShoppingCartListResult.GroupList item : listData) {
            if (itemData.getGroupId() == item.getGroupId()){
                item.setIsChecked(itemData.getIsChecked());
            }
        }
        cartRecyclerViewAdapter.notifyDataSetChanged();
        recordingCheckShopping();
        List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.getGroupId() == -2) continue;
            if (item.isGroup()) continue;
            if (itemData.getGroupId() == item.getGroupId()) {
                _data.add(item);
            }
        }
        changeAllSkuCount(_data);
    }

    /**
     * When the fragment is shown again, it reapplies the status font, reloads the cart and
     * salesman info, and resets edit mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusFontStyle();
            if (shoppingCartDataGetter != null) {
                loadingDialogShow();
                shoppingCartDataGetter.requestCartList();
                shoppingCartDataGetter.requestSalesmanInfo();
            }
            isCartEdit = false;
        }
    }

    @Override
    public void onItemChooseClickListener(ShoppingCartListResult.GroupList itemData) {
        // Toggles the tapped item and copies the result to any goods row with the same cartId.
        // flag stays 1 only if no goods row in the group is unchecked, and the group header takes
        // flag. Example: A checked, B unchecked; tapping B leaves flag at 1 and checks the header.
        // Only the tapped item is sent.
        List<ShoppingCartListResult.GroupList> listData = cartRecyclerViewAdapter.getData();
        //分组选中标志，组内商品全部选中为1，否则为0
        int flag = 1;
        if (itemData.getIsChecked() == 1) {
            itemData.setIsChecked(0);
        } else {
            itemData.setIsChecked(1);
        }
        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.isGroup() || item.getGroupId() == -2) continue;
            if (itemData.getCartId() == item.getCartId()){
                item.setIsChecked(itemData.getIsChecked());
            }
            if (item.getGroupId() == itemData.getGroupId() && item.getGroupId() != -2 && item.getIsChecked() == 0) {
                flag = 0;
            }
        }

        for (ShoppingCartListResult.GroupList item : listData) {
            if (item.isGroup() && item.getGroupId() == itemData.getGroupId()) {
                item.setIsChecked(flag);
            }
        }

        cartRecyclerViewAdapter.notifyDataSetChanged();
        recordingCheckShopping();
        List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
        _data.add(itemData);
        changeAllSkuCount(_data);
    }

    /**
     * Ignored in edit mode, for bundle rows (type 3 or 21) and for group -2. Bundle contents open
     * through onBundleItemClickListener instead.
     */
    @Override
    public void onItemClickListener(ShoppingCartListResult.GroupList itemData) {
        if (isCartEdit) return;
        if (itemData.getType() == 21 || itemData.getType() == 3 || itemData.getGroupId() == -2)
            return;

        //商品列表点击事件
        if (itemData.getGroupType() == 3) {
            if (HttpConfig.newInstance(getActivity()).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(getActivity(), itemData.getPid() + "", "");
            } else {
                Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
                intent.putExtra("hide.title", true);// 隐藏标题栏
                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + itemData.getPid());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(itemData.getPid()));
            mContext.startActivity(intent);
        }


    }

    @Override
    public void onItemLongClickListener(ShoppingCartListResult.GroupList itemData) {
        showDialog(itemData);
    }

    /**
     * Opens a quantity editor for one row. It is skipped in edit mode and while one is already
     * open. The text field and the minus and plus buttons are clamped against the minimum, stock
     * and a non-zero order maximum. Confirming sends only this row.
     */
    @Override
    public void onPlusLessClickListener(final ShoppingCartListResult.GroupList itemData) {
        if (isCartEdit) return;
        if (null != editTextDialog && editTextDialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle_Dialog);

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_common_edittext_dialog, null);
        TextView negativeTv = dialogView.findViewById(R.id.common_dialog_negative);
        TextView affirmTv = dialogView.findViewById(R.id.common_dialog_positive);
        ImageView reduceIv = dialogView.findViewById(R.id.shop_cart_reduce);
        ImageView addIv = dialogView.findViewById(R.id.shop_cart_add);
        EditText numberEt = dialogView.findViewById(R.id.shop_cart_num);
        //当前采购数量
        int oldCount = itemData.getGoodsCount();
        //检验加减按钮状态
        if ((oldCount >= itemData.getOrderMaxCount() && itemData.getOrderMaxCount() != 0)) {
            // Only one button starts disabled at most. A non-zero maximum that is reached disables
            // plus; otherwise a count at or below the minimum disables minus. Example: count 5
            // with max 5 disables plus; count 2 with min 2 disables minus. A max of 0 means stock
            // is the only cap.
            addIv.setEnabled(false);
        } else if (oldCount <= itemData.getOrderMinCount()) {
            reduceIv.setEnabled(false);
        } else {
            addIv.setEnabled(true);
            reduceIv.setEnabled(true);
        }

        // The cursor is placed after the digits so typing extends the current count.
        numberEt.setText(String.valueOf(oldCount));
        numberEt.setSelection(String.valueOf(oldCount).length());

        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0 and non-numeric text falls back to the row's current
                // count. The minimum is not checked while typing; minus and confirm check it.
                String numStr = s.toString().trim();
                if (TextUtils.isEmpty(numStr)) {
                    numStr = "0";
                }
                int edCount;
                try {
                    edCount = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    edCount = itemData.getGoodsCount();
                }
                //当前最大可采购数量
                int stockCount;

                // With a non-zero maximum, the cap is the smaller of maximum and stock. Example:
                // max 20 and stock 12 give 12.
                if (0 != itemData.getOrderMaxCount()) {
                    //查看最大的采购数量
                    if (itemData.getOrderMaxCount() > itemData.getStock()) {
                        stockCount = itemData.getStock();
                    } else if (itemData.getOrderMaxCount() < itemData.getStock()) {
                        stockCount = itemData.getOrderMaxCount();
                    } else {
                        stockCount = itemData.getOrderMaxCount();
                    }
                    if (edCount > stockCount) {

                        // Rewriting the text fires this watcher again with a value equal to the
                        // cap, which lands in the equal branch.
                        numberEt.setText(String.valueOf(stockCount));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        reduceIv.setEnabled(true);
                        ToastUtils.showSmallCenter("最多只能购买" + stockCount + "件哦");
                    } else if (edCount == stockCount) {

                        addIv.setEnabled(false);
                        reduceIv.setEnabled(true);
                        ToastUtils.showSmallCenter("最多只能购买" + stockCount + "件哦");
                    } else {

                        addIv.setEnabled(true);
                        reduceIv.setEnabled(true);
                    }
                } else {
                    // Without a maximum, stock is the cap.
                    if (edCount > itemData.getStock()) {
                        numberEt.setText(String.valueOf(itemData.getStock()));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        reduceIv.setEnabled(true);
                        ToastUtils.showSmallCenter("最多只能购买" + itemData.getStock() + "件哦");
                    } else if (edCount == itemData.getStock()) {
                        addIv.setEnabled(false);
                        reduceIv.setEnabled(true);
                    } else {
                        addIv.setEnabled(true);
                        reduceIv.setEnabled(true);
                    }
                }
            }

        });

        reduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                try {
                    count = Integer.parseInt(numberEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    count = itemData.getOrderMinCount();
                }
                // Non-numeric text counts as the minimum. Above the minimum it steps down by one
                // and disables minus when the minimum is reached. At or below, the minimum is
                // forced with a toast. Plus is re-enabled in every case.
                if (count > itemData.getOrderMinCount()) {
                    count--;
                    numberEt.setText(String.valueOf(count));
                    numberEt.setSelection(numberEt.getText().toString().trim().length());
                    if (count <= itemData.getOrderMinCount()) {
                        reduceIv.setEnabled(false);
                    } else {
                        reduceIv.setEnabled(true);
                    }
                } else {
                    numberEt.setText(String.valueOf(itemData.getOrderMinCount()));
                    numberEt.setSelection(numberEt.getText().toString().trim().length());
                    reduceIv.setEnabled(false);
                    ToastUtils.showSmallCenter("最少购买" + itemData.getOrderMinCount() + "件哦!");
                }
                addIv.setEnabled(true);
            }
        });

        // Non-numeric text falls back to the row's current count before stepping.
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                try {
                    count = Integer.parseInt(numberEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    count = itemData.getGoodsCount();
                }
                // Above the cap the text is clamped, at the cap a toast shows, and otherwise it
                // adds one.
                if (0 != itemData.getOrderMaxCount()) {
                    int stockCount;
                    //查看最大的采购数量
                    if (itemData.getOrderMaxCount() > itemData.getStock()) {
                        stockCount = itemData.getStock();
                    } else if (itemData.getOrderMaxCount() < itemData.getStock()) {
                        stockCount = itemData.getOrderMaxCount();
                    } else {
                        stockCount = itemData.getOrderMaxCount();
                    }
                    if (count > stockCount) {
                        numberEt.setText(String.valueOf(stockCount));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        ToastUtils.showSmallCenter("最多只能购买" + stockCount + "件哦");
                    } else if (count == stockCount) {
                        addIv.setEnabled(false);
                        ToastUtils.showSmallCenter("最多只能购买" + stockCount + "件哦");
                    } else {
                        numberEt.setText(String.valueOf(count + 1));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(true);
                    }
                } else {
                    // Without a maximum the step stops at stock. Example: stock 5 and count 4
                    // become 5 with plus disabled.
                    if (count > itemData.getStock()) {
                        numberEt.setText(String.valueOf(itemData.getStock()));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        ToastUtils.showSmallCenter("最多只能购买" + itemData.getStock() + "件哦");
                    } else {
                        numberEt.setText(String.valueOf(count + 1));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        if ((count + 1) == itemData.getStock()) {
                            addIv.setEnabled(false);
                        } else {
                            addIv.setEnabled(true);
                        }
                    }
                }
                reduceIv.setEnabled(true);
            }
        });

        // Invalid text only shows a toast. A count below the minimum or above the cap is corrected
        // in the field and the dialog stays open, so a second tap confirms. A valid count is
        // stored on the row, the dialog closes, and only that row is sent.
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                try {
                    count = Integer.parseInt(numberEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showSmallCenter("输入的采购数量不合法，请重新输入");
                    return;
                }
                if (count < itemData.getOrderMinCount()) {
                    numberEt.setText(String.valueOf(itemData.getOrderMinCount()));
                    numberEt.setSelection(numberEt.getText().toString().trim().length());
                    reduceIv.setEnabled(false);
                    ToastUtils.showSmallCenter("最少购买" + itemData.getOrderMinCount() + "件哦!");
                    return;
                }
                if (0 != itemData.getOrderMaxCount()) {
                    int stockCount;
                    //查看最大的采购数量
                    if (itemData.getOrderMaxCount() > itemData.getStock()) {
                        stockCount = itemData.getStock();
                    } else if (itemData.getOrderMaxCount() < itemData.getStock()) {
                        stockCount = itemData.getOrderMaxCount();
                    } else {
                        stockCount = itemData.getOrderMaxCount();
                    }

                    if (count > stockCount) {
                        numberEt.setText(String.valueOf(stockCount));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        ToastUtils.showSmallCenter("最多只能购买" + stockCount + "件哦");
                        return;
                    }
                } else {
                    if (count > itemData.getStock()) {
                        numberEt.setText(String.valueOf(itemData.getStock()));
                        numberEt.setSelection(numberEt.getText().toString().trim().length());
                        addIv.setEnabled(false);
                        ToastUtils.showSmallCenter("最多只能购买" + itemData.getStock() + "件哦");
                        return;
                    }
                }
                //商品数量改变
                itemData.setGoodsCount(count);
                dismissEditTextDialog();
                changeAllCartShopCounts(itemData);
            }
        });

        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditTextDialog();
            }
        });

        builder.setView(dialogView);
        editTextDialog = builder.create();
        // Touching outside does not close the dialog; only the two buttons do.
        editTextDialog.setCanceledOnTouchOutside(false);
        editTextDialog.show();
    }

    @Override
    public void onRefreshLayoutMove(int _yDistance) {
    }

    /**
     * Reloads the cart, city and salesman info when visible or hosted as an activity. If the
     * bottom bar views exist, it is reset to the non-edit layout, with the edit label visible only
     * for a logged-in user. super.onResume runs last.
     */
    @Override
    public void onResume() {
        if ((isMyVisible() || isActivity)) {
            if (shoppingCartDataGetter != null) {
                loadingDialogShow();
                shoppingCartDataGetter.requestCartList();
                shoppingCartDataGetter.requestGetCity();
                shoppingCartDataGetter.requestSalesmanInfo();
            }
        }
        if (null != mSearchTv && null != countMoneyBt) {
            boolean isLogin = AppConfig.getInstance(getActivity()).isLogin();
            if (isLogin) {
                mSearchTv.setVisibility(View.VISIBLE);
            } else {
                mSearchTv.setVisibility(View.INVISIBLE);
            }
            mTotalPriceLL.setVisibility(View.VISIBLE);
            editLl.setVisibility(View.GONE);
            countMoneyBt.setVisibility(View.VISIBLE);
        }
        isCartEdit = false;
        super.onResume();
    }

    /**
     * Certification opens CompanyActivity; the tapped row is not used.
     */
    @Override
    public void onToCertificationListener(ShoppingCartListResult.GroupList itemData) {
        startActivity(new Intent(getActivity(), CompanyActivity.class));
    }

    /**
     * The popup is created on first use. Later taps pass the new row to updateDate before showing.
     */
    @Override
    public void onToLookFreightListener(ShoppingCartListResult.GroupList itemData) {
        if (null == freightRulesPopup) {
            freightRulesPopup = new FreightRulesPopup(mContext, itemData);
        } else {
            freightRulesPopup.updateDate(itemData);
        }
        freightRulesPopup.showPop();
    }

    /**
     * Opens the VIP year card page with sharing enabled; the tapped row is not used.
     */
    @Override
    public void onToLookFreightVoucherListener(ShoppingCartListResult.GroupList itemData) {
        Intent vipIntent = new Intent(mContext, BrowserWebViewActivity.class);
        vipIntent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
        vipIntent.putExtra("share", true);
        mContext.startActivity(vipIntent);
    }

    /**
     * A row without a link is ignored; otherwise its link opens in the bridge web view.
     */
    @Override
    public void onToShopClickListener(ShoppingCartListResult.GroupList itemData) {
        if (TextUtils.isEmpty(itemData.getLinUrl())) return;
        Intent shopClickIntent = new Intent(mContext, BridgeWebviewActivity.class);
        shopClickIntent.putExtra("url", itemData.getLinUrl());
        mContext.startActivity(shopClickIntent);
    }

    /**
     * The title and back icon are set once the view exists; updateEmptyView sets them again after
     * each non-empty load.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
    }

    /**
     * The left title area is hidden when BaseApplication.isFragmentShow is set.
     */
    @Override
    protected void initContent() {
        if (BaseApplication.isFragmentShow) {
            hideLeftLayout();
        }
        setTitle(getString(R.string.shopping_cart));
    }

    /**
     * 广告点击
     */
    public void resourceClickTrackingPoint(NewMainIndexResult.BannerItem _positionItem, int _position) {
        // Sends the same fields as the exposure event plus the banner's link URL, under
        // "resource_click".
        if (_positionItem == null) {
            return;
        }
        Map<String, Object> itemClick = new HashMap<>();
        itemClick.put("$title", "进货单");
        itemClick.put("module_name", "进货单-广告轮播");
        itemClick.put("location", "广告位");
        itemClick.put("rank", _position);
        itemClick.put("ad_id", _positionItem.getAdId() + "");
        itemClick.put("ad_name", _positionItem.getName());
        itemClick.put("link_page_url", _positionItem.getLinkUrl());
        ObtarenAgent.track(getActivity(), "resource_click", itemClick);
    }

    /**
     * Asks the popup to refresh its address list first. Non-null data becomes a new cityData and
     * updates the label. Null data gives an empty cityData, so the popup callbacks, which only
     * change a non-null cityData, still take effect.
     */
    public void setCityData(CityResult.DataBean data) {
        if (selectCityPopUtils != null) {
            selectCityPopUtils.upDataAddrList();
        }
        if (data != null) {
            SelectAddressItemData item = new SelectAddressItemData();
            item.setProvinceId(data.getProvinceId());
            item.setProvinceName(data.getProvinceName());
            item.setCityId(data.getCityId());
            item.setCityName(data.getCityName());
            item.setAddressId(data.getAddressId());
            item.setAddress(data.getAddress());
            tvCity.setText(data.getProvinceName() + "  " + data.getCityName());
            cityData = item;
        } else {
            cityData = new SelectAddressItemData();
        }
    }

    /**
     * The long-press menu offers delete (type 1) and follow. Follow needs login, sends the follow
     * request and removes the row with type 0. alertDialog keeps the dialog so dismissDialog can
     * close it after either action.
     */
    public void showDialog(final ShoppingCartListResult.GroupList itemData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_shopcart_dialog, null);
        TextView deleteGoods = view.findViewById(R.id.delete_goods);
        TextView attentionGoods = view.findViewById(R.id.attention_goods);

        deleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
                _data.add(itemData);
                requestDelProduct(_data, 1);
                dismissDialog();
            }
        });

        attentionGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConfig.getInstance(mContext).isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    dismissDialog();
                    return;
                }
                List<ShoppingCartListResult.GroupList> _data = new ArrayList<>();
                _data.add(itemData);
                // The follow and the removal are independent requests sent back to back.
                shoppingCartDataGetter.requestBatchFans(_data);
                //删除选中的商品
                requestDelProduct(_data, 0);
                dismissDialog();
            }
        });

        builder.setView(view);

        // Each long press creates a new dialog and replaces the stored reference.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Type 1 shows the deletion toast and type 0 the follow toast. Any other value only dismisses
     * the loading dialog.
     */
    private void loadingDialogDismiss(int type) {
        if (null != loadingDialog && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (type == 1){
            ToastUtils.showDeleteGoodsDialog(mContext, null, "删除成功");

        } else if (type == 0){
            ToastUtils.showDeleteGoodsDialog(mContext, null, "成功加入我的关注，可以在我的关注中找到");
        }
    }
}
