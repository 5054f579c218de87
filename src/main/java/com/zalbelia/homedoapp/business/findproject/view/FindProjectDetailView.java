/*
 * Fills in a project detail screen found through a Window, and turns taps on it into callbacks on
 * an IHomePageViewListener. The constructor binds every widget and wires the click handlers once.
 * updateInfo then stores the current DataBean in the shared data field and picks which sections,
 * status tags and contact details to show. The choice depends on the detail type, ownership,
 * business type and status. setPaymentPriceData separately fills the payment history list. The
 * click handlers and updateHeader read the stored data, so updateInfo must run before they are
 * used.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.business.findproject.activity.MyFeedbackActivity;
import com.zalbelia.homedoapp.business.findproject.adapter.DetailLookAdapter;
import com.zalbelia.homedoapp.business.findproject.adapter.DetailPaymentAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindProjectDetailView {

    /**
     * Used to build intents, load drawables and create layout managers; updateHeader also checks
     * whether it is an Activity and casts it.
     */
    private Context context;
    /**
     * All widgets are looked up through this Window with findViewById, so its content view must
     * already contain the detail layout when the constructor runs.
     */
    private Window view;

    private LinearLayout detailLayout;
    private TextView name;
    private TextView companyType;
    private TextView companyName;
    private TextView people;
    private TextView phone;
    private TextView address;
    private LinearLayout callPhone;
    private TextView buildingName;
    private TextView systemName;
    private TextView time;
    private TextView price;
    private TextView projectRemark;
    private LinearLayout moreDetail;
    private TextView technology;
    private TextView skill;
    private TextView project;
    private TextView remark;
    private TextView statusText;
    private ImageView statusImage;
    private TextView contact;
    private LinearLayout contactLayout;
    private LinearLayout lookDetail;
    private TextView maxLookNumber;
    private LinearLayout releaseLayout;
    private TextView releaseAlert;
    private LinearLayout heDouLayout;
    private TextView heDouPrice;
    private TextView heDouOriginalPrice;
    private RecyclerView goodsListRv;
    private DetailLookAdapter detailLookAdapter;
    private DetailPaymentAdapter detailPaymentAdapter;
    private RecyclerView paymentList;
    private OrdinaryDetailBean.DataBean data; // 当前数据
    private String id; //项目id

    private TextView projectDealName;
    private TextView projectDealTime;
    private TextView projectDealAmount;
    private LinearLayout projectDealLL;

    /**
     * Optional receiver for user actions; every call site checks it for null, so taps are silently
     * ignored until setListener is called.
     */
    private IHomePageViewListener mListener;

    /**
     * Views are bound and listeners attached at construction; no data is shown until updateInfo is
     * called.
     */
    public FindProjectDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Masks a contact name for viewers who may not see it in full: the first character is kept and
     * the rest is replaced by "**". For example, "Wang Li" becomes "W**". A one-character name is
     * returned unchanged, and null or empty input gives "".
     */
    private String getSexName(String sexname) {
        if (TextUtils.isEmpty(sexname)) {
            return "";
        }
        if (sexname.length() < 2) {
            return sexname;
        } else {
            try {
                sexname = sexname.substring(0, 1) + "**";
            } catch (IndexOutOfBoundsException e) {
                return sexname;
            }
            return sexname;
        }
    }

    /**
     * Binds every widget once and sets up both lists and all click handlers; the handlers read the
     * data field when tapped, not when attached.
     */
    private void initView() {
        detailLayout = view.findViewById(R.id.detail_layout);
        name = view.findViewById(R.id.name);
        companyType = view.findViewById(R.id.company_type);
        companyName = view.findViewById(R.id.company_name);
        people = view.findViewById(R.id.people);
        phone = view.findViewById(R.id.phone);
        address = view.findViewById(R.id.address);
        callPhone = view.findViewById(R.id.call_phone);
        buildingName = view.findViewById(R.id.building_name);
        systemName = view.findViewById(R.id.system_name);
        time = view.findViewById(R.id.time);
        price = view.findViewById(R.id.price);
        projectRemark = view.findViewById(R.id.project_remark);
        moreDetail = view.findViewById(R.id.more_detail);
        technology = view.findViewById(R.id.technology);
        skill = view.findViewById(R.id.skill);
        project = view.findViewById(R.id.project);
        remark = view.findViewById(R.id.remark);
        statusText = view.findViewById(R.id.status_text);
        statusImage = view.findViewById(R.id.status_image);
        contact = view.findViewById(R.id.contact);
        contactLayout = view.findViewById(R.id.contact_layout);
        lookDetail = view.findViewById(R.id.look_detail);
        maxLookNumber = view.findViewById(R.id.max_look_number);
        releaseLayout = view.findViewById(R.id.release_layout);
        releaseAlert = view.findViewById(R.id.release_alert);
        heDouLayout = view.findViewById(R.id.he_dou_layout);
        heDouPrice = view.findViewById(R.id.he_dou_price);
        projectDealLL = view.findViewById(R.id.project_deal_ll);
        projectDealAmount = view.findViewById(R.id.project_deal_real_amount);
        projectDealName = view.findViewById(R.id.project_deal_name);
        projectDealTime = view.findViewById(R.id.project_deal_time);
        heDouOriginalPrice = view.findViewById(R.id.he_dou_original_price);
        // Draws the original price with a strike-through so it reads as a replaced price next to
        // heDouPrice.
        heDouOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        heDouOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        TextView releaseBtn = view.findViewById(R.id.release_button);

        // Each RecyclerView needs its own LayoutManager instance, so the payment list below
        // creates a second one.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        goodsListRv = view.findViewById(R.id.category_home_rv);
        goodsListRv.setLayoutManager(layoutManager);
        detailLookAdapter = new DetailLookAdapter(context, R.layout.detail_look_adapter_item);
        goodsListRv.setAdapter(detailLookAdapter);
        // The feedback tap opens MyFeedbackActivity for one trade record. It passes the record's
        // position and buyer id, plus the demand id and detail type of the currently shown
        // project.
        detailLookAdapter.setIfeedbackClickListener(new DetailLookAdapter.IfeedbackClickListener() {
            @Override
            public void onClickListener(View view, Object object, int pos) {
                // 跳转到反馈输入页面
                OrdinaryDetailBean.TradeRecordResp tradeRecordResp = (OrdinaryDetailBean.TradeRecordResp) object;
                Intent intent = new Intent(context, MyFeedbackActivity.class);
                // isInput is 1 when the record still accepts feedback and 0 otherwise, so the
                // feedback screen can switch between input and read-only.
                if (tradeRecordResp.isCanHaveFeedback()) {
                    intent.putExtra("isInput", 1);
                } else {
                    intent.putExtra("isInput", 0);
                }
                // data must already be set by updateInfo; getDemandId is converted with
                // String.valueOf so the extra is always a String.
                intent.putExtra("demandId", String.valueOf(data.getDemandId()));
                intent.putExtra("detail_type", data.getDetailType());
                intent.putExtra("position", pos);
                intent.putExtra("uid", tradeRecordResp.getBuyerId());
                context.startActivity(intent);
            }
        });
        // Both click overloads forward the tapped trade record to onItemPhoneListener, so the host
        // handles a tap the same way whichever overload the adapter calls.
        detailLookAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<OrdinaryDetailBean.TradeRecordResp>() {
            @Override
            public void onItemClick(OrdinaryDetailBean.TradeRecordResp tradeRecordResp, int position) {
                if (mListener != null) {
                    mListener.onItemPhoneListener(tradeRecordResp);
                }
            }

            @Override
            public void onItemClick(OrdinaryDetailBean.TradeRecordResp tradeRecordResp) {
                if (mListener != null) {
                    mListener.onItemPhoneListener(tradeRecordResp);
                }
            }

            @Override
            public void onItemLongClick() {
                // A long press passes this same listener to ItemClickUtils.bindItemClickListener
                // rather than calling the host listener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(context);
        paymentList = view.findViewById(R.id.payment_list);
        paymentList.setLayoutManager(layoutManager2);

        detailPaymentAdapter = new DetailPaymentAdapter(context, R.layout.detail_payment_adapter_item);
        paymentList.setAdapter(detailPaymentAdapter);

        // The call-phone tap does nothing when the project is already purchased. Otherwise it
        // hands the whole project to the host through onClickPhoneListener.
        callPhone.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {

                if (data.isPurchased()) {
                    return;
                }

                if (mListener != null) {
                    mListener.onClickPhoneListener(data);
                }
            }
        });

        // The contact button follows the same purchased check as callPhone but reports through
        // onProgressSignListener.
        contact.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (data.isPurchased()) {
                    return;
                }

                if (mListener != null) {
                    mListener.onProgressSignListener(data);
                }
            }
        });

        // The re-release tap has no purchased check and always forwards the current project to
        // onAgainReleaseListener.
        releaseBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (mListener != null) {
                    mListener.onAgainReleaseListener(data);
                }
            }
        });

    }

    /**
     * Fills the header: company type and name, contact person, contact phone and construction
     * address. isSexName true masks the contact name with getSexName. The phone number is shown in
     * full only to the owner or to a buyer who has purchased the project.
     */
    private void updateHeader(boolean isSexName) {
        // Company type 1 shows "company" plus the company name when one exists. Type 2 shows
        // "individual" and always hides the name. Any other value hides the type row but still
        // shows a non-empty company name.
        if (data.getCompanyType() == 1) {
            companyType.setText("企业类型：公司");
            companyType.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getCompanyName())) {
                companyName.setText("");
                companyName.setVisibility(View.GONE);
            } else {
                companyName.setText(String.format("企业名称：%s", data.getCompanyName()));
                companyName.setVisibility(View.VISIBLE);
            }
        } else if (data.getCompanyType() == 2) {
            companyType.setText("企业类型：个人");
            companyType.setVisibility(View.VISIBLE);
            companyName.setText("");
            companyName.setVisibility(View.GONE);
        } else {
            companyType.setText("");
            companyType.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getCompanyName())) {
                companyName.setText("");
                companyName.setVisibility(View.GONE);
            } else {
                companyName.setText(String.format("企业名称：%s", data.getCompanyName()));
                companyName.setVisibility(View.VISIBLE);
            }
        }

        // The contact row is hidden when there is no name; its old text is left in place because
        // it is not visible.
        if (TextUtils.isEmpty(data.getContactName())) {
            people.setVisibility(View.GONE);
        } else {
            if (isSexName) {
                people.setText("联系人：" + getSexName(data.getContactName()));
            } else {
                people.setText("联系人：" + data.getContactName());
            }
            people.setVisibility(View.VISIBLE);
        }
        //是否是自己的项目
        if (context instanceof Activity) {
            FindProjectDetailActivity activity = (FindProjectDetailActivity) context;
            if (!TextUtils.isEmpty(activity.detailType)) {
                if (activity.detailType.equals("2")) {
                    data.setOwner(true);
                }
            }
        }
        if (TextUtils.isEmpty(data.getContactPhone())) {
            phone.setVisibility(View.GONE);
        } else {
            // Owners and purchasers see the number through formatSpacePhone; everyone else sees
            // the result of replacePhoneString.
            if (data.isOwner() || data.isPurchased()) {
                phone.setText("联系人电话：" + PhoneUtil.formatSpacePhone(data.getContactPhone()));
            } else {
                phone.setText("联系人电话：" + PhoneUtil.replacePhoneString(data.getContactPhone()));
            }

            phone.setVisibility(View.VISIBLE);
        }

        // The address is province + city + district with no separators. When province and city are
        // equal, the name is written once, so province "A", city "A", district "B" gives "AB".
        // Empty parts are skipped, and a fully empty result hides the row.
        StringBuilder builder = new StringBuilder();
        if (TextUtils.equals(data.getProvinceName(), data.getCityName())) {
            builder.append(data.getProvinceName());
        } else {
            if (!TextUtils.isEmpty(data.getProvinceName())) {
                builder.append(data.getProvinceName());
            }
            if (!TextUtils.isEmpty(data.getCityName())) {
                builder.append(data.getCityName());
            }

        }
        if (!TextUtils.isEmpty(data.getDistrictName())) {
            builder.append(data.getDistrictName());
        }
        if (TextUtils.isEmpty(builder.toString())) {
            address.setText("");
            address.setVisibility(View.GONE);
        } else {
            address.setText(String.format("施工地址：%s", builder.toString()));
            address.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Callbacks the host activity implements; each receives the project or trade record the user
     * acted on, taken from the data stored by updateInfo.
     */
    public interface IHomePageViewListener {
        // 点击继续推送回调
        void onAgainReleaseListener(OrdinaryDetailBean.DataBean dataBean);
        // 点击立即联系人回调
        void onClickPhoneListener(OrdinaryDetailBean.DataBean dataBean);
        // 点击电话反馈记录处联系回调
        void  onItemPhoneListener(OrdinaryDetailBean.TradeRecordResp tradeRecord);
        // 点击意向联系回调
        void onProgressSignListener(OrdinaryDetailBean.DataBean dataBean);
    }

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

    /**
     * Builds the payment history list from a service-price result. A null or empty result hides
     * the title, the list and the lookDetail container. This method and updateInfo both write
     * maxLookNumber, lookDetail and the payment list visibility, so whichever runs last decides
     * what is shown.
     */
    public void setPaymentPriceData(DetailServicePriceResult detailServicePriceResult) {
        if (detailServicePriceResult.getData() == null || detailServicePriceResult.getData().isEmpty()) {
            maxLookNumber.setText("");
            maxLookNumber.setVisibility(View.GONE);
            paymentList.setVisibility(View.GONE);
            lookDetail.setVisibility(View.GONE);

        } else {
            maxLookNumber.setText("服务费支付");
            maxLookNumber.setVisibility(View.VISIBLE);
            paymentList.setVisibility(View.VISIBLE);
            lookDetail.setVisibility(View.VISIBLE);
            //付款记录(OperationTypeSS)：1-充值，2-赠送，3-支付，4-退款,5-扣除,6-过期
            List<String> paymentList = new ArrayList<>();
            // Each entry becomes one time line followed by one line per item. Entries with a null
            // or empty item list add nothing.
            for (DetailServicePriceResult.DateBean dateBean : detailServicePriceResult.getData()) {
                String timeStr = "";
                if (dateBean.getZalbeliaBeanItemInfoBySceneTypeResps() == null || dateBean.getZalbeliaBeanItemInfoBySceneTypeResps().isEmpty()) {
                    continue;
                } else {
                    // The first item's operation type (1 to 6) labels both the entry's time line
                    // and every item line in it. A type outside 1 to 6 yields empty strings, so
                    // the entry adds nothing.
                    DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps operationTypeSS = dateBean.getZalbeliaBeanItemInfoBySceneTypeResps().get(0);
                    if (operationTypeSS.getOperationType() == 1) {
                        timeStr = "充值时间：" + dateBean.getInsertTime();
                    } else if (operationTypeSS.getOperationType() == 2) {
                        timeStr = "赠送时间：" + dateBean.getInsertTime();
                    } else if (operationTypeSS.getOperationType() == 3) {
                        timeStr = "支付时间：" + dateBean.getInsertTime();
                    } else if (operationTypeSS.getOperationType() == 4) {
                        timeStr = "退款时间：" + dateBean.getInsertTime();
                    } else if (operationTypeSS.getOperationType() == 5) {
                        timeStr = "扣除时间：" + dateBean.getInsertTime();
                    } else if (operationTypeSS.getOperationType() == 6) {
                        timeStr = "过期时间：" + dateBean.getInsertTime();
                    }
                    if (!TextUtils.isEmpty(timeStr)) {
                        paymentList.add(timeStr);
                    }
                    if (dateBean.getZalbeliaBeanItemInfoBySceneTypeResps() == null) {
                        continue;
                    } else {
                        for (DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps beanItemInfoBySceneTypeResp : dateBean.getZalbeliaBeanItemInfoBySceneTypeResps()) {
                            String accountStr = "";
                            String accountData = "";
                            // The account suffix depends on each item's giveaway flag, so one
                            // entry can mix gift-account and recharge-account lines.
                            if (beanItemInfoBySceneTypeResp.isConsumeGiveAwayZalbeLiaBean()) {
                                accountData = "河豆 - 赠送账户";
                            } else {
                                accountData = "河豆 - 充值账户";
                            }
                            if (operationTypeSS.getOperationType() == 1) {
                                // The amount's absolute value is used, so refunds and deductions
                                // stored as negatives print without a sign. It then passes through
                                // StringUtils.subZeroAndDot before the label and account suffix
                                // are added.
                                accountStr = "充值记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            } else if (operationTypeSS.getOperationType() == 2) {
                                accountStr = "赠送记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            } else if (operationTypeSS.getOperationType() == 3) {
                                accountStr = "支付记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            } else if (operationTypeSS.getOperationType() == 4) {
                                accountStr = "退款记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            } else if (operationTypeSS.getOperationType() == 5) {
                                accountStr = "扣除记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            } else if (operationTypeSS.getOperationType() == 6) {
                                accountStr = "过期记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(beanItemInfoBySceneTypeResp.getAmount()))) + accountData;
                            }
                            if (!TextUtils.isEmpty(accountStr)) {
                                paymentList.add(accountStr);
                            }
                        }
                    }
                }
            }
            // The flat list of strings replaces the adapter's data. For a type 3 entry with two
            // items, that gives three rows: a payment time line, then one payment record line per
            // item.
            detailPaymentAdapter.setData(paymentList);
        }
    }

    /**
     * Stores the project for the click handlers and updateHeader, then configures the screen by
     * detail type. Type "1" is the user's own project, type "2" is a second variant, and anything
     * else is a viewed project. The shared fields below the branches are filled in every case,
     * except the extra requirement rows when all four are empty.
     */
    public void updateInfo(OrdinaryDetailBean.DataBean dataBean) {
        this.data = dataBean;
        detailLayout.setVisibility(View.VISIBLE);
        contactLayout.setVisibility(View.VISIBLE);
        contact.setText("我要承接");
        //判断类型
        if (TextUtils.equals("1", dataBean.getDetailType())) {
            // 我的项目
            updateHeader(false);
            // The %d placeholder needs an integral value from getReadMaxTimes; any other type
            // makes String.format throw.
            maxLookNumber.setText(String.format("项目查看记录（最多%d次）", data.getReadMaxTimes()));
            // The project's view records feed the trade record list, whose rows drive the feedback
            // and phone callbacks set up in initView.
            detailLookAdapter.setData(data.getTradeRecords());
            // Each known status picks a tag drawable, but every branch in this method leaves
            // statusImage hidden. The drawable only matters if the image is later made visible.
            if (TextUtils.equals("approve_processing", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_shenhezhong));
                statusImage.setVisibility(View.GONE);
            } else if (TextUtils.equals("approve_failed", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_butongguo));
                statusImage.setVisibility(View.GONE);
            } else if (TextUtils.equals("deleted", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
                statusImage.setVisibility(View.GONE);
            } else if (TextUtils.equals("invalid", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
                statusImage.setVisibility(View.GONE);
            } else if (TextUtils.equals("normal", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_release));
                statusImage.setVisibility(View.GONE);
            } else if (TextUtils.equals("expired", data.getStatus())) {
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
                statusImage.setVisibility(View.GONE);
            } else {
                statusImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getStatusRemark())) {
                statusText.setText("");
                statusText.setVisibility(View.GONE);
            } else {
                statusText.setText(data.getStatusRemark());
                statusText.setVisibility(View.VISIBLE);
            }

            //是否 再次发布
            if (data.isRepublish()) {
                releaseAlert.setText("已达到查看次数上限，服务方未能满足需求，重新将项目开放查看");
                releaseLayout.setVisibility(View.VISIBLE);
            } else {
                releaseAlert.setText("");
                releaseLayout.setVisibility(View.GONE);
            }
            heDouLayout.setVisibility(View.GONE);

            // 支付按钮
            callPhone.setVisibility(View.GONE);
            goodsListRv.setVisibility(View.VISIBLE);
            paymentList.setVisibility(View.GONE);
            lookDetail.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals("2", dataBean.getDetailType())) {
            // The type "2" branch only chooses a status drawable and hides callPhone. It then
            // shows the header with the full contact name and hides the view records list.
            if (TextUtils.equals(dataBean.getStatus(), "deleted")) {
                //已删除
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
                statusImage.setVisibility(View.GONE);
                // 支付按钮
                callPhone.setVisibility(View.GONE);
            } else if (TextUtils.equals(dataBean.getStatus(), "expired")) {
                // 已过期
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
                statusImage.setVisibility(View.GONE);
                // 支付按钮
                callPhone.setVisibility(View.GONE);
            } else if (TextUtils.equals(dataBean.getStatus(), "invalid")) {
                // "数据无效"
                statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
                statusImage.setVisibility(View.GONE);
                // 支付按钮
                callPhone.setVisibility(View.GONE);
            } else {
                statusImage.setVisibility(View.GONE);
                // 支付按钮
                callPhone.setVisibility(View.GONE);
            }

            updateHeader(false);
            // 河豆支付
            heDouLayout.setVisibility(View.GONE);
            releaseLayout.setVisibility(View.GONE);
            goodsListRv.setVisibility(View.GONE);

        } else {
            // For other detail types, isSelf marks projects whose business type is "self".
            // Ownership then decides whether the contact name is masked.
            boolean isSelf = TextUtils.equals(data.getBusinessType(), "self");
            // 判断 owner是不是自己
            if (dataBean.isOwner()) {

                // Owners always get the unmasked header, whatever the status.
                if (isSelf) {
                    statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deal));
                    statusImage.setVisibility(View.GONE);
                } else {
                    // 非自有项目
                    if (TextUtils.equals(dataBean.getStatus(), "invalid")) {
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
                        statusImage.setVisibility(View.GONE);
                    } else if (TextUtils.equals(dataBean.getStatus(), "expired")) {
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
                        statusImage.setVisibility(View.GONE);
                    } else if (TextUtils.equals(dataBean.getStatus(), "deleted")) {
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
                        statusImage.setVisibility(View.GONE);
                    } else {
                        statusImage.setVisibility(View.GONE);
                    }
                }
                // 支付按钮
                callPhone.setVisibility(View.GONE);
                // 显示联系方式原文
                updateHeader(false);
            } else { // 非自己项目

                // Non-owners viewing a self project, or one that is invalid, expired, deleted or
                // dealDone, get a masked contact name. Any other status shows the name unmasked.
                if (isSelf) {
                    statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deal));
                    statusImage.setVisibility(View.GONE);
                    // 支付按钮
                    callPhone.setVisibility(View.GONE);
                    updateHeader(true);
                } else {
                    // 非自有项目
                    // 无效的数据
                    if (TextUtils.equals(dataBean.getStatus(), "invalid")) {
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
                        statusImage.setVisibility(View.GONE);
                        // 支付按钮
                        callPhone.setVisibility(View.GONE);
                        updateHeader(true);
                    } else if (TextUtils.equals(dataBean.getStatus(), "expired")) {
                        // 已过期
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
                        statusImage.setVisibility(View.GONE);
                        // 支付按钮
                        callPhone.setVisibility(View.GONE);
                        updateHeader(true);
                    } else if (TextUtils.equals(dataBean.getStatus(), "deleted")) {
                        // 已经删除
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
                        statusImage.setVisibility(View.GONE);
                        // 支付按钮
                        callPhone.setVisibility(View.GONE);
                        updateHeader(true);
                    } else if (TextUtils.equals(dataBean.getStatus(), "dealDone")) {
                        statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deal));
                        statusImage.setVisibility(View.GONE);
                        callPhone.setVisibility(View.GONE);
                        updateHeader(true);

                        // 项目成交
                        if (!TextUtils.isEmpty(data.getActualDealMoney()) || !TextUtils.isEmpty(data.getActualDealTime()) || !TextUtils.isEmpty(data.getProjectDealDonePartyName())) {
                            projectDealLL.setVisibility(View.VISIBLE);
                            // 项目成交方
                            if (!TextUtils.isEmpty(data.getProjectDealDonePartyName())) {
                                projectDealName.setText("项目成交方: " + data.getProjectDealDonePartyName());
                            } else {
                                projectDealName.setText("项目成交方: " + "-");
                            }

                            // 项目成交时间
                            if (!TextUtils.isEmpty(data.getActualDealTime())) {
                                // The deal time is read as epoch milliseconds and printed as
                                // yyyy-MM-dd in the device time zone. For example, "86400000"
                                // prints 1970-01-02 under UTC. A non-numeric value makes
                                // Long.parseLong throw NumberFormatException.
                                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
                                long dealTime = Long.parseLong(data.getActualDealTime());
                                Date date  = new Date(dealTime);
                                projectDealTime.setText("项目成交时间: " + sdr.format(date));
                            } else {
                                projectDealTime.setText("项目成交时间: " + "-");
                            }

                            // 成交金额
                            if (!TextUtils.isEmpty(data.getActualDealMoney())) {
                                projectDealAmount.setText("实际成交金额: " + data.getActualDealMoney() + "元");
                            } else {
                                projectDealAmount.setText("实际成交金额: " + "-");
                            }
                        } else {
                            projectDealLL.setVisibility(View.GONE);
                        }
                    } else {
                        statusImage.setVisibility(View.GONE);
                        // 支付按钮
                        callPhone.setVisibility(View.GONE);
                        contactLayout.setVisibility(View.VISIBLE);
                        updateHeader(false);
                    }
                }
            }
            // Viewed projects never show the re-release prompt or the view records container.
            releaseLayout.setVisibility(View.GONE);
            lookDetail.setVisibility(View.GONE);
        }

        //项目名称
        name.setText(TextUtils.isEmpty(dataBean.getDemandName()) ? "" : dataBean.getDemandName());

        if (TextUtils.isEmpty(dataBean.getBuildingName())) {
            buildingName.setText("");
            buildingName.setVisibility(View.GONE);
        } else {
            buildingName.setText(String.format("所属业态：%s", dataBean.getBuildingName()));
            buildingName.setVisibility(View.VISIBLE);
        }

        // Non-null systemNames takes precedence even when it is empty, in which case
        // serviceSystemNames is not consulted. Names are joined with commas, so ["A","B"] shows
        // "A,B".
        StringBuilder systemNameText = new StringBuilder();
        if (dataBean.getSystemNames() != null) {
            if (!dataBean.getSystemNames().isEmpty()) {
                for (String name : dataBean.getSystemNames()) {
                    if (!TextUtils.isEmpty(systemNameText)) {
                        systemNameText.append(",");
                    }
                    systemNameText.append(name);
                }
            }
        } else if (dataBean.getServiceSystemNames() != null && !dataBean.getServiceSystemNames().isEmpty()) {
            for (String name : dataBean.getServiceSystemNames()) {
                if (!TextUtils.isEmpty(systemNameText)) {
                    systemNameText.append(",");
                }
                systemNameText.append(name);
            }
        }
        if (TextUtils.isEmpty(systemNameText.toString())) {
            systemName.setText("");
            systemName.setVisibility(View.GONE);
        } else {
            systemName.setText(String.format("施工系统：%s", systemNameText.toString()));
            systemName.setVisibility(View.VISIBLE);
        }

        // The construction period appears only when both start and end dates are present.
        if (TextUtils.isEmpty(dataBean.getWorkStartDate()) || TextUtils.isEmpty(dataBean.getWorkEndDate())) {
            time.setText("");
            time.setVisibility(View.GONE);
        } else {
            time.setText(String.format("施工周期：%s至%s", dataBean.getWorkStartDate(), dataBean.getWorkEndDate()));
            time.setVisibility(View.VISIBLE);
        }

        // "元" is always appended, so the built text is never empty and the price row is always
        // shown.
        StringBuilder budegtText = new StringBuilder();
        budegtText.append(StringUtils.subZeroAndDot(dataBean.getBudget()));
        budegtText.append("元");

        if (TextUtils.isEmpty(budegtText.toString())) {
            price.setText("");
            price.setVisibility(View.GONE);
        } else {
            price.setText(String.format("    拦标价：%s", budegtText.toString()));
            price.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(dataBean.getDesc())) {
            projectRemark.setText("");
            projectRemark.setVisibility(View.GONE);
        } else {
            projectRemark.setText(String.format("项目简介：%s", dataBean.getDesc()));
            projectRemark.setVisibility(View.VISIBLE);
        }

        // When all four requirement fields are empty, the method returns here. moreDetail and its
        // four rows then keep the state from any previous call.
        if (!TextUtils.isEmpty(dataBean.getTechnologyRequire()) || !TextUtils.isEmpty(dataBean.getTechnicalRequire())
                || !TextUtils.isEmpty(dataBean.getRequire()) || !TextUtils.isEmpty(dataBean.getRemark())) {
            moreDetail.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        // Each requirement row gets its label and is shown only when its own field is non-empty,
        // independent of the others.
        technology.setText(TextUtils.isEmpty(dataBean.getTechnologyRequire()) ? "" : "工艺要求：" + dataBean.getTechnologyRequire());
        technology.setVisibility(TextUtils.isEmpty(dataBean.getTechnologyRequire()) ? View.GONE : View.VISIBLE);

        skill.setText(TextUtils.isEmpty(dataBean.getTechnicalRequire()) ? "" : "技术要求：" + dataBean.getTechnicalRequire());
        skill.setVisibility(TextUtils.isEmpty(dataBean.getTechnicalRequire()) ? View.GONE : View.VISIBLE);

        project.setText(TextUtils.isEmpty(dataBean.getRequire()) ? "" : "项目要求：" + dataBean.getRequire());
        project.setVisibility(TextUtils.isEmpty(dataBean.getRequire()) ? View.GONE : View.VISIBLE);

        remark.setText(TextUtils.isEmpty(dataBean.getRemark()) ? "" : "备注：" + dataBean.getRemark());
        remark.setVisibility(TextUtils.isEmpty(dataBean.getRemark()) ? View.GONE : View.VISIBLE);

    }
}
