/*
 * Shows the explore tab: a pull-to-refresh list of media articles, fetched page by page for a
 * media id read from AppConfig, with a title bar that has a share button. initView finds the
 * views, registers this fragment as the refresh layout's delegate and builds ExploreView. initData
 * then starts a refresh, which the layout reports back through onBGARefreshLayoutBeginRefreshing.
 * Refresh and load-more both go through getMediaData, which shares page, pageCount and isLoadMore
 * with the delegate callbacks to decide whether another page is requested. Loaded items collect in
 * dataList and are handed to ExploreView together with the raw response.
 */
package com.zalbelia.homedoapp.business.blacktech.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.blacktech.view.ExploreView;
import com.zalbelia.homedoapp.business.news.bean.MediaHomeBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.MediaHomePageRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExploreFragment extends NewTitleFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private BGARefreshLayout refreshLayout;
    MediaHomePageRequest mediaRequest;
    /**
     * Page index sent as pageNum, starting at 1. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Items per page, used both as pageSize and as the divisor when pageCount is computed.
     */
    private int size = 5;
    /**
     * Total number of pages, derived from the server's count on each success. It stays 0 until the
     * first response arrives.
     */
    private int pageCount = 0;

    /**
     * 没有更多数据时为true
     */
    private boolean isLoadMore = false;
    //所有参数
    private Map<String, Object> mapParams = new HashMap<>();

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;
    private ExploreView exploreView;
    String mediaId;
    /**
     * Items shown so far. The first page replaces it on refresh, and each load-more extends it.
     */
    private List<NewsInformationRecommendMainListBean.DataBean.ListBean> dataList = new ArrayList<>();


    //请求文章列表接口
    private void getMediaData(final int type) {

        // type 1 is a refresh from the top and type 2 is a load-more. Before sending, the footer
        // text is reset on page 1, or switched to the no-more state once page has passed pageCount
        // (for example, pageCount 3 and page now 4). The request is still sent in that case.
        if (page == 1) {
            updateLoadText(false);
        } else if (page > pageCount) {
            updateLoadText(true);
        }

        // The map is shared across calls, so it is cleared to drop the previous request's
        // parameters.
        mapParams.clear();
        mapParams.put("mid", mediaId);
        mapParams.put("pageNum", page);
        mapParams.put("pageSize", size);


        // A new request object with its own listener is built on every call, so the listener
        // captures this call's type.
        mediaRequest = new MediaHomePageRequest(getActivity());
        mediaRequest.setNewsListener(new MediaHomePageRequest.NewsListener() {
            @Override
            public void onFailed(String result, int code) {
                ToastUtils.show(result);

                if (type == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the next
                    // load-more asks for the same page again.
                    page--;
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onSuccess(MediaHomeBean mediaHomeBean) {
                if (mediaHomeBean != null && mediaHomeBean.getData() != null) {

                    int pageCountNum = mediaHomeBean.getData().getCount();
                    int pageCountNumTem = pageCountNum % size;
                    // Ceiling division of the item count by size. A count of 12 gives 12 % 5 = 2,
                    // so 12 / 5 + 1 = 3 pages; a count of 10 gives exactly 2.
                    pageCount = pageCountNumTem == 0 ? (pageCountNum / size) : (pageCountNum / size + 1);
                    switch (type) {
                        case 1:
                            refreshLayout.endRefreshing();
                            dataList.clear();
                            // The old list is emptied, then the field is pointed at the server's
                            // list, which later load-mores append to.
                            dataList = mediaHomeBean.getData().getList();
                            break;
                        case 2:

                            refreshLayout.endLoadingMore();
                            dataList.addAll(mediaHomeBean.getData().getList());
                            break;
                    }
                    // ExploreView receives the whole response plus the accumulated list. With a
                    // null bean or null data, nothing in this block runs, including the end of the
                    // refresh or load-more animation.
                    exploreView.setData(mediaHomeBean, dataList);
                }
            }
        });
        mediaRequest.requestMediaHomePageList(mapParams);

    }


    /**
     * 初始化控件和设置监听
     */
    private void initViw(View view) {


        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_refresh);

        //标题
        title = (TextView) view.findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) view.findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) view.findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("探索");
        left_back_iv.setVisibility(View.GONE);
        right_share_iv.setVisibility(View.VISIBLE);
        titleLayout = (RelativeLayout) view.findViewById(R.id.layout_title);



        // On Lollipop and later, the title bar is padded down by the status bar height so the
        // title sits below the status bar, and the status bar font is switched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        // Registers this fragment so the layout calls onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore. The custom view holder supplies the image and text
        // views that updateLoadText changes.
        refreshLayout.setDelegate( this);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(), true));
        //设置分享
        right_share_iv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.explore_share));
        right_share_iv.setOnClickListener(v -> toShare());

    }

    public static  ExploreFragment newInstance(){
        ExploreFragment fragment=new ExploreFragment();
        return fragment;
    }


    private void toShare() {

        // The popup is built in a Runnable posted to a Handler on the current thread's looper, so
        // it shows after the click handling has returned. Title, content, image and link all come
        // from AppConfig.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(AppConfig.getInstance(getActivity()).getShareTitle());
                shareParams.setContent(AppConfig.getInstance(getActivity()).getShareContent());
                shareParams.setImgUrl(AppConfig.getInstance(getActivity()).getShareImagUrl());
                shareParams.setUrl(AppConfig.getInstance(getActivity()).getShareUrl());
                ShareViewForInvition shareView = new ShareViewForInvition(getContext());
                shareView.showPop(getActivity().getWindow().getDecorView(), shareParams);
            }
        });

    }

    /**
     * Starts the first load by triggering a refresh, which leads to getMediaData(1) for page 1. It
     * relies on refreshLayout having been found in initView.
     */
    @Override
    protected void initData() {
        //开始刷新
        refreshLayout.beginRefreshing();  //模拟手动从顶部刷新（第一次）
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.black_tech_fragment_explore;
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * 更新加载更多提示
     */
    private void updateLoadText(boolean noMore) {
        // Stores the no-more flag that onBGARefreshLayoutBeginLoadingMore reads. It then either
        // hides the footer image and shows the no-more text, or restores both.
        isLoadMore = noMore;
        final BGARefreshViewHolder refreshViewHolder = refreshLayout.getRefreshViewHolder();
        final ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if (noMore) {
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // mediaId is read before ExploreView is built because both the view and every page request
        // use it. exploreView must exist before the first successful response.
        mediaId= AppConfig.getInstance(getContext()).getKeyBlacktechMediaid();
        initViw(contentView);
        exploreView=new ExploreView(getActivity(), contentView,mediaId);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts from page 1, and its result replaces the list.
        page = 1;
        getMediaData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {

        // While more pages are expected, the next page is requested. Otherwise no request is made
        // and the footer is closed after 500 ms. true is returned either way.
        if (!isLoadMore) {
            page++;
            getMediaData(2);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
        }
        return true;

    }

}
