/*
 * Runs the cart page. It loads the cart through CartRequest whenever the page is shown, resumed or
 * reloaded, and hands the result to refreshCart, which fills ShoppingCartAdapter and lets
 * renderGroups choose between the empty, non-empty and no-login views. Adapter callbacks drive the
 * rest: updateTotal works out the discount locally and asks the server for shipping, and other
 * callbacks trigger attention requests and row or group deletions. The footer buttons check out,
 * delete, or move the selection to attention. Edit mode lives in the shared static
 * BaseApplication.isCartEditing, which this fragment resets and toggles. A BridgeWebView list
 * footer loads UrlConfig.H5_URL and passes its JavaScript messages to H5BridgeHandler.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.h5_parse.activity.SettlementWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.http.settlement.order.PromotionOrderRequest;
import com.zalbelia.homedoapp.http.shopcar.cart.request.AddToPurchaseRequest;
import com.zalbelia.homedoapp.http.shopcar.cart.request.DeleteCartItemsRequest;
import com.zalbelia.homedoapp.http.shopcar.cart.request.ShippingFeeRequest;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.ShoppingCartAdapter;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.shoppingcart_page.listener.ShoppingCartListener;
import com.zalbelia.homedoapp.shoppingcart_page.model.CartRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ListViewUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.MoneyCalculator;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.SkinConfigLoader;
import com.zalbelia.homedoapp.util.StringUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.EmptyGoodsLayout;
import com.zalbelia.homedoapp.view.NoLoginLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.HostNameResult;
import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 购物车页
 */
public class ShoppingCartPageFragment extends TitleFragment implements ShoppingCartListener {

    /**
     * Set to the hosting activity in onCreateView before bindViews runs, because loadBridgeWebView
     * (called from bindViews), initSettlementRequest and applySkinConfig all read it.
     */
    private Context context;
    /**
     * Holds the cart data and the current selection. It is created in bindViews, so every click
     * handler and callback that reads it depends on onCreateView having run.
     */
    private ShoppingCartAdapter adapter;
    /**
     * Replaced by a new instance on every logged-in loadCart. The attention button and
     * onAddAttention call addToAttention on whichever instance the latest load created, so the
     * toasts come from that load's callback.
     */
    private CartRequest cartRequest;
    /**
     * Created once in initSettlementRequest and shared by the multi-item checkout and
     * settleSingleItem, so both paths end in the same success listener.
     */
    private PromotionOrderRequest settlementRequest;

    /**
     * 底部总金额
     */
    private TextView priceTotal;
    /**
     * 已选件数及优惠金额
     */
    private TextView favorablePrice;
    /**
     * 小计金额
     */
    private RelativeLayout totalLayout;
    /**
     * 全选按钮
     */
    private CheckBox selectAllBox;

    /**
     * Built as non-cancelable in onCreate and shown at the start of each cart load and delete;
     * both the success and failure callbacks of those requests dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * Read from the arguments in onCreate. When true, onResume loads the cart even if
     * isPageVisible returns false.
     */
    private boolean isActivity;

    private Button deleteButton;
    private LinearLayout editLayout;
    private Button attentionButton;
    private BridgeWebView bridgeWebView;

    public static String orderIdsKey = "orderIds";
    /**
     * Argument key written by newActivityInstance and read back in onCreate into isActivity.
     */
    public static String isActivityKey = "IS.ACTIVITY";
    /**
     * 需要预先选中的商品id
     */
    private ArrayList<String> selectedOrderIds;

