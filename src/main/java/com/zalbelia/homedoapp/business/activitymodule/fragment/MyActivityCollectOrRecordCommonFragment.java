/*
 * Shows a paged list of the user's activities in a pull-to-refresh layout, fetched from the record
 * request when the type argument is "1" and from the favorite request when it is "2". newInstance
 * stores the type in the arguments, onCreate reads it back, and onCreateView inflates the layout
 * and calls initData, which wires the refresh layout, the list view wrapper and one request
 * listener, then starts the first refresh. The layout's delegate callbacks send a request for the
 * current page, and the listener callbacks merge the response into dataList, recompute pageCount
 * and close the refresh or load-more animation. The fields page and isLoadMore are shared between
 * both sides so that a response is handled the same way as the request that produced it.
 */
package com.zalbelia.homedoapp.business.activitymodule.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyActivityFavoriteRequest;
import com.zalbelia.homedoapp.business.activitymodule.net.request.MyActivityRecordRequest;
import com.zalbelia.homedoapp.business.activitymodule.view.MyCollectOrRecordCommonView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshViewHolder;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyActivityCollectOrRecordCommonFragment extends Fragment implements MyCollectOrRecordCommonView.IMyCollectOrRecordCommonView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private View rootView;
    /**
     * Argument key written by newInstance and read back in onCreate; both must use the same key.
     */
    private static final String ARG_PARAM_TYPE = "type";
    /**
     * Read in onCreate; any value other than "1" or "2" makes every switch in this class skip, so
     * no request object is built and no request is sent.
     */
    private String type;
    private BGARefreshLayout bga;
    private MyCollectOrRecordCommonView collectOrRecordCommonView;
    private MyActivityFavoriteRequest favoriteRequest;
    private MyActivityRecordRequest recordRequest;
    /**
     * Set to true by the load-more callback and to false by the refresh callback; the listeners
     * read it to choose between appending and replacing, and, on failure, whether to roll back
     * page.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it first.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total number of pages, recomputed from the server's count on each successful response; it
     * stays 0 until the first success arrives.
     */
    private int pageCount = 0;
    /**
     * Backing list handed to the view: replaced by the first page on refresh and extended by later
     * pages on load-more.
     */
    private List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> dataList = new ArrayList<>();

    public MyActivityCollectOrRecordCommonFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the type, so it should be "1" or "2".
     */
    public static MyActivityCollectOrRecordCommonFragment newInstance(String param1) {
        MyActivityCollectOrRecordCommonFragment fragment = new MyActivityCollectOrRecordCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance; type then stays null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_my_collect_or_record_common_fragment, container, false);
        initData();
        return rootView;
    }

    private void initData() {
        //初始化bga脚手架
        bga = (BGARefreshLayout) rootView.findViewById(R.id.activity_my_bga);
        // The delegate must be set before beginRefreshing at the end of this method, so that the
        // refresh reaches onBGARefreshLayoutBeginRefreshing.
        bga.setDelegate(this);
        bga.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getActivity(),false));
        // The list view wrapper is bound to the new root view each time. The null checks below keep
        // the request objects that already exist when the view is rebuilt, so listeners are not
        // registered twice.
        collectOrRecordCommonView = new MyCollectOrRecordCommonView(rootView,getContext());
        collectOrRecordCommonView.setListener(this);
        switch (type) {
            case "1":
                if (recordRequest == null) {
                    recordRequest = new MyActivityRecordRequest(getContext());
                    recordRequest.setListener(new BaseHttpRequest.IRequestListener<MyAllActivityByStateBean>() {
                        @Override
                        public void onFailed(String reason, int type) {
                            ToastUtils.showSmallCenter(reason);
                            // A failed load-more undoes the increment made in
                            // onBGARefreshLayoutBeginLoadingMore, so the next attempt asks for the
                            // same page again.
                            if (isLoadMore){
                                page--;
                                bga.endLoadingMore();
                            }else {
                                bga.endRefreshing();
                            }
                        }

                        @Override
                        public void onSuccess(MyAllActivityByStateBean myAllActivityByStateBean) {
                            if (myAllActivityByStateBean == null || myAllActivityByStateBean.getData() == null) {
                                return;
                            }
                            int count = myAllActivityByStateBean.getData().getCount();
                            int mod = count % pageSize;
                            // Ceiling division of count by pageSize: count 25 gives mod 5 and 2 +
                            // 1 = 3 pages, count 20 gives 2 pages, and count 0 gives 0 pages.
                            pageCount = mod == 0 ? count / pageSize : count / pageSize + 1;
                            if (isLoadMore) {
                                bga.endLoadingMore();
                                if (myAllActivityByStateBean.getData().getItems() != null) {
                                    dataList.addAll(myAllActivityByStateBean.getData().getItems());
                                }
                            } else {
                                // On refresh the response's own list becomes dataList, so later
                                // load-more pages are added to that list object; a missing item
                                // list becomes an empty list.
                                dataList = myAllActivityByStateBean.getData().getItems() != null
                                        ? myAllActivityByStateBean.getData().getItems() : new ArrayList<>();
                                bga.endRefreshing();
                            }
                            // The full accumulated list is passed each time, not only the new
                            // page.
                            collectOrRecordCommonView.setData(dataList);
                        }
                    });
                }
                break;
            case "2":
                if (favoriteRequest == null) {
                    favoriteRequest = new MyActivityFavoriteRequest(getContext());
                    // Same handling as the record listener above: pageCount recomputed, page
                    // rolled back on a failed load-more, dataList replaced or extended.
                    favoriteRequest.setListener(new BaseHttpRequest.IRequestListener<MyAllActivityByStateBean>() {
                        @Override
                        public void onFailed(String reason, int type) {
                            ToastUtils.showSmallCenter(reason);
                            if (isLoadMore){
                                page--;
                                bga.endLoadingMore();
                            }else {
                                bga.endRefreshing();
                            }
                        }

                        @Override
                        public void onSuccess(MyAllActivityByStateBean myAllActivityByStateBean) {
                            if (myAllActivityByStateBean == null || myAllActivityByStateBean.getData() == null) {
                                return;
                            }
                            int count = myAllActivityByStateBean.getData().getCount();
                            int mod = count % pageSize;
                            pageCount = mod == 0 ? count / pageSize : count / pageSize + 1;
                            if (isLoadMore) {
                                bga.endLoadingMore();
                                if (myAllActivityByStateBean.getData().getItems() != null) {
                                    dataList.addAll(myAllActivityByStateBean.getData().getItems());
                                }
                            } else {
                                dataList = myAllActivityByStateBean.getData().getItems() != null
                                        ? myAllActivityByStateBean.getData().getItems() : new ArrayList<>();
                                bga.endRefreshing();
                            }
                            collectOrRecordCommonView.setData(dataList);
                        }
                    });
                }
                break;
        }

        // Starts the first load on page 1 through the refresh callback below.
        bga.beginRefreshing();
    }

    /**
     * Switches the footer between the end state (image hidden, text meaning "no more") and the
     * loading state (image shown, text meaning "load more").
     */
    private void updateLoadText(boolean isLoadingEnd) {
        BGARefreshViewHolder refreshViewHolder = bga.getRefreshViewHolder();
        ImageView imageView = refreshViewHolder.getImageView();
        TextView textView = refreshViewHolder.getTextView();
        if (isLoadingEnd){
            imageView.setVisibility(View.GONE);
            textView.setText("没有更多了");
        }else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText("加载更多");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh restarts from page 1, so a refresh after several load-mores fetches only
        // the first page again.
        page = 1;
        isLoadMore = false;
        switch (type) {
            case "1":
                recordRequest.requestList(String.valueOf(page), String.valueOf(pageSize));
                break;
            case "2":
                favoriteRequest.requestList(String.valueOf(page), String.valueOf(pageSize));
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        isLoadMore = true;
        page++;
        // Example: with pageCount 3, a load-more from page 3 makes page 4, which is greater than
        // 3, so no request is sent; before any success pageCount is 0, so even page 2 stops here.
        if (page > pageCount) {
            updateLoadText(true);
            // The footer is closed only after 500 ms, which leaves the end text visible briefly
            // instead of closing it at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        }
        switch (type) {
            case "1":
                recordRequest.requestList(String.valueOf(page), String.valueOf(pageSize));
                break;
            case "2":
                favoriteRequest.requestList(String.valueOf(page), String.valueOf(pageSize));
                break;
        }
        return true;
    }
}
