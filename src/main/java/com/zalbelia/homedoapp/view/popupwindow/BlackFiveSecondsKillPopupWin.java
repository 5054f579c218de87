/*
 * Runs an H5 page in a full-screen popup and turns bridge messages from the page into listener
 * calls, shared actions or closing. Through the BasePopupWindow constructor it stores the URL,
 * sets up a hardware-layered bridge WebView and starts the load. When the page finishes, the popup
 * shows itself at the bottom of the view from setView. Messages from the page are parsed in
 * handleMessage and handled by name. Messages can also be pushed to the page: poptext text, and an
 * isHairHead notch flag.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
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
import com.zalbelia.homedoapp.utils.NotchUtils;

import org.json.JSONObject;

public class BlackFiveSecondsKillPopupWin extends BasePopupWindow implements View.OnClickListener {


    /**
     * Assigned in bindViews while the superclass constructor is still running.
     */
    private BridgeWebView birthWeb;
    private RelativeLayout outerLayout;


    /**
     * Written by setParams inside the superclass constructor. It has no initializer because one
     * would reset it after that constructor.
     */
    private String url;
    /**
     * Null until setBlackFiveWindowClick is called. Until then, good, browser and
     * VerificationOrder messages have no effect.
     */
    private BlackFiveWindowListener blackFiveWindowListener;
    /**
     * Parent view for showAtLocation; set it before the first page load finishes.
     */
    private View mView;


    public BlackFiveSecondsKillPopupWin(Context context, int resource, String url) {
        super(context, resource, url);
    }

    @Override
    protected void setParams(Object... params) {
        // The constructor's URL arrives as params[0] and must be a String.
        this.url = (String) params[0];
    }

    @Override
    protected void bindViews(View view) {
        birthWeb = view.findViewById(R.id.advert_web);
        outerLayout = view.findViewById(R.id.outer_layout);

        birthWeb.setBackgroundColor(context.getResources().getColor(R.color.transparent_bk));

        // Draws the WebView through a hardware layer and asks for high render priority.
        birthWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        birthWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        birthWeb.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HttpLog.e("-----" + data);
                handleMessage(data, function);
            }
        });

        // The named handler and the default handler route to the same handleMessage.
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
                // destroyed, since a window cannot be attached to a destroyed Activity.
                if (context != null && context instanceof Activity) {
                    if (!GlideLoadUtils.isDestroy((Activity) context)) {
                        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        });
        // Tapping the outer layout dismisses the popup.
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setBlackFiveWindowClick(BlackFiveWindowListener listener) {

        this.blackFiveWindowListener = listener;
    }

    @Override
    protected void prepare() {


    }

    @Override
    protected void initData(Object... params) {
        Log.e("dbg  ", "dbg url initData ");
        // Runs during construction, so the page load starts before any listener or anchor can be
        // set.
        refreshH5(url);
    }


    public void setTextValue(String s) {
        // JSONObject.quote escapes the text, and null becomes the text null. For example, p"q is
        // sent as textvalue "p\"q".
        String sendInfo = "{\"name\":\"poptext\",\"textvalue\":" + JSONObject.quote(String.valueOf(s)) + "}";
        birthWeb.callHandler("callHDBridgeHandler", sendInfo, null);
    }

    public void reLoad(){
        // Reloads the current page, which fires onPageFinished again and so tries to show the
        // popup again.
        birthWeb.reload();
    }
    public void refreshH5(String url) {
        Log.e("dbg  ", "dbg url refreshH5 ");
        // Cookies for the URL are set before the request is issued.
        WebViewCookieUtil.newInstance(context).setCookie(url);
        birthWeb.loadUrl(url);
    }

    /**
     * 功能分发
     */
    private void handleMessage(String data, CallBackFunction function) {

        // The parsed name field chooses the branch below.
        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);
        String name = h5Bean.getName();
        switch (name) {
            case "good":
                // A listener and a non-empty value are both required; otherwise the popup stays
                // and nothing is called.
                if (blackFiveWindowListener != null && !TextUtils.isEmpty(h5Bean.getValue())) {
                    blackFiveWindowListener.jumpToGoods(h5Bean.getValue());
                    if (isShowing())
                        dismiss();
                }
                break;
            case "companyvip":
                // Executes the shared action with the page's callback, then closes the popup
                // regardless of the listener.
                H5BeanActionManager.getInstance().execute(data, context, function);
                if (isShowing())
                    dismiss();
                break;
            case "browser":
                // The value must be non-empty and is passed as the URL, with the title passed
                // first.
                if (blackFiveWindowListener != null && !TextUtils.isEmpty(h5Bean.getValue())) {
                    blackFiveWindowListener.jumpTo(h5Bean.getTitle(), h5Bean.getValue());
                    if (isShowing())
                        dismiss();
                }

                break;
            case "VerificationOrder":
                if (blackFiveWindowListener != null && !TextUtils.isEmpty(h5Bean.getValue())) {
                    blackFiveWindowListener.getVerificationCode(h5Bean.getValue());
                    // Waits one second before closing.
                    if (isShowing())
                        delayDismiss();
                }
                break;
            case "closead":
                if (isShowing())
                    dismiss();
                break;
            default:
                // Unrecognised names go to H5BeanActionManager with the callback, and the popup
                // stays.
                H5BeanActionManager.getInstance().execute(data, context, function);
                break;
        }
    }

    private void delayDismiss() {
        // Posts to the calling thread's Looper and calls dismiss after 1000 ms without checking
        // isShowing.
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
     * jumpTo gets the title and value of a browser message; the other two methods get the value
     * field.
     */
    public interface BlackFiveWindowListener {

        void jumpTo(String title, String url);

        void jumpToGoods(String url);

        void getVerificationCode(String phoneNum);
    }

    public void setView(View mView) {
        this.mView = mView;
    }


    private void isLiuHaiping() {
        // Any notchsupport result above 0 counts as a notch. The flag is sent as a quoted string,
        // for example {"name":"isHairHead","value":"1"}, or "0" without a notch.
        boolean notchsupport = NotchUtils.notchsupport(context) > 0;
        String strValue = "{\"name\":\"isHairHead\",\"value\":\"" + (notchsupport ? 1 : 0) + "\"}";
        // The page's reply is received and ignored.
        birthWeb.callHandler("callHDBridgeHandler", strValue, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }
}
