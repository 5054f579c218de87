/*
 * Runs a camera barcode scanner screen and turns each decoded text into navigation to another
 * screen. onResume builds the camera manager and, once the preview surface exists, initCamera
 * opens the camera and creates the CaptureActivityHandler; decoded results come back through
 * handleDecode. Text carrying the isShortUrl marker is first expanded by GetLongUrlRequest, whose
 * listener feeds the long form into scanSuccess, the same routing method used for direct results.
 * scanSuccess tests the text against an ordered chain of substring checks, and the first match
 * decides between a native page, a web view, a login detour or a PC-login request; failures call
 * restartPreviewAndDecode so scanning continues. Login detours park the pending text in fields
 * that onActivityResult reads when the login screen returns.
 */
package com.zalbelia.homedoapp.activity.scan.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.member.UserHeDouActivity;
import com.zalbelia.homedoapp.activity.scan.QCodeResultActivity;
import com.zalbelia.homedoapp.activity.scan.QRCodeActivity;
import com.zalbelia.homedoapp.activity.scan.camera.CameraManager;
import com.zalbelia.homedoapp.activity.scan.view.ViewfinderView;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSecKillDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsSimpleSecKillDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.request.scan.GetLongUrlRequest;
import com.zalbelia.homedoapp.net.request.scan.QrCodeToPcRequset;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.utils.UrlUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.youth.banner.util.LogUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so that camera start can wait for the preview surface; the
 * hasSurface flag records whether that surface currently exists across pause and resume.
 */
