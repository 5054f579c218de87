/*
 * RecyclerView adapter over a list of exchange orders, one row each. It keeps the caller's list
 * reference, so the caller changes that list and then calls the adapter's notify methods for rows
 * to update. Row clicks report the bound position to the item click listener.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;

import java.util.List;

/**
 * 兑换记录列表：单号、状态、时间、商品件数和河币合计；点击一项交给 OnItemClickListener
 */
public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.RecordHolder> {

    private List<UserExchangeOrderData> orders;
    private OnItemClickListener onItemClickListener;

    public ExchangeRecordAdapter(List<UserExchangeOrderData> orders) {
        this.orders = orders;
    }

    /**
     * May be set after rows are bound, since it is read at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, final int position) {
        UserExchangeOrderData order = orders.get(position);
        holder.orderNoText.setText(order.getOrderNo());
        // The else branch clears status text that a recycled row may still show.
        if (order.getStatus() != null) {
            holder.statusText.setText(order.getStatus().getStatusStringRes());
            // getColor turns the status's color resource id into a color value.
            holder.statusText.setTextColor(holder.itemView.getResources().getColor(order.getStatus().getStatusColorRes()));
        } else {
            holder.statusText.setText("");
        }
        holder.timeText.setText(order.getCreateTime());
        // Counts items, not rows: goods with counts 2 and 3 give "共5件", and null goods count as 0.
        // The total comes from the order's totalScore, not from summed prices.
        int count = 0;
        if (order.getGoods() != null) {
            for (UserExchangeOrderData.ExchangeGoods goods : order.getGoods()) {
                count += goods.getCount();
            }
        }
        holder.totalText.setText("共" + count + "件 合计" + order.getTotalScore() + "河币");
        // The listener is set on every bind and reports the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Caches the four text views once per recycled row, so binding avoids repeated lookups.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView orderNoText;
        TextView statusText;
        TextView timeText;
        TextView totalText;

        RecordHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.exchange_record_order_no);
            statusText = (TextView) itemView.findViewById(R.id.exchange_record_status);
            timeText = (TextView) itemView.findViewById(R.id.exchange_record_time);
            totalText = (TextView) itemView.findViewById(R.id.exchange_record_total);
        }
    }
}
