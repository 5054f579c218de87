/*
 * Web page screen that takes its url and title from intent extras and adds a "推荐记录" text button to
 * the title bar. Tapping it opens RecommendRecordWebActivity on the Recommend page, passing the
 * same "url" and "title" extra keys that this screen reads in initData.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.util.UrlConfig;

public class RecommendFriendsWebActivity extends BaseWebViewActivity {
    private TextView rightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_income_list);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent; setRightView2 receives it only after its text and click
        // listener are set.
        rightTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightTextView.setText("推荐记录");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(RecommendFriendsWebActivity.this, RecommendRecordWebActivity.class);
                // The address is built from UrlConfig's base URL at click time, and port=app is
                // part of the query.
                intent.putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Home/Recommend?port=app");
                intent.putExtra("title", "推荐记录");
                startActivity(intent);
            }
        });
        setRightView2(rightTextView);
    }

    @Override
    protected void initData() {
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }
}
