/*
 * Shows an H5 page from a URL in a full-screen popup and turns the messages the page sends over
 * the JS bridge into listener callbacks or dismissal. Construction through BasePopupWindow stores
 * the URL, binds the bridge WebView and starts loading it. The popup shows itself at the bottom of
 * the anchor view once the page finishes loading. The default bridge handler and the
 * registerHDBridgeHandler handler both feed handleMessage, which switches on the parsed message
 * name. Call setView and setOnAdvertWindowClick right after construction, before the page finishes
 * loading or sends messages.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import org.json.JSONObject;

/**
 * 廣告
 */
public class AdvertBoxPopupWin extends BasePopupWindow implements View.OnClickListener {


    /**
     * Assigned in bindViews, which runs inside the superclass constructor.
     */
    private BridgeWebView birthWeb;
    private RelativeLayout outerLayout;


    /**
     * Set by setParams during the superclass constructor. It has no initializer because a field
     * initializer would run after that constructor and overwrite the value.
     */
    private String url;
    /**
     * Null until setOnAdvertWindowClick is called. While it is null, good, browser and
     * VerificationOrder messages do nothing and the popup stays open.
     */
    private OnAdvertWindowListener onAdvertWindowListener;


    /**
     * Parent view given to showAtLocation when the page finishes loading.
     */
    private View mView;


    public AdvertBoxPopupWin(Context context, int resource, String url) {
        super(context, resource, url);
    }

    @Override
    protected void setParams(Object... params) {
        // params[0] is the URL passed by the constructor; anything other than a String there
        // throws ClassCastException.
        this.url = (String) params[0];
    }

    @Override
    protected void bindViews(View view) {
        birthWeb = view.findViewById(R.id.advert_web);
        outerLayout = view.findViewById(R.id.outer_layout);

        birthWeb.setBackgroundColor(context.getResources().getColor(R.color.transparent_bk));
        // Messages sent without a handler name and those sent to registerHDBridgeHandler take the
        // same path through handleMessage.
        birthWeb.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----" + data);
                handleMessage(data, function);
            }
        });

        birthWeb.registerHandler("registerHDBridgeHandler", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----" + data);
                handleMessage(data, function);

            }
        });
        birthWeb.setWebViewClient(new MyWebViewClient(birthWeb, context) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows only for an Activity context that GlideLoadUtils does not report as
                // destroyed, since a window cannot be shown for a destroyed Activity.
                if (context != null && context instanceof Activity) {
                    if (!GlideLoadUtils.isDestroy((Activity) context)) {
                        // This runs after every finished page load, not only the first one.
                        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        });
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnAdvertWindowClick(OnAdvertWindowListener listener) {

        this.onAdvertWindowListener = listener;
    }

    @Override
    protected void prepare() {


    }

    @Override
    protected void initData(Object... params) {
        // Loading starts during construction, so onPageFinished can fire at any time after the
        // constructor returns.
        refreshH5(url);
    }


    public void setTextValue(String s) {
        // JSONObject.quote escapes the text into a JSON string, and String.valueOf turns null into
        // the text null. For the input a"b, textvalue becomes "a\"b".
        String sendInfo = "{\"name\":\"poptext\",\"textvalue\":" + JSONObject.quote(String.valueOf(s)) + "}";
        birthWeb.callHandler("callHDBridgeHandler", sendInfo, null);
    }

    public void refreshH5(String url) {
        // Cookies are set for the URL before loadUrl issues the request.
        WebViewCookieUtil.newInstance(context).setCookie(url);
        birthWeb.loadUrl(url);
    }

    /**
     * 功能分发
     */
    private void handleMessage(String data, CallBackFunction function) {

        // data is the raw JSON string from the page, and the switch picks an action by its name
        // field.
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        String name = h5Bean.getName();
        switch (name) {
            case "good":
                // Both a listener and a non-empty value are required; otherwise nothing happens
                // and the popup stays.
                if (onAdvertWindowListener != null && !TextUtils.isEmpty(h5Bean.getValue())) {
                    onAdvertWindowListener.jumpToGoods(h5Bean.getValue());
                    if (isShowing())
                        dismiss();
                }
                break;
            case "companyvip":
                // Runs the shared action with the page's callback, then closes the popup whether
                // or not a listener is set.
                H5BeanActionManager.getInstance().execute(data, context, function);
                if (isShowing())
                    dismiss();
                break;
            case "browser":
                // Unlike good, only a listener is required here; the message's value is not read.
                if (onAdvertWindowListener != null) {
                    onAdvertWindowListener.jumpTo();
                    if (isShowing())
                        dismiss();
                }

                break;

            case "VerificationOrder":
                if (onAdvertWindowListener != null && !TextUtils.isEmpty(h5Bean.getValue())) {
                    onAdvertWindowListener.getVerificationCode(h5Bean.getValue());
                    // Closes one second later instead of at once.
                    if (isShowing())
                        delayDismiss();
                }
                break;
            case "closead":
                if (isShowing())
                    dismiss();
                break;
            default:
                // Any other name goes to H5BeanActionManager together with the callback, and the
                // popup stays open.
                H5BeanActionManager.getInstance().execute(data, context, function);
                break;
        }
    }

    private void delayDismiss() {
        // The Handler posts to the Looper of the calling thread. After 1000 ms the Runnable calls
        // dismiss without checking isShowing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * jumpToGoods and getVerificationCode receive the message's value field, while jumpTo receives
     * nothing.
     */
    public interface OnAdvertWindowListener {


        void jumpToGoods(String url);

        void jumpTo();

        void getVerificationCode(String phoneNum);
    }

    public void setView(View mView) {
        this.mView = mView;
    }
}
