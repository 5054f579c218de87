/*
 * Drives a return-or-exchange application form whose widgets are looked up from a Window passed in
 * at construction. The address, checkbox, note and picture inputs are gathered into one
 * ReturnGoodsSubmitBean that lives as long as this object. Taps on the address row, the refund
 * checkbox, the contact row and the submit button go to an IGoodsReApplyViewListener, which the
 * host must set with setIGoodsReApplyViewListener before any of those taps do anything. The host
 * then calls setViewData to choose return or exchange mode and setLocationData once the user picks
 * an address.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NewGoodsReplyActivity;
import com.zalbelia.homedoapp.adapter.member.OrderReturnOrChangeAdapter;
import com.zalbelia.homedoapp.bean.member.ReturnGoodsSubmitBean;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.SelectPictureLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版售后 退货申请
 * @link {@link com.zalbelia.homedoapp.activity.member.NewGoodsReplyActivity}
 */
public class NewGoodsReturnView implements View.OnClickListener {

    /**
     * The same list object is handed to the adapter in initGoodsView, and setViewData clears and
     * refills it rather than replacing it.
     */
    List<UserOrderRefundData> goodsList = new ArrayList<>();
    private ListView mListView;
    private OrderReturnOrChangeAdapter mAdapter;
    private Context context;
    private View addressView;
    private TextView userNameTv;
    private TextView userPhoneTv;
    private TextView userLocationTv;
    private View returnMoneyLayout;
    private TextView returnWay;
    private View returnMoneyLL;
    private CheckBox returnMoneyCb;
    private View contactLL;
    private TextView submitTv;
    private EditText remarkEt;
    private SelectPictureLayout selectPictureLayout;
    /**
     * Picture paths kept in display order; onPicsResult replaces the whole contents, while
     * setSelectPic inserts single entries.
     */
    private List<String> picListUrl;
    /**
     * A single submit bean that every input listener writes into and that submitClicked hands
     * over, so it carries all choices made so far.
     */
    ReturnGoodsSubmitBean submitBean = new ReturnGoodsSubmitBean();
    /**
     * 是否需要开发票
     */
    private CheckBox billCb;
    /**
     * 是否需要上报
     */
    private CheckBox reportCb;

    /**
     * The Window must already hold the form layout, because every init step looks up ids in it and
     * then uses the views without null checks.
     */
    public NewGoodsReturnView(Context context, Window window) {
        this.context = context;
        initPicList();
        initView(window);
    }

    /**
     * Until setLocationData runs, the name row shows a prompt to add an address, and the phone and
     * location rows stay empty, with the location row hidden.
     */
    private void initAddressView(Window window) {
        // From API 21 on, the title bar is padded down by the status bar height; the context is
        // cast to Activity here, so on those versions it must be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusHeight;
            statusHeight =  StatusBarUtils.getStatusBarHeight((Activity) context);
            window.findViewById(R.id.layout_title).setPadding(0, statusHeight, 0, 0);
        }
        addressView = window.findViewById(R.id.address_ll);
        addressView.setOnClickListener(this);
        userNameTv = window.findViewById(R.id.user_name);
        userPhoneTv = window.findViewById(R.id.user_phone);
        userLocationTv = window.findViewById(R.id.user_location);
        userLocationTv.setVisibility(View.GONE);

        userNameTv.setText("请新增收货地址以确保商品顺利到达");
        userPhoneTv.setText("");
        userLocationTv.setText("");

