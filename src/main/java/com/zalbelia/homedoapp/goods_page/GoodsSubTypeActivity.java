/*
 * Lists goods subtypes from a GoodsSubTypeDataProvider in a GoodsSubTypeView titled with a fixed
 * category label. Typing a term filters the list, and tapping a subtype shows a toast with its
 * name. onCreate builds the view and its listener before loadData creates the provider, and
 * filterSubTypes uses that provider, so filtering relies on loadData having run.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.goods_page.data.GoodsSubTypeDataProvider;
import com.zalbelia.homedoapp.goods_page.bean.GoodsSubType;
import com.zalbelia.homedoapp.goods_page.view.GoodsSubTypeView;

import java.util.List;

public class GoodsSubTypeActivity extends BaseActivity {

    private GoodsSubTypeView subTypeView;
    private GoodsSubTypeDataProvider dataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sub_type);

        initView();
        loadData();
    }

    private void loadData() {
        dataProvider = new GoodsSubTypeDataProvider();
        subTypeView.loadSubTypes(dataProvider.getSubTypes());
    }

    private void initView() {
        subTypeView = new GoodsSubTypeView(getWindow(), this, "公共安全");
        subTypeView.setListener(new GoodsSubTypeView.SubTypeViewListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onFilter(String type) {
                filterSubTypes(type);
            }

            @Override
            public void onSubTypeSelected(GoodsSubType subType) {
                showSubTypeToast(subType);
            }
        });
    }

    /**
     * Hands the provider's search results for the term to the view through setSubTypes, while
     * loadData uses loadSubTypes for the first fill.
     */
    public void filterSubTypes(String type) {
        List<GoodsSubType> list = dataProvider.searchSubTypes(type);
        subTypeView.setSubTypes(list);
    }

    public void showSubTypeToast(GoodsSubType subType) {
        Toast.makeText(this, subType.getName(), Toast.LENGTH_SHORT).show();
    }
}
