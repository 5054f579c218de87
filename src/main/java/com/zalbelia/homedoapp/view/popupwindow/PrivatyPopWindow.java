/*
 * A full-screen privacy consent popup that shows a subtitle and an HTML policy text. Each link in
 * the text is rewritten to open inside BridgeWebviewActivity. setPrivatyData chooses the
 * server-provided subtitle and policy text, falling back to string resources. setStepTwo later
 * switches to a second-stage subtitle and changes the exit label. Agree and exit are forwarded to
 * PrivatyWindowListener, and exit dismisses the popup before reporting.
 */
package com.zalbelia.homedoapp.view.popupwindow;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.PolicyPageResult;

/**
 * 隐私政策弹框
 */
public class PrivatyPopWindow extends PopupWindow {

    Context context ;

    private TextView tv_privaty_content ;
    private TextView tv_sub_title ;
    private TextView tv_agree ;
    private TextView tv_exit ;
    /**
     * Stored only when setPrivatyData receives data. setStepTwo reads it, so setPrivatyData must
     * run first for the server's second subtitle to appear.
     */
    PolicyPageResult policyResult ;

    private PrivatyWindowListener popPrivatyListener ;

    private static final String  text= "<p>为了让您的示例商城采购更加顺畅、更符合您的使用习惯，我们可能收集、使用或共享您的个人信息，示例商城非常重视用户的隐私和个人信息保护，希望您仔细阅读《示例商城隐私政策》和《用户协议》，详细了解我们对信息得收集和使用方式，以便您更好地了解我们的服务并作出适当的选择。<br /><br />" +
            "关于您个人信息的相关问题请详见<a href='https://www.shop.example/mobile/inc/PrivacyAgreement.shtml' style='color:blue'>《示例商城隐私策》</a>和<a href='https://www.shop.example/mobile/inc/AboutUsServiceAgreement.shtml' style='color:blue'>《用户协议》</a>全文，请您认真阅读并充分理解。我们会不断完善技术和安全管理，保护您的个人信息。</p>" ;

    /**
     * Starts at 1 and is set to 2 by setStepTwo.
     */
    int stepIndex = 1 ;

    public PrivatyPopWindow(Context mContext) {
        this.context = mContext ;
        View  view = LayoutInflater.from(mContext).inflate(R.layout.pop_privacy, null);

        setContentView(view);

//         设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
//         设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

//         设置弹出窗体外部不可点击
        this.setOutsideTouchable(false);
//        默认可touch
        this.setTouchable(true);

        // Not focusable, so key events such as back go to the activity underneath rather than to
        // this popup.
        this.setFocusable(false);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.window_entry_from_bottom);

//        解焦事件
        view.setFocusableInTouchMode(true);

        initView(view) ;

    }

    /**
     * Parses the HTML, copies it into a mutable builder, and swaps each link span for an in-app
     * clickable span. Text with no links comes back with its formatting and no changes.
     */
    private  CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urlSpans = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for(final URLSpan span : urlSpans)
        {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }


    private void initView(View view) {

        tv_privaty_content = (TextView) view.findViewById(R.id.tv_privacy_content);
        tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
        tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_exit = (TextView) view.findViewById(R.id.tv_exits);

        // The popup is dismissed before the listener is told to end the process.
        tv_exit.setOnClickListener(v -> {
                dismiss();
                if(popPrivatyListener!=null){
                    popPrivatyListener.onKillProcess();
                }

        });

        // Agree does not dismiss the popup; the listener handles what follows.
        tv_agree.setOnClickListener(v -> {
           if(popPrivatyListener!=null){
               popPrivatyListener.onAgree();
            }
        });

    }

    /**
     * The new span reuses the link's start, end and flags so it covers exactly the same text. The
     * URLSpan is then removed so only the in-app handler responds to a tap.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan)
    {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //  用WebView打开网页
                Intent intent = new Intent(context,BridgeWebviewActivity.class) ;
                intent.putExtra("url",urlSpan.getURL()) ;
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds)
            {
                // Link text is drawn in the NC37 colour with no underline.
                ds.setColor(context.getResources().getColor(R.color.NC37));
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    public void setPrivatyData(PolicyPageResult policyResult) {
        // With no result or no data, both the default title and the default content resource are
        // used, and policyResult is left unchanged.
        if(policyResult==null||policyResult.getData()==null){
            tv_sub_title.setText(R.string.privacy_step_one_title);
            tv_privaty_content.setText(getClickableHtml(context.getString(R.string.privacy_step_one_content)));

        }else{

            this.policyResult = policyResult ;

            if(policyResult.getData().getRemarkResp()!=null){
                // A null or empty remark1 falls back to the default step-one title, as does a
                // missing remark object.
                if(policyResult.getData().getRemarkResp().getRemark1()!=null&&!TextUtils.isEmpty(policyResult.getData().getRemarkResp().getRemark1())){
                    tv_sub_title.setText(policyResult.getData().getRemarkResp().getRemark1());
                }else{
                    tv_sub_title.setText(R.string.privacy_step_one_title);
                }
            }else{
                tv_sub_title.setText(R.string.privacy_step_one_title);

            }
            if(policyResult.getData().getPolicyText()!=null&&!TextUtils.isEmpty(policyResult.getData().getPolicyText())){
                tv_privaty_content.setText(getClickableHtml(policyResult.getData().getPolicyText()));
            }else{
                tv_privaty_content.setText(getClickableHtml(context.getString(R.string.privacy_step_one_content)));

            }

        }

        // LinkMovementMethod is what delivers taps to the clickable spans. The transparent
        // highlight hides the press colour on tapped links.
        tv_privaty_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privaty_content.setHighlightColor(context.getResources().getColor(R.color.transparent));
    }


    public void setPrivatyWindowClick(PrivatyWindowListener popListener){
        this.popPrivatyListener = popListener ;
    }


    /**
     * Uses remark2 from the stored result when it is non-empty, and otherwise the step-two title
     * resource. This includes the case where setPrivatyData was never given data.
     */
    public void setStepTwo() {

        if(policyResult==null||policyResult.getData()==null||policyResult.getData().getRemarkResp()==null){
            tv_sub_title.setText(R.string.privacy_step_two_title);
        }else {
            if(policyResult.getData().getRemarkResp().getRemark2()!=null&&!TextUtils.isEmpty(policyResult.getData().getRemarkResp().getRemark2())){
                tv_sub_title.setText(policyResult.getData().getRemarkResp().getRemark2());
            }else{
                tv_sub_title.setText(R.string.privacy_step_two_title);
            }
        }


        // Only the subtitle and the exit label change; the policy text stays as set.
        tv_exit.setText(R.string.privacy_step_two_disagree);

        stepIndex = 2 ;

    }

    public interface PrivatyWindowListener {
        void onAgree() ;
        void onKillProcess() ;
    }
}
