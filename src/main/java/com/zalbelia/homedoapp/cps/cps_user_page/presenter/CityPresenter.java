/*
 * Drives city selection for a service area. It shows one grid of hot cities, then for each letter
 * group a title and a four-column grid, all backed by CityAdapter. Selection lives only in
 * selectedCities, a list of names: every adapter reads it when binding, and a click toggles a name
 * and then refreshes every grid. A city shown both as hot and in a letter group therefore always
 * shows one state. setSelectedCities swaps in the caller's list, which then receives later clicks
 * directly.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.CityGroup;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.CityItem;
import com.zalbelia.homedoapp.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务区域的城市选择：热门城市和按字母分组的城市，点击城市切换选中，
 * 选中的城市名直接记在 setSelectedCities 传入的列表中
 */
public class CityPresenter {

    private Activity activity;
    private LinearLayout groupsLayout;
    private CityAdapter hotAdapter;
    private List<CityAdapter> groupAdapters = new ArrayList<>();
    /**
     * Starts as an internal empty list until setSelectedCities replaces it. Matching is by name,
     * so two cities with the same name select together.
     */
    private List<String> selectedCities = new ArrayList<>();

    public CityPresenter(Activity activity, Window window) {
        this.activity = activity;
        NoScrollGridView hotGrid = (NoScrollGridView) window.findViewById(R.id.select_city_hot);
        groupsLayout = (LinearLayout) window.findViewById(R.id.select_city_groups);
        hotAdapter = new CityAdapter();
        bindGrid(hotGrid, hotAdapter);
    }

    public void setHotCities(List<CityItem> cities) {
        hotAdapter.setCities(cities);
    }

    /**
     * 每个字母一组：字母标题加城市网格
     */
    public void setCityGroups(List<CityGroup> groups) {
        // Clearing first makes a second call replace the groups instead of adding to them. It also
        // keeps groupAdapters matched to the grids actually shown, so refreshes reach every grid.
        groupsLayout.removeAllViews();
        groupAdapters.clear();
        // groups must not be null; the loop throws NullPointerException on a null list.
        for (CityGroup group : groups) {
            TextView letterText = new TextView(activity);
            letterText.setText(group.getLetter());
            // setPadding takes pixels, so this spacing does not scale with screen density.
            letterText.setPadding(24, 12, 24, 12);
            letterText.setTextColor(0xFF999999);
            groupsLayout.addView(letterText);
            NoScrollGridView grid = new NoScrollGridView(activity);
            grid.setNumColumns(4);
            CityAdapter adapter = new CityAdapter();
            adapter.setCities(group.getCityItems());
            bindGrid(grid, adapter);
            groupAdapters.add(adapter);
            groupsLayout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 把已选的城市标为选中；之后的选择也记在这个列表中
     */
    public void setSelectedCities(List<String> cities) {
        // Used by reference, not copied. It must not be null, because both binding and clicks call
        // contains on it.
        selectedCities = cities;
        hotAdapter.notifyDataSetChanged();
        for (CityAdapter adapter : groupAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindGrid(NoScrollGridView grid, final CityAdapter adapter) {
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = adapter.getItem(position).getName();
                // Toggles the name: it is removed if present and added otherwise, so tapping a
                // city twice leaves the list as it was.
                if (selectedCities.contains(name)) {
                    selectedCities.remove(name);
                } else {
                    selectedCities.add(name);
                }
                // 热门城市和分组中的同一城市一起刷新
                hotAdapter.notifyDataSetChanged();
                for (CityAdapter groupAdapter : groupAdapters) {
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private class CityAdapter extends BaseAdapter {

        private List<CityItem> cities = new ArrayList<>();

        /**
         * Copies the entries; a null list empties the grid.
         */
        void setCities(List<CityItem> list) {
            cities.clear();
            if (list != null) {
                cities.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public CityItem getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because this adapter only ever creates TextViews as rows.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(activity);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(8, 16, 8, 16);
            }
            CityItem item = getItem(position);
            boolean selected = selectedCities.contains(item.getName());
            // Overwrites the item's flag on every bind, so isSelected reflects the name list only
            // as of the last draw.
            item.setSelected(selected);
            textView.setText(item.getName());
            textView.setTextColor(selected ? 0xFFFFFFFF : 0xFF333333);
            textView.setBackgroundColor(selected ? 0xFF4A90E2 : 0xFFFFFFFF);
            return textView;
        }
    }
}
