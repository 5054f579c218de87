/*
 * Shows engineering orders in a RecyclerView. Each card has a project image, name, order id,
 * insert time, a cost text and a status colored by its name. Keywords in the item's button list
 * string decide which of the count, pay-all, cancel and confirm buttons appear. Taps on the card
 * and on each button go to separately registered IOnRecyclerItemClickListner callbacks, which
 * receive the position and the tapped view. The constructor's list is held as given, and
 * onCreateViewHolder supplies the Context that binding uses.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserEngineeringData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEngineerAdapter extends RecyclerView.Adapter<UserEngineerAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; a null list shows no items.
     */
    private List<UserEngineeringData> list;
    private Context context;
    /**
     * Filled only through setIsOpened, which merges entries into this map instead of replacing it.
     */
    private Map<Integer,Boolean> isOpened = new HashMap<>();
    private Map<Integer,RecyclerView.LayoutManager> layoutManagerMap;
    /**
     * Receives taps on the whole card, with the item view as the view argument.
     */
    private IOnRecyclerItemClickListner itemClickListener;

    //监听
    // count
    private IOnRecyclerItemClickListner orderCountListener;
    //取消订单
    private IOnRecyclerItemClickListner orderCancelListener;
    //确定订单 confirm
    private IOnRecyclerItemClickListner orderConfirmListener;
    //全额支付 payall
    private IOnRecyclerItemClickListner orderPayAllListener;

    /**
     * Looks up each card's texts, image, four action buttons and top divider once per inflated
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodsNumView;
        TextView goodsNameView;
        TextView costView;
        TextView orderNoView;
        TextView orderStatusView;
        ImageView goodsPicView;


        Button countButton;
        Button payAllButton;
        Button cancelButton;
        Button confirmButton;


        View divider;

        public ViewHolder(View view) {
            super(view);

            costView=view.findViewById(R.id.user_order_cost);
            orderNoView=view.findViewById(R.id.order_no_tv);
            goodsNumView=view.findViewById(R.id.user_order_good_num);
            goodsNameView=view.findViewById(R.id.goods_child_name);
            orderStatusView=view.findViewById(R.id.user_order_status);
            goodsPicView= view.findViewById(R.id.goods_child_pic);

            countButton=view.findViewById(R.id.my_order_count);
            payAllButton=view.findViewById(R.id.my_order_payall);
            cancelButton=view.findViewById(R.id.my_order_cancel);
            confirmButton=view.findViewById(R.id.my_order_confirm);

            divider=view.findViewById(R.id.top_divider);
        }
    }

    public UserEngineerAdapter(List<UserEngineeringData> dataList) {
        list = dataList;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setIsOpened(Map<Integer, Boolean> opened) {
        isOpened.putAll(opened);
    }

    public void setItemClickListener(IOnRecyclerItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOrderCancelListener(IOnRecyclerItemClickListner orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }

    public void setOrderConfirmListener(IOnRecyclerItemClickListner orderConfirmListener) {
        this.orderConfirmListener = orderConfirmListener;
    }

    public void setOrderCountListener(IOnRecyclerItemClickListner orderCountListener) {
        this.orderCountListener = orderCountListener;
    }

    public void setOrderPayAllListener(IOnRecyclerItemClickListner orderPayAllListener) {
        this.orderPayAllListener = orderPayAllListener;
    }

    /**
     * Returns null when no callback is registered, so setOnClickListener then clears any listener
     * a recycled view kept from an earlier bind. Otherwise the wrapper passes the bind-time
     * position and the given view.
     */
    private View.OnClickListener bindClickListener(final IOnRecyclerItemClickListner listener, final int position, final View relativeView){
        if(listener==null)return null;
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.onItemClick(position, relativeView);
            }
        };
    }

    /**
     * All four buttons start GONE, so a recycled card never keeps buttons from the item it showed
     * before.
     */
    private void initButtonStatus(ViewHolder holder){
        holder.countButton.setVisibility(View.GONE);
        holder.payAllButton.setVisibility(View.GONE);
        holder.confirmButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
    }

    private void setOperateButton(ViewHolder holder, UserEngineeringData data){
        initButtonStatus(holder);
        // Matching is by substring: a value such as "count,cancel" shows the count and cancel
        // buttons. A null button list throws NullPointerException at the first contains call.
        String operate=data.getButtonList();
        if(operate.contains("count")){
            holder.countButton.setVisibility(View.VISIBLE);
        }
        if(operate.contains("payall")){
            holder.payAllButton.setVisibility(View.VISIBLE);
        }
        if(operate.contains("cancel")){
            holder.cancelButton.setVisibility(View.VISIBLE);
        }
        if(operate.contains("confirm")){
            holder.confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){
        holder.itemView.setTag(position);
        final UserEngineeringData data=list.get(position);
        // Only the first card hides its top divider.
        if(position==0){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // For used-service items the amount goes through NumberUtil.formatToOnePoint; "0.0" shows
        // 面议, and any other result is shown with a design-count suffix.
        if(data.isUsedService()){
            String count = NumberUtil.formatToOnePoint(data.getAmount());
            if(count.equals("0.0")){
                holder.costView.setText("面议");
            }else {
                holder.costView.setText(count+"次设计次数");
            }
        }else {
            // Otherwise the raw amount text is compared exactly with "0.00" to show 面议. Any other
            // text gets a yuan sign, so "12.50" shows as ￥12.50.
            if(data.getAmount().equals("0.00")){
                holder.costView.setText("面议");
            }else {
                holder.costView.setText("￥"+data.getAmount());
            }
        }

        holder.goodsNumView.setText(data.getInsertTime());

        ImageLoaderWrapper.getImageLoader().displayImage(data.getProjectTypePhotoPath(),holder.goodsPicView);

        holder.goodsNameView.setText(data.getProjectName());
        holder.orderNoView.setText("订单编号:"+data.getId());

        holder.orderStatusView.setText(data.getStatusName());
        // Logs the status name on every bind.
        LogUtil.e("订单状态",data.getStatusName());
        // The color depends on the exact status text: the two named states use C5, and every other
        // text uses C13.
        if(data.getStatusName().equals("已完成")||data.getStatusName().equals("已取消")){
            holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.C5));
        }else {
            holder.orderStatusView.setTextColor(context.getResources().getColor(R.color.C13));
        }

        // Listeners are built fresh on every bind so each carries the current position. A null
        // result clears the listener a recycled view kept from an earlier bind.
        final View.OnClickListener itemListener=bindClickListener(itemClickListener,position, holder.itemView);
        final View.OnClickListener countListener=bindClickListener(orderCountListener,position, holder.countButton);
        final View.OnClickListener payAllListener=bindClickListener(orderPayAllListener,position, holder.payAllButton);
        final View.OnClickListener cancelListener=bindClickListener(orderCancelListener,position, holder.cancelButton);
        final View.OnClickListener confirmListener=bindClickListener(orderConfirmListener,position, holder.confirmButton);

        // Visibility is reset and reapplied before the listeners are attached. Buttons left GONE
        // still get their listener, but they cannot be tapped.
        setOperateButton(holder,data);

        holder.itemView.setOnClickListener(itemListener);
        holder.countButton.setOnClickListener(countListener);
        holder.payAllButton.setOnClickListener(payAllListener);
        holder.cancelButton.setOnClickListener(cancelListener);
        holder.confirmButton.setOnClickListener(confirmListener);

    }


    @Override
    public UserEngineerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the Context that onBindViewHolder uses for status colors.
        context = parent.getContext();
        layoutManagerMap=new HashMap<>();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_user_engineering_order, parent, false);
        UserEngineerAdapter.ViewHolder vh = new UserEngineerAdapter.ViewHolder(view);
        return vh;
    }
}
