/*
 * Runs the cashier step, where the user chooses how much account balance to apply to an order and
 * whether to pay online or offline. onCreate reads routing extras and prepares a loading dialog.
 * initPaymentViews, which runs from requestDataFromServer and again on every onResume, binds the
 * views and fetches the order. On success the order amounts and the pay mode are stored. On
 * failure the amount and id fall back to Intent extras. The next-step button runs PayVerifier and
 * a login check, then onPayClick sends the user to PaymentMethodActivity or ConfirmPayActivity
 * with the original extras forwarded, while onNewIntent switches to PaySuccessActivity once a paid
 * status arrives.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.request.cashier.api.CashierInfoRequest;
import com.zalbelia.homedoapp.request.cashier.api.OrderInfoRequest;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.shoppingcart_page.bean.OrderInfoBean;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PinDanWeiKuanSettlementData;
import com.zalbelia.homedoapp.user_page.bean.PaymentMethodBean;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.PayVerifier;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.CashierGuideFragment;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 收银台页面
 */
public class CashierDeskActivity extends TitleActivity {

    private TextView payTextView;
    private EditText amountEditText;

    /**
     * Replaced by a new request object on every initPaymentViews call, and only used here to
     * cancel on back press.
     */
    CashierInfoRequest presenter;

    private PinDanWeiKuanSettlementData settlementData;

    private LinearLayout zjbLayout;

    private TextView canUseMoneyText;
    private String totalAmountText;
    /**
     * Set by updatePayMode. 1 shows a hint and hides the amount input, 2 hides the whole balance
     * section, and 3 leaves everything visible.
     */
    private int payStatus = 0;
    private boolean isProjectOrder;
    private boolean isRechargeMoney;
    private double paidAmount;
    private boolean hasPayPassword;
    /**
     * orderPrice and goodsAmount are both parsed from getOrderPrice, so they hold the same number.
     * goodsAmount and balance are the two caps for the entered amount.
     */
    private double orderPrice;
    private double balance;
    private double goodsAmount;

    private String orderName;
    private String orderDesc;

    private String orderId;
    private String productId;

    private boolean isHuopin;
    private String promotionId;
    private boolean isVip;

    private LinearLayout canUseMoneyLayout;
    private View dividerView;

    private TextView orderPriceTextView;

    private LinearLayout layoutNoNetwork;
    private LinearLayout layoutWithNet;

    private LoadingDialog loadingDialog;

    /**
     * Static, so it keeps pointing at the most recently created instance until another onCreate
     * overwrites it.
     */
    public static Activity activity;

    private Button nextStepButton;
    private TextView paySuccessInfo;
    private TextView paySuccessMoney;
    private TextView paySuccessOrderNo;

    /**
     * 选中的支付方式：0未选择，1线下，2线上
     */
    private int selectedPayWay = 0;

    CashierGuideFragment guideFragment;

    /**
     * These flags record each checkbox's previous selection. The click handlers compare against
     * them instead of CheckBox.isChecked, which has already flipped by the time onClick runs.
     */
    boolean onlineChecked = false;
    boolean offlineChecked = false;

    private CheckBox onlineCheckBox;
    private CheckBox offlineCheckBox;

    /**
     * Screen coordinates measured after layout and handed to the guide. A value of 0 means the
     * position has not been measured yet.
     */
    private int offlineLeft;
    private int offlineBottom;
    private int onlineLeft;
    private int onlineTop;

    View msgLayout;

    ImageView paySuccessRedImage;

    /**
     * Holds the "order.id" extra and is forwarded as "order.no" to PaySuccessActivity.
     */
    private String orderNo;
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // getIntent() still returns the original Intent because setIntent is not called. If
        // "order.status" is absent or false, the new Intent has no effect.
        if(intent.getBooleanExtra("order.status", false)){
            Intent intent1 = new Intent(this, PaySuccessActivity.class);
            intent1.putExtra("order.no", orderNo);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_cashier_desk);
        isHuopin = getIntent().getBooleanExtra("is.huopin", false);
        Log.e("testHuopin", "----2-isHuopin = " + isHuopin);
        productId = getIntent().getStringExtra("product.id");
        promotionId = getIntent().getStringExtra("promotion.id");
        orderNo=getIntent().getStringExtra("order.id");
        // Marks in BaseApplication that the cashier was opened. Nothing in this class resets it.
        BaseApplication.cashierDeskOpened=true;
        activity = this;
        // Created once and reused by every initPaymentViews call, so each reload shows and
        // dismisses the same dialog.
        loadingDialog = DialogUtil.createLoadingDialog(this);

