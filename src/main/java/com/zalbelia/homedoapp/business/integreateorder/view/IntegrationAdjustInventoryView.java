/*
 * Drives a form that asks for a new inventory match, built from views in the given Window: an
 * image grid, an address picker, a detail address field and a description capped at 500
 * characters. Images are picked through PictureSelector, but uploading is left to the host through
 * IHomePageViewListener.onUpImg; the host then pushes the grid back through updateImgList or
 * updateInfoList. The address comes either from initData, which takes ids from an order and
 * resolves names locally, or from the picker popup through updateAddressInfo. On submit the fields
 * are checked in order, and if all pass they are packed into an
 * IntegrationAgainMatchRestRequestHolder and handed to onAgainMatch.
 */
package com.zalbelia.homedoapp.business.integreateorder.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.InsAllDistructNameData;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrationAdjustInventoryActivity;
import com.zalbelia.homedoapp.business.integreateorder.adapter.PicturesAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.IntegrationAgainMatchRestRequestHolder;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 再次匹配清单
 */
public class IntegrationAdjustInventoryView {
    private Context context;
    /**
     * Host window: views are looked up in it, and its decor view anchors the address popup.
     */
    private Window view;
    private RecyclerView scene_rv;
    private PicturesAdapter scenAdpter;
    /**
     * Area name of the chosen address. submit treats null or empty as no address chosen, so this
     * field gates submission.
     */
    private String distructName;
    private ImageView iv_del;

    private TextView text_info_number;
    private EditText edit_info;

    private TextView address;
    private EditText edit_address;
    private TextView text_submit;

    private String provinceName;
    private String cityName;

    /**
     * Ids copied into the request on submit. initData sets them directly; updateAddressInfo sets
     * them through the six-argument setDefaultCityName.
     */
    private String provinceId;
    private String cityId;
    private String distructId;


    /**
     * Created on the first tap of the address label and reused afterwards.
     */
    private SelectDeliveryAddressPop mSelectAddressPop;
    private IHomePageViewListener mListener;

    /**
     * Current address selection. It stays null until initData or a picker choice creates it.
     */
    private SelectAddressItemData mData;
    /**
     * Last picker result. It is fed back to the picker as preselected images and trimmed at the
     * same index when a grid image is deleted.
     */
    private List<LocalMedia> selectionData = new ArrayList<>();
    /**
     * Rebuilt on each submit that passes all checks.
     */
    private IntegrationAgainMatchRestRequestHolder integrationAgainMatchRestRequestHolder;

    /**
     * Host callbacks. onAgainMatch receives the finished request; onUpImg receives the picked
     * media and the grid list so the host can upload and refresh the grid.
     */
    public interface IHomePageViewListener {
        /**
         * 再次匹配
         */
        void onAgainMatch(IntegrationAgainMatchRestRequestHolder integrationAgainMatchRestRequestHolder);

        /**
         * 选择图片
         * @param mSelectListPictures  已选择的图片
         * @param images   适配器的数据源
         */
        void onUpImg(List<LocalMedia> mSelectListPictures, ArrayList<SceneImageMultiltem> images);
    }


    /**
     * initView runs here, so all views and listeners exist before initData or the update methods
     * can be called.
     */
    public IntegrationAdjustInventoryView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Builds the picker's starting chain, where each entry's addressId is its parent's id and
     * addressIdOr is its own. Example: province "11", city "1101", area "110101" give (0,11),
     * (11,1101), (1101,110101).
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> mList = new ArrayList<>();

