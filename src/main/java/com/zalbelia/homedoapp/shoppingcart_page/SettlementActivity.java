/*
 * Shows the order settlement page and keeps its SettlementData in step with what the user picks on
 * other screens. onCreate builds a non-cancelable loading dialog, the adapter and a SettlementView
 * that is given both the window and that adapter, then shows the dialog. Each sub-screen answers
 * request 1001 with its own result code. onActivityResult copies the returned address, invoice,
 * goods list or red packets into the view's forms and into settlementData, then asks the adapter
 * to redraw. settlementData is public and never assigned in this file, so it must be set before
 * any of these results come back.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.shoppingcart_page.View.SettlementView;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.SettlementAdapter;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.form.AddressFormItem;
import com.zalbelia.homedoapp.view.form.DeliveryFeeForm;
import com.zalbelia.homedoapp.view.form.RedPacketAmountForm;
import com.zalbelia.homedoapp.view.form.RedPacketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * description:结算页面
 */
public class SettlementActivity extends TitleActivity implements SettlementView.SettlementListener {
    private FrameLayout withNetLayout;
    /**
     * Item position returned with an added address; it is 0 when the extra is absent.
     */
    private int position;
    private SettlementView settlementView;
    public SettlementData settlementData;
    /*优惠券选择后返回的数据*/
    private List<String> selectedRedResults;
    /*订单提交时的优惠券*/
    private List<SettlementData.HongBaoList> usedHongBaoList;
    private boolean isPendingOrder = false;

    private SettlementAdapter adapter;
    private LinearLayout noNetworkLayout;

