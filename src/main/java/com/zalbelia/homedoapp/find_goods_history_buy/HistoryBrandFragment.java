/*
 * Shows brands from the user's purchase history in a paged grid with pull-to-refresh and
 * load-more. pageIndex and hasMore hold the shared paging state: loadBrands requests the current
 * page, and its success callback replaces the adapter data for page 1 or appends later pages, then
 * advances pageIndex and uses the page size to decide whether more pages exist. The refresh
 * delegate either resets to page 1 or loads the next page, and tapping a brand searches goods by
 * its name.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.goods_page.GoodsListActivity;
import com.zalbelia.homedoapp.main.MainActivity;
import com.zalbelia.homedoapp.my_custom_purchase.adapter.BrandAdapter;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.request.history.PurchaseHistoryRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class HistoryBrandFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BrandAdapter.BrandClickListener {

    View rootView;
    GridView brandGrid;

    public static HistoryBrandFragment newInstance() {
        return new HistoryBrandFragment();
    }

    BrandAdapter brandAdapter;

    private BGARefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * Next page to request, starting at 1; it advances only after a non-null result, so a failed
     * load retries the same page.
     */
    int pageIndex = 1;

    /**
     * Cleared when a page comes back shorter than BRAND_PAGE_SIZE; load-more is refused while it
     * is false.
     */
    private boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_brand, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog has to exist before loadBrands, because its callbacks dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        LoadingDialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // initViews runs before loadBrands because the success callback uses rootView,
        // brandAdapter and the refresh layout.
        initViews(view);
        loadBrands();
    }

    private void loadBrands() {
        // Shown on every load, including pull-down and load-more, and dismissed by either
        // callback.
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
                // Both refresh indicators are ended, whichever gesture started this load.
                endRefresh();
                // A null list leaves the grid, pageIndex and hasMore unchanged.
                if (t != null) {
                    rootView.setVisibility(View.VISIBLE);
                    // Trace: the first load asks for page 1 and replaces the data, and pageIndex
                    // becomes 2; load-more asks for page 2 and appends, making it 3; a pull-down
                    // resets pageIndex to 1, so the next result replaces everything.
                    if (1 == pageIndex) {
                        brandAdapter.setData(t);
                    } else {
                        brandAdapter.addData(t);
                    }
                    pageIndex++;

                    // An empty or partial page ends load-more, while a full page leaves it on, so
                    // a last page that is exactly full leads to one more request.
                    if (t.size() < PurchaseHistoryRequest.BRAND_PAGE_SIZE) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                endRefresh();
                ToastUtil.show(msg);
            }

        });
        request.request(pageIndex,"2");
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
        brandGrid = (GridView) view.findViewById(R.id.all_history_brand);

        View emptyView = view.findViewById(R.id.empty);
        // The button inside the empty view leads to the main screen.
        view.findViewById(R.id.to_home_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        // The grid shows emptyView whenever the adapter reports no items.
        brandGrid.setEmptyView(emptyView);

        brandAdapter = new BrandAdapter(getActivity());

        // Brand taps come back to onBrandClick through this listener.
        brandAdapter.setListener(this);
        brandGrid.setAdapter(brandAdapter);
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes the next success replace the grid rather than append to it.
        pageIndex = 1;
        loadBrands();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether a load was started; it is false once a short
        // page has been seen.
        if (hasMore) {
            loadBrands();

            return true;
        }

        return false;
    }

    @Override
    public void onBrandClick(ProductItem productItem) {
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        // The brand name is passed as the search text under the onSearch key.
        intent.putExtra("onSearch", productItem.getName());
        getActivity().startActivity(intent);
    }
}
