/*
 * Sets up the logistics result screen through the title base class and places an online-service
 * text view on the right of the title. Tapping that view opens the chat screen through ChatUtil.
 */
package com.zalbelia.homedoapp.express_query;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.ChatUtil;

/**
 * 物流信息页面
 */
@Deprecated
public class ExpressResultActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_express_result);

        initViews();
    }

    private void initViews() {
        initOnlineService();

    }

    private void initOnlineService() {
        // Inflated with no parent, so the view has no layout params until setRightView2
        // attaches it.
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("在线客服");
        // The click is reported to the GrowingIO agent before the chat opens; the activity is
        // passed as ExpressResultActivity.this because plain this inside the listener is the
        // anonymous class.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ChatUtil.openChat(ExpressResultActivity.this, null, "");
            }
        });
        setRightView2(textView);
    }

    @Override
    protected void initContent() {
        // The title reuses the express query string.
        setTitleText(R.string.express_query);
    }
}
