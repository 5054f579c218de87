/*
 * Shows products in a two-column grid with pull-to-refresh and load-more, filtered by a keyword,
 * and lets the user open a product or add it to the purchase list. The refresh layout calls back
 * into this fragment as its delegate. A refresh resets page to 1, and load-more only goes ahead
 * while hasMore is true. Both, like search and applyKeyword, go through loadProducts, which
 * fetches the current page and keyword, then replaces or appends items, advances page and
 * recomputes hasMore. stopRefreshing ends the gesture state and hides the optional progress view
 * on success and failure alike.
 */
package com.zalbelia.homedoapp.my_custom_purchase;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.shoppingcart.items.add.AddToPurchaseRequest;
import com.zalbelia.homedoapp.request.custompurchase.ProductListRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.my_custom_purchase.adapter.ProductAdapter;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class AllProductFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,ProductAdapter.ProductClickListener {

    private View rootView;
    private BGARefreshLayout refreshLayout;
    /**
     * Next page to request; when it is 1 the response replaces the grid items, otherwise it is
     * appended.
     */
    private int page = 1;
    /**
     * Starts true so the first load-more gesture may fetch; recomputed from each non-null
     * response.
     */
    private boolean hasMore = true;
    /**
     * Empty rather than null, so requests made before any search send an empty keyword.
     */
    private String keyword = "";
    RecyclerView productList;
    ProductAdapter productAdapter;
    /**
     * Optional and set from outside, so every use checks for null.
     */
    private ProgressView progressView;
    private ProductCallback callback;

    public static AllProductFragment refreshData(){
        AllProductFragment fragment = new AllProductFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_product,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Page and hasMore change only when a non-null list arrives; a failure leaves page as it is,
     * so the next gesture retries the same page.
     */
    private void loadProducts(){
        if(progressView !=null){
            progressView.showLoading();
        }
        ProductListRequest productRequest = new ProductListRequest(getActivity());
        productRequest.setListener(new BaseHttpRequest.IRequestListener<List<ProductItem>>() {
            @Override
            public void onSuccess(List<ProductItem> result) {
                showProducts(result);
            }

            // Example: a refresh sets page to 1, the response replaces the items, and page becomes
            // 2. A load-more then fetches page 2, appends it, and page becomes 3; hasMore turns
            // false if that page holds fewer than PAGE_SIZE items.
            private void showProducts(List<ProductItem> products){
                stopRefreshing();
                if(products != null){
                    if(1 == page){
                        productAdapter.setItems(products);
                    }else{
                        productAdapter.addItems(products);
                    }
                    page++;
                    // A short page means there is nothing more to load
                    if(products.size() < ProductListRequest.PAGE_SIZE){
                        hasMore = false;
                    }else{
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onFailed(String error, int code) {
                stopRefreshing();
                ToastUtil.show(error);
            }
        });
        productRequest.load(page,keyword);
    }

    private void initViews(){
        // Runs first because stopRefreshing, reached from every response, uses refreshLayout.
        initRefresh();

        productList = (RecyclerView) rootView.findViewById(R.id.all_product_recy);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false);
        productList.setLayoutManager(layoutManager);
        productAdapter = new ProductAdapter(getActivity());
        productAdapter.setProductClickListener(this);
        productAdapter.setItemLayout(R.layout.item_all_product_grid);
        productList.setAdapter(productAdapter);
    }

    private void initRefresh(){
        refreshLayout=(BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder refreshViewHolder=new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(getActivity(),true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onProductClick(ProductItem product) {
            Intent intent = new Intent(getActivity(),GoodsDetailActivity.class);
            intent.putExtra("goodsId",product.getProductId());
            startActivity(intent);
    }

    @Override
    public void onAddToCart(ProductItem product) {
            List<ShoppingCartItemJava.ProductChildItem> cartItems = new ArrayList<>();
        ShoppingCartItemJava.ProductChildItem cartItem = new ShoppingCartItemJava.ProductChildItem();
        cartItem.setIsTaoCan(false);
        cartItem.setProductId(product.getProductId());
        cartItem.setCountNum(1);
        cartItem.setShowCount(1);
        cartItems.add(cartItem);
        AddToPurchaseRequest addToCartRequest = new AddToPurchaseRequest(getActivity());
        addToCartRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.show("成功加入进货单");
            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtil.show(error);
            }
        });
        addToCartRequest.add(cartItems,true);
    }

    /**
     * Ends both the refresh and the load-more state, whichever one started the request, so a
     * single helper serves every response path.
     */
    private void stopRefreshing(){
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if(progressView !=null){
            progressView.hideLoading();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            page = 1;
            loadProducts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            if(hasMore){
                loadProducts();
                return true;
            }
        return false;
    }

    /**
     * Resets paging so the first page for the new keyword replaces the current items.
     */
    public void search(String keyword){
        this.keyword = keyword;
        this.page = 1;
        loadProducts();
    }

    public static interface ProductCallback{
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }

    public void setCallback(ProductCallback callback) {
        this.callback = callback;
    }
    /**
     * Unlike search, this keeps page, so the response for the new keyword is appended unless page
     * is already 1.
     */
    public void applyKeyword(String keyword){
        this.keyword = keyword;
        loadProducts();
    }
}
