/*
 * Shows brands in a grid, each cell with a picture loaded by URL and a name. setData replaces the
 * list and addData appends to it, and both redraw. Tapping a cell passes its ProductInCustom to
 * CustomBrandItemClickListener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class AllBrandGridAdapter extends BaseAdapter {

    /**
     * Null until setData runs; getCount treats null as empty, but addData appends with no null
     * check, so setData must come first.
     */
    private List<ProductInCustom> mDatas;

    public void setData(List<ProductInCustom> data) {
        // Null input becomes an empty list.
        mDatas = data == null ? new ArrayList<ProductInCustom>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<ProductInCustom> addData) {
        // A null batch adds nothing but still redraws.
        List<ProductInCustom> allData = addData == null ? new ArrayList<ProductInCustom>() : addData;
        this.mDatas.addAll(allData);
        notifyDataSetChanged();
    }

    private Context mContext;

    public AllBrandGridAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; cells read mDatas directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a cell and caches its views in the tag on first use; recycled cells reuse them.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_all_brand_grid, null);
            holder = new ViewHolder();
            holder.brandImage = (ImageView) convertView.findViewById(R.id.brand_iv);
            holder.brandName = (TextView) convertView.findViewById(R.id.brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The same view is reused, so each bind sets a fresh image and name.
        ImageLoaderWrapper.getImageLoader().displayImage(mDatas.get(position).getPicUrl(), holder.brandImage);
        holder.brandName.setText(mDatas.get(position).getName());

        // The click handler is replaced on each bind so it looks up the cell's current position;
        // the listener is optional.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomClickListener != null) {
                    mCustomClickListener.customBrandClicked(mDatas.get(position));
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView brandImage;
        TextView brandName;
    }

    /**
     * Called with the tapped brand's data.
     */
    public interface CustomBrandItemClickListener {
        void customBrandClicked(ProductInCustom data);
    }

    private CustomBrandItemClickListener mCustomClickListener;

    public void setmCustomClickListener(CustomBrandItemClickListener mCustomClickListener) {
        this.mCustomClickListener = mCustomClickListener;
    }

}