        TitleBarUtil.setTitle(this, "收银台");
        LogUtil.debug("页面", "收银台");

        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);
        // Sends a Umeng analytics event with one attribute each time the page is created.
        HashMap<String, String> map = new HashMap<>();
        map.put("CashierDesk", "收银台");
        MobclickAgent.onEvent(this, "CashierDesk", map);

    }

    /**
     * 初始化页面
     */
    private void initPaymentViews() {
        // A fresh settlement object on each load keeps an earlier order's id and balance from
        // leaking into this one.
        settlementData = new PinDanWeiKuanSettlementData();
        payTextView = (TextView) findViewById(R.id.cashier_desk_pay);
        zjbLayout = (LinearLayout) findViewById(R.id.zjb_layout);
        canUseMoneyText = (TextView) findViewById(R.id.cashier_desk_can_use_money);
        amountEditText = (EditText) findViewById(R.id.cashier_desk_et_in_put_money);
        canUseMoneyLayout = (LinearLayout) findViewById(R.id.can_use_money_llayout);
        dividerView = findViewById(R.id.view_devider1);
        nextStepButton = (Button) findViewById(R.id.cashier_desk_btn_next_step);
        orderPriceTextView = (TextView) findViewById(R.id.order_price);
        paySuccessInfo = (TextView) findViewById(R.id.pay_success_info);
        paySuccessMoney = (TextView) findViewById(R.id.pay_success_money);
        paySuccessOrderNo = (TextView) findViewById(R.id.pay_success_orderno);
        msgLayout = findViewById(R.id.msg_layout);
        paySuccessRedImage = (ImageView) findViewById(R.id.pay_success_red_iv);
        presenter = new CashierInfoRequest(this);
        LoadingDialog dialog = loadingDialog;
        // A Dialog instance goes through VdsAgent.showDialog so the analytics agent records it.
        // Anything else is shown directly.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The order id always comes from the launching Intent, so each resume refetches the same
        // order.
        requestOrder(getIntent().getStringExtra("order.id"));
    }

    /**
     * 请求订单
     *
     * @param orderId 订单id
     */
    private void requestOrder(String orderId) {

        OrderInfoRequest request = new OrderInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                handleOrderInfo((OrderInfoBean) object);
            }

            // getPaidAmount, getOrderPrice and getBalanceAmount must be numeric strings, because
            // Double.parseDouble throws on any other text.
            public void handleOrderInfo(OrderInfoBean orderInfo) {

                LogUtil.debug("newcashier===", "订单号" + orderInfo.getOrderId() + ",账户余额" + orderInfo.getBalanceAmount() +",订单金额"+ orderInfo.getOrderAmount() + ",已经付款额度" + orderInfo.getPaidAmount());

                orderPriceTextView.setText(orderInfo.getOrderPrice());
                // Kept as text because setupInputListeners parses it with BigDecimal.
                totalAmountText = orderInfo.getOrderAmount() + "";
                settlementData.setOrderId(orderInfo.getOrderId());
                settlementData.setBalanceAmount(orderInfo.getBalanceAmount());
                paidAmount = Double.parseDouble(orderInfo.getPaidAmount());
                CashierDeskActivity.this.orderId = orderInfo.getOrderId();
                orderPrice = Double.parseDouble(orderInfo.getOrderPrice());
                balance = Double.parseDouble(orderInfo.getBalanceAmount());
                goodsAmount = Double.parseDouble(orderInfo.getOrderPrice());
                hasPayPassword = orderInfo.hasPayPassword();
                // The order matters: pay mode and visibility are set before the listeners are
                // attached, and the loading dialog is dismissed only after all steps have run.
                showPaySuccessInfo(orderInfo);
                updatePayMode(orderInfo);
                showBalance(orderInfo);
                setupInputListeners(totalAmountText,orderInfo.getOrderId());
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                LogUtil.debug("newcashier===", "failed" + msg);

                showToast(msg);
                // On failure goodsAmount and balance keep their previous values, which are 0 on a
                // first load. With both at 0, any positive entry is above balance and is reset to
                // 0.0.
                setupInputListeners(getIntent().getStringExtra("order.money"), getIntent().getStringExtra("order.id"));
                loadingDialog.dismiss();
            }
        });

        request.send(orderId);

        LogUtil.info("orderids", getIntent().getStringExtra("order.id"));
    }

    /**
     * 展示订单提示信息
     *
     * @param info
     */
    private void showPaySuccessInfo(OrderInfoBean info) {
        // The image view is only ever made visible here, so an empty URL leaves it as the layout
        // defines it.
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            paySuccessRedImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(info.getImageUrl(), paySuccessRedImage);
        }

        // An empty message hides the whole block. The money line is hidden on its own when only
        // the amount is missing.
        if (TextUtils.isEmpty(info.getMsgInfo())) {
            msgLayout.setVisibility(View.GONE);
        } else{
            msgLayout.setVisibility(View.VISIBLE);
            paySuccessInfo.setText(info.getMsgInfo());
            if (TextUtils.isEmpty(info.getMsgMoney())) {
                paySuccessMoney.setVisibility(View.GONE);
            } else {
                paySuccessMoney.setVisibility(View.VISIBLE);
                paySuccessMoney.setText(info.getMsgMoney());
            }
            paySuccessOrderNo.setText(info.getMsgOrderNo());
        }
    }

    @Override
    protected void requestDataFromServer() {
        initPaymentViews();
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.cashider_desk);
    }

    private void showBalance(OrderInfoBean info) {
        // The raw balance string is formatted for display. The numeric balance used for capping
        // comes from handleOrderInfo instead.
        canUseMoneyText.setText(MoneyFormatter.format(info.getBalanceAmount()));
    }

    private void updatePayMode(OrderInfoBean info) {

        // Example: balance not opened, balance "0.00" → the second test fails → payStatus 2.
        // Balance not opened, balance "10" and no "is.rechange" → payStatus 1.
        if (info.isZjbOpened()) {
            if (getIntent().getBooleanExtra("is.rechange", false)) {
                payStatus = 2;
            } else {
                payStatus = 3;
            }
        } else if (!info.isZjbOpened() && Double.parseDouble(info.getBalanceAmount()) > 0) {
            if (getIntent().getBooleanExtra("is.rechange", false)) {
                payStatus = 2;
            } else {
                payStatus = 1;
            }
        } else {
            payStatus = 2;
        }

        // The content layout is made visible only on this successful-load path.
        layoutWithNet.setVisibility(View.VISIBLE);
        switch (payStatus) {
            // 没开通智建宝
            case 1:
                payTextView.setText("您尚未开通智建宝，请去PC端开通智建宝！");
                amountEditText.setVisibility(View.GONE);
                break;
            // 隐藏智建宝余额输入
            case 2:
                zjbLayout.setVisibility(View.GONE);
                canUseMoneyLayout.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * 设置监听
     *
     * @param amount
     * @param orderId
     */
    private void setupInputListeners(String amount, String orderId) {

        // amount must be non-null numeric text, because the BigDecimal constructor throws on null
        // or non-numeric input, including a failure path without an "order.money" extra.
        BigDecimal bigDecimal = new BigDecimal(amount);
        bigDecimal.setScale(2, 4).toString();

        // These extras are read on each call and later forwarded by goPaymentMethod and
        // goConfirmPay.
        orderName = getIntent().getStringExtra("order.name");
        orderDesc = getIntent().getStringExtra("order.desc");

        isVip = getIntent().getBooleanExtra("pay.isVip", false);
        isProjectOrder = getIntent().getBooleanExtra("is.project.order", false);
        isRechargeMoney = getIntent().getBooleanExtra("recharge.money", false);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.debug("newcashier===", "failed" + s);
                // Empty text, including the setText("") done in onResume, passes through without
                // checks.
                if (!TextUtils.isEmpty(s.toString()) && s != null
                        && s.toString() != null) {
                    // A leading dot clears the field, e.g. ".5" becomes empty.
                    if (s.toString().startsWith(".")) {
                        amountEditText.setText("");
                    } else {
                        // Calling setText inside afterTextChanged fires the watcher again with the
                        // new text, so each branch returns after trimming and lets the next pass
                        // check the result.
                        if (s.toString().contains(".")) {
                            int dotIndex = s.toString().indexOf(".");
                            // A second dot typed right after the first is removed, e.g. "1.."
                            // becomes "1.".
                            if (s.toString().length() > dotIndex + 1
                                    && '.' == s.toString().charAt(dotIndex + 1)) {
                                amountEditText.setText(s.toString()
                                        .substring(0, s.length() - 1));
                                amountEditText.setSelection(amountEditText.getText().toString().length());
                                return;
                            }
                            // 小数点后最多两位
                            if (s.toString().length() > dotIndex + 3) {
                                amountEditText.setText(s.toString()
                                        .substring(0, s.length() - 1));
                                amountEditText.setSelection(amountEditText.getText().toString().length());
                                return;
                            }
                        }
                        // The result caps the entry at min(balance, goodsAmount). Example: balance
                        // 50, goods 80, entry 60 → toast and "50.0". Balance 100, goods 30, entry
                        // 45 → toast and "30.0".
                        if (goodsAmount >= balance) {//可以使用金额与商品价格对比
                            LogUtil.debug("newcashier", "failed1111" );
                            if (balance < Double.parseDouble(s.toString())) {
                                LogUtil.debug("newcashier", "failed1112");
                                ToastUtil.showShort("您填写的金额超出了可用余额");
                                amountEditText.setText(balance+ "");
                                amountEditText.setSelection(amountEditText.getText().toString().length());
                            }
                        } else {
                            LogUtil.debug("newcashier", "failed1113");
                            if (goodsAmount < Double.parseDouble(s.toString())) {
                                LogUtil.debug("newcashier", "failed1114");
                                ToastUtil.showShort("您填写的金额超出了商品金额");
                                amountEditText.setText(goodsAmount + "");
                                amountEditText.setSelection(amountEditText.getText().toString().length());
                            }
                        }
                    }
                }
            }
        });

        onlineCheckBox = (CheckBox) findViewById(R.id.online_rad_btn);
        offlineCheckBox = (CheckBox) findViewById(R.id.offline_rad_btn);

        // post defers measuring until after layout, when getLocationOnScreen and getHeight return
        // real values.
        offlineCheckBox.post(new Runnable() {
            @Override
            public void run() {

                int[] result = new int[2];
                offlineCheckBox.getLocationOnScreen(result);
                System.out.println("offLineButton--getLocationOnScreen:" + result[0] + "," + result[1] + offlineCheckBox.getHeight());

                offlineLeft = result[0];
                // This is the distance from the checkbox bottom to the screen bottom, e.g. screen
                // 1920, y 1500, height 60 → 360.
                offlineBottom = ScreenUtil.getScreenHeight(CashierDeskActivity.this) - (result[1] + offlineCheckBox.getHeight());
                showGuideIfNeeded();
            }
        });

        onlineCheckBox.post(new Runnable() {
            @Override
            public void run() {

                int[] result = new int[2];
                onlineCheckBox.getLocationOnScreen(result);
                System.out.println("onLineButton--getLocationOnScreen:" + result[0] + "," + result[1]);

                onlineLeft = result[0];
                // The top is made relative to the area below the status bar, e.g. y 1300, status
                // bar 72 → 1230.
                onlineTop = result[1] - ScreenUtil.getStatusBarHeight(CashierDeskActivity.this) + 2;
                // Both runnables call the check, and whichever runs second finds both positions
                // set.
                showGuideIfNeeded();
            }
        });

        onlineCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onOnlineClick();
            }
        });

        offlineCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onOfflineClick();
            }
        });

        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Selection and amount are read only after verification succeeds, so they reflect
                // the state at that moment and not at tap time.
                PayVerifier payVerifier = new PayVerifier(CashierDeskActivity.this);
                payVerifier.setListener(new PayVerifier.PayVerifyListener() {
                    @Override
                    public void onSuccess(List<PaymentMethodBean> paymentMethodList) {
                        // Even a verified user is stopped here with a login hint if not logged in.
                        if (LoginManager.getInstance(CashierDeskActivity.this).isLogin()) {
                            onPayClick(selectedPayWay);
                        } else {
                            ToastUtil.showLoginTip();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.show(message);
                    }
                });
                payVerifier.verify();

            }
        });
    }

    /**
     * 两个支付按钮的位置都测量完成后，首次进入时显示支付方式引导
     */
    private void showGuideIfNeeded() {

        // The stored flag is set before the fragment is shown, so later checks in this or another
        // instance skip the guide. guideFragment == null also stops a second display from the same
        // instance.
        if ((offlineBottom != 0) && (onlineTop != 0) && (guideFragment == null) && !AppConfigManager.getInstance(CashierDeskActivity.this).isCashierGuideShown()) {
            AppConfigManager.getInstance(CashierDeskActivity.this).setCashierGuideShown(true);
            guideFragment = CashierGuideFragment.newInstance();
            Bundle bundle = new Bundle();
            // The four measured values go into the bundle under these exact keys, which the guide
            // fragment must read with the same strings.
            bundle.putInt("offline.top", offlineLeft);
            bundle.putInt("OFFLINE.BOTTOM", offlineBottom);
            bundle.putInt("ONLINE_LEFT", onlineLeft);
            bundle.putInt("ONLINE_TOP", onlineTop);

            guideFragment.setArguments(bundle);
            CashierGuideFragment fragment = guideFragment;
            FragmentManager fm = getSupportFragmentManager();
            if (!(fragment instanceof DialogFragment)) {
                fragment.show(fm, "cashierguide");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) fragment, fm, "cashierguide");
            }

        }
    }

    /**
     * 根据输入的余额金额和支付方式跳转到对应页面
     *
     * @param payMode 0未选择，1线下，2线上
     */
    private void onPayClick(int payMode) {

        // "0", "0.00" and empty all count as no balance used. In that case 1 or 2 goes to
        // PaymentMethodActivity, and 0 asks for a pay way.
        if (TextUtils.isEmpty(amountEditText.getText().toString()) || 0 == Double.parseDouble(amountEditText.getText().toString())) {
            switch (payMode) {
                case 0://选择支付方式
                    ToastUtil.showShort("请选择支付方式");
                    break;
                case 1://线下支付
                    goPaymentMethod(payMode);
                    break;
                case 2://线上支付
                    goPaymentMethod(payMode);
                    break;
                default:
                    break;
            }
        } else {
            switch (payMode) {
                case 0://未选择支付方式，提示用户
                    // With no pay way chosen, the balance must cover the goods. Example: goods 80,
                    // entry 50 → toast. Entry 80 → ConfirmPayActivity with mode "0".
                    if (goodsAmount > Double.parseDouble(amountEditText.getText().toString()))
                        ToastUtil.showShort("请选择支付方式");
                    else {
                        goConfirmPay(payMode);
                    }
                    break;
                case 1://线下支付
                    goConfirmPay(payMode);
                    break;
                case 2://线上
                    goConfirmPay(payMode);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * 跳转到支付方式选择页面
     *
     * @param payMode 0未选择，1线下，2线上
     */
    private void goPaymentMethod(int payMode) {
        Intent paymentmethodIntent = new Intent(this, PaymentMethodActivity.class);
        paymentmethodIntent.putExtra("order.id", getIntent().getStringExtra("order.id"));
        LogUtil.info("orderids", getIntent().getStringExtra("order.id"));
        // The amount forwarded is the "pay.money" extra, not the amount from the loaded order.
        paymentmethodIntent.putExtra("order.money", getIntent().getStringExtra("pay.money"));
        paymentmethodIntent.putExtra("order.name", orderName);
        paymentmethodIntent.putExtra("order.desc", orderDesc);

        paymentmethodIntent.putExtra("is.vippay", isVip);
        paymentmethodIntent.putExtra("is.project.order", isProjectOrder);
        paymentmethodIntent.putExtra("is.recharge.money", isRechargeMoney);
        paymentmethodIntent.putExtra("is.pay", getIntent().getBooleanExtra("is.pay", false));
        // The mode is passed as text, "1" or "2" here.
        paymentmethodIntent.putExtra("pay.offoron", payMode + "");//线上/线下支付
        Log.e("testHuopin", "----3-isHuopin = " + isHuopin);
        paymentmethodIntent.putExtra("is.huopin", isHuopin);
        paymentmethodIntent.putExtra("product.id", productId);
        paymentmethodIntent.putExtra("promotion.id", promotionId);

        startActivity(paymentmethodIntent);
    }

    /**
     * 跳转到确认支付页面
     *
     * @param payMode 0未选择，1线下，2线上
     */
    private void goConfirmPay(int payMode) {
        Intent intent = new Intent(this, ConfirmPayActivity.class);
        intent.putExtra("order.id", getIntent().getStringExtra("order.id"));
        LogUtil.info("orderids", getIntent().getStringExtra("order.id"));
        intent.putExtra("order.money", getIntent().getStringExtra("pay.money"));
        // The field text is forwarded as typed, already capped and trimmed by the watcher.
        intent.putExtra("pay.balance", amountEditText.getText().toString());
        intent.putExtra("pay.data", getIntent().getSerializableExtra("pay.data"));
        intent.putExtra("is.pay", getIntent().getBooleanExtra("is.pay", false));
        intent.putExtra("order.name", orderName);
        intent.putExtra("order.desc", orderDesc);

        intent.putExtra("is.vippay", isVip);
        intent.putExtra("is.project.order", isProjectOrder);
        intent.putExtra("is.recharge.money", isRechargeMoney);
        // This comes from the loaded order, so it stays false when only the failure path has run.
        intent.putExtra("is.pay.password", hasPayPassword);// 是否已设置支付密码

        // This can be "0" when the balance alone covers the goods.
        intent.putExtra("pay.offoron", payMode + "");//这是线上/线下支付
        Log.e("testHuopin", "----3-isHuopin = " + isHuopin);
        intent.putExtra("is.huopin", isHuopin);
        intent.putExtra("product.id", productId);
        intent.putExtra("promotion.id", promotionId);
        LogUtil.info("线下", "1     " + payMode);
        startActivity(intent);

    }

    /**
     * 在线支付按钮的设置
     */
    public void onOnlineClick() {
        // Example: both unselected, tap online → online checked, offline cleared, way 2. Tap
        // online again → unchecked, way 0.
        if (!onlineChecked) {//之前是false，表示未被选中，需要改变为选中状态
            onlineCheckBox.setChecked(true);
            offlineCheckBox.setChecked(false);
            offlineChecked = false;
            selectedPayWay = 2;
        } else {//之前为选中状态，取消选中
            onlineCheckBox.setChecked(false);
            selectedPayWay = 0;
        }
        onlineChecked = !onlineChecked;
    }

    /**
     * 线下支付按钮的设置
     */
    public void onOfflineClick() {

        // Selecting offline clears online and its flag, so at most one pay way is selected at a
        // time.
        if (!offlineChecked) {
            offlineCheckBox.setChecked(true);
            onlineCheckBox.setChecked(false);
            onlineChecked = false;
            selectedPayWay = 1;
        } else {
            offlineCheckBox.setChecked(false);
            selectedPayWay = 0;
        }
        offlineChecked = !offlineChecked;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is only logged. No state or navigation changes here.
        LogUtil.info("unionpay", "----支付结果返回码 " + resultCode);
        LogUtil.info("unionpay", "----支付结果 " + (data == null ? "null" : data.toString()));

        if (data != null) {
            LogUtil.info("unionpay", "----支付结果" + data.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The pending request is cancelled after the default back handling.
        super.onBackPressed();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("测试", "onResume");
        // The order is reloaded on every resume, so returning from a payment page shows fresh
        // amounts.
        initPaymentViews();
        // The field is cleared so a stale amount from before leaving the page is not reused.
        amountEditText.setText("");
    }
}
