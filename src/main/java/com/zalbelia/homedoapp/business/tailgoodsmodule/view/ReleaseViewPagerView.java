/*
 * Drives a release form for surplus goods: it binds the inputs inside a given root view, checks
 * them, and copies the entered values into a SaveSourceProductResult.DateBean that is passed to
 * the host through IHomePageViewListener.onSubmitListener. The host supplies that bean, and
 * prefills the form, with updateDataInfo. This must happen before a submit or a region choice,
 * because both write straight into the bean. Categories are fetched on demand through
 * GetTopCategoryListRequest and cached. Units, logistics, negotiable price and region are picked
 * with dialogs, checkboxes and a popup. Pictures sit in a three-column grid that keeps an add
 * placeholder while fewer than three images are present; deletions and clicks go to the host, and
 * addImage, deleteImage and setData update the grid.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findsomeone.dialog.ChooseDialog;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailReleasePicAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SaveSourceProductResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.net.request.GetTopCategoryListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @desc   : 尾货发布
 */
public class ReleaseViewPagerView {

    /**
     * Root view of the form; every widget below is looked up from it once in initView.
     */
    private View view;
    private Context context;

    private SelectDeliveryAddressPop mSelectAddressPop;
    private EditText contacts, contactPhone, contactQq, goodsName, brandName, specName, goodsNumber, price, goodsRemark;
    private TextView companyName, goodsCategory, unitName, area, goodsNumberKey;
    private Switch switchView;
    private LinearLayout companyLayout, companyVisibleLayout;
    private View companyLine, companyVisibleLine;

    private CheckBox logisticsOne, logisticsTwo, logisticsThree, faceToFace;
    /**
     * Bean the form reads from and writes into. It is only assigned by updateDataInfo, and
     * releaseCommit, updateAddressInfo and the category dialog all call setters on it directly.
     */
    private SaveSourceProductResult.DateBean dateBean;

    /**
     * Cache of categories from the last non-empty successful request. It is cleared and refilled
     * in place so that the category dialog listener, which captures this same list, sees the new
     * entries.
     */
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    private ChooseDialog categoryChooseDialog;
    private TailReleasePicAdapter tailReleasePicAdapter;
    /**
     * Picture cells handed to the adapter by setData: the real images, then an add placeholder
     * when there are fewer than three.
     */
    private List<TailReleasePicResult> tailReleasePicResults = new ArrayList<>();
    private GetTopCategoryListRequest categoryListRequest;//类别

    /**
     * Region ids are kept as strings and converted with Integer.valueOf when written to the bean.
     * They stay null until the first popup selection.
     */
    private String contentProvinceId, contentProvinceName, contentCityId, contentCityName;
    private String contentAreaId, contentAreaName;
    private ChooseDialog chooseDialog;
    private IHomePageViewListener listener;

