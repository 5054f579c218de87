/*
 * Lets the user pick filter properties for a goods category and returns them to the caller.
 * onCreate reads the category id, the previously selected properties and the custom flag from the
 * intent. It builds GoodsFilterView with them, then asks GoodsFilterDataGetter for the category's
 * properties, which are handed to the view on success. The confirm button in the title bar
 * collects the view's selection and sends it back as the activity result.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.GoodsFilterView;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.getter.search.GoodsFilterDataGetter;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsFilterActivity extends TitleActivity {

    /**
     * 品类ID，传递给GoodsFilterActivity
     */
    public static final String KEY_CATEGORY_ID = "id";
    /**
     * 已选择的筛选参数保存对象 传递给GoodsFilterActivity
     */
    public static final String KEY_SELECTD_FILTER = "selectedFilterProperty";
    /**
     * 是否自扩展规格 传递给GoodsFilterActivity
     */
    public static final String KEY_IS_CUSTOM = "isCustom";

    /**
     * 筛选结果返回商品列表页的key值，存放用户选择属性值列表
     */
    public static final String KEY_RESULT_PROPERTY = "property";
    /**
     * 筛选结果返回商品列表页的key值，存放是否需要支持定做参数
     */
    public static final String KEY_RESULT_IS_SUPPORT_MADE = "isSuppotMade";

    private GoodsFilterView mView;
    private ListView filter_list;
    // 请求接口参数
    private String mCategoryId;
    // 选择之前已经选择好的
    private List<GoodsListParamsHolder.FilterProperty> mSelectedPropertyList;
    // 查看是否自扩展规格
    private boolean isCustom;
    // 获取属性的getter
    private GoodsFilterDataGetter mDataGetter;


    @Override
    protected void initContent() {
        setTitle("筛选");
        initRightTitle();
    }

    private void initView() {
        filter_list = (ListView) findViewById(R.id.filter_list);
        // The preselected list may be null when the caller passed none. It and isCustom must be
        // read from the intent before this runs, as onCreate does.
        mView = new GoodsFilterView(this, getWindow(), mSelectedPropertyList, isCustom);
    }

    private void initData() {
        mDataGetter = new GoodsFilterDataGetter(this);
        // On success the list is shown and the fetched properties go to the view. On failure the
        // getter's message is shown as a network error.
        mDataGetter.setOnIFilterDataListener(new GoodsFilterDataGetter.IFilterDataListener() {
            @Override
            public void successGetProperty(FilterData data) {
                filter_list.setVisibility(View.VISIBLE);
                mView.setData(data);
            }

            @Override
            public void failGetProperty(String retMsg, int respCode) {
                showNetworkError(retMsg);
            }
        });
        mDataGetter.requestGetProperty(mCategoryId);
    }

    private void initRightTitle() {
        TextView cTv = (TextView)View.inflate(this, R.layout.view_title_right_text, null);
        cTv.setText(getString(R.string.confirm));
        cTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commitFilter();
            }
        });
        setRightView2(cTv);
    }

    private void commitFilter() {
        List<GoodsListParamsHolder.FilterProperty> selectedFilterProperty = mView
                .getFilterData();
        boolean isSuppotMade = mView.isNeedSuportMade();
        // The incoming intent is reused as the result, so the caller also gets back the extras it
        // sent, such as the category id.
        Intent intent = getIntent();

        // The cast is needed because List itself is not Serializable. It throws a
        // ClassCastException if the list the view returns does not implement Serializable.
        intent.putExtra(KEY_RESULT_PROPERTY,(Serializable) selectedFilterProperty);

        intent.putExtra(KEY_RESULT_IS_SUPPORT_MADE, isSuppotMade);
        // Result code 10 is set together with the filter extras, then finish closes the screen so
        // the result is delivered.
        setResult(10, intent);
        finish();
    }

    /**
     * Rebuilds the view and getter from the values already read from the intent and repeats the
     * property request. Each call creates a new GoodsFilterView and a new getter.
     */
    private void refreshHttpData() {
        initView();
        initData();
    }


    @Override
    protected void requestDataFromServer() {
        refreshHttpData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState,R.layout.activity_goods_filter);
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        mSelectedPropertyList = (List<GoodsListParamsHolder.FilterProperty>) getIntent().getSerializableExtra(KEY_SELECTD_FILTER);
        LogUtil.e("GoodsFilterActivity",(mSelectedPropertyList==null)+"");
        isCustom = getIntent().getBooleanExtra(KEY_IS_CUSTOM, false);
        initView();
        LogUtil.i("页面","3");
        initData();
        LogUtil.i("页面","商品筛选");
    }
}
