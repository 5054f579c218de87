/*
 * Binds the widgets of an ad-order detail screen from a Window and fills them from one order
 * response, switching which sections, labels, colours and buttons appear according to the order's
 * status code. The constructor looks up every widget once and wires three button clicks.
 * updateInfo later hides the no-network layout, shows the detail layout and fills it. It also
 * caches the order number, refund amount and refund time, so click handlers that run later can
 * pass them to the listener. Every outward action goes through the nested listener interface, so
 * setListener must be called before updateInfo for the countdown callback to fire and before any
 * click for it to have an effect.
 */
package com.zalbelia.homedoapp.business.adsystem.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderDetailResponse;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.MoneyUnit;

import java.math.BigDecimal;

/**
 * 订单详情页View
 */
public class ADSystemOrderDetailView {

    /**
     * Host window the widgets are looked up in. Every findViewById call in initView goes through
     * it, so its content view must already hold the detail layout when the constructor runs.
     */
    private Window view;
    /**
     * Used only to hand to the image loader in updateInfo.
     */
    private Context context;
    /**
     * Shown by initView as the starting state and hidden by the first updateInfo call, so it stays
     * visible until order data arrives.
     */
    private LinearLayout layoutNoNetwork;
    private LinearLayout detailLayout;
    /**
     * Status banner whose background colour, together with the text colour of textStatus, is
     * picked per status in updateInfo.
     */
    private LinearLayout lineStatus;
    private TextView textStatus;
    /**
     * textRemainingTime and textTime together form the pay-within countdown; textTime is the view
     * handed to the listener for updating.
     */
    private TextView textRemainingTime;
    private TextView textTime;
    private TextView middleTitle;
    private ImageView img;
    private TextView name;
    private TextView platform;
    private TextView channel;
    private TextView position;
    private TextView time;
    private TextView money;
    private TextView number;
    private TextView textRemarks;
    private TextView textInvoiceInfo;
    /**
     * Block with order number and creation time, used by the unpaid (1) and refunded (4) statuses;
     * paid and cancelled orders use lineOrder instead.
     */
    private LinearLayout lineNumberTime;
    /**
     * Invoice section, hidden when the order carries no invoice; otherwise its sub-rows below are
     * switched on per invoice type.
     */
    private LinearLayout lineInvoice;
    private TextView textNumber;
    private TextView textCreationTime;

    private TextView textInvoiceTitle;
    private TextView textInvoiceCode;
    private TextView textInvoiceAddress;
    private TextView textInvoicePhone;
    private TextView textInvoiceBank;
    private TextView textAddresseeInvoicePhone;
    private TextView textAddresseeInvoiceAddress;
    /**
     * The line_* rows below are only ever set to VISIBLE in this class, so a row not named by the
     * chosen invoice branch keeps the visibility the layout gives it.
     */
    private LinearLayout line_invoice_title;
    private TextView text_company_title;
    private LinearLayout line_company_title;
    private LinearLayout line_addressee_invoice_phone;
    private LinearLayout line_invoice_content;
    private TextView text_invoice_content;
    private LinearLayout line_addressee_invoice_address;
    private LinearLayout line_invoice_code;
    private LinearLayout line_invoice_phone;
    private LinearLayout line_invoice_bank_phone;
    private LinearLayout line_invoice_bank_number;
    private TextView text_invoice_bank_number;
    private LinearLayout line_invoice_master;
    private TextView text_invoice_master;
    private LinearLayout line_invoice_master_phone;
    private TextView text_invoice_master_phone;
    private LinearLayout line_invoice_master_address;
    private TextView text_invoice_master_phone_address;
    private LinearLayout line_invoice_master_detailed_address;
    private TextView text_invoice_master_phone_detailed_address;

