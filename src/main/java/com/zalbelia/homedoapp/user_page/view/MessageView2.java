/*
 * Inflates the old message-centre layout and appends it to the activity's page root. Setters then
 * fill in the latest entry's text and date for three sections: inform, page and message. Taps on
 * the privacy policy, service agreement and help centre rows go to a Listener set later. The
 * setters only write text, so the caller decides what is shown and when.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 消息中心（旧版）：通知、专题和消息三栏各显示最新一条的内容和日期，下面是隐私政策、服务协议和帮助中心入口
 */
public class MessageView2 {

    private TextView informContentView;
    private TextView informDateView;
    private TextView pageTitleView;
    private TextView pageDateView;
    private TextView messageContentView;
    private TextView messageDateView;
    private Listener listener;

    public MessageView2(Activity activity, Window window) {
        // android.R.id.content holds the activity's content view. Its first child is used as the
        // page root, which requires setContentView to have run already with a ViewGroup as the top
        // view.
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        ViewGroup pageRoot = (ViewGroup) content.getChildAt(0);
        // Inflating with attachToRoot false and then calling addView lets pageRoot supply the
        // layout params while the new view is appended after any existing children.
        View root = activity.getLayoutInflater().inflate(R.layout.view_message_old, pageRoot, false);
        pageRoot.addView(root);
        informContentView = (TextView) root.findViewById(R.id.message_inform_content_tv);
        informDateView = (TextView) root.findViewById(R.id.message_inform_date_tv);
        pageTitleView = (TextView) root.findViewById(R.id.message_page_title_tv);
        pageDateView = (TextView) root.findViewById(R.id.message_page_date_tv);
        messageContentView = (TextView) root.findViewById(R.id.message_content_tv);
        messageDateView = (TextView) root.findViewById(R.id.message_date_tv);
        root.findViewById(R.id.message_privacy_policy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so taps before setListener do nothing, and
                // setListener can come after construction.
                if (listener != null) {
                    listener.openPrivacyPolicy();
                }
            }
        });
        root.findViewById(R.id.message_service_agreement_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openServiceAgreement();
                }
            }
        });
        root.findViewById(R.id.message_help_center_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openHelpCenter();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInformContent(String content) {
        informContentView.setText(content);
    }

    public void setInformDate(String date) {
        informDateView.setText(date);
    }

    public void setPageTitle(String title) {
        pageTitleView.setText(title);
    }

    public void setPageDate(String date) {
        pageDateView.setText(date);
    }

    public void setMessageContent(String content) {
        messageContentView.setText(content);
    }

    public void setMessageDate(String date) {
        messageDateView.setText(date);
    }

    public interface Listener {
        void openPrivacyPolicy();

        void openServiceAgreement();

        void openHelpCenter();
    }
}
