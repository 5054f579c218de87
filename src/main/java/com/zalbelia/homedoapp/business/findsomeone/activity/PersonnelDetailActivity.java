/*
 * Shows the detail of one resume, identified by the id extra, and lets a logged-in user follow it,
 * open its contact info or share it. initData reads the id, puts a share button in the title bar,
 * builds the detail, follow, account-type and share requests, and then fetches the detail. Both
 * contact actions store the tapped resume in dataBeanItem and ask for the account type; the
 * contact screen opens only if that response reports type "1". Share content is fetched on the
 * first share tap, kept in shareResult and shown in a popup that is reused on later taps.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AccountType;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetAccountTypeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetshareRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.ResumeDetailRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.ResumeFollowRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.PersonnelDetailView;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

public class PersonnelDetailActivity extends NewTitleActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener,
        PersonnelDetailView.IHomePageViewListener {
    /**
     * Intent extra key holding the resume id that initData reads into id.
     */
    public static final String ID = "id";

    /**
     * Shared by all instances; used only to close the refresh header after a delay.
     */
    private static Handler handler = new Handler();

    private BGARefreshLayout refreshLayout;
    private PersonnelDetailView releaseDetailView;
    private ResumeDetailRequest resumeDetailRequest;
    private ResumeFollowRequest resumeFollowRequest;
    private String id;
    private GetAccountTypeRequest getAccountTypeRequest;
    /**
     * Resume chosen by the most recent contact or call tap; the account-type listener reads it
     * later, so a later tap replaces an earlier one that has not been answered yet.
     */
    private PersonnelDetailBean.DataBean dataBeanItem;
    private GetshareRequest getshareRequest;
    /**
     * Share popup, created lazily by whichever comes first, the click handler or the share
     * listener, and then reused.
     */
    private ShareViewForInvition shareDefault;
    /**
     * Null until the first successful share fetch; while null, a share tap fetches content instead
     * of showing the popup.
     */
    private ShareResult shareResult;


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
        return R.layout.user_release_detail_activity;
    }

    private void setTitleView() {
        setMiddleTitle("人才详情");

    }


    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    // 发起拨打电话
    private void requestPermission(final String phone) {
        // On grant, dials the number directly with ACTION_CALL and a "tel:" URI; on denial nothing
        // happens.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onCallPhoneListener(PersonnelDetailBean.DataBean data) {
        // Users who are not logged in are sent to LoginActivity and the action stops there; the
        // same guard opens onContactImmediately, onFollow and the share button.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (data == null) {
            return;
        }
        dataBeanItem = data;
        // Takes the same path as onContactImmediately: it stores the resume and checks the account
        // type, and a type-"1" answer opens ContactInfoActivity.
        getAccountTypeRequest.request();

    }

    @Override
    public void onContactImmediately(PersonnelDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (data == null) {
            return;
        }
        dataBeanItem = data;
        getAccountTypeRequest.request();

    }

    @Override
    public void onFollow(PersonnelDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (data == null) {
            return;
        }
        // The resume id is sent as a string; on success the follow listener reloads the detail.
        resumeFollowRequest.request(String.valueOf(data.getId()));


    }

    private void startGoActivity(PersonnelDetailBean.DataBean data) {
        // Passes the contact fields and the resume id as string extras under fixed keys.
        Intent intent = new Intent(PersonnelDetailActivity.this, ContactInfoActivity.class);
        intent.putExtra("name", data.getName());
        intent.putExtra("phone", data.getTelephone());
        intent.putExtra("qq", data.getQq());
        intent.putExtra("email", data.getEmail());
        intent.putExtra("wechat", data.getWechat());
        intent.putExtra("resumeId",String.valueOf(data.getId()));
        startActivity(intent);
    }

    @Override
    protected void initData() {


        if (getIntent() != null) {
            // id stays null when the extra is missing; the share button checks for that before
            // requesting.
            id = getIntent().getStringExtra(ID);
        }

        // The share button is set up before getshareRequest exists, which is why its click handler
        // checks getshareRequest for null.
        setRightShareView();

        resumeDetailRequest = new ResumeDetailRequest(this);
        resumeDetailRequest.setListener(new BaseHttpRequest.IRequestListener<PersonnelDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {

                // Only a failed request shows the empty layout; a success with no data below just
                // toasts and leaves what is already shown.
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(PersonnelDetailBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                if (releaseDetailView != null) {
                    releaseDetailView.setPersonnelInfo(data);
                }

            }
        });


        resumeFollowRequest = new ResumeFollowRequest(this);
        resumeFollowRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);

            }

            @Override
            public void onSuccess(StringResult data) {
                // After a follow succeeds, the detail is fetched again so the view is rebuilt from
                // fresh server data.
                resumeDetailRequest.request(id);
            }
        });

        getAccountTypeRequest = new GetAccountTypeRequest(this);
        getAccountTypeRequest.setListener(new BaseHttpRequest.IRequestListener<AccountType>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(AccountType data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取登录用户类型失败");
                    return;
                }

                // Account type "1" is the only value that opens the contact screen; any other
                // value shows a refusal toast.
                if (TextUtils.equals("1", data.getData().getAccountType())) {
                    // 打开联系界面
                    if (dataBeanItem != null) {
                        startGoActivity(dataBeanItem);
                    } else {
                        ToastUtils.showNormalCenter("数据异常");
                    }
                } else {
                    ToastUtils.showNormalCenter("只有认证公司才能查看人才的联系方式");
                }
            }
        });

        getshareRequest = new GetshareRequest(this);
        getshareRequest.setListener(new BaseHttpRequest.IRequestListener<GetshareResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }

            @Override
            public void onSuccess(GetshareResult data) {
                if (data != null && data.getData() != null) {
                    // The fetched content is cached so later taps skip the request, and the popup
                    // is shown right away, so the first tap needs no second click.
                    shareResult = new ShareResult();
                    shareResult.setTitle(data.getData().getShareTitle());
                    shareResult.setContent(data.getData().getShareText());
                    shareResult.setImageUrl(data.getData().getSharePhoto());
                    shareResult.setUrl(data.getData().getShareUrl());
                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(PersonnelDetailActivity.this);
                    }
                    shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));

                } else {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                }
            }
        });

        resumeDetailRequest.request(id);
    }

    private void setRightShareView() {
        View rightView = LayoutInflater.from(this).inflate(R.layout.find_some_one_right_share, null);
        ImageView imageMap = (ImageView) rightView.findViewById(R.id.image_map);
        imageMap.setImageDrawable(getResources().getDrawable(R.drawable.fenxianggengduo));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConfig.getInstance(PersonnelDetailActivity.this).isLogin()) {
                    startActivity(new Intent(PersonnelDetailActivity.this, LoginActivity.class));
                    return;
                }

                // The first tap only starts the fetch (id plus the constant 5); the share listener
                // then opens the popup when the response arrives.
                if (shareResult == null) {
                    if (getshareRequest == null || TextUtils.isEmpty(id)) {
                        return;
                    }
                    getshareRequest.request(id, 5);
                    return;
                }
                if (shareDefault == null) {
                    shareDefault = new ShareViewForInvition(PersonnelDetailActivity.this);
                }
                shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));

            }
        });
        setRightView(rightView);
    }

    //分享参数
    private ShareParams getShareParams(ShareResult result) {
        // Copies the title, content, image URL and link one-to-one from the cached share content.
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(result.getTitle());
        shareParams.setContent(result.getContent());
        shareParams.setImgUrl(result.getImageUrl());
        shareParams.setUrl(result.getUrl());
        return shareParams;
    }

    @Override
    protected void initView() {
        super.initView();
        releaseDetailView = new PersonnelDetailView(this, getWindow());
        releaseDetailView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A single detail page has nothing to page, so load-more is always refused.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The detail is fetched again, but the header closes after a fixed 1000 ms, not when the
        // response arrives.
        resumeDetailRequest.request(id);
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

}
