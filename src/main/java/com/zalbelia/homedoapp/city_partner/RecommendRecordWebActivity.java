/*
 * Web page screen for the recommendation record, loading the url and title intent extras and
 * adding a "我的好友" text button to the title bar. Tapping the button opens MyFriendsWebActivity with
 * the same "url" and "title" extra keys that initData here reads, so each screen in the chain
 * passes its page forward through one pair of keys.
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

public class RecommendRecordWebActivity extends BaseWebViewActivity {

    private TextView rightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_income_list);
        initViews();
    }

    private void initViews() {
        // A detached text view inflated from view_title_right_text, placed in the header by
        // setRightView2 once its label and listener are set.
        rightTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightTextView.setText("我的好友");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(RecommendRecordWebActivity.this, MyFriendsWebActivity.class);
                // Sends the same Recommend URL as the record page, under the title "我的好友".
                intent.putExtra("url", UrlConfig.getBaseUrl() + "/Partner/Home/Recommend?port=app");
                intent.putExtra("title", "我的好友");
                startActivity(intent);
            }
        });
        setRightView2(rightTextView);
    }

    @Override
    protected void initData() {
        // If the launching Intent omits either extra, getStringExtra returns null for it.
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");
    }
}
