/*
 * Shows the user's activities as a vertical RecyclerView under a title bar padded for the status
 * bar, and takes its rows through setListData. The constructor binds the list and its adapter
 * first, so setListData can be called at any time after construction.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.adapter.MyActivityListAdapter;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class MyParticipateView {

    private IMyParticipateView myParticipateView;
    private Window view;
    private Context mContext;

    private RecyclerView listRv;
    private MyActivityListAdapter listAdapter;


    public MyParticipateView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mContext must be an Activity for this cast; any other Context throws
            // ClassCastException.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View titleBar = view.findViewById(R.id.title_bar_rl);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
        listRv = view.findViewById(R.id.activity_my_list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        if (listAdapter == null) {
            // The adapter is created here once and given the shared row layout id; setListData
            // later only swaps its data.
            listAdapter = new MyActivityListAdapter(mContext);
            listAdapter.setResId(R.layout.activity_moudle_my_list_item_common_layout);
        }
        listRv.setAdapter(listAdapter);
    }

    public void setListData(List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> myActivityResps) {
        // A null or empty list shows a short toast and leaves the adapter's current rows in place
        // rather than clearing them.
        if (myActivityResps != null && myActivityResps.size() > 0) {
            listAdapter.setData(myActivityResps);
        } else {
            ToastUtils.showSmallCenter("暂无数据");
        }
    }

    public void setListener(IMyParticipateView myParticipateView) {
        this.myParticipateView = myParticipateView;
    }

    public interface IMyParticipateView {
    }

    private void initData() {

    }

    private void initEvent() {

    }

}
