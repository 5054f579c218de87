/*
 * Lists withdrawal applications in a BaseAdapter and lets the user view or cancel each one.
 * setData either replaces or appends rows, and it also stores a status value that later decides
 * how a successful cancel changes the list. A cancel first asks for confirmation in
 * TixianCancelDialogFragment, then sends CancelDepositCashRequest. On success the adapter removes
 * the row, asks its CallBack to show an empty state, or marks the row as code 1 with no cancel
 * button. The adapter's Context must be a TabsActivity, because the dialog is shown through that
 * activity's support fragment manager.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.ApplyProgressActivity;
import com.zalbelia.homedoapp.activity.member.TabsActivity;
import com.zalbelia.homedoapp.activity.member.TixianCheckNotPassActivity;
import com.zalbelia.homedoapp.bean.member.TixianData;
import com.zalbelia.homedoapp.fragment.member.TixianCancelDialogFragment;
import com.zalbelia.homedoapp.net.request.member.CancelDepositCashRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TixianAdapter extends BaseAdapter {
    private Context  context;
    /**
     * Rows owned by the adapter; setData copies items in with addAll, so it keeps no reference to
     * the caller's list.
     */
    private List<TixianData.TixianBean> mData=new ArrayList<>();
    /**
     * Status passed with the latest setData call; requestCancelCommit reads it, and the value 4
     * makes a cancelled row leave the list instead of changing in place.
     */
    private int status;

    public TixianAdapter(Context ct) {
        this.context=ct;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id changes whenever rows are cleared or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated and its child views cached in a ViewHolder tag
        // only when convertView is null; otherwise the cached holder is reused.
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_tixian,null);
            viewHolder = new ViewHolder();
            viewHolder.applyNoView = (TextView) convertView.findViewById(R.id.apply_no);
            viewHolder.applyNameView = (TextView) convertView.findViewById(R.id.apply_name);
            viewHolder.applyTimeView = (TextView) convertView.findViewById(R.id.apply_time);
            viewHolder.applyMoneyView = (TextView) convertView.findViewById(R.id.apply_money);
            viewHolder.applyStatusView = (TextView) convertView.findViewById(R.id.apply_status);
            viewHolder.seeApplyButton = (Button) convertView.findViewById(R.id.see_apply);
            viewHolder.cancelApplyButton = (Button) convertView.findViewById(R.id.cancel_apply);
            convertView.setTag(viewHolder);
        }else{
            viewHolder =(ViewHolder)convertView.getTag();
        }
        // Every text, color, visibility and listener below is set again on each call, because a
        // recycled row still carries the previous bean's state.
        final TixianData.TixianBean bean=mData.get(position);
        viewHolder.applyNoView.setText(bean.getApplyId());
        viewHolder.applyNameView.setText(bean.getApplyName());
        viewHolder.applyTimeView.setText(bean.getApplyTime());
        viewHolder.applyMoneyView.setText(bean.getApplyMoney());
        int applyStutus = bean.getApplyStutus();
        viewHolder.applyStatusView.setText(bean.getStatusName());
        // Codes 1 and 2 get the cancel color, 4 and 8 the wait color, and any other code the
        // return color.
        if(applyStutus == 2 || applyStutus == 1 ) {
            viewHolder.applyStatusView.setTextColor(context.getResources().getColor(R.color.color_repayment_cancel));
        }else if(applyStutus == 4 || applyStutus == 8){
            viewHolder.applyStatusView.setTextColor(context.getResources().getColor(R.color.color_repayment_wait));
        }else{
            viewHolder.applyStatusView.setTextColor(context.getResources().getColor(R.color.color_repayment_return));
        }
        // INVISIBLE keeps the button's space, so rows line up whether or not they can be
        // cancelled.
        if(bean.isShowCancel()) {
            viewHolder.cancelApplyButton.setVisibility(View.VISIBLE);
        }else {
            viewHolder.cancelApplyButton.setVisibility(View.INVISIBLE);
        }
        if(bean.isShowView()) {
            viewHolder.seeApplyButton.setVisibility(View.VISIBLE);
        }else {
            viewHolder.seeApplyButton.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind so it captures this bean and position, not those
        // of the row the view showed earlier.
        viewHolder.cancelApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelTixian(bean.getApplyId(),position);
            }
        });

        viewHolder.seeApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes 1 and 16 open TixianCheckNotPassActivity and every other code opens
                // ApplyProgressActivity; both get the apply id as their order id extra.
                if(bean.getApplyStutus() == 1 || bean.getApplyStutus() == 16){
                    Intent intent = new Intent(context,TixianCheckNotPassActivity.class);
                    intent.putExtra(TixianCheckNotPassActivity.ORDER_ID,bean.getApplyId());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context,ApplyProgressActivity.class);
                    intent.putExtra(ApplyProgressActivity.ORDER_ID,bean.getApplyId());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView applyNoView;
        TextView applyNameView;
        TextView applyTimeView;
        TextView applyMoneyView;
        TextView applyStatusView;
        Button   seeApplyButton;
        Button   cancelApplyButton;
    }
    /**
     * isLoad false clears the rows first, and true appends. For example, rows [A, B] with
     * setData([C], true, s) become [A, B, C]. data must not be null, since addAll is called on it.
     */
    public void  setData(List<TixianData.TixianBean> data , boolean isLoad , int status) {
        this.status=status;
        if(!isLoad) mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    private void cancelTixian(final String applyId,final int position){
        final TixianCancelDialogFragment dialog = TixianCancelDialogFragment.instance();
        // The cast requires the Context to be a TabsActivity; any other Context throws
        // ClassCastException here.
        dialog.show((((TabsActivity)context).getSupportFragmentManager()), "homodo");
        // The network call starts only after the user confirms, and the dialog is dismissed before
        // it starts.
        dialog.setBackOnclick(new TixianCancelDialogFragment.BackOnclick() {
            @Override
            public void sureCommit() {
                dialog.dismiss();
                requestCancelCommit(applyId,position);
            }
        });
    }
    /**
     * position is the row index captured at bind time, and it is used unchanged when the response
     * arrives.
     */
    private void requestCancelCommit(String id, final int position) {
        CancelDepositCashRequest request = new CancelDepositCashRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.show(message);
            }
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("取消成功");
                // With status 4 the cancelled row is removed. If it is the only row, it stays in
                // mData and the CallBack is asked to show the empty state instead; with no
                // CallBack set, nothing visible changes.
                if(status == 4) {
                    if(mData.size() == 1){
                        if(mCallBack != null){
                            mCallBack.showNull();
                        }
                    }else {
                        mData.remove(position);
                        TixianAdapter.this.notifyDataSetChanged();
                    }
                }else {
                    // For any other status the row stays: its code becomes 1, so it gets the
                    // cancel color and opens the not-passed screen, and its cancel button is
                    // hidden.
                    mData.get(position).setApplyStutus(1);
                    mData.get(position).setShowCancel(false);
                    TixianAdapter.this.notifyDataSetChanged();
                }
            }
        });
        request.requestCancelDepositCash(id);
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
    private CallBack mCallBack;
    /**
     * Lets the host swap in an empty-state view when a status-4 list loses its only row.
     */
    public interface CallBack{
        void showNull();
    }
}
