/*
 * Shows a popup with the invite ranking for a live course. The top holds the current user's name,
 * avatar and rank, and below it is a paged list of inviters. A pull-down refresh or a tap on the
 * list footer sets page and type and calls request, which sends the ranking request. The listener
 * then updates the rank text, replaces or extends listData, shows or hides the footer, and
 * switches between the list and the empty layout. The constructor must build the views, then the
 * listener, then start the first refresh, since that refresh leads to request, which uses both.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveBillActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveRankAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveInviteRankingRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请排行
 */
public class LiveInviteDialog extends PopupWindow implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageView headImage;
    LinearLayout closeLayout;
    TextView inviteFriendText;
    TextView rankDescText;
    TextView userRankText;
    TextView userNameText;
    TextView loadMoreText;
    RecyclerView rankRecyclerView;
    LinearLayout emptyLayout;
    RelativeLayout loadMoreLayout;
    BGARefreshLayout rankRefreshLayout;
    View footerView;
    /**
     * Used for inflation, requests and navigation; dismissLoadDialog casts it to Activity, so it
     * must be one.
     */
    Context context;
    private LiveInviteRankingRequest rankingRequest;
    private LoadingDialog loadingDialog;
    /**
     * Only used to build the rules page address opened from the description text.
     */
    String courseId;
    private LiveRankAdapter rankAdapter;
    /**
     * Rows handed to the adapter; starts as the empty list from mokeData, is replaced by each
     * refresh that returns items, and is appended to on each load more.
     */
    private List<LiveInviteRankBean> listData;
    /**
     * 0 means the next result replaces the list (refresh), 1 means it is appended (footer load
     * more).
     */
    private int type = 0;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Rows per page; also the row count from which the footer is shown.
     */
    private final int size = 10;
    /**
     * Whether a later page exists, recomputed from the total count on every successful response.
     */
    private boolean isMore = false;
    /**
     * Set from the response's invitation status on each successful load.
     */
    public boolean isHideInvite;

    /**
     * Builds a full-width, content-high popup that closes on outside touch and takes focus. The
     * order initView, bodyListener, initData matters because initData starts a refresh whose
     * request needs both the views and rankingRequest.
     */
    public LiveInviteDialog(Context context, String cid) {
        super();
        this.context = context;
        this.courseId = cid;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_invite, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        view.setFocusableInTouchMode(true);
        initView(view);
        bodyListener();
        initData();

    }

    /**
     * Creates the ranking request and registers the listener that turns each response into the
     * popup's state.
     */
    private void bodyListener() {
        rankingRequest = new LiveInviteRankingRequest(context);
        rankingRequest.setNewsListener(new LiveInviteRankingRequest.NewsListener() {

            @Override
            public void onSuccess(LiveInviteRankResult ranResult) {
                if (ranResult != null && ranResult.getData() != null) {
                    LiveInviteRankResult.DataBean dataBean = ranResult.getData();
                    isHideInvite = dataBean.isInvitationStatus();
                    // Cutoff between the two rank styles; stays 100 if config is missing or not a
                    // number, and the parse error is only logged.
                    int tno = 100;
                    try {
                        tno = Integer.parseInt(dataBean.getConfig());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    // Page count is count / size rounded up: 25 entries give 25 / 10 + 1 = 3
                    // pages, so page 1 or 2 leaves isMore true and page 3 sets it false.
                    int pageAll = dataBean.getCount() % size == 0 ? dataBean.getCount() / size : (dataBean.getCount() / size + 1);
                    isMore = page < pageAll;
                    // Rank 0 or less shows the not-yet-invited text, 1..tno uses the first style
                    // and above tno the second; with tno 100, rank 100 passes true and rank 101
                    // passes false.
                    if (dataBean.getRanking() <= 0) {
                        userRankText.setText("尚未邀请好友参与直播");
                    } else if (dataBean.getRanking() > 0 && dataBean.getRanking() <= tno) {
                        userRankText.setText(TextUtil.getRankText(String.valueOf(dataBean.getRanking()),true));
                    } else {
                        userRankText.setText(TextUtil.getRankText(String.valueOf(dataBean.getRanking()),false));
                    }
                    // An absent or empty item list leaves listData and the adapter as they were.
                    if (dataBean.getItems() != null && dataBean.getItems().size() > 0) {
                        // Each server item is copied into a LiveInviteRankBean, mapping user id to
                        // rankId and invited number to inviteNum.
                        List<LiveInviteRankBean> rankBeens = new ArrayList<>();
                        for (int i = 0; i < dataBean.getItems().size(); i++) {
                            LiveInviteRankResult.DataBean.ItemsBean subBean = dataBean.getItems().get(i);
                            LiveInviteRankBean bean = new LiveInviteRankBean();
                            bean.setRankId(subBean.getUserId());
                            bean.setcId(subBean.getCourseId());
                            bean.setInviteNum(subBean.getInvitedNumber());
                            bean.setHeadUrl(subBean.getUserIcon());
                            bean.setName(subBean.getUserName());
                            rankBeens.add(bean);
                        }
                       // Refresh swaps in the new page; load more appends to the existing list.
                       if (type == 0) {
                            listData = rankBeens;
                        } else {
                            listData.addAll(rankBeens);
                        }
                        // The load-more footer is attached once there are at least size (10) rows
                        // and removed otherwise.
                        if (listData.size() >= size) {
                            rankAdapter.setFooterView(footerView);
                        } else {
                            rankAdapter.removeFooterView();
                        }
                        rankAdapter.refreshData(type, listData);
                    }
                }
                // The loading dialog and refresh state end whether or not the response held data,
                // then the empty view is re-evaluated.
                dismissLoadDialog();
                if (type == 0) {
                    rankRefreshLayout.endRefreshing();
                }
                showEmpty();
            }

            @Override
            public void onFailed(String errorMessage, int errorCode) {
                dismissLoadDialog();
                if (type == 0) {
                    rankRefreshLayout.endRefreshing();
                } else {
                    // A failed load more rolls page back, so the next footer tap asks for the same
                    // page again.
                    page--;
                    rankRefreshLayout.endLoadingMore();
                }
                showEmpty();
            }
        });
    }

    /**
     * Wires the refresh layout and list, builds the footer whose click drives paging, then starts
     * the first refresh.
     */
    private void initData() {
        rankRefreshLayout.setDelegate(this);
        rankRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(context, false));
        // mokeData also sets listData, so the adapter and the field begin with the same empty
        // list.
        rankAdapter = new LiveRankAdapter(context, mokeData(), R.layout.item_live_invite);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankRecyclerView.setLayoutManager(linearLayoutManager);
        // The footer is inflated here but only attached by the listener once enough rows exist.
        footerView = View.inflate(context, R.layout.view_footer_more, null);
        loadMoreLayout = (RelativeLayout) footerView.findViewById(R.id.ll_loadmore);
        loadMoreText = (TextView) footerView.findViewById(R.id.tv);
        loadMoreLayout.setOnClickListener(this);
        rankRecyclerView.setAdapter(rankAdapter);
        rankRefreshLayout.beginRefreshing();
    }

    /**
     * Looks up the header, list and empty views and routes the close, rules and invite clicks to
     * onClick.
     */
    private void initView(View view) {
        loadingDialog = DialogTool.createLoaddingDialog(context);
        headImage = (ImageView) view.findViewById(R.id.img_user_head);
        inviteFriendText = (TextView) view.findViewById(R.id.tv_invite_friend);
        closeLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_close);
        userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        userRankText = (TextView) view.findViewById(R.id.tv_user_rank);
        rankDescText = (TextView) view.findViewById(R.id.tv_rank_desc);
        rankRecyclerView = (RecyclerView) view.findViewById(R.id.rv_rank);
        rankRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rank_refresh);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        closeLayout.setOnClickListener(this);
        rankDescText.setOnClickListener(this);
        inviteFriendText.setOnClickListener(this);
    }

    private List<LiveInviteRankBean> mokeData() {
        listData = new ArrayList<>();
        return listData;
    }

    /**
     * Fills in the user's name, leaving the text as is when the name is empty. Then it loads the
     * avatar, falling back to the default head image when loading fails or the image address is
     * empty.
     */
    private void setBaseData() {
        if (!TextUtils.isEmpty(UserInfoConfig.getInstance(context).getUserName()))
            userNameText.setText(UserInfoConfig.getInstance(context).getUserName());
        ImageLoaderWrapper.getImageLoader().displayImage(UserInfoConfig.getInstance(context).getUserFileName(), headImage, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                headImage.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (TextUtils.isEmpty(s))
                    headImage.setImageResource(R.drawable.head_touxiang_btn_normal);
                else
                    headImage.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }


    /**
     * Shows the empty layout instead of the list when listData is null or has no rows.
     */
    private void showEmpty() {
        if (listData == null || listData.size() < 1) {
            rankRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            rankRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the loading dialog only while the host activity is not destroyed; the cast requires
     * context to be an Activity.
     */
    public void dismissLoadDialog() {
        if (!GlideLoadUtils.isDestroy((Activity) context) && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Pull-down refresh: resets the footer text and asks for page 1 in replace mode.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        loadMoreText.setText("查看更多");
        type = 0;
        page = 1;
        request();
    }

    /**
     * Declines the layout's own load more; extra pages come only from the footer tap in onClick.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dialog_close:
                dismiss();
                break;
            case R.id.tv_rank_desc:
                String urlWay = "https://m.example/train/invitation/rule?courseId=" + courseId;
                BrowserWebViewActivity.toWebviewActivity(context, urlWay, "排行榜规则", true);
                break;
            case R.id.tv_invite_friend:
                LiveBillActivity.startTo(context);
                break;
            // Footer tap: at the last page only the text changes; otherwise page goes up by one in
            // append mode, for example from 1 to 2.
            case R.id.ll_loadmore:
                if (!isMore) {
                    loadMoreText.setText("已经到底了");
                } else {
                    loadMoreText.setText("查看更多");
                    type = 1;
                    page += 1;
                    request();
                }
                break;

        }
    }

    /**
     * Refreshes the header, then requests the current page for the app's class id and shows the
     * loading dialog. If the class id is not a number, the parse throws before the request is
     * sent, and the error is only logged.
     */
    public void request() {
        try {
            setBaseData();
            int classI = Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId);
            rankingRequest.requestNewsData(classI, page, size);
            if (loadingDialog != null)
                loadingDialog.show();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
