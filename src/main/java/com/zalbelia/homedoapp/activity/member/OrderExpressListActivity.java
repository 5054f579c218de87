/*
 * Lists the shipment records of one order and opens their tracking pages. onCreate makes the
 * status bar transparent, loads the layout and reads the order id and order number from the
 * launching intent. It then builds the list in initView and starts the request in initData. A
 * successful response fills ExpressInfoAdapter, and the data type of the first record decides
 * whether an online-service text button appears in the title bar; that button leads to login or
 * chat through xiaoLeng. Tapping a record calls entryExpressDetail, which uses the same data type
 * to pick one of two web view screens.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.ExpressInfoAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.OrderExpressInfoData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.OrderExpressInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;

import java.util.List;

/**
 * 物流信息
 */
public class OrderExpressListActivity extends TitleActivity {

    /**
     * Intent extra key for the order id, read in onCreate into orderId and used for both the list
     * request and the detail URLs.
     */
    public static final String KEY_ORDER_NO = "order.id";
    /**
     * Intent extra key for the order number, read into orderNumber and sent only with the list
     * request.
     */
    public static final String KEY_ORDER_NUMBER = "order.number";
    private ExpressInfoAdapter mAdapter;
    private String orderId;
    private Dialog mDialog;
    private String orderNumber;


    /**
     * Data type "1" opens BridgeWebviewActivity with a title and a URL built from the record's
     * type, company, number and invoice id, plus the order id and the access token. Any other
     * value, null included because "1".equals(null) is false, opens BrowserWebViewActivity with
     * its title hidden and a URL built from only the order id and express number.
     */
    private void entryExpressDetail(OrderExpressInfoData data){
        if("1".equals(data.getDataType())){
            Intent intent = new Intent();
            intent.setClass(this, BridgeWebviewActivity.class);
            intent.putExtra("title","物流信息");
            intent.putExtra("url", ConstUrl.getNewExpressDetailUrl(data.getType(),orderId,data.getExpressCompany(),data.getExpressNummber(),data.getInvoiceId(),AppConfig.getInstance(this).getAccesstoken()));
            startActivity(intent);
        }else{

            Intent intent = new Intent();
            intent.setClass(this, BrowserWebViewActivity.class);
            intent.putExtra("hide.title", true);
            intent.putExtra("url", ConstUrl.getNewExpressDetailUrl(orderId,data.getExpressNummber()));
            startActivity(intent);
        }

    }

    private void initData() {
        requestExpressInfo();
    }

    private void initView() {
        //5.0沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window draws under the status bar (see onCreate), so the title layout is padded
            // down by the status bar height to keep it out from under the bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View contentView = findViewById(R.id.layout_title);
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }
        showDefaultMoreMenu();
        mDialog = DialogTool.createProgressDialog(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.express_info_rv);

        mAdapter = new ExpressInfoAdapter(this);
        mAdapter.setResId(R.layout.view_item_express_info);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {

            }

            // Navigation happens only in this single-argument onItemClick; the position variant
            // above does nothing.
            @Override
            public void onItemClick(Object item) {
                // Items that are not OrderExpressInfoData are ignored.
                if (item instanceof OrderExpressInfoData){
                    OrderExpressInfoData orderExpressInfoData = (OrderExpressInfoData) item;
                    entryExpressDetail(orderExpressInfoData);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }
    private void requestExpressInfo() {
        OrderExpressInfoRequest request = new OrderExpressInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<OrderExpressInfoData>>() {
            @Override
            public void onSuccess(List<OrderExpressInfoData> result) {
                // Both callbacks dismiss the progress dialog before handling the outcome.
                mDialog.dismiss();
                setData(result);

            }

            @Override
            public void onFailed(String e, int code) {
                mDialog.dismiss();
                showNetworkError(e);
            }
        });
        // Either value is null if the launching intent lacked that extra.
        request.requestExpressInfo(orderId, orderNumber);
    }

    /**
     * A null or empty result returns early, leaving both the list and the title bar as they were.
     */
    private void setData(List<OrderExpressInfoData> result) {
        if (result == null || result.size() == 0) return;
        mAdapter.setData(result);
        // Only the first record's data type is checked. With records of types "1" then "2" the
        // service button is shown; in the reverse order it is not.
        if("1".equals(result.get(0).getDataType())){
            TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            textView.setText(getString(R.string.online_service));
            textView.setTextColor(Color.parseColor("#1E1F22"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xiaoLeng();
                }
            });
            this.setRightView2(textView);
        } else {
            // An empty View takes the right-hand title slot, so no button shows.
            this.setRightView2(new View(this));
        }
    }

    private void xiaoLeng() {
        // Users who are not logged in are sent to LoginActivity, and the chat is not opened.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        ChatParamsBody mChatParamBody = new ChatParamsBody();
        if (AppConfig.getInstance(this).isLogin()) {
            mChatParamBody.itemparams.itemparam = "wap,"
                    + UserInfoConfig.getInstance(this).getOperateId();
        } else {
            mChatParamBody.itemparams.itemparam = "wap";
        }

        TianRunChatUtil.entryChat(this, 4, null);
    }

    @Override
    protected void initContent() {
        setTitle("物流信息");
    }

    @Override
    protected void requestDataFromServer() {
        super.requestDataFromServer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_express_list);
        // The extras are read before initView and initData, since requestExpressInfo sends them.
        orderId = getIntent().getStringExtra(KEY_ORDER_NO);
        orderNumber = getIntent().getStringExtra(KEY_ORDER_NUMBER);
        initView();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause calls setStatusFont with false and resume calls it with true, so the font setting
        // made here holds only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
