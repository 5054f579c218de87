/*
 * Builds a filter panel as a list of attribute groups, each row holding a grid of selectable
 * values. setDataSource stores the groups, carrying over each group's expand state by type and sid
 * and rebuilding its comma-joined summary of chosen names. getView binds one group per row and
 * gives it a new GoodsScreenItemAdapter for its values. A value tap comes back through that
 * child's callback, updates the select flags on the shared group objects, rebinds the list and
 * hands every selected value to the registered CallBackListener. Tapping a row's header flips that
 * group's expand flag and rebinds.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装sku筛选器
 */
public class GoodsScreenAdapter extends BaseAdapter {
    /**
     * Groups currently shown. Clicks mutate these objects in place, so selections and fold state
     * live here rather than in the views.
     */
    private List<SearchFiltrateResult.DisplayList> displayLists=new ArrayList<>();
    private Context context;
    /**
     * Optional. When it is null, value taps still update state but nothing outside is told.
     */
    private CallBackListener listener;

    public GoodsScreenAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the panel and rebinds, so the list shows no rows.
     */
    public void clearSkuList(){
        displayLists.clear();
        notifyDataSetChanged();
    }

    public  int getCount(){
        return displayLists==null?0:displayLists.size();
    }

    /**
     * Walks every group in order and collects the values whose select flag is set, so selections
     * come out group by group. The result is empty when nothing is chosen or no groups are loaded.
     * Each group's value list must be non-null.
     */
    public List<SearchFiltrateResult.ValueList> getSelectSkuList(){
        List<SearchFiltrateResult.ValueList> list= new ArrayList<>();
        for (SearchFiltrateResult.DisplayList  displayList: displayLists) {
            for (SearchFiltrateResult.ValueList valueList: displayList.getValueList()) {
                if (valueList.isSelect()) {
                    list.add(valueList);
                }
            }
        }
       return list;
    }

    public  SearchFiltrateResult.DisplayList getItem(int position){
      return displayLists.get(position);
    };

