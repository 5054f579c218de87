/*
 * Edits one work-experience entry of a resume and returns the outcome to the caller through
 * setResult. The result always carries the extras SAVE ("yes" for save, "no" for delete),
 * EDIT_TYPE and DATA under RESULT_CODE_SETTING. initView reads editType, isHave and resumeId from
 * the intent; initData uses them to give the view either the entry passed in (edit) or a fresh
 * entry bound to the resume id. Saving or deleting an entry without a positive id is settled
 * locally; a save is only settled locally when isHave is "1". Otherwise a server request runs, and
 * its success callback builds the same kind of result before finishing.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.DeleteResWorkExpRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateOrSaveResumeWorkExpRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.WorkExperienceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 添加工作经验
 */

public class WorkExperienceActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, WorkExperienceView.IHomePageViewListener {

    /**
     * Value "1" lets an entry without a positive id be returned to the caller without a server
     * save.
     */
    public static final String IS_HAVE = "is_have";
    public static final String DATA = "data";
    public static final String EDIT_TYPE = "edit_type";
    /**
     * Request code a caller can use to start this screen; RESULT_CODE_SETTING is the result code
     * every exit path passes to setResult.
     */
    public static final int REQUEST_CODE_SETTING = 1000;
    public static final String SAVE = "save";
    public static final int RESULT_CODE_SETTING = 1001;
    public static final String RESUME_ID = "resume_id";
    private String editType = "0";          // 0 是新建，1 是编辑
    private String isHave = "0";
    private String resumeId;
    private WorkExperienceView workExperienceView;

    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private UpdateOrSaveResumeWorkExpRequest updateOrSaveResumeWorkExpRequest;
    /**
     * Set to the entry just before each server save or delete.
     */
    private AddResumeBean.WorkExpReqList data;
    /**
     * The entry given to the view in initData; both request callbacks put this object into the
     * result intent.
     */
    private AddResumeBean.WorkExpReqList workExpReqList;
    private DeleteResWorkExpRequest deleteResWorkExpRequest;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.work_experience_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // editType comes from initView; a missing extra gives null, TextUtils.equals returns
        // false, and the new-entry branch runs.
        if (TextUtils.equals(editType, "1")) {
            if (getIntent() != null) {
                workExpReqList = (AddResumeBean.WorkExpReqList) getIntent().getSerializableExtra(DATA);
            }
            workExperienceView.setWorkExpReqList(workExpReqList);
        } else {
            workExpReqList = new AddResumeBean.WorkExpReqList();
            // Long.valueOf throws if resumeId is null or not a decimal long, so new entries need a
            // valid resume_id extra.
            workExpReqList.setResumeId(Long.valueOf(resumeId));
            workExperienceView.setWorkExpReqList(workExpReqList);
        }

        updateOrSaveResumeWorkExpRequest = new UpdateOrSaveResumeWorkExpRequest(this);
        updateOrSaveResumeWorkExpRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter("操作失败");
            }

            @Override
            public void onSuccess(StringResult response) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                // "yes" tells the caller the entry was saved.
                intent.putExtra(SAVE, "yes");
                intent.putExtra(EDIT_TYPE, editType);
                intent.putExtra(DATA, workExpReqList);
                setResult(RESULT_CODE_SETTING, intent);
                finish();
            }
        });

        deleteResWorkExpRequest = new DeleteResWorkExpRequest(this);
        deleteResWorkExpRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter("操作失败");
            }

            @Override
            public void onSuccess(StringResult response) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                // "no" tells the caller the entry was deleted.
                intent.putExtra(SAVE, "no");
                intent.putExtra(EDIT_TYPE, editType);
                intent.putExtra(DATA, workExpReqList);
                setResult(RESULT_CODE_SETTING, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            // A missing extra leaves these fields null, and the TextUtils.equals checks then treat
            // the screen as a new entry.
            editType = getIntent().getStringExtra(EDIT_TYPE);
            isHave = getIntent().getStringExtra(IS_HAVE);
            resumeId = getIntent().getStringExtra(RESUME_ID);
        }

        workExperienceView = new WorkExperienceView(this, getWindow(), getSupportFragmentManager());
        workExperienceView.setListener(this);
        // The view switches to its edit style only when editType is "1".
        workExperienceView.updateStyle(TextUtils.equals(editType, "1"));
        initRefreshLayout();
        setTitleView();
    }

    private void setTitleView() {
        setMiddleTitle("工作经验");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // No data is reloaded here; the spinner simply closes after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // An intent that only brought an existing task forward closes this new instance at once.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSaveListener(AddResumeBean.WorkExpReqList workExpReqList) {
        // An id of 0 or less with isHave "1" returns the entry at once; any other combination
        // saves it on the server. For example, id 0 with isHave "0" sends a request.
        if (workExpReqList.getId() <= 0) {
            if (TextUtils.equals(isHave, "1")) {
                Intent intent = new Intent();
                intent.putExtra(SAVE, "yes");
                intent.putExtra(EDIT_TYPE, editType);
                intent.putExtra(DATA, workExpReqList);
                setResult(RESULT_CODE_SETTING, intent);
                finish();
            } else {
                data = workExpReqList;
                updateOrSaveResumeWorkExpRequest.request(workExpReqList);
            }
        } else {
            data = workExpReqList;
            updateOrSaveResumeWorkExpRequest.request(workExpReqList);
        }

    }

    @Override
    public void onDeleteListener(AddResumeBean.WorkExpReqList workExpReqList) {
        // An entry without a positive id was never stored, so it is reported as deleted without a
        // request; otherwise its id is sent for deletion.
        if (workExpReqList.getId() <= 0) {
            Intent intent = new Intent();
            intent.putExtra(SAVE, "no");
            intent.putExtra(EDIT_TYPE, editType);
            intent.putExtra(DATA, workExpReqList);
            setResult(RESULT_CODE_SETTING, intent);
            finish();
        } else {
            data = workExpReqList;
            deleteResWorkExpRequest.request(workExpReqList.getId());
        }

    }
}
