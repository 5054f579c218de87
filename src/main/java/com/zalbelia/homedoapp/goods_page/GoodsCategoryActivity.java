/*
 * Hosts a GoodsPageFragmentNew in the container view, built from the intent's category_id extra
 * with true as its second argument and shown through showFragment.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;

public class GoodsCategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        onLoginSuccess();//将fragment添加到指定的id布局里面
    }
    private void onLoginSuccess() {
        GoodsPageFragmentNew fragment = GoodsPageFragmentNew.newInstanceWithArgs(getIntent().getStringExtra("category_id"),true);
        showFragment(R.id.container, fragment);
    }
}
