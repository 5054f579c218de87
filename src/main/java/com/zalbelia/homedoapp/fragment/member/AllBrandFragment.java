/*
 * Paged grid of brands loaded by GetCustomAllBrandRequest and filtered by the tag ids passed to
 * setCustomTagIds, with pull-down refresh and pull-up load-more. mCurPage drives both paths:
 * refresh and a new tag filter reset it to 1 and replace the grid contents, while load-more
 * increments it and appends. A failed load moves the page back by one. The size of each returned
 * page sets the footer text and the isload flag. Tapping a brand opens the goods list searching
 * for that brand's name.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AllBrandGridAdapter;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.net.request.member.GetCustomAllBrandRequest;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.util.List;

/**
 * Description：所有品牌
 */
public class AllBrandFragment extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,AllBrandGridAdapter.CustomBrandItemClickListener {

    AllBrandGridAdapter adapter;
    GridView gridView;
    /**
     * Page index starting at 1. It never drops below 1, because a failure decrements it only when
     * it is above 1.
     */
    private int                 mCurPage   = 1;
    private View                view;
    /**
     * Stays true while the last page came back full, meaning more may exist. It only decides
     * whether load-more shows the loading dialog.
     */
    private boolean             isload = true;
    private LoadingDialog       loaddingDialog;
    /**
     * Last filter passed to setCustomTagIds, reused by refresh and load-more.
     */
    private String                   tagIds;

    private BGARefreshLayout refreshLayout;//刷新+加载、

    private void initBgaRefreshView(View view){
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_bgr);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * The listener reads mCurPage when the reply arrives, and its value then decides between
     * replacing and appending. The adapter, dialog and refresh layout used here are created in
     * initView, so this must run after onViewCreated.
     */
    private void initData(String tagIds) {
        GetCustomAllBrandRequest customAllBrandRequest = new GetCustomAllBrandRequest(getActivity());
        customAllBrandRequest.setListener(new BaseHttpRequest.IRequestListener<List<ProductInCustom>>() {
            @Override
            public void onFailed(String msg, int code) {
                // Undoes the load-more increment, so a failure on page 3 goes back to 2 and the
                // next pull asks for page 3 again. Page 1 is left alone.
                if (mCurPage > 1) {
                    mCurPage--;
                }
                if(loaddingDialog.isShowing()){
                    loaddingDialog.dismiss();
                }
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<ProductInCustom> data) {
                if(data == null){
                    return;
                }
                // Page 1 replaces the grid. Later pages append and close the loading dialog opened
                // by load-more.
                if (1 == mCurPage) {
                    adapter.setData(data);
                    refreshLayout.endRefreshing();
                } else {
                    if(loaddingDialog.isShowing()){
                        loaddingDialog.dismiss();
                    }
                    adapter.addData(data);
                    refreshLayout.endLoadingMore();
                }
                // With a page size K_CUSTOM_BRAND_PAGESIZE of, say, 20, a reply of 20 items keeps
                // isload true and a reply of 12 sets it false. An empty reply leaves isload
                // unchanged and switches the footer to the no-more text.
                if (data.size() > 0) {
                    updateLoadText(false);
                    if(data.size()<GetCustomAllBrandRequest.K_CUSTOM_BRAND_PAGESIZE) {
                        isload = false;
                    }else{
                        isload = true;
                    }
                } else {
                    updateLoadText(true);
                }
            }
        });
        customAllBrandRequest.requestAllBrandList(mCurPage, tagIds);
    }

    private void initView() {
        initBgaRefreshView(view);
        loaddingDialog = DialogTool.createLoaddingDialog(getActivity());
        gridView = (GridView) view.findViewById(R.id.all_product_recy);
        adapter = new AllBrandGridAdapter(getActivity());
        adapter.setmCustomClickListener(this);
        gridView.setAdapter(adapter);
    }

    public static AllBrandFragment newInstance() {
        return new AllBrandFragment();
    }

    /**
     * Edits the refresh view holder's own arrow and text views, and hides the arrow when there is
     * nothing more to load.
     */
    private void updateLoadText(boolean noMore) {
        BGARefreshViewHolder refreshViewHolder = refreshLayout.getRefreshViewHolder();
        ImageView arrowImage = refreshViewHolder.getImageView();
        TextView loadMoreText = refreshViewHolder.getTextView();
        if (noMore) {
            arrowImage.setVisibility(View.GONE);
            loadMoreText.setText("没有更多了");//TODO  maybe 多语言
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            loadMoreText.setText("加载更多");//TODO  maybe 多语言
        }
    }

    @Override
    public void customBrandClicked(ProductInCustom productInCustom) {
            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            intent.putExtra("onSearch", productInCustom.getName());
            LogUtil.i("onSearch", "brandname==" + productInCustom.getName());
            getActivity().startActivity(intent);
    }

    /**
     * The page is advanced before the request, so initData asks for the next page. It returns true
     * even when isload is false, and in that case only the dialog is skipped.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mCurPage += 1;
        if(isload){
            loaddingDialog.show();
        }
        initData(tagIds);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mCurPage = 1;
        initData(tagIds);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in the field because initView takes no argument and looks up
        // every view in it.
        view = inflater.inflate(R.layout.fragment_all_brand, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Resets to page 1 so the reply replaces the grid with the brands for the new filter.
     */
    public void setCustomTagIds(String tagIds){
        mCurPage = 1;
        this.tagIds = tagIds;
        initData(tagIds);
    }
}
