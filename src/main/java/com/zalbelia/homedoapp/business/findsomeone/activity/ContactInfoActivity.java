/*
 * Shows a contact card (name, phone, QQ, email, WeChat) passed in through intent extras. It also
 * reports to the server that the contact was viewed, using a resume id and/or a job id from the
 * same intent. The public key constants are the extra names callers must use. initView builds the
 * ContactInfoView before initData fills it, so setInfo depends on that order. As on the other
 * pages, pull-to-refresh only holds the spinner for one second.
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
import com.zalbelia.homedoapp.business.findsomeone.net.request.JobContactNumberRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.ResumeContactNumberRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.ContactInfoView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class ContactInfoActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    /**
     * Intent extra keys; callers must put every value as a String, because initData reads each one
     * with getStringExtra.
     */
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String QQ = "qq";
    public static final String EMAIL = "email";
    public static final String WECHAT = "wechat";
    public static final String RESUME_ID = "resumeId";
    public static final String JOB_ID = "jobId";

    private ContactInfoView contactInfoView;
    private BGARefreshLayout refreshLayout;

    /**
     * Shared by all instances because it is static; it is used only to delay the end of the
     * refresh spinner.
     */
    private static Handler handler = new Handler();

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }


    private void initRefreshLayout() {

        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.contact_info_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    private JobContactNumberRequest jobContactNumberRequest;
    private ResumeContactNumberRequest resumeContactNumberRequest;

    @Override
    protected void initData() {

        String name = getIntent().getStringExtra(NAME);
        String phone = getIntent().getStringExtra(PHONE);
        String qq = getIntent().getStringExtra(QQ);
        String email = getIntent().getStringExtra(EMAIL);
        String wechat = getIntent().getStringExtra(WECHAT);
        String resumeId = getIntent().getStringExtra(RESUME_ID);
        String jobId = getIntent().getStringExtra(JOB_ID);
        // A missing extra arrives here as null; how nulls are shown is up to
        // ContactInfoView.setInfo.
        contactInfoView.setInfo(name,phone,qq,email,wechat);

        //点击查看简历电话直接将计数发送到服务器
        jobContactNumberRequest = new JobContactNumberRequest(this);
        // Both listeners are empty, so a success or failure of the count request has no visible
        // effect on this page.
        jobContactNumberRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

            }
        });


        resumeContactNumberRequest = new ResumeContactNumberRequest(this);
        resumeContactNumberRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

            }
        });

        // Each count request is sent only when its id is non-empty, so an intent carrying both
        // resumeId and jobId sends both requests, and one with neither sends none.
        if(!TextUtils.isEmpty(resumeId)){
            resumeContactNumberRequest.request(resumeId);
        }
        if(!TextUtils.isEmpty(jobId)){
            jobContactNumberRequest.request(jobId);
        }
    }

    @Override
    protected void initView() {
        // super.initView runs first so the base title setup exists before setTitleView calls
        // setMiddleTitle and setRightView.
        super.initView();

        contactInfoView = new ContactInfoView(this,getWindow());
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exits when the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, after super.onCreate has
        // completed.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果本Activity在栈顶，直接finish
            finish();
            return;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The font flag is true while resumed and false once paused, so it is restored when the
        // user leaves this page.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }


    @Override
    public void onRefreshLayoutMove(int height) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // 下拉刷新
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    private void setTitleView() {

        setMiddleTitle("联系信息");

        // Inflated with a null parent and set as the right title view, so the title bar gets a
        // white view on the right side.
        View view = LayoutInflater.from(this).inflate(R.layout.white_view,null);
        setRightView(view);
    }

}
