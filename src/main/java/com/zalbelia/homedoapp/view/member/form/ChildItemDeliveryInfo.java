/*
 * A child row showing a delivery recipient's name, formatted phone number and address. getView
 * inflates the layout on its first call, keeps the ViewHolder on the item, and on every call
 * rebinds the three texts and returns the same container. The constructor is the only way to set
 * the values; setChildItem ignores its argument.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.PhoneUtil;

/**
 * 配送信息的第二及子条目
 */
public class ChildItemDeliveryInfo extends AbsChildItem {

    private String phone;
    private String name;
    private String address;
    private ViewHolder holder;

    public ChildItemDeliveryInfo(String name, String phone, String address) {
        this.phone = phone;
        this.name = name;
        this.address = address;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is not used; each item owns exactly one inflated view.
        if(holder == null){
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_delivery_info,null);
            holder = new ViewHolder(view);
        }
        bindData(holder);
        return holder.continer;
    }

    @Override
    public void setChildItem(Object itemData) {


    }

    private void bindData(ViewHolder holder){
        holder.tv_name.setText(name);
        // The phone is passed through PhoneUtil.formatSpacePhone before display.
        holder.tv_phone.setText(PhoneUtil.formatSpacePhone(phone));
        holder.tv_address.setText(address);
    }

    protected class ViewHolder extends AbsViewHolder{

        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;

        /**
         * The layout's title view holds the name, its detail view the phone and its desc view the
         * address.
         */
        public ViewHolder(View continer) {
            super(continer);
            tv_name = (TextView) continer.findViewById(R.id.title_tv);
            tv_phone = (TextView) continer.findViewById(R.id.detail_tv);
            tv_address = (TextView) continer.findViewById(R.id.desc_tv);

        }
    }

}
