/*
 * Hosts an H5 page in a BridgeWebView inside a pull-to-refresh layout, and turns bridge messages
 * from the page into native actions: title-bar buttons, share panels, login, and photo pick or
 * upload. Native code answers the page by calling its "callHDBridgeHandler" handler with small
 * JSON strings. A subclass fills the shared fields in initData, and init must run before anything
 * else, since it builds the views and then loads the page. An image can be requested two ways: the
 * WebChromeClient file-chooser hooks, or an "uploadfile" message. Either way the photo popup
 * opens, and camera, gallery and crop results come back through onActivityResult. The picked file
 * is then uploaded, or delivered to the pending WebView callback, or both.
 */
package com.zalbelia.homedoapp.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import cn.sharesdk.framework.Platform;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.bus.HomePageCallback;
import com.zalbelia.homedoapp.bus.event.EventBus;
import com.zalbelia.homedoapp.bus.result.ResultBus;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
import com.zalbelia.homedoapp.h5_parse.parser.H5BridgeHandler;
import com.zalbelia.homedoapp.h5_parse.parser.H5CookieSync;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CityPartnerAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.home_page.photo.PhotoChooserPopup;
import com.zalbelia.homedoapp.home_page.photo.PhotoFileHelper;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.request.huopin.HuoPinShareRequest;
import com.zalbelia.homedoapp.share.ShareManager;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.FileUploader;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.share.ShareDialog3;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.RedPackageDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpLog;
import com.zalbelia.retrofit_http_library.models.HuoPinShareResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Being a refresh delegate ties pull-down gestures to refreshH5, and the HomePageCallback hook
 * lets bus events reload the page through onChange.
 */
public abstract class BaseWebViewActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, HomePageCallback<Object> {

    /**
     * Starts as the value initData sets, and must be non-null by the end of init because isVideoHd
     * calls contains on it. After the first load, refreshH5 replaces it with the WebView's current
     * URL, so a refresh reloads the page being shown.
     */
    protected String url;
    /**
     * When initData leaves this empty, hasTitle is false and the page's own document title is
     * shown through onReceivedTitle.
     */
    protected String title;
    protected BGARefreshLayout refreshLayout;
    /**
     * Read only in updateTitleBar; when true, the default more-menu is shown as the title bar is
     * set up.
     */
    protected boolean showMenu;
    protected ProgressBar progressBar;
    protected BridgeWebView bridgeWebView;
    /**
     * Taken from the "show.red.package" extra. It picks the login-aware share panel for an untyped
     * or unknown-type "activityshare" message.
     */
    protected boolean showRedPackage;
    protected boolean hasTitle;
    /**
     * When this equals "cpsactivity", handleShareClick sends a logged-out user to LoginActivity
     * instead of asking the page to share.
     */
    protected String productType;
    protected boolean showShareAppraise = false;
    /**
     * When true, init hides the title view once the page has started loading.
     */
    protected boolean needsRefresh = false;
    protected ShareDialog3 sharePanel;
    protected boolean isVideoHd;

    /**
     * Sent to the page by handleShareClick right after shareEnabled is set to true, so a following
     * untyped "activityshare" message can open shareFromPage.
     */
    private final String requestShareMessage = "{\"name\":\"requestShare\"}";
    private PhotoChooserPopup photoChooserPopup;
    /**
     * Pending single-Uri chooser callback from the openFileChooser overloads. It is cleared after
     * one delivery or cancel.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending array callback from onShowFileChooser. While it is non-null, onShowFileChooser turns
     * down new requests.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Created only by an "uploadfile" message and never reset here. Once set, every later camera,
     * gallery or crop result is uploaded with the latest uploadParam.
     */
    private FileUploader uploader;
    /**
     * The "value" of the last "uploadfile" message, passed with each upload.
     */
    private String uploadParam;
    /**
     * Gates untyped "activityshare" messages. shareFromPage sets it to false and handleShareClick
     * sets it back to true.
     */
    private boolean shareEnabled = true;
    protected boolean fromSettlement = true;
    /**
     * From the "is.settlement" extra. When true, page progress uses the blocking loading dialog
     * instead of the progress bar.
     */
    private boolean isSettlement;
    private LoadingDialog loadingDialog;

