/*
 * Lists ZalbeLiaMoneyData.History entries in a BaseAdapter, one row per entry showing pay type,
 * date and a signed amount whose colour follows its sign. Data comes from the first constructor,
 * is replaced by setDataChanged, or is appended by setLoadDataChanged, which creates the list if
 * none exists yet. getView reuses the holder from a tagged recycled view or inflates a new row,
 * then bindData fills it.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ZalbeLiaMoneyData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZalbeLiaMoneyAdapter extends BaseAdapter {
    private Context context;
    private List<ZalbeLiaMoneyData.History> mDataList;
    public ZalbeLiaMoneyAdapter(Context context, List<ZalbeLiaMoneyData.History> dataList) {
        this.context = context;
        this.mDataList=dataList;
    }
    public ZalbeLiaMoneyAdapter(Context context) {
        this.context = context;
    }

    /**
     * A blank amount clears the money view, so a recycled row does not show an older amount.
     */
    private void bindData(ViewHolder holder, int position)  {
        // With no list getItem returns null, but getCount is then 0, so the list does not ask for
        // a row.
        ZalbeLiaMoneyData.History itemData = (ZalbeLiaMoneyData.History) getItem(position);

        holder.tv_type.setText(itemData.getPayType());
        holder.tv_date.setText(itemData.getDate());
        if(TextUtils.isEmpty(itemData.getPay())){
            holder.tv_money.setText("");
            return;
        }
        double i = Double.parseDouble(itemData.getPay());
        // The pay string decides the sign: "12.5" becomes "+12.5" in C8, "-3" stays "-3" in C11
        // because it already carries its minus sign, and "0" is shown in black. A non-numeric
        // value makes parseDouble throw NumberFormatException.
        if (i > 0){
            holder.tv_money.setText("+"+itemData.getPay());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.C8));
        } else if (i < 0){
            holder.tv_money.setText("" + itemData.getPay());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.C11));
        }else {
            holder.tv_money.setText(""+itemData.getPay());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getCount() {
        // Without data the count is 0, so the second constructor alone produces an empty list.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList==null?null:mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a tag, which is cast back to this
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_common_money, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        // Returns the holder's container, which is the new row after inflation or the recycled one
        // otherwise.
        return holder.continer;
    }

    /**
     * Replaces the list by reference; null is allowed and leads to a count of 0.
     */
    public void setDataChanged(List<ZalbeLiaMoneyData.History> datas){
        mDataList=datas;
        notifyDataSetChanged();
    }

    /**
     * A null or empty page is ignored, and a missing list is created first so appending works
     * after the second constructor.
     */
    public void setLoadDataChanged(List<ZalbeLiaMoneyData.History> itemDatas){
        if(itemDatas==null||itemDatas.size()==0){
            return;
        }
        if(mDataList==null){
            mDataList=new ArrayList<>();
        }
        mDataList.addAll(itemDatas);
        notifyDataSetChanged();
    }

    /**
     * The three text views are looked up once per inflated row.
     */
    protected class ViewHolder extends AbsViewHolder {
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_money;
        public ViewHolder(View continer) {
            super(continer);
            tv_type = (TextView) continer.findViewById(R.id.title_tv);
            tv_date = (TextView) continer.findViewById(R.id.desc_tv);
            tv_money = (TextView) continer.findViewById(R.id.detail_tv);
        }
    }
}
