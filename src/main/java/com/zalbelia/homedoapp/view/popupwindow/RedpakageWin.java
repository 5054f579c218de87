/*
 * Shows a BridgeWebView inside a dialog that sits full-width along the bottom of the screen. The
 * constructor sets the window features before inflating the layout. It then wires the outer area
 * and the close icon to dismiss and routes bridge messages to H5BeanActionManager. Callers choose
 * the page with loadUrl, which builds the URL from ids through ConstUrl, or with loadLinkUrl, and
 * display the dialog with the inherited show.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

/**
 * 从下向上弹出的红包窗口
 */

public class RedpakageWin extends Dialog {
    private Context context;
    private PopupWindow mPopup;
    private Window win;
    View outerView;
    private BridgeWebView redpakageWb;
    ImageView closeButton;

    public RedpakageWin(Context contex) {
        super(contex, R.style.ActionSheetDialogStyle);
        this.context = contex;
        // Window features are requested in init before setContentView, which the platform
        // requires; initView runs last because it looks up views in that content.
        init();
        setContentView(R.layout.view_redpakage_pop);
        initView();
    }

    private void init() {
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    private void initView() {
        outerView = this.findViewById(R.id.outer);
        outerView.setOnClickListener(view -> {
            dismiss();
        });
        redpakageWb = (BridgeWebView) this.findViewById(R.id.redpakage_wb);
        redpakageWb.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Messages arriving under this handler name are forwarded with the dialog's
                // context and the bridge callback function.
                H5BeanActionManager.getInstance().execute(data, context, function);
            }

        });
        redpakageWb.setWebViewClient(new MyWebViewClient(redpakageWb, context));
        closeButton = (ImageView) this.findViewById(R.id.close);
        closeButton.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void loadUrl(String pid, String promotionId, String groupBuyingRuleItemId) {
        redpakageWb.loadUrl(ConstUrl.getGoodsDetailRedpakage(pid, promotionId, groupBuyingRuleItemId));
        // Both calls build the URL from the same three ids, so the cookie targets the loaded page.
        WebViewCookieUtil.newInstance(context).setCookie(ConstUrl.getGoodsDetailRedpakage(pid, promotionId, groupBuyingRuleItemId));
    }

    public void loadLinkUrl(String link) {
        // The link is used unchanged both for loading and for the cookie.
        redpakageWb.loadUrl(link);
        WebViewCookieUtil.newInstance(context).setCookie(link);
    }

}
