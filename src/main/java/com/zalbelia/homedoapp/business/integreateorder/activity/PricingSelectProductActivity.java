/*
 * Lets the user pick which products of an application go into a price negotiation, then hands the
 * chosen ones to PricingCheckInfoActivity. initData loads order detail for applyId, and
 * setProductData takes only the first batch number. It flattens that batch's product lists into
 * allProList through getALlProAndBrand and builds the system tag list and brand list, each headed
 * by "全部". Two drop-down filters, system and brand, share one popWindow and the isExpand flag.
 * Each filter pass rewrites every item's show flag over allProList instead of building a new list.
 * Selection is stored on the items themselves, so the all-check box, the row checkboxes and the
 * next button all read and write the same objects.
 */
package com.zalbelia.homedoapp.business.integreateorder.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.integreateorder.adapter.PrcingProductAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.business.integreateorder.dialog.PricingAmountLabelPopWindow;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegrateOrderDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Describe 发起议价核价选择商品页
 */


public class PricingSelectProductActivity extends NewBaseActivity {
    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private ImageView moreMenuIv;
    private RelativeLayout titleLayout;

    private RecyclerView productRv;
    private PrcingProductAdapter productAdapter;
    /**
     * Detail data from the last successful response; it is passed unchanged to the next page
     * together with the selection.
     */
    private IntegrateOrderDetailBean.DataBean bean;
    private CheckBox allCheckBox;
    private LinearLayout systemLl;
    private LinearLayout brandLl;

    private String applyId;
    private IntegrateOrderDetailRequest request;
    /**
     * Sent with the detail request. It is set from the intent, then overwritten on success: true
     * when the response holds more than one batch number, false otherwise.
     */
    private boolean isBargain = false;
    private TextView nextTv;
    private View line2;
    private TextView numberTv2;
    private TextView desTv2;
    private AppBarLayout appBarLayout;
    private PricingAmountLabelPopWindow popWindow;
    /**
     * Label lists fed to the drop-down; setProductData resets each one to start with "全部" before
     * appending.
     */
    private List<String> tagList = new ArrayList<>();
    private List<String> brandList = new ArrayList<>();
    /**
     * Flattened products of the first batch. The adapter is given this same list, so adapter
     * positions index it directly.
     */
    private List<IntegrateOrderDetailProListBean> allProList = new ArrayList<>();
    /**
     * Entries of the product map for the first batch number; set in setProductData and read only
     * by getALlProAndBrand.
     */
    private Set<Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean>> notCheckEntries;
    private ImageView brandNameArrowIv;
    private ImageView systemNameArrowIv;
    /**
     * True from the moment a filter header is tapped until the popup is dismissed. Both headers
     * share it, so only one popup is handled at a time.
     */
    private boolean isExpand;
    private TextView brandTitleTv;
    private TextView systemTitleTv;
    private LinearLayout topLl;

