/*
 * Lets the user pick a delivery address in three steps, province, city and district, in a popup
 * two-thirds of the screen high. All areas are parsed once, on a worker thread, from a bundled
 * JSON asset into one flat list. showLevel then filters that list by level and parent id whenever
 * a tab or row is chosen. The level field records which step the list shows, so onAreaSelected
 * knows what to store, and each pick clears the lower levels. Only a district pick reports the
 * full selection and closes the popup; every close restores full window opacity.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.DistructNameDataBinding;
import com.zalbelia.homedoapp.utils.OpenAssetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的配送地址选择：依次选择省、市、区县，选完区县后回调并关闭
 */
public class AddressPopup extends PopupWindow {

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;

    private Activity activity;
    private Window window;
    private AddressPopupListener listener;

    private TextView provinceTab;
    private TextView cityTab;
    private TextView districtTab;
    private ListView addressListView;
    private ArrayAdapter<String> listAdapter;

    // 全部地区（扁平列表，按parentId找下级）
    private List<DistuctItemData> allAreas = new ArrayList<>();
    // 当前列表显示的地区
    private List<DistuctItemData> shownAreas = new ArrayList<>();
    /**
     * Tells onAreaSelected what a tapped row means; showLevel updates it on every switch.
     */
    private int level = LEVEL_PROVINCE;

    /**
     * An id of 0 means not chosen; the city and district tabs ignore taps until their parent id is
     * non-zero.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private String provinceName;
    private String cityName;
    private String districtName;

    public AddressPopup(Activity activity, Window window, int provinceId, int cityId, int districtId,
                        String provinceName, String cityName, String districtName) {
        super(activity);
        this.activity = activity;
        this.window = window;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        initView();
        loadAreas();
    }

    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.user_page_popup_address, null);
        provinceTab = (TextView) contentView.findViewById(R.id.address_popup_province);
        cityTab = (TextView) contentView.findViewById(R.id.address_popup_city);
        districtTab = (TextView) contentView.findViewById(R.id.address_popup_district);
        addressListView = (ListView) contentView.findViewById(R.id.address_popup_lv);
        contentView.findViewById(R.id.address_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        provinceTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0" is ignored at province level, because showLevel selects provinces by
                // identity, not by parent id.
                showLevel(LEVEL_PROVINCE, "0");
            }
        });
        cityTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to cities only once a province is chosen; otherwise the tap does
                // nothing.
                if (provinceId != 0) {
                    showLevel(LEVEL_CITY, provinceId + "");
                }
            }
        });
        districtTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityId != 0) {
                    showLevel(LEVEL_DISTRICT, cityId + "");
                }
            }
        });
        // The tabs first show the names passed in, so an earlier selection is visible before the
        // areas finish loading.
        showTabs();

        // Starts empty; rows appear once loadAreas hands over the parsed areas.
        listAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        addressListView.setAdapter(listAdapter);
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // shownAreas is rebuilt alongside the adapter's names, so a row position indexes
                // the same area in both.
                onAreaSelected(shownAreas.get(position));
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a 1920-pixel-high screen gives a 1280-pixel-high popup.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // The caller dims the page through setBackgroundAlpha; every dismiss, by the close button,
        // an outside touch or a finished pick, restores full opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 地区数据较大，在子线程解析后回到主线程显示省份
     */
    private void loadAreas() {
        // Bound to the main looper so that the area list and the adapter are changed only on the
        // UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                DistructNameResult result = new Gson().fromJson(OpenAssetUtils.getAddressJson("Address.json", activity), DistructNameResult.class);
                // A null parse result leaves an empty area list, so the popup just shows no rows.
                final List<DistuctItemData> areas = result == null ? new ArrayList<DistuctItemData>()
                        : new DistructNameDataBinding(activity, result).getUiData();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The worker builds its own list and hands it over here, on the main
                        // thread where every read of allAreas takes place.
                        allAreas = areas;
                        showLevel(LEVEL_PROVINCE, "0");
                    }
                });
            }
        }).start();
    }

    /**
     * 显示某一级的地区：省份是没有上级的地区，市和区县按上级id查找
     */
    private void showLevel(int level, String parentId) {
        this.level = level;
        shownAreas = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (DistuctItemData area : allAreas) {
            // An area whose identity is "province", or that has no identity, counts as a province;
            // all other areas are matched by parent id.
            boolean isProvince = "province".equals(area.getIdentity()) || TextUtils.isEmpty(area.getIdentity());
            // Below province level, the parent id must match as text; for example,
            // showLevel(LEVEL_CITY, "11") lists the non-province areas whose parentId is "11".
            if ((level == LEVEL_PROVINCE && isProvince) || (level != LEVEL_PROVINCE && !isProvince && parentId.equals(area.getParentId()))) {
                shownAreas.add(area);
                names.add(area.getDistructName());
            }
        }
        // The adapter is refilled together with shownAreas, so tapped positions stay aligned with
        // the areas behind them.
        listAdapter.clear();
        listAdapter.addAll(names);
        listAdapter.notifyDataSetChanged();
    }

    private void onAreaSelected(DistuctItemData area) {
        // Area ids are held as text and parsed to int for the stored selection.
        int id = Integer.parseInt(area.getId());
        if (level == LEVEL_PROVINCE) {
            provinceId = id;
            provinceName = area.getDistructName();
            // A new province clears the city and district choices, so no lower choice from another
            // province survives.
            cityId = 0;
            cityName = "";
            districtId = 0;
            districtName = "";
            showTabs();
            showLevel(LEVEL_CITY, area.getId());
        } else if (level == LEVEL_CITY) {
            cityId = id;
            cityName = area.getDistructName();
            // A new city clears the district choice for the same reason.
            districtId = 0;
            districtName = "";
            showTabs();
            showLevel(LEVEL_DISTRICT, area.getId());
        } else {
            districtId = id;
            districtName = area.getDistructName();
            showTabs();
            // Only a completed district pick reports, passing names and ids for all three levels.
            if (listener != null) {
                listener.updateAddress(provinceName, provinceId, cityName, cityId, districtName, districtId);
            }
            dismiss();
        }
    }

    private void showTabs() {
        // Any level without a name shows the prompt text instead.
        provinceTab.setText(TextUtils.isEmpty(provinceName) ? "请选择" : provinceName);
        cityTab.setText(TextUtils.isEmpty(cityName) ? "请选择" : cityName);
        districtTab.setText(TextUtils.isEmpty(districtName) ? "请选择" : districtName);
    }

    /**
     * 设置弹窗后面页面的透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Applies to the whole window passed in; for example, 0.5f half-dims the page behind the
        // popup.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public void setListener(AddressPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setListener; both set the one listener field.
     */
    public void setAddressPopupListener(AddressPopupListener listener) {
        setListener(listener);
    }

    public interface AddressPopupListener {
        /**
         * 选好了省市区
         */
        void updateAddress(String provinceName, int provinceCode, String cityName, int cityCode,
                           String districtName, int districtCode);
    }
}
