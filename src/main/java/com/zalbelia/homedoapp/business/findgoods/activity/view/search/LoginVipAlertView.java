/*
 * A login or upgrade alert banner whose wording, icon and arrow placement are chosen by an integer
 * type of 0, 1 or 2. Taps are reported to an OnCallBackListener along with that type. Like
 * HomeLoginVipAlertView, it inflates login_vip_alert_view and wires its children in
 * onFinishInflate, so setType must come after inflation. The close button records the time in
 * AppConfig, and isShow compares that time against a one-day window.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;

public class LoginVipAlertView extends LinearLayout {

    private TextView alert;
    private TextView alertSub;
    private ImageView icon;
    private Context context;
    /**
     * The type last passed to setType, sent back on title and subtitle taps.
     */
    private int type;
    private OnCallBackListener callBackListener;

    public LoginVipAlertView(Context context) {
        super(context);
        init(context);
    }

    public LoginVipAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginVipAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.login_vip_alert_view, this, true);
    }

    private void initView() {
        alert = findViewById(R.id.alert);
        alertSub = findViewById(R.id.alert_sub);
        icon = findViewById(R.id.icon);
        LinearLayout button = findViewById(R.id.button);

        alert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onButtonListener(type);
                }
            }
        });
        alertSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onButtonListener(type);
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the close time before the listener is told lets isShow keep the banner
                // down for a day; the view does not hide itself here.
                AppConfig.getInstance(context).setCloseTime(System.currentTimeMillis());
                if (callBackListener != null) {
                    callBackListener.onDismissListener();
                }
            }
        });
    }

    public void isShow() {
        Long closeTime = AppConfig.getInstance(context).getCloseTime();
        // Shows the view once more than 86,400,000 ms (one day) have passed since the stored close
        // time; otherwise its visibility is left as it is.
        if (System.currentTimeMillis() - closeTime > 24 *60 * 60 * 1000) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setType(int type) {
        this.type = type;
        String alertString = "";
        String alertSubString = "";
        int drawableId = 0;

        // One arrow drawable is shared by whichever text view receives it. setCompoundDrawables
        // draws with the bounds already on the drawable, so they are set to its minimum size
        // first.
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_white_to);
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, width, height);
        // Each case sets the drawables on both text views, so a later call with a different type
        // leaves no arrow from the earlier one. Type 0 puts the arrow on the title and hides the
        // subtitle, type 1 moves the arrow to the subtitle, and type 2 puts it on the title with
        // the subtitle shown.
        if (type == 0) {
            alertString = "登录云采手机版 开启一站式企业服务";
            drawableId = R.drawable.icon_login_renzheng;
            alert.setCompoundDrawables(null, null, drawable, null);
            alertSub.setCompoundDrawables(null, null, null, null);
            alertSub.setVisibility(GONE);
        } else if (type == 1) {
            alertString = "您当前的采购身份是个人用户";
            alertSubString = "完成企业认证身份，享受专属批发价";
            drawableId = R.drawable.icon_login_renzheng;
            alertSub.setVisibility(VISIBLE);
            alertSub.setCompoundDrawables(null, null, drawable, null);
            alert.setCompoundDrawables(null, null, null, null);
        } else if (type == 2) {
            alertString = "开通PLUS会员，尊享VIP特权";
            alertSubString = "特价商品，特价服务，极致体验";
            drawableId = R.drawable.icon_login_vip;
            alertSub.setVisibility(VISIBLE);
            alertSub.setCompoundDrawables(null, null, null, null);
            alert.setCompoundDrawables(null, null, drawable, null);
        }
        // The icon, title and subtitle are set after the branch; for type 0 the subtitle text
        // stays empty.
        icon.setImageDrawable(context.getResources().getDrawable(drawableId));
        alert.setText(alertString);
        alertSub.setText(alertSubString);
    }

    public interface OnCallBackListener {

        void onButtonListener(int type);

        void onDismissListener();

    }
}
