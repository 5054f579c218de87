/*
 * Shows a pull-to-refresh grid of top-level goods categories and opens a goods list for the
 * category the user taps. The grid and refresh layout are wired up first in initView, then
 * initData registers the request callbacks and fires the first load; a pull repeats the same
 * request through the stored request object. A successful load fills the adapter and shows the
 * layout, while a failure hides it and tells the optional host listener to show its error view.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.CategoryGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * Acts as the refresh layout's delegate, so pulling down calls back into this fragment to reload
 * the list.
 */
public class CategoryFragment  extends OldBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Root view kept from onCreateView so initView can find the grid and refresh layout; it is set
     * before onViewCreated runs.
     */
    private View view;
    private CategoryGridAdapter adapter;
    private BGARefreshLayout bgaRefreshLayout;
    private GetTopCategoryListRequest topRequest;
    /**
     * Optional host callback; when it is null a failed load only hides the refresh layout.
     */
    private CategoryFragmentListener categoryFragmentListener;
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_IS_FROM_HOME = "from_home";
    public static final String CATEGORY_NAME = "category_name";
    public static final String PARENT_ID = "parent_id";
    public static final String BRAND_NAME = "brand_name";
    public static final String BRAND_ID = "brand_id";


    /**
     * The position indexes the adapter's current list, so the tapped row maps to the bean the
     * adapter last received through notifyData.
     */
    private AdapterView.OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CategoryBean categoryBean = adapter.getCategoryBeanList().get(position);

            Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
            intent.putExtra("category", categoryBean.getId());
            intent.putExtra("category_name", categoryBean.getCategoryName());
            startActivity(intent);

        }
    };

    /**
     * Registers the callbacks before sending the first request; both callbacks use adapter and
     * bgaRefreshLayout, so initView must have run first.
     */
    private void initData() {
        topRequest = new GetTopCategoryListRequest(getActivity());
        topRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failure stops any running pull animation, hides the whole layout and asks the
                // host to show its error view.
                endBgaRefresh();
                bgaRefreshLayout.setVisibility(View.GONE);
                if (categoryFragmentListener != null){
                    categoryFragmentListener.showErrorView();
                }
            }

            @Override
            public void onSuccess(List<CategoryBean> categoryBeanList) {
                // A null list is treated as no answer: the callback returns before ending the
                // refresh or changing visibility.
                if (categoryBeanList == null) {
                    return;
                }

                // New data replaces the grid contents, then the layout is made visible again,
                // undoing a GONE set by an earlier failure.
                adapter.notifyData(categoryBeanList);
                endBgaRefresh();
                bgaRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
        // The pull-to-refresh handler sends the same request with the same argument 3.
        topRequest.requestTopCategoryList(3);
    }

    private void initView() {
        bgaRefreshLayout = view.findViewById(R.id.category_refresh);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        GridView gridView = view.findViewById(R.id.category_grid_view);
        adapter = new CategoryGridAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(onClickListener);

    }

    public static CategoryFragment newInstance(){
        return new CategoryFragment();
    }

    /**
     * Packs the category id and home flag into the arguments under KEY_CATEGORY_ID and
     * KEY_IS_FROM_HOME.
     */
    public static CategoryFragment newInstance(String categoryId,boolean isFromHome){
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID,categoryId);
        bundle.putBoolean(KEY_IS_FROM_HOME,isFromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_goods_fragment_category,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initView creates the adapter and refresh layout that initData's callbacks
        // dereference.
        initView();
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // topRequest stays null until initData has run, so a refresh callback arriving earlier
        // does nothing.
        if (topRequest != null){
            topRequest.requestTopCategoryList(3);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-to-refresh is active.
        return false;
    }

    /**
     * Ends both the refreshing and the loading-more states, so whichever animation is running
     * stops after a response.
     */
    public void endBgaRefresh() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * Implemented by the hosting page so it can swap in an error view when the category request
     * fails.
     */
    public interface CategoryFragmentListener{
        void showErrorView();
    }

    public void setOnCategoryFragmentListener(CategoryFragmentListener categoryFragmentListener){
        this.categoryFragmentListener = categoryFragmentListener;
    }
}
