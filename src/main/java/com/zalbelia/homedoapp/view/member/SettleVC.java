/*
 * Builds the rows of an order settlement screen from a SettlementData and keeps the payable
 * amounts in step as the user enters HomeDo coins, picks red packets or switches between full
 * payment and account-period payment. The constructor attaches the adapter to the list.
 * configureData then computes the base cost and deposit, creates every row with its listeners, and
 * returns the ordered row list for the adapter. The account-settlement toggle later inserts and
 * removes rows in that same list and refreshes the adapter. The footer's submit click checks
 * credit or coin limits, then submitOrder copies the inputs into settlementData and hands it to
 * CallBack.requestSumbit. setCallBack must be called before the user taps the address row or
 * submits, since both call mCallBack directly.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OutBillActivity;
import com.zalbelia.homedoapp.activity.member.RedGiftActivity;
import com.zalbelia.homedoapp.adapter.member.SettlementAdapter;
import com.zalbelia.homedoapp.bean.member.OrderProductData;
import com.zalbelia.homedoapp.bean.member.SettlementData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SettlementInitializeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.fragment.member.ZhangQiLackDialogFragment;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ZalbeLiaMoneyUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.OrderUitl;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemContentInput;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemDivider;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemLocation;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemSelector;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemSingleGoods;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemTaoCanGoods;
import com.zalbelia.homedoapp.view.member.form.ChildItemHomeMoneyEdt;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderDetailCalMoney;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderReceiveFoot;
import com.zalbelia.homedoapp.view.member.form.ChildItemRadiuGroup;
import com.zalbelia.homedoapp.view.member.form.ChildItemSelectionPeriod;
import com.zalbelia.homedoapp.view.member.form.ChildItemTitleDescForTotalAmount;
import com.zalbelia.homedoapp.view.member.form.ChindItemAccountSettlement;
import com.zalbelia.homedoapp.view.member.form.ChindItemSelectRed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 用户结算VC
 */
public class SettleVC {

    /**
     * Activity used to inflate views, read string resources and start the red packet and invoice
     * screens for a result.
     */
    private AppCompatActivity context;

    private ListView mExpLv;

    /**
     * Set through setCallBack; the address row and submitOrder call it with no null check.
     */
    private CallBack mCallBack;
    //地址
    private ChildFormItemLocation mLocationItem;

    //存款---单品
    private double depositMoney;
    /**
     * Deposit still to pay once coins, red packets, install, freight and favour amounts are
     * applied; recomputed on every coin input change.
     */
    private double depositPayable;
    //订单金额
    double defaultCost;
    //订单总金额
    private double finalMoney;

    /**
     * Install, freight, balance and favour amounts are read back from the cost detail item in
     * configureData, so the coin listener's formula uses the same values the detail row holds.
     */
    private double install_moeny;
    //邮费
    private double freight_moeny;
    //余额
    private double banlance_moeny;
    //优惠
    private double favour_moeny;
    //账期时间选择
    private ChildItemSelectionPeriod mSelectionPeriod;

    //所有的item
    List<AbsChildItem> displayItems;
    //配送方式
    private ChildItemRadiuGroup mDeliveryWayItem;
    //发票
    private ChildFormItemSelector mInvoiceItem;
    //留言
    private ChildFormItemContentInput mRemarkItem;
    //和多币相关的内容和计算 ,习惯上都叫订单价格详情
    private ChildItemOrderDetailCalMoney mTotalCostDetailItem;
    //可用HomeDo币余额
    double integralBalance;
    //HomeDo币
    private ChildItemHomeMoneyEdt mZalbeLiaMoneyItem;
    //账期结算
    private ChindItemAccountSettlement maccountSettlementItem;
    //红包
    private ChindItemSelectRed mSelectRedItem;
    //确认订单
    public ChildItemOrderReceiveFoot mFootSubmitItem;
    //输入的HomeDo币数量
    private double inPutMoney;
    //已选红包金额
    double redCount = 0;
    /**
     * Promotion type of the first goods entry. "64" switches the footer to deposit amounts, hides
     * the red packet row and caps coins by the deposit instead of the order cost.
     */
    String productType = "0";
    /**
     * Cleared only when account-period payment is chosen, together with the other red packet
     * state.
     */
    private List<SettlementData.HongBaoList> useRedData;
    /**
     * Red packets currently checked, supplied by setCheckRed and passed to the picker so it can
     * show them as selected.
     */
    private List<String> checkRed;
    SettlementData settlementData;
    private Window window;
    /**
     * True for full payment and false for account-period payment; set by the account-settlement
     * toggle and read by the coin listener and the submit check.
     */
    private boolean isAll = true;
    /**
     * Holds the FAccount cycle while full payment has replaced it with "0", so switching back to
     * account payment can restore it.
     */
    private String amountCycle;
    /**
     * True while the cycle has been zeroed for full payment; the submit click skips the credit
     * check in that state.
     */
    private boolean isFacountChanged = false;

