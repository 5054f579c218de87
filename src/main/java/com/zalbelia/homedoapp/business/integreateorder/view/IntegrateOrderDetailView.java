/*
 * Builds the screen for one integrate-order detail from views found in a hosting Window. The
 * constructor looks up the views, creates the adapters and attaches click handlers. setData then
 * fills in the status banner and the project header, and, when the response allows, builds one tab
 * per batch number. The selected batch key (selectStr) picks the tags, amounts, end time and
 * product rows out of the response maps, and the selected tag decides which rows the goods adapter
 * shows. Row taps, the two select-all icons and the header total share the flags currentListAll
 * and currentWorkAll. The make-order button sends the selected rows through a cache-key request
 * and opens a settlement web page built from the returned key.
 */
package com.zalbelia.homedoapp.business.integreateorder.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrateOrderOfferInfoActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrateOrderOfferRemarkActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrateOrderProjectInfoActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrationOrderProcessActivity;
import com.zalbelia.homedoapp.business.integreateorder.activity.PricingAgreementActivity;
import com.zalbelia.homedoapp.business.integreateorder.adapter.ConnectOrderAdapter;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrateOrderDetailAdapter;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrateOrderDetailLabelItemAdapter;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrateOrderHeaderPicAdapter;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateDetailAdBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailBean;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateOrderDetailProListBean;
import com.zalbelia.homedoapp.business.integreateorder.dialog.ConnectOrderDialog;
import com.zalbelia.homedoapp.business.integreateorder.dialog.IntegrateOrderDetailLabelPopWindow;
import com.zalbelia.homedoapp.business.integreateorder.net.holder.MakeOrderHolder;
import com.zalbelia.homedoapp.business.integreateorder.net.request.IntegreateOrderCacheKeyRequest;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no state beyond the fields below. The Context is used to start every activity and dialog,
 * and the Window supplies all views, which are looked up once in initView.
 */
public class IntegrateOrderDetailView {
    private RecyclerView detailRv;
    private Window view;
    private RelativeLayout titleLayout;
    private TextView makeOrderTv;
    private TabLayout labelTab;
    private RecyclerView labelRv;
    private ImageView labelArrowIv;
    private IntegrateOrderDetailLabelItemAdapter labelItemAdapter;
    private IntegrateOrderDetailLabelPopWindow popWindow;
    private AppBarLayout appBarLayout;
    private ImageView workImageIv;
    private AppBarLayout.LayoutParams appBarLp;
    /**
     * True while the label pop-up is open. The arrow click uses it to choose between dismissing
     * and showing, and the pop-up's dismiss listener sets it back to false.
     */
    private boolean isExpand = false;
    private RecyclerView headerPicRv;
    private IntegrateOrderHeaderPicAdapter picAdapter;
    private Context context;
    private TextView adjustManifestTv;
    /**
     * Copied from the bean in setData. refreshData shows the pricing button for batch "0" only
     * when this is 64.
     */
    private int applyState;
    private TextView pricingTv;
    private ImageView detailConnectOrderIv;
    private LinearLayout detailOfferRemarkLl;
    private LinearLayout detailContactServerLl;
    private LinearLayout detailProjectInfoLl;
    private LinearLayout detailHeaderLl;
    private RecyclerView detailConnectOrderRv;
    private ConnectOrderAdapter connectAdapter;
    private LinearLayout connectOrderLl;
    //list
    private IntegrateOrderDetailAdapter goodsadapter;
    private TextView listHeadertotalAmount, listHeaderEndTimeTv;
    private View headerView;
    //forHeader
    private TextView projectNameTv, projectContactTv, serverPersonTv, applyNumberTv, applyStateTv, productListTitleTv, offerPriceRemarkTv;
    /**
     * Batch number of the selected tab. Every per-batch map in refreshData and getGoodsList is
     * read with this key.
     */
    private String selectStr;
    private ITabItemClickListener mTabListener;
    private LinearLayout llAllSelect, tipWraningLl;
    private RelativeLayout rlOrderInBatches;
    private TextView tvOrderInBatches, tvListCancel, tvListConfirm, tipWarnTitleTv;
    private ImageView checkAllGoodsList, checkAllServices;//是否全部勾选清单
    private LinearLayout topUntileLl;
    private TextView goingTitleTv, processBoardTv;
    private LinearLayout detailGoingLl, bottomBtLl;
    private String applyId;
    /**
     * Boxed flag set from the batch status for the all-tags view, or from one tag's status.
     * checkMaturiedProduct unboxes it, so getGoodsList always sets it before making that call.
     */
    private Boolean isHasMakeOrder;
    /**
     * These are decimal strings from the response, and checkTotalPrice parses them with
     * BigDecimal. totalAmountForWork is shown as it is only when every service is selected.
     */
    private String totalAmount, totalEndTime, totalAmountForWork;//总金额。
    /**
     * Full list of connected order ids. The header strip shows at most three of them, and the
     * dialog opened from the header icon gets all of them.
     */
    private List<String> orders;
    /**
     * Index matches tab position. Index 0 is labelled as the initial product list, and the other
     * tabs show their batch number.
     */
    private List<String> batchNumList;
    private IntegrateOrderDetailBean.DataBean bean;
    private LinearLayout detailBottomEdit;
    /**
     * One request payload reused across clicks. refreshData sets its enquiry (type "1" plus the
     * batch), and the make-order click sets its products just before sending.
     */
    private MakeOrderHolder holder=new MakeOrderHolder();
    /**
     * Only ever set to true, by filtrationGoods when a loaded list contains a state-4 row. After
     * that, checkShowMakeOrder keeps the button visible.
     */
    private boolean isShowMakeOrder = false;
    /**
     * Equals 1 when every state-4 row has its service selected. The make-order URL then carries
     * allConstructionService=2; otherwise it carries 1.
     */
    private int currentWorkAll = 0;//0不全选，1全选
    /**
     * Equals 1 when every state-4 row is selected. It starts at 1 because refreshWorkCheckState
     * selects all state-4 rows by default.
     */
    private int currentListAll = 1;
    private boolean isShowGoods = false;
    /**
     * Tags of the selected batch with "全部" inserted at index 0. The same list object is given to
     * the label adapter and to each new pop-up.
     */
    private List<String> tagList = new ArrayList<>();
    private boolean allLabelCanMakeOrder = false;
    /**
     * Maps each tag of the selected batch to its product-list bean. refreshData sets it, and
     * getGoodsList iterates it, so refreshData must have run before any tag is picked.
     */
    private Set<Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean>> notCheckEntries;
    /**
     * Rebuilt on every getGoodsList call from the rows whose state is not 8, 16, 64 or 128.
     */
    private List<IntegrateOrderDetailProListBean> tempListForHolder = new ArrayList<>();

