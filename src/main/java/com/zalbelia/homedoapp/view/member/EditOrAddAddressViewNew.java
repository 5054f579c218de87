/*
 * Drives an add-or-edit delivery address screen: it binds labelled input rows found in the given
 * Window, fills them from a SelectAddressItemData, and reads them back into a new
 * SelectAddressItemData for saving. The region row opens a SelectDeliveryAddressPop. Its province,
 * city and area choice is written into the shared mData and shown as text, and setDistinguishData
 * does the same from a parsed address. mData is the state shared by the picker, the fillers and
 * both getters. Save, delete and recognize taps are passed to an ISettingViewListener for the host
 * to act on. Both getters run the required-field check first and return null when a required row
 * is empty.
 */
package com.zalbelia.homedoapp.view.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.InsAllDistructNameData;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements IInputCheckListener so the four required rows can report edits through onChanged.
 */
public class EditOrAddAddressViewNew implements IInputCheckListener {
    private AddressItemEditLayout mUserNameItem;
    private AddressItemEditLayout mUserMobileItem;
    private AddressItemEditLayout mFixPhoneItem;
    private AddressItemEditLayout mCityItem;
    private AddressItemEditLayout mAddressItem;

    private AddressItemEditLayout mCompanyNamItem;
    private AddressItemEditLayout mZipCodeItem;

    private AddressItemEditLayout mAddressTagItem;

    private TextView delTV;
    private SelectDeliveryAddressPop mSelectAddressPop;
    /**
     * Resolved region names. All three start as the default-city string and are replaced by the
     * picker or by a district-id lookup.
     */
    private String provinceName;
    private String cityName;
    private String distructName;
    private Context context;
    private ISettingViewListener mViewListener;
    /**
     * Set by judgeItemData when a required row is empty. It also makes judgeItemIsEmpty show only
     * the first empty row's toast per check.
     */
    private boolean isEmpty = false;


    private Switch addressDefault;
    private LinearLayout addressDefaultLayout;
    private TextView tvDistinguish;
    private EditText etAddressInput;
    /**
     * The address being edited. It is either the object passed to setItemsData, held by reference,
     * or one created by the picker or recognition path. It stays null until one of those runs.
     */
    private SelectAddressItemData mData;
    private InputMethodManager imm;
    /**
     * Host window. Views are looked up in it, and the region popup is shown over its decor view.
     */
    private Window window;
    private LinearLayout saveAddress;

    /**
     * The context must be an Activity, because initView casts it to one on Lollipop and later.
     */
    public EditOrAddAddressViewNew(Context context, Window window) {
        this.context = context;
        this.window = window;
        initView(window);
    }

    private void initView(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the title bar is padded down by the status bar height.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View title = window.findViewById(R.id.layout_title);
            title.setPadding(0, statusBarHeight, 0, 0);
        }
        delTV = (TextView) window.findViewById(R.id.delete_addr_tv);
        tvDistinguish = (TextView) window.findViewById(R.id.tv_distinguish);
        etAddressInput = (EditText) window.findViewById(R.id.et_address_input);

