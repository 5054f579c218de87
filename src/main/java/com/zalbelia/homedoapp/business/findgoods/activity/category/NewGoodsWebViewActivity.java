/*
 * Web page screen that uses the base web-view activity with a no-title layout and takes its URL
 * from the intent.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.category;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;

/**
 * 分类页中链接类入口（新品等）的H5页面，标题取网页标题
 */
public class NewGoodsWebViewActivity extends BaseWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_h5_notitle);
    }

    @Override
    protected void initData() {
        // Sets the inherited url field from the KEY_URL extra; a missing extra leaves it null.
        url = getIntent().getStringExtra(KEY_URL);
    }
}
