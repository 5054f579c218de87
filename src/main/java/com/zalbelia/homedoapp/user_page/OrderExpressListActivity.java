/*
 * Lists the shipments of one order and opens a web view with tracking detail for the shipment the
 * user taps. onCreate reads the order id, sets up the views and then requests the list. On success
 * the list goes to the adapter, and on failure the message is shown. Each tap builds a detail URL
 * from that shipment's own fields plus the signed-in user id.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.request.logistics.ExpressListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.adapter.ItemClickSetter;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.adapter.ExpressListAdapter;
import com.zalbelia.homedoapp.user_page.bean.ExpressInfo;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 物流信息
 */
public class OrderExpressListActivity extends TitleActivity {
    private ExpressListAdapter expressAdapter;
    /**
     * Created in initView, before the request whose callbacks dismiss it.
     */
    private Dialog loadingDialog;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_order_express_list);

        // The extra key is "order.id", and the same id is sent as the request argument.
        orderId = getIntent().getStringExtra("order.id");

        // initView must run before initData, so that loadingDialog and expressAdapter are set when
        // the request's callbacks run.
        initView();
        initData();
    }

    private void initData() {
        loadExpressList();
    }

    private void loadExpressList() {
        ExpressListRequest listRequest = new ExpressListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<List<ExpressInfo>>() {
            @Override
            public void onSuccess(List<ExpressInfo> list) {
                // 隐藏loading框
                loadingDialog.dismiss();

                showExpressList(list);
            }

            @Override
            public void onFailed(String msg, int errCode) {
                // 隐藏loading框
                loadingDialog.dismiss();

                showMessage(msg);
            }
        });
        listRequest.request(orderId);
    }

    private void showExpressList(List<ExpressInfo> list) {
        // Hands the server list to the adapter as is.
        expressAdapter.setData(list);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
    }

    private void initView() {
        initLoadView();

        loadingDialog = DialogUtil.createLoadingDialog(this);

        RecyclerView expressRv = (RecyclerView) findViewById(R.id.express_info_rv);

        expressAdapter = new ExpressListAdapter(this);
        // The row layout is set before the adapter is attached to the RecyclerView.
        expressAdapter.setItemLayout(R.layout.view_item_express_info);

        expressRv.setLayoutManager(new LinearLayoutManager(this));
        expressRv.setAdapter(expressAdapter);

        expressAdapter.setOnItemClickListener(new ItemClickSetter.ItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                // The listener receives a plain Object; items that are not ExpressInfo are
                // ignored.
                if (object instanceof ExpressInfo) {
                    ExpressInfo info = (ExpressInfo)object;
                    openExpressDetail(info);
                }
            }
        });
    }

    private void openExpressDetail(ExpressInfo info) {
        Intent intent = new Intent();
        intent.setClass(this, BridgeWebviewActivity.class);
        intent.putExtra("title", "物流信息");
        // The detail URL gets the shipment's channel, tracking number, order id, delivery number
        // and supplier id, then the current user id, in that argument order.
        intent.putExtra("url",
                UrlConfig.getExpressDetailUrl(info.getExpressChannel(), info.getExpressNo(), info.getOrderId(),
                        info.getDeliveryNo(), info.getSupplierId(),
                        AccountManager.getInstance(this).getUserId()));
        startActivity(intent);
    }

    @Override
    protected void initTitle() {
        setTitleText("物流信息");
    }
}
