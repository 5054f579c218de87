/*
 * A child row in an order's logistics list showing a tracking number and its first progress entry.
 * setChildItem or setData must supply a List_LogisticOrderInfos before getView, because
 * fillExpressInfo reads it on every call. Tapping the row passes the tracking number to the
 * listener set through setmListener; with no listener the tap does nothing.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.List_ET_LogisticProcessInfos;
import com.zalbelia.homedoapp.user_page.bean.List_LogisticOrderInfos;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

/**
 * 订单详情物流信息第二条列表子条目
 */
public class ChildItemExpressInfo extends AbsChildItem {
    private List_LogisticOrderInfos data;
    private ViewHolder holder;
    private Context context;
    private IEntryExpressDetail mListener;

    /**
     * Callback that receives the tracking number of the tapped row.
     */
    public interface IEntryExpressDetail {
        public void entryExpressDetail(String SN);
    }

    public ChildItemExpressInfo(Context context) {
        this.context = context;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(final Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View view = View.inflate(context, R.layout.item_express_info, null);
            holder = new ViewHolder(view);
        }
        fillExpressInfo(context, holder);
        // Replaced on every call; it reads data when the click happens, so it uses whatever
        // setData last stored.
        holder.continer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.entryExpressDetail(data.getSN());
                }
            }
        });
        return holder.continer;
    }

    @Override
    public void setChildItem(Object itemData) {
        // Casts directly, so an argument of any other type throws ClassCastException.
        setData((List_LogisticOrderInfos) itemData);
    }

    protected void fillExpressInfo(Context context, ViewHolder holder) {
        holder.expressNumTv.setText(data.getSN());
        // A null or empty progress list shows the no-info string and hides the time view; the
        // early return skips the progress fields.
        if (data.getList_ET_LogisticProcessInfos() == null || data.getList_ET_LogisticProcessInfos().size() == 0) {
            holder.expressDetail.setText(context.getString(R.string.order_express_info_null));
            holder.expressTime.setVisibility(View.GONE);
            return;
        }
        //进度信息list获取第一个
        holder.expressDetail.setText(data.getList_ET_LogisticProcessInfos().get(0).getProcessInfo());
        holder.expressTime.setText(data.getList_ET_LogisticProcessInfos().get(0).getUpload_Time());
    }

    protected class ViewHolder extends AbsViewHolder {

        public TextView expressNumTv;
        public TextView expressDetail;
        public TextView expressTime;

        public ViewHolder(View v) {
            super(v);
            expressNumTv = (TextView) v.findViewById(R.id.express_num_tv);
            expressDetail = (TextView) v.findViewById(R.id.express_detail);
            expressTime = (TextView) v.findViewById(R.id.express_time);
        }
    }

    public void setData(List_LogisticOrderInfos data) {
        this.data = data;
    }


    public void setmListener(IEntryExpressDetail mListener) {
        this.mListener = mListener;
    }
}
