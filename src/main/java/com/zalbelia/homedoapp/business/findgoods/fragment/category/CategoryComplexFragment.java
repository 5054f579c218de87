/*
 * Shows a two-pane category browser: a vertical list of top categories on the left and, on the
 * right, a three-column grid of the categories under the chosen one. onCreate reads the optional
 * starting category and from-home flag, and onViewCreated finds both lists and requests the top
 * categories. When they arrive, the left adapter is built with this fragment as its click
 * listener, and the right grid is loaded for either the category passed in or the first one. Each
 * left click requests that category's children and replaces the right grid, and request failures
 * go to the registered CategoryFragmentListener.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.CateGoryTypeComlexAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.LeftCategoryComplexAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.fragment.member.BaseFragment;
import com.zalbelia.homedoapp.net.request.GetAllCategoryListRequest;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CategoryComplexFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class CategoryComplexFragment extends BaseFragment implements CommonRecyclerAdapter.OnItemClickListener<CategoryBean>, ANSAutoPageTracker {

    /**
     * Argument keys written by newInstance(String, boolean) and read in onCreate.
     */
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_IS_FROM_HOME = "from_home";
    private RecyclerView leftCategoryRecy;
    private RecyclerView rightCategoryRecy;
      private View header;
    private CateGoryTypeComlexAdapter typeAdapter;
    private View view;
    private LeftCategoryComplexAdapter leftCategoryAdapter;
    /**
     * Starting category id from the arguments; it is matched against top-level ids only when
     * isFromHome is true.
     */
    private  String categoryId;
    private  boolean isFromHome = false;

    public CategoryComplexFragment() {
        // Required empty public constructor
    }

    private void initData() {
        GetTopCategoryListRequest categoryListRequest = new GetTopCategoryListRequest(getActivity());
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                if (categoryBeans == null) {
                    return;
                }
                // Responses that arrive after the activity is gone are dropped before any view is
                // touched.
                if (GlideLoadUtils.isDestroy(getActivity())) {
                    return;
                }
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                leftCategoryRecy.setLayoutManager(manager);
                leftCategoryAdapter = new LeftCategoryComplexAdapter(getActivity(), categoryBeans, R.layout.item_left_category_complex);
                // Left clicks come back to onItemClick(CategoryBean), which reloads the right
                // grid.
                leftCategoryAdapter.setItemClickListener(CategoryComplexFragment.this);
                leftCategoryRecy.setAdapter(leftCategoryAdapter);
                // When opened from home with an id, the fragment selects and scrolls to that
                // category. If no top category has that id, no right-hand data is requested.
                if (isFromHome && !TextUtils.isEmpty(categoryId)) {
                    setLeftCategoryPostion(categoryBeans);
                } else {
                    // Opens the first category, if the top-level list has one.
                    if (!categoryBeans.isEmpty()) {
                        initRightData(categoryBeans.get(0).getId());
                    }

                }


            }

            @Override
            public void onFailed(String msg, int errorCode) {
                // Reports the failure through the listener set with setOnCategoryFragmentListener,
                // asking it to show an error view.
                categoryFragmentListener.showErrorView();

            }
        });
        categoryListRequest.requestTopCategoryList(3);

    }

    /**
     * Requests the children of parentId. Every successful response replaces the right grid's
     * layout manager and adapter, so whichever response arrives last is what stays shown.
     */
    private void initRightData(String  parentId) {
        GetAllCategoryListRequest allCategoryListRequest = new GetAllCategoryListRequest(getActivity());
        allCategoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> categoryBeans) {
                if (categoryBeans == null) {
                    return;
                }
                if (GlideLoadUtils.isDestroy(getActivity())) {
                    return;
                }
                // The grid has three columns, scrolls vertically and is not reversed.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
                rightCategoryRecy.setLayoutManager(manager);
                typeAdapter = new CateGoryTypeComlexAdapter(categoryBeans, getActivity());
                rightCategoryRecy.setAdapter(typeAdapter);
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                categoryFragmentListener.showErrorView();
            }
        });
        allCategoryListRequest.requestAllCategoryList(parentId);
    }


    private void initView() {
        leftCategoryRecy = view.findViewById(R.id.left_category_recy);
        rightCategoryRecy = view.findViewById(R.id.right_category_recy);

    }

    public static CategoryComplexFragment newInstance() {
        return new CategoryComplexFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read here, before onViewCreated starts the request, so isFromHome and
        // categoryId are already set when the response is handled.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString(KEY_CATEGORY_ID);
            isFromHome = bundle.getBoolean(KEY_IS_FROM_HOME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category_complex, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onItemClick(CategoryBean categoryBean, int i) {

    }

    @Override
    public void onItemLongClick() {
        ItemClickUtils.bindItemClickListener(this);

    }

    /**
     * Tapping a left category loads its children into the right grid.
     */
    @Override
    public void onItemClick(CategoryBean categoryBean) {
        initRightData(categoryBean.getId());
    }


    /**
     * Receives failure notices from both requests; it is set through
     * setOnCategoryFragmentListener.
     */
    private CategoryFragmentListener categoryFragmentListener;

    public interface CategoryFragmentListener {
        void showErrorView();
    }

    public void setOnCategoryFragmentListener(CategoryFragmentListener categoryFragmentListener) {
        this.categoryFragmentListener = categoryFragmentListener;
    }
    /**
     * Packs the starting category and the from-home flag into the arguments Bundle, so onCreate
     * can read them back, including after the fragment is recreated.
     */
    public static CategoryComplexFragment newInstance(String categoryId,boolean isFromHome) {
        CategoryComplexFragment fragment = new CategoryComplexFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, categoryId);
        bundle.putBoolean(KEY_IS_FROM_HOME,isFromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "商品分类页面");
        map.put("content_type", "主要页面");
        return map;
    }

    @Override
    public String registerPageUrl() {
        return null;
    }
    /**
     * Finds the first top category whose id equals categoryId, marks it selected in the adapter,
     * scrolls to it and loads its children; later duplicates are ignored. For example, with ids
     * 10, 20, 30 and categoryId "20", position 1 is selected and the children of 20 are requested.
     */
    private void setLeftCategoryPostion(List<CategoryBean> categoryBeans) {
        for (CategoryBean categoryBean : categoryBeans) {
            if (("" + categoryId).equals(categoryBean.getId())) {
                leftCategoryAdapter.setPostion(categoryBeans.indexOf(categoryBean));
                leftCategoryRecy.scrollToPosition(categoryBeans.indexOf(categoryBean));
                initRightData(categoryBean.getId());
                break;
            }
        }

    }
}
