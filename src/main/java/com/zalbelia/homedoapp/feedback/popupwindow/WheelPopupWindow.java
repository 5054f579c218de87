/*
 * Shows a full-screen popup built from R.layout.wheel_layout, holding three vertical wheels and
 * cancel and commit buttons. In single-column mode a showWheelPopup overload wraps the items in a
 * CommonWheelAdapter, hides the side wheels and reports the confirmed index through
 * OnConfirmListener. In district mode setDataList and setDefuateChoose must come before
 * showDistructWheelPopup, which places each wheel on its default name and sets up a cascade. A
 * province change refills the city and district wheels, and a city change refills the district
 * wheel. Commit dismisses the popup before calling the listener.
 */
package com.zalbelia.homedoapp.feedback.popupwindow;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.InsAllDistructNameData;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.feedback.adapter.CommonWheelAdapter;
import com.zalbelia.homedoapp.feedback.interfaces.OnWheelChangedListener;
import com.zalbelia.homedoapp.feedback.view.AbstractWheel;
import com.zalbelia.homedoapp.feedback.view.WheelVerticalView;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.List;

/**
 * 滚轮popupwindow
 */
public class WheelPopupWindow {

    /**
     * The most recently created popup; each show call replaces it, so hideWheelPopup dismisses
     * only the latest one.
     */
    private PopupWindow mPopup;
    private List<DistuctItemData> provinceList;
    /**
     * Held by reference from setDataList; initCityViewData clears and refills this same list
     * object, so the caller's list changes too.
     */
    private List<DistuctItemData> cityList;
    /**
     * Replaced by the lookup result each time the district wheel is refilled, so after a cascade
     * it no longer refers to the caller's list.
     */
    private List<DistuctItemData> areaList;
    /**
     * Set only in district mode by popupDateContent; the cascade helpers and the commit handler
     * read them.
     */
    private WheelVerticalView mProvinceWV;
    private WheelVerticalView mCityMV;
    private WheelVerticalView mAreaMV;
    private Context mContext;
    /**
     * Default names from setDefuateChoose, read once to place the wheels when the district popup
     * opens.
     */
    private String provinceName;
    private String cityName;
    private String distructName;
    /**
     * Created anew by each showDistructWheelPopup call; the area adapter also holds the district
     * items whose id and remote level commit reports.
     */
    private CommonWheelAdapter mProvinceAdapter;
    private CommonWheelAdapter mCityAdapter;
    private CommonWheelAdapter mAreaAdapter;

    public WheelPopupWindow(Context context) {
        this.mContext = context;
    }

    /**
     * Refills the district wheel from the city now under the city wheel; registered as the city
     * wheel's change listener.
     */
    private void changeCityWV() {
        String cityString = mCityAdapter.getItemText(mCityMV.getCurrentItem()).toString();
        initDistructViewData(cityString);
    }

    /**
     * Cascade for a province change: the new province refills the city wheel, and that wheel's
     * first city then refills the district wheel, so both lower wheels go back to index 0.
     */
    private void changeProvinceWV() {
        String provinceString = mProvinceAdapter.getItemText(mProvinceWV.getCurrentItem()).toString();
        String cityString = initCityViewData(provinceString);
        initDistructViewData(cityString);
    }

