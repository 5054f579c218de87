/*
 * A card banner that fetches its content once when inflated from XML. It stays hidden until the
 * server returns an image URL, then opens the returned link in the in-app browser when its
 * draggable child reports a tap. Only the two-argument constructor reads the type attribute,
 * inflates the layout and issues the request. The close icon hides the view, and request can be
 * called again to reload the card.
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.CardCollectFinishResult;
import com.zalbelia.homedoapp.net.request.CardCollectFinishRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class CardCollectView extends LinearLayout implements View.OnClickListener, DragLuckDrawView.BodyListener {


    private DragLuckDrawView dragLuckDrawView;
    private Context mContext;
    private ImageView ivClose, ivBody;
    private CardCollectFinishRequest cardCollectFinishRequest;
    private String skipUrl;
    private int type;

    public CardCollectView(Context context) {
        super(context);
    }

    public CardCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardCollectView);
        // Reads attribute index 0 of the CardCollectView styleable, with default 1. It must be set
        // before initView, which uses it for the bottom margin.
        type = typedArray.getInteger(0, 1);
        initView();
    }

    public CardCollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        mContext = getContext();
        cardCollectFinishRequest = new CardCollectFinishRequest(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.view_card_collect, this, true);
        dragLuckDrawView = findViewById(R.id.dragluck);
        ivClose = findViewById(R.id.iv_close);
        ivBody = findViewById(R.id.iv_body);
        setVisibility(GONE);
        ivClose.setOnClickListener(this);
        ivBody.setOnTouchListener(null);
        dragLuckDrawView.setBodyListener(this);
        // The cast needs the drag child's parent in view_card_collect to be a RelativeLayout. A
        // type of 5 or more lifts the child 320dp from the bottom; a lower type lifts it 280dp, so
        // the default 1 gives 280dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragLuckDrawView.getLayoutParams();
        if (type >= 5) {
            layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 320);
        } else {
            layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 280);
        }
        dragLuckDrawView.setLayoutParams(layoutParams);

        cardCollectFinishRequest.setListener(new BaseHttpRequest.IRequestListener<CardCollectFinishResult>() {


            @Override
            public void onFailed(String errorMsg, int statusCode) {
                ToastUtils.show(errorMsg);
                LogUtil.e("dev  集卡 " + statusCode);
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(CardCollectFinishResult data) {

                // A null body, null data or empty image URL hides the card. Only a non-empty image
                // URL shows it and stores the link used by bodyClick.
                if (data != null && data.getData() != null) {
                    CardCollectFinishResult.DataBean data1 = data.getData();
                    if (!TextUtils.isEmpty(data1.getImageUrl())) {
                        GlideLoadUtils.getInstance().glideLoad(mContext, data1.getImageUrl(), ivBody, R.drawable.default_icon);
                        skipUrl = data1.getLinkUrl();
                        setVisibility(VISIBLE);
                    } else {
                        setVisibility(GONE);
                    }
                } else {
                    setVisibility(GONE);
                }
            }
        });
        // Issued after the listener is set so that the response is handled.
        request();
    }


    @Override
    public void bodyClick() {
        // skipUrl holds whatever the last successful response stored.
        Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
        intent.putExtra("url", skipUrl);
        intent.putExtra("share", true);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            setVisibility(GONE);
        }
    }

    public void request() {
        if (cardCollectFinishRequest != null) {
            cardCollectFinishRequest.requestHome();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }
}
