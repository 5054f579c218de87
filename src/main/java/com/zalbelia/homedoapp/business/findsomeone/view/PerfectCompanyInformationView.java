/*
 * Drives a company-profile form hosted in a Window. It binds the window's views, opens pickers for
 * region, company nature and headcount, and writes each choice into an AddCompanyInfo object as
 * soon as it is made. The owner must call setAddCompanyInfo before any picker choice or save,
 * because every picker callback and save() write into that object. Nature and headcount are stored
 * as numeric string codes, and setAddCompanyInfo maps stored codes back to the displayed labels.
 * save() checks five inputs in order and passes the filled object to the listener set through
 * setListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddCompanyInfo;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善公司信息
 */
public class PerfectCompanyInformationView {

    private ImageView imageIcon;
    private TextView address;
    private EditText detailedAddress;
    private TextView company;
    private TextView companyPeople;
    private EditText companyIntroduction;
    /**
     * Created on the first region click and reused afterwards, so its starting address list is
     * built only once.
     */
    private SelectDeliveryAddressPop mSelectAddressPop;
    /**
     * Window whose content holds every view looked up in initView; also passed to the region popup
     * and used for its decor view.
     */
    private Window view;
    private Context context;
    /**
     * Shared with the owner through setAddCompanyInfo; picker callbacks and save() write into it,
     * so it must be set before they run.
     */
    private AddCompanyInfo addCompanyInfo;

    // 地址存储字段
    private String contentProvinceId = null;
    /**
     * Set only by updateAddressInfo from the popup's three-level selection; ids are kept as
     * decimal strings of the popup's integer ids.
     */
    private String contentProvinceName = null;
    private String contentCityId = null;
    private String contentCityName = null;
    private String contentAreaId = null;
    private String contentAreaName = null;

