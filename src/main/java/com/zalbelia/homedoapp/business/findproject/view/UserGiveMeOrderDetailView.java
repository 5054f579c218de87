/*
 * Binds the detail screen for a work task that was offered to the current user, using views looked
 * up from a Window. The constructor finds every view and wires the tab listener. updateProjectInfo
 * then fills the header, time, address and tabs, and picks the action buttons from taskType and
 * workTaskStatus. updateInfoList fills the price line items. Clicks and tab changes are forwarded
 * to an IHomePageViewListener. The state shared between calls is dataBean, seviceData and
 * isExpand. The expand and look_info clicks read dataBean, so they rely on updateProjectInfo
 * having run first.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.activity.UserGiveMeOrderDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.bean.WorkTaskDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * user 给我下单详情
 */
public class UserGiveMeOrderDetailView {

    /**
     * Used for resources. The contact handlers also check whether it is a
     * UserGiveMeOrderDetailActivity before deciding how to contact support.
     */
    private Context context;
    /**
     * The Window that every view of this screen is looked up from in initView and initTitleTable.
     */
    private Window view;
    private ImageView expandImage;
    private TextView address;
    private TextView addressInfo;
    private TextView addressTag;
    private TextView timeTag;
    private LinearLayout left_ll_block;
    private ImageView iv_left_icon;
    private TextView status,price,name;
    private SpotWorkSystemLayout businessList;
    private TextView time;
    private TextView confirm_price;
    private TextView reject;
    private TextView refuseTime;
    private TextView totalAmount;
    private TextView recommendTime;
    private TextView refuseText;
    private TextView search;
    private TextView lookInfo;
    private LinearLayout expandImageLayout;
    private LinearLayout buttonLayout;
    private LinearLayout timeLayout;
    private LinearLayout infoListLayout;
    private LinearLayout detailLayout;
    /**
     * The task last passed to updateProjectInfo. The tab listener, the expand click and the
     * look_info click all read it later.
     */
    private WorkTaskDetailBean.DataBean dataBean = null;
    /**
     * The offer last passed to updateInfoList. Expand callbacks change its detail list in place,
     * and the price_info click hands it to the listener.
     */
    private DemandOfferBean.DataBean seviceData = null;
    private LinearLayout addressLayout;
    private LinearLayout recommendTimeLayout;
    private LinearLayout refuseTimeLayout;
    private TabLayout tabLayoutState;
    private ServiceInfoListView serviceInfoListView;
    /**
     * Whether all service system names are shown. The expand click toggles it, and
     * updateProjectInfo passes it on, so binding again keeps the user's choice.
     */
    private boolean isExpand = false;
    /**
     * initView runs before initTitleTable. Both only look up views and attach listeners, so
     * neither needs data yet.
     */
    public UserGiveMeOrderDetailView(Context context, Window view){
        this.context = context;
        this.view = view;
        initView();
        initTitleTable(view);
    }
    /**
     * Looks up the status tab bar and forwards each newly selected tab to the listener, together
     * with the current task's item list.
     */
    private void initTitleTable(Window view){
        tabLayoutState = (TabLayout) view.findViewById(R.id.home_goods_category_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null){
                    // The tag is the label set by updateTabStateLayout, so it may be cut short.
                    // For example, a 13-character name arrives as its first 10 characters plus
                    // "...".
                    String text = (String) tab.getTag();
                    listener.onStateSelectListener(dataBean.getList(),text, dataBean);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Looks up all views from the Window and attaches the click handlers. Nothing is bound to data
     * here.
     */
    private void initView(){
        status = (TextView) view.findViewById(R.id.status);
        price = (TextView) view.findViewById(R.id.price);
        name = (TextView) view.findViewById(R.id.name);
        businessList = (SpotWorkSystemLayout) view.findViewById(R.id.business_list);
        expandImageLayout = (LinearLayout) view.findViewById(R.id.expand_image_layout);
        expandImage = (ImageView) view.findViewById(R.id.expand_image);
        time = (TextView) view.findViewById(R.id.time);
        timeTag = (TextView) view.findViewById(R.id.time_tag);
        address = (TextView) view.findViewById(R.id.address);
        addressTag = (TextView) view.findViewById(R.id.address_tag);
        recommendTime = (TextView) view.findViewById(R.id.recommend_time);
        refuseText = (TextView) view.findViewById(R.id.refuse_text);
        refuseTime = (TextView) view.findViewById(R.id.refuse_time);
        lookInfo = (TextView) view.findViewById(R.id.look_info);
        timeLayout = (LinearLayout) view.findViewById(R.id.time_layout);
        addressLayout = (LinearLayout) view.findViewById(R.id.address_layout);
        recommendTimeLayout = (LinearLayout) view.findViewById(R.id.recommend_time_layout);
        refuseTimeLayout = (LinearLayout) view.findViewById(R.id.refuse_time_layout);
        buttonLayout = (LinearLayout) view.findViewById(R.id.button_layout);
        infoListLayout = (LinearLayout) view.findViewById(R.id.info_list_layout);
        totalAmount = (TextView) view.findViewById(R.id.total_amount);
        // Kept local because it only needs the shared click listener and is never updated.
        TextView priceInfo = (TextView) view.findViewById(R.id.price_info);
        serviceInfoListView = (ServiceInfoListView) view.findViewById(R.id.info_list);
        detailLayout = (LinearLayout)  view.findViewById(R.id.detail_layout);
        addressInfo = (TextView)view.findViewById(R.id.address_info);
        left_ll_block = view.findViewById(R.id.left_ll_block);
        search = view.findViewById(R.id.search);
        confirm_price = view.findViewById(R.id.confirm_price);
        iv_left_icon = view.findViewById(R.id.iv_left_icon);
        reject = view.findViewById(R.id.reject);
        // These three views share one listener, which tells them apart by view id.
        expandImageLayout.setOnClickListener(onClickListener);
        lookInfo.setOnClickListener(onClickListener);
        priceInfo.setOnClickListener(onClickListener);
        // Toggles every group whose label matches the tapped one. updateInfoList adds an index
        // prefix to each label, which keeps the labels distinct, so only the tapped group flips.
        serviceInfoListView.setListener(new ServiceInfoListView.OnCallBackListener() {
            @Override
            public void onExpandListener(DemandOfferBean.OfferServiceDetails details) {
                for (DemandOfferBean.OfferServiceDetails details1:seviceData.getOfferServiceDetails()){
                    if (TextUtils.equals(details.getGroupLabelName(), details1.getGroupLabelName())){
                        details1.setExpand(!details1.isExpand());
                    }
                }
                // Rebinds the whole list so that the changed expand flags are drawn.
                serviceInfoListView.setData(seviceData.getOfferServiceDetails());
            }
        });
    }
    /**
     * With more than three names, shows either all of them or just the first three, and shows the
     * toggle arrow. For example, five names collapsed show items 0 to 2. With three or fewer
     * names, all are shown and the toggle is hidden.
     */
    private void setBusinessList(List<String> systemList,boolean isExpand){
        if (systemList.size() > 3){
            if (isExpand){
                businessList.setLables(systemList,false);
                // The arrow icon reflects the current state: one drawable when expanded, the other
                // when collapsed.
                expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));
            }else {
                List<String> list = new ArrayList<>();
                list.add(systemList.get(0));
                list.add(systemList.get(1));
                list.add(systemList.get(2));
                businessList.setLables(list,false);
                expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            }
            expandImageLayout.setVisibility(View.VISIBLE);
        }else {
            businessList.setLables(systemList,false);
            expandImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the expand toggle, the look_info link and the price_info link, all registered in
     * initView.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.expand_image_layout: //展开 恢复
                    // Flips the state first, then rebuilds the chip list from the task's names
                    // using the new state.
                    isExpand = !isExpand;
                    List<String> list = new ArrayList<>();
                    for (String item:dataBean.getServiceSystemNames()){
                        list.add(item);
                    }
                    setBusinessList(list,isExpand);
                    break;
                case R.id.look_info:  //查看更多信息
                    // Opens more info only when the task allows it and its status is not
                    // "confirm_refuse". These are the same conditions under which
                    // updateProjectInfo shows the enabled look_info style.
                    if (listener != null && dataBean.isOperOtherDetail() && !TextUtils.equals(dataBean.getWorkTaskStatus(),"confirm_refuse")){
                        listener.onGoMoreInfoActivity(dataBean);
                    }
                    break;
                case R.id.price_info:  //查看订单金额
                    // Passes seviceData, which stays null until updateInfoList has been called.
                    if (listener != null){
                        listener.onPriceInfoLister(seviceData);
                    }
                    break;
            }
        }
    };
    private IHomePageViewListener listener;

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Selecting a tab that is not already selected triggers onTabSelected, which notifies the
     * listener. If the tab is already selected, TabLayout calls onTabReselected instead, and that
     * method is empty here.
     */
    public void setTabStateDefaultChoose(int index) {
        if (tabLayoutState != null){
            TabLayout.Tab tab = tabLayoutState.getTabAt(index);
            tab.select();
        }
    }

    /**
     * Changes the passed offer in place. The first detail group is set expanded and the others
     * collapsed, and each label gets a 1-based prefix, so "Wiring" at index 0 becomes "1 -
     * Wiring". The list view is then bound and styled.
     */
    public void updateInfoList(DemandOfferBean.DataBean dataBean){
        seviceData = dataBean;
        // Shows the total sale price after the yuan sign, formatted by StringUtils.subZeroAndDot.
        totalAmount.setText(String.format("¥%s",StringUtils.subZeroAndDot(dataBean.getTotalSalePrice())));
        if (dataBean.getOfferServiceDetails() != null && !dataBean.getOfferServiceDetails().isEmpty()){
            for (int i=0;i<dataBean.getOfferServiceDetails().size();i++){
                if (i==0){
                    dataBean.getOfferServiceDetails().get(i).setExpand(true);
                }else {
                    dataBean.getOfferServiceDetails().get(i).setExpand(false);
                }
                String text = dataBean.getOfferServiceDetails().get(i).getGroupLabelName();
                dataBean.getOfferServiceDetails().get(i).setGroupLabelName((i+1) +" - "+text);
            }
        }
        // Binds the list whether or not it had entries. The style type is applied after the data.
        serviceInfoListView.setData(dataBean.getOfferServiceDetails());
        serviceInfoListView.setStyleType2("1");
    }
    /**
     * Stores the task, then branches first on taskType (0 or any other value) and then on
     * workTaskStatus to set the look_info link and the action buttons. After that it fills the
     * fields that every status shares, and finally the tabs.
     */
    public void updateProjectInfo(final WorkTaskDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean.getTaskType() == 0){
            // For taskType 0, look_info shows the disabled timeout style when the task does not
            // allow viewing other details.
            if (!dataBean.isOperOtherDetail()){  //需求响应超时
                lookInfo.setBackground(ContextCompat.getDrawable(context,R.drawable.detail_more_info_overtime_shape));
                lookInfo.setTextColor(ContextCompat.getColor(context,R.color.project_text_color));
                lookInfo.setText("需求响应已超时，不可查看详细项目信息");
                Drawable drawableLeft = ContextCompat.getDrawable(context,R.drawable.icon_order_detai_tips);
                lookInfo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            }else {
                lookInfo.setBackground(ContextCompat.getDrawable(context,R.drawable.detail_more_info_shape));
                lookInfo.setTextColor(Color.parseColor("#ff999999"));
                lookInfo.setText("查看完整项目信息");
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.info_path);
                // setCompoundDrawables needs explicit bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds used in the other branch. Without this
                // line the right-hand icon would not be sized.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                lookInfo.setCompoundDrawables(null,null,drawable,null);
            }

            // Status "wait_confirm" keeps the contact block and turns the confirm button into the
            // agreement confirmation.
            if (TextUtils.equals(dataBean.getWorkTaskStatus(), "wait_confirm")){
                search.setText("联系客服");
                iv_left_icon.setImageResource(R.drawable.project_contact);
                confirm_price.setText("确认项目协议");
                // The contact block only reacts when the context is the detail activity. If its
                // dialogId is 1, the activity shows its phone dialog; otherwise the listener's
                // onContactListener is called.
                left_ll_block.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(context instanceof UserGiveMeOrderDetailActivity){
                            if(((UserGiveMeOrderDetailActivity) context).dialogId==1){
                                ((UserGiveMeOrderDetailActivity) context).showPhoneDialog();
                            }else{
                                if (listener != null){
                                    listener.onContactListener();
                                }
                            }
                        }
                    }
                });
                confirm_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onConfirmPriceListener(dataBean);
                        }
                    }
                });
            }else {
                // Expired ("confirm_overtime") or changed ("change_task") tasks keep the contact
                // block, but the confirm button now removes the task through onDeletedListener.
                if (TextUtils.equals(dataBean.getWorkTaskStatus(), "confirm_overtime") || TextUtils.equals(dataBean.getWorkTaskStatus(), "change_task")){
                    search.setText("联系客服");
                    iv_left_icon.setImageResource(R.drawable.project_contact);
                    confirm_price.setText("移除列表");
                    left_ll_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(context instanceof UserGiveMeOrderDetailActivity){
                                if(((UserGiveMeOrderDetailActivity) context).dialogId==1){
                                    ((UserGiveMeOrderDetailActivity) context).showPhoneDialog();
                                }else{
                                    if (listener != null){
                                        listener.onContactListener();
                                    }
                                }
                            }
                        }
                    });
                    confirm_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onDeletedListener(dataBean);
                            }
                        }
                    });
                }else {
                    // Any other status clears buttonLayout's children and puts in a single
                    // ToBeReviewedButtonView. Its confirm callback goes to onContactListener.
                    buttonLayout.removeAllViews();
                    ToBeReviewedButtonView toBeReviewedButtonView = new ToBeReviewedButtonView(context);
                    toBeReviewedButtonView.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
                    buttonLayout.addView(toBeReviewedButtonView);
                    toBeReviewedButtonView.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
                        @Override
                        public void onConfirmListener() {
                            if (listener != null){
                                listener.onContactListener();
                            }
                        }
                    });
                }
            }
        }else {
            // For any taskType other than 0, look_info is enabled only when details are allowed
            // and the status is not "confirm_refuse". Otherwise it shows the refused style.
            if (dataBean.isOperOtherDetail() && !TextUtils.equals(dataBean.getWorkTaskStatus(),"confirm_refuse")){
                lookInfo.setBackground(ContextCompat.getDrawable(context,R.drawable.detail_more_info_shape));
                lookInfo.setTextColor(Color.parseColor("#ff999999"));
                lookInfo.setText("查看完整项目信息");
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.info_path);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                lookInfo.setCompoundDrawables(null,null,drawable,null);
            }else {
                lookInfo.setBackground(ContextCompat.getDrawable(context,R.drawable.detail_more_info_overtime_shape));
                lookInfo.setTextColor(ContextCompat.getColor(context,R.color.project_text_color));
                lookInfo.setText("您已经拒绝需求，不可查看详细项目信息");
                Drawable drawableLeft = ContextCompat.getDrawable(context,R.drawable.icon_order_detai_tips);
                lookInfo.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            }

            // Status "wait_confirm" shows both accept and reject buttons.
            if (TextUtils.equals(dataBean.getWorkTaskStatus(), "wait_confirm")){
                search.setText("联系客服");
                iv_left_icon.setImageResource(R.drawable.project_contact);
                confirm_price.setText("接单");
                // A width of zero with weight 1 on both buttons makes them split the row equally.
                confirm_price.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                reject.setVisibility(View.VISIBLE);
                reject.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                if (listener != null){
                    // Passes the milliseconds left until the pre-confirm deadline. For example, a
                    // deadline 90,000 ms from now gives 90000. A deadline that has passed gives a
                    // negative value.
                    listener.onAutoCancelUpdate(confirm_price,dataBean.getPreConfirmOvertime() - System.currentTimeMillis());
                }
                left_ll_block.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(context instanceof UserGiveMeOrderDetailActivity){
                            if(((UserGiveMeOrderDetailActivity) context).dialogId==1){
                                ((UserGiveMeOrderDetailActivity) context).showPhoneDialog();
                            }else{
                                if (listener != null){
                                    listener.onContactListener();
                                }
                            }
                        }
                    }
                });
                confirm_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    if (listener != null){
                        listener.onConfirmPriceListener(dataBean);
                    }
                }});
                reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onRejectListener(dataBean);
                        }
                    }
                });
            }else {
                // Only "wait_confirm" offers rejection, so the reject button is hidden for every
                // other status.
                reject.setVisibility(View.GONE);
                // Expired or changed tasks get a removal button, an expiry-time label and the
                // unlock time.
                if (TextUtils.equals(dataBean.getWorkTaskStatus(), "confirm_overtime") || TextUtils.equals(dataBean.getWorkTaskStatus(), "change_task")){
                    refuseText.setText("服务单过期时间：");
                    search.setText("联系客服");
                    iv_left_icon.setImageResource(R.drawable.project_contact);
                    confirm_price.setText("移除列表");
                    left_ll_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(context instanceof UserGiveMeOrderDetailActivity){
                                if(((UserGiveMeOrderDetailActivity) context).dialogId==1){
                                    ((UserGiveMeOrderDetailActivity) context).showPhoneDialog();
                                }else{
                                    if (listener != null){
                                        listener.onContactListener();
                                    }
                                }
                            }
                        }
                    });
                    confirm_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onDeletedListener(dataBean);
                            }
                        }
                    });
                    // Replaces the look_info text set at the top of this branch, while keeping the
                    // style chosen there.
                    lookInfo.setText("系统指派的需求，已经超过2小时未响应自动失效，不可查看详细项目信息");
                    // The expiry row is shown only when an unlock time exists. The time is
                    // formatted with the yyyy-MM-dd HH:mm:ss pattern.
                    if (!TextUtils.isEmpty(dataBean.getUnlockTime())){
                        refuseTime.setText(DateTools.dealDataComment(String.valueOf(dataBean.getUnlockTime()),"yyyy-MM-dd HH:mm:ss"));
                        refuseTimeLayout.setVisibility(View.VISIBLE);
                    }else {
                        refuseTimeLayout.setVisibility(View.GONE);
                    }
                } else  if (TextUtils.equals(dataBean.getWorkTaskStatus(), "confirm_refuse")){
                    refuseText.setText("拒绝服务单时间：");
                    search.setText("联系客服");
                    iv_left_icon.setImageResource(R.drawable.project_contact);
                    confirm_price.setText("移除列表");
                    left_ll_block.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(context instanceof UserGiveMeOrderDetailActivity){
                                if(((UserGiveMeOrderDetailActivity) context).dialogId==1){
                                    ((UserGiveMeOrderDetailActivity) context).showPhoneDialog();
                                }else{
                                    if (listener != null){
                                        listener.onContactListener();
                                    }
                                }
                            }
                        }
                    });
                    confirm_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                listener.onDeletedListener(dataBean);
                            }
                        }
                    });
                    if (!TextUtils.isEmpty(dataBean.getUnlockTime())){
                        refuseTime.setText(DateTools.dealDataComment(String.valueOf(dataBean.getUnlockTime()),"yyyy-MM-dd HH:mm:ss"));
                        refuseTimeLayout.setVisibility(View.VISIBLE);
                    }else {
                        refuseTimeLayout.setVisibility(View.GONE);
                    }
                }else {
                    // Any other status falls back to the single ToBeReviewedButtonView, which
                    // routes to contact.
                    buttonLayout.removeAllViews();
                    ToBeReviewedButtonView toBeReviewedButtonView = new ToBeReviewedButtonView(context);
                    toBeReviewedButtonView.setSearchImage(context.getResources().getDrawable(R.drawable.projiect_kefu_white));
                    buttonLayout.addView(toBeReviewedButtonView);
                    toBeReviewedButtonView.setListener(new ToBeReviewedButtonView.OnCallBackListener() {
                        @Override
                        public void onConfirmListener() {
                            if (listener != null){
                                listener.onContactListener();
                            }
                        }
                    });
                }
            }
        }
        // The steps from here on run for every taskType and status.
        buttonLayout.setVisibility(View.VISIBLE);
        status.setText(dataBean.getWorkTaskStatusName());
        // The commission is shown after the yuan sign, formatted by StringUtils.subZeroAndDot.
        price.setText(String.format("¥%s",StringUtils.subZeroAndDot(dataBean.getCommissionAmount())));
        this.name.setText(dataBean.getProjectName());
        // The names are copied into a new list before display. The current isExpand value decides
        // between the collapsed and expanded view.
        if (dataBean.getServiceSystemNames() != null && !dataBean.getServiceSystemNames().isEmpty()){
            List<String> list = new ArrayList<>();
            for (String item:dataBean.getServiceSystemNames()){
                list.add(item);
            }
            setBusinessList(list,isExpand);
        }else {
            businessList.setVisibility(View.GONE);
            expandImageLayout.setVisibility(View.GONE);
        }

        // The time row is hidden only when both dates are empty. Otherwise they are joined with a
        // separator, and the night tag follows isNightWork.
        if (TextUtils.isEmpty(dataBean.getWorkStartDateFormat()) && TextUtils.isEmpty(dataBean.getWorkEndDateFormat())){
            timeLayout.setVisibility(View.GONE);
        }else {
            String starTime = dataBean.getWorkStartDateFormat();
            String endTime = dataBean.getWorkEndDateFormat();
            time.setText(starTime+"至"+endTime);
            timeTag.setVisibility(dataBean.isNightWork() ? View.VISIBLE : View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
        }
        // The address row is hidden only when province, city and district are all empty.
        if (TextUtils.isEmpty(dataBean.getWorkProvinceName()) && TextUtils.isEmpty(dataBean.getWorkCityName()) && TextUtils.isEmpty(dataBean.getWorkDistrictName())){
            addressLayout.setVisibility(View.GONE);
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            // When province and city are equal, the name is written once. For example, province
            // "A", city "A" and district "D" give "AD", while province "A", city "B" and district
            // "D" give "ABD".
            if (TextUtils.equals(dataBean.getWorkProvinceName(),dataBean.getWorkCityName())){
                stringBuilder.append(dataBean.getWorkProvinceName());
            }else {
                stringBuilder.append(dataBean.getWorkProvinceName());
                stringBuilder.append(dataBean.getWorkCityName());
            }
            if (!TextUtils.isEmpty(dataBean.getWorkDistrictName())){
                stringBuilder.append(dataBean.getWorkDistrictName());
            }
            address.setText(stringBuilder.toString());
            // The remote-area tag is shown only when isRemoteArea is true.
            addressTag.setVisibility(dataBean.isRemoteArea() ? View.VISIBLE : View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getWorkAddress())){
            addressInfo.setText(dataBean.getWorkAddress());
            addressInfo.setVisibility(View.VISIBLE);
        }else {
            addressInfo.setVisibility(View.GONE);
        }
        // The recommendation time comes from the created time, formatted with the same pattern as
        // the unlock time.
        if (!TextUtils.isEmpty(dataBean.getCreatedTime())){
            recommendTime.setText(DateTools.dealDataComment(String.valueOf(dataBean.getCreatedTime()),"yyyy-MM-dd HH:mm:ss"));
            recommendTimeLayout.setVisibility(View.VISIBLE);
        }else {
            recommendTimeLayout.setVisibility(View.GONE);
        }
        // Builds one tab per item from its offer name, then selects the first tab. Selecting it
        // notifies the listener with that tab's tag.
        if (dataBean.getList() != null && !dataBean.getList().isEmpty()){
            List<String> stateList = new ArrayList<>();
            for (WorkTaskDetailBean.ItemList itemList:dataBean.getList()){
                stateList.add(itemList.getDemandOfferName());
            }
            updateTabStateLayout(stateList);
            setTabStateDefaultChoose(0);
        }else {
            // With no items, the whole info list area is hidden and no tab is selected.
            infoListLayout.setVisibility(View.GONE);
        }
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses existing tabs by position and appends new ones without selecting them. Tabs beyond
     * the list's length are left in place. A name longer than 10 characters is cut to 10 plus
     * "...", and that shortened text is used as both label and tag.
     */
    public void updateTabStateLayout(List<String> stateList) {
        if (stateList != null && !stateList.isEmpty()){
            for (int i=0;i<stateList.size();i++){
                TabLayout.Tab tab = null;
                String text = stateList.get(i);
                if (i <= tabLayoutState.getTabCount()-1){
                    tab = tabLayoutState.getTabAt(i);
                }else {
                    tab = tabLayoutState.newTab();
                    tabLayoutState.addTab(tab, false);
                }
                if (tab != null){
                    if (text.length() >10){
                        text = text.substring(0, 10)+"...";
                    }
                    tab.setText(text);
                    tab.setTag(text);
                }
            }
        }
    }

    /**
     * Callbacks this view raises. The host screen implements them to run the network actions and
     * navigation that these clicks trigger.
     */
    public interface IHomePageViewListener{
        /**
         * Receives the full item list, the selected tab's tag and the current task, so the host
         * can find the matching item.
         */
        void onStateSelectListener(List<WorkTaskDetailBean.ItemList> itemList, String tag, WorkTaskDetailBean.DataBean data);
        void onGoMoreInfoActivity(WorkTaskDetailBean.DataBean data);
        void onConfirmPriceListener(WorkTaskDetailBean.DataBean data);
        void onDeletedListener(WorkTaskDetailBean.DataBean data);
        void onContactListener();
        void onPriceInfoLister(DemandOfferBean.DataBean data);
        void onRejectListener(WorkTaskDetailBean.DataBean data);
        /**
         * Receives the accept button and the milliseconds left before the pre-confirm deadline, so
         * the host can run a countdown on that button.
         */
        void onAutoCancelUpdate(TextView view,long time);
    }
}
