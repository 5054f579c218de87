/*
 * Web page with a client's basic information, opened with "url", "title" and "orderid" extras. The
 * title bar shows the Intent title in the middle and ignores any title from the page. A right-hand
 * image opens BlueTitleH5WebActivity on a detail page for the same order.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.BlueTitleH5WebActivity;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 我的客户/详情/基本资料
 */
public class MyClientInfoWebActivity extends BaseWebViewActivity {

    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_income_list);
        // Read in onCreate and used when the right icon is clicked to build the detail URL.
        orderId=getIntent().getStringExtra("orderid");
        ((TextView)findViewById(R.id.tvPayTogether)).setVisibility(View.GONE);
        updateTitleBar();
        initTitleView();
        initRightIcon();

    }

    @Override
    protected void setPageTitle(String title) {

    }

    private void initTitleView(){
        TextView textView=(TextView)View.inflate(MyClientInfoWebActivity.this,R.layout.view_title_mid_text,null);
        textView.setText(getIntent().getStringExtra("title"));
        setMiddleView(textView);
    }

    @Override
    protected void initContent() {
    }

    private void initRightIcon(){
        ImageView imageView=(ImageView)View.inflate(this,R.layout.view_title_imager_view,null);
        setRightView2(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyClientInfoWebActivity.this, BlueTitleH5WebActivity.class);
                // The detail URL is the base URL, a fixed path and orderId as the "i" query value,
                // with port=app.
                intent.putExtra("url", UrlConfig.getBaseUrl()+"/Partner/Counselor/ClientDetail?port=app&i="+orderId);
                intent.putExtra("title", "详情资料");
                startActivity(intent);
            }
        });
        setRightView2(imageView);
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }
}
