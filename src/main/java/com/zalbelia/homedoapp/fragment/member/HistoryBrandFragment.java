/*
 * Shows a paged grid of brands loaded by GetHistoryBuyBrandRequest inside a BGARefreshLayout.
 * onViewCreated shows a loading dialog, wires the views and loads page 1. A pull-down resets
 * pageIndex to 1 and reloads; load-more fetches the next page only while needLoad is true. On
 * success, page 1 replaces the grid data, later pages are appended, and pageIndex advances.
 * Tapping a brand opens GoodsListNewActivity with the brand name as the search text.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.member.AllBrandGridAdapter;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.net.request.member.GetHistoryBuyBrandRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.List;

public class HistoryBrandFragment extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AllBrandGridAdapter.CustomBrandItemClickListener {
    GridView brandGrid;
    AllBrandGridAdapter brandAdapter;
    View rootView;
    private LoadingDialog mDialog;
    /**
     * Next page to request, starting at 1. It advances only on success, so a failed page is
     * requested again by the next load.
     */
    int pageIndex = 1;
    int pageSize = 30;
    /**
     * Cleared when a page returns fewer than pageSize items; load-more then starts no request.
     */
    private boolean needLoad = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_brand,container,false);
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
        // Must run before initData, because both request callbacks call endRefreshOrLoad on
        // mRefreshLayout.
        mRefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.refresh_layout);

        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private BGARefreshLayout mRefreshLayout;
    private void initData(){
        mDialog.show();
        final GetHistoryBuyBrandRequest request = new GetHistoryBuyBrandRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<ProductInCustom>>() {

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                // Both end calls run whichever gesture started the request, so neither spinner
                // stays active.
                endRefreshOrLoad();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<ProductInCustom> data) {
                mDialog.dismiss();
                endRefreshOrLoad();
                // A null list leaves pageIndex and the grid unchanged.
                if(data == null)
                    return;
                // rootView is the R.id.root child; it becomes visible on the first successful
                // load.
                rootView.setVisibility(View.VISIBLE);
                if(1 == pageIndex){
                    brandAdapter.setData(data);
                }else{
                    brandAdapter.addData(data);
                }
                pageIndex++;
                // Example with pageSize 30: a 30-item page keeps needLoad true for page 2, and a
                // 12-item page sets it false.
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

        // The field holds the R.id.root child, not the inflated view passed in.
        this.rootView = rootView.findViewById(R.id.root);
        brandGrid = rootView.findViewById(R.id.all_history_brand);
        View emptyView = rootView.findViewById(R.id.empty);
        View toHome = rootView.findViewById(R.id.to_home_btn);
        toHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
        // The GridView shows emptyView whenever the adapter has no items.
        brandGrid.setEmptyView(emptyView);
        brandAdapter = new AllBrandGridAdapter(getActivity());
        brandAdapter.setmCustomClickListener(this);
        brandGrid.setAdapter(brandAdapter);
    }

    public static HistoryBrandFragment newInstance() {
        HistoryBrandFragment f = new HistoryBrandFragment();
        return f;
    }

    @Override
    public void customBrandClicked(ProductInCustom productInCustom) {
        Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
        // The brand name goes in the "onSearch" extra for the search list.
        intent.putExtra("onSearch",productInCustom.getName());
        getActivity().startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the grid data instead of appending to it.
        pageIndex = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true when a next-page request started and false when no more pages are expected.
        if(needLoad){
            initData();
            return true;
        }else{
            return false;
        }
    }

}