    /**
     * Fuller order block (number, creation time, payment or cancel time, payment type) used by the
     * paid (2) and cancelled (3) statuses.
     */
    private LinearLayout lineOrder;
    private TextView textOrderNumber;
    private TextView textOrderCreationTime;
    /**
     * Bargain discount row, made visible only when the order reports a finished bargain in status
     * 1 or 2.
     */
    private LinearLayout line_discount;
    /**
     * Label of the payment-time row; cancelled orders relabel it so the same row shows the cancel
     * time.
     */
    private TextView order_payment_time;
    private TextView textOrderPaymentTime;
    private TextView textOrderPaymentType;
    /**
     * Row holding the payment type; hidden for cancelled orders.
     */
    private LinearLayout lineOrderPaymentType;
    private LinearLayout lineMoney;
    /**
     * Row for the hebi amount; hidden when that amount is zero.
     */
    private LinearLayout line_hb;
    private TextView textGoodsTotal;
    private TextView textCouponNumber;
    private TextView text_discount_number;
    private TextView textHbNumber;
    private TextView textOrderTotal;
    private TextView order_total;
    /**
     * Button bar, shown for unpaid and refunded orders; which of contact, cancel and payment
     * appear in it depends on status.
     */
    private LinearLayout contactLayout;
    private TextView contact;
    private TextView cancel;
    private TextView payment;

    /** 自定义回调监听 **/
    private ADSystemOrderDetailViewListener mListener;
    /** 订单编号 **/
    private String orderNo;
    /** 退款金额 **/
    private String refundAmount;
    /** 退款时间 **/
    private String refundTime;

    /**
     * Widgets are looked up and listeners attached right here, so the screen starts in the
     * no-network state and updateInfo may be called at any time after construction.
     */
    public ADSystemOrderDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;

