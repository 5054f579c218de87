/*
 * Collects and submits a return or exchange application for the order items passed in the
 * launching intent. loadReturnData turns those items into one display entry per returned unit and
 * hands them to ReturnGoodsPanel, which calls back here to pick an address, pick photos and
 * submit. On submit, the form is checked and the panel's photos and items are written into a
 * ReturnApplyData. A chain then runs: return photos upload, proof photos upload, and ReturnRequest
 * sends the data. loadingDialog stays up through the whole chain and is closed by the step that
 * ends it; on success the earlier return screen is finished and a confirmation dialog leads to
 * GoodsReOrBackActivity.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.request.pay.PayRecordRequest;
import com.zalbelia.homedoapp.request.order.refund.ReturnRequest;
import com.zalbelia.homedoapp.base.SelectPictureTitleActivity;
import com.zalbelia.homedoapp.settle_accounts.SelectAddressActivity;
import com.zalbelia.homedoapp.settle_accounts.request.AddressListRequest;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.user_page.model.ProofPhotoUploader;
import com.zalbelia.homedoapp.user_page.model.ReturnPhotoUploader;
import com.zalbelia.homedoapp.user_page.bean.ReturnApplyData;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.homedoapp.user_page.view.ReturnGoodsPanel;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 提交申请界面
 */
public class NewGoodsReplyActivity extends SelectPictureTitleActivity implements ReturnGoodsPanel.ReturnGoodsCallback {
    /**
     * Raw items from the "return_data" extra; returnItems holds the entries actually shown, where
     * each selected part of a type-4 bundle becomes its own entry.
     */
    List<UserOrderRefundData> returnList;
    List<UserOrderRefundData> returnItems = new ArrayList<>();

    private Dialog loadingDialog;
    private ReturnGoodsPanel returnPanel;
    private AddressListRequest addressPicker;
    /**
     * Called with the order id and the negated exchange flag once a submitted form passes
     * validation.
     */
    private PayRecordRequest returnRequest;
    private String orderId;
    /**
     * Photo slot type chosen in onReturnTypeSelected, remembered until the picked picture arrives
     * in onPictureSelected.
     */
    private int returnType;

