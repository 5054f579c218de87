/*
 * Shows a goods filter screen: it reads the category id, the preselected properties and the
 * isCustom flag from the launching intent, builds a GoodsFilterView, and asks a
 * GoodsFilterPresenter to load the filter data for that category. The confirm button in the title
 * bar returns the chosen properties and a support-made flag with result code 10 and then finishes.
 * A retry from the base class rebuilds both the view controller and the presenter.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.presenter.GoodsFilterPresenter;
import com.zalbelia.homedoapp.goods_page.bean.FilterData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.view.GoodsFilterView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品筛选页面
 */
public class GoodsFilterActivity extends TitleActivity {

    /**
     * 请求筛选数据用的id
     */
    private String categoryId;
    /**
     * 初始时选中的属性
     */
    private List<GoodsListParamsHolder.FilterProperty> selectedProperties;

    /**
     * 筛选列表控件
     */
    private ListView filterList;
    /**
     * 筛选视图控制器
     */
    private GoodsFilterView filterView;
    /**
     * 商品筛选页面控制层
     */
    private GoodsFilterPresenter filterPresenter;

    /**
     * 是否定制
     */
    private boolean isCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout, which must happen before initFilterList looks up filter_list.
        super.initContent(savedInstanceState, R.layout.activity_goods_filter);
        // 获取初始数据
        categoryId = getIntent().getStringExtra("id");
        // Unchecked cast; the list is null when the caller passed no preselected properties.
        selectedProperties = (List<GoodsListParamsHolder.FilterProperty>) getIntent().getSerializableExtra("selectedFilterProperty");
        LogUtil.verbose("GoodsFilterActivity",(selectedProperties==null)+"");
        isCustom = getIntent().getBooleanExtra("isCustom", false);
        //初始化筛选视图控制器
        initFilterList();
        LogUtil.info("页面","3");
        //加载筛选页面数据
        loadFilterData();
        TitleBarUtil.setTitle(this,getResources().getString(R.string.goods_filter));
        LogUtil.info("页面","商品筛选");
    }

    /**
     * 设置标题栏
     */
    @Override
    protected void onResetSuccess() {
        // Fills in the title bar once the base class reports it is ready, adding the confirm
        // button on the right.
        setTitleText("筛选");
        // 添加确认按钮
        addConfirmButton();
    }

    /**
     * 添加"确定"按钮
     */
    private void addConfirmButton() {
        // The button is inflated with no parent and then attached as the title bar's right view.
        TextView confirmButton = (TextView) View.inflate(this, R.layout.view_title_right_text,
                null);
        confirmButton.setText(getString(R.string.confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFilter();
            }
        });
        setRightView(confirmButton);
    }

    /**
     * 提交筛选结果
     */
    private void submitFilter() {
        // 获取当前选中属性
        List<GoodsListParamsHolder.FilterProperty> property = filterView.getSelectedProperties();
        // Read from the view together with the selected properties, so both reflect the same
        // moment.
        boolean isSuppotMade  =  filterView.isSupportMade();
        // 返回筛选结果
        Intent intent = getIntent();
        // Reuses the launching intent, so its original extras return alongside the result; the
        // list must be Serializable at runtime for this cast.
        intent.putExtra("property", (Serializable) property);
        intent.putExtra("isSuppotMade", isSuppotMade);
        // The caller has to look for result code 10 to pick up the filter.
        setResult(10, intent);
        finish();
    }

    /**
     * 加载筛选页面数据
     */
    private void loadFilterData() {
        filterPresenter = new GoodsFilterPresenter(this);
        filterPresenter.setCallback(new GoodsFilterPresenter.GoodsFilterCallback() {
            @Override
            public void onFilterLoaded(FilterData data) {
                // Uses filterList and filterView, so initFilterList must run before load is
                // started.
                filterList.setVisibility(View.VISIBLE);
                filterView.setFilterData(data);
            }

            @Override
            public void onLoadFailed(String error, int code) {
                // On failure, the error text is passed to the base class's no-network display.
                showNoNetworkError(error);
            }
        });
        filterPresenter.load(categoryId);
    }

    @Override
    protected void requestDataFromServer() {
        // A retry from the base class rebuilds everything through reloadFilter.
        reloadFilter();
    }

    /**
     * 重新加载数据
     */
    private void reloadFilter() {
        // filterView is rebuilt from the original selectedProperties, so choices made before a
        // reload are replaced by the initial selection.
        initFilterList();
        loadFilterData();
    }

    /**
     * 初始化筛选视图控制器
     */
    private void initFilterList() {
        filterList = (ListView) findViewById(R.id.filter_list);
        // Receives the window, the preselected properties and isCustom, which sets its starting
        // state.
        filterView = new GoodsFilterView(this, getWindow(), selectedProperties,isCustom);
    }
}
