/*
 * Fills an order-detail screen from one WyOrderDetailBean.DataBean, using views found in a Window.
 * The constructor looks up and styles the views, then attaches one shared click listener.
 * updateInfo stores the bean and fills the contact, time, address, price, provider, invoice and
 * remark sections. It then rebuilds the bottom button row for the order status that getOrderType
 * maps to a button type. Most taps are passed to the IHomePageViewListener given through
 * setListener; copying the order number and opening the acceptance-material screen are handled
 * here. The click handler reads the bean that updateInfo stored, so updateInfo must run before
 * those entries are tapped.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.activity.UserDemandOrderDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.UserLookupWorkDrawingActivity;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * Owns no layout of its own: every view comes from the Window passed in, so that window's content
 * must contain all the ids looked up in initView.
 */
public class FindProjectListView {
    /**
     * Used for the clipboard service, starting activities, creating the button views and loading
     * the avatar. It is also tested with instanceof against UserDemandOrderDetailActivity before
     * the contact-support actions run.
     */
    private Context context;
    /**
     * Every findViewById in initView goes through this window, and initView runs from the
     * constructor, so the window's content view must already be set when this class is created.
     */
    private Window view;
    private TextView status;
    private TextView name;
    private TextView phone;
    private TextView city;
    private TextView cityTag;
    private TextView address;
    private TextView time;
    private TextView timeTag;
    private ImageView image;
    private TextView serviceName;
    private TextView company;
    private TextView companyPhone;
    private TextView lookAgreement;
    private TextView orderId;
    private TextView invoice;
    private TextView remark;
    private LinearLayout buttonLayout;
    private LinearLayout addressLayout;
    private LinearLayout timeLayout;
    private LinearLayout serviceNameLayout;
    private LinearLayout remarkLayout;
    private TextView serviceNameNull;
    private ParentServiceInfoListView infoListView;
    /**
     * The three OrderDetailKeyView rows get their key text and styling once in initView; their
     * values are written on each updateInfo call that carries offer statistics.
     */
    private OrderDetailKeyView supplementServiceAmount;
    private OrderDetailKeyView areaRemoteCost;
    private OrderDetailKeyView totalPrice;
    private LinearLayout detailLayout;
    private TextView constructionRemark;
    /**
     * Made visible only when the order status is 30; its click opens the acceptance-material
     * screen for dataBean.
     */
    private LinearLayout acceptMaterial;
    private LinearLayout constructionLayout;

    public FindProjectListView(Context context, Window window) {
        this.context = context;
        this.view = window;
        // Lookups and listener wiring happen right away, so the view references are ready before
        // any updateInfo call.
        initView();
    }

    /**
     * The contact, look-info, copy and look-order-detail views are kept as locals because only
     * their click listener is needed afterwards. All six clickable views share onClickListener,
     * which dispatches on the view id.
     */
    private void initView() {
        status = view.findViewById(R.id.status);
        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        city = view.findViewById(R.id.city);
        cityTag = view.findViewById(R.id.city_tag);
        address = view.findViewById(R.id.address);
        time = view.findViewById(R.id.time);
        timeTag = view.findViewById(R.id.time_tag);
        image = view.findViewById(R.id.image);
        serviceName = view.findViewById(R.id.service_name);
        company = view.findViewById(R.id.company);
        companyPhone = view.findViewById(R.id.company_phone);
        LinearLayout contact = view.findViewById(R.id.contact);
        TextView lookInfo = view.findViewById(R.id.look_info);
        lookAgreement = view.findViewById(R.id.look_agreement);
        orderId = view.findViewById(R.id.order_id);
        TextView copy = view.findViewById(R.id.copy);
        invoice = view.findViewById(R.id.invoice);
        TextView lookOrderDetail = view.findViewById(R.id.look_order_detail);
        remark = view.findViewById(R.id.remark);
        buttonLayout = view.findViewById(R.id.button_layout);
        addressLayout = view.findViewById(R.id.address_layout);
        timeLayout = view.findViewById(R.id.time_layout);
        serviceNameLayout = view.findViewById(R.id.service_name_layout);
        remarkLayout = view.findViewById(R.id.remark_layout);
        serviceNameNull = view.findViewById(R.id.service_name_null);
        infoListView = view.findViewById(R.id.info_list);
        supplementServiceAmount = view.findViewById(R.id.supplement_service_amount);
        areaRemoteCost = view.findViewById(R.id.area_remote_cost);
        totalPrice = view.findViewById(R.id.total_price);
        detailLayout = view.findViewById(R.id.detail_layout);
        constructionLayout = view.findViewById(R.id.construction_layout);
        constructionRemark = view.findViewById(R.id.construction_remark);
        acceptMaterial = view.findViewById(R.id.look_accept_material_ll);


        // The two fee rows use a grey 14-size key with a dark bold 14-size value. The subtotal row
        // further down uses a darker, bold 16-size key and a red bold value. Only the key text is
        // fixed here; the "¥" values come from updateInfo.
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

        // onClickListener is already assigned here because instance field initializers run before
        // the constructor body calls initView.
        contact.setOnClickListener(onClickListener);
        lookOrderDetail.setOnClickListener(onClickListener);
        copy.setOnClickListener(onClickListener);
        lookInfo.setOnClickListener(onClickListener);
        lookAgreement.setOnClickListener(onClickListener);
        acceptMaterial.setOnClickListener(onClickListener);
    }

