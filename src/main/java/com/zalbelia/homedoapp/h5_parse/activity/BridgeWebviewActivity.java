/*
 * Shows an H5 page in a bridge WebView and fits the title bar to it using intent extras. initData
 * reads the url, prefixing the base url when it is relative, along with the title and flags.
 * onCreate builds the right-hand title-bar control from the "name" extra, the refund url or the
 * calculator title. It then sets and tracks the title and installs a web client that takes titles
 * from loaded pages and hides the view on load errors. Bridge messages named gohomeforce open the
 * home tab, and data-change events reload the page.
 */
package com.zalbelia.homedoapp.h5_parse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.activity.member.ExpressSearchActivity;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.request.refund.cancel.CancelRefundRequest;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.user_page.GoodsReOrBackActivity;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 加载H5页面并处理桥接消息的界面
 */
public class BridgeWebviewActivity extends BaseWebViewActivity {
    /** 标记该页是特殊菜单页的 extra 名 */
    public static final String EXTRA_SPECIAL_PAGE = "specialPage";
    /**
     * Set from the isFromHaibao extra. In onChange the first 2000 or 5000 event only clears it
     * instead of reloading the page.
     */
    private boolean fromHaibao;
    /**
     * Set to true by handleTitle when the title extra is non-empty.
     */
    boolean hasTitle2;


