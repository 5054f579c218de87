/*
 * Shows the detail of one return or exchange request, identified by the "id" intent extra.
 * initData makes a RefundDetailRequest, starts the load and registers a callback. On success a
 * RefundDetailView is built from the result and filled with it; on failure the title activity's
 * network error is shown. requestDataFromServer repeats the whole sequence with a fresh request
 * object.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.presenter.RefundDetailRequest;
import com.zalbelia.homedoapp.user_page.bean.GoodsReDetailItemData;
import com.zalbelia.homedoapp.user_page.view.RefundDetailView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class GoodsReDetailActivity extends TitleActivity {
    private RefundDetailView detailView;
    private RefundDetailRequest presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_return_detail);
        initData();

        TitleBarUtil.setPageName(this, "退换货详情");
        LogUtil.log("页面", "退换货详情");
    }

    private void initData() {
        presenter = new RefundDetailRequest(this);
        // A missing extra gives a null id, which is passed to the request as is.
        loadDetail(getIntent().getStringExtra("id"));
        presenter.setCallback(new RefundDetailRequest.Callback() {
            @Override
            public void onSuccess(GoodsReDetailItemData bean) {
                // The detail view is built only after data arrives, because its constructor takes
                // the bean.
                initDetailView(bean);
                detailView.setData(bean);
            }

            @Override
            public void onFailed(String err_msg, int what) {
                showNetworkError(err_msg);
            }
        });

    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    private void loadDetail(String id) {
        presenter.load(id);
    }

    private void initDetailView(GoodsReDetailItemData bean) {
        detailView = new RefundDetailView(this, getWindow(), bean);
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.goods_return_detail_title));
    }
}
