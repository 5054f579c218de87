/*
 * A section that lists LiveFollowAnchorListBean rows and can load them itself and follow an anchor
 * from a row. requestData starts the list request; on success with rows it reports state 2 to an
 * ExternalEventListener and shows the data. An empty result reports 1, and a failure reports 1 and
 * hides the view. A row click with tag 0 sends a follow request and records the row in fields that
 * the success callback uses to flip that row's follow flag; any other tag opens the course through
 * LiveOpenAction. Title settings come from XML attributes, which only the two-argument constructor
 * reads.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveFollowAnchorAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFollowAnchorListRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveFollowAnchorRequest;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowAnchorView extends LinearLayout {
    private Context mContext;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private List <LiveFollowAnchorListBean> lists;
    private LiveFollowAnchorAdapter anchorAdapter;
    private LiveFollowAnchorListRequest followAnchorListRequest ; //请求列表
    private LiveFollowAnchorRequest followAnchorRequest ;  //请求关注操作

    private TextView titleIcon; //左边icon
    private TextView tvTitle;
    private TextView tvMore;
    private TextView tvMoreIcon;

    private RelativeLayout titleLayout;
    private RelativeLayout titleIconLayout;

    private boolean titleBlockShow;  //标题分块标题大框显示
    private boolean subTitleShow;  //主题分块 右边副标题显示
    private String titleName; //主标题
    private String titleSubName; //副标题
    private int source;
    private boolean isIconShow;  //图片areaicon

    //是否成功回调
    private ExternalEventListener  externalEventListener;

    /**
     * These two fields record the row of the most recent follow click. A second click before the
     * first reply overwrites them, so the first reply then updates the second row.
     */
    private LiveFollowAnchorListBean  followBean;
    private int position ;



    /**
     * No attributes are read here, so every title flag stays false and dealTitle hides both title
     * rows.
     */
    public LiveFollowAnchorView(Context context) {
        super(context);
        initView();
    }

    public LiveFollowAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 to 5 are positions within R.styleable.LiveFollowAnchorView, so they must
        // follow that styleable's attribute order. Index 0 is the icon flag, 1 the title block, 2
        // the source, 3 the title, 4 the subtitle and 5 the subtitle flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveFollowAnchorView);
        titleBlockShow = typedArray.getBoolean(1, false);
        subTitleShow = typedArray.getBoolean(5, false);
        titleName = typedArray.getString(3);
        titleSubName = typedArray.getString(4);
        source = typedArray.getInt(2, 0);
        isIconShow = typedArray.getBoolean(0, false);
        initView();
    }

    /**
     * Like the one-argument constructor, this ignores attrs, so the title rows end up hidden.
     */
    public LiveFollowAnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * dealTitle has to run after the title views are found and after the constructor has filled
     * the attribute fields. initListener runs last because it attaches to anchorAdapter.
     */
    private void initView() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.item_live_follow_anchor, this, true);
        titleLayout = findViewById(R.id.rl_id);
        tvTitle = findViewById(R.id.tv_title);
        titleIconLayout = findViewById(R.id.rl_id_icon);
        titleIcon = findViewById(R.id.tv_title_icon);
        tvMore = findViewById(R.id.tv_more);
        tvMoreIcon = findViewById(R.id.tv_more_icon);
        dealTitle();
        recyclerView = findViewById(R.id.lvie_recycleview);
        refreshLayout = findViewById(R.id.live_refreshlayout);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(mContext, false));
        refreshLayout.setPullDownRefreshEnable(false); //禁用下拉刷新
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        anchorAdapter = new LiveFollowAnchorAdapter(mContext, new ArrayList <LiveFollowAnchorListBean>(), R.layout.item_follow_anchor);
        recyclerView.setAdapter(anchorAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        initListener();
    }


    private void initListener() {
        followAnchorListRequest = new LiveFollowAnchorListRequest(mContext);
        followAnchorListRequest.setNewsListener(new LiveFollowAnchorListRequest.NewsListener() {
            @Override
            public void onSuccess(List <LiveFollowAnchorListBean> listBeans) {
                // On an empty or null result, only state 1 is reported. The adapter and visibility
                // are left as they were, so earlier rows stay on screen.
                if (listBeans == null || listBeans.isEmpty()) {
                    callBackState(1);
                } else {
                    callBackState(2);
                    setData(listBeans);
                }
            }

            @Override
            public void onFailed(String errorMsg, int Code) {
                callBackState(1);  //1 隐藏
                setVisibility(GONE);
            }
        });
        followAnchorRequest = new LiveFollowAnchorRequest(mContext);
        followAnchorRequest.setNewsListener(new LiveFollowAnchorRequest.NewsListener() {
            @Override
            public void onSuccess(LiveFollowAnchorResult listBeans) {
                if (anchorAdapter != null){
                    // The click path returns early for beans that are already followed, so
                    // isfollow is false here for requests started from it. The row therefore
                    // becomes followed, and false turns into a true payload for notifyItemChanged.
                    boolean  isfollow  = followBean.isFollow();
                    anchorAdapter.getData().get(position).setFollow(!isfollow);
                    anchorAdapter.notifyItemChanged(position,!isfollow);
                }
            }

            @Override
            public void onFailed(String errorMsg, int Code) {
               ToastUtils.show(errorMsg);
            }
        });
        anchorAdapter.setButtonClickListener(new LiveFollowAnchorAdapter.ButtonClickListener() {
            @Override
            public void onClick(View view, int position, LiveFollowAnchorListBean bean) {
                // The clicked view's tag must hold an integer. A null tag becomes the string
                // "null" and makes parseInt throw, and this parse is outside the try block below.
                if (Integer.parseInt(String.valueOf(view.getTag())) == 0){
                    if (bean.isFollow())
                        return;
                    //关注
                    if (followAnchorRequest == null || TextUtils.isEmpty(bean.getAnchorId()))
                        return;
                    // The bean and position are stored before the asynchronous request, so the
                    // success callback knows which row to update.
                    followBean = bean;
                    LiveFollowAnchorView.this.position = position;
                    try {
                        // The anchor id string must parse as an int. If it does not, the error is
                        // logged, a toast is shown and no request is sent.
                        int anchorId = Integer.parseInt(bean.getAnchorId()); //0  关注 1  取消
                        followAnchorRequest.requestNewsData(anchorId,1); //启动请求
                    }catch (Exception e){
                        LogUtils.e("==="+e.toString());
                        ToastUtils.show("讲师ID异常");
                    }


                }else {
                    //跳转
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.setCourseId(String.valueOf(bean.getCourseId()));
                    new LiveOpenAction().action(mContext,h5Bean);
                }

            }
        });

    }

    public void setExternalEventListener(ExternalEventListener externalEventListener) {
        this.externalEventListener = externalEventListener;
    }

    /**
     * If titleBlockShow is false, both title rows are hidden. If it is true with the icon flag
     * set, the icon row shows titleName and puts the subtitle in tvMore. If it is true without the
     * icon flag, the plain row shows tvTitle and puts the subtitle in tvMoreIcon. Each subtitle is
     * shown only when subTitleShow is true.
     */
    private void dealTitle(){
        if (!titleBlockShow){
            titleIconLayout.setVisibility(GONE);
            titleLayout.setVisibility(GONE);
        }else {
            if (isIconShow){
                //icon
                titleIconLayout.setVisibility(VISIBLE);
                titleLayout.setVisibility(GONE);
                titleIcon.setText(titleName);
                if (subTitleShow){
                    tvMore.setVisibility(VISIBLE);
                    tvMore.setText(titleSubName);
                }else {
                    tvMore.setVisibility(GONE);
                }
            }else {
                //非icon
                titleLayout.setVisibility(VISIBLE);
                titleIconLayout.setVisibility(GONE);
                tvTitle.setText(titleName);
                if (subTitleShow){
                    tvMoreIcon.setVisibility(VISIBLE);
                    tvMoreIcon.setText(titleSubName);
                }else {
                    tvMoreIcon.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * This only starts the request; results arrive through the listener set in initListener.
     */
    public void requestData(){  //请求数据
        if (followAnchorListRequest != null)
        followAnchorListRequest.requestNewsData();
    }

    /**
     * The view is hidden first and shown again only for a non-empty list. A null or empty list
     * leaves it GONE and keeps the adapter's old rows.
     */
    public void setData(List<LiveFollowAnchorListBean> beans){
        setVisibility(GONE);
        if (beans != null  && !beans.isEmpty()) {
            setVisibility(VISIBLE);
            if  (anchorAdapter  != null) {
                anchorAdapter.setData(beans);
            }
        }
    }

    /**
     * Rows are appended through addData, and visibility is not touched.
     */
    public void refresData(List<LiveFollowAnchorListBean> beans){
        if (anchorAdapter != null)
            anchorAdapter.addData(beans);
    }

    /**
     * Unlike setData, this replaces the rows without any visibility change or empty check.
     */
    public void refresSetData(List<LiveFollowAnchorListBean> beans){
        if (anchorAdapter != null)
        anchorAdapter.setData(beans);
    }

    /**
     * Without a listener this does nothing, and a listener attached later does not receive earlier
     * results.
     */
    private void callBackState(int state){
        if (externalEventListener != null){
            externalEventListener.requestSuccessCallBack(state);
        }
    }

    /**
     * State 1 is sent both for an empty list and for a failed request, so the host cannot tell
     * those two cases apart.
     */
    public interface ExternalEventListener{
         void requestSuccessCallBack(int state); // 1 没有数据 2 有数据
    }


}
