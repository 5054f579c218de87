/*
 * Hosts a page from intent extras in a web view whose title bar, right-hand action and status bar
 * depend on those extras and on the URL. initData reads the URL, title, share and menu flags,
 * prefixing relative URLs with the server address; onCreate then picks the window mode from
 * KEY_KEFU, builds the layout, chooses the right-hand view, sets the title and installs a web
 * client that keeps the title in step with the page. Messages from the page go through
 * handleH5Message, where a privacy refusal starts the policy popup and every other message goes to
 * the base class. onChange reloads the page for two action codes, and the title back action walks
 * the web history before leaving.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.ExpressSearchActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.UserCenterGoodsReOrBackActivity;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.PolicyPageRequest;
import com.zalbelia.homedoapp.net.request.member.CancelRefundRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.PageStatisticsUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.PrivatyPopWindow;

/**
 * 支持js与Android交互的WebView页面
 */

public class BridgeWebviewActivity extends BaseWebViewActivity {


    /**
     * Keys for the intent extras read by initData, onCreate and initRightView; the KEY_NAME value
     * also chooses the right-hand title view.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_NAME = "name";
    public static final String KEY_TITLE = "title";
    public static final String KEY_IS_SHOW_MORE_ICON = "menu";
    public static final String KEY_IS_SHOW_SHARE_ICON = "share";
    public static final String KEY_KEFU = "kefu";


    //有退货申请
    public static final String  CAN_REFUND_APPLY = "has.cancel.refund.apply";

    private final String STR_SEND_TO_JS_WHEN_SHARE = "{\"name\":\"requestShare\"}";

    private PolicyPageRequest policyPageRequest;
    private PrivatyPopWindow privatyPopWindow;
    private TextView rightView;

    boolean hasTitle;
    private ImageView leftBackIv;

    /**
     * Right-hand "筛选" text that opens the old brand page through entryOldBrand.
     */
    private void addBrandRightTitle(){
        TextView tv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(tv);
        tv.setText("筛选");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryOldBrand();
            }
        });
    }

    /**
     * id is the documentNumber cut from the URL in initRightView; it is captured for the click
     * listener.
     */
    private  void addCancelReturnQuestTitle(final String id){
        TextView tv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(tv);
        tv.setText("取消申请");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReturnQuest(id);
            }
        });
    }



    private void addChatOnlineRightTitle(){
        TextView tv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        tv.setText("联系客服");
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TianRunChatUtil.entryChat(BridgeWebviewActivity.this,4,"");

            }
        });
        setRightView2(tv);
    }

    private void addOldBrandRightTitle(){
        ImageView img = (ImageView) View.inflate(this, R.layout.view_title_right_img, null);
        img.setImageResource(R.drawable.return_home_page);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHomePage();
            }
        });
        setRightView2(img);
    }

    private  void backHomePage(){
        Intent mainIntent = new Intent(BridgeWebviewActivity.this,MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * On success the right-hand layout is hidden so the request can't be cancelled twice,
     * UserCenterGoodsReOrBackActivity.hasCanceled is set so that screen refreshes, and the page
     * reloads to show the new status. On failure only the message is shown.
     */
    private void cancelReturnQuest(final String id){
        CancelRefundRequest req = new CancelRefundRequest(this);
        req.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int errorCode) {
              ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("取消成功");
                hideRightLayout();
                UserCenterGoodsReOrBackActivity.hasCanceled =true;//增加标识，取消申请成功，需要刷新。
                reloadWebview();
                //改变状态
            }
        });
        req.cancelOrderReturn(id);
    }

    private void entryOldBrand() {
        // Built in the same value/title/name shape the page sends, so H5BeanActionManager handles
        // it as if the page had asked for "oldBrand"; the slashes in the value are JSON-escaped.
        // The callback is empty because no reply is needed.
        String str = "{\"value\":\"\\/Brand\\/?Port=app\",\"title\":\"品牌馆\",\"name\":\"oldBrand\"}";
        H5BeanActionManager.getInstance().execute(str,this, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }


    /**
     * Started when the page sends "disagreePrivacy". The popup is shown only when the result, its
     * data and getRemarkResp are all non-null, and one popup instance is reused on later calls.
     * Agreeing stores true, opens MainActivity on tab "0" and dismisses; refusing stores false,
     * finishes every activity in activityUtils and ends the process. A failed request does
     * nothing.
     */
    private void  initPrivatyRequest(){
        policyPageRequest = new PolicyPageRequest(this);
        policyPageRequest.setListener(new BaseHttpRequest.IRequestListener<PolicyPageResult>() {
            @Override
            public void onSuccess(PolicyPageResult data) {
                if (data!=null&&data.getData()!=null)
                    if (data.getData().getRemarkResp()!=null) {
                        if (privatyPopWindow == null) {
                            privatyPopWindow = new PrivatyPopWindow(BridgeWebviewActivity.this);
                        }
                        privatyPopWindow.setPrivatyData(data);
                        privatyPopWindow.setStepTwo();
                        privatyPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        privatyPopWindow.setPrivatyWindowClick(new PrivatyPopWindow.PrivatyWindowListener() {
                            @Override
                            public void onAgree() {
                                Intent i = new Intent(BridgeWebviewActivity.this, MainActivity.class);
                                i.putExtra("tabNo", "0");
                                startActivity(i);
                                AppConfig.getInstance(BridgeWebviewActivity.this).setAgree(true);
                                if (privatyPopWindow.isShowing())
                                    privatyPopWindow.dismiss();
                            }

                            @Override
                            public void onKillProcess() {
                                AppConfig.getInstance(BridgeWebviewActivity.this).setAgree(false);
                                activityUtils.finishAll();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        });
                    }
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
        policyPageRequest.request();
    }


    /**
     * The name extra chooses the button: the three logistics types get a contact-service button,
     * and "logisticsSearch" also gets a search listener that opens ExpressSearchActivity; "brand"
     * gets the filter text and "oldBrand" the home icon.
     */
    private void initRightView(){
        final String type = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(type)){
            if ("logisticsRet".equals(type) || "logisticsdetail".equals(type) || "logisticsSearch".equals(type)){
                addChatOnlineRightTitle();
                if ("logisticsSearch".equals(type)) {
                    setSearchListener(v -> startActivity(new Intent(BridgeWebviewActivity.this, ExpressSearchActivity.class)));
                }
            }
            if ("brand".equals(type)){
               addBrandRightTitle();
            }
            if("oldBrand".equals(type)){
                addOldBrandRightTitle();
            }
        }

        //H5会员订单 退款流程详情页，增加右上角 "取消申请"的通栏，
        if (this.url.contains(ConstUrl.URL_MEMBER_RETURN_DETAIL) && getIntent().getBooleanExtra(CAN_REFUND_APPLY, false) ){
            // For a URL ending "?documentNumber=R123" the split gives two parts and "R123" becomes
            // the id; with no marker there is one part and no button is added.
            String[] strs = this.url.split("documentNumber=");
            if (strs != null && strs.length > 1){
                addCancelReturnQuestTitle(strs[1]);

            }
        }
        //手机计算器页面 增加 “我的计算”
        if(!TextUtils.isEmpty(getIntent().getStringExtra(KEY_TITLE)) && getIntent().getStringExtra(KEY_TITLE).equals("计算器")){
            rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightView.setText("我的计算");
            rightView.setTextColor(getResources().getColor(R.color.NC15));
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(AppConfig.getInstance(BridgeWebviewActivity.this).isLogin()) {
                        if (!SubAccountConfig.getInstance(BridgeWebviewActivity.this).isCaculateResult()) {
                            ToastUtils.showNoAccess();
                            return;
                        }

                        Intent intent = new Intent(BridgeWebviewActivity.this, AccountSaveResultActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(BridgeWebviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            setRightView2(rightView);
        }
    }
    /**
     * In kefu mode the title bar is hidden and the floating back icon shown; otherwise the bar is
     * shown and, from Lollipop on, padded by the status bar height, because onCreate lets content
     * draw under a transparent status bar. It uses leftBackIv, so it must run after onCreate
     * assigns it.
     */
    private void initTitle(){
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        if (isKefu){
            leftBackIv.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
        }else{
            leftBackIv.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isKefu) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        initBackView();


    /*
     * 判断title 是否null，或者是"",如果是""  就使用页面中的<title> 标签。
     * */

        if (!TextUtils.isEmpty(pageTitle)) {
            hasTitle = true;
            LogUtil.e("onReceivedTitle", "----hasTitle666 = " );
            setTitle(pageTitle);
            if("询价馆".equals(pageTitle)){//询价馆
                PageStatisticsUtils.sessionStatistics(this, "询价馆");
                LogUtil.i("页面","询价馆");
            }else if ("议价馆".equals(pageTitle)){//议价馆
                PageStatisticsUtils.sessionStatistics(this, "议价馆");
                LogUtil.i("页面","议价馆");

            }else if ("生意助手".equals(pageTitle)){//生意助手
                PageStatisticsUtils.sessionStatistics(this, "生意助手");
                LogUtil.i("页面","生意助手");
            }else if ("河姆渡贵宾厅".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "PurchaseMore");
                LogUtil.i("页面","河姆渡贵宾厅");
            }else if ("工程设计".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "GoodGoodsToJoin");
            }else if ("每日一品".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "OneDayOneProduct");
            }else if ("河姆渡手机端专享福利".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "TenPanicBuying");
            }else if ("伙拼馆".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "GangFight");
            }else if ("黑五秒杀".equals(pageTitle)){
                PageStatisticsUtils.sessionCount(this, "BlackFriday");
            }
        }
    }

    @Override
    protected void initContent() {
        LogUtil.e("onReceivedTitle", "----hasTitle5 = " );
    }

    @Override
    protected void handleH5Message(String msg, CallBackFunction function) {
        H5Bean bean =  H5BeanParseManager.getInstance().parse(msg);
        if (bean==null)return;
        if (bean.getName()!=null&&bean.getName().equals("disagreePrivacy")){
            initPrivatyRequest();
        }else
            super.handleH5Message(msg,function);
    }

    @Override
    protected void updateTitle(String title) {
        LogUtil.e("onReceivedTitle", "----hasTitle4 = " );
        super.updateTitle(title);
    }

    @Override
    protected void initData() {
        // The URL is required: without it the screen finishes. A relative URL is prefixed with the
        // server address, e.g. "/Brand/?Port=app" becomes the server address followed by that
        // path; anything starting with "http", https included, is kept as is.
        url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (!url.startsWith("http")){
            url = ConstUrl.getServerAddress() + url;
        }
        isFromHaibao = getIntent().getBooleanExtra("isFromHaibao",false);
        sourceType = getIntent().getStringExtra(KEY_NAME);
        // The video flag comes only from the marker "video=_hd_video" in the URL.
        isVideoPage = url.contains("video=_hd_video");
        shareEnabled = getIntent().getBooleanExtra(KEY_IS_SHOW_SHARE_ICON, false);
        moreMenuEnabled = getIntent().getBooleanExtra(KEY_IS_SHOW_MORE_ICON, false);
        pageTitle = getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.e("12312","11  " + pageTitle);
    }

    private boolean isFromHaibao;
    /**
     * Action codes 2000 and 5000 reload the page, except the first one after opening with
     * isFromHaibao, which only clears the flag; later ones reload normally.
     */
    @Override
    public void onChange(Object content, int actionCode, int requestCode) {
        if (actionCode == 2000 || actionCode == 5000) {
            if (isFromHaibao){
                isFromHaibao = false;
            }else {
                reloadWebview();
                LogUtil.e("BridgeWebViewActivity","----onChange");
            }

        }
    }

    private boolean isKefu;
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before initTitleActivity so the window flags below are set before the content view
        // is built; kefu mode keeps the default status bar.
        isKefu = getIntent().getBooleanExtra(KEY_KEFU, false);
        // 非客服页面：透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP  && !isKefu){

            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.initTitleActivity(savedInstanceState,R.layout.activity_bridge_webview_old);
        leftBackIv = (ImageView) findViewById(R.id.left_back_iv);
        leftBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered so that finishAll in the privacy refusal also closes this screen.
        activityUtils.addActivity(this);

        // url is filled by initData, which finishes the screen when the extra is empty; in that
        // case the rest of the setup is skipped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        initRightView();

        initTitle();
        isVideoPage = url.contains("video=_hd_video");

        webView.setWebViewClient(new MyWebViewClient(webView, this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // On the first page, with no history, a non-empty pageTitle stays. Otherwise the
                // document title is split on "_" and its last part kept, cut to 10 characters plus
                // "..."; e.g. "Mall_Order details page" shows "Order deta...". An empty title or
                // one with no "_" leaves the current title.
                if (!BridgeWebviewActivity.this.webView.canGoBack() && !TextUtils.isEmpty(BridgeWebviewActivity.this.pageTitle)) { // 第一次进入该页面时，才使用pageTitle的值
                    BridgeWebviewActivity.this.setTitle(BridgeWebviewActivity.this.pageTitle);
                }else{
                    String title = view.getTitle();
                    LogUtil.e("onPageFinished", "----title = " + title);
                    if (TextUtils.isEmpty(title)){
                        return;
                    }
                    String[] arr = title.split("_");
                    if (arr != null && arr.length > 1){
                        String strTitle = arr[arr.length - 1];
                        if (strTitle.length() > 10){
                            strTitle = strTitle.substring(0, 10) + "...";
                        }
                        Log.i("onReceivedTitle", "" + view.getTitle());
                        BridgeWebviewActivity.this.setTitle(strTitle);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failed page is hidden and the error is recorded through
                // markWebviewNetworkError.
                view.setVisibility(View.GONE);
                markWebviewNetworkError(true);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only non-kefu pages change the status bar font: true on resume and false on pause,
        // matching the transparent status bar set in onCreate.
        if (!isKefu)
            StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isKefu)
            StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void titleBackAction() {
        // Back moves through the web history first and shows the close icon so the user can leave
        // at once; on the first page it falls back to the base back action.
        if (webView.canGoBack()) {
            webView.goBack();
            showCloseIcon();
        } else {
            super.titleBackAction();
        }
    }
    private void initBackView() {
    }
}
