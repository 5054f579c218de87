/*
 * Runs the balance-payment screen for one order, whose id comes from the intent extra "order.id".
 * onCreate builds the loading dialog, and initViews creates the paymentSettlement request and
 * wires the confirm button; loadSettlementData then fetches the server data. bindSettlementData
 * fills the views from that data, and setupRedAndHebiListeners then installs the red packet picker
 * and the hebi input watcher. The picker result in onActivityResult updates redTotalValue and the
 * packet list in paymentSettlement; the confirm button checks hebi plus packets against the order
 * total before submitPayment. Hebi amounts and redTotalValue are counted so that 100 equals one
 * unit of getTotleMoney().
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.request.order.payment.PaymentSubmitRequest;
import com.zalbelia.homedoapp.request.order.settlement.SettlementDataRequest;
import com.zalbelia.homedoapp.shoppingcart_page.NewRedGiftForTailActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.user_page.adapter.RedGiftAdapter;
import com.zalbelia.homedoapp.user_page.bean.PaymentResult;
import com.zalbelia.homedoapp.user_page.view.HbBiExceedingPurchaseFragment;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.MoneyUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付尾款页面
 */
public class PaymentTailActivity extends TitleActivity {

    private TextView orderNumberText;
    private TextView paymentAmountText;
    private LinearLayout redSelectLayout;
    private ListView redListView;
    private EditText hebiInput;
    private TextView surplusText;
    private TextView tipsText;
    private TextView huopinTipsText;
    private List<SettlementData.HongBaoList> usableReds; // 可用的红包
    private TextView usedRedCountText; // 已使用的红包数量
    private TextView checkRedCountText;
    private TextView usedRedText;
    private TextView redAmountText;
    private LoadingDialog loadingDialog;
    private PinDanWeiKuanSettlementData settlementInfo;//尾款支付牌尾款结算数据传输类
    /**
     * Request object sent by submitPayment; initViews creates it with the order id,
     * onActivityResult sets its packet list, and the confirm click sets its hebi count.
     */
    private PinDanWeiKuanSettlementData paymentSettlement;
    private List<String> selectedCheckList;//存储已选择的红包
    private TextView rightTitleText;
    private TextView noRedText;
    private TextView canUseText;
    private double balanceAmount;
    // 红包list适配器
    private RedGiftAdapter redAdapter;
    private TextView redYuanText;
    private LinearLayout integralLayout;
    private LinearLayout redLayout;
    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;

