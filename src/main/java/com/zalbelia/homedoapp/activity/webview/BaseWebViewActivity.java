/*
 * Hosts a web page in a bridge WebView and is the base for screens that show web content. A
 * subclass fills url, the title and flags in initData; initTitleActivity then wires the views,
 * loads the page and registers for login, refresh and EventBus notices that reload it. Page
 * messages reach handleH5Message through the default and registered bridge handlers. It tests the
 * message name in a fixed order and either handles it here (header, sharing, uploads, voice,
 * location, navigation) or passes it to H5BeanActionManager, and replies go back through
 * callHDBridgeHandler. File-chooser callbacks wait in mUploadMessage or mUploadCallback until
 * onActivityResult answers them.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.ShopGoodsData;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.ShareViewForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.dialog.search.VoiceSearchDialog;
import com.zalbelia.homedoapp.business.livebroadcast.bean.CallBackQrCodeBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.GuideConfig;
import com.zalbelia.homedoapp.getter.ShopGoodsDataGetter;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WBH5FaceVerifySDK;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.CityPartnerAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.OpenNotificationAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.RightHead;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.h5_refresh_obverser.RefreshObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.refreshlayout.BGANormalRefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.AndroidBug5497Workaround;
import com.zalbelia.homedoapp.utils.CheckThirdPartyClients;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.JsonParser;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ObtainPermissions;
import com.zalbelia.homedoapp.utils.PictureUtil;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UploadFileUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.CommonGuideFragment;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.dialog.SendHuoPinRedPackageDialog;
import com.zalbelia.homedoapp.view.popupwindow.ComonPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：所有加载是网页的Activity的父类
 */
public abstract class BaseWebViewActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, IObserver<Object> {
    private static final String TAG = "ModifyInfoActivity";
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct from the others and from KEY_REQUEST_CODE_LOGIN, which the red-package share
     * uses for its login screen.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_GALLERY_NEW = 12;
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * Intent extra. When it is true, refreshH5 and the load-complete branch of onProgressChanged
     * send the page an isShowWeChat message with value 0 or 1, taken from CheckThirdPartyClients.
     */
    public static final String IS_ORDER_PAY = "is.order.pay";
    protected BridgeWebView webView;
    protected ProgressBar progressBar;
    protected BGARefreshLayout refreshLayout;
    /**
     * Set by the subclass in initData and needed before refreshH5 runs. Once the WebView reports
     * its own address, refreshH5 overwrites this field with it.
     */
    protected String url;
    protected String pageTitle;
    /**
     * Read by share(): when it equals "cpsactivity" and the user is not logged in, sharing opens
     * the login screen instead.
     */
    protected String sourceType;
    public static final String IS_SETTLEMENT = "is.settlement";
    public static final String IS_FROM_SETTLEMENT = "is.from.settlement";
    public static final String SHOW_RED_PACKAGE = "show.red.package";

    /**
     * Read from the IS_SETTLEMENT extra. When true, page progress shows the modal mDailog;
     * otherwise it drives the thin progressBar.
     */
    private boolean isSettlement;
    protected boolean fromSettlement = true;
    private Dialog dialog;
    private final String CALL_BACK_OPENED = "{\"name\":\"postnotification\"}";
    /**
     * Set by the page through the longPressingToSaveImages message. While it is false, the
     * long-press listener still consumes the press but does not show the save dialog.
     */
    private Boolean longPressingToSaveImages = true;
    /**
     * Subclasses set these two flags in initData; refreshRightButtons reads them right after, so
     * changing them later needs another call to refreshRightButtons.
     */
    protected boolean shareEnabled = false;
    protected boolean moreMenuEnabled;
    /**
     * Intent extra keys and values shared with callers and subclasses; KEY_URL is also used here
     * to pass a header link to BrowserWebViewActivity.
     */
    public static final String KEY_IS_SHOW_MORE_ICON = "menu";
    public static final String KEY_IS_SHOW_SHARE_ICON = "share";
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_EVENT = "event";
    public static final String KEY_HIDE_TITLE = "hide_title";
    public static final String KEY_CYCLING = "cycling";
    public static final String KEY_HMD_S = "hmd.s";

    /**
     * Created once in initTitleActivity and refilled by buildRightHeader each time the page sends
     * changeRightHeader.
     */
    private LinearLayout linearLayout;
    /**
     * hideTitleOnInit is read once in initTitleActivity. refreshOnResume is set by the backRefresh
     * message and cleared by onResume after one reload.
     */
    protected boolean hideTitleOnInit = false;
    protected boolean refreshOnResume = false;
    protected boolean isVideoPage;
    /**
     * True when initData supplied a title. onReceivedTitle then leaves the title alone unless the
     * page title is part of the URL.
     */
    protected boolean hasTitle;
    public static final int KEY_REQUEST_CODE_LOGIN = 1125;

    /**
     * 文件上传回调
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for the page's file chooser on the newer API. While it is non-null,
     * onShowFileChooser refuses further requests, so every path out of the chooser must call
     * onReceiveData or onReceiveNull, or hand results to it, and then clear it.
     */
    private ValueCallback<Uri[]> mUploadCallback;

    private MoreDialog moreDialog;
    //头部菜单栏
    private RelativeLayout llLayoutTitle;
    //订单专用头部
    private LinearLayout llOrderDetail;
    //标题图片和规则文字
    private ImageView ivPictureTitle;
    private TextView tvRuler;
    /**
     * JSON for the header share button. The field is rewritten for each shareBtn item, and the
     * click listener reads it when clicked.
     */
    private String h5Js;
    /**
     * JSON sent to the page when tvRuler is tapped. It is built from the titleView message and
     * stays empty until one arrives.
     */
    private String h5RulerJs;
    protected ShareViewForInvition shareInvitionView;
    private final String STR_SEND_TO_JS_WHEN_SHARE = "{\"name\":\"requestShare\"}";
    /**
     * Set true by share() before asking the page for share data, and set false when a share sheet
     * opens. Only while it is true does an activityshare message with empty type open
     * showSharePop(bean).
     */
    private boolean isFirstShare = true;
    public boolean isHideHeader;
    private LoadingDialog mDailog;
    private ProgressDialog progressDialog;
    private String imageFileName;
    private String fileDic;
    /**
     * Created by the first uploadfile message and kept afterwards. While it is non-null, every
     * camera, gallery or crop result is also uploaded to the fileDic folder.
     */
    private UploadFileUtils uploadFileUtils;
    /**
     * Subclass switch. When true, the gallery button opens the multi-select picker (result code
     * 12) instead of the system pick intent.
     */
    protected boolean useNewPicker;
    //语音
    private SpeechRecognizer mIat;

    /*********************选择图片*********************/
    private ComonPopupWin choosePhotoPW;

    private ObtainPermissions obtainPermissions;
    /**************分享商品***********************************/
    private ShareViewForGoodsDetail mShareView;
    /**
     * Stored by requestShopGoodsDetailData and read in showGoodsDetailSharePop, which runs later
     * from the goods request callback, so these fields carry the share message across the
     * asynchronous call.
     */
    private H5Bean h5Bean;
    private ShopGoodsDataGetter shopGoodsDataGetter;
    private H5Bean.Dict dict;
    protected boolean showRedPackage;

    /**
     * Live only between getLocationReal and the first fix with a city; the listener destroys the
     * client and sets this field back to null.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Image address from the long-press hit test, copied here before the download thread starts.
     */
    private String picUrl;

    SendHuoPinRedPackageDialog redPackageDialog;

