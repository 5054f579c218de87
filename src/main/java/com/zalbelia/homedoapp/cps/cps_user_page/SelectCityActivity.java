/*
 * Lets the user pick service cities from a hot list and an alphabetical list, then saves the
 * choice. onCreate builds the empty lists and CityPresenter and installs a "保存" title button.
 * loadCities then fills the hot cities from one string array and one CityGroup per index letter
 * from that letter's array. Finally it marks the cities passed in the "select.city" extra as
 * selected. The save button reads the selectedCities field, joins the names with commas into
 * SelectCityBean.serviceArea and sends it as JSON; the screen closes whether the request succeeds
 * or fails.
 */
package com.zalbelia.homedoapp.cps.cps_user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.presenter.CityPresenter;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.CityGroup;
import com.zalbelia.homedoapp.cps.cps_user_page.bean.CityItem;
import com.zalbelia.homedoapp.cps.net.bean.SelectCityBean;
import com.zalbelia.homedoapp.cps.net.need.SaveCityRequest;
import com.zalbelia.homedoapp.util.CityUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务区域
 */
public class SelectCityActivity extends BlueTitleActivity {

    /**
     * Receives the hot list, the lettered groups and the selected list, in that order, from
     * loadCities.
     */
    private CityPresenter cityPresenter;
    /**
     * Filled once in loadCities from R.array.array_hot, with every item starting unselected.
     */
    private List<CityItem> hotCities;
    /**
     * Holds one group per entry of indexLetters, in the same order.
     */
    private List<CityGroup> cityGroups;
    // 城市索引字母
    private String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P",
                                     "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    // 自己选择的城市
    private List<String> selectedCities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_select_city);
        findTitleViews();
        loadCities();
    }

    private void findTitleViews() {
        // Starts as an empty list so the save button has a non-null list before loadCities runs;
        // loadCities then replaces it with the list parsed from the extra.
        selectedCities = new ArrayList<>();
        hotCities = new ArrayList<>();
        cityGroups = new ArrayList<>();
        cityPresenter = new CityPresenter(this, getWindow());
        // The button is installed before loadCities runs, so it exists while the lists are still
        // being built.
        initSaveButton();
    }

    /**
     * 保存服务区域
     */
    private void initSaveButton() {
        TextView rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText("保存");
        setRightView(rightView);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 将城市取出到实体中
                if (selectedCities != null && selectedCities.size() > 0) {
                    // Only a non-empty selection is sent; an empty or null list shows a prompt and
                    // keeps the screen open.
                    SaveCityRequest saveRequest = new SaveCityRequest(SelectCityActivity.this);
                    saveRequest.setListener(new BaseHttpRequest.IRequestListener() {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.show("选择成功");
                            finish();
                        }

                        @Override
                        public void onFailed(String message, int errorType) {
                            // Both outcomes close the screen; a failure only shows the server
                            // message first.
                            ToastUtil.show(message);
                            finish();
                        }
                    });
                    SelectCityBean bean = new SelectCityBean();
                    // Names are joined with commas and no trailing separator: the first is
                    // appended bare and each later one with a leading comma, so ["X","Y","Z"]
                    // becomes "X,Y,Z".
                    StringBuffer citys = new StringBuffer();
                    int i = 0;
                    for (String s : selectedCities) {
                        if (i == 0) {
                            citys.append(s);
                        } else {
                            citys.append("," + s);
                        }
                        i++;
                    }
                    bean.setServiceArea(citys.toString());
                    // The bean is serialized with Gson, so the request body is a JSON object
                    // carrying serviceArea.
                    saveRequest.request(new Gson().toJson(bean));
                } else {
                    ToastUtil.show("亲，您还没有选择服务地址");
                }
            }
        });
    }

    /**
     * 加载城市
     */
    private void loadCities() {
        // 加载热门
        String[] hots = getResources().getStringArray(R.array.array_hot);
        // Hot cities come from a single resource array and keep its order.
        for (int i = 0; i < hots.length; i++) {
            CityItem item = new CityItem();
            item.setSelected(false);
            item.setName(hots[i]);
            hotCities.add(item);
        }
        cityPresenter.setHotCities(hotCities);
        // 加载所有城市
        for (int i = 0; i < indexLetters.length; i++) {
            // Each letter gets its own group even when its array is empty, so the index always
            // holds 22 groups in letter order.
            CityGroup cityGroup = new CityGroup();
            cityGroup.setLetter(indexLetters[i]);
            List<CityItem> cityItems = new ArrayList<>();
            // Each case reads the resource array named after its letter; a letter without a case
            // would give an empty group. indexLetters has no I, O, U or V, so no arrays are read
            // for them.
            switch (indexLetters[i]) {
                case "A":
                    String[] citys_a = getResources().getStringArray(R.array.array_A);
                    addCityItems(cityItems, citys_a);
                    break;
                case "B":
                    String[] citys_b = getResources().getStringArray(R.array.array_B);
                    addCityItems(cityItems, citys_b);
                    break;
                case "C":
                    String[] citys_c = getResources().getStringArray(R.array.array_C);
                    addCityItems(cityItems, citys_c);
                    break;
                case "D":
                    String[] citys_d = getResources().getStringArray(R.array.array_D);
                    addCityItems(cityItems, citys_d);
                    break;
                case "E":
                    String[] citys_e = getResources().getStringArray(R.array.array_E);
                    addCityItems(cityItems, citys_e);
                    break;
                case "F":
                    String[] citys_f = getResources().getStringArray(R.array.array_F);
                    addCityItems(cityItems, citys_f);
                    break;
                case "G":
                    String[] citys_g = getResources().getStringArray(R.array.array_G);
                    addCityItems(cityItems, citys_g);
                    break;
                case "H":
                    String[] citys_h = getResources().getStringArray(R.array.array_H);
                    addCityItems(cityItems, citys_h);
                    break;
                case "J":
                    String[] citys_j = getResources().getStringArray(R.array.array_J);
                    addCityItems(cityItems, citys_j);
                    break;
                case "K":
                    String[] citys_k = getResources().getStringArray(R.array.array_K);
                    addCityItems(cityItems, citys_k);
                    break;
                case "L":
                    String[] citys_l = getResources().getStringArray(R.array.array_L);
                    addCityItems(cityItems, citys_l);
                    break;
                case "M":
                    String[] citys_m = getResources().getStringArray(R.array.array_M);
                    addCityItems(cityItems, citys_m);
                    break;
                case "N":
                    String[] citys_n = getResources().getStringArray(R.array.array_N);
                    addCityItems(cityItems, citys_n);
                    break;
                case "P":
                    String[] citys_p = getResources().getStringArray(R.array.array_P);
                    addCityItems(cityItems, citys_p);
                    break;
                case "Q":
                    String[] citys_q = getResources().getStringArray(R.array.array_Q);
                    addCityItems(cityItems, citys_q);
                    break;
                case "R":
                    String[] citys_r = getResources().getStringArray(R.array.array_R);
                    addCityItems(cityItems, citys_r);
                    break;
                case "S":
                    String[] citys_s = getResources().getStringArray(R.array.array_S);
                    addCityItems(cityItems, citys_s);
                    break;
                case "T":
                    String[] citys_t = getResources().getStringArray(R.array.array_T);
                    addCityItems(cityItems, citys_t);
                    break;
                case "W":
                    String[] citys_w = getResources().getStringArray(R.array.array_W);
                    addCityItems(cityItems, citys_w);
                    break;
                case "X":
                    String[] citys_x = getResources().getStringArray(R.array.array_X);
                    addCityItems(cityItems, citys_x);
                    break;
                case "Y":
                    String[] citys_y = getResources().getStringArray(R.array.array_Y);
                    addCityItems(cityItems, citys_y);
                    break;
                case "Z":
                    String[] citys_z = getResources().getStringArray(R.array.array_Z);
                    addCityItems(cityItems, citys_z);
                    break;
            }
            // The list is attached after the switch, so the group holds the same list object that
            // addCityItems filled.
            cityGroup.setCityItems(cityItems);
            cityGroups.add(cityGroup);
        }
        // The groups are handed over only after all of them are built.
        cityPresenter.setCityGroups(cityGroups);
        // 将所有服务城市设置为选中
        String selectCity = getIntent().getStringExtra("select.city");
        // The extra is parsed by CityUtil.splitToList. The resulting list replaces the empty one
        // made in findTitleViews and is the same object given to the presenter, so the save button
        // sends whatever that list holds when clicked.
        selectedCities = CityUtil.splitToList(selectCity);
        cityPresenter.setSelectedCities(selectedCities);
    }

    /**
     * Appends one unselected CityItem per name, in array order, to the caller's list; an empty
     * array adds nothing.
     */
    private void addCityItems(List<CityItem> cityItems, String[] citiesLetter) {
        for (int j = 0; j < citiesLetter.length; j++) {
            CityItem item2 = new CityItem();
            item2.setSelected(false);
            item2.setName(citiesLetter[j]);
            cityItems.add(item2);
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("服务区域");
    }
}
