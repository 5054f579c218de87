/*
 * Binds a process dashboard screen held in a Window: a RecyclerView of process steps, an
 * empty-state layout, and header text for the current step and contact numbers. The constructor
 * looks up the views and attaches the adapter. updateList then either shows the empty state or
 * fills the list from the dashboard's process entries and writes the current step's status, joined
 * info lines and contacts. Taps on a row's child views are forwarded to the IHomePageViewListener
 * set through setListener.
 */
package com.zalbelia.homedoapp.business.integreateorder.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrationOrderProcessAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.DashboardBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class IntegrationOrderProcessView {

    private IntegrationOrderProcessAdapter integrationOrderAdapter;
    private Context context;
    private Window view;

    private TabLayout tabLayoutState;
    private BGARefreshLayout bgaRefreshLayout;
    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;

    private LinearLayout line1,line2;
    private ImageView img_line1_status;
    private TextView text_line1_status,text_phone;
    private TextView text_change,text_line1_info;
    public IntegrationOrderProcessView(Context ctx, Window v) {

        this.context = ctx;
        this.view = v;
        initView();
    }

    private void initView() {

        bgaRefreshLayout = view.findViewById(R.id.integration_order_refresh);
        emptyLayout = (RelativeLayout)view.findViewById(R.id.emptyLayout);
        ImageView imgEmtyLayout = view.findViewById(R.id.imgEmpty);
        imgEmtyLayout.setImageDrawable(context.getResources().getDrawable(R.drawable.adsystem_order_null_data));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);

        line1 = (LinearLayout) view.findViewById(R.id.line_start_1);
        line2 = (LinearLayout) view.findViewById(R.id.line_start_2);
        img_line1_status = (ImageView) view.findViewById(R.id.img_line1_status);
        text_line1_status = (TextView) view.findViewById(R.id.text_line1_status);
        text_change = (TextView) view.findViewById(R.id.text_change);
        text_line1_info = (TextView) view.findViewById(R.id.text_line1_info);
        text_phone = (TextView) view.findViewById(R.id.text_phone);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        RecyclerView goodsListRv = (RecyclerView) view.findViewById(R.id.integration_order_rv);
        goodsListRv.setLayoutManager(linearLayoutManager);
        integrationOrderAdapter = new IntegrationOrderProcessAdapter(R.layout.integration_order_process_list_item);
        goodsListRv.setAdapter(integrationOrderAdapter);

        // Fires for child views inside a row rather than the row itself. The tapped row's process
        // entry is passed on, and nothing happens before setListener is called.
        integrationOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(mListener != null) {
                    DashboardBean.DataBean.DashboardProcessBean data = integrationOrderAdapter.getItem(position);
                    mListener.onItemListener(data);
                }
            }
        });


    }

    /**
     * Null data shows the empty state. Otherwise getCurrentProcess() and its info list must be
     * non-null, because both are dereferenced directly.
     */
    public void updateList(DashboardBean.DataBean data) {

        if(data == null) {
            integrationOrderAdapter.setNewData(null);
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无信息");
        }else{
            integrationOrderAdapter.setNewData(data.getDashboardProcess());
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");

            // Concatenates technical name, two spaces, technical number, business name, two
            // spaces, business number. For example, names A and B with numbers 1 and 2 give "A  1B
            // 2".
            String phone = data.getTechnicalManager() +"  "+ data.getTechnicalManagerTel() +data.getBusinessManager()+"  "+ data.getBusinessManagerTel();
            text_phone.setText(phone);

            String status = data.getCurrentProcess().getStateDesc();
            List<String> infoList = data.getCurrentProcess().getProcessInfoList();
            // Joins the info lines with newlines, so a, b and c end up on three lines. With an
            // empty list the info view keeps whatever text and visibility it had before.
            if(infoList.size() > 0){
                String info = infoList.get(0);
                for(int i = 1;i < infoList.size();i++){
                    info = info + "\n" + infoList.get(i);
                }
                text_line1_info.setText(info);
                text_line1_info.setVisibility(View.VISIBLE);

            }
            text_line1_status.setText(status);
        }
    }

    public interface IHomePageViewListener {

        void onStateSelectListener(String tag);

        void onItemListener(DashboardBean.DataBean.DashboardProcessBean data);

    }

    /**
     * Read when a child click fires, so it may be set after construction.
     */
    private IHomePageViewListener mListener;

    public void setListener(IHomePageViewListener listener) {
        mListener = listener;
    }

}
