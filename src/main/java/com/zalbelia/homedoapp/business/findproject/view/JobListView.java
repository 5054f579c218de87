/*
 * Binds one order-work detail record onto views that already exist in a Window, and routes taps
 * back to a host listener. The constructor looks up the child views once. updateInfo then fills in
 * the text, hides sections whose data is empty, rebuilds the price rows, and swaps in a button bar
 * chosen from the order's status. The record passed to updateInfo is kept so the shared click
 * handler can hand it to the listener later; taps made before the first updateInfo pass null.
 * Listener calls are skipped while no listener is set, so setListener may run before or after
 * updateInfo.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.activity.UserServiceOrderDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrderWorkDetailBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every widget field points into the Window given to the constructor. initView casts the lookups
 * and attaches listeners with no null checks, so the layout must contain these ids.
 */
public class JobListView {
    private TextView status;
    private TextView name;
    private TextView phone;
    private TextView city;
    private TextView cityTag;
    private TextView address;
    private TextView time;
    private TextView timeTag;
    private TextView invoice;
    private LinearLayout discountLayout;
    private TextView orderId;
    private TextView remark;
    private TextView lookAgreement;
    
    private TextView lookConstruction;
    private TextView constructionRemark;
    private LinearLayout buttonLayout;
    
    /**
     * Despite the field's name, this is a Window, and initView searches it by id.
     */
    private Window view;
    private Context context;
    private LinearLayout addressLayout;
    private LinearLayout timeLayout;
    private LinearLayout remarkLayout;
    private LinearLayout constructionLayout;
    private LinearLayout agreementLayout;
    private ParentServiceInfoListView infoListView;
    private TextView commitTotal;
    
    /**
     * May stay null; every call through it below is guarded.
     */
    private IHomePageViewListener mListener;
    
    private LinearLayout detalLayout;
    
    /**
     * The last record given to updateInfo. It is null until the first call and is read only by the
     * click handler.
     */
    private OrderWorkDetailBean.DataBean  dataBean;
    
    /**
     * Views are looked up at once, so build this only after the window holds the layout with these
     * ids.
     */
    public JobListView(Context context, Window view){
        this.context=context;
        this.view=view;
        initView();
    }
    
    private void initView(){
        status=(TextView)view.findViewById(R.id.status);
        name=(TextView)view.findViewById(R.id.name);
        phone=(TextView)view.findViewById(R.id.phone);
        city=(TextView)view.findViewById(R.id.city);
        cityTag=(TextView)view.findViewById(R.id.city_tag);
        address=(TextView)view.findViewById(R.id.address);
        time=(TextView)view.findViewById(R.id.time);
        timeTag=(TextView)view.findViewById(R.id.time_tag);
        TextView detail=(TextView)view.findViewById(R.id.look_info);
        TextView detailLayout=(TextView)view.findViewById(R.id.look_info);
        discountLayout=(LinearLayout) view.findViewById(R.id.discount_layout);
        lookAgreement=(TextView)view.findViewById(R.id.look_agreement);
        orderId=(TextView)view.findViewById(R.id.order_id);
        TextView copy=(TextView)view.findViewById(R.id.copy);
        invoice=(TextView)view.findViewById(R.id.invoice);
        lookConstruction=(TextView)view.findViewById(R.id.look_construction);
        constructionRemark=(TextView)view.findViewById(R.id.construction_remark);
        remark=(TextView)view.findViewById(R.id.remark);
        buttonLayout=(LinearLayout)view.findViewById(R.id.button_layout);
        addressLayout=(LinearLayout)view.findViewById(R.id.address_layout);
        timeLayout=(LinearLayout)view.findViewById(R.id.time_layout);
        constructionLayout=(LinearLayout)view.findViewById(R.id.construction_layout);
        remarkLayout=(LinearLayout)view.findViewById(R.id.remark_layout);
        agreementLayout=(LinearLayout)view.findViewById(R.id.agreement_layout);
        infoListView=(ParentServiceInfoListView)view.findViewById(R.id.info_list);
        commitTotal=(TextView)view.findViewById(R.id.commit_total);
        detalLayout=(LinearLayout)view.findViewById(R.id.detal_layout);
        // Four views share a single handler, which tells them apart by view id in onClick.
        detail.setOnClickListener(onClickListener);
        copy.setOnClickListener(onClickListener);
        lookAgreement.setOnClickListener(onClickListener);
        agreementLayout.setOnClickListener(onClickListener);
    }
    
    
    
