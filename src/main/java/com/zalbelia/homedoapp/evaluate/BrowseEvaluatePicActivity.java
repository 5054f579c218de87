/*
 * Web page browser for evaluation pictures that handles the page's "deletepic" bridge message
 * itself and passes every other message to BrowserWebViewActivity.
 */
package com.zalbelia.homedoapp.evaluate;

import android.os.Bundle;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;

public class BrowseEvaluatePicActivity extends BrowserWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPicBrowseMode();
        // Pull-down refresh is turned off after the base setup in super.onCreate has run.
        enablePullDownRefresh(false);
    }

    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean bean = H5ActionParser.getInstance().parse(data);
        // For "deletepic", the same name is sent back to the page through callHDBridgeHandler; the
        // empty callback ignores any reply.
        if ("deletepic".equals(bean.getName())) {
            //调用删除图片
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"deletepic\"}", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        } else {
            super.handleBridgeMessage(data);
        }
    }
}
