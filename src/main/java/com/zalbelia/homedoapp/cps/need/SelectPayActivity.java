/*
 * Lets the user choose how a payment request is handled and returns that choice to the upload-job
 * screen through setResult. On start it reads the preselected option from the intent, then fetches
 * settlement info to decide whether the two "need" rows stay visible. Choosing the not-needed row
 * returns result 22 at once. Either need row opens an UploadPopup: pictures picked through
 * onActivityResult collect in selectedPaths, ImageUploader uploads them on a background thread at
 * submit, and result 33 carries them back. selectedPaths, uploadedCount and the current popup are
 * shared between these callbacks.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.NoticeDialog;
import com.zalbelia.homedoapp.cps.need.view.UploadPopup;
import com.zalbelia.homedoapp.cps.net.need.request.SettlementInfoRequest;
import com.zalbelia.homedoapp.cps.net.need.request.SettlementInfoResult;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageFileUtil;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoPickerDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * 描述：选择付款
 */

public class SelectPayActivity extends BlueTitleActivity {
    private LinearLayout notNeedLayout;
    private LinearLayout needLayout;
    private CheckBox notNeedCheckBox;
    private CheckBox needCheckBox;
    /**
     * True after a tap on the first need row (type 1) and false after the settlement row (type 3);
     * the two rows build otherwise identical popups, and this flag is passed into each one.
     */
    private boolean needSelected;
    private CheckBox needSettlementCheckBox;
    private LinearLayout needSettlementLayout;

    /**
     * Holds 1 for the need row, 2 for not-needed and 3 for the need-settlement row, as the click
     * handlers set it; initViews replaces -99 with the intent extra "6666" (0 when absent), and
     * the value is sent back under the same key.
     */
    private int payType = -99;
    // 相机所获得的图片path
    private String photoPath;
    // select the photo
    private String imagePath;
    /**
     * Created once in initViews and reused for every submit; its uploaded-URL list is cleared
     * before each upload run.
     */
    private ImageUploader uploader;
    // 上传的图片集合
    private ArrayList<String> uploadedPaths;
    /**
     * Counts upload-success callbacks for the current submit; it is reset when each submit
     * starts uploading.
     */
    private int uploadedCount = 0;
    /**
     * Local paths picked for the current popup, kept in the order they were added to it, so a
     * position from onPictureRemoved removes the matching entry; cleared whenever a popup is
     * opened.
     */
    private ArrayList<String> selectedPaths;

    private LoadingDialog loadingDialog;
    /**
     * Replaced by a new instance on every tap of a need row; addPicturePath writes to whichever
     * one is current.
     */
    private UploadPopup uploadPopup;
    /**
     * Settlement text from the server; it stays null until handleResult runs and is handed to each
     * UploadPopup as it is built.
     */
    private String settlementInfo;

