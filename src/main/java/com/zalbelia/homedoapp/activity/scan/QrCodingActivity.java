/*
 * Runs a QR scanner screen in which the ZXing-based view decodes a code, and the delegate restarts
 * recognition and hands the text to dealResult, which picks one destination and usually finishes
 * the activity. If the launch intent asks for a logistics scan, the raw text goes back to the
 * caller. Otherwise URLs are matched by substring and by host, in a fixed order, to web views,
 * goods detail, course opening, order detail, invite pages or a PC-login request. JSON carrying a
 * "login" field also triggers that request, marked text is posted on EventBus, and any other text
 * opens a plain result page. Branches that need a login stop recognition and save the URL in
 * fields that onActivityResult reads once LoginActivity returns, while the lifecycle methods open
 * the camera on start, restart recognition on resume and close the camera on stop.
 */
package com.zalbelia.homedoapp.activity.scan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.bean.CallBackQrCodeBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.CommentUtils;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.request.scan.QrCodeToPcRequset;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.utils.UrlUtils;
import com.youth.banner.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Description:二维码扫码
 */
public class QrCodingActivity extends NewBaseActivity {

    /**
     * The "is this a web page" dialog, non-null only while one is showing; its dismiss listener
     * resets it so showUrlDialog never stacks a second dialog.
     */
    private Dialog dia = null;
    /**
     * Shared by the back button set up in initView; it just closes the scanner.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    /**
     * Assigned in initView and used by every lifecycle method, so it must not be touched before
     * the layout is set.
     */
    private QRCodeView zing;
    private QRCodeView.Delegate delegate = new QRCodeView.Delegate() {
        // Empty decodes are ignored, so the scanning state is left as it was for them.
        @Override
        public void onScanQRCodeSuccess(String result) {
            if (!TextUtils.isEmpty(result)) {
                // 继续识别；等待登录或请求结果的扫码在 dealResult 中停止识别
                zing.startSpot();
                dealResult(result);
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            // Only a toast is shown; the activity stays open on the non-working camera view.
            ToastUtils.showSmallCenter("您没有授权调用摄像头扫描!");
        }
    };
    /**
     * Request code for the login started by an order-details scan; onActivityResult then rebuilds
     * the order id from resultBack.
     */
    public static final int KEY_REQUEST_QRCODING_LOGIN = 512;
    /**
     * Request code for the login started by an invite scan; onActivityResult then opens the page
     * saved in tempUrlBeforeLogin.
     */
    public static final int TO_LOGIN_CODE = 5005;
    /**
     * The invite URL, with "&port=app" already appended, saved while the user logs in.
     */
    private String tempUrlBeforeLogin;
    /**
     * Raw text of the latest non-logistics scan, kept so the order id can be re-extracted after
     * login.
     */
    private String resultBack;
    /**
     * Login code read by the PC-login callbacks, taken either from the "login" URL parameter or
     * from the JSON "login" field.
     */
    private String codeType;
    /**
     * Read from the "scan_type" extra in onCreate.
     */
    private String scanType;//扫码类型,若取值为logistics_inquiry则为物流查询返回

    /**
     * Checks run strictly in order: logistics mode, then URL, then JSON "login", then the callback
     * marker, then the fallback. Inside the URL block the specific mall paths are tested before
     * the catch-all isMallHost branch, so a goods URL on the mall host never reaches it. Most
     * branches finish the activity, but a few leave it open with scanning still running.
     */
    private void dealResult(String result) {
        if (TextUtils.equals(scanType,"logistics_inquiry")) {
            Intent intent = getIntent();
            intent.putExtra("code", result);
            // Result code 10002 is returned on the launch intent itself, with the decoded text
            // under "code".
            setResult(10002, intent);
            finish();
            return;
        }
        resultBack = result;
        // A parse failure is only logged and leaves jsonObject null, so non-JSON text simply falls
        // through to the later checks.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (UrlUtil.isUrl(result)) {
            //秒杀跳转
            if (result.contains("goods/seckill")) {
                Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", result);
                if (result.contains("&promotionId")) {
                    // For "...seckill?pid=12&promotionId=7", key.value is the text between "pid="
                    // and "&promotionId", which is "12". The +12 skips the 12 characters of
                    // "promotionId=", so key.promtionid is "7".
                    intent.putExtra("key.value", result.substring(result.indexOf("pid=") + 4, result.indexOf("&promotionId")));
                    intent.putExtra("key.promtionid", result.substring(result.indexOf("promotionId") + 12));
                }
                startActivity(intent);
                finish();
            } else if (result.contains("CodeGo")) {

                Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", result);
                if (result.contains("_pid=")) {
                    // For "...CodeGo?a_id=5_pid=9", key.value is the text between the first "_id="
                    // and "_pid=", which is "5", and key.promtionid is "9".
                    intent.putExtra("key.value", result.substring(result.indexOf("_id=") + 4, result.indexOf("_pid=")));
                    intent.putExtra("key.promtionid", result.substring(result.indexOf("_pid=") + 5));
                }
                startActivity(intent);
                finish();

            } else if (result.contains("train/pelvadorDetail")) {
                //判断是否登陆
                if (!AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                    // Recognition is stopped and login is opened without a request code, so after
                    // returning, onResume restarts scanning and the code must be scanned again.
                    zing.stopSpot();
                    startActivity(new Intent(QrCodingActivity.this, LoginActivity.class));
                    return;
                }
                if (result.contains("?")) {
                    String[] split = result.split("[?]");
                    // For ".../pelvadorDetail/88?inviteUserId=3", the course id runs from after
                    // the last "/" before "?" up to "?", which gives "88". Without a "?" nothing
                    // is opened and the activity still finishes.
                    int start = split[0].lastIndexOf("/") + 1;
                    int end = result.indexOf("?");
                    String courceId = result.substring(start, end);
                    String inviteUserId = CommentUtils.getValueByName(result, "inviteUserId");
                    try {
                        H5Bean h5Bean = new H5Bean();
                        h5Bean.setCourseId(courceId);
                        h5Bean.setUserid(inviteUserId);
                        new LiveOpenAction().action(this, h5Bean);

                    } catch (Exception e) {
                        // Failures inside LiveOpenAction are only logged; the activity finishes
                        // regardless.
                        LogUtils.e(e.toString());
                    }

                }
                finish();

            } else if (isMallHost(result) && result.contains("mall.example/jumpApp")) {
                //扫码登陆携带的Key是code
                if (result.contains("?code")) {
                    final String qrCode = CommentUtils.getValueByName(result, "code");
                    if (!TextUtils.isEmpty(qrCode)) {
                        // Scanning pauses while the request is pending. Failure shows the message
                        // and resumes scanning, while success routes by login state, carrying the
                        // code to either the login screen or QRCodeActivity.
                        zing.stopSpot();
                        QrCodeToPcRequset requset = new QrCodeToPcRequset(this);
                        requset.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                            @Override
                            public void onFailed(String msg, int errorCode) {
                                ToastUtils.showSmallCenter(msg);
                                zing.startSpot();
                            }
                            @Override
                            public void onSuccess(StringResult response) {
                                if (!AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                                    Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                                    intent.putExtra("qr_code", qrCode);
                                    intent.putExtra("destination", "qr_login");
                                    QrCodingActivity.this.startActivity(intent);
                                    QrCodingActivity.this.finish();
                                } else {
                                    Intent intent = new Intent(QrCodingActivity.this, QRCodeActivity.class);
                                    intent.putExtra("qr.code", qrCode);
                                    QrCodingActivity.this.startActivity(intent);
                                    QrCodingActivity.this.finish();
                                }
                            }
                        });
                        requset.requestToPc(qrCode, "saoma");
                        return;
                    }
                }
                Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                intent.putExtra("url", result);
                startActivity(intent);
                finish();
            } else if (isMallHost(result) && result.contains("mall.example/item.html")) {
                // Without "item_id=" nothing happens; the activity stays open and keeps scanning.
                if (result.contains("item_id=")) {
                    Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", result);
                    intent.putExtra("hide.title", true);
                    startActivity(intent);
                    finish();

                }
            } else if (isMallHost(result) && result.contains("shop")) {
                if (result.contains("shop_id=")) {
                    Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", result);
                    intent.putExtra("hide.title", true);
                    startActivity(intent);
                    finish();
                }
            } else if (isMallHost(result) && result.contains("mall.example/Mall/Detail")) {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                if (result.contains("&zzid=")) {
                    // goodsId starts after the first "p=". For "...Detail?p=123&zzid=9", goodsId
                    // is "123" and zzid is "9". The "&zzid=" form wins over "&promotionid=", which
                    // wins over "&r=".
                    intent.putExtra("goodsId", result.substring(result.indexOf("p=") + 2, result.indexOf("&zzid=")));
                    intent.putExtra("zzid", result.substring(result.indexOf("zzid=") + 5));

                } else if (result.contains("&promotionid=")) {
                    intent.putExtra("goodsId", result.substring(result.indexOf("p=") + 2, result.indexOf("&promotionid=")));
                    // The +12 skips "promotionid=", so "?p=5&promotionid=2" yields goodsId "5" and
                    // promotionId "2".
                    intent.putExtra("promotionId", result.substring(result.indexOf("promotionid=") + 12));
                } else if (result.contains("&r=")) {
                    intent.putExtra("goodsId", result.substring(result.indexOf("p=") + 2, result.indexOf("&r=")));
                } else {
                    intent.putExtra("goodsId", result.substring(result.indexOf("p=") + 2));
                }
                startActivity(intent);
                finish();
            } else if (isMallHost(result) && result.contains("www.mall.example/SpikeContent.shtml")) {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                if (result.contains("?PromotionId=") && result.contains("&ProductIds")) {
                    // Everything after the 11 characters of "ProductIds=" becomes goodsId;
                    // promotionId is the text between "PromotionId=" and "&ProductIds".
                    intent.putExtra("goodsId", result.substring(result.indexOf("ProductIds=") + 11));
                    intent.putExtra("promotionId", result.substring(result.indexOf("PromotionId=") + 12, result.indexOf("&ProductIds")));
                } else {
                    intent.putExtra("goodsId", result.substring(result.indexOf("ProductIds=") + 11));
                }
                startActivity(intent);
                finish();
            } else if (isMallHost(result) && result.contains("b2b.mall.example/goods") && result.contains(".html")) {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                if (result.contains("?promotionid=")) {
                    intent.putExtra("promotionId", result.substring(result.indexOf("promotionid=") + 12));
                    // For ".../goods/456.html?promotionid=2", goodsId is "456" and promotionId is
                    // "2"; both branches compute goodsId the same way.
                    intent.putExtra("goodsId", result.substring(result.indexOf("goods/") + 6, result.indexOf(".html")));
                } else {
                    intent.putExtra("goodsId", result.substring(result.indexOf("goods/") + 6, result.indexOf(".html")));
                }
                startActivity(intent);
                finish();
            } else if (isMallHost(result)) {
                if (result.contains("/Order/Details")) {
                    if (!AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                        zing.stopSpot();
                        Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                        // The scan stays in resultBack, so onActivityResult can open the order
                        // after login.
                        startActivityForResult(intent, KEY_REQUEST_QRCODING_LOGIN);
                    } else {
                        // A logged-in user with no "?orderId=" gets no navigation, and scanning
                        // continues.
                        if(result.contains("?orderId=")){
                            Intent intent =new Intent(QrCodingActivity.this,OrderDetailActivity.class);
                            // Everything after the 8 characters of "orderId=" is the id, so
                            // "?orderId=77" yields "77".
                            intent.putExtra("order.id",result.substring(result.indexOf("orderId=") + 8, result.length()));
                            intent.putExtra("is.qrcoding", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else if (result.contains("/Partner/Counselor/InviteInfoRe")){//二维码邀请
                    // Only this local copy gets the suffix; resultBack keeps the scanned text
                    // unchanged.
                    result += "&port=app";
                    if (AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                        Intent intent=new Intent(QrCodingActivity.this,NowMonthWebActivity.class);
                        intent.putExtra("url",result);
                        intent.putExtra("title","邀请验证");
                        intent.putExtra("show","inviteclient");
                        startActivity(intent);
                        finish();
                    } else {
                        tempUrlBeforeLogin=result;
                        zing.stopSpot();
                        Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                        startActivityForResult(intent, TO_LOGIN_CODE);
                    }
                } else {
                    // Any other mall page opens in the web view with sharing enabled.
                    Intent intent = new Intent(QrCodingActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", result);
                    intent.putExtra("share", true);
                    startActivity(intent);
                    finish();
                }
            } else if (result.contains("ebs.lkme.cc")) {
                // On failure the callback shows the empty layout and does not restart recognition,
                // leaving scanning stopped.
                codeType = UrlUtils.getUrlParameterReg(result,"login");
                zing.stopSpot();
                QrCodeToPcRequset requset = new QrCodeToPcRequset(this);
                requset.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                    @Override
                    public void onSuccess(StringResult response) {
                        if (!AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                            Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                            intent.putExtra("qr_code", codeType);
                            intent.putExtra("destination", "qr_login");
                            startActivity(intent);
                            finish();

                        } else {
                            Intent intent = new Intent(QrCodingActivity.this, QRCodeActivity.class);
                            intent.putExtra("qr.code", codeType);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        showEmptyLayout(msg);
                    }
                });
                requset.requestToPc(codeType, "saoma");
            } else {
                // Non-mall URLs that match none of the above go through the confirmation dialog.
                showUrlDialog(result);
            }
        } else if (jsonObject != null && jsonObject.has("login")) {
            //扫码登陆
            try {
                // If reading the field fails, codeType keeps its previous value and the request is
                // still sent.
                codeType = jsonObject.getString("login");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            zing.stopSpot();
            QrCodeToPcRequset requset = new QrCodeToPcRequset(this);
            requset.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
                @Override
                public void onSuccess(StringResult response) {
                    if (!AppConfig.getInstance(QrCodingActivity.this).isLogin()) {
                        Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                        intent.putExtra("qr_code", codeType);
                        intent.putExtra("destination", "qr_login");
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(QrCodingActivity.this, QRCodeActivity.class);
                        intent.putExtra("qr.code", codeType);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(String msg, int errorCode) {
                    showEmptyLayout(msg);
                }
            });
            requset.requestToPc(codeType, "saoma");
        }else if(result.contains("returnTheContentOfTheQRCode")){
            //通过EventBus回传扫码内容
            CallBackQrCodeBean callBackQrCodeBean = new CallBackQrCodeBean();

            // Subscribers receive the full scanned text tagged with CALL_BACK_CODE.
            callBackQrCodeBean.setType(CALL_BACK_CODE);
            callBackQrCodeBean.setContent(result);
            EventBus.getDefault().post(callBackQrCodeBean);
            finish();

        }  else {
            // Fallback for anything else: the raw content is shown on its own result page.
            Intent intent = new Intent(QrCodingActivity.this, QCodeResultActivity.class);
            intent.putExtra("content", result);
            startActivity(intent);
            finish();
        }
    }

    /**
     * *显示是否为网页的窗口
     */
    private void showUrlDialog(final String urlinfo) {
        // Scanning stays active behind the dialog, so URLs decoded while it is open are ignored
        // until it is dismissed.
        if (dia == null) {
            dia = new Dialog(QrCodingActivity.this, R.style.Translucent_NoTitle);
            View view = View.inflate(QrCodingActivity.this, R.layout.view_dialog_isurl, null);
            Button sure = (Button) view.findViewById(R.id.tv_submit_sure);
            Button cance = (Button) view.findViewById(R.id.tv_submit_no);
            TextView messag = (TextView) view.findViewById(R.id.ios_dialog_message);
            // Shows the raw scanned text so the user can judge it.
            messag.setText(urlinfo);
            dia.setContentView(view);
            dia.show();
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button only closes the dialog and resumes recognition.
                    dia.dismiss();
                    zing.startSpot();
                }
            });
            cance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dia.dismiss();
                    // This button hands the text to the system ACTION_VIEW handler and closes the
                    // scanner.
                    Uri uri = Uri.parse(urlinfo);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    QrCodingActivity.this.startActivity(intent);
                    finish();
                }
            });
            dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dia = null;
                }
            });
        }
    }

    private static boolean isMallHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("mall.example") || host.endsWith(".mall.example");
    }

    /**
     * Type tag placed on the EventBus bean for callback scans.
     */
    public static final int CALL_BACK_CODE = 1000;

    @Override
    protected void initView() {
        // onCreate lets content draw under a transparent status bar, so the title is pushed down
        // by the status-bar height plus 5dp and in by 10dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight = StatusBarUtils.getStatusBarHeight(this);
            int dp10 = DisplayUtil.dip2px(this, 10);
            int dp5 = DisplayUtil.dip2px(this, 5);
            View layout_title = findViewById(R.id.layout_title);
            layout_title.setPadding(dp10, statusHeight + dp5, 0, 0);
        }
        // The delegate is attached here, before onResume first starts recognition.
        zing = (ZXingView) findViewById(R.id.zxing_view);
        zing.setDelegate(delegate);
        ImageView backBtn = (ImageView) findViewById(R.id.back);
        backBtn.setOnClickListener(onClickListener);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.qr_coding_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so this runs whenever login returns with a saved invite
        // URL, including when the user backs out.
        if (requestCode == TO_LOGIN_CODE&&!TextUtils.isEmpty(tempUrlBeforeLogin)) {
            Intent intent=new Intent(this,NowMonthWebActivity.class);
            intent.putExtra("url",tempUrlBeforeLogin);
            intent.putExtra("title","邀请验证");
            intent.putExtra("show","inviteclient");
            startActivity(intent);
            finish();
        }
        if (requestCode == KEY_REQUEST_QRCODING_LOGIN && !TextUtils.isEmpty(resultBack)) {
            Intent intent = new Intent(QrCodingActivity.this, OrderDetailActivity.class);
            // Takes everything after "orderId=" in the saved raw scan; this path does not add the
            // "is.qrcoding" extra.
            intent.putExtra("order.id", resultBack.substring(resultBack.indexOf("orderId=") + 8, resultBack.length()));
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the window flags that let content draw under a transparent status bar; initView
        // pads the title to make up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(null !=getWindow() ){
                // 透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            // Must be read here, before any scan result can reach dealResult.
            scanType=getIntent().getStringExtra("scan_type");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base class tears down.
        zing.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the scan frame when returning from another screen.
        zing.showScanRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        zing.showScanRect();
        // Restarts recognition each time the screen comes back, such as after LoginActivity or the
        // dialog's browser hand-off.
        zing.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opens the camera on start, paired with stopCamera in onStop.
        zing.startCamera();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is no longer visible.
        zing.stopCamera();
        super.onStop();
    }
}
