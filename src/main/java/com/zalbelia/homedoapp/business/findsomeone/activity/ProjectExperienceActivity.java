/*
 * Lets the user add, edit or delete one project-experience entry of a resume, then reports the
 * outcome to the calling screen through setResult with RESULT_CODE_SETTING. initView reads the
 * edit mode, the IS_HAVE flag and the resume id from the launching intent and builds
 * ProjectExperienceView. initData then gives the view its entry, taken from the intent when
 * editing or newly created for the resume when adding, and prepares the save and delete requests.
 * The view calls back onSaveListener or onDeleteListener, and each success path returns SAVE,
 * EDIT_TYPE and DATA extras before finishing.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.DeleteResProExpRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateResumeProjectExpRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.ProjectExperienceView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * One instance serves as refresh delegate, refresh move listener and view listener, so all three
 * callback sets land here.
 */
public class ProjectExperienceActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,  ProjectExperienceView.IHomePageViewListener{

    /**
     * Static, so it is shared by every instance; here it only schedules the delayed end of the
     * pull-to-refresh animation.
     */
    private static Handler handler = new Handler();

    private ProjectExperienceView projectExperienceView;
    /**
     * These differ from RecruitmentActivity's 1000 and 1001, so a caller can tell the two screens'
     * results apart.
     */
    public static final int REQUEST_CODE_SETTING = 1002;
    public static final int RESULT_CODE_SETTING = 1003;
    /**
     * 添加或者编辑
     */
    public static final String EDIT_TYPE = "edit_type";
    /**
     * 简历id
     */
    private String resumeId;
    /**
     * 是否新增
     */
    private String isHave = "0";
    /**
     * 添加或者编辑
     */
    private String editType = "0";
    /**
     * 数据
     */
    public static final String DATA = "data";
    private BGARefreshLayout refreshLayout;
    /**
     * 是否保存或者删除成功id
     */
    public static final String SAVE = "save";
    /**
     * 是否新增
     */
    public static final String IS_HAVE = "is_have";
    /**
     * 简历id
     */
    public static final String RESUME_ID = "resume_id";

    /**
     * 编辑或添加 请求
     */
    private UpdateResumeProjectExpRequest updateResumeProjectExpRequest;
    /**
     * 编辑或添加返回请求值
     */
    private AddResumeBean.ProjectExpReqList bean;
    /**
     * 删除 请求
     */
    private DeleteResProExpRequest deleteResProExpRequest;
    /**
     * 数据
     */
    private AddResumeBean.ProjectExpReqList projectExpReqList;

    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag; button events from the view arrive
        // through IHomePageViewListener rather than through listeners registered here.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Relies on initView having already read editType and resumeId. A missing EDIT_TYPE extra
        // leaves editType null, which TextUtils.equals treats as not "1", so the add branch runs.
        if (TextUtils.equals(editType, "1")) {//编辑
            if (getIntent() != null) {
                // In edit mode the entry comes from the DATA serializable extra; if that extra is
                // absent the view is given null.
                projectExpReqList = (AddResumeBean.ProjectExpReqList) getIntent().getSerializableExtra(DATA);
            }
            projectExperienceView.setWorkExpReqList(projectExpReqList);
        }else {//新增
            projectExpReqList = new AddResumeBean.ProjectExpReqList();
            // Long.valueOf throws NumberFormatException when RESUME_ID is missing or not numeric:
            // "42" gives 42L, but null fails.
            projectExpReqList.setResumeId(Long.valueOf(resumeId));
            projectExperienceView.setWorkExpReqList(projectExpReqList);
        }
        //编辑或新增 请求
        updateResumeProjectExpRequest = new UpdateResumeProjectExpRequest(this);
        // On success the caller receives SAVE="yes", the edit mode and the projectExpReqList field
        // (the entry set on the view in initData), and the screen closes.
        updateResumeProjectExpRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                intent.putExtra(SAVE,"yes");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,projectExpReqList);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Failure only shows a toast and keeps the screen open, so the user can retry.
                ToastUtils.showNormalCenter("操作失败");
            }
        });
        //删除 请求
        deleteResProExpRequest = new DeleteResProExpRequest(this);
        // Delete success follows the save path but marks SAVE="no", which lets the caller tell a
        // removal from a save.
        deleteResProExpRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                intent.putExtra(SAVE,"no");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,projectExpReqList);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter("操作失败");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            // getStringExtra returns null for an absent extra, which replaces the "0" defaults. A
            // missing IS_HAVE therefore makes onSaveListener send unsaved entries to the server.
            editType = getIntent().getStringExtra(EDIT_TYPE);
            isHave = getIntent().getStringExtra(IS_HAVE);
            resumeId = getIntent().getStringExtra(RESUME_ID);
        }
        projectExperienceView = new ProjectExperienceView(this, getWindow(), getSupportFragmentManager());
        projectExperienceView.setListener(this);
        // The view gets true only in edit mode.
        projectExperienceView.updateStyle(TextUtils.equals(editType, "1"));
        initRefreshLayout();
        setTitleView();
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        // The layout from getActivityLayoutId must contain home_refresh; otherwise findViewById
        // returns null and the calls below throw.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("项目经验");
        // Inflated with a null parent, so the layout params declared on the XML root are not
        // applied.
        View view =LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.project_experience_activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // No data is reloaded: the refresh indicator simply ends 1000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so no load-more is started.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The matching call in onPause passes false, so this setting applies only while the screen
        // is in front.
        StatusBarUtils.setStatusFont(ProjectExperienceActivity.this,true);//动态设置状态栏字体颜色
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(ProjectExperienceActivity.this,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 若是被带到前台的则直接关闭
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT ) != 0){
            finish();
        }
    }

    @Override
    public void onDeleteListener(AddResumeBean.ProjectExpReqList projectExpReqList) {
        // An id of zero or less means the entry has no server record, so it is returned with
        // SAVE="no" and no request. A positive id, for example 15, is deleted on the server by
        // that id.
        if (projectExpReqList.getId() <= 0) {
            Intent intent = new Intent();
            intent.putExtra(SAVE,"no");
            intent.putExtra(EDIT_TYPE,editType);
            intent.putExtra(DATA,projectExpReqList);
            setResult(RESULT_CODE_SETTING,intent);
            finish();
        }else {
            bean = projectExpReqList;
            deleteResProExpRequest.request(projectExpReqList.getId());
        }
    }

    @Override
    public void onSaveListener(AddResumeBean.ProjectExpReqList projectExpReqList) {
        // An unsaved entry (id <= 0) is returned directly with SAVE="yes" only when isHave is "1";
        // otherwise it is sent through the update request. An entry with a positive id always goes
        // to the server.
        if (projectExpReqList.getId() <= 0) {
            if (TextUtils.equals(isHave,"1")) {
                Intent intent = new Intent();
                intent.putExtra(SAVE,"yes");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,projectExpReqList);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }else {
                bean = projectExpReqList;
                updateResumeProjectExpRequest.request(projectExpReqList);
            }
        }else {
            bean = projectExpReqList;
            updateResumeProjectExpRequest.request(projectExpReqList);
        }
    }
}
