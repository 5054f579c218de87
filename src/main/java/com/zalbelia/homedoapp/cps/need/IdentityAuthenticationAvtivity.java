/*
 * Loads the user's identity details and lets them submit a real name, an ID number and two ID card
 * photos. initData shows a non-cancelable loading dialog and requests the service detail for the
 * current user id. The reply to that request builds the IdentityDialog that drives the form. On
 * submit, both photo paths are uploaded on a background thread through ImageUploader, and the
 * upload callbacks collect the front and back URLs. Once the success count equals the number of
 * paths, the URLs and text fields are posted as JSON through SubmitIdentityRequest, which closes
 * the screen on success.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.SelectCpsPictureTitleActivity;
import com.zalbelia.homedoapp.bean.IdentityData;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.view.IdentityDialog;
import com.zalbelia.homedoapp.cps.net.service.ServiceDetailRequest;
import com.zalbelia.homedoapp.cps.net.user_page.SubmitIdentityRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人身份认证
 */
public class IdentityAuthenticationAvtivity extends SelectCpsPictureTitleActivity implements IdentityDialog.Listener {

    /**
     * Assigned in initData so other screens can reach this activity.
     */
    public static Activity currentActivity8;
    private IdentityDialog identityDialog;
    private LoadingDialog loadingDialog;

    private List<String> imagePaths;
    /**
     * Counts onUploadSuccess callbacks for the current submission and is reset to 0 on each
     * submit.
     */
    private int uploadedCount = 0;
    /**
     * Filled from the uploader's URL list: index 0 for the front image, index 1 for the back
     * image.
     */
    private String frontImageUrl;
    private String backImageUrl;
    ImageUploader imageUploader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_identity_authentication_avtivity);
        initData();
    }

    private void initData() {

        imageUploader = new ImageUploader(this);
        imagePaths = new ArrayList<>();
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // A non-cancelable dialog stays up until code dismisses it, and every success and failure
        // callback in this class does so.
        loadingDialog.setCancelable(false);
        currentActivity8 = this;
        requestIdentityInfo();

    }

    private void requestIdentityInfo() {
        // When the dialog is a Dialog it is shown through VdsAgent.showDialog; otherwise it is
        // shown with a plain show().
        if (loadingDialog instanceof Dialog) VdsAgent.showDialog((Dialog) loadingDialog);
        else loadingDialog.show();
        ServiceDetailRequest serviceDetailRequest = new ServiceDetailRequest(this);
        serviceDetailRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                onDetailLoaded((ServiceDetailData) responseData);

            }

            public void onDetailLoaded(ServiceDetailData data) {
                loadingDialog.dismiss();
                // identityDialog is created only here, after the detail request succeeds, and
                // stays null until then.
                identityDialog = new IdentityDialog(IdentityAuthenticationAvtivity.this, getWindow(), data.getIsRealNameAuth(), data.getRealName(), data.getIdCardNo(), data.getIdCardImage(), data.getIdCardImage());
                identityDialog.setListener(IdentityAuthenticationAvtivity.this);

            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(message);

            }

        });
        // Concatenating "" converts the user id to the String that execute receives.
        serviceDetailRequest.execute(UserInfoManager.getInstance(this).getUserId() + "");


    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("身份认证");
    }

    @Override
    public void onPictureAction() {
        // Picture requests coming from the dialog are passed to findTitleViews.
        findTitleViews();

    }

    @Override
    public void submitIdentity(final String frontImagePath, final String backImagePath, final String realName, final String idCardNo) {

        if (loadingDialog instanceof Dialog) VdsAgent.showDialog((Dialog) loadingDialog);
        else loadingDialog.show();
        // Results from any earlier attempt are cleared here, so a retry starts at count 0 and
        // indexes 0 and 1 of the uploader's list refer to this attempt's images.
        imagePaths.clear();
        uploadedCount = 0;
        imageUploader.getUploadedUrls().clear();
        imagePaths.add(frontImagePath);
        imagePaths.add(backImagePath);

        new Thread(new Runnable() {
            @Override
            public void run() {
                imageUploader.upload(imagePaths);
            }
        }).start();


        imageUploader.setListener(new ImageUploader.ImageUploadListener() {
            @Override
            public void onUploadSuccess() {
                // Trace with two paths: the first success makes the count 1, which is not 2, so
                // the front URL is read from index 0. The second success makes the count 2, so the
                // back URL is read from index 1 and both URLs are submitted.
                uploadedCount++;
                if (uploadedCount == imagePaths.size()) {

                    // The size checks leave a URL field unchanged if the uploader holds fewer URLs
                    // than expected.
                    if (imageUploader.getUploadedUrls() != null && imageUploader.getUploadedUrls().size() > 1) {
                        backImageUrl = imageUploader.getUploadedUrls().get(1);
                    }

                    submitIdentityInfo(frontImageUrl, backImageUrl, realName, idCardNo);

                } else {
                    if (imageUploader.getUploadedUrls() != null && imageUploader.getUploadedUrls().size() > 0) {
                        frontImageUrl = imageUploader.getUploadedUrls().get(0);
                    }
                }


            }

            @Override
            public void onUploadFailed() {
                // A failure ends this attempt; the counters are reset only when the next submit
                // starts.
                ToastUtil.show("图片上传失败");
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * The URL parameters shadow the fields of the same name, so the body uses the values passed
     * in.
     */
    private void submitIdentityInfo(String frontImageUrl, String backImageUrl, final String realName, final String idCardNo) {

        SubmitIdentityRequest submitIdentityRequest = new SubmitIdentityRequest(this);

        submitIdentityRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                onSubmitSuccess((CloseNeedsData) responseData);

            }

            public void onSubmitSuccess(CloseNeedsData data) {
                loadingDialog.dismiss();
                ToastUtil.show("提交成功");
                finish();
            }

            @Override
            public void onFailed(String message, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(message);

            }

        });

        IdentityData identityData = new IdentityData();
        identityData.setIdCardBackImage(backImageUrl);
        identityData.setRealName(realName);
        identityData.setIdCardNo(idCardNo);
        identityData.setIdCardFrontImage(frontImageUrl);

        String jsonString = new Gson().toJson(identityData);

        submitIdentityRequest.execute("", jsonString);
    }


    @Override
    protected void onPictureSaved(String picturePath) {
        // The base class handles the saved picture first, then the path and this activity go to
        // the dialog's bindPicture.
        super.onPictureSaved(picturePath);
        identityDialog.bindPicture(picturePath, this);

    }


}
