/*
 * Order settlement screen inflated into the window's layout_with_net container around one shared
 * SettlementData. It shows the address, goods, delivery time, invoice, red package and totals, and
 * opens the picker screens for these under a single request code. The hosting activity handles
 * their results and feeds them back through the setters. Most setters only store a value, so the
 * caller must then call refreshAddress, refresh or setRedTotal to redraw. Network steps (address,
 * recalculation, submit) are left to SettleCallback.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OutBillActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.settle_accounts.OrderProListActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.shoppingcart_page.NewRedGiftActivity;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.SettleGoodsAdapter;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.user_page.listener.OnWheelPickListener;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.retrofit_http_library.models.settle.CalculateResult;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算页：收货地址、商品、配送时间、发票、红包和应付金额，提交订单。
 * 地址、发票、红包、商品清单的选择页都以请求码1001打开，结果由结算页处理后交回本控件
 */
public class SettleView {

    /**
     * Shared by every picker this view opens, so the activity must tell results apart by result
     * code or data; the goods list returns result code 21.
     */
    public static final int REQUEST_CODE = 1001;

    public interface SettleCallback {
        void onSubmitOrder(SettlementData data);

        void onSelectAddress();

        void onAddAddress();

        void onRefreshSettlement();

        void onRedPackageChanged(String hongBaoid);
    }

    private Activity activity;
    private SettlementData settlementData;
    private SettleCallback callback;
    private SettleGoodsAdapter goodsAdapter;

    private View addressLayout;
    private View addressInfoLayout;
    private TextView addressNameTv;
    private TextView addressPhoneTv;
    private TextView addressDetailTv;
    private TextView addressEmptyTv;
    private TextView notInAreaTv;
    private View sendTimeLayout;
    private View billLayout;
    private TextView billTv;
    private TextView redTv;
    private TextView goodsAmountTv;
    private TextView freightTv;
    private TextView redAmountTv;
    private TextView payAmountTv;
    private Button submitBtn;

    private SelectAddressItemData address;
    private boolean addressEmpty;
    /**
     * Starts empty so the red package picker can be opened before any ids are set.
     */
    private List<String> selectedRedIds = new ArrayList<>();
    /**
     * Red package deduction subtracted in getPayAmount; 0 until setRedTotal is called.
     */
    private double redTotal;
    // 运费查询结果中的配送时间，打开商品清单时带过去选择
    private SettleYunFeiResult.DataBean sendTimes;

    /**
     * The adapter reads the same SettlementData object, so changes made through the setters show
     * up after notifyDataSetChanged. The callback is not set yet when refresh() runs here; refresh
     * does not use it.
     */
    public SettleView(Window window, Activity activity, SettlementData settlementData) {
        this.activity = activity;
        this.settlementData = settlementData;
        ViewGroup container = (ViewGroup) window.findViewById(R.id.layout_with_net);
        View content = LayoutInflater.from(activity).inflate(R.layout.view_settle, container, false);
        container.addView(content);

        addressLayout = content.findViewById(R.id.settle_address_layout);
        addressInfoLayout = content.findViewById(R.id.settle_address_info_layout);
        addressNameTv = (TextView) content.findViewById(R.id.settle_address_name_tv);
        addressPhoneTv = (TextView) content.findViewById(R.id.settle_address_phone_tv);
        addressDetailTv = (TextView) content.findViewById(R.id.settle_address_detail_tv);
        addressEmptyTv = (TextView) content.findViewById(R.id.settle_address_empty_tv);
        notInAreaTv = (TextView) content.findViewById(R.id.settle_not_in_area_tv);
        sendTimeLayout = content.findViewById(R.id.settle_send_time_layout);
        billLayout = content.findViewById(R.id.settle_bill_layout);
        billTv = (TextView) content.findViewById(R.id.settle_bill_tv);
        redTv = (TextView) content.findViewById(R.id.settle_red_tv);
        goodsAmountTv = (TextView) content.findViewById(R.id.settle_goods_amount_tv);
        freightTv = (TextView) content.findViewById(R.id.settle_freight_tv);
        redAmountTv = (TextView) content.findViewById(R.id.settle_red_amount_tv);
        payAmountTv = (TextView) content.findViewById(R.id.settle_pay_amount_tv);
        submitBtn = (Button) content.findViewById(R.id.settle_submit_btn);

        RecyclerView goodsRv = (RecyclerView) content.findViewById(R.id.settle_goods_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new SettleGoodsAdapter(settlementData.getShopGroups(), activity, settlementData);
        goodsAdapter.setListener(new SettleGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onGoodsClick(boolean isNeicai, List<OrderProductData> items) {
                // Both arguments are ignored; any goods tap opens the full goods list.
                openGoodsList();
            }
        });
        goodsRv.setAdapter(goodsAdapter);

        address = settlementData.getAddress();
        // An address is treated as missing until the activity reports one, and the tap handler
        // below uses this flag to choose between adding and selecting.
        addressEmpty = address == null;
        if (settlementData.getBillType() != null) {
            billTv.setText(settlementData.getBillType().getText());
        }
        initListeners();
        refresh();
    }

