/*
 * Shows the user's app messages in a list of 20 rows per page. Page 1 loads on pull-to-refresh and
 * on every resume, and load-more appends the next page. All requests go through one
 * GetAppMessageRequest whose listener, set in initData, reads the shared isLoading and page
 * fields. They decide whether a reply replaces or extends the list and which animation to end.
 * Tapping a row opens its link through LinkAppManager, and the settings icon opens
 * MessageSetActivty.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.activity.newhome.net.GetAppMessageRequest;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/*
   消息中心
 */
public class MessageCenterActivty extends NewBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    private ImageView backIv;
    private ImageView setIv;//设置
    private RecyclerView messageListRv;
    private MessageCenterListAdapter messageListAdapter;
    private BGARefreshLayout bgaRefreshLayout;//下拉刷新框架
    private boolean canLoadMore = false;

    /**
     * Created once in initData and reused for every page request; its single listener serves
     * refresh, resume and load-more alike.
     */
    private GetAppMessageRequest request;

    /**
     * Page index starts at 1; a pull-to-refresh and every onResume reset it to 1, and each
     * load-more adds 1, taken back if it fails.
     */
    private int page = 1;
    /**
     * Rows asked for per page; it is not changed anywhere here.
     */
    private int count = 20;
    /**
     * True while a load-more is in flight, false after a refresh or resume; replies are routed by
     * its value when they arrive, so a late reply follows whichever mode was set last.
     */
    private boolean isLoading = false;

    /**
     * Its callback returns false so no message is consumed here; it is used only to post the
     * delayed endRefresh.
     */
    private Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return false;
        }
    });


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_message_center_layout;
    }

    @Override
    protected void initData() {
        backIv = findViewById(R.id.title_left_back_iv);
        backIv.setOnClickListener(view -> MessageCenterActivty.this.finish());

        request = new GetAppMessageRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetAppMessageListBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
                // A failed load-more takes back the page increment so the next load-more asks for
                // the same page again, e.g. page 3 fails and page goes back to 2.
                if (MessageCenterActivty.this.isLoading) {
                    page = page - 1;
                    bgaRefreshLayout.endLoadingMore();
                } else {
                    bgaRefreshLayout.endRefreshing();
                }
            }

            @Override
            public void onSuccess(GetAppMessageListBean data) {
                if (data != null && data.getData() != null) {
                    List<GetAppMessageListBean.DataBean.ItemsBean> items = data.getData().getItems();
                    // Appended page: a non-empty page sets canLoadMore false and an empty one sets
                    // it true; updateLoadText reads it on the next load-more, where true shows the
                    // end-of-list footer.
                    if (isLoading) {
                        if (items != null && items.size() > 0) {
                            messageListAdapter.addData(items);
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                        bgaRefreshLayout.endLoadingMore();
                    } else {
                        // Refresh or resume: the list is replaced, and an empty or missing item
                        // list clears it and shows the empty layout. The pull animation is ended
                        // by the delayed endRefresh, not here.
                        if (items != null && items.size() > 0) {
                            messageListAdapter.setNewData(items);
                        } else {
                            messageListAdapter.setNewData(null);
                            messageListAdapter.setEmptyView(R.layout.msg_empty_layout, messageListRv);
                        }
                    }
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }
        });
        // First request for page 1; onResume asks for page 1 again and its reply replaces these
        // rows.
        request.requestAppMessageList(page, count);
        initEvent();

    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusFont(this, true);
        // Content is laid out under the status bar (see onCreate), so the title bar is pushed down
        // by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            int background = R.id.title_bar_rl;
            //设置控件paddingTop
            findViewById(background).setPadding(0, statusBarHeight, 0, 0);
        }
        messageListRv = findViewById(R.id.message_list_rv);
        setIv = findViewById(R.id.set_iv);
        bgaRefreshLayout = findViewById(R.id.bga_refresh);

        messageListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built only once, so a repeated initView keeps its rows and click handler.
        if (messageListAdapter == null) {
            messageListAdapter = new MessageCenterListAdapter(R.layout.message_center_list_item_layout);
            messageListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Each row opens its link URL as a non-native banner action with empty JSON
                // params.
                GetAppMessageListBean.DataBean.ItemsBean ibean = (GetAppMessageListBean.DataBean.ItemsBean) adapter.getData().get(position);
                BannerParamsBean paramBean =
                        new BannerParamsBean.Builder()
                                .setBannerUrl(ibean.getLinkUrl())
                                .setNative(false)
                                .setParamsJson("")
                                .builder();
                LinkAppManager.getInstance(this).toBannerAction(paramBean);
            });

        }
        messageListRv.setAdapter(messageListAdapter);
        initRefreshLayout();

    }

    @Override
    protected void initListeners() {

    }

    private void initEvent() {
        setIv.setOnClickListener(view -> startActivity(new Intent(MessageCenterActivty.this, MessageSetActivty.class)));
    }

    private void initRefreshLayout() {
        // Installs the header/footer holder whose image and text updateLoadText later changes, and
        // routes pull and load-more gestures to this activity.
        bgaRefreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From API 21 the window draws its own transparent status bar and lays content out under
        // it; these flags are set before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        // Result code 15 is handed back to the caller together with the intent that started this
        // screen.
        setResult(15, getIntent());
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen comes back, including after
        // MessageSetActivty closes.
        isLoading = false;
        page = 1;
        request.requestAppMessageList(page, count);
    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        page = 1;
        request.requestAppMessageList(page, count);
        // isLoading was just cleared, so the delay is always 1000 ms, and endRefresh then ends the
        // pull animation whatever the reply.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    //上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isLoading = true;
        page = page + 1;

        // The footer text uses canLoadMore from the previous load-more reply, since this page's
        // reply has not arrived yet.
        updateLoadText(canLoadMore);
        //延时500毫秒，结束加载动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endLoadingMore();
            }
        }, 500);
        request.requestAppMessageList(page, count);
        return true;
    }

    /**
     * 隐藏下来刷新的动画
     */

    private void endRefresh() {
        // Picks the animation to stop from isLoading, the same way the failure listener does.
        if (!isLoading) {
            bgaRefreshLayout.endRefreshing();
        } else {
            bgaRefreshLayout.endLoadingMore();
        }
    }

    private void updateLoadText(boolean isEndFoot) {
        // 如果是"已经到底",隐藏加载图标
        BGARefreshViewHolder refreshViewHolder = bgaRefreshLayout.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        // True means the last appended page was empty: the loading icon is hidden and the end text
        // is shown.
        if (isEndFoot) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }


}
