/*
 * Shows a two-level address picker with a province list and a city list, both filled through
 * GetDeliveryAddressRequest. The constructor inflates the layout, builds both lists, creates one
 * request per level and requests provinces at once. A successful province response then triggers a
 * city request for the first province. Selection is held in the isChecked flags of the beans in
 * proviceList and cityList, and those lists are handed back to the adapters after each change. The
 * register button passes the checked province and cities to OnRegisterListener, and the refresh
 * button clears the province selection.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetDeliveryAddressRequest;
import com.zalbelia.homedoapp.business.findsomeone.adapter.CityListAdapter;
import com.zalbelia.homedoapp.business.findsomeone.adapter.ProvinceListAdapter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressChoosePopupWindow extends PopupWindow {
    private ProvinceListAdapter provinceListAdapter;
    private CityListAdapter cityListAdapter;
    private OnRegisterListener onRegisterListener;

    /**
     * These lists are shared with the adapters: response handlers clear and refill them in place,
     * and click handlers change their checked flags before passing them back to the adapters.
     */
    private List<GetDeliveryAddressData.DataBean> proviceList = new ArrayList<>();
    private List<GetDeliveryAddressData.DataBean> cityList = new ArrayList<>();
    /**
     * Two separate request objects are used so that province and city responses reach different
     * handlers.
     */
    private GetDeliveryAddressRequest getProvideRequest, getCityRequest;
    private RecyclerView provinceListView;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.refresh:
                    refreshData();
                    break;
                case R.id.register:
                    // Without a registered listener, a register tap does nothing and the popup
                    // stays open.
                    if (onRegisterListener != null) {
                        GetDeliveryAddressData.DataBean province = null;
                        List<GetDeliveryAddressData.DataBean> cities = new ArrayList<>();
                        // If several provinces are checked, the last one in list order wins; if
                        // none is checked, province stays null.
                        for (GetDeliveryAddressData.DataBean dataBean:proviceList) {
                            if (dataBean.isChecked()) {
                                province = dataBean;
                            }
                        }
                        // Every checked city is collected, so the result can hold zero, one or
                        // many cities.
                        for (GetDeliveryAddressData.DataBean dataBean:cityList) {
                            if (dataBean.isChecked()) {
                                cities.add(dataBean);
                            }
                        }
                        onRegisterListener.onRegisterListener(province,cities);
                        dismiss();
                    }
                    break;
            }
        }
    };

    public AddressChoosePopupWindow(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.address_choose_popup_window, null);
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable together lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        // initView runs first because the request handlers write into provinceListAdapter and
        // cityListAdapter.
        initView(contentView, context);
        // Both requests must exist before the first load below, because the province success
        // handler uses getCityRequest right away.
        initProvinceRequest(context);
        initCityRequest(context);

        // Starts the chain: provinces are requested with argument 0, and their success handler
        // then loads the cities of the first province.
        getProvideRequest.getDeliveryAddress(0);
    }

    private void initCityRequest(Activity context) {
        getCityRequest = new GetDeliveryAddressRequest(context);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onFailed(String errorMessage, int status) {
                ToastUtils.showNormalCenter("获取市级数据失败");
            }

            @Override
            public void onSuccess(GetDeliveryAddressData result) {
                // A null body or null data list gets the same toast as a network failure, and the
                // previous city list stays on screen.
                if (result != null && result.getData() != null) {
                    cityList.clear();
                    cityList.addAll(result.getData());
                    cityListAdapter.setData(cityList);
                } else {
                    ToastUtils.showNormalCenter("获取市级数据失败");
                }
            }
        });

    }

    private void initProvinceRequest(Activity context) {
        getProvideRequest = new GetDeliveryAddressRequest(context);
        getProvideRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onFailed(String errorMessage, int status) {
                ToastUtils.showNormalCenter("获取省级数据失败");
            }

            @Override
            public void onSuccess(GetDeliveryAddressData result) {
                if (result != null && result.getData() != null) {
                    proviceList.clear();
                    proviceList.addAll(result.getData());
                    provinceListAdapter.setData(proviceList);
                    // The first province's cities are loaded without checking that province, so
                    // cities can show before any province is selected. An empty response sends no
                    // city request.
                    if (!proviceList.isEmpty()) {
                        getCityRequest.getDeliveryAddress(proviceList.get(0).getId());
                    }
                } else {
                    ToastUtils.showNormalCenter("获取省级数据失败");
                }
            }
        });

    }

    private void initView(View contentView, Activity context) {
        LinearLayout layout = contentView.findViewById(R.id.layout);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The inner layout is sized to 30% of the screen height. On a display 1920 pixels high
        // that is (int)(1920*0.3) = 576 pixels.
        layoutParams.height = (int) (dm.heightPixels * 0.3);
        layout.setLayoutParams(layoutParams);

        // Tapping the outer area of the content closes the popup.
        contentView.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        provinceListView = contentView.findViewById(R.id.province_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        provinceListView.setLayoutManager(linearLayoutManager);
        provinceListView.setNestedScrollingEnabled(false);
        provinceListAdapter = new ProvinceListAdapter(context, R.layout.province_list_item);
        provinceListView.setAdapter(provinceListAdapter);
        provinceListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetDeliveryAddressData.DataBean>() {
            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean data) {
                // This is a single-choice toggle matched by id. Tapping the checked province
                // unchecks it, and tapping another province checks it and unchecks all the others.
                for (GetDeliveryAddressData.DataBean dataBean : proviceList) {
                    if (dataBean.getId() == data.getId()) {
                        if (dataBean.isChecked()) {
                            dataBean.setChecked(false);
                        } else {
                            dataBean.setChecked(true);
                        }
                    } else {
                        dataBean.setChecked(false);
                    }
                }
                provinceListAdapter.setData(proviceList);
                // A newly checked province reloads its cities. Unchecking a province empties the
                // city list, which also drops any checked cities.
                if (data.isChecked()) {
                    getCityRequest.getDeliveryAddress(data.getId());
                } else {
                    cityList.clear();
                    cityListAdapter.setData(cityList);
                }
            }

            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        RecyclerView cityListView = contentView.findViewById(R.id.city_list);
        cityListView.setLayoutManager(new LinearLayoutManager(context));
        cityListView.setNestedScrollingEnabled(false);
        cityListAdapter = new CityListAdapter(context, R.layout.city_adapter_item);
        cityListView.setAdapter(cityListAdapter);
        cityListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetDeliveryAddressData.DataBean>() {
            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean data) {
                // This stays empty unless the tap checks a city, so unchecking a city leaves the
                // province selection as it is.
                String parent_id = "";
                for (GetDeliveryAddressData.DataBean dataBean : cityList) {
                    if (dataBean.getId() == data.getId()) {
                        // The toggle reads the tapped item's own flag and leaves the other cities
                        // alone, so several cities can be checked at once.
                        if (data.isChecked()) {
                            dataBean.setChecked(false);
                        } else {
                            dataBean.setChecked(true);
                            parent_id = dataBean.getParentId();
                        }
                    }
                }

                // Checking a city makes its parent province the only checked one, comparing the
                // province id as text. For example, a city with parent id "12" checks the province
                // whose id is 12 and unchecks the rest.
                if (!TextUtils.isEmpty(parent_id)) {
                    for (GetDeliveryAddressData.DataBean dataBean : proviceList) {
                        if (TextUtils.equals(String.valueOf(dataBean.getId()), parent_id)) {
                            dataBean.setChecked(true);
                        } else {
                            dataBean.setChecked(false);
                        }
                    }
                    provinceListAdapter.setData(proviceList);
                }

                // The city adapter is refreshed even when the province list is left alone.
                cityListAdapter.setData(cityList);
            }

            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean data, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        TextView refreshView = contentView.findViewById(R.id.refresh);
        refreshView.setOnClickListener(onClickListener);

        TextView registerView = contentView.findViewById(R.id.register);
        registerView.setOnClickListener(onClickListener);
    }

    /**
     * With no provinces loaded this does nothing. Otherwise it unchecks all provinces, scrolls to
     * the top and requests the first province's cities, whose response replaces the city list.
     */
    private void refreshData() {
        if (proviceList.isEmpty()) {
            return;
        }

        for (int i = 0; i < proviceList.size(); i++) {
            proviceList.get(i).setChecked(false);
        }

        provinceListAdapter.setData(proviceList);
        provinceListView.scrollToPosition(0);
        getCityRequest.getDeliveryAddress(proviceList.get(0).getId());
    }

    /**
     * Checks only the first province, scrolls to it and loads its cities. If provinces never
     * loaded, it retries the province request instead, and that handler loads cities but leaves
     * the first province unchecked.
     */
    public void setDefauldata() {
        if (proviceList.isEmpty()) {
            getProvideRequest.getDeliveryAddress(0);
        } else {
            for (int i = 0; i < proviceList.size(); i++) {
                if (i == 0) {
                    proviceList.get(i).setChecked(true);
                } else {
                    proviceList.get(i).setChecked(false);
                }
            }
            provinceListAdapter.setData(proviceList);
            provinceListView.scrollToPosition(0);
            getCityRequest.getDeliveryAddress(proviceList.get(0).getId());
        }
    }

    public void setOnRegisterListener(OnRegisterListener onRegisterListener) {
        this.onRegisterListener = onRegisterListener;
    }

    /**
     * Receives the chosen province, which may be null, and the checked cities, which may be an
     * empty list, when register is tapped.
     */
    public interface OnRegisterListener {
        void onRegisterListener(GetDeliveryAddressData.DataBean province,List<GetDeliveryAddressData.DataBean> cities);
    }

}
