/*
 * Hosts a BridgeWebView in a PopupWindow that slides up from the bottom. It loads either a URL
 * built by ConstUrl from product and promotion ids or a link supplied by the caller. The
 * constructor inflates the view and registers the JavaScript bridge handler before building the
 * popup around that view, so initView must run before the PopupWindow is created. Each showPop
 * overload loads the page, sets its cookie through WebViewCookieUtil and shows the popup, but only
 * when it is not already visible.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class RedpakagePopupHuopin {
    private View view;
    private PopupWindow mPopup;
    private Context context;
    private BridgeWebView redpakageWb;

    public RedpakagePopupHuopin(Context context) {
        this.context = context;
        initPopup();
    }

    public void loadLinkUrl(String link) {
        redpakageWb.loadUrl(link);
        WebViewCookieUtil.newInstance(context).setCookie(link);
    }

    private void initPopup() {
        initView();
        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        mPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.window_entry_from_bottom);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_redpakage_pop_huopin, null);
        View outerView = view.findViewById(R.id.outer);
        // One listener is shared by the outer area and the close icon; the isShowing check makes a
        // repeated tap a no-op.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        };
        outerView.setOnClickListener(listener);
        redpakageWb = (BridgeWebView) view.findViewById(R.id.redpakage_wb);
        redpakageWb.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Each message the page sends under this handler name is passed to
                // H5BeanActionManager together with the context and the bridge callback function.
                H5BeanActionManager.getInstance().execute(data, context, function);
            }

        });
        redpakageWb.setWebViewClient(new MyWebViewClient(redpakageWb, context));
        ImageView imageView = (ImageView) view.findViewById(R.id.close);
        imageView.setOnClickListener(listener);
    }

    public void loadUrl(String pid, String promotionId, String groupBuyingRuleItemId) {
        redpakageWb.loadUrl(ConstUrl.getGoodsDetailRedpakage(pid, promotionId, groupBuyingRuleItemId));
        // The URL is rebuilt from the same three ids for the cookie call, so the cookie is set for
        // the page that was just loaded.
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailRedpakage(pid, promotionId, groupBuyingRuleItemId));
    }

    public void showPop(String pid, String promotionId, String groupBuyingRuleItemId) {
        if (!mPopup.isShowing()) {
            loadUrl(pid, promotionId, groupBuyingRuleItemId);
            // With an Activity context, that activity's decor view anchors the popup; otherwise
            // the popup's own inflated view is passed as the anchor.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void showPop(String url) {
        // Calls made while the popup is visible are ignored entirely, so a different URL passed at
        // that time is not loaded.
        if (!mPopup.isShowing()) {
            loadLinkUrl(url);
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
