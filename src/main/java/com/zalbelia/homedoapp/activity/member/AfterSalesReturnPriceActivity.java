/*
 * Collects and submits a refund-only or return-and-refund application for an order. initData wires
 * three requests: a form-data request sent at its end, an image uploader and a submit request. On
 * submit, pictures already in the server's voucher list are kept as URLs and only the other images
 * are uploaded. The upload callback merges the uploaded URLs with the kept ones and then submits.
 * When no after-sales number came in, a successful submit opens the after-sales detail page in a
 * web view, and the activity then finishes with RESULT_OK.
 */
package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.bean.member.ReturnPushResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.RefundrefResultRequest;
import com.zalbelia.homedoapp.net.request.member.ReturnPushRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.member.AfterSalesReturnPriceView;
import com.zalbelia.homedoapp.view.member.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交退款申请
 */
public class AfterSalesReturnPriceActivity extends NewTitleActivity implements AfterSalesReturnPriceView.ICallBackListener {

    /**
     * Created in initView; initData and every callback use it, so initView must have run before
     * initData.
     */
    private AfterSalesReturnPriceView priceView;

    public static final String AFTER_SALES_TYPE = "aftersalesType";

    public static final String ONLY_REFUND = "ONLY_REFUND";

    public static final String REFUND_GOODS = "REFUND_GOODS";

