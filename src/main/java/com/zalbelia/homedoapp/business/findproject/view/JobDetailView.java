/*
 * Fills an order-confirmation screen that lives inside a Window and reports the user's actions
 * back through IHomePageViewListener. The constructor looks up the child views, styles the price
 * rows and wires the click and checkbox handlers. updateJobInfo then fills contact, location, work
 * time, invoice and price rows and builds a fresh submit button from a ConfirmInfoBean.DataBean.
 * That same DataBean instance is kept and changed in place by the remark dialog and
 * setInvoiceData, and it is handed to the listener on each action. updateJobInfo must run first,
 * because setInvoiceData and the remark callback dereference dataBean without a null check.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findsomeone.view.TextEditDialog;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class JobDetailView {
    private Context context;
    /**
     * All view lookups go through Window.findViewById, so the window's content layout must already
     * be set when this object is constructed.
     */
    private Window view;

    private TextView name;
    private TextView phone;
    private TextView city;
    private TextView cityTag;
    private TextView address;
    private TextView time;
    private TextView timeTag;
    private TextView invoice;

    private TextView remark;

    private LinearLayout buttonLayout;

    private LinearLayout addressLayout;
    private LinearLayout timeLayout;

    private LinearLayout detailLayout;

    private ParentServiceInfoListView infoListView;
    private OrderDetailKeyView supplementServiceAmount;
    private OrderDetailKeyView areaRemoteCost;
    private OrderDetailKeyView totalPrice;

    private IHomePageViewListener mListener;

    private TextEditDialog textEditDialog;

    /**
     * Holds the last remark text, but it is passed to TextEditDialog only when the dialog is first
     * built, and at that point it is still empty.
     */
    private String remarkText = "";

    private ConfirmInfoBean.DataBean dataBean;

    /**
     * Mirrors the agreement checkbox; starting at false means submit is refused until the user
     * ticks the box.
     */
    private boolean isAgreement = false;

    public JobDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();

    }

    /**
     * The look-info view, the checkbox and the agreement text stay local because only their
     * listeners are needed afterwards. The two fee rows get a grey 14 key and a dark bold 14
     * value, while the total row gets a bold 16 key and a red bold value.
     */
    private void initView() {
        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        city = view.findViewById(R.id.city);
        cityTag = view.findViewById(R.id.city_tag);
        address = view.findViewById(R.id.address);
        time = view.findViewById(R.id.time);
        timeTag = view.findViewById(R.id.time_tag);
        TextView lookInfo = view.findViewById(R.id.look_info);
        invoice = view.findViewById(R.id.invoice);
        remark = view.findViewById(R.id.remark);
        CheckBox agreement = view.findViewById(R.id.agreement);
        TextView agreementText = view.findViewById(R.id.agreement_text);
        buttonLayout = view.findViewById(R.id.button_layout);
        addressLayout = view.findViewById(R.id.address_layout);
        timeLayout = view.findViewById(R.id.time_layout);
        infoListView = view.findViewById(R.id.info_list);
        supplementServiceAmount = view.findViewById(R.id.supplement_service_amount);
        areaRemoteCost = view.findViewById(R.id.area_remote_cost);
        totalPrice = view.findViewById(R.id.total_price);
        detailLayout = view.findViewById(R.id.detail_layout);
        supplementServiceAmount.setKeyText("基础服务费补充");
        supplementServiceAmount.setKeyColor(Color.parseColor("#999999"));
        supplementServiceAmount.setKeySize(14);
        supplementServiceAmount.setValueColor(Color.parseColor("#333333"));
        supplementServiceAmount.setValueSize(14);
        supplementServiceAmount.setValueBold();
        areaRemoteCost.setKeyText("偏远服务上门费");
        areaRemoteCost.setKeyColor(Color.parseColor("#999999"));
        areaRemoteCost.setKeySize(14);
        areaRemoteCost.setValueColor(Color.parseColor("#333333"));
        areaRemoteCost.setValueSize(14);
        areaRemoteCost.setValueBold();
        totalPrice.setKeyText("小计：");
        totalPrice.setKeyColor(Color.parseColor("#333333"));
        totalPrice.setKeySize(16);
        totalPrice.setKeyBold();
        totalPrice.setValueColor(Color.parseColor("#E52B2B"));
        totalPrice.setValueSize(14);
        totalPrice.setValueBold();
        lookInfo.setOnClickListener(onClickListener);
        remark.setOnClickListener(onClickListener);
        agreementText.setOnClickListener(onClickListener);
        agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JobDetailView.this.isAgreement = isChecked;
            }
        });
        invoice.setOnClickListener(onClickListener);
    }

    /**
     * A null response means no invoice, so the open flag is cleared and the no-invoice text is
     * shown. Otherwise the label is the title, prefixed with "企业 - " only for business_invoice
     * mode: mode business_invoice with title T gives "企业 - T", and any other mode gives just "T".
     * The response is also stored on dataBean so the listener sees the choice.
     */
    public void setInvoiceData(ConfirmInfoBean.AppUserInvoiceV1Resp invoiceResp) {
        if (invoiceResp == null) {
            dataBean.setOpenInvice(false);
            invoice.setText("本次不开具发票");
        } else {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.equals(invoiceResp.getInvoiceMode(), "business_invoice")) {
                sb.append("企业");
            }

            // The builder is non-empty only when the business prefix was added, so the separator
            // never appears alone before the title.
            if (!TextUtils.isEmpty(sb)) {
                sb.append(" - ");
            }

            sb.append(invoiceResp.getInvoiceTitle());
            invoice.setText(sb.toString());
            dataBean.setOpenInvice(true);
            dataBean.setAppUserInvoiceV1Resp(invoiceResp);
        }
    }
    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * One listener serves all four clickable views and dispatches on the view id; each branch
     * except the remark one just forwards to mListener when it is set.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.look_info:   //查看服务信息
                    if (null != mListener) {
                        mListener.onLookServiceInfoListener(dataBean);
                    }

                    break;
                case R.id.remark:      //添加备注
                    // The dialog is built once and reused on later clicks, so its title and done
                    // callback are registered only on first use.
                    if (null == textEditDialog) {
                        textEditDialog = new TextEditDialog(context, remarkText);
                        textEditDialog.setTextTitle("请输入订单备注");
                        textEditDialog.setOnDoneListener(new TextEditDialog.OnDoneListener() {
                            @Override
                            public void onDoneListener(String text) {
                                remark.setText(text);
                                remarkText = text;
                                // Writing the remark into dataBean makes it part of the object
                                // later passed to onSubmitListener.
                                dataBean.setRemark(text);
                            }
                        });
                    }
                    textEditDialog.show();

                    break;
                case R.id.agreement_text: //阅读协议
                    if (null != mListener) {
                        mListener.onAgreementTextListener();
                    }

                    break;
                case R.id.invoice: //开具发票
                    if (null != mListener) {
                        mListener.onInvoiceListener(dataBean);
                    }

                    break;
                    default:
                    break;
            }
        }
    };


    /**
     * Each call replaces the kept dataBean and rebuilds every row, so it is safe to call again
     * when new data arrives.
     */
    public void updateJobInfo(ConfirmInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
        detailLayout.setVisibility(View.VISIBLE);
        name.setText(TextUtils.isEmpty(dataBean.getContactName()) ? "" : dataBean.getContactName());   //姓名
        phone.setText(TextUtils.isEmpty(dataBean.getContactPhone()) ? "" : PhoneUtil.formatSpacePhone(dataBean.getContactPhone()));  //手机号
        StringBuilder cityName = new StringBuilder();
        // Province and city are joined only when they differ. With province A, city B and district
        // C the result is "A - B - C", while A, A and C gives "A - C", so a repeated name is
        // printed once.
        if (!TextUtils.equals(dataBean.getProvinceName(), dataBean.getCityName())) {
            if (!TextUtils.isEmpty(dataBean.getProvinceName())) {
                cityName.append(dataBean.getProvinceName());
            }
            if (!TextUtils.isEmpty(dataBean.getProvinceName()) && !TextUtils.isEmpty(dataBean.getCityName())) {
                cityName.append(" - ");
            }
            if (!TextUtils.isEmpty(dataBean.getCityName())) {
                cityName.append(dataBean.getCityName());
            }
        } else if (!TextUtils.isEmpty(dataBean.getProvinceName())) {
            // When both province and city are null, TextUtils.equals treats them as equal and
            // nothing is appended.
            cityName.append(dataBean.getProvinceName());
        }

        // The separator is added only when some text precedes it and a district follows, so no
        // string starts or ends with " - ".
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(dataBean.getDistrictName())) {
            cityName.append(" - ");
        }

        // The district is appended only when it is non-empty, so the emptiness check below sees
        // the full joined text.
        if (!TextUtils.isEmpty(dataBean.getDistrictName())) {
            cityName.append(dataBean.getDistrictName());
        }
        // The address row is shown only when a location string was built. The address text is set
        // in both branches, but in the else branch it stays hidden. The remote-area tag follows
        // isRemoteArea.
        if (!TextUtils.isEmpty(cityName)) {
            city.setText(cityName.toString());
            address.setText(dataBean.getAddress());  //地址
            cityTag.setVisibility(dataBean.isRemoteArea() ? View.VISIBLE : View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            address.setText(dataBean.getAddress());  //地址
            addressLayout.setVisibility(View.GONE);
        }

        // The time row is hidden only when both dates are empty. If just one is set, the other is
        // concatenated as is, so a null end date renders as "…至null".
        if (TextUtils.isEmpty(dataBean.getWorkStartDate()) && TextUtils.isEmpty(dataBean.getWorkEndDate())) {
            timeLayout.setVisibility(View.GONE);
        } else {
            String workStartDate = dataBean.getWorkStartDate();
            String workEndDate = dataBean.getWorkEndDate();
            time.setText(workStartDate + "至" + workEndDate);  //工作时间
            timeTag.setVisibility(dataBean.isNightWork() ? View.VISIBLE : View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
        }

        // When statistics are null, the list keeps whatever it showed before.
        if (dataBean.getDemandOfferStatistics() != null) {
            infoListView.setData(dataBean.getDemandOfferStatistics());
        }

        // Invoicing applies only when isOperInvoice is true. With an existing invoice record, the
        // label is built the same way as in setInvoiceData, but the open flag is left untouched.
        // The isExist branch expects getAppUserInvoiceV1Resp to be non-null.
        if (dataBean.isOperInvoice()) {
            if (!dataBean.isExist()) {
                dataBean.setOpenInvice(false);
                invoice.setText("本次不开具发票");
            } else {
                StringBuilder sb = new StringBuilder();
                if (TextUtils.equals(dataBean.getAppUserInvoiceV1Resp().getInvoiceMode(), "business_invoice")) {
                    sb.append("企业");
                }

                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" - ");
                }

                sb.append(dataBean.getAppUserInvoiceV1Resp().getInvoiceTitle());
                invoice.setText(sb.toString());
            }

        } else {
            dataBean.setOpenInvice(false);
            invoice.setText("本次不开具发票");
        }

        areaRemoteCost.setValueText("¥" + StringUtils.subZeroAndDot(dataBean.getAreaRemoteCost()));
        supplementServiceAmount.setValueText("¥" + StringUtils.subZeroAndDot(dataBean.getSupplementServiceAmount()));
        totalPrice.setValueText("¥" + StringUtils.subZeroAndDot(dataBean.getOfferServiceSalePrice()));

        // Old views are removed first so that repeated updateJobInfo calls do not stack several
        // submit buttons.
        if (buttonLayout != null) {
            buttonLayout.removeAllViews();
            SubmitOrderButtonView buttonView = new SubmitOrderButtonView(context);
            buttonView.setListener(new SubmitOrderButtonView.OnCallBackListener() {
                @Override
                public void onSubmitListener() {
                    // The flag is read at click time, so ticking the box after the button was
                    // built still allows submission.
                    if (!isAgreement) {
                        ToastUtils.showNormalCenter("请同意项目协议");
                        return;
                    }

                    if (null != mListener) {
                        mListener.onSubmitListener(dataBean);
                    }
                }
            });

            // The button shows the same sale price as the total row.
            buttonView.setPrice("¥" + StringUtils.subZeroAndDot(dataBean.getOfferServiceSalePrice()));
            buttonLayout.addView(buttonView);
        }
    }

    /**
     * Every data-carrying callback receives the same dataBean instance this view mutates,
     * including any remark and invoice choice made so far.
     */
    public interface IHomePageViewListener {
        /**
         * 查看服务信息
         */
        void onLookServiceInfoListener(ConfirmInfoBean.DataBean dataBean);

        /**
         * 提交订单
         */
        void onSubmitListener(ConfirmInfoBean.DataBean dataBean);

        /**
         * 阅读协议
         */
        void onAgreementTextListener();

        /**
         * 开具发票
         */
        void onInvoiceListener(ConfirmInfoBean.DataBean dataBean);
    }
}
