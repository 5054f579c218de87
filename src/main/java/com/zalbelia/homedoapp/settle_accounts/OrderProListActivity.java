/*
 * Shows the products of one order group and lets the user change a product's delivery date.
 * Products and delivery-time data arrive as serializable extras. The products are tagged with
 * their list index and handed to OrderProductPresenter. The first product sets the shop name and
 * decides whether the neiCai layout or the Hebi/red-packet tip is shown. Choosing a date opens
 * SelectSendDateActivity for request 20, whose result goes to the presenter; the title back button
 * returns the presenter's list with result code 21.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.adapter.OrderProductAdapter;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.presenter.OrderProductPresenter;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品清单列表
 */
public class OrderProListActivity extends TitleActivity implements OrderProductPresenter.OrderProductView {

    private OrderProductPresenter orderPresenter;
    private TextView redPacketTipView;
    private TextView shopNameView;
    private LinearLayout normalLayout;
    private LinearLayout neiCaiLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_pro_list);

        initViews();
        loadData();
        TitleBarUtil.setPageName(this, "商品清单");
        LogUtil.log("页面", "商品清单");
    }

    private void loadData() {
        // Both extras come from the caller; the list may be missing, so it is checked before use.
        List<OrderProductData> dataList = (List<OrderProductData>) getIntent().getSerializableExtra("get_data_list");
        SettleYunFeiResult.DataBean timeList = (SettleYunFeiResult.DataBean) getIntent().getSerializableExtra("get_time_list");

        // Runs before the size check below, only when the list extra is present.
        if (dataList != null) {
            assignGoodsTags(dataList);
        }

        // Only the first product is read. Its shop name is shown, and its isNeiCai flag swaps
        // normalLayout for neiCaiLayout; otherwise the tip check runs.
        if (dataList != null && dataList.size() > 0) {
            shopNameView.setText(dataList.get(0).getShopName());
            if (dataList.get(0).isNeiCai()) {
                normalLayout.setVisibility(View.GONE);
                neiCaiLayout.setVisibility(View.VISIBLE);
            } else {
                showCanUseTip(dataList.get(0));
            }
        }
        // This runs even when the list extra is missing, so the presenter can receive a null list.
        orderPresenter.setData(dataList, timeList);
    }


    /**
     * 提示是否可使用河币、红包
     */
    private void showCanUseTip(OrderProductData data) {

        // The three checks cover each case where at least one flag is false, and each sets its own
        // message. When both flags are true the tip view is not touched. Example: Hebi allowed and
        // red packets not allowed matches only the second check.
        if (!data.isCurrentGroupCanUseHebi() && !data.isCurrentGroupCanUseRed()) {
            redPacketTipView.setVisibility(View.VISIBLE);
            redPacketTipView.setText("部分商品不可使用河币、红包");
        }
        if (data.isCurrentGroupCanUseHebi() && !data.isCurrentGroupCanUseRed()) {
            redPacketTipView.setVisibility(View.VISIBLE);
            redPacketTipView.setText("部分商品不可使用红包");
        }

        if (!data.isCurrentGroupCanUseHebi() && data.isCurrentGroupCanUseRed()) {
            redPacketTipView.setVisibility(View.VISIBLE);
            redPacketTipView.setText("部分商品不可使用河币");
        }
    }


    /**
     * 给商品数据打标签
     */
    private void assignGoodsTags(List<OrderProductData> list) {
        // Starts at -1 so the first increment gives 0; a list of three gets the tags "0", "1" and
        // "2" in iteration order.
        int goodsTag = -1;
        for (OrderProductData data : list) {
            goodsTag++;
            data.setGoodsTag(goodsTag + "");
        }
    }


    private void initViews() {
        normalLayout = (LinearLayout) findViewById(R.id.normalLL);
        neiCaiLayout = (LinearLayout) findViewById(R.id.neiCaiLL);

        shopNameView = (TextView) findViewById(R.id.shop_name);
        redPacketTipView = (TextView) findViewById(R.id.tv_can_use_red_normal);
        // Created before loadData, which calls setData on it.
        orderPresenter = new OrderProductPresenter(this.getWindow(), this);
        orderPresenter.setView(this);

    }


    @Override
    protected void initContent() {
        setTitleText(R.string.oder_product_list);
    }

    @Override
    public void onItemSelected(int position, OrderProductAdapter adapter) {
    }

    @Override
    public void onSendDateClicked(int pos, OrderProductAdapter adapter) {
        Intent intent = new Intent();
        // The product is marked changed. Its current time, default time and the product itself are
        // then passed under the keys that SelectSendDateActivity reads.
        adapter.getProduct(pos).setIsChanged(true);
        intent.putExtra("selected", adapter.getProduct(pos).getArriveTime());
        intent.putExtra("default", adapter.getProduct(pos).getDefualtTime());
        intent.putExtra("goodsInfo", adapter.getProduct(pos));
        intent.setClass(this, SelectSendDateActivity.class);
        startActivityForResult(intent, 20);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 20) {
            // Only RESULT_OK updates the date; SelectSendDateActivity sets it when the user leaves
            // through its title back button.
            if (resultCode == RESULT_OK) {
                String resultDate = data.getStringExtra("result_date");
                orderPresenter.updateSendDate(resultDate);
            }
        }
    }

    @Override
    protected void titleBackAction() {
        // The incoming intent is reused, so the returned list overwrites the "get_data_list" extra
        // it arrived with.
        Intent intent = getIntent();
        intent.putExtra("get_data_list", (Serializable) orderPresenter.getDataList());
        setResult(21, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
