/*
 * Lists a product's sale properties, one row per property, each with its name and a flow of
 * radio-button tags for its values. Each bind clears and rebuilds the row's tags. It picks one of
 * two tag layouts by isActivity and sets each tag's checked and enabled state from the value's
 * show code. A tap on a tag passes the property's sid, turned into a string, and the value to the
 * ISkuSelectedListener; the adapter keeps no record of the selection.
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
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.view.weight.SkuFlowLayout;

import java.util.List;

//简化版属性description的
//商家商品详情页布局不需要说明
public class GoodsSaleAdapter extends BaseAdapter {

    private List<SalePropertyBean.DataBean.ListBean> skuList;
    private Context context;
    private ISkuSelectedListener mListener;
    /**
     * When true, tags use the activity-style layout; otherwise they use the plain one.
     */
    boolean isActivity;

    public GoodsSaleAdapter(List<SalePropertyBean.DataBean.ListBean> skuList, Context context, boolean isActivity) {
        this.skuList = skuList;
        this.context = context;
        this.isActivity = isActivity;
    }

    private RadioButton initTagButton(final String sid,
                                      final SalePropertyBean.DataBean.ListBean.ValuesBean valuesBean,
                                      int position) {

        RadioButton view;
        if (isActivity) {
            view = (RadioButton) View.inflate(context, R.layout.view_goods_detail_sku_property_activity_item, null);
        } else {
            view = (RadioButton) View.inflate(context, R.layout.view_goods_detail_sku_property_item, null);
        }
        view.setText(valuesBean.getValue());
        view.setTag(valuesBean.getValue());

        // Disabled first, so a show code outside 1 to 3 leaves the tag untappable, with whatever
        // checked state its layout sets.
        view.setEnabled(false);

        switch (valuesBean.getShow()) {//1是可选 ，2是不可选，3是默认选中未置灰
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

            // For example, a value with show 3 is drawn checked but disabled, marking it as chosen
            // without accepting taps.
            case 3: {
                view.setChecked(true);
                view.setEnabled(false);
            }
            break;
        }

        // Set on every tag, but a disabled view does not fire click listeners from touch, so only
        // code 1 tags reach the listener that way.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickProperty(sid, valuesBean);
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
    public SalePropertyBean.DataBean.ListBean getItem(int position) {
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
            // The holder caches the name view and flow container so recycled rows skip the
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_simple_property, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tagContainer = (SkuFlowLayout) convertView.findViewById(R.id.tag_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SalePropertyBean.DataBean.ListBean listBean = getItem(position);
        viewHolder.nameView.setText(listBean.getName());
        // A recycled row still holds the previous property's tags, so they are removed first; a
        // null values list leaves the row with only its name.
        viewHolder.tagContainer.removeAllViews();
        if (listBean.getValues() != null) {
            for (SalePropertyBean.DataBean.ListBean.ValuesBean property : listBean.getValues()) {
                RadioButton button = initTagButton(listBean.getSid() + "", property, position);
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
        void onClickProperty(String sid, SalePropertyBean.DataBean.ListBean.ValuesBean property);
    }
}
