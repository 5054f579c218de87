/*
 * Lists products from the user's purchase history with pull-to-refresh, paged load-more, a
 * back-to-top button and a shortcut to the shopping cart. Paging follows pageIndex and hasMore,
 * which the success callback of loadProducts advances: page 1 replaces the adapter data and later
 * pages are appended. The adapter reports row actions through ProductActionListener: a click opens
 * the product detail, and add-to-cart sends an AddToPurchaseRequest for one unit.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.find_goods_history_buy.adapter.HistoryProductAdapter;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.main.MainActivity;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.request.cart.purchase.add.AddToPurchaseRequest;
import com.zalbelia.homedoapp.request.history.PurchaseHistoryRequest;
import com.zalbelia.homedoapp.shoppingcart_page.ShoppingCartActivity;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class HistoryProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HistoryProductAdapter.ProductActionListener {

    ListView productList;
    ImageView cartButton;
    ImageView backToTopButton;
    View rootView;

    public static HistoryProductFragment newInstance() {
        return new HistoryProductFragment();
    }

    HistoryProductAdapter productAdapter;

    private BGARefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * Page to request next; it stays put after a failure or a null result, so the same page is
     * asked for again.
     */
    int pageIndex = 1;

    /**
     * Starting list handed to the adapter when it is built.
     */
    List<ProductItem> products = new ArrayList<>();

    /**
     * Turns false once a page returns fewer than PRODUCT_PAGE_SIZE items, which stops load-more.
     */
    private boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_product, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews and loadProducts, because every load shows it and both
        // callbacks dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // Views are set up first so that the adapter, rootView and refresh layout exist when
        // results arrive.
        initViews(view);
        loadProducts();
    }

    private void loadProducts() {
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        PurchaseHistoryRequest request = new PurchaseHistoryRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object t) {
                handleResult((List) t);
            }

            public void handleResult(List<ProductItem> t) {
                loadingDialog.dismiss();
                // Ends both the pull-down and the load-more indicator, whichever one is running.
                endRefresh();
                if (t != null) {
                    rootView.setVisibility(View.VISIBLE);
                    // For example, the first load fetches page 1, replaces the list and sets
                    // pageIndex to 2; a load-more then fetches page 2, appends it, and sets
                    // pageIndex to 3.
                    if (1 == pageIndex) {
                        productAdapter.setData(t);
                    } else {
                        productAdapter.addData(t);
                    }
                    pageIndex++;

                    // A short or empty page ends load-more; a last page that is exactly full
                    // leaves hasMore true, so one more page is requested.
                    if (t.size() < PurchaseHistoryRequest.PRODUCT_PAGE_SIZE) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                // Both indicators are ended on failure as well, so neither one stays active after
                // an error.
                endRefresh();
                ToastUtil.show(msg);
            }

        });
        request.request(pageIndex, "1");
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initRefreshLayout(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getActivity(), true));
    }


    private void initViews(View view) {

        initRefreshLayout(view);
        rootView = view.findViewById(R.id.root);

        productList = (ListView) view.findViewById(R.id.history_product_lv);

        View emptyView = view.findViewById(R.id.empty);
        view.findViewById(R.id.to_home_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        // The list shows emptyView, with its go-home button, when the adapter has no rows.
        productList.setEmptyView(emptyView);

        cartButton = (ImageView) view.findViewById(R.id.entry_shop_cart);
        // Opens the shopping cart screen.
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            }
        });
        backToTopButton = (ImageView) view.findViewById(R.id.return_up_bt);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setSelection(0) jumps straight to the first row without animating the scroll.
                productList.setSelection(0);
            }
        });
        productAdapter = new HistoryProductAdapter(products, getActivity());
        productAdapter.setListener(this);
        productList.setAdapter(productAdapter);

        productList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is the index of the top visible row, so the button appears once
                // row 0 scrolls off and hides when row 0 is back at the top; INVISIBLE keeps its
                // layout space.
                if (firstVisibleItem > 0) {
                    backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    backToTopButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next success replace the list instead of appending to it.
        pageIndex = 1;
        loadProducts();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Reports whether a load was started, so the layout can leave its load-more state after a
        // short last page.
        if (hasMore) {
            loadProducts();

            return true;
        }

        return false;
    }

    @Override
    public void onProductClick(ProductItem productItem) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // The detail screen receives the product id under the goodsId key.
        intent.putExtra("goodsId", productItem.getProductId());
        startActivity(intent);
    }

    @Override
    public void onAddToCart(ProductItem productItem) {
        // The request takes a list, which here holds a single entry for the tapped product.
        List<ShoppingCartItemJava.ProductChildItem> productChildItems = new ArrayList<>();

        ShoppingCartItemJava.ProductChildItem productChildItem = new ShoppingCartItemJava.ProductChildItem();
        productChildItem.setIsTaoCan(false);
        productChildItem.setProductId(productItem.getProductId());
        // Each tap adds one unit: both the count and the shown count are 1.
        productChildItem.setCountNum(1);
        productChildItem.setShowCount(1);
        productChildItems.add(productChildItem);

        AddToPurchaseRequest addRequest = new AddToPurchaseRequest(getActivity());
        addRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object t) {
                ToastUtil.show("成功加入进货单");
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        // Both outcomes only show a toast; the list on screen is not reloaded.
        addRequest.request(productChildItems, true);
    }
}