        if(mData!=null && !TextUtils.isEmpty(mData.getAreaName())) {
            SelectAddressBean areaInfo;
            areaInfo = new SelectAddressBean();
            areaInfo.setAddressName(mData.getProvinceName());
            areaInfo.setAddressId(0);
            // Empty ids become 0 instead of being parsed.
            areaInfo.setAddressIdOr(TextUtils.isEmpty(mData.getProvinceId()) ? 0 : Integer.valueOf(mData.getProvinceId()));
            areaInfo.setSelected(false);
            mList.add(areaInfo);

            areaInfo = new SelectAddressBean();
            areaInfo.setAddressName(mData.getCityName());
            if (!TextUtils.isEmpty(mData.getProvinceId())) {
                areaInfo.setAddressId(Integer.valueOf(mData.getProvinceId()));
            }
            areaInfo.setAddressIdOr(TextUtils.isEmpty(mData.getCityId()) ? 0 : Integer.valueOf(mData.getCityId()));
            areaInfo.setSelected(false);
            mList.add(areaInfo);

            areaInfo = new SelectAddressBean();
            areaInfo.setAddressName(mData.getAreaName());
            areaInfo.setAddressId(Integer.valueOf(mData.getCityId()));
            areaInfo.setAddressIdOr(TextUtils.isEmpty(mData.getAreaId()) ? 0 : Integer.valueOf(mData.getAreaId()));
            // Only the area entry is marked selected.
            areaInfo.setSelected(true);
            mList.add(areaInfo);
        }else {
            // Without an area name, the chain is a single selected placeholder entry with parent
            // id 0.
            SelectAddressBean areaInfo = new SelectAddressBean();
            areaInfo.setAddressName("请选择");
            areaInfo.setAddressId(0);
            areaInfo.setSelected(true);
            mList.add(areaInfo);
        }
        return mList;
    }

    private void initView() {
        scene_rv = (RecyclerView) view.findViewById(R.id.scene_rv);
        iv_del = (ImageView) view.findViewById(R.id.iv_del);
        // Four images per row.
        GridLayoutManager scerlayoutmanager = new GridLayoutManager(context, 4);
        scene_rv.setLayoutManager(scerlayoutmanager);
        scenAdpter = new PicturesAdapter(context, new ArrayList<>());
        scene_rv.setAdapter(scenAdpter);

        scenAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped image and its cached selection in place, restores the add
                // slot, and rebinds the same list to refresh the grid.
                List<SceneImageMultiltem> detelist = adapter.getData();
                detelist.remove(position);
                // selectionData can be shorter than the grid, for example when the images came
                // from updateInfoList. The guard avoids an out-of-range removal.
                if (position < selectionData.size()) {
                    selectionData.remove(position);
                }
                // Re-adds the type 2 add slot when the list is empty or its last entry is an
                // image. Example: deleting one of nine images (no slot) leaves eight images plus a
                // new slot.
                if (detelist.isEmpty() || detelist.get(detelist.size() - 1).getType() != 2) {
                    SceneImageMultiltem multiltem = new SceneImageMultiltem();
                    multiltem.setUrl("");
                    multiltem.setType(2);
                    detelist.add(multiltem);
                }
                adapter.setNewData(detelist);
            }
        });

        scenAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SceneImageMultiltem> listdate = adapter.getData();
                int size = adapter.getData().size();
                // Type 2 is the add slot and opens the gallery. Any other entry opens a
                // full-screen preview of every entry's url, starting at the tapped position.
                int type = listdate.get(position).getType();
                if (type == 2) {
                    // The context must be an IntegrationAdjustInventoryActivity for this cast, and
                    // the one in the preview branch, to succeed.
                    PictureSelector.create((IntegrationAdjustInventoryActivity) context)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                            .maxSelectNum(9)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(3)// 每行显示个数
                            .closeAndroidQChangeWH(true)//如果裁剪主动适配Android Q以上版本
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .isCompress(true)// 是否压缩
                            .compressQuality(80)// 图片压缩后输出质量
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .isGif(false)// 是否显示gif图片
                            .isPreviewEggs(true)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .selectionData(selectionData)// 是否传入已选图片
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> selectionData) {
                                    // The new selection replaces the stored one only when a
                                    // listener exists. The grid is not changed here; it waits for
                                    // the host to push new data.
                                    if (mListener != null) {
                                        mListener.onUpImg(selectionData, (ArrayList<SceneImageMultiltem>) scenAdpter.getData());
                                        IntegrationAdjustInventoryView.this.selectionData = selectionData;
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ArrayList<String> showlist = new ArrayList<>();
                    for (int i = 0; i < listdate.size(); i++) {
                        showlist.add(listdate.get(i).getUrl());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photoList", showlist);
                    bundle.putInt("showPosition", position);

                    PhotoViewFragment df = PhotoViewFragment.newInstance();
                    df.setArguments(bundle);
                    df.show(((IntegrationAdjustInventoryActivity) context).getSupportFragmentManager(), "ZOOM");
                }
            }
        });



        address = (TextView) view.findViewById(R.id.text_addressee);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Built once, so its starting entries come from mData as it was at the first tap.
                // Later choices reach this view through showCity.
                if (mSelectAddressPop == null) {
                    mSelectAddressPop = new SelectDeliveryAddressPop(context, IntegrationAdjustInventoryView.this.view, getAddressBeans());
                    mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                        @Override
                        public void showCity(List<SelectAddressBean> list) {
                            // The picker's chosen chain flows into updateAddressInfo, which
                            // refreshes the label and the ids.
                            updateAddressInfo(list);
                        }
                    });
                }

                mSelectAddressPop.showAtLocation(IntegrationAdjustInventoryView.this.view.getDecorView(), Gravity.BOTTOM, 0, 0);
                mSelectAddressPop.backgroundAlpha(0.5f);//0.0-1.0
            }
        });
        edit_address = (EditText) view.findViewById(R.id.edit_address);
        edit_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the detail address has text.
                if (editable.length() > 0) {
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_del.setVisibility(View.GONE);
                }
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_address.setText("");
            }
        });

        edit_info = (EditText) view.findViewById(R.id.edit_info);
        text_info_number = (TextView) view.findViewById(R.id.text_info_number);
        edit_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //变化前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //变化时，输入框内容长度
            }

            @Override
            public void afterTextChanged(Editable s) {
                //变化后
                if (s.length() == 0) {
                    text_info_number.setText("0/500");
                } else if (s.length() > 500) {
                    text_info_number.setText("500/500");
                    // setText re-enters this watcher with exactly 500 characters, which lands in
                    // the last branch. Example: pasting 520 characters keeps the first 500 and
                    // shows 500/500.
                    edit_info.setText(s.toString().substring(0, 500));
                    ToastUtils.showSmallCenter("您已超出500个字了");
                } else {
                    text_info_number.setText(s.length() + "/500");
                }
            }
        });

        text_submit = (TextView) view.findViewById(R.id.text_submit);
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });


    }

    /**
     * 设置默认城市名称
     */
    private void setDefaultCityName(String provinceName, String cityName, String distructName, String provinceId,
                                    String cityId, String distructId) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.distructName = distructName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.distructId = distructId;
    }

    /**
     * Checks run in order and each failure stops the submit: type 1 images still present, no image
     * beside the add slot, no area name, then an empty description.
     */
    private void submit() {
        List<SceneImageMultiltem> imageMultiltems = scenAdpter.getData();
        for (int i = 0; i < imageMultiltems.size(); i++) {
            // Any type 1 entry blocks submission. Before returning, the current selection is
            // handed to onUpImg again.
            if (imageMultiltems.get(i).getType() == 1) {
                ToastUtils.showSmallCenter("请等待图片上传结束");

                if (mListener != null) {
                    mListener.onUpImg(selectionData, (ArrayList<SceneImageMultiltem>) scenAdpter.getData());
                }
                return;
            }
        }

        // A single entry is taken to be the lone add slot, meaning no uploaded image.
        if (imageMultiltems.size() == 1) {
            ToastUtils.showSmallCenter("请上传需求清单");
            return;
        }

        // The area name stands for the whole address. It is set only through the picker or
        // initData's local name lookup.
        if (distructName != null && !"".equals(distructName)) {
            String info = edit_info.getText().toString();
            if (info == null || info.length() == 0) {
                // An empty description turns the field's hint red.
                edit_info.setHintTextColor(Color.parseColor("#FF0000"));
                ToastUtils.showSmallCenter("请具体描述您的调整清单需求");
            } else {
                integrationAgainMatchRestRequestHolder = new IntegrationAgainMatchRestRequestHolder();
                integrationAgainMatchRestRequestHolder.setProvinceId(provinceId);
                integrationAgainMatchRestRequestHolder.setCityId(cityId);
                integrationAgainMatchRestRequestHolder.setAreaId(distructId);
                // The detail address is sent as typed and may be empty; it is not checked.
                integrationAgainMatchRestRequestHolder.setAddress(edit_address.getText().toString());//详细地址

                IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyWorksBean workbean = new IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyWorksBean();
                workbean.setRemark(edit_info.getText().toString());
                integrationAgainMatchRestRequestHolder.setEnquiryWholeApplyWorks(workbean);

                List<SceneImageMultiltem> dataSource = scenAdpter.getData();
                ArrayList<IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyFilesBean> imglist = new ArrayList<>();
                for (int i = 0; i < dataSource.size(); i++) {
                    SceneImageMultiltem multiltem = dataSource.get(i);

                    // Only type 3 entries become files; the add slot and other types are skipped.
                    if (multiltem.getType() == 3) {
                        IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyFilesBean workfilesbean = new IntegrationAgainMatchRestRequestHolder.EnquiryWholeApplyFilesBean();
                        // The file url comes from getPath, while the file name comes from getUrl.
                        workfilesbean.setFileUrl(multiltem.getPath());
                        // File type and data type are the same fixed values for every entry.
                        workfilesbean.setFileType("128");
                        workfilesbean.setDataType("2");
                        // The name is the last path segment. Example: "x/y/a.jpg" gives "a.jpg".
                        String[] split = multiltem.getUrl().split("/");
                        workfilesbean.setFileName(split[split.length-1]);
                        imglist.add(workfilesbean);
                    }

                }
                integrationAgainMatchRestRequestHolder.setEnquiryWholeApplyFiles(imglist);
                mListener.onAgainMatch(integrationAgainMatchRestRequestHolder);

            }
        } else {
            // With no chosen area, the label is reset to the placeholder and turned red.
            address.setText("请选择");
            address.setTextColor(Color.parseColor("#FF0000"));
            ToastUtils.showSmallCenter("请核对地址");
        }
    }

    /**
     * Expects the picker list ordered province, city, area, with at least three entries. The
     * addressIdOr of each entry becomes the stored id, and an id of 0 is stored as "0".
     */
    private void updateAddressInfo(List<SelectAddressBean> info) {
        if (mData == null) mData = new SelectAddressItemData();
        mData.setProvinceId(String.valueOf(info.get(0).getAddressIdOr()));
        mData.setProvinceName(info.get(0).getAddressName());
        mData.setCityId(String.valueOf(info.get(1).getAddressIdOr()));
        mData.setCityName(info.get(1).getAddressName());
        mData.setAreaId(String.valueOf(info.get(2).getAddressIdOr()));
        mData.setAreaName(info.get(2).getAddressName());

        // useCityId is filled with the area id.
        mData.setUseCityId(String.valueOf(mData.getAreaId()));
        //不是所有的市清单省和市一样
        if (!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName())
                && !mData.getProvinceName().equals("吉林")) {
            // When the city and province names match, and the province is not 吉林, only two levels
            // are shown. Example: province X, city X, area Y gives "X>Y"; otherwise all three
            // levels are shown.
            address.setText(mData.getCityName() + ">" + mData.getAreaName());
        } else {
            address.setText(mData.getProvinceName() + ">" + mData.getCityName() + ">" + mData.getAreaName());
        }
        // Restores the normal colour over the red set by a failed submit.
        address.setTextColor(Color.parseColor("#ff4b4d55"));

        // The six-argument overload stores the names and the ids, so the ids sent on submit are
        // those chosen in the picker.
        setDefaultCityName(mData.getProvinceName(), mData.getCityName(), mData.getAreaName(),
                mData.getProvinceId(), mData.getCityId(), mData.getAreaId());
    }

    /**
     * Returns the field itself, so a caller's changes alter this view's address state.
     */
    public SelectAddressItemData getmData() {
        return mData;
    }

    /**
     * Seeds the address from an order. The ids are taken as given, but distructName, which submit
     * requires, comes only from the local lookup in setDefaultCityName(String). If that lookup
     * fails, the label still shows the order's names, yet submit asks for the address.
     */
    public void initData(IntegrateOrderDetailBean.DataBean dataBean) {
        if (mData == null) mData = new SelectAddressItemData();
        InsAllDistructNameData.getInstance(context).getProvinceList();
        mData.setProvinceId(dataBean.getProvinceId());
        mData.setCityId(dataBean.getProjectCityId());
        mData.setAreaId(dataBean.getProjectAreaId());
        mData.setProvinceName(dataBean.getProvince());
        mData.setCityName(dataBean.getCity());
        mData.setAreaName(dataBean.getProjectArea());


        provinceId = dataBean.getProvinceId();
        cityId = dataBean.getProjectCityId();
        distructId = dataBean.getProjectAreaId();

        // Passes the area id to the one-argument overload, which resolves the three names from
        // local data.
        setDefaultCityName(mData.getAreaId());
        if (!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName())
                && !mData.getProvinceName().equals("吉林")) {
            address.setText(mData.getCityName() + ">" + mData.getAreaName());
        } else {
            // An empty province name falls back to the placeholder label.
            if(mData.getProvinceName()!=null && !"".equals(mData.getProvinceName())) {
                address.setText(mData.getProvinceName() + ">" + mData.getCityName() + ">" + mData.getAreaName());
            }else {
                address.setText("请选择");
            }
        }
        address.setTextColor(Color.parseColor("#ff4b4d55"));

        // Setting the text triggers the watcher, so the clear button shows when the order has an
        // address.
        edit_address.setText(dataBean.getAddress());

    }


    public void setmListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 更新图片的数据
     */
    public void updateImgList(ArrayList<SceneImageMultiltem> mData) {
        // Replaces the grid with the host's list as it is; keeping an add slot is up to the
        // caller.
        scenAdpter.setNewData(mData);
    }

    /**
     * 更新信息的数据
     */
    public void updateInfoList(SceneImageBean.DataBean data) {
        // Rebuilds the grid from server urls, all as type 1 entries, which submit treats as
        // unfinished. Example: three urls give three type 1 entries plus an add slot.
        List<String> sceneUrls = data.getSceneUrls();
        ArrayList<SceneImageMultiltem> dataList = new ArrayList<>();
        for (int i = 0; i < sceneUrls.size(); i++) {
            SceneImageMultiltem multiltem = new SceneImageMultiltem();
            multiltem.setUrl(sceneUrls.get(i));
            multiltem.setType(1);
            dataList.add(multiltem);
        }

        //加号
        if(dataList.size()<9) {
            // The add slot appears only below nine images, matching the picker's nine-image limit.
            SceneImageMultiltem multiltem = new SceneImageMultiltem();
            multiltem.setUrl("");
            multiltem.setType(2);
            dataList.add(multiltem);
        }
        scenAdpter.setNewData(dataList);
    }

    /**
     * 设置默认城市名称
     */
    private void setDefaultCityName(String provinceName, String cityName, String distructName) {
        // Stores names only; the ids are left untouched.
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.distructName = distructName;
    }

    /**
     * 设置默认的城市名称
     */
    private void setDefaultCityName(String cityId) {
        // Walks up from the given id: it is looked up as a district, that district's parent as a
        // city, and the city's parent as a province. Names are stored only when all three lookups
        // succeed; otherwise the previous names stay.
        DistuctItemData distuctItemData = InsAllDistructNameData.getInstance(context).getDistructName(cityId);
        DistuctItemData cityNameObj = null;
        DistuctItemData provinceNameObj = null;
        if (distuctItemData != null) {
            cityNameObj = InsAllDistructNameData.getInstance(context).getCityName(distuctItemData.getParentId());
        }

        if (cityNameObj != null) {
            provinceNameObj = InsAllDistructNameData.getInstance(context).getProvinceName(cityNameObj.getParentId());
        }


        if (provinceNameObj != null && cityNameObj != null && distuctItemData != null) {
            setDefaultCityName(provinceNameObj.getDistructName(),
                    cityNameObj.getDistructName(), distuctItemData.getDistructName());
        }
    }
}
