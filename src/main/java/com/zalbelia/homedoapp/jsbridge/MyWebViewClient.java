/*
 * Handles page events and link routing for a BridgeWebView. Each time a page finishes loading, it
 * pushes the data from H5SendDataUtil to the page over the bridge and then tells the optional
 * OnErrorListener; load errors go to the same listener. shouldOverrideUrlLoading checks each
 * navigation URL in a fixed order: app jump links, alipay schemes, APK downloads, mailto and
 * weixin links. URLs that match none of these are left to BridgeWebViewClient. Every external
 * intent is started from the context passed to the constructor.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.UrlUtils;

public class MyWebViewClient extends BridgeWebViewClient {
    /**
     * Starts every external intent. For /jumpApp links it is also cast to Activity.
     */
    private Context context;
    private BridgeWebView webView;
    /**
     * Null when the two-argument constructor is used, which is why each callback checks it first.
     */
    private OnErrorListener listener;
    private String accountName;

    public MyWebViewClient(BridgeWebView webView, Context context) {
        super(webView);
        this.context = context;
        this.webView = webView;
    }


    public MyWebViewClient(BridgeWebView webView, Context context, OnErrorListener listener) {
        super(webView);
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so that case maps to
     * false.
     */
    private boolean isWeChatInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.e("WEBVIEWTEXT", "----finish2");
        super.onPageFinished(view, url);
        // Runs after super on every finished load, so each page receives the send data before the
        // listener hears about it.
        webView.send(H5SendDataUtil.getSendData(context));
        if (listener != null) {
            listener.loadFinished();
        }

    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.e("homepage", "1----loadFailed");
        if (listener != null) {
            listener.loadFailed();
        }
    }

    private void openWechatDownloadPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://weixin.qq.com/"));
        context.startActivity(intent);
    }

    /**
     * The VIEW intent starts only when isWeChatInstalled is true; otherwise a toast is shown and
     * the download page opens. Any exception on either path, such as no activity handling the
     * scheme, ends in the failure toast.
     */
    private void openWechatMiniProgram(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (isWeChatInstalled()) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                //跳转到微信官网供用户下载
                openWechatDownloadPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "打开微信失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.e("cjj url " + url);
        // The type comes from the "type" query parameter and the rest of the query comes from
        // getUrlParameterRegJson; both go to LinkAppManager. The method returns true even when
        // parsing or the Activity cast throws, so the WebView never loads these URLs itself.
        if (url.contains("/jumpApp")) {
            try {
                String type = UrlUtils.getUrlParameterReg(url, "type");
                String params = UrlUtils.getUrlParameterRegJson(url);
                LinkAppManager.getInstance((Activity) context)
                        .EntryActivity(type, params, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        // Any exception from startActivity, for example when no app handles the scheme, is caught,
        // and the URL is still consumed.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        if (url.endsWith(".apk") || url.contains(".apk?")) {
            Uri apk_uri = Uri.parse(url);
            Intent apk_intent = new Intent(Intent.ACTION_VIEW, apk_uri);
            context.startActivity(apk_intent);
        }
        if (url.startsWith("mailto:")) {
            Uri emailUri = Uri.parse(url);
            // MailTo splits the URL into recipient, subject, body and cc, which become extras on a
            // send intent.
            MailTo mt = MailTo.parse(url);
            Intent i = newEmailIntent(context, emailUri, mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
            context.startActivity(i);
            return true;
        }
        if (url.startsWith("weixin://")) {//微信
            openWechatMiniProgram(url);
            return true;
        }

        // Anything not handled above keeps the bridge client's default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }

    private Intent newEmailIntent(Context context, Uri emailUri, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND, emailUri);
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.setType("message/rfc822");
        return intent;
    }


    /**
     * Despite its name, this listener receives both outcomes: loadFinished after every finished
     * page and loadFailed on a received error.
     */
    public interface OnErrorListener {
        void loadFailed();

        void loadFinished();
    }
}
