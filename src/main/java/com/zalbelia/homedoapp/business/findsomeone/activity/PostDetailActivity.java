/*
 * Shows one job post, loaded from the server by the id in the launching intent, and drives the
 * post's follow, contact, call and share actions. The detail response fills PostDetailView. For
 * the post's owner, it also starts two paged lists of three items each: people who contacted the
 * post and people who follow it. Pull-to-refresh resets both lists and reloads the detail.
 * Contacting the poster first needs a login, then a server check that the user has a resume, and
 * only then dials or opens the contact screen, depending on isTel. Share content is fetched on the
 * first tap and cached for later taps.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.BooleanResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.PostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.CanUserResumeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetAttJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetContactMeJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetshareRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.JobContactNumberRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.PostDetailRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.PostFollowRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.PostDetailView;
import com.zalbelia.homedoapp.business.industryknowledge.bean.ShareResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * function:找人
 */
public class PostDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, PostDetailView.IHomePageViewListener {
    /**
     * Intent extra keys. The IS_ME value is also the owner marker: the extra must equal the
     * literal IS_ME string for the owner-only header and lists to appear.
     */
    public static final String ID = "id";
    public static final String IS_ME = "is_me";
    private PostDetailView postDetailView;
    private BGARefreshLayout refreshLayout;

    private String id;
    private String isMe = "";
    private static Handler handler = new Handler();
    /**
     * Page size shared by both owner lists and used in their has-more checks.
     */
    private int size = 3;
    /**
     * Pages are 1-based. Pull-to-refresh sets both back to 1, and each load-more adds one before
     * its request.
     */
    private int contactPage = 1;
    private int followPage = 1;
    /**
     * Each loading flag is true only while a load-more request is pending, and the list callback
     * uses it to append instead of replace. Each more flag turns false once the server reports the
     * last page, and then blocks further load-more calls.
     */
    private boolean contactLoading = false;
    private boolean contactMore = true;
    private boolean followLoading = false;
    private boolean followMore = true;
    /**
     * Set by onCallPhoneListener or onContactImmediately just before the resume check;
     * startGoActivity reads it to choose between dialing and the contact screen.
     */
    private boolean isTel = false;


    //data
    private PostDetailRequest postDetailRequest;//岗位详情
    private PostFollowRequest postFollowRequest;//岗位加关注
    private GetContactMeJobsRequest getContactMeJobsRequest;//联系过我的岗位
    private GetAttJobsRequest getAttJobsRequest;//关注岗位
    private GetshareRequest getshareRequest;//分享
    private CanUserResumeRequest canUserResumeRequest;
    private JobContactNumberRequest jobContactNumberRequest;

    private ShareViewForInvition shareDefault;
    /**
     * Filled by the first successful share fetch, so later taps show the popup without another
     * request.
     */
    private ShareResult shareResult;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.some_one_detail_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            isMe = getIntent().getStringExtra(IS_ME);
        }
        // Must run after isMe is read, because the title-bar view depends on it.
        setRightShareView();


        postDetailRequest = new PostDetailRequest(this);
        postDetailRequest.setListener(new BaseHttpRequest.IRequestListener<PostDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(PostDetailBean data) {
                // dataBeanInfo is kept even when the view is absent, because the share button
                // reads it later.
                if (data != null && data.getData() != null) {
                    dataBeanInfo = data.getData();
                    // postDetailView is only created in initView, so this check covers a response
                    // arriving without it.
                    if (postDetailView != null) {
                        postDetailView.setPostDetailInfo(data, isMe);
                        // The owner lists are requested with the current page numbers: page 1
                        // after a refresh, but the last loaded page after a follow. Long.valueOf
                        // throws NumberFormatException if id is null or not numeric.
                        if (TextUtils.equals(isMe, IS_ME)) {//只有自己才可以看到这些
                            getContactMeJobsRequest.request(contactPage, size, Long.valueOf(id));
                            getAttJobsRequest.request(followPage, size, Long.valueOf(id));
                        }
                    }
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }

            }
        });

        postFollowRequest = new PostFollowRequest(this);
        postFollowRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                // Reloads the whole detail so the view shows the new follow state; for the owner
                // this also re-requests both lists.
                postDetailRequest.request(id);
            }
        });
