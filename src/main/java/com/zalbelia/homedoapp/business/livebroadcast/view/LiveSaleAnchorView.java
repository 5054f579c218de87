/*
 * Shows one lecturer's profile and the paged list of that lecturer's live sessions, and lets the
 * user follow the lecturer. The constructor binds every view from the activity's decor view and
 * sends the first page request at once. Pull-to-refresh and load-more callbacks from the refresh
 * layout feed requestData, which shares the page, isLoading and canLoadMore fields with those
 * callbacks to decide whether a response replaces or extends the list. Each successful response
 * also repaints the profile header and the follow button through setData, and the follow button
 * has its own request whose reply sets the same button state.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.AttentinBean;
import com.zalbelia.homedoapp.bean.LiveSaleAnchorBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveAttentionLecRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveSaleAnchorRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleAnchorActivity;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter.LiveSaleAnchorAdapter;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师荐货详情展示与加载
 */

public class LiveSaleAnchorView implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener {

    private RecyclerView rv_anchor;
    LiveSaleAnchorRequest request;
    LiveAttentionLecRequest attentionRequest;
    LiveSaleAnchorAdapter adapter;
    public LiveSaleAnchorBean liveData; // 讲师数据
    List<LiveSaleAnchorBean.DataBean.LiveDataBean> liveDataList; // 讲师讲过的课
    String lecturerId = ""; // 讲师id
    private BGARefreshLayout refreshLayout;
    /**
     * Sent as the page size of every list request.
     */
    public final int PAGESIZE = 10;

    public int page = 1;//当前页数
    /**
     * Set to true only in onBGARefreshLayoutBeginLoadingMore; both response callbacks read it to
     * choose append or rollback and then set it back to false.
     */
    private boolean isLoading = false;//用来区分是正在拉取更多还是普通刷新
    /**
     * Recomputed from the total count on each valid response; a refresh response with no data also
     * sets it to false.
     */
    private boolean canLoadMore = true; // 能否正在拉取更多
    private RoundedImageView roundedImageView; // 讲师头像
    private TextView tv_name; // 讲师名称
    private TextView tv_desc; // 讲师简介
    private LinearLayout ll_showLive; // 讲师播放量布局
    private TextView tv_number; // 讲师播放量显示
    private TextView tv_add_attion; // 已关注或关注 显示
    private LinearLayout ll_attention; // 关注
    private ImageView img_add; // + 加号
    /**
     * Written both by setData from the detail response and by addAttention from the follow
     * response, so it holds whichever reply arrived last.
     */
    boolean following = false; // 是否关注

    /**
     * All views are looked up from this decor view, so the activity's content view must already be
     * set before the constructor runs.
     */
    private View getWindow;
    LiveSaleAnchorActivity activity;

