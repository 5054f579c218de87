/*
 * Shows goods questions and answers in a BridgeWebView loaded from the "url" extra, with a
 * title-bar action to publish a new question. Page messages sent to the "registerHDBridgeHandler"
 * handler are passed to the H5BridgeHandler singleton along with this activity; messages without a
 * named handler go to an empty default handler. The page reloads on every onResume, so returning
 * from the publish screen shows current content.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.handler.H5BridgeHandler;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class MoreQnaActivity extends TitleActivity {
    private BridgeWebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_more_qna);

        // Read before initViews, because loadWebView loads this URL straight away.
        url = getIntent().getStringExtra("url");
        initViews();
        TitleBarUtil.setTitle(this, getResources().getString(R.string.more_qna));
        LogUtil.log("页面","商品问答");
    }

    private void initViews() {
        setupTitle();
        loadWebView();
    }

    private void setupTitle() {
        setTitleText(getString(R.string.goods_qna));
        initRightText();
    }

    private void initRightText() {
        TextView textView = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        textView.setText(getString(R.string.publish_qna));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishQna();
            }
        });
        setRightView(textView);
    }

    private void loadWebView() {
        webView = (BridgeWebView) findViewById(R.id.webview);
        // Messages with no registered handler name end here and get no response.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
            }
        });
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                H5BridgeHandler.getInstance().handle(data,MoreQnaActivity.this);
            }


        });

        LogUtil.log("requestUrl", "=====" + url);
        webView.loadUrl(url);
    }

    /**
     * Passes this activity's "id" and "skuid" extras on as "goodsId" and "skuId" to
     * PublishQnaActivity.
     */
    public void publishQna(){
        String id = getIntent().getStringExtra("id");
        String skuId = getIntent().getStringExtra("skuid");
        Intent intent = new Intent(MoreQnaActivity.this, PublishQnaActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("skuId", skuId);
        startActivity(intent);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first load is followed by one reload.
        super.onResume();
        webView.reload();
    }
}
