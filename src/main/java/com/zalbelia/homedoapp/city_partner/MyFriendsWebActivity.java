/*
 * Web page of the user's friends. The URL and title come from the "url" and "title" extras read in
 * initData, and it uses the same layout as the other web screens here.
 */
package com.zalbelia.homedoapp.city_partner;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;

/**
 * 我的好友
 */
public class MyFriendsWebActivity extends BaseWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_income_list);
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }

}
