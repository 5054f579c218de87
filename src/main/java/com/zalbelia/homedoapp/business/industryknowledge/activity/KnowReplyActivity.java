/*
 * Runs the screen where a user writes a new answer to a question or edits an existing one, in a
 * rich-text editor held by KnowReplyView. initView builds the editor and a publish button, then
 * initData wires four request callbacks and reads the intent: with no answer id it builds a fresh
 * bean from the question id and title, otherwise it loads the saved answer from the server. Photos
 * from the camera or gallery come back through onActivityResult, are uploaded, and the returned
 * value is inserted into the editor. Publishing and the draft prompt on leaving both fill the bean
 * with the HTML, a draft flag and a priority type, then call the update request if it has an
 * answer id or the post request if not. The onClick flag blocks a second submit while one is in
 * flight, and saveType picks the success or failure text.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddReplyResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ReplyFontItem;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.AnswerAuditListDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.PostQuestionAnswerRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UpdateAnswersRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowReplyView;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.HtmlUtils;
import com.zalbelia.homedoapp.utils.SelectPicUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.rex.editor.common.Utils;

import java.io.File;
import java.util.List;

/**
 * 回答编辑页：编辑、发布回答或保存草稿
 */
public class KnowReplyActivity extends NewTitleActivity implements KnowReplyView.OnCallBackListener {
    /**
     * Intent extra keys; when ANSWER_ID is empty, QUESTION_ID must hold a number, because initData
     * parses it with Long.valueOf.
     */
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TITLE = "question_title";
    public static final String ANSWER_ID = "answer_id";
    /**
     * 问题回答
     */
    private KnowReplyView knowReplyView;
    private Dialog mProgressDialog;
    /**
     * True when no post or update request is pending; it is set false before sending and set back
     * to true in both callbacks of both requests.
     */
    private boolean onClick = true;
    private AnswerAuditListDetailRequest answerAuditListDetailRequest;
    /**
     * Bean passed to the editor by initData; the submit paths read the bean back from
     * knowReplyView instead of this field.
     */
    private AddReplyResult.DateBean addReplyResult;
    private FileSaveReturnRequest mFileSaveRequest;
    private PostQuestionAnswerRequest postQuestionAnswerRequest;
    private UpdateAnswersRequest updateAnswersRequest;
    private NoTitleCustomDialog clearHistoryDialog;
    /**
     * 1 means publish and 2 means save draft; the request callbacks read it to choose their toast
     * text.
     */
    private int saveType;

