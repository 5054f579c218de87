/*
 * Backs a list of filter attribute groups. Each row shows the group name, a "more" link and a
 * nested grid of choices. Brand-type groups get an image grid that reports each tapped brand.
 * Category-type groups get a checkbox grid whose checked state lives in one set shared by every
 * category grid, so checks survive row recycling and rebuilding. Both grids and the more link
 * report to the single CallBackListener set on the outer adapter, passing the chosen value
 * together with the group type. setData replaces the groups wholesale and refreshes the list.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsChooseListAdapter extends BaseAdapter {

    /**
     * Groups are shown in list order. setData may replace this with null, which getCount treats as
     * zero rows.
     */
    private List<GetProductListResult.AttributeList> filterItems = new ArrayList<>();
    private Context context;
    private CallBackListener listener;
    /**
     * Checked category entries, shared by every category grid. Nothing here ever clears the set,
     * so checks persist across setData calls. Because it is a HashSet, membership depends on the
     * equals and hashCode of the data objects.
     */
    private Set<GetProductListResult.SecondData> checkedItems = new HashSet<>();
    /**
     * These codes are compared with AttributeList.getType(). A group of any other type sets no
     * grid adapter, so a recycled row keeps whatever grid adapter it already had.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_BRAND = 1;

    public GoodsChooseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return filterItems == null ? 0 : filterItems.size();
    }

    @Override
    public GetProductListResult.AttributeList getItem(int position) {
        // There is no null check here; it is only reached from getView for positions below
        // getCount.
        return filterItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseViewHolder holder;
        // Standard convertView reuse: a new row is inflated only when no recycled view is offered,
        // and its holder is kept in the view tag.
        if (convertView == null) {
            holder = new ChooseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_choose_list_item, null);
            holder.keyName = (TextView) convertView.findViewById(R.id.key_name);
            holder.keyMore = (TextView) convertView.findViewById(R.id.key_more);
            holder.gridView = (InnerGridView) convertView.findViewById(R.id.grid_view);
            convertView.setTag(holder);
        } else {
            holder = (ChooseViewHolder) convertView.getTag();
        }
        final GetProductListResult.AttributeList attribute = getItem(position);
        holder.keyName.setText(attribute.getName());
        // A fresh grid adapter is built on every bind, so the shared checked set is the only
        // selection state that outlives a rebind.
        if (attribute.getType() == TYPE_BRAND) {
            // The link reads "more brands" for brand groups and "all" for category groups.
            holder.keyMore.setText("更多品牌");
            GridBrandAdapter brandAdapter = new GridBrandAdapter(attribute.getSecondData(), attribute.getType());
            holder.gridView.setAdapter(brandAdapter);
        } else if (attribute.getType() == TYPE_CATEGORY) {
            holder.keyMore.setText("全部");
            GridCategoryAdapter categoryAdapter = new GridCategoryAdapter(attribute.getSecondData(), attribute.getType());
            holder.gridView.setAdapter(categoryAdapter);
        }
        // The listener is replaced on every bind and captures the current attribute, so a recycled
        // row reports the group it now shows.
        holder.keyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChooseMoreListener(attribute);
                }
            }
        });
        return convertView;
    }

    private class ChooseViewHolder {
        private TextView keyName;
        private TextView keyMore;
        private InnerGridView gridView;
    }

    public void setData(List<GetProductListResult.AttributeList> filterItems) {
        // The caller's list is kept by reference and shown directly.
        this.filterItems = filterItems;
        notifyDataSetChanged();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * onChooseMoreListener fires from the more link. onChooseItemListener fires for a brand tap
     * and for every category checkbox change, both check and uncheck, and carries no checked flag.
     */
    public interface CallBackListener {
        void onChooseMoreListener(GetProductListResult.AttributeList attributeList);

        void onChooseItemListener(GetProductListResult.SecondData secondItem, int type);
    }

    /**
     * Brand cells show a name and an image loaded through GlideLoadUtils with default_hot_big as
     * the placeholder. A tap only reports the brand; this grid keeps no selection state.
     */
    private class GridBrandAdapter extends BaseAdapter {

        private List<GetProductListResult.SecondData> brandItems;
        private int type;

        public GridBrandAdapter(List<GetProductListResult.SecondData> brandItems, int type) {
            this.brandItems = brandItems;
            this.type = type;
        }

        @Override
        public int getCount() {
            return brandItems == null ? 0 : brandItems.size();
        }

        @Override
        public GetProductListResult.SecondData getItem(int position) {
            return brandItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BrandViewHolder holder;
            if (convertView == null) {
                holder = new BrandViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.goods_choose_brand_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.brand_image);
                holder.brandName = (TextView) convertView.findViewById(R.id.brand_name);
                convertView.setTag(holder);
            } else {
                holder = (BrandViewHolder) convertView.getTag();
            }
            final GetProductListResult.SecondData secondData = getItem(position);
            holder.brandName.setText(secondData.getName());
            GlideLoadUtils.getInstance().glideLoad(context, secondData.getFileName(), holder.imageView, R.drawable.default_hot_big);
            // The click listener is reset on each bind so a recycled cell reports its current
            // brand.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChooseItemListener(secondData, type);
                    }
                }
            });
            return convertView;
        }

        private class BrandViewHolder {
            private ImageView imageView;
            private TextView brandName;
        }
    }

    /**
     * Category cells are checkboxes whose checked state is read from, and written to, the outer
     * adapter's shared set.
     */
    private class GridCategoryAdapter extends BaseAdapter {
        private List<GetProductListResult.SecondData> selectionItems;
        private int type;

        public GridCategoryAdapter(List<GetProductListResult.SecondData> selectionItems, int type) {
            this.selectionItems = selectionItems;
            this.type = type;
        }

        @Override
        public int getCount() {
            return selectionItems == null ? 0 : selectionItems.size();
        }

        @Override
        public GetProductListResult.SecondData getItem(int position) {
            return selectionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckViewHolder holder;
            if (convertView == null) {
                holder = new CheckViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.goods_choose_check_item_view, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_btn);
                convertView.setTag(holder);
            } else {
                holder = (CheckViewHolder) convertView.getTag();
            }
            final GetProductListResult.SecondData secondData = getItem(position);
            holder.checkBox.setText(secondData.getName());
            // The old listener is cleared before the stored checked state is applied, so rebinding
            // does not report a change.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from the shared set, not from the view, so a recycled
            // checkbox shows the state of the entry it now displays.
            holder.checkBox.setChecked(checkedItems.contains(secondData));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The shared set is updated before the callback runs. The callback receives
                    // the entry and the group type, but not whether it was checked or unchecked.
                    if (isChecked) {
                        checkedItems.add(secondData);
                    } else {
                        checkedItems.remove(secondData);
                    }
                    if (listener != null) {
                        listener.onChooseItemListener(secondData, type);
                    }
                }
            });
            return convertView;
        }

        private class CheckViewHolder {
            private CheckBox checkBox;
        }
    }
}
