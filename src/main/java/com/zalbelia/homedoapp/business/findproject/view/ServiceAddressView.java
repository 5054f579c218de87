/*
 * Shows a label and a tappable value that lets the user pick a province, city and area from a
 * bottom address popup. It also reads or preloads that choice as a Workplaces bean. The chosen ids
 * and names live in six string fields that all the methods share. setSelect fills them from a
 * bean, getAddressBeans turns them into the popup's starting path, the popup callback overwrites
 * them through updateAddressInfo, and getSelect converts them back. The picker only opens once
 * setOnClickListener(false) has attached the click handler to the value text.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findproject.bean.UnofficalProviderResult;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddressView extends LinearLayout {
    private Context context;
    private TextView key;
    private TextView value;
    private SelectDeliveryAddressPop mSelectAddressPop;
    /**
     * Ids are kept as decimal strings, and an empty or null id means nothing is chosen yet. Every
     * Integer.valueOf in this class relies on non-empty ids being numeric.
     */
    private String contentProvinceId;
    private String contentProvinceName;
    private String contentCityId;
    private String contentCityName;
    private String contentAreaId;
    private String contentAreaName;

    public ServiceAddressView(Context context) {
        super(context);
        initView(context);
    }

    public ServiceAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServiceAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Opens the address popup at the bottom of the window and dims the background to half opacity.
     * The context must be an Activity, because its window is used both to build and to anchor the
     * popup.
     */
    private void areaChoose() {
        // The popup is built once and then reused. The starting path from getAddressBeans
        // therefore reflects the fields at the first opening only, and later openings keep the
        // popup's own state.
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, ((Activity) context).getWindow(), getAddressBeans());
            //地址标题
            mSelectAddressPop.setAddressTitle("");
            //选择回调
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> mAddressBeans) {
                    updateAddressInfo(mAddressBeans);
                }
            });
        }
        mSelectAddressPop.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * Builds the path the popup opens on. This is either a single selected placeholder prompting a
     * choice, or three beans for province, city and area. In the three beans, addressId holds the
     * parent's id and addressIdOr holds the bean's own id, and only the last bean is marked
     * selected.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> mAddressBeans = new ArrayList<>();
        // Any missing id falls back to the placeholder. Example: after setSelect with province 11
        // and city 1101, the area id is "0", which is not empty. The three-bean branch then runs,
        // giving parent ids 0, 11 and 1101 and own ids 11, 1101 and 0.
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName("请选择");
            addressBean.setAddressId(0);
            addressBean.setSelected(true);
            mAddressBeans.add(addressBean);
        } else {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName(contentProvinceName);
            addressBean.setAddressId(0);
            addressBean.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0L : Integer.valueOf(contentProvinceId));
            addressBean.setSelected(false);
            mAddressBeans.add(addressBean);

            SelectAddressBean addressBean2 = new SelectAddressBean();
            addressBean2.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                addressBean2.setAddressId(Integer.valueOf(contentProvinceId));
            }
            addressBean2.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0L : Integer.valueOf(contentCityId));
            addressBean2.setSelected(false);
            mAddressBeans.add(addressBean2);

            SelectAddressBean addressBean3 = new SelectAddressBean();
            addressBean3.setAddressName(contentAreaName);
            addressBean3.setAddressId(Integer.valueOf(contentCityId));
            addressBean3.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0L : Integer.valueOf(contentAreaId));
            addressBean3.setSelected(true);
            mAddressBeans.add(addressBean3);
        }
        return mAddressBeans;
    }

    /**
     * Inflates the layout into this view and keeps the key and value text views, which every
     * setter and the picker rely on.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.service_address_view, this, true);
        key = findViewById(R.id.key);
        value = findViewById(R.id.value);
    }

    /**
     * Popup callback. It expects at least three beans in province, city, area order and stores
     * each one's own id and name. The value text shows only province and city, so names A and B
     * display as "A-B".
     */
    private void updateAddressInfo(List<SelectAddressBean> mAddressBeans) {
        contentProvinceId = String.valueOf(mAddressBeans.get(0).getAddressIdOr());
        contentProvinceName = mAddressBeans.get(0).getAddressName();
        contentCityId = String.valueOf(mAddressBeans.get(1).getAddressIdOr());
        contentCityName = mAddressBeans.get(1).getAddressName();
        contentAreaId = String.valueOf(mAddressBeans.get(2).getAddressIdOr());
        contentAreaName = mAddressBeans.get(2).getAddressName();
        value.setText(String.format("%s-%s",contentProvinceName,contentCityName));
    }

    /**
     * Returns a new Workplaces holding province and city only; the area is never copied out.
     * Missing ids become 0 and missing names become an empty string.
     */
    public UnofficalProviderResult.Workplaces getSelect() {
        UnofficalProviderResult.Workplaces workplaces = new UnofficalProviderResult.Workplaces();
        if (TextUtils.isEmpty(contentProvinceId)) {
            workplaces.setProvinceId(0);
        } else {
            workplaces.setProvinceId(Integer.valueOf(contentProvinceId));
        }
        if (TextUtils.isEmpty(contentCityId)) {
            workplaces.setCityId(0);
        } else {
            workplaces.setCityId(Integer.valueOf(contentCityId));
        }
        workplaces.setProvinceName(TextUtils.isEmpty(contentProvinceName) ? "" : contentProvinceName);
        workplaces.setCityName(TextUtils.isEmpty(contentCityName) ? "" : contentCityName);
        return workplaces;
    }

    /**
     * Null or empty text is ignored, leaving the current text in place.
     */
    public void setKeyText(String keyText) {
        if (!TextUtils.isEmpty(keyText)) {
            key.setText(keyText);
        }
    }

    /**
     * Same rule as setKeyText, and a later picker choice replaces this text.
     */
    public void setValueText(String valueText) {
        if (!TextUtils.isEmpty(valueText)) {
            value.setText(valueText);
        }
    }
    /**
     * Overloads rather than overrides View.setOnClickListener. true makes the value read-only by
     * removing its handler, while false makes a tap open the address picker.
     */
    public void setOnClickListener(boolean flag){
        if (flag){
            value.setOnClickListener(null);
        }else {
            value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    areaChoose();
                }
            });
        }
    }

    /**
     * Preloads the choice without touching the displayed text. A null bean does nothing, and ids
     * of 0 or less or empty names keep the previous field values.
     */
    public void setSelect(UnofficalProviderResult.Workplaces workplaces) {
        if (workplaces == null) {
            return;
        }
        if (workplaces.getProvinceId() > 0) {
            contentProvinceId = String.valueOf(workplaces.getProvinceId());
        }
        if (!TextUtils.isEmpty(workplaces.getProvinceName())) {
            contentProvinceName = workplaces.getProvinceName();
        }
        // A new city resets the area id to "0", and a new city name clears the area name. The
        // popup path then ends at an unnamed area under that city.
        if (workplaces.getCityId() > 0) {
            contentCityId = String.valueOf(workplaces.getCityId());
            contentAreaId = "0";
        }
        if (!TextUtils.isEmpty(workplaces.getCityName())) {
            contentCityName = workplaces.getCityName();
            contentAreaName = "";
        }
    }
}