    public void setListener(IHomePageViewListener listener) {
        this.mListener=listener;
    }
    
    /**
     * Overwrites every shown value with data's, so it can run again for a refreshed record. data
     * must not be null, because its getters are called straight away. The discount and button
     * containers are emptied before refilling, so repeat calls do not stack rows.
     */
    public void updateInfo(final OrderWorkDetailBean.DataBean data){
        this.dataBean=data;
        detalLayout.setVisibility(View.VISIBLE);
        status.setText(data.getOrderWorkStatusName());
        name.setText(data.getContactName());
        phone.setText(PhoneUtil.formatSpacePhone(data.getContactPhone()));
        
        StringBuilder builder = new StringBuilder();
        // The region line hides only when province, city and district are all empty.
        if (TextUtils.isEmpty(data.getWorkProvinceName()) &&
                TextUtils.isEmpty(data.getWorkCityName()) &&
                TextUtils.isEmpty(data.getWorkDistrictName())){
            addressLayout.setVisibility(View.GONE);
        }else {
            // Equal province and city names are written once. For example, province P, city P and
            // district D give "P-D", while P, C and D give "P-C-D".
            if (TextUtils.equals(data.getWorkProvinceName(),data.getWorkCityName())){
                builder.append(data.getWorkProvinceName());
            }else {
                if (!TextUtils.isEmpty(data.getWorkProvinceName()))
                    builder.append(data.getWorkProvinceName());
                // The dash between province and city appears only when both are present. Province
                // empty with city C gives just "C".
                if (!TextUtils.isEmpty(data.getWorkProvinceName()) && !TextUtils.isEmpty(data.getWorkCityName())){
                    builder.append("-");
                }
                    
                if (!TextUtils.isEmpty(data.getWorkCityName()))
                    builder.append(data.getWorkCityName());
            }
            
            // A dash goes before the district only when text already precedes it, so a lone
            // district shows without a leading dash.
            if (!TextUtils.isEmpty(builder) && !TextUtils.isEmpty(data.getWorkDistrictName()))
                builder.append("-");
            if (!TextUtils.isEmpty(data.getWorkDistrictName()))
                builder.append(data.getWorkDistrictName());
            
            city.setText(builder.toString());
            // The extra tag shows only for remote areas. The row is made visible again here
            // because an earlier call may have hidden it.
            cityTag.setVisibility(data.isRemoteArea()?View.VISIBLE:View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        }
        
        //填写的施工地址信息
        if (!TextUtils.isEmpty(data.getAddress())){
            address.setText(data.getAddress());
            address.setVisibility(View.VISIBLE);
        }else {
            address.setVisibility(View.GONE);
        }
        
        // The period row hides only when both formatted dates are empty. Otherwise start and end
        // are joined with 至, and the night-work tag follows isNightWork.
        if (TextUtils.isEmpty(data.getWorkStartDateFormat())&&
                TextUtils.isEmpty(data.getWorkEndDateFormat())){
            timeLayout.setVisibility(View.GONE);
        }else {
            String startTime= data.getWorkStartDateFormat() ;
            String endTime=data.getWorkEndDateFormat() ;
            time.setText(startTime+"至"+endTime);
            timeTag.setVisibility(data.isNightWork()?View.VISIBLE:View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
        }
        
        
        // Each service meta is copied into the row type the info list takes: offer name, item
        // count, and commission amount as the total price.
        List<ConfirmInfoBean.DemandOfferStatistics> list=new ArrayList<>();
        if (data.getServiceSingleMetas()!=null) {
            for (OrderWorkDetailBean.ServiceSingleMetas meta : data.getServiceSingleMetas()) {
                ConfirmInfoBean.DemandOfferStatistics
                        statistics=new ConfirmInfoBean.DemandOfferStatistics();
                statistics.setDemandOfferName(meta.getOfferName());
                statistics.setServiceCount(meta.getItemCount());
                statistics.setTotalSalePrice(meta.getCommissionAmount());
                list.add(statistics);
            }
            infoListView.setData(list);
        }
        
                    
        // Cleared first because each call appends a fresh set of rows.
        discountLayout.removeAllViews();
        // One LayoutParams instance is shared by every row added below. Each row gets a 14-pixel
        // top margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin=14;
        if (data.getSpecialServiceSingleMetas()!=null) {
            // One grey-key row per special service, in list order, with its commission amount
            // after ¥.
            for (OrderWorkDetailBean.SpecialServiceSingleMetas meta : data.getSpecialServiceSingleMetas()) {
                OrderDetailKeyView discountKeyView = new OrderDetailKeyView(context);
                discountKeyView.setKeyText(meta.getOfferName());
                discountKeyView.setKeyColor(Color.parseColor("#999999"));
                discountKeyView.setKeySize(14);
                discountKeyView.setValueColor(Color.parseColor("#333333"));
                discountKeyView.setValueSize(14);
                discountKeyView.setValueBold();
                discountKeyView.setValueText("¥" + StringUtils.subZeroAndDot(meta.getCommissionAmount()));
                discountKeyView.setLayoutParams(layoutParams);
                discountLayout.addView(discountKeyView);
            }
            
        }
    
        // The order-total row is appended after any special-service rows. This makes it always the
        // last row, and the only one when there are no special services.
        OrderDetailKeyView payKey=new OrderDetailKeyView(context);
        payKey.setKeyText("订单总价：");
        payKey.setKeyBold();
        payKey.setKeyColor(Color.parseColor("#333333"));
        payKey.setKeySize(16);
        payKey.setValueColor(Color.parseColor("#E01111"));
        payKey.setValueSize(14);
        payKey.setValueBold();
        // The red value is the order total, while commitTotal below shows the total commission.
        // The two come from different getters.
        payKey.setValueText("¥"+StringUtils.subZeroAndDot(data.getOrderTotalAmount()));
        payKey.setLayoutParams(layoutParams);
        discountLayout.addView(payKey);
        
        commitTotal.setText(String.format("¥%s", StringUtils.subZeroAndDot(data.getTotalCommissionAmaount())));
        orderId.setText(String.format("订单号：       %s", data.getOrderWorkId()));
        invoice.setText(String.format("创建时间：     %s", data.getOrderCreatedTime()));
    
    
    
    
    
        // Construction content and remark each show their section only when non-empty and hide it
        // otherwise, so stale text from an earlier call is never visible.
        if (TextUtils.isEmpty(data.getRealWorkContent())){
            constructionLayout.setVisibility(View.GONE);
        }else {
            constructionRemark.setText(data.getRealWorkContent());
            constructionLayout.setVisibility(View.VISIBLE);
        }
        
        if (!TextUtils.isEmpty(data.getOrderRemark())){
            remark.setText(data.getOrderRemark());
            remarkLayout.setVisibility(View.VISIBLE);
        }else {
            remarkLayout.setVisibility(View.GONE);
        }

        // getOrderType always returns 1 to 4, so exactly one bar is built. Each branch clears
        // buttonLayout first so only that bar remains.
        if (getOrderType(data.getOrderWorkStatus())==1){
            buttonLayout.removeAllViews();
            ToBeReviewedButtonView layouts=new ToBeReviewedButtonView(context);
            layouts.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
            buttonLayout.addView(layouts);
            layouts.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
                @Override
                public void onConfirmListener() {
                    // Contact routing depends on the host. Inside UserServiceOrderDetailActivity
                    // with dialogId 1, the activity's phone dialog opens; with any other dialogId,
                    // the listener's onContactListener runs. In any other context the tap does
                    // nothing.
                    if (context instanceof UserServiceOrderDetailActivity){
                        int dialogId=((UserServiceOrderDetailActivity)context).dialogId;
                        if (dialogId==1){
                            ((UserServiceOrderDetailActivity)context).showPhoneDialog();
                        }else {
                            if (mListener!=null){
                                mListener.onContactListener();
                            }
                        }
                    }
                }
            });
        }else if (getOrderType(data.getOrderWorkStatus())==2){//待开工
            // Status 10 gets a two-button bar: contact support, and start construction.
            buttonLayout.removeAllViews();
            DeleteListButtonView layouts=new DeleteListButtonView(context);
            layouts.setSearchText("联系客服");
            layouts.setconfirmPriceText("开始施工");
            buttonLayout.addView(layouts);
            layouts.setListener(new DeleteListButtonView.OnCallBackListener() {
                @Override
                public void onConfirmPriceListener() {
                    if (mListener!=null){
                        // Passes the record captured by this updateInfo call (data is final), not
                        // the dataBean field.
                        mListener.onStartListener(data);
                    }
                }
                @Override
                public void onSearchListener() {
                    // Same contact routing as in the type-1 bar.
                    if (context instanceof UserServiceOrderDetailActivity){
                        int dialogId=((UserServiceOrderDetailActivity)context).dialogId;
                        if (dialogId==1){
                            ((UserServiceOrderDetailActivity)context).showPhoneDialog();
                        }else {
                            if (mListener!=null){
                                mListener.onContactListener();
                            }
                        }
                    }
                }
            });
        }else if (getOrderType(data.getOrderWorkStatus())==3){//待确认完工
            // Status 15 gets three actions: support, contacting the demand side, and confirming
            // completion. The trailing icons use resource ids passed with a leading 0.
            buttonLayout.removeAllViews();
            ConfirmPriceButtonView layouts=new ConfirmPriceButtonView(context);
            layouts.setSearchText("联系客服");
            layouts.setIvLeft(0,R.drawable.project_kf_icon);
            layouts.setcontactText("联系需求方");
            layouts.setIvRight(0,R.drawable.project_lianxi_ren);
            layouts.setconfirmPriceText("确认完工");
            buttonLayout.addView(layouts);
            layouts.setListener(new ConfirmPriceButtonView.OnCallBackListener() {
                @Override
                public void onConfirmPriceListener() {
                    if (mListener!=null){
                        mListener.onConfirmPriceListener(data);
                    }
                }
                @Override
                public void onSearchListener() {
                    if (context instanceof UserServiceOrderDetailActivity){
                        int dialogId=((UserServiceOrderDetailActivity)context).dialogId;
                        if (dialogId==1){
                            ((UserServiceOrderDetailActivity)context).showPhoneDialog();
                        }else {
                            if (mListener!=null){
                                mListener.onContactListener();
                            }
                        }
                    }
                }
                @Override
                public void onContactListener() {
                    if (mListener!=null){
                        // Sends the raw contact phone, not the space-formatted text shown in the
                        // phone view.
                        mListener.onContactServiceListener(data.getContactPhone());
                    }
                }
            });
        }else if (getOrderType(data.getOrderWorkStatus())==4){//申请待验收
            // Status 18 reuses the three-button bar, but its main button submits for acceptance
            // instead of confirming completion.
            buttonLayout.removeAllViews();
            ConfirmPriceButtonView layouts=new ConfirmPriceButtonView(context);
            layouts.setSearchText("联系客服");
            layouts.setIvLeft(0,R.drawable.project_kf_icon);
            layouts.setcontactText("联系需求方");
            layouts.setIvRight(0,R.drawable.project_lianxi_ren);
            layouts.setconfirmPriceText("提交验收");
            buttonLayout.addView(layouts);
            layouts.setListener(new ConfirmPriceButtonView.OnCallBackListener() {
                @Override
                public void onConfirmPriceListener() {
                    if (mListener!=null){
                        // Like the other callbacks, this hands over the record captured by this
                        // call.
                        mListener.onaAceptanceSubmitListener(data);
                    }
                }
                @Override
                public void onSearchListener() {
                    if (context instanceof UserServiceOrderDetailActivity){
                        int dialogId=((UserServiceOrderDetailActivity)context).dialogId;
                        if (dialogId==1){
                            ((UserServiceOrderDetailActivity)context).showPhoneDialog();
                        }else {
                            if (mListener!=null){
                                mListener.onContactListener();
                            }
                        }
                    }
                }

                @Override
                public void onContactListener() {
                    if (mListener!=null){
                        mListener.onContactServiceListener(data.getContactPhone());
                    }
                }
            });
        }
        
        
        
        
        
        
        
        // Statuses 18, 20, 30 and 40 show the agreement row; all others hide it. Only 20 and 30
        // also change lookConstruction's text to 查看.
        if (data.getOrderWorkStatus()==18||
                data.getOrderWorkStatus()==20||
                data.getOrderWorkStatus()==30||
                data.getOrderWorkStatus()==40){
            if (data.getOrderWorkStatus()==20||
                    data.getOrderWorkStatus()==30){
                lookConstruction.setText("查看");
            }
            agreementLayout.setVisibility(View.VISIBLE);
        }else {
            agreementLayout.setVisibility(View.GONE);
    
        }
        
        
    }
    
