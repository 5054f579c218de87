/*
 * Shows filter selection items as a grid of checkboxes and keeps a list of the names of checked
 * items, which it passes to the registered listener after each change. Selection is stored in each
 * SelectionItem's selected flag, and getView reads that flag back onto the checkbox. In single
 * mode, checking one item clears the flag on every other item, and the refresh that follows
 * redraws them unchecked. The listener has to be set before any checkbox is toggled, because the
 * change handler calls it without a null check.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<FilterData.SelectionItem> Filterlist;
    private List<FilterData.SelectionItem> AllFilterlist;
    private IOnNeiCaiFilterGridViewListener mListener;
    /**
     * Holds the names of checked items, taken from the checkbox text. Items with the same name
     * share one entry, since an add is skipped when the name is already present.
     */
    private List<String> selectedSku;
    private boolean isSingle;
    /**
     * The position of the most recently checked box, read from the checkbox tag.
     */
    private Object tag;
    private ArrayList<CheckBox> cbData = new ArrayList<>();
    private boolean isFlag;

    public GoodsFilterGridViewAdapter(Context context, List<FilterData.SelectionItem> data, boolean isSingle) {
        if (!isFlag) {
            this.AllFilterlist = data;
        }
        Filterlist = data;
        this.context = context;
        this.isSingle = isSingle;
        selectedSku = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return Filterlist == null ? 0 : Filterlist.size();
    }

    @Override
    public Object getItem(int position) {
        return Filterlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku_filer_gridview, null);
            holder = new GridHolder();
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        // The checkbox is looked up again on every bind, and its tag is set to the current
        // position.
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.sku_gv_btn);
        holder.checkBox.setTag(position);
        cbData.add(holder.checkBox);

        holder.checkBox.setText(Filterlist.get(position).getName());


        final GridHolder finalHolder = holder;
        // The new listener is attached before setChecked below. So when a redrawn box's stored
        // flag differs from its current state, this handler can run during binding. That is how,
        // in single mode, a cleared item's name leaves the selected list after the refresh.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    tag = finalHolder.checkBox.getTag();
                    if (!selectedSku.contains(buttonView.getText().toString())) {
                        selectedSku.add(buttonView.getText().toString());
                    }

                    Filterlist.get(position).setSelected(true);
                    // Only the flags of the other items are cleared here; their names leave the
                    // selected list when their boxes are redrawn unchecked.
                    if (isSingle) {
                        for (int i = 0; i < Filterlist.size(); i++) {
                            if (i != position) {
                                Filterlist.get(i).setSelected(false);
                            }
                        }
                    }
                } else {
                    Filterlist.get(position).setSelected(false);
                    String sku = buttonView.getText().toString();
                    if (selectedSku.contains(sku)) {
                        selectedSku.remove(sku);
                    }
                }
                notifyDataSetChanged();
                // The listener receives the live list object itself, not a copy.
                mListener.showSelectSku(selectedSku);
            }
        });


        if (Filterlist.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public static class GridHolder {
        CheckBox checkBox;
    }

    public interface IOnNeiCaiFilterGridViewListener {
        void showSelectSku(List<String> showSkuData);

        void showNoSelectSku();
    }

    public void setOnInsideGoodsListViewListener(IOnNeiCaiFilterGridViewListener listener) {
        this.mListener = listener;
    }

    public void setonData(List<FilterData.SelectionItem> data) {
        AllFilterlist = data;
        isFlag = true;

    }
}
