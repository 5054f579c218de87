/*
 * Shows service types, such as exchange or return, as checkbox rows built on the address item
 * bean: the type name is kept in its user name, and the checked state in its default-address flag.
 * The adapter never changes that flag itself. Row and checkbox clicks go to a listener with the
 * position, and getSelectedType later returns the first flagged name.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;

import java.util.List;

/**
 * 选择服务类型（换货、退货）：类型名称保存在userName，是否选中保存在默认地址标记
 */
public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder> {

    private List<SelectAddressItemData> types;
    private OnItemCheckedListener listener;

    public ServiceTypeAdapter(List<SelectAddressItemData> types) {
        this.types = types;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView typeName;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.service_type_cb);
            typeName = (TextView) itemView.findViewById(R.id.service_type_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_page_service_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SelectAddressItemData type = types.get(position);
        holder.typeName.setText(type.getUserName());
        // The checked state comes only from the bean, so a click handler must update the flag for
        // the tick to survive a rebind.
        holder.checkBox.setChecked(type.isDefuateAddress());
        // One listener serves both the box and the whole row, so tapping either reports the same
        // position. The box is passed along so the receiver can read or set it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChecked(holder.checkBox, position);
                }
            }
        };
        holder.checkBox.setOnClickListener(clickListener);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return types == null ? 0 : types.size();
    }

    public List<SelectAddressItemData> getData() {
        return types;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setData(List<SelectAddressItemData> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    /**
     * 选中的服务类型名称，没有选中时为null
     */
    public String getSelectedType() {
        // Returns the first flagged type in list order, so if several are flagged only the
        // earliest counts. Unlike getItemCount, this loop needs a non-null list.
        for (SelectAddressItemData type : types) {
            if (type.isDefuateAddress()) {
                return type.getUserName();
            }
        }
        return null;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(CheckBox checkBox, int position);
    }
}
