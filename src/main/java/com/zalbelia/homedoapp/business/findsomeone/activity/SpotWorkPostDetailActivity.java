/*
 * Shows the detail of one job post, chosen by the id and is_me extras, and wires up the network
 * requests behind it. initData sets a listener on each request and then asks for the detail. When
 * the detail arrives it goes to SpotWorkPostDetailView, and when is_me equals "is_me" the first
 * pages of the contact and follow lists are fetched too. The view reports taps back through
 * CallbackListener: follow, share, contact and paging actions check login where needed and send a
 * request, and its listener updates the view or opens another screen. Paging state for the two
 * lists lives in paired page, loading and more fields that the list callbacks, the load-more
 * handlers and pull-to-refresh all read and reset.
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
import com.zalbelia.homedoapp.bean.BooleanResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.GetshareResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.SpotWorkPostDetailBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.CanUserResumeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetAttJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetContactMeJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetshareRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.JobContactNumberRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.PostFollowRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SpotWorkPostDetailRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkPostDetailView;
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

// 岗位详情
public class SpotWorkPostDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener,
        SpotWorkPostDetailView.CallbackListener {

    /**
     * These are the intent extra keys. IS_ME is also the value that marks a post as the user's
     * own, compared through TextUtils.equals.
     */
    public static final String ID = "id";
    public static final String IS_ME = "is_me";
    /**
     * The post id from the intent. It is sent as a string to the detail, follow, share and
     * contact-number requests, and parsed with Long.valueOf for both list requests.
     */
    private String id;
    private BGARefreshLayout refreshLayout;
    private SpotWorkPostDetailView spotWorkPostDetailView;
    private SpotWorkPostDetailRequest spotWorkPostDetailRequest;
    private PostFollowRequest postFollowRequest;
    private GetContactMeJobsRequest getContactMeJobsRequest;
    private GetAttJobsRequest getAttJobsRequest;
    private CanUserResumeRequest canUserResumeRequest;
    private GetshareRequest getshareRequest;
    private ShareViewForInvition shareDefault;
    /**
     * Shared handler that delays first-page list updates by 500 ms and the end of pull-to-refresh
     * by 1000 ms.
     */
    private static Handler handler = new Handler();
    /**
     * Stays null if the extra is absent, and TextUtils.equals then treats the post as not the
     * user's own.
     */
    private String isMe = "";
    /**
     * Page size for both lists, so each list request asks for three items.
     */
    private int size = 3;
    /**
     * The current page of each list starts at 1, is raised before each load-more request and is
     * set back to 1 by pull-to-refresh.
     */
    private int contactPage = 1;
    private int followPage = 1;
    /**
     * A loading flag is true only while a load-more request for that list is pending, and the
     * response uses it to choose append over replace. A more flag turns false once page times size
     * reaches the total count, and load-more calls stop there.
     */
    private boolean contactLoading = false;
    private boolean contactMore = true;
    private boolean followLoading = false;
    private boolean followMore = true;
    /**
     * Built on first use and reused for later prompts.
     */
    private CompleAlertDialog perfectResumeDialog;
    /**
     * currentInfo and isTel record the last contact tap, so the resume-check callback, which
     * answers later, knows which post data to use and whether to dial or open the contact screen.
     * A second tap before the answer overwrites both.
     */
    private SpotWorkPostDetailBean.DataBean currentInfo;
    private boolean isTel = false;
    /**
     * Share content cached after the first successful share request, so later taps open the popup
     * without another request.
     */
    private ShareResult shareResult;
    private JobContactNumberRequest jobContactNumberRequest;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.release_demand_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到已有任务前台时直接关闭当前界面
        int launchMode = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Masking with the single flag means other flags on the intent do not trigger the finish.
        if (launchMode != 0) {
            finish();
        }
    }

    /**
     * Reads the extras, builds the title-bar button and creates every request with its listener.
     * It sends the detail request only at the end, so the list requests used inside the detail
     * callback already exist when the first answer arrives.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            isMe = getIntent().getStringExtra(IS_ME);
        }
        // Must run after isMe is read, because isMe decides between the share button and a blank
        // view.
        setRightShareView();
        spotWorkPostDetailRequest = new SpotWorkPostDetailRequest(this);
        spotWorkPostDetailRequest.setListener(new BaseHttpRequest.IRequestListener<SpotWorkPostDetailBean>() {
            @Override
            public void onSuccess(SpotWorkPostDetailBean data) {
                // A null body only shows a toast and leaves the view as it was.
                if (null == data) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                if (null != spotWorkPostDetailView) {
                    spotWorkPostDetailView.setSpotWorkPostDetailInfo(data, isMe);
                    // Only the user's own post loads the two lists, using the current page numbers
                    // and three items each. For example, on first open both lists ask for page 1
                    // with size 3.
                    if (TextUtils.equals(isMe, IS_ME)) {
                        getContactMeJobsRequest.request(contactPage, size, Long.valueOf(id));
                        getAttJobsRequest.request(followPage, size, Long.valueOf(id));
                    }
                }
            }

            @Override
            public void onFailed(String s, int code) {
                showEmptyLayout(s);
            }
        });
        postFollowRequest = new PostFollowRequest(this);
        postFollowRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // After a follow succeeds the whole detail is fetched again, so the view is
                // rebuilt from fresh data.
                spotWorkPostDetailRequest.request(id);
            }

            @Override
            public void onFailed(String s, int code) {
                ToastUtils.showNormalCenter(s);
            }
        });

        getContactMeJobsRequest = new GetContactMeJobsRequest(this);
        getContactMeJobsRequest.setListener(new BaseHttpRequest.IRequestListener<DetailAttJobBean>() {
            @Override
            public void onSuccess(final DetailAttJobBean jobBean) {
                if (null == jobBean || null == jobBean.getData()) {
                    // An empty response ends paging only for a first-page load; an empty next page
                    // leaves contactMore as it was.
                    if (!contactLoading) {
                        contactMore = false;
                    }
                    contactLoading = false;
                    return;
                }
                // For example, size 3, page 2 and count 7 give 6 < 7, so more remain. Page 3 gives
                // 9, which is not below 7, so paging stops.
                contactMore = jobBean.getData().getSize() * jobBean.getData().getPage() < jobBean.getData().getCount();
                // Load-more answers are appended at once. First-page answers replace the list
                // after 500 ms, and the runnable reads contactMore when it runs rather than when
                // it is posted.
                if (contactLoading) {
                    if (null != spotWorkPostDetailView) {
                        spotWorkPostDetailView.setContactMore(contactMore);
                        spotWorkPostDetailView.addContactList(jobBean.getData().getItems());
                    }
                    contactLoading = false;
                } else {
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != spotWorkPostDetailView) {
                                                    spotWorkPostDetailView.setContactMore(contactMore);
                                                    spotWorkPostDetailView.updateContactList(jobBean.getData().getItems());
                                                }
                                            }
                                        },
                            contactLoading ? 0 : 500);
                }

            }

            @Override
            public void onFailed(String s, int code) {
                // Clearing the flag lets a later load-more send a new request.
                contactLoading = false;
                ToastUtils.showNormalCenter(s);
            }
        });
        getAttJobsRequest = new GetAttJobsRequest(this);
        getAttJobsRequest.setListener(new BaseHttpRequest.IRequestListener<DetailAttJobBean>() {
            @Override
            public void onSuccess(final DetailAttJobBean jobBean) {
                // Unlike the contact list, an empty first-page answer here also tells the view
                // there is nothing more to show.
                if (null == jobBean || null == jobBean.getData()) {
                    if (!followLoading) {
                        followMore = false;
                        if (null != spotWorkPostDetailView) {
                            spotWorkPostDetailView.setFollowMore(false);
                        }
                    }
                    followLoading = false;
                    return;
                }
                // Same rule as the contact list: more pages remain while size times page is below
                // count.
                followMore = jobBean.getData().getSize() * jobBean.getData().getPage() < jobBean.getData().getCount();
                if (followLoading) {
                    if (null != spotWorkPostDetailView) {
                        spotWorkPostDetailView.setFollowMore(followMore);
                        spotWorkPostDetailView.addFollowList(jobBean.getData().getItems());
                    }
                    followLoading = false;
                } else {
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != spotWorkPostDetailView) {
                                                    spotWorkPostDetailView.setFollowMore(followMore);
                                                    spotWorkPostDetailView.updateFollowList(jobBean.getData().getItems());
                                                }
                                            }
                                        },
                            followLoading ? 0 : 500);
                }
            }

            @Override
            public void onFailed(String s, int code) {
                followLoading = false;
                ToastUtils.showNormalCenter(s);
            }
        });
        getshareRequest = new GetshareRequest(this);
        getshareRequest.setListener(new BaseHttpRequest.IRequestListener<GetshareResult>() {
            @Override
            public void onSuccess(final GetshareResult data) {
                // On a missing body shareResult stays null, so the next tap on the share button
                // requests the content again.
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取分享内容失败");
                } else {
                    // The server fields are copied into a cached ShareResult and the popup opens
                    // straight away, so the first tap both fetches and shows.
                    shareResult = new ShareResult();
                    shareResult.setTitle(data.getData().getShareTitle());
                    shareResult.setContent(data.getData().getShareText());
                    shareResult.setImageUrl(data.getData().getSharePhoto());
                    shareResult.setUrl(data.getData().getShareUrl());
                    // The popup is created lazily and shared with the share button's own handler,
                    // so only one instance exists.
                    if (shareDefault == null) {
                        shareDefault = new ShareViewForInvition(SpotWorkPostDetailActivity.this);
                    }
                    shareDefault.showPop(SpotWorkPostDetailActivity.this.getWindow().getDecorView(), getShareParams(shareResult));
                }
            }

            @Override
            public void onFailed(String s, int code) {
                ToastUtils.showNormalCenter("获取分享内容失败");
            }
        });

        canUserResumeRequest = new CanUserResumeRequest(this);
        canUserResumeRequest.setListener(new BaseHttpRequest.IRequestListener<BooleanResult>() {
            @Override
            public void onSuccess(final BooleanResult data) {
                // The boolean is the user's resume status. startGoActivity shows the
                // complete-resume dialog when it is false, and otherwise uses the currentInfo and
                // isTel left by the tap that sent this request.
                startGoActivity(currentInfo, data.isData());
            }

            @Override
            public void onFailed(String s, int code) {
                ToastUtils.show("获取简历状态失败!");
            }
        });

        jobContactNumberRequest = new JobContactNumberRequest(this);
        jobContactNumberRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String s, int code) {

            }
        });

        // Sent last so every listener above is in place before any answer can arrive.
        spotWorkPostDetailRequest.request(id);


    }


    /**
     * Copies title, content, image URL and link from the cached ShareResult into the ShareParams
     * the popup takes.
     */
    private ShareParams getShareParams(ShareResult shareResult) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(shareResult.getTitle());
        shareParams.setContent(shareResult.getContent());
        shareParams.setImgUrl(shareResult.getImageUrl());
        shareParams.setUrl(shareResult.getUrl());
        return shareParams;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view is built on this window and registered with this activity as its callback
        // before the refresh layout is set up.
        spotWorkPostDetailView = new SpotWorkPostDetailView(this, this.getWindow());
        spotWorkPostDetailView.setCallbackListener(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * Pull-to-refresh resets both lists to page 1 and clears the loading flags, so the detail
     * answer reloads first pages that replace the lists. The spinner is closed after a fixed 1000
     * ms whether or not the requests have answered.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        contactPage = 1;
        followPage = 1;
        contactLoading = false;
        followLoading = false;
        spotWorkPostDetailRequest.request(id);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public void onRefreshLayoutMove(int ydec) {

    }

    /**
     * The layout's own load-more is not used. The lists page through onMoreContactListener and
     * onMoreFollowListener instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }


    private void setRightShareView() {
        // On the user's own post a blank view takes the button's place. Otherwise the share button
        // is shown, and a tap on it asks a logged-out user to log in first.
        if (TextUtils.equals(isMe, IS_ME)) {
            //如果是我的岗位，则隐藏分享按钮
            View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
            setRightView(rightView);
        } else {
            View rightView = LayoutInflater.from(this).inflate(R.layout.find_some_one_right_share, null);
            ((ImageView) rightView.findViewById(R.id.image_map)).setImageDrawable(getResources().getDrawable(R.drawable.fenxianggengduo));
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppConfig.getInstance(SpotWorkPostDetailActivity.this).isLogin()) {
                        startActivity(new Intent(SpotWorkPostDetailActivity.this, LoginActivity.class));
                        return;
                    }
                    // With no cached content and an empty id, the tap does nothing.
                    if (shareResult == null) {
                        if (getshareRequest != null && !TextUtils.isEmpty(id)) {
                            // Fetches the share content; its listener caches it and opens the
                            // popup.
                            getshareRequest.request(id, 4);
                            return;
                        }
                    } else {
                        if (shareDefault == null) {
                            shareDefault = new ShareViewForInvition(SpotWorkPostDetailActivity.this);
                        }
                        shareDefault.showPop(SpotWorkPostDetailActivity.this.getWindow().getDecorView(), getShareParams(shareResult));
                    }
                }
            });
            setRightView(rightView);
        }
    }

    private void setTitleView() {
        setMiddleTitle("岗位详情");
    }

    @Override
    public void onFollow(SpotWorkPostDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        postFollowRequest.request(id);
    }

    @Override
    public void onCallPhoneListener(SpotWorkPostDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (canUserResumeRequest != null) {
            currentInfo = data;
            isTel = false;
            canUserResumeRequest.request();
        }
    }

    @Override
    public void onContactImmediately(SpotWorkPostDetailBean.DataBean data) {
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (canUserResumeRequest != null) {
            currentInfo = data;
            isTel = true;
            canUserResumeRequest.request();
        }
    }

    /**
     * A list item with a resume opens the contact screen carrying its resumeId. An item without
     * one dials its phone after the CALL_PHONE permission is granted, and an empty phone does
     * nothing. Neither path checks login or the user's resume.
     */
    @Override
    public void onContactListener(DetailAttJobBean.ItemList data) {
        if (data.isHaveResume()) {
            Intent intent = new Intent(this, ContactInfoActivity.class);
            intent.putExtra("name", data.getCreatedName());
            intent.putExtra("phone", data.getPhone());
            intent.putExtra("qq", data.getQq());
            intent.putExtra("email", data.getEmail());
            intent.putExtra("wechat", data.getWechat());
            intent.putExtra("resumeId", data.getResumeId());
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(data.getPhone())) {
                requestPermission(data.getPhone());
            }
        }
    }

    @Override
    public void onMoreContactListener() {
        // Ignored after the last page or while a request is pending, so repeated taps during
        // loading send only one request.
        if (!contactMore || contactLoading) {
            return;
        }
        contactLoading = true;
        // The page is advanced before the request is sent; no further call is made until it answers.
        contactPage++;
        getContactMeJobsRequest.request(contactPage, size, Long.valueOf(id));
    }

    @Override
    public void onLookResumeListener(DetailAttJobBean.ItemList data) {
        // A null item is ignored. The resume id is passed as a string under "id" to
        // PersonnelDetailActivity.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, PersonnelDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getResumeId()));
        startActivity(intent);
    }

    @Override
    public void onMoreFollowListener() {
        // Same guard as the contact list: nothing is sent after the last page or while a request
        // is pending.
        if (!followMore || followLoading) {
            return;
        }
        followLoading = true;
        // The page is advanced before the request is sent; no further call is made until it answers.
        followPage++;
        getAttJobsRequest.request(followPage, size, Long.valueOf(id));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar font flag is true while this screen is in the foreground and set back to
        // false when it pauses.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }


    private void showPerfectResumeDialog() {
        // Built once. Confirm dismisses the dialog and opens ReleaseResumeActivity; cancel only
        // dismisses it.
        if (perfectResumeDialog == null) {
            perfectResumeDialog = new CompleAlertDialog(this);
            perfectResumeDialog.setValueText("您需要完善您的简历才可查看相关联系方式");
            perfectResumeDialog.setComfirmText("立即完善");
            perfectResumeDialog.setCancelText("我知道了");
            perfectResumeDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    perfectResumeDialog.dismiss();
                    Intent intent = new Intent(SpotWorkPostDetailActivity.this, ReleaseResumeActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancelListener() {
                    perfectResumeDialog.dismiss();

                }
            });
        }
        // The isShowing check keeps a second resume-check answer from calling show on a dialog
        // that is already open.
        if (perfectResumeDialog != null && !perfectResumeDialog.isShowing()) {
            perfectResumeDialog.show();
        }
    }


    /**
     * A false resume status shows the complete-resume dialog whatever isTel is. With true status
     * and isTel true it sends the contact-number request and dials. With true status and isTel
     * false it opens ContactInfoActivity carrying jobId.
     */
    private void startGoActivity(SpotWorkPostDetailBean.DataBean data, boolean isResume) {
        if (!isResume) {
            showPerfectResumeDialog();
        } else {
            // 跳拨号或跳到 联系方式界面
            if (isTel) {
                if (jobContactNumberRequest != null) {
                    jobContactNumberRequest.request(id);
                }
                // An empty telephone skips dialing, but the contact-number request above has
                // already been sent.
                if (!TextUtils.isEmpty(data.getContactsTelephone())) {
                    requestPermission(data.getContactsTelephone());
                }
            } else {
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

    // 拨打电话前申请权限
    private void requestPermission(final String phone) {
        //拨号
        PermissionUtils.getInstance().requestPermission(SpotWorkPostDetailActivity.this,
                new PermissionUtils.PermissionListener() {
                    @Override
                    public void success() {

                        // ACTION_CALL dials at once without the dialer's confirmation, which is
                        // why CALL_PHONE is requested first. For example, phone "123" becomes the
                        // URI "tel:123". If permission is refused, nothing happens.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void failed() {


                    }

                }, Manifest.permission.CALL_PHONE);
    }
}
