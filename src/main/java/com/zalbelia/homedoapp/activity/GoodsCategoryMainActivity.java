/*
 * Shows the goods-category screen for the category id passed in the Intent. It makes the status
 * bar transparent and hides the shared title bar, because the fragment draws its own header. It
 * then puts a GoodsFragment into the container.
 */
package com.zalbelia.homedoapp.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.GoodsFragment;

/**
 * 商品分类页：打开指定分类（category_id）的商品分类，内容与首页“分类”标签相同
 */
public class GoodsCategoryMainActivity extends TitleActivity {

    /**
     * Intent extra key; if the extra is missing, getStringExtra returns null and the fragment gets
     * null.
     */
    public static final String KEY_CATEGORY_ID = "category_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 内容延伸到透明的状态栏下方，标题由fragment自己显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            // This flag must be set for setStatusBarColor to take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A translucent status bar would draw its own tint and hide the transparent colour set
            // below.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the content lay out under the status bar, which is then drawn fully
            // transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The window flags are set before this call so they are in place before the content layout
        // is applied.
        super.initTitleActivity(savedInstanceState, R.layout.activity_shopping_cart);
        // The shared title bar from the layout is hidden, because the fragment draws its own
        // header.
        findViewById(R.id.layout_title).setVisibility(View.GONE);
        GoodsFragment fragment = GoodsFragment.newInstance(getIntent().getStringExtra(KEY_CATEGORY_ID), true);
        addFragment2(R.id.container, fragment);
    }

    @Override
    protected void initContent() {

    }
}