    public long getItemId(int position){
       return position;
    };

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GoodsScreenAdapter.CategoryHolder holder;
        // Rows are recycled: the holder caches the child views, so only the first bind of a row
        // inflates the layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.goods_screen_adapter, null);
            holder = new GoodsScreenAdapter.CategoryHolder();
            holder.filterSku = (TextView) view.findViewById(R.id.filter_sku);
            holder.selectSku = (TextView) view.findViewById(R.id.select_sku);
            holder.IvIsFold = (ImageView) view.findViewById(R.id.is_fold);
            holder.skuGridview = (InnerGridView) view.findViewById(R.id.sku_gridview);
            holder.llayout = (LinearLayout)view.findViewById(R.id.llayout);
            view.setTag(holder);
        } else {
            holder = (GoodsScreenAdapter.CategoryHolder) view.getTag();

        }
        final SearchFiltrateResult.DisplayList item = getItem(position);
            holder.filterSku.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            // A new child adapter is built on every bind. Its listener therefore closes over this
            // row's item, and nothing carries over from a recycled row.
            final GoodsScreenItemAdapter skuAdapter = new GoodsScreenItemAdapter(context);
            // Groups with more than six values get a fold icon and show the fallback label while
            // nothing is chosen. Smaller groups always list every value and hide the icon.
            if (item.getValueList() != null && item.getValueList().size() > 6) {
                holder.selectSku.setText(TextUtils.isEmpty(item.getChooseName()) ? "全部" : item.getChooseName());
            if (item.isExpand()){
                skuAdapter.setDataSource(item.getValueList(),item);
                holder.IvIsFold.setImageResource(R.drawable.list_icon_zhankai);
            }else {
                // A collapsed group shows only its first three values. For example, a group of 8
                // values shows indices 0 to 2 until it is expanded.
                skuAdapter.setDataSource(item.getValueList().subList(0,3),item);
                holder.IvIsFold.setImageResource(R.drawable.list_icon_xiala);
            }
            holder.IvIsFold.setVisibility(View.VISIBLE);
        }else {
            skuAdapter.setDataSource(item.getValueList(),item);
            holder.selectSku.setText(TextUtils.isEmpty(item.getChooseName()) ? ""  : item.getChooseName());
            holder.IvIsFold.setVisibility(View.INVISIBLE);
        }
        holder.skuGridview.setAdapter(skuAdapter);
            // Handles a value tap: it finds the group with the same type and sid, updates the
            // select flags, rebuilds chooseName, then rebinds and reports.
            skuAdapter.setListener(new GoodsScreenItemAdapter.CallBackListener() {
                @Override
                public void onItemListener(SearchFiltrateResult.DisplayList displayList,SearchFiltrateResult.ValueList valueList) {
                    for (SearchFiltrateResult.DisplayList  list: displayLists) {
                        if (TextUtils.equals(list.getType(),displayList.getType())&&TextUtils.equals(list.getSid(),displayList.getSid())){
                               StringBuilder chooseName =new StringBuilder();
                            for (SearchFiltrateResult.ValueList valueList1 : list.getValueList()) {
                                // With the group's selected flag set, only the tapped value
                                // toggles, so several values can be chosen. Otherwise the tapped
                                // value toggles and every other value is cleared, so at most one
                                // stays chosen. For example, with values A and B and A chosen,
                                // tapping B gives A,B in the first mode and only B in the second.
                                if (list.isSelected()) {
                                    if (valueList1.getType() == valueList.getType()&&TextUtils.equals(valueList1.getSid(),valueList.getSid())) {
                                        valueList1.setSelect(!valueList1.isSelect());
                                    }
                                }else {
                                  if (valueList1.getType() == valueList.getType()&&TextUtils.equals(valueList1.getSid(),valueList.getSid())) {
                                     valueList1.setSelect(!valueList1.isSelect());
                                   }else {
                                      valueList1.setSelect(false);
                                   }
                                 }

                                // Chosen names are joined with commas in list order, e.g.
                                // "Red,Blue". The empty-builder check keeps a comma from being put
                                // in front of the first name.
                                if (valueList1.isSelect()){
                                   if (!TextUtils.isEmpty(chooseName)){
                                       chooseName.append(",");
                                   }
                                   chooseName.append(valueList1.getName());
                                 }
                                 list.setChooseName(chooseName.toString());
                          }
                        }
                    }
                    // Rebinding rebuilds every row from the flags just changed, including the
                    // summary text and the child grids.
                    notifyDataSetChanged();
                    if (listener !=null){
                        listener.onSkuItemListener(getSelectSkuList());
                    }
                }
            });
            // The header click flips the expand flag on the group matching this row's type and
            // sid. It then rebinds, so the grid shows either all values or only the first three.
            holder.llayout.setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    for (SearchFiltrateResult.DisplayList  list: displayLists) {
                        if (TextUtils.equals(list.getType(),item.getType())&&TextUtils.equals(list.getSid(),item.getSid())){
                            list.setExpand(!list.isExpand());
                        }
                    }
                    notifyDataSetChanged();


                }
            });

            return view;
    }

    /**
     * Null or empty input clears the panel. Otherwise each incoming group copies the expand flag
     * of the old group with the same type and sid, so folding survives a reload. Each group also
     * gets chooseName recomputed from its own select flags before the list is replaced. The
     * incoming objects themselves are kept, so later taps change them.
     */
    public void setDataSource( List<SearchFiltrateResult.DisplayList> listData) {
        if (listData == null||listData.isEmpty()) {
            this.displayLists.clear();
            notifyDataSetChanged();
            return;
        }
        for (SearchFiltrateResult.DisplayList data:listData) {
            for (SearchFiltrateResult.DisplayList  list: displayLists) {
                if (TextUtils.equals(data.getType(),list.getType())&&TextUtils.equals(data.getSid(),list.getSid())){
                    data.setExpand(list.isExpand());
                }
            }
            StringBuilder chooseName =new StringBuilder();
            for (SearchFiltrateResult.ValueList valueList: data.getValueList()) {
                 if (valueList.isSelect()){
                     if (!TextUtils.isEmpty(chooseName)){
                         chooseName.append(",");
                     }
                     chooseName.append(valueList.getName());
                 }
            }
            data.setChooseName(chooseName.toString());
        }
        this.displayLists.clear();
        this.displayLists.addAll(listData);
        notifyDataSetChanged();
    }

    public void setListener( CallBackListener listener) {
         this.listener=listener;
    }

    /**
     * Caches one row's child views; it is attached to the row with setTag.
     */
    private class CategoryHolder {
        private TextView filterSku,selectSku;
        private ImageView IvIsFold;
        private InnerGridView skuGridview;
        private LinearLayout llayout;
    }

    /**
     * Receives the full list of selected values after each value tap.
     */
    public  interface CallBackListener {
         void onSkuItemListener(List<SearchFiltrateResult.ValueList> skuList);
    }

}