        initView();
    }

    /**
     * Looks up each widget once and keeps the reference in a field, so updateInfo can toggle and
     * fill them without further lookups.
     */
    private void initView() {
        middleTitle = view.findViewById(R.id.title_middle_tv);

        layoutNoNetwork = view.findViewById(R.id.layout_no_network);
        detailLayout = view.findViewById(R.id.detail_layout);

        lineStatus = view.findViewById(R.id.line_status);
        textStatus = view.findViewById(R.id.text_status);
        textRemainingTime = view.findViewById(R.id.text_remaining_time);
        textTime = view.findViewById(R.id.text_time);

        img = view.findViewById(R.id.img);
        name = view.findViewById(R.id.text_name);
        platform = view.findViewById(R.id.platform);
        channel = view.findViewById(R.id.channel);
        position = view.findViewById(R.id.position);
        time = view.findViewById(R.id.time);
        money = view.findViewById(R.id.money);
        number = view.findViewById(R.id.number);
        textRemarks = view.findViewById(R.id.text_remarks);
        textInvoiceInfo = view.findViewById(R.id.text_invoice_info);

        lineNumberTime = view.findViewById(R.id.line_number_time);
        textNumber = view.findViewById(R.id.text_number);
        textCreationTime = view.findViewById(R.id.text_creation_time);


        lineInvoice = view.findViewById(R.id.line_invoice);
        textInvoiceTitle = view.findViewById(R.id.text_invoice_title);
        textInvoiceCode = view.findViewById(R.id.text_invoice_code);
        textInvoiceAddress = view.findViewById(R.id.text_invoice_address);
        textInvoicePhone = view.findViewById(R.id.text_invoice_phone);
        textInvoiceBank = view.findViewById(R.id.text_invoice_bank);
        textAddresseeInvoicePhone = view.findViewById(R.id.text_addressee_invoice_phone);
        textAddresseeInvoiceAddress = view.findViewById(R.id.text_addressee_invoice_address);


        line_invoice_title = view.findViewById(R.id.line_invoice_title);
        text_company_title = view.findViewById(R.id.text_company_title);
        line_company_title = view.findViewById(R.id.line_company_title);
        line_addressee_invoice_phone = view.findViewById(R.id.line_addressee_invoice_phone);
        line_invoice_content = view.findViewById(R.id.line_invoice_content);
        text_invoice_content = view.findViewById(R.id.text_invoice_content);
        line_addressee_invoice_address = view.findViewById(R.id.line_addressee_invoice_address);
        line_invoice_code = view.findViewById(R.id.line_invoice_code);
        line_invoice_phone = view.findViewById(R.id.line_invoice_phone);
        line_invoice_bank_phone = view.findViewById(R.id.line_invoice_bank_phone);
        line_invoice_bank_number = view.findViewById(R.id.line_invoice_bank_number);
        text_invoice_bank_number = view.findViewById(R.id.text_invoice_bank_number);
        line_invoice_master = view.findViewById(R.id.line_invoice_master);
        text_invoice_master = view.findViewById(R.id.text_invoice_master);
        line_invoice_master_phone = view.findViewById(R.id.line_invoice_master_phone);
        text_invoice_master_phone = view.findViewById(R.id.text_invoice_master_phone);
        line_invoice_master_address = view.findViewById(R.id.line_invoice_master_address);
        text_invoice_master_phone_address = view.findViewById(R.id.text_invoice_master_phone_address);
        line_invoice_master_detailed_address = view.findViewById(R.id.line_invoice_master_detailed_address);
        text_invoice_master_phone_detailed_address = view.findViewById(R.id.text_invoice_master_phone_detailed_address);


        lineOrder = view.findViewById(R.id.line_order);
        textOrderNumber = view.findViewById(R.id.text_order_number);
        textOrderCreationTime = view.findViewById(R.id.text_order_creation_time);

        order_payment_time = view.findViewById(R.id.order_payment_time);
        textOrderPaymentTime = view.findViewById(R.id.text_order_payment_time);

        textOrderPaymentType = view.findViewById(R.id.text_order_payment_type);
        lineOrderPaymentType = view.findViewById(R.id.line_order_payment_type);

        lineMoney = view.findViewById(R.id.line_money);
        line_hb = view.findViewById(R.id.line_hb);
        line_discount = view.findViewById(R.id.line_discount);
        textGoodsTotal = view.findViewById(R.id.text_goods_total);
        textCouponNumber = view.findViewById(R.id.text_coupon_number);
        text_discount_number = view.findViewById(R.id.text_discount_number);
        textHbNumber = view.findViewById(R.id.text_hb_number);
        textOrderTotal = view.findViewById(R.id.text_order_total);
        order_total = view.findViewById(R.id.order_total);

        contactLayout = view.findViewById(R.id.contact_layout);
        contact = view.findViewById(R.id.contact);
        cancel = view.findViewById(R.id.cancel);
        payment = view.findViewById(R.id.payment);

        // Each click handler reads the cached fields at click time, not at wiring time, so it sees
        // whatever the most recent updateInfo stored; before any updateInfo they hold null.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Passes the cached refund amount and the refund time formatted as a full
                    // date-time string; String.valueOf turns a null refundTime into the text
                    // "null" before formatting.
                    mListener.onContactListener(refundAmount, DateTools.dealDataComment(String.valueOf(refundTime), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        });
        // Hands back the order number cached by updateInfo, so the listener knows which order the
        // cancel applies to.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onCancelListener(orderNo);
                }
            }
        });
        // Carries no arguments, so the listener must already know which order is being paid.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onPaymentListener();
                }
            }
        });

        // Starting state: the no-network layout stays visible until updateInfo replaces it with
        // the detail layout.
        layoutNoNetwork.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces any earlier listener; with null, clicks and the countdown request are skipped
     * because every call site checks for null first.
     */
    public void setListener(ADSystemOrderDetailViewListener listener) {
        mListener = listener;
    }

    /**
     * Fills the screen from one order; data must not be null, since its getters are called
     * straight away. Each of the four status branches sets section visibility first, then the
     * banner, then the shared product, remark, invoice and money fields. A status other than 1 to
     * 4 only swaps the two layouts and caches the three values.
     */
    public void updateInfo(AdSystemOrderDetailResponse.DataBean data) {
        // Swapping these first means any status, even an unhandled one, leaves the no-network
        // layout hidden and the detail layout shown.
        layoutNoNetwork.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);

        // Cached for the click handlers, which fire after this method returns; each call
        // overwrites the values from the previous order.
        orderNo = data.getOrderNo();
        refundAmount = data.getRefundAmount();
        refundTime = data.getRefundTime();

        int status = data.getStatus();
        // Unpaid: shows the number/time block and the cancel and payment buttons, and hides the
        // fuller order block and the contact button.
        if (1 == status) {//待付款
            lineStatus.setVisibility(View.VISIBLE);
            lineNumberTime.setVisibility(View.VISIBLE);
            lineInvoice.setVisibility(View.VISIBLE);
            lineOrder.setVisibility(View.GONE);
            lineMoney.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            contact.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            payment.setVisibility(View.VISIBLE);

            // The countdown is only requested when a listener is already set, so setListener must
            // run before updateInfo for the timer to start.
            if (null != mListener) {
                // Remaining time in milliseconds is the commit time plus the auto-cancel minutes
                // converted to milliseconds, minus now. For example, a commit at 1,000,000 ms with
                // 30 minutes gives a deadline of 1,000,000 + 1,800,000 = 2,800,000 ms; at a
                // current time of 2,000,000 ms the listener receives 800,000. A deadline already
                // passed yields a negative value, which is passed on unchanged.
                mListener.onAutoCancelUpdate(textTime, (data.getCommitTime() + Long.valueOf(data.getAutoCancelTime()) * 60 * 1000) - System.currentTimeMillis());
            }

            lineStatus.setBackgroundColor(Color.parseColor("#FCF9DA"));
            textStatus.setText("待付款");
            middleTitle.setText("订单结算");
            textStatus.setTextColor(Color.parseColor("#D70505"));
            textRemainingTime.setVisibility(View.VISIBLE);

            // Loads the order image through the shared Glide helper, using the stored context,
            // into the product image view.
            GlideLoadUtils.getInstance().glideLoad(context, data.getFileUrl(), img);
            name.setText(data.getOrdeName());
            platform.setText(data.getPlatformName());//平台
            channel.setText(data.getChannelName());//频道
            // Sale start time is turned into its string form and formatted as a full date-time.
            time.setText(DateTools.dealDataComment(String.valueOf(data.getSaleStartTime()), "yyyy-MM-dd HH:mm:ss"));
            // The slide index is wrapped in the frame label text.
            position.setText("第" + data.getAdSpaceSlideIndex() + "帧");
            // Price passes through the two-decimal money formatter before display.
            money.setText("" + MoneyUnit.parseTwoDecimal(data.getPrice()));
            number.setText("x" + data.getQuantity());

            // An empty or null remark shows a fixed placeholder instead of a blank row.
            if (TextUtils.isEmpty(data.getRemark())) {
                textRemarks.setText("无订单备注内容");
            } else {
                textRemarks.setText(data.getRemark());
            }

            // Default invoice label when no invoice is attached; the branches below overwrite it
            // when one is.
            textInvoiceInfo.setText("暂不开票");

            // With no invoice the whole section is hidden. Otherwise a type of 1 selects the
            // electronic plain-invoice rows and any other type selects the VAT special-invoice
            // rows.
            if (null != data.getInvoice()) {
                if (1 == data.getInvoice().getType()) {

                    line_invoice_title.setVisibility(View.VISIBLE);
                    textInvoiceTitle.setText(data.getInvoice().getTitle());

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_addressee_invoice_phone.setVisibility(View.VISIBLE);
                    textAddresseeInvoicePhone.setText(data.getInvoice().getMobile());

                    line_invoice_content.setVisibility(View.VISIBLE);
                    text_invoice_content.setText(data.getInvoice().getContent());

                    line_addressee_invoice_address.setVisibility(View.VISIBLE);
                    // For type 1 the addressee address row is filled with the invoice email, not a
                    // postal address.
                    textAddresseeInvoiceAddress.setText(data.getInvoice().getEmail());
                    textInvoiceInfo.setText("电子普通发票");

                } else {

                    // Mobile is used in both branches: as the addressee phone for type 1 and as
                    // the recipient phone here.
                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_invoice_code.setVisibility(View.VISIBLE);
                    textInvoiceCode.setText(data.getInvoice().getTaxpayerCode());

                    line_invoice_phone.setVisibility(View.VISIBLE);
                    textInvoicePhone.setText(data.getInvoice().getCompanyPhone());

                    line_invoice_bank_phone.setVisibility(View.VISIBLE);
                    textInvoiceBank.setText(data.getInvoice().getCompanyBankName());

                    line_invoice_bank_number.setVisibility(View.VISIBLE);
                    text_invoice_bank_number.setText(data.getInvoice().getCompanyBankNumber());

                    line_invoice_master.setVisibility(View.VISIBLE);
                    text_invoice_master.setText(data.getInvoice().getRecipient());

                    line_invoice_master_phone.setVisibility(View.VISIBLE);
                    text_invoice_master_phone.setText(data.getInvoice().getMobile());

                    line_invoice_master_address.setVisibility(View.VISIBLE);
                    // Province, city and district names are joined with no separator into one
                    // region string.
                    text_invoice_master_phone_address.setText(data.getInvoice().getProvinceName()+data.getInvoice().getCityName()+data.getInvoice().getDistrictName());

                    line_invoice_master_detailed_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_detailed_address.setText(data.getInvoice().getAddress());

                    textInvoiceInfo.setText("增值税专用发票");
                }

            } else {
                lineInvoice.setVisibility(View.GONE);
            }

            // Only the unpaid branch relabels the total row, as the amount payable.
            order_total.setText("应付总额");
            textNumber.setText("" + data.getOrderNo());
            textCreationTime.setText(DateTools.dealDataComment(String.valueOf(data.getCommitTime()), "yyyy-MM-dd HH:mm:ss"));
            // Goods total shows the payment amount as given, without the money formatter.
            textGoodsTotal.setText("" + data.getPaymentAmount());


            // Hebi arrives as an integer in hundredths and is shown divided by 100; zero hides the
            // row instead.
            int hebi = data.getHebi();
            if (0 == hebi) {
                line_hb.setVisibility(View.GONE);
            } else {
                // Division by 100 always terminates, so BigDecimal never throws here, and the
                // result keeps only the scale it needs: 250 gives "2.5", 200 gives "2", and 7
                // gives "0.07".
                BigDecimal bigHebi = new BigDecimal(hebi).divide(new BigDecimal(100));
                String textHebi = bigHebi.toString();
                textHbNumber.setText(textHebi);
            }


            // Order total shows the real amount as given, again without the money formatter.
            textOrderTotal.setText("" + data.getRealAmount());

            // The discount is the payment amount minus the real amount, computed in double and
            // then formatted to two decimals; for 100.0 and 80.0 the formatter receives "20.0".
            if (data.isFinishBargain()) {
                line_discount.setVisibility(View.VISIBLE);
                text_discount_number.setText(MoneyUnit.parseTwoDecimal(String.valueOf((Double.valueOf(data.getPaymentAmount())) - (Double.valueOf(data.getRealAmount())))));
            }

            // An order with a bargain in progress hides the countdown and both action buttons,
            // although the countdown callback above has already been requested.
            if (data.isHaveBargain()) {
                textRemainingTime.setVisibility(View.INVISIBLE);
                textTime.setVisibility(View.INVISIBLE);
                cancel.setVisibility(View.GONE);
                payment.setVisibility(View.GONE);
            }


        } else if (2 == status) {//已付款
            // Paid: hides the number/time block and the whole button bar, and shows the fuller
            // order block.
            lineStatus.setVisibility(View.VISIBLE);
            lineNumberTime.setVisibility(View.GONE);
            lineInvoice.setVisibility(View.VISIBLE);
            lineOrder.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);

            lineStatus.setBackgroundColor(Color.parseColor("#EBF2FF"));
            textStatus.setText("已付款");
            middleTitle.setText("订单详情");
            textStatus.setTextColor(Color.parseColor("#2F7BFF"));
            // Paid orders have no payment deadline, so both countdown views are hidden.
            textRemainingTime.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(context, data.getFileUrl(), img);
            name.setText(data.getOrdeName());
            platform.setText(data.getPlatformName());//平台
            channel.setText(data.getChannelName());//频道
            time.setText(DateTools.dealDataComment(String.valueOf(data.getSaleStartTime()), "yyyy-MM-dd HH:mm:ss"));
            position.setText("第" + data.getAdSpaceSlideIndex() + "帧");
            money.setText("" + MoneyUnit.parseTwoDecimal(data.getPrice()));
            number.setText("x" + data.getQuantity());
            if (TextUtils.isEmpty(data.getRemark())) {
                textRemarks.setText("无订单备注内容");
            } else {
                textRemarks.setText(data.getRemark());
            }

            textInvoiceInfo.setText("暂不开票");
            // Same invoice rules as the unpaid branch: no invoice hides the section, type 1
            // selects the plain-invoice rows and other types the VAT rows.
            if (null != data.getInvoice()) {

                if (1 == data.getInvoice().getType()) {

                    line_invoice_title.setVisibility(View.VISIBLE);
                    textInvoiceTitle.setText(data.getInvoice().getTitle());

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_addressee_invoice_phone.setVisibility(View.VISIBLE);
                    textAddresseeInvoicePhone.setText(data.getInvoice().getMobile());

                    line_invoice_content.setVisibility(View.VISIBLE);
                    text_invoice_content.setText(data.getInvoice().getContent());

                    line_addressee_invoice_address.setVisibility(View.VISIBLE);
                    textAddresseeInvoiceAddress.setText(data.getInvoice().getEmail());
                    textInvoiceInfo.setText("电子普通发票");

                } else {

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_invoice_code.setVisibility(View.VISIBLE);
                    textInvoiceCode.setText(data.getInvoice().getTaxpayerCode());

                    line_invoice_phone.setVisibility(View.VISIBLE);
                    textInvoicePhone.setText(data.getInvoice().getCompanyPhone());

                    line_invoice_bank_phone.setVisibility(View.VISIBLE);
                    textInvoiceBank.setText(data.getInvoice().getCompanyBankName());

                    line_invoice_bank_number.setVisibility(View.VISIBLE);
                    text_invoice_bank_number.setText(data.getInvoice().getCompanyBankNumber());

                    line_invoice_master.setVisibility(View.VISIBLE);
                    text_invoice_master.setText(data.getInvoice().getRecipient());

                    line_invoice_master_phone.setVisibility(View.VISIBLE);
                    text_invoice_master_phone.setText(data.getInvoice().getMobile());

                    line_invoice_master_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_address.setText(data.getInvoice().getProvinceName()+data.getInvoice().getCityName()+data.getInvoice().getDistrictName());

                    line_invoice_master_detailed_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_detailed_address.setText(data.getInvoice().getAddress());
                    textInvoiceInfo.setText("增值税专用发票");
                }

            } else {
                lineInvoice.setVisibility(View.GONE);
            }

            // Paid orders fill the fuller order block rather than textNumber and textCreationTime,
            // which sit in the hidden number/time block.
            textOrderNumber.setText(data.getOrderNo());
            textOrderCreationTime.setText(DateTools.dealDataComment(String.valueOf(data.getCommitTime()), "yyyy-MM-dd HH:mm:ss"));
            // Payment time is formatted the same way as the other timestamps.
            textOrderPaymentTime.setText(DateTools.dealDataComment(String.valueOf(data.getPaymentTime()), "yyyy-MM-dd HH:mm:ss"));
            // Payment mode is shown through string concatenation, so its raw value appears as is.
            textOrderPaymentType.setText("" + data.getPaymentMode());

            textGoodsTotal.setText("" + data.getPaymentAmount());


            // Same hebi rule as the unpaid branch: divided by 100, or the row hidden when zero.
            int hebi = data.getHebi();
            if (0 == hebi) {
                line_hb.setVisibility(View.GONE);
            } else {
                BigDecimal bigHebi = new BigDecimal(hebi).divide(new BigDecimal(100));
                String textHebi = bigHebi.toString();
                textHbNumber.setText(textHebi);
            }

            textOrderTotal.setText("" + data.getRealAmount());

            // Same discount calculation as the unpaid branch, shown only for a finished bargain.
            if (data.isFinishBargain()) {
                line_discount.setVisibility(View.VISIBLE);
                text_discount_number.setText(MoneyUnit.parseTwoDecimal(String.valueOf((Double.valueOf(data.getPaymentAmount())) - (Double.valueOf(data.getRealAmount())))));
            }

        } else if (3 == status) {//已取消
            // Cancelled: same section layout as paid, with the button bar hidden.
            lineStatus.setVisibility(View.VISIBLE);
            lineNumberTime.setVisibility(View.GONE);
            lineInvoice.setVisibility(View.VISIBLE);
            lineOrder.setVisibility(View.VISIBLE);
            lineMoney.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);

            lineStatus.setBackgroundColor(Color.parseColor("#EEEEEE"));
            textStatus.setText("已取消");
            middleTitle.setText("订单详情");
            textStatus.setTextColor(Color.parseColor("#1E1F22"));
            textRemainingTime.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);
            GlideLoadUtils.getInstance().glideLoad(context, data.getFileUrl(), img);
            name.setText(data.getOrdeName());
            platform.setText(data.getPlatformName());//平台
            channel.setText(data.getChannelName());//频道
            time.setText(DateTools.dealDataComment(String.valueOf(data.getSaleStartTime()), "yyyy-MM-dd HH:mm:ss"));
            position.setText("第" + data.getAdSpaceSlideIndex() + "帧");
            money.setText("" + MoneyUnit.parseTwoDecimal(data.getPrice()));
            number.setText("x" + data.getQuantity());

            if (TextUtils.isEmpty(data.getRemark())) {
                textRemarks.setText("无订单备注内容");
            } else {
                textRemarks.setText(data.getRemark());
            }

            textInvoiceInfo.setText("暂不开票");
            // Same invoice handling as the other statuses.
            if (null != data.getInvoice()) {

                if (1 == data.getInvoice().getType()) {

                    line_invoice_title.setVisibility(View.VISIBLE);
                    textInvoiceTitle.setText(data.getInvoice().getTitle());

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_addressee_invoice_phone.setVisibility(View.VISIBLE);
                    textAddresseeInvoicePhone.setText(data.getInvoice().getMobile());

                    line_invoice_content.setVisibility(View.VISIBLE);
                    text_invoice_content.setText(data.getInvoice().getContent());

                    line_addressee_invoice_address.setVisibility(View.VISIBLE);
                    textAddresseeInvoiceAddress.setText(data.getInvoice().getEmail());
                    textInvoiceInfo.setText("电子普通发票");

                } else {

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_invoice_code.setVisibility(View.VISIBLE);
                    textInvoiceCode.setText(data.getInvoice().getTaxpayerCode());

                    line_invoice_phone.setVisibility(View.VISIBLE);
                    textInvoicePhone.setText(data.getInvoice().getCompanyPhone());

                    line_invoice_bank_phone.setVisibility(View.VISIBLE);
                    textInvoiceBank.setText(data.getInvoice().getCompanyBankName());

                    line_invoice_bank_number.setVisibility(View.VISIBLE);
                    text_invoice_bank_number.setText(data.getInvoice().getCompanyBankNumber());

                    line_invoice_master.setVisibility(View.VISIBLE);
                    text_invoice_master.setText(data.getInvoice().getRecipient());

                    line_invoice_master_phone.setVisibility(View.VISIBLE);
                    text_invoice_master_phone.setText(data.getInvoice().getMobile());

                    line_invoice_master_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_address.setText(data.getInvoice().getProvinceName()+data.getInvoice().getCityName()+data.getInvoice().getDistrictName());

                    line_invoice_master_detailed_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_detailed_address.setText(data.getInvoice().getAddress());
                    textInvoiceInfo.setText("增值税专用发票");
                }

            } else {
                lineInvoice.setVisibility(View.GONE);
            }
            textOrderNumber.setText(data.getOrderNo());
            textOrderCreationTime.setText(DateTools.dealDataComment(String.valueOf(data.getCommitTime()), "yyyy-MM-dd HH:mm:ss"));

            // The payment-time row is reused for the cancel time by relabelling it.
            order_payment_time.setText("取消时间");
            textOrderPaymentTime.setText(DateTools.dealDataComment(String.valueOf(data.getCancelTime()), "yyyy-MM-dd HH:mm:ss"));

            // No payment took place, so the payment-type row is hidden.
            lineOrderPaymentType.setVisibility(View.GONE);

            textGoodsTotal.setText("" + data.getPaymentAmount());

            // Same hebi rule as the other branches.
            int hebi = data.getHebi();
            if (0 == hebi) {
                line_hb.setVisibility(View.GONE);
            } else {
                BigDecimal bigHebi = new BigDecimal(hebi).divide(new BigDecimal(100));
                String textHebi = bigHebi.toString();
                textHbNumber.setText(textHebi);
            }


            // The cancelled and refunded branches never touch the discount row, so it keeps its
            // layout visibility.
            textOrderTotal.setText("" + data.getRealAmount());


        } else if (4 == status) {//已退款

            // Refunded: uses the short number/time block and shows the button bar with only the
            // contact button.
            lineStatus.setVisibility(View.VISIBLE);
            lineNumberTime.setVisibility(View.VISIBLE);
            lineInvoice.setVisibility(View.VISIBLE);
            lineOrder.setVisibility(View.GONE);
            lineMoney.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
            // Contact is the only button shown; its click passes the refund amount and time cached
            // at the top of updateInfo.
            contact.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);

            lineStatus.setBackgroundColor(Color.parseColor("#EEEEEE"));
            textStatus.setText("已退款");
            middleTitle.setText("订单详情");
            textStatus.setTextColor(Color.parseColor("#1E1F22"));
            textRemainingTime.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);

            GlideLoadUtils.getInstance().glideLoad(context, data.getFileUrl(), img);
            name.setText(data.getOrdeName());
            platform.setText(data.getPlatformName());//平台
            channel.setText(data.getChannelName());//频道
            time.setText(DateTools.dealDataComment(String.valueOf(data.getSaleStartTime()), "yyyy-MM-dd HH:mm:ss"));
            position.setText("第" + data.getAdSpaceSlideIndex() + "帧");
            money.setText("" + MoneyUnit.parseTwoDecimal(data.getPrice()));
            number.setText("x" + data.getQuantity());

            if (TextUtils.isEmpty(data.getRemark())) {
                textRemarks.setText("无订单备注内容");
            } else {
                textRemarks.setText(data.getRemark());
            }

            textInvoiceInfo.setText("暂不开票");
            // Same invoice handling as the other statuses.
            if (null != data.getInvoice()) {

                if (1 == data.getInvoice().getType()) {

                    line_invoice_title.setVisibility(View.VISIBLE);
                    textInvoiceTitle.setText(data.getInvoice().getTitle());

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_addressee_invoice_phone.setVisibility(View.VISIBLE);
                    textAddresseeInvoicePhone.setText(data.getInvoice().getMobile());

                    line_invoice_content.setVisibility(View.VISIBLE);
                    text_invoice_content.setText(data.getInvoice().getContent());

                    line_addressee_invoice_address.setVisibility(View.VISIBLE);
                    textAddresseeInvoiceAddress.setText(data.getInvoice().getEmail());
                    textInvoiceInfo.setText("电子普通发票");

                } else {

                    line_company_title.setVisibility(View.VISIBLE);
                    text_company_title.setText(data.getInvoice().getCompany());

                    line_invoice_code.setVisibility(View.VISIBLE);
                    textInvoiceCode.setText(data.getInvoice().getTaxpayerCode());

                    line_invoice_phone.setVisibility(View.VISIBLE);
                    textInvoicePhone.setText(data.getInvoice().getCompanyPhone());

                    line_invoice_bank_phone.setVisibility(View.VISIBLE);
                    textInvoiceBank.setText(data.getInvoice().getCompanyBankName());

                    line_invoice_bank_number.setVisibility(View.VISIBLE);
                    text_invoice_bank_number.setText(data.getInvoice().getCompanyBankNumber());

                    line_invoice_master.setVisibility(View.VISIBLE);
                    text_invoice_master.setText(data.getInvoice().getRecipient());

                    line_invoice_master_phone.setVisibility(View.VISIBLE);
                    text_invoice_master_phone.setText(data.getInvoice().getMobile());

                    line_invoice_master_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_address.setText(data.getInvoice().getProvinceName()+data.getInvoice().getCityName()+data.getInvoice().getDistrictName());

                    line_invoice_master_detailed_address.setVisibility(View.VISIBLE);
                    text_invoice_master_phone_detailed_address.setText(data.getInvoice().getAddress());
                    textInvoiceInfo.setText("增值税专用发票");
                }

            } else {
                lineInvoice.setVisibility(View.GONE);
            }

            // Refunded orders fill the short number/time block, as in the unpaid branch.
            textNumber.setText("" + data.getOrderNo());
            textCreationTime.setText(DateTools.dealDataComment(String.valueOf(data.getCommitTime()), "yyyy-MM-dd HH:mm:ss"));

            textGoodsTotal.setText("" + data.getPaymentAmount());


            // Same hebi rule as the other branches.
            int hebi = data.getHebi();
            if (0 == hebi) {
                line_hb.setVisibility(View.GONE);
            } else {
                BigDecimal bigHebi = new BigDecimal(hebi).divide(new BigDecimal(100));
                String textHebi = bigHebi.toString();
                textHbNumber.setText(textHebi);
            }

            textOrderTotal.setText("" + data.getRealAmount());


        }

    }

    /**
     * Callbacks through which the view reports its actions; the view itself performs none of them.
     */
    public interface ADSystemOrderDetailViewListener {
        /**
         * Receives the text view to update and the remaining milliseconds until auto-cancel, which
         * can be negative.
         */
        void onAutoCancelUpdate(TextView countTime, long timeCount);
        /**
         * Receives the refund amount as sent and the refund time already formatted as a full
         * date-time string.
         */
        void onContactListener(String refundAmount, String refundTime);
        /**
         * Receives the order number cached by the latest updateInfo, or null if none has run.
         */
        void onCancelListener(String orderNo);
        /**
         * Receives no arguments.
         */
        void onPaymentListener();

    }
}
