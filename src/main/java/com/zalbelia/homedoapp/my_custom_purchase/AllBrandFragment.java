/*
 * Shows brands in a grid page by page, filtered by a keyword, and opens the goods list for a
 * tapped brand. initViews, run from onViewCreated, wires the load-more button and the adapter. A
 * search or a load-more tap calls loadBrands, which requests the current page; on success it
 * replaces or appends the grid items, advances page, and shows or hides the button. The page and
 * keyword fields are shared by these steps, and only search or the button ever starts a request.
 */
package com.zalbelia.homedoapp.my_custom_purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.custompurchase.BrandListRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.goods_page.GoodsListActivity;
import com.zalbelia.homedoapp.my_custom_purchase.adapter.BrandAdapter;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class AllBrandFragment extends BaseFragment implements BrandAdapter.BrandClickListener{

    private View rootView;
    /**
     * Next page to request; while it is 1 the next response replaces the grid items instead of
     * being appended.
     */
    private int page = 1;

    GridView brandGrid;
    BrandAdapter brandAdapter;
    private TextView loadMoreButton;
    private String keyword;

    /**
     * Plain factory that returns a new instance with no arguments and loads nothing itself.
     */
    public static AllBrandFragment refreshData(){
        AllBrandFragment fragment = new AllBrandFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_brand,container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void loadBrands(String keyword){
        BrandListRequest brandRequest = new BrandListRequest(getActivity());
        brandRequest.setListener(new BaseHttpRequest.IRequestListener<List<ProductItem>>() {
            @Override
            public void onSuccess(List<ProductItem> result) {
                showBrands(result);
            }

            // Example: page 1 replaces the items and page becomes 2; the next tap requests page 2,
            // appends it, and page becomes 3. A null list leaves page and the button unchanged.
            private void showBrands(List<ProductItem> brands){
                if(brands != null){
                    if(1 == page){
                        brandAdapter.setItems(brands);
                    }else{
                        brandAdapter.addItems(brands);
                    }
                    page++;
                    // A short page means there is nothing more to load
                    if(brands.size() < BrandListRequest.PAGE_SIZE){
                        loadMoreButton.setVisibility(View.GONE);
                    }else{
                        loadMoreButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtil.show(error);
            }
        });
        brandRequest.load(page,keyword);
    }

    private void initViews(){
        loadMoreButton = (TextView)rootView.findViewById(R.id.load_more_btn);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses the keyword last set by search, which is null until search has been called.
                loadBrands(keyword);
            }
        });
        brandGrid = (GridView) rootView.findViewById(R.id.all_product_recy);

        brandAdapter = new BrandAdapter(getActivity());
        brandAdapter.setBrandClickListener(this);
        brandGrid.setAdapter(brandAdapter);
    }

    @Override
    public void onBrandClick(ProductItem brand) {
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("onSearch",brand.getBrandName());
        LogUtil.log("onSearch","brandname=="+brand.getBrandName());
        getActivity().startActivity(intent);

    }
    /**
     * Resetting page to 1 makes the response replace the current items rather than be appended to
     * them.
     */
    public void search(String keyword){
        this.page = 1;
        this.keyword = keyword;
        loadBrands(keyword);
    }
}
