/*
 * A bottom-sheet picker for one province and any number of its cities. Both lists are loaded from
 * the server through two GetDeliveryAddressRequest objects. The constructor builds both requests
 * before it fires the province fetch. When provinces arrive, the cities of the first one are
 * fetched. Clicks set isChecked flags on the shared beans and re-push the lists to their adapters.
 * The register button collects the checked beans for OnRegisterListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class AddressChooseDialog extends Dialog {
    private Context context;
    private RecyclerView provinceListView;
    private OnRegisterListener onRegisterListener;
    private CityListAdapter cityListAdapter;
    private ProvinceListAdapter provinceListAdapter;
    /**
     * Backing list for the province adapter. Selection lives in each bean's checked flag, and the
     * province click handler keeps at most one of them checked.
     */
    private List<GetDeliveryAddressData.DataBean> proviceList = new ArrayList<>();
    /**
     * Backing list for the city adapter. It is replaced whole on each city response, and any
     * number of entries may be checked.
     */
    private List<GetDeliveryAddressData.DataBean> cityList = new ArrayList<>();
    /**
     * Both requests call the same endpoint: the province one is called with 0 and the city one
     * with a province id. Each has its own listener, so responses are routed to the right list.
     */
    private GetDeliveryAddressRequest getCityRequest;
    private GetDeliveryAddressRequest getProvideRequest;
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.register:
                    if (null != onRegisterListener) {
                        // Stays null if no province is checked. If several were checked, the last
                        // one in list order would win.
                        GetDeliveryAddressData.DataBean proviceBean = null;
                        List<GetDeliveryAddressData.DataBean> cityDatas = new ArrayList<>();
                        for (GetDeliveryAddressData.DataBean provinceBean : proviceList) {
                            if (provinceBean.isChecked()) {
                                proviceBean =  provinceBean;
                            }
                        }
                        for (GetDeliveryAddressData.DataBean cityBean : cityList) {
                            if (cityBean.isChecked()) {
                                cityDatas.add(cityBean);
                            }
                        }
                        // Nothing is delivered and the dialog stays open when no listener has been
                        // set, because dismiss sits inside this check.
                        onRegisterListener.onRegisterListener(proviceBean, cityDatas);
                        dismiss();
                    }
                    break;
                case R.id.refresh:
                    refreshData();
                    break;
                default:
                    break;
            }
        }
    };

    public AddressChooseDialog(Context context) {
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        // Window features must be requested before setContentView, so init runs first.
        init();
        setContentView(R.layout.address_choose_dialog);
        initView(context);
        initProvinceRequest(context);
        // The city request must exist before the province fetch is fired, because the province
        // success handler immediately uses getCityRequest.
        initCityRequest(context);
        getProvideRequest.getDeliveryAddress(0);

    }

    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            DisplayMetrics dm = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sheet height is 40% of the screen height, truncated: a 2001-pixel display gives
            // 800.4, which becomes 800.
            lp.height = (int) (dm.heightPixels * 0.4);
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initCityRequest(Context context) {
        getCityRequest = new GetDeliveryAddressRequest(context);
        getCityRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onSuccess(GetDeliveryAddressData data) {
                if (null != data && null != data.getData()) {
                    cityList.clear();
                    // The whole list is replaced, so a city's checked state does not survive a
                    // reload.
                    cityList.addAll(data.getData());
                    cityListAdapter.setData(cityList);
                } else {
                    ToastUtils.showNormalCenter("获取市级数据失败");
                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter("获取市级数据失败");
            }
        });
    }

    private void initProvinceRequest(Context context) {
        getProvideRequest = new GetDeliveryAddressRequest(context);
        getProvideRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onSuccess(GetDeliveryAddressData data) {
                if (null != data  && null != data.getData()) {
                    proviceList.clear();
                    proviceList.addAll(data.getData());
                    provinceListAdapter.setData(proviceList);
                    if (!proviceList.isEmpty()) {
                        // Loads the first province's cities without marking that province checked.
                        // As a result the city list can show while no province is selected.
                        getCityRequest.getDeliveryAddress(proviceList.get(0).getId());
                    }
                } else {
                    ToastUtils.showNormalCenter("获取省级数据失败");
                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter("获取省级数据失败");
            }
        });
    }

    private void initView(Context context) {
        provinceListView = findViewById(R.id.province_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        provinceListView.setLayoutManager(layoutManager);
        provinceListView.setNestedScrollingEnabled(false);
        provinceListAdapter = new ProvinceListAdapter(context, R.layout.province_list_item);
        provinceListView.setAdapter(provinceListAdapter);
        provinceListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetDeliveryAddressData.DataBean>() {
            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean dataBean) {
                // Toggles the clicked province and unchecks all others, so selection is single
                // with deselect. Beans are matched by id, not by reference.
                for (GetDeliveryAddressData.DataBean dBean : proviceList) {
                    if (dBean.getId() == dataBean.getId()) {
                        if (dBean.isChecked()) {
                            dBean.setChecked(false);
                        } else {
                            dBean.setChecked(true);
                        }
                    } else {
                        dBean.setChecked(false);
                    }
                }
                provinceListAdapter.setData(proviceList);
                // Checking a province loads its cities. Unchecking clears the city list so no
                // orphan cities stay selectable.
                if (dataBean.isChecked()) {
                    getCityRequest.getDeliveryAddress(dataBean.getId());
                } else {
                    cityList.clear();
                    cityListAdapter.setData(cityList);
                }
            }

            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean dataBean, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        RecyclerView cityListView = findViewById(R.id.city_list);
        cityListView.setLayoutManager(new LinearLayoutManager(context));
        cityListView.setNestedScrollingEnabled(false);
        cityListAdapter = new CityListAdapter(context, R.layout.city_adapter_item);
        cityListView.setAdapter(cityListAdapter);
        cityListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<GetDeliveryAddressData.DataBean>() {
            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean dataBean) {
                // Remains empty unless a city becomes checked. Only that case re-syncs the
                // province list.
                String provinceId = "";
                for (GetDeliveryAddressData.DataBean dBean : cityList) {
                    if (dBean.getId() == dataBean.getId()) {
                        // Reads the clicked bean's state while the loop's matching bean is
                        // flipped, so the toggle direction comes from the clicked item.
                        if (dataBean.isChecked()) {
                            dBean.setChecked(false);
                        } else {
                            dBean.setChecked(true);
                            provinceId = dBean.getParentId();
                        }
                    }
                }

                if (!TextUtils.isEmpty(provinceId)) {
                    for (GetDeliveryAddressData.DataBean dBean : proviceList) {
                        // parentId is a string while province ids are numeric, so the id is
                        // stringified before comparing. A city with parentId "12" checks the
                        // province with id 12 and unchecks every other province.
                        if (TextUtils.equals(String.valueOf(dBean.getId()),provinceId)) {
                            dBean.setChecked(true);
                        } else {
                            dBean.setChecked(false);
                        }
                    }
                    provinceListAdapter.setData(proviceList);
                }
                // Always re-pushed, even when only one city's flag changed.
                cityListAdapter.setData(cityList);
            }

            @Override
            public void onItemClick(GetDeliveryAddressData.DataBean dataBean, int position) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        TextView registerTxt = findViewById(R.id.register);
        registerTxt.setOnClickListener(onClickListener);

    }

    private void refreshData() {
        // With no provinces loaded there is nothing to reset, so it returns without refetching.
        // setDefauldata handles that case by refetching.
        if (proviceList.isEmpty()) {
            return;
        }
        for (int i = 0; i < proviceList.size(); i++) {
            if (i == 0) {
                proviceList.get(i).setChecked(true);
            } else {
                proviceList.get(i).setChecked(false);
            }
        }
        provinceListAdapter.setData(proviceList);
        provinceListView.scrollToPosition(0);
        // Replaces the city list with the first province's cities, which also drops every city
        // selection.
        getCityRequest.getDeliveryAddress(proviceList.get(0).getId());
    }

    /**
     * Resets the picker to its first-province state. If the provinces never loaded, it retries the
     * province fetch, and that fetch then pulls the first province's cities on success.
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

    public interface OnRegisterListener {
        /**
         * province is null when none is checked. cityItem holds the checked cities in list order
         * and may be empty.
         */
        void onRegisterListener(GetDeliveryAddressData.DataBean province, List<GetDeliveryAddressData.DataBean> cityItem);
    }

    public void setOnRegisterListener(OnRegisterListener onRegisterListener) {
        this.onRegisterListener = onRegisterListener;
    }
}
