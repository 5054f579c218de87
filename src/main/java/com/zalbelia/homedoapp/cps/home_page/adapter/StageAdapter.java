/*
 * List adapter for the installment rows of a project. setData copies the stages, and getView fills
 * name, amount and status and shows a pay button only on rows the current role may pay. A tap on
 * that button hands the row's amount and id to the Listener, which handles the payment; the
 * adapter never changes a stage's status.
 */
package com.zalbelia.homedoapp.cps.home_page.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期付款的各期：需求方（userRole 为"1"）可对未支付（状态"0"）的一期付款
 */
public class StageAdapter extends BaseAdapter {

    public interface Listener {
        void onPayClick(String amount, String bidId);
    }

    private Activity activity;
    private String userRole;
    private Listener listener;
    private List<ProjectDetailResult.DataBean.stageReponseBeans> stages = new ArrayList<>();

    /**
     * userRole is fixed for the adapter's life; using a different role means creating a new
     * adapter.
     */
    public StageAdapter(Activity activity, String userRole) {
        this.activity = activity;
        this.userRole = userRole;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<ProjectDetailResult.DataBean.stageReponseBeans> list) {
        stages.clear();
        // A null list clears the rows.
        if (list != null) {
            stages.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stages.size();
    }

    @Override
    public ProjectDetailResult.DataBean.stageReponseBeans getItem(int position) {
        return stages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_cps_stage, parent, false);
        }
        final ProjectDetailResult.DataBean.stageReponseBeans stage = getItem(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.cps_stage_name);
        TextView amountText = (TextView) convertView.findViewById(R.id.cps_stage_amount);
        TextView statusText = (TextView) convertView.findViewById(R.id.cps_stage_status);
        Button payButton = (Button) convertView.findViewById(R.id.cps_stage_pay);
        nameText.setText(stage.getProName());
        amountText.setText(stage.getAmount());
        statusText.setText(stage.getStatusName());
        // Both values are compared as strings: a role of "1" with status "0" shows the button, and
        // any other pair, including null values, hides it.
        if ("1".equals(userRole) && "0".equals(stage.getStatus())) {
            payButton.setVisibility(View.VISIBLE);
            // A fresh listener on each bind captures this row's stage, so a recycled view pays for
            // the row it now shows.
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayClick(stage.getAmount(), stage.getId());
                    }
                }
            });
        } else {
            payButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