    /**
     * Returns the index of the first element equal to item, or -1 when the array is null or empty
     * or item is null or empty; for example, ["A","B","B"] with "B" gives 1, and with "C" gives
     * -1.
     */
    private int getArrayPosition(String[] array, String item) {
        int position = -1;
        if (null == array || 0 == array.length || TextUtils.isEmpty(item)) {
            return position;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(item)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Empties cityList and fills it with the given province's cities, then updates cycling and
     * rebinds the adapter. It moves the wheel to index 0 and returns that first city's text so the
     * caller can cascade to districts.
     */
    private String initCityViewData(String provinceItem) {
        cityList.clear();
        cityList.addAll(InsAllDistructNameData.getInstance(mContext).getCityList(provinceItem));
        // Cycling is decided after the refill because it depends on the list's new size.
        setCityCyclic();
        mCityAdapter.setDataList(cityList);
        mCityMV.setViewAdapter(mCityAdapter);
        mCityMV.setCurrentItem(0);
        return mCityAdapter.getItemText(mCityMV.getCurrentItem()).toString();
    }

    /**
     * Replaces areaList with the districts of cityItem, looked up against the current cityList,
     * then rebinds the district wheel at index 0.
     */
    private void initDistructViewData(String cityItem) {
        areaList.clear();
        areaList = InsAllDistructNameData.getInstance(mContext).getDistructList(cityItem, cityList);
        setCityCyclic();
        // The adapter receives the list both as data and as district items; commit later reads
        // text through getItemText and reads id and remote level through getDistructItem.
        mAreaAdapter.setDataList(areaList);
        mAreaAdapter.setDistructList(areaList);
        mAreaMV.setViewAdapter(mAreaAdapter);
        mAreaMV.setCurrentItem(0);
    }

    /**
     * Wraps the content in a popup that matches the parent in both directions and shows it at
     * offset (0, 0) with no gravity in the window that holds outSideView. The popup is focusable
     * and outside-touchable, and its background is fully transparent so only the inflated layout
     * is visible.
     */
    private void initPopup(View view, View outSideView) {
        mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new PaintDrawable(0x00000000));
        int[] location = new int[2];
        outSideView.getLocationOnScreen(location);
        mPopup.showAtLocation(outSideView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Single-column picker with no preselection: only the middle wheel is used, bound to
     * specifyAdapter, and commit reports its current index.
     */
    private void popupContent(View parentView, final OnConfirmListener curListener, CommonWheelAdapter specifyAdapter) {
        View view = View.inflate(mContext, R.layout.wheel_layout, null);

        WheelVerticalView beforeMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_left);
        final WheelVerticalView mWheelView = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter);
        WheelVerticalView afterMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_right);

        // The layout holds three wheels; the outer two are set to GONE so the middle one is the
        // only picker and takes no extra space.
        beforeMV.setVisibility(View.GONE);
        afterMV.setVisibility(View.GONE);

        mWheelView.setViewAdapter(specifyAdapter);

        Button mCancelBtn = (Button) view.findViewById(R.id.arraw_rollselecter_cancel);
        Button mCommitBtn = (Button) view.findViewById(R.id.arraw_rollselecter_commit);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWheelPopup();
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first; the wheel's current index is then passed on
                // unchanged, so it is a position in the adapter's items.
                hideWheelPopup();
                int selectedIndex = mWheelView.getCurrentItem();
                curListener.confirmListener(selectedIndex);
            }
        });

        initPopup(view, parentView);
    }

    /**
     * Binds the three wheels to the province, city and district adapters, places each on its
     * default name and sets up the cascade listeners. On commit it builds a DistuctItemData from
     * the three current items.
     */
    private void popupDateContent(View parentView, final OnDistructConfirmListener curListener) {
        View view = View.inflate(mContext, R.layout.wheel_layout, null);

        mProvinceWV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_left); // 省份
        mProvinceWV.setViewAdapter(mProvinceAdapter);
        // The wheel is moved to this index before its change listener is added, so this first
        // placement cannot trigger the cascade.
        int provinceIndex = InsAllDistructNameData.getInstance(mContext).getProCurrentIndex(provinceName);
        mProvinceWV.setCurrentItem(provinceIndex);
        mProvinceWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue,
                                  int newValue) {
                changeProvinceWV();
            }
        });
        mProvinceWV.setCyclic(true);

        mCityMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter); // 城市
        mCityMV.setViewAdapter(mCityAdapter);
        // The default city and district are looked up in the current cityList and areaList, so
        // these indexes only match if the lists from setDataList already hold the default
        // province's cities and the default city's districts.
        int cityIndex2 = InsAllDistructNameData.getInstance(mContext).getCityIndex(cityName, cityList);
        mCityMV.setCurrentItem(cityIndex2);
        mCityMV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                changeCityWV();
            }
        });
        // City cycling follows the list size, unlike the province and district wheels, which are
        // always cyclic.
        setCityCyclic();

        mAreaMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_right);
        mAreaMV.setViewAdapter(mAreaAdapter);
        int cityIndex3 = InsAllDistructNameData.getInstance(mContext).getCityIndex(distructName, areaList);
        mAreaMV.setCurrentItem(cityIndex3);
        mAreaMV.setCyclic(true);

        Button mCancelBtn = (Button) view.findViewById(R.id.arraw_rollselecter_cancel);
        Button mCommitBtn = (Button) view.findViewById(R.id.arraw_rollselecter_commit);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWheelPopup();
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWheelPopup();

                // Each wheel's current index is turned back into text through that wheel's own
                // adapter.
                String provinceString = mProvinceAdapter.getItemText(mProvinceWV.getCurrentItem()).toString();
                String cityString = mCityAdapter.getItemText(mCityMV.getCurrentItem()).toString();
                String areaString = mAreaAdapter.getItemText(mAreaMV.getCurrentItem()).toString();

                DistuctItemData distuctItemData = new DistuctItemData();

                // The full name is the three texts joined with no separator; for example, "P" +
                // "C" + "D" gives "PCD".
                distuctItemData.setDistructName(provinceString + cityString + areaString);
                // Id and remote level come only from the selected district item; province and city
                // contribute just their text.
                distuctItemData.setId(mAreaAdapter.getDistructItem(mAreaMV.getCurrentItem()).getId());
                distuctItemData.setRemoteLevel(mAreaAdapter.getDistructItem(mAreaMV.getCurrentItem()).getRemoteLevel());


                curListener.timeConfirmListener(distuctItemData, provinceString, cityString, areaString);
            }
        });

        initPopup(view, parentView);
    }

    /**
     * One city turns cycling off and any other count turns it on; for example, a list of 1 gives
     * false and a list of 3 gives true.
     */
    private void setCityCyclic() {
        if (cityList.size() == 1) {
            mCityMV.setCyclic(false);
        } else {
            mCityMV.setCyclic(true);
        }
    }

    /**
     * Does nothing before the first show call, since mPopup is still null then.
     */
    public void hideWheelPopup() {
        if (null != mPopup) {
            mPopup.dismiss();
        }
    }

    /**
     * Stores the three lists by reference for the district picker; it must be called before
     * showDistructWheelPopup, which binds them to adapters and reads them when placing and
     * refilling wheels.
     */
    public void setDataList(List<DistuctItemData> provinceList, List<DistuctItemData> cityList, List<DistuctItemData> areaList) {
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.areaList = areaList;
    }

    /**
     * Stores the names the district wheels start on; popupDateContent reads them once when it
     * positions the wheels.
     */
    public void setDefuateChoose(String provinceName, String cityName, String distructName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.distructName = distructName;
    }

    /**
     * Builds fresh adapters over the lists from setDataList and opens the district popup. The area
     * adapter receives areaList both as data and as district items, so commit can read id and
     * remote level.
     */
    public void showDistructWheelPopup(View parentView, final OnDistructConfirmListener curListener) {
        mProvinceAdapter = new CommonWheelAdapter(mContext);
        mCityAdapter = new CommonWheelAdapter(mContext);
        mAreaAdapter = new CommonWheelAdapter(mContext);

        mProvinceAdapter.setDataList(provinceList);
        mCityAdapter.setDataList(cityList);
        mAreaAdapter.setDistructList(areaList);
        mAreaAdapter.setDataList(areaList);

        popupDateContent(parentView, curListener);
    }

    /**
     * Single-column picker that preselects curString. Its index in strItems, or -1 when it is
     * absent, is passed on, and -1 leaves the wheel where it starts.
     */
    public void showWheelPopup(View parentView, String[] strItems, final OnConfirmListener curListener, String curString) {
        LogUtil.i("124215421", "1");
        CommonWheelAdapter commonWheelAdapter = new CommonWheelAdapter(mContext, strItems);
        int curPostion = getArrayPosition(strItems, curString);
        popupContent(parentView, curListener, commonWheelAdapter, curPostion);
    }

    /**
     * Single-column picker over strItems with no preselection.
     */
    public void showWheelPopup(View parentView, String[] strItems, final OnConfirmListener curListener) {
        LogUtil.i("124215421", "5");
        CommonWheelAdapter commonWheelAdapter = new CommonWheelAdapter(mContext, strItems);
        popupContent(parentView, curListener, commonWheelAdapter);
    }

    public void showWheelPopup(View parentView, int strArrayResId, final OnConfirmListener curListener, String curString) {
        LogUtil.i("124215421", "3");
        CommonWheelAdapter commonWheelAdapter = new CommonWheelAdapter(mContext, strArrayResId);
        String[] strItems = mContext.getResources().getStringArray(strArrayResId);
        int curPostion = getArrayPosition(strItems, curString);
    }

    /**
     * Single-column picker over a string-array resource with no preselection.
     */
    public void showWheelPopup(View parentView, int strArrayResId, final OnConfirmListener curListener) {
        LogUtil.i("124215421", "4");
        CommonWheelAdapter commonWheelAdapter = new CommonWheelAdapter(mContext, strArrayResId);

        popupContent(parentView, curListener, commonWheelAdapter);
    }

    /**
     * Same as the three-argument popupContent, but it first moves the wheel to curPosition when
     * that position fits the adapter.
     */
    private void popupContent(View parentView, final OnConfirmListener curListener, CommonWheelAdapter specifyAdapter, int curPosition) {
        View view = View.inflate(mContext, R.layout.wheel_layout, null);

        WheelVerticalView beforeMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_left);
        final WheelVerticalView mWheelView = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter);
        WheelVerticalView afterMV = (WheelVerticalView) view.findViewById(R.id.arraw_rollselecter_selecter_right);

        beforeMV.setVisibility(View.GONE);
        afterMV.setVisibility(View.GONE);

        mWheelView.setViewAdapter(specifyAdapter);

        // -1 (not found) and positions at or past the item count are ignored; with 3 items,
        // position 2 is applied and position 3 is not.
        if (-1 != curPosition && curPosition < specifyAdapter.getItemsCount()) {
            mWheelView.setCurrentItem(curPosition);
        }


        Button mCancelBtn = (Button) view.findViewById(R.id.arraw_rollselecter_cancel);
        Button mCommitBtn = (Button) view.findViewById(R.id.arraw_rollselecter_commit);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWheelPopup();
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedIndex = 0;
                hideWheelPopup();
                selectedIndex = mWheelView.getCurrentItem();
                curListener.confirmListener(selectedIndex);
            }
        });

        initPopup(view, parentView);
    }

    public interface OnDateConfirmListener {
        void timeConfirmListener(String selectedDate);
    }

    /**
     * Receives the position of the confirmed item in the single-column wheel's adapter.
     */
    public interface OnConfirmListener {
        void confirmListener(int selectedIndex);
    }

    public interface OnSelectNationPlaceListener {
        void onSelect(String provinceName, String cityName);

    }

    /**
     * Receives the combined district item and the three names the wheels showed at commit.
     */
    public interface OnDistructConfirmListener {
        void timeConfirmListener(DistuctItemData distuctName, String provinceName, String cityName, String areaName);
    }
}
