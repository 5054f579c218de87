/*
 * Drives an expandable list in which each group is one parcel and its children are that parcel's
 * tracking records. Group rows show the parcel number, the delivery time and a multi-line goods
 * summary built from the parcel's products. Child rows show one record's text and upload time. The
 * list passed to the constructor is kept as given and read directly by every count and lookup.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.List_ET_LogisticProcessInfos;
import com.zalbelia.homedoapp.user_page.bean.List_LogisticOrderInfos;
import com.zalbelia.homedoapp.user_page.bean.Products;

import java.util.List;

/**
 * 物流详情：每个包裹一组，组下是该包裹的物流跟踪记录
 */
public class ExpressGroupAdapter extends BaseExpandableListAdapter {

    private List<List_LogisticOrderInfos> expressList;
    private Context context;

    public ExpressGroupAdapter(List<List_LogisticOrderInfos> expressList, Context context) {
        this.expressList = expressList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the view shows nothing instead of failing.
        return expressList == null ? 0 : expressList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A parcel whose record list is null reports zero children, so the view has no child rows
        // to ask getChild for.
        List<List_ET_LogisticProcessInfos> infos = getGroup(groupPosition).getList_ET_LogisticProcessInfos();
        return infos == null ? 0 : infos.size();
    }

    @Override
    public List_LogisticOrderInfos getGroup(int groupPosition) {
        return expressList.get(groupPosition);
    }

    @Override
    public List_ET_LogisticProcessInfos getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getList_ET_LogisticProcessInfos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, and these shift when the list changes, so they are declared
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are reused but no holder is cached, so each bind repeats the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_page_express_group, parent, false);
        }
        List_LogisticOrderInfos express = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.express_group_sn)).setText("包裹号：" + express.getSN());
        ((TextView) convertView.findViewById(R.id.express_group_time)).setText(express.getRealDeliveryTime());
        // 包裹中的商品，名称x数量
        StringBuilder goods = new StringBuilder();
        // Builds one line per product as name x count, with a newline only between entries. For
        // products A with 2 and B with 1 the text is "A x2", a newline, then "B x1". A parcel with
        // no products gives an empty string.
        if (express.getProducts() != null) {
            for (Products product : express.getProducts()) {
                if (goods.length() > 0) {
                    goods.append("\n");
                }
                goods.append(product.getName()).append(" x").append(product.getCount());
            }
        }
        ((TextView) convertView.findViewById(R.id.express_group_goods)).setText(goods.toString());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_page_express_process, parent, false);
        }
        List_ET_LogisticProcessInfos info = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.express_process_info)).setText(info.getProcessInfo());
        ((TextView) convertView.findViewById(R.id.express_process_time)).setText(info.getUpload_Time());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Tracking records are for display only and cannot be selected.
        return false;
    }
}