//联系

        getContactMeJobsRequest = new GetContactMeJobsRequest(this);
        getContactMeJobsRequest.setListener(new BaseHttpRequest.IRequestListener<DetailAttJobBean>() {
            @Override
            public void onFailed(String msg, int code) {
                contactLoading = false;
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(final DetailAttJobBean data) {
                if (data != null && data.getData() != null) {

                    // Example with size 3 and count 7: page 2 gives 6 < 7, so more remain; page 3
                    // gives 9 < 7, false, and load-more stops.
                    contactMore = data.getData().getSize() * data.getData().getPage() < data.getData().getCount();
                    // True means this answers onMoreContactListener, so items are appended at
                    // once. Otherwise this is a first load or a refresh, and the list is replaced
                    // after half a second.
                    if (contactLoading) {
                        if (postDetailView != null) {
                            postDetailView.setContactMore(contactMore);
                            postDetailView.addContactList(data.getData().getItems());
                        }
                        contactLoading = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (postDetailView != null) {
                                    postDetailView.setContactMore(contactMore);
                                    postDetailView.updateContactList(data.getData().getItems());
                                }
                            }
                        }, contactLoading ? 0 : 500);
                    }


                } else {
                    // An empty answer during load-more leaves contactMore unchanged; only a
                    // non-paged load marks the list finished. The flag is cleared either way so
                    // another load-more can start.
                    if (!contactLoading) {
                        contactMore = false;
                    }
                    contactLoading = false;
                }

            }
        });
