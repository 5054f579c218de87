/*
 * Renders each application category from the more-application response as a titled row that holds
 * its own five-column grid of applications, built by a nested MyElseChildItemAdapter. The isEdit
 * flag is passed into each child grid when a row binds. gudingList, supplied by the host, is the
 * list isCanAdd counts against. Tapping a tile's add icon may flag that item and always forwards
 * it to the OnItemAddClickListener. A plain tap outside edit mode opens the tile's link through
 * LinkAppManager.
 */
package com.zalbelia.homedoapp.activity.newhome;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.activity.newhome.bean.MyApplicationItemBean;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.utils.LinkAppManager;

import java.util.List;

public class MyElseAdapter extends BaseQuickAdapter<GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean, BaseViewHolder> {
    /**
     * Holds the application list of whichever category row was bound last, because each convert
     * call overwrites it.
     */
    private List<MyApplicationItemBean> applicationRespList;

    private boolean isEdit = false;
    /**
     * Refers only to the child adapter of the most recently bound row, because convert creates a
     * new one on every bind.
     */
    private MyElseChildItemAdapter itemAdapter;
    /**
     * Must be set through setListener before any add icon is tapped, because the child-click
     * handler calls it directly.
     */
    private OnItemAddClickListener listener;
    private List<MyApplicationItemBean> gudingList;

    public MyElseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Counts entries of gudingList flagged isUserApplication == 1. With 3 such entries num is 3
     * and the result is true; with 4 it is false. setGudingList must have been called first.
     */
    private boolean isCanAdd() {
        int num = 0;
        for (MyApplicationItemBean item : gudingList) {
            if (item.getIsUserApplication() == 1) {
                num++;
            }
        }
        if (num < 4) {
            return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean item) {
        RecyclerView rv = helper.getView(R.id.item_rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        itemAdapter = new MyElseChildItemAdapter(R.layout.my_app_item_layout);
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyApplicationItemBean bean = (MyApplicationItemBean) adapter.getData().get(position);
            List<MyApplicationItemBean> list = adapter.getData();
            // The matching item, found by id in this row's data, is flagged isInMyApplication = 1
            // only while under the limit; that hides its add icon on the rebind below. The
            // listener is notified either way and applies its own limit check.
            if (isCanAdd()) {
                for (MyApplicationItemBean item1 : list) {
                    if (item1.getId() == bean.getId()) {
                        item1.setIsInMyApplication(1);
                        break;
                    }
                }
            }
            listener.onAdd(position, bean);
            // Passing the same list back rebinds the grid so the changed flag shows.
            adapter.setNewData(list);


        });
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode plain taps do nothing, so only the add icon acts.
            if (isEdit) {
                return;
            }
            MyApplicationItemBean applicationItemBean = (MyApplicationItemBean) adapter.getData().get(position);
            BannerParamsBean bean = new BannerParamsBean.Builder().setBannerUrl(applicationItemBean.getLinkUrl()).setNative(applicationItemBean.getIsNative() == 1).setParamsJson(applicationItemBean.getParamsValue()).setType(applicationItemBean.getLinkType()).builder();
            LinkAppManager.getInstance((Activity) mContext).toBannerAction(bean);
        });
        rv.setAdapter(itemAdapter);
        applicationRespList = item.getApplicationRespList();
        // setEdits must come before setNewData so the tiles bind in the current mode. A later
        // change of isEdit reaches the children only when this adapter rebinds its rows.
        itemAdapter.setEdits(isEdit);
        itemAdapter.setNewData(applicationRespList);

        helper.setText(R.id.item_name, item.getTypeName());
    }

    /**
     * Only stores the flag; rows already bound keep their old mode until notifyDataSetChanged or
     * setNewData rebinds them.
     */
    public void setEdits(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setListener(OnItemAddClickListener listener) {
        this.listener = listener;
    }

    public void setGudingList(List<MyApplicationItemBean> gudingList) {
        this.gudingList = gudingList;
    }

    public interface OnItemAddClickListener {
        void onAdd(int position, MyApplicationItemBean bean);
    }
}
