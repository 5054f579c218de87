/*
 * Shows read-only project information that the caller passes as intent extras under the keys
 * declared here, inside a pull-to-refresh layout. initView builds PersonalCertificationView, and
 * initData then copies the extras into a new UserStraightProjectDetailBean.DataBean and hands it
 * to that view. The status bar font mode is switched on resume and back on pause. A pull-down
 * refresh loads nothing.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.UserStraightProjectDetailBean;
import com.zalbelia.homedoapp.business.findproject.view.PersonalCertificationView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class MoreDetailInfoActivity extends NewTitleActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener {

    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    /**
     * Only ever false here, so endRefresh always ends the pull-down refresh and the refresh delay
     * is always 1000 ms.
     */
    private boolean isLoading = false;
    /**
     * Extra keys under which a caller puts the project fields. initData copies each string into
     * the matching field of the bean.
     */
    public static final String COMPANY_NAME = "company_name";
    public static final String PHONE = "phone";
    public static final String PEOPLE = "people";
    public static final String TECHNOLOGY = "technology";
    public static final String SKILL = "skill";
    public static final String PROJECT = "project";
    public static final String REMARK = "remark";
    public static final String TYPE_FROM = "type_from";
    private PersonalCertificationView personalCertificationView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.personal_certification_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT closes the page right after creation
        // instead of showing it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!= 0){
            finish();
        }
    }

    @Override
    protected void initListeners() {
        // Turns on the base class status bar flag; onResume and onPause then toggle the font mode.
        statusBarEnabled = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    protected void initData() {
        // Depends on initView having built personalCertificationView. Missing string extras come
        // through as null, and a missing type_from comes through as 0.
        UserStraightProjectDetailBean.DataBean dataBean = new UserStraightProjectDetailBean.DataBean();
        dataBean.setCompanyName(getIntent().getStringExtra(COMPANY_NAME));
        dataBean.setContactName(getIntent().getStringExtra(PEOPLE));
        dataBean.setContactPhone(getIntent().getStringExtra(PHONE));
        dataBean.setTechnologyRequire(getIntent().getStringExtra(TECHNOLOGY));
        dataBean.setTechnicalRequire(getIntent().getStringExtra(SKILL));
        dataBean.setRequire(getIntent().getStringExtra(PROJECT));
        dataBean.setRemark(getIntent().getStringExtra(REMARK));
        dataBean.setTypeFrom(getIntent().getIntExtra(TYPE_FROM,0));
        personalCertificationView.updateInfo(dataBean);
    }

    @Override
    protected void initView() {
        super.initView();
        personalCertificationView = new PersonalCertificationView(this,getWindow());
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh fetches nothing: the spinner is stopped after a fixed second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Every load-more request is answered with false.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int movedDistance) {
    }

    private void setTitleView() {
        setMiddleTitle("更多项目信息");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

}
