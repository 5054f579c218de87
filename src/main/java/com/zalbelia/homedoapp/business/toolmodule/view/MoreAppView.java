/*
 * Sets up a window's more-tools screen. It pads the title bar below the status bar, builds a
 * vertical list backed by a MoreAppAdapter, and passes the adapter's item and install clicks to
 * one listener supplied by the caller. The constructor does all view setup, so the window must
 * already contain the title and list views. Data arrives later through updateApplicationList,
 * which hands a non-empty tool list to the adapter.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.toolmodule.adapter.MoreAppAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.MoreToolData;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 更多工具屏幕显示
 */

public class MoreAppView {

    private Context context;

    /**
     * 所有工具
     */
    private MoreAppAdapter moreAppAdapter;
    private IHomePageViewListener listener;

    /**
     * The context is cast to Activity during setup, so it must be an Activity.
     */
    public MoreAppView(Context context, Window mView) {
        this.context = context;

        initView(mView);
    }

    /**
     * 初始化布局
     * @param view 父布局
     */
    private void initView(Window view) {

        //修改状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the title layout gets a top padding equal to the status bar height,
            // so its content sits below the status bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity)context);
            View viewById = view.findViewById(R.id.title_layout);
            viewById.setPadding(0,statusBarHeight,0,0);
        }

        RecyclerView ApplicationListView =  view.findViewById(R.id.application_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ApplicationListView.setLayoutManager(layoutManager);
        moreAppAdapter  =  new MoreAppAdapter(context, R.layout.vertical_app_list_item);
        ApplicationListView.setAdapter(moreAppAdapter);

        // The listener field is read on each click, so setListener can be called after
        // construction; clicks before that are dropped.
        moreAppAdapter.setListener(new MoreAppAdapter.CallBackListener() {
            @Override
            public void onAppItemListener(MoreToolData.ToolResp toolResp) {
                if(listener != null) {
                    listener.onAppItemListener(toolResp);
                }
            }

            @Override
            public void onAppInstallationListener(MoreToolData.ToolResp toolResp) {
                if (listener != null) {
                    listener.onAppInstallationListener(toolResp);
                }
            }
        });
    }

    /**
     * 实现 view层 监听
     * @param listener
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 更新更多应用界面
     * @param data 更多应用数据
     */
    public void updateApplicationList(MoreToolData data) {

        // A null or empty list returns early, so the list keeps whatever it showed before.
        if(data.getData() == null || data.getData().isEmpty()){
            return;
        }

        if (moreAppAdapter != null) {
            moreAppAdapter.setData(data.getData());
        }
    }

    /**
     * 该View layer 监听
     */
    public interface IHomePageViewListener{
        void onAppItemListener(MoreToolData.ToolResp toolResp);

        void onAppInstallationListener(MoreToolData.ToolResp toolResp);
    }
}
