/*
 * Web page for income statistics, opened with "url" and "title" extras that initData reads into
 * the base class fields. A "佣金明细" text button on the right of the title bar opens
 * MyYongjinWebActivity. That page's URL is built from the current account token.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

/**
 * 收益统计
 */
public class IncomeListWebActivity extends TranslateStatusWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_income_list);
        // Adds the right-hand text before initTitleViews sets up the rest of the title bar.
        initRightText();
        initTitleViews();
        ((TextView)findViewById(R.id.tvPayTogether)).setVisibility(View.GONE);

    }

    private void initRightText(){
        TextView textView=(TextView)View.inflate(this,R.layout.view_title_right_text,null);
        setRightView2(textView);
        textView.setText("佣金明细");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(IncomeListWebActivity.this,MyYongjinWebActivity.class);
                // The account URL is built when the button is clicked, so it uses the token
                // current at that moment.
                intent.putExtra("url",UrlConfig.buildAccountUrl(AccountManager.getInstance(IncomeListWebActivity.this).getToken()));
                intent.putExtra("title","我的佣金");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        pageTitle=getIntent().getStringExtra("title");
    }

    @Override
    protected void initContent() {
        setTitleText("收益统计");
    }

    @Override
    protected void setRightView2(View rightView) {
        super.setRightView2(rightView);
    }
}
