/*
 * Shows a paged list of products loaded by GetHistoryBuyProductRequest inside a BGARefreshLayout,
 * paging and refreshing as the brand grid does but 10 items at a time. Each row can open
 * GoodsDetailActivity or add the product to the cart through ShopCartAddRequest. A cart button
 * opens ShoppingCartActivity. A return-to-top button appears once the list has scrolled past its
 * first item and jumps back to the top when tapped.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.adapter.member.HistoryProductAdapter;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddHolder;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.net.request.member.GetHistoryBuyProductRequest;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartAddRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class HistoryProductFragment extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HistoryProductAdapter.HistoryProductItemClickListener {
    ListView productList;
    View rootView;
    HistoryProductAdapter productAdapter;
    ImageView cartEntryButton;
    ImageView returnTopButton;
    private LoadingDialog mDialog;
    /**
     * Next page to request, starting at 1. It advances only after a successful load, so a failed
     * page is retried.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * The adapter is built with this list; after that, data arrives only through setData and
     * addData.
     */
    List<ProductInCustom> products = new ArrayList<>();
    /**
     * Cleared when a page returns fewer than pageSize items, which stops further load-more
     * requests.
     */
    private boolean needLoad = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_product,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = DialogTool.createLoaddingDialog(getActivity());
        mDialog.show();
        initView(view);
        initData();
    }

    private void initBgaRefreshView(View rootView)
    {
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);

        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private BGARefreshLayout mRefreshLayout;

    /**
     * Shows the dialog again, so refresh and load-more also show it until a callback dismisses it.
     */
    private void initData(){
        mDialog.show();
        final GetHistoryBuyProductRequest request = new GetHistoryBuyProductRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<ProductInCustom>>() {

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                // Ends both refresh and load-more, whichever one started the request.
                endRefreshOrLoad();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<ProductInCustom> data) {
                mDialog.dismiss();
                endRefreshOrLoad();
                // A null list leaves pageIndex and the list unchanged.
                if(data == null)
                    return;
                // rootView is the R.id.root child; the first successful load makes it visible.
                rootView.setVisibility(View.VISIBLE);
                if(1 == pageIndex){
                    productAdapter.setData(data);
                }else{
                    productAdapter.addData(data);
                }
                pageIndex++;
                // Example with pageSize 10: 10 items keep needLoad true for page 2, and 7 items
                // set it false.
                if(data.size() < pageSize){
                    needLoad = false;
                }else{
                    needLoad = true;
                }
            }
        });
        request.requestHistoryBuyList(pageIndex,pageSize);
    }

    private void endRefreshOrLoad(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    private void initView(View rootView){
        initBgaRefreshView(rootView);

        this.rootView = rootView.findViewById(R.id.root);
        productList = rootView.findViewById(R.id.history_product_lv);
        View emptyView = rootView.findViewById(R.id.empty);
        View toHome = rootView.findViewById(R.id.to_home_btn);
        toHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
        productList.setEmptyView(emptyView);
        cartEntryButton = (ImageView) rootView.findViewById(R.id.entry_shop_cart);
        cartEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            }
        });
        returnTopButton = (ImageView)rootView.findViewById(R.id.return_up_bt);
        returnTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting position 0 jumps the list back to its first row.
                productList.setSelection(0);
            }
        });
        productAdapter = new HistoryProductAdapter(products,getActivity());
        productAdapter.setmCustomClickListener(this);
        productList.setAdapter(productAdapter);
        productList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The button shows once the first visible row is past index 0; INVISIBLE keeps its
                // space in the layout.
                if(firstVisibleItem > 0){
                    returnTopButton.setVisibility(View.VISIBLE);
                }else{
                    returnTopButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static HistoryProductFragment newInstance() {
        HistoryProductFragment f = new HistoryProductFragment();
        return f;
    }

    @Override
    public void customItemClicked(ProductInCustom productInCustom) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        // Passes the product id in the "goodsId" extra.
        intent.putExtra("goodsId", productInCustom.getId());
        startActivity(intent);
    }

    @Override
    public void addTocart(ProductInCustom productInCustom) {
        // Sends a one-item cart request for this product, using its order minimum as the quantity.
        ShopCartAddHolder holder = new ShopCartAddHolder();
        List<ShopCartAddHolder.ShopCartAddList> addShopCartLists = new ArrayList<>();
        ShopCartAddHolder.ShopCartAddList shopCartAdd = new ShopCartAddHolder.ShopCartAddList();
        shopCartAdd.setCount(productInCustom.getOrderMinCount());
        shopCartAdd.setProductId(Long.valueOf(productInCustom.getId()));
        addShopCartLists.add(shopCartAdd);
        holder.setShopCartAddList(addShopCartLists);
        ShopCartAddRequest request = new ShopCartAddRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<ShopCartAddResult>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ShopCartAddResult data) {
                // When the response carries data, its device id is stored through HttpConfig, or
                // an empty string if the id is empty; the success toast shows either way.
                if (data != null && data.getData() != null) {
                    HttpConfig.newInstance(getActivity()).setAppOffLineId(TextUtils.isEmpty(data.getData().getDeviceId()) ? "" : data.getData().getDeviceId());
                }
                ToastUtils.showSmallCenter("成功加入进货单");
            }
        });
        request.request(holder);

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        pageIndex = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true when a next-page request started and false once needLoad is cleared.
        if(needLoad){
            initData();
            return true;
        }else{
            return false;
        }
    }

}