public final class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Request code for the login detour taken when an order pickup code is scanned while logged
     * out; onActivityResult matches it to reopen the order from resultBack.
     */
    public static final int KEY_REQUEST_QRCODING_LOGIN = 512;

    private CameraManager cameraManager;
    /**
     * Null from onResume until initCamera succeeds and again after onPause, so every caller checks
     * it before calling restartPreviewAndDecode.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; it decides whether onResume can open
     * the camera at once or must wait for the surface callback.
     */
    private boolean hasSurface;
    private IntentSource source;
    /**
     * decodeFormats, decodeHints and characterSet are handed unchanged to the
     * CaptureActivityHandler constructor in initCamera.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    /**
     * Progress dialog created lazily by showDialogCancle and kept for reuse while a short link is
     * being expanded.
     */
    private Dialog mProgressDialog;
    /**
     * Holds the open-link dialog; its dismiss listener resets it to null, so showUrlDialog builds
     * a fresh one next time and never shows two at once.
     */
    private Dialog dia = null;
    /**
     * Created once in initData, where its listener is wired; handleDecode only calls request on
     * it.
     */
    private GetLongUrlRequest getLongUrlRequest;
    /**
     * Login value read from a scanned URL or JSON; kept in a field because the request listener
     * reads it later, when the network reply arrives.
     */
    private String codeType;
    /**
     * Request code for the invite-verification login detour; paired with tempUrlBeforeLogin.
     */
    public static final int TO_LOGIN_CODE = 5005;
    /**
     * Invite URL, already suffixed with &port=app, saved when the user must log in first;
     * onActivityResult opens it only when it is non-empty.
     */
    private String tempUrlBeforeLogin;
    /**
     * Last non-empty scan text, set in scanSuccess before routing so the order-pickup login detour
     * can recover the order id afterwards.
     */
    private String resultBack;

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while the camera is not running, that is between onPause and the next
     * successful initCamera.
     */
    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and the saved fields are consulted, not resultCode, so the follow-up
        // screen opens whenever the matching field was set before the login screen returned.
        if (requestCode == TO_LOGIN_CODE && !TextUtils.isEmpty(tempUrlBeforeLogin)) {
            Intent intent = new Intent(this, NowMonthWebActivity.class);
            intent.putExtra("url", tempUrlBeforeLogin);
            intent.putExtra("title", "邀请验证");
            intent.putExtra("show", "inviteclient");
            startActivity(intent);
            finish();
        }
        if(requestCode == KEY_REQUEST_QRCODING_LOGIN && !TextUtils.isEmpty(resultBack)){
            //自提码
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // Takes everything after the first orderId= to the end of the text; for text ending in
            // ?orderId=42 the added 8 skips the eight characters of orderId= and yields 42.
            String orderId = resultBack.substring(resultBack.indexOf("orderId=")+8,resultBack.length());
            intent.putExtra("order.id", orderId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Runs before super.onCreate and setContentView, so the first layout already draws under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        super.onCreate(icicle);


        Window window = getWindow();
        // Keeps the display on for as long as this screen is shown and the preview runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.capture);

        // Because the layout extends under the status bar, the title row is pushed down by the bar
        // height plus 5dp and in by 10dp so its controls stay clear of the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            int left = DisplayUtil.dip2px(this, 10);
            int top = DisplayUtil.dip2px(this, 5) + statusBarHeight;
            findViewById(R.id.layout_title).setPadding(left, top, 0, 0);
        }

        // Starts false; surfaceCreated flips it once the preview surface exists.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        // initData must run before any decode result arrives, since handleDecode skips short-link
        // expansion while getLongUrlRequest is null.
        initView();
        initData();
    }

    private void initView() {
        ImageView imagebtn = (ImageView) findViewById(R.id.capture_imageview_back);
        imagebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    private void initData() {
        getLongUrlRequest = new GetLongUrlRequest(this);
        getLongUrlRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            // On failure the dialog is hidden and decoding restarts, so the user can scan again
            // without leaving the screen.
            @Override
            public void onFailed(String msg, int requestCode) {
                hideDialogCancle();
                ToastUtils.showSmallCenter(msg);
                if (handler != null) {
                    handler.restartPreviewAndDecode();
                }
            }

            @Override
            public void onSuccess(StringResult msg) {
                // A non-empty expanded link is written into the launch intent and routed through
                // scanSuccess exactly like directly scanned text; an empty reply is handled like a
                // failure.
                if (msg != null && !TextUtils.isEmpty(msg.getData())) {
                    hideDialogCancle();
                    Intent intent = getIntent();
                    intent.putExtra("codedContent", msg.getData());
                    scanSuccess(intent);
                } else {
                    hideDialogCancle();
                    ToastUtils.showSmallCenter("获取长链接失败!");
                    if (handler != null) {
                        handler.restartPreviewAndDecode();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new CameraManager is built on each resume because onPause closes the driver; the
        // overlay is rebound so it draws against the current instance.
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);

        // Cleared so that initCamera creates a fresh handler for this resume.
        handler = null;

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }

        beepManager.updatePrefs();

        inactivityTimer.onResume();

        source = IntentSource.NONE;
        decodeFormats = null;
        characterSet = null;

    }

    @Override
    protected void onPause() {
        // The decode handler is shut down before closeDriver closes the camera it works with.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface the callback added in onResume is still pending, so it is removed to
        // keep surfaceCreated from opening the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The inactivity timer is shut down for good only here; onPause merely pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult The contents of the barcode.
     * @param barcode   A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // Each decode result resets the inactivity timer.
        inactivityTimer.onActivity();

        // With a null bitmap nothing further happens at all: no beep, no routing and no restart of
        // decoding.
        boolean fromLiveScan = barcode != null;
        if (fromLiveScan) {
            // Then not from history, so beep/vibrate and we have an image to draw on
            beepManager.playBeepSoundAndVibrate();

            if (null != rawResult && !TextUtils.isEmpty(rawResult.getText())) {
                // Text carrying the isShortUrl marker is not routed yet; it goes to
                // GetLongUrlRequest with a progress dialog shown, and the listener from initData
                // later calls scanSuccess with the expanded link or restarts decoding.
                if (rawResult.getText().contains("isShortUrl")) {
                    if (getLongUrlRequest != null) {
                        showDialogCancle();
                        getLongUrlRequest.request(rawResult.getText());
                    }
                } else {
                    // The launch intent is reused as the carrier; scanSuccess reads codedContent
                    // back from it.
                    Intent intent = getIntent();
                    intent.putExtra("codedContent", rawResult.getText());
                    scanSuccess(intent);
                }
            } else {
                // An empty result resumes decoding so the scanner keeps looking.
                if (handler != null) {
                    handler.restartPreviewAndDecode();
                }
            }
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Throws on a null holder rather than opening a camera with nowhere to draw.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early when the camera is already open, so a second call in the same session does
        // nothing.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        // camera error
        ToastUtils.showSmallCenter("打开摄像头失败!");
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guarded so a repeated callback does not open the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the camera itself is closed in onPause.
        hasSurface = false;
    }

    /**
     * Size changes are ignored; camera setup happens only in initCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Forwards to the overlay view that onResume assigns.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 扫描成功
     *
     * @param intent
     */
    public void scanSuccess(Intent intent) {
        // Empty text shows a toast and resumes decoding. Otherwise URL text is tested against a
        // fixed chain of contains checks where the first match wins, so a narrower pattern must
        // stay above any broader one that would also match it; non-URL text is tried as JSON with
        // a login key, and anything else is shown as plain text.
        if (null != intent) {
            String codedContent = intent.getStringExtra("codedContent");
            if (TextUtils.isEmpty(codedContent)) {
                ToastUtils.showSmallCenter("扫码结果为空!");
                if (handler != null) {
                    handler.restartPreviewAndDecode();
                }
            } else {
                // Saved before routing so the order-pickup login detour can read it in
                // onActivityResult.
                resultBack = codedContent;
                JSONObject jsonObject = null;
                try {
                    // Every text is tried as JSON; on failure jsonObject stays null, and it is
                    // only read in the non-URL branch below.
                    jsonObject = new JSONObject(codedContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 如果是连接
                if (UrlUtil.isUrl(codedContent)) {
                    if (codedContent.contains("Product/SeckillProduct")) {
                        //秒杀专题
                        if (HttpConfig.newInstance(CaptureActivity.this).getApp_IsNativePage() && codedContent.contains("_promotionId")) {
                            // The native page needs both the HttpConfig switch and _promotionId;
                            // for text ending in id=55_promotionId=7 the goods id is 55 and the
                            // promotion id 7, the +3 and +13 skipping the key text. Otherwise the
                            // link opens in the web view.
                            GoodsSecKillDetailActivity.startToGoodsSeckill(CaptureActivity.this,
                                    codedContent.substring(codedContent.indexOf("id=") + 3, codedContent.indexOf("_promotionId")),
                                    codedContent.substring(codedContent.indexOf("_promotionId=") + 13, codedContent.length()));
                        } else {
                            Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                            intent1.putExtra("url", codedContent);
                            startActivity(intent1);
                            finish();
                        }

                    } else if (codedContent.contains("shop/goods/detail")) {
                        //单品秒杀

                        if (HttpConfig.newInstance(CaptureActivity.this).getApp_IsNativePage()
                                && isOrdered(codedContent, "itemId=", "&activityId") && isOrdered(codedContent, "activityId=", "&skuId")) {
                            // The two isOrdered checks make sure each key exists and its
                            // terminating key comes after it before substring runs; for
                            // itemId=10&activityId=20&skuId=30 the page gets item 10, an empty
                            // middle argument and activity 20.
                            GoodsSimpleSecKillDetailActivity.ToGoodsSimpleSecKillDetailActivity(CaptureActivity.this,
                                    codedContent.substring(codedContent.indexOf("itemId=") + 7, codedContent.indexOf("&activityId")),
                                    "",
                                    codedContent.substring(codedContent.indexOf("activityId=") + 11, codedContent.indexOf("&skuId")));
                        } else {
                            Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                            intent1.putExtra("url", codedContent);
                            startActivity(intent1);
                            finish();
                        }
                    } else if (codedContent.contains("goods/seckill")) {
                        //c端秒杀
                        Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                        intent1.putExtra("url", codedContent);
                        // For pid=3&promotionId=8 the extras are 3 and 8, the +12 skipping
                        // promotionId and its equals sign; without &promotionId only the URL is
                        // passed.
                        if (codedContent.contains("&promotionId")) {
                            intent1.putExtra("key.value", codedContent.substring(codedContent.indexOf("pid=") + 4, codedContent.indexOf("&promotionId")));
                            intent1.putExtra("key.promtionid", codedContent.substring(codedContent.indexOf("promotionId") + 12));
                        }
                        startActivity(intent1);
                        finish();
                    } else if (codedContent.contains("CodeGo")) { //好豆积分兑换商品
                        Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                        intent1.putExtra("url", codedContent);
                        // For _id=4_pid=6 the extras are 4 and 6; if _pid= does not follow _id=
                        // only the URL is passed.
                        if (isOrdered(codedContent, "_id=", "_pid=")) {
                            intent1.putExtra("key.value", codedContent.substring(codedContent.indexOf("_id=") + 4, codedContent.indexOf("_pid=")));
                            intent1.putExtra("key.promtionid", codedContent.substring(codedContent.indexOf("_pid=") + 5));
                        }
                        startActivity(intent1);
                        finish();
                    } else if (codedContent.contains("train/pelvadorDetail")) {
                        // Logged-out users are sent to login and the method returns without
                        // finishing, so this screen stays underneath and the code has to be
                        // scanned again afterwards.
                        if (!AppConfig.getInstance(this).isLogin()) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        if (codedContent.contains("?")) {
                            //h5 带有参数  进入直播间
                            String[] split = codedContent.split("[?]");
                            int i = split[0].lastIndexOf("/");
                            String courseId = codedContent.substring(i + 1, codedContent.indexOf("?"));
                            String userid = CommentUtils.getValueByName(codedContent, "inviteUserId");
                            // Errors while opening the live room are only logged; the screen still
                            // finishes below.
                            try {
                                H5Bean bean = new H5Bean();
                                bean.setCourseId(courseId);
                                bean.setUserid(userid);
                                new LiveOpenAction().action(CaptureActivity.this, bean);
                            } catch (Exception e) {
                                LogUtils.e(e.toString());
                            }
                        }
                        // Finishes even when the text has no ?, in which case nothing else is
                        // opened.
                        finish();
                    } else if (codedContent.contains("zalbelia.com/jumpApp")) { // 有sceneType 前往 UserHeDouActivity
                        // Only a query whose first parameter is sceneType takes this branch; an
                        // empty value falls through to the code check.
                        if (codedContent.contains("?sceneType")) {
                            String sceneType = CommentUtils.getValueByName(codedContent, "sceneType");
                            if (!TextUtils.isEmpty(sceneType)) {
                                Intent intent1 = new Intent(this, UserHeDouActivity.class);
                                intent1.putExtra("sceneType", sceneType);
                                startActivity(intent1);
                                finish();
                                return;
                            }
                        }
                        // Likewise only ?code as the first parameter starts the PC-login request;
                        // the method returns without finishing and the listener decides what opens
                        // next.
                        if (codedContent.contains("?code")) {
                            final String code = CommentUtils.getValueByName(codedContent, "code");
                            if (!TextUtils.isEmpty(code)) {
                                //扫码  APP  登录PC端
                                QrCodeToPcRequset mRequest1 = new QrCodeToPcRequset(this);
                                mRequest1.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                                    @Override
                                    public void onFailed(String msg, int requestCode) {
                                        ToastUtils.showSmallCenter(msg);
                                        if (handler != null) {
                                            handler.restartPreviewAndDecode();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(StringResult msg) {
                                        // Login is checked only after the server accepted the
                                        // code: logged-out users go to login carrying the code and
                                        // a qr_login destination, others go to QRCodeActivity.
                                        if (!AppConfig.getInstance(CaptureActivity.this).isLogin()) {
                                            Intent intent = new Intent(CaptureActivity.this, LoginActivity.class);   //未登录
                                            intent.putExtra("qr_code", code);
                                            intent.putExtra("destination", "qr_login");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(CaptureActivity.this, QRCodeActivity.class);
                                            intent.putExtra("qr.code", code);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                                mRequest1.requestToPc(code, "saoma");
                                return;
                            }
                        }
                        //其余 zalbelia.com/jumpApp 网页类全部在 BrowserWebViewActivity
                        Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                        // Reached when neither query parameter yielded a value.
                        intent1.putExtra("url", codedContent);
                        startActivity(intent1);
                        finish();
                    } else if (codedContent.contains("zalbelia.com/item.html")) {
                        // Without item_id= nothing is opened and decoding is not restarted.
                        if (codedContent.contains("item_id=")) {
                            Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                            intent1.putExtra("url", codedContent);
                            intent1.putExtra("hide.title", true);
                            startActivity(intent1);
                            finish();
                        }
                    } else if (isZalbeliaHost(codedContent) && codedContent.contains("shop.")) {
                        if (codedContent.contains("shop_id=")) {
                            Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                            intent1.putExtra("url", codedContent);
                            intent1.putExtra("hide.title", true);
                            startActivity(intent1);
                            finish();
                        }
                    } else if (codedContent.contains("zalbelia.com/Mall/Detail")) {
                        Intent intent1 = new Intent(this, GoodsDetailActivity.class);
                        // Parameter forms are tried in the order zzid, promotionid, r; goodsId is
                        // the text after the first p= up to the matched separator, so ?p=12&zzid=3
                        // yields goods 12 and zzid 3, and ?p=12 alone yields 12.
                        if (codedContent.contains("&zzid=")) {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("p=") + 2, codedContent.indexOf("&zzid=")));
                            intent1.putExtra("zzid", codedContent.substring(codedContent.indexOf("zzid=") + 5));
                        } else if (codedContent.contains("&promotionid=")) {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("p=") + 2, codedContent.indexOf("&promotionid=")));
                            intent1.putExtra("promotionId", codedContent.substring(codedContent.indexOf("promotionid=") + 12));
                        } else if (codedContent.contains("&r=")) {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("p=") + 2, codedContent.indexOf("&r=")));
                        } else {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("p=") + 2));
                        }
                        startActivity(intent1);
                        finish();
                    } else if (codedContent.contains("www.zalbelia.com/SpikeContent.shtml")) {
                        Intent intent1 = new Intent(this, GoodsDetailActivity.class);
                        // For ?PromotionId=5&ProductIds=9 goodsId is 9 and promotionId 5; in both
                        // branches goodsId is everything after ProductIds=.
                        if (codedContent.contains("?PromotionId=") && codedContent.contains("&ProductIds")) {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("ProductIds=") + 11));
                            intent1.putExtra("promotionId", codedContent.substring(codedContent.indexOf("PromotionId=") + 12, codedContent.indexOf("&ProductIds")));
                        } else {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("ProductIds=") + 11));
                        }
                        startActivity(intent1);
                        finish();
                    } else if (codedContent.contains("b2b.zalbelia.com/goods") && isOrdered(codedContent, "goods/", ".html")) {
                        Intent intent1 = new Intent(this, GoodsDetailActivity.class);
                        if (codedContent.contains("?promotionid=")) {
                            intent1.putExtra("promotionId", codedContent.substring(codedContent.indexOf("promotionid=") + 12));
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("goods/") + 6, codedContent.indexOf(".html")));
                        } else {
                            intent1.putExtra("goodsId", codedContent.substring(codedContent.indexOf("goods/") + 6, codedContent.indexOf(".html")));
                        }
                        startActivity(intent1);   //跳转 原生
                        finish();
                    } else if (codedContent.contains("zalbelia.com")) {
                        if (codedContent.contains("/Order/Details")) {
                            // Logged-out users go to login for a result; resultBack, set earlier,
                            // lets onActivityResult open the order once login returns. The
                            // logged-in route also marks the order as opened from a pickup code,
                            // which the post-login route does not.
                            if (!AppConfig.getInstance(CaptureActivity.this).isLogin()) {
                                Intent loginIntent = new Intent(this, LoginActivity.class);   //未登录
                                startActivityForResult(loginIntent, KEY_REQUEST_QRCODING_LOGIN);
                            } else {
                                //自提码
                                if (codedContent.contains("?orderId=")) {
                                    // Reached only for ?orderId=; without it nothing is opened.
                                    Intent intent1 = new Intent(this, OrderDetailActivity.class);
                                    String orderId = codedContent.substring(codedContent.indexOf("orderId=")+8,codedContent.length());
                                    intent1.putExtra("order.id", orderId);
                                    intent1.putExtra("is.qrcoding", true); //二维码自提码
                                    startActivity(intent1);
                                    finish();
                                }
                            }

                        } else if (codedContent.contains("/Partner/Counselor/InviteInfoRe")) {
                            // The same suffixed URL is used either now or, after login, through
                            // tempUrlBeforeLogin and TO_LOGIN_CODE.
                            String url = codedContent + "&port=app";
                            if (AppConfig.getInstance(CaptureActivity.this).isLogin()) {
                                Intent intent1 = new Intent(this, NowMonthWebActivity.class);
                                intent1.putExtra("url", url);
                                intent1.putExtra("title", "邀请验证");
                                intent1.putExtra("show", "inviteclient");
                                startActivity(intent1);
                                finish();
                            } else {
                                tempUrlBeforeLogin = url;
                                Intent intent1 = new Intent(this, LoginActivity.class);
                                startActivityForResult(intent1, TO_LOGIN_CODE);
                            }

                        }else {
                            //其余h5 全部在 BrowserWebViewActivity
                            Intent intent1 = new Intent(this, BrowserWebViewActivity.class);
                            // Remaining links on the domain open in the web view with sharing
                            // enabled.
                            intent1.putExtra("url", codedContent);
                            intent1.putExtra("share", true);
                            startActivity(intent1);
                            finish();
                        }
                    } else if (codedContent.contains("ebs.lkme.cc")) {
                        // codeType takes what getUrlParameterReg returns for the login name and is
                        // kept for the listener below; the flow then matches the JSON login case.
                        codeType = UrlUtils.getUrlParameterReg(codedContent, "login");
                        //扫码  网页  登录PC端
                        QrCodeToPcRequset mRequest = new QrCodeToPcRequset(this);
                        mRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                            @Override
                            public void onFailed(String msg, int requestCode) {
                                ToastUtils.showSmallCenter(msg);
                                if (handler != null) {
                                    handler.restartPreviewAndDecode();
                                }
                            }

                            @Override
                            public void onSuccess(StringResult msg) {
                                if (!AppConfig.getInstance(CaptureActivity.this).isLogin()) {
                                    Intent intent1 = new Intent(CaptureActivity.this, LoginActivity.class);   //未登录
                                    intent1.putExtra("qr_code", codeType);
                                    intent1.putExtra("destination", "qr_login");
                                    startActivity(intent1);
                                    finish();
                                } else {
                                    Intent intent1 = new Intent(CaptureActivity.this, QRCodeActivity.class);
                                    intent1.putExtra("qr.code", codeType);
                                    startActivity(intent1);
                                    finish();
                                }
                            }
                        });
                        mRequest.requestToPc(codeType, "saoma");
                    } else {
                        // Unrecognised links are not opened automatically; the dialog lets the
                        // user resume scanning or open the link in an outside app, and this screen
                        // stays meanwhile.
                        showUrlDialog(codedContent);
                    }
                } else {
                    // Plain JSON with a login key starts the same PC-login request as the URL
                    // forms.
                    if (jsonObject != null && jsonObject.has("login")) {
                        try {
                            // If getString fails, codeType keeps whatever it held before, possibly
                            // null.
                            codeType = jsonObject.getString("login");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //扫码  APP  登录PC端
                        QrCodeToPcRequset mRequest = new QrCodeToPcRequset(this);
                        mRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                            @Override
                            public void onFailed(String msg, int requestCode) {
                                ToastUtils.showSmallCenter(msg);
                                if (handler != null) {
                                    handler.restartPreviewAndDecode();
                                }
                            }

                            @Override
                            public void onSuccess(StringResult msg) {
                                if (!AppConfig.getInstance(CaptureActivity.this).isLogin()) {
                                    Intent intent = new Intent(CaptureActivity.this, LoginActivity.class);   //未登录
                                    intent.putExtra("qr_code", codeType);
                                    intent.putExtra("destination", "qr_login");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(CaptureActivity.this, QRCodeActivity.class);
                                    intent.putExtra("qr.code", codeType);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                        mRequest.requestToPc(codeType, "saoma");
                    } else {
                        // Any other text is shown unchanged on the result screen.
                        Intent intent1 = new Intent(this, QCodeResultActivity.class);
                        intent1.putExtra("content", codedContent);
                        startActivity(intent1);
                        finish();
                    }
                }

            }
        }

    }

    /**
     * True when first occurs and the first occurrence of second lies after it; for a_id=4_pid=6
     * with _id= and _pid= the indexes 1 and 6 give true, while a missing key or reversed order
     * gives false.
     */
    private static boolean isOrdered(String text, String first, String second) {
        int firstIndex = text.indexOf(first);
        return firstIndex >= 0 && text.indexOf(second) > firstIndex;
    }

    /**
     * Parses the text as a URI and compares its host case-insensitively: the bare domain or any
     * subdomain passes, while a host that only ends in the same letters without a dot before them,
     * or text without a host, fails.
     */
    private static boolean isZalbeliaHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("zalbelia.com") || host.endsWith(".zalbelia.com");
    }

    /**
     * Creates the dialog once and reuses it; both creating and showing are skipped when
     * GlideLoadUtils.isDestroy reports the activity as destroyed.
     */
    private void showDialogCancle() {
        if (mProgressDialog == null) {
            if (GlideLoadUtils.isDestroy(CaptureActivity.this)) {
                return;
            }
            // The cast expects DialogTool to return a LoadingDialog.
            mProgressDialog = DialogTool.createProgressDialog(CaptureActivity.this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            if (GlideLoadUtils.isDestroy(CaptureActivity.this)) {
                return;
            }
            mProgressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing, and skips even that when the activity is already
     * destroyed.
     */
    private void hideDialogCancle() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (GlideLoadUtils.isDestroy(CaptureActivity.this)) {
                return;
            }
            mProgressDialog.dismiss();
        }
    }

    /**
     * Does nothing while a dialog built by an earlier call is still open.
     */
    private void showUrlDialog(final String str) {
        if (dia == null) {
            dia = new Dialog(this, R.style.Translucent_NoTitle);
            View inflate = View.inflate(this, R.layout.view_dialog_isurl, null);
            Button leftButton = (Button) inflate.findViewById(R.id.tv_submit_sure);
            Button rightButton = (Button) inflate.findViewById(R.id.tv_submit_no);
            TextView textView = (TextView) inflate.findViewById(R.id.ios_dialog_message);
            // The message shows the raw scanned text.
            textView.setText(str);
            dia.setContentView(inflate);
            dia.show();

            // 关闭对话框并继续扫描
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (handler != null) {
                        handler.restartPreviewAndDecode();
                    }
                    dia.dismiss();
                }
            });
            // 用外部应用打开链接
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dia.dismiss();
                    Uri uri = Uri.parse(str);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            });
            // Clearing dia lets the next unrecognised link build a new dialog; dismissing through
            // either button also triggers this.
            dia.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface arg0) {
                    dia = null;
                }
            });
        }


    }

}
