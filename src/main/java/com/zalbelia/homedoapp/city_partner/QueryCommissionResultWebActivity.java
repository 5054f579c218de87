/*
 * Web page screen that loads the "url" extra and shows the "title" extra in the header's middle
 * text view. initViews runs after super.init has been given the layout that holds title_middle_tv,
 * and setPageTitle is left empty, so calls to it never change that header text.
 */
package com.zalbelia.homedoapp.city_partner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;

public class QueryCommissionResultWebActivity extends BaseWebViewActivity {
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState,R.layout.activity_h5_notitle);
        initViews();
        initTitleViews();
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }

    @Override
    protected void setPageTitle(String title) {
    }

    @Override
    protected void initContent() {

    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_middle_tv);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getIntent().getStringExtra("title"));
    }

}
