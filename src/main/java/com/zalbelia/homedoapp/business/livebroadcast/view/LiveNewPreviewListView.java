/*
 * Shows a header, optional category tabs and a short course list, either an upcoming-live list
 * (type 0, one column) or a replay list (any other type, two-column grid), with at most four
 * items. Callers drive it through refreshData, which stores the type, filter and home-page flag
 * and sets up the layout manager and adapter. On the home page it then fetches categories, builds
 * the tabs and loads the first category. Otherwise it hides the tabs and loads the given
 * classifyId directly. The asynchronous callbacks read the shared fields type, isHomePage,
 * filterId and classifyId, so those must be set before any request is sent.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LivePreViewOrBackActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveNewPreviewListAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveNewReplayListAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTitleBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.BookCourseNewRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCateGroyRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LivePreviewByClassifyRequest;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.MyRecyclerView;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表控件  直播预告和直播回访共用一套
 *
 */
public class LiveNewPreviewListView extends LinearLayout {
    /**
     * Every callback and click handler reads this to pick the adapter and request arguments; any
     * value other than 0 takes the replay path.
     */
    private int type;//0 直播预告 1直播回放
    /**
     * When false, an empty list result hides the whole view instead of showing emptyView.
     */
    private boolean isHomePage;
    /**
     * Sent only with preview requests; replay list requests send an empty string instead.
     */
    private String filterId;
    /**
     * Category shown most recently, passed to the "see more" screen; set by tab selection, by the
     * first fetched category, or by refreshData off the home page.
     */
    private String classifyId;
    private TabLayout tabLayout;
    private MyRecyclerView recyclerView;
    private View rootView;
    /**
     * Both adapters are created at most once and reused across refreshData calls; only their click
     * listeners are replaced.
     */
    private LiveNewReplayListAdapter replayListAdapter;
    private LiveNewPreviewListAdapter preListAdapter;
    /**
     * Categories from the last category response, without entries whose cid is "0"; tab positions
     * index directly into this list.
     */
    private List<LiveTitleBean> listTitles;
    private ImageView iconImage;
    private TextView titleTv, seeMoreTv;
    /**
     * Inflated once without a parent so an adapter can host it; titleEmptyTv's text is rewritten
     * before each list request.
     */
    private View emptyView;

    private Context mContext;
    private int currentPos = 0;
    private TextView titleEmptyTv;

    /**
     * All three constructors call initView, so the child views exist however the widget is
     * created.
     */
    public LiveNewPreviewListView(Context context) {
        super(context);
        initView();
    }