    /**
     * Created in onCreate and made non-cancelable, so the back key cannot dismiss it.
     */
    protected Dialog settlementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_settlement);
        settlementDialog = DialogUtil.createLoadingDialog(this);
        settlementDialog.setCancelable(false);
        // The adapter must exist before SettlementView is built, because the view is handed this
        // adapter instance.
        initAdapter();
        settlementView = new SettlementView(getWindow(), this, adapter);
        // Registers this activity for the view's SettlementListener callbacks.
        settlementView.setSettlementListener(this);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        withNetLayout = (FrameLayout) findViewById(R.id.layout_with_net);
        showLoadingDialog();
        TitleBarUtil.setup(this, "结算");
    }

    protected void initAdapter() {
        adapter = new SettlementAdapter(SettlementActivity.this);
    }

    @Override
    protected void initContent() {
        setTitleText("订单结算");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*返回添加好的地址数据*/
        if (requestCode == 1001 && resultCode == 199) {//添加地址
            // Address screens return the chosen entry as a Parcelable under return_data. A null
            // entry leaves both the form and settlementData untouched.
            SelectAddressItemData selectedAddress = (SelectAddressItemData) data.getParcelableExtra("return_data");
            position = data.getIntExtra("position", 0);
            LogUtil.i("Aaaa","----结算页面接受到的"+position);

            if (selectedAddress != null) {
                /*更新地址显示*/
                AddressFormItem formItem = settlementView.getAddressForm();
                formItem.setUserName(selectedAddress.getUserName());
                formItem.setUserPhone(selectedAddress.getUserPhone());
                formItem.setDetailAddress(selectedAddress.getDetailAdress());
                // Keeps the model holding the same address that the form now displays.
                settlementData.setAddress(selectedAddress);
                adapter.notifyDataSetChanged();
            }
        }
        // Selecting an existing address updates the form in the same way as adding one, but
        // records no position.
        if (requestCode == 1001 && resultCode == 188) {//选择地址
            SelectAddressItemData selectedAddress = (SelectAddressItemData) data.getParcelableExtra("return_data");
            if (selectedAddress != null) {
                AddressFormItem formItem = settlementView.getAddressForm();
                formItem.setUserName(selectedAddress.getUserName());
                formItem.setUserPhone(selectedAddress.getUserPhone());
                formItem.setDetailAddress(selectedAddress.getDetailAdress());
                settlementData.setAddress(selectedAddress);
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 1001 && resultCode == 300) {//发票
            // The invoice screen returns a serialized BillData. Its type picks which of the three
            // invoice slots is replaced, and the other slots keep their earlier values.
            BillData billData = (BillData) data.getSerializableExtra("bill.data");
            switch (billData.getType()) {
                case NORMAL:
                    settlementData.setNormalBill(billData);
                    break;
                case EXTRA:
                    settlementData.setExtraBill(billData);
                    break;
                case ELECTRONIC:
                    settlementData.setElectronicBill(billData);
                    break;
                default:
                    break;
            }
            settlementView.getBillForm().setValue(billData.getType().getText());
            // billType marks which stored invoice is active. It is set even for a type that has no
            // slot in the switch.
            settlementData.setBillType(billData.getType());
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 1001 && resultCode == 21) {
            // Replaces the goods inside the existing list rather than swapping the list object. A
            // missing extra leaves the goods as they were.
            List<OrderProductData> productData = (List<OrderProductData>) data.getSerializableExtra("get_data_list");
            if (productData != null) {
                settlementData.getGoodsList().clear();
                settlementData.getGoodsList().addAll(productData);
                adapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 1001 && resultCode == 4) {
            List<MyRed> red = (List<MyRed>) data.getSerializableExtra("result");
            /*选中的结果集*/
            selectedRedResults = (List<String>) data.getSerializableExtra("selectResult");
            // The selection list is passed to the view even when it is null. The red packet forms
            // change only when a packet list is returned.
            settlementView.setSelectedRedResults(selectedRedResults);
            LogUtil.d("checkbox_checkRed", (selectedRedResults != null ? selectedRedResults.size() : 0) + "");
            LogUtil.d("checkbox_redData", (red != null ? red.size() : 0) + "");
            if (red != null) {
                RedPacketItem redPacketItem = settlementView.getRedPacketItem();
                redPacketItem.setRedPackets(this, red);
                redPacketItem.setCount(red.size() + "");
                //生成使用过的优惠券数据
                usedHongBaoList = new ArrayList<>();
                /*选择优惠券后可抵扣金额*/
                double deductAmount = 0;
                // Sums each packet's quota and records its package id and id. The list is rebuilt,
                // so any previous selection is dropped. Double.parseDouble throws on a null or
                // non-numeric quota.
                for (int i = 0; i < red.size(); i++) {
                    deductAmount += Double.parseDouble(red.get(i).getRiverQuota());
                    SettlementData.HongBaoList hongBaoList = new SettlementData.HongBaoList();
                    hongBaoList.setPackageId(red.get(i).getPackageId());
                    hongBaoList.setId(red.get(i).getId());
                    usedHongBaoList.add(hongBaoList);
                }

                RedPacketAmountForm redAmountForm = settlementView.getRedAmountForm();
                settlementView.setDeductAmount(deductAmount);
                redAmountForm.setRedAmount(deductAmount);
                double sumAmount = deductAmount;
                double weightPrice = settlementView.getWeightPrice();
                // Example: quotas 500 and 300 give deductAmount 800. With weightPrice 5 the
                // threshold is 500, which 800 exceeds. With deliveryPrice 10 the remainder 1000 -
                // 800 = 200 is positive, so the deduction becomes min(200, 800) = 200 when the
                // form holds 800. The deduction is left unset when the form amount is 0 or the sum
                // does not exceed the threshold.
                if (redAmountForm.getRedAmount() != 0) {
                    double deliveryPrice = settlementView.getDeliveryPrice();//配送费
                    if (sumAmount > weightPrice * 100) {
                        // When the quota sum covers the scaled delivery price, the deduction is 0
                        // rather than a negative value.
                        if (deliveryPrice * 100 - deductAmount <= 0) {
                            redAmountForm.setDeliveryDeduction(0);
                        } else {
                            redAmountForm.setDeliveryDeduction((Math.min(deliveryPrice * 100 - deductAmount, redAmountForm.getRedAmount())));
                        }
                    }
                }
                settlementData.setUsedHongBaoList(usedHongBaoList);
                DeliveryFeeForm deliveryFeeForm = settlementView.getDeliveryFeeForm();
                // The form receives the sum divided by 100, so 800 becomes 8.0, the scale of the
                // unmultiplied prices.
                deliveryFeeForm.setRedDeduction(deductAmount / 100f);
                if (settlementView.getDeliveryInfo() != null) {
                    // The displayed fee rounds weightPrice up, so 4.2 shows as 5. It is updated
                    // only when delivery info exists.
                    deliveryFeeForm.setDeliveryFee((int) Math.ceil(weightPrice));//配送费的显示
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void requestDataFromServer() {
        // Builds a fresh SettlementAdapter in place of the current one.
        initAdapter();

    }

    protected void showLoadingDialog() {
        Dialog dialog = this.settlementDialog;
        // Any non-null Dialog takes the else branch, which shows it through VdsAgent so the
        // analytics SDK sees the dialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the app-wide closeSettlePage flag once this page is destroyed.
        BaseApplication.closeSettlePage = false;
    }

}
