/*
 * Shows a demo bridge web view that loads one page with a cookie set beforehand, answers the
 * page's file chooser with the system image picker, and exchanges messages with the page's script.
 * onCreate wires the default handler and chrome client, sets the cookie and settings, loads the
 * page, registers a native handler and at once calls a script handler with a serialized User. A
 * chooser request stores its callback in uploadMessage or filePathCallback, pickFile starts the
 * picker under requestCode, and onActivityResult answers and clears the stored callback. The
 * button sends a separate call into the script.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;

public class BridgeDemoActivity extends Activity implements View.OnClickListener {
    BridgeWebView webView; 
    Button button;

    private final String TAG = "MainActivity";
    /**
     * Single-Uri callback from the openFileChooser path; answered and set back to null in
     * onActivityResult.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; it is answered with an array holding the one
     * picked Uri, or with null.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Shared by pickFile and onActivityResult to recognise the picker's result; nothing in this
     * class changes it from 0.
     */
    int requestCode = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored. A cancelled pick or an empty result answers
        // null, so the page's pending chooser is still released; each callback is nulled after use
        // so it is answered only once.
        if (requestCode == this.requestCode) {
            if (null == uploadMessage && null == filePathCallback) return;
            if(uploadMessage!=null && filePathCallback ==null){
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            if(uploadMessage==null && filePathCallback !=null){
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                Uri[] uris = result == null ? null : new Uri[]{result};
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge);

        webView = (BridgeWebView)findViewById(R.id.webView);
        button = (Button)findViewById(R.id.button);
        button.setOnClickListener(this);
        // Gson writes this object under the short @SerializedName keys, e.g.
        // {"a":"测试用户","b":{"a":"SDU"}}; note stays null and default Gson leaves null fields out.
        User  user = new User();
        Location location = new Location();
        location.address = "SDU";
        user.location = location;
        user.name = "测试用户";
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient(){

            // Every openFileChooser overload ends in the one-argument form, which stores the
            // single-Uri callback and opens the picker.
            public void openFileChooser( ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {

                openFileChooser(uploadMsg);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {

                openFileChooser(uploadMsg);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                pickFile();
            }

            // For Android  >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
                // Returning true tells WebView that this callback will be invoked later, here from
                // onActivityResult.
                filePathCallback = filePathCallbacks;
                pickFile();
                return true;
            }
        });
        String url ="https://m.dev.mall.example/Account/Agreement";
        // The cookie is set before loadUrl so the first request for the page already carries it.
        WebViewCookieUtil.newInstance(this).setCookie(url);


        WebSettings websetting=webView.getSettings();
        websetting.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE every load goes to the network instead of the cache.
        websetting.setCacheMode( WebSettings.LOAD_NO_CACHE);
        websetting.setAllowFileAccess(true);
        webView.loadUrl(url);

        // Whatever data the page sends, this handler replies with the same fixed string.
        webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = submitFromWeb, data from web = " + data);
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }

        });

        // Sent right after loadUrl; the reply from the page is ignored.
        webView.callHandler("callHDBridgeHandler", new Gson().toJson(user), new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
            }

        });
        webView.send("hello");
    }

    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // Only the layout's button triggers the call; the script's reply is only logged.
        if (button.equals(v)){
            webView.callHandler("functionInJs", "data from Java", new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
                    Log.i(TAG, "reponse data from js " + data);
                }

            });
        }

    }

    // JSON 键名与已发布版本保持一致
    static class Location {
        @SerializedName("a")
        String address;

    }

    /**
     * Keys are distinct within User, while Location reuses "a"; renaming a key changes the JSON
     * the page receives.
     */
    static class User {
        @SerializedName("a")
        String name;
        @SerializedName("b")
        Location location;
        @SerializedName("c")
        String note;

    }


}