//关注
        getAttJobsRequest = new GetAttJobsRequest(this);
        getAttJobsRequest.setListener(new BaseHttpRequest.IRequestListener<DetailAttJobBean>() {
            @Override
            public void onFailed(String msg, int code) {
                followLoading = false;
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(final DetailAttJobBean data) {
                if (data != null && data.getData() != null) {
                    // Same page-times-size rule as the contact list, using the follow counters.
                    followMore = data.getData().getSize() * data.getData().getPage() < data.getData().getCount();
                    if (followLoading) {

                        if (postDetailView != null) {
                            postDetailView.setFollowMore(followMore);
                            postDetailView.addFollowList(data.getData().getItems());
                        }

                        followLoading = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (postDetailView != null) {
                                    postDetailView.setFollowMore(followMore);
                                    postDetailView.updateFollowList(data.getData().getItems());
                                }
                            }
                        }, followLoading ? 0 : 500);
                    }

                } else {
                    // On an empty first load the view is also told right away that no more follows
                    // exist.
                    if (!followLoading) {
                        followMore = false;
                        if (postDetailView != null)
                            postDetailView.setFollowMore(false);
                    }
                    followLoading = false;
                }
            }
        });

        //分享
        getshareRequest = new GetshareRequest(this);
        getshareRequest.setListener(new BaseHttpRequest.IRequestListener<GetshareResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }

            @Override
            public void onSuccess(GetshareResult data) {
                if (data != null && data.getData() != null) {
                    // Copies the response into a cached ShareResult and opens the popup at once,
                    // since this request is only sent from a share tap.
                    shareResult = new ShareResult();
                    shareResult.setTitle(data.getData().getShareTitle());
                    shareResult.setContent(data.getData().getShareText());
                    shareResult.setImageUrl(data.getData().getSharePhoto());
                    shareResult.setUrl(data.getData().getShareUrl());
                    if (shareDefault == null)
                        shareDefault = new ShareViewForInvition(PostDetailActivity.this);
                    shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));

                } else {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                }
            }
        });


        canUserResumeRequest = new CanUserResumeRequest(this);
        canUserResumeRequest.setListener(new BaseHttpRequest.IRequestListener<BooleanResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show("获取简历状态失败!");
            }

            @Override
            public void onSuccess(BooleanResult data) {
                // currentInfo and isTel were set by the tap that sent this check; data.isData()
                // says whether the user has a resume.
                startGoActivity(currentInfo, data.isData());

            }
        });

        // Both callbacks are empty; startGoActivity sends this request just before dialing and
        // ignores its result.
        jobContactNumberRequest = new JobContactNumberRequest(this);
        jobContactNumberRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {

            }

            @Override
            public void onSuccess(StringResult data) {

            }
        });


        // First detail load; its success callback is what starts the owner lists.
        postDetailRequest.request(id);
    }

    @Override
    protected void initView() {
        super.initView();

        postDetailView = new PostDetailView(this, getWindow());
        postDetailView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    private void setTitleView() {
        setMiddleTitle("岗位详情");
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        // The delegate handles pull-to-refresh; the move callback below does nothing.
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is no load-more here; list paging goes through
        // the view's more callbacks instead.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting pages and both loading flags makes the next list responses replace the lists
        // rather than append to them.
        contactPage = 1;
        followPage = 1;
        contactLoading = false;
        followLoading = false;
        postDetailRequest.request(id);
        // The spinner closes after a fixed second, not when the detail response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 被带到前台时直接关闭
            finish();

        }
    }

    @Override
    public void onFollow(PostDetailBean.DataBean data) {
//跳登录
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        postFollowRequest.request(id);
    }

    @Override
    public void onContactListener(DetailAttJobBean.ItemList data) {
        // Items with a resume open ContactInfoActivity with that person's fields and resume id.
        // Without a resume, a non-empty phone goes to the call flow; otherwise nothing happens.
        if (data.isHaveResume()) {
            Intent intent = new Intent(this, ContactInfoActivity.class);
            intent.putExtra("name", data.getCreatedName());
            intent.putExtra("phone", data.getPhone());
            intent.putExtra("qq", data.getQq());
            intent.putExtra("email", data.getEmail());
            intent.putExtra("wechat", data.getWechat());
            intent.putExtra("resumeId", data.getResumeId());

            startActivity(intent);
        } else {//用户未发布简历
            if (!TextUtils.isEmpty(data.getPhone())) {
                isSHowPermissDialog(data.getPhone());//直接打电话
            }
        }

    }

    @Override
    public void onLookResumeListener(DetailAttJobBean.ItemList data) {
        if (data == null) return;
        Intent intent = new Intent(this, PersonnelDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getResumeId()));
        startActivity(intent);
    }

    @Override
    public void onMoreContactListener() {
        // The loading flag is set before the page bump so the response callback appends. While a
        // request is pending or the last page is reached, taps are ignored.
        if (!contactMore || contactLoading) return;
        contactLoading = true;
        contactPage++;
        getContactMeJobsRequest.request(contactPage, size, Long.valueOf(id));
    }

    @Override
    public void onMoreFollowListener() {
        // Same guard as the contact list. followLoading stays true until the answer arrives.
        if (!followMore || followLoading) return;
        followLoading = true;
        followPage++;
        getAttJobsRequest.request(followPage, size, Long.valueOf(id));
    }

    private void setRightShareView() {
        // The owner gets a blank placeholder in the title bar; everyone else gets a share button
        // that needs a login.
        if (TextUtils.equals(isMe, IS_ME)) {//自己人
            View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
            setRightView(view);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.find_some_one_right_share, null);
            ImageView img = (ImageView) view.findViewById(R.id.image_map);
            img.setImageDrawable(getResources().getDrawable(R.drawable.fenxianggengduo));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppConfig.getInstance(PostDetailActivity.this).isLogin()) {
                        startActivity(new Intent(PostDetailActivity.this, LoginActivity.class));
                        return;
                    }

                    // dataBeanInfo stays null until a detail load succeeds, so taps before that do
                    // nothing.
                    if (dataBeanInfo == null) return;

                    if (shareResult == null) {
                        if (getshareRequest != null && !TextUtils.isEmpty(id)) {
                            // The job type picks the value sent with the request: 全职 sends 2, 兼职
                            // sends 3, and any other type sends no request.
                            if (TextUtils.equals(dataBeanInfo.getType(), "全职")) {
                                getshareRequest.request(id, 2);
                            } else if (TextUtils.equals(dataBeanInfo.getType(), "兼职")) {

                                getshareRequest.request(id, 3);
                            }


                        }
                    } else {
                        if (shareDefault == null)
                            shareDefault = new ShareViewForInvition(PostDetailActivity.this);
                        shareDefault.showPop(getWindow().getDecorView(), getShareParams(shareResult));
                    }


                }
            });
            setRightView(view);
        }

    }

    private ShareParams getShareParams(ShareResult info) {
        // Copies the four share fields one to one into the popup's parameter object.
        ShareParams shareInfo = new ShareParams();
        shareInfo.setTitle(info.getTitle());
        shareInfo.setContent(info.getContent());
        shareInfo.setImgUrl(info.getImageUrl());
        shareInfo.setUrl(info.getUrl());
        return shareInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }
    private CompleAlertDialog perfectResumeDialog;
    private void showPerfectResumeDialog() {
        // Built once and reused; the isShowing check stops a second call from showing it twice.
        if (perfectResumeDialog == null){
            perfectResumeDialog = new CompleAlertDialog(this);
            perfectResumeDialog.setValueText("您需要完善您的简历才可查看相关联系方式");
            perfectResumeDialog.setComfirmText("立即完善");
            perfectResumeDialog.setCancelText("我知道了");
            perfectResumeDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onCancelListener() {
                    perfectResumeDialog.dismiss();
                }

                @Override
                public void onComfirmListener() {
                    perfectResumeDialog.dismiss();
                    Intent intent = new Intent(PostDetailActivity.this, ReleaseResumeActivity.class);
                    startActivity(intent);
                }
            });

        }
        if (perfectResumeDialog != null && !perfectResumeDialog.isShowing()){
            perfectResumeDialog.show();
        }
    }

    private void startGoActivity(PostDetailBean.DataBean data, boolean isResume) {

        // Without a resume only the prompt appears, and confirming it opens ReleaseResumeActivity.
        // Otherwise isTel picks the branch.
        if (!isResume) {//未维护简历
            showPerfectResumeDialog();
        } else {//已经维护了简历
            // First sends the contact-number request for this job, then dials the job's contact
            // telephone if there is one.
            if (isTel) {
                if (jobContactNumberRequest != null){
                    jobContactNumberRequest.request(id);
                }
                if (!TextUtils.isEmpty(data.getContactsTelephone())) {
                    isSHowPermissDialog(data.getContactsTelephone());
                }
            } else {
                // Opens the contact screen with the job's contact fields and jobId, not a resume
                // id.
                Intent intent = new Intent(this, ContactInfoActivity.class);
                intent.putExtra("name", data.getContactsName());
                intent.putExtra("phone", data.getContactsTelephone());
                intent.putExtra("qq", data.getQq());
                intent.putExtra("email", data.getEmail());
                intent.putExtra("wechat", data.getWechat());
                intent.putExtra("jobId", id);
                startActivity(intent);
            }
        }


    }

    /*权限*/
    private void isSHowPermissDialog(final String phone) {
        // Without CALL_PHONE, an explanation dialog comes first, and only its confirm button asks
        // the system. With the permission, ACTION_CALL dials at once.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog dialog = new ProvityTipAlertDialog(this, "云途需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            dialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismissDialog();

                }

                @Override
                public void onPositiveClick() {
                    requestPermission(phone);
                    dialog.dismissDialog();

                }
            });
            dialog.showDialog();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    private void requestPermission(final String phone) {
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
    public void onCallPhoneListener(PostDetailBean.DataBean data) {
        // isTel false means that, once the resume check passes, ContactInfoActivity opens instead
        // of a call.
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (canUserResumeRequest != null) {
            currentInfo = data;
            isTel = false;
            canUserResumeRequest.request();
        }


    }

    @Override
    public void onContactImmediately(PostDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (canUserResumeRequest != null) {
            // isTel true means that, once the resume check passes, the job's number is dialed.
            currentInfo = data;
            isTel = true;
            canUserResumeRequest.request();
        }
    }

    /**
     * Holds the tapped job until the resume-check response arrives; a second tap before then
     * replaces it.
     */
    private PostDetailBean.DataBean currentInfo;//当前请求的数据
    /**
     * Last successfully loaded detail; only the detail success callback sets it.
     */
    private PostDetailBean.DataBean dataBeanInfo;

}
