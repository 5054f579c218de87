/*
 * Shows a privacy consent screen that the user cannot leave with Back. initData requests the
 * policy page from the server and renders the result into the content view. If the request fails
 * or returns empty policy text, the built-in HTML is shown instead, and every link becomes a span
 * that opens BridgeWebviewActivity. A successful response is kept in policyPageResult so the
 * Cancel button can later swap in its second remark. Agree clears the first-run flag, calls
 * requestPrivacyPolicy and finishes with RESULT_OK.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.PolicyPageResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.request.PolicyPageRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.microquation.linkedme.android.LinkedME;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私政策页
 */

public class PrivacyActivity extends NewBaseActivity {
    private TextView mPrivacyContentTv, tv_sub_title;
    /**
     * Fallback policy HTML with two anchors, shown whenever the server gives no usable policy
     * text. Its anchors become in-app links through getClickableHtml, the same way server text
     * does.
     */
    private static final String text =
            "<p>为了让您的星禾采购更加顺畅、更符合您的使用习惯，我们可能收集、使用或共享您的个人信息，星禾非常重视用户的隐私和个人信息保护，" +
                    "希望您仔细阅读《星禾隐私政策》和《用户协议》，详细了解我们对信息得收集和使用方式，以便您更好地了解我们的服务并作出适当的选择。<br /><br />" +
                    "关于您个人信息的相关问题请详见<a href='https://www.procurement-portal.example/mobile/inc/PrivacyAgreement.shtml' style='color:blue'>《星禾隐私策》</a>和" +
                    "<a href='https://www.procurement-portal.example/mobile/inc/AboutUsServiceAgreement.shtml' style='color:blue'>《用户协议》</a>全文，" +
                    "请您认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。</p>";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // From Lollipop on, the window draws its own status bar background, made transparent here.
        // Content is laid out beneath the status bar, and the status icons are requested in the
        // light-bar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mPrivacyContentTv = (TextView) findViewById(R.id.privacy_content_tv);
        tv_sub_title = (TextView) findViewById(R.id.tv_sub_title);
        TextView privacyExitTv = (TextView) findViewById(R.id.privacy_exit_tv);
        // Cancel never closes the screen. It only records the click and, once a server policy has
        // loaded, puts remark2 into the subtitle when remark2 is non-empty.
        privacyExitTv.setOnClickListener(view -> {
            Map<String, Object> analysisMap = new HashMap<>();
            analysisMap.put("btn_name", "隐私授权强制提醒(取消)");
            ObtarenAgent.track(PrivacyActivity.this, "btn_click", analysisMap);
            if (policyPageResult != null && policyPageResult.getData() != null) {
                if (policyPageResult.getData().getRemarkResp() != null && policyPageResult.getData().getRemarkResp().getRemark2() != null && !TextUtils.isEmpty(policyPageResult.getData().getRemarkResp().getRemark2())) {
                    tv_sub_title.setText(policyPageResult.getData().getRemarkResp().getRemark2());
                }
            }
        });
        TextView privacyAgreeTv = (TextView) findViewById(R.id.privacy_agree_tv);
        privacyAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> analysisMap = new HashMap<>();
                analysisMap.put("btn_name", "隐私授权强制提醒(授权)");
                ObtarenAgent.track(PrivacyActivity.this, "btn_click", analysisMap);
                // Agreeing is the only path in this screen that clears the first-run flag in
                // AppConfig; Cancel leaves it as it was.
                AppConfig.getInstance(PrivacyActivity.this).setIsFirst(false);
                requestPrivacyPolicy("privacyStartUp", 0);
                // Only this button sets a result and finishes the screen; Cancel and Back leave it
                // open.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored: the user has to agree or cancel explicitly
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinkedME.getInstance().setImmediate(false);
    }
    @Override
    protected void initListeners() {

    }

    /**
     * Last server response that carried non-empty policy text. It is null until such a response
     * arrives, and until then Cancel only records the click.
     */
    PolicyPageResult policyPageResult;

    @Override
    protected void initData() {
        PolicyPageRequest policyPageRequest = new PolicyPageRequest(
                this);
        policyPageRequest.setListener(new BaseHttpRequest.IRequestListener<PolicyPageResult>() {
            @Override
            public void onFailed(String msg, int errorConnect) {
                // On failure the built-in text is shown, and the subtitle and policyPageResult are
                // left untouched.
                mPrivacyContentTv.setText(getClickableHtml(text));
                // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the
                // links render but do nothing. The transparent highlight stops a coloured block
                // from showing over a tapped link.
                mPrivacyContentTv.setMovementMethod(LinkMovementMethod
                        .getInstance());
                mPrivacyContentTv.setHighlightColor(getResources().getColor(
                        R.color.transparent));
            }

            @Override
            public void onSuccess(PolicyPageResult response) {
                // Server text is used only when it is non-empty. A null response, null data or
                // empty text shows the built-in text instead and keeps policyPageResult at its
                // previous value.
                if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getPolicyText())) {
                    policyPageResult = response;
                    // remark1 replaces the subtitle as soon as the policy loads; remark2 is kept
                    // in policyPageResult for the Cancel button.
                    if (response.getData().getRemarkResp() != null && response.getData().getRemarkResp().getRemark1() != null && !TextUtils.isEmpty(response.getData().getRemarkResp().getRemark1())) {
                        tv_sub_title.setText(response.getData().getRemarkResp().getRemark1());
                    }
                    mPrivacyContentTv.setText(getClickableHtml(response.getData().getPolicyText()));
                } else {
                    mPrivacyContentTv.setText(getClickableHtml(text));
                }
                mPrivacyContentTv.setMovementMethod(LinkMovementMethod
                        .getInstance());
                mPrivacyContentTv.setHighlightColor(getResources().getColor(
                        R.color.transparent));
            }
        });
        policyPageRequest.request();
    }

    /**
     * 使Html标签ClickableSpan可点击
     */
    private CharSequence getClickableHtml(String html) {
        // fromHtml turns each anchor into a URLSpan, and the result is copied into a mutable
        // builder so spans can be swapped. getSpans returns an array, so replacing spans inside
        // the loop does not disturb the iteration. The built-in text yields two URLSpans, and both
        // are replaced.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 给span设置ClickableSpan，使其可点击
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags must be read before removeSpan, because after removal the builder
        // no longer reports a position for the URLSpan.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        // The new span reuses the URLSpan's range and flags, so it covers exactly the anchor text.
        // The URLSpan itself is removed, so a tap reaches only the new span.
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);

        clickableHtmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Links open in BridgeWebviewActivity with the href passed as the "url" extra,
                // instead of the default URLSpan handling.
                Intent intent = new Intent(PrivacyActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", urlSpan.getURL());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Every link is drawn in colour NC37 without an underline, overriding the default
                // link styling applied to the TextPaint.
                ds.setColor(getResources().getColor(R.color.NC37));
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }
}
