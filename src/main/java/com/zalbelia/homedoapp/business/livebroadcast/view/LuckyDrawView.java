/*
 * Shows a floating prize-draw badge whose picture and link come from a LuckyDarawUtils request.
 * Only the attribute constructor reads a type and calls initView. initView inflates the layout,
 * starts hidden and, unless type is 7, requests data at once. A successful response with a
 * non-empty icon shows the view and stores its link and text; any other result hides it. A tap on
 * the body, reported by DragLuckDrawView, opens the link in BrowserWebViewActivity; a tap on close
 * sends another request with argument 1.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LuckyDrawResult;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LuckyDarawUtils;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽奖浮窗
 */
public class LuckyDrawView extends LinearLayout implements View.OnClickListener, DragLuckDrawView
        .BodyListener {
    private DragLuckDrawView dragLuckDrawView;
    private ImageView ivClose;
    private ImageView ivBody;
    private LuckyDarawUtils luckyDarawUtils;
    private Context mContext;
    private String skipUrl;
    /**
     * Type 1 turns on click tracking in bodyClick; type 7 skips the first request in initView.
     */
    private int type;

    private String skipName;

    public LuckyDrawView(Context context) {
        super(context);
    }

    public LuckyDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuckyDrawView);
        // Reads the first attribute of the LuckyDrawView styleable and uses 1 when it is not set.
        type = ta.getInteger(0, 1);
        initView(type);
    }

    public LuckyDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(int type) {
        mContext = getContext();
        // luckyDarawUtils is set only here, and only the two-argument constructor calls initView.
        luckyDarawUtils = LuckyDarawUtils.newInstance(mContext, type);
        LayoutInflater.from(mContext).inflate(R.layout.view_luck_draw, this);
        dragLuckDrawView = findViewById(R.id.dragluck);
        ivClose = findViewById(R.id.iv_close);
        ivBody = findViewById(R.id.iv_body);
        // Stays hidden until a successful response with an icon makes it visible.
        setVisibility(View.GONE);
        ivClose.setOnClickListener(this);
        // Clears any touch listener on the image; body taps come through the BodyListener callback
        // instead.
        ivBody.setOnTouchListener(null);
        dragLuckDrawView.setBodyListener(this);
        if(type != 7){
            // Argument 0 for the first load; the close button sends 1.
            request(0);
        }


        luckyDarawUtils.setListener(new BaseHttpRequest.IRequestListener<LuckyDrawResult>() {
            @Override
            public void onSuccess(LuckyDrawResult data) {
                // A null result, null data or an empty icon all fall through to GONE below.
                if (data != null && data.getData() != null) {
                    LuckyDrawResult.DataBean dataBean = data.getData();
                    String pictureUrl = dataBean.getIcon();
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        setVisibility(View.VISIBLE);
                        GlideLoadUtils.getInstance().glideLoad(mContext, pictureUrl, ivBody, R.drawable
                                .default_image);
                        // The link and text change only on a visible success. A later failure
                        // hides the view but keeps the last values.
                        skipUrl = dataBean.getLinkUrl();
                        skipName = dataBean.getWritingText();
                        return;
                    }
                }
                setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String message, int statusCode) {
                setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void bodyClick() {
        // Tracking runs only for type 1, sending a resource_click event with fixed labels plus the
        // stored name and link.
        if (type == 1) {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("desc", "首页");
            maps.put("type", "浮窗广告");
            maps.put("module_name", "浮窗广告");
            maps.put("name", skipName);
            maps.put("content_type", "其他");
            maps.put("link_page_url", skipUrl);
            maps.put("ad_name", skipName);
            ObtarenAgent.track(mContext, "resource_click", maps);
        }


        // The stored link opens in BrowserWebViewActivity with sharing on, whatever the type.
        Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
        intent.putExtra("url", skipUrl);
        intent.putExtra("share", true);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // Close does not hide the view directly. It sends request(1), and the response decides
            // visibility through the listener.
            request(1);
        }
    }

    public void request(int logout) {
        // Does nothing when luckyDarawUtils is null, as it is after the one- and three-argument
        // constructors.
        if (luckyDarawUtils != null) {
            luckyDarawUtils.refreshData(logout);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Ignores the requested color and always applies the transparent color resource.
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }
}