    /**
     * Read from the "return_is_exchange" extra and false when absent; it chooses the title and is
     * passed to the panel.
     */
    private boolean isExchange;
    /**
     * The application being submitted; submitApply sets it and the upload callbacks keep writing
     * image ids into it, so it must be set before the first upload starts.
     */
    ReturnApplyData applyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_new_goods_reply);

        returnRequest = new PayRecordRequest(this);

        // Order matters: initViews creates returnPanel, which both the address callback and
        // loadReturnData use.
        initViews();

        initAddressPicker();

        loadReturnData();

        initUploaders();
    }

    ReturnPhotoUploader returnPhotoUploader;

    ProofPhotoUploader proofPhotoUploader;

    /**
     * Loads the user's addresses and prefills the panel with the first one; an empty list or a
     * failed load leaves the panel without an address, and the user picks one through
     * getCameraPath instead.
     */
    private void initAddressPicker() {
        addressPicker = new AddressListRequest(this);
        addressPicker.load("true");
        addressPicker.setCallback(new AddressListRequest.AddressListListener() {
            @Override
            public void onSuccess(List<SelectAddressItemData> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // 取第一个地址作为退货的地址；
                returnPanel.setAddress(list.get(0));
            }

            @Override
            public void onFailed(String msg, int status) {

            }
        });
    }

    /**
     * Wires the two-step upload chain: when return photos finish, their image ids are stored and
     * the proof photos start; when proof photos finish, their ids are stored and submitReturn
     * sends the form. A failure at either step closes loadingDialog, shows the message and stops
     * the chain.
     */
    private void initUploaders() {
        returnPhotoUploader = new ReturnPhotoUploader(this);
        returnPhotoUploader.setCallback(new ReturnPhotoUploader.ReturnPhotoCallback() {
            @Override
            public void onUploaded(List<String> imageIds) {
                applyData.setUploadedReturnPhotos(imageIds);
                proofPhotoUploader.upload(applyData.getPendingProofPhotos());
            }

            // On failure the chain stops here and loadingDialog, shown in submitApply, is closed.
            @Override
            public void onUploadFailed(String message) {
                loadingDialog.dismiss();
                ToastUtil.showToast(message);
            }
        });

        proofPhotoUploader = new ProofPhotoUploader(this);
        proofPhotoUploader.setCallback(new ProofPhotoUploader.ProofPhotoCallback() {
            @Override
            public void onUploaded(List<String> imageIds) {
                applyData.setUploadedProofPhotos(imageIds);
                submitReturn();
            }

            @Override
            public void onUploadFailed(String message) {
                loadingDialog.dismiss();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Last step of the chain; by now applyData carries the uploaded ids of both photo kinds and
     * the order id, and either outcome closes loadingDialog.
     */
    private void submitReturn() {
        ReturnRequest request = new ReturnRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                loadingDialog.dismiss();
                //把之前的页面全部销毁
                OrderReturnOrChangeActivity.instance.finish();

                showSubmitSuccess();
            }

            @Override
            public void onFailed(String s, int status) {
                loadingDialog.dismiss();
                ToastUtil.showToast(s);
            }
        });
        request.send(applyData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the address picker started in getCameraPath (request 1001), and only when
        // it returns result code 199; any other result keeps the current address.
        if (requestCode == 1001 && resultCode == 199) {
            SelectAddressItemData itemData = (SelectAddressItemData) data.getSerializableExtra("return_data");
            if (itemData != null) {
                // 设定地址
                returnPanel.setAddress(itemData);
            }
        }
    }

    @Override
    protected void onPictureSelected(String picPath) {
        super.onPictureSelected(picPath);

        returnPanel.setPicture(picPath, returnType);
    }

    /**
     * Opens SelectAddressActivity for a result; the chosen address comes back through
     * onActivityResult under request code 1001.
     */
    @Override
    public void getCameraPath() {
        // 进入地址选择界面；
        Intent intent = new Intent();
        intent.setClass(this, SelectAddressActivity.class);

        startActivityForResult(intent, 1001);
    }

    /**
     * Both buttons act the same way: close the dialog, open GoodsReOrBackActivity and finish this
     * screen, so the submitted form cannot be reached with Back.
     */
    private void showSubmitSuccess() {

        final ConfirmDialog dialog = new ConfirmDialog(this, "提交成功：", "您的申请已成功提交，客服将在三个工作日内与您联系，感谢您对我们产品的支持！",
                "关闭", "我知道了");
        dialog.build();
        dialog.setGravity(Gravity.CENTER);
        dialog.setButtonColor(Color.parseColor("#1DBFDA"));
        dialog.setCallback(new ConfirmDialog.ConfirmBuyListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                startActivity(new Intent(NewGoodsReplyActivity.this, GoodsReOrBackActivity.class));
                NewGoodsReplyActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                startActivity(new Intent(NewGoodsReplyActivity.this, GoodsReOrBackActivity.class));
                NewGoodsReplyActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showSafePhoneTip() {
        // 若是没有设置安全手机...需要弹层提示，提示用户设置安全手机；
        if (TextUtils.isEmpty(UserInfoManager.getInstance(this).getSafePhone())) {
            // 设置一个弹层，提示用户去设置安全手机号
            final ConfirmDialog dialog = new ConfirmDialog(this,
                    "开通安全手机提示：",
                    "由于您尚未开通安全手机，货款退到账户余额后，需要开通安全手机才可以使用，是否确认【货款退换账户余额】？",
                    "关闭", "确认");

            dialog.setGravity(Gravity.LEFT);
            dialog.setButtonColor(Color.parseColor("#1DBFDA"));
            dialog.show();
        }
    }

    /**
     * Shows the tips layout in a plain dialog whose confirm text view only dismisses it.
     */
    @Override
    public void showReturnTips() {
        // 显示温馨提示的Dialog;
        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View view = View.inflate(this, R.layout.dialog_return_tips, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_submit_sure);
        dialog.setContentView(view);
        dialog.show();

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onReturnTypeSelected(int type) {
        // 当退货项被点击时，获取holder在列表中的序号，便于上传图片时，使用该序号回显；
        this.returnType = type;
        // Opens the picture picker; the picked path comes back through onPictureSelected, which
        // reads returnType, so the type must be stored first.
        onPictureClicked();
    }



    @Override
    public void submitApply(ReturnApplyData applyData) {
        // 验证表单是否正确，须要： 退货地址、截图、描述10个字以上
        if (TextUtils.isEmpty(applyData.getAddress())) {
            ToastUtil.showToast("请选择地址");
            return;
        }

        // At least one photo of either kind is required; validation stops at the first failing
        // check and shows only that check's message.
        if (!applyData.hasReturnPhotos() && !applyData.hasProofPhotos()) {
            ToastUtil.showToast("请选择申请凭据");
            return;
        }

        if (TextUtils.isEmpty(applyData.getDescription())) {
            ToastUtil.showToast("请描述您的问题");
            return;
        }

        // Counts characters: a 9-character description is rejected and a 10-character one passes.
        if (applyData.getDescription().length() < 10) {
            ToastUtil.showToast("问题描述最少输入10个字");
            return;
        }

        // 验证通过,向后台请求申请;
        returnRequest.request(orderId, !isExchange);

        // The panel's photos and items are copied into this object before any upload starts,
        // because every upload callback writes into this same instance and then sends it.
        this.applyData = applyData;

        fillImages(applyData);

        fillProductData(applyData);

        this.applyData.setOrderId(orderId);

        // Stays visible until the upload and submit chain ends in success or failure.
        loadingDialog.show();

        // 请先上传图片；然后获取图片的id，再请求;
        returnPhotoUploader.upload(applyData.getPendingReturnPhotos());
    }

    /**
     * 将商品请求参数填充好；传过来的信息中，已经存在各类信息了；
     * 因此，我们在此处去传入后台想要的格式；
     * <p/>
     * 但是在这里，我们还是只需要两个列表；促销品、普通商品列表；
     *
     * @param applyData
     */
    private void fillProductData(ReturnApplyData applyData) {
        // Builds both lists from the panel's current items, not from the returnItems field. Type-4
        // entries send their bundle id and their own show count. Every other entry sends the
        // count, product id and promotion id of its first product only. Parts split off a bundle
        // by copyPromotionItem have type 0, so they are sent as ordinary products.
        List<ReturnApplyData.ReturnProductItem> promotionItems = new ArrayList<>();
        List<ReturnApplyData.ReturnProductItem> productItems = new ArrayList<>();

        List<UserOrderRefundData> returnItems = returnPanel.getReturnItems();
        for (UserOrderRefundData data : returnItems) {
            // 若 promotionType等于 4,进入促销品分支，否则进入普通商品分支
            if (data.getPromotionType() == 4) {
                ReturnApplyData.ReturnProductItem item = new ReturnApplyData.ReturnProductItem();
                item.setCount(data.getShowCount() + "");
                item.setId(data.getTaoCanId());
                promotionItems.add(item);
                continue;
            }
            ReturnApplyData.ReturnProductItem item = new ReturnApplyData.ReturnProductItem();
            Log.i("return----", "showcount--" + data.getProductList().get(0).getShowCount());
            item.setCount(data.getProductList().get(0).getShowCount() + "");
            item.setId(data.getProductList().get(0).getProductId());
            item.setPromotionId(data.getProductList().get(0).getPromotionId());
            productItems.add(item);
        }



        applyData.setPromotionItems(promotionItems);
        applyData.setProductItems(productItems);
    }


    /**
     * 将图片切分，并且填充好；
     *
     * @param applyData
     */
    private void fillImages(ReturnApplyData applyData) {
        // Slots 0 to 5 of the panel's image list are return photos and slot 6 onward are proof
        // photos; empty slots are skipped. For example, 8 paths with slot 2 empty give 5 return
        // photos and 2 proof photos.
        List<String> allImages = returnPanel.getImagePaths();

        List<String> returnImages = new ArrayList<>();
        List<String> proofImages = new ArrayList<>();

        for (int i = 0; i < allImages.size(); i++) {
            String s = allImages.get(i);
            if (i < 6) {
                if (!TextUtils.isEmpty(s)) {
                    returnImages.add(s);
                }
            } else {
                if (!TextUtils.isEmpty(s)) {
                    proofImages.add(s);
                }
            }
        }

        applyData.setReturnPhotos(returnImages);
        applyData.setProofPhotos(proofImages);
    }

    /**
     * 初始化所有界面；
     */
    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        returnPanel = new ReturnGoodsPanel(this, getWindow());
        returnPanel.setCallback(this);
    }

    /**
     * Fills returnItems. Every item and product gets a show count of 1. Ordinary items are added
     * as they are. A type-4 bundle is added whole when it has no selected ids; otherwise it is
     * split into one new entry for each selected product id found in it, and ids with no matching
     * product add nothing. A missing "return_data" extra returns early, so the title and panel
     * items are never set.
     */
    private void loadReturnData() {
        orderId = getIntent().getStringExtra("return_data.order.id");

        returnList = (List<UserOrderRefundData>) getIntent().getSerializableExtra("return_data");
        if (returnList == null) {
            return;
        }

        for (UserOrderRefundData data : returnList) {
            // 所有的商品在此处，已经是当作一个独立的单位处理了，因此各自的商品显示数量，也均为一个；
            data.setShowCount(1);
            for (UserOrderRefundData.Product product : data.getProductList()) {
                product.setShowCount(1);
            }
           
            if (data.getPromotionType() == 4) {
                HashSet<String> ids = data.getSelectedIemGoodsIds();
                if (ids == null) {
                	returnItems.add(data);
                    // 全部退货；
                } else {
                    List<UserOrderRefundData.Product> allProducts = data.getProductList();
                    for (String id : ids) {
                        // Stops at the first product with that id, so each selected id adds at
                        // most one entry.
                        for (UserOrderRefundData.Product product : allProducts) {
                            if (id.equals(product.getProductId())) {
                        
                                UserOrderRefundData returnData = new UserOrderRefundData();
                                copyPromotionItem(data, product, returnData);
                                returnItems.add(returnData);
                                break;
                            }
                        }
                    }
                }

            } else {
                returnItems.add(data);
            }
           
        }
        
        // The default is the field's current value, which is false unless it was set earlier.
        isExchange = getIntent().getBooleanExtra("return_is_exchange", isExchange);
        if (isExchange) {
            setTitle("提交换货申请");
        } else {
            setTitle("提交退货申请");
        }
        returnPanel.setItems(returnItems, isExchange);
    }

    /**
     * Turns one product of a bundle into a standalone entry. Promotion type 0 makes later code
     * treat it as an ordinary product. It is marked custom and returnable, keeps the bundle's name
     * and count, is priced at the product's own price, has that product as its only list member
     * and has a show count of 1.
     */
    private void copyPromotionItem(UserOrderRefundData src, UserOrderRefundData.Product product, UserOrderRefundData dest) {
    	dest.setPromotionType(0);
        dest.setCustomBean(true);
        dest.setPromotionName(src.getPromotionName());
        dest.setPromotionCount(src.getPromotionCount());
        dest.setPromotionAmount(product.getPrice());
        dest.setShowCount(1);
        product.setShowCount(1);
        dest.setCanReturn(true);

        List<UserOrderRefundData.Product> array = new ArrayList<>();
        array.add(product);
        dest.setProductList(array);
    }
}
