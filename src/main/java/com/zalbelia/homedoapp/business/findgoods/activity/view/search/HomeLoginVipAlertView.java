/*
 * Shows a home-page alert banner whose icon, title and subtitle come from the HomePlus part of the
 * index response, and reports taps to an OnCallBackListener. The constructor inflates the layout,
 * but child views are looked up and wired only in onFinishInflate. This means setHomeData needs
 * the view to have been inflated from XML first. Tapping the close button stores the current time
 * in AppConfig, and isShow reads that time back to make the banner visible again after a day has
 * passed.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class HomeLoginVipAlertView extends LinearLayout {

    private TextView alert;
    private TextView alertSub;
    private ImageView icon;
    private Context context;
    private OnCallBackListener callBackListener;
    /**
     * Set by setHomeData and passed to the listener on title or subtitle taps; it stays null until
     * then.
     */
    private NewMainIndexResult.HomePlus homePlus;

    public HomeLoginVipAlertView(Context context) {
        super(context);
        init(context);
    }

    public HomeLoginVipAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeLoginVipAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                    callBackListener.onButtonListener(homePlus);
                }
            }
        });
        alertSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onButtonListener(homePlus);
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close time is saved before the listener is told, so isShow keeps the banner
                // down for the next 24 hours; actually hiding it is left to the listener.
                AppConfig.getInstance(context).setCloseTime(System.currentTimeMillis());
                if (callBackListener != null) {
                    callBackListener.onDismissListener();
                }
            }
        });
    }

    public void isShow() {
        Long closeTime = AppConfig.getInstance(context).getCloseTime();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; a close 25 hours ago gives 90,000,000,
        // which passes. This method only ever shows the view and never hides it.
        if (System.currentTimeMillis() - closeTime > 24 * 60 * 60 * 1000) {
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

    public void setHomeData(NewMainIndexResult newMainIndexResult) {
        homePlus = newMainIndexResult.getData().getHomePlus();
        GlideLoadUtils.getInstance().glideLoad(context, homePlus.getImgUrl(), icon, R.drawable.default_image);
        alert.setText(homePlus.getTitle());
        // Type "1" hides the subtitle, and any other value, including null, shows it; the subtitle
        // text is set either way.
        if ("1".equals(homePlus.getType())) {
            alertSub.setVisibility(View.GONE);
        }else {
            alertSub.setVisibility(View.VISIBLE);
        }
        alertSub.setText(homePlus.getSubtitle());
    }

    public interface OnCallBackListener {

        void onButtonListener(NewMainIndexResult.HomePlus homePlus);

        void onDismissListener();

    }
}
