/*
 * Lists SKU options, one row per option, each with its name and a flow of radio-button tags for
 * the option's values. Every bind clears and rebuilds the row's tags from the option's values.
 * Each tag takes its checked and enabled state from the value's show code. A tap on a tag reports
 * the option's sid and the tapped value to the ISkuSelectedListener. The adapter keeps no
 * selection of its own, so what is drawn follows only the show codes in the list it was built
 * with.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.view.weight.SkuFlowLayout;

import java.util.List;

public class GoodsSkuDialogAdapter extends BaseAdapter {

    /**
     * The caller's list, used as given; getCount treats null as no rows.
     */
    private List<GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList> skuList;
    private Context context;
    private ISkuSelectedListener mListener;

    public GoodsSkuDialogAdapter(List<GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList> skuList, Context context) {
        this.skuList = skuList;
        this.context = context;
    }

    private RadioButton initTagButton(final String sid,
                                      final GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values values,
                                      int position) {
        RadioButton view = (RadioButton) View.inflate(context, R.layout.view_goods_detail_sku_property_item, null);
        view.setText(values.getValue());
        view.setTag(values.getValue());
        // Disabled before the switch, so of the handled codes only 1 leaves the tag enabled;
        // unknown codes stay disabled too.
        view.setEnabled(false);

        switch (values.getShow()) {//1是可选 ，2是不可选，3是默认选中未置灰
            case 1: {
                view.setChecked(false);
                view.setEnabled(true);
            }
            break;

            case 2: {
                view.setEnabled(false);
                view.setChecked(false);
            }
            break;

            case 3: {
                view.setChecked(true);
                view.setEnabled(false);
            }
            break;
        }

        // A disabled view does not fire click listeners from touch, so taps reach the listener
        // only for enabled, code 1, tags.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickProperty(sid, values);
                }

            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList getItem(int position) {
        return skuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The holder caches the name view and flow container so recycled rows skip
            // findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_sku_property, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tagContainer = (SkuFlowLayout) convertView.findViewById(R.id.tag_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList listBean = getItem(position);
        viewHolder.nameView.setText(listBean.getName());
        // Cleared on every bind because a recycled row still carries the tags of the option it
        // showed before.
        viewHolder.tagContainer.removeAllViews();
        if (listBean.getValues() != null) {
            for (GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values property : listBean.getValues()) {
                RadioButton button = initTagButton(listBean.getSid(), property, position);
                viewHolder.tagContainer.addView(button);
            }

        }
        return convertView;
    }


    class ViewHolder {
        TextView nameView;
        SkuFlowLayout tagContainer;

    }

    public void setListener(ISkuSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface ISkuSelectedListener {
        void onClickProperty(String sid, GetProductDeatilResult.DataBean.ProductInfo.SkuInfo.SkuShowList.Values property);
    }
}