        // Delete passes mData's id. setItemsData hides this button when it is given null.
        delTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewListener != null) {
                    mViewListener.deleteAddr(mData.getId());
                }
            }
        });
        // Sends the free text typed for recognition to the host. A parsed result can be applied
        // with setDistinguishData.
        tvDistinguish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewListener != null) {
                    mViewListener.textDistinguish(etAddressInput.getText().toString());
                }
            }
        });
        // The remaining rows and buttons are looked up in the same window by initItem.
        initItem(window);
    }

    private void initItem(Window window) {

        Resources res = context.getResources();

        saveAddress = (LinearLayout) window.findViewById(R.id.save_new_receive_address_rl);
        saveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one calls the listener without a null check, so
                // setISettingViewListener must run before the user can tap save.
                mViewListener.saveAddr();
            }
        });

        mUserNameItem = (AddressItemEditLayout) window.findViewById(R.id.address_person);
        mUserMobileItem = (AddressItemEditLayout) window.findViewById(R.id.address_mobile);
        mFixPhoneItem = (AddressItemEditLayout) window.findViewById(R.id.address_phone);
        mCityItem = (AddressItemEditLayout) window.findViewById(R.id.address_area);
        mAddressItem = (AddressItemEditLayout) window.findViewById(R.id.address_detail);
        mCompanyNamItem = (AddressItemEditLayout) window.findViewById(R.id.address_company);
        mZipCodeItem = (AddressItemEditLayout) window.findViewById(R.id.address_post_num);
        mAddressTagItem = (AddressItemEditLayout) window.findViewById(R.id.address_tag);

        addressDefault = (Switch) window.findViewById(R.id.switch_view);
        addressDefaultLayout = (LinearLayout) window.findViewById(R.id.address_default_layout);
        mUserNameItem.setTitle("    " + res.getString(R.string.edit_or_add_address_recive_user));
        mUserMobileItem.setTitle(res
                .getString(R.string.edit_or_add_address_contace_cell_phone));
        mFixPhoneItem.setTitle("固定号码");

        mCityItem.setTitle(res.getString(R.string.edit_or_add_address_city));
        mAddressItem.setTitle(res
                .getString(R.string.edit_or_add_address_detail_address));
        mCompanyNamItem.setTitle(res
                .getString(R.string.edit_or_add_address_company_name));
        mZipCodeItem.setTitle("电子邮箱");
        mAddressTagItem.setTitle(res
                .getString(R.string.edit_or_add_address_address_tag));

        mUserNameItem.setContentHint(res.getString(R.string.must_input_address));
        mUserMobileItem.setContentHint(res.getString(R.string.must_input_address));
        mFixPhoneItem.setContentHint("选填，如“城市区号+固定号码”");
        mCityItem.setContentHint(res.getString(R.string.must_input_address));
        mAddressItem.setContentHint(res.getString(R.string.must_input_address));
        mCompanyNamItem.setContentHint(res.getString(R.string.choose_input_address));
        mZipCodeItem.setContentHint(res.getString(R.string.choose_input_address));
        mAddressTagItem.setContentHint("选填，如“xx大厦对面”");

        String defualtCity = context.getString(R.string.defualt_choose_city_name);
        mCityItem.setSelectCity(true);
        // Tapping the region row runs OnWheelClickedListener, which opens the address popup.
        mCityItem.setListener(new OnWheelClickedListener());
        mUserMobileItem.setType(2);
        // The mobile row gets 11, the digit count isMobile requires. The fixed-line row gets 20.
        mUserMobileItem.setLength(11);
        mFixPhoneItem.setType(3);
        mFixPhoneItem.setLength(20);
        // Until a real region is known, all three name fields hold the same default-city string.
        setDefaultCityName(defualtCity, defualtCity, defualtCity);
        // Only the four required rows report changes to onChanged; the optional rows are not
        // registered.
        mUserNameItem.setCheckListener(this);
        mUserMobileItem.setCheckListener(this);
        mCityItem.setCheckListener(this);
        mAddressItem.setCheckListener(this);

        addressDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
    }

    private void setDefaultCityName(String defualtCity, String defualtCity1,
                                    String defualtCity2) {
        provinceName = defualtCity;
        cityName = defualtCity1;
        distructName = defualtCity2;
    }

    /**
     * Resolves names from a district id by walking parent ids: first the district, then its parent
     * city, then the city's parent province. The names are overwritten only when all three lookups
     * succeed. Any miss leaves the previous names untouched.
     */
    private void setDefaultCityName(String districtId) {
        DistuctItemData districtData = InsAllDistructNameData.getInstance(context).getDistructName(districtId);
        //指定某个districtId获取获取城市。
        DistuctItemData cityData = null;
        if (districtData != null) {
            cityData = InsAllDistructNameData.getInstance(context).getCityName(districtData.getParentId());
        }
        //指定某个districtId获取获取省级别。
        DistuctItemData provinceData = null;
        if (cityData != null) {
            provinceData = InsAllDistructNameData.getInstance(context).getProvinceName(cityData.getParentId());
        }
        if (provinceData != null && cityData != null && districtData != null) {
            setDefaultCityName(provinceData.getDistructName(), cityData.getDistructName(), districtData.getDistructName());
        }
    }

    /**
     * Opens the region picker. The popup is built once, on the first tap, from the chain
     * getAddressBeans makes out of mData at that moment. Later taps reuse it, so a later
     * setItemsData or recognition does not rebuild its starting chain.
     */
    private class OnWheelClickedListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden before the popup is shown at the bottom of the window.
            imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
            if (mSelectAddressPop == null) {
                mSelectAddressPop = new SelectDeliveryAddressPop(context, window, getAddressBeans());
                mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                    @Override
                    public void showCity(List<SelectAddressBean> list) {
                        // The picker's result flows into updateAddressInfo, which rewrites mData
                        // and the row text.
                        updateAddressInfo(list);
                    }
                });
            }
            mSelectAddressPop.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
            mSelectAddressPop.backgroundAlpha(0.5F);
        }
    }

    /**
     * Builds the picker's starting chain, in which each bean's addressId is its parent's id and
     * addressIdOr is its own. For example, province "11", city "1101" and area "110105" give (0,
     * 11), (11, 1101) and (1101, 110105), with only the area marked selected. An empty id becomes
     * 0, and a non-numeric one makes Integer.valueOf throw.
     */
    @SuppressLint("SuspiciousIndentation")
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        // A full three-level chain is built only when mData has an area name. Otherwise the picker
        // starts from a single placeholder with id 0, marked selected.
        if (mData != null && !TextUtils.isEmpty(mData.getAreaName())) {
            SelectAddressBean bean = new SelectAddressBean();
            bean.setAddressName(mData.getProvinceName());
            bean.setAddressId(0);
            bean.setAddressIdOr(TextUtils.isEmpty(mData.getProvinceId()) ? 0 : Integer.valueOf(mData.getProvinceId()));
            bean.setSelected(false);
            list.add(bean);


            SelectAddressBean bean1 = new SelectAddressBean();
            bean1.setAddressName(mData.getCityName());
            if (!TextUtils.isEmpty(mData.getProvinceId())) {
                bean1.setAddressId(Integer.valueOf(mData.getProvinceId()));
            }
            bean1.setAddressIdOr(TextUtils.isEmpty(mData.getCityId()) ? 0 : Integer.valueOf(mData.getCityId()));
            bean1.setSelected(false);
            list.add(bean1);


            SelectAddressBean bean2 = new SelectAddressBean();
            bean2.setAddressName(mData.getAreaName());
            bean2.setAddressId(TextUtils.isEmpty(mData.getCityId()) ? 0 : Integer.valueOf(mData.getCityId()));
            bean2.setAddressIdOr(TextUtils.isEmpty(mData.getAreaId()) ? 0 : Integer.valueOf(mData.getAreaId()));
            bean2.setSelected(true);
            list.add(bean2);
        } else {
            SelectAddressBean bean = new SelectAddressBean();
            bean.setAddressName("请选择");
            bean.setAddressId(0);
            bean.setSelected(true);
            list.add(bean);
        }
        return list;
    }

    /**
     * Expects the picker to deliver province, city and area at indexes 0, 1 and 2; a shorter list
     * throws IndexOutOfBoundsException. The ids are copied from addressIdOr as strings, and the
     * area id is reused as useCityId.
     */
    private void updateAddressInfo(List<SelectAddressBean> list) {
        if (mData == null) {
            mData = new SelectAddressItemData();
        }
        mData.setProvinceId(String.valueOf(list.get(0).getAddressIdOr()));
        mData.setProvinceName(list.get(0).getAddressName());
        mData.setCityId(String.valueOf(list.get(1).getAddressIdOr()));
        mData.setCityName(list.get(1).getAddressName());
        mData.setAreaId(String.valueOf(list.get(2).getAddressIdOr()));
        mData.setAreaName(list.get(2).getAddressName());
        mData.setUseCityId(String.valueOf(mData.getAreaId()));
        // When city and province share a name, the province is left out of the shown text so the
        // name is not repeated. Province "X", city "X", area "Y" shows "XY", while "A", "B", "C"
        // shows "ABC". A province equal to 吉林 always gets the full form.
        if (!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName()) && !mData.getProvinceName().equals("吉林")) {
            mCityItem.setContent(mData.getCityName() + mData.getAreaName());
        } else {
            mCityItem.setContent(mData.getProvinceName() + mData.getCityName() + mData.getAreaName());
        }
        // Keeps the name fields in step with the chosen region.
        setDefaultCityName(mData.getProvinceName(), mData.getCityName(), mData.getAreaName());
    }

    /***
     * 只检测空数据
     */
    private void judgeItemData() {
        // Reset first, so a failed earlier check does not carry over. Rows are checked in the
        // order name, mobile, region, detail.
        isEmpty = false;
        judgeItemIsEmpty(mUserNameItem);
        judgeItemIsEmpty(mUserMobileItem);
        judgeItemIsEmpty(mCityItem);
        judgeItemIsEmpty(mAddressItem);
    }

    /**
     * Only the first empty row triggers a toast, since isEmpty is already true for the rest. With
     * the name filled and both mobile and detail empty, only the mobile message appears.
     */
    private void judgeItemIsEmpty(AddressItemEditLayout item) {
        if (TextUtils.isEmpty(item.getContent()) && !isEmpty) {
            isEmpty = true;
            ToastUtils.showSmallCenter(item.getTitle()
                    + context.getString(R.string.request_not_empty));
        }
    }

    /**
     * Same first-empty-only rule as the row version, for a title and value passed in directly.
     */
    private void judgeItemIsEmpty(String title, String content) {
        if (TextUtils.isEmpty(content) && !isEmpty) {
            isEmpty = true;
            ToastUtils.showSmallCenter(title
                    + context.getString(R.string.request_not_empty));
        }
    }

    /**
     * Builds the result for an existing address. Fields are filled even when the check fails, and
     * the object is then dropped, so the return is null whenever a required row is empty. mData
     * must already be set, because its id, city id, default flag and area id are read without a
     * null check.
     */
    public SelectAddressItemData getUpdateItemData() {

        SelectAddressItemData addressItemData = new SelectAddressItemData();

        // 输入校验
        judgeItemData();
        addressItemData.setUserName(mUserNameItem.getContent());
        addressItemData.setUserPhone(mUserMobileItem.getContent());
        // The region is read with getBtnContent, unlike the text rows, which use getContent.
        addressItemData.setUseCitey(mCityItem.getBtnContent());
        addressItemData.setDetailAdress(mAddressItem.getContent());
        addressItemData.setAddressId(mData.getId());
        addressItemData.setUserCompany(mCompanyNamItem.getContent() == null ? "" : mCompanyNamItem.getContent());
        addressItemData.setFixPhone(mFixPhoneItem.getContent() == null ? "" : mFixPhoneItem.getContent());
        addressItemData.setEmail(mZipCodeItem.getContent() == null ? "" : mZipCodeItem.getContent());
        addressItemData.setAddressTag(mAddressTagItem.getContent() != null ? mAddressTagItem.getContent() : "");
        addressItemData.setUseCityId(mData.getUseCityId());
        addressItemData.setIsDefuateAddress(mData.isDefuateAddress());
        addressItemData.setDistructId(mData.getAreaId());
        // The switch overrides the stored default flag only when its layout is shown. setItemsData
        // hides that layout for an address that is already the default, so such an address keeps
        // its flag.
        if (addressDefaultLayout.getVisibility() == View.VISIBLE) {
            addressItemData.setIsDefuateAddress(addressDefault.isChecked());
        }
        if (isEmpty) {
            return null;
        }
        return addressItemData;

    }

    /**
     * Builds the result for a new address with an empty id. Region ids and remote level are copied
     * only if mData exists, since it stays null until setItemsData, the picker or recognition
     * creates it.
     */
    public SelectAddressItemData getAddItemData() {
        // 输入校验
        judgeItemData();
        SelectAddressItemData addressItemData = new SelectAddressItemData();
        addressItemData.setUserName(mUserNameItem.getContent());
        addressItemData.setUserPhone(mUserMobileItem.getContent());
        addressItemData.setUseCitey(mCityItem.getBtnContent());
        addressItemData.setDetailAdress(mAddressItem.getContent());
        addressItemData.setAddressId("");
        addressItemData.setUserCompany(mCompanyNamItem.getContent() == null ? "" : mCompanyNamItem.getContent());
        addressItemData.setFixPhone(mFixPhoneItem.getContent() == null ? "" : mFixPhoneItem.getContent());
        // In this path the same row's content is also sent as the email.
        addressItemData.setEmail(mZipCodeItem.getContent() == null ? "" : mZipCodeItem.getContent());
        addressItemData.setAddressTag(mAddressTagItem.getContent() != null ? mAddressTagItem.getContent() : "");
        if (mData != null) {
            addressItemData.setUseCityId(mData.getUseCityId());
            addressItemData.setRemoteLevel(mData.getRemoteLevel());
            addressItemData.setDistructId(mData.getAreaId());
        }
        if (addressDefaultLayout.getVisibility() == View.VISIBLE) {
            addressItemData.setIsDefuateAddress(addressDefault.isChecked());
        }
        if (isEmpty) {
            return null;
        }
        return addressItemData;
    }

    /**
     * Returns the held mData itself, so a caller's changes show up in later getter results.
     */
    public SelectAddressItemData getmData() {
        return mData;
    }

    /**
     * 判断是否符合手机号码格式
     *
     * @param mobiles 待检测的手机号码
     */
    public boolean isMobile(String mobiles) {
        // Matches exactly 11 digits starting with 1: "13800000000" passes, while a 10-digit number
        // or one starting with 2 fails. The pattern is compiled on each call.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * 判断是否符合固定电话
     *
     * @param phones 待检测的电话号码
     */
    public boolean isPhome(String phones) {
        // Requires a leading 0, then 2 or 3 more area-code digits, then 7 or 8 digits, with an
        // optional hyphen between the two parts. "010-12345678" and "0101234567" both pass, and
        // any match is 10 to 13 characters long.
        Pattern p = Pattern.compile("^((0\\d{2,3}-\\d{7,8})|(0\\d{2,3}\\d{7,8}))$");
        Matcher m = p.matcher(phones);
        return m.matches();
    }

    /**
     * 判断email格式是否正确
     *
     * @param email 待检测的email
     */
    public boolean isEmail(String email) {
        return StringTypeVertifyUtil.isEmail(email);
    }

    @Override
    public void onChanged(String content) {
        String userName = mUserNameItem.getContent();
        String phone = mUserMobileItem.getContent();
        mFixPhoneItem.getContent();
        String city = mCityItem.getBtnContent();
        String address = mAddressItem.getContent();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(city)) {
            TextUtils.isEmpty(address);
        }
    }

    public void setISettingViewListener(ISettingViewListener listener) {
        this.mViewListener = listener;
    }

    /**
     * Callbacks to the host. The view itself does not save, delete or parse addresses; it only
     * hands each request over.
     */
    public interface ISettingViewListener {
        public void changeSaveButton(boolean isEnable);

        /**
         * 保存地址
         */
        public void saveAddr();

        /**
         * 删除地址
         */
        public void deleteAddr(String id);

        /**
         * 智能识别
         *
         * @param content 识别内容
         */
        public void textDistinguish(String content);
    }


    /**
     * Fills the form for editing. Given null, only the delete button is hidden and the rows keep
     * what they already show.
     */
    public void setItemsData(SelectAddressItemData mData) {

        if (mData != null) {
            InsAllDistructNameData.getInstance(context).getProvinceList();//自动加载缓存数据
            this.mData = mData;
            setDefaultCityName(mData.getDistructId());
            if (!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName()) && !mData.getProvinceName().equals("吉林")) {
                mCityItem.setContent(mData.getCityName() + mData.getAreaName());
            } else {
                mCityItem.setContent(mData.getProvinceName() + mData.getCityName() + mData.getAreaName());
            }
            mUserNameItem.setContent(mData.getUserName());
            mUserMobileItem.setContent(mData.getUserPhone());
            mAddressItem.setContent(mData.getDetailAdress());

            // The literal string "null" in the data is shown as empty, the same as a real null.
            mCompanyNamItem.setContent(mData.getUserCompany() == null || mData.getUserCompany().equals("null") ? "" : mData.getUserCompany());
            mFixPhoneItem.setContent(mData.getFixPhone() == null || mData.getFixPhone().equals("null") ? "" : mData.getFixPhone());
            mZipCodeItem.setContent(mData.getEmail() == null || mData.getEmail().equals("null") ? "" : mData.getEmail());
            mAddressTagItem.setContent(mData.getAddressTag() == null || mData.getAddressTag().equals("null") ? "" : mData.getAddressTag());
            // An address that is already the default gets no switch, so it cannot be unset here;
            // other addresses show the switch.
            if (mData.isDefuateAddress())
                addressDefaultLayout.setVisibility(View.GONE);
            else
                addressDefaultLayout.setVisibility(View.VISIBLE);
        } else {
            delTV.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a parsed address. Only region ids and names are merged into mData, so an existing id
     * and other stored fields stay, and the area id is taken from the district id. The name,
     * mobile and detail rows are refilled, while the optional rows keep what was typed.
     */
    public void setDistinguishData(SelectAddressItemData mData) {
        if (mData != null) {
            InsAllDistructNameData.getInstance(context).getProvinceList();//自动加载缓存数据
            if (this.mData == null) {
                this.mData = new SelectAddressItemData();
            }
            this.mData.setUseCityId(mData.getUseCityId());
            this.mData.setCityId(mData.getCityId());
            this.mData.setCityName(mData.getCityName());
            this.mData.setProvinceId(mData.getProvinceId());
            this.mData.setProvinceName(mData.getProvinceName());
            this.mData.setDistructId(mData.getDistructId());
            this.mData.setAreaId(mData.getDistructId());
            this.mData.setAreaName(mData.getAreaName());
            // Here the name fields come from the district lookup, unlike the picker path, which
            // sets them from the chosen names.
            setDefaultCityName(mData.getDistructId());
            if (!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName()) && !mData.getProvinceName().equals("吉林")) {
                mCityItem.setContent(mData.getCityName() + mData.getAreaName());
            } else {
                mCityItem.setContent(mData.getProvinceName() + mData.getCityName() + mData.getAreaName());
            }
            mUserNameItem.setContent(mData.getUserName());
            mUserMobileItem.setContent(mData.getUserPhone());
            mAddressItem.setContent(mData.getDetailAdress());
        }
    }

}