    public static final int RETURN_NUMBER = 1;
    /**
     * Passed to CustomDialog.showSelectPicDialog when the user picks how to add a photo.
     */
    private static final String CAMERA_FILENAME = "select_camera";
    /**
     * Intent key for an existing after-sales number. When it holds a value, oid and tid are not
     * required, the submit carries it as a Long and no detail page is opened afterwards.
     */
    public static final String AFTER_SALES_BN = "aftersalesBn";
    private String aftersalesBn;

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.after_sales_return_price_activity;
    }

    @Override
    protected void initData() {
        // Kept final so the success callback can use it as a fallback when the server returns no
        // type.
        final String aftersalesType = getIntent().getStringExtra(AFTER_SALES_TYPE);
        String oid = getIntent().getStringExtra("oid");
        String tid = getIntent().getStringExtra("tid");
        aftersalesBn = getIntent().getStringExtra(AFTER_SALES_BN);
        // Without an after-sales number, both oid and tid are needed; if either is empty the
        // screen shows an error and no request is sent.
        if (TextUtils.isEmpty(aftersalesBn)) {
            if (TextUtils.isEmpty(oid) || TextUtils.isEmpty(tid)) {
                priceView.setViewHide(false);
                ToastUtils.showSmallCenter("订单数据异常");
                return;
            }
        }
        final RefundrefResultRequest request = new RefundrefResultRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RefundrefResult>() {
            @Override
            public void onFailed(String message, int code) {
                priceView.setViewHide(false);
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(RefundrefResult data) {
                if (data == null || data.getData() == null) {
                    priceView.setViewHide(false);
                    ToastUtils.showSmallCenter("订单数据异常");
                    return;
                }
                // Falls back to the intent's type, so the title is still chosen: for example,
                // intent REFUND_GOODS with an empty server type gives the return-and-refund title.
                if (TextUtils.isEmpty(data.getData().getAftersalesType())) {
                    data.getData().setAftersalesType(aftersalesType);
                }
                setTitleView(data.getData().getAftersalesType());
                priceView.setData(data, aftersalesBn);
            }
        });
        // The upload callback reads picStrings and submitResult, both of which onRegisterListener
        // fills before it starts any upload.
        dataGetter = new ReturnGoods6PicsDataGetter(this);
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String message) {
                hideDialogCancle();
                ToastUtils.showNormalCenter("图片上传失败！");
            }

            @Override
            public void onRequestSuccess(List<String> data) {
                // Uploaded URLs come first, then the kept voucher URLs: upload result [u1] with
                // picStrings [v1] gives [u1, v1].
                List<String> list = new ArrayList<>();
                list.addAll(data);
                list.addAll(picStrings);
                submitResult.setPic(list);
                // Uses the activity's saved DataBean field, not a callback argument, so it submits
                // the same form data that onRegisterListener received.
                returnPushRequest.request(submitResult, AfterSalesReturnPriceActivity.this.data);
            }
        });
        returnPushRequest = new ReturnPushRequest(this);
        returnPushRequest.setListener(new BaseHttpRequest.IRequestListener<ReturnPushResult>() {
            @Override
            public void onFailed(String message, int code) {
                hideDialogCancle();
                ToastUtils.showSmallCenter(message);
            }

            @Override
            public void onSuccess(ReturnPushResult data) {
                hideDialogCancle();
                // The result is set before finish so the caller receives RESULT_OK whether or not
                // the detail page is opened.
                setResult(RESULT_OK);
                //新提交的申请成功后，打开售后详情页面
                if (TextUtils.isEmpty(aftersalesBn) && data != null && data.getData() != null) {
                    final Intent intent = new Intent(AfterSalesReturnPriceActivity.this,
                            BrowserWebViewActivity.class);
                    // The detail URL is built from the after-sales number in the submit response.
                    intent.putExtra("url", ConstUrl.getMemberLianYinReturnDetailsUrl(String.valueOf(data.getData().getAftersalesBn())));
                    intent.putExtra("key.refresh", "1122");
                    intent.putExtra("hide.title", true);
                    startActivity(intent);
                }
                finish();
            }
        });

        // Sent only after every listener is attached, so the response can reach them;
        // aftersalesBn, oid or tid may be null here.
        request.request(aftersalesBn, oid, tid);
    }
    private AfterSalesReturnPriceView.SubmitResult submitResult;
    private RefundrefResult.DataBean data;
    private ReturnGoods6PicsDataGetter dataGetter;

    @Override
    protected void initView() {
        super.initView();
        priceView = new AfterSalesReturnPriceView(this, getWindow());
        priceView.setListener(this);
    }

    /**
     * Opens the picture picker only when camera and storage permissions are granted; a denial
     * leaves the screen unchanged.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                showSelectPicBoard();
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2000) {
            String pathByLocalPictureData = SelectPicUtils.getPhotoPicture(this,
                    data);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(data, this,pathByLocalPictureData);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if (requestCode == 1000) {
            SelectPicUtils.setImageToView(data, this, SelectPicUtils.mCurrentPhotoPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        }
    }

    /**
     * 添加选中的图片
     */
    private void finishCropPic(String path) {
        if(!TextUtils.isEmpty(path)) {
            TailReleasePicResult result = new TailReleasePicResult();
            result.setImageUrl(path);
            // addPic false marks a real image, which is how click and submit handling tell it
            // apart from the add-photo tile.
            result.setAddPic(false);
            priceView.addImage(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Despite the name, this tests FLAG_ACTIVITY_BROUGHT_TO_FRONT; when the launching intent
        // carries that flag, the activity finishes right after creation.
        boolean isTaskRoot = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0;
        if (isTaskRoot) {
            finish();
        }
    }

    @Override
    public void onDeletedListener(TailReleasePicResult result) {
        if (result == null) {
            return;
        }
        priceView.deleteImage(result);
    }

    @Override
    public void onRegisterListener(AfterSalesReturnPriceView.SubmitResult result, RefundrefResult.DataBean dataBean) {
        if (result == null || dataBean == null) {
            ToastUtils.showSmallCenter("提交申请失败");
            return;
        }
        submitResult = result;
        // An empty number becomes null; any other value is parsed with Long.valueOf, which throws
        // NumberFormatException for non-numeric text.
        submitResult.setAftersalesBn(TextUtils.isEmpty(aftersalesBn) ? null : Long.valueOf(aftersalesBn));
        data = dataBean;
        // With no pictures at all, the application is submitted at once with an empty picture list
        // and nothing is uploaded.
        if (submitResult.getPicList() == null || submitResult.getPicList().isEmpty()) {
            submitResult.setPic(new ArrayList<String>());
            showDialogCancle();
            returnPushRequest.request(submitResult, dataBean);
            return;
        }
        List<String> requestPic = new ArrayList<>();
        // Skips the add-photo tile and entries without a URL, leaving only real images.
        for (TailReleasePicResult picResult: result.getPicList()) {
            if (!picResult.isAddPic() && !TextUtils.isEmpty(picResult.getImageUrl())) {
                requestPic.add(picResult.getImageUrl());
            }
        }
        // When the server holds no voucher images, every selected image is uploaded.
        if (dataBean.getVoucherImageUrl() == null || dataBean.getVoucherImageUrl().isEmpty()) {
            showDialogCancle();
            dataGetter.requestHttp(requestPic);
            return;
        }
        picStrings.clear();
        for (String url: requestPic) {
            if (dataBean.getVoucherImageUrl().contains(url)) {
                picStrings.add(url);
            }
        }
        requestPic.removeAll(picStrings);
        // If every selected image is already on the server, the upload is skipped and the kept
        // URLs are submitted directly.
        if (requestPic.isEmpty()) {
            submitResult.setPic(picStrings);
            showDialogCancle();
            returnPushRequest.request(submitResult, dataBean);
        } else {
            showDialogCancle();
            dataGetter.requestHttp(requestPic);
        }
    }

    /**
     * Shared between onRegisterListener and the upload callback; it is cleared at the start of
     * each split.
     */
    private List<String> picStrings = new ArrayList<>();
    private ReturnPushRequest returnPushRequest;

    private void setTitleView(String aftersalesType) {
        // Any type other than REFUND_GOODS, including null, gets the refund-only title.
        setMiddleTitle(TextUtils.equals(REFUND_GOODS, aftersalesType) ? "提交退货退款申请" : "提交退款申请");
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView textView = view.findViewById(R.id.text_item);
        textView.setTextColor(Color.parseColor("#1E1F22"));
        textView.setTextSize(14);
        textView.setText("取消");
        // The right-side cancel view finishes without setting a result.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightView(view);
    }

    /**
     * Created lazily by showDialogCancle and then reused for every later submit.
     */
    private Dialog mProgressDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status bar font setting back when the screen leaves the foreground;
        // onResume turns it on again.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onItemClickListener(TailReleasePicResult result) {
        if (result == null) {
            return;
        }
        // The add-photo tile starts picture selection. A real image opens a zoom view showing only
        // that image at position 0.
        if (result.isAddPic()) {
            startSelectPic();
            return;
        }
        if (!TextUtils.isEmpty(result.getImageUrl())) {
            ArrayList<String> photo = new ArrayList<>();
            photo.add(result.getImageUrl());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("photoList", photo);
            bundle.putInt("showPosition", 0);
            PhotoViewFragment photoViewFragment = PhotoViewFragment.newInstance();
            photoViewFragment.setArguments(bundle);
            photoViewFragment.show(getSupportFragmentManager(), "ZOOM");
        }
    }

    private void startSelectPic() {
      requestPermission();
    }

    /**
     * 关闭对话框
     */
    private void hideDialogCancle() {
        // Dismisses only a showing dialog, and only while GlideLoadUtils does not report the
        // activity as destroyed.
        if (mProgressDialog != null && mProgressDialog.isShowing()
                && !GlideLoadUtils.isDestroy(this)) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    private void showDialogCancle() {
        // Not created for a destroyed activity; the loading message is set once, at creation,
        // through the LoadingDialog cast.
        if (null == mProgressDialog) {
            if (GlideLoadUtils.isDestroy(this)) {
                return;
            }
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()
                && !GlideLoadUtils.isDestroy(this)) {
            mProgressDialog.show();
        }
    }

    private void showSelectPicBoard() {
        CustomDialog.showSelectPicDialog(this, CAMERA_FILENAME);
    }
}
