/*
 * Loads a provider profile, lets the user replace its identity, business-license and certificate
 * photos, and saves it back after uploading only the images that changed. initData reads the
 * intent extras, fetches the profile with isService, writes the extras over the result, records
 * the server's photo URLs and hands the bean to ProjectSettingView. A picture pick goes from a
 * view callback through the permission request and picker dialog to onActivityResult, which gives
 * the file URL back to the view along with the selectType, position and identityResult stored
 * beforehand. Saving runs a chain of callbacks: the hand ID photo (dataGetter), then the back ID
 * photo (dataGetter1) or the business license (dataGetter3), then new certificates (dataGetter2),
 * and last UpdateUnofficalProviderRequest. Each stage compares the shared dataBean with the
 * recorded URLs and skips unchanged images, and each failure in the chain dismisses the loading
 * dialog.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.IdentityResult;
import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.business.findproject.net.request.UnofficalProviderRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.UpdateUnofficalProviderRequest;
import com.zalbelia.homedoapp.business.findproject.view.ProjectSettingView;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ProjectSettingActivity extends NewTitleActivity implements ProjectSettingView.IHomePageViewListener {

    /**
     * Built in initView and dereferenced without a null check when the profile fetch succeeds.
     */
    private ProjectSettingView projectSettingView;
    /**
     * Last stage of the save chain: its success shows a toast and closes the screen, and its
     * failure leaves the screen open with the error shown.
     */
    private UpdateUnofficalProviderRequest providerRequest;
    /**
     * position, selectType and identityResult hold the context of the latest pick. They are read
     * only when the picked image comes back in finishCropPic, so each view callback sets them
     * before the picker opens. onIdentityOneLayout and onIdentityTwoLayout leave in place any
     * position and identityResult from an earlier onChooseImage.
     */
    private int position;
    private int selectType;
    private IdentityResult identityResult;
    /**
     * Photo URLs as the server returned them. A bean value that differs from its entry here counts
     * as changed and is uploaded on save, unless it is empty.
     */
    private String businessLicensePhoto, idCardPhotoHand, idCardPhotoBack;
    /**
     * URLs of the certificates the server returned. Any certificate in the bean whose URL is not
     * in this list is treated as new and uploaded. The list stays null until the fetch succeeds.
     */
    private List<String> qualificationCertificate;
    /**
     * dataGetter uploads the hand ID photo, dataGetter1 the back ID photo, dataGetter2 new
     * certificates and dataGetter3 the business license. Each success callback starts the next
     * stage of the save chain.
     */
    private ReturnGoods6PicsDataGetter dataGetter;
    private ReturnGoods6PicsDataGetter dataGetter1;
    private ReturnGoods6PicsDataGetter dataGetter2;
    private ReturnGoods6PicsDataGetter dataGetter3;
    /**
     * The bean being saved. onSaveListener sets it, and each upload callback changes it in place
     * until it is submitted.
     */
    private UnofficalProviderResult.DataBean dataBean;
    /**
     * Intent extra keys read in initData.
     */
    public static final String SETTING_IMAGE = "setting_image";
    public static final String SETTING_NAME = "setting_name";
    public static final String SETTING_TYPE = "setting_type";
    public static final String SETTING_REMARK = "setting_remark";
    public static final String SETTING_PHONE = "setting_phone";
    public static final String SETTING_CANAUTHEN = "setting_canAuthen";
    public static final String SETTING_PROVIDER_VIEW = "setting_provider_view";
    private boolean settingCanAuthen;
    /**
     * initData replaces these defaults with whatever getStringExtra returns, which is null for an
     * extra the intent lacks.
     */
    private String settingImage = "";
    private String settingName = "";
    private String settingType = "";
    private String settingRemark = "";
    private String settingPhone = "";
    private static final String CAMERA_FILENAME = "select_camera";
    /**
     * Sent with the fetch and copied into the bean as its authentication flag. It defaults to true
     * when the extra is absent, while settingCanAuthen defaults to false.
     */
    private boolean isService;
    /**
     * Created on the first save and reused after that.
     */
    private Dialog mProgressDialog;

    /**
     * Guarded so that any failure path can call it, even if the dialog was never created or is
     * already closed.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Opens the picker only after the camera and storage permissions are granted. If they are
     * refused nothing happens, and the stored pick context waits for a later pick.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void success() {
                        showSelectPicBoard();
                    }

                    @Override
                    public void failed() {
                        return;
                    }
                },
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sets the page title and fills the right slot of the title bar with the white_view layout,
     * inflated without a parent.
     */
    private void setTitleView() {
        setMiddleTitle("信息设置");
        View mRightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(mRightView);
    }

    /**
     * The cast depends on DialogTool.createProgressDialog returning a LoadingDialog. Calling this
     * while the dialog is already up has no further effect.
     */
    private void showLoadDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void showSelectPicBoard() {
        CustomDialog.showSelectPicDialog(this, CAMERA_FILENAME);
    }

    @Override
    protected void initListeners() {
        super.statusBarEnabled = true;
    }

    /**
     * Passes the file URL of the picked image to the view with the pick context saved by the last
     * view callback. Does nothing if the view has not been built.
     */
    protected void finishCropPic(String file) {
        if (projectSettingView != null) {
            projectSettingView.setIdentityImageUrl(file, selectType, identityResult, position);
        }
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            settingImage = getIntent().getStringExtra(SETTING_IMAGE);
            settingName = getIntent().getStringExtra(SETTING_NAME);
            settingType = getIntent().getStringExtra(SETTING_TYPE);
            settingRemark = getIntent().getStringExtra(SETTING_REMARK);
            settingPhone = getIntent().getStringExtra(SETTING_PHONE);
            isService = getIntent().getBooleanExtra(SETTING_PROVIDER_VIEW, true);
            settingCanAuthen = getIntent().getBooleanExtra(SETTING_CANAUTHEN, false);
        }

        // The intent values are written over the fetched data before the view gets it, so the view
        // receives the caller's image, account name, type, remark and phone.
        UnofficalProviderRequest request = new UnofficalProviderRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<UnofficalProviderResult>() {

            @Override
            public void onFailed(String err, int code) {
                // A failed fetch shows the empty layout, and the recorded photo URLs stay unset.
                showEmptyLayout(err);
            }

            @Override
            public void onSuccess(UnofficalProviderResult result) {
                if (result != null && result.getData() != null) {
                    result.getData().setAuthentication(isService);
                    result.getData().setImage(settingImage);
                    result.getData().setAccountName(settingName);
                    result.getData().setAccountType(settingType);
                    result.getData().setAccountRemark(settingRemark);
                    result.getData().setAccountPhone(settingPhone);
                    result.getData().setAuthen(settingCanAuthen);
                    // Record of the server's photos. onSaveListener and the upload callbacks
                    // compare against it to tell which images the user changed.
                    businessLicensePhoto = result.getData().getBusinessLicensePhoto();
                    idCardPhotoHand = result.getData().getIdCardPhotoHand();
                    idCardPhotoBack = result.getData().getIdCardPhotoBack();
                    // Rebuilt on each successful fetch. A null or empty certificate list leaves it
                    // empty, so every certificate in the bean later counts as new.
                    qualificationCertificate = new ArrayList<>();
                    if (result.getData().getQualificationCertificate() != null && !result.getData().getQualificationCertificate().isEmpty()) {
                        for (UnofficalProviderResult.QualificationCertificate item : result.getData().getQualificationCertificate()) {
                            qualificationCertificate.add(item.getUrl());
                        }
                    }
                    projectSettingView.setData(result.getData());
                }
            }
        });

        // Registered once and reused for every save.
        providerRequest = new UpdateUnofficalProviderRequest(this);
        providerRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onFailed(String err, int code) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter(err);
            }

            @Override
            public void onSuccess(StringResult result) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("提交成功!");
                finish();
            }
        });



        dataGetter = new ReturnGoods6PicsDataGetter(this);
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String err) {
                dismissLoadDialog();
                ToastUtils.show("上传图片失败!");
            }

            @Override
            public void onRequestSuccess(List<String> successUrls) {
                // Runs after the hand photo upload. It stores the first returned URL, then handles
                // the back photo as onSaveListener does: a cleared photo becomes an empty string
                // and the chain goes on to the certificates, a changed photo is uploaded through
                // dataGetter1, and an unchanged photo goes straight to the certificates.
                if (!successUrls.isEmpty()) {
                    dataBean.setIdCardPhotoHand(successUrls.get(0));
                    if (!TextUtils.equals(idCardPhotoBack, dataBean.getIdCardPhotoBack())) {
                        if (TextUtils.isEmpty(dataBean.getIdCardPhotoBack())) {
                            dataBean.setIdCardPhotoBack("");
                            setProviderRequest(dataBean);
                        } else if (dataGetter1 != null) {
                            List<String> paths = new ArrayList<>();
                            paths.add(dataBean.getIdCardPhotoBack());
                            dataGetter1.requestHttp(paths);
                        } else {
                            dismissLoadDialog();
                        }
                    } else {
                        // Same certificate split as setProviderRequest.
                        List<String> paths = new ArrayList<>();
                        List<UnofficalProviderResult.QualificationCertificate> removes = new ArrayList<>();
                        for (UnofficalProviderResult.QualificationCertificate item : dataBean.getQualificationCertificate()) {
                            if (!qualificationCertificate.contains(item.getUrl())) {
                                paths.add(item.getUrl());
                                removes.add(item);
                            }
                        }
                        if (!paths.isEmpty()) {
                            dataBean.getQualificationCertificate().removeAll(removes);
                            if (dataGetter2 != null) {
                                dataGetter2.requestHttp(paths);
                            } else {
                                dismissLoadDialog();
                            }
                        } else {
                            if (providerRequest != null) {
                                providerRequest.request(dataBean);
                            } else {
                                dismissLoadDialog();
                            }
                        }
                    }
                } else {
                    // An empty result list is handled as a failed upload.
                    dismissLoadDialog();
                    ToastUtils.show("上传图片失败!");
                }
            }
        });

        dataGetter1 = new ReturnGoods6PicsDataGetter(this);
        dataGetter1.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String err) {
                dismissLoadDialog();
                ToastUtils.show("上传图片失败!");
            }

            @Override
            public void onRequestSuccess(List<String> successUrls) {
                // Runs after the back photo upload. It stores the first returned URL, then goes on
                // to the certificates in the same way as setProviderRequest.
                if (!successUrls.isEmpty()) {
                    dataBean.setIdCardPhotoBack(successUrls.get(0));
                    List<String> paths = new ArrayList<>();
                    List<UnofficalProviderResult.QualificationCertificate> removes = new ArrayList<>();
                    for (UnofficalProviderResult.QualificationCertificate item : dataBean.getQualificationCertificate()) {
                        if (!qualificationCertificate.contains(item.getUrl())) {
                            paths.add(item.getUrl());
                            removes.add(item);
                        }
                    }
                    if (!paths.isEmpty()) {
                        dataBean.getQualificationCertificate().removeAll(removes);
                        if (dataGetter2 != null) {
                            dataGetter2.requestHttp(paths);
                        } else {
                            dismissLoadDialog();
                        }
                    } else {
                        if (providerRequest != null) {
                            providerRequest.request(dataBean);
                        } else {
                            dismissLoadDialog();
                        }
                    }
                } else {
                    dismissLoadDialog();
                    ToastUtils.show("上传图片失败!");
                }
            }
        });

        dataGetter2 = new ReturnGoods6PicsDataGetter(this);
        dataGetter2.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String err) {
                dismissLoadDialog();
                ToastUtils.show("上传图片失败!");
            }

            @Override
            public void onRequestSuccess(List<String> successUrls) {
                // Last upload stage. Each returned URL becomes a new certificate with an empty
                // name, added after the certificates that were kept, and then the profile is
                // submitted.
                if (!successUrls.isEmpty()) {
                    for (String item : successUrls) {
                        UnofficalProviderResult.QualificationCertificate certificate = new UnofficalProviderResult.QualificationCertificate();
                        certificate.setName("");
                        certificate.setUrl(item);
                        dataBean.getQualificationCertificate().add(certificate);
                    }
                    if (providerRequest != null) {
                        providerRequest.request(dataBean);
                    } else {
                        dismissLoadDialog();
                    }
                } else {
                    dismissLoadDialog();
                    ToastUtils.show("上传图片失败!");
                }
            }
        });

        dataGetter3 = new ReturnGoods6PicsDataGetter(this);
        dataGetter3.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {

            @Override
            public void onRequestFail(String err) {
                dismissLoadDialog();
                ToastUtils.show("上传图片失败!");
            }

            @Override
            public void onRequestSuccess(List<String> successUrls) {
                // Runs after the business license upload, which happens only for a userType other
                // than 1. It goes on to the certificates like setProviderRequest.
                if (!successUrls.isEmpty()) {
                    dataBean.setBusinessLicensePhoto(successUrls.get(0));
                    List<String> paths = new ArrayList<>();
                    List<UnofficalProviderResult.QualificationCertificate> removes = new ArrayList<>();
                    for (UnofficalProviderResult.QualificationCertificate item : dataBean.getQualificationCertificate()) {
                        if (!qualificationCertificate.contains(item.getUrl())) {
                            paths.add(item.getUrl());
                            removes.add(item);
                        }
                    }
                    if (!paths.isEmpty()) {
                        dataBean.getQualificationCertificate().removeAll(removes);
                        if (dataGetter2 != null) {
                            dataGetter2.requestHttp(paths);
                        } else {
                            dismissLoadDialog();
                        }
                    } else {
                        if (providerRequest != null) {
                            providerRequest.request(dataBean);
                        } else {
                            dismissLoadDialog();
                        }
                    }
                } else {
                    dismissLoadDialog();
                    ToastUtils.show("上传图片失败!");
                }
            }
        });

        // The fetch is started last, once every upload getter and the submit request have their
        // listeners.
        request.request(isService);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.project_setting_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        // The view reports picks and saves back through this class's IHomePageViewListener
        // methods.
        projectSettingView = new ProjectSettingView(this, getWindow());
        projectSettingView.initSingleAbilityRequest();
        projectSettingView.initSystemAbilityRequest();
        projectSettingView.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before anything is read, so the view keeps its previous image.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2000) {
            String mOrgPhotoPath = SelectPicUtils.getPhotoPicture(this, data);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(data, this, mOrgPhotoPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        } else if (requestCode == 1000) {
            SelectPicUtils.setImageToView(data, this, SelectPicUtils.mCurrentPhotoPath);
            finishCropPic("file://" + SelectPicUtils.mCurrentPhotoPath);
        }

    }

    protected void startSelectPic() {
        requestPermission();
    }

    /**
     * Only selectType is recorded here.
     */
    @Override
    public void onIdentityOneLayout(int selectType) {
        this.selectType = selectType;
        startSelectPic();
    }

    @Override
    public void onIdentityTwoLayout(int selectType) {
        this.selectType = selectType;
        startSelectPic();
    }

    @Override
    public void onChooseImage(IdentityResult data, int position, int selectType) {
        this.selectType = selectType;
        this.position = position;
        identityResult = data;
        startSelectPic();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//被带到前台启动时直接关闭
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reverses the status bar font setting made in onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Starts the save chain. For userType 1 it handles the hand ID photo and then the back ID
     * photo; for any other userType it handles the business license. The certificates and the
     * final submit follow. An image equal to its recorded URL is skipped, a cleared one is stored
     * as an empty string without uploading, and a changed one is uploaded, with the chain going on
     * in that getter's callback. Example: userType 1 with the hand photo changed to a local path
     * and the back photo unchanged. dataGetter uploads the hand photo, and its callback finds the
     * back photo unchanged and moves to the certificates.
     */
    @Override
    public void onSaveListener(UnofficalProviderResult.DataBean dataBean) {
        // A null bean stops here, before the loading dialog is shown.
        if (dataBean == null) {
            ToastUtils.show("提交失败，数据异常！");
            return;
        }
        this.dataBean = dataBean;
        showLoadDialog();
        if (dataBean.getUserType() == 1) {
            if (!TextUtils.equals(idCardPhotoHand, dataBean.getIdCardPhotoHand())) {
                // Cleared hand photo: null or empty is stored as an empty string, and the back
                // photo is checked next without any upload.
                if (TextUtils.isEmpty(dataBean.getIdCardPhotoHand())) {
                    dataBean.setIdCardPhotoHand("");
                    if (!TextUtils.equals(idCardPhotoBack, dataBean.getIdCardPhotoBack())) {
                        if (TextUtils.isEmpty(dataBean.getIdCardPhotoBack())) {
                            dataBean.setIdCardPhotoBack("");
                            setProviderRequest(dataBean);
                        } else {
                            if (dataGetter1 != null) {
                                List<String> paths = new ArrayList<>();
                                paths.add(dataBean.getIdCardPhotoBack());
                                dataGetter1.requestHttp(paths);
                            } else {
                                dismissLoadDialog();
                            }
                        }
                    } else {
                        setProviderRequest(dataBean);
                    }
                } else {
                    // A new hand photo is uploaded, and dataGetter's callback handles the back
                    // photo and the rest of the chain.
                    if (dataGetter != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(dataBean.getIdCardPhotoHand());
                        dataGetter.requestHttp(paths);
                    } else {
                        dismissLoadDialog();
                    }
                }
            } else {
                // Hand photo unchanged: the back photo follows the same cleared, changed or
                // unchanged rule.
                if (!TextUtils.equals(idCardPhotoBack, dataBean.getIdCardPhotoBack())) {
                    if (TextUtils.isEmpty(dataBean.getIdCardPhotoBack())) {
                        dataBean.setIdCardPhotoBack("");
                        setProviderRequest(dataBean);
                    } else {
                        if (dataGetter1 != null) {
                            List<String> paths = new ArrayList<>();
                            paths.add(dataBean.getIdCardPhotoBack());
                            dataGetter1.requestHttp(paths);
                        } else {
                            dismissLoadDialog();
                        }
                    }
                } else {
                    setProviderRequest(dataBean);
                }
            }
        } else {
            // The business license follows the same rule, uploading through dataGetter3.
            if (!TextUtils.equals(businessLicensePhoto, dataBean.getBusinessLicensePhoto())) {
                if (TextUtils.isEmpty(dataBean.getBusinessLicensePhoto())) {
                    dataBean.setBusinessLicensePhoto("");
                    setProviderRequest(dataBean);
                } else {
                    if (dataGetter3 != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(dataBean.getBusinessLicensePhoto());
                        dataGetter3.requestHttp(paths);
                    } else {
                        dismissLoadDialog();
                    }
                }
            } else {
                setProviderRequest(dataBean);
            }
        }
    }

    /**
     * Certificate stage. Entries whose URL is not among the server's originals are taken out of
     * the bean and uploaded together through dataGetter2, whose callback adds them back with their
     * new URLs. If nothing is new, the bean is submitted directly. Example: originals [A, B] and
     * bean [A, C, B]. C is removed, leaving [A, B], then uploaded, and the returned URL U gives
     * [A, B, U]. A completed fetch is required, because qualificationCertificate is set only
     * there.
     */
    public void setProviderRequest(UnofficalProviderResult.DataBean dataBean) {
        List<String> paths = new ArrayList<>();
        List<UnofficalProviderResult.QualificationCertificate> removes = new ArrayList<>();
        for (UnofficalProviderResult.QualificationCertificate item : dataBean.getQualificationCertificate()) {
            if (!qualificationCertificate.contains(item.getUrl())) {
                paths.add(item.getUrl());
                removes.add(item);
            }
        }
        if (!paths.isEmpty()) {
            dataBean.getQualificationCertificate().removeAll(removes);
            if (dataGetter2 != null) {
                dataGetter2.requestHttp(paths);
            } else {
                dismissLoadDialog();
            }
        } else {
            if (providerRequest != null) {
                providerRequest.request(dataBean);
            } else {
                dismissLoadDialog();
            }
        }
    }
}
