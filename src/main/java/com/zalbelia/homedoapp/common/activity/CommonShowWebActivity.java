/*
 * Titled screen that shows one web page: the URL comes from the "web_url" intent extra and the
 * title text from the "title" extra, which is also written to the log.
 */
package com.zalbelia.homedoapp.common.activity;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.activity.controller.WebPageController;
import com.zalbelia.homedoapp.utils.LogUtil;

public class CommonShowWebActivity extends TitleActivity{


    private WebPageController webHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed to initTitleActivity before the controller is built, because the
        // controller is given the window that holds this layout.
        super.initTitleActivity(savedInstanceState, R.layout.activity_common_show_web);
        initWebHelper();
    }


    private void initWebHelper() {
        webHelper = new WebPageController(this, getWindow());
        // A missing "web_url" extra passes null to loadUrl.
        webHelper.loadUrl(getIntent().getStringExtra("web_url"));
    }


    @Override
    protected void initContent() {
        // The title is taken from the "title" extra once the title views are bound.
        setTitleText(getIntent().getStringExtra("title"));
        LogUtil.log("页面",getIntent().getStringExtra("title"));
    }

}
