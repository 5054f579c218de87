/*
 * Shows a web page whose title bar holds an order-type filter and a "查询" action that opens
 * QueryOrderActivity. Tapping the filter drops down a popup, which is built on first use and then
 * reused. Picking "全部订单" or "退货订单" in it sends a name of "1" or "2" to the page over the JS
 * bridge, relabels the filter and closes the popup. The menuOpened flag and the arrow image are
 * shared state: the click handler and the popup's dismiss listener each flip them, and this keeps
 * the arrow and the flag in step with whether the popup is showing.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;

public class AllOrderWebActivity extends BaseWebViewActivity {
    private ImageView arrowImage;
    private PopupWindow filterPopup;
    private TextView orderTypeText;
    private RelativeLayout titleLayout;
    private View balanceDetailView;
    private LinearLayout balanceDetailLayout;
    private WindowManager windowManager;
    private int screenHeight;
    private boolean menuOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // titleLayout must be found before resetRightHeads runs, because the popup is later
        // anchored below it.
        super.init(savedInstanceState, R.layout.activity_income_list);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        updateTitleBar();
        resetRightHeads();
    }

    /**
     * Overridden with an empty body, so the base class's version of this hook does not run for
     * this screen.
     */
    @Override
    protected void setPageTitle(String title) {
    }

    @Override
    protected void initContent() {
    }


    /**
     * Builds the filter header and installs it as the right title view. It then wires the activity
     * layout's tvPayTogether view as the query button. handleShareClick has to come last because
     * it uses balanceDetailLayout, which is assigned here.
     */
    private void resetRightHeads() {
        balanceDetailView = View.inflate(AllOrderWebActivity.this,
                R.layout.view_cps_balance_detail, null);
        balanceDetailLayout = (LinearLayout) balanceDetailView.findViewById(R.id.llayout_balance_detail);
        orderTypeText = (TextView) balanceDetailView.findViewById(R.id.textview);
        orderTypeText.setText("全部订单");
        orderTypeText.setTextColor(this.getResources().getColor(R.color.C8));
        arrowImage = (ImageView) balanceDetailView.findViewById(R.id.imageview);
        arrowImage.setImageResource(R.drawable.screen_down);
        TextView tv = (TextView) findViewById(R.id.tvPayTogether);
        tv.setText("查询");
        setRightView2(balanceDetailView);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(AllOrderWebActivity.this, QueryOrderActivity.class);
                AllOrderWebActivity.this.startActivity(intent);
            }
        });
        handleShareClick();
    }

    private void handleShareClick() {
        balanceDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a closed menu gets opened here. A click while open just flips the flag.
                // Trace: flag false, click, arrow up, popup shown, flag true. An outside tap then
                // fires onDismiss: arrow down, flag false.
                if (!menuOpened) {
                    arrowImage.setImageResource(R.drawable.screen_up);
                    initUploader();
                }
                menuOpened = !menuOpened;
            }
        });
    }


    /**
     * On the first call openGallery builds the popup; on later calls it first dismisses one
     * already showing. Both branches then show the popup below titleLayout, the first through the
     * VdsAgent wrapper.
     */
    private void initUploader() {
        openGallery();
        if (filterPopup instanceof PopupWindow) {
            VdsAgent.showAsDropDown(filterPopup, titleLayout);
        } else {
            filterPopup.showAsDropDown(titleLayout);
        }
    }


    // Dismisses an existing popup, or creates it on first use
    private void openGallery() {
        if (filterPopup != null) {
            initViews();
        } else {
            openCamera();
        }
    }

    /**
     * Safe to call only after openCamera has created the popup, because it reads filterPopup
     * without a null check.
     */
    public void initViews() {
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }


    /**
     * The popup fills the parent and is focusable (true), so it takes touches and the back key.
     * Outside touches are allowed, and the #66000000 fill draws a backdrop over the page.
     * screenHeight is read from the display but not used in this method.
     */
    private void openCamera() {
        View view = LayoutInflater.from(AllOrderWebActivity.this).inflate(R.layout.pupwindow_all_order, null);
        bindPopupItems(view);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopup.setAnimationStyle(R.style.window_entry_from_top);
        filterPopup.setOutsideTouchable(true);
        PaintDrawable colorDrawable = new PaintDrawable(Color.parseColor("#66000000"));
        filterPopup.setBackgroundDrawable(colorDrawable);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: item click, outside view, outside touch or back key. It
                // restores the down arrow and flips menuOpened back.
                arrowImage.setImageResource(R.drawable.screen_down);
                menuOpened = !menuOpened;
            }
        });
    }


    /**
     * outside_view covers the rest of the popup layout and just dismisses. Each item builds a
     * SendData, serializes it with Gson and calls the page handler "callHDBridgeHandler". It then
     * relabels the filter and dismisses, and the dismiss listener resets the arrow.
     */
    private void bindPopupItems(View view) {
        final LinearLayout allOrder = (LinearLayout) view.findViewById(R.id.all_order);
        final LinearLayout returnOrder = (LinearLayout) view.findViewById(R.id.return_order);
        View outsideView = view.findViewById(R.id.outside_view);
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                initViews();
            }
        });
        allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MyClientWebActivity.SendData sendData = new MyClientWebActivity.SendData();
                sendData.setName("1");
                // The page's reply is not read; the label change and dismissal below run right
                // away without waiting for it.
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(sendData), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                orderTypeText.setText("全部订单");
                initViews();
            }
        });
        returnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MyClientWebActivity.SendData sendData = new MyClientWebActivity.SendData();
                sendData.setName("2");
                bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(sendData), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                orderTypeText.setText("退货订单");
                initViews();
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras are read into base-class fields; a missing extra leaves the field null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }
}
