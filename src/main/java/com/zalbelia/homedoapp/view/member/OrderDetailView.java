/*
 * Builds the order-detail screen by turning one UserOrderData into a list of group items for an
 * ExpandableListView, plus a bottom button bar. setData stores the order and calls updateUi, which
 * picks the joint layout when getDivType() is 1 and the normal layout otherwise, hands the items
 * to OrderDetailAdapter, expands every group and rebuilds the footer. Row clicks either start
 * activities directly or go out through IOrderDetailListener. A changed shipping time goes through
 * the shared UpdatedeliveryDateRequest; on success its chosen type and date are written back into
 * orderData and the whole list is rebuilt.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OrderCardDetailActivity;
import com.zalbelia.homedoapp.activity.member.OrderEvaluateActivity;
import com.zalbelia.homedoapp.activity.member.OrderExpressListActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.OrderDetailAdapter;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.bean.member.ExpressInfoItem;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.bean.member.OrderExpressByIdData;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.UpdatedeliveryDateRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ExpandListUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.VerticalImageSpan;
import com.zalbelia.homedoapp.view.datechoosedialog.DataUtils;
import com.zalbelia.homedoapp.view.datechoosedialog.DateBean;
import com.zalbelia.homedoapp.view.datechoosedialog.DateChooseDialog;
import com.zalbelia.homedoapp.view.dialog.ChooseSendOrderTimeDialog;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.form.AbsGroupItem;
import com.zalbelia.homedoapp.view.member.form.CardCouponChildItemView;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemPayMark;
import com.zalbelia.homedoapp.view.member.form.ChildItemDeliveryInfo;
import com.zalbelia.homedoapp.view.member.form.ChildItemExpressInfo;
import com.zalbelia.homedoapp.view.member.form.ChildItemGoodsListView;
import com.zalbelia.homedoapp.view.member.form.ChildItemGoodsRecycleView;
import com.zalbelia.homedoapp.view.member.form.ChildItemMessageInfo;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderDetailCheckExpress;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderDetailContactService;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderDetailHead;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderDoubleDeposit;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderPayAndConfirmFoot;
import com.zalbelia.homedoapp.view.member.form.ChildItemOrderPaymentDetail;
import com.zalbelia.homedoapp.view.member.form.ChildItemSimpleText;
import com.zalbelia.homedoapp.view.member.form.ChildItemTitleDesc;
import com.zalbelia.homedoapp.view.member.form.ChildItemTitleDescNew;
import com.zalbelia.homedoapp.view.member.form.GroupFormItemDivider;
import com.zalbelia.homedoapp.view.member.form.GroupItemBottomBtn;
import com.zalbelia.homedoapp.view.member.form.GroupItemSimpleTitle;
import com.zalbelia.homedoapp.view.member.form.GroupItemStep;
import com.zalbelia.homedoapp.view.member.form.SendOrderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情相关view再次封装
 */
public class OrderDetailView {

    /**
     * Title groupPay uses for an ordinary payment section.
     */
    public static final String PAY_INFO = "付款信息";

    /**
     * Title groupPay uses instead of PAY_INFO when the order is a pinDan order that is not on a
     * credit period.
     */
    public static final String DING_JIN_PAY_INFO = "定金付款信息";
    private Context context;
    private ExpandableListView mExpLv;
    private OrderDetailAdapter mAdapter;
    private ViewGroup footView;
    /**
     * Created in initView and shared by the deposit and final-payment rows, so only one reminder
     * dialog instance is ever in use.
     */
    private CommonAlertDialog mDoubleDepositDialog;
    /**
     * Receives navigation and order actions. Footer buttons, the payment "more" arrow and the
     * express arrow call it without a null check, so setListener must run before those can be
     * tapped.
     */
    private IOrderDetailListener mListener;
    private Dialog mProgressDialog;
    /**
     * The order currently shown. Dialog callbacks and the date request read and change this field
     * rather than the item they were built from, so later edits act on the latest order.
     */
    private UserOrderData orderData;
    private OrderExpressByIdData mOrderExpressData;
    /**
     * Shared for all shipping-time edits. Callers set selectType and selectTime before request(),
     * and onSuccess reads them back to update orderData.
     */
    private UpdatedeliveryDateRequest dateRequest;

    /**
     * Built on the first freight-detail tap and reused afterwards.
     */
    private FreightDetailsPopupNew freightDetailsPopup;
    /**
     * Header title, overwritten by both groupHead and configureJointData each time they run.
     */
    private String titleStr;
    /**
     * Set as a side effect of groupPay: true only when the order is both a credit-period and a
     * cycle-period order.
     */
    private boolean isAcc; //是否是账期订单

    private boolean isZhongChou;

    /**
     * Needs the window that holds the list and footer views; the views are looked up and the date
     * request listener is attached here, before any data is shown.
     */
    public OrderDetailView(Context context, Window window, boolean isZhongChou) {
        this.context = context;
        this.isZhongChou = isZhongChou;
        initView(window);
        initRequest();
    }

    /**
     * data must not be null, because its project id is logged before anything else. expressData is
     * only stored here.
     */
    public void setData(UserOrderData data, OrderExpressByIdData expressData) {
        LogUtil.e("projectId", "----" + data.getProjectId());
        orderData = data;
        mOrderExpressData = expressData;
        updateUi(orderData);
    }

    /**
     * The adapter is set once; later updates go through mAdapter.update instead of creating a new
     * adapter.
     */
    private void initView(Window window) {
        mAdapter = new OrderDetailAdapter(context);
        mExpLv = (ExpandableListView) window.findViewById(R.id.order_detail_explv);
        mExpLv.setAdapter(mAdapter);
        footView = (ViewGroup) window.findViewById(R.id.order_detail_foot);
        mDoubleDepositDialog = new CommonAlertDialog(context);
    }

    /**
     * With null data the adapter gets an empty list, but initFooter is still called with that null
     * order.
     */
    private void updateUi(UserOrderData data) {
        List<AbsGroupItem> items = new ArrayList<>();
        if(data != null) {
            // A divType of 1 selects the joint-order layout, which has a different row order, step
            // progress and card vouchers; any other value selects the normal layout.
            if (data.getDivType() == 1){
                items.addAll(configureJointData(data));

            }else {
                items.addAll(configureData(data));
            }
        }
        mAdapter.update(items);
        // Groups are expanded after the data changes so every section shows its child rows without
        // user taps.
        ExpandListUtil.expandAndNotClose(mExpLv, mAdapter);
        initFooter(data);

    }

    /**
     * The listener is registered once and serves every request made from the shipping-time
     * dialogs.
     */
    private void initRequest() {
        dateRequest = new UpdatedeliveryDateRequest(context);
        dateRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int code) {
                // On failure orderData is left unchanged, so the list keeps showing the old
                // shipping choice.
                dismissLoadDialog();
                ToastUtils.showNormalCenter("修改订单发货时效失败！");
            }

