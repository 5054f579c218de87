/*
 * Hosts a score-mall category page. A BridgeWebView shows the url passed in the Intent, while
 * native controls choose a category and a price range and push both to the page over the JS
 * bridge. onCreate reads the url and the category id inside it, sets up the price filter, wires
 * the title bar and web view (which starts loading), then requests the category list. A non-empty
 * category list builds the picker popup. Each onResume refetches the account, caches its id and
 * then sends H5ParamHelper's parameters to the page. currentCategoryId and priceFilter hold the
 * latest choices and are always sent together through callHDBridgeHandler.
 */
package com.zalbelia.homedoapp.score_mall.homepage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.ScoreCache;
import com.zalbelia.homedoapp.request.score.category.CategoryListRequest;
import com.zalbelia.homedoapp.request.user.score.UserScoreRequest;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.h5_parse.parser.H5ParamHelper;
import com.zalbelia.homedoapp.score_mall.exchange_list.ExchangeListActivity;
import com.zalbelia.homedoapp.score_mall.homepage.bean.PickerItem;
import com.zalbelia.homedoapp.score_mall.score_search.ScoreGoodsSearchActivity;
import com.zalbelia.homedoapp.score_mall.score_search.presenter.PriceFilterPresenter;
import com.zalbelia.homedoapp.user_page.bean.AccountInfo;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class ScoreMallCategoryActivity extends BaseActivity implements PriceFilterPresenter.PriceFilterView {
    private BridgeWebView bridgeWebView;
    private String url;
    private PopupWindow popupWindow;
    /**
     * Category id taken from the launch url; the commit button compares against it to choose the
     * focused or unfocused look.
     */
    private String categoryId;
    /**
     * List from the last successful category request, in the same order as the picker rows, so a
     * picker position indexes straight into it.
     */
    private List<PickerItem> categories;
    private PickerItem selectedCategory;
    /**
     * Inflated in initTitleViews, before the category request is sent, so it already exists when
     * the response builds the picker inside it.
     */
    private View pickerView;
    private PriceFilterPresenter loadingHelper;
    private TextView hebiScreenView;
    /**
     * As an int field it starts at 0, so the first slide goes to position 0; only -1 makes the
     * picker slide without a position.
     */
    private int selectedIndex;
    private TextView goodsScreenView;
    /**
     * Category last tapped in the picker; it starts as categoryId and is what notifyFilterChanged
     * sends.
     */
    private String currentCategoryId;
    /**
     * Starts empty, so a category commit before any price choice sends an empty price.
     */
    private String priceFilter = "";
    private Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_category_page);

        url = getIntent().getStringExtra("url");
        // The url must contain "cid="; see parseCategoryId.
        categoryId = parseCategoryId(url);
        currentCategoryId = categoryId;
        res = getResources();
        LogUtil.info("TAG", "parentId = " + categoryId);
        initScoreFilter();
        initTitleViews();

        // Runs after initTitleViews, so pickerView is inflated before the response can use it.
        onAlreadyRegistered();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included. On success the id is cached as a string before
        // the page parameters are pushed. A failure is ignored, so nothing is pushed.
        UserScoreRequest request = new UserScoreRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo data) {
                ScoreCache.getInstance(ScoreMallCategoryActivity.this).save(data.getId() + "");
                pushCategoryInfo();
            }

            @Override
            public void onFailed(String errorDesc, int error) {

            }
        });
        request.execute();
    }

    private void onAlreadyRegistered() {
        // Requests the categories for categoryId. An empty list or a failure leaves popupWindow
        // null, so the category button then does nothing.
        CategoryListRequest request = new CategoryListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<PickerItem>>() {
            @Override
            public void onSuccess(List<PickerItem> data) {
                ScoreMallCategoryActivity.this.categories = data;
                if(data.size()!=0){
                    LogUtil.info("pvkd",data.size()+"    data");
                    ScoreMallCategoryActivity.this.showCategoryPicker(ScoreMallCategoryActivity.this.pickerView, data);
                }


            }

            @Override
            public void onFailed(String errorDesc, int error) {

            }
        });
        request.execute(categoryId);
    }

    private WebChromeClient chromeClient;
    ProgressBar pb;

    private void initTitleViews() {
        goodsScreenView = (TextView) findViewById(R.id.score_goods_screen_goods);
        pickerView = getLayoutInflater().inflate(R.layout.view_score_goods_screen, null);


        // A click on the search box opens the search screen instead of editing in place.
        EditText searchInputView = (EditText) findViewById(R.id.input_content_et) ;
        searchInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onLoginSuccess();
            }
        });
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        ImageView shoppingCartImageView = (ImageView) findViewById(R.id.score_shopping_cart);
        shoppingCartImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openCart();
            }
        });

        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_webview);
        //实例化WebChromeClient
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                if (100 == newProgress) {
                    pb.setVisibility(View.GONE);
                }
            }
        };

        // 前端发起js请求时用default handler处理
        bridgeWebView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.debug("TAG", data);
                H5BridgeHandler.getInstance().handle(data, ScoreMallCategoryActivity.this);
            }
        });

        bridgeWebView.setWebViewClient(new H5WebViewClient(bridgeWebView, this));
        bridgeWebView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data, ScoreMallCategoryActivity.this);
            }
        });

        // Bridge binding and cookie sync for the url are done before the url is loaded below.
        H5Bridge.attach(this).bind(bridgeWebView);
        H5CookieSync.attach(this).sync(url);

        if (!(bridgeWebView instanceof View)) {
            bridgeWebView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) bridgeWebView, url);
        }
        pb = (ProgressBar) findViewById(R.id.pb);
        if (!(bridgeWebView instanceof WebView)) {
            bridgeWebView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) bridgeWebView, chromeClient);
        }

        goodsScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopup(v);
            }
        });
    }

    /**
     * Fills the picker with category names, styles it, moves to the last position and builds
     * popupWindow around pickerView. It runs once per non-empty category response, and each run
     * replaces popupWindow.
     */
    private void showCategoryPicker(View pickerView, List<PickerItem> data) {
        PickerUI picker = (PickerUI) pickerView.findViewById(R.id.picker_ui_view);
        Button rollSelectorCommit = (Button) pickerView.findViewById(R.id.score_arraw_rollselecter_commit);
        List<String> pickerItems = toPickerItems(data);
        Resources res = getResources();
        picker.setItems(this, pickerItems);
        picker.setColorTextCenter(0xFF579FFF);
        picker.setColorTextNoCenter(0xFF579FFF);
        picker.setBackgroundColorPanel(0xFF579FFF);
        picker.setLinesColor(0xFF579FFF);
        picker.setItemsClickables(false);
        picker.setAutoDismiss(false);
        picker.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                // Selection is only staged: currentCategoryId changes at once, but nothing reaches
                // the page until the commit button. Cancel only dismisses, so a tapped category
                // stays in currentCategoryId and goes out with the next price change.
                ScoreMallCategoryActivity.this.selectedIndex = position;
                ScoreMallCategoryActivity.this.selectedCategory = categories.get(position);
                currentCategoryId = selectedCategory.getId();
            }
        });

        picker.setSettings(new PickerUISettings.Builder()
                .withItems(pickerItems)
                .withBackgroundColor(Color.WHITE)
                .withAutoDismiss(false)
                .withItemsClickables(false)
                .withUseBlur(false)
                .build());

        if (selectedIndex == -1) {
            picker.slide();
        } else {
            picker.slide(selectedIndex);
        }

        rollSelectorCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                Drawable drawableLeft = null;
                // Compares with the launch category. Launched with cid 12, picking 15 gives the
                // focused icon and C9 text, while picking 12 again restores the unfocused icon and
                // C2. setBounds is needed because setCompoundDrawables draws only drawables with
                // explicit bounds.
                if (!currentCategoryId.equals(categoryId)) {
                    drawableLeft = res.getDrawable(R.drawable.filter_by_classify_focused);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    goodsScreenView.setTextColor(res.getColor(R.color.C9));
                    goodsScreenView.setCompoundDrawables(drawableLeft, null, null, null);
                } else {
                    drawableLeft = res.getDrawable(R.drawable.filter_by_classify_unfocused);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    goodsScreenView.setTextColor(res.getColor(R.color.C2));
                    goodsScreenView.setCompoundDrawables(drawableLeft, null, null, null);
                }
                // Sends the staged category together with the last price choice.
                notifyFilterChanged(currentCategoryId, priceFilter);
            }
        });

        Button rollSelectorCancel = (Button) pickerView.findViewById(R.id.score_arraw_rollselecter_cancel);
        rollSelectorCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });

        // Focusable popup at full width and content height; setOutsideTouchable together with a
        // background drawable lets a tap outside dismiss it.
        popupWindow = new PopupWindow(pickerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Names in list order, which is the order a picker position refers back to in categories.
     */
    private List<String> toPickerItems(List<PickerItem> data) {
        List<String> items = new ArrayList<>();
        for (PickerItem item : data) {
            items.add(item.getName());
        }
        return items;
    }

    private void showPopup(View v) {
        // Does nothing until a category response has produced popupWindow.
        if(popupWindow != null){
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation(popupWindow, v, Gravity.BOTTOM, 0, 0);
            }
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(v);
            } else {
                VdsAgent.showAsDropDown(popupWindow, v);
            }
        }

    }

    private void initScoreFilter() {
        loadingHelper = new PriceFilterPresenter(this);
        loadingHelper.attachView(this);
        hebiScreenView = (TextView) findViewById(R.id.score_goods_screen_hebi);
        hebiScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The price filter opens over R.id.outer; the chosen price is handled in
                // onPriceFilterSelected.
                loadingHelper.show(findViewById(R.id.outer), 0);
            }

        });
    }

    private void openCart() {
        startActivity(new Intent(this, ExchangeListActivity.class));
    }

    public void onLoginSuccess() {
        startActivity(new Intent(this, ScoreGoodsSearchActivity.class));
    }

    private String parseCategoryId(String url) {
        // Keeps everything after the first "cid=": "list?cid=12&x=1" gives "12&x=1". A url without
        // "cid=" splits into one element, so index 1 throws ArrayIndexOutOfBoundsException.
        return url.split("cid=")[1];
    }

    @Override
    public void onBackRequested2() {
        // Closes the price filter.
        loadingHelper.dismiss();
    }

    @Override
    public void onPriceFilterSelected(String price) {
        loadingHelper.dismiss();
        LogUtil.info("积分",price);
        priceFilter = price;
        // Compared with the price_range_all label: the "all" entry gets the unfocused icon and C2
        // text, and any other price gets the focused icon and C9.
        if (!priceFilter.equals(getResources().getString(R.string.price_range_all))) {
            Drawable drawableLeft = res.getDrawable(R.drawable.filter_by_cion_focused);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            hebiScreenView.setTextColor(res.getColor(R.color.C9));
            hebiScreenView.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = res.getDrawable(R.drawable.filter_by_cion_unfocused);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            hebiScreenView.setTextColor(res.getColor(R.color.C2));
            hebiScreenView.setCompoundDrawables(drawableLeft, null, null, null);
        }
        // Sends the new price together with the current category.
        notifyFilterChanged(currentCategoryId, priceFilter);
    }

    private void notifyFilterChanged(String currentCategoryId, String priceFilter) {
        // With price "100-500" and category "12" this gives {"price":"100-500","coinCateID":"12"};
        // no response callback is passed.
        String content = "{\"price\":\"" + priceFilter + "\",\"coinCateID\":\"" + currentCategoryId + "\"}";
        bridgeWebView.callHandler("callHDBridgeHandler", content, null);
    }

    private void pushCategoryInfo() {
        // Uses the same callHDBridgeHandler as notifyFilterChanged, and also passes no response
        // callback.
        String params = H5ParamHelper.buildParams(this);
        bridgeWebView.callHandler("callHDBridgeHandler", params, null);
    }
}
