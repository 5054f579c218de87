/*
 * Binds a confirmation panel inside a given Window to a RelinquishRightsResult. setData fills four
 * text views, renders the agreement text as HTML whose links open BridgeWebviewActivity, and then
 * shows the three layouts. The constructor looks up the views and wires the no and yes buttons.
 * Yes reaches the listener only while the agreement checkbox is ticked; otherwise a toast asks the
 * user to read and tick it. The listener is optional, and link clicks do nothing until setData has
 * stored the data.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.member.RelinquishRightsResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class CancellationAlertView {

    private Context context;
    /**
     * All views are looked up in this window, so its content must already hold these ids when the
     * constructor runs, or wiring the no and yes buttons fails on a null view.
     */
    private Window view;
    private TextView topAlert;
    private TextView topValue;
    private TextView buttonAlert;
    private TextView buttonValue;
    private CheckBox agreement;
    private TextView agreementValue;
    private LinearLayout layoutView;
    private LinearLayout layoutCenter;
    private LinearLayout layoutButton;
    /**
     * Set only by setData; the link click handler checks it is non-null before opening a page.
     */
    private RelinquishRightsResult.DataBean data;


    /**
     * Optional; while it is null, taps on no and yes are ignored (yes still shows the toast if
     * unticked).
     */
    private ICallBackListener listener;

    public CancellationAlertView(Context context, Window view) {
        this.context = context;
        this.view = view;
        // Buttons are wired at construction, so they respond even before setData has filled any
        // text.
        initView();
    }

    /**
     * 协议链接的点击、颜色和下划线
     */
    private CharSequence getClickableHtml(String content) {
        // Html.fromHtml turns each anchor tag into a URLSpan; copying into a
        // SpannableStringBuilder lets those spans be replaced.
        Spanned spannedHtml = Html.fromHtml(content);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            // The array was taken before the loop, so replacing spans inside setLinkClickable does
            // not change what is iterated.
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void initView() {
        topAlert = view.findViewById(R.id.top_alert);
        topValue = view.findViewById(R.id.top_value);
        buttonAlert = view.findViewById(R.id.button_alert);
        buttonValue = view.findViewById(R.id.button_value);
        agreement = view.findViewById(R.id.agreement);
        agreementValue = view.findViewById(R.id.agreement_value);
        layoutView = view.findViewById(R.id.layout_view);
        layoutCenter = view.findViewById(R.id.layout_center);
        layoutButton = view.findViewById(R.id.layout_button);
        TextView no = view.findViewById(R.id.no);
        TextView yes = view.findViewById(R.id.yes);

        no.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (listener != null) {
                    listener.onCancelltionNo();
                }
            }
        });

        yes.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                // Unticked agreement blocks the yes callback entirely; only the toast is shown.
                if (!agreement.isChecked()) {
                    ToastUtils.showTopCenter("请阅读并勾选协议", -360);
                } else {
                    if (listener != null) {
                        listener.onCancelltionYes();
                    }
                }
            }
        });
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // The clickable span reuses the link's start, end and flags, so it covers exactly the same
        // text.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Nothing happens before setData, and a link with an empty URL is ignored.
                if (data != null) {
                    if (TextUtils.isEmpty(urlSpan.getURL())) return;
                    Intent intent = new Intent(context, BridgeWebviewActivity.class);
                    // The link target travels to the web view screen under the "url" extra.
                    intent.putExtra("url", urlSpan.getURL());
                    context.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with colour NC37 and no underline.
                ds.setColor(context.getResources().getColor(R.color.NC37));
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        // Removing the URLSpan leaves only the custom span, so a tap does not also run URLSpan's
        // default action of opening the URL outside the app.
        clickableHtmlBuilder.removeSpan(urlSpan);

    }

    public void setData(RelinquishRightsResult data) {
        // The response's getData() must be non-null, since its getters are called right after.
        this.data = data.getData();
        // TextUtils.isEmpty covers both null and "", so a missing field clears the view instead of
        // failing.
        topAlert.setText(TextUtils.isEmpty(this.data.getTitle1()) ? "" : this.data.getTitle1());
        topValue.setText(TextUtils.isEmpty(this.data.getRightsAndInterests()) ? "" : this.data.getRightsAndInterests());
        buttonAlert.setText(TextUtils.isEmpty(this.data.getTitle2()) ? "" : this.data.getTitle2());
        buttonValue.setText(TextUtils.isEmpty(this.data.getCheck()) ? "" : this.data.getCheck());
        agreementValue.setText(TextUtils.isEmpty(this.data.getTitle3()) ? "" : getClickableHtml(this.data.getTitle3()));
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        agreementValue.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box normally drawn while a link is pressed.
        agreementValue.setHighlightColor(context.getResources().getColor(R.color.transparent));

        // The layouts become visible only after every field has been filled.
        layoutView.setVisibility(View.VISIBLE);
        layoutCenter.setVisibility(View.VISIBLE);
        layoutButton.setVisibility(View.VISIBLE);
    }

    public interface ICallBackListener {
        void onCancelltionNo();

        void onCancelltionYes();
    }

    public void setListener(ICallBackListener iCallBackListenerr) {
        this.listener = iCallBackListenerr;
    }

}
