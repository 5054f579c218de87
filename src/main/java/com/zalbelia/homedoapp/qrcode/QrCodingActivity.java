/*
 * Runs a camera QR scanner and sends each decoded string to the screen it belongs to. The camera
 * opens in onStart, scanning resumes in onResume, and the camera closes in onStop.
 * handleScanResult first checks content with QrContentChecker and matches it against known URL
 * patterns, opening a browser, goods, order or invite screen, an outside viewer, or a confirm
 * dialog. Otherwise, JSON with a "login" key starts a QR login request. Anything else goes to
 * QCodeResultActivity. When a login is needed first, scanning stops and the scan is kept in a
 * field so onActivityResult can finish it under request code 512 or inviteRequestCode.
 */
package com.zalbelia.homedoapp.qrcode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.api.login.qrcode.LoginQrRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.city_partner.NowMonthWebActivity;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.login.QRCodeActivity;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 自定义二维码扫描页面，具体样式自己控制
 */
public class QrCodingActivity extends TitleActivity {
    QRCodeView scanView;
    Dialog urlDialog;
    ImageView backButton;
    String inviteUrl;
    /**
     * Request code for logging in before an invite link; order links use the literal 512 instead.
     */
    final int inviteRequestCode = 5005;
    /**
     * Holds the latest scan so onActivityResult can still read the order id after the login screen
     * returns.
     */
    private String scannedContent;
    /**
     * Set before the login request is sent and read again in its success callback.
     */
    private String qrLoginCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.activity_qr_coding);
        initTitleBar();
        // The field is typed as the general QRCodeView, but the layout view is cast to ZXingView.
        scanView = (ZXingView) findViewById(R.id.zxingview);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scanView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String content) {
                // Scanning starts again for each result; the cases that wait for a login or a
                // request stop it in handleScanResult.
                scanView.startSpot();
                handleScanResult(content);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                ToastUtil.show("您没有授权调用摄像头扫描!");
            }
        });

        // 统计事件
        TitleBarUtil.setPageName(this, "二维码扫描页面");
        LogUtil.log("页面","二维码扫描");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The scan frame is shown again when coming back from another screen; onResume does the
        // same afterwards.
        scanView.showScanRect();
    }

    /**
     * 处理扫码结果
     *
     * @param result 扫描到的内容
     */
    private void handleScanResult(String result) {
        Log.i("走不走", result + "");
        scannedContent = result;
        LogUtil.log("==========", result + "====" + QrContentChecker.isValid(result));
        // Every result is tried as JSON. A plain URL fails to parse and leaves obj null, which
        // rules out the login branch.
        JSONObject obj = null;
        try {
            obj = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The validity check runs first, so content that passes it never reaches the JSON login
        // branch.
        if (QrContentChecker.isValid(result)) { // 判断扫描内容是否有效
            // Ids are cut between "_id=" and "_pid=", and the promotion id runs to the end of the
            // string; a link without "_pid=" opens without them.
            if (result.contains("CodeGo") && isZalbeliaUrl(result)) {
                Intent intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", result);
                if (result.contains("_pid=")) {
                    // For example, "..._id=12_pid=7" gives key.value "12" and key.promtionid "7".
                    intent.putExtra("key.value", result.substring(result.indexOf("_id=") + 4,
                            result.indexOf("_pid=")));
                    intent.putExtra("key.promtionid", result.substring(
                            result.indexOf("_pid=") + 5));
                }
                startActivity(intent);
                finish();
            } else if (result.contains("m.zalbelia.com/Mall/Detail")) {

                LogUtil.log("productId", result.substring(result.indexOf("p=") + 2));

                Intent intent = new Intent(this, GoodsDetailActivity.class);
                // For example, "...Detail?p=42&promotionid=9" gives goodsId "42" and promotionId
                // "9". Without promotionid, the goods id is everything after "p=".
                if (result.contains("&promotionid=")) {
                    intent.putExtra("goodsId", result.substring(result.indexOf("p=") + 2,
                            result.indexOf("&promotionid=")));
                    intent.putExtra("promotionId", result.substring(
                            result.indexOf("promotionid=") + 12));
                } else {
                    intent.putExtra("goodsId", result.substring(
                            result.indexOf("p=") + 2));
                }
                startActivity(intent);
                finish();
            } else if (result.contains("www.zalbelia.com/SpikeContent.shtml")) {


                Intent intent = new Intent(this, GoodsDetailActivity.class);
                // For example, "?PromotionId=5&ProductIds=88" gives promotionId "5" and goodsId
                // "88". Without both markers, only the goods id after "ProductIds=" is sent.
                if (result.contains("?PromotionId=") && result.contains("&ProductIds")) {
                    intent.putExtra("goodsId", result.substring(
                            result.indexOf("ProductIds=") + 11));
                    intent.putExtra("promotionId", result.substring(
                            result.indexOf("PromotionId=") + 12,
                            result.indexOf("&ProductIds")));
                } else {
                    intent.putExtra("goodsId", result.substring(
                            result.indexOf("ProductIds=") + 11));
                }
                startActivity(intent);
                finish();
            } else if (result.contains("b2b.zalbelia.com/goods") && result.contains(".html")) {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                // The goods id sits between "goods/" and ".html". For example,
                // ".../goods/123.html?promotionid=4" gives goodsId "123" and promotionId "4".
                if (result.contains("?promotionid=")) {
                    intent.putExtra("promotionId", result.substring(
                            result.indexOf("promotionid=") + 12));
                    intent.putExtra("goodsId", result.substring(
                            result.indexOf("goods/") + 6, result.indexOf(".html")));
                } else {
                    intent.putExtra("goodsId", result.substring(
                            result.indexOf("goods/") + 6, result.indexOf(".html")));
                }
                startActivity(intent);
                finish();
            } else if (isZalbeliaUrl(result)) {
                if (result.contains("/Order/Details")) {
                    // A logged-out user is sent to log in with code 512 while scanning is paused.
                    // A logged-in user's link opens only if it has "?orderId="; otherwise nothing
                    // happens and scanning goes on.
                    if (!AccountManager.getInstance(QrCodingActivity.this)
                            .isLoggedIn()) {
                        scanView.stopSpot();
                        startActivityForResult(new Intent(QrCodingActivity.this,
                                        LoginActivity.class),
                                512);
                    } else {
                        if (result.contains("?orderId=")) {
                            Intent intent = new Intent(this, OrderDetailActivity.class);
                            // The order id is everything after "orderId="; for example,
                            // "?orderId=778" gives "778".
                            intent.putExtra("order.id", result.substring(
                                    result.indexOf("orderId=") + 8,
                                    result.length()));
                            intent.putExtra("is.qrcoding", true);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else if (result.contains("/Partner/Counselor/InviteInfoRe")) {
                    // The invite page always receives the scanned link with "&port=app" appended.
                    String urlPort = result + "&port=app";
                    if (AccountManager.getInstance(QrCodingActivity.this).isLoggedIn()) {
                        Intent intent = new Intent(this, NowMonthWebActivity.class);
                        intent.putExtra("url", urlPort);
                        intent.putExtra("title", "邀请验证");
                        intent.putExtra("show", "inviteclient");
                        startActivity(intent);
                        finish();
                    } else {
                        // The invite link is kept so onActivityResult can open it once the login
                        // screen returns.
                        inviteUrl = urlPort;
                        scanView.stopSpot();
                        startActivityForResult(new Intent(this, LoginActivity.class),
                                inviteRequestCode);
                    }
                } else {
                    Uri uri = Uri.parse(result);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Valid content outside the app's domain is only shown in a dialog and is not
                // opened directly.
                showUrlDialog(result);
            }
        } else if (obj != null && obj.has("login")) {
            try {
                // For example, {"login":"abc"} sets qrLoginCode to "abc".
                qrLoginCode = obj.getString("login");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Scanning stays stopped while the request runs; neither callback restarts it.
            scanView.stopSpot();
            LoginQrRequest request = new LoginQrRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object httpResult) {
                    // If the login request succeeds, a logged-out user is sent to login with the
                    // code and the "qr_login" destination. A logged-in user goes straight to the
                    // QR confirmation screen.
                    if (!AccountManager.getInstance(QrCodingActivity.this).isLoggedIn()) {
                        Intent intent = new Intent(QrCodingActivity.this, LoginActivity.class);
                        intent.putExtra("qr_code", qrLoginCode);
                        intent.putExtra("destination", "qr_login");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(QrCodingActivity.this, QRCodeActivity.class);
                        intent.putExtra("qr.code", qrLoginCode);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailed(String code, int error) {
                    showNoNetworkError(code);
                }
            });
            request.request(qrLoginCode, "saoma");
        } else {
            // No "title" extra is passed, so the result screen uses its default title and shows
            // this content.
            Intent intent = new Intent(this, QCodeResultActivity.class);
            intent.putExtra("content", result);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 判断URL的主机是否属于homedo.com
     */
    private static boolean isZalbeliaUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        if (uri.getHost() == null) {
            uri = Uri.parse("http://" + url.trim());
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        // Only http or https links are accepted, and the host must be the domain itself or end in
        // a dot followed by it. A name that merely ends in the same letters without the dot fails.
        return host.equals("zalbelia.com") || host.endsWith(".zalbelia.com");
    }

    /**
     * 展示扫描到的URL信息
     *
     * @param url url信息
     */
    private void showUrlDialog(final String url) {
        // A dialog is built only when none is showing. onDismiss clears the field, so the next
        // off-domain scan builds a new dialog with its own URL.
        if (urlDialog == null) {
            urlDialog = new Dialog(this, R.style.Translucent_NoTitle);
            View view = View.inflate(this, R.layout.view_dialog_isurl, null);
            Button sureBtn = (Button) view.findViewById(R.id.tv_submit_sure);
            Button noBtn = (Button) view.findViewById(R.id.tv_submit_no);
            TextView contentTV = (TextView) view
                    .findViewById(R.id.ios_dialog_message);
            contentTV.setText(url);
            urlDialog.setContentView(view);
            urlDialog.show();
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button only closes the dialog and resumes scanning; the other button
                    // opens the URL in an outside viewer and closes the scanner.
                    urlDialog.dismiss();
                    scanView.startSpot();
                }
            });
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    urlDialog.dismiss();
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            });
            urlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    urlDialog = null;
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened here and released in onStop, so it is never held while the screen
        // is hidden.
        scanView.startCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.showScanRect();
        scanView.startSpot();
    }

    @Override
    protected void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scan view before the activity itself is destroyed.
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void resolveTitle() {
        String title = "扫一扫";
        setTitleText(title);
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result code the login screen returns, a saved invite link is opened.
        if (requestCode == inviteRequestCode) {
            if (!TextUtils.isEmpty(inviteUrl)) {
                Intent intent = new Intent(this, NowMonthWebActivity.class);
                intent.putExtra("url", inviteUrl);
                intent.putExtra("title", "邀请验证");
                intent.putExtra("show", "inviteclient");
                startActivity(intent);
                finish();
            }
        }
        // The order id is cut again from the saved scan after "orderId="; this path does not set
        // the "is.qrcoding" flag.
        if (requestCode == 512 && !TextUtils.isEmpty(scannedContent)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order.id", scannedContent.substring(
                    scannedContent.indexOf("orderId=") + 8,
                    scannedContent.length()));
            startActivity(intent);
            finish();
        }
    }
}
