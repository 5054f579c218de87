/*
 * Feeds a list widget with credit history entries, one row per MyCreditData.History, showing its
 * pay type, date and signed amount. The list can be given in the constructor, replaced with
 * setDataChanged, or extended page by page with setLoadDataChanged. getView obtains a ViewHolder
 * and bindData fills it.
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
import com.zalbelia.homedoapp.bean.member.MyCreditData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;

import java.util.List;

public class MyCreditAdapter extends BaseAdapter {
   /**
    * Null until a list is passed in, and getCount and getItem treat null as empty.
    * setLoadDataChanged appends into this same list, so a list must have been set first.
    */
   private List<MyCreditData.History>  mDataList;

    private Context context;

    public MyCreditAdapter(Context context,List<MyCreditData.History> history) {
        this.context = context;
        this.mDataList = history;
    }
    public MyCreditAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList == null ? null : mDataList.get(i);
    }


    private void bindData(ViewHolder holder, int i) {
        MyCreditData.History item = (MyCreditData.History) getItem(i);
        holder.tv_type.setText(item.getPayType());
        holder.tv_date.setText(item.getDate());

        // Rows with an empty pay value stop here and leave the amount view as it was.
        if(TextUtils.isEmpty(item.getPay())){
            return;
        }


        // Positive amounts get a plus sign and color C8. Zero and negative amounts keep their text
        // as given and use the repayment color; e.g. "12.5" shows "+12.5", while "0" and "-3" show
        // unchanged. The value must parse as a double, or parseDouble throws.
        double money = Double.parseDouble(item.getPay());
        if(money>0){
            holder.tv_money.setText("+"+item.getPay());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.C8));
        }else{
            holder.tv_money.setText(""+item.getPay());
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.color_repayment_money_have));
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated when there is no view to reuse or that view carries no tag.
        // Otherwise the holder stored in the tag is reused.
        if (converView == null || converView.getTag() == null) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.view_item_common_money, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) converView.getTag();
        }

        bindData(holder, position);
        return holder.continer;
    }

    /**
     * Replaces the list reference outright, and null makes the list empty, then refreshes.
     */
    public void setDataChanged(List<MyCreditData.History> history){
        this.mDataList = history;
        this.notifyDataSetChanged();
    }

    /**
     * Appends a further page. Null or empty input is ignored and no refresh is made.
     */
    public void setLoadDataChanged(List<MyCreditData.History> mDataList){
        if(mDataList != null && mDataList.size()!=0){
            this.mDataList.addAll(mDataList);
            this.notifyDataSetChanged();
        }
    }

    protected class ViewHolder extends AbsViewHolder {
        
        private TextView tv_type;
        private TextView tv_date;
        private TextView tv_money;

        public ViewHolder(View inflate) {
            super(inflate);

                tv_type = (TextView) inflate.findViewById(R.id.title_tv);
                tv_date = (TextView) inflate.findViewById(R.id.desc_tv);
                tv_money = (TextView) inflate.findViewById(R.id.detail_tv);
            
        }
    }

}