    /**
     * One handler serves every clickable entry; an id that no case matches does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.contact:
                    //拨打电话
                    if (listener != null && dataBean != null && dataBean.getProvider() != null) {
                        // The number comes from the provider stored by updateInfo, and the three
                        // checks skip the call when there is no listener, bean or provider.
                        listener.onContactServiceListener(dataBean.getProvider().getPhone());
                    }
                    break;
                case R.id.copy:
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order-number view's displayed text, which includes the label and
                    // spaces that updateInfo writes. For order number A1 the clipboard gets "订单号：
                    // A1", not just "A1". The clip label is null.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, orderId.getText().toString()));
                    ToastUtils.showSmallCenter("复制成功");
                    break;
                case R.id.look_info:
                    //查看个人信息
                    if (listener != null) {
                        // dataBean is passed as it stands, so the listener receives null if
                        // updateInfo has not yet run.
                        listener.onLookInfoListener(dataBean);
                    }
                    break;
                case R.id.look_agreement:
                    //查看协议
                    if (listener != null) {
                        listener.onLookAgreementListener(dataBean);
                    }
                    break;
                case R.id.look_order_detail:
                    //查看订单详情
                    if (listener != null) {
                        listener.onLookOrderDetailListener(dataBean);
                    }
                    break;
                case R.id.look_accept_material_ll:
                    //查看验收材料
                    Intent intent = new Intent(context, UserLookupWorkDrawingActivity.class);
                    // dataBean is set only by updateInfo, so this click throws if the entry is
                    // tapped before updateInfo; an order whose demand is null opens the screen
                    // without a demand type. The other clicks either check or pass dataBean
                    // through as it is.
                    intent.putExtra("orderWorkId", dataBean.getOrderWorkId());
                    // demandType is added only when the order has a demand, so the target screen
                    // must cope with its absence.
                    if (dataBean.getDemand() != null) {
                        intent.putExtra("demandType", dataBean.getDemand().getDemandType());
                    }
                    // The screen title is fixed text, and the order-work id always comes from the
                    // stored bean.
                    intent.putExtra("title", "施工验收材料");
                    context.startActivity(intent);
                    break;
            }
        }
    };


    /**
     * May be called before or after updateInfo: the click handler and every button callback built
     * in updateInfo read this field at tap time, so a later call replaces the receiver for buttons
     * that already exist.
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    private IHomePageViewListener listener;

    /**
     * Receives the user actions that this class does not handle itself. Most callbacks get the
     * bean; onContactListener takes no data and onContactServiceListener receives only a provider
     * phone string.
     */
    public interface IHomePageViewListener {
        void onEvaluateListener(WyOrderDetailBean.DataBean bean);

