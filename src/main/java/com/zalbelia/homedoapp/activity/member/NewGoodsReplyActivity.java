/*
 * Collects a return or exchange request for the order items passed in through the intent, and
 * submits it through a chain of network calls. onCreate builds the view before initData fills it,
 * and it wires both picture uploaders that submitClicked needs later. On submit the form is
 * checked and the pictures are split into two groups. When the first group's upload succeeds, the
 * second group is uploaded, and when that succeeds, the request held in the shared submitBean
 * field is sent. A failure at any step dismisses the progress dialog and shows its message;
 * success shows a dialog that leads to the returns list.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ReturnGoodsSubmitBean;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.getter.member.ReturnGoods2PicsDataGetter;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.getter.member.SelectAddressDataGetterNew;
import com.zalbelia.homedoapp.net.request.member.NewReturnGoodsRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.NewGoodsReturnView;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class NewGoodsReplyActivity extends SelectPictureTitleActivity implements NewGoodsReturnView.IGoodsReApplyViewListener{

    /**
     * Intent extra key for the serializable list of UserOrderRefundData that this page shows.
     */
    public static final String RETURN_DATA = "return_data";
    /**
     * Request code for the address picker; onActivityResult only accepts results that carry it.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Intent extra key; true makes this an exchange request and false a return, and the page title
     * follows it.
     */
    public static final String RETURN_IS_EXCHANGE = "return_is_exchange";
    public static final String RETURN_ORDER_ID = "return_data.order.id";
    private NewGoodsReturnView mView;
    private boolean isExchange ;
    /**
     * Raw list from the intent. displayRefundList is what the view shows, with selected package
     * products split out into entries of their own.
     */
    List<UserOrderRefundData> refundDataList;
    List<UserOrderRefundData> displayRefundList = new ArrayList<>();
    private SelectAddressDataGetterNew selectAddressDataGetter;
    /**
     * Sent to SelectAddressActivity under "addressId" when the picker opens.
     */
    public String addressId = "";
    /**
     * Created in initView and shown for the whole upload-and-submit chain; whichever callback ends
     * the chain dismisses it.
     */
    private Dialog mProgressDialog;
    private String orderId;
    private UserBehaviorsRequest mBehaviorsRequest;

    @Override
    public void selectLocation() {
        //选择地址
        Intent intent = new Intent();
        intent.putExtra("addressId", addressId);
        intent.setClass(this, SelectAddressActivity.class);
        // The picked address comes back through onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void showReturnTipDialog() {
        //退换货 小贴士
        final Dialog tipDialog = new Dialog(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_return_tips, null);
        TextView submitTv = view.findViewById(R.id.tv_submit_sure);
        tipDialog.setContentView(view);
        tipDialog.show();

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    @Override
    public void showSafePhoneDialog() {
        String mobile = UserInfoConfig.getInstance(this).getSafeMobile();
        // The warning matters only when no safe mobile is set; if one is configured, the method
        // shows nothing.
        if (!TextUtils.isEmpty(mobile)) {
            return;
        }
        //设置安全手机号
        CommonAlertDialog dialog = new CommonAlertDialog(this,"开通安全手机提示：","由于您尚未开通安全手机，货款退到账户余额后，需要开通安全手机才可以使用，是否确认【货款退换账户余额】？","关闭","确认");
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setPositiveTextColor(Color.parseColor("#1DBFDA"));
        dialog.showDialog();
    }

    /**
     * The checks run in order and stop at the first failure, showing a toast: an address, then at
     * least one piece of evidence, then a non-empty remark, then a remark of at least 10
     * characters.
     */
    @Override
    public void submitClicked(ReturnGoodsSubmitBean submitBean) {
        //提交退换货申请

        if (TextUtils.isEmpty(submitBean.getAddress())) {
            ToastUtils.show("请选择地址");
            return;
        }

        // Either of the two evidence boxes is enough; only both unchecked blocks the submit.
        if (!submitBean.isBillChecked() && !submitBean.isReportChecked()) {
            ToastUtils.show("请选择申请凭据");
            return;
        }

        if (TextUtils.isEmpty(submitBean.getRemarkContent())) {
            ToastUtils.show("请描述您的问题");
            return;
        }

        // String.length counts UTF-16 chars, so a 9-character remark is rejected and a
        // 10-character one passes.
        if (submitBean.getRemarkContent().length() < 10) {
            ToastUtils.show("问题描述最少输入10个字");
            return;
        }

        // Passes true for a return and false for an exchange. It is sent before any upload, so it
        // is recorded even if the upload chain fails later.
        mBehaviorsRequest.orderExchangeOrFund(orderId,!isExchange);

        //提交内容
        this.submitBean = submitBean;

        // submitBean was stored in the field first because the uploader callbacks in
        // initDataGetter read it and add the uploaded picture URLs to it.
        initRealPicList(submitBean);

        // Items are built from the view's current goods list, so counts changed on the page are
        // the ones submitted.
        initSubmitGoodsInfo(submitBean);

        this.submitBean.setOrderId(orderId);

        // The upload fail callbacks and submitReturn's callbacks dismiss this dialog.
        mProgressDialog.show();

       //// 上传图片 返回 退货
        pics6DataGetter.requestHttp(submitBean.getRealPicsIn6Group());

    }

    /**
     * Every item and every product starts with a show count of 1. Package entries (promotion type
     * 4) that carry selected goods ids are replaced by one entry per selected product. A package
     * with no selection set is kept whole.
     */
    private void initData() {

        orderId = getIntent().getStringExtra(RETURN_ORDER_ID);

        refundDataList = (List<UserOrderRefundData>) getIntent().getSerializableExtra(RETURN_DATA);

        // A missing list returns here, so the exchange flag, the title and the view data are left
        // unset.
        if (refundDataList == null) return;

        for (UserOrderRefundData orderItemData : refundDataList) {
            //默认一个礼包
            orderItemData.setShowCount(1);
            for (UserOrderRefundData.Product product : orderItemData.getProductList()) {
                //默认一个礼包
                product.setShowCount(1);
            }

            if (orderItemData.getPromotionType() == 4) {

                // Example: a package holding products A, B and C with selected ids {A, C} adds two
                // single-product entries and not the package itself. An id that matches no product
                // adds nothing, and HashSet iteration order decides the order of the added
                // entries.
                HashSet<String> goodsIds = orderItemData.getSelectedIemGoodsIds();
                if(goodsIds == null){
                    displayRefundList.add(orderItemData);
                    continue;
                }

                List<UserOrderRefundData.Product> list = orderItemData.getProductList();

                for (String id : goodsIds) {
                    for (UserOrderRefundData.Product item : list) {
                        if (id.equals(item.getProductId())) {
                            UserOrderRefundData tempBean = new UserOrderRefundData();
                            toCustomBean(orderItemData,item,tempBean);
                            displayRefundList.add(tempBean);
                            // Stops at the first product with that id, so duplicate product ids
                            // inside one package give only one entry.
                            break;
                        }
                    }
                }
            } else {
                displayRefundList.add(orderItemData);
            }
        }

        // The field's current value, false on a new activity, is the default when the extra is
        // absent.
        isExchange = getIntent().getBooleanExtra(RETURN_IS_EXCHANGE,isExchange);

        if (isExchange) {
            setTitle("提交换货申请");
        } else {
            setTitle("提交退货申请");
        }
        // mView already exists because onCreate runs initView before initData.
        mView.setViewData(displayRefundList,isExchange);
    }

    /**
     * Wraps one product of a package as a standalone entry. Its promotion type becomes 0, so
     * initSubmitGoodsInfo treats it as a normal item and submits product 0, which is this product,
     * instead of a package id. The package name and count are kept, and the amount becomes the
     * product's price.
     */
    private void toCustomBean(UserOrderRefundData orderItemData,UserOrderRefundData.Product item,UserOrderRefundData tempBean) {
        tempBean.setPromotionType(0);
        tempBean.setCustomBean(true); // 标识是从套餐内部选择出来的商品。

        tempBean.setPromotionName(orderItemData.getPromotionName());
        tempBean.setPromotionCount(orderItemData.getPromotionCount());
        tempBean.setPromotionAmount(item.getPrice());
        tempBean.setShowCount(1);
        // item is the same object that sits in the original package's product list, so its count
        // changes there too.
        item.setShowCount(1);
        tempBean.setCanReturn(true);
        List<UserOrderRefundData.Product> itemList = new ArrayList<>();
        itemList.add(item);
        tempBean.setProductList(itemList); // 假装这是个product
    }

    /**
     * Shared between submitClicked and the upload callbacks, and replaced on each submit.
     */
    ReturnGoodsSubmitBean submitBean;
    ReturnGoods6PicsDataGetter pics6DataGetter;
    ReturnGoods2PicsDataGetter pics2DataGetter;
    private void initDataGetter() {
        pics6DataGetter = new ReturnGoods6PicsDataGetter(this);
        pics6DataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestSuccess(List<String> uploadFileData) {
                submitBean.setNetPicsIn6Group(uploadFileData);

                // The second group starts only after the first group succeeds, so the two uploads
                // never run at once.
                pics2DataGetter.requestHttp(submitBean.getRealPicsIn2Group());
            }

            @Override
            public void onRequestFail(String message) {
                // Ends the chain: neither the second upload nor the request is sent.
                mProgressDialog.dismiss();
                ToastUtils.show(message);
            }
        });
        pics2DataGetter = new ReturnGoods2PicsDataGetter(this);
        pics2DataGetter.set2PicsListener(new ReturnGoods2PicsDataGetter.GoodsReturn2PicsListener() {
            @Override
            public void onRequestSuccess(List<String> uploadFileData) {
                submitBean.setNetPicsIn2Group(uploadFileData);

                //上传结束朝服务器发出退货申请
                submitReturn();
            }

            @Override
            public void onRequestFail(String message) {
                mProgressDialog.dismiss();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Splits the view's picture slots by position: slots 0 to 5 go to the six-group and later
     * slots go to the two-group. Empty slots are dropped without shifting the others. Example: 8
     * slots with slot 2 empty give five six-group pictures, and slots 6 and 7 go to the two-group.
     */
    private void initRealPicList(ReturnGoodsSubmitBean submitBean) {
        //获取所有图片
        List<String> picList = mView.getPicListUrl();
        //上传6张所需的图片地址
        List<String> realPics6List = new ArrayList<>();
        List<String> realPics2List = new ArrayList<>();

        for (int i = 0; i < picList.size(); i++) {
            String picUrl = picList.get(i);
            if (i < 6) {
                if (!TextUtils.isEmpty(picUrl)) {
                    realPics6List.add(picUrl);
                }
            } else {
                if (!TextUtils.isEmpty(picUrl)) {
                    realPics2List.add(picUrl);
                }
            }
        }

        //上传6张网络图片
        submitBean.setRealPicsIn6Group(realPics6List);
        //其他2张图片，再次上传

        submitBean.setRealPicsIn2Group(realPics2List);


    }

    //初始化商品信息，包含多种商品，其中可能含有套餐，根据套餐数量区分
    private void initSubmitGoodsInfo(ReturnGoodsSubmitBean submitBean) {

        List<ReturnGoodsSubmitBean.ReturnGoodsItem> returnTaoCanItems = new ArrayList<>();//套餐
        List<ReturnGoodsSubmitBean.ReturnGoodsItem> returnNormalItems = new ArrayList<>(); //普通单品

        List<UserOrderRefundData> applyList = mView.getGoodsData();
        for(UserOrderRefundData t:applyList){
            // A package submits its own id with the entry's show count.
            if(t.getPromotionType() == 4){
                ReturnGoodsSubmitBean.ReturnGoodsItem item = new ReturnGoodsSubmitBean.ReturnGoodsItem();
                item.setItemCount(""+t.getShowCount());
                item.setItemId(t.getTaoCanId());
                returnTaoCanItems.add(item);
            }else{
                ReturnGoodsSubmitBean.ReturnGoodsItem item = new ReturnGoodsSubmitBean.ReturnGoodsItem();
                Log.i("return----","showcount--"+t.getProductList().get(0).getShowCount());
                // Every other entry submits only its first product, with that product's show
                // count, so such entries must hold at least one product; entries made by
                // toCustomBean hold exactly one.
                item.setItemCount(""+t.getProductList().get(0).getShowCount());
                item.setItemId(t.getProductList().get(0).getProductId());
                item.setName(t.getProductList().get(0).getName());
                item.setOrderId(t.getProductList().get(0).getOrderId());
                item.setItemPromotionId(t.getProductList().get(0).getPromotionId());
                item.setOrderItemId(t.getProductList().get(0).getOrderItemId());
                returnNormalItems.add(item);
            }
        }
        submitBean.setReturnTaoCanItems(returnTaoCanItems);
        submitBean.setReturnNormalItems(returnNormalItems);

    }


    /**
     * 提交退换货申请
     */

    private void submitReturn() {
        // Sends submitBean as filled by the item, order-id and upload steps.
        NewReturnGoodsRequest request = new NewReturnGoodsRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // Progress is dismissed before the success dialog, which then decides where the
                // user goes.
                mProgressDialog.dismiss();
                OrderReturnOrChangeActivity.instance.finish();
                showSubmitSuccessDialog();
            }

            @Override
            public void onFailed(String message, int code) {
                mProgressDialog.dismiss();
                ToastUtils.show(message);
            }
        });
        request.requestReturnGoods(submitBean);
    }


    /**
     * Must run before initData and submitClicked, which use mView and mProgressDialog. The
     * activity is the view's listener, so its overrides handle the view's actions.
     */
    private void initView() {
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new NewGoodsReturnView(this,getWindow());
        mView.setIGoodsReApplyViewListener(this);
        addRightView();
    }


    private void addRightView() {
        // The title bar's cancel button closes the page without submitting.
        TextView rightTv =  (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightTv.setText("取消");
        rightTv.setTextColor(getResources().getColor(R.color.NC46));
        rightTv.setTextSize(12);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightView2(rightTv);
    }

    //获取地址
    private void getAddress() {
        selectAddressDataGetter = new SelectAddressDataGetterNew(this);
        selectAddressDataGetter.requestGetAddress();
        // Only an address flagged as default fills the form. With none, an empty result or a
        // failure, the address stays empty until the user picks one.
        selectAddressDataGetter.setOnGetAddressDataListener(new SelectAddressDataGetterNew.IGetAddressDataListener() {
            @Override
            public void onSuccessGetAddressListData(List<SelectAddressItemData> listData) {
                if (listData == null) return;
                if (listData.size() == 0) return;
                for (SelectAddressItemData itemData : listData) {
                    if (itemData.isDefuateAddress()) {
                        mView.setLocationData(itemData);
                        break;
                    }
                }
            }

            @Override
            public void onFailGetMsg(String failMsg, int errorCode) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker reports a chosen address with its RESULT_CODE. Other codes, such as a
        // plain back press, are ignored.
        if (requestCode == REQUEST_CODE && resultCode == SelectAddressActivity.RESULT_CODE) {
            // The picker returns the chosen address under "return_data"; a null item leaves the
            // current address in place.
            SelectAddressItemData itemData = (SelectAddressItemData) data.getSerializableExtra("return_data");
            if (itemData != null) {
                mView.setLocationData(itemData);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and above the status bar becomes transparent, and content is laid out beneath
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                //状态栏透明和间距处理
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_new_goods_reply);
        // Created before any view callback can run, because submitClicked uses it.
        mBehaviorsRequest = new UserBehaviorsRequest(this);
        initView();
        getAddress();
        initData();
        initDataGetter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page's status-bar font setting applies while it is visible and is switched back in
        // onPause.
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Both buttons open UserCenterGoodsReOrBackActivity and finish this page, so the choice
     * between them changes only the label the user taps.
     */
    private void showSubmitSuccessDialog() {

        final CommonAlertDialog alertDialog;
        String title = "提交成功：";
        String msg = "您的申请已成功提交，客服将在三个工作日内与您联系，感谢您对我们产品的支持！";
        String negativeStr = "关闭";
        String positiveStr = "我知道了";
        alertDialog = new CommonAlertDialog(this,title,msg,negativeStr,positiveStr);
        alertDialog.setCannotCancel();
        alertDialog.setMessageGravity(Gravity.CENTER);
        alertDialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
        alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
            @Override
            public void onPositiveClick() {
                alertDialog.dismissDialog();
                Intent intent = new Intent(NewGoodsReplyActivity.this, UserCenterGoodsReOrBackActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNegativeClick() {
                alertDialog.dismissDialog();
                Intent intent = new Intent(NewGoodsReplyActivity.this, UserCenterGoodsReOrBackActivity.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialog.showDialog();
    }


}
