/*
 * Shows a paged list of video news items in a RecyclerView wrapped in a BGARefreshLayout.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more advances pageNum and
 * appends. requestData sends pageNum and pageSize through VideoRequest, and on success dealData
 * recomputes pageCount and hands the list to the adapter. Tapping an item opens the video detail
 * screen and remembers that row with an incremented read count, which an EventBus event later
 * writes back. initData uses recyclerView and refreshLayout, so onRootViewCreated must assign them
 * first.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.business.news.activity.NewsSeachActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsInformationVideoAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationVideoBean;
import com.zalbelia.homedoapp.business.news.net.request.VideoRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsInformationVideoFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Shared by the adapter and the click handler, so adapter positions index straight into it. A
     * refresh reassigns it to the response's own list, and load-more appends to that list.
     */
    private List<NewsInformationVideoBean.DataBean.ListBean> dataSourceList = new ArrayList<>();
    /**
     * Reused for every request; each call overwrites the same two keys.
     */
    private final Map<String, Object> mapParams = new HashMap<>();
    private NewsInformationVideoAdapter mAdapter;
    /**
     * 1-based page index sent to the server.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private static final int REFRESH_CLOSE_FLAG = 1;
    private static final int REFRESHMORE_CLOSE_FLAG = 2;
    /**
     * Zero until the first successful response, so with no data yet, pageNum 2 already counts as
     * past the end.
     */
    private int pageCount;
    /**
     * When true, load-more sends no request and only ends the loading state after a delay.
     */
    private boolean isLoadMore = false;
    /**
     * Read count of the last tapped item plus one; it keeps its previous value if that item's
     * count is empty or not numeric.
     */
    private int readNumber = 0;
    private int currentPosition;
    private LoadingDialog loadingDialog;

    //可复用
    private MoreDialog moreDialog = null;

    /**
     * Registering in the constructor means every instance, including those from newInstance,
     * subscribes at creation; onDetach unregisters it.
     */
    public NewsInformationVideoFragment() {
        EventBus.getDefault().register(this);
    }

    /**
     * 绑定id
     *
     * @param view
     */
    private void bindViews(View view) {
        RelativeLayout newsLayout = (RelativeLayout) view.findViewById(R.id.news_rl_news);
        TextView searchEdit = (TextView) view.findViewById(R.id.news_information_et);
        ImageView searchPhoto = (ImageView) view.findViewById(R.id.news_iv_search_photo);
        final RelativeLayout moreActionLayout = (RelativeLayout) view.findViewById(R.id.news_iv_more_action_layout);
        // Closes the host activity rather than navigating inside the fragment.
        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });
        searchPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          Toast.makeText(getActivity(), "相机", Toast.LENGTH_SHORT).show();
      }
      });
    moreActionLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          showmMenuPop();
      }
    });
    // The search field only acts as a button that opens the search activity.
    searchEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          Intent intent = new Intent(getActivity(),NewsSeachActivity.class);
          startActivity(intent);
      }
      });
    }

    /**
     * 隐藏网络数据请求的Loading信息
     *
     * @param flag 是下拉刷新结束还是加载更多结束
     */
    private void closeLoading(int flag) {
        // Any other flag is ignored and leaves the refresh layout as it is.
        switch (flag) {
            case REFRESH_CLOSE_FLAG:
                //下拉刷新结束
                refreshLayout.endRefreshing();

                break;
            case REFRESHMORE_CLOSE_FLAG:
                //加载更多结束
                refreshLayout.endLoadingMore();

                break;
            default:
                break;
        }


    }

    /**
     * 添加网络数据到mlists中
     *
     * @param flag
     * @param newsInformationBean
     */
    private void dealData(int flag, NewsInformationVideoBean newsInformationBean) {
        // Ceiling division of the total by the page size: count 25 gives remainder 5 and pageCount
        // 3, count 20 gives 2, count 0 gives 0.
        int count = newsInformationBean.getData().getCount();
        int res = count % pageSize;
        if (res != 0) {
            pageCount = count / pageSize + 1;
        } else {
            pageCount = count / pageSize;
        }
        switch (flag) {
            case REFRESH_CLOSE_FLAG:
                refreshLayout.endRefreshing();
                // Refresh drops all earlier pages and keeps only the new page 1.
                dataSourceList = newsInformationBean.getData().getList();
                mAdapter.setData(dataSourceList);
                break;
            case REFRESHMORE_CLOSE_FLAG:
                refreshLayout.endLoadingMore();
                // Appends without checking for items already in the list.
                dataSourceList.addAll(newsInformationBean.getData().getList());
                mAdapter.setData(dataSourceList);
                break;
        }
    }

    /**
     * 获取新闻fragment的实例对象
     * @return
     */
    public static NewsInformationVideoFragment newInstance() {
        return new NewsInformationVideoFragment();
    }
    /**
     * 请求网络数据
     *
     * @param flag
     */
    private void requestData(final int flag) {
        // Shown for every request, including pull refresh; both callbacks dismiss it.
        loadingDialog.show();
        // Page 1 resets the footer to the load-more state and clears isLoadMore. A page past
        // pageCount switches to the no-more state, but this request is still sent. With pageCount
        // 3, load-more after page 3 sets pageNum 4.
        if (pageNum == 1) {
            updateLoadText(false);
        } else if (pageNum > pageCount) {
            updateLoadText(true);
        }

        mapParams.put("pageNum", pageNum);
        mapParams.put("pageSize", pageSize);
        VideoRequest videoRequest = new VideoRequest(getActivity());
        videoRequest.setNewsListener(new VideoRequest.NewsListener() {

            @Override
            public void onFailed(String msg,int code) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed load-more steps pageNum back so the next attempt asks for the same
                // page. A failed refresh only stops the header, with pageNum staying 1.
                switch (flag) {
                    case REFRESH_CLOSE_FLAG:
                        refreshLayout.endRefreshing();

                        break;
                    default:
                        pageNum--;
                        refreshLayout.endLoadingMore();

                        break;
                }
            }

            @Override
            public void onSuccess(NewsInformationVideoBean newsInformationBean) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
           // The spinner is stopped before the body is checked, so a null or empty response still
           // ends it. Such a response leaves the list and pageCount unchanged.
           closeLoading(flag);

                if (newsInformationBean != null && (newsInformationBean.getData() != null)
                        && (newsInformationBean.getData().getList() != null)
                        && (newsInformationBean.getData().getList().size() > 0)) {
                    dealData(flag, newsInformationBean);
                }
            }
        });
        videoRequest.requestNewsData(mapParams);
    }

    /**
     * 弹出浮层的显示
     */
    private void showmMenuPop() {
        // Built once on first use and then reused for later taps.
        if (moreDialog == null){
            moreDialog = new MoreDialog(getActivity());
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (moreDialog.isShowing()){
                        moreDialog.dismiss();
                    }
                }
            });
        }
        // Guards against showing the same dialog twice.
        if (!moreDialog.isShowing()){
            moreDialog.show();
        }
    }

    /**
     * 用来控制加载文字布局页面
     *
     * @param isLoad 用来控制是否是加载更多的页面
     */
    private void updateLoadText(boolean isLoad) {
        isLoadMore = isLoad;
        // Edits the footer views owned by the layout's refresh view holder.
        final BGARefreshViewHolder holder = refreshLayout.getRefreshViewHolder();
        ImageView mImageView = holder.getImageView();
        TextView mTextView = holder.getTextView();

        if (isLoad) {
            mImageView.setVisibility(View.GONE);
            mTextView.setText("没有更多了");
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mTextView.setText("加载更多");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_vidio;
    }

    @Override
    protected void onRootViewCreated(View rootView) {
        refreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.newsinformation_refresh_layout_video);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.newsinformation_rv_video);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
    }

    /**
     * Scrolls to the top, then starts a refresh, which calls onBGARefreshLayoutBeginRefreshing and
     * reloads page 1. Both views are null-checked because this can be called before
     * onRootViewCreated.
     */
    public void bottomClick(){
        if (recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null){
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new NewsInformationVideoAdapter();
        mAdapter.setListener(new NewsInformationVideoAdapter.ItemListener() {
            @Override
            public void itemClickListener(int position) {
                // Stored so onEventReadNum can later update this row.
                currentPosition = position;
                String readNum = dataSourceList.get(position).getReadNum();
                if (!TextUtils.isEmpty(readNum)) {
                    try {
                        // For example readNum "41" gives 42. A parse failure is only logged,
                        // leaving readNumber unchanged.
                        int parseInt = Integer.parseInt(readNum) + 1;
                        readNumber = parseInt;
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }

                // 获取保存的大小
                String textSizeConfig = AppConfig.getInstance(getActivity()).getTextSizeConfig();
                // Default grade, replaced by the h5Grade entry when the saved config parses to a
                // map.
                String h5Grade = "2";
                // 拿到h5Grade的值即可
                if (textSizeConfig != null) {
                    Gson gson = new Gson();
                    HashMap<String, String> hashMap = gson.fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {}.getType());
                    if(null != hashMap){
                        h5Grade = hashMap.get("h5Grade");
                    }
                }
                Intent intent = new Intent(getContext(), NewsDetailsVideo.class);
                // The URL is NEWS_DETAIL_VIDEO followed by the item's nbid and a fontSize
                // parameter; nbid 7 and grade 2 append "7&fontSize=2".
                intent.putExtra("url", ConstUrl.NEWS_DETAIL_VIDEO + dataSourceList.get(position).getNbid()+ "&fontSize=" + h5Grade);
                intent.putExtra("key_id", "" + dataSourceList.get(position).getNbid());
                intent.putExtra("videoUrl", dataSourceList.get(position).getVideoUrl());
                intent.putExtra("imageUrl", dataSourceList.get(position).getImageUrl());

                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // First load of page 1, through the same path as a pull refresh.
        requestData(REFRESH_CLOSE_FLAG);
    }

    @Override
    protected void initView(View rootView) {
        // Created before initData because requestData shows it immediately.
        loadingDialog = DialogTool.createLoaddingDialog(getActivity());
        bindViews(rootView);
        initData();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout bgaRefreshLayout) {
        // isLoadMore is only set by updateLoadText inside requestData, so one request goes out for
        // a page past pageCount before load-more is shut off. A failed load-more steps pageNum back.
        if (!isLoadMore) {
            // pageNum is advanced before the request; onFailed undoes this if the load fails.
            pageNum += 1;
            requestData(REFRESHMORE_CLOSE_FLAG);
        } else {
            // 没有更多数据时延迟结束加载更多
            Handler mHandler = new Handler();
            // The Handler belongs to the calling thread's looper, so after 500 ms endLoadingMore
            // runs there and closes the footer without any request.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgaRefreshLayout.endLoadingMore();
                }
            }, 500);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting to 1 makes requestData clear isLoadMore, so load-more works again after a
        // refresh.
        pageNum = 1;
        requestData(REFRESH_CLOSE_FLAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The Integer payload is ignored, so any Integer posted on the bus triggers this update on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReadNum(Integer isFresh) {
        // Skips the update when no adapter exists yet or a refresh has shortened the list below
        // the remembered position.
        if (dataSourceList == null || currentPosition >= dataSourceList.size() || mAdapter == null){
            return;
        }
        // Writes readNumber even if the tapped item's count failed to parse, in which case an
        // earlier value is written.
        dataSourceList.get(currentPosition).setReadNum(String.valueOf(readNumber));
        mAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it reloads from page 1.
        if (!hidden) {
            refreshLayout.beginRefreshing();
        }
    }

}