    /**
     * Order matters here. initView creates the adapter that setData fills, so setData must come
     * after it. Passing an empty list leaves a single add placeholder in the grid.
     */
    public ReleaseViewPagerView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
        initCategoryListRequest();
        setData(new ArrayList<>());
    }

    private void initView() {
        contacts = view.findViewById(R.id.contacts);
        contactPhone = view.findViewById(R.id.contact_phone);
        contactQq = view.findViewById(R.id.contact_qq);
        companyName = view.findViewById(R.id.company_name);
        companyLayout = view.findViewById(R.id.company_layout);
        companyLine = view.findViewById(R.id.company_line);
        companyVisibleLayout = view.findViewById(R.id.company_visible_layout);
        switchView = view.findViewById(R.id.switch_view);
        companyVisibleLine = view.findViewById(R.id.company__visible_line);

        // The switch state is not acted on at once; releaseCommit reads it at submit time to
        // decide whether the company is shown.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {

        });
        LinearLayout goodsCategoryLayout = view.findViewById(R.id.goods_category_layout);
        goodsCategory = view.findViewById(R.id.goods_category);
        goodsCategoryLayout.setOnClickListener(onClickListener);

        goodsName = view.findViewById(R.id.goods_name);
        brandName = view.findViewById(R.id.brand_name);
        specName = view.findViewById(R.id.spec_name);
        goodsNumber = view.findViewById(R.id.goods_number);
        goodsNumberKey = view.findViewById(R.id.goods_number_key);
        unitName = view.findViewById(R.id.unit_name);
        unitName.setOnClickListener(onClickListener);
        // The unit text and its icon open the same unit chooser.
        view.findViewById(R.id.unit_image).setOnClickListener(onClickListener);

        price = view.findViewById(R.id.price);
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit to the price, including clearing it, unchecks face-to-face. Typing a price
            // therefore switches the form back to a fixed price.
            @Override
            public void afterTextChanged(Editable s) {
                //如果填写了价格 则取消 面议勾选
                if (faceToFace.isChecked()) {
                    faceToFace.setChecked(false);
                }
            }
        });
        // faceToFace is assigned after the price watcher that refers to it. This works because the
        // watcher only runs on later text changes.
        faceToFace = view.findViewById(R.id.face_to_face);
        faceToFace.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Clearing the price fires the price watcher above, which unchecks this box while
                // it is still broadcasting.
                price.setText("");
            }
            // Re-applying isChecked restores the state that the price watcher cleared during
            // setText. CompoundButton does not re-notify listeners while a broadcast is in
            // progress, so this does not recurse.
            buttonView.setChecked(isChecked);
        });
        RecyclerView picList = view.findViewById(R.id.pic_list);
        // Three columns fit the three picture cells in one row.
        picList.setLayoutManager(new GridLayoutManager(context, 3));
        picList.setHasFixedSize(true);
        picList.setNestedScrollingEnabled(false);

        tailReleasePicAdapter = new TailReleasePicAdapter(context, R.layout.tail_release_pic_adapter);
        picList.setAdapter(tailReleasePicAdapter);
        tailReleasePicAdapter.setListener(new TailReleasePicAdapter.OnCallBackListener() {
            @Override
            public void onDeletedListener(TailReleasePicResult data) {
                // With no listener set, deletions and clicks are dropped and the grid does not
                // change.
                if (listener != null) {
                    //通知 act 删除 数据
                    listener.onDeletedListener(data);
                }
            }

            @Override
            public void onItemClickListener(TailReleasePicResult data) {
                if (listener != null) {
                    listener.onItemClickListener(data);
                }
            }
        });

        goodsRemark = view.findViewById(R.id.goods_remark);
        logisticsOne = view.findViewById(R.id.logistics_one);
        logisticsOne.setOnClickListener(onClickListener);
        logisticsTwo = view.findViewById(R.id.logistics_two);
        logisticsTwo.setOnClickListener(onClickListener);
        logisticsThree = view.findViewById(R.id.logistics_three);
        logisticsThree.setOnClickListener(onClickListener);

        LinearLayout areaLayout = view.findViewById(R.id.area_layout);
        areaLayout.setOnClickListener(onClickListener);
        area = view.findViewById(R.id.area);

        TextView submit = view.findViewById(R.id.submit);
        // Submitting always goes through releaseCommit, which validates the form before it touches
        // the bean.
        submit.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                releaseCommit();
            }
        });
    }

    /**
     * 提交之前 验证是否  按要求填写
     */
    private boolean compelSubmit() {
        String contactStr = contacts.getText().toString().trim();
        if (TextUtils.isEmpty(contactStr)) {
            ToastUtils.showNormalCenter("请填写联系人姓名");
            return false;
        }
        // Length is counted in chars after trimming. For example, "张" (1) fails, and any name of 2
        // to 20 chars passes.
        if (contactStr.length() < 2 || contactStr.length() > 20) {
            ToastUtils.showNormalCenter("联系人姓名允许输入2-20个字");
            return false;
        }
        String contactPhoneStr = contactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhoneStr)) {
            ToastUtils.showNormalCenter("请填写联系电话");
            return false;
        }
        // The number passes if either PhoneUtil check accepts it.
        if (!PhoneUtil.isMobile(contactPhoneStr) && !PhoneUtil.isPhome(contactPhoneStr)) {
            ToastUtils.showNormalCenter("联系电话格式错误");
            return false;
        }
        String contactQqStr = contactQq.getText().toString().trim();
        // QQ is optional: empty passes and only the length is limited.
        if (contactQqStr.length() > 12) {
            ToastUtils.showNormalCenter("联系人QQ最多允许输入12个字");
            return false;
        }
        // The category is checked through the displayed text, which can come from the dialog or
        // from the bean prefilled by updateDataInfo.
        String goodsCategoryStr = goodsCategory.getText().toString().trim();
        if (TextUtils.isEmpty(goodsCategoryStr)) {
            ToastUtils.showNormalCenter("请选择产品分类");
            return false;
        }
        String goodsNameStr = goodsName.getText().toString().trim();
        if (TextUtils.isEmpty(goodsNameStr)) {
            ToastUtils.showNormalCenter("请填写产品名称");
            return false;
        }
        if (goodsNameStr.length() > 20) {
            ToastUtils.showNormalCenter("产品名称最多允许输入20个字");
            return false;
        }
        String brandNameStr = brandName.getText().toString().trim();
        if (TextUtils.isEmpty(brandNameStr)) {
            ToastUtils.showNormalCenter("请填写品牌名称");
            return false;
        }
        if (brandNameStr.length() > 10) {
            ToastUtils.showNormalCenter("品牌名称最多允许输入10个字");
            return false;
        }
        // Spec is optional, with only a 50-char limit.
        String specNameStr = specName.getText().toString().trim();
        if (specNameStr.length() > 50) {
            ToastUtils.showNormalCenter("规格型号最多允许输入50个字");
            return false;
        }
        String goodsNumberStr = goodsNumber.getText().toString().trim();
        if (TextUtils.isEmpty(goodsNumberStr)) {
            ToastUtils.showNormalCenter("请填写需求数量");
            return false;
        }

        try {
            // The regex check runs first so that inputs like "1.5" get the integer message. A
            // value that passes the regex but overflows int, such as "99999999999", makes
            // Integer.valueOf throw, and the catch below handles it.
            if (!isInteger(goodsNumberStr)) {
                ToastUtils.showNormalCenter("需求量只允许输入整数");
                return false;
            }
            int number = Integer.valueOf(goodsNumberStr);
            // Signed values pass isInteger, so "-5" or "0" are rejected here. The accepted range
            // is 1 to 10000 inclusive.
            if (number < 1 || number > 10000) {
                ToastUtils.showNormalCenter("需求量允许输入范围1～10000");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showNormalCenter("需求数量输入格式错误，请重新填写");
            return false;
        }

        String unitNameStr = unitName.getText().toString().trim();
        if (TextUtils.isEmpty(unitNameStr)) {
            ToastUtils.showNormalCenter("请选择单位");
            return false;
        }
        //当没有勾选面议时才校验单价
        if (!faceToFace.isChecked()) {
            String priceStr = price.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtils.showNormalCenter("请填写单价");
                return false;
            }
            try {
                // Double.valueOf accepts decimals. For example, "12.5" passes, "-1" fails the
                // range check and "abc" lands in the catch. Both bounds are inclusive.
                double p = Double.valueOf(priceStr);
                if (p < 0 || p > 1000000) {
                    ToastUtils.showNormalCenter("单价允许输入范围0～1000000");
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtils.showNormalCenter("单价输入格式错误，请重新填写");
                return false;
            }
        }
        String goodsRemarkStr = goodsRemark.getText().toString().trim();
        if (goodsRemarkStr.length() > 500) {
            ToastUtils.showNormalCenter("详细信息允许输入最大500个字");
            return false;
        }
        //物流方式必须 选择1个
        if (!logisticsOne.isChecked() && !logisticsTwo.isChecked() && !logisticsThree.isChecked()) {
            ToastUtils.showNormalCenter("请选择物流方式");
            return false;
        }
        String areaStr = area.getText().toString().trim();
        if (TextUtils.isEmpty(areaStr)) {
            ToastUtils.showNormalCenter("请选择所在地区");
            return false;
        }
        return true;
    }

    /**
     * 正则判断是否为整数
     */
    public static boolean isInteger(String str) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(str).matches();
    }

    /**
     * 发布提交
     */
    public void releaseCommit() {
        if (!compelSubmit()) {
            return;
        }
        dateBean.setLinkMan(contacts.getText().toString().trim());
        dateBean.setMobile(contactPhone.getText().toString().trim());
        dateBean.setQq(contactQq.getText().toString().trim());
        dateBean.setProductName(goodsName.getText().toString().trim());
        dateBean.setBrand(brandName.getText().toString().trim());
        dateBean.setSpecification(specName.getText().toString().trim());
        dateBean.setStockNum(Integer.valueOf(goodsNumber.getText().toString().trim()));
        dateBean.setStockUint(unitName.getText().toString().trim());
        //是否展示公司
        if (companyVisibleLayout.getVisibility() == View.VISIBLE) {
            dateBean.setShowCompany(switchView.isChecked() ? 0 : 1);
        }
        // Switch checked maps to 0 and unchecked to 1. This matches updateDataInfo, which checks
        // the switch when showCompany is 0.
        dateBean.setShowCompany(switchView.isChecked() ? 0 : 1);
        // Face-to-face is sent as allowDisc 1 with a price of 0.0; otherwise allowDisc is 0 and
        // the typed price is used.
        if (faceToFace.isChecked()) {
            dateBean.setAllowDisc(1);
            dateBean.setPrice(0.0);
        } else {
            dateBean.setAllowDisc(0);
            dateBean.setPrice(Double.valueOf(price.getText().toString().trim()));
        }
        List<String> imageList = new ArrayList<>();
        if (!tailReleasePicResults.isEmpty()) {
            for (TailReleasePicResult p : tailReleasePicResults) {
                // The add placeholder has an empty URL and is skipped, so only real images are
                // sent.
                if (!p.isAddPic()) {
                    imageList.add(p.getImageUrl());
                }
            }
        }
        dateBean.setProductPicList(imageList);
        dateBean.setProductDesc(goodsRemark.getText().toString().trim());

        // Only one logistics box can be checked, so at most one of these setters runs.
        if (logisticsOne.isChecked()) {
            dateBean.setLogisticsType(1);
        }
        if (logisticsTwo.isChecked()) {
            dateBean.setLogisticsType(2);
        }
        if (logisticsThree.isChecked()) {
            dateBean.setLogisticsType(3);
        }
        // Region fields are rewritten only if a popup selection happened. Otherwise the bean keeps
        // the values loaded by updateDataInfo or set by updateAddressInfo.
        if (!TextUtils.isEmpty(contentProvinceName)) {
            dateBean.setProvinceId(Integer.valueOf(contentProvinceId));
            dateBean.setProvinceName(contentProvinceName);
        }
        if (!TextUtils.isEmpty(contentCityName)) {
            dateBean.setCityId(Integer.valueOf(contentCityId));
            dateBean.setCityName(contentCityName);
        }
        if (!TextUtils.isEmpty(contentAreaName)) {
            dateBean.setAreaId(Integer.valueOf(contentAreaId));
            dateBean.setAreaName(contentAreaName);
        }
        // selectCategory is null until the dialog is used, so a prefilled category stays as
        // loaded.
        if (selectCategory != null) {
            dateBean.setCategoryId(Long.valueOf(selectCategory.getId()));
            dateBean.setCategoryName(selectCategory.getCategoryName());
        }

        if (listener != null) {
            //通知 act 发布 提交
            listener.onSubmitListener(dateBean);
        }
    }

    /**
     * 根据 activity 传递过来的内容  初始化 图片 适配器
     *
     * @param list 图片数据
     */
    public void setData(List<TailReleasePicResult> list) {
        tailReleasePicResults.clear();
        if (list == null) {
            tailReleasePicResults.add(initAddImage());
        } else {
            if (list.size() >= 3) {
                tailReleasePicResults.addAll(list);
            } else {
                tailReleasePicResults.addAll(list);
                tailReleasePicResults.add(initAddImage());
            }
        }
        tailReleasePicAdapter.setData(tailReleasePicResults);
    }

    /**
     * 生成 新增图片 占位项
     */
    private TailReleasePicResult initAddImage() {
        TailReleasePicResult result = new TailReleasePicResult();
        result.setImageUrl("");
        result.setAddPic(true);
        return result;
    }

    /**
     * Expects the adapter list to be non-empty, with the placeholder last, as setData leaves it.
     * From three cells upward the placeholder is removed and the image appended, so [a, b, +]
     * becomes [a, b, t]. Below that the image is inserted before the last cell, so [a, +] becomes
     * [a, t, +].
     */
    public void addImage(TailReleasePicResult t) {
        List<TailReleasePicResult> temp = new ArrayList<>();
        if (tailReleasePicAdapter.getData().size() >= 3) {
            for (TailReleasePicResult c : tailReleasePicAdapter.getData()) {
                if (c.isAddPic()) {
                    temp.add(c);
                }
            }
            tailReleasePicAdapter.getData().removeAll(temp);
            tailReleasePicAdapter.getData().add(t);
        } else {
            // size - 1 is the placeholder's slot, so the new image lands just before it.
            tailReleasePicAdapter.getData().add(tailReleasePicAdapter.getData().size() - 1, t);
        }
        tailReleasePicAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every cell whose URL equals t's URL. A placeholder is added back only if none was
     * present beforehand. For example, [a, b, c] minus b gives [a, c, +], while [a, b, +] minus a
     * gives [b, +].
     */
    public void deleteImage(TailReleasePicResult t) {
        List<TailReleasePicResult> temp = new ArrayList<>();
        //判断 删除了之后 是否还有 新增+好
        boolean flag = false;
        for (TailReleasePicResult c : tailReleasePicAdapter.getData()) {
            if (c.isAddPic()) {
                flag = true;
            }
            if (TextUtils.equals(t.getImageUrl(), c.getImageUrl())) {
                temp.add(c);
            }
        }
        tailReleasePicAdapter.getData().removeAll(temp);
        if (!flag) {
            tailReleasePicAdapter.getData().add(initAddImage());
        }
        tailReleasePicAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by every clickable row. Field initialisers run before the constructor body, so this
     * is already set when initView registers it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goods_category_layout:
                    chooseGoodsCategory();
                    break;
                case R.id.unit_name:
                case R.id.unit_image:
                    chooseGoodsUnit();
                    break;
                case R.id.logistics_two:
                case R.id.logistics_three:
                case R.id.logistics_one:
                    // All three logistics boxes go through chooseLogistics, so a click on an
                    // already checked box keeps it checked instead of toggling it off.
                    chooseLogistics(v.getId());
                    break;
                case R.id.area_layout:
                    chooseArea();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 选择物流方式
     */
    private void chooseLogistics(int flag) {
        if (flag == R.id.logistics_two) {
            logisticsOne.setChecked(false);
            logisticsTwo.setChecked(true);
            logisticsThree.setChecked(false);
        } else if (flag == R.id.logistics_three) {
            logisticsOne.setChecked(false);
            logisticsTwo.setChecked(false);
            logisticsThree.setChecked(true);
        } else {
            logisticsOne.setChecked(true);
            logisticsTwo.setChecked(false);
            logisticsThree.setChecked(false);
        }
    }

    /**
     * 选择单位
     */
    private void chooseGoodsUnit() {
        // The unit list is fixed at five entries, so size > 5 is false and the dialog is always
        // built with 0.
        List<String> list = new ArrayList<>();
        list.add("件");
        list.add("套");
        list.add("箱");
        list.add("个");
        list.add("台");
        // The dialog and its listener are created once; the options are set again on every open.
        if (chooseDialog == null) {
            chooseDialog = new ChooseDialog(context, list.size() > 5 ? 1 : 0);
            chooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(String text) {
                    unitName.setText(text);
                }
            });
        }
        chooseDialog.setChooseData(list);
        chooseDialog.show();
    }

    /**
     * 选择产品分类
     */
    private void chooseGoodsCategory() {
        if (!categoryBeans.isEmpty()) {
            showCategoryDialog(categoryBeans);
        } else {
            if (categoryListRequest != null) {
                categoryListRequest.requestTopCategoryList(3);
            }
        }
    }

    /**
     * 选择区域
     */
    private void chooseArea() {
        if (mSelectAddressPop == null) {
            mSelectAddressPop = new SelectDeliveryAddressPop(context, ((Activity) context).getWindow(), getAddressBeans());
            mSelectAddressPop.setAddressTitle("");
            mSelectAddressPop.setOnShowCittListener(this::updateAddressInfo);
        }
        mSelectAddressPop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the window behind the popup while it is shown.
        mSelectAddressPop.backgroundAlpha(0.5f);
    }

    /**
     * 初始化 地址
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> list = new ArrayList<>();
        //首先是第一次 还是 有过选择的了
        if (TextUtils.isEmpty(contentProvinceId) || TextUtils.isEmpty(contentCityId) || TextUtils.isEmpty(contentAreaId)) {
            SelectAddressBean address = new SelectAddressBean();
            address.setAddressName("请选择");
            address.setAddressId(0);
            address.setSelected(true);
            list.add(address);
        } else {
            SelectAddressBean provinceItem = new SelectAddressBean();
            provinceItem.setAddressName(contentProvinceName);
            provinceItem.setAddressId(0);
            provinceItem.setAddressIdOr(TextUtils.isEmpty(contentProvinceId) ? 0L : Integer.valueOf(contentProvinceId).intValue());
            provinceItem.setSelected(false);
            list.add(provinceItem);

            SelectAddressBean cityItem = new SelectAddressBean();
            cityItem.setAddressName(contentCityName);
            if (!TextUtils.isEmpty(contentProvinceId)) {
                cityItem.setAddressId(Integer.valueOf(contentProvinceId));
            }
            cityItem.setAddressIdOr(TextUtils.isEmpty(contentCityId) ? 0L : Integer.valueOf(contentCityId).intValue());
            cityItem.setSelected(false);
            list.add(cityItem);

            SelectAddressBean areaItem = new SelectAddressBean();
            areaItem.setAddressName(contentAreaName);
            if (!TextUtils.isEmpty(contentCityId)) {
                areaItem.setAddressId(Integer.valueOf(contentCityId));
            }
            areaItem.setAddressIdOr(TextUtils.isEmpty(contentAreaId) ? 0L : Integer.valueOf(contentAreaId).intValue());
            areaItem.setSelected(true);
            list.add(areaItem);
        }
        return list;
    }

    /**
     * 选择地址 处理地址信息
     */
    private void updateAddressInfo(List<SelectAddressBean> list) {
        contentProvinceId = String.valueOf(list.get(0).getAddressIdOr());
        contentProvinceName = list.get(0).getAddressName();
        contentCityId = String.valueOf(list.get(1).getAddressIdOr());
        contentCityName = list.get(1).getAddressName();
        contentAreaId = String.valueOf(list.get(2).getAddressIdOr());
        contentAreaName = list.get(2).getAddressName();
        // When the city name repeats the province name, the province is dropped from the label.
        // For example, province "北京", city "北京", area "朝阳" shows "北京朝阳". The name "吉林" always
        // shows all three parts.
        if (!TextUtils.isEmpty(contentCityName) && TextUtils.equals(contentCityName, contentProvinceName) && !TextUtils.equals(contentProvinceName, "吉林")) {
            area.setText(String.format("%s%s", contentCityName, contentAreaName));
        } else {
            area.setText(String.format("%s%s%s", contentProvinceName, contentCityName, contentAreaName));
        }
        //只要地址更改就立马 更新
        dateBean.setProvinceId(Integer.valueOf(contentProvinceId));
        dateBean.setProvinceName(contentProvinceName);
        dateBean.setCityId(Integer.valueOf(contentCityId));
        dateBean.setCityName(contentCityName);
        dateBean.setAreaId(Integer.valueOf(contentAreaId));
        dateBean.setAreaName(contentAreaName);
    }

    /**
     * Registered once. The success callback both fills the cache and opens the dialog, so a tap
     * that triggers the request shows the choices when the data arrives.
     */
    private void initCategoryListRequest() {
        categoryListRequest = new GetTopCategoryListRequest(context);
        categoryListRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
            @Override
            public void onFailed(String failedMsg, int requestCode) {
                ToastUtils.showNormalCenter("获取产品分类失败");
            }

            @Override
            public void onSuccess(List<CategoryBean> list) {
                if (list != null && !list.isEmpty()) {
                    categoryBeans.clear();
                    categoryBeans.addAll(list);
                    showCategoryDialog(categoryBeans);
                } else {
                    ToastUtils.showNormalCenter("暂无产品分类数据");
                }
            }
        });
    }

    /**
     * The dialog is created on first use, so its mode (size > 5 gives 1, otherwise 0) reflects the
     * first list shown. Later calls only replace the option names.
     */
    private void showCategoryDialog(List<CategoryBean> categoryList) {
        if (categoryList.isEmpty()) {
            return;
        }
        List<String> typeList = new ArrayList<>();
        for (CategoryBean s : categoryList) {
            typeList.add(s.getCategoryName());
        }
        if (categoryChooseDialog == null) {
            categoryChooseDialog = new ChooseDialog(context, categoryList.size() > 5 ? 1 : 0);
            categoryChooseDialog.setListener(new ChooseDialog.OnCallBackListener() {
                @Override
                public void onChooseListener(String text) {
                    //根据名字 找到 id
                    for (CategoryBean categoryBean : categoryList) {
                        if (TextUtils.equals(text, categoryBean.getCategoryName())) {
                            dateBean.setCategoryId(Long.valueOf(categoryBean.getId()));
                            dateBean.setCategoryName(categoryBean.getCategoryName());
                            selectCategory = categoryBean;
                            break;
                        }
                    }
                    goodsCategory.setText(text);
                }
            });
        }
        categoryChooseDialog.setChooseData(typeList);
        categoryChooseDialog.show();
    }

    /**
     * The category picked in the dialog; releaseCommit uses it to set the id and name.
     */
    private CategoryBean selectCategory;

    public void setGoodsNumberKey(String config) {
        // The label and hint take the given prefix. For example, "库存" gives the label "库存数量".
        goodsNumberKey.setText(String.format("%s数量", config));
        goodsNumber.setHint(String.format("请填写%s数量", config));
    }

    /**
     * 初始化数据
     * 组装-更新-发布参数
     */
    public void updateDataInfo(SaveSourceProductResult.DateBean bean) {
        this.dateBean = bean;
        if (!TextUtils.isEmpty(bean.getLinkMan())) {
            contacts.setText(bean.getLinkMan());
        }
        if (!TextUtils.isEmpty(bean.getMobile())) {
            contactPhone.setText(bean.getMobile());
        }
        if (!TextUtils.isEmpty(bean.getQq())) {
            contactQq.setText(bean.getQq());
        }
        // The company name, its line and the show-company switch appear only when the bean carries
        // a company; the switch is checked when showCompany is 0.
        if (!TextUtils.isEmpty(bean.getCompany())) {
            companyName.setText(bean.getCompany());
            switchView.setChecked(bean.getShowCompany() == 0);
            companyLine.setVisibility(View.VISIBLE);
            companyLayout.setVisibility(View.VISIBLE);
            companyVisibleLine.setVisibility(View.VISIBLE);
            companyVisibleLayout.setVisibility(View.VISIBLE);
        } else {
            companyLine.setVisibility(View.GONE);
            companyLayout.setVisibility(View.GONE);
            companyVisibleLine.setVisibility(View.GONE);
            companyVisibleLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getCategoryName())) {
            goodsCategory.setText(bean.getCategoryName());
        }
        if (!TextUtils.isEmpty(bean.getProductName())) {
            goodsName.setText(bean.getProductName());
        }
        if (!TextUtils.isEmpty(bean.getBrand())) {
            brandName.setText(bean.getBrand());
        }
        if (!TextUtils.isEmpty(bean.getSpecification())) {
            specName.setText(bean.getSpecification());
        }
        if (bean.getStockNum() > 0) {
            goodsNumber.setText(String.valueOf(bean.getStockNum()));
        }
        if (!TextUtils.isEmpty(bean.getStockUint())) {
            unitName.setText(bean.getStockUint());
        }
        // The price is cleared before the box is checked because the price watcher unchecks
        // face-to-face on any text change. In the other branch, setting the price text is likewise
        // followed by an explicit uncheck.
        if (bean.getAllowDisc() == 1) {
            price.setText("");
            faceToFace.setChecked(true);
        } else {
            if (bean.getPrice() >= 0) {
                price.setText(String.valueOf(bean.getPrice()));
            }
            faceToFace.setChecked(false);
        }
        if (!TextUtils.isEmpty(bean.getProductDesc())) {
            goodsRemark.setText(bean.getProductDesc());
        }
        // Logistics types other than 1, 2 and 3 leave the boxes as they are.
        if (bean.getLogisticsType() == 1) {
            chooseLogistics(R.id.logistics_one);
        } else if (bean.getLogisticsType() == 2) {
            chooseLogistics(R.id.logistics_two);
        } else if (bean.getLogisticsType() == 3) {
            chooseLogistics(R.id.logistics_three);
        }
        // The label joins province, city and area with no separator and keeps the previous text
        // when all three are empty. Unlike updateAddressInfo, a repeated city name is not dropped
        // here.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getProvinceName())) {
            sb.append(bean.getProvinceName());
        }
        if (!TextUtils.isEmpty(bean.getCityName())) {
            sb.append(bean.getCityName());
        }
        if (!TextUtils.isEmpty(bean.getAreaName())) {
            sb.append(bean.getAreaName());
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            area.setText(sb.toString());
        }
        //根据图片地址 更新图片列表
        if (bean.getProductPicList() != null && !bean.getProductPicList().isEmpty()) {
            List<TailReleasePicResult> list = new ArrayList<>();
            for (String s : bean.getProductPicList()) {
                TailReleasePicResult result = new TailReleasePicResult();
                result.setImageUrl(s);
                result.setAddPic(false);
                list.add(result);
            }
            setData(list);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host, registered with setListener. Every call site checks for null, so
     * events are ignored while no listener is set.
     */
    public interface IHomePageViewListener {
        /**
         * 提交
         **/
        void onSubmitListener(SaveSourceProductResult.DateBean data);

        /**
         * 删除 图片
         **/
        void onDeletedListener(TailReleasePicResult data);

        /**
         * 点击了图片项
         **/
        void onItemClickListener(TailReleasePicResult data);
    }
}