    /**
     * Only wires the list and adapter; the rows appear after configureData returns and the caller
     * hands them to the adapter.
     */
    public SettleVC(Window window, AppCompatActivity activity, SettlementAdapter adapter) {
        initView(window, activity, adapter);
    }

    /**
     * The empty footer view is added before the adapter is set, the order that older ListView
     * versions require.
     */
    private void initView(Window window, final AppCompatActivity activity, final SettlementAdapter adapter) {
        this.context = activity;
        this.mAdapter = adapter;
        this.window = window;
        mExpLv = (ListView) window.findViewById(R.id.settlement_explv);
        View viewEmpty = LayoutInflater.from(activity).inflate(R.layout.view_empty_foot, null);
        mExpLv.addFooterView(viewEmpty);
        mExpLv.setAdapter(adapter);
    }

    /**
     * Returns the first bundle (taocan) entry, otherwise the first entry. For example, [single,
     * bundle A, bundle B] gives bundle A. An empty goods list makes get(0) throw.
     */
    private CommonGoodsData getShowGoodsData(SettlementData data) {
        CommonGoodsData tmpItem = null;
        for (CommonGoodsData item : data.getGoodsList())
            if (item.isTaoCan()) {
                tmpItem = item;
                break;
            }
        if (tmpItem == null)
            tmpItem = data.getGoodsList().get(0);

        return tmpItem;
    }

