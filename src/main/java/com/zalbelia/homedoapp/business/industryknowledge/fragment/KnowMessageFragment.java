package com.zalbelia.homedoapp.business.industryknowledge.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowledgeMainActivity;
import com.zalbelia.homedoapp.business.industryknowledge.activity.MessageDetailActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UnreadListResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.InformListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UnreadListRequest;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.UpdateInformsRequest;
import com.zalbelia.homedoapp.business.industryknowledge.view.KnowMessageFragmentView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Information：通知列表
 */
public class KnowMessageFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, KnowMessageFragmentView.IHomePageViewListener {
    private BGARefreshLayout refreshLayout;
    private KnowMessageFragmentView messageFragmentView;
    private static Handler handler = new Handler();
    private InformListRequest informListRequest;
    private UnreadListRequest unreadListRequest;
    private UpdateInformsRequest updateInformsRequest;
    private int page = 1;
    private int size = 10;
    private boolean canLoadMore = true;
    private boolean isLoading = false;

    /**
     * isLoading tells which indicator is active: false means pull-to-refresh, true means the
     * load-more footer.
     */
    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);

    }

    public static KnowMessageFragment newInstance() {
        KnowMessageFragment fragment = new KnowMessageFragment();
        return fragment;
    }

    /**
     * Builds the "mark all read" action in the title bar; it sends an empty id list to the update
     * request.
     */
    private void setTitleView() {
        setMiddleTitle("通知");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.white_view, null);
        TextView textView = view.findViewById(R.id.text_item);
        textView.setTextColor(Color.parseColor("#1E1F22"));
        textView.setTextSize(14);
        textView.setText("全部已读");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateInformsRequest != null) {
                    updateInformsRequest.request(new ArrayList<>());
                }
            }
        });
        setRightView(view);
    }

    @Override
    protected void initData() {
        page = 1;
        informListRequest = new InformListRequest(getActivity());
        informListRequest.setListener(new BaseHttpRequest.IRequestListener<KnowMessageResult>() {
            @Override
            public void onFailed(String message, int code) {
                showEmptyLayout(message);
                if (isLoading) {
                    page--;
                }
                endRefresh();
            }

            @Override
            public void onSuccess(KnowMessageResult result) {
                // During a refresh an empty response clears the list and stops paging; during a
                // load-more the shown items stay and the page is stepped back.
                if (result == null || result.getData() == null) {
                    if (!isLoading) {
                        canLoadMore = false;
                        messageFragmentView.addGoodsList(null);
                    } else {
                        page--;
                    }
                    endRefresh();
                    ToastUtils.showNormalCenter("通知列表加载失败");
                    return;
                }
                final List<KnowMessageResult.Items> items = result.getData().getItems();
                // More pages exist while page times size is below the server's count, e.g. 3 times
                // 10 = 30 against a count of 31 means one more page.
                canLoadMore = (result.getData().getPage() * result.getData().getSize()) < result.getData().getCount();
                // Load-more results are appended and isLoading is cleared; refresh results replace
                // the list after a 500 ms delay, and the 0 branch is never reached because
                // isLoading is false there.
                if (isLoading) {
                    refreshLayout.endLoadingMore();
                    messageFragmentView.addGoodsList(items);
                    isLoading = false;
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageFragmentView.updateGoodsList(items);

                        }
                    }, isLoading ? 0 : 500);
                    endRefresh();
                }
            }
        });
        unreadListRequest = new UnreadListRequest(getActivity());
        unreadListRequest.setListener(new BaseHttpRequest.IRequestListener<UnreadListResult>() {
            @Override
            public void onFailed(String message, int code) {

            }

            @Override
            public void onSuccess(UnreadListResult result) {
                // The unread count is pushed to the hosting activity only when that activity is a
                // KnowledgeMainActivity.
                if (result == null) {
                    return;
                }
                if (getActivity() instanceof KnowledgeMainActivity) {
                    ((KnowledgeMainActivity) getActivity()).setInfoListNumber(result.getData());
                }
            }
        });
        updateInformsRequest = new UpdateInformsRequest(getActivity());
        updateInformsRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showNormalCenter("操作失败");
            }

            // After marking all read, the list reloads from page 1 and the unread badge is fetched
            // again so both match the server.
            @Override
            public void onSuccess(StringResult result) {
                page = 1;
                isLoading = false;
                informListRequest.request(page, size);
                unreadListRequest.request();
            }
        });
        // The first list and unread requests are sent only after all three listeners are set,
        // since the update callback uses the other two requests.
        informListRequest.request(page, size);
        unreadListRequest.request();


    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        messageFragmentView = new KnowMessageFragmentView(getActivity(), view);
        messageFragmentView.setListener(this);
        initRefreshLayout(view);
        setTitleView();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemListener(KnowMessageResult.Items items) {
        if (items == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("id", String.valueOf(items.getId()));
        // The request code pairs with the result code in onActivityResult to mark a single item
        // read locally.
        startActivityForResult(intent, MessageDetailActivity.REQUEST_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's result from its request marks an item read; other results leave the
        // list unchanged.
        if (resultCode == MessageDetailActivity.RESULT_CODE_SETTING && requestCode == MessageDetailActivity.REQUEST_CODE_SETTING) {
            if (data != null) {
                String id = data.getStringExtra("id");
                if (messageFragmentView.getKnowMessageAdapter().getData() != null) {
                    for (KnowMessageResult.Items items : messageFragmentView.getKnowMessageAdapter().getData()) {
                        // The returned id string is parsed as a long, and the first item with a
                        // matching id is marked read.
                        if (items.getId() == Long.valueOf(id).longValue()) {
                            items.setReadCan(true);
                            break;
                        }
                    }
                    messageFragmentView.getKnowMessageAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // When paging has ended, false is returned and no page advance happens.
        if (!canLoadMore) {
            return false;
        }
        isLoading = true;
        page++;
        informListRequest.request(page, size);
        return canLoadMore;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        isLoading = false;
        informListRequest.request(page, size);
        unreadListRequest.request();
        // isLoading was just set to false, so the header is always closed after 1000 ms, whether
        // or not the response has come back.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);

    }

    @Override
    public void onRefreshLayoutMove(int moveDistance) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.know_message_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every reshow reloads page 1 and the unread count; the null check skips this if initData
        // has not run yet.
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }
            if (unreadListRequest != null) {
                page = 1;
                isLoading = false;
                informListRequest.request(page, size);
                unreadListRequest.request();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }
}
