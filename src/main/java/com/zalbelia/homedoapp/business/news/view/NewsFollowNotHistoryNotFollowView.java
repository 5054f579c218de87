/*
 * A block that lists media accounts in a RecyclerView, one page at a time, with buttons to open
 * the full media list, move to the next page, and follow every account on the page. Each
 * setVisibility(VISIBLE) fetches the current page, and the response replaces dataList and
 * pageCount. A single follow from the adapter and the batch follow both send ids taken from
 * dataList as a JSON array, then fetch the page again. dataList, pageNum and pageCount are shared
 * between the fetch callback and the click handlers.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.activity.NewsAllMediaActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsAllMediadapter;
import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationFollowMainListBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsAddFollowRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsNotHistoryNotCacheRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFollowNotHistoryNotFollowView extends LinearLayout implements View.OnClickListener {

    private TextView moreTextView;
    private RecyclerView recyclerView;
    private LinearLayout switchRb;
    private Button batchFollowBt;
    private List<NewsInformationFollowMainListBean.DataBean.FollowListBean> followList=new ArrayList<>();
    private NewsAllMediadapter notHnotCAdapter;
    /**
     * pageNum starts at 1; pageCount stays 0 until the first successful response.
     */
    private int pageNum=1,pageSize=5,pageCount=0;
    /**
     * Created on the first fetch and reused, with pageNum and pageSize overwritten before every
     * request.
     */
    private Map<String,Object> paramsMap;
    private List<NewsAllBodyMediaBean.DataBean.ListBean> dataList=new ArrayList<>();

    public NewsFollowNotHistoryNotFollowView(Context context) {
        super(context);
        initView();
    }

    public NewsFollowNotHistoryNotFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsFollowNotHistoryNotFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflates into this layout with attachToRoot true; the adapter starts empty until the
        // first fetch succeeds.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.batch_follow_view,this,true);
        moreTextView=view.findViewById(R.id.news_batch_tv_more);
        recyclerView=view.findViewById(R.id.news_batch_rv_follow);
        switchRb=view.findViewById(R.id.news_batch_rb_switch);
        batchFollowBt=view.findViewById(R.id.news_batch_bt_follow);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        notHnotCAdapter=new NewsAllMediadapter();
        recyclerView.setAdapter(notHnotCAdapter);
        initListener();
    }

    /**
     * 设置所有监听器
     */
    private void initListener() {
        moreTextView.setOnClickListener(this);
        switchRb.setOnClickListener(this);
        batchFollowBt.setOnClickListener(this);
        notHnotCAdapter.setAddFollowListener(new NewsAllMediadapter.AddFollowListener() {
            @Override
            public void addFlollow(int pos, AttentionView attentionView) {
                // The adapter supplies the tapped row's position and button, sent as a single
                // follow (type 0).
                requestAddFollow(pos,attentionView,0);
            }
        });
    }

    /**
     * 控制此view在首页是否显示
     * @param visibility
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every call with VISIBLE, repeats included, sends a new request for the current page.
        if(visibility==VISIBLE){
            requestData();//请求默认用户数据
        }
    }

    /**
     * 请求默认用户关注数据
     */
    private void requestData() {
        if(paramsMap == null){
            paramsMap = new HashMap<>();
        }
        paramsMap.put("pageNum",pageNum);
        paramsMap.put("pageSize",pageSize);
        NewsNotHistoryNotCacheRequest getClassfiyRequest = new NewsNotHistoryNotCacheRequest(getContext());
        getClassfiyRequest.setNewsListener(new NewsNotHistoryNotCacheRequest.NewsListener() {
            @Override
            public void onSuccess(NewsAllBodyMediaBean bean) {
                // A null response or null data keeps the previous list and page count; failures
                // are ignored the same way.
                if(bean!=null&&bean.getData()!=null){
                    NewsAllBodyMediaBean.DataBean data = bean.getData();
                    int count = data.getCount();
                    // Ceiling division of the total by the page size: count 12 gives 3 pages,
                    // count 10 gives 2, count 0 gives 0.
                    int remainder=count%pageSize==0?count/pageSize:count/pageSize +1;
                    pageCount=remainder;
                    List<NewsAllBodyMediaBean.DataBean.ListBean> list = data.getList();
                    // The list is replaced, not merged, so adapter positions index straight into
                    // dataList when following.
                    dataList=list;
                    notHnotCAdapter.setData(dataList);
                }
            }
            @Override
            public void onFailed(String msg, int statusCode) {

            }
        });
        getClassfiyRequest.requestNewsData(paramsMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.news_batch_tv_more:
                Intent intent=new Intent();
                intent.setClass(getContext(), NewsAllMediaActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.news_batch_rb_switch:
                // Steps to the next page and wraps back to 1 after the last one; with pageCount 3
                // the sequence is 3, then 4, then 1. Before any response pageCount is 0, so the
                // first tap always goes back to page 1.
                pageNum++;
                if(pageNum>pageCount){
                    pageNum=1;
                }
                requestData();
                break;
            case R.id.news_batch_bt_follow:
                // For a batch follow the position and view are not used; every account in dataList
                // is sent instead.
                requestAddFollow(0,null,1);
                break;
        }
    }

    /**
     * 改变关注状态
     * @param pos
     * @param attentionView
     * @param followType
     */
    private void requestAddFollow(final int pos, final AttentionView attentionView, final int followType) {

        List<Integer> attentionList = new ArrayList<>();
        // Type 0 sends only the account at pos; any other type sends every account in dataList.
        // Each mid is parsed as an int, so a non-numeric mid throws NumberFormatException before
        // any request is sent.
        if(followType==0){
            attentionList.add(Integer.parseInt(dataList.get(pos).getMid()));
        }else{
            for(NewsAllBodyMediaBean.DataBean.ListBean bean:dataList){
                attentionList.add(Integer.parseInt(bean.getMid()));
            }
        }

        String str = new Gson().toJson(attentionList);
        NewsAddFollowRequest newsAddFollowRequest = new NewsAddFollowRequest(getContext());
        newsAddFollowRequest.setNewsListener(new NewsAddFollowRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                // Only a single follow flips the tapped button (1 to 0, anything else to 1); both
                // kinds then fetch the current page again so the list reflects the new follows.
                if(followType==0) {
                    if(attentionView.getAttentionState() == 1) {
                        attentionView.setStyleAttention(0);
                    }else{
                        attentionView.setStyleAttention(1);
                    }
                }
                requestData();
            }

            @Override
            public void onFailed(String msg, int statusCode) {
            }
        });
        newsAddFollowRequest.requestNewsData(str);
    }
}
