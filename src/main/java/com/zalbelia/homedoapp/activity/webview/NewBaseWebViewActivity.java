/*
 * Runs an abstract base activity around a JavaScript-bridged WebView. It loads a page with cookies
 * set, shows load progress and pull-to-refresh, and routes every message from the page through
 * handleH5Message, which handles a fixed set of names itself and passes any other name to
 * H5BeanActionManager. Native actions go the other way as JSON strings sent to the page's
 * "callHDBridgeHandler" handler, covering share, search, tab switches and back navigation. Back
 * handling checks, in order, the page's own veto (isNeedAsk), WebView history, the isSolution
 * flag, then the superclass. Long-pressing an image offers to save it: once permissions are
 * granted, a worker thread fetches or decodes the image and writes it as a file under external
 * storage.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.ACallBackBean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.ActivityUtils;
import com.zalbelia.homedoapp.utils.AndroidBug5497Workaround;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Subclasses must supply a layout containing the ids bridge_webview, bridge_webview_refresh and
 * pb, because initWebView looks them up without null checks. reloadPage uses the webView field, so
 * initView must have run initWebView first.
 */
public abstract class NewBaseWebViewActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * KEY_URL and KEY_TITLE are the extras put on the intents that open further web screens from
     * this one.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    /**
     * Read once in initView with a default of false; when true, backing out of the root page goes
     * through the integral dialog instead of the plain superclass back.
     */
    public static final String IS_SOLUTION = "is_solution";
    /**
     * Used both to start the page opened for one fixed title and to recognise its return in
     * onActivityResult, which then reloads this page.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Set by an "h_need_ask" message. While true, a back action asks the page first via a_go_back
     * instead of navigating. It is cleared only after handleGoBack takes a history step.
     */
    private boolean isNeedAsk;
    protected String url;
    protected String title;
    /**
     * True when title was non-empty at initView; page titles reported by onReceivedTitle are then
     * ignored so the caller's title stays.
     */
    private boolean hasTitle;
    protected boolean isSolution;
    public BridgeWebView webView;
    private LoadingDialog mDailog;
    /**
     * Set from a "shareBtn" header entry; when true, tapping the share icon does not start the
     * native share flow.
     */
    private boolean myshare;
    protected BGARefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private Dialog dialog;
    /**
     * Written on the main thread when permission is granted, then read on the worker thread by
     * url2bitmap's caller and by save2Album to build the file name.
     */
    private String picUrl;
    private LinearLayout linearLayout;
    private ShareViewForInvition shareview;
    private final String TO_JS_A_SHARE = "a_share";
    private final String TO_JS_A_SHARE_RESULT = "a_share_result";
    private final String TO_JS_A_GO_BACK = "a_go_back";
    private final String TO_JS_A_NAVIGATION = "a_navigation";
    private final String TO_JS_A_SEARCH = "a_search";
    private final String TO_JS_A_PRODUCT_SWITCH = "a_product_switch";
    private final String TO_JS_A_DETAILS_SWITCH = "a_details_switch";
    private final String TO_JS_A_RECOMMEND_SWITCH = "a_recomm_switch";

    /**
     * Drives the progress bar and keeps the WebView hidden while a page is still loading.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override

        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is made visible on every update, so each new load shows it again. At 100
            // both the bar and the pull-to-refresh indicator are cleared, which is how a refresh
            // started by onBGARefreshLayoutBeginRefreshing ends.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
            if (100 == newProgress) {
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                refreshLayout.endRefreshing();
            }else {
                view.setVisibility(View.GONE);
            }
        }

        @Override

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.e("onReceivedTitle","----title = "+title);
            // Titles with an underscore keep only their last segment, cut to 10 characters plus
            // "...". For example "Shop_ABCDEFGHIJKLM" gives "ABCDEFGHIJ...". A title like "abc_"
            // splits to one part and is shown unchanged. Titles without an underscore are shown
            // whole, and neither branch runs when hasTitle is true.
            if(!TextUtils.isEmpty(title)&&title.contains("_")&&!hasTitle){
                String[] split = title.split("_");
                if(split!=null&&split.length>1){
                    title = split[split.length-1];
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                }
                setMiddleTitle(title);
            }else if(!TextUtils.isEmpty(title)&&!hasTitle) {
                setMiddleTitle(title);
            }
        }
    };
    /**
     * Forwards title-bar actions to the page as bridge messages; registered with the title bar at
     * the end of initWebView.
     */
    private INewTitleCallBack callBack = new INewTitleCallBack() {
        @Override
        public void doSearch(String content) {
            // Gson turns the search text into a quoted, escaped JSON string, so input like ab"c
            // becomes "ab\"c" and the message stays valid JSON.
            String json = "{\"name\":\"a_search\",\"key\":"+ new Gson().toJson(content)+"}";
            webView.callHandler("callHDBridgeHandler", json , null);
        }

        @Override
        public void showMoreMenu(MoreDialog dialog) {
            dialog.setShareData(2);
            dialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShare() {
                    share();
                }

                @Override
                public void clickShopShare() {

                }
            });
        }

        @Override
        public void switchRecommendTab() {
            // The three tab switches send fixed messages that differ only in name; none of them
            // waits for a reply.
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"a_recomm_switch\",\"key\":\"hebi\"}" , null);
        }

        @Override
        public void switchGoodsTab() {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"a_product_switch\",\"key\":\"hebi\"}" , null);
        }

        @Override
        public void switchDetailTab() {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"a_details_switch\",\"key\":\"hebi\"}" , null);
        }


    };
    /**
     * The reply's key holds a nested JSON object that is parsed into a Dict. For example a key of
     * {"title":"T","shareUrl":"U"} fills title and url, and the other fields stay as Dict returns
     * them. An empty key falls back to the app-wide share settings in AppConfig, which set no
     * activity name.
     */
    private ShareParams getShareParams(ACallBackBean data) {
        String  key = data.getKey();
        LogUtil.e("share","----key: "+key);
        ShareParams shareParams = new ShareParams();
        if(!TextUtils.isEmpty(key)){
            ACallBackBean.Dict dict = new Gson().fromJson(key, ACallBackBean.Dict.class);
            shareParams.setUrl(dict.getShareUrl());
            shareParams.setTitle(dict.getTitle());
            shareParams.setContent(dict.getSubtitle());
            shareParams.setImgUrl(dict.getShareImg());
            shareParams.setActivityName(dict.getActivityName());
        }else {
            shareParams.setTitle(AppConfig.getInstance(this).getShareTitle());
            shareParams.setContent(AppConfig.getInstance(this).getShareContent());
            shareParams.setImgUrl(AppConfig.getInstance(this).getShareImagUrl());
            shareParams.setUrl(AppConfig.getInstance(this).getShareUrl());
        }
        LogUtil.e("share","----"+shareParams.getTitle()+"----"+shareParams.getContent());
        return shareParams;
    }
    /**
     * Handles the page's answer to a_go_back. Only a key of "true", in any case, lets the WebView
     * step back through its history; Boolean.valueOf gives false for null or any other text.
     * Calling super.titleBackAction rather than this class's override keeps the page from being
     * asked again in a loop.
     */
    private void handleGoBack(String data) {
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        boolean flag = Boolean.valueOf(h5Bean.getKey());
        if(flag){
            if(webView.canGoBack()){
                webView.goBack();
                showCloseIcon();
                isNeedAsk = false;
            }else {
                super.titleBackAction();
            }
        }else {
            super.titleBackAction();
        }
    }


    /**
     * A true flag shows the goods tab bar and a false flag restores the plain middle title.
     */
    private void handleGoodsTab(boolean flag) {
        if(flag){
            showGoodsTab();
        }else {
            showMiddleTitle();
        }
    }

    /**
     * A true flag shows the search bar and a false flag shows the normal title background.
     */
    private void handleSearchTitle(boolean flag) {
        if(flag){
            showSearchTitleBar();
        }else {
            showTitleBackground();
        }
    }

    private void hiddenRight(){
        hideRightLayout();
    }

    /**
     * Wires views, clients and bridge handlers together. It must run before any page load, since
     * reloadPage and the bridge calls use the webView assigned here.
     */
    private void initWebView() {
        // This one container is reused for every right-header rebuild in changeRightHeader.
        linearLayout = new LinearLayout(this);
        mDailog = DialogTool.createH5ProgressDialog(NewBaseWebViewActivity.this);
        mDailog.setCancelable(false);
        webView = (BridgeWebView) findViewById(R.id.bridge_webview);
        refreshLayout = (BGARefreshLayout)findViewById(R.id.bridge_webview_refresh);
        // Registering this activity as delegate makes a pull-down call
        // onBGARefreshLayoutBeginRefreshing, which reloads the current page.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,false));
        refreshLayout.setPullDownRefreshEnable(true);
        progressBar = (ProgressBar)findViewById(R.id.pb);
        shareview = new ShareViewForInvition(this, true);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient( new MyWebViewClient(webView,NewBaseWebViewActivity.this){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // On the root page a caller-supplied title wins. Once there is history, the page's
                // own title is used, but only when it contains an underscore segment; it is
                // trimmed the same way as in onReceivedTitle.
                if(!webView.canGoBack()&&!TextUtils.isEmpty(title)){
                    setMiddleTitle(title);
                }else {
                    String title = view.getTitle();
                    LogUtil.e("onPageFinished","----title = "+title);
                    if(TextUtils.isEmpty(title)){
                        return;
                    }
                    String[] split = title.split("_");
                    if(split!=null&&split.length>1){
                        title = split[split.length-1];
                        if(title.length()>10){
                            title = title.substring(0,10)+"...";
                        }
                        Log.i("onReceivedTitle",""+view.getTitle());
                        setMiddleTitle(title);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                showErrorLayout();
            }

        });
        // Messages sent without a handler name and messages sent to "registerHDBridgeHandler" both
        // reach handleH5Message, so the page may use either form.
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.i("TAG", data);
                handleH5Message(data, function);
            }
        });
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----"+data);
                handleH5Message(data, function);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Only image hit types open the save dialog, and returning true then consumes the
                // press. For other hit types it returns false so the WebView keeps its default
                // long-press behaviour.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    dialog = new Dialog(NewBaseWebViewActivity.this, R.style.Translucent_NoTitle);
                    View view1 = View.inflate(NewBaseWebViewActivity.this, R.layout.news_details_comment_delete, null);
                    Button tv_submit_sure = (Button)view1.findViewById(R.id.tv_submit_sure);
                    Button tv_submit_cancle = (Button)view1.findViewById(R.id.tv_submit_cancle);
                    TextView title = (TextView) view1.findViewById(R.id.title);
                    title.setText("保存图片到本地?");
                    title.setTextSize(18);
                    dialog.setContentView(view1);
                    dialog.show();

                    tv_submit_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The dialog is dismissed before the permission request so it does not
                            // stay over the system permission prompt.
                            requestPermissionDowloadImage(hitTestResult);
                            return;
                        }
                    });

                    tv_submit_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            return;
                        }
                    });
                    return true;
                }
                return false;
            }

        });
        setNewTitleCallBack(callBack);
    }

    /**
     * Runs on the UI thread because save2Album calls it from the worker thread. The broadcast asks
     * the media scanner to index the new file so it appears in the gallery.
     */
    private void onSaveSuccess(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));//更新图库
                Toast.makeText(NewBaseWebViewActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The hit-test result is captured by the listener, and its extra (an image URL or a data URI)
     * is read only after the permissions are granted.
     */
    private void requestPermissionDowloadImage(final WebView.HitTestResult hitTestResult){
        PermissionUtils.getInstance().requestPermission(NewBaseWebViewActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                picUrl = hitTestResult.getExtra();
                /**
                 * 这里一定要new一个线程，否则在主线程阻塞会报Network on main thread
                 */
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        url2bitmap(picUrl);
                    }
                }).start();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * webview长按保存图片到相册
     */
    private void save2Album(Bitmap bitmap,boolean isBase64,String suffix) {
        // Images go into a folder named by this fixed string at the external storage root. mkdir
        // runs only when the folder does not exist yet.
        String title = "相册名称";
        File saveFile = new File(Environment.getExternalStorageDirectory(), title);
        if (!saveFile.exists()) {
            saveFile.mkdir();
        }

        // The file name is the text after the last "/" in picUrl. For base64 images, the suffix
        // that url2bitmap derived from the data URI header is appended to it.
        String[] split = picUrl.split("/");
        String fileName = split[split.length-1];
        if(isBase64){
            fileName += suffix;
        }
        File file = new File(saveFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap is always encoded as JPEG at quality 100, whatever suffix the file name
            // carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);

        } catch (IOException e) {
            // This error toast is posted to the UI thread because this method runs on the worker
            // thread started by requestPermissionDowloadImage.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(NewBaseWebViewActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                }
            });

            e.printStackTrace();
        }


    }
    /**
     * A user who is not logged in is only sent to LoginActivity. Otherwise the page is asked for
     * its share data with a_share; its JSON reply, parsed into ACallBackBean, opens the share
     * popup.
     */
    private void share(){
        //先判断是否登陆,如果登陆了才走h5的分享
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(NewBaseWebViewActivity.this, LoginActivity.class));
        } else {
            String json = "{\"name\":\"a_share\"}";
            webView.callHandler("callHDBridgeHandler", json, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.e("share", "----" + data);
                    ACallBackBean jsonBean = new Gson().fromJson(data, ACallBackBean.class);
                    showSharePop(jsonBean);
                }
            });

        }
    }



    /**
     * A null or empty array returns and leaves the current header untouched. Otherwise the right
     * area is hidden and the shared container is cleared and rebuilt in array order. Entry types
     * other than "text", "shareBtn" and "menuBtn" are skipped.
     */
    protected void changeRightHeader(final H5Bean h5Bean) {
        if(h5Bean.getArray()==null||h5Bean.getArray().size()==0){
            return;
        }
        hiddenRight();
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < h5Bean.getArray().size(); i++) {
            String type = h5Bean.getArray().get(i).getType();
            switch (type) {
                case "text":
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse;
                    // only a null color is guarded against here.
                    TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
                    //防止textColor为空而导致异常
                    if(h5Bean.getArray().get(i).getColor()!=null){
                        textView.setTextColor(Color.parseColor(h5Bean.getArray().get(i).getColor()));
                    }
                    textView.setText(h5Bean.getArray().get(i).getValue());
                    // The link is captured per entry, so each text opens its own URL in
                    // CommonWebViewActivity; a null link makes the tap do nothing.
                    final String link = h5Bean.getArray().get(i).getLink();
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(link!=null){
                                Intent intent = new Intent(NewBaseWebViewActivity.this,CommonWebViewActivity.class);
                                intent.putExtra(KEY_URL, link);
                                startActivity(intent);
                            }
                        }
                    });
                    linearLayout.addView(textView);
                    // setRightView gets the same container after each added text, so the header
                    // ends up showing every text entry.
                    setRightView(linearLayout) ;
                    break;
                case "shareBtn":
                    myshare = h5Bean.getArray().get(i).isMyshare();
                    showShareIcon();
                    break;
                case "menuBtn":
                    initMenu();
                    break;
            }
        }
    }

    /**
     * Names are checked in sequence, and each match returns, so one message triggers at most one
     * action here. Only unmatched names reach H5BeanActionManager, which is the only path that
     * receives the page's reply callback. A message that fails to parse is dropped silently.
     */
    protected void handleH5Message(String jsonString, CallBackFunction paramCallBackFunction){
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(jsonString);
        LogUtil.e("NewBaseWebViewActivity.handleMessage", "----data = " + jsonString);
        if (h5Bean == null) {
            return;
        }

        if (h5Bean.getName() != null && "h_need_ask".equals(h5Bean.getName())) {
            // Boolean.valueOf is true only for "true" in any case, so a missing or other key turns
            // the back veto off.
            isNeedAsk =Boolean.valueOf(h5Bean.getKey());
            return;
        }

        //修改右上角图标  webview  -----function
        if (h5Bean.getName() != null && "h_change_right_header".equals(h5Bean.getName())) {
            changeRightHeader(h5Bean);
            return;
        }

        //商品详情首页 tab切换 -----function
        if (h5Bean.getName() != null && "h_hebi_tab".equals(h5Bean.getName())) {
            boolean key =Boolean.valueOf(h5Bean.getKey());
            handleGoodsTab(key);
            return;
        }

        //商品详情二级页面商品tab表colck选择--function
        if(h5Bean.getName() != null && "a_product_select".equals(h5Bean.getName())){
            // selectTab receives the message name itself, so the three select names map directly
            // onto the three tabs.
            selectTab(h5Bean.getName());
            return;
        }

        //商品详情二级页面详情tab表colck选择--function
        if(h5Bean.getName() != null && "a_details_select".equals(h5Bean.getName())){
            selectTab(h5Bean.getName());
            return;
        }

        //商品详情二级页面推荐tab表colck选择--function
        if(h5Bean.getName() != null && "a_recomm_select".equals(h5Bean.getName())){
            selectTab(h5Bean.getName());
            return;
        }

        //是否显示搜索图片---function
        if (h5Bean.getName() != null && "h_search".equals(h5Bean.getName())) {
            boolean key =Boolean.valueOf(h5Bean.getKey());
            handleSearchTitle(key);
            return;
        }

        //改变title
        if (h5Bean.getName() != null && "h_changetitle".equals(h5Bean.getName())) {
            setMiddleTitle(h5Bean.getKey());
            return;
        }

        //回到home,退出app
        if (h5Bean.getName() != null && "h_back_home".equals(h5Bean.getName())) {
            // This also closes this activity, which initView added to the same ActivityUtils list.
            ActivityUtils.getInstance().finishAll();
            return;
        }

        //新开一个界面
        if (h5Bean.getName() != null && "h_new_page".equals(h5Bean.getName())) {
            Intent intent = new Intent(NewBaseWebViewActivity.this, CommonWebViewActivity.class);
            intent.putExtra(KEY_URL, h5Bean.getKey());
            intent.putExtra(KEY_TITLE, h5Bean.getTitle());
            startActivity(intent);
            // A finishpage of "1" closes this screen after starting the new one, so back from the
            // new page skips it.
            if("1".equals(h5Bean.getFinishpage())){
                this.finish();
            }
            return;
        }

        //新开一个界面（我的河币页面返回后刷新）
        if (h5Bean.getName() != null && "h_old_page".equals(h5Bean.getName())) {
            // Only the one fixed title string is started for a result, so returning from that page
            // reloads this one through onActivityResult.
            Intent intent = new Intent(NewBaseWebViewActivity.this, BrowserWebViewActivity.class);
            intent.putExtra(KEY_URL, h5Bean.getKey());
            intent.putExtra(KEY_TITLE, h5Bean.getTitle());
            if("我的河币".equals(h5Bean.getTitle())){
                startActivityForResult(intent,REQUEST_CODE);
            }else {
                startActivity(intent);
            }
            return;
        }

        H5BeanActionManager.getInstance().execute(jsonString, NewBaseWebViewActivity.this, paramCallBackFunction);
    }

    /**
     * The WebView's current URL is preferred, so a refresh reloads the page now shown rather than
     * the first URL. Before the first load the WebView has no URL, so the url field is used. The
     * cookie is set before loadUrl so the request already carries it.
     */
    protected void reloadPage() {
        if(!TextUtils.isEmpty(webView.getUrl())){
            url = webView.getUrl();
        }
        CallHandlerUtil.newInstance(this).callHandler(webView);
        WebViewCookieUtil.newInstance(this).setCookie(url);
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        reloadPage();
    }

    /**
     * hasTitle reads the title field as it stands at this point, so a subclass must set title
     * before this runs. Registering with ActivityUtils lets h_back_home close this screen. Both
     * observer registrations are undone in onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();
        ActivityUtils.getInstance().addActivity(this);
        LoginObserverService.getInstance().registerObserver(this);
        RefreshObserverService.getInstance().registerObserver(this);
        hasTitle =!TextUtils.isEmpty(title);
        isSolution = getIntent().getBooleanExtra(IS_SOLUTION, false);
        initWebView();
        AndroidBug5497Workaround.assistActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginObserverService.getInstance().unRegisterObserver(this);
        RefreshObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            reloadPage();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reloadPage();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBackPressed() {
         titleBackAction();
    }

    @Override
    public void shareOnClickListener() {
        if(!myshare){
            share();
        }
    }

    /**
     * 显示分享的pop
     *
     * @param data
     */
    public void showSharePop(ACallBackBean data) {
        // A new popup is built on every call. Its listener reports the outcome back to the page as
        // a_share_result, with key "1" for success and "0" for an error.
        ShareViewForInvition shareView = new ShareViewForInvition(this, true);
        shareView.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                String json = "{\"name\":\"a_share_result\",\"key\":\"1\"}";
                webView.callHandler("callHDBridgeHandler", json, null);

            }
            @Override
            public void onError() {
                String json = "{\"name\":\"a_share_result\",\"key\":\"0\"}";
                webView.callHandler("callHDBridgeHandler", json, null);
            }

        });
        shareView.showPop(getWindow().getDecorView(), getShareParams(data));

    }

    @Override
    protected void titleBackAction() {
        // The order of checks matters. While the page holds the veto it is asked first, and its
        // reply decides through handleGoBack. Without the veto, WebView history comes next, and
        // showCloseIcon gives the user a way out of nested pages.
        if (isNeedAsk){
            String json = "{\"name\":\"a_go_back\"}";
            webView.callHandler("callHDBridgeHandler", json, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.e("a_go_back", "----" +data);
                    handleGoBack(data);
                }
            });
        } else if(webView.canGoBack()) {
            webView.goBack();
            showCloseIcon();
        }else if (isSolution){
            // The helper is given finish as its callback, so the activity closes only when that
            // helper invokes it.
            GetIntegralHandle.getInstance().getIntegralDialogFromServer(this, this::finish);
        } else {
            super.titleBackAction();
        }
    }

    /**
     * url类型转bitmap并保存到相册
     *
     * @param url
     */
    public void url2bitmap(String url) {
        // Text with a comma is treated as a data URI, with the header before the comma and base64
        // data after it. For "data:image/jpeg;base64,..." the header splits on "/" into
        // "data:image" and "jpeg;base64", and then on ";" into "jpeg", giving the suffix ".jpeg".
        // A header without ";" keeps the ".png" default.
        try {
            String[] split = url.split(",");
            Bitmap bitmap;
            //Base64格式需要特殊处理
            if(split.length>1){
                String suffix = ".png";
                byte[] bitmapArray = Base64.decode(split[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length, null);
                String[] split1 = split[0].split("/");
                if(split1.length >1){
                    String[] split2 = split1[1].split(";");
                    if(split2.length >1){
                        suffix = "."+split2[0];
                    }
                }

                // If the bytes do not decode to a bitmap, nothing is saved and no message is
                // shown.
                if (bitmap != null) {
                    save2Album(bitmap,true,suffix);
                }
            }else{
                // Without a comma, the text is fetched as a network URL. The cast to
                // HttpURLConnection expects an http or https URL; any other scheme throws, and the
                // catch below reports that failure.
                URL Url = new URL(url);
                URLConnection conn = Url.openConnection();
                int ContentLength = ((HttpURLConnection) conn).getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                // content length is -1 when the server does not send it
                BufferedInputStream bis = ContentLength > 0 ? new BufferedInputStream(is, ContentLength) : new BufferedInputStream(is);
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
                if (bitmap != null) {
                    save2Album(bitmap,false,"");
                }
            }
        } catch (Exception e) {
            // Any failure, whether network, decode or I/O, ends in a "save failed" toast posted to
            // the UI thread, because this code runs on the worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(NewBaseWebViewActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }
}
