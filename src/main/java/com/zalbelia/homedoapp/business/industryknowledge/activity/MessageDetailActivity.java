/*
 * Shows the detail of one notification. The id extra is parsed and fetched, and the title, time
 * and combined text are passed to the detail view. If the notice is still unread, its id is sent
 * in a mark-read request. When that request succeeds, the activity sets RESULT_CODE_SETTING with
 * the id as its result. The fetch listener calls updateInformsRequest, so both requests are
 * created before the fetch is sent at the end of initData.
 */
package com.zalbelia.homedoapp.business.industryknowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.InformByIdResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.InformByIdRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UpdateInformsRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.MessageDetailView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends NewTitleActivity{
    public static final String ID = "id";
    public static final int REQUEST_CODE_SETTING = 1002;
    /**
     * Result code set only after the mark-read request succeeds.
     */
    public static final int RESULT_CODE_SETTING = 1003;

    private MessageDetailView messageDetailView;
    private InformByIdRequest informByIdRequest;
    /**
     * Raw id string from the intent, reused for the mark-read call and for the returned result.
     */
    private String id;

    private UpdateInformsRequest updateInformsRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.message_detail_activity;
    }

    private void setTitleView() {
        setMiddleTitle("通知详情");
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        informByIdRequest = new InformByIdRequest(this);
        informByIdRequest.setListener(new BaseHttpRequest.IRequestListener<InformByIdResult>() {
            @Override
            public void onSuccess(InformByIdResult t) {
                if (t != null && t.getData() != null) {
                    InformByIdResult.DateBean dateBean = t.getData();
                    // Body text is content, then answer, then question, with the question in
                    // brackets only when an answer comes before it: content "A", answer "B" and
                    // question "Q" give "AB(Q)", and with no answer the result is "AQ".
                    StringBuilder builder = new StringBuilder();
                    builder.append(dateBean.getContent());
                    if (!TextUtils.isEmpty(dateBean.getAnswerContent())) {
                        builder.append(dateBean.getAnswerContent());
                    }
                    if (!TextUtils.isEmpty(dateBean.getQuestionContent())) {
                        if (!TextUtils.isEmpty(dateBean.getAnswerContent())) {
                            builder.append("(" + dateBean.getQuestionContent() + ")");
                        } else {
                            builder.append(dateBean.getQuestionContent());
                        }
                    }
                    messageDetailView.setInfoData(dateBean.getTitle(),
                                                    dateBean.getCreatedTimeFormat(),
                                                    builder.toString());
                    // Only unread notices trigger the mark-read call, which sends the id string
                    // from the intent, not a field of the response.
                    if (!dateBean.isReadCan()) {
                        List<Long> list = new ArrayList<>();
                        list.add(Long.valueOf(id));
                        updateInformsRequest.request(list);
                    }
                } else {
                    ToastUtils.showNormalCenter("获取通知详情失败");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A network failure replaces the page with the empty layout showing the message; a
                // null body only shows a toast.
                showEmptyLayout(msg);
            }
        });

        updateInformsRequest = new UpdateInformsRequest(this);
        updateInformsRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult t) {
                // On success the caller gets the id back under "id"; a failed mark-read leaves the
                // result unset.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                setResult(RESULT_CODE_SETTING, intent);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            // Long.parseLong throws on a missing or non-numeric id; the exception is only logged,
            // no request is sent and the fields stay empty.
            try {
                long informId = Long.parseLong(id);
                informByIdRequest.request(informId);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        messageDetailView = new MessageDetailView(this, getWindow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the activity finish right after
        // creation, so only a fresh launch shows the detail.
        Intent intent = getIntent();
        //非launch方式启动
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font flag is true while the activity is resumed and goes back to false
        // when it pauses.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