    /**
     * Maps the status code to a label, a text color and the progress banner. Only 64 calls
     * switchState(true), which hides the banner and shows the top tool area. Codes 1, 2 and 4
     * share one label, and so do 8 and 512. A code not listed leaves all these views untouched.
     */
    private void checkApplyState(int applyState) {
        switch (applyState) {
            case 1:
            case 2:
            case 4:
                applyStateTv.setText("项目审核中");
                applyStateTv.setTextColor(Color.parseColor("#FE902D"));
                switchState(false, "项目审核中...");
                break;
            case 8:
            case 512:
                applyStateTv.setText("配单中");
                applyStateTv.setTextColor(Color.parseColor("#FE902D"));
                switchState(false, "配单中...");
                break;
            case 16:
                applyStateTv.setText("报价中");
                applyStateTv.setTextColor(Color.parseColor("#FE902D"));
                switchState(false, "报价中...");
                break;
            case 32:
                applyStateTv.setText("报价审核中");
                applyStateTv.setTextColor(Color.parseColor("#FE902D"));
                switchState(false, "报价审核中...");
                break;
            case 64:
                applyStateTv.setText("已报价");
                applyStateTv.setTextColor(Color.parseColor("#28991C"));
                switchState(true, "");
                break;
            case 128:
                applyStateTv.setText("立项审核失败");
                applyStateTv.setTextColor(Color.parseColor("#CACACA"));
                switchState(false, "立项审核失败...");
                break;
            case 1024:
                applyStateTv.setText("已撤回");
                applyStateTv.setTextColor(Color.parseColor("#CACACA"));
                switchState(false, "已撤回...");
                break;
            case 2056:
                applyStateTv.setText("核价审核中");
                applyStateTv.setTextColor(Color.parseColor("#FE902D"));
                switchState(false, "核价审核中...");
                break;
        }
    }

    /**
     * True when there is more than one batch, or when the state is 64 or 2048. It decides whether
     * the batch tab row is visible.
     */
    private boolean isBargain = false;