    public static void skipToSelectProduct(Context mContext, String applyInfo) {
        Intent intent = new Intent(mContext, PricingSelectProductActivity.class);
        intent.putExtra("applyId", applyInfo);
        mContext.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initView() {
        applyId = getIntent().getStringExtra("applyId");
        // skipToSelectProduct never puts "isBargain", so on that path this reads the default true.
        isBargain = getIntent().getBooleanExtra("isBargain", true);
        title = (TextView) this.findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) this.findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) this.findViewById(R.id.title_share_iv);
        moreMenuIv = (ImageView) this.findViewById(R.id.more_menu_iv);
        moreMenuIv.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("发起议价核价");

        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) this.findViewById(R.id.layout_title);


        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        moreMenuIv.setOnClickListener(view -> {
        });
        //设置title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }

        line2 = this.findViewById(R.id.pricing_line_2);
        numberTv2 = this.findViewById(R.id.pricing_number_tv_2);
        desTv2 = this.findViewById(R.id.pricing_des_tv_2);
        nextTv = this.findViewById(R.id.pricing_next_tv);
        productRv = this.findViewById(R.id.pricing_product_rv);
        systemLl = this.findViewById(R.id.system_ll);
        brandLl = this.findViewById(R.id.brand_ll);
        appBarLayout = this.findViewById(R.id.app_bar);
        topLl = this.findViewById(R.id.top_ll);
        systemNameArrowIv = this.findViewById(R.id.system_name_arrow_iv);
        brandNameArrowIv = this.findViewById(R.id.brand_name_arrow_iv);
        systemTitleTv = findViewById(R.id.system_title_tv);
        brandTitleTv = findViewById(R.id.brand_title_tv);
        allCheckBox = this.findViewById(R.id.first_all_check_cb);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        // The row layout carries a checkbox; the adapter's data arrives later from setProductData.
        productAdapter = new PrcingProductAdapter(R.layout.integrate_order_detail_goods_item_with_checkbox_layout);
        productRv.setAdapter(productAdapter);

        // initEvent wires listeners on allCheckBox, the headers and productAdapter, so it must run
        // after all of them are assigned above.
        initEvent();
    }

    /**
     * Styles the second step indicator. Type 1 gives line2, numberTv2 and desTv2 the unselected
     * look; any other value gives them the selected look.
     */
    private void checkNextStep(int type) {

        if (type == 1) {
            line2.setBackgroundColor(Color.parseColor("#D8D8D8"));
            numberTv2.setBackgroundResource(R.drawable.pricing_step_number_unselect_bg);
            desTv2.setTextColor(Color.parseColor("#ffcacaca"));
        } else {
            line2.setBackgroundColor(Color.parseColor("#2F7BFF"));
            numberTv2.setBackgroundResource(R.drawable.pricing_step_number_select_bg);
            desTv2.setTextColor(Color.parseColor("#ff4b4d55"));
        }

    }

    /**
     * Walks each entry of notCheckEntries and appends its product list to allProList, so
     * allProList must be cleared first or items repeat. Items whose applyState is 8, 16, 64 or 128
     * are both hidden and deselected here. Brand names go through a HashSet, so duplicates
     * collapse and empty names are skipped. For example, lists holding brands X, X and Y add only
     * X and Y to brandList, after the entries already there, in the set's iteration order.
     */
    private void getALlProAndBrand() {
        //获取所有的产品
        Set<String> brands = new HashSet<>();
        for (Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean> mathEnquiryWholeProductListsBeanEntry : notCheckEntries) {
            IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean value = mathEnquiryWholeProductListsBeanEntry.getValue();
            List<IntegrateOrderDetailProListBean> mathEnquiryWholeProductLists = value.getMathEnquiryWholeProductLists();
            if (mathEnquiryWholeProductLists != null && mathEnquiryWholeProductLists.size() > 0) {
                for (int i = 0; i < mathEnquiryWholeProductLists.size(); i++) {
                    IntegrateOrderDetailProListBean proListBean = mathEnquiryWholeProductLists.get(i);
                    int applyState = proListBean.getApplyState();
                    if (applyState == 8 || applyState == 16 || applyState == 64 || applyState == 128) {
                        proListBean.setShow(false);
                        proListBean.setSelected(false);
                    }
                    if (!TextUtils.isEmpty(mathEnquiryWholeProductLists.get(i).getBrandName())) {
                        brands.add(mathEnquiryWholeProductLists.get(i).getBrandName());
                    }
                }
                allProList.addAll(mathEnquiryWholeProductLists);
            }
        }
        for (String s : brands) {
            brandList.add(s);
        }
    }


    /**
     * 根据品牌获取商品列表数据
     */
    private void getGoodsListForBrand(String name) {
        // "全部" shows every item except ones hidden above for their applyState. Any other
        // name shows only the matching brand.
        if (TextUtils.equals("全部", name)) {
            for (IntegrateOrderDetailProListBean proListBean : allProList) {
                proListBean.setShow(!isHiddenForApply(proListBean));
            }
        } else {
            // Example with name "X": an item of brand X with applyState 0 is shown, an item of
            // brand X with applyState 16 stays hidden, and every item of another brand is hidden.
            for (int i = 0; i < allProList.size(); i++) {
                IntegrateOrderDetailProListBean proListBean = allProList.get(i);
                if (TextUtils.equals(proListBean.getBrandName(), name) && !isHiddenForApply(proListBean)) {
                    proListBean.setShow(true);
                } else {
                    proListBean.setShow(false);
                }
            }
        }
        // Only show flags change, never the selection. Items picked under one filter therefore
        // stay selected after switching to another, and the next button still sends them. The full
        // list, hidden items included, goes back to the adapter; the empty view is used only when
        // allProList itself is empty.
        if (allProList.size() > 0) {
            productAdapter.setNewData(allProList);
        } else {
            productAdapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout, productRv);
        }
    }

    /**
     * 根据系统获取商品列表数据
     */
    private void getGoodsListForSys(String tag) {
        // Works like the brand filter but matches getSystemName against the chosen tag. "全部" shows
        // every item not hidden for its applyState.
        if (TextUtils.equals("全部", tag)) {
            for (IntegrateOrderDetailProListBean proListBean : allProList) {
                proListBean.setShow(!isHiddenForApply(proListBean));
            }
        } else {
            for (int i = 0; i < allProList.size(); i++) {
                IntegrateOrderDetailProListBean proListBean = allProList.get(i);
                if (TextUtils.equals(proListBean.getSystemName(), tag) && !isHiddenForApply(proListBean)) {
                    proListBean.setShow(true);
                } else {
                    proListBean.setShow(false);
                }
            }
        }
        if (allProList.size() > 0) {
            productAdapter.setNewData(allProList);
        } else {
            productAdapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout, productRv);
        }
    }

    /**
     * Uses the same applyState values that getALlProAndBrand hides on load, so neither filter
     * re-shows those items.
     */
    private boolean isHiddenForApply(IntegrateOrderDetailProListBean proListBean) {
        int applyState = proListBean.getApplyState();
        return applyState == 8 || applyState == 16 || applyState == 64 || applyState == 128;
    }

    private void initEvent() {
        // Affects only items currently shown. After filtering to brand X, checking selects the X
        // items and unchecking clears only them, leaving selections in other brands as they were.
        // Items hidden for their applyState are never shown, so this never selects them.
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    for (IntegrateOrderDetailProListBean proListBean : allProList) {
                        if (proListBean.isShow()) {
                            proListBean.setSelected(true);
                        }
                    }
                } else {
                    for (IntegrateOrderDetailProListBean proListBean : allProList) {
                        if (proListBean.isShow()) {
                            proListBean.setSelected(false);
                        }
                    }
                }
                productAdapter.notifyDataSetChanged();
            }
        });
        // While isExpand is true, a tap only dismisses an open popup. During the 500 ms before the
        // popup exists, popWindow is null, so a tap then does nothing. Otherwise the header is
        // highlighted, the app bar is asked to collapse, and the popup is built half a second
        // later, anchored below topLl.
        systemLl.setOnClickListener(view -> {
            if (isExpand) {
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            } else {
                systemNameArrowIv.setImageResource(R.drawable.integrate_order_up_arrow_icon);
                systemTitleTv.setTextColor(Color.parseColor("#2F7BFF"));
                appBarLayout.setExpanded(false);
                topLl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A new popup is created for each opening. Its dismiss listener restores
                        // the header look, clears isExpand and drops popWindow, which lets the
                        // next tap open a popup again.
                        popWindow = new PricingAmountLabelPopWindow(PricingSelectProductActivity.this);
                        popWindow.setLabelData(tagList);
                        popWindow.showAsDropDown(topLl);
                        popWindow.setLableCallListener(new PricingAmountLabelPopWindow.LableCallListener() {
                            @Override
                            public void onSendText(String orderTime, int type) {
                                // The chosen label arrives as orderTime and is used as the system
                                // tag; type is not used.
                                getGoodsListForSys(orderTime);
                            }
                        });
                        popWindow.setOnDismissListener(() -> {
                            systemNameArrowIv.setImageResource(R.drawable.wangxiajiantou);
                            systemTitleTv.setTextColor(Color.parseColor("#4B4D55"));
                            isExpand = false;
                            popWindow = null;
                        });
                    }
                }, 500);
                isExpand = true;
            }
        });
        // Mirrors the system header but fills the popup with brandList and filters by brand.
        // Because isExpand and popWindow are shared, tapping here while the system popup is open
        // closes that popup instead of opening a new one.
        brandLl.setOnClickListener(view -> {
            if (isExpand) {
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            } else {
                brandNameArrowIv.setImageResource(R.drawable.integrate_order_up_arrow_icon);
                brandTitleTv.setTextColor(Color.parseColor("#2F7BFF"));
                appBarLayout.setExpanded(false);
                topLl.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        popWindow = new PricingAmountLabelPopWindow(PricingSelectProductActivity.this);
                        popWindow.setLabelData(brandList);
                        popWindow.showAsDropDown(topLl);
                        popWindow.setLableCallListener(new PricingAmountLabelPopWindow.LableCallListener() {
                            @Override
                            public void onSendText(String orderTime, int type) {
                                getGoodsListForBrand(orderTime);
                            }
                        });
                        popWindow.setOnDismissListener(() -> {
                            brandNameArrowIv.setImageResource(R.drawable.wangxiajiantou);
                            brandTitleTv.setTextColor(Color.parseColor("#4B4D55"));
                            isExpand = false;
                            popWindow = null;
                        });
                    }
                }, 500);
                isExpand = true;
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes allProList directly. This holds because the adapter was handed
                // this same list and hidden items keep their positions in it.
                IntegrateOrderDetailProListBean proListBean = allProList.get(position);
                switch (view.getId()) {
                    case R.id.item_checkbox_iv:
                        // Toggles the item's selection and redraws only that row.
                        if (proListBean.isSelected()) {
                            proListBean.setSelected(false);
                        } else {
                            proListBean.setSelected(true);
                        }
                        productAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        nextTv.setOnClickListener(view -> {
            // Collects every selected item in allProList whatever the current filter, so items
            // chosen under an earlier filter are included.
            ArrayList<IntegrateOrderDetailProListBean> checkList = new ArrayList<>();
            for (IntegrateOrderDetailProListBean proListBean : allProList) {
                if (proListBean.isSelected()) {
                    checkList.add(proListBean);
                }
            }
            if (checkList.isEmpty()) {
                ToastUtils.showSmallCenter("请至少选择一个商品");
                return;
            }
            // bean is the last loaded detail data; finish() removes this page so going back does
            // not return to it.
            PricingCheckInfoActivity.skipToCheckInfo(this, checkList, applyId, bean);

            finish();
        });
    }

    @Override
    protected void initData() {
        // A failure only shows a toast and leaves the current list as it is.
        request = new IntegrateOrderDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<IntegrateOrderDetailBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(IntegrateOrderDetailBean data) {
                if (data != null && data.getData() != null) {
                    bean = data.getData();
                    IntegrateOrderDetailBean.DataBean.ProductRespBean mathEnquiryWholeProductDetailAResp = bean.getMathEnquiryWholeProductDetailAResp();
                    // Without the product part, the method returns before setProductData and the
                    // list is not rebuilt, though bean has already been replaced.
                    if (mathEnquiryWholeProductDetailAResp == null) return;
                    // Two or more batch numbers set isBargain to true; one or none set it to
                    // false.
                    if (mathEnquiryWholeProductDetailAResp.getBatchNumList().size() > 1) {
                        isBargain = true;
                    } else {
                        isBargain = false;
                    }
                    setProductData();
                }
            }
        });
        // The request uses whatever isBargain holds when initData runs; the value set in onSuccess
        // comes only after this call.
        request.request(applyId, isBargain, false);
    }

    /**
     * Rebuilds allProList, brandList and tagList from bean, clearing each before refilling so a
     * reload never duplicates entries. Only the first batch number is used: with batch numbers
     * [B1, B2], tagList becomes "全部" plus B1's tags, and the products come from B1's map alone.
     */
    private void setProductData() {
        allProList.clear();
        brandList.clear();
        tagList.clear();
        tagList.add("全部");
        brandList.add("全部");
        IntegrateOrderDetailBean.DataBean.ProductRespBean mathEnquiryWholeProductDetailAResp = bean.getMathEnquiryWholeProductDetailAResp();
        Map<String, List<String>> batchNumTagMap = mathEnquiryWholeProductDetailAResp.getBatchNumTagMap();
        List<String> batchNumList = mathEnquiryWholeProductDetailAResp.getBatchNumList();
        // With no batch numbers, the lists keep only "全部" and the adapter receives an empty
        // allProList.
        if (batchNumList != null && batchNumList.size() > 0) {
            String mFirstTagName = batchNumList.get(0);
            tagList.addAll(batchNumTagMap.get(mFirstTagName));
            // getALlProAndBrand reads notCheckEntries, so it has to be assigned first.
            notCheckEntries = mathEnquiryWholeProductDetailAResp.getMathEnquiryWholeProductMaps().get(mFirstTagName).entrySet();
            getALlProAndBrand();
        }
        // The adapter is handed allProList itself, which is why the filters only toggle flags and
        // then set this same list again.
        productAdapter.setNewData(allProList);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.pricing_select_product_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