    /**
     * Finds the views, wires the footer buttons, the select-all box and the adapter callbacks,
     * then adds two list footers. The three state views start INVISIBLE so nothing shows until
     * refreshCart or handleLoginState picks one. countButton is bound first and totalLayout,
     * priceTotal and favorablePrice just before updateTotal("0"), because updateTotal and
     * calculateTotal write into all four.
     */
    private void bindViews(View rootView) {
        noLoginView = (NoLoginLayout) rootView.findViewById(R.id.shopcar_no_login);
        emptyView = (EmptyGoodsLayout) rootView.findViewById(R.id.shopcar_empty_view);
        noLoginView.setListener(this);
        emptyView.setListener(this);
        notEmptyView = rootView.findViewById(R.id.shopcar_not_empty_view);
        netFrame = (FrameLayout) rootView.findViewById(R.id.framelayout_with_net);
        noLoginView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        notEmptyView.setVisibility(View.INVISIBLE);


        //底部，全选结算部分
        countButton = (Button) rootView.findViewById(R.id.goods_count_bt);
        deleteButton = (Button) rootView.findViewById(R.id.selected_del_btn);
        attentionButton = (Button) rootView.findViewById(R.id.selected_attention_btn);
        editLayout = (LinearLayout) rootView.findViewById(R.id.edit_ll);

        countButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ShoppingCartPageFragment.this.onCheckout();
            }
        });

        // Reads the adapter's selection at click time. An empty list only shows a toast. Otherwise
        // the rows go to removeItems, which deletes them on the server and, on success, prunes the
        // local groups and selection.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                List<ShoppingCartItemJava.ProductChildItem> items = adapter.getSelectedItems();
                if (items != null && items.size() == 0) {
                    ToastUtil.showMessage("您还没有选择商品哦");
                } else {
                    removeItems(items);
                }
            }
        });
        // Sends the selected product ids to attention and, in the same click, starts a delete of
        // the selected rows. The two requests are separate, and the attention toast comes from the
        // callback registered in loadCart.
        attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                List<String> ids = adapter.getSelectedProductIds();
                final List<ShoppingCartItemJava.ProductChildItem> items = adapter.getSelectedItems();
                if (ids != null && ids.size() == 0) {
                    ToastUtil.showMessage("您还没有选择商品哦");
                } else {
                    cartRequest.addToAttention(ids);
                    removeItems(items);
                }
            }
        });

        selectAllBox = (CheckBox) rootView.findViewById(R.id.select_all);
        // The click has already flipped the checkbox, so its new checked state is passed straight
        // to adapter.selectAll.
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                adapter.selectAll(selectAllBox.isChecked());
            }
        });

        //购物车有商品部分
        listView = (ExpandableListView) rootView.findViewById(R.id.shopping_cart_ex);
        adapter = new ShoppingCartAdapter(getActivity());
        adapter.setListener(new ShoppingCartAdapter.Listener() {

            // Called by the adapter when the selection is reset. Nulling selectedOrderIds stops
            // renderGroups from applying the preselection again.
            @Override
            public void onSelectionReset() {
                selectedOrderIds = null;
            }

            // Keeps the select-all box in step when the user ticks or clears rows one at a time.
            @Override
            public void onAllSelected(boolean isAllItemsSelected) {
                selectAllBox.setChecked(isAllItemsSelected);
            }


            @Override
            public void onAnySelected(boolean anyItemSelected) {
            }

            // The string goes straight to updateTotal as the selected amount, so it must be
            // parseable by Double.parseDouble there.
            @Override
            public void onTotalChanged(String itemIds) {
                ShoppingCartPageFragment.this.updateTotal(itemIds);
            }


            // Resubmits each group's on-sale rows with this row in place of its stored copy. A
            // successful submit reloads the cart.
            @Override
            public void onItemChanged(ShoppingCartItemJava.ProductChildItem item) {
                refreshOnSaleItems(item);
            }

            @Override
            public void onAddAttention(ShoppingCartItemJava.ProductChildItem item) {
                // Only a successful login check sends anything. An item flagged isTaoCan
                // contributes the product id of each of its parts, for example parts X and Y give
                // [X, Y]; any other item contributes its own product id.
                if (LoginChecker.checkLogin(getActivity(), 0)) {
                    List<String> orderIds = new ArrayList<>();
                    if (item.isTaoCan()) {
                        List<ShoppingCartItemJava.TaoCanItem> taoCanItems = item.getTaoCanItems();
                        if (taoCanItems != null && taoCanItems.size() > 0) {
                            for (ShoppingCartItemJava.TaoCanItem taoCanItem : taoCanItems) {
                                orderIds.add(taoCanItem.getItemProductId());
                            }
                        }
                    } else {
                        orderIds.add(item.getProductId());
                    }
                    cartRequest.addToAttention(orderIds);
                }
            }

            // Single-row and whole-group deletes go through separate requests. On success each
            // updates the adapter by group position and re-renders.
            @Override
            public void onDeleteItem(int groupPosition, ShoppingCartItemJava.ProductChildItem item) {
                deleteItem(groupPosition, item);
            }

            @Override
            public void onDeleteGroup(int groupPosition, List<ShoppingCartItemJava.ProductChildItem> items) {
                deleteGroupItems(groupPosition, items);
            }


        });
        listView.setAdapter(adapter);
        // The web view is created before loadBridgeWebView runs, so the bridge attach and the URL
        // load have a target. It is later added as a list footer.
        bridgeWebView = new BridgeWebView(getActivity());
        loadBridgeWebView();
        // Messages with no named handler and messages sent to registerHDBridgeHandler are both
        // passed, with the current context, to H5BridgeHandler, the same handler onBridgeEvent
        // uses.
        bridgeWebView.setDefaultHandler(new com.github.lzyzsd.jsbridge.BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction webViewFunction) {
                H5BridgeHandler.getInstance().handle(data, getContext());
            }
        });

        bridgeWebView.registerHandler("registerHDBridgeHandler", new com.github.lzyzsd.jsbridge.BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, getContext());
            }
        });
        // The bridge web view becomes the first footer, and the empty footer layout is added after
        // it, both below the cart rows.
        listView.addFooterView(bridgeWebView);

        View emptyFootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_foot, null);
        listView.addFooterView(emptyFootView);
        totalLayout = (RelativeLayout) rootView.findViewById(R.id.total_tv_ll);
        priceTotal = (TextView) rootView.findViewById(R.id.price_total);
        favorablePrice = (TextView) rootView.findViewById(R.id.favorable_price);
        // Seeds the footer with a zero amount. With nothing selected, calculateTotal shows "0件商品",
        // resets the title and disables checkout.
        updateTotal("0");
    }


    private NoLoginLayout noLoginView;
    private EmptyGoodsLayout emptyView;
    private View notEmptyView;
    private TextView titleRightText;


    private FrameLayout netFrame;
    private ExpandableListView listView;
    private View rootView;

    public static ShoppingCartPageFragment newInstance() {
        return new ShoppingCartPageFragment();
    }

    /**
     * Puts true under isActivityKey in the argument bundle, so onCreate sets isActivity and
     * onResume loads the cart even when the fragment is not reported visible.
     */
    public static ShoppingCartPageFragment newActivityInstance(boolean isActivity) {
        ShoppingCartPageFragment fragment = new ShoppingCartPageFragment();
        Bundle arg = new Bundle();
        arg.putBoolean(isActivityKey,true);
        fragment.setArguments(arg);
        return fragment;
    }

    private View titleLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading dialog needs an activity, so it is built here rather than at field
        // initialization. Making it non-cancelable keeps it up until a request callback dismisses
        // it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        Bundle arguments = getArguments();
        if(arguments != null){
            isActivity = arguments.getBoolean(isActivityKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every fresh view starts outside edit mode, because the flag is static and may still hold
        // the state of an earlier view.
        BaseApplication.isCartEditing = false;
        rootView = inflater.inflate(R.layout.fragment_shopping_cart_page, container, false);
        // context must be assigned before bindViews and initSettlementRequest, since both read it.
        context = getActivity();
        bindViews(rootView);
        TitleBarUtil.setPageTitle(getActivity(), "进货单");
        LogUtil.log("页面", "进货单");
        initSettlementRequest();
        TitleBarUtil.setPageCode(getActivity(), "GoodsOrder");
        TitleBarUtil.setPageName(getActivity(), "进货单");

        // Turning on fitsSystemWindows lets the title layout take the system window insets;
        // onHiddenChanged toggles this when the fragment is hidden or shown.
        titleLayout = rootView.findViewById(R.id.layout_title);
        titleLayout.setFitsSystemWindows(true);

        return rootView;
    }

    Button countButton;

    /**
     * Builds the order request used by checkout. A non-empty response is appended to
     * UrlConfig.getSettlementUrl() and opened in SettlementWebViewActivity with the is.order.pay
     * and is.settlement extras. An empty response and a failure both leave the page as it is.
     */
    private void initSettlementRequest() {
        settlementRequest = new PromotionOrderRequest(context);
        settlementRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    Intent intent = new Intent(context, SettlementWebViewActivity.class);
                    intent.putExtra("url", UrlConfig.getSettlementUrl() + data);
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String errorMsg, int state) {

            }
        });
    }

    @Override
    protected void initTitle() {
        // The back button is hidden only while BaseApplication.isMainTab is set.
        if (BaseApplication.isMainTab) {
            hideBackButton();
        }

        setTitleText(getString(R.string.shopping_cart));
    }

    /**
     * Applies the cart-header skin: colors for the right-side text and the title, a title bar
     * background bitmap and a back icon. The method returns early when there is no skin config or
     * no carthead. titleRightText exists only after renderGroups has inflated it, so its color is
     * skipped before that; renderGroups calls this method again once it has.
     */
    public void applySkinConfig() {
        HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo = SkinConfigLoader.load(context);
        if (skinConfigurationInfo == null || skinConfigurationInfo.getCarthead() == null) {
            return;
        }
        HostNameResult.DataBean.Carthead carthead = skinConfigurationInfo.getCarthead();
        if (titleRightText != null) {
            int color;
            // A null or empty color string falls back to the resource color; any other value goes
            // to Color.parseColor, which takes forms such as "#ff3030".
            if(carthead.getSeditcolor() == null || TextUtils.isEmpty(carthead.getSeditcolor())){
                color = context.getResources().getColor(R.color.NC8);
            }else {
                color = Color.parseColor(carthead.getSeditcolor());
            }
            titleRightText.setTextColor(color);
        }

        int color;
        if(carthead.getStitlecolor() == null || TextUtils.isEmpty(carthead.getStitlecolor())){
            color = context.getResources().getColor(R.color.black);
        }else {
            color = Color.parseColor(carthead.getStitlecolor());
        }
        titleTextView.setTextColor(color);


        // The background image is fetched as a Bitmap and set on titleBarLayout only on API 16 and
        // above, where View.setBackground exists.
        Glide.with(context).asBitmap().load(carthead.getStitlebackgroundimg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    titleBarLayout.setBackground(new BitmapDrawable(context.getResources(), resource));
                }
            }
        });

        // The default back icon is used both while loading and when the skin image fails.
        Glide.with(context).load(carthead.getSbackbuttonimg()).placeholder(R.drawable.nav_bt_back_white).error(R.drawable.nav_bt_back_white).into(backImage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skin is applied once the view exists, because it colors titleTextView and
        // titleBarLayout.
        applySkinConfig();
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Reloading the page means fetching the cart again from the server.
        loadCart();
    }

    @Override
    public void onNotify(Object data, int method, int delayMillis) {
        super.onNotify(data, method, delayMillis);
        // Any notification reloads the footer web page.
        loadBridgeWebView();
    }

    private boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Fits-system-windows is switched off while hidden and back on when shown. Insets are then
        // requested again so the change takes effect: through View on API 20 and above, and
        // through ViewCompat below that.
        if (titleLayout != null) {
            if (hidden) {
                titleLayout.setFitsSystemWindows(false);
            } else {
                titleLayout.setFitsSystemWindows(true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                titleLayout.requestApplyInsets();
            } else {
                ViewCompat.requestApplyInsets(titleLayout);
            }
        }
        LogUtil.log("shoppingcart", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Showing the page reloads the cart. Hiding it drops the pending preselection so it is not
        // reused on a later show.
        if (!hidden) {
            loadCart();
        } else {
            selectedOrderIds = null;
        }
        // Edit mode is cleared on each hide or show, and the footer web page is reloaded in both
        // cases.
        BaseApplication.isCartEditing = false;
        loadBridgeWebView();
    }

    public boolean isPageVisible() {
        // True only when the fragment is attached, not hidden, has a view, and that view is
        // VISIBLE.
        return isAdded() && !isHidden() && getView() != null && getView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {

        // A cart load happens here only when the page is visible or the fragment runs as its own
        // activity. Hidden tabs wait for onHiddenChanged instead.
        if (isPageVisible() || isActivity) {
            loadCart();
        }

        LogUtil.log("shoppingcart","onresume" + isPageVisible() +"--isactivity--" + isActivity);
        BaseApplication.isCartEditing = false;
        setLoginValid(AccountManager.getInstance(getActivity()).isLoginValid());
        // titleRightText is inflated only by renderGroups for a non-empty cart, so before the
        // first such render only the login state is updated.
        if (titleRightText == null || countButton == null) {
            super.onResume();
            return;
        }
        // With isCartEditing reset just above, this restores the normal footer: the total and the
        // checkout button are shown, the edit buttons are hidden, and the right-side text shows
        // only when logged in.
        if (!BaseApplication.isCartEditing) {
            if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
                titleRightText.setVisibility(View.VISIBLE);
            } else {
                titleRightText.setVisibility(View.INVISIBLE);
            }
            totalLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            countButton.setVisibility(View.VISIBLE);
            countButton.setText("结算");

        } else {
            totalLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
            countButton.setVisibility(View.GONE);

        }
        super.onResume();
    }

    public void loadBridgeWebView() {
        if (bridgeWebView != null) {
            // The bridge is attached and cookies are synced for H5_URL before the URL is loaded,
            // so the page loads after both have run. The load goes through VdsAgent.loadUrl when
            // the web view is a View.
            H5Bridge.getInstance(context).attach(bridgeWebView);
            H5CookieSync.getInstance(context).sync(UrlConfig.H5_URL);
            BridgeWebView webView = this.bridgeWebView;
            String url = UrlConfig.H5_URL;
            if (!(webView instanceof View)) {
                webView.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) webView, url);
            }
        }
    }

    /**
     * 更新费用小计
     *
     * @param totalMoney
     */
    private void updateTotal(String totalMoney) {
        loadShippingFee(totalMoney);
        // Shows the selected amount minus the discount from calculateTotal. For example, "300"
        // with a discount of 40 gives "合计 ¥" plus MoneyFormatter's form of 260. loadShippingFee
        // runs first with the undiscounted amount.
        String money = "合计 ¥" + MoneyFormatter.format(MoneyCalculator.subtract(Double
                .parseDouble(totalMoney), calculateTotal()));
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(money);
        // Characters 0 to 3 cover "合计 " and are drawn dark; everything from index 3, starting with
        // ¥, is drawn red.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3030")), 3, money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTotal.setText(builder);
    }


    private void loadShippingFee(String totalPrice) {
        // A new request is made for each total change. It is calculated from the given amount and
        // the current selection. A result with data is handed to the adapter; a failure is
        // ignored, so the previous fee stays.
        ShippingFeeRequest shippingRequest = new ShippingFeeRequest(getActivity());
        shippingRequest.setListener(new BaseHttpRequest.IRequestListener<CalculateShopCarYunFeiResult>() {
            @Override
            public void onSuccess(CalculateShopCarYunFeiResult baseResult) {
                if (baseResult != null && baseResult.getData() != null) {
                    adapter.setShippingFee(baseResult);
                }
            }

            @Override
            public void onFailed(String errorMsg, int state) {

            }
        });
        shippingRequest.calculate(totalPrice, adapter.getSelectedItems());
    }

    /**
     * 计算折扣
     *
     * @return
     */
    private double calculateTotal() {
        // Returns the discount for the current selection and, as a side effect, updates the
        // selected-count text, the title and whether checkout is enabled. Items flagged isMaiJian
        // add getPriceMinus times their count. Items with a more-than promotion are pooled by
        // promotion id and checked together.
        double pre = 0.00d;
        List<ShoppingCartItemJava.ProductChildItem> selectedItems = adapter.getSelectedItems();
        // With nothing selected, the discount stays 0, the title goes back to the plain cart name
        // and checkout is disabled.
        if (selectedItems.size() == 0) {
            String favorableStr = selectedItems.size() + "件商品";
            favorablePrice.setText(favorableStr);
            if (titleTextView != null) {
                titleTextView.setText(getString(R.string.shopping_cart));
            }
            countButton.setEnabled(false);
        } else {
            HashSet<String> promotionIds = new HashSet<>();
            for (ShoppingCartItemJava.ProductChildItem item : selectedItems) {
                if (item.isMaiJian()) {
                    double minus = Double.parseDouble(item.getPriceMinus());
                    pre = MoneyCalculator.add(pre, item.getCountNum() * minus);
                }
                // A HashSet keeps one entry per promotion id, so each promotion is judged once
                // even when several selected rows share it.
                if (item.isNormalMoreThan() || item.isUnitMoreThan()) {
                    promotionIds.add(item.getPromotionId());
                }
            }

            // For each promotion, sums money times count over the selected rows with that id. The
            // last matching row supplies the threshold and the amount to subtract.
            for (String promotionId : promotionIds) {
                ShoppingCartItemJava.ProductChildItem judgeItem = null;
                double totalPrice = 0;
                for (ShoppingCartItemJava.ProductChildItem item : selectedItems) {
                    if (promotionId.equals(item.getPromotionId())) {
                        totalPrice = MoneyCalculator.add(totalPrice, Double.parseDouble(item.getMoney()) * item
                                .getCountNum());
                        judgeItem = item;
                    }
                }
                if (judgeItem != null) {
                    double minus = Double.parseDouble(judgeItem.getSubStractMoney());
                    double moreThanMoney = Double
                            .parseDouble(judgeItem.getMoreThanMoney());
                    // A normal more-than promotion subtracts its amount once when the sum reaches
                    // the threshold. For example, a sum of 250 with a threshold of 100 and 20 off
                    // gives 20.
                    if (judgeItem.isNormalMoreThan()) {
                        if (totalPrice >= moreThanMoney) {
                            pre = MoneyCalculator.add(pre, minus);
                        }
                    }

                    // A unit more-than promotion subtracts its amount once per whole threshold
                    // reached. For example, 250 / 100 truncates to 2, so 20 off gives 40; a sum of
                    // 99 gives nothing.
                    if (judgeItem.isUnitMoreThan()) {
                        if (totalPrice >= moreThanMoney) {
                            pre = MoneyCalculator.add(pre, minus * (int) MoneyCalculator.divide(totalPrice, moreThanMoney));
                        }
                    }
                }
            }

            String favorableStr = "";
            // An exact 0.0 discount shows only the count. Otherwise the formatted discount is
            // appended, for example "3件商品 已优惠" plus the formatted 40.
            if (pre == 0.0) {
                favorableStr = selectedItems.size() + "件商品";
            } else {
                favorableStr = selectedItems.size() + "件商品 已优惠" + MoneyFormatter.format(pre);
            }
            titleTextView.setText("进货单(" + selectedItems.size() + ")");
            countButton.setEnabled(true);
            favorablePrice.setText(favorableStr);
        }
        return pre;
    }

    /**
     * 点击结算
     */
    private void onCheckout() {
        // Needs at least one selected row. A selection mixing isNeiCai rows with other rows is
        // refused through a dialog. A single selected row whose promotion type is "64" goes
        // through settleSingleItem. Anything else becomes one order request.
        if (adapter.getSelectedItems().size() == 0) {
            ToastUtil.show("未选中商品");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("countMoneyBt", "点击结算");
            MobclickAgent.onEvent(getActivity(), "countMoneyBt", map);

            List<ShoppingCartItemJava.ProductChildItem> items = adapter.getSelectedItems();
            //是否混合下单
            boolean isMix = false;
            boolean isNeiCai = false;
            boolean isWaiCai = false;
            // A single pass sets both flags. Mixed means at least one isNeiCai row and at least
            // one row without it.
            for (ShoppingCartItemJava.ProductChildItem item : items) {
                if (item.isNeiCai()) {
                    isNeiCai = true;
                } else {
                    isWaiCai = true;
                }
            }
            if (isNeiCai && isWaiCai) {
                isMix = true;
            }

            if (isMix) {
                showMixedDialog();
            } else {
                // Rows flagged isTaoCan go as combinations, and every other row goes as a plain
                // product id.
                List<String> ingredientSingleIds = new ArrayList<>();
                List<ShoppingCartItemJava.ProductChildItem> ingredientCombinations = new ArrayList<>();
                for (ShoppingCartItemJava.ProductChildItem productChildItem : items) {
                    if (productChildItem.isTaoCan()) {
                        ingredientCombinations.add(productChildItem);
                    } else {
                        ingredientSingleIds.add(productChildItem.getProductId());
                    }
                }

                if (items.size() == 1 && "64".equals(items.get(0).getPromotionType())) {
                    settleSingleItem(items.get(0));
                } else {
                    String productIds = null;
                    String taoCanIdQtys = null;
                    // An empty side stays null. For example, single rows A and B plus one isTaoCan
                    // row give productIds "A,B" and one joined TaoCan entry, while an all-TaoCan
                    // selection sends productIds as null.
                    if (ingredientSingleIds != null && ingredientSingleIds.size() != 0) {
                        productIds = StringUtil.join(ingredientSingleIds, ",");
                    }
                    if (ingredientCombinations != null && ingredientCombinations.size() != 0) {
                        taoCanIdQtys = StringUtil.joinTaoCanIdQtys(ingredientCombinations);
                    }
                    settlementRequest.requestOrder(productIds, "0", null, null, taoCanIdQtys);
                }
            }
        }
    }

    private void showMixedDialog() {
        // Shows the "cannot order together" layout in a translucent dialog, and its confirm button
        // only dismisses it. No order is requested.
        final Dialog dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
        View dialogContent = View.inflate(getActivity(), R.layout.fragment_cannot_together, null);
        Button tv_submit_sure = (Button) dialogContent.findViewById(R.id.tv_submit_sure);
        dialog.setContentView(dialogContent);

        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        tv_submit_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
    }

    /**
     * 单品结算。
     */
    private void settleSingleItem(ShoppingCartItemJava.ProductChildItem item) {
        // The response listener opens the settlement screen if it returns non-empty data.
        settlementRequest.requestOrder(item.getProductId(), "" + item.getShowCount(), null, item.getPromotionId(), null);
    }

    /**
     * Hides the no-login view and shows the network frame before filling the adapter. Groups are
     * expanded after notifyDataSetChanged so they exist in the list, and renderGroups then picks
     * empty or non-empty.
     */
    private void refreshCart(ShoppingCartItemJava data) {
        loadBridgeWebView();
        noLoginView.setVisibility(View.INVISIBLE);
        netFrame.setVisibility(View.VISIBLE);

        adapter.setData(data);
        adapter.notifyDataSetChanged();
        ListViewUtil.expandAllGroups(listView, adapter);
        renderGroups(data);
    }


    /**
     * 处理未登录等无购物车。
     *
     * @param errorMsg
     */
    private void handleLoginState(String errorMsg) {
        // An invalid login hides both frames and shows the login page with the message. With a
        // valid login, only the exact message "未登录" shows the no-login view inside the frame;
        // loadCart passes that message when isLoggedIn is false. Any other error hides the frame,
        // and both valid-login cases reload the footer web page.
        if (!AccountManager.getInstance(getActivity()).isLoginValid()) {
            netFrame.setVisibility(View.GONE);
            noLoginView.setVisibility(View.GONE);
            showLoginPage(errorMsg);
        } else {
            if ("未登录".equals(errorMsg)) {
                netFrame.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.INVISIBLE);
                notEmptyView.setVisibility(View.INVISIBLE);
                noLoginView.setVisibility(View.VISIBLE);
            } else {
                netFrame.setVisibility(View.GONE);
            }
            loadBridgeWebView();
        }

    }

    /**
     * 渲染分组数据
     *
     * @param data
     */
    private void renderGroups(ShoppingCartItemJava data) {

        // The cart counts as empty when there are no groups or the first group has no rows. In
        // that case the right-side text is hidden.
        if (data.getProductGroupItems().size() == 0 || data
                .getProductGroupItems().get(0).getList().size() == 0) {
            LogUtil.log("cart", "=====");
            emptyView.setVisibility(View.VISIBLE);
            if (titleRightText != null) {
                titleRightText.setVisibility(View.GONE);
            }
            notEmptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            notEmptyView.setVisibility(View.VISIBLE);
            // A new right-side text view is inflated on every non-empty render. Its label and the
            // footer follow the current edit flag: "编辑" with the total and checkout shown, or "完成"
            // with the edit buttons shown.
            titleRightText = (TextView) View.inflate(getActivity(),
                    R.layout.view_title_right_text, null);
            if (!BaseApplication.isCartEditing) {
                titleRightText.setText("编辑");
                totalLayout.setVisibility(View.VISIBLE);
                countButton.setVisibility(View.VISIBLE);
                countButton.setText("结算");
                editLayout.setVisibility(View.GONE);
            } else {
                titleRightText.setText("完成");

                totalLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                countButton.setVisibility(View.GONE);
            }
            applySkinConfig();
            // Each tap updates the views for the new mode and then flips the shared flag.
            // notifyDataSetChanged redraws the rows after the flip.
            titleRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (BaseApplication.isCartEditing) {
                        titleRightText.setText("编辑");
                        totalLayout.setVisibility(View.VISIBLE);
                        editLayout.setVisibility(View.GONE);
                        countButton.setVisibility(View.VISIBLE);
                        countButton.setText("结算");
                        // On leaving edit mode, each group's on-sale rows are resubmitted
                        // unchanged. Each successful submit reloads the cart.
                        refreshOnSaleItems(null);
                    } else {
                        titleRightText.setText("完成");
                        totalLayout.setVisibility(View.GONE);
                        editLayout.setVisibility(View.VISIBLE);
                        countButton.setVisibility(View.GONE);

                    }
                    BaseApplication.isCartEditing = !BaseApplication.isCartEditing;
                    adapter.notifyDataSetChanged();
                }
            });
            setTitleRightView(titleRightText);

            // Every render clears the selection first. It then reselects the ids set through
            // setSelectedOrderIds, unless a hide or a selection reset has cleared them.
            adapter.selectAll(false);
            if (selectedOrderIds != null) {
                adapter.selectOrderIds(selectedOrderIds);
            }
        }
    }


    private void refreshOnSaleItems(final ShoppingCartItemJava.ProductChildItem currentProduct) {
        // Sends one add-to-purchase request per group, holding only that group's on-sale rows. A
        // row with the same product id as currentProduct is replaced by currentProduct; a null
        // currentProduct sends the stored rows. Each success reloads the cart, so several groups
        // can trigger several reloads. Each non-empty failure message is shown as a toast.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            List<ShoppingCartItemJava.ProductChildItem> listItems = new ArrayList<>();
            for (ShoppingCartItemJava.ProductChildItem item : adapter.getGroupItem(i).getList()) {
                if (item.isOnSale()) {
                    if (currentProduct != null && currentProduct.getProductId().equals(item.getProductId())) {
                        listItems.add(currentProduct);
                    } else {
                        listItems.add(item);
                    }
                }
            }
            final AddToPurchaseRequest request = new AddToPurchaseRequest(getActivity());
            request.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object baseResult) {
                    loadCart();
                }

                @Override
                public void onFailed(String errorMsg, int state) {
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        ToastUtil.show(errorMsg);
                    }
                }
            });
            request.submit(listItems, false);

        }
    }

    public void loadCart() {
        // A logged-out user gets the no-login state and no request or loading dialog.
        if (!AccountManager.getInstance(getActivity()).isLoggedIn()) {
            handleLoginState("未登录");
            return;
        }

        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        // A new CartRequest and callback are created on every load, and this instance also carries
        // the attention callbacks. Both the success and failure callbacks dismiss the loading
        // dialog.
        cartRequest = new CartRequest(getActivity());
        cartRequest.setCallback(new CartRequest.Callback() {
            @Override
            public void onCartLoaded(ShoppingCartItemJava template) {
                loadingDialog.dismiss();
                refreshCart(template);
            }

            @Override
            public void onCartFailed(String errorMsg) {
                loadingDialog.dismiss();
                handleLoginState(errorMsg);
            }

            @Override
            public void onAttentionSuccess(String msg) {
                ToastUtil.showMessage("成功加入我的关注，可以在我的关注中找到");
            }

            @Override
            public void onAttentionRepeated(String msg) {
                // A repeated attention shows the same success text as a new one.
                ToastUtil.showMessage("成功加入我的关注，可以在我的关注中找到");
            }

            @Override
            public void onAttentionFailed(String msg) {
                if (msg != null && !msg.isEmpty()) {
                    ToastUtil.show(msg);
                }
            }
        });
        cartRequest.load();
    }


    /**
     * After the server deletes the rows, they are removed from every group's child list, groups
     * left with no rows are dropped, and the rows are taken out of each selected set in the
     * adapter's map. The pruning runs in two passes so that no group is removed from the list
     * while that list is being iterated.
     */
    private void removeItems(final List<ShoppingCartItemJava.ProductChildItem> items) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        final DeleteCartItemsRequest deleteRequest = new DeleteCartItemsRequest(getActivity());
        deleteRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object baseResult) {
                loadingDialog.dismiss();
                List<ShoppingCartItemJava.ProductGroupItem> productGroupItems = adapter.getData().getProductGroupItems();
                List<ShoppingCartItemJava.ProductGroupItem> groupRemoveItems = new ArrayList<>();
                for (ShoppingCartItemJava.ProductGroupItem groupItem : productGroupItems) {
                    List<ShoppingCartItemJava.ProductChildItem> productChildItems = groupItem.getList();
                    productChildItems.removeAll(items);
                }
                for (ShoppingCartItemJava.ProductGroupItem groupItem : productGroupItems) {
                    List<ShoppingCartItemJava.ProductChildItem> productChildItems = groupItem.getList();
                    if (productChildItems.size() == 0) {
                        groupRemoveItems.add(groupItem);
                    }
                }
                adapter.getData().getProductGroupItems().removeAll(groupRemoveItems);
                HashMap<String, HashSet<ShoppingCartItemJava.ProductChildItem>> selectMap  = adapter.getSelectedMap();
                for(Map.Entry<String,HashSet<ShoppingCartItemJava.ProductChildItem>> entry : selectMap.entrySet()){
                    HashSet<ShoppingCartItemJava.ProductChildItem> selectSet = entry.getValue();
                    selectSet.removeAll(items);
                }
                // A successful batch delete always leaves edit mode, before the list and title are
                // redrawn. This is why the else branch below it is not reached here.
                BaseApplication.isCartEditing = false;
                // The adapter is notified after the data change. updateSelection then recomputes
                // the selection, and renderGroups re-renders; renderGroups also clears the
                // selection and reapplies any preselected ids.
                adapter.notifyDataSetChanged();//再通知adapter
                adapter.updateSelection();
                renderGroups(adapter.getData());
                // If the render found an empty cart, titleRightText may still be unset or hidden,
                // and the footer is left to renderGroups.
                if (titleRightText == null || countButton == null) {
                    return;
                }
                if (!BaseApplication.isCartEditing) {
                    if (AccountManager.getInstance(getActivity()).isLoggedIn()) {
                        titleRightText.setVisibility(View.VISIBLE);
                    } else {
                        titleRightText.setVisibility(View.INVISIBLE);
                    }
                    totalLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                    countButton.setVisibility(View.VISIBLE);
                    countButton.setText("结算");

                } else {
                    totalLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                    countButton.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailed(String errorMsg, int state) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
        deleteRequest.delete(items);
    }

    /**
     * Deletes one row. Only after the server confirms does the adapter remove it at groupPosition
     * and the page re-render, so a failure leaves the list unchanged and shows the error.
     */
    private void deleteItem(final int groupPosition, final ShoppingCartItemJava.ProductChildItem item) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        final DeleteCartItemsRequest delete = new DeleteCartItemsRequest(getActivity());
        delete.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object baseResult) {
                loadingDialog.dismiss();
                adapter.removeItem(groupPosition, item);
                renderGroups(adapter.getData());
            }


            @Override
            public void onFailed(String errorMsg, int state) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
        List<ShoppingCartItemJava.ProductChildItem> items = new ArrayList<>();
        items.add(item);
        delete.delete(items);
    }

    /**
     * Same flow as deleteItem for a whole group's rows. The adapter removes them at groupPosition
     * only after the server confirms.
     */
    private void deleteGroupItems(final int groupPosition, final List<ShoppingCartItemJava.ProductChildItem> items) {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        final DeleteCartItemsRequest delete = new DeleteCartItemsRequest(getActivity());
        delete.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object baseResult) {
                loadingDialog.dismiss();
                adapter.removeItems(groupPosition, items);
                renderGroups(adapter.getData());
            }


            @Override
            public void onFailed(String errorMsg, int state) {
                loadingDialog.dismiss();
                ToastUtil.show(errorMsg);
            }
        });
        delete.delete(items);
    }

    /**
     * Stores ids to preselect. They take effect on the next non-empty renderGroups, after its
     * selectAll(false).
     */
    public void setSelectedOrderIds(ArrayList<String> selectedOrderIds) {
        this.selectedOrderIds = selectedOrderIds;
    }

    @Override
    public void onBridgeEvent(String params) {
        // Bridge events arriving through the listener interface go to the same handler as the web
        // view's own JavaScript messages.
        H5BridgeHandler.getInstance().handle(params, getContext());
    }
}