    /**
     * Rebuilds the right side of the title bar from the page's item array. An empty or missing
     * array returns before anything is cleared, so the old header stays. Items of type shareBtn
     * set the share listener, menuBtn shows the more menu, and text adds a tappable label; any
     * other type is skipped.
     */
    protected void buildRightHeader(final H5Bean bean) {
        if (bean.getArray() == null || bean.getArray().size() == 0) {
            return;
        }
        // Clears the previous header before adding views, so repeated changeRightHeader messages
        // replace the header instead of appending to it.
        hiddenRight();
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(param);
        for (int i = 0; i < bean.getArray().size(); i++) {
            String type = bean.getArray().get(i).getType();
            switch (type) {
                case "shareBtn":
                    h5Js = "{\"name\":\"clickRightText\",\"value\":\"" + bean.getArray().get(i).getType() + "\",\"index\":\"" + i + "\"}";
                    // When isMyshare is true, the page handles the share itself and receives h5Js;
                    // otherwise the native share() flow asks the page for share data.
                    final boolean isMyShare = bean.getArray().get(i).isMyshare();
                    setShareListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isMyShare) {
                                webView.callHandler("callHDBridgeHandler", h5Js, null);
                            } else {
                                share();
                            }
                        }
                    });
                    break;
                case "menuBtn":
                    showDefaultMoreMenu();
                    break;
                case "text":
                    TextView view = (TextView) View.inflate(BaseWebViewActivity.this, R.layout.view_title_right_text, null);
                    if (bean.getArray().get(i).getColor() != null) {
                        // Color.parseColor accepts forms such as "#FF6600" and throws
                        // IllegalArgumentException for text it cannot parse.
                        view.setTextColor(Color.parseColor(bean.getArray().get(i).getColor()));
                    }
                    view.setText(bean.getArray().get(i).getValue());
                    linearLayout.addView(view);
                    final String linkUrl = bean.getArray().get(i).getLink();
                    // For a text item at index 2 with value "Rules", the page receives
                    // {"name":"clickRightText","value":"Rules","index":"2"}.
                    final String textJs = "{\"name\":\"clickRightText\",\"value\":\"" + bean.getArray().get(i).getValue() + "\",\"index\":\"" + i + "\"}";
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-empty link opens in a new BrowserWebViewActivity; without one,
                            // the tap is reported to the current page.
                            if (!TextUtils.isEmpty(linkUrl)) {
                                Intent intent = new Intent(BaseWebViewActivity.this, BrowserWebViewActivity.class);
                                intent.putExtra(KEY_URL, linkUrl);
                                startActivity(intent);
                            } else {
                                webView.callHandler("callHDBridgeHandler", textJs, null);
                            }
                        }
                    });
                    break;
            }
        }
        setRightView2(linearLayout);
    }

    public static final String HIDE_TITLE = "hide.title";

    @Override
    protected void initTitleActivity(@Nullable Bundle savedInstanceState, int contentLayout) {
        // Order matters here. The extras and initData must come first because hasTitle, the right
        // buttons and the first load read what they set. initWebView must run before refreshH5,
        // which uses webView.
        super.initTitleActivity(savedInstanceState, contentLayout);
        LoginObserverService.getInstance().registerObserver(this);
        RefreshObserverService.getInstance().registerObserver(this);
        EventBus.getDefault().register(this);
        showRedPackage = getIntent().getBooleanExtra(SHOW_RED_PACKAGE, false);
        isSettlement = getIntent().getBooleanExtra(IS_SETTLEMENT, false);
        fromSettlement = getIntent().getBooleanExtra(IS_FROM_SETTLEMENT, true);
        linearLayout = new LinearLayout(this);
        // The subclass sets url, pageTitle, sourceType and the header flags here.
        initData();
        hasTitle = !TextUtils.isEmpty(pageTitle);
        refreshRightButtons();
        initWebView();
        updateTitle(pageTitle);
        refreshH5();

        // Needs url to be non-null at this point, so initData must always set it.
        isVideoPage = url.contains("video=_hd_video");
        if (hideTitleOnInit) {
            hideTitleView();
        }
        // Builds the goods-data getter that the activityshare message with shareType 1 later
        // depends on.
        initShopGoodsData();

        AndroidBug5497Workaround.assistActivity(this);
        obtainPermissions = new ObtainPermissions(this);
    }

    @Override
    protected void initContent() {
    }

    protected abstract void initData();

    /**
     * Installs the share button listener and the more menu according to shareEnabled and
     * moreMenuEnabled. The shareappraise message also calls it after turning sharing on.
     */
    protected void refreshRightButtons() {
        if (shareEnabled) {
            setShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseWebViewActivity.this.share();
                }
            });
        }
        if (moreMenuEnabled) {
            showDefaultMoreMenu();
        }
    }

    protected void refreshH5() {
        LogUtil.e("BaseWebViewActivity", "---refreshH5()");
        // Prefers the address the WebView is showing. A pull-to-refresh or observer reload
        // therefore reloads the page the user navigated to, not the one first passed in. With no
        // address at all, nothing loads.
        if (!TextUtils.isEmpty(webView.getUrl())) {
            url = webView.getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The bridge handler, the cookie for this address and the face-verification settings are
        // applied before loadUrl, so the page loads with them in place.
        CallHandlerUtil.newInstance(this).callHandler(webView);
        WebViewCookieUtil.newInstance(this).setCookie(url);
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView, getApplicationContext());
        webView.loadUrl(url);
        // This message may reach the page before it finishes loading, so onProgressChanged sends
        // it again at 100 percent.
        if (getIntent().getBooleanExtra(IS_ORDER_PAY, false)) {
            if (!CheckThirdPartyClients.isWeixinAvilible(this)) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"0\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            } else {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"1\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        }
    }


    protected void setRefreshEnabled(boolean enabled) {
        refreshLayout.setPullDownRefreshEnable(enabled);
    }

    protected void updateTitle(String title) {
        this.setTitle(title);
    }

    /**
     * Looks up the layout views, sets up pull-to-refresh, and installs the chrome client, an
     * error-aware web client, the bridge handlers and the long-press image saver. The layout must
     * contain every id used here.
     */
    protected void initWebView() {
        mDailog = DialogTool.createH5ProgressDialog(this);
        // The loading dialog cannot be dismissed by the user. It closes on page completion or when
        // an upload ends.
        mDailog.setCancelable(false);
        webView = findViewById(R.id.bridge_webview);
        llLayoutTitle = findViewById(R.id.layout_title);
        llOrderDetail = findViewById(R.id.ll_order_detail);
        ivPictureTitle = findViewById(R.id.iv_picture_title);
        tvRuler = findViewById(R.id.tv_ruler);
        refreshLayout = findViewById(R.id.bridge_webview_refresh);
        // This activity is the refresh delegate. A pull calls refreshH5, and the refresh spinner
        // stops in onProgressChanged at 100 percent.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setPullDownRefreshEnable(true);
        progressBar = findViewById(R.id.pb);
        // Sends the page the function name it gave in its titleView message. For example, func
        // "showRule" produces {"name":"showRule"}. Nothing is sent before that message arrives.
        tvRuler.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(h5RulerJs))
                webView.callHandler("callHDBridgeHandler", h5RulerJs, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
        });
        shareInvitionView = new ShareViewForInvition(this, true);
        webView.setWebChromeClient(webChromeClient);
        // On a load error, the WebView is hidden, the title activity's network-error state is
        // marked, and the failing address and title are kept in currentUrl and currentTitle.
        webView.setWebViewClient(new MyWebViewClient(webView, this) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                BaseWebViewActivity.this.markWebviewNetworkError(true);
                currentUrl = view.getUrl();
                currentTitle = view.getTitle();
            }
        });
        // Messages sent without a handler name and those sent to registerHDBridgeHandler both go
        // through handleH5Message, so both entry points behave the same.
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
                HttpLog.e("-----" + data);
                handleH5Message(data, function);
            }
        });
        // Acts only on image hits. It returns true for them, consuming the press even when the
        // dialog is suppressed, and false otherwise so the WebView's default handling runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitResult = webView.getHitTestResult();
                if (hitResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    dialog = new Dialog(BaseWebViewActivity.this, R.style.Translucent_NoTitle);
                    View view = View.inflate(BaseWebViewActivity.this, R.layout.news_details_comment_delete, null);
                    Button btnSure = view.findViewById(R.id.tv_submit_sure);
                    Button btnCancle = view.findViewById(R.id.tv_submit_cancle);
                    TextView title = view.findViewById(R.id.title);
                    title.setText("保存图片到本地?");
                    title.setTextSize(18);
                    dialog.setContentView(view);
                    if (longPressingToSaveImages) {
                        dialog.show();
                    }
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The dialog is dismissed before the permission request, so the system
                            // permission prompt appears over the page rather than over this
                            // dialog.
                            requestPermissionDowloadImage(hitResult);
                        }
                    });

                    btnCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests camera and storage permissions, then downloads on a new thread because network
     * access is not allowed on the main thread. A denial does nothing.
     */
    private void requestPermissionDowloadImage(final WebView.HitTestResult hitResult) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // getExtra on an image hit gives the image's source, either a network address or
                // inline base64 data.
                picUrl = hitResult.getExtra();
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
     * 将图片地址（网络地址或 base64 数据）转成图片并保存到相册
     */
    public void url2bitmap(String url) {
        try {
            // Inline data is split at the first comma into a header and a payload. For
            // "data:image/png;base64,AAAA", the header splits on "/" into "data:image" and
            // "png;base64", then on ";" into "png", giving ".png". A string with no comma is
            // treated as a network address.
            String[] parts = url.split(",");
            if (parts.length > 1) {
                String suffix = ".png";
                byte[] bytes = Base64.decode(parts[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                String[] header = parts[0].split("/");
                if (header.length > 1) {
                    String[] mime = header[1].split(";");
                    if (mime.length > 1) {
                        suffix = "." + mime[0];
                    }
                }
                if (bitmap != null) {
                    save2Album(bitmap, true, suffix);
                }
            } else {
                // Network images are decoded straight from the connection stream, and a null
                // bitmap from an undecodable response is skipped silently.
                URLConnection connection = new URL(url).openConnection();
                // getContentLength returns -1 when the server omits the length, and the default
                // buffer size is used in that case.
                int contentLength = ((HttpURLConnection) connection).getContentLength();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                // 长度未知时使用默认缓冲区大小
                BufferedInputStream stream = contentLength > 0
                        ? new BufferedInputStream(inputStream, contentLength)
                        : new BufferedInputStream(inputStream);
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                inputStream.close();
                if (bitmap != null) {
                    save2Album(bitmap, false, "");
                }
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseWebViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a subfolder of the public Pictures
     * directory, creating the folder when it is missing. Write failures are rethrown as
     * RuntimeException so the caller's catch reports them.
     */
    private void save2Album(Bitmap bitmap, boolean isBase64, String fileMode) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File dir = new File(picturesDir, "新建文件夹");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current time in milliseconds, for example 1700000000000.jpg, which keeps
        // successive saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs only after the stream was written and closed without error.
        onSaveSuccess(new File(file.getPath()));
    }

    private void onSaveSuccess(final File file) {
        // Posted to the UI thread because the caller runs on the download thread. The scanner
        // broadcast makes the new file appear in the gallery.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(BaseWebViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses the page message and tests its name in a fixed order. A message that cannot be parsed
     * is dropped. Most matching branches return; isReady, titleView, the notification names,
     * copyCommand and requesttoken do not, so those messages also reach the later checks and
     * finally H5BeanActionManager. Moving a branch changes which handler wins.
     */
    protected void handleH5Message(String data, CallBackFunction function) {
        H5Bean bean = H5BeanParseManager.getInstance().parse(data);
        if (bean == null) {
            return;
        }
        LogUtil.e("handleMessage", "cjh  bean= " + bean.toString());
        // isReady hides the picture title and rules text that a titleView message may have shown.
        if (bean.getName() != null && "isReady".equals(bean.getName())) {
            ivPictureTitle.setVisibility(View.GONE);
            tvRuler.setVisibility(View.GONE);
        }
        // Replaces the text title with the page's image and a rules label. The image falls back to
        // the default drawable while loading or on error.
        if (bean.getName() != null && "titleView".equals(bean.getName())) {
            hideTitleText();
            h5RulerJs = "{\"name\":\"" + bean.getJson().getFunc() + "\"}";
            ivPictureTitle.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getJson().getUrl()).placeholder(R.drawable.default_hot_big).error(R.drawable.default_hot_big).into(ivPictureTitle);
            tvRuler.setText(bean.getJson().getText());
            tvRuler.setVisibility(View.VISIBLE);
        }
        // When notifications are off, the open-notification action runs; when they are on, the
        // page is told with postnotification.
        if (bean.getName() != null && "notification".equals(bean.getName())) {
            if (!PermissionUtils.isPermissionOpen(this)) {
                new OpenNotificationAction().action(this, bean);
            } else {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"postnotification\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        }
        if (bean.getName() != null && "openNotification".equals(bean.getName())) {
            if (!PermissionUtils.isPermissionOpen(this)) {
                new OpenNotificationAction().action(this, bean);
            }
        }
        // Reports postnotification only when notifications are off; when they are on, no reply is
        // sent.
        if (bean.getName() != null && "getNotificationStatus".equals(bean.getName())) {
            if (!PermissionUtils.isPermissionOpen(this)) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"postnotification\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        }
        // Value "1" hides both headers. On Lollipop and later, unless the HIDE_TITLE extra is set,
        // the content is padded by the status-bar height so it does not sit under the status bar.
        // Any other value shows the order header when the key.promtionid extra is non-empty,
        // otherwise the normal title, and moves that padding onto the header.
        if (bean.getName() != null && "hideHeader".equals(bean.getName())) {
            if ("1".equals(bean.getValue())) {
                llLayoutTitle.setVisibility(View.GONE);
                llOrderDetail.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!getIntent().getBooleanExtra(HIDE_TITLE, false)) {
                        int top = StatusBarUtils.getStatusBarHeight(this);
                        if (findViewById(R.id.content_layout) != null) {
                            findViewById(R.id.content_layout).setPadding(0, top, 0, 0);
                        }
                        StatusBarUtils.setStatusFont(this, true);
                    }
                }
                isHideHeader = true;
            } else {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("key.promtionid"))) {
                    llLayoutTitle.setVisibility(View.GONE);
                    llOrderDetail.setVisibility(View.VISIBLE);
                } else {
                    llLayoutTitle.setVisibility(View.VISIBLE);
                    llOrderDetail.setVisibility(View.GONE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!getIntent().getBooleanExtra(HIDE_TITLE, false)) {
                        int top = StatusBarUtils.getStatusBarHeight(this);
                        findViewById(R.id.layout_title).setPadding(0, top, 0, 0);
                        findViewById(R.id.ll_order_detail).setPadding(0, top, 0, 0);
                        findViewById(R.id.content_layout).setPadding(0, 0, 0, 0);
                        StatusBarUtils.setStatusFont(this, true);
                    }
                }
                isHideHeader = false;
            }
            return;
        }
        if (bean.getName() != null && "freshenable".equals(bean.getName())) {
            // Boolean.valueOf is true only for "true" in any letter case; null, "1" and any other
            // text disable pull-to-refresh.
            boolean freshEnable = Boolean.valueOf(bean.getValue());
            if (freshEnable) {
                refreshLayout.setPullDownRefreshEnable(true);
            } else {
                refreshLayout.setPullDownRefreshEnable(false);
            }
            return;
        }
        if (bean.getName() != null && "longPressingToSaveImages".equals(bean.getName())) {
            longPressingToSaveImages = Boolean.valueOf(bean.getValue());
            return;
        }
        // Starts an upload session. The upload helper is created, the target folder is taken from
        // the value, and the photo chooser opens; the chosen file is uploaded and the result is
        // sent back as uploadfilereturn.
        if (bean.getName() != null && "uploadfile".equals(bean.getName())) {
            initUploadRequest();
            fileDic = bean.getValue();
            requestPermission();
            return;
        }
        if (bean.getName() != null && "changeRightHeader".equals(bean.getName())) {
            buildRightHeader(bean);
            return;
        }
        if (bean.getName() != null && "clearRightHeader".equals(bean.getName())) {
            showShareRight();
            return;
        }
        // Turns on the header share button for the rest of this screen's life.
        if (bean.getName() != null && "shareappraise".equals(bean.getName())) {
            shareEnabled = true;
            refreshRightButtons();
            return;
        }
        //商品详情分享
        if (TextUtils.equals(bean.getName(), "activityshare") && "1".equals(bean.getShareType())) {
            requestShopGoodsDetailData(bean);
            moreDialogDismiss();
            return;
        }
        if (TextUtils.equals(bean.getName(), "activityshare") && TextUtils.isEmpty(bean.getValue())) {
            showSharePop();
            return;
        }
        if (bean.getName() != null && "activityshare".equals(bean.getName()) &&
                ("1".equals(bean.getType()) || "2".equals(bean.getType())
                        || "3".equals(bean.getType()) || "4".equals(bean.getType()))) {
            shareDirect(bean);
            return;
        }
        //复制口令
        if (bean.getName() != null && "copyCommand".equals(bean.getName())) {
            shareText(bean);
        }
        //红包分享
        if (bean.getName() != null && "activityshare".equals(bean.getName()) && showRedPackage) {
            huopinHongBaoShare(bean);
            return;
        }
        // showmenu with type "2" opens the dialog with the message's service ids. Any other
        // showmenu shows the default menu and hides the share icon.
        if (bean.getName() != null && "showmenu".equals(bean.getName()) && "2".equals(bean.getType())) {
            showMoreDialog(bean);
            return;
        }
        if (bean.getName() != null && "showmenu".equals(bean.getName())) {
            showDefaultMoreMenu();
            hideShareIv();
            return;
        }
        if (bean.getName() != null && "changetitle".equals(bean.getName())) {
            setTitle(bean.getValue());
            return;
        }
        if (bean.getName() != null && "activityshare".equals(bean.getName()) && isFirstShare && TextUtils.isEmpty(bean.getType())) {
            showSharePop(bean);
            return;
        }

        //只给H5服务器上的页面返回token
        if (bean.getName() != null && "requesttoken".equals(bean.getName()) && CityPartnerAction.isServerUrl(webView.getUrl())) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"" + AppConfig.getInstance(BaseWebViewActivity.this).getAccesstoken() + "\"}", null);
        }
        // Opens the main screen on tab "1" and closes this page.
        if (bean.getName() != null && "h_hebi".equals(bean.getName())) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabNo", "1");
            startActivity(intent);
            finish();
            return;
        }
        if (bean.getName() != null && "finishpage".equals(bean.getName())) {
            finish();
            return;
        }

        if (bean.getName() != null && "showShare".equals(bean.getName())) {
            if (TextUtils.equals("1", bean.getValue())) {
                showShareIv();
            } else {
                hideShareIv();
            }
            return;
        }

        // Defers a reload until the next onResume, for example after the user returns from a page
        // this one opened.
        if (bean.getName() != null && "backRefresh".equals(bean.getName())) {
            refreshOnResume = true;
            return;
        }

        if (bean.getName() != null && "audio_Show".equals(bean.getName())) {
            showVoiceToTextDialog(bean.getAudioViewTitle(), bean.getHintMessage());
            return;
        }

        //语音功能
        if (bean.getName() != null && "recordAudio".equals(bean.getName())) {
            isSHowPermissDialog(bean);
            return;
        }
        //监测位置信息
        if (bean.getName() != null && "startLocation".equals(bean.getName())) {
            getPostionInfo();
            return;
        }
        //不自己处理的交给actionmanager
        H5BeanActionManager.getInstance().execute(data, this, function);
    }

    /**
     * Recognition fragments keyed by their sn field. The linked map keeps arrival order for
     * FileSave, and a fragment with a repeated sn replaces the earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Creates the recognizer only once. On the first call the command waits for the init callback;
     * a non-zero init code sends recordError and the command is dropped.
     */
    private void initVoice(final H5Bean bean) {
        //语音
        if (null == mIat) {
            mIat = SpeechRecognizer.createRecognizer(this, new InitListener() {
                @Override
                public void onInit(int code) {
                    if (code != 0) {
                        LogUtil.e("初始化失败，错误码：" + code);
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordError\",\"msg\":\"录音初始化失败\"}", null);
                    } else {
                        settingVoice(bean);
                    }
                }
            });
        } else {
            settingVoice(bean);
        }
    }

    /**
     * Set by the recognizer when speech begins and cleared when it ends. It gates the start and
     * end commands, so "end" sent before speech is detected is ignored.
     */
    private boolean isStart = false;

    /**
     * Carries out the page's record command. "started" is ignored while a recording is in
     * progress, and "end" only works during one.
     */
    private void settingVoice(H5Bean bean) {
        if (null == mIat) {
            LogUtil.e("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordError\",\"msg\":\"录音初始化失败\"}", null);
            return;
        }
        // Results from an earlier session are cleared and the parameters are set again before
        // listening, so the saved wav and the text belong to this recording only.
        if ("started".equals(bean.getValue()) && !isStart) {
            mIatResults.clear();
            setParam();
            mIat.startListening(recognizerListener);
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordStart\",\"info\":\"开始录音\"}", null);
        }
        if ("end".equals(bean.getValue()) && isStart) {
            mIat.stopListening();
            Handler mHandler = new Handler();
            // The upload waits 2000 ms after stopListening, giving the recognizer time to deliver
            // its last results and finish writing the wav file.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    FileSave();
                }
            }, 2000);
        }
        if ("cancel".equals(bean.getValue())) {
            mIat.cancel();
        }
    }


    //讯飞听写回调
    RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }
        @Override
        public void onBeginOfSpeech() {
            isStart = true;
        }

        @Override
        public void onEndOfSpeech() {
            isStart = false;
        }

        @Override
        public void onResult(RecognizerResult retResults, boolean b) {
            printResult(retResults);
        }

        @Override
        public void onError(SpeechError speechError) {
            if (!isStart) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordError\",\"msg\":\"录音失败\"}", null);
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    //将讯飞返回的json进行解析
    private void printResult(RecognizerResult result) {
        // The text comes from JsonParser and the sn from the raw JSON; if that JSON cannot be
        // read, sn stays "" and the fragment is stored under the empty key.
        String text = JsonParser.parseIatResult(result.getResultString());
        String sn = "";
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
    }

    /**
     * 发送 讯飞识别语音
     */
    private void FileSave() {
        // Joins the fragments in arrival order and removes every "。". It then uploads the wav
        // recorded by the recognizer and sends the page the returned file address with the text as
        // recordFinish, or recordError on failure.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        final String  result= resultBuffer.toString().replace("。", "");
        FileSaveReturnRequest request = new FileSaveReturnRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int stateCode) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordError\",\"msg\":\"上传失败\"}", null);
                ToastUtils.showNormalCenter("上传失败!");
            }

            @Override
            public void onSuccess(String result2) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordFinish\",\"recordUrl\":\"" + result2 + "\",\"recordText\":\"" + result + "\"}", null);
            }
        });
        // The upload reads the same path that setParam gave the recognizer for saving audio, so
        // the two must stay in step.
        request.requestFileSave(getWavFilePath(), FileSaveReturnCmd.FileDicType.files.name());
    }


    /**
     * Uses the external storage root when it is mounted; otherwise it returns a relative path.
     */
    public static String getWavFilePath() {
        if (isSdcardExit()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/zalbelia/query.wav";
        } else {
            return "zalbelia/query.wav";
        }
    }


    /**
     * 参数设置
     */
    private void setParam() {
        // The parameters are reset before each session, then set for cloud recognition, wav audio
        // saved to getWavFilePath, and JSON results, which printResult expects.
        if (mIat == null) {
            return;
        }
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置前端点
        mIat.setParameter("vad_bos", "10000");
        // 设置后端点
        mIat.setParameter("vad_eos", "10000");
        // 设置音频保存格式
        mIat.setParameter("audio_format", "wav");
        // 设置音频保存路径
        mIat.setParameter("asr_audio_path", getWavFilePath());
        //设置结果类型为json
        mIat.setParameter("result_type", "json");
    }

    public static boolean isSdcardExit() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转到分享
     */
    private void share() {
        // A cpsactivity page asks a logged-out user to log in first. Otherwise isFirstShare is
        // reset and the page is asked for share data; it answers with an activityshare message,
        // which handleH5Message routes to a share sheet.
        if (!AppConfig.getInstance(this).isLogin() && "cpsactivity".equals(sourceType)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            isFirstShare = true;
            webView.callHandler("callHDBridgeHandler", STR_SEND_TO_JS_WHEN_SHARE, null);
        }
    }

    /***
     * 独立分享
     */
    private void shareDirect(final H5Bean bean) {
        // Shares the message's link straight to one platform chosen by its type: 1 and 2 are the
        // two WeChat targets, 3 is QQ and 4 is Sina Weibo. The outcome is reported as shareresult,
        // 1 on completion and 0 on cancel or error.
        final PlatformShare share = PlatformShare.newInstance(BaseWebViewActivity.this);
        share.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onCancel(Platform platform) {
                LogUtil.e("shareDirect", "----onCancel");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }

            @Override
            public void onComplete(Platform platform) {
                LogUtil.e("shareDirect", "----onComplete");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, Throwable e) {
                LogUtil.e("shareDirect", "----onError");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        });
        ShareParams params = getShareParams(bean);
        // handleH5Message only calls this with types "1" to "4", so the parse succeeds and one
        // case always matches.
        int type = Integer.parseInt(bean.getType());
        switch (type) {
            case 1:
                share.share(this, SharePlatform.WeChat, params);
                break;
            case 2:
                share.share(this, SharePlatform.WechatMoments, params);
                break;
            case 3:
                share.share(this, SharePlatform.QQ, params);
                break;
            case 4:
                share.share(this, SharePlatform.SinaWeibo, params);
                break;
        }
    }

    /**
     * 复制文本到剪贴板并分享文本
     */
    private void shareText(final H5Bean bean) {
        // Copies the value to the clipboard first and confirms with a toast. After 1000 ms it
        // shares the same text as plain text to the platform for the type.
        final PlatformShare share = PlatformShare.newInstance(BaseWebViewActivity.this);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(bean.getValue());
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        share.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onCancel(Platform platform) {
                LogUtil.e("shareDirect", "----onCancel");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }

            @Override
            public void onComplete(Platform platform) {
                LogUtil.e("shareText", "----onComplete");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }

            @Override
            public void onError(Platform platform, Throwable e) {
                LogUtil.e("shareDirect", "----onError");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareParams params = new ShareParams();
                params.setTitle(bean.getTitle());
                params.setContent(bean.getValue());
                // The mapping here differs from shareDirect: 3 is SAVE, 4 is QQ, 5 is Sina Weibo
                // and 6 is DingDing. Other numbers only leave the copied text.
                switch (Integer.parseInt(bean.getType())) {
                    case 1:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.WeChat, params);
                        break;
                    case 2:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.WechatMoments, params);
                        break;
                    case 3:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.SAVE, params);
                        break;
                    case 4:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.QQ, params);
                        break;
                    case 5:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.SinaWeibo, params);
                        break;
                    case 6:
                        share.shareText(BaseWebViewActivity.this, SharePlatform.DingDing, params);
                        break;
                    default:
                        break;
                }
            }
        }, 1000);
    }


    /**
     * Address and title of the page that failed to load, recorded by the web client's error
     * callback.
     */
    private String currentUrl = "";
    private String currentTitle = "";
    /**
     * Shows progress, keeps the WebView hidden until a load completes, sets the title, and routes
     * file-chooser requests into the pending-callback fields.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Settlement pages show the modal dialog instead of the progress bar, and it closes in
            // the 100 percent branch below.
            if (isSettlement) {
                mDailog.show();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
            // At 100 percent the view is shown, the WeChat flag is sent again for order payment,
            // the progress indicator is hidden and any pull-to-refresh is ended.
            if (100 == newProgress) {
                view.setVisibility(View.VISIBLE);
                if (getIntent().getBooleanExtra(IS_ORDER_PAY, false)) {
                    if (!CheckThirdPartyClients.isWeixinAvilible(BaseWebViewActivity.this)) {
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"0\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    } else {
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"isShowWeChat\",\"value\":\"1\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    }
                }
                if (isSettlement) {
                    mDailog.dismiss();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                refreshLayout.endRefreshing();
            } else {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.e("onReceivedTitle", "----title = " + title);
            LogUtil.e("onReceivedTitle", "----hasTitle55555 = " + hasTitle);
            // A title contained in the URL means the page set no real title, so a blank title is
            // shown.
            String url = view.getUrl();
            if (url.contains(title)) {
                updateTitle(" ");
                return;
            }
            //标题含下划线时只取最后一段
            if (!TextUtils.isEmpty(title) && title.contains("_") && !hasTitle) {
                String[] title2 = title.split("_");
                if (title2 != null && title2.length > 1) {
                    title = title2[title2.length - 1];
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                }
                updateTitle(title);
            } else if (!TextUtils.isEmpty(title) && !hasTitle) {
                updateTitle(title);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // When the first accepted type or the page address matches the values tested here,
            // recording goes to the face-verification SDK after its permissions are granted.
            if ("video/webank".equals(fileChooserParams.getAcceptTypes()[0]) || webView.getUrl().startsWith("https://ida.webank.com/")) {
                // 插件录制视频网页版
                requestVBH5Permission(filePathCallback, fileChooserParams);
                return true;
            }
            // 上传文件
            if (mUploadCallback != null) return false;
            mUploadCallback = filePathCallback;
            requestPermission();
            return true;
        }

        // Legacy single-file chooser: it only keeps the callback, and it is answered when a later
        // chooser result calls onReceiveData or onReceiveNull.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (uploadMsg == null) return;
            mUploadMessage = uploadMsg;
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (uploadMsg == null) return;
            // 插件录制视频
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, BaseWebViewActivity.this)) {
                return;
            }
        }

        // Lets the face-verification SDK take video recording requests first; anything else keeps
        // the callback and opens the photo chooser.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (uploadMsg == null) return;
            // 插件录制视频
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, BaseWebViewActivity.this)) {
                return;
            }
            mUploadMessage = uploadMsg;
            requestPermission();
        }

        private Intent createCameraIntent() {
            return null;
        }

        private Intent createCamcorderIntent() {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        private Intent createSoundRecorderIntent() {
            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        }

        private Intent createDefaultOpenableIntent() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");

            Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(),
                    createSoundRecorderIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
            return chooser;
        }
    };

    /**
     * Builds a new dialog for each showmenu type-2 message with the message's service info. Its
     * shop-share item asks the page for shareType 1 data, which comes back as the goods share.
     */
    private void showMoreDialog(final H5Bean bean) {
        moreDialog = new MoreDialog(this);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.setCancelable(true);
        moreDialog.setShareData(2);
        moreDialog.setKefuInfo(bean.getType(), bean.getCompanyId(), bean.getId());
        moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
            @Override
            public void clickShare() {
                share();
            }

            @Override
            public void clickShopShare() {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"requestShare\",\"shareType\":\"1\"}", null);
            }
        });
        moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                moreDialogDismiss();
            }
        });
        moreDialogShow();
    }

    /**
     * Both helpers check the dialog's state, so they are safe to call whether or not it is showing
     * or exists.
     */
    private void moreDialogDismiss() {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    private void moreDialogShow() {
        if (moreDialog != null && !moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    /**
     * Returning false declines load-more; only pull-down refresh is used.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * A pull reloads through refreshH5, which also reapplies the cookie and bridge setup; the
     * spinner ends at 100 percent progress.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        LogUtil.e("BaseWebViewActivity", "---onBGARefreshLayoutBeginRefreshing()");
        refreshH5();
    }

    /**
     * Reloads the current page without the cookie and bridge setup that refreshH5 performs.
     */
    @Override
    public void reloadWebview() {
        webView.reload();
    }



    /**
     * Closing the photo chooser with Back also answers the page's pending chooser with null, so
     * the page can open it again.
     */
    @Override
    public void onBackPressed() {
        if (choosePhotoPW != null && choosePhotoPW.isShowing()) {
            choosePhotoPW.dismiss();
            onReceiveNull();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Undoes the registrations made in initTitleActivity and releases the WebView, the loading
     * dialog and the recognizer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        if (mDailog != null) {
            mDailog.dismiss();
        }
        LoginObserverService.getInstance().unRegisterObserver(this);
        RefreshObserverService.getInstance().unRegisterObserver(this);
        EventBus.getDefault().unregister(this);
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * Either code triggers a full refreshH5; other notices are ignored.
     */
    @Override
    public void onChange(Object observable, int flags, int dstData) {
        Log.e("BaseWebViewActivity", "---onChange");
        if (dstData == 2100 || flags == 5000) {
            refreshH5();
        }
    }

    /**
     * Forwards a scan result of type 1000 to the page. JSONObject.quote escapes the content so
     * quotes or backslashes cannot break the JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallBackQrCodeBean event) {
        if (event.getType() == 1000) {
            String QR_CODE = "{\"name\":\"returnQRCode\",\"value\":" + JSONObject.quote(event.getContent()) + "}";
            webView.callHandler("callHDBridgeHandler", QR_CODE, null);
        }
    }

    /**
     * WebView.onPause is called through reflection, and any failure is only logged.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the reload requested by backRefresh once, then clears the flag.
        if (refreshOnResume) {
            refreshH5();
            refreshOnResume = false;
        }
        try {
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showMoreDialog2(View dropDownView, @Nullable MenuPopupwindow.JumpListener dialogDismissLisenter) {
        showMoreMenu();
    }

    /**
     * Creates the dialog only when none exists and reuses it afterwards. A dialog left by
     * showMoreDialog is therefore reused with that message's settings.
     */
    protected void showMoreMenu() {
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(2);
            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShare() {
                    share();
                }

                @Override
                public void clickShopShare() {
                }
            });
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    moreDialogDismiss();
                }
            });
        }
        moreDialogShow();
    }

    /**********************************获取照相/相册权限*********************************************************/
    private void requestPermission() {
        // The chooser popup opens only through the callback of ObtainPermissions.
        obtainPermissions.isSHowPermissDialog(new ObtainPermissions.PermissionListener() {
            @Override
            public void clickCallback() {
                BaseWebViewActivity.this.showDialog(R.layout.dialog_chooseimage, 1);
            }
        });


    }

    /**
     * The popup is created once with its click handling and reused afterwards. The type argument
     * is only used on that first creation.
     */
    private void showDialog(int resource, final int type) {
        if (choosePhotoPW == null) {
            choosePhotoPW = new ComonPopupWin(this, resource, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.camera_bt:
                            choosePhotoPW.dismiss();
                            if (useNewPicker) {
                                openNew();
                            } else {
                                openGallery();
                            }
                            break;
                        case R.id.takephoto_bt:
                            choosePhotoPW.dismiss();
                            takePhoto();
                            break;
                        case R.id.cancel_bt:
                            // Cancel and a tap outside answer the pending chooser with null, so
                            // the page is not left waiting.
                            choosePhotoPW.dismiss();
                            onReceiveNull();
                            break;
                        case R.id.outer:
                            choosePhotoPW.dismiss();
                            onReceiveNull();
                            break;
                    }
                }
            }, type);
            choosePhotoPW.setOutsideTouchable(true);

        }
        choosePhotoPW.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the system picker on the image collection. The result arrives as
     * PHOTO_REQUEST_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * Multi-select image picker with no camera item, at least one image required. Its results go
     * only to the newer-API callback.
     */
    private void openNew() {
        PictureSelector.create(BaseWebViewActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .isMaxSelectEnabledMask(true) //选择到最大值之后是否禁止其他图片的选择
                .isReturnEmpty(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCamera(false)
                .selectionMode(2)
                .forResult(PHOTO_REQUEST_GALLERY_NEW);
    }

    /**
     * Copies the picked image locally. It uploads SelectPicUtils.mCurrentPhotoPath when an upload
     * session exists, then hands the page a file URI for the created image file.
     */
    private void openGallery(Intent intent) {
        String picLocalPath = SelectPicUtils.getPhotoPicture(this, intent);
        File file = SelectPicUtils.createImageFile();
        SelectPicUtils.setImageToView(intent, this, picLocalPath);
        if (uploadFileUtils != null) {
            uploadFileUtils.uploadFile(SelectPicUtils.mCurrentPhotoPath, fileDic);
            mDailog.setMessage("上传中...");
            mDailog.show();
        }
        Uri uri = Uri.fromFile(file);
        onReceiveData(uri);
    }

    /**
     * The result handler reads the photo from SelectPicUtils.mCurrentPhotoPath, not from the
     * returned intent.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 如果要获取拍照再大小, 需要设置EXTRA_OUTPUT地址
        File file = SelectPicUtils.createImageFile();
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.zalbelia.homedoapp.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // notify web-view-face-verify the result of the call of startActivityForResult
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent)) {
            return;
        }
        // The face-verification SDK sees every result first; when it consumes one, the switch and
        // super are skipped.
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                takePhoto(resultCode, intent);
                break;
            case PHOTO_REQUEST_GALLERY:
                // 从相册返回的数据
                LogUtil.e("TEST", "----PHOTO_REQUEST_GALLERY");
                if (intent != null) {
                    openGallery(intent);
                } else {
                    onReceiveNull();
                }
                break;
            case PHOTO_REQUEST_CUT:
                // 从剪切图片返回的数据
                LogUtil.e("TEST", "----PHOTO_REQUEST_CUT");
                if (intent != null) {
                    setPicToView(intent);
                } else {
                    onReceiveNull();
                }
                break;
            case PHOTO_REQUEST_GALLERY_NEW:
                if (intent != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    // Each picked item becomes a file URI built from its real path. A null intent
                    // answers with null instead.
                    Uri[] results = new Uri[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        results[i] = Uri.parse("file://" + selectList.get(i).getRealPath());
                    }
                    if (mUploadCallback != null) {
                        mUploadCallback.onReceiveValue(results);
                        mUploadCallback = null;
                    }
                } else {
                    onReceiveNull();
                }
                break;
        }

        // super runs for every result not consumed by the face-verification SDK, including codes
        // not handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * 调用相机的回调的处理
     *
     * @param resultCode  判断是否拍照成功
     */
    private void takePhoto(int resultCode, Intent intent) {
        // On success the photo is shown, uploaded when a session exists, added to the gallery and
        // returned to the page; the page gets a null URI if the file is missing. On cancel the
        // temporary file is deleted and the page receives null.
        if (resultCode == RESULT_OK) {
            LogUtil.e("TEST", "----RESULT_OK");
            SelectPicUtils.setImageToView(intent, this, SelectPicUtils.mCurrentPhotoPath);
            if (uploadFileUtils != null) {
                uploadFileUtils.uploadFile(SelectPicUtils.mCurrentPhotoPath, fileDic);
                mDailog.setMessage("上传中...");
                mDailog.show();
            }
            PictureUtil.galleryAddPic(this, SelectPicUtils.mCurrentPhotoPath);
            // 拍照获取图片
            Uri uri = null;
            File file = new File(SelectPicUtils.mCurrentPhotoPath);
            if (file.exists()) {
                uri = Uri.fromFile(file);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            onReceiveData(uri);
        } else {
            LogUtil.e("TEST", "----RESULT_NOT_OK");
            // 点击了取消 就要删除之前生成的文件
            PictureUtil.deleteTempFile(SelectPicUtils.mCurrentPhotoPath);
            onReceiveNull();
        }
    }

    /**
     * Answers whichever chooser callbacks are pending and clears them, so each one is answered
     * exactly once and the next chooser request is accepted.
     */
    private void onReceiveData(Uri uri) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(new Uri[]{uri});
            mUploadCallback = null;
        }
    }

    /**
     * Same as onReceiveData but reports that nothing was chosen.
     */
    private void onReceiveNull() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }

    /**
     * Asks a crop app for a square image of size pixels, written to a timestamped file in external
     * storage. setPicToView reads it back from uritempFile on PHOTO_REQUEST_CUT.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // 裁剪结果的输出地址
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    private Uri uritempFile;

    /**
     * Decodes the cropped file, saves it, uploads it when a session exists and returns its URI to
     * the page. A failure to open the file is only logged.
     */
    private void setPicToView(Intent picdata) {
        Uri uri = null;
        Bitmap photo = null;
        try {
            photo = BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(uritempFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        saveBitmap(photo);// 把图片保存后声明这个广播事件通知系统相册有新图片到来
        if (uploadFileUtils != null) {
            uploadFileUtils.uploadFile(SelectPicUtils.mCurrentPhotoPath, fileDic);
            mDailog.setMessage("上传中...");
            mDailog.show();
        }
        File file = new File(SelectPicUtils.mCurrentPhotoPath);
        if (file.exists()) {
            uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        onReceiveData(uri);
    }

    /**
     * 保存文件
     */
    public void saveBitmap(Bitmap bm) {
        // Replaces any file at the new image path and writes JPEG at quality 90. Errors are
        // logged, not rethrown.
        LogUtil.e(TAG, "保存图片");
        try {
            File f = SelectPicUtils.createImageFile();
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            LogUtil.i(TAG, "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the helper on each uploadfile message. A failure shows a toast; a non-null success
     * message is sent to the page as uploadfilereturn. Both close the loading dialog opened when
     * the upload started.
     */
    private void initUploadRequest() {
        uploadFileUtils = new UploadFileUtils(this);
        uploadFileUtils.setUploadFileListener(new UploadFileUtils.UploadFileListener() {
            @Override
            public void onRequestFail(String message) {
                ToastUtils.show("上传失败");
                mDailog.dismiss();
            }

            @Override
            public void onRequestSuccess(String message) {
                if (message == null) {
                    return;
                }
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"uploadfilereturn\",\"value\":\"" + message + "\"}", null);
                mDailog.dismiss();
            }
        });
    }

    /**
     * Default share sheet filled from the share settings in AppConfig. The result is reported as
     * shareresult, and isFirstShare is cleared.
     */
    public void showSharePop() {
        final ShareViewForInvition shareViewForInvition = new ShareViewForInvition(this, false);
        shareViewForInvition.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}", null);
            }

            @Override
            public void onError() {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", null);
            }
        });
        shareViewForInvition.showPop(getWindow().getDecorView(), getShareParams());
        isFirstShare = false;
    }


    /**
     * Share sheet filled from the page's message, reporting the result the same way.
     */
    public void showSharePop(H5Bean bean) {
        final ShareViewForInvition shareViewForInvition = new ShareViewForInvition(this, true);
        shareViewForInvition.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"1\"}", null);
            }

            @Override
            public void onError() {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"shareresult\",\"value\":\"0\"}", null);
            }
        });
        shareViewForInvition.showPop(getWindow().getDecorView(), getShareParams(bean));
        isFirstShare = false;
    }


    /**
     * Each value is read from AppConfig when the sheet opens.
     */
    private ShareParams getShareParams() {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(AppConfig.getInstance(this).getShareTitle());
        shareParams.setContent(AppConfig.getInstance(this).getShareContent());
        shareParams.setImgUrl(AppConfig.getInstance(this).getShareImagUrl());
        shareParams.setUrl(AppConfig.getInstance(this).getShareUrl());
        return shareParams;
    }

    /**
     * The link is always the message value and a tracking event "$share" is recorded. Title,
     * subtitle, image, activity name and share type are filled only when dict is present and is
     * not the text "null".
     */
    private ShareParams getShareParams(H5Bean data) {
        String dictString = data.getDict();
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(data.getValue());
        Map<String, Object> properties = new HashMap<>();
        properties.put("btn_name", "分享按钮");
        properties.put("$title", shareParams.getTitle());
        properties.put("$url", shareParams.getUrl());
        properties.put("$static_type", "");
        properties.put("desc", "右上角分享");
        ObtarenAgent.track(this, "$share", properties);
        if (dictString != null && !"null".equals(dictString)) {
            H5Bean.Dict dict = new Gson().fromJson(dictString, H5Bean.Dict.class);
            shareParams.setTitle(data.getTitle());
            shareParams.setContent(dict.getSubtitle());
            shareParams.setImgUrl(dict.getShareImg());
            shareParams.setActivityName(dict.getActivityName());
            shareParams.setWxShareType(data.getWxShareType());
        }
        LogUtil.e("share", "----" + shareParams.getTitle() + "----" + shareParams.getContent());
        return shareParams;
    }


    /**
     * Success opens the goods share sheet; failure is ignored.
     */
    private void initShopGoodsData() {
        shopGoodsDataGetter = new ShopGoodsDataGetter(this);
        shopGoodsDataGetter.setListener(new ShopGoodsDataGetter.RequestListener() {
            @Override
            public void success(ShopGoodsData shopGoodsData) {
                showGoodsDetailSharePop(shopGoodsData);
            }

            @Override
            public void failed(String message, int errorCode) {
            }
        });
    }

    /**
     * Builds a product detail from the first goods entry and the stored dict. The price is
     * prefixed with "¥", so a price of 9.9 shows as "¥9.9". An empty list returns without a sheet.
     */
    private void showGoodsDetailSharePop(ShopGoodsData shopGoodsData) {
        if (shopGoodsData == null || shopGoodsData.getData().isEmpty()) {
            return;
        } else {
            ShopGoodsData.DataBean bean = shopGoodsData.getData().get(0);
            GetProductDeatilResult detailResult = new GetProductDeatilResult();
            GetProductDeatilResult.DataBean dataBean = new GetProductDeatilResult.DataBean();
            GetProductDeatilResult.DataBean.ProductInfo productInfo = new GetProductDeatilResult.DataBean.ProductInfo();
            GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = new GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo();
            GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo = new GetProductDeatilResult.DataBean.ProductInfo.PriceInfo();
            goodsInfo.setGoodsName(bean.getTitle());
            List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> list = new ArrayList<>();
            GetProductDeatilResult.DataBean.ProductInfo.ProductImgage productImgage = new GetProductDeatilResult.DataBean.ProductInfo.ProductImgage();
            productImgage.setFileName(bean.getDefaultImage());
            list.add(productImgage);

            goodsInfo.setProductImgage(list);
            goodsInfo.setPriceInfo(priceInfo);
            // The stored dict's activity id is parsed as a long, so it must be numeric.
            goodsInfo.setPid(Long.parseLong(dict.getActivityId()));
            priceInfo.setPrice("¥" + bean.getPrice());

            productInfo.setGoodsInfo(goodsInfo);
            dataBean.setProductInfo(productInfo);
            detailResult.setData(dataBean);
            ShareParams shareParams = new ShareParams();
            shareParams.setUrl(h5Bean.getValue());
            if (dict != null) {
                shareParams.setTitle(h5Bean.getTitle());
                shareParams.setContent(dict.getSubtitle());
                shareParams.setImgUrl(dict.getShareImg());
                shareParams.setActivityName(dict.getActivityName());
            }
            if (mShareView == null) {
                mShareView = new ShareViewForGoodsDetail(this, false, false);
                mShareView.setData(detailResult);
            }
            mShareView.showPop(getWindow().getDecorView(), shareParams);
        }

    }

    /**
     * Stores the message and its parsed dict for the callback, then requests goods by activity id.
     * It stops early when dict is missing, is the text "null", or has an empty id.
     */
    private void requestShopGoodsDetailData(H5Bean bean) {
        h5Bean = bean;
        String dictString = bean.getDict();
        if (dictString == null || "null".equals(dictString)) {
            return;
        }
        dict = new Gson().fromJson(dictString, H5Bean.Dict.class);

        if (TextUtils.isEmpty(dict.getActivityId())) {
            return;
        }
        shopGoodsDataGetter.getShopGoods(dict.getActivityId());
    }

    /**
     * After a completed share, a user who is not logged in is sent to login with
     * KEY_REQUEST_CODE_LOGIN, while red-package mode is on.
     */
    private void huopinHongBaoShare(H5Bean bean) {
        ShareViewForInvition shareViewForInvition = new ShareViewForInvition(this, true, true);
        shareViewForInvition.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                if (showRedPackage && !AppConfig.getInstance(BaseWebViewActivity.this).isLogin()) {
                    // The login screen starts from a new thread that posts back to the UI thread,
                    // so it opens only after the share callback has returned.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(BaseWebViewActivity.this, LoginActivity.class);
                                    startActivityForResult(i, KEY_REQUEST_CODE_LOGIN);
                                }
                            });

                        }
                    }.start();
                }
            }

            @Override
            public void onError() {
            }

        });
        shareViewForInvition.showPop(getWindow().getDecorView(), getShareParams(bean));
    }


    /**
     * 标题栏隐藏右侧按钮
     */
    private void hiddenRight() {
        // Hides the right layout and the built-in share and more buttons together, so the header
        // starts empty.
        hideRightLayout();
        hideShareAndMoreMenu();
    }

    /**
     * Handles clearRightHeader: the custom header is removed and a share button that runs share()
     * is restored.
     */
    private void showShareRight() {
        hiddenRight();
        setShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    // 录音转文字
    private VoiceSearchDialog voiceSearchDialog = null;

    /**
     * Creates the dialog lazily. Its callback sets the field to null so the next request builds a
     * fresh one, and a request while it is showing is ignored. A non-empty result is sent to the
     * page as audioSuccBackStr.
     */
    private void showVoiceToTextDialog(final String suIcon, final String message) {
        if (voiceSearchDialog == null) {
            voiceSearchDialog = new VoiceSearchDialog(this);
            voiceSearchDialog.setCanceledOnTouchOutside(false);
            voiceSearchDialog.setCancelable(false);
            voiceSearchDialog.setCallBack(new VoiceSearchDialog.OnSearchCallBack() {
                @Override
                public void onSearchCallBack(String content) {
                    voiceSearchDialog = null;
                    if (!TextUtils.isEmpty(content)) {
                        String param = "{\"name\":\"audioSuccBackStr\",\"value\":\"" + content + "\"}";
                        webView.callHandler("callHDBridgeHandler", param, null);
                    }
                }
            });
        }
        if (voiceSearchDialog.isShowing()) {
            return;
        }
        voiceSearchDialog.show();
        if (!TextUtils.isEmpty(suIcon)) {
            voiceSearchDialog.setTitleText(suIcon);
        }
        if (!TextUtils.isEmpty(message)) {
            // The page sends line breaks as the two characters backslash and n; they are turned
            // into real newlines here.
            voiceSearchDialog.setHintText(message.replace("\\n", "\n"));
        }
    }


    /******************************语音************************************************************************************/

    private void isSHowPermissDialog(final H5Bean bean) {
        // Without microphone permission, an explanation is shown first and the system request runs
        // only after the user accepts; with it, the recognizer starts at once.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "优家购需要获取您的语音权限，为你提供语音搜索功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission(bean);
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            initVoice(bean);
        }

    }

    /**
     * A denial shows a toast and tells the page with recordError.
     */
    private void requestPermission(final H5Bean bean) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {

            @Override
            public void success() {
                initVoice(bean);
            }

            @Override
            public void failed() {
                ToastUtils.show("授权失败");
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"recordError\",\"msg\":\"权限授权失败\"}", null);
            }
        }, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * Recording starts only after all five permissions are granted; a denial does nothing, and the
     * chooser callback stays unanswered.
     */
    private void requestVBH5Permission(final ValueCallback<Uri[]> callback, final WebChromeClient.FileChooserParams fileChooserParams) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, callback, BaseWebViewActivity.this, fileChooserParams);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * Starts one high-accuracy location request with address lookup. The privacy calls come before
     * the client is created, and a construction failure is rethrown as RuntimeException.
     */
    public void getLocationReal() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (mlocationClient == null) {
            return;
        }
        //关闭openapi隐私识别
        AMapUtilCoreApi.setCollectInfoEnable(false);
        // Background location is turned off.
        mlocationClient.disableBackgroundLocation(true);
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次精确定位
        aMapLocationClientOption.setOnceLocationLatest(true);
        //设置返回地址信息
        aMapLocationClientOption.setNeedAddress(true);
        mlocationClient.setLocationOption(aMapLocationClientOption);
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A fix with error code 0 and a non-empty city is sent as localtiondata and the
                // client is torn down. A fix with an empty city leaves the client running; an
                // error shows a toast and is logged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String city = aMapLocation.getCity();
                        if (!TextUtils.isEmpty(city)) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"localtiondata\",\"city\":\"" + city + "\"}", null);
                            mlocationClient.stopLocation();
                            mlocationClient.onDestroy();
                            mlocationClient = null;
                        }
                    } else {
                        ToastUtils.show("定位失败");
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        mlocationClient.startLocation();
    }

    public void getLoctionPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                getLocationReal();

            }

            @Override
            public void failed() {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * When either location permission is missing, an explanation dialog comes first. In every case
     * the request goes through PermissionUtils before getLocationReal runs.
     */
    public void getPostionInfo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "优家购需要获取位置信息，用来展示您附近的店铺");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    getLoctionPermission();
                }
            });
            tipDialog.showDialog();
        } else {
            getLoctionPermission();
        }


    }


    /**
     * Shows the three-image review guide once; the flag in GuideConfig stops later calls from
     * showing it again.
     */
    private void showPingJiaGuide() {
        if (!GuideConfig.getInstance(this).hasShowedGuideSendPingJia()) {
            CommonGuideFragment fragment = CommonGuideFragment.instance(new int[]{R.drawable.pingjia_1, R.drawable.pingjia_2, R.drawable.pingjia_3});
            fragment.show(getSupportFragmentManager(), "pingjia.send.guide");

            GuideConfig.getInstance(this).setHasShowedGuideSendPingJia(true);
        }
    }
}
