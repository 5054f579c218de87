/*
 * A dismissable bottom banner made of a screen-width-scaled image, an action button and a close
 * icon. setData shows the banner only when the result carries a banner image URL. It loads that
 * image with Glide unless the hosting activity is destroyed, and it shows the button only when a
 * link URL exists. The button passes the last shown result to the listener set with setListener,
 * and the close icon hides the whole view.
 */
package com.zalbelia.homedoapp.view.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BottomBannerResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

public class AppButtonAlertView extends LinearLayout {
    private Context context;
    private ImageView image;
    private TextView btnClick;
    private ICallBackListener listener;
    private BottomBannerResult result;

    public AppButtonAlertView(Context context) {
        super(context);
        // Every constructor inflates the layout into this view and then runs initView, so the
        // child views are ready before setData is called.
        init(context);
    }

    public AppButtonAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppButtonAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.app_button_alert_view, this, true);
        initView();
    }

    /**
     * 初始化控件并处理点击事件
     */
    private void initView() {
        RelativeLayout layout = findViewById(R.id.layout_view);
        // Height keeps 64 units per 375 of screen width; e.g. a 1080-px-wide screen gives
        // 1080/375*64 = 184.32, truncated to 184 px.
        int height = (int) (WindowSizeUtil.getScreenWidth(context) / 375f * 64);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        layout.setLayoutParams(params);
        image = findViewById(R.id.image);
        btnClick = findViewById(R.id.btn_click);
        ImageView mClose = findViewById(R.id.close);
        btnClick.setOnClickListener(v -> {
            if (listener != null) {
                // result stays null until setData has received data with an image URL.
                listener.onCallBackListener(result);
            }
        });
        mClose.setOnClickListener(v -> setVisibility(GONE));

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After XML inflation initView runs again on the same child views; the listener and result
        // fields are read at click time, so they are not affected.
        initView();
    }

    public void setData(BottomBannerResult data) {
        if (null == data || null == data.getData() || TextUtils.isEmpty(data.getData().getBannerImageUrl())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // result is replaced only for data that is shown; data that hides the view leaves the
            // previous result in place.
            result = data;
            //更新 UI
            if (!GlideLoadUtils.isDestroy((Activity) context))
                GlideLoadUtils.getInstance().glideLoad(context, data.getData().getBannerImageUrl(), image);
            if (TextUtils.isEmpty(data.getData().getLinkUrl())) {
                btnClick.setVisibility(GONE);
            } else {
                btnClick.setVisibility(VISIBLE);
            }
        }
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public interface ICallBackListener {
        void onCallBackListener(BottomBannerResult result);
    }

}
