/*
 * Shows one group's values as a grid of tappable cells and forwards taps to a listener.
 * setDataSource stores the values and the group they belong to. getView draws each value as a
 * picture or as its name, marked by the value's select flag. A tap reports the group and the value
 * without changing any flag, so the owner must update the flags and rebind to show a new choice.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * des     组装sku ItemAdapter
 */
public class GoodsScreenItemAdapter extends BaseAdapter {
    /**
     * Values to draw. When the parent group is collapsed, this is filled from a three-item sublist
     * of the group's full list.
     */
    private List< SearchFiltrateResult.ValueList> valueLists=new ArrayList<>();
    private Context context;
    /**
     * Optional. Taps are dropped while it is null.
     */
    private CallBackListener listener;
    /**
     * The group that is passed back with every tap, so the listener can find it among its own
     * groups.
     */
    private  SearchFiltrateResult.DisplayList displayList;

    public GoodsScreenItemAdapter(Context context) {
        this.context = context;
    }

    public  int getCount(){
        return valueLists==null?0:valueLists.size();
    }

    public  SearchFiltrateResult.ValueList getItem(int position){
        return valueLists.get(position);
    };

    public long getItemId(int position){
        return position;
    };

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GoodsScreenItemAdapter.GridHolder holder;
        // The value is fetched before the holder is chosen, and the click listener below captures
        // it for this position.
        final SearchFiltrateResult.ValueList valueList=getItem(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.goods_screen_item_new_adapter, null);
            holder = new GoodsScreenItemAdapter.GridHolder();
            holder.skuRl = (RelativeLayout) view.findViewById(R.id.sku_gv_bt);
            holder.skuName = (TextView) view.findViewById(R.id.sku_bt_tv);
            holder.skuIv = (ImageView) view.findViewById(R.id.sku_bt_iv);
            view.setTag(holder);
        } else {
            holder = (GoodsScreenItemAdapter.GridHolder) view.getTag();
        }
        // A value of type 1 with a picture URL is drawn as an image and marked by its background
        // only. Every other value shows its name, and both text color and background follow the
        // select flag.
        if (valueList.getType()==1&&!TextUtils.isEmpty(valueList.getPicUrl())){
            Glide.with(context).load(valueList.getPicUrl()).into(holder.skuIv);
            if (valueList.isSelect()){
                holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_select_shape));
            }else {
                holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_no_select_shape));
            }
        }else {
            holder.skuName.setText(TextUtils.isEmpty(valueList.getName()) ? "" : valueList.getName());
            if (valueList.isSelect()) {
                holder.skuName.setTextColor(Color.parseColor("#2F7BFF"));
                holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_select_shape));
            } else {
                holder.skuName.setTextColor(Color.parseColor("#ff1e1f22"));
                holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_no_select_shape));
            }
        }

        // The click listener is set again on every bind, so a recycled cell always reports the
        // value it currently shows.
        holder.skuRl.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                    if (listener!=null){
                        listener.onItemListener(displayList,valueList);
                    }
            }
        });
        return view;
    }

    /**
     * Replaces the values without notifying. The parent adapters call this before setAdapter, so
     * the grid reads the data when it is attached. listData must not be null, because addAll
     * throws on null.
     */
    public void setDataSource( List< SearchFiltrateResult.ValueList> listData,SearchFiltrateResult.DisplayList displayList) {
        this.displayList=displayList;
        this.valueLists.clear();
        this.valueLists.addAll(listData);

    }

    public void setListener( CallBackListener listener) {
        this.listener=listener;
    }

    private class GridHolder {
        private TextView skuName;
        private ImageView skuIv;
        private RelativeLayout skuRl;
    }

    /**
     * Called with the owning group and the tapped value.
     */
    public  interface CallBackListener {
         void onItemListener( SearchFiltrateResult.DisplayList displayList,SearchFiltrateResult.ValueList  skuItem);
    }

}
