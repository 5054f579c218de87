/*
 * Feeds a list widget one view per brand, showing the brand's name and its image loaded through
 * Glide. The backing list is created once and refilled in place by notifyData, which also tells
 * the widget to redraw.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondaryBrandAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is only cleared and refilled, so the reference returned by getBrandBeanList stays
     * current across refreshes. Edits made through it skip notifyDataSetChanged.
     */
    private List<GetProductListResult.Brand> brandBeanList = new ArrayList<>();

    public SecondaryBrandAdapter(Context context) {
        this.context = context;
    }

    public List<GetProductListResult.Brand> getBrandBeanList() {
        return brandBeanList;
    }

    @Override
    public int getCount() {
        return brandBeanList == null ? 0 : brandBeanList.size();
    }

    @Override
    public GetProductListResult.Brand getItem(int position) {
        return brandBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated once and cached in a tagged holder; a reused convertView takes its
        // cached references from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.secondary_brand_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.secondary_brand_image);
            holder.name = (TextView) convertView.findViewById(R.id.secondary_brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetProductListResult.Brand brandBean = getItem(position);

        holder.name.setText(brandBean.getName());
        // The image URL comes from getFileName, with default_hot_big as the placeholder.
        GlideLoadUtils.getInstance().glideLoad(context, brandBean.getFileName(), holder.image, R.drawable.default_hot_big);
        return convertView;
    }

    /**
     * The argument must be a different list than the internal one: passing getBrandBeanList()
     * would clear it before addAll. A null argument makes addAll throw.
     */
    public void notifyData(List<GetProductListResult.Brand> brandBeanList) {
        this.brandBeanList.clear();
        this.brandBeanList.addAll(brandBeanList);
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        private ImageView image;
        private TextView name;

    }
}