    private final String requestShareJson = "{\"name\":\"requestShare\"}";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_bridge_webview);
        resetRightHeads();
        handleTitle();
        // Recomputed here although readIntentExtras sets it too; url may still be null here,
        // since an empty url only schedules finish() and does not stop onCreate.
        isVideoHd = url != null && url.contains("video=_hd_video");
        // The client keeps the passed-in title on the first page and derives a title from the
        // document on every later page.
        bridgeWebView.setWebViewClient(new H5WebViewClient(bridgeWebView, this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With no back history, a non-empty intent title wins over the document title.
                if (!bridgeWebView.canGoBack() && !TextUtils.isEmpty(title)) {
                    setTitleText(title);
                    return;
                }
                /**
                 * 设置标题
                 */
                String WindowTitle = view.getTitle();
                LogUtil.i("onPageFinished", "----title = " + WindowTitle);
                if (TextUtils.isEmpty(WindowTitle)) {
                    return;
                }
                // The part after the last underscore is shown. For example, "a_b_Name" splits into
                // three parts and "Name" is used. A title with no underscore gives one part and is
                // ignored, so the previous title stays.
                String[] res = WindowTitle.split("_");
                //user_address.jsp_地址管理
                if (res == null || res.length <= 1) {
                    return;
                }

                int len = res.length;
                String tempTitle = res[len - 1];

                // Names longer than 10 characters keep their first 10 plus "...", so a
                // 14-character name shows as 13 characters.
                if (tempTitle.length() > 10) {
                    tempTitle = tempTitle.substring(0, 10) + "...";
                }

                Log.i("onReceivedTitle", view.getTitle() + "");
                setTitleText(tempTitle);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the failed page and reports the failure through markWebviewNetworkError.
                view.setVisibility(View.GONE);
                markWebviewNetworkError(true);
            }
        });
    }

    @Override
    protected void titleBackAction() {
        // Back first walks the WebView history and shows the close icon. The activity-level back
        // runs only when there is no history.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            showCloseIcon();
        } else {
            super.titleBackAction();
        }
    }

    @Override
    protected void setPageTitle(String title) {
        LogUtil.i("onReceivedTitle", "----hasTitle4 = ");
        super.setPageTitle(title);
    }

    private void initViews() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("12312", "11  " + title);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // finish() only schedules the close, so url stays null and later setup code has to check
        // for it.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            // Relative paths are appended to the base url. Anything starting with "http", https
            // included, is kept as is.
            if (!url.startsWith("http")) {
                url = UrlConfig.getBaseUrl()
                        + url;
            }
            fromHaibao = getIntent().getBooleanExtra(
                    "isFromHaibao", false);
            productType = getIntent().getStringExtra("name");
            // The HD-video flag comes from a marker anywhere in the url.
            isVideoHd = url.contains("video=_hd_video");
            showShareAppraise = getIntent().getBooleanExtra("share", false);
            showMenu = getIntent().getBooleanExtra("menu", false);
            title = getIntent().getStringExtra("title");
        }
    }

    /**
     * 右上角TextView
     */
    private TextView rightTextView;

    /**
     * Adds title-bar controls in a fixed order: first by the "name" extra, then the refund-cancel
     * button, then the calculator link. Each one calls setRightView2.
     */
    private void resetRightHeads() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            // The three logistics names get a customer-service button. logisticsSearch also gets a
            // search action that opens ExpressSearchActivity.
            if ("logisticsRet".equals(name) || "logisticsdetail".equals(name) || "logisticsSearch".equals(name))
                cancelFileChooser();
            if ("logisticsSearch".equals(name))
                setSearchListener(v -> startActivity(new Intent(this, ExpressSearchActivity.class)));
            // "brand" gets a filter button that opens the older brand page, and "oldBrand" gets a
            // home icon.
            if ("brand".equals(name)) {
                openGallery();
            }
            if ("oldBrand".equals(name)) {
                handleShareClick();
            }
        }


        // Applies only to refund-detail urls when the caller allows cancelling. The id is the text
        // between the first and second "Id=". For example, "...?refundId=42" gives "42", but
        // "...orderId=5&refundId=42" gives "5&refund".
        if (url != null && url.contains(UrlConfig.REFUND_DETAIL) && getIntent().getBooleanExtra("has.cancel.refund.apply", false)) {

            final String[] res = url.split("Id=");
            if (res != null && res.length > 1) {
                setupCancelRefundButton(res[1]);
            }
        }

        // The calculator page gets a "my calculations" link that is gated by login state.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title")) && getIntent().getStringExtra("title").equals("计算器")) {
            rightTextView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightTextView.setText("我的计算");
            rightTextView.setTextColor(getResources().getColor(R.color.NC15));
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged-out users are sent to login. Logged-in but unverified users only get
                    // a toast. Only verified users open the saved results.
                    if (AccountManager.getInstance(BridgeWebviewActivity.this).isLoggedIn()) {
                        if (!LoginManager.getInstance(BridgeWebviewActivity.this).isVerified()) {
                            ToastUtil.showNotVerified();
                        } else {
                            Intent intent = new Intent(BridgeWebviewActivity.this, AccountSaveResultActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(BridgeWebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            setRightView2(rightTextView);
        }

    }

    /**
     * Adds a home icon on the right whose tap goes back to MainActivity through initUploader.
     */
    private void handleShareClick() {
        ImageView back = (ImageView) View.inflate(this, R.layout.view_title_right_img, null);
        back.setImageResource(R.drawable.return_home_page);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUploader();
            }
        });
        setRightView2(back);
    }

    /**
     * Finishes this page after starting MainActivity, so pressing back from home does not return
     * here.
     */
    private void initUploader() {
        startActivity(new Intent(BridgeWebviewActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Adds a filter text button whose tap opens the older brand page through openCamera.
     */
    private void openGallery() {
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(textView);
        textView.setText("筛选");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
    }

    /**
     * The tap cancels the refund whose id was parsed from the url.
     */
    private void setupCancelRefundButton(final String refundid) {
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(textView);
        textView.setText("取消申请");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRefund(refundid);
            }
        });
    }

    /**
     * On success it hides the right-hand button, sets GoodsReOrBackActivity's static refresh flag
     * and reloads this page. On failure it only shows the server message.
     */
    private void cancelRefund(String id) {
        final CancelRefundRequest http = new CancelRefundRequest(this);
        http.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show("取消成功");
                hideRightLayout();
                GoodsReOrBackActivity.needRefresh = true;
                //此处刷新原有界面
                refreshH5();
            }

            @Override
            public void onFailed(String msg, int errCode) {
                ToastUtil.show(msg);
            }
        });

        http.cancel(id);
    }

    private void openCamera() {
        // Builds a bridge action with a relative brand path, a title and the name oldBrand. It is
        // sent through H5BridgeHandler, the same routing used for messages from the page.
        String ha = "{\"value\":\"\\/Brand\\/?Port=app\",\"title\":\"品牌馆\",\"name\":\"oldBrand\"}";
        H5BridgeHandler.getInstance().handle(ha, this);
    }

    private void cancelFileChooser() {
        // Adds a customer-service button that opens the chat with no extra parameters.
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("联系客服");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatUtil.openCustomerService(BridgeWebviewActivity.this, null, "");
            }
        });
        setRightView2(textView);
    }


    /**
     * 按传入的标题设置页面标题并记录统计
     */
    private void handleTitle() {
        initViews();
        // An exact title match picks a page name or event name for tracking. Any other title is
        // only displayed.
        if (!TextUtils.isEmpty(title)) {
            hasTitle2 = true;
            LogUtil.i("onReceivedTitle", "----hasTitle666 = ");
            setTitleText(title);
            if ("询价馆".equals(title)) {
                TitleBarUtil.trackPage(this, "询价馆");
                LogUtil.d("页面", "询价馆");
            } else if ("议价馆".equals(title)) {
                TitleBarUtil.trackPage(this, "议价馆");
                LogUtil.d("页面", "议价馆");
            } else if ("生意助手".equals(title)) {
                TitleBarUtil.trackPage(this, "生意助手");
                LogUtil.d("页面", "生意助手");
            } else if ("河姆渡贵宾厅".equals(title)) {
                TitleBarUtil.trackEvent(this, "PurchaseMore");
                LogUtil.d("页面", "河姆渡贵宾厅");
            } else if ("工程设计".equals(title)) {
                TitleBarUtil.trackEvent(this, "GoodGoodsToJoin");
            } else if ("每日一品".equals(title)) {
                TitleBarUtil.trackEvent(this, "OneDayOneProduct");
            } else if ("河姆渡手机端专享福利".equals(title)) {
                TitleBarUtil.trackEvent(this, "TenPanicBuying");
            } else if ("伙拼馆".equals(title)) {
                TitleBarUtil.trackEvent(this, "GangFight");
            } else if ("黑五秒杀".equals(title)) {
                TitleBarUtil.trackEvent(this, "BlackFriday");
            }
        }
    }


    @Override
    public void onChange(Object args, int eventType, int type) {
        // Event types 2000 and 5000 reload the H5 page unless this page was opened with
        // isFromHaibao. In that case the first such event only clears the flag, so two 2000 events
        // give one reload. Other event types are ignored.
        switch (eventType) {
            case 2000:
            case 5000:
                if (fromHaibao) {
                    fromHaibao = false;
                } else {
                    refreshH5();
                    LogUtil.i("BridgeWebViewActivity", "----onChange");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initContent() {
        LogUtil.i("onReceivedTitle", "----hasTitle5 = ");
    }

    @Override
    protected void handleBridgeMessage(String data) {
        // Only gohomeforce is handled here: it opens MainActivity on tab 0 and leaves this page on
        // the back stack. Every other action, including one with a null name, goes to the base
        // handler with the raw data.
        H5Bean h5Bean = H5ActionParser.getInstance().parse(data);
        String actionName = h5Bean.getName();
        if (actionName != null && "gohomeforce".equals(actionName)) {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("tabNo", 0);
            startActivity(i);
        } else {
            super.handleBridgeMessage(data);
        }
    }

}
