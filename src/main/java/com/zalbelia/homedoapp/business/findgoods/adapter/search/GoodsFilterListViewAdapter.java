/*
 * Drives a list of filter groups, one row per group, each showing the group name, a summary of the
 * chosen values and a nested grid of values. A group with more than six values can fold down to
 * its first three. Selections made in a row's grid come back through the grid adapter's listener
 * and are stored on the group. getFilterList later turns those selections into request properties
 * and sets the "品牌" group's value aside in brandSelected. The FilterItem objects are changed in
 * place for fold state and selections; setData carries selections across a refresh by matching
 * group ids, and resetFilter clears them.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsFilterListViewAdapter extends BaseAdapter {

    /**
     * Filter groups shown one per row. The list is null until it is set, and getCount treats that
     * as zero rows.
     */
    private List<FilterData.FilterItem> mData;
    private Context context;
    /**
     * Scratch map from group id to the names of selected values, rebuilt on each setData call that
     * finds old data.
     */
    private Map<String, List<String>> listMap = new HashMap<>();

    /**
     * Holds the value recorded by the last getFilterList call; it is null before any call or when
     * the "品牌" group has no selection.
     */
    public String getBrandSelected() {
        return brandSelected;
    }

    private String brandSelected;

    public GoodsFilterListViewAdapter(Context context) {
        this.context = context;
    }

    public GoodsFilterListViewAdapter(Context context, List<FilterData.FilterItem> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Builds one property per selected value of every group and skips groups with no selection.
     * Example: a group with selected values [a, b] yields two properties that share its name,
     * code, key and cid. For the group named "品牌" no property is added; its first selected value
     * goes to brandSelected instead. brandSelected is reset first, so a cleared selection leaves
     * no stale value.
     */
    public List<GoodsListParamsHolder.FilterProperty> getFilterList() {
        List<GoodsListParamsHolder.FilterProperty> list = new ArrayList<>();
        if (mData == null) {
            return list;
        }
        brandSelected = null;
        for (FilterData.FilterItem item : mData) {
            List<String> valueList = item.getSelectedValue();
            if (valueList == null || valueList.size() == 0) {
                continue;
            }
            for (String value : valueList) {
                // The break leaves the inner loop, so later values of this group are not read.
                if (item.getName().equals("品牌")) {
                    brandSelected = value;
                    break;
                }
                GoodsListParamsHolder.FilterProperty property = new GoodsListParamsHolder.FilterProperty();
                property.setName(item.getName());
                property.setValue(value);
                property.setCode(item.getCode());
                property.setKey(item.getKey());
                property.setCid(item.getId());
                list.add(property);
            }
        }
        return list;
    }

    @Override
    public Object getItem(final int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ListHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_neicai_filter_lv, null);
            holder = new ListHolder();
            holder.filterSku = (TextView) convertView.findViewById(R.id.filter_sku);
            holder.selectSku = (TextView) convertView.findViewById(R.id.select_sku);
            holder.IvIsFold = (ImageView) convertView.findViewById(R.id.is_fold);
            holder.skuGridview = (InnerGridView) convertView.findViewById(R.id.sku_gridview);
            holder.llayout = (LinearLayout) convertView.findViewById(R.id.llayout);
            convertView.setTag(holder);
        } else {
            holder = (ListHolder) convertView.getTag();

        }
        holder.filterSku.setText(mData.get(position).getName());
        // More than six values makes the group foldable, which shows the summary text and the fold
        // arrow. Otherwise both are made INVISIBLE, which still keeps their space in the layout.
        if (mData.get(position).getValue().size() > 6) {
            holder.selectSku.setText("全部");
            holder.selectSku.setVisibility(View.VISIBLE);
            holder.IvIsFold.setVisibility(View.VISIBLE);
        } else {
            holder.selectSku.setVisibility(View.INVISIBLE);
            holder.IvIsFold.setVisibility(View.INVISIBLE);
        }
        // Backing list for the grid, starting as the folded slice: the first three values when
        // there are more than six, otherwise all of them. For example, 8 values show 3 and 5
        // values show 5. Fold toggles later clear and refill this same list before notifying the
        // grid.
        final List<FilterData.SelectionItem> list = new ArrayList<>();
        list.addAll(mData.get(position).getValue().subList(0, mData.get(position).getValue().size() > 6 ? 3 : mData.get(position).getValue().size()));
        // The grid is told whether the group allows only a single choice.
        final GoodsFilterGridViewAdapter gridAdapter = new GoodsFilterGridViewAdapter(context, list, mData.get(position).getSelectType()==FilterData.FilterType.SINGLE);
        holder.skuGridview.setAdapter(gridAdapter);
        gridAdapter.setOnInsideGoodsListViewListener(new GoodsFilterGridViewAdapter.IOnNeiCaiFilterGridViewListener() {

            @Override
            public void showNoSelectSku() {
                if (mData.get(position).getValue().size() > 6) {
                    holder.selectSku.setText("全部");
                    holder.selectSku.setTextColor(context.getResources().getColor(R.color.neicai_filter_seclet));
                } else {
                    holder.selectSku.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void showSelectSku(List<String> text) {
                // The selection is stored on the shared FilterItem, which is what getFilterList
                // and setData later read.
                mData.get(position).setSelectedValue(text);
                if (text != null && text.size() != 0) {
                    // List.toString gives "[x, y]", and cutting the first and last characters
                    // leaves "x, y" for display.
                    String st = text.toString();
                    st = st.substring(1, st.length() - 1);
                    holder.selectSku.setText(st);
                    holder.selectSku.setVisibility(View.VISIBLE);
                    holder.selectSku.setTextColor(context.getResources().getColor(R.color.color_user_child_num));
                } else {
                    // With nothing selected, a group of more than three values falls back to the
                    // "全部" label; smaller groups hide the summary.
                    if (mData.get(position).getValue().size() > 3) {
                        holder.selectSku.setText("全部");
                        holder.selectSku.setTextColor(context.getResources().getColor(R.color.NC8));
                    } else {
                        holder.selectSku.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });
        // Tapping the header flips the group's fold flag and refills the grid: unfolded shows
        // every value, folded shows the truncated slice.
        holder.llayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mData.get(position).setFold(!mData.get(position).isFold());
                if (!mData.get(position).isFold()) {
                    list.clear();
                    list.addAll(mData.get(position).getValue());
                    gridAdapter.setonData(mData.get(position).getValue());
                    gridAdapter.notifyDataSetChanged();
                    holder.IvIsFold.setImageResource(R.drawable.list_icon_zhankai);
                } else {
                    list.clear();
                    list.addAll(mData.get(position).getValue().subList(0, mData.get(position).getValue().size() > 6 ? 3 : mData.get(position).getValue().size()));
                    gridAdapter.notifyDataSetChanged();
                    holder.IvIsFold.setImageResource(R.drawable.list_icon_xiala);
                }
            }
        });
        // The stored fold flag is applied on every bind, so a recycled row or a rebuilt adapter
        // shows the state the user left.
        if (!mData.get(position).isFold()) {
            list.clear();
            list.addAll(mData.get(position).getValue());
            gridAdapter.notifyDataSetChanged();
            holder.IvIsFold.setImageResource(R.drawable.list_icon_zhankai);
        } else {
            list.clear();
            list.addAll(mData.get(position).getValue().subList(0, mData.get(position).getValue().size() > 6 ? 3 : mData.get(position).getValue().size()));
            gridAdapter.notifyDataSetChanged();
            holder.IvIsFold.setImageResource(R.drawable.list_icon_xiala);
        }
        // The color is chosen from the text now showing: one color for "全部", another for a list of
        // chosen values.
        if ("全部".equals(holder.selectSku.getText().toString().trim())) {
            holder.selectSku.setTextColor(context.getResources().getColor(R.color.neicai_filter_seclet));
        } else {
            holder.selectSku.setTextColor(context.getResources().getColor(R.color.color_user_child_num));
        }
        return convertView;
    }

    /**
     * Clears both the group-level selected list and each value's selected flag, then redraws. Fold
     * state is kept.
     */
    public void resetFilter() {
        if (mData == null) {
            return;
        }
        for (FilterData.FilterItem item : mData) {
            item.setSelectedValue(null);
            for (FilterData.SelectionItem selectionItem : item.getValue()) {
                selectionItem.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The first call just adopts the data. Later calls collect, keyed by group id, the names of
     * the selected values in the old groups; two old groups with one id merge their names. Each
     * new group with a matching id then gets that name list as its selectedValue, and its values
     * with those names are marked. Example: if old group 5 had "red" selected, new group 5 gets
     * ["red"] and its "red" value marked. New groups with unknown ids keep what they came with.
     */
    public void setData(List<FilterData.FilterItem> data) {
        if (mData == null) {
            mData = data;
            notifyDataSetChanged();
            return;
        }
        listMap.clear();
        for (FilterData.FilterItem item : mData) {
            // Groups with no value list add no entry, so a new group with that id keeps its own
            // state.
            if (item.getValue() == null) {
                continue;
            }
            if (listMap.containsKey(item.getId())) {
                for (FilterData.SelectionItem selectionItem : item.getValue()) {
                    if (selectionItem.isSelected()) {
                        listMap.get(item.getId()).add(selectionItem.getName());
                    }
                }
            } else {
                List<String> selectList = new ArrayList<>();
                for (FilterData.SelectionItem selectionItem : item.getValue()) {
                    if (selectionItem.isSelected()) {
                        selectList.add(selectionItem.getName());
                    }
                }
                listMap.put(item.getId(), selectList);
            }
        }
        for (FilterData.FilterItem item : data) {
            if (listMap.containsKey(item.getId())) {
                List<String> selectList = listMap.get(item.getId());
                item.setSelectedValue(selectList);
                for (FilterData.SelectionItem selectionItem : item.getValue()) {
                    if (selectList.contains(selectionItem.getName())) {
                        selectionItem.setSelected(true);
                    }
                }
            }
        }
        // The swap happens only after the carry-over, because the old list is its source.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * View references for one row, kept in the row's tag so recycled rows skip the lookups.
     */
    class ListHolder {
        private TextView filterSku;
        private TextView selectSku;
        private ImageView IvIsFold;
        private InnerGridView skuGridview;
        private LinearLayout llayout;
    }
}
