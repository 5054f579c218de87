/*
 * Shows products in a two-column grid and loads them page by page, with pull-to-refresh and
 * load-more driven by the refresh layout's delegate callbacks. Every fetch goes through initData,
 * which sends the current page number and the ids filter. On success, page 1 replaces the
 * adapter's rows and later pages are appended; then the page counter advances and needLoad records
 * whether a full page came back. Changing the filter or refreshing resets to page 1. Adapter
 * callbacks land here: a tap opens the goods detail screen, and the add action posts a one-unit
 * cart request.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AllProductAdapter;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.interfaces.member.NetFinishListener;
import com.zalbelia.homedoapp.net.request.member.GetCustomAllProductRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllProductFragment extends OldBaseFragment implements AllProductAdapter.OnProductClicklistener, BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Page to request next. It starts at 1, refresh and both ids setters reset it to 1, and each
     * successful non-null response adds one.
     */
    private int                   mCurPage    = 1;//全部商品列表当前页
    /**
     * Load-more runs only while this is true. It turns false once a response holds fewer items
     * than the request's page size.
     */
    private boolean               needLoad    = true;//是否加载更多
    /**
     * Filter sent with every list request. It stays empty until setCustomTagIds or
     * setChoosedProductIds supplies a value.
     */
    private String                ids         = "";
    private View                  view;
    private NetFinishListener     mNetFinishListener;
    private BGARefreshLayout      mRefreshLayout;//刷新view
    AllProductAdapter             productAdapter;
    RecyclerView                  productRecyclerView;
    private AddtoCartListener     addtoCartListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_product, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Ends both indicators because either a refresh or a load-more may have started the request.
     * Both the success and failure paths call it, so the listener's netFinished always pairs with
     * the netStarted sent by initData.
     */
    private void endRefreshOrLoad() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        if (mNetFinishListener != null) {
            mNetFinishListener.netFinished();
        }
    }

    private void initBgaRefreshView() {
        // Relies on the view stored in onCreateView, which runs before onViewCreated reaches
        // initView and then this method.
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }


    /**
     * 请求商品数据
     */
    private void initData() {
        // Paired with netFinished in endRefreshOrLoad, which runs when the request either succeeds
        // or fails.
        if (mNetFinishListener != null) {
            mNetFinishListener.netStarted();
        }
        GetCustomAllProductRequest request = new GetCustomAllProductRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<ProductInCustom>>() {
            @Override
            public void onFailed(String msg, int errorType) {
                endRefreshOrLoad();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<ProductInCustom> data) {
                endRefreshOrLoad();
                // A null list stops the indicators but leaves the page and needLoad unchanged, so
                // the next load-more asks for the same page again.
                if (data == null) {
                    return;
                }
                // Replacing the rows on page 1 keeps an earlier filter's or an earlier refresh's
                // rows from staying in the grid.
                if (1 == mCurPage) {
                    productAdapter.setData(data);
                } else {
                    productAdapter.addData(data);
                }
                mCurPage = mCurPage + 1;
                // A full page keeps load-more on. A shorter page, such as the last few items of
                // the list, marks the end.
                if (data.size() < GetCustomAllProductRequest.K_CUSTOM_PRODUCT_PAGESIZE) {
                    needLoad = false;
                } else {

                    needLoad = true;
                }

            }
        });
        // mCurPage is read only when the request is sent. A second call made before the first
        // response arrives asks for the same page.
        request.requestAllProductList(mCurPage, ids);
    }

    private void initView() {
        initBgaRefreshView();
        productRecyclerView = (RecyclerView) view.findViewById(R.id.all_product_recy);
        // Two columns, scrolling vertically and not reversed.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(manager);
        // The adapter reports taps and add-to-cart back to this fragment. setResId picks the grid
        // item layout it inflates.
        productAdapter = new AllProductAdapter(getActivity());
        productAdapter.setmProductClickListener(this);
        productAdapter.setResId(R.layout.item_all_product_grid);
        productRecyclerView.setAdapter(productAdapter);

    }

    public static AllProductFragment newInstance() {
        return new AllProductFragment();
    }

    /**
     * Starts again from page 1 with the new ids, as setChoosedProductIds does.
     */
    public void setCustomTagIds(String customTagIds) {
        ids = customTagIds;
        mCurPage = 1;
        initData();
    }

    public void setNetFinishListener(NetFinishListener netFinishListener) {
        mNetFinishListener = netFinishListener;
    }


    @Override
    public void addToCart(final ProductInCustom product) {
        // The cart payload is one list holding a single entry: this product with a count of 1.
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> list = new ArrayList<>();
        ShopCartAddHolder.ShopCartAddList list1 = new ShopCartAddHolder.ShopCartAddList();
        list1.setCount(1);
        list1.setProductId(Long.valueOf(product.getId()));
        list.add(list1);
        holder.setShopCartAddList(list);
        ShopCartAddRequest request = new ShopCartAddRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {
            @Override
            public void onFailed(String msg, int errorType) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ShopCartAddResult data) {
                if (data != null && data.getData() != null) {
                    // Stores the device id from the response in HttpConfig, or an empty string
                    // when the response has none.
                    HttpConfig.newInstance(getActivity()).setAppOffLineId(TextUtils.isEmpty(data.getData().getDeviceId()) ? "" : data.getData().getDeviceId());
                }
                //加入成功
                if (addtoCartListener != null) {
                    addtoCartListener.addToCartDone();
                }
                ToastUtils.showSmallCenter("成功加入进货单");
            }
        });
        request.request(holder);
    }

    @Override
    public void itemClicked(ProductInCustom product) {
        //跳转商品详情
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // The product id goes in the extra named "goodsId".
        intent.putExtra("goodsId", product.getId());
        startActivity(intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true leaves the layout in its loading-more state until endRefreshOrLoad ends
        // it. Returning false tells the layout there is nothing more to load.
        if (needLoad) {
            initData();
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list instead of being appended to it.
        mCurPage = 1;
        initData();
    }

    public void setChoosedProductIds(String ids) {
        this.ids = ids;
        mCurPage = 1;
        initData();
    }



    public void setAddtoCartListener(AddtoCartListener addtoCartListener) {
        this.addtoCartListener = addtoCartListener;
    }

    /**
     * Called after each successful cart add, before the success toast is shown.
     */
    public interface AddtoCartListener {
        void addToCartDone();
    }
}
