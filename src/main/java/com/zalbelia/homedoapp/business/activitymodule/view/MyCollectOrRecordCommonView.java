/*
 * Wraps the activity_my_list_rv RecyclerView found under a given root View in a vertical list
 * backed by MyActivityListAdapter, and fills it through setData. Unlike the other views here, it
 * takes a View rather than a Window.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.adapter.MyActivityListAdapter;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 共用视图界面
 */

public class MyCollectOrRecordCommonView {

    private Context mContext;
    private MyActivityListAdapter listAdapter;
    private RecyclerView listRv;

    private View view;

    public MyCollectOrRecordCommonView(View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    /**
     * Uses the same item layout as MyActivityView, so both lists render their rows alike.
     */
    private void initView() {
        listRv = view.findViewById(R.id.activity_my_list_rv);

        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        if (listAdapter == null) {
            listAdapter = new MyActivityListAdapter(mContext);
            listAdapter.setResId(R.layout.activity_moudle_my_list_item_common_layout);
        }
        listRv.setAdapter(listAdapter);

    }

    /**
     * A null or empty list only shows a no-data toast. Unlike MyActivityView.setListData it does
     * not clear the adapter, so rows set earlier stay visible.
     */
    public void setData(List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> myActivityResps) {
        if (myActivityResps != null && myActivityResps.size() > 0) {
            listAdapter.setData(myActivityResps);
        } else {
            ToastUtils.showSmallCenter("暂无数据");
        }
    }

    public interface IMyCollectOrRecordCommonView {

    }

    private IMyCollectOrRecordCommonView collectOrRecordCommonView;

    public void setListener(IMyCollectOrRecordCommonView collectOrRecordCommonView) {
        this.collectOrRecordCommonView = collectOrRecordCommonView;
    }

    private void initData() {

    }

    private void initEvent() {

    }

}
