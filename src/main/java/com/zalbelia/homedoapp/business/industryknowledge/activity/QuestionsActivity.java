/*
 * Lets the user write a question and either publish it or save it as a draft. initData loads a
 * saved question when a question_id extra is given, and starts a blank bean otherwise. The
 * title-bar button publishes with draft 2 after checking category and content. Leaving with typed
 * content offers to save a draft with draft 1. Both paths send an update when the bean already has
 * a positive question id, and a new post otherwise. The onClick flag blocks a second submission
 * until a response arrives, and saveType picks the progress text and the toasts.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.AddQuestionsResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.PostQuestionRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.QuestionAuditListDetailRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UpdateQuestionRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.QuestionsView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

public class QuestionsActivity extends NewTitleActivity {
    public static final String QUESTION_ID = "question_id";
    private QuestionsView questionsView;
    /**
     * Bean loaded from the server or created blank and handed to the view; submission later reads
     * the view's bean, not this field.
     */
    private AddQuestionsResult.DateBean addQuestionsResult;

    private NoTitleCustomDialog clearHistoryDialog;
    private PostQuestionRequest postQuestionRequest;
    private UpdateQuestionRequest updateQuestionRequest;
    private Dialog mProgressDialog;
    /**
     * 0 when publishing and 1 when saving a draft; set just before a request so both listeners and
     * the progress dialog word their messages to match.
     */
    private int saveType;
    /**
     * True while no submission is in flight; cleared when a request is sent and set again in every
     * success and failure callback.
     */
    private boolean onClick = true;


    private void releaseQuestions() {
        // The checks run in order, so a missing category is reported before missing content, and
        // either one stops publishing with a toast.
        if (!questionsView.isExistCategoryText()) {
            ToastUtils.showNormalCenter("请选择问题分类");
            return;
        }

        if (!questionsView.isExistContent()) {
            ToastUtils.showNormalCenter("请输入问题并以问号结尾");
            return;
        }

        AddQuestionsResult.DateBean dateBean = questionsView.getAddQuestionsResult();
        if (dateBean == null) {
            ToastUtils.showNormalCenter("发布数据异常");
            return;
        }
        dateBean.setDraft(2);
        // The title always ends in a question mark: "为什么" becomes "为什么？", while text already
        // ending in "?" or "？" is kept as it is.
        if (!questionsView.getEditContent().endsWith("？")
                && !questionsView.getEditContent().endsWith("?")) {
            dateBean.setTitle(questionsView.getEditContent() + "？");
        } else {
            dateBean.setTitle(questionsView.getEditContent());
        }
        // The guard comes after the bean is filled, so a tap while a request is pending rewrites
        // the title and draft value but sends nothing.
        if (!onClick) {
            return;
        }
        onClick = false;
        saveType = 0;
        showDialog();
        // A positive question id means the question already exists and is updated; zero or below
        // posts a new one.
        if (dateBean.getQuestionId() > 0) {
            updateQuestionRequest.request(dateBean);
        } else {
            postQuestionRequest.request(dateBean);
        }
    }

    private void setTitleView() {
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView textView = (TextView) view.findViewById(R.id.text_item);
        textView.setTextColor(Color.parseColor("#2F7BFF"));
        textView.setTextSize(14f);
        textView.setText("发布");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseQuestions();
            }
        });
        setRightView(view);
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused, but its listener is attached again on every call.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new NoTitleCustomDialog(
                    this,
                    "确定",
                    "取消",
                    "是否保存草稿");

            clearHistoryDialog.setPositiveTextColor(Color.parseColor("#2F7BFF"));
            clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
            clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
            clearHistoryDialog.setMessageTextSize(14f);
        }

        clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                // Saving a draft skips the category and content checks used for publishing; only a
                // null bean stops it.
                AddQuestionsResult.DateBean dateBean = questionsView.getAddQuestionsResult();
                if (dateBean == null) {
                    ToastUtils.showNormalCenter("发布数据异常");
                    return;
                }
                dateBean.setDraft(1);
                if (!questionsView.getEditContent().endsWith("？")
                        && !questionsView.getEditContent().endsWith("?")) {
                    dateBean.setTitle(questionsView.getEditContent() + "？");
                } else {
                    dateBean.setTitle(questionsView.getEditContent());
                }
                if (!onClick) {
                    return;
                }
                onClick = false;
                saveType = 1;
                showDialog();
                if (dateBean.getQuestionId() > 0) {
                    updateQuestionRequest.request(dateBean);
                } else {
                    postQuestionRequest.request(dateBean);
                }
            }
            @Override
            public void onCancel() {
                // Cancel discards the text and closes the screen without saving.
                if (clearHistoryDialog != null) {
                    clearHistoryDialog.dismiss();
                }
                finish();
            }
        });
        clearHistoryDialog.showDialog();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.questions_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        QuestionAuditListDetailRequest questionAuditListDetailRequest = new QuestionAuditListDetailRequest(this);
        questionAuditListDetailRequest.setListener(new BaseHttpRequest.IRequestListener<AddQuestionsResult>() {
            @Override
            public void onSuccess(AddQuestionsResult t) {
                // A failed or empty load still hands the view a blank bean, so the form can be
                // filled in as a new question.
                if (t != null && t.getData() != null) {
                    addQuestionsResult = t.getData();
                    questionsView.notifyData(addQuestionsResult);
                    questionsView.setInfoDatail(t.getData());
                } else {
                    ToastUtils.showNormalCenter("获取问答数据失败");
                    addQuestionsResult = new AddQuestionsResult.DateBean();
                    questionsView.notifyData(addQuestionsResult);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                addQuestionsResult = new AddQuestionsResult.DateBean();
                questionsView.notifyData(addQuestionsResult);
                ToastUtils.showNormalCenter("获取问答数据失败");
            }
        });

        postQuestionRequest = new PostQuestionRequest(this);
        postQuestionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult t) {
                // Success re-enables submission, closes the progress dialog, shows a toast chosen
                // by saveType and finishes the activity.
                onClick = true;
                dismissDialog();
                if (0 == saveType) {
                    ToastUtils.showNormalCenter("发布成功");
                } else {
                    ToastUtils.showNormalCenter("保存成功");
                }

                finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                // Failure keeps the screen open with the server message in the toast, and resets
                // onClick so the user can try again.
                onClick = true;
                dismissDialog();
                if (0 == saveType) {
                    ToastUtils.showNormalCenter("发布失败（" + msg + ")");
                } else {
                    ToastUtils.showNormalCenter("保存失败（" + msg + ")");
                }
            }
        });

        updateQuestionRequest = new UpdateQuestionRequest(this);
        updateQuestionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult t) {
                // Handled the same way as the post listener, so publish and draft results read the
                // same for new and existing questions.
                onClick = true;
                dismissDialog();
                if (0 == saveType) {
                    ToastUtils.showNormalCenter("发布成功");
                } else {
                    ToastUtils.showNormalCenter("保存成功");
                }
                finish();
            }

            @Override
            public void onFailed(String msg, int code) {
                onClick = true;
                dismissDialog();
                if (0 == saveType) {
                    ToastUtils.showNormalCenter("发布失败（" + msg + ")");
                } else {
                    ToastUtils.showNormalCenter("保存失败（" + msg + ")");
                }
            }
        });

        if (getIntent() != null) {
            String questionId = getIntent().getStringExtra(QUESTION_ID);
            // An empty or absent id opens a blank form; otherwise the id goes through Long.valueOf
            // and the saved question is fetched.
            if (TextUtils.isEmpty(questionId)) {
                addQuestionsResult = new AddQuestionsResult.DateBean();
                questionsView.notifyData(addQuestionsResult);
            } else {
                questionAuditListDetailRequest.request(Long.valueOf(questionId));
            }
        } else {
            addQuestionsResult = new AddQuestionsResult.DateBean();
            questionsView.notifyData(addQuestionsResult);
        }
    }

    private void dismissDialog() {
        // Dismisses only when the dialog exists and is showing, so a call before any submission
        // does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showDialog() {
        // Created on the first submission and kept for later ones.
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
        }
        // the dialog is reused, so the message follows the current save type
        if (0 == saveType) {
            ((LoadingDialog) mProgressDialog).setMessage("发布中...");
        } else {
            ((LoadingDialog) mProgressDialog).setMessage("保存中...");
        }

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        questionsView = new QuestionsView(this, getWindow());
        setTitleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the notice detail screen, an intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // finishes the activity right after creation.
        Intent intent = getIntent();
        //非launch方式启动
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, typed content brings up the draft dialog and no content finishes the
        // activity; super is not called for this key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (questionsView.isExistContent()) {
                showDeleteDialog();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void titleBackAction() {
        // The title-bar back arrow follows the same rule and falls back to the base behaviour when
        // no content has been entered.
        if (questionsView.isExistContent()) {
            showDeleteDialog();
        } else {
            super.titleBackAction();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font flag is true while resumed and goes back to false on pause.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

}