    /**
     * The cap is getTotleMoney() × 100. If hebi plus packets stays within it, the payment is
     * submitted at once. If the packets alone exceed it, hebi is reset to 0 and a dialog asks
     * before submitting. If only the sum exceeds it, a message is shown and nothing is submitted.
     */
    private void setupConfirmButton() {
        rightTitleText.setText("确定");
        rightTitleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input counts as 0 hebi. The count is stored in the request before any
                // check runs.
                paymentSettlement.setHebiCount(Integer.valueOf(TextUtils.isEmpty((hebiInput.getText())) ? "0" : hebiInput.getText().toString()));
                double hebi = Double.parseDouble(TextUtils.isEmpty((hebiInput.getText())) ? "0.00" : hebiInput.getText().toString());
                final HbBiExceedingPurchaseFragment hbBiExceedingPurchase = HbBiExceedingPurchaseFragment.newInstance();

                // Example: total 12.50 gives a cap of 1250; packets of 300 plus hebi of 1000 give
                // 1300, which is over the cap. The packets alone (300) are within it, so the else
                // branch shows the message.
                if (MoneyUtil.add(hebi, redTotalValue) > MoneyUtil.multiply(settlementInfo.getTotleMoney(), "100")) {
                    // Packets alone over the cap: the user can only confirm paying with packets,
                    // so the hebi field is cleared and submitting waits for the dialog's
                    // onConfirm.
                    if (redTotalValue > MoneyUtil.multiply(settlementInfo.getTotleMoney(), "100")) {
                        hebiInput.setText("0");
                        final FragmentManager transaction = getSupportFragmentManager();
                        VdsAgent.showDialogFragment(hbBiExceedingPurchase, transaction, "zalbelia");
                        hbBiExceedingPurchase.setListener(new HbBiExceedingPurchaseFragment.ConfirmListener() {

                            @Override
                            public void onConfirm() {
                                submitPayment();
                            }
                        });

                    } else {
                        DialogUtil.showMessage(PaymentTailActivity.this, "您使用的河币面值超出了应付金额，请修改抵扣河币数量后再提交!");
                    }

                } else {
                    submitPayment();
                }

            }
        });
    }

    /**
     * The local request named paymentSettlement here is a separate object from the field of the
     * same name, which is the payment sent later.
     */
    private void loadSettlementData() {
        VdsAgent.showDialog(loadingDialog);
        SettlementDataRequest paymentSettlement = new SettlementDataRequest(PaymentTailActivity.this);
        paymentSettlement.load(orderId);
        paymentSettlement.setListener(new BaseHttpRequest.IRequestListener<PinDanWeiKuanSettlementData>() {

            @Override
            public void onSuccess(PinDanWeiKuanSettlementData data) {
                settlementInfo = data;
                for (int i = 0; i < settlementInfo.getHongBaoList().size(); i++) {
                    LogUtil.log("redcurrencytype===", settlementInfo.getHongBaoList().get(i).getCurrencyType() + "===");
                }
                contentLayout.setVisibility(View.VISIBLE);
                // Order matters: setupRedAndHebiListeners parses paymentAmountText and
                // surplusText, which bindSettlementData fills just before.
                bindSettlementData(data);
                setupRedAndHebiListeners(data);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                loadingDialog.dismiss();
                showNetworkError(errMsg);
            }
        });
    }

    @Override
    protected void requestDataFromServer() {
        loadSettlementData();
    }

    /**
     * Fills the views from the settlement data and enables or hides the hebi and red packet
     * sections according to the server flags, where 0 means not allowed.
     */
    private void bindSettlementData(PinDanWeiKuanSettlementData data) {
        if (data.isDingjinDouble()) {
            huopinTipsText.setVisibility(View.GONE);
            tipsText.setText(data.getTipsContent());
        } else {
            tipsText.setText("请在3个工作日完成尾款支付，逾期订单将自动取消");
        }

        // A flag of 0 turns the hebi input off entirely, so setupRedAndHebiListeners will attach
        // no watcher to it.
        if (data.getIsCanUseIntegral() == 0) {
            integralLayout.setEnabled(false);
            canUseText.setText("该商品不可使用河币抵扣");
            surplusText.setVisibility(View.GONE);
            hebiInput.setEnabled(false);
            hebiInput.setVisibility(View.INVISIBLE);
        } else {
            canUseText.setText("本次可用");
            surplusText.setVisibility(View.VISIBLE);
            integralLayout.setEnabled(true);
            hebiInput.setEnabled(true);
        }

        if (data.getIsCanUseRed() == 0) {
            redSelectLayout.setEnabled(false);
            redLayout.setVisibility(View.GONE);
            noRedText.setVisibility(View.VISIBLE);
        } else {
            redSelectLayout.setEnabled(true);
            redLayout.setVisibility(View.VISIBLE);
            noRedText.setVisibility(View.GONE);
        }
        integralBalance = Double.parseDouble(data.getIntegralBalance());
        if (integralBalance >= MoneyUtil.multiply(data.getTotleMoney(), "100")) {
            surplusText.setText(MoneyFormatter.formatCount(MoneyUtil.multiply(data.getTotleMoney(), "100")).replace(",", ""));
        } else {
            surplusText.setText(MoneyFormatter.formatCount(integralBalance).replace(",", ""));
        }
        orderNumberText.setText(data.getOrderId());
        balanceAmount = (Double.parseDouble(data.getBalanceAmount()) <= 0) ? 0 : Double.parseDouble(data.getBalanceAmount());
        // A packet counts as usable only when getCanUse() is exactly the string "true"; this count
        // is restored when the picker returns an empty selection.
        usableReds = new ArrayList<SettlementData.HongBaoList>();
        for (int i = 0; i < data.getHongBaoList().size(); i++) {
            if ("true".equals(data.getHongBaoList().get(i).getCanUse())) {
                usableReds.add(data.getHongBaoList().get(i));
            }
        }
        usedRedCountText.setText(usableReds.size() + "");
        // A negative total is shown as "0.0", so balanceValue, which is parsed from this text, is
        // never negative.
        if (Double.parseDouble(data.getTotleMoney()) < 0) {
            paymentAmountText.setText("0.0");
        } else {
            paymentAmountText.setText(MoneyFormatter.formatMoney(Double.parseDouble(data.getTotleMoney())) + "");
        }

    }

    /**
     * Order id read from the intent in initViews; loadSettlementData needs it, so initViews must
     * run first.
     */
    private String orderId;

    /**
     * Submits paymentSettlement. Result code "8" opens the cashier web page and "7" opens the
     * order page, with a negative amount shown as "0.00". Any other code, or a failure, only
     * dismisses the dialog and leaves the screen open.
     */
    private void submitPayment() {

        loadingDialog.setMessage("提交中...");
        VdsAgent.showDialog(loadingDialog);
        PaymentSubmitRequest request = new PaymentSubmitRequest(PaymentTailActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<PaymentResult>() {

            @Override
            public void onSuccess(PaymentResult paymentResult) {
                loadingDialog.dismiss();
                if (paymentResult.getCode().equals("8")) {//跳转收银台
                    openCashier(paymentResult.getAmount());
                } else if (paymentResult.getCode().equals("7")) {
                    openOrderPage(Double.parseDouble(paymentResult.getAmount()) < 0 ? "0.00" : paymentResult.getAmount());
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                loadingDialog.dismiss();
            }
        });
        request.submit(paymentSettlement, "", "");
    }


    /**
     * Opens the order detail web page, built as the order URL plus the displayed order number, and
     * finishes this screen so that Back does not return to a paid form.
     */
    private void openOrderPage(String amount) {
        Intent intent = new Intent(PaymentTailActivity.this,
                BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.getOrderUrl()
                + orderNumberText.getText().toString().trim());
        startActivity(intent);
        finish();

    }

    /**
     * Opens the cashier web page for the displayed order number, with flags telling the browser
     * screen that this is an order payment from settlement. It then finishes this screen.
     */
    private void openCashier(String amount) {
        Intent intent = new Intent(PaymentTailActivity.this,
                BrowserWebViewActivity.class);
        intent.putExtra("id", orderNumberText.getText());
        intent.putExtra("url", UrlConfig.getCashierUrl() + orderNumberText.getText().toString());
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        startActivity(intent);
        finish();

    }

    /**
     * When packets are allowed, a click opens the picker with every packet and the ids checked
     * last time. Request code 1021 is matched in onActivityResult. When hebi is allowed, a watcher
     * keeps the input within both the hebi cap and the amount left after packets.
     */
    private void setupRedAndHebiListeners(final PinDanWeiKuanSettlementData data) {
        if (data.getIsCanUseRed() != 0) {
            redSelectLayout.setOnClickListener(new View.OnClickListener() {
                Intent intent = null;
                @Override
                public void onClick(View v) {
                    intent = new Intent(PaymentTailActivity.this, NewRedGiftForTailActivity.class);
                    intent.putExtra("myred", false);
                    Bundle redPacketBundle = new Bundle(); //把数据放到Bundle里面  
                    Bundle checkedBundle = new Bundle(); //已经选中的红包  
                    for (int i = 0; i < settlementInfo.getHongBaoList().size(); i++) {
                    }
                    redPacketBundle.putSerializable("myRedContent", (Serializable) settlementInfo.getHongBaoList());//存储红包的信息
                    if (selectedCheckList == null) {
                        checkedBundle.putSerializable("myCheckContent", null);
                    } else {
                        // Passing back the previous selection lets the picker show it as already
                        // checked when reopened.
                        checkedBundle.putSerializable("myCheckContent", (Serializable) selectedCheckList);
                    }
                    intent.putExtra("myRedContent", redPacketBundle);
                    intent.putExtra("myCheckContent", checkedBundle);
                    startActivityForResult(intent, 1021);
                }
            });
        }
        // Amount due in money units, parsed from the formatted text with its commas removed; the
        // watcher multiplies it by 100.
        balanceValue = Double.parseDouble(paymentAmountText.getText().toString().replaceAll(",", ""));
        if (data.getIsCanUseIntegral() != 0) {
            // Hebi cap read back from surplusText, the smaller of the balance and total × 100.
            maxHebiValue = Double.parseDouble(surplusText.getText().toString().replace(",", ""));
            hebiInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // usable = max(0, balance×100 − packets) and maxHebi = min(cap, usable).
                    // Example: balance 12.50 and packets 300 give usable 950; with cap 1250 the
                    // limit is 950, so typing 1000 shows the "exceeds amount due" message and
                    // resets the field to 950. The setText fires this watcher again, but then the
                    // value is within the limit and nothing more happens.
                    String hebi = s.toString();
                    hebiInputValue = Double.parseDouble(TextUtils.isEmpty(hebi) ? "0.00" : hebi);
                    double usableHebiValue = (MoneyUtil.subtract(balanceValue * 100, redTotalValue))<0?0: MoneyUtil.subtract(balanceValue * 100, redTotalValue); //使用红包后可以用的河币即剩余金额
                    double maxHebi = maxHebiValue < usableHebiValue ? maxHebiValue : usableHebiValue;

                    if (hebiInputValue <= maxHebi) {

                    } else if (hebiInputValue > usableHebiValue) {
                        DialogUtil.showMessage(PaymentTailActivity.this, "您使用的河币面值超出了应付金额，请修改抵扣河币数量后再提交!");
                        hebiInput.setText("" + (int) maxHebi);
                        // Moves the cursor to the end of the rewritten number so that typing
                        // continues after it.
                        hebiInput.setSelection(hebiInput.getText().toString().length());
                    } else if (hebiInputValue > maxHebiValue) {
                        DialogUtil.showMessage(PaymentTailActivity.this, "您使用的河币数额超出了可用河币");
                        hebiInput.setText("" + (int) maxHebi);
                        hebiInput.setSelection(hebiInput.getText().toString().length());
                    }
                }
            });
        }
    }


    /**
     * Last value parsed by the hebi watcher; onActivityResult uses it to trim hebi when packets
     * are added.
     */
    double hebiInputValue;
    double maxHebiValue;
    /**
     * Amount due in money units, not multiplied by 100.
     */
    double balanceValue;

    @Override
    protected void initContent() {
        setTitleText("支付尾款");
    }

    double redTotalValue = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 is the picker's answer with a selection list, which may be empty.
        if (requestCode == 1021 && resultCode == 4) {
            // The running red packet total is reset only when the picker returns a selection, so
            // backing out of it keeps the total of the packets still in the payment.
            redTotalValue = 0;
            selectedRedList = (List<MyRed>) data.getSerializableExtra("result");
            selectedCheckList = (List<String>) data.getSerializableExtra("selectResult");
            List<SettlementData.HongBaoList> hongbaoedList = new ArrayList<SettlementData.HongBaoList>();//用于结算的红包
            // A non-empty selection builds a settlement packet entry for each, carrying the id and
            // platform name, and shows "used N packets, offsets X".
            if (selectedRedList.size() > 0) {
                for (int i = 0; i < selectedRedList.size(); i++) {
                    SettlementData.HongBaoList hongBao = new SettlementData.HongBaoList();
                    // Adds to redTotalValue, which was reset above.
                    redTotalValue += Double.parseDouble(selectedRedList.get(i).getRiverQuota());
                    hongBao.setPackageId(selectedRedList.get(i).getId());
                    hongBao.setUsePlatformName(selectedRedList.get(i).getUsePlatformName());
                    hongbaoedList.add(hongBao);
                }
                usedRedCountText.setText(""); //已使用个数
                usedRedText.setText("已使用" + selectedRedList.size());
                checkRedCountText.setText("个红包,本次可抵用 "); //红包张数
                redAmountText.setText(MoneyFormatter.formatMoney((redTotalValue / 100))); //抵用红包的金额
                redYuanText.setVisibility(View.VISIBLE);
                paymentSettlement.setHongBaoList(hongbaoedList);
                redAdapter = new RedGiftAdapter(PaymentTailActivity.this, selectedRedList);
                // If hebi plus packets now exceed total × 100, hebi is lowered by the excess.
                // Example: cap 1250, hebi 1000, packets 400 give an excess of 150, so hebi becomes
                // 850. If the packets alone exceed the cap, hebi is cleared.
                if (MoneyUtil.addDecimal(hebiInputValue + "", redTotalValue + "") > MoneyUtil.multiply(settlementInfo.getTotleMoney(), "100")) { //设置抵用红包自动抵河币
                    double usefulHebiValue = MoneyUtil.subtract(MoneyUtil.addDecimal(hebiInputValue + "", redTotalValue + ""), MoneyUtil.multiply(settlementInfo.getTotleMoney(), "100"));
                    if (redTotalValue > MoneyUtil.multiply(settlementInfo.getTotleMoney(), "100")) {
                        hebiInput.setText("");
                    } else {
                        hebiInput.setText((int) MoneyUtil.subtractDecimal(hebiInputValue + "", usefulHebiValue + "") + "");
                    }

                }
                redListView.setAdapter(redAdapter);

            } else {
                usedRedCountText.setText(usableReds.size() + "");//已使用个数
                usedRedText.setText("可用");
                checkRedCountText.setText("个红包"); //红包张数
                redAmountText.setText(""); //抵用红包的金额
                paymentSettlement.setHongBaoList(hongbaoedList);
                redYuanText.setVisibility(View.GONE);
                redAdapter = new RedGiftAdapter(PaymentTailActivity.this, selectedRedList);
                redListView.setAdapter(redAdapter);
            }

        }
    }

    /**
     * Packets last returned by the picker, shown in redListView through redAdapter.
     */
    List<MyRed> selectedRedList;
    private double integralBalance; // 河币余额

    /**
     * Binds the views, creates the request for orderId, and puts the confirm text button in the
     * title bar; the order number is shown from the intent until the server data replaces it.
     */
    private void initViews() {
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        tipsText = (TextView) findViewById(R.id.tail_tips_tv);
        huopinTipsText = (TextView) findViewById(R.id.huopin_tips);
        paymentAmountText = (TextView) findViewById(R.id.tv_payment);
        redSelectLayout = (LinearLayout) findViewById(R.id.layout_select_red);
        redListView = (ListView) findViewById(R.id.set_red_lv);
        hebiInput = (EditText) findViewById(R.id.edt_input_hebi);
        surplusText = (TextView) findViewById(R.id.tv_surplus);
        usedRedCountText = (TextView) findViewById(R.id.used_red_count);
        checkRedCountText = (TextView) findViewById(R.id.check_red_count);
        usedRedText = (TextView) findViewById(R.id.can_use_red);
        redAmountText = (TextView) findViewById(R.id.diyong_red_count);
        integralLayout = (LinearLayout) findViewById(R.id.is_can_use_integral);
        redLayout = (LinearLayout) findViewById(R.id.llayout_can_use_red);
        noRedText = (TextView) findViewById(R.id.no_can_use_red);
        canUseText = (TextView) findViewById(R.id.tv_can_use);
        paymentSettlement = new PinDanWeiKuanSettlementData();
        orderId = getIntent().getStringExtra("order.id");
        paymentSettlement.setOrderId(orderId);
        redYuanText = (TextView) findViewById(R.id.check_red_yuan);
        orderNumberText.setText("" + getIntent().getStringExtra("order.id"));
        rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(rightTitleText);
        setupConfirmButton();
    }

    /**
     * The layout must be set by initTitleActivity before any findViewById, and the loading dialog
     * must exist before loadSettlementData shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_payment_tail);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("请稍后...");
        TitleBarUtil.setPageName(this, getResources().getString(R.string.payment_tail));
        initViews();
        loadSettlementData();
    }

}
