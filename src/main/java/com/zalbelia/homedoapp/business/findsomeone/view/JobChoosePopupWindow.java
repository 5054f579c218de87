/*
 * Shows a two-level job picker in a popup: a left list of job types and a right list of job
 * categories that belong to one type. Construction builds both lists, wires two GetTypesRequest
 * instances and requests the types with 0. A successful type load chains a category load for the
 * first type, and tapping a type loads that type's categories. The check flags on the beans in
 * typeList and categoryList are the shared selection state. Both click handlers, refreshData,
 * setDefauldata and the confirm button read and write these flags, and confirm passes the checked
 * type and categories to the OnRegisterListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findsomeone.adapter.GetCategoryAdapter;
import com.zalbelia.homedoapp.business.findsomeone.adapter.GetTypesAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetTypesBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetTypesRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JobChoosePopupWindow extends PopupWindow {
    private GetTypesAdapter getTypesAdapter;
    private GetCategoryAdapter getCategoryAdapter;
    private GetTypesRequest getTypesRequest;//岗位类型
    private GetTypesRequest getCategoryRequest;//岗位分类
    /**
     * Backs the left list. The same list instance is passed to getTypesAdapter on every redraw,
     * and the check flags on its beans record which type is selected.
     */
    private List<GetTypesBean.DataBean> typeList = new ArrayList<>();
    /**
     * Rebuilt with an extra first entry on each successful category load, and cleared when the
     * tapped type ends up unchecked.
     */
    private List<GetTypesBean.DataBean> categoryList = new ArrayList<>();//用于展示的岗位分类
    private RecyclerView provinceListView;
    private OnRegisterListener onRegisterListener;

    private class OneChooseItem {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * initView must run before the requests are set up and fired, because the success callbacks
     * write into getTypesAdapter and getCategoryAdapter. getCategoryRequest must also exist before
     * the type request fires, because a type success calls it.
     */
    public JobChoosePopupWindow(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_choose_popup_window, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        view.setFocusableInTouchMode(true);
        initView(view, context);
        initTypeRequest(context);
        initCategoryRequest(context);
        getTypesRequest.request(0);
    }

    private void initCategoryRequest(Activity context) {
        getCategoryRequest = new GetTypesRequest(context);
        getCategoryRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean dropDownListBean) {
                // A null body or null data counts as a failure and leaves the current categories
                // on screen.
                if (dropDownListBean == null || dropDownListBean.getData() == null) {
                    ToastUtils.showNormalCenter("获取岗位分类失败");
                    return;
                }
                categoryList.clear();
                // Prepends a synthetic entry with id and keyId -1 and the parent id reported by
                // the request, so the right list always starts with this extra choice. Checking it
                // selects the type whose id equals that parent id, when that id is non-zero.
                GetTypesBean.DataBean dataBean = new GetTypesBean.DataBean();
                dataBean.setId(-1);
                dataBean.setKeyId(-1);
                dataBean.setName("不限");
                dataBean.setParentId(getCategoryRequest.getParentId());
                categoryList.add(dataBean);
                categoryList.addAll(dropDownListBean.getData());
                getCategoryAdapter.setData(categoryList);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取岗位分类失败");
            }
        });
    }

    private void initTypeRequest(Activity context) {
        getTypesRequest = new GetTypesRequest(context);
        getTypesRequest.setListener(new BaseHttpRequest.IRequestListener<GetTypesBean>() {
            @Override
            public void onSuccess(GetTypesBean dropDownListBean) {
                // A null body or null data leaves the previous types and categories untouched.
                if (dropDownListBean == null || dropDownListBean.getData() == null) {
                    ToastUtils.showNormalCenter("获取岗位类型失败");
                    return;
                }
                typeList.clear();
                typeList.addAll(dropDownListBean.getData());
                getTypesAdapter.setData(typeList);
                // Only the categories of the first type are loaded here, and no type is marked
                // checked, so those categories show without a selected type until one is tapped.
                if (!typeList.isEmpty()) {
                    getCategoryRequest.request(typeList.get(0).getId());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取岗位类型失败");
            }
        });
    }

    private void initView(View view, Activity context) {
        LinearLayout layout = view.findViewById(R.id.layout);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The list area is fixed at 30% of screen height; for example, a 2000 px screen gives 600
        // px.
        layoutParams.height = (int) (dm.heightPixels * 0.3);
        layout.setLayoutParams(layoutParams);

        // Tapping the outer view closes the popup without reporting a selection.
        view.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobChoosePopupWindow.this.dismiss();
            }
        });

        provinceListView = view.findViewById(R.id.province_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        provinceListView.setLayoutManager(linearLayoutManager);
        provinceListView.setNestedScrollingEnabled(false);
        getTypesAdapter = new GetTypesAdapter(context, R.layout.province_list_item);
        provinceListView.setAdapter(getTypesAdapter);
        getTypesAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetTypesBean.DataBean>() {
            @Override
            public void onItemClick(GetTypesBean.DataBean item) {
                // Entries whose id equals the tapped id flip their check flag, and every other
                // type is unchecked. Tapping the checked type again therefore leaves no type
                // checked.
                for (GetTypesBean.DataBean dataBean : typeList) {
                    if (dataBean.getId() == item.getId()) {
                        dataBean.setCheck(dataBean.isCheck() ? false : true);
                        continue;
                    }
                    dataBean.setCheck(false);
                }
                getTypesAdapter.setData(typeList);

                // item is read after the loop, so this branch follows the toggled state only when
                // the adapter hands back the same bean that typeList holds. Unchecking clears the
                // right list, so no categories stay listed for an unselected type.
                if (item.isCheck()) {
                    getCategoryRequest.request(item.getId());
                } else {
                    categoryList.clear();
                    getCategoryAdapter.setData(categoryList);
                }
            }

            @Override
            public void onItemClick(GetTypesBean.DataBean item, int position) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        RecyclerView cityListView = view.findViewById(R.id.city_list);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        cityListView.setLayoutManager(linearLayoutManager2);
        cityListView.setNestedScrollingEnabled(false);
        getCategoryAdapter = new GetCategoryAdapter(context, R.layout.city_adapter_item);
        cityListView.setAdapter(getCategoryAdapter);

        getCategoryAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetTypesBean.DataBean>() {
            @Override
            public void onItemClick(GetTypesBean.DataBean item) {
                // Stays 0, meaning no type update, when the tap unchecks the category or when the
                // category's parent id is 0.
                int checktypeId = 0;//用于修改type的选中状态
                for (GetTypesBean.DataBean dataBean : categoryList) {
                    if (dataBean.getId() == item.getId()) {
                        dataBean.setCheck(dataBean.isCheck() ? false : true);
                        if (dataBean.isCheck()) {
                            checktypeId = dataBean.getParentId();
                        }
                        continue;
                    }
                    dataBean.setCheck(false);
                }

                // Checking a category also selects its parent type and unchecks the others; for
                // example, checking a category with parent id 5 checks the type with id 5.
                // Unchecking a category leaves the types as they were.
                if (checktypeId != 0) {
                    for (GetTypesBean.DataBean dataBean : typeList) {
                        if (dataBean.getId() == checktypeId) {
                            dataBean.setCheck(true);
                            continue;
                        }
                        dataBean.setCheck(false);
                    }

                    getTypesAdapter.setData(typeList);
                }

                getCategoryAdapter.setData(categoryList);
            }

            @Override
            public void onItemClick(GetTypesBean.DataBean item, int position) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        TextView refresh = view.findViewById(R.id.refresh);
        refresh.setOnClickListener(onClickListener);
        TextView register = view.findViewById(R.id.register);
        register.setOnClickListener(onClickListener);
    }

    /**
     * Shared by the refresh and confirm buttons, and chooses its action from the id of the clicked
     * view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.refresh://刷新
                    refreshData();
                    break;
                case R.id.register://确认
                    if (onRegisterListener != null) {
                        GetTypesBean.DataBean selectedType = null;
                        List<GetTypesBean.DataBean> selectedCategory = new ArrayList<>();
                        // If several types are checked, the last one wins; with none checked,
                        // selectedType stays null.
                        for (GetTypesBean.DataBean dataBean : typeList) {
                            if (dataBean.isCheck()) {
                                selectedType = dataBean;
                            }
                        }

                        for (GetTypesBean.DataBean dataBean : categoryList) {
                            if (dataBean.isCheck()) {
                                selectedCategory.add(dataBean);
                            }
                        }

                        // A checked type with no checked category blocks confirm and keeps the
                        // popup open. With no type checked, the listener still runs, with null and
                        // whatever categories are checked.
                        if (selectedType != null && selectedCategory.isEmpty()) {
                            ToastUtils.showNormalCenter("请选择二级岗位类型");
                            return;
                        }

                        // The popup is dismissed only after the listener returns.
                        onRegisterListener.onRegisterListener(selectedType, selectedCategory);
                        JobChoosePopupWindow.this.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 清除选中状态并重新加载分类
     */
    private void refreshData() {
        // There is nothing to reset before the types have loaded.
        if (typeList.isEmpty()) {
            return;
        }

        // Unchecks all types, scrolls back to the top and reloads the categories of the first
        // type, which replaces categoryList on success.
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setCheck(false);
        }

        getTypesAdapter.setData(typeList);
        provinceListView.scrollToPosition(0);
        getCategoryRequest.request(typeList.get(0).getId());
    }

    /**
     * 设置默认数据
     */
    public void setDefauldata() {
        // Without loaded types this refetches them; that path loads the first type's categories
        // but leaves that type unchecked, unlike the else branch, which checks it.
        if (typeList.isEmpty()) {
            getTypesRequest.request(0);
        } else {
            for (int i = 0; i < typeList.size(); i++) {
                if (i == 0) {
                    typeList.get(i).setCheck(true);
                } else {
                    typeList.get(i).setCheck(false);
                }
            }

            getTypesAdapter.setData(typeList);
            provinceListView.scrollToPosition(0);
            getCategoryRequest.request(typeList.get(0).getId());
        }
    }

    /**
     * Without a listener the confirm button does nothing and the popup stays open.
     */
    public void setOnRegisterListener(OnRegisterListener onRegisterListener) {
        this.onRegisterListener = onRegisterListener;
    }

    /**
     * item is the checked type or null; list holds the checked categories, which can include the
     * synthetic -1 entry.
     */
    public interface OnRegisterListener {
        /**
         * 确定按钮点击事件
         */
        void onRegisterListener(GetTypesBean.DataBean item, List<GetTypesBean.DataBean> list);
    }

}
