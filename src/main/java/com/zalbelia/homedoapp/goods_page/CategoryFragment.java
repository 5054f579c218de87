/*
 * Shows a two-pane category browser, with top-level categories in a vertical list on the left and
 * the chosen category's children in a three-column grid on the right. Once the view exists, a
 * TopCategoryRequest fills the left list. Its result decides which children to load: the category
 * from the arguments when fromHome is set, or else the first entry. Tapping a left row loads that
 * row's children through SubCategoryRequest. Any request failure goes to the ErrorCallback, which
 * the host sets beforehand.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.category.api.SubCategoryRequest;
import com.zalbelia.homedoapp.request.category.api.TopCategoryRequest;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.adapter.ItemClickSetter;
import com.zalbelia.homedoapp.goods_page.adapter.CateGoryTypeAdapter;
import com.zalbelia.homedoapp.goods_page.adapter.CategoryLeftAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class CategoryFragment extends BaseFragment implements ItemClickSetter.ItemClickListener<CategoryBean> {

    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private View rootView;
    private CategoryLeftAdapter leftAdapter;//左边的adapter
    private CateGoryTypeAdapter rightAdapter;//右边的adapter
    /**
     * The category to preselect; it is honored only when fromHome is true and the id is non-empty.
     */
    private String categoryId;
    private boolean fromHome = false;
    private ErrorCallback errorCallback;

    /**
     * Builds an instance with no arguments, so categoryId stays null, fromHome stays false and the
     * first top category's children are shown.
     */
    public static CategoryFragment refreshData() {
        return new CategoryFragment();
    }

    /**
     * Both values go into the arguments bundle, so the fragment framework restores them on
     * recreation; onCreate reads them back.
     */
    public static CategoryFragment newInstanceWithCategory(String goodsListCategory, boolean fromHome) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("category_id", goodsListCategory);
        args.putBoolean("from_home", fromHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // args is null for instances from refreshData, which keeps the field defaults.
        if (args != null) {
            categoryId = args.getString("category_id");
            fromHome = args.getBoolean("from_home");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because bindViews looks up both recyclers in it.
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because both response handlers write to the recyclers.
        bindViews();
        loadTopCategories();//左边加载数据
    }

    private void loadSubCategories(String parentId) {
        SubCategoryRequest request = new SubCategoryRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> testResult) {
                handleSubCategories(testResult);
            }

            public void handleSubCategories(List<CategoryBean> subCategoryServiceResult) {
                // Each successful load replaces the right recycler's layout manager and adapter
                // with a fresh three-column grid. A null list leaves the previous grid showing.
                if (subCategoryServiceResult != null) {

                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                    rightRecycler.setLayoutManager(layoutManager);

                    rightAdapter = new CateGoryTypeAdapter(subCategoryServiceResult, getActivity());
                    rightRecycler.setAdapter(rightAdapter);
                }
            }

            @Override
            public void onFailed(String error, int code) {
                // onFailed uses errorCallback without a null check, so setErrorCallback must be
                // called before the view is created.
                errorCallback.onLoadFailed();
            }
        });
        request.fetch(parentId);
    }

    /**
     * 获取顶级列表信息
     */
    private void loadTopCategories() {
        TopCategoryRequest request = new TopCategoryRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categories) {
                handleTopCategories(categories);
            }

            public void handleTopCategories(List<CategoryBean> categories) {
                if (categories != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    leftRecycler.setLayoutManager(layoutManager);

                    leftAdapter = new CategoryLeftAdapter(getContext(), categories, R.layout.item_left_category);
                    leftAdapter.setOnItemClickListener(CategoryFragment.this);
                    leftRecycler.setAdapter(leftAdapter);

                    // Preselection needs both fromHome and a non-empty categoryId. Otherwise the
                    // children of categories.get(0) load, so the list is expected to hold at least
                    // one entry.
                    if (fromHome && !TextUtils.isEmpty(categoryId))
                        selectCategory(categories);
                    else
                        loadSubCategories(categories.get(0).getId());
                }
            }

            @Override
            public void onFailed(String error, int code) {
                errorCallback.onLoadFailed();
            }
        });
        request.fetch(3);
    }

    private void selectCategory(List<CategoryBean> ids) {
        for (CategoryBean id : ids) {
            // On the first id equal to categoryId, this highlights and scrolls to that row and
            // loads its children. If no id matches, the right side stays empty and no row is
            // selected.
            if (("" + categoryId).equals(id.getId())) {
                leftAdapter.setSelectedPosition(ids.indexOf(id));
                leftRecycler.scrollToPosition(ids.indexOf(id));
                loadSubCategories(id.getId());
                break;
            }
        }
    }

    private void bindViews() {
        leftRecycler = (RecyclerView) rootView.findViewById(R.id.left_category_recy);
        rightRecycler = (RecyclerView) rootView.findViewById(R.id.right_category_recy);
    }

    @Override
    public void onItemClick(CategoryBean item) {
        // Only reloads the right grid; this method does not change leftAdapter's selected
        // position.
        loadSubCategories(item.getId());
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Implemented by the host to react when either category request fails.
     */
    public interface ErrorCallback{
        void onLoadFailed();
    }
}
