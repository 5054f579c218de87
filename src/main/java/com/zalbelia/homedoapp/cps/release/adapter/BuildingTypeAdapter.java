package com.zalbelia.homedoapp.cps.release.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BuildingTypeData;
import com.zalbelia.homedoapp.bean.ChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 建筑类型单选列表：选中项的名称和id记在 ChooseBean 中
 */
public class BuildingTypeAdapter extends BaseAdapter {

    public interface AdapterListener {
    }

    private Activity activity;
    private ChooseBean chooseBean;
    private AdapterListener adapterListener;
    private List<BuildingTypeData.DataBean> types = new ArrayList<>();

    public BuildingTypeAdapter(Activity activity, ChooseBean chooseBean) {
        this.activity = activity;
        this.chooseBean = chooseBean;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setData(List<BuildingTypeData.DataBean> list) {
        types.clear();
        if (list != null) {
            types.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public BuildingTypeData.DataBean getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_cps_check, parent, false);
        }
        final BuildingTypeData.DataBean type = getItem(position);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cps_check_item);
        checkBox.setText(type.getName());
        checkBox.setChecked(String.valueOf(type.getId()).equals(chooseBean.getChooseId()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBean.setChooseId(String.valueOf(type.getId()));
                chooseBean.setChooseObj(type.getName());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
