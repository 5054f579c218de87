/*
 * Binds the reject-order dialog found in the given window. Checking a radio button stores that
 * button's text as the refusal reason. Confirm passes the reason to the listener, or shows a toast
 * while no reason has been chosen. Cancel is forwarded as is. Both callbacks are skipped while no
 * listener is set.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class RejectOrderView {

    private Context context;
    private TextView explain;
    private TextView cancel;
    private TextView confirm;
    private LinearLayout buttonLayout;
    private IHomePageViewListener listener;
    private RadioGroup radio_group;
    private RadioButton rb_1;
    private RadioButton rb_2;
    private RadioButton rb_3;
    private RadioButton rb_4;
    /**
     * Null until a radio button is checked; it holds the button's visible text, not its id.
     */
    private String refuseComment ;

    public RejectOrderView(Context context, Window window) {

        this.context = context;
        initView(window);

    }

    public interface IHomePageViewListener {

        void onConfirmListener(String refuseComment);

        void onCancelListener();

    }

    /**
     * Called from the constructor; calling it again looks the views up once more and replaces
     * their listeners.
     */
    public void initView(Window window) {

        radio_group = window.findViewById(R.id.radio_group);
        rb_1 = window.findViewById(R.id.rb_1);
        rb_2 = window.findViewById(R.id.rb_2);
        rb_3 = window.findViewById(R.id.rb_3);
        rb_4 = window.findViewById(R.id.rb_4);
        explain = window.findViewById(R.id.explain);
        cancel = window.findViewById(R.id.cancel);
        confirm = window.findViewById(R.id.confirm);
        buttonLayout = window.findViewById(R.id.button_layout);
        // Renders a red asterisk followed by grey explanatory text, using font tags parsed by
        // Html.fromHtml.
        explain.setText(Html.fromHtml("<font color=\"#F35050\">*</font><font color=\"#999999\">按照找活干服务商加盟签署的协议规定，商家对平台指派的订单，仅有符合上述四种情况下，可以拒绝接单。当商家以上述理由提出拒单后，运营将会电话回访，已确认是否将本单计入业务额度。</font>"));

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // An id matching none of the four buttons, such as -1 after the group is cleared,
                // leaves the previously stored reason in place.
                if (i == rb_1.getId()) {
                    refuseComment = rb_1.getText().toString();
                } else if (i == rb_2.getId()) {
                    refuseComment = rb_2.getText().toString();
                } else if (i == rb_3.getId()) {
                    refuseComment = rb_3.getText().toString();
                } else if (i == rb_4.getId()) {
                    refuseComment = rb_4.getText().toString();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCancelListener();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming with no reason selected only shows a toast and does not call the
                // listener.
                if(refuseComment==null||refuseComment==""){
                    ToastUtils.showSmallCenter("请选择拒绝原因");
                }else{
                    if (listener != null)
                        listener.onConfirmListener(refuseComment);
                }
            }
        });

    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }
}