    /**
     * Reused by every setupRightHeads call, which empties it first so buttons from an older header
     * are not kept.
     */
    private LinearLayout rightHeadLayout;//右侧封装view的容器
    /**
     * A field and not a local, so a shareBtn click sends the script of the last shareBtn entry
     * processed.
     */
    private String rightClickScript;
    private Uri cropUri;

    /**
     * Order matters here. initData must run before hasTitle and updateTitleBar read the fields it
     * sets. initViews must run before refreshH5 so bridgeWebView exists. The buses registered here
     * are unregistered in onDestroy.
     */
    protected void init(Bundle savedInstanceState, int layoutResId) {
        super.initTitleActivity(savedInstanceState, layoutResId);
        EventBus.getInstance().register(this);
        ResultBus.getInstance().register(this);
        // Each flag falls back to its default when the launching Intent lacks the extra, so
        // fromSettlement stays true unless the caller passes false.
        showRedPackage = getIntent().getBooleanExtra("show.red.package", false);
        isSettlement = getIntent().getBooleanExtra("is.settlement", false);
        fromSettlement = getIntent().getBooleanExtra("is.from.settlement",true);
        rightHeadLayout = new LinearLayout(this);
        initData();
        // Computed after initData, so a title from the subclass keeps the page's document title
        // from replacing it.
        hasTitle = !TextUtils.isEmpty(title);
        updateTitleBar();
        initViews();
        setPageTitle(title);
        refreshH5();
        // Checked against url after refreshH5, which may already have replaced url with the
        // WebView's current URL.
        isVideoHd = url.contains("video=_hd_video");
//        隐藏标题栏
        if (needsRefresh) {
            hideTitleView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Looks up the WebView's public no-argument onResume by reflection and invokes it, so
            // the page resumes with the activity. Any failure is only printed.
            Method m = bridgeWebView.getClass().getMethod("onResume");
            m.invoke(bridgeWebView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Same reflective call for onPause, pausing the page when the activity pauses.
            // Exceptions are printed and ignored.
            Method m = bridgeWebView.getClass().getMethod("onPause");
            m.invoke(bridgeWebView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses set url here and may set title, showMenu, productType and needsRefresh. It runs
     * before any view is looked up, so it must not touch bridgeWebView.
     */
    abstract protected void initData();

    /**
     * Builds the non-cancelable loading dialog and wires the refresh layout, chrome client, page
     * client and both bridge handlers. All of these must exist before refreshH5 loads the page.
     */
    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setCancelable(false);
        bridgeWebView = (BridgeWebView) findViewById(R.id.bridge_webview);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bridge_webview_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder(this, false));
        refreshLayout.setPullDownRefreshEnable(true);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        sharePanel = new ShareDialog3(this, true);
        bridgeWebView.setWebChromeClient(webChromeClient);

        // On a load error the WebView is hidden and the activity marks a network error.
        // onProgressChanged makes the view visible again once a later load reaches 100.
        bridgeWebView.setWebViewClient(new H5WebViewClient(bridgeWebView, this){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                BaseWebViewActivity.this.markWebviewNetworkError(true);
            }
        });

        // Messages sent without a handler name land here. Both this handler and the named one
        // below feed handleBridgeMessage and never answer the page's callback function.
        bridgeWebView.setDefaultHandler(new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.info("TAG", data);
                handleBridgeMessage(data);

            }

        });