    /**
     * Binding the views and the first request for page 1 both happen here, so a new instance loads
     * data without a call to initData.
     */
    public LiveSaleAnchorView( LiveSaleAnchorActivity context,  String lecturerId){
        this.activity = context;
        this.lecturerId = lecturerId;
        getWindow = context.getWindow().getDecorView();
        initVive();
    }
    /**
     * Both end calls are made so that whichever indicator is running, refresh or load-more, is
     * stopped by either callback.
     */
    private void endRefresh(){
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
}

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) getWindow.findViewById(R.id.refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(activity, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    /**
     * 关注该讲师
     */
    public void addAttention(){
        attentionRequest = new LiveAttentionLecRequest(activity);
        attentionRequest.setNewsListener(new LiveAttentionLecRequest.NewsListener() {
            @Override
            public void onSuccess(AttentinBean attentinBean) {
                if(attentinBean!=null && attentinBean.getData()!=null){
                    // Only the value 1 counts as following; any other value shows the unfollowed
                    // state with the plus icon.
                    following = (attentinBean.getData().getTypeOfConcern() == 1);

                    if(following){
                        img_add.setVisibility(View.GONE);
                        tv_add_attion.setText("已关注");
                        ll_attention.setBackground(activity.getResources().getDrawable(R.drawable.attention_shape));
                    }else {
                        img_add.setVisibility(View.VISIBLE);
                        tv_add_attion.setText("关注");
                        ll_attention.setBackground(activity.getResources().getDrawable(R.drawable.shape_anchor_attention));
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

            }

        });
        attentionRequest.requestNewsData(lecturerId);

    }
    /**
     * Only starts the layout's refresh; the reset to page 1 and the reload happen in
     * onBGARefreshLayoutBeginRefreshing when the layout calls it.
     */
    public void initData(){
        if (refreshLayout != null) {
            refreshLayout.beginRefreshing();
        }
    }
    /**
     * 初始化视图
     */

    public void initVive(){
        liveDataList = new ArrayList<>();
        roundedImageView = getWindow.findViewById(R.id.img_head);
        tv_name = getWindow.findViewById(R.id.tv_name);
        tv_desc = getWindow.findViewById(R.id.tv_desc);
         ll_showLive = getWindow.findViewById(R.id.ll_showLive);
         tv_number = getWindow.findViewById(R.id.tv_number);
         tv_add_attion = getWindow.findViewById(R.id.tv_add_attion);
         ll_attention= getWindow.findViewById(R.id.ll_attention);
         img_add = getWindow.findViewById(R.id.img_add);
         rv_anchor = getWindow.findViewById(R.id.rv_anchor);
         // The click listener is attached before any data arrives, so the follow request can be
         // sent even while the profile is still loading.
         ll_attention.setOnClickListener(view -> {
             addAttention();
         });
        initRefreshLayout();
        rv_anchor.setNestedScrollingEnabled(false);
        rv_anchor.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_anchor.setLayoutManager(layoutManager);

        // The adapter starts empty and is filled only through setNewData in the response callback.
        adapter = new LiveSaleAnchorAdapter(null,activity);
        rv_anchor.setAdapter(adapter);
        requestData(page);

    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(!canLoadMore){
            return false;
        }
        isLoading = true;
        // page is advanced before the request and is rolled back if the request fails, so the
        // next attempt asks for the same page again.
        requestData(++page);
        return canLoadMore;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        page = 1;
        requestData(page);
    }
    //发出请求
    public void requestData(int pageNo){
        request = new LiveSaleAnchorRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener<LiveSaleAnchorBean>() {
            @Override
            public void onFailed(String s, int i) {
                endRefresh();
                // Rolls back the page that load-more advanced, e.g. page 2 fails and page returns
                // to 1, so the next load-more asks for page 2 again; a failed refresh leaves page
                // at 1.
                if(isLoading){
                    isLoading = false;
                    page--;
                }

            }

            @Override
            public void onSuccess(LiveSaleAnchorBean liveSaleAnchorBean) {
                endRefresh();
                if(liveSaleAnchorBean!=null && liveSaleAnchorBean.getData() !=null){
                    liveData = liveSaleAnchorBean;
                    setData(liveSaleAnchorBean);
                    // With pageNo 2 and totalNumber 25, 20 < 25 keeps loading enabled; with pageNo
                    // 3, 30 < 25 is false and load-more stops.
                    canLoadMore = pageNo * 10 < liveSaleAnchorBean.getData().getTotalNumber();
                    if(isLoading){
                        isLoading = false;
                        liveDataList.addAll(liveSaleAnchorBean.getData().getLiveData());
                    }else{
                        liveDataList.clear();
                        // After a refresh the field refers to the response's own list, so later
                        // load-more pages are appended to that list.
                        liveDataList = liveSaleAnchorBean.getData().getLiveData();
                    }

                    adapter.setNewData(liveDataList);

                }else {
                    // Without data the play-count row is hidden and, unless this was a load-more,
                    // further pages are disabled; the current list is left as it was.
                    ll_showLive.setVisibility(View.GONE);
                    if(!isLoading){
                        canLoadMore = false;
                    }
                    ToastUtils.showSmallCenter("获取数据异常");
                }

            }

        });
        request.requestInfo(lecturerId,pageNo,PAGESIZE);
    }

    /**
     * 讲师信息填充展示
     * @param liveSaleAnchorBean
     */
    public void setData(LiveSaleAnchorBean liveSaleAnchorBean){
        ll_showLive.setVisibility(View.VISIBLE);
        ll_attention.setVisibility(View.VISIBLE);

        // The default head image is shown while loading and when the lecturer image cannot be
        // loaded.
        GlideLoadUtils.getInstance().glideLoad(activity, liveSaleAnchorBean.getData().getLecturerImg(), roundedImageView, R.drawable.head_touxiang_btn_normal);
        if(liveSaleAnchorBean.getData().getLecturerName()!=null){
            tv_name.setText(liveSaleAnchorBean.getData().getLecturerName());
        }
        if(liveSaleAnchorBean.getData().getLecturerIntroduce()!=null){
            tv_desc.setText(liveSaleAnchorBean.getData().getLecturerIntroduce());
        }
        // For playVolume 120 and numberOfFans 8 this gives "120播放 ·8 粉丝".
        String str = liveSaleAnchorBean.getData().getPlayVolume()+"播放 ·"+liveSaleAnchorBean.getData().getNumberOfFans()+" 粉丝";
        tv_number.setText(str);

        // The assignment stores the follow flag from the response in following and tests it in one
        // step.
        if((following = liveSaleAnchorBean.getData().isWhetherToFollow())){
            img_add.setVisibility(View.GONE);
            tv_add_attion.setText("已关注");
            ll_attention.setBackground(activity.getResources().getDrawable(R.drawable.attention_shape));
        }else {
            img_add.setVisibility(View.VISIBLE);
            tv_add_attion.setText("关注");
            ll_attention.setBackground(activity.getResources().getDrawable(R.drawable.shape_anchor_attention));
        }
    }

}
