/*
 * Displays the service cities and a per-category list of service areas. Taps on the cities row or
 * the service-type row are reported to a SkillRangeListener so the caller can open the matching
 * picker. Data flows one way: the caller pushes city names and SkillRangeItem lists in, and the
 * presenter only formats them.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.SkillRangeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能管理：服务城市和各工种的服务区域，点击进入城市或工种的选择
 */
public class SkillRangePresenter {

    public interface SkillRangeListener {
        /**
         * @param selectServiceType true：选择服务工种，false：选择服务城市
         */
        void navigateNext(boolean selectServiceType);
    }

    private SkillRangeListener listener;
    private TextView citiesText;
    private RecordItemAdapter<SkillRangeItem> rangeAdapter;

    public SkillRangePresenter(Activity activity, Window window) {
        citiesText = (TextView) window.findViewById(R.id.skill_range_cities);
        // The cities row passes false; the service-type row below passes true.
        window.findViewById(R.id.skill_range_cities_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.navigateNext(false);
                }
            }
        });
        window.findViewById(R.id.skill_range_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.navigateNext(true);
                }
            }
        });
        rangeAdapter = new RecordItemAdapter<SkillRangeItem>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, SkillRangeItem item) {
                holder.set(holder.title, item.getCategoryName());
                holder.set(holder.status, "");
                // Joins the cities with the ideographic comma, e.g. ["A", "B"] becomes "A、B"; a
                // null city list gives empty text.
                holder.set(holder.content, item.getCities() == null ? "" : TextUtils.join("、", item.getCities()));
                holder.set(holder.time, "");
                holder.set(holder.amount, "");
            }
        };
        ((ListView) window.findViewById(R.id.cps_list_view)).setAdapter(rangeAdapter);
    }

    public void setListener(SkillRangeListener listener) {
        this.listener = listener;
    }

    public void setServiceCities(List<String> cities) {
        // Uses the same joining as each row's content, so ["A"] shows "A" and null clears the
        // text.
        citiesText.setText(cities == null ? "" : TextUtils.join("、", cities));
    }

    public void setSkillRanges(ArrayList<SkillRangeItem> ranges) {
        rangeAdapter.setItems(ranges);
    }
}