        // Messages sent to the named "registerHDBridgeHandler" handler take the same path as
        // default-handler messages.
        bridgeWebView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----" + data);
                handleBridgeMessage(data);
            }

        });
    }

    @Override
    public void reloadWebview() {
        bridgeWebView.reload();
    }

    protected void enablePullDownRefresh(boolean enabled) {
        refreshLayout.setPullDownRefreshEnable(enabled);
    }

    /**
     * The first matching branch wins, in this order. For example, name "activityshare" with type
     * "2" goes to shareDirect on WechatMoments. With an empty type and showRedPackage true it goes
     * to showLoginShareMenu; with showRedPackage false and shareEnabled true it goes to
     * shareFromPage. With type "5" and showRedPackage false it falls through to H5BridgeHandler.
     */
    protected void handleBridgeMessage(String data) {
        H5Bean bean = H5ActionParser.getInstance().parse(data);
        LogUtil.debug("handleMessage", "----data = " + data);
        // Each "uploadfile" message builds a new uploader and stores the value as the upload
        // parameter. It then opens the photo popup; the picked image is uploaded in the matching
        // result handler.
        if (bean.getName() != null && "uploadfile".equals(bean.getName())) {
            //弹出拍照/选取图片
            initUploader();
            uploadParam = bean.getValue();
            showImagePicker(R.layout.dialog_chooseimage,1);
        } else if (bean.getName() != null && "changeRightHeader".equals(bean.getName())) {
            setupRightHeads(bean);
        } else if (bean.getName() != null && "shareappraise".equals(bean.getName())) {

            // Setting the flag before updateTitleBar is what makes updateTitleBar install the
            // share button listener.
            showShareAppraise = true;
            updateTitleBar();
        } else if (bean.getName() != null && "activityshare".equals(bean.getName()) && Arrays.asList("1", "2", "3", "4").contains(bean.getType())) {
            shareDirect(bean);
        } else if (bean.getName() != null && "activityshare".equals(bean.getName()) && showRedPackage ) {
            showLoginShareMenu(bean);
        } else if (bean.getName() != null && "showmenu".equals(bean.getName())) {

            showDefaultMoreMenu();
        } else if (bean.getName() != null && "changetitle".equals(bean.getName())) {
            setTitleText(bean.getValue());
        } else if (bean.getName() != null && "activityshare".equals(bean.getName()) && shareEnabled && TextUtils.isEmpty(bean.getType())) {
            shareFromPage(bean);
        } else if (bean.getName() != null && "requesttoken".equals(bean.getName()) && CityPartnerAction.isServerUrl(bridgeWebView.getUrl())) {
            //只给H5服务器上的页面返回token
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"" + AccountManager.getInstance(this).getToken() + "\"}", null);
            H5BridgeHandler.getInstance().handle(data, this);
        } else {
            // Any name not handled above, or a case whose extra condition failed, goes to the
            // shared H5BridgeHandler.
            H5BridgeHandler.getInstance().handle(data, this);
        }

    }

    //  红包活动分享弹出自定义界面,未登录时分享后跳转登录
    private void showLoginShareMenu(H5Bean bean) {
        // Builds its own panel, which hides the sharePanel field. Its share-click hook acts only
        // for a logged-out user while showRedPackage is true.
        ShareDialog3 sharePanel = new ShareDialog3(this, true, true);
        sharePanel.setListener(new ShareDialog3.OnShareDialogListener() {
            @Override
            public void onShareClick() {

                if (showRedPackage
                        && !AccountManager.getInstance(BaseWebViewActivity.this).isLogin()) {
                    // The worker thread only posts back to the UI thread, so LoginActivity is
                    // started from the UI thread. Request code 1125 is not one of the codes
                    // onActivityResult's switch handles, so that result reaches only super.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(BaseWebViewActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1125);
                                }
                            });
                        }
                    }.start();

                }
            }

            @Override
            public void onCancel() {

            }
        });
        sharePanel.show(getWindow().getDecorView(), buildShareParams(bean));
    }


    /**
     * ShareManager is taken through getInstance, so setting the callback here replaces any earlier
     * one. The page is told "1" on completion and "0" on error or cancel.
     */
    private void shareDirect(H5Bean bean) {
        ShareManager shareManager = ShareManager.getInstance(this);
        shareManager.setCallback(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(Platform platform) {
                LogUtil.debug("shareDirect", "----onComplete");

                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });

            }

            @Override
            public void onError(Platform platform, Throwable t) {
                LogUtil.debug("shareDirect", "----onError");

                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
            }

            @Override
            public void onCancel(Platform platform) {
                LogUtil.debug("shareDirect", "----onCancel");

                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
            }
        });

        ShareParams shareParams = buildShareParams(bean);
        // Maps the page's type code to a platform: 1 WeChat, 2 WechatMoments, 3 QQ, 4 SinaWeibo.
        // handleBridgeMessage passes no other type here.
        switch (Integer.parseInt(bean.getType())) {
            case 1:
                shareManager.share(this, SharePlatform.WeChat, shareParams);
                break;
            case 2:
                shareManager.share(this, SharePlatform.WechatMoments, shareParams);
                break;
            case 3:
                shareManager.share(this, SharePlatform.QQ, shareParams);
                break;
            case 4:
                shareManager.share(this, SharePlatform.SinaWeibo, shareParams);
                break;
        }
    }

    /**
     * On success it shows the red-package dialog built from the result's message type and text. On
     * failure it only toasts the server's error message.
     */
    protected void fetchHuoPinShare() {
        HuoPinShareRequest request = new HuoPinShareRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                HuoPinShareResult huoPinShareResult = (HuoPinShareResult) response;
                // Only the result object is null-checked, so getData() is assumed non-null here.
                if (huoPinShareResult != null) {
                    int messageType = huoPinShareResult.getData().getMessageType();
                    String message = huoPinShareResult.getData().getMessage();
                    showRedPackageDialog(messageType, message);
                }

            }

            @Override
            public void onFailed(String errMsg, int errno) {
                ToastUtil.show(errMsg);
            }
        });
        request.request(2);
    }

    /**
     * Held in a field so each listener callback can dismiss the dialog after starting its
     * navigation.
     */
    RedPackageDialog redPackageDialog;

    /**
     * Every dialog action except onClose opens another screen first and then dismisses the dialog;
     * onClose only dismisses.
     */
    protected void showRedPackageDialog(int messageType, String message) {
        redPackageDialog = new RedPackageDialog(this, messageType, message);
        redPackageDialog.show();
        redPackageDialog.setListener(new RedPackageDialog.RedPackageListener() {
            @Override
            public void onMyRedPackage() {
                Intent intent = new Intent(BaseWebViewActivity.this, MyRedPackageActivity.class);
                startActivity(intent);
                redPackageDialog.dismiss();
            }

            @Override
            public void onRulesClick() {
                Intent intent = new Intent(BaseWebViewActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", "https://www.mall.example/actm/huopintext_1.shtml?Port=app");
                intent.putExtra("title", "闪电拼规则");
                startActivity(intent);
                redPackageDialog.dismiss();
            }

            @Override
            public void onClose() {
                redPackageDialog.dismiss();
            }

            @Override
            public void onActivityClick() {
                Intent intent = new Intent(BaseWebViewActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", "https://www.mall.example/actm/201610141859317899.shtml?Port=app");
                intent.putExtra("title", "闪电拼");
                startActivity(intent);
                redPackageDialog.dismiss();
            }
        });
    }

    /**
     * The share URL always comes from the bean's value. Title, subtitle, image and activity name
     * are filled only when dict is neither null nor the literal text "null". The title then comes
     * from the bean, not from the dict.
     */
    private ShareParams buildShareParams(H5Bean bean) {
        String dict = bean.getDict();
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(bean.getValue());

        if (dict != null && !"null".equals(dict)) {
            H5Bean.Dict d = new Gson().fromJson(dict, H5Bean.Dict.class);
            shareParams.setTitle(bean.getTitle());
            shareParams.setContent(d.getSubtitle());
            shareParams.setImgUrl(d.getShareImg());
            shareParams.setActivityName(d.getActivityName());
        }


        LogUtil.debug("share", "----" + shareParams.getTitle() + "----"
                + shareParams.getContent());
        return shareParams;
    }

    @Override
    public void onChange(Object event, int code, int type) {
        Log.e("BaseWebViewActivity", "---onChange");
        // Either fixed bus value reloads the page through refreshH5, which keeps cookies and
        // bridge registration in step with the reload.
        if (type == 2100 || code == 5000) {
            refreshH5();
        }
    }

    /**
     * Clears the share button, the more-menu and the right layout before a new header is built.
     */
    private void resetRightHeads() {
        hideShareAndMoreMenu();
        hideRightLayout();
    }

    /**
     * An empty or missing array leaves the current header as it is. Otherwise each entry is
     * handled by type: "shareBtn" sets the share listener, "text" adds a TextView, "menuBtn" shows
     * the default menu, and other types are skipped. The filled layout is installed once at the
     * end.
     */
    protected void setupRightHeads(H5Bean bean) {
        if (bean.getArray() == null || bean.getArray().size() == 0) {
            return;
        }

        resetRightHeads();
        rightHeadLayout.removeAllViews();
        rightHeadLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        for (int j = 0; j < bean.getArray().size(); j++) {
            switch (bean.getArray().get(j).getType()) {
                case "shareBtn":
                    // The index j tells the page which entry was clicked. For the second entry the
                    // script ends with "index":"1".
                    rightClickScript = "{\"name\":\"clickRightText\",\"value\":\"" + bean.getArray().get(j).getType() + "\""+",\"index\":\""+j+"\"}";
                    final boolean myShare = bean.getArray().get(j).isMyshare();
                    setShareListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // myShare is captured per entry. True sends the click script to the
                            // page; false runs the native share flow.
                            if (myShare) {
                                //调用H5接口
                                bridgeWebView.callHandler("callHDBridgeHandler", rightClickScript, null);
                            } else {
                                handleShareClick();
                            }
                        }
                    });
                    break;
                case "text":
                    TextView rightTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
                    if (bean.getArray().get(j).getColor() != null) {
                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // cannot parse.
                        rightTv.setTextColor(Color.parseColor(bean.getArray().get(j).getColor()));
                    }
                    rightTv.setText(bean.getArray().get(j).getValue());
                    rightHeadLayout.addView(rightTv);

                    final String link = bean.getArray().get(j).getLink();
                    // Built per entry and captured by that TextView's listener, unlike the
                    // shareBtn script, which lives in a field.
                    final String textClickScript = "{\"name\":\"clickRightText\",\"value\":\"" + bean.getArray().get(j).getValue() + "\""+",\"index\":\""+j+"\"}";
                    rightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A link opens in BrowserWebViewActivity; without one, the click is
                            // reported to the page with its text and index.
                            if (link != null) {
                                Intent intent = new Intent(BaseWebViewActivity.this, BrowserWebViewActivity.class);
                                intent.putExtra("url", link);
                                startActivity(intent);
                            } else {
                                //调用H5接口
                                bridgeWebView.callHandler("callHDBridgeHandler", textClickScript, null);
                            }
                        }
                    });

                    break;
                case "menuBtn":
                    showDefaultMoreMenu();
                    break;
            }
        }

        setRightView2(rightHeadLayout);
    }

    /**
     * 更新标题栏
     */
    protected void updateTitleBar() {

        if (showShareAppraise) {
            setShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleShareClick();
                }
            });
        }

        if (showMenu) {
            showDefaultMoreMenu();
        }
    }

    /**
     * shareEnabled is set to false after the panel opens, so more untyped "activityshare" messages
     * skip this method until handleShareClick sets it back to true.
     */
    public void shareFromPage(H5Bean bean) {
        ShareDialog3 sharePanel = new ShareDialog3(this, true);
        sharePanel.setListener(new ShareDialog3.OnShareDialogListener() {
            @Override
            public void onShareClick() {
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}", null);
            }

            @Override
            public void onCancel() {
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", null);
            }
        });
        sharePanel.show(getWindow().getDecorView(), buildShareParams(bean));

        shareEnabled = false;
    }

    /**
     * A logged-out user on a "cpsactivity" product goes to login. Everyone else re-arms
     * shareEnabled and asks the page to start a share.
     */
    private void handleShareClick() {
        if (!AccountManager.getInstance(this).isLogin()
                && "cpsactivity".equals(productType)) {
            Intent intent = new Intent(BaseWebViewActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            shareEnabled = true;
            bridgeWebView.callHandler("callHDBridgeHandler", requestShareMessage, null);
        }
    }

    /**
     * Assigned to the WebView in initViews. It drives the title, the progress UI and the
     * file-chooser hooks.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.debug("onReceivedTitle", "----title = " + title);
            LogUtil.debug("onReceivedTitle", "----hasTitle55555 = " + hasTitle);
            // Only when no fixed title exists. An underscore title keeps its last piece:
            // "Shop_Spring Collection Sale" gives "Spring Collection Sale", 22 characters, which
            // is cut to "Spring Col...". "abc_" splits into a single piece, so the full title is
            // kept.
            if (!TextUtils.isEmpty(title) && title.contains("_")&&!hasTitle) {
                String [] temp=title.split("_");
                if (temp!=null&&temp.length>1){
                    title=temp[temp.length-1];
                    if (title.length()>10){
                        title=title.substring(0,10)+"...";
                    }
                }

                setPageTitle(title);
            } else if (!TextUtils.isEmpty(title) && !hasTitle) {
                setPageTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // In settlement mode the blocking dialog is shown on each progress update and only
            // dismissed at 100.
            if (isSettlement) {
                loadingDialog.show();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);

            // At 100 the WebView is made visible, the pay check runs, and the progress UI and
            // pull-to-refresh spinner are stopped. Below 100 the view is hidden, so partial pages
            // are not shown.
            if (100 == newProgress) {
                view.setVisibility(View.VISIBLE);
                //调用H5接口判断微信是否安装
                if(getIntent().getBooleanExtra("is.order.pay",false)){
                    if (!isWeChatInstalled(BaseWebViewActivity.this)){
                        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"0\"}",
                                new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                    }else{
                        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"1\"}",
                                new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                    }
                                });
                    }
                }

                if (isSettlement) {
                    loadingDialog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                refreshLayout.endRefreshing();
            } else {
                view.setVisibility(View.GONE);
            }
        }

        // 旧版 WebView 未公开的文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Stores the callback but, unlike the three-argument overload, does not open the
            // picker.
            if (uploadMsg != null) {
                filePathCallback = uploadMsg;
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        }

        // Only one array callback may be pending. A request while one waits returns false and
        // keeps the older callback, which cancelFileChooser or deliverFileChooserResult later
        // clears.
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean result = true;
            if (filePathCallbacks != null) {
                result = false;
            } else {
                filePathCallbacks = filePathCallback;
                showImagePicker(R.layout.dialog_chooseimage,1);
            }

            return result;
        }

        // A non-null callback is stored and the photo popup opened. Its result comes back through
        // deliverFileChooserResult.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (valueCallback != null) {
                filePathCallback = valueCallback;
                showImagePicker(R.layout.dialog_chooseimage,1);
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        LogUtil.debug("BaseWebViewActivity", "---onBGARefreshLayoutBeginRefreshing()");
        refreshH5();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Reloads the current page URL rather than the first one, once the WebView has one. The bridge
     * is registered and cookies synced for that URL before loadUrl, so the request carries them.
     */
    protected void refreshH5() {
        LogUtil.debug("BaseWebViewActivity", "---refreshH5()");
        if (!TextUtils.isEmpty(bridgeWebView.getUrl())) {
            url = bridgeWebView.getUrl();
        }

        H5Bridge.getInstance(this).register(bridgeWebView);
        H5CookieSync.getInstance(this).sync(url);
        bridgeWebView.loadUrl(url);
        //调用H5接口判断微信是否安装
        if(getIntent().getBooleanExtra("is.order.pay",false)){
            if (!isWeChatInstalled(BaseWebViewActivity.this)){
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"0\"}",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
            }else{
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"1\"}",
                        new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
            }
        }
    }

    @Override
    protected void initContent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        EventBus.getInstance().unregister(this);
        ResultBus.getInstance().unregister(this);
    }

    /**
     * Title changes pass through here, which lets a subclass override how the title is shown.
     */
    protected void setPageTitle(String title) {
        setTitleText(title);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1://拍照
                handleCameraResult(resultCode, data);

                break;
            case 2://相册
                LogUtil.debug("TEST", "----PHOTO_REQUEST_GALLERY");
                if (data != null) {
                    handleGalleryResult(data);
                } else {
                    cancelFileChooser();
                }
                break;
            case 3://裁剪
                LogUtil.debug("TEST", "----PHOTO_REQUEST_CUT");
                if (data != null) {
                    handleCropResult(data);
                } else {
                    cancelFileChooser();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Copies the picked image to the shared temp path and uploads that copy when an uploader
     * exists. It then gives the temp file's Uri to any pending WebView callback.
     */
    private void handleGalleryResult(Intent data) {
        String imagePath = ImageFileUtil.getPathFromIntent(this, data);
        File tempFile = ImageFileUtil.getTempFile();

        ImageFileUtil.saveToFile(data, this, imagePath);
        if (uploader != null) {
            uploader.upload(ImageFileUtil.tempPath, uploadParam);
            loadingDialog.setMessage("上传中...");
            loadingDialog.show();
        }

        deliverFileChooserResult(Uri.fromFile(tempFile));
    }


    private void handleCameraResult(int resultCode, Intent data) {
        // On success the temp image is saved, uploaded if an uploader exists, added to the gallery
        // and media-scanned. The Uri, null if the file is missing, goes to the pending callback.
        // Any other result deletes the temp file and cancels the callbacks.
        if (resultCode == RESULT_OK) {
            LogUtil.debug("TEST", "----RESULT_OK");
            ImageFileUtil.saveToFile(data, this, ImageFileUtil.tempPath);

            if (uploader != null) {
                uploader.upload(ImageFileUtil.tempPath, uploadParam);
                loadingDialog.setMessage("上传中...");
                loadingDialog.show();
            }

            PhotoFileHelper.addToGallery(this, ImageFileUtil.tempPath);
            File file = new File(ImageFileUtil.tempPath);

            Uri uri = null;
            if (file.exists()) {
                uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            deliverFileChooserResult(uri);
        } else {
            LogUtil.debug("TEST", "----RESULT_NOT_OK");
            PhotoFileHelper.removeFile(ImageFileUtil.tempPath);
            cancelFileChooser();
        }
    }


    /**
     * The popup is built once, so layoutId and offset take effect only on the first call. Cancel
     * and outside taps both dismiss the popup and cancel the pending WebView callbacks.
     */
    private void showImagePicker(int layoutId,int offset) {

        if (photoChooserPopup == null) {

            photoChooserPopup = new PhotoChooserPopup(BaseWebViewActivity.this, layoutId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.takephoto_bt:
                            photoChooserPopup.dismiss();
                            //拍照
                            openCamera();
                            break;
                        case R.id.camera_bt:
                            photoChooserPopup.dismiss();
                            //相册
                            openGallery();
                            break;
                        case R.id.cancel_bt:
                            photoChooserPopup.dismiss();
                            cancelFileChooser();
                            break;
                        case R.id.outer:
                            photoChooserPopup.dismiss();
                            cancelFileChooser();
                            break;
                    }
                }
            },offset);

            photoChooserPopup.setOutsideTouchable(true);
        }

        PhotoChooserPopup popup = photoChooserPopup;
        View decorView = getWindow().getDecorView();
        // A PopupWindow is shown through VdsAgent.showAtLocation; any other popup type is shown
        // directly. Both anchor it to the bottom of the decor view.
        if(!(popup instanceof PopupWindow)) popup.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);else VdsAgent.showAtLocation((PopupWindow) popup, decorView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * On success with a non-null response, the page gets the full image URL, the image base URL
     * plus the response, as "uploadfilereturn". A null response leaves the loading dialog up; a
     * failure toasts and dismisses it.
     */
    private void initUploader() {

        uploader = new FileUploader(BaseWebViewActivity.this);
        uploader.setUploadListener(new FileUploader.UploadListener() {
            @Override
            public void onSuccess(String response) {
                if (response!=null){
                    String url= UrlConfig.getImageBaseUrl()+response;
                    bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"uploadfilereturn\",\"value\":\"" + url + "\"}", null);
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtil.show("上传失败");
                loadingDialog.dismiss();
            }

        });
    }

    private void openGallery() {
        // Uses request code 2, which onActivityResult routes to handleGalleryResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 2);
    }
    private void openCamera() {

        // The camera writes into the shared temp file; request code 1 routes the result to
        // handleCameraResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ImageFileUtil.getTempFile()));

        startActivityForResult(intent, 1);
    }

    /**
     * Decodes the image at cropUri, saves it over the temp file, uploads it when an uploader
     * exists, and media-scans and delivers the temp file the same way as the camera path.
     */
    private void handleCropResult(Intent data) {
        Uri crop = cropUri;

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(crop));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        saveBitmap(bitmap);
        if (uploader!=null){
            uploader.upload(ImageFileUtil.tempPath, uploadParam);
            loadingDialog.setMessage("上传中...");
            loadingDialog.show();
        }

        File file = new File(ImageFileUtil.tempPath);

        Uri uri = null;
        if (file.exists()) {
            uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        deliverFileChooserResult(uri);
    }

    /**
     * Deletes any old temp file first, then writes the bitmap as JPEG at quality 90. File errors
     * are only printed.
     */
    public void saveBitmap(Bitmap bm) {
        LogUtil.debug("ModifyInfoActivity", "保存图片");
        try {
            File f = ImageFileUtil.getTempFile();
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            LogUtil.info("ModifyInfoActivity", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open photo popup and cancels the pending callbacks, so the page is
        // not left waiting for a file.
        if (photoChooserPopup != null && photoChooserPopup.isShowing()) {
            photoChooserPopup.dismiss();
            cancelFileChooser();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives null to whichever callbacks are pending and clears them, which lets onShowFileChooser
     * accept the next request.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    /**
     * The single-Uri callback gets the Uri as is; the array callback gets it wrapped in a
     * one-element array. Both are cleared after one delivery.
     */
    private void deliverFileChooserResult(Uri result) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(new Uri[]{result});
            filePathCallbacks = null;
        }
    }

    //    判断是否安装微信
    public static boolean isWeChatInstalled(Context context){
        List<PackageInfo> packages;
        PackageManager packageManager = context.getPackageManager();
        packages = packageManager.getInstalledPackages(0);
        if (packages!=null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