    /**
     * Sets the amounts first, then builds each row, then assembles displayItems in screen order
     * and sets up the footer. Listeners created here read the fields as they stand when the user
     * acts, not as they were when the listener was created.
     */
    public List<AbsChildItem> configureData(final SettlementData data) {
        settlementData = data;

        // finalMoney starts equal to defaultCost and changes only when the coin input changes.
        defaultCost = OrderUitl.calOrderMoney(data);
        LogUtil.i("moneyDefaultCost", defaultCost + "");

        finalMoney = defaultCost;
        final List<OrderProductData> OrderProductData = data.getGoodsList();

        // The deposit comes from the first goods entry only: deposit times sale count, with a null
        // deposit read as "0". Deposit "50" and count "3" give 150; a null count leaves the
        // deposit unmultiplied.
        if (OrderProductData.size() != 0) {
            OrderProductData OrderProductData1 = OrderProductData.get(0);
            String depositStr = null;
            if (OrderProductData1 != null) {
                productType = OrderProductData1.getPromotionType();
            }
            depositStr = OrderProductData1.getDeposit();
            goodsCounts = OrderProductData1.getGoodsSaleNum();

            if (goodsCounts == null) {
                depositMoney = Double.parseDouble(depositStr == null ? "0" : depositStr);
            } else {
                depositMoney = Double.parseDouble((depositStr == null ? "0" : depositStr)) * Integer.parseInt(goodsCounts);
            }

            // depositPayable starts as the deposit amount and is the figure shown for type "64"
            // when the full (non-account) payment is chosen.
            depositPayable = depositMoney;
        }

        // A new list on each call; the toggle listener later mutates this same instance and passes
        // it back to the adapter.
        displayItems = new ArrayList<>();

        // One divider instance is added at several positions in the list.
        ChildFormItemDivider divider = new ChildFormItemDivider();
        //收货地址
        SelectAddressItemData address = data.getAddress();
        // Keeps the address as the server sent it, possibly null, because address may be replaced
        // by a placeholder below. The click handler uses it to tell "no address" from "not a
        // default address".
        final SelectAddressItemData addresss = data.getAddress();
        LogUtil.i("addressSettleVc", "====" + (address == null));
        // Without an address, or with one that is not the default, a placeholder carrying only
        // prompt text, with null phone and detail, is shown and stored back into data.
        if (address == null) {
            SelectAddressItemData addressTmp = new SelectAddressItemData();
            addressTmp.setUserName("请新增收货地址以确保商品顺利到达");
            addressTmp.setDetailAdress(null);
            addressTmp.setUserPhone(null);

            address = addressTmp;
        } else if (!address.isDefuateAddress()) {
            SelectAddressItemData addressTmp = new SelectAddressItemData();
            addressTmp.setUserName("请设置地址");
            addressTmp.setDetailAdress(null);
            addressTmp.setUserPhone(null);

            address = addressTmp;
        }
        //设置一次，在点击确认订单的时候才有地址
        data.setAddress(address);
        mLocationItem = new ChildFormItemLocation(address.getUserName(), address.getUserPhone(), address.getDetailAdress());
        mLocationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No original address opens the add-address flow. Otherwise the chooser is told
                // whether the row's location is currently empty.
                if (addresss == null) {
                    mCallBack.goToAddNewAddress();
                } else {
                    mCallBack.chooseAddr(mLocationItem.getLocation() == null);
                }

            }
        });
        //商品列表
        ChildFormItemTaoCanGoods mCustomerItem = null;
        ChildFormItemSingleGoods mHostItem = null;
        // A bundle gets a bundle row. A single item gets a row that opens its goods detail when
        // tapped.
        if (data.getGoodsList().size() != 0) {
            CommonGoodsData item = getShowGoodsData(data);
            if (item.isTaoCan())
                mCustomerItem = new ChildFormItemTaoCanGoods(
                        item.getGoodsName(),
                        item.getGoodsDesc(),
                        item.getGoodsPrice(),
                        item.getGoodsSaleNum(),
                        item.getGoodsPicUrl(),
                        item.getItemList());
            else {
                mHostItem = new ChildFormItemSingleGoods(
                        item.getGoodsName(),
                        item.getGoodsDesc(),
                        item.getGoodsPrice(),
                        item.getGoodsSaleNum(),
                        item.getGoodsPicUrl());
                mHostItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewGoodsDetail(getShowGoodsData(data));
                    }
                });
            }
        }
        //商品清单
        ChildFormItemSelector mOPItem = new ChildFormItemSelector("商品清单", "设置送达时间");
        // Counts entries, not sale quantities. Each entry counts 1, plus one per gift, and a
        // bundle swaps its own 1 for its component count. For example, a single item with 2 gifts
        // plus a 3-part bundle gives 1+2 and then 1-1+3, so 6 in total. The subtitle then reads
        // "(共6件,含2件赠品)".
        int pCount = 0, zpCount = 0;
        boolean hasZengPin = false;
        for (CommonGoodsData item : data.getGoodsList()) {
            LogUtil.i("sumcount", "=======" + item.getGoodsSaleNum());
            pCount++;
            if (item.isHasZengPin()) {
                int giftCount = 0;
                for (SettlementInitializeResult.MaiZengList maizeng : item.getZengpinItems()) {
                    giftCount++;
                    zpCount++;
                }
                pCount = pCount + giftCount;
                LogUtil.i("sumcountzengpin", "=======" + pCount);
                hasZengPin = true;
            }
            if (item.isTaoCan()) {
                pCount--;
                int setItemCount = 0;
                for (SettlementInitializeResult.ItemList itemList : item.getItemList()) {
                    setItemCount++;
                }
                pCount = pCount + setItemCount;
            }
        }
        if (hasZengPin) {
            mOPItem.setSubtitle("(共" + pCount + "件,含" + zpCount + "件赠品)");
        } else {
            mOPItem.setSubtitle("(共" + pCount + "件)");
        }
        mOPItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGoods();
            }
        });
        //配送方式
        mDeliveryWayItem = new ChildItemRadiuGroup(context.getString(R.string.settlement_delivery_way));
        mDeliveryWayItem.setRadBtn1(context.getString(R.string.delivery_way_car));
        mDeliveryWayItem.setRadBtn2(context.getString(R.string.delivery_way_plane));
        // Choosing the second delivery option only shows the air transport dialog; the chosen
        // option is read later in submitOrder.
        mDeliveryWayItem.setRadBtn2Listener(new ChildItemRadiuGroup.RadBtn2Checked() {
            @Override
            public void checked(String str) {
                new DialogTool().dialog_Air_transport_Show(context);
            }
        });
        //发票
        mInvoiceItem = new ChildFormItemSelector(context.getString(R.string.settlement_invoic), data.getBillType().getText());
        mInvoiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outBill();
            }
        });
        //备注
        mRemarkItem = new ChildFormItemContentInput(context.getString(R.string.settlement_remark_hint));
        //ZalbeLia
        integralBalance = Double.parseDouble(data.getIntegeralBalanceAmount());
        // Creates mZalbeLiaMoneyItem, so this must run before its content listener is set on the
        // next line.
        zalbeLiaSeclet();

        // Recomputes payable amounts on each coin edit. The raw input is kept in inPutMoney, and
        // the detail row shows it divided by 100. The total is finalMoney = defaultCost - value -
        // redCount/100 + install + freight - favour. For example, with defaultCost 200, value 10,
        // redCount 500, freight 8 and install and favour at 0, this gives 200 - 10 - 5 + 8 = 193.
        mZalbeLiaMoneyItem.setContentListener(new ChildItemHomeMoneyEdt.ContentListener() {
            @Override
            public void change(String text) {
                //界面
                if (!TextUtils.isEmpty(text)) {
                    inPutMoney = Double.parseDouble(text);
                    mTotalCostDetailItem.setZalbelia_moeny(inPutMoney / 100);
                } else {
                    mTotalCostDetailItem.setZalbelia_moeny(0);
                }
                double value;
                // Empty input is turned into "0" so parseToMoney always receives a numeric string.
                if (TextUtils.isEmpty(text))
                    text = "0";
                if (!TextUtils.isEmpty(text)) {
                    value = ZalbeLiaMoneyUtil.parseToMoney(text);

                } else {
                    value = 0;
                }

                finalMoney = defaultCost - value - redCount / 100 + install_moeny + freight_moeny
                        - favour_moeny;
                //存款商品计算
                depositPayable = (depositMoney - value) - redCount / 100 + install_moeny + freight_moeny - favour_moeny;
                // For type "64", full payment shows depositPayable and account payment shows
                // finalMoney. Coins to earn are the shown amount rounded up and clamped at 0, so
                // 12.3 gives 13 and -4 gives 0.
                if ("64".equals(productType)) {
                    // The footer item is created further down in configureData, so this guards a
                    // change arriving before it exists.
                    if (mFootSubmitItem != null) {

                        if (isAll) {

                            mFootSubmitItem.setLeftPart(context, depositPayable);
                            LogUtil.i("depositmoneytemp", depositPayable + "");
                            int total = (int) Math.ceil(depositPayable);
                            mTotalCostDetailItem.setGet_zalbelia_moeny(total >= 0 ? total : 0);

                        } else {

                            mFootSubmitItem.setLeftPay(context, finalMoney);

                            int total = (int) Math.ceil(finalMoney);
                            mTotalCostDetailItem.setGet_zalbelia_moeny(total >= 0 ? total : 0);

                        }

                    }
                } else {
                    if (mFootSubmitItem != null) {

                        mFootSubmitItem.setLeftMoneyOnly(context, finalMoney);
                        int total = (int) Math.ceil(finalMoney);
                        mTotalCostDetailItem.setGet_zalbelia_moeny(total >= 0 ? total : 0);

                    }


                }

            }
        });
        //订单合计（没有封装）
        ChildItemTitleDescForTotalAmount totalAmountItem = new ChildItemTitleDescForTotalAmount(context.getString(R.string.settlement_total_cost), "¥" + NumberUtil.formatAfterPointTwo(finalMoney));
        totalAmountItem.setContentColorRes(R.color.C10);
        //多币相关订单详情，
        mTotalCostDetailItem = new ChildItemOrderDetailCalMoney();
        //使用余额
        mTotalCostDetailItem.setBanlance_moeny(data.getBalanceAmount());
        // Freight is formatted to two decimals and parsed back, so the stored value is rounded to
        // cents.
        mTotalCostDetailItem.setFreight_moeny(Double.parseDouble(NumberUtil.formatAfterPointTwo(data.getFreight())));
        mTotalCostDetailItem.setInstall_moeny(data.getInstallAmount());
        mTotalCostDetailItem.setGet_zalbelia_moeny((int) Math.ceil(finalMoney));
        // The favour amount is read as the detail item holds it; nothing in this class sets it.
        install_moeny = mTotalCostDetailItem.getInstall_moeny();
        freight_moeny = mTotalCostDetailItem.getFreight_moeny();
        banlance_moeny = StringUtils.toDouble(mTotalCostDetailItem.getBanlance_moeny());
        favour_moeny = mTotalCostDetailItem.getFavour_moeny();
        //账期结算
        maccountSettlementItem = new ChindItemAccountSettlement();
        //选择红包
        mSelectRedItem = new ChindItemSelectRed();
        //账期时间选择
        if (settlementData.getFAccount() != null) {
            mSelectionPeriod = new ChildItemSelectionPeriod(settlementData.getFAccount());
        }
        //去选择红包
        mSelectRedItem.setStartSelectRed(new ChindItemSelectRed.StartSelectRed() {
            @Override
            public void jumpRed() {
                // The chosen total stays until the picker answers; setRedCount then supplies the
                // new one.
                Intent intent = new Intent(context, RedGiftActivity.class);
                intent.putExtra("myred", false);
                Bundle bundle = new Bundle();
                Bundle bundlecheck = new Bundle();
                bundle.putSerializable("myRedContent", (Serializable) settlementData.getHongBaoList());

                // With no selection yet, the check extra is stored as null.
                if (checkRed == null) {
                    bundlecheck.putSerializable("myCheckContent", null);
                } else {
                    bundlecheck.putSerializable("myCheckContent", (Serializable) checkRed);
                    LogUtil.i("checkbox", checkRed.size() + "     1");
                }
                intent.putExtra("myRedContent", bundle);
                intent.putExtra("myCheckContent", bundlecheck);
                context.startActivityForResult(intent, 1001);
            }
        });
        //判断是否选择了账期
        maccountSettlementItem.setmIsSelect(new ChindItemAccountSettlement.isSelect() {
            @Override
            public void ischecked(boolean checked) {
                isAll = checked;
                // Account payment: restores the saved cycle and shows the period row right after
                // the account row. It removes the coin and red packet rows and zeroes the coin
                // input, the red packet state and the used coin amount. The footer then shows
                // defaultCost, with earned coins ceil(defaultCost).
                if (!checked) {
                    //使用账期
                    if (settlementData.getFAccount() != null) {
                        isFacountChanged = false;
                        settlementData.getFAccount().setAmountCycle(amountCycle);
                    }
                    displayItems.add(displayItems.indexOf(maccountSettlementItem) + 1, mSelectionPeriod);
                    //HomeDo币初始化
                    mZalbeLiaMoneyItem.changeUi(0);
                    // 使用账期时去掉HomeDo币和红包
                    displayItems.remove(mSelectRedItem);
                    displayItems.remove(mZalbeLiaMoneyItem);

                    LogUtil.i("wandan", "value3");
                    //提交
                    mFootSubmitItem.setBtnStr("提交订单");
                    mFootSubmitItem.setLeftPay(context, defaultCost);
                    settlementData.setUsedHongBaoList(new ArrayList<SettlementData.HongBaoList>());
                    settlementData.setUseZalbeLiaMoney(0);
                    mTotalCostDetailItem.setZalbelia_moeny(0);
                    mTotalCostDetailItem.setRedpackage_moeny(0);
                    if (useRedData != null) {
                        useRedData.clear();
                    }
                    mSelectRedItem.setData(context, new ArrayList<MyRed>());
                    mSelectRedItem.setUsedCount("0");
                    redCount = 0;
                    mFootSubmitItem.setLeftPay(context, defaultCost);
                    if (checkRed != null) {
                        checkRed.clear();
                    }
                    int total = (int) Math.ceil(defaultCost);
                    mTotalCostDetailItem.setGet_zalbelia_moeny(total >= 0 ? total : 0);

                    mAdapter.setListItem(displayItems);
                    mAdapter.notifyDataSetChanged();
                } else {
                    LogUtil.i("wandan", "value2");

                    //不使用账期
                    if (settlementData.getFAccount() != null) {
                        amountCycle = settlementData.getFAccount().getAmountCycle();
                        settlementData.getFAccount().setAmountCycle("0");
                        isFacountChanged = true;
                    }
                    displayItems.remove(mSelectionPeriod);
                    displayItems.add(displayItems.indexOf(maccountSettlementItem) + 1, mZalbeLiaMoneyItem);
                    displayItems.add(displayItems.indexOf(maccountSettlementItem) + 2, mSelectRedItem);

                    final String pType = productType;
                    if ("64".equals(pType)) {
                        //单品去掉红包
                        displayItems.remove(mSelectRedItem);
                        // depositMoney already includes the sale count. With no count, the footer
                        // and earned coins show 0 instead.
                        if (goodsCounts != null) {
                            LogUtil.i("sftest", goodsCounts + "***" + Integer.parseInt("" + goodsCounts) * depositMoney);
                            mFootSubmitItem.setLeftPart(context, depositMoney);
                            int total = (int) Math.ceil(depositMoney);
                            mTotalCostDetailItem.setGet_zalbelia_moeny(total >= 0 ? total : 0);
                        } else {
                            LogUtil.i("sftest", goodsCounts + "***" + depositMoney);
                            mFootSubmitItem.setLeftPart(context, depositMoney * 0.0);
                            mTotalCostDetailItem.setGet_zalbelia_moeny(0);
                        }
                        if (settlementData.getIsBaiTuan()) {
                            mFootSubmitItem.setBtnStr("确认伙拼");
                        } else {
                            mFootSubmitItem.setBtnStr("确认伙拼");
                        }
                    }
                    mAdapter.setListItem(displayItems);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //确认订单
        mFootSubmitItem = new ChildItemOrderReceiveFoot(finalMoney + "");
        mFootSubmitItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the period the user picked into settlementData before the credit check
                // reads FAccount.
                if (mSelectionPeriod != null) {
                    settlementData.setFAccount(mSelectionPeriod.fAccountCommit);
                }

                // Account payment: available credit is credit minus used credit, with null strings
                // read as 0. If it is below finalMoney, a dialog shows the available credit
                // truncated to an int. For example, 5000 - 4800.5 = 199.5 against a total of 300
                // shows "199".
                if (data.getFAccount() != null&&!isFacountChanged) {
                    String creditAmount = (data.getFAccount().getCreditAmount() == null ? "0" : data.getFAccount().getCreditAmount());
                    double credit = Double.parseDouble(creditAmount);
                    String usedCreditAmount = (data.getFAccount().getUseCreditAmount() == null ? "0" : data.getFAccount().getUseCreditAmount());
                    double usedCredit = Double.parseDouble(usedCreditAmount);
                    double availableCredit = credit - usedCredit;
                    if (availableCredit < finalMoney) {
                        ZhangQiLackDialogFragment zhangQiLackDialogFragment = new ZhangQiLackDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("zq", (int) availableCredit + "");
                        zhangQiLackDialogFragment.setArguments(bundle);
                        zhangQiLackDialogFragment.show(context.getSupportFragmentManager(), "zhangqiDialog");
                    } else {
                        submit();
                    }

                } else if ("64".equals(productType)) {

                    if (!isAll) {
                        // inPutMoney and redCount are in hundredths, so the cost is scaled by 100.
                        // With defaultCost 50, an input of 4000 plus red packets of 1500 gives
                        // 5500, which is over 5000, so the prompt appears; confirming it submits
                        // anyway.
                        if (inPutMoney + redCount > defaultCost * 100) {

                            promptDialog();

                        } else {

                            submit();

                        }
                    } else if (isAll) {

                        // For type "64" with full payment, the cap is the deposit rather than the
                        // order cost.
                        if (inPutMoney + redCount > depositMoney * 100) {
                            promptDialog();
                        } else {
                            submit();
                        }


                    }

                } else {

                    // Other types use the same hundredths comparison against the order cost.
                    if (inPutMoney + redCount > defaultCost * 100) {

                        promptDialog();

                    } else {

                        submit();

                    }
                }
            }

        });
        //地址和商品
        displayItems.add(mLocationItem);
        displayItems.add(divider);
        // Picks the row built above, using the same choice of entry as when it was created.
        if (!getShowGoodsData(data).isTaoCan()) {
            if (mHostItem != null)
                displayItems.add(mHostItem);
        } else {
            if (mCustomerItem != null)
                displayItems.add(mCustomerItem);
        }
        displayItems.add(mOPItem);


        //显示配送方式
        displayItems.add(divider);
        displayItems.add(mDeliveryWayItem);
        //发票
        displayItems.add(mInvoiceItem);
        displayItems.add(divider);
        //备注
        displayItems.add(mRemarkItem);
        displayItems.add(divider);

        //账期
        SettlementData.FAccount fAccount = data.getFAccount();
        // FAccount with a non-empty cycle shows the account and period rows. With no FAccount, the
        // coin row is shown, plus the red packet row except for type "64". An FAccount with an
        // empty cycle shows neither group.
        if (fAccount != null) {
            //如果没有返回账期的时间，就不显示我的账期
            if (!TextUtils.isEmpty(fAccount.getAmountCycle())) {
                displayItems.add(maccountSettlementItem);
                displayItems.add(mSelectionPeriod);
            }
        } else {
            displayItems.add(mZalbeLiaMoneyItem);
            if (!"64".equals(productType)) {
                displayItems.add(mSelectRedItem);
            }

        }
        displayItems.add(divider);
        displayItems.add(totalAmountItem);
        displayItems.add(mTotalCostDetailItem);

        //设置底部视图
        ViewGroup foot = (ViewGroup) window.findViewById(R.id.settlement_foot);

        View footView = mFootSubmitItem.getView(context, false, null, null);
        foot.removeAllViews();
        foot.addView(footView);

        final String pType = productType;
        // Initial footer for type "64": with an FAccount it shows finalMoney. Otherwise it shows
        // depositPayable, with earned coins rounded up and clamped at 0.
        if ("64".equals(pType)) {
            if (data.getFAccount()!=null){
                mFootSubmitItem.setBtnStr("提交订单");
                mFootSubmitItem.setLeftPay(context, finalMoney);
            }else {
                mFootSubmitItem.setLeftPart(context, depositPayable);
                int total = (int) Math.ceil(depositPayable);
                if (total < 0) {
                    mTotalCostDetailItem.setGet_zalbelia_moeny(0);
                } else {
                    mTotalCostDetailItem.setGet_zalbelia_moeny(total);
                }

            }

        } else {
            mFootSubmitItem.setBtnStr("提交订单");
        }

        return displayItems;
    }

    /**
     * Creates the coin input with the available balance and a cap: depositMoney - redCount for
     * type "64", otherwise defaultCost - redCount. redCount is whatever has been set by the time
     * configureData runs.
     */
    private void zalbeLiaSeclet() {

        if ("64".equals(productType)) {
            mZalbeLiaMoneyItem = new ChildItemHomeMoneyEdt(context, context.getString(R.string.settlement_zalbelia_money),
                    context.getString(R.string.settlement_zalbelia_money_remain),
                    integralBalance, depositMoney - redCount);
            LogUtil.i("hebi", depositMoney - redCount + "");

        } else {

            mZalbeLiaMoneyItem = new ChildItemHomeMoneyEdt(context, context.getString(R.string.settlement_zalbelia_money),
                    context.getString(R.string.settlement_zalbelia_money_remain),
                    integralBalance, defaultCost - redCount);
            LogUtil.i("hebi", defaultCost - redCount + "");

        }
    }


    /**
     * Asks for confirmation when coins plus red packets exceed the cap. Cancel closes the dialog
     * and confirm goes on to submit.
     */
    private void promptDialog() {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);

        View view = View.inflate(context, R.layout.fragment_exceeding_hebi, null);
        final Button btnCancle = (Button) view.findViewById(R.id.tv_submit_cancle);
        final Button btnSure = (Button) view.findViewById(R.id.tv_submit_sure);

        dialog.setContentView(view);
        dialog.show();


        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Takes the footer's current price text and passes it on to submitOrder.
     */
    private void submit() {
        HashMap<String, String> mTempSubmitDataCache = new HashMap<>();
        mTempSubmitDataCache.put("mFootSubmitItem", "提交订单");
        String orderPrice = mFootSubmitItem.getChildItem();
        submitOrder(orderPrice);
    }


    /**
     * Sale count string of the first goods entry, set in configureData; null means no count was
     * given.
     */
    private String goodsCounts;


    public ChildItemOrderReceiveFoot getFootItem() {
        return mFootSubmitItem;
    }


    public ChildItemOrderDetailCalMoney getTotalCostDetailItem() {
        return mTotalCostDetailItem;
    }


    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Replaces only the data object; the rows and amounts built by configureData stay as they are.
     */
    public void setData(SettlementData mData) {
        this.settlementData = mData;

    }

    /**
     * 判断订单提交的时候要填什么
     */
    private boolean submitParamsCheck() {
        //地址

        if (settlementData.getAddress() == null || settlementData.getAddress().getId() == null) {

            ToastUtils.show("请设置配送地址");

            return false;
        }
        return true;
    }


    /**
     * Reflects the most recent coin edit, or defaultCost if there has been none.
     */
    public double getFinalMoney() {
        return finalMoney;
    }

    /**
     * Reflects the most recent coin edit for deposit goods, or the deposit if there has been none.
     */
    public double getDepositPayable() {
        return depositPayable;
    }

    public double getDefaultCost() {
        return defaultCost;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Sends the normal and extra bills, whether the extra one is valid, and the current bill type,
     * with request code 1001.
     */
    public void outBill() {
        Intent i = new Intent(context, OutBillActivity.class);
        i.putExtra("normal.bill", settlementData.getNormalBill());
        i.putExtra("extra.bill", settlementData.getExtraBill());
        i.putExtra("extra.valid", settlementData.isExtraBillValid());
        i.putExtra("bill.current", settlementData.getBillType());
        context.startActivityForResult(i, 1001);
    }

    public boolean getIsAll() {
        return isAll;
    }

    /**
     * Only stores the new total, in hundredths. It takes effect on the next coin edit and in the
     * submit check, not immediately in the footer.
     */
    public void setRedCount(double redCount) {
        this.redCount = redCount;
    }

    public ChindItemSelectRed getRedItem() {
        return mSelectRedItem;
    }

    /**
     * Keeps the given list instance; switching to account payment clears that same instance.
     */
    public void setCheckRed(List<String> checkRed) {
        this.checkRed = checkRed;
    }

    public ChildFormItemLocation getLocationItem() {
        return mLocationItem;
    }


    public ChildItemHomeMoneyEdt getZalbeLiaMoneyItem() {
        return mZalbeLiaMoneyItem;
    }

    public ChildFormItemSelector getInvoiceItem() {
        return mInvoiceItem;
    }


    /**
     * Implemented by the hosting screen to handle address selection and the final submit request.
     */
    public interface CallBack {

        void goToAddNewAddress();

        void requestSumbit(SettlementData data);

        void chooseAddr(boolean empty);
    }

    /**
     * Opens the goods detail screen for the given goods id.
     */
    private void viewGoodsDetail(CommonGoodsData data) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", data.getGoodsId());
        context.startActivity(intent);
    }

    public void viewGoods() {

    }

    /**
     * 提交订单
     */
    public void submitOrder(String orderPrice) {

        if (!submitParamsCheck())
            return;

        settlementData.setUseZalbeLiaMoney(ZalbeLiaMoneyUtil.parseToMoney(mZalbeLiaMoneyItem.getChildItem()));
        settlementData.setRemark(mRemarkItem.getContent());
        settlementData.setDispatchType(mDeliveryWayItem.getCheckedContent());


        mCallBack.requestSumbit(settlementData);

    }

    private SettlementAdapter mAdapter;

}