        void onConfirmPriceListener(WyOrderDetailBean.DataBean bean);

        void onContactListener();

        void onLookInfoListener(WyOrderDetailBean.DataBean bean);

        void onLookAgreementListener(WyOrderDetailBean.DataBean bean);

        void onLookOrderDetailListener(WyOrderDetailBean.DataBean bean);

        void onContactServiceListener(String phone);

        void onPaymentListener(WyOrderDetailBean.DataBean bean);
    }

    /**
     * Written only by updateInfo and read by the shared click handler.
     */
    private WyOrderDetailBean.DataBean dataBean;

    /**
     * Each section is guarded by a null check on its part of the bean. When that part is null, the
     * section's views keep whatever text and visibility they had before. The button callbacks
     * capture the bean passed to this call; the buttons are rebuilt on each call, so they always
     * act on the latest order.
     */
    public void updateInfo(final WyOrderDetailBean.DataBean bean) {
        this.dataBean = bean;
        // The detail container is shown on each update, whatever parts of the bean are present.
        detailLayout.setVisibility(View.VISIBLE);

        if (bean.getDemand() != null) {
            name.setText(bean.getDemand().getContactName());
            // The contact phone is reformatted by PhoneUtil.formatSpacePhone before display; the
            // provider phone further down goes through the same call.
            phone.setText(PhoneUtil.formatSpacePhone(bean.getDemand().getContactPhone()));
            //时间
            if (!TextUtils.isEmpty(bean.getDemand().getWorkStartDate()) || !TextUtils.isEmpty(bean.getDemand().getWorkEndDate())) {
                // The time row shows when at least one date is non-empty. The two values are
                // joined with 至, so start A and end B display as "A至B". The night tag follows
                // isNightWork.
                String start = bean.getDemand().getWorkStartDate();
                String end = bean.getDemand().getWorkEndDate();
                time.setText(start + "至" + end);
                timeTag.setVisibility(bean.getDemand().isNightWork() ? View.VISIBLE : View.GONE);
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
            }

            //地址
            StringBuilder stringBuilder = new StringBuilder();
            // Builds the region text from province, city and district, separated by dashes. With
            // province P, city C and district D it gives "P-C-D". When the province equals the
            // city, say both X with district D, the name appears once as "X-D". With only city C
            // and district D it gives "C-D".
            if (!TextUtils.isEmpty(bean.getDemand().getProvinceName()) || !TextUtils.isEmpty(bean.getDemand().getCityName()) || !TextUtils.isEmpty(bean.getDemand().getDistrictName())) {
                if (TextUtils.equals(bean.getDemand().getProvinceName(), bean.getDemand().getCityName())) {
                    stringBuilder.append(bean.getDemand().getProvinceName());
                } else {
                    if (!TextUtils.isEmpty(bean.getDemand().getProvinceName())) {
                        stringBuilder.append(bean.getDemand().getProvinceName());
                    }
                    if (!TextUtils.isEmpty(bean.getDemand().getProvinceName()) && !TextUtils.isEmpty(bean.getDemand().getCityName())) {
                        stringBuilder.append("-");
                    }
                    if (!TextUtils.isEmpty(bean.getDemand().getCityName())) {
                        stringBuilder.append(bean.getDemand().getCityName());
                    }
                }

                // The dash before the district is added only when something already precedes it,
                // so a lone district D shows as "D".
                if (!TextUtils.isEmpty(stringBuilder) && !TextUtils.isEmpty(bean.getDemand().getDistrictName())) {
                    stringBuilder.append("-");
                }
                // The district is appended only when present.
                if (!TextUtils.isEmpty(bean.getDemand().getDistrictName())) {
                    stringBuilder.append(bean.getDemand().getDistrictName());
                }
                city.setText(stringBuilder.toString());

                // The remote-area tag shows only inside the region row and follows isRemoteArea.
                cityTag.setVisibility(bean.getDemand().isRemoteArea() ? View.VISIBLE : View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            // The street address has its own visibility, independent of the region row, so it can
            // show while the region row is hidden.
            if (!TextUtils.isEmpty(bean.getDemand().getAddress())) {
                address.setText(bean.getDemand().getAddress());
                address.setVisibility(View.VISIBLE);
            } else {
                address.setVisibility(View.GONE);
            }

            //施工备注
            if (TextUtils.isEmpty(bean.getDemand().getRealWorkContent())) {
                // The construction remark block is hidden whenever the real work content is empty.
                constructionLayout.setVisibility(View.GONE);
            } else {
                constructionRemark.setText(bean.getDemand().getRealWorkContent());
                constructionLayout.setVisibility(View.VISIBLE);
            }
        }

        // The breakdown list is updated only when the statistics list is non-null. Each of the
        // three amounts goes through StringUtils.subZeroAndDot and is prefixed with ¥.
        if (bean.getOfferStatisticsResp() != null) {
            if (bean.getOfferStatisticsResp().getDemandOfferStatistics() != null) {
                infoListView.setData(bean.getOfferStatisticsResp().getDemandOfferStatistics());
            }

            areaRemoteCost.setValueText("¥" + StringUtils.subZeroAndDot(bean.getOfferStatisticsResp().getAreaRemoteCost()));
            supplementServiceAmount.setValueText("¥" + StringUtils.subZeroAndDot(bean.getOfferStatisticsResp().getSupplementServiceAmount()));
            totalPrice.setValueText("¥" + StringUtils.subZeroAndDot(bean.getOfferStatisticsResp().getOfferServiceSalePrice()));
        }

        //服务商
        if (bean.getProvider() != null && !TextUtils.isEmpty(bean.getProvider().getUid())) {
            // The provider section needs a non-empty uid, not just a provider object. Without one,
            // the placeholder view is shown instead of the provider layout.
            GlideLoadUtils.getInstance().glideLoad(context, bean.getProvider().getAvatarUrl(), image, R.drawable.head_touxiang_btn_normal);
            // An auth type of "1" shows the person's name and the "个人" label. Any other value,
            // including null, shows the company name and "企业".
            if (TextUtils.equals(bean.getProvider().getAuthType(), "1")) {
                serviceName.setText(bean.getProvider().getName());
                company.setText("个人");
            } else {
                serviceName.setText(bean.getProvider().getCompanyName());
                company.setText("企业");
            }
            // The phone goes into a fixed "联系电话：" template after the same space formatting as the
            // contact phone.
            companyPhone.setText(String.format("联系电话：%s", PhoneUtil.formatSpacePhone(bean.getProvider().getPhone())));
            serviceNameNull.setVisibility(View.GONE);
            serviceNameLayout.setVisibility(View.VISIBLE);

        } else {
            serviceNameNull.setVisibility(View.VISIBLE);
            serviceNameLayout.setVisibility(View.GONE);
        }


        if (bean.getOrder() != null) {
            //订单
            status.setText(bean.getOrder().getOrderStatusName());
            // The order-number view holds this whole formatted string, and the copy action copies
            // it verbatim.
            orderId.setText(String.format("订单号：       %s", bean.getOrder().getOrderNo()));
            // For an order that needs an invoice, mode "business_invoice" shows the enterprise
            // label and "personal_invoice" shows the personal/non-enterprise label. Any other mode
            // is shown as its raw value, each followed by the invoice title. If the invoice object
            // is null, the invoice text is left unchanged.
            if (bean.getOrder().isInvoice()) {
                if (bean.getInvoice() != null) {
                    if (TextUtils.equals(bean.getInvoice().getInvoiceMode(), "business_invoice")) {
                        invoice.setText(String.format("开票信息：   %s - %s", "企业", bean.getInvoice().getInvoiceTitle()));
                    } else {
                        if (TextUtils.equals(bean.getInvoice().getInvoiceMode(), "personal_invoice")) {
                            invoice.setText(String.format("开票信息：   %s - %s", "个人/非企业单位", bean.getInvoice().getInvoiceTitle()));
                        } else {
                            invoice.setText(String.format("开票信息：   %s - %s", bean.getInvoice().getInvoiceMode(), bean.getInvoice().getInvoiceTitle()));
                        }
                    }
                }
            } else {
                invoice.setText("开票信息： 本次不开具发票");
            }

            // The order remark row is hidden when the remark is empty.
            if (TextUtils.isEmpty(bean.getOrder().getRemark())) {
                remarkLayout.setVisibility(View.GONE);
            } else {
                remark.setText(bean.getOrder().getRemark());
                remarkLayout.setVisibility(View.VISIBLE);
            }


            // Every branch below empties buttonLayout before adding a single button view, so
            // repeated updateInfo calls replace the buttons rather than stacking them.
            int type = getOrderType(bean.getOrder().getOrderStatus());
            if (type == 1) {
                buttonLayout.removeAllViews();

                // Within type 1, only status 30 gets the acceptance-material entry and the
                // evaluate button; statuses such as 40 get the support-only button.
                if (bean.getOrder().getOrderStatus() == 30) {
                    acceptMaterial.setVisibility(View.VISIBLE);

                    DeleteListButtonView btnView = new DeleteListButtonView(context);
                    btnView.setSearchText("联系客服");
                    btnView.setIvLeftIcon(0, R.drawable.project_contact);
                    // The right-hand label depends on isAppraise, but both labels call
                    // onEvaluateListener with the same bean. The receiver can check isAppraise to
                    // tell viewing from writing an evaluation.
                    btnView.setconfirmPriceText(bean.isAppraise() ? "查看评价" : "进行评价");
                    buttonLayout.addView(btnView);
                    btnView.setListener(new DeleteListButtonView.OnCallBackListener() {
                        @Override
                        public void onSearchListener() {
                            // Contact-support taps act only when the context is
                            // UserDemandOrderDetailActivity: a dialogId of 1 opens its phone
                            // dialog directly, and any other value calls onContactListener. Any
                            // other context makes the tap do nothing. The same logic is repeated
                            // in every branch below.
                            if (context instanceof UserDemandOrderDetailActivity) {
                                //联系客服
                                if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                    ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                                } else {
                                    if (listener != null) {
                                        listener.onContactListener();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onConfirmPriceListener() {
                            if (listener != null) {
                                listener.onEvaluateListener(bean);
                            }
                        }
                    });
                } else {
                    // This single-action button carries only the support action, using the white
                    // customer-service icon.
                    ToBeReviewedButtonView btnView = new ToBeReviewedButtonView(context);
                    btnView.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
                    buttonLayout.addView(btnView);
                    btnView.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
                        @Override
                        public void onConfirmListener() {
                            if (context instanceof UserDemandOrderDetailActivity) {
                                //联系客服
                                if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                    ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                                } else {
                                    if (listener != null) {
                                        listener.onContactListener();
                                    }
                                }
                            }
                        }
                    });
                }
            } else if (type == 2) {
                if (bean.getOrder() != null) {
                    // Status 10 with no provider gets only the support button. Statuses 15 and 18,
                    // or status 10 with a provider, also get a "联系服务方" button that calls the
                    // provider.
                    int orderStatus = bean.getOrder().getOrderStatus();
                    WyOrderDetailBean.Provider provider = bean.getProvider();
                    if (orderStatus == 10 && provider == null) {
                        buttonLayout.removeAllViews();
                        ToBeReviewedButtonView btnView = new ToBeReviewedButtonView(context);
                        btnView.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
                        buttonLayout.addView(btnView);
                        btnView.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
                            @Override
                            public void onConfirmListener() {
                                if (context instanceof UserDemandOrderDetailActivity) {
                                    //联系客服
                                    if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                        ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                                    } else {
                                        if (listener != null) {
                                            listener.onContactListener();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        buttonLayout.removeAllViews();

                        DeleteListButtonView btnView = new DeleteListButtonView(context);
                        btnView.setSearchText("联系客服");
                        btnView.setIvLeftIcon(0, R.drawable.project_contact);
                        btnView.setconfirmPriceText("联系服务方");
                        buttonLayout.addView(btnView);
                        btnView.setListener(new DeleteListButtonView.OnCallBackListener() {
                            @Override
                            public void onSearchListener() {
                                if (context instanceof UserDemandOrderDetailActivity) {
                                    //联系客服
                                    if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                        ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                                    } else {
                                        if (listener != null) {
                                            listener.onContactListener();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onConfirmPriceListener() {
                                // The provider is read from the captured bean at tap time; a
                                // missing provider makes the tap do nothing.
                                if (listener != null && bean.getProvider() != null) {
                                    listener.onContactServiceListener(bean.getProvider().getPhone());
                                }
                            }
                        });
                    }
                }
            } else if (type == 4) {
                // Type 4, from status 5, pairs contact support with "立即支付", which passes the bean
                // to onPaymentListener.
                buttonLayout.removeAllViews();
                //去支付
                DeleteListButtonView btnView = new DeleteListButtonView(context);
                btnView.setSearchText("联系客服");
                btnView.setIvLeftIcon(0, R.drawable.project_contact);
                btnView.setconfirmPriceText("立即支付");
                buttonLayout.addView(btnView);
                btnView.setListener(new DeleteListButtonView.OnCallBackListener() {
                    @Override
                    public void onConfirmPriceListener() {
                        if (listener != null) {
                            listener.onPaymentListener(bean);
                        }

                    }

                    @Override
                    public void onSearchListener() {
                        if (context instanceof UserDemandOrderDetailActivity) {
                            //联系客服
                            if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                            } else {
                                if (listener != null) {
                                    listener.onContactListener();
                                }
                            }
                        }
                    }
                });
            } else if (type == 3) {
                // Type 3, from status 20, is the only case with three actions: contact support,
                // contact the provider, and project acceptance through onConfirmPriceListener.
                buttonLayout.removeAllViews();
                //项目验收
                ConfirmPriceButtonView btnView = new ConfirmPriceButtonView(context);
                btnView.setSearchText("联系客服");
                btnView.setIvLeft(0, R.drawable.project_contact);
                btnView.setcontactText("联系服务方");
                btnView.setIvRight(0, R.drawable.project_lianxi_ren);
                btnView.setconfirmPriceText("项目验收");
                buttonLayout.addView(btnView);
                btnView.setListener(new ConfirmPriceButtonView.OnCallBackListener() {
                    @Override
                    public void onConfirmPriceListener() {
                        if (listener != null) {
                            listener.onConfirmPriceListener(bean);
                        }
                    }

                    @Override
                    public void onSearchListener() {
                        if (context instanceof UserDemandOrderDetailActivity) {
                            //联系客服
                            if (((UserDemandOrderDetailActivity) context).dialogId == 1) {
                                ((UserDemandOrderDetailActivity) context).showPhoneDialog();
                            } else {
                                if (listener != null) {
                                    listener.onContactListener();
                                }
                            }
                        }
                    }

                    @Override
                    public void onContactListener() {
                        // This button's contact callback goes to onContactServiceListener with the
                        // provider phone, not to onContactListener, which handles only the support
                        // route.
                        if (listener != null && bean.getProvider() != null) {
                            listener.onContactServiceListener(bean.getProvider().getPhone());
                        }
                    }
                });
            }
        }
    }

    // 把订单状态映射为底部按钮的类型
    private int getOrderType(int orderStatus) {
        // Statuses 5, 10, 15, 18 and 20 have their own types; all others return 1. For example,
        // status 18 returns 2 and so gets the support plus contact-provider buttons, while an
        // unlisted status such as 25 returns 1 and gets the support-only button.
        if (orderStatus == 5) {
            return 4;
        } else if (orderStatus == 10) {
            return 2;
        } else if (orderStatus == 15) {
            return 2;
        } else if (orderStatus == 18) {
            return 2;
        } else if (orderStatus == 20) {
            return 3;
        } else if (orderStatus == 30) {
            // 30 and 40 return the same value as the final else. What tells status 30 apart is the
            // check inside the type-1 branch of updateInfo.
            return 1;
        } else if (orderStatus == 40) {
            return 1;
        } else {
            return 1;
        }
    }

}
