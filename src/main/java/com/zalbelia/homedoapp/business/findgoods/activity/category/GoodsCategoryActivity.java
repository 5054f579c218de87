/*
 * Opens one goods-category page in its container, passing the intent's category_id and true to
 * GoodsPageFragment.newInstance.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.GoodsPageFragment;

/**
 * 商品分类页（从H5跳转，打开时定位到 category_id 对应的分类）
 */
public class GoodsCategoryActivity extends OldBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        // A missing category_id reaches the fragment as null.
        GoodsPageFragment fragment = GoodsPageFragment.newInstance(getIntent().getStringExtra("category_id"), true);
        addFragment2(R.id.container, fragment);
    }
}
