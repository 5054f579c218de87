/*
 * Hosts a web calculator page and switches its title bar between a browsing state and an editing
 * state, driven by messages the page sends over the JS bridge. handleH5Message passes each message
 * to action(), which recognises a few calculator names and hands every other name to the shared
 * H5BeanActionManager. The canFinish flag is shared by action(), the confirm button and
 * titleBackAction. While the page is editing, back and confirm leave edit mode by sending a close
 * or save message to the page, instead of finishing the activity.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CalculatorDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CheckLoginTask;

public class CountDetailNewActivity extends BaseWebViewActivity {


    /**
     * True means back finishes the activity; false while the page is in its counter edit state. It
     * is cleared by the "counter" and "counterConditionOpen" messages and set again by the confirm
     * button or by back.
     */
    private boolean canFinish = true;

    /**
     * Parses the raw message into an H5Bean and branches on its name; the callback is used only in
     * the fallback branch.
     */
    private void action(String action, CallBackFunction function) {
        H5Bean bean = H5BeanParseManager.getInstance().parse(action);
        if ("counter".equals(bean.getName())) {
            setRightViewSecond();
            canFinish = false;
            setTitle(bean.getTitle());
        } else if (bean.getName().equals("counterConditionSaved")) {
            // Answers the page with the stored access token, sent as a name/value message.
            sendData("token", AppConfig.getInstance(this).getAccesstoken());
        } else if (bean.getName().equals("counterConditionOpen")) {
            setRightViewSecond();
            canFinish = false;
            setTitle(bean.getTitle());
        } else if ("calculatorRet".equals(bean.getName())) {
            // The bean's value is used as the URL of the result page.
            entryCountDetail(this, bean.getValue());
        } else {
            H5BeanActionManager.getInstance().execute(action, this, function);
        }
    }

    private void entryCountDetail(Context context, String url) {
        Intent intent = new Intent(context, CalculatorDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "计算结果");
        context.startActivity(intent);
    }

    private void entryHistory() {
        if (CheckLoginTask.checkIsLogin(this, 0)) {
            startActivity(new Intent(this, AccountSaveResultActivity.class));
        }
    }

    private void sendData(String name, String value) {
        // Builds {"name":...,"value":...} by plain concatenation and calls the page's
        // callHDBridgeHandler without waiting for a reply.
        String msg = "{\"name\":\"" + name + "\",\"value\":\"" + value + "\"}";
        webView.callHandler("callHDBridgeHandler", msg, null);
    }

    /**
     * Default right view: a history icon that opens saved results only after the login check
     * passes.
     */
    private void setRightViewFirst() {
        ImageView imageView = (ImageView) View.inflate(this, R.layout.view_title_right_img, null);
        imageView.setImageResource(R.drawable.icon_counte_history);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryHistory();
            }
        });
        setRightView2(imageView);
    }

    /**
     * Edit-state right view: a confirm text. Clicking it tells the page to save, then restores the
     * finishable state, the original title and the history icon.
     */
    private void setRightViewSecond() {
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("确定");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData("counter", "save");
                canFinish = true;
                setTitle(pageTitle);
                setRightViewFirst();
            }
        });
        setRightView2(textView);
    }

    @Override
    protected void handleH5Message(String action, CallBackFunction function) {
        action(action, function);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // pageTitle is kept so the title can be restored when edit mode ends.
        pageTitle = getIntent().getStringExtra("title");
    }


    @Override
    public void onBackPressed() {
        // Sends the hardware back key through the same logic as the title back button, so in edit
        // mode it leaves the edit state rather than closing the screen.
        titleBackAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_count_detail_new);
        // The history icon is the initial right view.
        setRightViewFirst();
    }

    @Override
    protected void titleBackAction() {
        // Example: after a "counter" message canFinish is false, so the first back sends
        // counter/close and resets the state; a second back finishes.
        if (canFinish) {
            finish();
        } else {
            sendData("counter", "close");
            canFinish = true;
            setTitle(pageTitle);
            setRightViewFirst();
        }
    }
}
