/*
 * Runs a two-step pricing-check screen for an integrated order. Products, an apply id and an order
 * detail bean arrive as intent extras. The base-info tab collects a delivery area, a street
 * address, a remark of up to 500 characters and up to 9 pictures, which are uploaded as soon as
 * they are picked. The amount tab lists the products. There the user filters them by system or
 * brand name, selects rows, edits counts and prices, or applies a percent discount in one batch.
 * Row state lives in the shared proList flags isShow and isSelected, and picture state lives in
 * the item types. Submitting sends every product, the address ids, the remark and the uploaded
 * pictures in one request, then closes the screen.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.InsAllDistructNameData;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.business.integreateorder.adapter.PicturesAdapter;
import com.zalbelia.homedoapp.business.integreateorder.adapter.PrcingCheckAmountProductAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.business.integreateorder.dialog.PricingAmountLabelPopWindow;
import com.zalbelia.homedoapp.business.integreateorder.dialog.SettingPricePercentDialog;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.CheckPriceAmountAndAddressHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.request.CheckPriceAndBaseInfoRequest;
import com.zalbelia.homedoapp.getter.member.ReturnGoods6PicsDataGetter;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideEngine;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.zalbelia.homedoapp.view.popupwindow.SelectDeliveryAddressPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the adapter's EditCallBack so that count and price edits typed into a row are written
 * back onto the matching proList item, which is what checkParams later reads.
 */
