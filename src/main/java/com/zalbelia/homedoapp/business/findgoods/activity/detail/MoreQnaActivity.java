/*
 * Shows a goods item's question-and-answer web page, and its right title button opens
 * PublishQnaActivity for the same goods and sku ids. The page's calls through
 * "registerHDBridgeHandler" are passed to H5BeanActionManager. Messages sent without a handler
 * name are dropped by the default handler. onResume reloads the page, so it shows fresh content
 * whenever the screen comes back to the front.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.utils.LogUtil;

public class MoreQnaActivity extends TitleActivity {

    public static final String KEY_URL="url";
    public static final String KEY_GOODS_ID="id";
    public static final String KEY_SKU_ID="skuid";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_more_qna);
        // url is read before initView because initWebview loads it right away.
        url = getIntent().getStringExtra(KEY_URL);
        initView();
    }


    @Override
    protected void initContent() {

    }
    private BridgeWebView webview;
    private String url;
    private void initView() {
        initTitle();
        initWebview();
    }

    private void initTitle() {
        setTitle(getString(R.string.goods_qna));
        setRightTiltle();
    }

    private void initWebview() {

        webview = (BridgeWebView) findViewById(R.id.webview);
        // An empty default handler, so messages with no handler name get no action and no reply.
        webview.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {

            }
        });
        webview.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // H5BeanActionManager acts on the page's data with this activity as context and
                // can answer through callBackFunction.
                H5BeanActionManager.getInstance().execute(data, MoreQnaActivity.this,callBackFunction);
            }
        });
        LogUtil.i("requestUrl", "====="+url);
        webview.loadUrl(url);
    }

    private void setRightTiltle() {
        TextView rightView = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        rightView.setText(getString(R.string.publish_qna));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryPublishQna();
            }
        });
        setRightView2(rightView);
    }

    public void entryPublishQna() {
        // The ids are read from the intent at tap time and forwarded under "goodsId" and "skuId",
        // which differ from this screen's own keys.
        String goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        String skuId = getIntent().getStringExtra(KEY_SKU_ID);
        Intent intent = new Intent(this, PublishQnaActivity.class);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("skuId",skuId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate's loadUrl.
        webview.reload();
    }
}