            @Override
            public void onSuccess(StringResult data) {
                // The type and time were stored on the request before it was sent; copying them
                // into orderData and rebuilding makes the screen match what the server accepted.
                orderData.setDeliverStatus(dateRequest.getSelectType());
                orderData.setDeliveryDate(dateRequest.getSelectTime());
                updateUi(orderData);
                dismissLoadDialog();
            }
        });
    }

    /**
     * The loading dialog is created lazily once and reused; the isShowing check keeps a second
     * request from stacking another show call.
     */
    private void showLoadDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(context);
            ((LoadingDialog)mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }

    /**
     * Safe to call before any dialog exists, since a null dialog is skipped.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    /**
     * 普通订单的列表数据
     */
    private List<AbsGroupItem> configureData(UserOrderData orderInfo) {
        // One divider instance is added many times; the adapter is given the same object at
        // several positions.
        List<AbsGroupItem> items = new ArrayList<>();
        GroupFormItemDivider divider = new GroupFormItemDivider();
        items.add(groupHead(orderInfo));
        items.add(groupContactService(orderInfo));
        items.add(divider);
        items.add(groupDeliverWay(orderInfo));
        items.add(divider);
        // A remark made only of spaces is treated as empty because spaces are stripped before the
        // comparison; other whitespace such as tabs is not removed.
        if (orderInfo.getRemark() != null && !"".equals(orderInfo.getRemark().replace(" ", ""))) {
            items.add(groupRemark(orderInfo));
        }
        items.add(groupShopInfo(orderInfo));
        // Each package becomes its own group. getPackages() must not be null, as size() is called
        // on it directly.
        for (int i = 0; i < orderInfo.getPackages().size(); i++) {
            items.add(groupGoods(orderInfo.getPackages().get(i), orderInfo.getOrderNo(),
                    orderInfo));
            // 最后一个包裹后显示服务费
            if (i == orderInfo.getPackages().size() - 1 && !TextUtils.isEmpty(orderInfo.getServiceFeePrice())
                    && Double.parseDouble(orderInfo.getServiceFeePrice()) > 0.0) {
                GroupItemSimpleTitle serviceFee = new GroupItemSimpleTitle("服务费 x "
                        + orderInfo.getServiceFeeCount(),
                        PriceTextUtil.getPriceNormalStyle(context,
                        NumberUtil.formatAfterPointTwo(orderInfo.getServiceFeePrice())));
                serviceFee.setSubtitleColorRes(R.color.C10);
                items.add(serviceFee);
            }
            // Deposit and final-payment rows need both amounts non-empty and above zero. Because
            // the check sits inside the loop, the pair is added after each package's rows.
            if (!TextUtils.isEmpty(orderInfo.getDeposit()) && Double.parseDouble(orderInfo.getDeposit()) > 0.0
                    && !TextUtils.isEmpty(orderInfo.getFinalAmount())
                    && Double.parseDouble(orderInfo.getFinalAmount()) > 0.0) {
                items.add(doubleDepositOne(orderInfo));
                items.add(doubleDepositTwo(orderInfo));
            }
            items.add(divider);
        }
        // Money summary comes after all package rows, followed by payment info only when the order
        // has at least one payment record.
        items.add(groupCalMoney(orderInfo));
        items.add(divider);
        if (orderInfo.getPayInfo() != null && orderInfo.getPayInfo().size() > 0) {
            items.add(groupPay(orderInfo));
            items.add(divider);
        }
        items.add(groupBill(orderInfo.getBillInfo()));
        final GetOrderDetailsResult.DataBean.InvoiceInfoBean invoiceInfo = orderInfo.getInvoiceInfoBean();
        // The invoice button is shown only when an invoice page URL is present; its label comes
        // from the server text.
        if (invoiceInfo != null && !TextUtils.isEmpty(invoiceInfo.getInvoiceH5Url())) {
            GroupItemBottomBtn invoiceBtn = new GroupItemBottomBtn(invoiceInfo.getInvoiceButtonText());
            invoiceBtn.setmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInvoicePage(invoiceInfo.getInvoiceH5Url());
                }
            });
            items.add(invoiceBtn);
        }
        items.add(divider);
        return items;
    }

    /**
     * 联营订单的列表数据
     */
    private List<AbsGroupItem> configureJointData(UserOrderData orderInfo) {
        // Joint orders build their own header first, then append groupHead again near the bottom,
        // so the status title appears twice in this layout.
        List<AbsGroupItem> items = new ArrayList<>();
        GroupFormItemDivider divider = new GroupFormItemDivider();
        titleStr = orderInfo.getStatusName();
        if (!TextUtils.isEmpty(orderInfo.getCycleTime())) {
            String cycleTime = orderInfo.getCycleTime();
            // Keeps the cycle time up to and including its first space. For a value "A B" the hint
            // shows "A "; with no space indexOf gives -1, substring(0, 0) is empty, and the hint
            // becomes "(账期到期：)".
            String cycleHint = "(账期到期：" + cycleTime.substring(0, cycleTime.indexOf(" ") + 1) + ")";
            titleStr = titleStr + cycleHint;
        }
        String tailPayTime = orderInfo.getTailPayTime();
        // A non-empty failure time wins; it is shown as the auto-cancel time, otherwise the tail
        // payment time is used as the subtitle.
        String subtitle = !TextUtils.isEmpty(orderInfo.getFailureTime())
                ? "订单自动取消时间：" + orderInfo.getFailureTime() : tailPayTime;
        GroupItemSimpleTitle head = new GroupItemSimpleTitle(titleStr, subtitle, true);
        head.setBgColorRes(R.color.order_detail_head_bg);
        head.setTitleColorRes(R.color.order_detail_head_text);
        head.setSubtitleColorRes(R.color.order_detail_head_text);
        items.add(head);
        // The step view is added only when the cancel progress list has exactly three entries; any
        // other count, or a missing list, skips it.
        if (orderInfo.getCancelOrderProgress() != null && orderInfo.getCancelOrderProgress().getProgressList() != null
                && orderInfo.getCancelOrderProgress().getProgressList().size() == 3) {
            items.add(new GroupItemStep(orderInfo.getCancelOrderProgress().getProgressList()));
        }
        // Virtual orders show card vouchers instead of delivery info, and only when the status is
        // "2" and the voucher list is non-empty; all other order types get the delivery section.
        if (TextUtils.equals(orderInfo.getOrderType(), "虚拟订单")) {
            if (TextUtils.equals(orderInfo.getStatus(), "2") && orderInfo.getCardVoucherList() != null
                    && !orderInfo.getCardVoucherList().isEmpty()) {
                items.add(initOrderCardView(orderInfo));
                items.add(divider);
            }
        } else {
            items.add(groupDeliverWay(orderInfo));
            items.add(divider);
        }
        // Only "商品订单" orders get the order message section.
        if (TextUtils.equals(orderInfo.getOrderType(), "商品订单")) {
            items.add(groupMessage(orderInfo));
            items.add(divider);
        }
        items.add(groupShopInfo(orderInfo));
        for (int i = 0; i < orderInfo.getPackages().size(); i++) {
            items.add(groupGoods(orderInfo.getPackages().get(i), orderInfo.getOrderNo(),
                    orderInfo));
            // 最后一个包裹后显示服务费
            if (i == orderInfo.getPackages().size() - 1 && !TextUtils.isEmpty(orderInfo.getServiceFeePrice())
                    && Double.parseDouble(orderInfo.getServiceFeePrice()) > 0.0) {
                GroupItemSimpleTitle serviceFee = new GroupItemSimpleTitle("服务费 x "
                        + orderInfo.getServiceFeeCount(),
                        PriceTextUtil.getPriceNormalStyle(context,
                        NumberUtil.formatAfterPointTwo(orderInfo.getServiceFeePrice())));
                serviceFee.setSubtitleColorRes(R.color.C10);
                items.add(serviceFee);
            }
            // Unlike the normal layout, either a positive deposit or a positive final amount is
            // enough here, since && binds tighter than ||: (deposit > 0) || (final > 0).
            if (!TextUtils.isEmpty(orderInfo.getDeposit()) && Double.parseDouble(orderInfo.getDeposit()) > 0.0
                    || !TextUtils.isEmpty(orderInfo.getFinalAmount())
                    && Double.parseDouble(orderInfo.getFinalAmount()) > 0.0) {
                items.add(doubleDepositOne(orderInfo));
                items.add(doubleDepositTwo(orderInfo));
            }
            items.add(divider);
        }
        if (orderInfo.getRemark() != null && !"".equals(orderInfo.getRemark().replace(" ", ""))) {
            items.add(groupRemark(orderInfo));
        }
        items.add(groupContactService(orderInfo));
        items.add(divider);
        // The shipping-time section is skipped for both "联营订单" and "虚拟订单" order types.
        if (!TextUtils.equals(orderInfo.getOrderType(), "联营订单")
                && !TextUtils.equals(orderInfo.getOrderType(), "虚拟订单")) {
            items.add(getSendOrderView(orderInfo));
            items.add(divider);
        }
        items.add(groupBill(orderInfo.getBillInfo()));
        final GetOrderDetailsResult.DataBean.InvoiceInfoBean invoiceInfo = orderInfo.getInvoiceInfoBean();
        if (invoiceInfo != null && !TextUtils.isEmpty(invoiceInfo.getInvoiceH5Url())) {
            GroupItemBottomBtn invoiceBtn = new GroupItemBottomBtn(invoiceInfo.getInvoiceButtonText());
            invoiceBtn.setmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInvoicePage(invoiceInfo.getInvoiceH5Url());
                }
            });
            items.add(invoiceBtn);
        }
        items.add(divider);
        items.add(groupHead(orderInfo));
        items.add(divider);
        if (orderInfo.getPayInfo() != null && orderInfo.getPayInfo().size() > 0) {
            items.add(groupPay(orderInfo));
            items.add(divider);
        }
        items.add(groupCalMoney(orderInfo));
        items.add(divider);
        return items;
    }

    /**
     * 打开发票页面
     */
    private void openInvoicePage(String invoiceH5Url) {
        // An empty URL shows a toast instead of starting a page.
        if (TextUtils.isEmpty(invoiceH5Url)) {
            ToastUtils.showSmallCenter("地址未配置");
            return;
        }
        Intent intent;
        // ConstUrl.isNewH5Url decides which web container opens the URL; the older browser page is
        // also told not to offer sharing.
        if (ConstUrl.isNewH5Url(invoiceH5Url)) {
            intent = new Intent(context, CommonWebViewActivity.class);
            intent.putExtra("url", invoiceH5Url);
        } else {
            intent = new Intent(context, BrowserWebViewActivity.class);
            intent.putExtra("url", invoiceH5Url);
            intent.putExtra("share", false);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the express list for the order number; the express number extra is added only when
     * non-empty, so the receiving screen must cope without it.
     */
    private void checkExpress(String orderNo, String expressNumber) {
        Intent intent = new Intent(context, OrderExpressListActivity.class);
        intent.putExtra("order.id", orderNo);
        if (!TextUtils.isEmpty(expressNumber)) {
            intent.putExtra("order.number", expressNumber);
        }
        context.startActivity(intent);
    }

    /**
     * 订金
     */
    private AbsGroupItem doubleDepositOne(final UserOrderData orderInfo) {
        // The 1 passed to ChildItemOrderDoubleDeposit selects the deposit row; doubleDepositTwo
        // passes 2 for the final payment.
        ChildItemOrderDoubleDeposit deposit = new ChildItemOrderDoubleDeposit(1, orderInfo);
        deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing when the server sent no reminder text.
                if (!TextUtils.isEmpty(orderInfo.getDepositRemindText())) {
                    // The shared dialog is normally built in initView; this null check rebuilds it
                    // if it is missing.
                    if (mDoubleDepositDialog == null) {
                        mDoubleDepositDialog = new CommonAlertDialog(context);
                    }
                    mDoubleDepositDialog.setMessage(orderInfo.getDepositRemindText());
                    mDoubleDepositDialog.setMessageGravity(Gravity.CENTER);
                    mDoubleDepositDialog.setPositiveStr("知道了");
                    mDoubleDepositDialog.showDialog();
                }
            }
        });
        return deposit;
    }

    /**
     * 尾款
     */
    private AbsGroupItem doubleDepositTwo(final UserOrderData orderInfo) {
        // Same flow as doubleDepositOne but shows the final-payment reminder text.
        ChildItemOrderDoubleDeposit deposit = new ChildItemOrderDoubleDeposit(2, orderInfo);
        deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orderInfo.getFinalRemindText())) {
                    if (mDoubleDepositDialog == null) {
                        mDoubleDepositDialog = new CommonAlertDialog(context);
                    }
                    mDoubleDepositDialog.setMessage(orderInfo.getFinalRemindText());
                    mDoubleDepositDialog.setMessageGravity(Gravity.CENTER);
                    mDoubleDepositDialog.setPositiveStr("知道了");
                    mDoubleDepositDialog.showDialog();
                }
            }
        });
        return deposit;
    }

    /**
     * 发货时效
     */
    private AbsGroupItem getSendOrderView(final UserOrderData orderInfo) {
        // 只有状态为 8 或 4 时允许修改
        boolean canModify = TextUtils.equals(orderInfo.getStatus(), "8") || TextUtils.equals(orderInfo.getStatus(), "4");
        // Empty unless the order is in dated shipping and has a delivery date.
        String dateText = "";
        // A title-less group wraps the shipping rows so they can be added as children.
        AbsGroupItem item = new GroupItemSimpleTitle("", "", false);
        SendOrderView sendView;
        // Orders without timed delivery show a fixed "立即发货" row that cannot be changed.
        if (!orderData.isTimedDelivery()) {
            sendView = new SendOrderView("发货时效", "立即发货", false);
        } else {
            // deliverStatus 1 maps to "立即发货", 2 to "定期发货", and any other value to an empty label.
            String deliverText = orderInfo.getDeliverStatus() != 1
                    ? orderInfo.getDeliverStatus() == 2 ? "定期发货" : "" : "立即发货";
            sendView = new SendOrderView("发货时效", deliverText, true);
            // The click handler is attached only while status is "8" or "4"; in other states the
            // row stays read-only.
            if (canModify) {
                sendView.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ChooseSendOrderTimeDialog dialog = new ChooseSendOrderTimeDialog(context);
                        dialog.setChooseData(orderInfo);
                        dialog.setListener(new ChooseSendOrderTimeDialog.CallBackListener() {
                            @Override
                            public void onQuestionListener(int selectType) {
                                dialog.dismiss();
                                // Choosing type 1 sends the current delivery date with the last
                                // flag false. getOrderId() must be numeric, since Long.valueOf
                                // throws otherwise; with an empty id nothing is sent.
                                if (selectType == 1) {
                                    dateRequest.setSelectType(1);
                                    dateRequest.setSelectTime(orderData.getDeliveryDate());
                                    if (!TextUtils.isEmpty(orderData.getOrderId())) {
                                        showLoadDialog();
                                        dateRequest.request(orderData.getDeliveryDate(),
                                                Long.valueOf(orderData.getOrderId()), false);
                                    }
                                } else if (!TextUtils.isEmpty(orderData.getDeliveryDate())) {
                                    dateRequest.setSelectType(2);
                                    dateRequest.setSelectTime(orderData.getDeliveryDate());
                                    if (!TextUtils.isEmpty(orderData.getOrderId())) {
                                        showLoadDialog();
                                        dateRequest.request(orderData.getDeliveryDate(),
                                                Long.valueOf(orderData.getOrderId()), true);
                                    }
                                } else {
                                    ToastUtils.showNormalCenter("请选择期望发货时间");
                                    orderData.setDeliverStatus(2);
                                    updateUi(orderData);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            }
        }
        item.addItem(sendView);
        // The expected-date row appears only in dated shipping (deliverStatus 2), including the
        // local switch made above before any server reply.
        if (orderInfo.getDeliverStatus() == 2) {
            if (!TextUtils.isEmpty(orderInfo.getDeliveryDate())) {
                // The weekday from DataUtils is appended in brackets after the date, as in "date
                // [weekday]".
                String dayOfWeek = DataUtils.getDayOfWeekByDate(orderInfo.getDeliveryDate());
                dateText = orderInfo.getDeliveryDate() + " [" + dayOfWeek + "]";
            }
            SendOrderView dateView = new SendOrderView("期望发货时间", dateText);
            if (canModify) {
                dateView.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final DateChooseDialog dialog = new DateChooseDialog(context);
                        dialog.setData(orderData);
                        dialog.setListener(new DateChooseDialog.CallBackListener() {
                            @Override
                            public void onQuestionListener(DateBean dateBean) {
                                // A null bean means the dialog closed without a choice, so no
                                // request is made.
                                if (dateBean == null) {
                                    dialog.dismiss();
                                    return;
                                }
                                dialog.dismiss();
                                // The chosen time is turned into a date string, stored on the
                                // request, and sent together with the current deliverStatus, so
                                // onSuccess writes the same date back to orderData.
                                String selectedDate = DataUtils.timeToDate(dateBean.getTime());
                                dateRequest.setSelectType(orderData.getDeliverStatus());
                                dateRequest.setSelectTime(selectedDate);
                                if (!TextUtils.isEmpty(orderData.getOrderId())) {
                                    showLoadDialog();
                                    dateRequest.request(selectedDate,
                                            Long.valueOf(orderData.getOrderId()),
                                            orderData.getDeliverStatus() == 2);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            }
            item.addItem(dateView);
        }
        return item;
    }

    /**
     * 订单消息
     */
    private AbsGroupItem groupMessage(UserOrderData data) {
        String status = data.getStatus();
        // Statuses "4", "8", "16" and "notGroup" count as end states for the message view;
        // getStatus() must not be null.
        boolean isEndStatus = status.equals("4") || status.equals("8") || status.equals("16") || status.equals("notGroup");
        AbsGroupItem item = new GroupItemSimpleTitle("", "", false);
        item.addItem(new ChildItemMessageInfo(context, data.getOrderNoticeResp(), data.getOrderId(), isEndStatus));
        return item;
    }

    /**
     * 卡券信息
     */
    private AbsGroupItem initOrderCardView(UserOrderData data) {
        CardCouponChildItemView cardView = new CardCouponChildItemView(context, data.getCardVoucherList());
        // Tapping the card list opens the card detail page with the list passed as a Serializable
        // extra, so the list type must be serializable.
        cardView.setListener(list -> {
            Intent intent = new Intent(context, OrderCardDetailActivity.class);
            intent.putExtra(OrderCardDetailActivity.OBJECT, (Serializable) list);
            context.startActivity(intent);
        });
        return cardView;
    }

    /**
     * Needs a non-null order and button list. The bar is built only when the button list holds one
     * of payall, cancel, confirm, paydeposit or payfinally; otherwise footView is hidden.
     */
    private void initFooter(final UserOrderData orderInfo) {
        // 给底部加按钮
        AbsChildItem footItem = null;
        if(orderInfo.getButtonList().contains("payall") || orderInfo.getButtonList().contains("cancel") ||
                orderInfo.getButtonList().contains("confirm") || orderInfo.getButtonList().contains("paydeposit") || orderInfo.getButtonList().contains("payfinally")) {
            footItem = getChildFoot(orderInfo);
        }

        if(footItem == null) {
            footView.setVisibility(View.GONE);
        }
        else {
            // An empty placeholder footer is added to the list only once, so repeated updates
            // don't stack placeholders while the real buttons live in footView.
            if(mExpLv.getFooterViewsCount() == 0) {
                View viewTmp = LayoutInflater.from(context).inflate(R.layout.view_empty_foot, null);
                mExpLv.addFooterView(viewTmp);
            }
            // The footer view is rebuilt on every update and replaces whatever footView held
            // before.
            View view = footItem.getView(context, false, null, null);
            footView.removeAllViews();
            footView.addView(view);
        }
    }

    /**
     * Produces a one-image string: the four characters of "icon" are covered by a vertically
     * aligned arrow image, so only the image is drawn.
     */
    private SpannableString getSpanString() {
        SpannableString text = new SpannableString("icon");
        VerticalImageSpan imageSpan = new VerticalImageSpan(context, R.drawable.arrow_left);
        text.setSpan(imageSpan, 0, "icon".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Styles the first four characters with one appearance and the rest with another. For
     * "支付订金\n(¥ 100)" the label "支付订金" gets the first style and "\n(¥ 100)" the second. The string
     * must be at least four characters long or setSpan throws.
     */
    private SpannableString getSpannableStr(String str) {
        SpannableString spStr = new SpannableString(str);
        spStr.setSpan(new TextAppearanceSpan(context, R.style.money_num_order_detail), 0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new TextAppearanceSpan(context, R.style.money_symbol_order_detail), 4, str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    // 对外的监听
    public interface IOrderDetailListener {
        // 点击商品条目进入商品详情
        void entryGoodDetail(String goodId, int dType);
        /**
         * Used instead of entryGoodDetail when the view was built for a crowdfunding order.
         */
        void entryCrowdFundingGoodsDetail(String projectId);

        //点击了进入客服
        void entry53Kefu();
        // 点击显示更多支付信息
        void entryMorePayment(List<PayData> data);
        // 取消订单
        void cancel(String orderID);
        // 确认收货
        void confirm(String orderID);
        // 继续支付
        void jumpToPay(UserOrderData orderData);

        /**
         * Declared for callers; nothing in this class calls it.
         */
        void reApply(UserOrderData orderData, int orderStatus);

        // 余款支付付款
        void payFinal(String orderId, String payAmount);

        /**
         * Declared for callers; the deposit button in this class calls jumpToPay instead.
         */
        void payDeposit();

        //进入物流明细页面
        void entryExpressDetail(String orderId, String accountId);
    }

    public void setListener(IOrderDetailListener listener) {
        mListener = listener;
    }

    /**
     * 下面开始组装数据复制给适配器
     * 根据接口返回的内容依次创建对应的对象
     */

    /**
     * 订单详情的头部视图
     */
    private AbsGroupItem groupHead(UserOrderData orderInfo) {
        //data 第一个参数是消息栏标题，第二个是消息栏内容 true的时候显示右箭头 否则不显示
        titleStr = orderInfo.getStatusName();
        // Same cycle-time hint as the joint header: everything up to and including the first space
        // of the cycle time is appended.
        if(!TextUtils.isEmpty(orderInfo.getCycleTime())) {
            String cycleTime = orderInfo.getCycleTime();
            String cycleHint = "(账期到期：" + cycleTime.substring(0, cycleTime.indexOf(" ") + 1) + ")";
            titleStr = titleStr + cycleHint;
        }
        String headSubtitle = orderInfo.getTailPayTime();

        // A non-empty failure time replaces the tail payment time as the subtitle.
        if (!TextUtils.isEmpty(orderInfo.getFailureTime())) {
            headSubtitle = "订单自动取消时间：" + orderInfo.getFailureTime();
        }

        GroupItemSimpleTitle groupItem = new GroupItemSimpleTitle(
                titleStr,
                headSubtitle, orderInfo.getDivType() != 1);
        groupItem.setBgColorRes(R.color.order_detail_head_bg);
        groupItem.setTitleColorRes(R.color.order_detail_head_text);
        groupItem.setSubtitleColorRes(R.color.order_detail_head_text);
        // 订单详情主体内容
        groupItem.addItem(new ChildItemOrderDetailHead(orderInfo.getOrderNo(),
                orderInfo.getOrderType(), orderInfo.getOrderBelong(), orderInfo.getOrderTime()
                , orderInfo.getShopName(), orderInfo.getDeliveryWay()));
        return groupItem;
    }

    /**
     * 物流信息
     */
    private AbsGroupItem groupExpress(OrderExpressByIdData orderExpressByIdData, final UserOrderData orderInfo) {
        //data 第一个参数是消息栏标题，第二个是消息栏内容 true的时候显示右箭头 否则不显示
        GroupItemSimpleTitle groupItem = new GroupItemSimpleTitle(
                "物流信息", "", true);
        //查看物流公司的列表，最多显示两条
        int index = 0;
        List<ExpressInfoItem> expressInfoItem = orderExpressByIdData.getExpressInfoItem();
        for (int i = 0; i < expressInfoItem.size(); i++) {
            expressInfoItem.get(i).getList_LogisticOrderInfos().size();
            for (int j = 0; j < expressInfoItem.get(i).getList_LogisticOrderInfos().size(); j++) {
                if (index < 2) {
                    ChildItemExpressInfo childItemExpressInfo = new ChildItemExpressInfo(context);
                    childItemExpressInfo.setData(orderExpressByIdData.getExpressInfoItem().get(i).getList_LogisticOrderInfos().get(j));
                    childItemExpressInfo.setmListener(new ChildItemExpressInfo.IEntryExpressDetail() {
                        @Override
                        public void entryExpressDetail(String order) {

                        }
                    });
                    groupItem.addItem(childItemExpressInfo);
                    index = index + 1;
                }
                if (index == 2) {
                    break;
                }
            }
        }

        groupItem.setShowArrow(getSpanString());
        groupItem.setmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.entryExpressDetail(orderInfo.getOrderNo(), "" + UserInfoConfig.getInstance(context).getAccountId());
            }
        });


        return groupItem;
    }

    /**
     * 联系客服与评价
     */
    private AbsGroupItem groupContactService(final UserOrderData orderInfo) {
        // One child item holds three buttons; the click handler switches on the clicked view id.
        ChildItemOrderDetailContactService item = new ChildItemOrderDetailContactService(orderInfo);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.contact_service:
                        // With no shop, an empty shop id or shop id "0", the in-app service chat
                        // opens for the order number; a real shop id goes to the listener instead.
                        if (orderInfo.getShopInfo() == null || TextUtils.isEmpty(orderInfo.getShopInfo().getShopId()) || TextUtils.equals(orderInfo.getShopInfo().getShopId(), "0")) {
                            entryToServiceOnline();
                        } else {
                            if (mListener != null) {
                                mListener.entry53Kefu();
                            }
                        }
                        break;
                    case R.id.contact_evaluate:
                        CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_details_appraise_order));
                        Intent intent = new Intent(context, OrderEvaluateActivity.class);
                        // Joint orders use the cycling evaluate URL and an extra "cycling" flag.
                        // The order number comes from the orderData field, not from orderInfo.
                        if (orderInfo.getOrderType().equals("联营订单")) {
                            String evaluateUrl = ConstUrl.getOrderEvaluateSubmitCycling(orderData.getOrderNo());
                            intent.putExtra("url", evaluateUrl);
                            intent.putExtra("cycling", true);

                        } else {
                            String evaluateUrl = ConstUrl.getOrderEvaluateSubmit(orderData.getOrderNo());
                            intent.putExtra("url", evaluateUrl);
                        }
                        intent.putExtra("title", "评价晒单");
                        intent.putExtra("menu", true);
                        context.startActivity(intent);
                        break;
                    case R.id.contact_see_evaluate:
                        CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_details_appraise_order));
                        Intent intentSeeEvaluate = new Intent(context, BrowserWebViewActivity.class);
                        // Viewing an evaluation uses the same joint/other split as submitting, but
                        // opens the browser page with a read-only URL.
                        if (orderInfo.getOrderType().equals("联营订单")) {
                            String evaluateUrl = ConstUrl.getOrderEvaluateSubmitCyclingLook(orderData.getOrderNo());
                            intentSeeEvaluate.putExtra("url", evaluateUrl);

                        } else {
                            String evaluateUrl = ConstUrl.getOrderEvaluateLook(orderData.getOrderNo());
                            intentSeeEvaluate.putExtra("url", evaluateUrl);
                        }

                        intentSeeEvaluate.putExtra("title", "评价详情");
                        intentSeeEvaluate.putExtra("menu", true);
                        context.startActivity(intentSeeEvaluate);
                        break;
                }
            }
        });
        return item;
    }

    private void entryToServiceOnline() {
        // The order number is read from the current orderData field.
        TianRunChatUtil.entryChat(context, 3, orderData.getOrderNo());
    }

    /**
     * 商品
     */
    private AbsGroupItem groupGoods(final UserOrderData orderInfo) {
        AbsGroupItem item = new GroupItemSimpleTitle(
                "包裹", "", true);
        ChildItemGoodsRecycleView itemTmp = new ChildItemGoodsRecycleView(orderInfo.getGoodsList(), false);
        itemTmp.setOnItemClickListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int pos, View view) {
                CommonGoodsData data = orderInfo.getGoodsList().get(pos);
                String goodID = data.getGoodsId();
                if (data.getGoodsPrice().equals("0"))
                    return;
                if (mListener != null)
                    mListener.entryGoodDetail(goodID, data.getDataType());
            }
        });
        itemTmp.setOrderStatus(orderInfo.getOrderStatus());

        AbsChildItem item2 = new ChildItemOrderDetailCheckExpress();
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        item.addItem(itemTmp);
        item.addItem(item2);
        return item;
    }

    /**
     * 包裹中的商品
     */
    private AbsGroupItem groupGoods(final UserOrderData.Package pack, final String orderNo, final UserOrderData orderInfo) {
        // Virtual orders get a blank package header; others show package name, expected express
        // date, the pay-reminder flag and a warm prompt.
        AbsGroupItem item;
        if (TextUtils.equals(orderInfo.getOrderType(), "虚拟订单")) {
            item = new GroupItemSimpleTitle("", "", false);
        } else {
            item = new GroupItemSimpleTitle(pack.getPackageName(), pack.getExpressDate(), pack.isWhetherShowPayToRemind(),
                    pack.getWarmPrompt());
        }
        ChildItemGoodsListView goodsView = new ChildItemGoodsListView(pack.getGoodsList(), false);
        goodsView.setOnItemClickListener(new IOnRecyclerItemClickListner() {
            @Override
            public void onItemClick(int pos, View view) {
                CommonGoodsData data = pack.getGoodsList().get(pos);
                String goodID = data.getGoodsId();
                int dataType = data.getDataType();
                // Goods priced exactly "0" as a string do not open details; "0.00" would not match
                // and would open them.
                if (data.getGoodsPrice().equals("0"))
                    return;
                if (mListener != null) {
                    // In a crowdfunding view every goods tap opens the order's project, whatever
                    // goods was tapped; otherwise the goods id and data type are passed on.
                    if (isZhongChou) {
                        LogUtil.e("projectId", "----" + orderInfo.getProjectId());
                        mListener.entryCrowdFundingGoodsDetail(orderInfo.getProjectId());
                    } else {
                        mListener.entryGoodDetail(goodID, dataType);
                    }
                }
            }
        });
        item.addItem(goodsView);
        // Virtual orders get the check-express row only when an express number exists; other
        // orders get it when the package has logistics or an express number exists.
        if (TextUtils.equals(orderInfo.getOrderType(), "虚拟订单")) {
            if (!TextUtils.isEmpty(orderInfo.getExpressNumber())) {
                AbsChildItem checkExpressItem = new ChildItemOrderDetailCheckExpress();
                checkExpressItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkExpress(orderNo, orderInfo.getExpressNumber());
                    }
                });
                item.addItem(checkExpressItem);
            }
        } else if (pack.isWuliu() || !TextUtils.isEmpty(orderInfo.getExpressNumber())) {
            AbsChildItem checkExpressItem = new ChildItemOrderDetailCheckExpress();
            checkExpressItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkExpress(orderNo, orderInfo.getExpressNumber());
                }
            });
            item.addItem(checkExpressItem);
        }
        return item;
    }


    /**
     * 金额汇总
     */
    private AbsGroupItem groupCalMoney(UserOrderData orderInfo) {
        // Crowdfunding orders label the product total "支持总金额" instead.
        String proAmountTextHead = "商品总金额";
        if (isZhongChou) {
            proAmountTextHead = "支持总金额";
        }
        GroupItemSimpleTitle item1 = new GroupItemSimpleTitle(
                proAmountTextHead,
                PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(orderInfo.getProductAmount())));
        item1.setSubtitleColorRes(R.color.NC3);


        ChildItemTitleDescNew item2 = new ChildItemTitleDescNew("应付总额（含运费）", PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(orderInfo.getActualAmount())));
        item2.setTitleColorRes(R.color.NC7);
        item2.setContentColorRes(R.color.NC3);

        final ChildItemOrderPaymentDetail itemTmp = new ChildItemOrderPaymentDetail(isZhongChou);
        itemTmp.setInstallCount(NumberUtil.formatAfterPointTwo(orderInfo.getInstallAmount()));
        itemTmp.setFreightCount(NumberUtil.formatAfterPointTwo(orderInfo.getFreightAmount()));
        itemTmp.setCouponFreightUseAmount(NumberUtil.formatAfterPointTwo(orderInfo.getCouponFreightUseAmount()));
        // Discounts and balances may arrive signed; Math.abs makes them magnitudes, so -5.5
        // becomes 5.5 before formatting, and the detail view adds its own presentation.
        itemTmp.setFavorableCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getFavorableAmount())));
        itemTmp.setBalanceCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getBalanceAmount())));
        itemTmp.setHebiCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getIntegralBalanceAmount())));
        itemTmp.setDeductingHebiCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getRebateUseAmount())));
        itemTmp.setRedpackageCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getIntegralPackageAmount())));
        itemTmp.setDisCount(NumberUtil.formatAfterPointTwo(Math.abs(orderInfo.getMemberDiscount())));
        // getFreightDetailBean() must not be null, as getFreight() is called on it directly.
        itemTmp.setFreightDetail(orderInfo.getOrderType(), orderInfo.getFreightDetailBean().getFreight());
        itemTmp.setFreightDetailBean(orderInfo.getFreightDetailBean());
        itemTmp.setChildClickListener(new ChildItemOrderPaymentDetail.IChildClickListener() {
            @Override
            public void showFreightDetails() {
                // The popup keeps the freight bean from the first tap; later rebuilds of the list
                // reuse the same popup.
                if (freightDetailsPopup == null) {
                    freightDetailsPopup = new FreightDetailsPopupNew(context, itemTmp.getFreightDetailBean());
                }
                freightDetailsPopup.showPop();
            }
        });

        // Payment detail rows come before the total-payable row under the product-total header.
        item1.addItem(itemTmp);
        item1.addItem(item2);
        // Only "定制订单" orders show payable deposit and final amount rows, each only when its string
        // is non-empty.
        if (TextUtils.equals("定制订单", orderInfo.getOrderType())) {
            if (!TextUtils.isEmpty(orderInfo.getDeposit())) {
                ChildItemTitleDescNew item3 = new ChildItemTitleDescNew("应付订金", PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(orderInfo.getDeposit())));
                item3.setTitleColorRes(R.color.NC7);
                item3.setContentColorRes(R.color.NC3);
                item1.addItem(item3);
            }
            if (!TextUtils.isEmpty(orderInfo.getFinalAmount())) {
                ChildItemTitleDescNew item4 = new ChildItemTitleDescNew("应付尾款", PriceTextUtil.getPriceOrderDetailStyle(context, NumberUtil.formatAfterPointTwo(orderInfo.getFinalAmount())));
                item4.setTitleColorRes(R.color.NC7);
                item4.setContentColorRes(R.color.NC3);
                item1.addItem(item4);
            }
        }

        return item1;
    }

    private AbsChildItem getChildFoot(final UserOrderData orderInfo) {
        AbsChildItem result = new ChildItemOrderPayAndConfirmFoot(orderInfo.getButtonList(), orderInfo.getOrderStatusDesc());
        // Deposit and final-payment labels are built as "label\n(¥ amount)" so getSpannableStr can
        // style the four-character label apart from the amount line.
        String defaultTv = "支付订金\n(¥ " + orderInfo.getDeposit() + ")";
        SpannableString payDepositStr = getSpannableStr(defaultTv);

        String defaultYK = "支付尾款\n(¥ " + orderInfo.getFinalAmount() + ")";
        SpannableString payFinallStr = getSpannableStr(defaultYK);
        ((ChildItemOrderPayAndConfirmFoot) result).setPayDepositStr(payDepositStr);
        ((ChildItemOrderPayAndConfirmFoot) result).setPayFinalStr(payFinallStr);

        ((ChildItemOrderPayAndConfirmFoot) result).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_details_cancel_order));
                // Cancel and confirm pass the order number, not the order id, to the listener.
                mListener.cancel(orderInfo.getOrderNo());
            }
        });
        ((ChildItemOrderPayAndConfirmFoot) result).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_details_comfirm_receiver_order));
                mListener.confirm(orderInfo.getOrderNo());
            }
        });
        ((ChildItemOrderPayAndConfirmFoot) result).setPayDepositListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deposit button goes to the same jumpToPay call as the full-payment button.
                mListener.jumpToPay(orderInfo);
            }
        });
        ((ChildItemOrderPayAndConfirmFoot) result).setPayFinalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final payment passes the order number and the order's pay amount.
                mListener.payFinal(orderInfo.getOrderNo(), orderInfo.getPayAmount());
            }
        });
        ((ChildItemOrderPayAndConfirmFoot) result).setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_details_pay_order));
                mListener.jumpToPay(orderInfo);
            }
        });


        return result;
    }


    /**
     * 支付信息
     */
    private AbsGroupItem groupPay(UserOrderData orderInfo) {

        // The list must hold at least one entry; callers check this before calling.
        final List<PayData> payList = orderInfo.getPayInfo();
        // Only the first payment record is shown in detail; the rest are reachable through the
        // "more" arrow.
        PayData pay = orderInfo.getPayInfo().get(0);

        // isAcc is stored on the field as well as used for the title below.
        isAcc = orderInfo.isCreditPeriod() && orderInfo.isCyclePeriod();

        // 如果是定金支付订单并且不是账期订单
        String title = (orderInfo.isPinDan() && !isAcc ? DING_JIN_PAY_INFO : PAY_INFO);
        // 生成item
        GroupItemSimpleTitle item = new GroupItemSimpleTitle(
                title, pay.getPayMethod(), true);

        // Offline transfers show remitter, bank, formatted account and amount; the serial number
        // follows the amount only when present. The remark must not be null, and is shown only
        // when it holds something other than spaces.
        if (pay.isOffLine()) {
            ChildItemTitleDescNew child1 = new ChildItemTitleDescNew("汇款人", pay.getRemitter());
            ChildItemTitleDescNew child2 = new ChildItemTitleDescNew("汇款银行", pay.getRemitBank());
            ChildItemTitleDescNew child3 = new ChildItemTitleDescNew("银行账号", TextUtil.formatBankAccount(pay.getBankAccount()));
            ChildItemTitleDescNew child4 = new ChildItemTitleDescNew("交易流水号", pay.getOriginalNumber());
            ChildItemTitleDescNew child5 = new ChildItemTitleDescNew("汇款金额",
                    PriceTextUtil.getPriceOrderListPayStyle(context, NumberUtil.formatAfterPointTwo(pay.getMoney())));
            child5.setContentColorRes(R.color.NC3);
            item.addItem(child1);
            item.addItem(child2);
            item.addItem(child3);
            item.addItem(child5);
            if (!TextUtils.isEmpty(pay.getOriginalNumber())) {
                item.addItem(child4);
            }

            if (!"".equals(pay.getRemark().replaceAll(" ", ""))) {
                ChildFormItemPayMark child6 = new ChildFormItemPayMark("" + pay.getRemark());
                item.addItem(child6);
            }
        } else {
            // Online payments show pay mode, then the serial number when present, then the amount.
            ChildItemTitleDescNew child1 = new ChildItemTitleDescNew("付款方式", pay.getPayMode());
            ChildItemTitleDescNew child2 = new ChildItemTitleDescNew("交易金额",
                    PriceTextUtil.getPriceOrderListPayStyle(context, NumberUtil.formatAfterPointTwo(pay.getMoney())));
            child2.setContentColorRes(R.color.NC3);

            item.addItem(child1);
            if (!TextUtils.isEmpty(pay.getOriginalNumber())) {
                ChildItemTitleDescNew child3 = new ChildItemTitleDescNew("交易流水号", pay.getOriginalNumber());
                item.addItem(child3);
            }
            item.addItem(child2);
        }
        // 更多支付
        if (orderInfo.getPayInfo().size() > 1) {
            // With more than one record the subtitle switches from the pay method to a "more
            // payments" link, and a tap passes the full list to the listener.
            item.setSubtitle("更多付款 ");
            item.setShowArrow(getSpanString());
            item.setmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开更多支付订单的列表
                    mListener.entryMorePayment(payList);
                }
            });
        }

        return item;
    }

    /**
     * 配送信息
     */
    private AbsGroupItem groupDeliverWay(UserOrderData data) {
        // The delivery way is the subtitle; the third argument is false for joint orders (divType
        // 1).
        GroupItemSimpleTitle item = new GroupItemSimpleTitle("配送信息", data.getDeliveryWay(), data.getDivType() != 1);
        item.addItem(new ChildItemDeliveryInfo(data.getReceiver(),
                data.getReceiverTel(),
                data.getReceiverAddress()
        ));
        return item;
    }

    /**
     * 店铺信息
     */
    private AbsGroupItem groupShopInfo(UserOrderData data) {
        String titleTmp;
        // A null order, missing shop info or empty shop name falls back to a fixed self-operated
        // store title.
        if (data == null || data.getShopInfo() == null || TextUtils.isEmpty(data.getShopInfo().getShopName()))
            titleTmp = "优选商城自营";
        else
            titleTmp = data.getShopInfo().getShopName();
        GroupItemSimpleTitle item = new GroupItemSimpleTitle(titleTmp, "", true);

        return item;

    }


    /**
     * 备注信息
     */
    private AbsGroupItem groupRemark(UserOrderData data) {
        GroupItemSimpleTitle item = new GroupItemSimpleTitle("备注信息", "", true);
        ChildItemSimpleText itemTmp = new ChildItemSimpleText();
        itemTmp.setContent(data.getRemark());
        item.addItem(itemTmp);

        return item;
    }

    /**
     * 开发票
     */
    private AbsGroupItem groupBill(BillData billInfo) {
        // Starts from an untitled group so the title and subtitle can be set by invoice type
        // below.
        GroupItemSimpleTitle item = new GroupItemSimpleTitle();
        item.setTitle("开票信息");

        // No bill info means no invoice; only the "不开发票" subtitle is shown with no child rows.
        if (billInfo == null) {
            item.setSubtitle("不开发票");
            item.setSubtitleColorRes(R.color.black);
            return item;
        }
        // Normal invoices: generalType 1 is electronic, 2 is paper, and other values leave the
        // subtitle unset. Each field row is added only when its value is non-empty.
        if (billInfo.getType() == BillData.TYPE.NORMAL) {
            if (billInfo.getGeneralType() == 1) {
                item.setSubtitle("电子普通发票");
            } else if (billInfo.getGeneralType() == 2) {
                item.setSubtitle("纸质普通发票");
            }
            item.setSubtitleColorRes(R.color.black);
            if (!TextUtils.isEmpty(billInfo.getHead())) {
                item.addItem(new ChildItemTitleDesc("发票抬头", billInfo.getHead()));
            }
            if (!TextUtils.isEmpty(billInfo.getCompanyName())) {
                item.addItem(new ChildItemTitleDescNew("单位名称", billInfo.getCompanyName()));
            }
            if (!TextUtils.isEmpty(billInfo.getTaxpayerId())) {
                item.addItem(new ChildItemTitleDescNew("纳税人识别号", billInfo.getTaxpayerId()));
            }
            if (!TextUtils.isEmpty(billInfo.getRegAdress())) {
                item.addItem(new ChildItemTitleDescNew("注册地址", billInfo.getRegAdress()));
            }
            if (!TextUtils.isEmpty(billInfo.getRegPhone())) {
                ChildItemTitleDescNew regPhoneTemp = new ChildItemTitleDescNew("注册电话", billInfo.getRegPhone());
                // Marks the value as a phone number for the child row.
                regPhoneTemp.setPhone(true);
                item.addItem(regPhoneTemp);
            }
            if (!TextUtils.isEmpty(billInfo.getBankName())) {
                item.addItem(new ChildItemTitleDescNew("开户银行", billInfo.getBankName()));
            }
            if (!TextUtils.isEmpty(billInfo.getBankAccount())) {
                item.addItem(new ChildItemTitleDescNew("银行账号", TextUtil.formatBankAccount(billInfo.getBankAccount())));
            }
            if (!TextUtils.isEmpty(billInfo.getTel())) {
                ChildItemTitleDescNew tmp = new ChildItemTitleDescNew("收票人手机", billInfo.getTel());
                tmp.setPhone(true);
                item.addItem(tmp);
            }
            if (!TextUtils.isEmpty(billInfo.getContent())) {
                item.addItem(new ChildItemTitleDescNew("发票内容", billInfo.getContent()));
            }
            if (!TextUtils.isEmpty(billInfo.getEmail())) {
                item.addItem(new ChildItemTitleDescNew("收票邮箱地址", billInfo.getEmail()));
            }
            if (!TextUtils.isEmpty(billInfo.getInvoiceCode())) {
                ChildItemTitleDescNew tmp = new ChildItemTitleDescNew("发票编号", billInfo.getInvoiceCode());
                // The invoice code row gets a copy action.
                tmp.setShowCopy(true);
                item.addItem(tmp);
            }
            return item;
        }

        // The remaining types share one field list that adds receiver, area and detailed address,
        // and leaves out the registered address; any other type value gets no subtitle.
        if (billInfo.getType() == BillData.TYPE.EXTRA) {
            item.setSubtitle("增值税专票");
        } else if (billInfo.getType() == BillData.TYPE.ALL_ELECTRONIC) {
            item.setSubtitle("全电专票");
        } else if (billInfo.getType() == BillData.TYPE.ALL_ELECTRONIC_NORMAL) {
            item.setSubtitle("全电普票");
        }
        item.setSubtitleColorRes(R.color.black);
        if (!TextUtils.isEmpty(billInfo.getHead())) {
            item.addItem(new ChildItemTitleDesc("发票抬头", billInfo.getHead()));
        }
        if (!TextUtils.isEmpty(billInfo.getCompanyName())) {
            item.addItem(new ChildItemTitleDescNew("单位名称", billInfo.getCompanyName()));
        }
        if (!TextUtils.isEmpty(billInfo.getTaxpayerId())) {
            item.addItem(new ChildItemTitleDescNew("纳税人识别号", billInfo.getTaxpayerId()));
        }
        if (!TextUtils.isEmpty(billInfo.getTel())) {
            ChildItemTitleDescNew tmp = new ChildItemTitleDescNew("收票人手机", billInfo.getTel());
            tmp.setPhone(true);
            item.addItem(tmp);
        }
        if (!TextUtils.isEmpty(billInfo.getRegPhone())) {
            ChildItemTitleDescNew regPhoneTemp = new ChildItemTitleDescNew("注册电话", billInfo.getRegPhone());
            regPhoneTemp.setPhone(true);
            item.addItem(regPhoneTemp);
        }
        if (!TextUtils.isEmpty(billInfo.getBankName())) {
            item.addItem(new ChildItemTitleDescNew("开户银行", billInfo.getBankName()));
        }
        if (!TextUtils.isEmpty(billInfo.getBankAccount())) {
            item.addItem(new ChildItemTitleDescNew("银行账号", TextUtil.formatBankAccount(billInfo.getBankAccount())));
        }
        if (!TextUtils.isEmpty(billInfo.getReceiver())) {
            item.addItem(new ChildItemTitleDescNew("收票人", billInfo.getReceiver()));
        }
        if (!TextUtils.isEmpty(billInfo.getArea())) {
            item.addItem(new ChildItemTitleDescNew("所在地区", billInfo.getArea()));
        }
        if (!TextUtils.isEmpty(billInfo.getContent())) {
            item.addItem(new ChildItemTitleDescNew("发票内容", billInfo.getContent()));
        }
        if (!TextUtils.isEmpty(billInfo.getEmail())) {
            item.addItem(new ChildItemTitleDescNew("收票邮箱地址", billInfo.getEmail()));
        }
        if (!TextUtils.isEmpty(billInfo.getAddress())) {
            item.addItem(new ChildItemTitleDescNew("详细地址", billInfo.getAddress()));
        }

        if (!TextUtils.isEmpty(billInfo.getInvoiceCode())) {
            ChildItemTitleDescNew tmp = new ChildItemTitleDescNew("发票编号", billInfo.getInvoiceCode());
            tmp.setShowCopy(true);
            item.addItem(tmp);
        }
        return item;
    }

}