    /**
     * The order of these calls matters. initView finds the views. initOverHeader and
     * initConnectOrder create the label, picture and connected-order adapters that initEvent
     * attaches listeners to. initGoodsList creates goodsadapter last, which is fine because
     * handlers read it only when they fire.
     */
    public IntegrateOrderDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
        initOverHeader();
        initConnectOrder();
        initEvent();
        initGoodsList();
    }

    /**
     * Horizontal strip of connected order ids. setConnectData fills it later.
     */
    private void initConnectOrder() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        detailConnectOrderRv.setLayoutManager(layoutManager);
        connectAdapter = new ConnectOrderAdapter(R.layout.integrate_order_detail_connect_order_list_item_layout);
        detailConnectOrderRv.setAdapter(connectAdapter);
    }

    /**
     * Most handlers read applyId, bean and orders at click time, so they see whatever
     * setIntentData and setData stored after construction.
     */
    private void initEvent() {
        processBoardTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, IntegrationOrderProcessActivity.class);
            intent.putExtra("applyId", applyId);
            context.startActivity(intent);
        });

        // Only rows flagged selected in the current adapter data are sent. For an empty selection
        // a toast is shown and nothing is sent.
        makeOrderTv.setOnClickListener(v -> {
            List<IntegrateOrderDetailProListBean> list = new ArrayList<>();
            List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
            for (IntegrateOrderDetailProListBean bean : listBeans) {
                if (bean.isSelected()) {
                    list.add(bean);
                }
            }
            if (list.isEmpty()) {
                ToastUtils.showSmallCenter("没有获取到商品信息");
                return;
            }
            holder.setProducts(list);
            // The enquiry is null until refreshData has run for some batch, and in that case the
            // click does nothing further.
            if (holder.getEnquiry() == null) return;
            IntegreateOrderCacheKeyRequest request = new IntegreateOrderCacheKeyRequest(context);
            request.setListener(new BaseHttpRequest.IRequestListener<String>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                }

                @Override
                public void onSuccess(String data) {
                    // The returned string is the cache key appended to the make-order URL. For
                    // example, key "abc" with currentWorkAll 0 gives the base URL plus
                    // "abc&allConstructionService=1". An empty key opens nothing.
                    if (!TextUtils.isEmpty(data)) {
                        String isZhongbao="1";
                        if (currentWorkAll==1){
                            isZhongbao="2";
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, SettlementWebViewActivity.class);
                        intent.putExtra("url", ConstUrl.getIntegrateOrderMakeUrl() + data+"&allConstructionService="+isZhongbao);
                        intent.putExtra("is.order.pay", true);
                        intent.putExtra("is.settlement", true);
                        context.startActivity(intent);
                    }
                }
            });
            request.requestOrderCacheKey(holder);
        });

        adjustManifestTv.setOnClickListener(v -> {
            // Mode 1 is used here, while the pricing button below uses mode 2; both pass the same
            // applyId.
            PricingAgreementActivity.skipToAgreement(context, 1, applyId);
        });

        // Opens the order detail for the tapped id. Positions index the adapter's own data, which
        // holds at most three ids.
        connectAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> orders = adapter.getData();
            String data = orders.get(position);
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("order.id", data);
            context.startActivity(intent);
        });
        // TabLayout selects the first tab added to an empty layout, so the tab loop in dealData
        // already reaches this listener and calls refreshData for batch 0. The null guard covers
        // selections made before any batch list is known.
        labelTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (batchNumList != null) {
                    // Tab position indexes batchNumList directly, because dealData adds exactly
                    // one tab per entry, in list order.
                    selectStr = batchNumList.get(tab.getPosition());
                    refreshData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Highlights the tapped tag and reloads the rows for it. Position 0 is "全部", which merges
        // every tag.
        labelItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> labels = adapter.getData();
            String data = labels.get(position);
            labelItemAdapter.setPos(position);
            labelItemAdapter.notifyDataSetChanged();
            getGoodsList(data);
        });
        pricingTv.setOnClickListener(v ->
                PricingAgreementActivity.skipToAgreement(context, 2, applyId)
        );
        detailConnectOrderIv.setOnClickListener(view -> {
            if (orders != null && orders.size() > 0) {
                ConnectOrderDialog dialog = new ConnectOrderDialog(context);
                dialog.setData(orders);
                dialog.show();
            }
        });
        detailOfferRemarkLl.setOnClickListener(view -> {
            IntegrateOrderOfferRemarkActivity.skipToOfferRemark(context);
        });
        detailContactServerLl.setOnClickListener(view -> {
            IntegrateOrderOfferInfoActivity.skipToOfferInfo(context, bean);
        });
        detailProjectInfoLl.setOnClickListener(view -> {
            IntegrateOrderProjectInfoActivity.skipToProjectInfo(context, bean);
        });

        // Toggles the tag pop-up. Expanding collapses the app bar first so the drop-down sits
        // right under the title bar.
        labelArrowIv.setOnClickListener(v -> {
            if (isExpand) {
                // This local PopupWindow reads the field once, so the null check and isShowing
                // apply to the same instance.
                PopupWindow popWindow = this.popWindow;
                if (popWindow != null && popWindow.isShowing()) {
                    this.popWindow.dismiss();
                }
            } else {
                appBarLayout.setExpanded(false);
                popWindow = new IntegrateOrderDetailLabelPopWindow(context);
                popWindow.setLabelData(tagList);
                popWindow.showAsDropDown(titleLayout);
                // A pick in the pop-up moves the inline label highlight to the same index, so both
                // tag lists stay in step.
                popWindow.setLableCallListener(new IntegrateOrderDetailLabelPopWindow.LableCallListener() {
                    @Override
                    public void onSendText(String text, int pos) {
                        labelItemAdapter.setPos(pos);
                        labelItemAdapter.notifyDataSetChanged();
                        getGoodsList(text);
                    }
                });
                // Clearing the field on dismiss makes the next arrow click build a fresh pop-up
                // with the current tagList.
                popWindow.setOnDismissListener(() -> {
                    isExpand = false;
                    popWindow = null;
                });
                isExpand = true;
            }
        });
    }

    /**
     * Goods list with a header view that holds the total, the end time, the select-all icons and
     * the batch-order entry.
     */
    private void initGoodsList() {
        detailRv.setLayoutManager(new LinearLayoutManager(context));
        goodsadapter = new IntegrateOrderDetailAdapter(R.layout.integrate_order_detail_goods_item_layout);
        // Unselecting a row also clears its service, since a service counts in the total only
        // alongside a selected row. Both select-all flags are then rechecked before the total is
        // redrawn.
        goodsadapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<IntegrateOrderDetailProListBean> listBeans = adapter.getData();
            IntegrateOrderDetailProListBean bean = listBeans.get(position);
            if (view.getId() == R.id.iv_order_list_select) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    bean.setSelectWork(false);
                } else {
                    bean.setSelected(true);
                }
                goodsadapter.notifyDataSetChanged();
                checkListtateAllCb(bean);
                checkWorkStateAllCb(bean);
                checkTotalPrice();
            }
        });
        headerView = view.getLayoutInflater().inflate(R.layout.integrate_order_detail_item_price_layout, null);
        listHeadertotalAmount = headerView.findViewById(R.id.goods_header_total_amount_tv);
        listHeaderEndTimeTv = headerView.findViewById(R.id.goods_header_end_time_tv);
        llAllSelect = headerView.findViewById(R.id.ll_all_select);
        rlOrderInBatches = headerView.findViewById(R.id.rl_Order_in_batches);
        checkAllGoodsList = headerView.findViewById(R.id.check_all_goods_list);
        checkAllServices = headerView.findViewById(R.id.check_all_services);
        tvOrderInBatches = headerView.findViewById(R.id.tv_Order_in_batches);
        goodsadapter.setHeaderView(headerView);
        detailRv.setAdapter(goodsadapter);
        // Service select-all is refused unless every state-4 row is selected. It toggles
        // selectWork on state-4 rows only.
        checkAllServices.setOnClickListener(v -> {
            //服务款全选
            if (currentListAll==0){
                ToastUtils.showSmallCenter("有清单未选择，不能全选服务");
                return;
            }
            List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
            if (currentWorkAll == 0) {//全选
                checkAllServices.setImageResource(R.drawable.ck_all_service);
                for (IntegrateOrderDetailProListBean bean : listBeans) {
                    if (bean.getApplyState()==4){
                        bean.setSelectWork(true);
                    }
                }
                currentWorkAll = 1;
            } else {//不需要全选
                checkAllServices.setImageResource(R.drawable.cancellation_select_un);
                for (IntegrateOrderDetailProListBean bean : listBeans) {
                    if (bean.getApplyState()==4){
                        bean.setSelectWork(false);
                    }
                }
                currentWorkAll = 0;
            }
            goodsadapter.notifyDataSetChanged();
            checkTotalPrice();
        });
        // Toggles selected on state-4 rows only and leaves their service flags as they are.
        checkAllGoodsList.setOnClickListener(v -> {
            //清单全选
            List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
            if (currentListAll == 0) {//是否清单全选
                checkAllGoodsList.setImageResource(R.drawable.pricing_product_checked_bg);
                for (IntegrateOrderDetailProListBean bean : listBeans) {
                    if (bean.getApplyState()==4){
                        bean.setSelected(true);
                    }
                }
                currentListAll = 1;
            } else {
                checkAllGoodsList.setImageResource(R.drawable.cancellation_select_un);
                for (IntegrateOrderDetailProListBean bean : listBeans) {
                    if (bean.getApplyState()==4){
                        bean.setSelected(false);
                    }
                }
                currentListAll = 0;
            }
            goodsadapter.notifyDataSetChanged();
            checkTotalPrice();
        });
        // Enters batch mode. The bottom bar swaps to the edit bar, the header swaps to the
        // select-all controls, and every row gets show=false. The list icon is drawn checked
        // without changing currentListAll.
        tvOrderInBatches.setOnClickListener(v -> {
            bottomBtLl.setVisibility(View.GONE);
            detailBottomEdit.setVisibility(View.VISIBLE);
            rlOrderInBatches.setVisibility(View.GONE);
            llAllSelect.setVisibility(View.VISIBLE);
            List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
            checkAllGoodsList.setImageResource(R.drawable.pricing_product_checked_bg);
            for (IntegrateOrderDetailProListBean listBean : listBeans) {
                listBean.setShow(false);
            }
            goodsadapter.notifyDataSetChanged();
        });
    }

    /**
     * Works in two passes. The first drops the flag to 0 if any state-4 row is unselected. If the
     * flag is 0, the second pass raises it to 1 only when no state-4 row is left unselected.
     * Example: three state-4 rows, all selected; unselecting one gives 0, and reselecting it gives
     * 1.
     */
    private void checkListtateAllCb(IntegrateOrderDetailProListBean item) {
        List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
        for (IntegrateOrderDetailProListBean bean : listBeans) {
            if(currentListAll==1&&!bean.isSelected()&&bean.getApplyState()==4){
                checkAllGoodsList.setImageResource(R.drawable.cancellation_select_un);
                currentListAll=0;
            }
        }
        if (currentListAll==0){
            for (IntegrateOrderDetailProListBean bean : listBeans) {
                if(!bean.isSelected()&&bean.getApplyState()==4){
                    return;
                }
            }
            checkAllGoodsList.setImageResource(R.drawable.pricing_product_checked_bg);
            currentListAll=1;
        }
    }

    /**
     * Same two-pass check as checkListtateAllCb, but over selectWork and currentWorkAll.
     */
    private void checkWorkStateAllCb(IntegrateOrderDetailProListBean item) {
        List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
        for (IntegrateOrderDetailProListBean bean : listBeans) {
            if(currentWorkAll==1&&!bean.isSelectWork()&&bean.getApplyState()==4){
                checkAllServices.setImageResource(R.drawable.cancellation_select_un);
                currentWorkAll=0;
            }
        }
        if (currentWorkAll==0){
            for (IntegrateOrderDetailProListBean bean : listBeans) {
                if(!bean.isSelectWork()&&bean.getApplyState()==4){
                    return;
                }
            }
            checkAllServices.setImageResource(R.drawable.ck_all_service);
            currentWorkAll=1;
        }
    }

    /**
     * Example, not all rows selected: row A 30.00 with its service 2.50, plus row B 20.00 without
     * service, adds up from 0.00 to 52.50, shown as "¥52.50". With all rows selected, the server's
     * batch total is used, and the service amount of every row flagged selectWork is added to it.
     * When every service is also selected, the server total that includes services is shown as it
     * is.
     */
    private void checkTotalPrice() {
        List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
        if (currentListAll == 1) {
            if (currentWorkAll == 1) {
                listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + totalAmountForWork, 12));
            } else {
                BigDecimal bigDecimal = new BigDecimal(totalAmount);
                for (IntegrateOrderDetailProListBean bean : listBeans) {
                    if (bean.isSelectWork()) {
                        BigDecimal bigDecimal2 = new BigDecimal(bean.getZbServiceAmount());
                        bigDecimal = bigDecimal.add(bigDecimal2);
                    }
                }
                listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + bigDecimal, 12));
            }
        } else {
            BigDecimal bigDecimal = new BigDecimal("0.00");
            for (IntegrateOrderDetailProListBean listBean : listBeans) {
                if (listBean.isSelected()) {
                    BigDecimal bigDecimal1 = new BigDecimal(listBean.getAmount());
                    BigDecimal bigDecimal2 = new BigDecimal(listBean.getZbServiceAmount());
                    if (listBean.isSelectWork()) {
                        bigDecimal = bigDecimal.add(bigDecimal1).add(bigDecimal2);
                    } else {
                        bigDecimal = bigDecimal.add(bigDecimal1);
                    }
                }
            }
            listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + bigDecimal, 12));
        }
    }

    /**
     * Only writes the header. The amount is prefixed with "¥" and passed to TextUtil with size 12.
     */
    private void checkInvalidProduct(String endTime, String amount) {
        listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + amount, 12));
        listHeaderEndTimeTv.setText(endTime);
    }

    /**
     * applyId comes from setIntentData, so that should be called before setData for the number to
     * show.
     */
    private void initHeader() {
        projectNameTv.setText(bean.getProjectName());
        projectContactTv.setText("" + bean.getProjectLinkmanName() + " " + bean.getProjectMobile());
        serverPersonTv.setText("" + bean.getXiaoShouName() + " " + bean.getMobile());
        applyNumberTv.setText("申请单号 " + applyId);
        offerPriceRemarkTv.setText("报价为整单采购价并在价格到期日前有效，如对价格有疑议、或需拆单采购，需走核价流程；每笔核价完成后需整批采购; 注意如需调整清单，请在核价之前进行，一旦发起过核价，商品清单将存档不可再调整；对此报价有任何其它疑问，请联系您的专属客服经理 ： 张敏");
    }

    /**
     * Example: batches ["0","1"] give the tabs "初始商品清单" and "核价单1". A null or empty batch list
     * leaves no tabs and loads no rows.
     */
    private void dealData() {
        labelTab.removeAllTabs();
        batchNumList = bean.getMathEnquiryWholeProductDetailAResp().getBatchNumList();
        if (batchNumList != null && batchNumList.size() > 0) {
            for (int i = 0; i < batchNumList.size(); i++) {
                if (i == 0) {
                    labelTab.addTab(labelTab.newTab().setText("初始商品清单"));
                } else {
                    labelTab.addTab(labelTab.newTab().setText("核价单" + batchNumList.get(i)));
                }
            }
            if (TextUtils.isEmpty(selectStr)) {
                selectStr = batchNumList.get(0);
            }
            // Runs again for the chosen batch even though selecting the first tab already
            // triggered one load.
            refreshData();
        }
    }

    /**
     * Each per-batch value is found by scanning its map for selectStr. A batch missing from a map
     * leaves the previous value in place.
     */
    private void refreshData() {
        MakeOrderHolder.EnquireBean enquireBean=new MakeOrderHolder.EnquireBean();
        enquireBean.setEnquiryType("1");
        enquireBean.setBatchNum(selectStr);
        holder.setEnquiry(enquireBean);
        IntegrateOrderDetailBean.DataBean.ProductRespBean mathEnquiryWholeProductDetailAResp = bean.getMathEnquiryWholeProductDetailAResp();
        Map<String, List<String>> batchNumTagMap = mathEnquiryWholeProductDetailAResp.getBatchNumTagMap();//tag

        // "全部" is put at index 0, so the highlight is reset to that first entry.
        for (Map.Entry<String, List<String>> stringListEntry : batchNumTagMap.entrySet()) {
            if (TextUtils.equals(selectStr, stringListEntry.getKey())) { //selectStr batchNum
                tagList.clear();//当前batchnum taglist
                List<String> value = stringListEntry.getValue();
                tagList.addAll(value);
                tagList.add(0, "全部");
                labelItemAdapter.setPos(0);
                labelItemAdapter.setNewData(tagList);
                break;
            }
        }
        Map<String, String> systemAmountMap = mathEnquiryWholeProductDetailAResp.getSystemAmountMap();
        for (Map.Entry<String, String> stringStringEntry : systemAmountMap.entrySet()) {
            if (TextUtils.equals(selectStr, stringStringEntry.getKey())) {
                String value = stringStringEntry.getValue();
                totalAmount = value;
            }
        }

        Map<String, String> systemTotalAmountMap = mathEnquiryWholeProductDetailAResp.getSystemTotalAmountMap();
        for (Map.Entry<String, String> stringStringEntry : systemTotalAmountMap.entrySet()) {
            if (TextUtils.equals(selectStr, stringStringEntry.getKey())) {
                String value = stringStringEntry.getValue();
                totalAmountForWork = value;
            }
        }

        Map<String, Boolean> batchStatusMap = mathEnquiryWholeProductDetailAResp.getBatchStatusMap();//label status "全部" label ,can produce order or not
        for (Map.Entry<String, Boolean> stringBooleanEntry : batchStatusMap.entrySet()) {
            if (TextUtils.equals(selectStr, stringBooleanEntry.getKey())) {
                Boolean value = stringBooleanEntry.getValue();
                allLabelCanMakeOrder = value;
            }
        }

        Map<String, String> batchAllEndMap = mathEnquiryWholeProductDetailAResp.getBatchAllEndMap();
        for (Map.Entry<String, String> stringStringEntry : batchAllEndMap.entrySet()) {
            if (TextUtils.equals(selectStr, stringStringEntry.getKey())) {
                String value = stringStringEntry.getValue();
                totalEndTime = value;
            }
        }
        // Shows the batch amount and end time. The row load at the end may overwrite them with tag
        // values.
        checkInvalidProduct(totalEndTime,totalAmount);
        // Batch "0" shows the pricing button only in state 64. Any positive batch hides it, and
        // non-numeric text hides it through the catch. A negative number leaves its visibility
        // unchanged.
        try {
            int i = Integer.parseInt(selectStr);
            if (i > 0) {
                pricingTv.setVisibility(View.GONE);
            } else if (i == 0) {
                if (applyState == 64) {
                    pricingTv.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            pricingTv.setVisibility(View.GONE);
        }
        // Loads the first tag, which is always "全部" after the tag list is rebuilt, so the screen
        // opens on the merged rows.
        Map<String, Map<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean>> mathEnquiryWholeProductMaps = mathEnquiryWholeProductDetailAResp.getMathEnquiryWholeProductMaps();
        for (Map.Entry<String, Map<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean>> stringMapEntry : mathEnquiryWholeProductMaps.entrySet()) {
            if (TextUtils.equals(stringMapEntry.getKey(), selectStr)){
                Map<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean> value = stringMapEntry.getValue();
                Set<Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean>> entries = value.entrySet();
                notCheckEntries=entries;
                if (tagList!=null&&tagList.size()>0){
                    getGoodsList(tagList.get(0));
                }
                break;
            }
        }
    }

    /**
     * First resets the rows currently shown to their default selection, then rebuilds the rows for
     * the tag. "全部" merges every tag's list and uses batch-level status and amount. Any other tag
     * uses its own entry's amount, end time and status.
     */
    private void getGoodsList(String tag) {
        refreshWorkCheckState();
        tempListForHolder.clear();
        if (TextUtils.equals("全部",tag)){
            //check all
            isHasMakeOrder=allLabelCanMakeOrder;
            Map<String, String> systemAmountMap = bean.getMathEnquiryWholeProductDetailAResp().getSystemAmountMap();
            // The containsKey check keeps the previous totalAmount when the map has no entry for
            // this batch.
            if (systemAmountMap.containsKey(selectStr)) totalAmount = systemAmountMap.get(selectStr);
            checkMaturiedProduct();
            List<IntegrateOrderDetailProListBean> listBeans=new ArrayList<>();
            for (Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean> entry : notCheckEntries) {
                IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean value = entry.getValue();
                List<IntegrateOrderDetailProListBean> list = value.getMathEnquiryWholeProductLists();
                if (list!=null&&list.size()>0){
                    listBeans.addAll(list);
                    for (IntegrateOrderDetailProListBean listBean : list) {
                        // Rows in states 8, 16, 64 and 128 are left out of tempListForHolder;
                        // every other row is added.
                        if (listBean.getApplyState()!=8&&listBean.getApplyState()!=16&&listBean.getApplyState()!=64&&listBean.getApplyState()!=128){
                            tempListForHolder.add(listBean);
                        }
                    }
                }
            }
            checkInvalidProduct(totalEndTime,totalAmount);
            // Cleared after being shown, so a later "全部" tap writes an empty end time until
            // refreshData sets the value again.
            totalEndTime="";
            if (listBeans.size()>0){
                filtrationGoods(listBeans);
            }else {
                goodsadapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout,detailRv);
            }
        }else {
            for (Map.Entry<String, IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean> entry : notCheckEntries) {
                if (TextUtils.equals(tag,entry.getKey())){
                    IntegrateOrderDetailBean.DataBean.ProductRespBean.MathEnquiryWholeProductListsBean value = entry.getValue();
                    totalAmount = value.getAmount();
                    checkInvalidProduct(value.getProductEndTime(),value.getAmount());
                    isHasMakeOrder=value.isStatus();
                    checkMaturiedProduct();
                    List<IntegrateOrderDetailProListBean> list = value.getMathEnquiryWholeProductLists();
                    if (list!=null&&list.size()>0){
                        filtrationGoods(list);
                        for (IntegrateOrderDetailProListBean listBean : list) {
                            if (listBean.getApplyState()!=8&&listBean.getApplyState()!=16&&listBean.getApplyState()!=64&&listBean.getApplyState()!=128){
                                tempListForHolder.add(listBean);
                            }
                        }
                    }else {
                        goodsadapter.setEmptyView(R.layout.integrate_order_detail_goods_rv_empty_layout,detailRv);
                    }
                    break;
                }
            }
        }
    }

    // Only items in state 4 stay selectable; the others are unselected
    private void filtrationGoods(List<IntegrateOrderDetailProListBean> list) {
            // A state-4 row sets isShowMakeOrder, and non-state-4 rows are also unselected before
            // the list replaces the adapter data.
            for (IntegrateOrderDetailProListBean integrateOrderProListBean : list) {
                if (integrateOrderProListBean.getApplyState()!=4){
                    integrateOrderProListBean.setSelected(false);
                }else {
                    isShowMakeOrder=true;
                }
            }
            checkShowMakeOrder();
            goodsadapter.setNewData(list);
    }

    /**
     * Follows isShowMakeOrder, which filtrationGoods sets.
     */
    private void checkShowMakeOrder() {
        if (isShowMakeOrder){
            makeOrderTv.setVisibility(View.VISIBLE);
        }else {
            makeOrderTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the price-expired warning when the current batch or tag cannot be ordered as it is.
     */
    private void checkMaturiedProduct() {
        if (isHasMakeOrder){
            tipWraningLl.setVisibility(View.GONE);
        }else {
            tipWraningLl.setVisibility(View.VISIBLE);
            tipWarnTitleTv.setText("当前存在商品已过价格到期日 / 已下架，如需采购请先核价");
        }
    }

    /**
     * Picks the batch total with or without services from currentWorkAll alone, without summing
     * rows.
     */
    private void checkNewWorkPrice() {
        if (currentWorkAll == 0) {
            listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + totalAmount, 12));
        } else {
            listHeadertotalAmount.setText(TextUtil.changMoneyTextSize("¥" + totalAmountForWork, 12));
        }
    }

    /**
     * subList returns a view of the order list. Example: five orders put the first three in the
     * strip, while the header dialog still receives all five.
     */
    private void setConnectData() {
        orders = bean.getMathEnquiryWholeProductDetailAResp().getOrders();
        if (orders != null && orders.size() > 0) {
            connectOrderLl.setVisibility(View.VISIBLE);
            if (orders.size() > 3) {
                connectAdapter.setNewData(orders.subList(0, 3));
            } else {
                connectAdapter.setNewData(orders.subList(0, orders.size()));
            }
        } else {
            connectOrderLl.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the progress banner and shows the top tool area. false shows the banner with the
     * given title.
     */
    private void switchState(boolean isGoing, String title) {
        if (isGoing) {
            detailGoingLl.setVisibility(View.GONE);
            topUntileLl.setVisibility(View.VISIBLE);
        } else {
            detailGoingLl.setVisibility(View.VISIBLE);
            topUntileLl.setVisibility(View.GONE);
            goingTitleTv.setText(title);
        }
    }

    /**
     * The cast to AppBarLayout.LayoutParams requires the detail header to be a direct child of an
     * AppBarLayout in the layout.
     */
    private void initView() {
        makeOrderTv = view.findViewById(R.id.make_a_order_tv);
        adjustManifestTv = view.findViewById(R.id.adjust_manifest_tv);
        detailRv = view.findViewById(R.id.detail_rv);
        labelTab = view.findViewById(R.id.label_tab);
        labelRv = view.findViewById(R.id.label_rv);
        labelArrowIv = view.findViewById(R.id.label_arrow_iv);
        titleLayout = view.findViewById(R.id.layout_title);
        appBarLayout = view.findViewById(R.id.app_bar);
        headerPicRv = view.findViewById(R.id.header_pic_rv);
        detailHeaderLl = view.findViewById(R.id.detail_header_ll);
        detailProjectInfoLl = view.findViewById(R.id.detail_project_info_ll);
        detailContactServerLl = view.findViewById(R.id.detail_contact_server_ll);
        detailOfferRemarkLl = view.findViewById(R.id.detail_offer_remark_ll);
        detailConnectOrderIv = view.findViewById(R.id.header_connect_order_iv);
        detailConnectOrderRv = view.findViewById(R.id.header_connect_order_rv);
        pricingTv = view.findViewById(R.id.pricing_tv);
        appBarLp=(AppBarLayout.LayoutParams) detailHeaderLl.getLayoutParams();
        projectNameTv = view.findViewById(R.id.integrate_order_detail_project_name);
        projectContactTv = view.findViewById(R.id.integrate_order_detail_contact_person_tv);
        serverPersonTv = view.findViewById(R.id.integrate_order_detail_server_person_tv);
        applyNumberTv = view.findViewById(R.id.integrate_order_detail_apply_number_tv);
        applyStateTv = view.findViewById(R.id.integrate_order_detail_apply_state_tv);
        productListTitleTv = view.findViewById(R.id.detail_product_list_title_tv);
        offerPriceRemarkTv = view.findViewById(R.id.offer_price_remark_tv);
        connectOrderLl = view.findViewById(R.id.connect_order_ll);
        tipWraningLl = view.findViewById(R.id.tip_warning_ll);
        tipWarnTitleTv = view.findViewById(R.id.warning_title_tv);
        processBoardTv = view.findViewById(R.id.detail_process_board_tv);
        bottomBtLl = view.findViewById(R.id.detail_bottom_bt_ll);
        detailGoingLl = view.findViewById(R.id.detail_going_ll);
        goingTitleTv = view.findViewById(R.id.going_title_tv);
        topUntileLl = view.findViewById(R.id.top_untile_ll);
        detailBottomEdit = view.findViewById(R.id.detail_bottom_bt_edit);
        //forBottom
        tvListCancel = view.findViewById(R.id.tv_list_cancel);
        tvListConfirm = view.findViewById(R.id.tv_list_confirm);
        // Leaves batch mode and keeps the selections made in it. Rows become shown again and the
        // default bars return.
        tvListConfirm.setOnClickListener(v -> {
            List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
            for (IntegrateOrderDetailProListBean listBean : listBeans) {
                listBean.setShow(true);
            }
            goodsadapter.notifyDataSetChanged();
            rlOrderInBatches.setVisibility(View.VISIBLE);
            llAllSelect.setVisibility(View.GONE);
            detailBottomEdit.setVisibility(View.GONE);
            bottomBtLl.setVisibility(View.VISIBLE);
        });
        // refreshWorkCheckState already restores both bars and the header controls, so the lines
        // after it only set the same visibilities again.
        tvListCancel.setOnClickListener(v -> {
            refreshWorkCheckState();
            rlOrderInBatches.setVisibility(View.VISIBLE);
            llAllSelect.setVisibility(View.GONE);
            detailBottomEdit.setVisibility(View.GONE);
            bottomBtLl.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Default selection: every state-4 row selected without its service, list flag 1, service flag
     * 0, and every row shown. It acts on the adapter's current data, before any new list replaces
     * it.
     */
    private void refreshWorkCheckState() {
        checkAllServices.setImageResource(R.drawable.cancellation_select_un);
        checkAllGoodsList.setImageResource(R.drawable.cancellation_select);
        currentWorkAll = 0;
        currentListAll = 1;
        llAllSelect.setVisibility(View.GONE);
        rlOrderInBatches.setVisibility(View.VISIBLE);
        detailBottomEdit.setVisibility(View.GONE);
        bottomBtLl.setVisibility(View.VISIBLE);
        List<IntegrateOrderDetailProListBean> listBeans = goodsadapter.getData();
        for (IntegrateOrderDetailProListBean listBean : listBeans) {
            if (listBean.getApplyState()==4){
                listBean.setSelectWork(false);
                listBean.setSelected(true);
            }
            listBean.setShow(true);
        }
        goodsadapter.notifyDataSetChanged();
    }

    /**
     * Tags wrap across rows in a flexbox. A tap on an ad picture is forwarded to mTabListener,
     * which must be set before such a tap.
     */
    private void initOverHeader() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        labelRv.setLayoutManager(manager);
        labelItemAdapter = new IntegrateOrderDetailLabelItemAdapter(R.layout.integrate_order_detail_label_item_layout);
        labelRv.setAdapter(labelItemAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headerPicRv.setLayoutManager(layoutManager);
        picAdapter = new IntegrateOrderHeaderPicAdapter(R.layout.integrate_order_detail_header_pic_item_layout);
        picAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<IntegrateDetailAdBean.DataBean.ItemsBean> list = adapter.getData();
            IntegrateDetailAdBean.DataBean.ItemsBean itemsBean = list.get(position);
            mTabListener.onAdItemClick(itemsBean);
        });
        headerPicRv.setAdapter(picAdapter);
    }

    /**
     * Only the items of the first data bean are shown. Null data, an empty list or no items hides
     * the picture strip.
     */
    public void setAdData(List<IntegrateDetailAdBean.DataBean> data) {
        if (data != null && data.size() != 0) {
            IntegrateDetailAdBean.DataBean dataBean = data.get(0);
            List<IntegrateDetailAdBean.DataBean.ItemsBean> items = dataBean.getItems();
            if (items != null && items.size() > 0) {
                picAdapter.setNewData(items);
                headerPicRv.setVisibility(View.VISIBLE);
            } else {
                headerPicRv.setVisibility(View.GONE);
            }
        } else {
            headerPicRv.setVisibility(View.GONE);
        }
    }

    /**
     * The state banner and header are set first. A null product response returns before the tabs,
     * the rows and the connected orders. Example: a single batch in state 16 hides the tabs and
     * loads no rows. The adjust-manifest entry is hidden once the bargain count is above zero.
     */
    public void setData(IntegrateOrderDetailBean.DataBean bean) {
        this.bean = bean;
        applyState = bean.getApplyState();
        checkApplyState(applyState);
        initHeader();
        IntegrateOrderDetailBean.DataBean.ProductRespBean productResp = bean.getMathEnquiryWholeProductDetailAResp();
        if (productResp == null) return;
        List<String> batchNumList2 = productResp.getBatchNumList();
        if ((batchNumList2 == null || batchNumList2.size() <= 1) && applyState != 64 && applyState != 2048) {
            isBargain = false;
            isShowGoods =false;
        } else {
            isBargain = true;
            switchState(true, "");
            isShowGoods = true;
        }

        if (isBargain) {
            labelTab.setVisibility(View.VISIBLE);
            productListTitleTv.setVisibility(View.VISIBLE);
        } else {
            labelTab.setVisibility(View.GONE);
            productListTitleTv.setVisibility(View.VISIBLE);
        }
        if (isShowGoods) {
            int bargainCount = bean.getBargainCount();
            if (bargainCount > 0) {
                adjustManifestTv.setVisibility(View.GONE);
            } else {
                adjustManifestTv.setVisibility(View.VISIBLE);
            }
            dealData();
        }
        setConnectData();
    }

    /**
     * Sets the same field as setmTabListener.
     */
    public void setTabListener(ITabItemClickListener listener) {
        mTabListener = listener;
    }

    /**
     * Stored for the header and for the process, agreement and pricing screens.
     */
    public void setIntentData(String applyId) {
        this.applyId = applyId;
    }

    /**
     * Receives taps on header ad pictures.
     */
    public interface ITabItemClickListener {
        void onAdItemClick(IntegrateDetailAdBean.DataBean.ItemsBean itemsBean);
    }

    /**
     * Same effect as setTabListener; the last one called wins.
     */
    public void setmTabListener(ITabItemClickListener mTabListener) {
        this.mTabListener = mTabListener;
    }
}