    /**
     * initViews must run first: it finds the rows that findTitleViews attaches listeners to and
     * creates the loadingDialog that loadSettlementInfo shows, so any other order would hit null
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_select_pay);
        initViews();
        findTitleViews();
        loadSettlementInfo();
    }

    /**
     * Each need row checks its own box, clears the others, records payType and opens the upload
     * popup; the not-needed row checks its box and returns to the caller without a popup.
     */
    private void findTitleViews() {
        needLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payType = 1;
                needCheckBox.setChecked(true);
                notNeedCheckBox.setChecked(false);
                needSettlementCheckBox.setChecked(false);

                needSelected = true;
                showUploadPopup(v, payType);
            }
        });

        needSettlementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payType = 3;
                needCheckBox.setChecked(false);
                notNeedCheckBox.setChecked(false);
                needSettlementCheckBox.setChecked(true);

                needSelected = false;
                showUploadPopup(v, payType);
            }
        });

        notNeedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                notNeedCheckBox.setChecked(true);
                needCheckBox.setChecked(false);
                payType = 2;
                returnToUploadJob();
            }
        });
    }


    /**
     * Shows the loading dialog, then requests settlement info for the intent's "pId"; success goes
     * to handleResult, which dismisses the dialog, and failure shows the server message as a toast
     * and dismisses it too.
     */
    private void loadSettlementInfo() {
        // If loadingDialog is a Dialog it is shown through VdsAgent.showDialog, otherwise through
        // its own show().
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        SettlementInfoRequest request = new SettlementInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object baseBean) {
                handleResult((SettlementInfoResult) baseBean);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtil.show(errorMsg);
                loadingDialog.dismiss();
            }
        });
        String pId = getIntent().getStringExtra("pId");
        request.load(pId);
    }

    /**
     * Keeps the settlement text for later popups and shows both need rows only when the project is
     * not fully paid; when it is fully paid both are hidden and the not-needed row is left as it
     * is.
     */
    private void handleResult(SettlementInfoResult info) {
        settlementInfo = info.getSettlementInfo();
        // 是否全部完成
        boolean fullyPaid = info.isFullyPaid();
        if (!fullyPaid) {
            needLayout.setVisibility(View.VISIBLE);
            needSettlementLayout.setVisibility(View.VISIBLE);
        } else {
            needLayout.setVisibility(View.GONE);
            needSettlementLayout.setVisibility(View.GONE);
        }
        loadingDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but a cancel counts, not only RESULT_OK; code 2000 reads the picked
        // file from the result and 1000 reads it from the intent data.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 2000:
                    imagePath = ImageFileUtil.getPathFromResult(SelectPayActivity.this, data);
                    addPicturePath(imagePath);
                    break;

                case 1000:
                    imagePath = ImageFileUtil.getPathFromData(data, this);
                    addPicturePath(imagePath);
                    break;
            }
        }
    }

    /**
     * Adds the path to selectedPaths and to the current popup in one call so the two stay
     * index-aligned; it relies on showUploadPopup having already created uploadPopup.
     */
    protected void addPicturePath(String photoPath) {
        selectedPaths.add(photoPath);
        uploadPopup.addPicture(photoPath);
    }


    /**
     * Set in onCameraClick to the path returned by CameraPathUtil.
     */
    protected void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Returns result code 22 with payType (2 on this path) under "6666" and "isshow" set to "不需要",
     * then closes the screen; no pictures or settlement data are sent.
     */
    private void returnToUploadJob() {
        Intent intent = new Intent(this, UploadJobActivity.class);
        intent.putExtra("6666", payType);
        intent.putExtra("isshow", "不需要");
        setResult(22, intent);
        finish();
    }

    /**
     * Creates the loading dialog and uploader, finds the views, and checks the box that matches
     * the incoming "6666" value.
     */
    private void initViews() {
        // 加载数据弹窗
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // 上传图片的工具
        uploader = new ImageUploader(this);

        // 原有的选项类型
        payType = getIntent().getIntExtra("6666", 0);

        notNeedLayout = (LinearLayout) findViewById(R.id.ll_not_need);
        needLayout = (LinearLayout) findViewById(R.id.ll_need);
        needSettlementLayout = (LinearLayout) findViewById(R.id.ll_need_settlement);
        notNeedCheckBox = (CheckBox) findViewById(R.id.cb_not_need);
        needCheckBox = (CheckBox) findViewById(R.id.cb_need);
        needSettlementCheckBox = (CheckBox) findViewById(R.id.cb_need_settlement);

        uploadedPaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();

        // A box is checked only on an exact match, so 1, 2 or 3 checks exactly one box and any
        // other value, for example 5, leaves all three unchecked; 0 is also cleared explicitly
        // below.
        if (payType == 1) {
            needCheckBox.setChecked(true);
        } else {
            needCheckBox.setChecked(false);
        }

        if (payType == 2) {
            notNeedCheckBox.setChecked(true);
        } else {
            notNeedCheckBox.setChecked(false);
        }

        if (payType == 3) {
            needSettlementCheckBox.setChecked(true);
        } else {
            needSettlementCheckBox.setChecked(false);
        }

        if (payType == 0) {
            notNeedCheckBox.setChecked(false);
            needCheckBox.setChecked(false);
            needSettlementCheckBox.setChecked(false);
        }
    }

    /**
     * 显示上传的弹窗
     */
    private void showUploadPopup(View v, final int selectedType) {
        Log.i("走不走", "99999" + needSelected);

        // Starts a fresh picture list and a new UploadPopup built from the intent's "applyname",
        // "applynum" and "pic" extras plus settlementInfo and needSelected; selectedType is
        // captured so the submit result carries the row that opened this popup.
        selectedPaths.clear();
        uploadPopup = new UploadPopup(this, getWindow(),
                getIntent().getStringExtra("applyname"), getIntent().getStringExtra("applynum"),
                getIntent().getStringArrayListExtra("pic"), settlementInfo, needSelected);
        uploadPopup.show(v);
        uploadPopup.setListener(new UploadPopup.PopupListener() {

            @Override
            public void onCameraClick() {
                // Opens the photo picker in camera mode and stores the camera output path in
                // photoPath.
                PhotoPickerDialog.show(SelectPayActivity.this, "select_camera");
                setPhotoPath(CameraPathUtil
                        .getCameraPath(SelectPayActivity.this));
            }

            @Override
            public void onSubmit(final String applyName, final String applyNum, final boolean allComplete) {
                // The loading dialog is shown before either branch; the success paths and the
                // failure callback each dismiss it.
                if (!(loadingDialog instanceof Dialog)) {
                    loadingDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) loadingDialog);
                }
                // 有图片上传的先上传图片
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    // Resets the success counter and the uploader's URL list, so a second submit
                    // after a failed one counts from zero instead of adding to earlier results.
                    uploadedCount = 0;
                    uploader.getUploadedUrls().clear();
                    // 开启线程来上传图片
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploader.uploadImages(selectedPaths);
                        }
                    }).start();

                    uploader.setUploadListener(new ImageUploader.ImageUploadListener() {
                        @Override
                        public void onUploadSuccess() {
                            // Each success raises the count, and the result is built only when it
                            // equals the number of picked pictures: with 3 pictures the first two
                            // callbacks only update uploadedPaths, and the third returns result 33
                            // with all URLs.
                            uploadedCount++;
                            uploadedPaths = uploader.getUploadedUrls();
                            if (uploadedCount == selectedPaths.size()) {
                                // 把结果返回给上传工作界面
                                Intent intent = new Intent(SelectPayActivity.this, UploadJobActivity.class);
                                intent.putExtra("6666", selectedType);
                                intent.putExtra("applyName", applyName);
                                intent.putExtra("applyNum", applyNum);
                                // On this branch "picpath" carries the uploaded URLs, not the
                                // local paths.
                                intent.putExtra("picpath", uploadedPaths);

                                intent.putExtra("is_all_complete", allComplete);
                                setResult(33, intent);
                                finish();
                                uploadPopup.dismiss();
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onUploadFailed() {
                            // Only the toast and the dismissal happen here; the activity and popup
                            // stay open, and uploadedCount is not reset until the next submit.
                            ToastUtil.show("上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                } else {
                    // 把结果返回给上传工作界面
                    Intent intent = new Intent(SelectPayActivity.this, UploadJobActivity.class);
                    intent.putExtra("6666", selectedType);
                    intent.putExtra("applyName", applyName);
                    intent.putExtra("applyNum", applyNum);
                    // With no pictures, the empty local list is sent under "picpath" together
                    // with is_all_complete.
                    intent.putExtra("picpath", selectedPaths);
                    intent.putExtra("is_all_complete", allComplete);
                    setResult(33, intent);
                    finish();
                    uploadPopup.dismiss();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onPictureRemoved(int position) {
                // Removes by index, so this list must keep the same order as the popup's pictures.
                selectedPaths.remove(position);
            }

            @Override
            public void onFullPaymentChecked(boolean isChecked) {
                // Only checking the box shows the notice that a request made after full completion
                // is the last one; unchecking does nothing.
                LogUtil.log("12312", "4  " + isChecked);
                if (isChecked) {
                    new NoticeDialog("“全部完成”后的付款申请是\n最后一次申请，请您再次确认")
                            .show(SelectPayActivity.this);
                }
            }
        });
    }

    /**
     * Sets the title through the BlueTitleActivity hook.
     */
    @Override
    protected void onLoginSuccess() {
        setTitleText("选择付款");
    }
}
