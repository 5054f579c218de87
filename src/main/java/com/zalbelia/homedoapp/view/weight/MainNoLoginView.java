/*
 * Prompt panel with a message and an action text, whose wording setType picks from a type code: 0
 * is TYPE_NO_LOGIN, and 1 and 2 select two other prompts. Clicking the action text passes the
 * current type to OnCallBackListener, so the receiver decides what to open. The child views exist
 * only after initView has run. The one-argument constructor runs it directly and XML inflation
 * runs it through onFinishInflate, so setType must come after either of those.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class MainNoLoginView extends LinearLayout {
    public static final int TYPE_NO_LOGIN = 0;
    private TextView alertText;
    private TextView bottomText;
    private Context context;
    /**
     * Code last passed to setType and reported on a button click; it is 0 until then, the same as
     * TYPE_NO_LOGIN.
     */
    private int type;
    private OnCallBackListener listener;

    public MainNoLoginView(Context context) {
        super(context);
        init(context);
        initView();
    }

    public MainNoLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainNoLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Views are looked up in onFinishInflate, or by the one-argument constructor when the view
        // is built in code only.
        LayoutInflater.from(context).inflate(R.layout.main_no_login_view, this, true);
    }

    private void initView() {
        alertText = (TextView) findViewById(R.id.alert_text);
        bottomText = (TextView) findViewById(R.id.bottom_text);
        bottomText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonListener(type);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Any type other than 0, 1 and 2 keeps both strings empty, which clears both texts while the
     * type is still stored and later reported.
     */
    public void setType(int type) {
        this.type = type;
        String text = "";
        String button = "";
        if (type == TYPE_NO_LOGIN) {
            text = "登录示例商城手机版 开启一站式企业服务";
            button = "立即登录";
        } else if (type == 1) {
            text = "您当前的采购身份是个人用户, 完成企业认证身份，享受专属批发价";
            button = "立即认证";
        } else if (type == 2) {
            text = "开通PLUS会员，尊享VIP特权, 特价商品，特价服务，极致体验";
            button = "立即开通";
        }
        alertText.setText(text);
        bottomText.setText(button);
    }

    public interface OnCallBackListener {
        void onButtonListener(int type);
    }


}
