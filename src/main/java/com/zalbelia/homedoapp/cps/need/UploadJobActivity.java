/*
 * Collects pictures for a task, gets the payment choice from SelectPayActivity, then uploads the
 * pictures and posts the task. UploadJobView draws the screen and calls back into this activity as
 * its listener. On submit, ImageUploader uploads every saved path on a worker thread. Each success
 * callback bumps a counter; when the counter reaches the number of paths, the URLs and payment
 * fields are packed into UpLoadSchemaData, turned into JSON with Gson and sent through
 * UploadJobRequest. A successful post opens UpLoadSuccessActivity with the returned task id.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.SelectCpsPictureTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.TaskBean;
import com.zalbelia.homedoapp.cps.need.bean.UpLoadSchemaData;
import com.zalbelia.homedoapp.cps.need.view.UploadJobView;
import com.zalbelia.homedoapp.cps.net.need.upload.UploadJobRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.ImageUploader;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传作业界面
 */
public class UploadJobActivity extends SelectCpsPictureTitleActivity implements
        UploadJobView.UploadJobListener {
    private UploadJobView uploadView;
    private ImageUploader uploadHelper;
    /**
     * Holds whatever list ImageUploader reports after each success; submitTask comma-joins it into
     * the content field.
     */
    private List<String> uploadedUrls;
    /**
     * Local paths in the order onPictureSaved added them; onPictureRemoved deletes by the view's
     * position, so the view and this list must stay in step.
     */
    private List<String> picPaths;
    private String projectId;
    private String projectName;
    /**
     * Counts successful upload callbacks; submission starts only when this equals the number of
     * picked pictures. It is reset at the start of each submit.
     */
    private int uploadedCount = 0;
    /**
     * Integer passed to SelectPayActivity and read back from its result under the same extra key,
     * defaulting to 0 when absent.
     */
    private int paymentFlag = 0;
    private boolean hasPayment;// 是否已选择是否申请付款
    /**
     * Set from the "is_all_complete" result extra; submitTask sends it inverted as isFinish, "0"
     * when true and "1" when false.
     */
    private boolean isAllComplete;
    private String paymentAmount;
    private String paymentName;
    /**
     * 0 after the "no payment" result, 1 after the "payment" result; only 1 adds the payment block
     * to the request.
     */
    private int applyPaymentType;
    /**
     * Proof pictures returned under "picpath"; passed back to SelectPayActivity with the other
     * payment fields and comma-joined in submitTask.
     */
    private ArrayList<String> paymentPics;
    private LoadingDialog loadingDialog;

    public static Activity currentActivity16;


    @Override
    protected void onCreate(Bundle state) {
        super.setupActivity(state, R.layout.activity_upload_job);
        initData();
    }

    private void initData() {
        currentActivity16 = this;
        projectId = getIntent().getStringExtra("pId");
        projectName = getIntent().getStringExtra("p_name");
        uploadHelper = new ImageUploader(this);
        // The user cannot cancel the dialog; it is dismissed only by an upload failure or by the
        // request's success or failure callback.
        loadingDialog = DialogUtil.createLoadingDialog(UploadJobActivity.this);
        loadingDialog.setMessage("上传中...");
        loadingDialog.setCancelable(false);
        uploadedUrls = new ArrayList<>();
        picPaths = new ArrayList<>();
        uploadView = new UploadJobView(this, getWindow(), getIntent().getStringExtra("pId"), getIntent().getStringExtra("p_name"));
        uploadView.setListener(this);
    }


    @Override
    protected void onLoginSuccess() {
        setTitleText("上传作业");
    }

    @Override
    public void onAddPictureClick() {
        findTitleViews();
    }

    @Override
    public void onSubmit(final String taskName) {
        // Checks run in order, no pictures first and then no payment choice yet; either case only
        // shows a toast.
        if (picPaths == null || picPaths.size() == 0) {
            ToastUtil.show("亲  您上传的作业为空!");
        } else {
            if (!hasPayment) {
                ToastUtil.show("亲  请选择是否申请付款!");
            } else {
                loadingDialog.show();
                // Reset before each run so counts and URLs from a failed earlier attempt do not
                // mix into this one.
                uploadedCount = 0;
                uploadHelper.getUploadedUrls().clear();
                if (picPaths != null && picPaths.size() > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadHelper.uploadImages(picPaths);
                        }
                    }).start();

                    uploadHelper.setListener(new ImageUploader.ImageUploadListener() {

                        @Override
                        public void onUploadSuccess() {
                            uploadedCount++;
                            uploadedUrls = uploadHelper.getUploadedUrls();

                            // 全部图片上传完成后再提交作业
                            if (uploadedCount == picPaths.size()) {
                                submitTask(taskName);
                            }
                        }

                        @Override
                        public void onUploadFailed() {
                            ToastUtil.show("上传失败");
                            loadingDialog.dismiss();
                        }


                    });


                } else {
                    submitTask(taskName);
                }
            }
        }
    }

    /**
     * 提交作业
     *
     * @param taskName
     */
    private void submitTask(final String taskName) {
        // The content field is the uploaded URLs joined by commas: [a, b, c] gives "a,b,c", and an
        // empty list gives "".
        UploadJobRequest uploadRequest = new UploadJobRequest(this);
        uploadRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // The success object is cast to TaskBean; its task id goes to the success screen
                // with the project id and name.
                handleSubmitSuccess((TaskBean) object);
            }

            public void handleSubmitSuccess(TaskBean result) {
                loadingDialog.dismiss();

                Intent intent = new Intent(UploadJobActivity.this, UpLoadSuccessActivity.class);
                intent.putExtra("taksid", result.getTaskId());
                intent.putExtra("pid", projectId);
                intent.putExtra("pname", projectName);
                startActivity(intent);
            }


            @Override
            public void onFailed(String msg, int code) {
                // A new submit after this failure uploads every picture again, because onSubmit
                // clears the uploader's URL list first.
                loadingDialog.dismiss();
                Toast.makeText(UploadJobActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        UpLoadSchemaData data = new UpLoadSchemaData();
        data.setPid(getIntent().getStringExtra("pId"));
        data.setTaskName(taskName);
        int valuesNum = 0;
        StringBuffer content = new StringBuffer();
        for (String value : uploadedUrls) {
            if (valuesNum == 0) {
                content.append(value);
            } else {
                content.append("," + value);
            }
            valuesNum++;
        }
        data.setContent(content.toString());
        data.setIsApplyPayment(applyPaymentType + "");
        // The payment block is attached only for type 1; with type 0, earlier payment fields stay
        // in memory but are not sent.
        if (applyPaymentType == 1) {
            UpLoadSchemaData.ApplyPaymentRequestBean pay = new UpLoadSchemaData.ApplyPaymentRequestBean();
            pay.setPid(getIntent().getStringExtra("pId"));
            pay.setApplyAmount(paymentAmount);
            pay.setPaymentName(paymentName);
            int index = 0;
            StringBuffer bf = new StringBuffer();
            for (String url : paymentPics) {
                if (index == 0) {
                    bf.append(url);
                } else {
                    bf.append("," + url);
                }
                index++;
            }

            pay.setApplyProof(bf.toString());
            pay.setIsFinish(isAllComplete ? "0" : "1");
            data.setApplyPayment(pay);
        }

        String param = new Gson().toJson(data);
        uploadRequest.execute(param);
    }


    @Override
    public void onPictureRemoved(int position) {
        picPaths.remove(position);
    }


    @Override
    public void onApplyPayment() {
        // The current payment choices go to the selection screen; its answer comes back in
        // onActivityResult under request code 4.
        Intent intent = new Intent(this, SelectPayActivity.class);
        intent.putExtra("pId", projectId);
        intent.putExtra("6666", paymentFlag);
        intent.putExtra("pic", paymentPics);
        intent.putExtra("applyname", paymentName);
        intent.putExtra("applynum", paymentAmount);
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 22 is the "no payment" answer: only the flag, the type and the shown status
        // change.
        if (requestCode == 4 && resultCode == 22) {
            paymentFlag = data.getIntExtra("6666", 0);
            hasPayment = true;
            applyPaymentType = 0;
            uploadView.showPaymentStatus("不需要");
        }

        // Result code 33 is the "payment" answer: every payment field is replaced from the result,
        // and the type becomes 1.
        if (requestCode == 4 && resultCode == 33) {
            paymentFlag = data.getIntExtra("6666", 0);
            hasPayment = true;
            paymentPics = data.getStringArrayListExtra("picpath"); //返回当前选择的图片
            paymentName = data.getStringExtra("applyName");
            paymentAmount = data.getStringExtra("applyNum");
            isAllComplete = data.getBooleanExtra("is_all_complete", false);
            applyPaymentType = 1;
            uploadView.showPaymentStatus("需要");
        }


    }

    @Override
    protected void onPictureSaved(String filePath) {
        super.onPictureSaved(filePath);
        // The path is stored before the thumbnail is added, so this list and the view share the
        // same order.
        picPaths.add(filePath);
        uploadView.addPicture(filePath, this);

    }

}
