/*
 * Shows the member center's tool buttons as one horizontal scrolling row with a moving indicator
 * line under it. It inflates its own layout, fills a ToolsAdapter through setData, and gets item
 * clicks back through onTopicItemClick, which sends the tool name and URL to initClick. initClick
 * picks the action by exact tool name. Some cases call the UserPageButtonClickListener set through
 * setListener, some open web activities, and some first require login (otherwise LoginActivity
 * opens) or a NewSubAccountConfig access check. One case starts a UserSuryRequest, and its
 * successful result reaches the listener through entryCustomBuy.
 */
package com.zalbelia.homedoapp.fragment.view.member;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserSurverResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.UserSuryRequest;

import java.util.List;

public class CategoryToolsView extends LinearLayout implements ToolsAdapter.OnItemClickListener {
    private Context context;
    private ToolsAdapter toolsAdapter;
    private UserPageButtonClickListener mListener;
    private UserSuryRequest userSuryRequest;
    private View mIndicatorLayout;
    private View view;

    public CategoryToolsView(Context context) {
        super(context);
        init(context);
    }

    public CategoryToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CategoryToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        //加载Layout文件
        LayoutInflater.from(context).inflate(R.layout.category_banner_tools_view,this,true);
        initView();
    }
    private void initView() {
        RecyclerView bannerrecyclerView = findViewById(R.id.topicRecyclerView);
        mIndicatorLayout = findViewById(R.id.parent_layout);
        view = findViewById(R.id.view);
        final View mainLine = findViewById(R.id.main_line);
        toolsAdapter = new ToolsAdapter(context);
        toolsAdapter.setOnItemClickListener(this);
        bannerrecyclerView.setAdapter(toolsAdapter);
        // A GridLayoutManager with one span and horizontal orientation places every item in a
        // single scrolling row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerrecyclerView.setLayoutManager(layoutManager);
        bannerrecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollXLength = recyclerView.computeHorizontalScrollExtent(); //显示区域的水平长度
                int sumXLength = recyclerView.computeHorizontalScrollRange(); //可滚动的水平总长度

                int sumXDy = recyclerView.computeHorizontalScrollOffset(); //水平滚动偏移距离
                //可移动的总偏移距离 = 可滚动的长度 - 显示区域的水平长度
                int totalDy = sumXLength - scrollXLength; //总偏移位移
                //偏移的百分比
                float percent = (float) sumXDy / (float) totalDy;
                //指示器移动的最大位移 = 背景的长度 - 指示器的长度
                int indicatorMoveDx = mIndicatorLayout.getWidth() - mainLine.getWidth();
                //指示器移动的最大位移 * 百分比 = 当前位移
                mainLine.setTranslationX(indicatorMoveDx * percent);
            }
        });
        initListener();
    }

    private void initClick(String toolName,String toolUrl) {
        // The action depends on an exact string match of the tool name. Any name not listed falls
        // to default and opens toolUrl in the browser.
        switch (toolName){
            case "帮助中心":
                if (mListener != null) {
                    mListener.entryHelpCenter();
                }
                break;
            case "专属客服":
                if (mListener != null) {
                    mListener.showCustomService();
                }
                break;
            case "邀请好友":
                // The intent declared in this case is in scope for the whole switch, so the later
                // cases assign to it rather than declaring their own.
                Intent intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", toolUrl);
                intent.putExtra("title", "邀请好友");
                context.startActivity(intent);
                break;
            case "猜你喜欢":
                // Logged-out users are sent to login. Only logged-in users trigger the request,
                // whose result comes back through the listener set in initListener.
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    userSuryRequest.requestUserSury();
                }
                break;
            case "定制申请":
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else {
                    intent = new Intent(getContext(), BrowserWebViewActivity.class);
                    intent.putExtra("url", toolUrl);
                    intent.putExtra("title", "定制申请");
                    context.startActivity(intent);
                }
                break;
            case "计算器":
                // The calculator is checked under its own access key. Failing the check returns
                // with no action and no login prompt.
                if (!NewSubAccountConfig.isAccess("计算结果")) {
                    return;
                }
                if(mListener != null) {
                    mListener.entryCounter();
                }
                break;
            case "我的咨询":
                if (!NewSubAccountConfig.isAccess("我的咨询")) {
                    return;
                }
                if (mListener != null) {
                    mListener.entryConsulting();
                }
                break;
            case "合伙人邀请":
                // This case reuses the access key of the invite-friends entry. The login check and
                // the launch only run when a listener has been set, even though the branch never
                // calls the listener.
                if (!NewSubAccountConfig.isAccess("邀请好友")) {
                    return;
                }
                if(mListener != null){
                    if (!AppConfig.getInstance(context).isLogin()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }else {
                        intent = new Intent(context.getApplicationContext(), NowMonthWebActivity.class);
                        // The page URL is the server address plus a fixed path, with port=app and
                        // the user's access token passed as the key query parameter.
                        intent.putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key=" + AppConfig.getInstance(context).getAccesstoken());
                        intent.putExtra("title", context.getResources().getString(R.string.user_page_city_partner_invitation));
                        intent.putExtra("show", "isShow");
                        context.startActivity(intent);
                    }
                }
                break;
            default:
                // Unknown tools open their own URL, with hide_title false so the browser shows its
                // title bar.
                intent = new Intent(getContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", toolUrl);
                intent.putExtra("hide_title", false);
                context.startActivity(intent);
                break;
        }

    }

    private void initListener() {
        // The request object is created during construction by way of initView, so it already
        // exists by the time any click reaches initClick.
        userSuryRequest = new UserSuryRequest(context);
        userSuryRequest.setNewsListener(new UserSuryRequest.NewsListener() {
            @Override
            public void onSuccess(UserSurverResult bean) {
                if (mListener != null) {
                    mListener.entryCustomBuy(bean.getData());
                }
            }

            @Override
            public void onFailed(String msg, int status) {

            }
        });
    }

    @Override
    public void onTopicItemClick(MemberCenterResult.DataBean.CommontoolsBean topic, int position) {
        initClick(topic.getToolName(),topic.getToolUrl());
    }

    /**
     * A null list leaves visibility and contents unchanged. Any non-null list, even an empty one,
     * makes the view visible.
     */
    public void setData(List<MemberCenterResult.DataBean.CommontoolsBean> smallAreaLists) {
        if (smallAreaLists == null){
            return;
        }
        setVisibility(VISIBLE);
        // ToolsAdapter makes each item a fifth of the screen width, so five items fit without
        // scrolling. Only six or more need the indicator; otherwise the plain view is shown
        // instead.
        if (smallAreaLists.size() > 5){
            mIndicatorLayout.setVisibility(VISIBLE);
            view.setVisibility(GONE);
        }else {
            mIndicatorLayout.setVisibility(GONE);
            view.setVisibility(VISIBLE);
        }
        if(toolsAdapter != null){
            toolsAdapter.setData(smallAreaLists);
        }
    }

    public void setListener(UserPageButtonClickListener listener) {
        mListener = listener;
    }
}