    private void initListeners() {
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                if (addressEmpty) {
                    callback.onAddAddress();
                } else {
                    callback.onSelectAddress();
                }
            }
        });
        sendTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoodsList();
            }
        });
        billLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OutBillActivity.class);
                // All three invoice kinds are handed to the invoice screen as they are, and the
                // chosen one comes back through the activity result.
                intent.putExtra(OutBillActivity.INTENT_NORMAL_BILL, settlementData.getNormalBill());
                intent.putExtra(OutBillActivity.INTENT_ELECTRONIC_BILL, settlementData.getElectronicBill());
                intent.putExtra(OutBillActivity.INTENT_EXTRA_BILL, settlementData.getExtraBill());
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        });
        redTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NewRedGiftActivity.class);
                Bundle settlementBundle = new Bundle();
                // The bundle and the extra share the same key, so the picker must unwrap the
                // bundle first. Passing a copy of the ids keeps the picker from changing this
                // view's list. The allowed amount is the goods total alone, without freight.
                settlementBundle.putSerializable("myRedContent", settlementData);
                intent.putExtra("myRedContent", settlementBundle);
                Bundle checkBundle = new Bundle();
                checkBundle.putSerializable("myCheckContent", new ArrayList<>(selectedRedIds));
                intent.putExtra("myCheckContent", checkBundle);
                intent.putExtra(NewRedGiftActivity.AMOUNT_ALLOW_EXTRA, getGoodsAmount());
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the flag and the field are checked, so clearAddress or setAddressEmpty
                // alone is enough to send the user to add an address.
                if (addressEmpty || address == null) {
                    callback.onAddAddress();
                    return;
                }
                callback.onSubmitOrder(settlementData);
            }
        });
    }

    /**
     * 商品清单页：查看商品并选择各商品的配送时间，返回结果码21
     */
    private void openGoodsList() {
        Intent intent = new Intent(activity, OrderProListActivity.class);
        // The goods list is sent as a Serializable; delivery times are added only after setYunFei
        // has stored a freight result.
        intent.putExtra("get_data_list", (Serializable) settlementData.getGoodsList());
        if (sendTimes != null) {
            intent.putExtra("get_time_list", sendTimes);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void setCallback(SettleCallback callback) {
        this.callback = callback;
    }

    /**
     * 地址、配送时间、发票三栏布局完成后，把它们在屏幕上的位置交给引导页
     */
    public void setTopListeners(final OnWheelPickListener addressListener, final OnWheelPickListener sendTimeListener,
                                final OnWheelPickListener billListener) {
        // Posting waits until the address row is laid out, so on-screen positions are real rather
        // than zero; all three positions are read in one pass.
        addressLayout.post(new Runnable() {
            @Override
            public void run() {
                pickLocation(addressLayout, addressListener);
                pickLocation(sendTimeLayout, sendTimeListener);
                pickLocation(billLayout, billListener);
            }
        });
    }

    private void pickLocation(View view, OnWheelPickListener listener) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen x and y are passed in that order and refer to the top-left corner of the view.
        listener.onPick(location[0], location[1]);
    }

    public void setYunFei(SettleYunFeiResult result) {
        // Only the delivery times are kept here; the amounts change after the callback's
        // recalculation arrives through setCalculateResult.
        sendTimes = result.getData();
        // 运费变化后重新计算结算金额
        if (callback != null) {
            callback.onRefreshSettlement();
        }
    }

    public void setCalculateResult(CalculateResult result) {
        // The result argument is not read; amounts are recomputed from SettlementData and
        // redTotal, so the caller must update those first.
        refreshAmount();
    }

    public void clearAddress() {
        // Does not redraw; call refreshAddress after changing the address or its flag.
        address = null;
    }

    public void setAddressEmpty(boolean empty) {
        addressEmpty = empty;
    }

    public void setAddress(SelectAddressItemData address) {
        this.address = address;
    }

    public void refreshAddress() {
        // Either a missing-address flag or a null address shows the empty prompt, matching the
        // check on submit.
        if (addressEmpty || address == null) {
            addressInfoLayout.setVisibility(View.GONE);
            addressEmptyTv.setVisibility(View.VISIBLE);
            return;
        }
        addressEmptyTv.setVisibility(View.GONE);
        addressInfoLayout.setVisibility(View.VISIBLE);
        addressNameTv.setText(address.getUserName());
        addressPhoneTv.setText(address.getUserPhone());
        addressDetailTv.setText(address.getDetailAdress());
    }

    public void refresh() {
        refreshAddress();
        goodsAdapter.notifyDataSetChanged();
        refreshAmount();
    }

    public void setBillType(String billType) {
        billTv.setText(billType);
    }

    /**
     * 商品清单页返回的商品（含所选配送时间）
     */
    public void setDataList(List list) {
        // Replaces the goods list in the shared data, which the goods list screen also read, and
        // redraws only the goods rows.
        settlementData.setGoodsList(list);
        goodsAdapter.notifyDataSetChanged();
    }

    public void setSelectedRedIds(List<String> ids) {
        // Null becomes an empty list, so the red package tap never sends null.
        selectedRedIds = ids == null ? new ArrayList<String>() : ids;
    }

    public void setRedDetail(MyRed red) {
        // Changes only the label and tells the callback; the deducted amount comes later through
        // setRedTotal. "0" is reported when no red package is chosen.
        redTv.setText(red == null ? activity.getString(R.string.settle_red_none) : red.getPName());
        if (callback != null) {
            callback.onRedPackageChanged(red == null ? "0" : red.getId());
        }
    }

    public void setRedTotal(double total) {
        redTotal = total;
        refreshAmount();
    }

    public void setNotInSaleArea(boolean notInSaleArea) {
        notInAreaTv.setVisibility(notInSaleArea ? View.VISIBLE : View.GONE);
        // Outside the sale area the submit button is disabled, and the goods rows are redrawn so
        // the adapter can reflect the change.
        submitBtn.setEnabled(!notInSaleArea);
        goodsAdapter.notifyDataSetChanged();
    }

    private double getGoodsAmount() {
        return settlementData.getProducntSumAmount();
    }

    /**
     * 应付金额：商品金额 + 运费 - 红包，不小于0
     */
    public double getPayAmount() {
        // For example, goods 100 + freight 10 - red 30 gives 80, while a red package of 120 gives
        // -10, which is shown as 0.
        double amount = getGoodsAmount() + settlementData.getFreight() - redTotal;
        return amount < 0 ? 0 : amount;
    }

    private void refreshAmount() {
        // All four amounts are redrawn together, so a change to any input keeps the total
        // consistent with the lines above it.
        goodsAmountTv.setText("¥" + MoneyFormatter.format(getGoodsAmount()));
        freightTv.setText("¥" + MoneyFormatter.format(settlementData.getFreight()));
        redAmountTv.setText("-¥" + MoneyFormatter.format(redTotal));
        payAmountTv.setText("¥" + MoneyFormatter.format(getPayAmount()));
    }
}
