/*
 * Shows the member centre's common tools as a three-column grid and turns a tap on a tool into an
 * action chosen by the tool's name. setData stores the list and hands the same list to the
 * adapter. The adapter reports a tapped position, which is looked up in that stored list to get
 * the name passed to initClick. Depending on the name, initClick checks sub-account access or
 * login, calls the page-level UserPageButtonClickListener, starts an activity itself, or sends a
 * UserSuryRequest whose success result is passed to the listener. setListener must be called
 * before taps for the listener-based branches to do anything.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.user.CompleteCompanyInfoActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.adapter.member.UserCommentToolsAdapter;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserSurverResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.UserSuryRequest;

import java.util.List;

public class UserCommenToolsView extends LinearLayout{

    private Context context;
    private RecyclerView recyclerView;
    private UserCommentToolsAdapter adapter;
    private UserPageButtonClickListener mListener;
    /**
     * Created in initListener during construction, so it already exists when initClick first needs
     * it.
     */
    private UserSuryRequest userSuryRequest;
    /**
     * This is the same list handed to the adapter, so adapter positions index it directly.
     */
    private List<MemberCenterResult.DataBean.CommontoolsBean> dataList;

    public UserCommenToolsView(@NonNull Context context) {
        this(context , null);
    }

    public UserCommenToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    /**
     * The layout is inflated with attachToRoot true, so it becomes a child of this LinearLayout.
     * The grid and adapter are set up later in onFinishInflate, not here.
     */
    public UserCommenToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_comment_tools,this, true);
        initListener();
    }

    /**
     * Names that match no case do nothing. A failed access check returns silently. In two branches
     * the key passed to isAccess is not the same string as the case label.
     */
    private void initClick(String name) {
        switch (name) {
            case "我的咨询":
                if (!NewSubAccountConfig.isAccess("我的咨询")){
                    return;
                }
                if (mListener != null){
                    mListener.entryConsulting();
                }
                break;
            case "合伙人邀请":
                if (!NewSubAccountConfig.isAccess("邀请好友")){
                    return;
                }
                if (mListener != null){
                    // This login check is reached only when a listener is set. A logged-out user
                    // is sent to LoginActivity and no invitation page opens.
                    if (!AppConfig.getInstance(context).isLogin()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    Intent m_intent = new Intent(context.getApplicationContext(), NowMonthWebActivity.class);
                    // The page address is the server address plus a fixed path, with the current
                    // access token as the key query parameter.
                    m_intent.putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key=" + AppConfig.getInstance(context).getAccesstoken());
                    m_intent.putExtra("title", context.getResources().getString(R.string.user_page_city_partner_invitation));
                    m_intent.putExtra("show", "isShow");
                    context.startActivity(m_intent);
                }
                break;
            case "计算器":
                if (!NewSubAccountConfig.isAccess("计算结果")){
                    return;
                }
                if (mListener != null){
                    mListener.entryCounter();
                }
                break;
            case "帮助中心":
                Intent intent = new Intent(context.getApplicationContext(), CompleteCompanyInfoActivity.class);
                context.startActivity(intent);
                break;
            case "专属客服":
                if (mListener != null){
                    mListener.showCustomService();
                }
                break;
            case "猜你喜欢":
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The result arrives later through the onSuccess callback registered in
                // initListener.
                userSuryRequest.requestUserSury();

                break;

        }
    }

    /**
     * onFailed is empty, so a failed request gives the user no feedback.
     */
    private void initListener() {
        userSuryRequest = new UserSuryRequest(context);

        userSuryRequest.setNewsListener(new UserSuryRequest.NewsListener() {
            @Override
            public void onSuccess(UserSurverResult bean) {
                if (mListener != null){
                    mListener.entryCustomBuy(bean.getData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = (RecyclerView) findViewById(R.id.user_recycle);
        // Three columns, so for example seven tools fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserCommentToolsAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new UserCommentToolsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Relies on setData having stored the list the adapter is showing.
                initClick(dataList.get(position).getToolName());
            }
        });
    }

    /**
     * A null list returns early and leaves visibility unchanged. An empty list still makes this
     * view and the given outer view visible. The outer view is made visible together with this
     * one.
     */
    public void setData(List<MemberCenterResult.DataBean.CommontoolsBean> list, View view){
        if (list == null){
            return;
        }
        setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
        dataList = list;
        adapter.setData(list);
    }

    public void setListener(UserPageButtonClickListener listener){
        mListener = listener;
    }
}
