/*
 * Lets the user edit and save their company information. initData first fetches the user record,
 * copies its company fields into an AddCompanyInfo and hands that to the form view; the view later
 * calls onSaveListener, which submits the edited info through the save request built in the same
 * initData. A successful save closes the screen, while failures only show a toast. The refresh
 * layout reloads nothing: pulling down just closes the header after one second, and load-more is
 * turned off.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddCompanyInfo;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserByIdBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetUserByIdRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.PerfectInformationRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.PerfectCompanyInformationView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class PerfectCompanyInformationActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,
        PerfectCompanyInformationView.IHomePageViewListener {


    /**
     * Shared by all instances; used only to close the refresh header after a delay.
     */
    private static Handler handler = new Handler();


    private BGARefreshLayout refreshLayout;
    private PerfectCompanyInformationView perfectCompanyInformationView;
    /**
     * Created in initData and kept for onSaveListener, so a save depends on initData having run.
     */
    private PerfectInformationRequest perfectInformationRequest;

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.some_one_list_activity;
    }

    private void setTitleView() {
        setMiddleTitle("完善公司信息");
        View smallView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(smallView);

    }


    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        // Kept local because the user record is fetched only once, at the end of initData.
        GetUserByIdRequest getUserByIdRequest = new GetUserByIdRequest(this);
        getUserByIdRequest.setListener(new BaseHttpRequest.IRequestListener<UserByIdBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取公司信息失败");
            }

            @Override
            public void onSuccess(UserByIdBean data) {
                if (data != null && data.getData() != null) {
                    // Only these five company fields are copied; any other AddCompanyInfo fields
                    // keep their defaults. The view is used without a null check, so initView must
                    // have created it before this response arrives.
                    AddCompanyInfo addCompanyInfo = new AddCompanyInfo();
                    addCompanyInfo.setCompanyNumber(data.getData().getCompanyNumber());
                    addCompanyInfo.setCompanyIntroduction(data.getData().getCompanyIntroduction());
                    addCompanyInfo.setCompanyAddress(data.getData().getCompanyAddress());
                    addCompanyInfo.setCompanyNature(data.getData().getCompanyNature());
                    addCompanyInfo.setRegisterAddress(data.getData().getRegisterAddress());
                    perfectCompanyInformationView.setAddCompanyInfo(addCompanyInfo);
                } else {
                    ToastUtils.showNormalCenter("获取公司信息失败");
                }

            }
        });
        perfectInformationRequest = new PerfectInformationRequest(this);
        perfectInformationRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("完善公司信息失败");
            }

            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("完善公司信息成功");
                // The screen closes only on success; on failure it stays open with the user's
                // edits, so saving can be tried again.
                finish();
            }
        });

        // Only the fetch is sent here; the save request waits until the view calls onSaveListener.
        getUserByIdRequest.request();

    }

    @Override
    protected void initView() {
        super.initView();
        perfectCompanyInformationView = new PerfectCompanyInformationView(this, getWindow());
        perfectCompanyInformationView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // There is nothing to page, so load-more is always refused.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down sends no request; the header just closes after a fixed 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //被带到前台时直接关闭当前页面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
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

        // Paired with onPause, which switches the status-bar font style back to false.
        StatusBarUtils.setStatusFont(this, true);

    }


    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onSaveListener(AddCompanyInfo addCompanyInfo) {
        // The info from the view is sent as given; no checks are made here, and the outcome is
        // handled by the listener set in initData.
        perfectInformationRequest.request(addCompanyInfo);

    }
}