    @Override
    protected void initListeners() {
        // Only sets the base class flag; the publish click handler is attached in setTitleView.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Used only when editing: its result fills the editor with the saved answer, and a null
        // body or null data counts as failure.
        answerAuditListDetailRequest = new AnswerAuditListDetailRequest(this);
        answerAuditListDetailRequest.setListener(new BaseHttpRequest.IRequestListener<AddReplyResult>() {
            @Override
            public void onSuccess(AddReplyResult addReplyResult) {
                if (addReplyResult != null && addReplyResult.getData() != null) {
                    KnowReplyActivity.this.addReplyResult = addReplyResult.getData();
                    knowReplyView.setInfo(KnowReplyActivity.this.addReplyResult);
                } else {
                    ToastUtils.showNormalCenter("获取问答数据失败");
                }
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {
                ToastUtils.showNormalCenter("获取问答数据失败");
            }
        });
        mFileSaveRequest = new FileSaveReturnRequest(this);
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String response) {
                // The upload result string is handed to the editor unchanged; the null check
                // covers a callback that arrives before the editor exists.
                dismissLoadDialog();
                if (knowReplyView != null) {
                    knowReplyView.setImage(response);
                }
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {

                dismissLoadDialog();
                ToastUtils.showNormalCenter("上传失败!");
            }
        });
        postQuestionAnswerRequest = new PostQuestionAnswerRequest(this);
        postQuestionAnswerRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult stringResult) {
                // Re-enables submitting before finishing, so the same path works for both publish
                // and draft.
                onClick = true;
                dismissLoadDialog();
                if (saveType == 1) {
                    ToastUtils.showNormalCenter("发布成功");
                } else {
                    ToastUtils.showNormalCenter("保存成功");
                }
                finish();
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {
                onClick = true;
                dismissLoadDialog();
                if (saveType == 1) {
                    ToastUtils.showNormalCenter("发布失败（" + failedMsg + ")");
                } else {
                    ToastUtils.showNormalCenter("保存失败（" + failedMsg + ")");
                }
            }
        });
        // Callbacks match the post request; which of the two runs depends only on whether the bean
        // has an answer id above zero.
        updateAnswersRequest = new UpdateAnswersRequest(this);
        updateAnswersRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult stringResult) {
                onClick = true;
                dismissLoadDialog();
                if (saveType == 1) {
                    ToastUtils.showNormalCenter("发布成功");
                } else {
                    ToastUtils.showNormalCenter("保存成功");
                }
                finish();
            }

            @Override
            public void onFailed(String failedMsg, int errorCode) {
                onClick = true;
                dismissLoadDialog();
                if (saveType == 1) {
                    ToastUtils.showNormalCenter("发布失败（" + failedMsg + ")");
                } else {
                    ToastUtils.showNormalCenter("保存失败（" + failedMsg + ")");
                }
            }
        });
        if (getIntent() != null) {
            String questionId = getIntent().getStringExtra(QUESTION_ID);
            String questionTitle = getIntent().getStringExtra(QUESTION_TITLE);
            String answerId = getIntent().getStringExtra(ANSWER_ID);
            // No answer id means a new answer; Long.valueOf throws NumberFormatException if
            // questionId is missing or not numeric.
            if (TextUtils.isEmpty(answerId)) {
                addReplyResult = new AddReplyResult.DateBean();
                addReplyResult.setQuestionId(Long.valueOf(questionId));
                addReplyResult.setTitle(questionTitle);
                // knowReplyView is created in initView, so this needs initView to have run first.
                knowReplyView.setInfo(addReplyResult);
            } else {
                // The editor stays empty until the detail request succeeds and calls setInfo.
                answerAuditListDetailRequest.request(Long.valueOf(answerId));
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The editor view receives the window, and this activity receives its font, picture and
        // hide-keyboard callbacks.
        knowReplyView = new KnowReplyView(this, getWindow());
        knowReplyView.setListener(this);
        setTitleView();

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.know_reply_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled camera or gallery returns here without uploading anything.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // 2000 is the request code from openPhoto and 1000 the one from openCamera.
        if (requestCode == 2000) {

            String fileOnDisk = SelectPicUtils.getPhotoPicture(this, intent);
            SelectPicUtils.createImageFile();
            SelectPicUtils.setImageToView(intent, this, fileOnDisk);
            String urlTrue = "file://" + SelectPicUtils.mCurrentPhotoPath;
            saveImage(urlTrue);
        } else if (requestCode == 1000) {
            //拍照完成
            SelectPicUtils.setImageToView(intent, this, SelectPicUtils.mCurrentPhotoPath);
            // The camera wrote into the file created in openCamera, whose path SelectPicUtils
            // keeps in mCurrentPhotoPath.
            String urlTrue = "file://" + SelectPicUtils.mCurrentPhotoPath;
            saveImage(urlTrue);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int flags = intent.getFlags();
        // If the launch only brought an existing task to the front, this instance closes itself at
        // once.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onFontItemListener(ReplyFontItem replyFontItem) {
        // Type codes: 0 bold, 1 underline, 2 italic, and 3, 4 and 5 set font sizes 2, 3 and 4; any
        // other type does nothing.
        if (replyFontItem.getType() == 0) {
            //加粗
            knowReplyView.setEditBold();
        } else if (replyFontItem.getType() == 1) {
            knowReplyView.setUnderline();
        } else if (replyFontItem.getType() == 2) {
            knowReplyView.setItalic();
        } else if (replyFontItem.getType() == 3) {
            knowReplyView.setFontSize(2);
        } else if (replyFontItem.getType() == 4) {
            knowReplyView.setFontSize(3);
        } else if (replyFontItem.getType() == 5) {
            knowReplyView.setFontSize(4);
        }
    }

    @Override
    public void onHideInputListener() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise it is a no-op.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key: any media src or any text left after stripping tags opens the draft
            // prompt, and empty content finishes at once; all three branches return false instead
            // of passing the key to super.
            List<String> srcList = knowReplyView.getAllSrcHref();
            if (srcList != null && !srcList.isEmpty()) {
                showDeleteDialog();
                return false;
            } else {
                if (!TextUtils.isEmpty(HtmlUtils.delHTMLTag(knowReplyView.getHtml()))) {
                    showDeleteDialog();
                    return false;
                } else {
                    finish();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches the status bar font style back when leaving; onResume sets it again for this
        // screen.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void onPicItemListener(String string) {
        requestPermission(string);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * The label chooses the action after permissions are granted: "拍照" opens the camera, "图片" the
     * gallery, and any other label does nothing, as does a refused permission.
     */
    private void requestPermission(final String string) {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                if (TextUtils.equals("拍照", string)) {
                    openCamera();
                } else if (TextUtils.equals("图片", string)) {
                    openPhoto();
                }

            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = SelectPicUtils.createImageFile();
        Uri u;
        // From Android N on, a file URI cannot be passed to another app, so the output file is
        // shared as a content URI through the FileProvider authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            u = FileProvider.getUriForFile(this, "com.zalbelia.homedoapp.fileprovider", f);
        } else {
            u = Uri.fromFile(f);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);

        // The result arrives in onActivityResult under request code 1000.
        startActivityForResult(intent, 1000);
    }

    public void openPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2000);
    }

    private void showLoadDialog(int type) {
        // The message is set only when the dialog is first created: if an upload shows "上传中..."
        // first, a later publish still shows "上传中...".
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            String message = "请稍等...";
            if (type == 0) {
                message = "上传中...";
            } else if (type == 1) {
                message = "发布中...";
            } else if (type == 2) {
                message = "保存中...";
            }
            ((LoadingDialog) mProgressDialog).setMessage(message);
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void saveImage(String path) {
        showLoadDialog(0);
        path = UrlUtil.getPathFromUriPath(path);
        if (mFileSaveRequest != null) {
            // Uploads the file under the service directory type; the result goes to the
            // mFileSaveRequest callbacks set in initData.
            mFileSaveRequest.requestFileSave(path, FileSaveReturnCmd.FileDicType.service.name());
        }
    }

    private void setTitleView() {
        // The right title view shows the blue publish label, and tapping it runs releaseQuestions.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView pvPublish = rightView.findViewById(R.id.text_item);
        pvPublish.setTextColor(Color.parseColor("#2F7BFF"));
        pvPublish.setTextSize(14);
        pvPublish.setText("发布");

        rightView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //发布
                releaseQuestions();
            }
        });
        setRightView(rightView);
    }

    private void releaseQuestions() {
        List<String> srcList = knowReplyView.getAllSrcHref();
        String title = HtmlUtils.delHTMLTag(knowReplyView.getHtml());
        // Refuses to submit only when there are no media src values and no text after tags are
        // removed; either one alone is enough.
        if (srcList.isEmpty() && TextUtils.isEmpty(title)) {
            ToastUtils.showNormalCenter("请输入回答内容");
            return;
        }
        // Reads the bean held by the editor, which carries the question id and, when editing, the
        // answer id.
        AddReplyResult.DateBean addReplyResult = knowReplyView.getAddReplyResult();
        if (addReplyResult == null) {
            ToastUtils.showNormalCenter("数据异常");
            return;
        }
        addReplyResult.setAnswerContent(knowReplyView.getHtml());
        // A draft value of 2 marks a publish; the draft prompt uses 1.
        addReplyResult.setDraft(2);
        addReplyResult.setPriorityType(getPriorityType());
        // The bean is filled before this check, so a tap during a pending request updates it but
        // sends nothing.
        if (!onClick) {
            return;
        }
        onClick = false;
        saveType = 1;
        showLoadDialog(1);
        // An answer id above zero means the answer already exists and is updated; 0 means a new
        // answer is posted.
        if (addReplyResult.getAnswerId() > 0) {
            updateAnswersRequest.request(addReplyResult);
        } else {
            postQuestionAnswerRequest.request(addReplyResult);
        }

    }

    @Override
    protected void titleBackAction() {
        // The title back button follows the same rules as the back key, but empty content goes to
        // the base back action.
        List<String> srcList = knowReplyView.getAllSrcHref();
        if (srcList != null && !srcList.isEmpty()) {
            showDeleteDialog();
        } else {
            if (!TextUtils.isEmpty(HtmlUtils.delHTMLTag(knowReplyView.getHtml()))) {
                showDeleteDialog();
            } else {
                super.titleBackAction();
            }
        }
    }

    private void showDeleteDialog() {
        // The dialog is built once, but its listener is set again on every call.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "是否保存草稿");
            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14);
        }
        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                AddReplyResult.DateBean addReplyResult = knowReplyView.getAddReplyResult();
                if (addReplyResult == null) {
                    ToastUtils.showNormalCenter("数据异常");
                    return;
                }
                addReplyResult.setAnswerContent(knowReplyView.getHtml());
                // A draft value of 1 saves a draft instead of publishing; saveType 2 also gives
                // the "保存中..." message if this creates the loading dialog.
                addReplyResult.setDraft(1);
                addReplyResult.setPriorityType(getPriorityType());
                if (!onClick) {
                    return;
                }
                onClick = false;
                saveType = 2;
                showLoadDialog(saveType);
                if (addReplyResult.getAnswerId() > 0) {
                    updateAnswersRequest.request(addReplyResult);
                } else {
                    postQuestionAnswerRequest.request(addReplyResult);
                }
            }

            @Override
            public void onCancel() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                finish();
            }
        });
        clearHistoryDialog.showDialog();
    }

    /**
     * Tags are checked in a fixed order, so the first match wins: HTML with both img and video
     * tags gives 1, audio alone gives 2, img alone gives 3, and plain text gives 4.
     */
    private int getPriorityType() {
        List<String> typeList = Utils.getHtmlTagList(knowReplyView.getHtml());
        if (typeList.contains("video")) {
            return 1;
        } else if (typeList.contains("audio")) {
            return 2;
        } else if (typeList.contains("img")) {
            return 3;
        } else {
            return 4;
        }
    }

}
