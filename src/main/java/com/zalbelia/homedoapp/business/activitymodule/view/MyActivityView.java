/*
 * Drives the my-activities screen: three count tiles that open other screens, a status filter
 * dropdown, and a list shown through MyActivityListAdapter. Picking a filter in the popup updates
 * the label and asks the registered IMyActivityView for a new list by code. The caller then pushes
 * the results back through setListData, while counts arrive separately through setCountData. The
 * constructor finds every view before wiring events, and the filter callbacks need setListener to
 * have been called first.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyActivityCollectActivty;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyParticipateActivty;
import com.zalbelia.homedoapp.business.activitymodule.adapter.MyActivityListAdapter;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyActivityCountBean;
import com.zalbelia.homedoapp.business.activitymodule.bean.MyAllActivityByStateBean;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 我的活动
 */

public class MyActivityView {

    private Context mContext;

    private TextView allTypeTv;
    private RecyclerView listRv;
    private MyActivityListAdapter listAdapter;
    /**
     * Replaced with a new instance each time the dropdown opens; kept as a field so the open guard
     * and the item handlers can reach the current one.
     */
    private PopupWindow popupWindow;
    private ImageView allTypeIv;
    private LinearLayout allTypeLl;
    private LinearLayout brownRecordLl;
    private LinearLayout myCollectLL;
    private LinearLayout myParticipateLL;
    private TextView participateTv, collectTv, brownTv;

    private Window view;

    public MyActivityView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Ignores taps while a popup is showing, so a second one is not stacked on top. The arrow
        // switches to its open image here and back in the dismiss listener.
        allTypeLl.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            allTypeIv.setImageResource(R.drawable.activitymoudle_list_icon_arrow_open);
            showPopmenu(allTypeIv);
        });

        //浏览记录
        brownRecordLl.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MyActivityCollectActivty.class);
            // Browse history and favorites open the same activity and are told apart by the
            // brow_or_collect extra: 1 for history, 2 for favorites.
            intent.putExtra("brow_or_collect", "1");
            mContext.startActivity(intent);
        });

        //我的收藏
        myCollectLL.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MyActivityCollectActivty.class);
            intent.putExtra("brow_or_collect", "2");
            mContext.startActivity(intent);
        });

        //我参与
        myParticipateLL.setOnClickListener(view -> {
            mContext.startActivity(new Intent(mContext, MyParticipateActivty.class));
        });
    }


    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(((Activity) mContext));
            view.findViewById(R.id.title_bar_rl).setPadding(0, statusBarHeight, 0, 0);
        }
        listRv = view.findViewById(R.id.activity_my_list_rv);
        allTypeTv = view.findViewById(R.id.activity_all_type_tv);
        allTypeLl = view.findViewById(R.id.activity_all_type_ll);
        allTypeIv = view.findViewById(R.id.activity_all_type_iv);

        brownRecordLl = view.findViewById(R.id.my_activity_brown_record_ll);
        myCollectLL = view.findViewById(R.id.my_collect_activity_ll);
        myParticipateLL = view.findViewById(R.id.my_participate_ll);

        participateTv = view.findViewById(R.id.my_participate_tv);
        brownTv = view.findViewById(R.id.my_activity_brown_record_tv);
        collectTv = view.findViewById(R.id.my_collect_activity_tv);

        // The adapter is created once per view instance and uses the shared list item layout.
        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        if (listAdapter == null) {
            listAdapter = new MyActivityListAdapter(mContext);
            listAdapter.setResId(R.layout.activity_moudle_my_list_item_common_layout);
        }
        listRv.setAdapter(listAdapter);
    }


    private void showPopmenu(View anchor) {
        // Filter codes sent to requestListBySelectType are 0 for all, 1 for upcoming, 2 for
        // ongoing and 3 for ended. Each item sets the label text, requests the list and closes the
        // popup.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_moudle_my_list_type_select_dialog_layout, null);
        TextView allTv = (TextView) contentView.findViewById(R.id.item_all);
        TextView goingTv = (TextView) contentView.findViewById(R.id.item_going);
        TextView overTv = (TextView) contentView.findViewById(R.id.item_over);
        TextView startNowTv = (TextView) contentView.findViewById(R.id.item_start_now);

        allTv.setOnClickListener(view -> {
            allTypeTv.setText("全部");
            myActivityView.requestListBySelectType(0);
            popupWindow.dismiss();
        });
        goingTv.setOnClickListener(view -> {
            allTypeTv.setText("正在进行");
            myActivityView.requestListBySelectType(2);
            popupWindow.dismiss();
        });
        overTv.setOnClickListener(view -> {
            allTypeTv.setText("已结束");
            myActivityView.requestListBySelectType(3);
            popupWindow.dismiss();
        });
        startNowTv.setOnClickListener(view -> {
            allTypeTv.setText("即将开始");
            myActivityView.requestListBySelectType(1);
            popupWindow.dismiss();
        });

        //点击外部关闭
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        int offsetX = DisplayUtil.dip2px(mContext, 58.0F);
        int offsetY = DisplayUtil.dip2px(mContext, 12.0F);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//关闭时恢复箭头图标
            @Override
            public void onDismiss() {
                allTypeIv.setImageResource(R.drawable.activitymoudle_list_icon_arrow);
            }
        });

        // offsetX is negated so the popup shifts left of the anchor's left edge, while offsetY
        // moves it down; both come from DisplayUtil.dip2px applied to 58 and 12.
        popupWindow.showAsDropDown(anchor, -offsetX, offsetY);
    }

    /**
     * A null bean leaves the previous counts in place.
     */
    public void setCountData(MyActivityCountBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        participateTv.setText(dataBean.getTicketCount());
        collectTv.setText(dataBean.getFavoriteCount());
        brownTv.setText(dataBean.getActivityLogCount());
    }

    public void setListData(List<MyAllActivityByStateBean.DataBean.MyActivityRespsBean> myActivityResps) {
        // A null or empty list clears the adapter, so rows from the previous filter disappear,
        // then shows a no-data toast.
        if (myActivityResps != null && myActivityResps.size() > 0) {
            listAdapter.setData(myActivityResps);
        } else {
            listAdapter.clearData();
            ToastUtils.showSmallCenter("暂无数据");
        }
    }

    public interface IMyActivityView {
        //数据交互
        void requestListBySelectType(int code);
    }

    private IMyActivityView myActivityView;

    public void setListener(IMyActivityView myActivityView) {
        this.myActivityView = myActivityView;
    }

    private void initData() {

    }

}