        returnMoneyLayout = window.findViewById(R.id.return_money_layout);
        returnWay = window.findViewById(R.id.return_way);
        returnMoneyLL = window.findViewById(R.id.return_money_ll);
        returnMoneyCb = window.findViewById(R.id.return_money_cb);
        // A plain click listener is used instead of a checked-change listener, so onClick reads
        // the checkbox state after the tap has already toggled it.
        returnMoneyCb.setOnClickListener(this);
    }



    private void initGoodsView(Window window) {
        mListView = window.findViewById(R.id.return_goods_lv);
        // The third argument is true in this form.
        mAdapter = new OrderReturnOrChangeAdapter(goodsList,context,true);
        mListView.setAdapter(mAdapter);
    }

    private void initNeedDialogView(Window window) {
        contactLL = window.findViewById(R.id.contact_ll);
        contactLL.setOnClickListener(this);
    }

    private void initOtherView(Window window) {
        submitTv = window.findViewById(R.id.submit_return_tv);
        submitTv.setOnClickListener(this);
        remarkEt = window.findViewById(R.id.tv_content_remark);
        billCb = window.findViewById(R.id.cb_bill);
        reportCb = window.findViewById(R.id.cb_report);
        billCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Invoice and report flags reach the bean as soon as they change, unlike the
                // remark, which is read only at submit time.
                submitBean.setBillChecked(isChecked);
            }
        });
        reportCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                submitBean.setReportChecked(isChecked);
            }
        });
    }

    private void initPicList() {
        picListUrl = new ArrayList<>();
    }

    private void initPicsView(Window window) {
        selectPictureLayout = window.findViewById(R.id.select_picture_layout);

        selectPictureLayout.setListener(new SelectPictureLayout.ISelectPictureLayout() {
            @Override
            public void onPicsResult(List<String> pics) {
                // Clearing first and then copying keeps the list reference returned by
                // getPicListUrl valid while its contents follow the picture layout.
                picListUrl.clear();
                picListUrl.addAll(pics);
                for (int i = 0; i < picListUrl.size(); i++) {
                    LogUtil.e("SelectPictureLayout",picListUrl.get(i));
                }
            }
        });
    }

    private void initView(Window window) {
        initAddressView(window);
        initGoodsView(window);
        initPicsView(window);
        initNeedDialogView(window);
        initOtherView(window);
    }

    /**
     * Reads the list back from the adapter rather than from goodsList.
     */
    public List<UserOrderRefundData> getGoodsData() {
        return mAdapter.getData();
    }

    public List<String> getPicListUrl() {
        return picListUrl;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                if (this.mGoodsReApplyViewListener != null) {
                    this.mGoodsReApplyViewListener.selectLocation();
                }
                break;
            case R.id.return_money_cb:
                // Checking the box marks the refund for the account and asks the listener to show
                // the phone dialog; unchecking only clears the flag, with no dialog.
                if (returnMoneyCb.isChecked()) {
                    submitBean.setBackToZjbAccount(true);
                    if (this.mGoodsReApplyViewListener != null) {
                        this.mGoodsReApplyViewListener.showSafePhoneDialog();
                    }
                } else {
                    submitBean.setBackToZjbAccount(false);
                }
                break;
            case R.id.contact_ll:
                if (this.mGoodsReApplyViewListener != null) {
                    this.mGoodsReApplyViewListener.showReturnTipDialog();
                }
                break;
            case R.id.submit_return_tv:
                if (this.mGoodsReApplyViewListener != null) {
                    // The remark is copied into the bean only when a listener exists, so without
                    // one the bean never gets the note.
                    submitBean.setRemarkContent(remarkEt.getText().toString());
                    this.mGoodsReApplyViewListener.submitClicked(submitBean);
                }
                break;
        }
    }

    private IGoodsReApplyViewListener mGoodsReApplyViewListener;

    public void setIGoodsReApplyViewListener(IGoodsReApplyViewListener goodsReApplyViewListener) {
        this.mGoodsReApplyViewListener = goodsReApplyViewListener;
    }

    public interface IGoodsReApplyViewListener {

        /**
         * 选择地址
         */
        void selectLocation();

        /**
         * 申请退货
         */
        void showReturnTipDialog();

        /**
         * 安全手机
         */
        void showSafePhoneDialog();

        /**
         * 提交
         */
        void submitClicked(ReturnGoodsSubmitBean bean);
    }

    /**
     * 收货地址信息
     */
    public void setLocationData(SelectAddressItemData adressData) {
        // When hosted by NewGoodsReplyActivity, the chosen address id is also written to that
        // activity's field; adressData must not be null.
        if(context instanceof NewGoodsReplyActivity){
            ((NewGoodsReplyActivity) context).addressId=adressData.getId();
        }
        userLocationTv.setVisibility(View.VISIBLE);
        userNameTv.setText(adressData.getUserName());
        userPhoneTv.setText(adressData.getUserPhone());
        userLocationTv.setText(adressData.getDetailAdress());
        // The identity text and the detail address are joined with no separator, so "A" and "B"
        // become "AB".
        submitBean.setAddress(adressData.getIdentiy()+adressData.getDetailAdress());
        submitBean.setMobile(adressData.getUserPhone());
        submitBean.setUserName(adressData.getUserName());
    }

    /**
     * 第一张图都是 +  所以从第一个开始往前顶
     */
    public void setSelectPic(String localPath, int index) {
        // Slot 0 of the picture grid is the add button, so grid index i maps to list position i -
        // 1; index must be from 1 to the list size plus one, or List.add throws
        // IndexOutOfBoundsException.
        picListUrl.add(index - 1, localPath);
    }

    public void setViewData(List<UserOrderRefundData> data,boolean isChange) {
        // isChange false means a return: the refund section is shown and labelled as the return
        // method; true means an exchange, which hides the refund section.
        if (!isChange) {
            returnMoneyLayout.setVisibility(View.VISIBLE);
            returnWay.setText("返还方式");
        } else {
            returnMoneyLayout.setVisibility(View.GONE);
            returnWay.setText("换货方式");
        }

        // The adapter's list is refilled in place; the rows change only once the adapter redraws.
        goodsList.clear();
        goodsList.addAll(data);
        mAdapter.setIsExchangeOrNot(isChange);

        // The same flag drives both the adapter's row mode and the submitted bean, so the two
        // always agree after this call.
        submitBean.setExchange(isChange);
    }

}