public class PricingCheckInfoActivity extends NewBaseActivity implements PrcingCheckAmountProductAdapter.EditCallBack{
    private TextView title;
    private RelativeLayout titleLayout;
    private ImageView moreMenuIv;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private PricingAmountLabelPopWindow popWindow;
    /**
     * Shared by both filter bars together with popWindow, so only one label popup is open at a
     * time; a tap on either bar while one is open just dismisses it.
     */
    private boolean isExpand=false;
    private TextView desTv2;
    private TextView numberTv2;
    private View line2;
    private LinearLayout pricingTabBgLl;
    private TextView pricingCheckBaseInfo;
    private TextView pricingCheckAmount;
    private LinearLayout baseInfoBottom;
    private LinearLayout checkAmountBottom;
    private LinearLayout pricingLableLl;
    private LinearLayout checkBaseInfoLl;
    /**
     * Every row of the order as passed in. Filtering never removes rows, it only flips isShow, so
     * adapter position i and proList index i always refer to the same item.
     */
    private List<IntegrateOrderDetailProListBean> proList;
    private TextView batchPriceTv;
    /**
     * System-name filter options; index 0 is always "全部", which dealData adds before the distinct
     * names.
     */
    private List<String> tagList=new ArrayList<>();
    /**
     * Brand filter options, built the same way as tagList with "全部" first.
     */
    private List<String> brandList=new ArrayList<>();
    private LinearLayout systemNameLl;
    private LinearLayout brandNameLl;
    private AppBarLayout appBarLayout;
    private TextView submitCountAndAmountTv;
    private String applyId;
    private TextView baseInfoCompleteTv;
    private RecyclerView amountProductRv;
    private TextView warningTitleTv;
    private PrcingCheckAmountProductAdapter productAdapter;
    private LinearLayout tipWarningLl;
    private ImageView tipCloseIv;
    private TextView systemNameTv;
    private TextView brandNameTv;
    private ImageView systemNameArrowIv;
    private ImageView brandNameArrowIv;
    private CheckBox allCheckBox;
    private PicturesAdapter scenAdpter;
    /**
     * The picker's last result. It is handed back to the picker as preselected images, and
     * deletions remove the same index here as in the grid so the two lists stay aligned.
     */
    private List<LocalMedia> selectionData=new ArrayList<>();
    /**
     * Picture items built from the latest pick. The upload status callback updates items in this
     * list, and it is then handed back to the adapter.
     */
    private  ArrayList<SceneImageMultiltem> sceneImageMultiltems = new ArrayList<SceneImageMultiltem>();
    private RecyclerView scene_rv;
    /**
     * Uploads picked pictures; its status listener reports each finished upload as a server path
     * plus the local url it came from.
     */
    private ReturnGoods6PicsDataGetter dataGetter;
    /**
     * The province, city and area currently chosen, as both ids and names; getAddressBeans seeds
     * the address popup from it.
     */
    private SelectAddressItemData mData;
    private SelectDeliveryAddressPop mSelectAddressPop;
    private TextView address;
    private EditText edit_address;
    private EditText edit_info;
    private TextView text_info_number;
    private ImageView iv_del;
    private String provinceName;
    private String cityName;
    /**
     * Stays null until an area has been resolved or chosen; checkAddressPicParams refuses to
     * continue while it is empty.
     */
    private String distructName;
    private IntegrateOrderDetailBean.DataBean bean;
    /**
     * These three ids are what checkParams submits. Initially they come from the detail bean, and
     * a popup choice replaces them.
     */
    private String provinceId;
    private String cityId;
    private String distructId;
    private TextView text_submit;
    /**
     * Starts the screen. The extra keys must match the ones read in initView. follows must be a
     * serializable List of IntegrateOrderDetailProListBean and item an
     * IntegrateOrderDetailBean.DataBean, or the casts there fail.
     */
    public static void skipToCheckInfo(Context context,Serializable follows,String applyId,Serializable item){
        Intent intent = new Intent(context, PricingCheckInfoActivity.class);
        intent.putExtra("selectedList",follows);
        intent.putExtra("applyId",applyId);
        intent.putExtra("bean",item);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens over the address or
        // remark fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // When an existing instance was brought forward by this launch, this newly created
        // instance finishes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }
    @Override
    protected void initListeners() {
    }
    @Override
    protected void initView() {
        proList= (List<IntegrateOrderDetailProListBean>) getIntent().getSerializableExtra("selectedList");
        applyId=getIntent().getStringExtra("applyId");
        bean= (IntegrateOrderDetailBean.DataBean) getIntent().getSerializableExtra("bean");
        title= (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv= (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv= (ImageView) findViewById(R.id.title_share_iv);
        moreMenuIv= (ImageView) findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("发起议价核价");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moreMenuIv.setOnClickListener(view -> {

        });
        // 全面屏适配
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Because the layout draws under the status bar, the title bar is pushed down by
            // exactly the status bar height.
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this,true);
        }
        line2=findViewById(R.id.pricing_line_2);
        numberTv2= (TextView) findViewById(R.id.pricing_number_tv_2);
        desTv2= (TextView) findViewById(R.id.pricing_des_tv_2);
        pricingTabBgLl= (LinearLayout) findViewById(R.id.pricing_tab_ll);
        pricingCheckBaseInfo= (TextView) findViewById(R.id.pricing_check_base_info_tv);
        pricingCheckAmount= (TextView) findViewById(R.id.pricing_check_amount_tv);
        baseInfoBottom= (LinearLayout) findViewById(R.id.pricing_base_info_bottom_bt_ll);
        checkAmountBottom= (LinearLayout) findViewById(R.id.pricing_check_amount_bottom_bt_ll);
        pricingLableLl= (LinearLayout) findViewById(R.id.pricing_label_ll);
        checkBaseInfoLl= (LinearLayout) findViewById(R.id.check_base_info_ll);
        batchPriceTv= (TextView) findViewById(R.id.pricing_batch_tv);
        amountProductRv= (RecyclerView) findViewById(R.id.check_amount_product_rv);
        systemNameLl= (LinearLayout) findViewById(R.id.pricing_system_name_ll);
        brandNameLl= (LinearLayout) findViewById(R.id.pricing_brand_name_ll);
        appBarLayout= (AppBarLayout) findViewById(R.id.app_bar);
        submitCountAndAmountTv= (TextView) findViewById(R.id.pricing_next_tv);
        allCheckBox= (CheckBox) findViewById(R.id.first_all_check_cb);
        baseInfoCompleteTv= (TextView) findViewById(R.id.pricing_base_info_complete_tv);
        warningTitleTv= (TextView) findViewById(R.id.warning_title_tv);
        tipCloseIv= (ImageView) findViewById(R.id.tip_close_iv);
        tipWarningLl= (LinearLayout) findViewById(R.id.tip_warning_ll);
        systemNameTv= (TextView) findViewById(R.id.system_name_tv);
        brandNameTv= (TextView) findViewById(R.id.brand_name_tv);
        systemNameArrowIv= (ImageView) findViewById(R.id.system_name_arrow_iv);
        brandNameArrowIv= (ImageView) findViewById(R.id.brand_name_arrow_iv);
        amountProductRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter=new PrcingCheckAmountProductAdapter(R.layout.pricing_check_amount_goods_item_layout);
        // Only the checkbox child toggles selection. i is used directly as a proList index, which
        // holds because the adapter is always given proList itself in the same order.
        productAdapter.setOnItemChildClickListener((adapter1, view, i) -> {
            IntegrateOrderDetailProListBean item = proList.get(i);
            if (view.getId() == R.id.item_checkbox_iv) {
                if (item.isSelected()){
                    item.setSelected(false);
                }else {
                    item.setSelected(true);
                }
                // Redraws just the toggled row instead of rebinding the whole list.
                productAdapter.notifyItemChanged(i);
            }
        });
        productAdapter.setEditCallBack(this);
        amountProductRv.setAdapter(productAdapter);
        /**
         * 填写基础信息部分
         */
        scene_rv = (RecyclerView) findViewById(R.id.scene_rv);
        // Four pictures per row. With at most 9 pictures plus the add tile, the grid never exceeds
        // three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        // 初始化Rv
        scene_rv.setLayoutManager(layoutManager);
        // 初始化Adapter数据
        scenAdpter = new PicturesAdapter(this,new ArrayList<>());
        // Rv绑定Adapter
        scene_rv.setAdapter(scenAdpter);
        // Delete-tile handler. It drops the item from the grid and the same index from
        // selectionData; the placeholder sits past selectionData's end, hence the size guard. If
        // the list ends up empty or its last item is not the add tile (type 2), a new add tile is
        // appended. For example, deleting one of 9 pictures leaves 8 and brings the add tile back.
        scenAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                data.remove(position);
                if(position<selectionData.size()){
                    selectionData.remove(position);
                }
                if(data.isEmpty()||((SceneImageMultiltem) data.get(data.size()-1)).getType()!=2){
                    SceneImageMultiltem sceneImageMultiltem = new SceneImageMultiltem();
                    sceneImageMultiltem.setUrl("");
                    sceneImageMultiltem.setType(2);
                    data.add(sceneImageMultiltem);
                }
                adapter.setNewData(data);
            }
        });

        // Tapping the add tile opens the picker. Tapping any picture opens a full-screen preview
        // at that position.
        scenAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                int size = adapter.getData().size();
                //判断是否是添加图片item，
                int type = ((SceneImageMultiltem) data.get(position)).getType();
                if (type == 2) {
                    // Opens the image picker with at most 9 selections, matching the 9-item grid
                    // cap. It compresses at quality 80 and preselects whatever was picked before,
                    // so each pick replaces the whole set rather than adding to it.
                    PictureSelector.create(PricingCheckInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .closeAndroidQChangeWH(true)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isCompress(true)
                            .compressQuality(80)
                            .synOrAsy(true)
                            .isGif(false)
                            .isPreviewEggs(true)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(100)
                            .selectionData(selectionData) //缓存已经选择的图片
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Each result is the complete new selection. The grid is
                                    // rebuilt from it, and only images not already uploaded are
                                    // queued for upload.
                                    PricingCheckInfoActivity.this.selectionData=result;
                                    ArrayList<String> req=new ArrayList<>();
                                    // Copies the current grid before sceneImageMultiltems is
                                    // cleared, because the adapter may be holding that same list
                                    // from the previous pick, and the copy is needed to find
                                    // already-uploaded images.
                                    List<SceneImageMultiltem> data = new ArrayList<>(scenAdpter.getData());
                                    sceneImageMultiltems.clear();
                                    for (int i1 = 0; i1 < result.size(); i1++) {
                                        String path = "";
                                        // Uses the compressed file when the picker produced one,
                                        // otherwise the original path.
                                        if(TextUtils.isEmpty(result.get(i1).getCompressPath())){
                                            path=UrlUtil.getPathFromUriPath(result.get(i1).getPath());
                                        }else {
                                            path=UrlUtil.getPathFromUriPath(result.get(i1).getCompressPath());
                                        }
                                        SceneImageMultiltem sceneImageMultiltem = new SceneImageMultiltem();
                                        sceneImageMultiltem.setUrl(path);
                                        sceneImageMultiltem.setType(1);
                                        //处理未变化的图片，直接拿取缓存的路径 ，与之前保存的图片路径比对
                                        for (int i2 = 0; i2 < data.size(); i2++) {
                                            SceneImageMultiltem item = data.get(i2);
                                            if(item.getType()==3&&path.equals(item.getUrl())){
                                                String itemPath = item.getPath();
                                                if(itemPath==null||"".equals(itemPath)){
                                                    sceneImageMultiltem.setType(1);
                                                    break;
                                                }
                                                sceneImageMultiltem.setType(3);
                                                sceneImageMultiltem.setPath(itemPath);
                                            }
                                        }
                                        //收集需要上传的图片数据
                                        if(sceneImageMultiltem.getType()==1){
                                            req.add(path);
                                        }
                                        sceneImageMultiltems.add(sceneImageMultiltem);
                                    }
                                    // The add tile is appended only below 9 pictures, so a full
                                    // grid shows no add tile.
                                    if(sceneImageMultiltems.size()<9){
                                        SceneImageMultiltem sceneImageMultiltem = new SceneImageMultiltem();
                                        sceneImageMultiltem.setUrl("");
                                        sceneImageMultiltem.setType(2);
                                        sceneImageMultiltems.add(sceneImageMultiltem);
                                    }
                                    scenAdpter.setNewData(sceneImageMultiltems);
                                    // req can be empty when every picture was reused; the uploader
                                    // is still called with it.
                                    dataGetter.requestHttp(req);
                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    //预览大图
                    ArrayList<String> list = new ArrayList<String>();
                    for(int i=0;i<data.size();i++){
                        list.add(((SceneImageMultiltem) data.get(i)).getUrl());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photoList",list);//图片列表
                    bundle.putInt("showPosition",position);//展示图片下标
                    PhotoViewFragment num = PhotoViewFragment.newInstance();
                    num.setArguments(bundle);
                    num.show(getSupportFragmentManager(),"ZOOM");
                }
            }
        });

        address= (TextView) findViewById(R.id.text_addressee);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so the address popup is not shown behind it.
                InputMethodManager inputMethodManager = (InputMethodManager) PricingCheckInfoActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                //弹出地址选择窗口
                if (mSelectAddressPop == null) {
                    mSelectAddressPop = new SelectDeliveryAddressPop(PricingCheckInfoActivity.this, PricingCheckInfoActivity.this.getWindow(), getAddressBeans());
                    mSelectAddressPop.setOnShowCittListener(new SelectDeliveryAddressPop.IShowCittListener() {
                        @Override
                        public void showCity(List<SelectAddressBean> proportionList) {
                            // Each confirmed choice passes back the province, city and area
                            // levels, which updateAddressInfo expects at indexes 0, 1 and 2.
                            updateAddressInfo(proportionList);
                        }
                    });
                }
                mSelectAddressPop.showAtLocation(PricingCheckInfoActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // Dims the activity behind the popup to half opacity.
                mSelectAddressPop.backgroundAlpha(0.5f);
            }
        });
        edit_address= (EditText) findViewById(R.id.edit_address);
        iv_del= (ImageView) findViewById(R.id.iv_del);
        edit_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当EditText有输入的时候，显示清楚图标，否则不显示。
                if (s.length() > 0) {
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
        edit_info= (EditText) findViewById(R.id.edit_info);
        text_info_number= (TextView) findViewById(R.id.text_info_number);
        edit_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    text_info_number.setText("0/500");
                } else if (s.length() > 500) {
                    text_info_number.setText("500/500");
                    edit_info.setText(s.toString().substring(0,500));
                    ToastUtils.showSmallCenter("您已超出500个字了");
                } else {
                    text_info_number.setText(s.length() + "/" + "500");
                }
            }
        });
        // dealData needs productAdapter and scenAdpter, created above, and initEvent wires
        // listeners on views bound above, so both run last.
        dealData();
        initEvent();
    }
    /**
     * Builds the two filter option lists from proList, shows all rows unselected, and starts the
     * picture grid with only the add tile.
     */
    private void dealData() {
        brandList.clear();
        tagList.clear();
        tagList.add("全部");
        brandList.add("全部");
        // Sets drop duplicates, so each name appears once after "全部", in hash order rather than
        // list order.
        Set<String> brandSet=new HashSet<>();
        Set<String> sysSet=new HashSet<>();
        for (IntegrateOrderDetailProListBean proBean:proList){
            // A row adds its system name only when its brand name is non-empty, so system names of
            // brandless rows never become options.
            if (!TextUtils.isEmpty(proBean.getBrandName())){
                brandSet.add(proBean.getBrandName());
                sysSet.add(proBean.getSystemName());
            }
        }
        for (String str:brandSet){
            brandList.add(str);
        }
        for (String str:sysSet){
            tagList.add(str);
        }
        productAdapter.setNewData(proList);
        for (IntegrateOrderDetailProListBean item:proList){
            item.setSelected(false);
        }
        warningTitleTv.setText("核价完成后地址、数量不可变更，请仔细核对");
        // The list is always empty at this point, so the grid starts with one add tile;
        // checkAddressPicParams relies on a size of 1 meaning no pictures.
        List<SceneImageMultiltem> data = new ArrayList<>();
        if(data.size()<9){
            SceneImageMultiltem sceneImageMultiltem = new SceneImageMultiltem();
            sceneImageMultiltem.setUrl("");
            sceneImageMultiltem.setType(2);
            data.add(sceneImageMultiltem);
        }
        scenAdpter.setNewData(data);

    }
    /**
     * Wires the base-info buttons, select-all, submit, both filter popups, batch pricing and the
     * two tab switches.
     */
    private void initEvent() {
        // 核价-填写基础信息
        tipCloseIv.setOnClickListener(view -> tipWarningLl.setVisibility(View.GONE));
        // The base-info complete button validates the form and, only if it passes, switches to the
        // amount tab.
        baseInfoCompleteTv.setOnClickListener(view -> checkAddressPicParams());
        // 核价
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for (IntegrateOrderDetailProListBean item:proList){
                        if (item.isShow()){
                            item.setSelected(true);
                        }
                    }
                }else {
                    for (IntegrateOrderDetailProListBean item:proList){
                        if (item.isShow()){
                            item.setSelected(false);
                        }
                    }
                }
                productAdapter.setNewData(proList);
            }
        });
        submitCountAndAmountTv.setOnClickListener(v->checkParams());
        // System filter. It collapses the app bar and builds the popup 500 ms later, anchored
        // below the label bar. isExpand becomes true only when the popup is actually built.
        systemNameLl.setOnClickListener(v -> {
            if (isExpand) {
                if (popWindow != null&&popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            } else {
                systemNameArrowIv.setImageResource(R.drawable.integrate_order_up_arrow_icon);
                systemNameTv.setTextColor(Color.parseColor("#2F7BFF"));
                appBarLayout.setExpanded(false);
                pricingLableLl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popWindow = new PricingAmountLabelPopWindow(PricingCheckInfoActivity.this);
                        popWindow.setLabelData(tagList);
                        popWindow.showAsDropDown(pricingLableLl);
                        popWindow.setLableCallListener(new PricingAmountLabelPopWindow.LableCallListener() {
                            @Override
                            public void onSendText(String str,int pos) {
                                // Choosing a system name resets the brand label to its default,
                                // because only one filter applies at a time and the new one
                                // overwrites every row's isShow.
                                systemNameTv.setText(str);
                                brandNameTv.setText("品牌名称");
                                getGoodsListForSys(str);
                            }
                        });
                        // Dismissal restores the arrow and colour and clears isExpand and
                        // popWindow, so the next tap opens a fresh popup.
                        popWindow.setOnDismissListener(()->{
                            systemNameArrowIv.setImageResource(R.drawable.wangxiajiantou);
                            systemNameTv.setTextColor(Color.parseColor("#4B4D55"));
                            isExpand = false;
                            popWindow = null;
                        });
                        isExpand = true;
                    }
                }, 500);
            }
        });
        // Brand filter, the same as the system filter except that the popup opens immediately
        // instead of after a delay.
        brandNameLl.setOnClickListener(v -> {
            if (isExpand) {
                if (popWindow != null&&popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            } else {
                brandNameArrowIv.setImageResource(R.drawable.integrate_order_up_arrow_icon);
                brandNameTv.setTextColor(Color.parseColor("#2F7BFF"));
                appBarLayout.setExpanded(false);
                popWindow = new PricingAmountLabelPopWindow(PricingCheckInfoActivity.this);
                popWindow.setLabelData(brandList);
                popWindow.showAsDropDown(pricingLableLl);
                popWindow.setLableCallListener(new PricingAmountLabelPopWindow.LableCallListener() {
                    @Override
                    public void onSendText(String str,int pos) {
                        brandNameTv.setText(str);
                        systemNameTv.setText("系统名称");
                        getGoodsListForBrand(str);
                    }
                });
                popWindow.setOnDismissListener(()->{
                    brandNameArrowIv.setImageResource(R.drawable.wangxiajiantou);
                    brandNameTv.setTextColor(Color.parseColor("#4B4D55"));
                    isExpand = false;
                    popWindow = null;
                });
                isExpand = true;
            }
        });
        batchPriceTv.setOnClickListener(v->{
            // The batch dialog opens only when at least one row is both shown and selected; a
            // hidden selected row does not count.
            boolean isChecked=false;
            for (IntegrateOrderDetailProListBean item:proList){
                if (item.isShow()&&item.isSelected()){
                    isChecked=true;
                    break;
                }
            }
            if (isChecked){
                SettingPricePercentDialog dialog=new SettingPricePercentDialog(PricingCheckInfoActivity.this);
                dialog.setListener(p->{
                    // changePriceAll reprices every shown row that is selected.
                    changePriceAll(p);
                });
                dialog.show();
            }else {
                ToastUtils.showSmallCenter("请至少选中一项商品");
            }

        });
        pricingCheckAmount.setOnClickListener(v->exchageToEdit());
        pricingCheckBaseInfo.setOnClickListener(v->exchangeToAcount());

    }

    /**
     * Shows the amount pane, meaning the filter bar, product list and submit bar, and hides the
     * base-info pane. It also restyles the tab background and text colours.
     */
    private void exchageToEdit() {
        pricingTabBgLl.setBackgroundResource(R.drawable.pricing_right_bg);
        pricingCheckAmount.setTextColor(Color.parseColor("#ff4b4d55"));
        pricingCheckBaseInfo.setTextColor(Color.parseColor("#ffffffff"));
        baseInfoBottom.setVisibility(View.GONE);
        checkAmountBottom.setVisibility(View.VISIBLE);
        pricingLableLl.setVisibility(View.VISIBLE);
        amountProductRv.setVisibility(View.VISIBLE);
        checkBaseInfoLl.setVisibility(View.GONE);
    }

    /**
     * The reverse of exchageToEdit: it shows the base-info pane and its bottom button and hides
     * the amount pane.
     */
    private void exchangeToAcount() {
        pricingTabBgLl.setBackgroundResource(R.drawable.pricing_left_bg);
        pricingCheckAmount.setTextColor(Color.parseColor("#ffffffff"));
        pricingCheckBaseInfo.setTextColor(Color.parseColor("#ff4b4d55"));
        baseInfoBottom.setVisibility(View.VISIBLE);
        checkAmountBottom.setVisibility(View.GONE);
        pricingLableLl.setVisibility(View.GONE);
        amountProductRv.setVisibility(View.GONE);
        checkBaseInfoLl.setVisibility(View.VISIBLE);
    }
    /**
     * Styles the second step indicator. pos 1 greys it out and any other value highlights it;
     * initData passes 2.
     */
    private void checkNextStep(int pos) {
        if(pos==1){
            line2.setBackgroundColor(Color.parseColor("#D8D8D8"));
            numberTv2.setBackgroundResource(R.drawable.pricing_step_number_unselect_bg);
            desTv2.setTextColor(Color.parseColor("#ffcacaca"));
        }else {
            line2.setBackgroundColor(Color.parseColor("#2F7BFF"));
            numberTv2.setBackgroundResource(R.drawable.pricing_step_number_select_bg);
            desTv2.setTextColor(Color.parseColor("#ff4b4d55"));
        }
    }
    /**
     * "全部" shows every row; any other name shows only rows whose system name matches exactly. The
     * empty layout appears only when proList itself is empty, not when a filter hides every row.
     */
    private void getGoodsListForSys(String name) {
        if(TextUtils.equals("全部",name)){
            for (IntegrateOrderDetailProListBean bean:proList){
                bean.setShow(true);
            }
        }else {
            for (int i = 0; i < proList.size(); i++) {
                IntegrateOrderDetailProListBean item = proList.get(i);
                if (TextUtils.equals(item.getSystemName(), name)) {
                    item.setShow(true);
                } else {
                    item.setShow(false);
                }
            }
        }
        if(proList.size()>0){
            productAdapter.setNewData(proList);
        }else {
            productAdapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout,amountProductRv);
        }

    }
    /**
     * Same as getGoodsListForSys but matching on brand name.
     */
    private void getGoodsListForBrand(String name) {
        if(TextUtils.equals("全部",name)){
            for (IntegrateOrderDetailProListBean bean:proList){
                bean.setShow(true);
            }
        }else {
            for (int i = 0; i < proList.size(); i++) {
                IntegrateOrderDetailProListBean item = proList.get(i);
                if (TextUtils.equals(item.getBrandName(), name)) {
                    item.setShow(true);
                } else {
                    item.setShow(false);
                }
            }
        }
        if(proList.size()>0){
            productAdapter.setNewData(proList);
        }else {
            productAdapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout,amountProductRv);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.pricing_check_info_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        checkNextStep(2);
        productAdapter.setNewData(proList);
        //图片
        dataGetter = new ReturnGoods6PicsDataGetter(this);
        dataGetter.set6PicsListener(new ReturnGoods6PicsDataGetter.GoodsReturn6PicsListener() {
            @Override
            public void onRequestFail(String msg) {
                // Failure and success both just hide the loading bar; per-picture state is updated
                // only through the status listener below.
                hideLoadingBar();
            }

            @Override
            public void onRequestSuccess(List<String> response) {
                hideLoadingBar();
            }
        });
        //拿到上传的状态和之前保存的地址，便于后续取值
        dataGetter.setStatusPicsListener(new ReturnGoods6PicsDataGetter.ReturnStatusPicsListener() {
            @Override
            public void onRequestStatus(String path, String url) {
                for(int i=0;i<sceneImageMultiltems.size();i++){
                    SceneImageMultiltem sceneImageMultiltem = sceneImageMultiltems.get(i);
                    String imgUrl =sceneImageMultiltem.getUrl();
                    if(imgUrl.equals(url)){
                        sceneImageMultiltem.setPath(path);
                        sceneImageMultiltem.setType(3);
                        sceneImageMultiltems.set(i,sceneImageMultiltem);
                    }
                }
                scenAdpter.setNewData(sceneImageMultiltems);
            }
        });

        if(mData == null) {
            mData = new SelectAddressItemData();
        }
        InsAllDistructNameData insAllDistructNameData = InsAllDistructNameData.getInstance(this);
        insAllDistructNameData.getProvinceList();
        // Seeds the selection from the order's project address, and the ids submitted by
        // checkParams start as these same values.
        mData.setProvinceId(bean.getProvinceId());
        mData.setCityId(bean.getProjectCityId());
        mData.setAreaId(bean.getProjectAreaId());
        mData.setProvinceName(bean.getProvince());
        mData.setCityName(bean.getCity());
        mData.setAreaName(bean.getProjectArea());
        provinceId = bean.getProvinceId();
        cityId = bean.getProjectCityId();
        distructId = bean.getProjectAreaId();

        // Resolves names from the local district data by area id; distructName is set only if
        // area, city and province are all found.
        setDefaultCityName(mData.getAreaId());
        // When city and province names are equal, the province is dropped from the label; for
        // example "北京", "北京", "朝阳" shows "北京>朝阳". "吉林" is excluded, so a province and city sharing
        // that name still show all three levels. An empty province shows "请选择".
        if(!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName()) && !mData.getProvinceName().equals("吉林")){
            address.setText(mData.getCityName() + ">" + mData.getAreaName());
        }else{
            if(mData.getProvinceName() != null && !"".equals(mData.getProvinceName())){
                address.setText(mData.getProvinceName() + ">" + mData.getCityName() + ">" + mData.getAreaName());
            }else {
                address.setText("请选择");
            }
        }
        address.setTextColor(Color.parseColor("#ff4b4d55"));
        edit_address.setText(bean.getAddress());
    }
    /**
     * Submits every row of proList, regardless of filter or selection. Each row sends its edited
     * price when one exists, otherwise its offer. This method itself runs no form check; the
     * base-info checks run only through the complete button. On success it toasts and finishes.
     */
    private void checkParams() {
        CheckPriceAmountAndAddressHolder holder = new CheckPriceAmountAndAddressHolder();
        holder.setApplyId(applyId);
        List<CheckPriceAmountAndAddressHolder.ApplyProductListBean> appLists = new ArrayList<>();
        for (IntegrateOrderDetailProListBean item:proList){
            CheckPriceAmountAndAddressHolder.ApplyProductListBean proItem = new CheckPriceAmountAndAddressHolder.ApplyProductListBean();
            proItem.setOffer(TextUtils.isEmpty(item.getSinglePriceForEdit())?item.getOffer():item.getSinglePriceForEdit());
            proItem.setCount(item.getCount());
            proItem.setProductId(item.getProductId());
            appLists.add(proItem);
        }
        holder.setApplyProductList(appLists);
        holder.setProvinceId(provinceId);
        holder.setCityId(cityId);
        holder.setAreaId(distructId);
        holder.setAddress(edit_address.getText().toString());
        holder.setRemark(edit_info.getText().toString());
        //图片部分
        List<SceneImageMultiltem> data = scenAdpter.getData();
        ArrayList<CheckPriceAmountAndAddressHolder.EnquiryWholeApplyFilesBean> enquiryWholeApplyFilesBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CheckPriceAmountAndAddressHolder.EnquiryWholeApplyFilesBean file = new CheckPriceAmountAndAddressHolder.EnquiryWholeApplyFilesBean();
            // Only uploaded pictures (type 3) are sent, with fixed file type and data type codes.
            // The file name is the last segment of the local url, so "/x/y/a.jpg" gives "a.jpg".
            if(data.get(i).getType()==3){
                file.setFileUrl(data.get(i).getPath());
                file.setFileType(128);
                file.setDataType(2);
                String[] split = data.get(i).getUrl().split("/");
                file.setFileName(split[split.length-1]);
                enquiryWholeApplyFilesBeans.add(file);
            }
        }
        holder.setEnquiryWholeApplyFiles(enquiryWholeApplyFilesBeans);
        CheckPriceAndBaseInfoRequest request = new CheckPriceAndBaseInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(NullResult data) {
                ToastUtils.showSmallCenter("成功");
                finish();
            }
        });
        request.requestList(holder);
    }
    /**
     * Checks in this order: no picture still uploading, at least one picture, an area resolved, a
     * non-empty remark. It stops at the first failure with a toast and moves to the amount tab
     * only if all pass. One uploaded picture gives a grid of size 2, which passes.
     */
    private void checkAddressPicParams() {
        List<SceneImageMultiltem> data = scenAdpter.getData();
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getType()==1){
                ToastUtils.showSmallCenter("请等待图片上传结束");
                return;
            }
        }
        // Size 1 means only the add tile is present. A full grid of 9 has no add tile and so also
        // passes.
        if(data.size()==1){
            ToastUtils.showSmallCenter("请上传需求清单");
            return;
        }
        if(distructName==null||"".equals(distructName)){
            address.setText("请选择");
            address.setTextColor(Color.parseColor("#FF0000"));
            ToastUtils.showSmallCenter("请核对地址");
            return;
        }
        String content = edit_info.getText().toString();
        if(content==null||content.length()==0){
            edit_info.setHintTextColor(Color.parseColor("#FF0000"));
            ToastUtils.showSmallCenter("请具体描述您的调整清单需求");
            return;
        }
        exchageToEdit();
    }

    @Override
    public void onEditCount(String count, String proid) {
        for (int i = 0; i < proList.size(); i++) {
            IntegrateOrderDetailProListBean item = proList.get(i);
            if (item.isShow()&& TextUtils.equals(item.getId(),proid)) {
                item.setCount(count);
                return;
            }
        }
    }

    @Override
    public void onEdited(String price, String proid) {
        for (int i = 0; i < proList.size(); i++) {
            IntegrateOrderDetailProListBean item = proList.get(i);
            if (item.isShow()&& TextUtils.equals(item.getId(),proid)) {
                item.setSinglePriceForEdit(price);
                return;
            }
        }
    }

    /**
     * Walks area to city to province through parent ids. The stored names change only when all
     * three levels resolve; otherwise the previous names, possibly null, are kept.
     */
    private void setDefaultCityName(String areaId) {
        DistuctItemData distructItem = InsAllDistructNameData.getInstance(this).getDistructName(areaId);
        DistuctItemData cityItem=null;
        if (distructItem!=null){
            cityItem = InsAllDistructNameData.getInstance(this).getCityName(distructItem.getParentId());
        }
        DistuctItemData provinceItem=null;
        if (cityItem!=null){
            provinceItem=InsAllDistructNameData.getInstance(this).getProvinceName(cityItem.getParentId());
        }
        if (provinceItem!=null&&cityItem!=null&&distructItem!=null){
            setDefaultCityName(provinceItem.getDistructName(),cityItem.getDistructName(),distructItem.getDistructName());
        }
    }
    /**
     * Sets only the three names; the ids stay as they were.
     */
    private void setDefaultCityName(String provinceName, String cityName, String distructName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.distructName = distructName;
    }
    /**
     * Sets names and ids together after a popup choice, so the submitted ids follow the new
     * selection.
     */
    private void setDefaultCityName(String provinceName, String cityName, String distructName,String provinceId,String cityId, String distructId) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.distructName = distructName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.distructId = distructId;
    }
    /**
     * With a known area, returns three levels. Each level's addressIdOr is its own id and its
     * addressId is the parent's id; for example, the city level gets the province id as its
     * addressId. Only the area level is marked selected. Ids must be numeric strings for
     * Integer.valueOf. Without an area it returns a single "请选择" level.
     */
    private List<SelectAddressBean> getAddressBeans() {
        List<SelectAddressBean> proportionList = new ArrayList<>();
        if(mData != null && !TextUtils.isEmpty(mData.getAreaName()) ) {
            // 省
            SelectAddressBean proportionBean = new SelectAddressBean();
            proportionBean.setAddressName(mData.getProvinceName());
            proportionBean.setAddressId(0);
            proportionBean.setAddressIdOr(TextUtils.isEmpty(mData.getProvinceId()) ? 0 : Integer.valueOf(mData.getProvinceId()));
            proportionBean.setSelected(false);
            proportionList.add(proportionBean);
            // 市
            SelectAddressBean proportionBean1 = new SelectAddressBean();
            proportionBean1.setAddressName(mData.getCityName());
            if (!TextUtils.isEmpty(mData.getProvinceId()))
                proportionBean1.setAddressId( Integer.valueOf(mData.getProvinceId()));
            proportionBean1.setAddressIdOr(TextUtils.isEmpty(mData.getCityId()) ? 0 : Integer.valueOf(mData.getCityId()));
            proportionBean1.setSelected(false);
            proportionList.add(proportionBean1);
            //区
            SelectAddressBean proportionBean2 = new SelectAddressBean();
            proportionBean2.setAddressName(mData.getAreaName());
            proportionBean2.setAddressId( Integer.valueOf(mData.getCityId()));
            proportionBean2.setAddressIdOr(TextUtils.isEmpty(mData.getAreaId()) ? 0 : Integer.valueOf(mData.getAreaId()));
            proportionBean2.setSelected(true);
            proportionList.add(proportionBean2);
        } else {
            // 备选省
            SelectAddressBean proportionBean3 = new SelectAddressBean();
            proportionBean3.setAddressName("请选择");
            proportionBean3.setAddressId(0);
            proportionBean3.setSelected(true);
            proportionList.add(proportionBean3);

        }
        return proportionList;
    }
    /**
     * Expects at least three levels at indexes 0 to 2. It stores each id as the string of
     * addressIdOr, copies the area id into useCityId, refreshes the label and then sets
     * distructName, which lets the base-info check pass.
     */
    private void updateAddressInfo(List<SelectAddressBean> proportionList) {
        if(mData == null) {
            mData = new SelectAddressItemData();
        }
        mData.setProvinceId(String.valueOf(proportionList.get(0).getAddressIdOr()));
        mData.setProvinceName(proportionList.get(0).getAddressName());
        mData.setCityId(String.valueOf(proportionList.get(1).getAddressIdOr()));
        mData.setCityName(proportionList.get(1).getAddressName());
        mData.setAreaId(String.valueOf(proportionList.get(2).getAddressIdOr()));
        mData.setAreaName(proportionList.get(2).getAddressName());
        mData.setUseCityId(String.valueOf(mData.getAreaId()));

        // Same label rule as in initData, except that no "请选择" fallback is needed because a choice
        // was just made.
        if(!TextUtils.isEmpty(mData.getCityName()) && mData.getCityName().equals(mData.getProvinceName()) && !mData.getProvinceName().equals("吉林")){
            address.setText(mData.getCityName() + ">" + mData.getAreaName());
        }else{
            address.setText(mData.getProvinceName() + ">" + mData.getCityName() + ">" + mData.getAreaName());
        }
        address.setTextColor(Color.parseColor("#ff4b4d55"));
        setDefaultCityName( mData.getProvinceName(), mData.getCityName(),mData.getAreaName(),mData.getProvinceId(),mData.getCityId(),mData.getAreaId());
    }

    /**
     * p is a percent off. It is divided by 100 and rounded to two places, then applied to the
     * offer. For example, p = 15 and offer 200 give 200 × 0.85 = 170.00, and p = 12.5 turns into
     * 0.13. p and every shown, selected offer must parse as BigDecimal.
     */
    private void changePriceAll(String percentText) {
        for (int i = 0; i < proList.size(); i++) {
            IntegrateOrderDetailProListBean item = proList.get(i);
            if (item.isShow()&&item.isSelected()) {
                // The percent text is parsed once per matching row, so non-numeric input fails on
                // the first shown, selected row.
                BigDecimal percent = new BigDecimal(percentText);
                BigDecimal offer = new BigDecimal(item.getOffer());
                BigDecimal hundred = new BigDecimal(100);
                BigDecimal one = new BigDecimal(1);
                // Always discounts from the untouched offer, never from an earlier edited price,
                // so discounts do not stack: 10 and then 20 on an offer of 100 gives 80.00, not
                // 72.00.
                item.setSinglePriceForEdit(offer.multiply(one.subtract(percent.divide(hundred, 2, RoundingMode.HALF_UP))).setScale(2, RoundingMode.HALF_UP).toString());
            }
        }
        // Rebinds the list so the new edited prices show in the rows.
        productAdapter.setNewData(proList);
    }
}