    public LiveNewPreviewListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveNewPreviewListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Books the course; on success, a preview list re-notifies row pos with payload "pre", so only
     * that row is rebound, not the whole list.
     */
    private void book(String courseId, String filterId, int pos) {
        BookCourseNewRequest request = new BookCourseNewRequest(mContext);
        request.getAppHomeMessageListResps(courseId, filterId);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult netData) {
                ToastUtils.showSmallCenter("预约成功");
                if (type == 0) {
                    preListAdapter.notifyItemChanged(pos,"pre");
                }
            }
        });

    }

    /**
     * Builds a custom tab for position postion, styled as selected (white on blue) when it equals
     * status, otherwise grey on light grey. For example, with three tabs and status 0, tab 0 is
     * blue and tabs 1 and 2 are grey. The tab_indicator view is always hidden.
     */
    private View getTabView(int postion, int status) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_custom_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        View view1 = view.findViewById(R.id.tab_indicator);
        view1.setVisibility(INVISIBLE);
        tvTitle.setText(listTitles.get(postion).getName());
        tvTitle.setTextColor(Color.parseColor("#9599A0"));
        tvTitle.setBackgroundColor(Color.parseColor("#F1F2F8"));
        tvTitle.setPadding(10, 8, 10, 8);
        tvTitle.setAlpha(1f);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        if (postion == status) {
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvTitle.setBackgroundColor(Color.parseColor("#037AFF"));
        }
        return view;
    }

    /**
     * Must run after resetView: the handlers read each tab's custom view, which resetView
     * installs. requestCate adds the tabs first, so the automatic selection of the first added tab
     * fires no listener. It then loads that first category itself.
     */
    private void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View view1 = view.findViewById(R.id.tab_indicator);
                view1.setVisibility(INVISIBLE);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle.setBackgroundColor(Color.parseColor("#037AFF"));
                tvTitle.setPadding(10, 8, 10, 8);
                tvTitle.setAlpha(1f);
                // isParentHide is false here, so on the home page an empty category shows
                // emptyView instead of hiding the widget.
                classifyId = listTitles.get(tab.getPosition()).getId();
                requestList(listTitles.get(tab.getPosition()).getId(), false, filterId);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                View view1 = view.findViewById(R.id.tab_indicator);
                view1.setVisibility(INVISIBLE);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(Color.parseColor("#9599A0"));
                tvTitle.setBackgroundColor(Color.parseColor("#F1F2F8"));
                tvTitle.setPadding(10, 8, 10, 8);
                tvTitle.setAlpha(1f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The main layout is attached to this LinearLayout. That is why findViewById on this view
     * finds the header, tabs and list.
     */
    private void initView() {
        mContext = getContext();
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_live_preview_list_layout, this, true);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_result_live_list_layout, null);
        titleEmptyTv = emptyView.findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.live_preview_tab);
        recyclerView = findViewById(R.id.live_preview_rv);
        iconImage = findViewById(R.id.live_icon_iv);
        titleTv = findViewById(R.id.tv_title);
        seeMoreTv = findViewById(R.id.see_more_tv);

        listTitles = new ArrayList<>();
        //跳转直播更多
        seeMoreTv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, LivePreViewOrBackActivity.class);
            if (type == 0) {
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 1);
            }
            intent.putExtra("classifyId", classifyId);
            mContext.startActivity(intent);
        });
    }

    /**
     * 请求直播分类标签
     */
    private void requestCate() {
        // The category request sends "2"/0 for previews and "3"/1 for replays, matching the type
        // used by requestList.
        LiveCateGroyRequest request = new LiveCateGroyRequest(mContext);
        request.setNewsListener(new LiveCateGroyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(LiveCateGroyResult liveCateGroyResult) {

                if (liveCateGroyResult != null && liveCateGroyResult.getData() != null) {
                    List<LiveCateGroyResult.DataBean> cateList = liveCateGroyResult.getData();
                    // An empty category list returns here before listTitles or the tabs are
                    // touched, so the previous tabs stay in place.
                    if (cateList == null || cateList.isEmpty()) {
                        return;
                    }

                    listTitles.clear();
                    for (LiveCateGroyResult.DataBean dataBean : cateList) {
                        LiveTitleBean bean = new LiveTitleBean();
                        // Entries with cid "0" are never turned into tabs.
                        if (TextUtils.equals(dataBean.getCid(), "0")) {
                            continue;
                        }
                        bean.setId(dataBean.getCid());
                        bean.setName(dataBean.getClassifyName());
                        listTitles.add(bean);
                    }

                    // Old tabs and listeners are removed so repeated refreshData calls neither
                    // duplicate tabs nor stack listeners that would each send a request.
                    tabLayout.removeAllTabs();
                    tabLayout.clearOnTabSelectedListeners();
                    // If every category had cid "0", nothing can be shown, so the whole view is
                    // hidden.
                    if (listTitles.isEmpty()) {
                        setVisibility(GONE);
                        return;
                    }
                    for (LiveTitleBean bean : listTitles) {
                        tabLayout.addTab(tabLayout.newTab().setText(bean.getName()));
                    }
                    // Styles tab 0 as selected, attaches the listener, then loads the first
                    // category with isParentHide true. If that first category is empty, the whole
                    // widget is hidden.
                    resetView(0);
                    initEvent();
                    classifyId = listTitles.get(0).getId();
                    requestList(listTitles.get(0).getId(), true, filterId);


                }
            }
        });
        if (type == 0) {
            request.requestNewsData("2", 0);
        } else {
            request.requestNewsData("3", 1);
        }

    }


    /**
     * 刷新控件
     *
     * @param type           0 预告 1 回放
     * @param isHomePage     首页 true  h5  false
     * @param classifyId     列表对应数据得id
     * @param filterId       列表筛选条件
     */
    public void refreshData(int type, boolean isHomePage, String classifyId, String filterId) {//0 预告 1 回放
        // Off the home page the classifyId argument is used directly. On the home page it is
        // ignored and replaced by the first fetched category.
        this.type = type;
        this.filterId = filterId;
        this.isHomePage = isHomePage;
        if (type == 0) {
            titleTv.setText("直播预告");
            iconImage.setImageResource(R.drawable.live_preview_icon_new);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (preListAdapter == null) {
                preListAdapter = new LiveNewPreviewListAdapter(R.layout.live_preview_common_list_item_layout);
            }

            // Both a child-view click and a whole-row click open the course through
            // LiveOpenAction; rows without a courseId do nothing.
            preListAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                String id = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter1.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                H5Bean h5Bean=new H5Bean();
                h5Bean.setCourseId(id);
                new LiveOpenAction().action(mContext,h5Bean);


            });


            preListAdapter.setOnItemClickListener((adapter1, view, position) -> {
                String id = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter1.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                H5Bean h5Bean=new H5Bean();
                h5Bean.setCourseId(id);
                new LiveOpenAction().action(mContext,h5Bean);
            });
            recyclerView.setAdapter(preListAdapter);
        } else {
            titleTv.setText("直播回放");
            iconImage.setImageResource(R.drawable.live_replay_new_icon);
            // Replays use a two-column grid, so the four-item cap shows at most two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            if (replayListAdapter == null) {//直播回放
                replayListAdapter = new LiveNewReplayListAdapter(R.layout.live_replay_common_list_item_layout);
            }
            replayListAdapter.setOnItemClickListener((adapter1, view, position) -> {
                String id = ((LiveLessionByCateBean.DataBean.ItemsBean) adapter1.getData().get(position)).getCourseId();
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                H5Bean h5Bean=new H5Bean();
                h5Bean.setCourseId(id);
                new LiveOpenAction().action(mContext,h5Bean);
            });
            recyclerView.setAdapter(replayListAdapter);
        }
        // Makes the widget visible again on the home page, since an earlier empty result may have
        // set it to GONE.
        if (isHomePage) {
            setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
            requestCate();
        } else {
            this.classifyId = classifyId;
            tabLayout.setVisibility(GONE);
            requestList(classifyId, false, filterId);
        }
    }

    /**
     * Loads one category's courses into the adapter for the current type. isParentHide decides
     * whether an empty result hides the widget even on the home page.
     */
    public void requestList(String id, boolean isParentHide, String filterId) {
        LivePreviewByClassifyRequest request = new LivePreviewByClassifyRequest(mContext);
        request.setNewsListener(new LivePreviewByClassifyRequest.NewsListener() {
            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(LiveLessionByCateBean liveLessionByCateBean) {
                if (liveLessionByCateBean != null && liveLessionByCateBean.getData() != null) {

                    List<LiveLessionByCateBean.DataBean.ItemsBean> items = liveLessionByCateBean.getData().getItems();
                    // Empty result: when isParentHide is true, the view is hidden but the code
                    // falls through, and on the home page it still sets emptyView. Off the home
                    // page the view is hidden and the adapter keeps its old data.
                    if (items == null || items.size() <= 0) {
                        if (isParentHide){
                            setVisibility(GONE);
                        }
                        if (!isHomePage) {
                            setVisibility(GONE);
                            return;
                        }
                        if (type == 0) {
                            preListAdapter.setNewData(null);
                            preListAdapter.setEmptyView(emptyView);
                        } else {
                            replayListAdapter.setNewData(null);
                            replayListAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        // Restores visibility in case an earlier empty result hid the widget.
                        setVisibility(VISIBLE);
                        if (type == 0) {
                            // Shows at most four items. For example, 10 returned items become
                            // subList(0, 4), the first four, while 3 items are shown as is.
                            if (items.size() > 4) {
                                preListAdapter.setNewData(items.subList(0, 4));
                            } else {
                                preListAdapter.setNewData(items);
                            }
                        } else {
                            if (items.size() > 4) {
                                replayListAdapter.setNewData(items.subList(0, 4));
                            } else {
                                replayListAdapter.setNewData(items);
                            }
                        }
                    }
                }
            }
        });
        // The empty-state title is set before the request is sent, so it matches whichever list
        // type is loading. Only the preview request forwards filterId.
        if (type == 0) {
            titleEmptyTv.setText("暂无直播预告");
            request.requestNewsData(id, 1, 10, 2, 0, filterId);
        } else {
            titleEmptyTv.setText("暂无直播回放");
            request.requestNewsData(id, 1, 10, 3, 0, "");
        }
    }

    /**
     * Replaces every tab's custom view, styling tab pos as selected and the rest as unselected.
     */
    private void resetView(int pos) {
        {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(getTabView(i, pos));
                }

            }
        }

    }

    /**
     * Ignores the given color; the background is always set to R.color.transparent, resolved
     * through mContext.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
    }
}