    /**
     * A field initializer runs before the constructor body, so this handler already exists when
     * initView attaches it.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.look_info:
                    // Passes dataBean, which is null if this tap comes before the first
                    // updateInfo.
                    if (mListener!=null){
                        mListener.onLookInfoListener(dataBean);
                    }
                    break;
                case R.id.copy:
                    // The clipboard service is fetched from the stored context on each tap.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, orderId.getText().toString()));
                    ToastUtils.showSmallCenter("复制成功");
                    break;
                case R.id.look_agreement:
                    if (mListener!=null){
                        mListener.onLookAgreementListener(dataBean);
                    }
                    break;
                // The row container and look_agreement are separate click targets that report to
                // different callbacks.
                case R.id.agreement_layout:
                    if (mListener!=null){
                        mListener.onLookConstructionListener(dataBean);
                    }
                    break;
            }
        }
    };
    
    /**
     * Maps a raw status to a button-bar type: 5 gives 1, 10 gives 2, 15 gives 3, 18 gives 4. 20,
     * 30 and any other value give 1.
     */
    private int getOrderType(int status){
        if (status==5){
            return 1;
        }else if (status==10){//待开工
            return 2;
        }else if (status==15) {//待确认完工
            return 3;
        }else if (status==18) {//申请验收回退
            return 4;
        }else if (status==20) {//待验收
            return 1;
        }else if (status==30) {//验收中
            return 1;
        }else {
            return 1;
        }
    }
    
    /**
     * Callbacks the host implements. The record-taking methods get either the record captured in
     * updateInfo or the dataBean field, and onContactServiceListener gets the contact's
     * unformatted phone.
     */
    public interface IHomePageViewListener{
        void onLookInfoListener(OrderWorkDetailBean.DataBean dataBean);
        void onContactListener();//联系客服
        void onStartListener(OrderWorkDetailBean.DataBean dataBean);
        void onConfirmPriceListener(OrderWorkDetailBean.DataBean dataBean);//确认完工
        void onContactServiceListener(String subContractorMobile);//联系需求方
        void onaAceptanceSubmitListener(OrderWorkDetailBean.DataBean dataBean);//提交验收
        void onLookAgreementListener(OrderWorkDetailBean.DataBean dataBean);//查看电子协议
        void onLookConstructionListener(OrderWorkDetailBean.DataBean dataBean);//施工进度
    }
}
