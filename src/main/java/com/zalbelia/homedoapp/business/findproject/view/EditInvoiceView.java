/*
 * Drives a business-invoice form shown inside a Window: it looks up the form's widgets once, fills
 * them from an invoice record, and on submit validates the input and writes it back into that same
 * record. updateInfo must run with a non-null record before submitting or picking a region,
 * because release and updateAddressInfo write into it. The region picker popup feeds its choice
 * through updateAddressInfo, which stores the ids and names in fields and in the record. Submit
 * and cancel results go out through IHomePageViewListener.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;

public class EditInvoiceView {
    private Context context;
    private Window view;
    /**
     * Starts collapsed; toggled by the expand row and passed to setExpandLayout.
     */
    private boolean isExpand = false;
    private EditText title;
    private EditText number;
    private EditText address;
    private EditText phone;
    private EditText blank;
    private EditText blankNumber;
    private LinearLayout expandLayout;
    private EditText pName;
    private EditText pPhone;
    private TextView pCity;
    private EditText pAddress;
    private ImageView expandImage;

    private TextView servicePrice;

    private IHomePageViewListener mListener;

    private CheckBox companyChoose;

    private ConfirmInfoBean.AppUserInvoiceV1Resp resp;

    /**
     * Region ids and names last chosen in the popup, kept as strings so getAddressBeans can tell
     * "never chosen" (empty) from a real choice.
     */
    private String contentProvinceId;
    private String contentCityId;
    private String contentAreaId;
    private String contentProvinceName;
    private String contentCityName;
    private String contentAreaName;


    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    public EditInvoiceView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView(view);
    }

    /**
     * One listener serves every clickable widget wired in initView, dispatching on view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.expand:
                    isExpand = !isExpand;
                    setExpandLayout(isExpand);
                    break;
                case R.id.no_open:
                    if (mListener != null) {
                        mListener.onCancelListener();
                    }
                    break;
                case R.id.release:
                    release();
                    break;
                case R.id.p_city:
                    areaChoose();
                    break;
                case R.id.company_choose:
                    // A CheckBox toggles itself before its click listener runs, so forcing it back
                    // to checked makes the company option a selection that cannot be cleared by
                    // tapping again.
                    companyChoose.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the region popup lazily on first use and reuses it afterwards, so getAddressBeans
     * seeds it only once; later openings show whatever state the popup kept.
     */
    private void areaChoose() {
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, view,
                    getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                @Override
                public void showCity(List<SelectAddressBean> beanList) {
                    updateAddressInfo(beanList);
                }
            });
        }

        // Anchored to the window's decor view at the bottom with no offset, then the background is
        // dimmed to half opacity.
        mSelectAddressPop.showAtLocation(view
                .getDecorView(), Gravity.BOTTOM, 0,
                0);
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    private SelectDeliveryAddressPop mSelectAddressPop;

    /**
     * Produces the popup's starting path: one selected placeholder entry while any stored id is
     * empty, otherwise three entries for province, city and area.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> beanList = new ArrayList<>();
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean bean1 = new SelectAddressBean();
            bean1.setAddressName("请选择");
            bean1.setAddressId(0);
            bean1.setSelected(true);
            beanList.add(bean1);
            return beanList;
        }

        // Each level stores its parent's id in addressId and its own in addressIdOr; for example
        // province 11, city 1101, area 110105 gives (0, 11), (11, 1101), (1101, 110105), with only
        // the area marked selected.
        SelectAddressBean bean1 = new SelectAddressBean();
        bean1.setAddressName(contentProvinceName);
        bean1.setAddressId(0);
        bean1.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0L : Integer.valueOf(contentProvinceId).intValue());
        bean1.setSelected(false);
        beanList.add(bean1);
        SelectAddressBean bean2 = new SelectAddressBean();
        bean2.setAddressName(contentCityName);
        if (!TextUtils.isEmpty(contentProvinceId)) {
            bean2.setAddressId(Integer.valueOf(contentProvinceId));
        }
        bean2.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0L : Integer.valueOf(contentCityId).intValue());

        bean2.setSelected(false);
        beanList.add(bean2);
        SelectAddressBean bean3 = new SelectAddressBean();
        bean3.setAddressName(contentAreaName);
        // Safe to parse here because the early return above already ruled out an empty city id.
        bean3.setAddressId(Integer.valueOf(contentCityId));

        bean3.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0L : Integer.valueOf(contentAreaId).intValue());
        bean3.setSelected(true);
        beanList.add(bean3);
        return beanList;
    }

    /**
     * Caches every widget from the window and attaches the shared click listener; it runs once
     * from the constructor, so the layout must already be set on the window.
     */
    private void initView(Window view) {
        companyChoose = (CheckBox) view.findViewById(R.id.company_choose);
        title = (EditText) view.findViewById(R.id.title);
        number = (EditText) view.findViewById(R.id.number);
        address = (EditText) view.findViewById(R.id.address);
        phone = (EditText) view.findViewById(R.id.phone);
        blank = (EditText) view.findViewById(R.id.blank);
        blankNumber = (EditText) view.findViewById(R.id.blank_number);
        LinearLayout expand = (LinearLayout) view.findViewById(R.id.expand);
        LinearLayout noOpen = (LinearLayout) view.findViewById(R.id.no_open);
        expandImage = (ImageView) view.findViewById(R.id.expand_image);
        pName = (EditText) view.findViewById(R.id.p_name);
        pPhone = (EditText) view.findViewById(R.id.p_phone);
        pCity = (TextView) view.findViewById(R.id.p_city);
        pAddress = (EditText) view.findViewById(R.id.p_address);
        TextView release = (TextView) view.findViewById(R.id.release);
        expandLayout = (LinearLayout) view.findViewById(R.id.expand_layout);
        servicePrice = (TextView) view.findViewById(R.id.service_price);

        expand.setOnClickListener(onClickListener);
        noOpen.setOnClickListener(onClickListener);
        release.setOnClickListener(onClickListener);
        pCity.setOnClickListener(onClickListener);
        companyChoose.setOnClickListener(onClickListener);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, so the user
     * sees one message at a time; only when every check passes is the record filled and handed to
     * the listener.
     */
    private void release() {
        if (!companyChoose.isChecked()) {
            ToastUtils.showNormalCenter("请选择抬头类型");
            return;
        }
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写发票抬头");
            return;
        }
        if (TextUtils.isEmpty(number.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写纳税人识别号");
            return;
        }
        if (TextUtils.isEmpty(address.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写企业地址");
            return;
        }
        String phoneStr = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showNormalCenter("请填写企业电话");
            return;
        }
        // A filled phone passes if either PhoneUtil check accepts it.
        if (!TextUtils.isEmpty(phoneStr) && !PhoneUtil.isMobile(phoneStr)
                && !PhoneUtil.isPhome(phoneStr)) {
            ToastUtils.showNormalCenter("企业电话格式错误");
            return;
        }

        if (TextUtils.isEmpty(blank.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写开户银行");
            return;
        }
        if (TextUtils.isEmpty(blankNumber.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写银行账号");
            return;
        }
        if (TextUtils.isEmpty(pName.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写收票人姓名");
            return;
        }
        String pPhoneStr = pPhone.getText().toString().trim();
        if (TextUtils.isEmpty(pPhoneStr)) {
            ToastUtils.showNormalCenter("请填写收票人手机号码");
            return;
        }
        if (!PhoneUtil.isMobile(pPhoneStr) && !PhoneUtil.isPhome(pPhoneStr)) {
            ToastUtils.showNormalCenter("收票人手机号码格式错误");
            return;
        }
        // The region text is only set by updateInfo or updateAddressInfo, so this confirms a
        // region exists; the street address in pAddress is copied below without any check.
        if (TextUtils.isEmpty(pCity.getText().toString().trim())) {
            ToastUtils.showNormalCenter("请填写所在地区");
            return;
        }
        // Mode and medium are fixed values; region ids and names are not set here because
        // updateAddressInfo already wrote them into the record.
        resp.setInvoiceMode("business_invoice");
        resp.setAccountNumber(blankNumber.getText().toString().trim());
        resp.setCompanyAddress(address.getText().toString().trim());
        resp.setCompanyPhone(phone.getText().toString().trim());
        resp.setDepositBank(blank.getText().toString().trim());
        resp.setExpressAddress(pAddress.getText().toString().trim());
        resp.setExpressName(pName.getText().toString().trim());
        resp.setExpressPhone(pPhone.getText().toString().trim());
        resp.setInvoiceContent(servicePrice.getText().toString().trim());
        resp.setInvoiceMedium("paper_invoice");
        resp.setInvoiceTitle(title.getText().toString().trim());
        // A type already present on the record is kept; the default applies only when it is empty.
        if (TextUtils.isEmpty(resp.getInvoiceType())) {
            resp.setInvoiceType("VAT_special_invoice");
        }
        resp.setTaxNumber(number.getText().toString().trim());
        if (mListener != null) {
            mListener.onReleaseListener(resp);
        }
    }

    /**
     * Shows or hides the extra section and swaps the arrow icon to match.
     */
    private void setExpandLayout(boolean expand) {
        if (expand) {
            expandLayout.setVisibility(View.VISIBLE);
            expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.findgoods_result_top_open));
        } else {
            expandLayout.setVisibility(View.GONE);
            expandImage.setImageDrawable(context.getResources().getDrawable(R.drawable.findgoods_result_down));
        }
    }

    public interface IHomePageViewListener {
        void onReleaseListener(ConfirmInfoBean.AppUserInvoiceV1Resp resp);

        void onCancelListener();
    }

    /**
     * Stores the record for later writes and copies its non-empty values into the widgets; empty
     * values leave whatever text a widget already had.
     */
    public void updateInfo(ConfirmInfoBean.AppUserInvoiceV1Resp resp) {
        this.resp = resp;
        // Checked before the null test, so even a null record leaves the company option selected.
        companyChoose.setChecked(true);
        if (resp == null) {
            return;
        }
        // For an existing invoice only the company fields and the company option are locked;
        // recipient fields stay editable.
        if (resp.isExist()) {
            companyChoose.setClickable(false);
            title.setEnabled(false);
            number.setEnabled(false);
            address.setEnabled(false);
            phone.setEnabled(false);
            blank.setEnabled(false);
            blankNumber.setEnabled(false);
        } else {
            companyChoose.setClickable(true);
            title.setEnabled(true);
            number.setEnabled(true);
            address.setEnabled(true);
            phone.setEnabled(true);
            blank.setEnabled(true);
            blankNumber.setEnabled(true);
        }
        if (!TextUtils.isEmpty(resp.getInvoiceTitle())) {
            title.setText(resp.getInvoiceTitle());
        }
        if (!TextUtils.isEmpty(resp.getTaxNumber())) {
            number.setText(resp.getTaxNumber());
        }
        if (!TextUtils.isEmpty(resp.getInvoiceContent())) {
            servicePrice.setText(resp.getInvoiceContent());
        }
        if (!TextUtils.isEmpty(resp.getCompanyAddress())) {
            address.setText(resp.getCompanyAddress());
        }
        if (!TextUtils.isEmpty(resp.getCompanyPhone())) {
            phone.setText(resp.getCompanyPhone());
        }
        if (!TextUtils.isEmpty(resp.getDepositBank())) {
            blank.setText(resp.getDepositBank());
        }
        if (!TextUtils.isEmpty(resp.getAccountNumber())) {
            blankNumber.setText(resp.getAccountNumber());
        }
        if (!TextUtils.isEmpty(resp.getExpressName())) {
            pName.setText(resp.getExpressName());
        }
        if (!TextUtils.isEmpty(resp.getExpressPhone())) {
            pPhone.setText(resp.getExpressPhone());
        }
        // A missing region name is skipped, so an invoice without a region leaves the field empty.
        StringBuilder builder = new StringBuilder();
        builder.append(resp.getExpressProvinceName() == null ? "" : resp.getExpressProvinceName());
        builder.append(resp.getExpressCityName() == null ? "" : resp.getExpressCityName());
        builder.append(resp.getExpressDistrictName() == null ? "" : resp.getExpressDistrictName());
        if (!TextUtils.isEmpty(builder.toString())) {
            pCity.setText(builder.toString());
        }
        if (!TextUtils.isEmpty(resp.getExpressAddress())) {
            pAddress.setText(resp.getExpressAddress());
        }
    }

    /**
     * Expects at least three entries ordered province, city, area, and copies each entry's own id
     * and name into the fields and the record.
     */
    private void updateAddressInfo(List<SelectAddressBean> beanList) {
        contentProvinceId = String.valueOf(beanList.get(0).getAddressIdOr());
        contentProvinceName = beanList.get(0).getAddressName();
        contentCityId = String.valueOf(beanList.get(1).getAddressIdOr());
        contentCityName = beanList.get(1).getAddressName();
        contentAreaId = String.valueOf(beanList.get(2).getAddressIdOr());
        contentAreaName = beanList.get(2).getAddressName();
        resp.setExpressProvince(Integer.valueOf(contentProvinceId));
        resp.setExpressProvinceName(contentProvinceName);
        resp.setExpressCity(Integer.valueOf(contentCityId));
        resp.setExpressCityName(contentCityName);
        resp.setExpressDistrict(Integer.valueOf(contentAreaId));
        resp.setExpressDistrictName(contentAreaName);

        // When city and province names match, the province is dropped: province "X", city "X",
        // area "Y" shows "XY". The name "吉林" is excluded, so there the full three-part text is
        // shown.
        if (!TextUtils.isEmpty(contentCityName) && TextUtils.equals(contentCityName, contentProvinceName) && !TextUtils.equals(contentProvinceName, "吉林")) {
            pCity.setText(String.format("%s%s", contentCityName, contentAreaName));
        } else {
            pCity.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));
        }
    }
}
