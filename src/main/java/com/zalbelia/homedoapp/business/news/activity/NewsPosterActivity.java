/*
 * Opens a poster web page in the shared web-view screen, using the "url" and "title" from the
 * launching intent and a sea-green title bar. A relative URL is first turned into a full one by
 * putting the server address in front of it.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.NewBaseWebViewActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * @des：咨询海报
 */
public class NewsPosterActivity extends NewBaseWebViewActivity {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_poster;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // Any URL that does not start with "http", which also covers "https", gets the server
            // address in front of it.
            if (!url.startsWith("http")) {
                url = ConstUrl.getServerAddress() + url;
            }
            title = intent.getStringExtra("title");
        }

        mTitleBgLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.lightseagreen));
        mMiddleLayout.setEnabled(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