    /**
     * Views are looked up at once, so the window's content must already be in place when this is
     * constructed.
     */
    public PerfectCompanyInformationView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();

    }

    /**
     * 初始化view
     */
    private void initView() {
        RelativeLayout imageIconLayout = view.findViewById(R.id.image_icon_layout);
        imageIcon = view.findViewById(R.id.image_icon);
        imageIconLayout.setOnClickListener(onClickListener);

        LinearLayout addressLayout = view.findViewById(R.id.address_layout);
        address = view.findViewById(R.id.address);
        addressLayout.setOnClickListener(onClickListener);

        detailedAddress = view.findViewById(R.id.detailed_address);

        LinearLayout companyLayout = view.findViewById(R.id.company_layout);
        company = view.findViewById(R.id.company);
        companyLayout.setOnClickListener(onClickListener);

        LinearLayout companyPeopleLayout = view.findViewById(R.id.company_people_layout);
        companyPeople = view.findViewById(R.id.company_people);
        companyPeopleLayout.setOnClickListener(onClickListener);

        companyIntroduction = view.findViewById(R.id.company_introduction);

        TextView save = view.findViewById(R.id.save);
        save.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves every clickable row and dispatches on the clicked view's id.
            switch (v.getId()) {
                case R.id.address_layout:
                    areaChoose(v);
                    break;


                case R.id.company_layout:
                    companyLayout();
                    break;
                case R.id.company_people_layout:
                    companyPeopleLayout();
                    break;
                case R.id.save:
                    save();
                    break;
            }
        }
    };

    /**
     * 公司性质
     */
    private void companyLayout() {
        List<String> chooseData = new ArrayList<>();
        chooseData.add("民营公司");
        chooseData.add("国企");
        chooseData.add("政府");
        chooseData.add("事业单位");
        chooseData.add("外资");
        chooseData.add("合资");
        chooseData.add("非盈利组织");

        ChooseDialog dialog = new ChooseDialog(context, 0);
        dialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String message) {
                company.setText(message);
                // Codes follow the list order above: the first entry stores "1" and the last
                // stores "7". A message outside the list changes the label but leaves the stored
                // code as it was.
                if (TextUtils.equals("民营公司", message)) {
                    addCompanyInfo.setCompanyNature("1");
                } else if (TextUtils.equals("国企", message)) {
                    addCompanyInfo.setCompanyNature("2");
                } else if (TextUtils.equals("政府", message)) {
                    addCompanyInfo.setCompanyNature("3");
                } else if (TextUtils.equals("事业单位", message)) {
                    addCompanyInfo.setCompanyNature("4");
                } else if (TextUtils.equals("外资", message)) {
                    addCompanyInfo.setCompanyNature("5");
                } else if (TextUtils.equals("合资", message)) {
                    addCompanyInfo.setCompanyNature("6");
                } else if (TextUtils.equals("非盈利组织", message)) {
                    addCompanyInfo.setCompanyNature("7");
                }
            }
        });
        dialog.setChooseData(chooseData);
        dialog.show();

    }

    /**
     * 公司人数
     */
    private void companyPeopleLayout() {
        List<String> chooseData = new ArrayList<>();
        chooseData.add("少于50人");
        chooseData.add("50-150人");
        chooseData.add("150-500人");
        chooseData.add("500人以上");

        ChooseDialog dialog = new ChooseDialog(context, 0);
        dialog.setListener(new ChooseDialog.OnCallBackListener() {
            @Override
            public void onChooseListener(String message) {
                companyPeople.setText(message);
                // Headcount codes start at "0", unlike the nature codes, which start at "1";
                // choosing the third entry, for example, stores "2".
                if (TextUtils.equals("少于50人", message)) {
                    addCompanyInfo.setCompanyNumber("0");
                } else if (TextUtils.equals("50-150人", message)) {
                    addCompanyInfo.setCompanyNumber("1");
                } else if (TextUtils.equals("150-500人", message)) {
                    addCompanyInfo.setCompanyNumber("2");
                } else if (TextUtils.equals("500人以上", message)) {
                    addCompanyInfo.setCompanyNumber("3");
                }
            }
        });
        dialog.setChooseData(chooseData);
        dialog.show();
    }

    /**
     * 获取地址列表（注册地址）
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> addressBeens = new ArrayList<>();
        // All three ids must be non-empty to rebuild the previous selection; otherwise a single
        // placeholder entry, marked selected, is returned.
        if (!TextUtils.isEmpty(contentProvinceId) && !TextUtils.isEmpty(contentCityId) && !TextUtils.isEmpty(contentAreaId)) {
            // Each level's addressId holds its parent's id and addressIdOr holds its own id. With
            // province "11", city "1101" and area "110101", the pairs are (0, 11), (11, 1101) and
            // (1101, 110101); a non-numeric id makes Integer.valueOf throw.
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName(contentProvinceName);
            addressBean.setAddressId(0);
            addressBean.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0 : Integer.valueOf(contentProvinceId));
            addressBean.setSelected(false);
            addressBeens.add(addressBean);

            SelectAddressBean cityBeen = new SelectAddressBean();
            cityBeen.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                cityBeen.setAddressId(Integer.valueOf(contentProvinceId));
            }
            cityBeen.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0 : Integer.valueOf(contentCityId));
            cityBeen.setSelected(false);
            addressBeens.add(cityBeen);

            SelectAddressBean areaBeen = new SelectAddressBean();
            areaBeen.setAddressName(contentAreaName);
            areaBeen.setAddressId(Integer.valueOf(contentCityId));
            areaBeen.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0 : Integer.valueOf(contentAreaId));
            // Only the deepest level is marked selected.
            areaBeen.setSelected(true);
            addressBeens.add(areaBeen);
        } else {
            SelectAddressBean addressBean = new SelectAddressBean();
            addressBean.setAddressName("请选择");
            addressBean.setAddressId(0);
            addressBean.setSelected(true);
            addressBeens.add(addressBean);
        }
        return addressBeens;
    }

    /**
     * 选择公司所在区域
     */
    private void areaChoose(final View v) {
        // Later clicks reopen the same instance, so getAddressBeans is not called again and later
        // changes to the stored address fields are not passed to the popup.
        if (null == mSelectAddressPop) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, view, getAddressBeans());
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                public void showCity(List<SelectAddressBean> data) {
                    updateAddressInfo(data);
                }
            });
        }
        // The popup is shown at the bottom of the window's decor view, then its background alpha
        // is set to half.
        mSelectAddressPop.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * 确定地址
     */
    private void updateAddressInfo(List<SelectAddressBean> data) {
        // Expects at least three entries, ordered province, city, area; a shorter list throws
        // IndexOutOfBoundsException.
        contentProvinceId = String.valueOf(data.get(0).getAddressIdOr());
        contentProvinceName = data.get(0).getAddressName();

        contentCityId = String.valueOf(data.get(1).getAddressIdOr());
        contentCityName = data.get(1).getAddressName();

        contentAreaId = (String.valueOf(data.get(2).getAddressIdOr()));
        contentAreaName = data.get(2).getAddressName();

        // When the city name equals the province name, except for the one excluded name, the label
        // drops the repeat: province "A", city "A", area "B" shows "AB" instead of "AAB".
        if (!TextUtils.isEmpty(contentCityName) && TextUtils.equals(contentCityName, contentProvinceName) && !TextUtils.equals(contentProvinceName, "吉林")) {
            address.setText(String.format("%s%s", contentCityName, contentAreaName));

        } else {
            address.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));

        }
        // The stored register address always joins all three names, so it can differ from the
        // label, for example "AAB" against "AB".
        addCompanyInfo.setRegisterAddress(contentProvinceName + contentCityName + contentAreaName);

    }

    /**
     * 保存完善信息
     */
    private void save() {
        // Checks run in screen order and stop at the first empty field, showing its toast. Nothing
        // is written until all five pass, and the region check reads the label text, not the
        // stored register address.
        String trim = address.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showNormalCenter("请选择省市区");
            return;
        }
        String detail = detailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showNormalCenter("请输入详细地址");
            return;
        }

        String trim1 = company.getText().toString().trim();
        if (TextUtils.isEmpty(trim1)) {
            ToastUtils.showNormalCenter("请选择公司性质");
            return;
        }

        String trim2 = companyPeople.getText().toString().trim();
        if (TextUtils.isEmpty(trim2)) {
            ToastUtils.showNormalCenter("请选择公司人数");
            return;
        }

        String trim3 = companyIntroduction.getText().toString().trim();
        if (TextUtils.isEmpty(trim3)) {
            ToastUtils.showNormalCenter("请输入公司简介");
            return;
        }


        // Only the two free-text fields are written here; region, nature and headcount were
        // already stored by the picker callbacks.
        addCompanyInfo.setCompanyAddress(detail);
        addCompanyInfo.setCompanyIntroduction(trim3);

        // With no listener set, a valid save still updates the object but notifies no one.
        if (mListener != null) {
            mListener.onSaveListener(addCompanyInfo);
        }


    }

    /**
     * 显示已有的公司信息
     */
    public void setAddCompanyInfo(AddCompanyInfo info) {
        // Keeps the caller's object itself, so later picker choices and saves modify that same
        // instance; info must be non-null.
        this.addCompanyInfo = info;
        // Each field is shown only when non-empty, so a blank value leaves whatever the view
        // already shows.
        if (!TextUtils.isEmpty(info.getRegisterAddress())) {
            address.setText(info.getRegisterAddress());
        }
        if (!TextUtils.isEmpty(info.getCompanyAddress())) {
            detailedAddress.setText(info.getCompanyAddress());
        }

        if (!TextUtils.isEmpty(info.getCompanyIntroduction())) {
            companyIntroduction.setText(info.getCompanyIntroduction());
        }

        if (!TextUtils.isEmpty(info.getCompanyNature())) {
            // Reverse of the mapping in companyLayout; an unknown code leaves the label unchanged.
            if (TextUtils.equals("1", info.getCompanyNature())) {
                company.setText("民营公司");
            } else if (TextUtils.equals("2", info.getCompanyNature())) {
                company.setText("国企");
            } else if (TextUtils.equals("3", info.getCompanyNature())) {
                company.setText("政府");
            } else if (TextUtils.equals("4", info.getCompanyNature())) {
                company.setText("事业单位");
            } else if (TextUtils.equals("5", info.getCompanyNature())) {
                company.setText("外资");
            } else if (TextUtils.equals("6", info.getCompanyNature())) {
                company.setText("合资");
            } else if (TextUtils.equals("7", info.getCompanyNature())) {
                company.setText("非盈利组织");
            }
        }

        if (!TextUtils.isEmpty(info.getCompanyNumber())) {
            // Reverse of the mapping in companyPeopleLayout, starting at code "0".
            if (TextUtils.equals("0", info.getCompanyNumber())) {
                companyPeople.setText("少于50人");
            } else if (TextUtils.equals("1", info.getCompanyNumber())) {
                companyPeople.setText("50-150人");
            } else if (TextUtils.equals("2", info.getCompanyNumber())) {
                companyPeople.setText("150-500人");
            } else if (TextUtils.equals("3", info.getCompanyNumber())) {
                companyPeople.setText("500人以上");
            }
        }

    }


    /**
     * 保存监听
     */
    public interface IHomePageViewListener {
        /**
         * Receives the shared AddCompanyInfo after save() finds all five inputs non-empty.
         */
        void onSaveListener(AddCompanyInfo addCompanyInfo);
    }

    private IHomePageViewListener mListener;

    /**
     * Can be set or replaced at any time; save() reads the current value when it runs.
     */
    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }
}
