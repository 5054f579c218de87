/*
 * Runs checkout for cart items: it reads goods ids and package items from the launching intent,
 * fetches the settlement, builds a SettleView and, whenever an address is known or changes, asks
 * for sale-area availability and freight. The view calls back into the activity to submit, pick
 * addresses or change red packets, and the pickers answer through onActivityResult. The cached
 * address ids and the chosen red-packet id are fields, so a later freight request reuses whatever
 * the other path last set. Submitting runs as submit, then confirm with a retry loop under a 30
 * second flag, then opens a result or cashier page.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.account.AppConfigManager;
import com.zalbelia.homedoapp.request.settle.YunFeiRequest;
import com.zalbelia.homedoapp.request.settle.CalculateRequest;
import com.zalbelia.homedoapp.request.settle.area.SaleAreaRequest;
import com.zalbelia.homedoapp.request.settle.confirm.ConfirmPayRequest;
import com.zalbelia.homedoapp.request.settle.fetch.FetchSettlementRequest;
import com.zalbelia.homedoapp.request.settle.submit.OrderSubmitRequest;
import com.zalbelia.homedoapp.request.pay.PayRecordRequest;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.CommonGoodsData;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.settle_accounts.EditOrAddAdressActivity;
import com.zalbelia.homedoapp.activity.member.SelectAddressActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.shoppingcart_page.View.SettleView;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.user_page.bean.EUserOrderStatus;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.user_page.listener.OnWheelPickListener;
import com.zalbelia.homedoapp.view.dialog.SettleGuideFragment;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.ConfirmDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.settle.CalculateResult;
import com.zalbelia.retrofit_http_library.models.settle.GetInSaleAreaResult;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Checkout screen. The order is loaded, then availability, freight and totals are requested for
 * the chosen address, and the order is submitted and confirmed. Results from the address, invoice
 * and red-packet pickers all come back under SettleView.REQUEST_CODE, told apart by result code.
 */
public class SettleActivity extends TitleActivity implements SettleView.SettleCallback {
    /**
     * Set only once the fetch succeeds; the sale-area, freight, calculate and red-packet paths all
     * read it, so none of them may run before that.
     */
    public SettlementData settlementData;
    /**
     * A local copy that carries only the amount cycle from the fetched settlement.
     */
    public SettlementData.FAccount fAccount;
    /**
     * Position and id of the chosen address, sent back to the address list so it can mark the
     * current choice.
     */
    protected int addressPosition;
    protected String addressId;
    /**
     * Cached address parts, reused by onRedPackageChanged to request freight again without a new
     * address pick.
     */
    protected String districtId;
    private String provinceId;
    private String cityId;
    protected LoadingDialog loadingDialog;
    /**
     * Ids of the red packets picked last, either from the red-packet picker or preset by
     * applyHongBao.
     */
    private List<String> selectedRedIds;
    private List<SettlementData.HongBaoList> usedHongBaoList;
    /**
     * Static reference set in onCreate, so other code can reach the current checkout screen.
     */
    public static Activity currentInstance;
    /**
     * Screen positions from the view's three pick listeners; the guide is shown only when all
     * three are nonzero.
     */
    public int addressTop;
    public int sendTimeTop;
    public int billTop;
    public int extraTop;
    public String tempCode;
    public String tempName;

    String[] goodsIds;
    List<ShoppingCartItemJava.ProductChildItem> taocanItems;
    CalculateRequest calculateRequest;
    YunFeiRequest yunFeiRequest;
    SaleAreaRequest saleAreaRequest;
    private LinearLayout noNetworkLayout;
    private RelativeLayout withNetLayout;
    /**
     * Red-packet id sent with each freight request; "0" until the view reports a change.
     */
    private String hongBaoId = "0";

    /**
     * Reloads the whole settlement, showing the loading dialog again, the same as the first load
     * in onCreate.
     */
    @Override
    protected void requestDataFromServer() {
        loadSettlementData();
    }

    /**
     * Set by the timer from startSubmitTimeout and read by the confirm retry loop to decide
     * whether to give up.
     */
    private boolean timedOut = false;
    private String areaId;

    /**
     * Skips the request when the address id is empty; the handler built in initSaleAreaRequest
     * marks the goods that cannot be sold there.
     */
    void queryInSaleArea(String addrId) {
        if (!TextUtils.isEmpty(addrId)) {
            saleAreaRequest.querySaleArea(goodsIds, taocanItems, addrId, settlementData.getDataKey());
        }
    }

    /**
     * Nothing is sent without a district; the other empty parts go as "0", so district "12" with
     * an empty city is sent with city "0". The red-packet id is passed as given.
     */
    void requestYunFei(String districId, String proviId, String cityId, String areaId, String hongBaoId) {
        if (!TextUtils.isEmpty(districId)) {
            if (TextUtils.isEmpty(cityId)) {
                cityId = "0";
            }
            if (TextUtils.isEmpty(proviId)) {
                proviId = "0";
            }
            if (TextUtils.isEmpty(areaId)) {
                areaId = "0";
            }
            yunFeiRequest.queryYunFei(districId, proviId, cityId, areaId, hongBaoId, settlementData);
        }
    }

    /**
     * Recomputes the totals from the current settlementData; the result goes straight to the view.
     */
    public void requestCalculate() {
        calculateRequest.calculate(settlementData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Request objects are created before the first fetch, but initCalculateRequest runs only
        // after loadSettlementData returns, and the fetch callback calls requestCalculate, so the
        // response must not arrive before onCreate finishes.
        super.initTitleActivity(savedInstanceState, R.layout.activity_settle);
        // Clears the shared close flag so that a value left over from an earlier checkout does not
        // close this one in onResume.
        BaseApplication.closeSettlePage = false;
        currentInstance = this;
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Not cancelable, so the user cannot dismiss the dialog while a fetch or submit is still
        // running.
        loadingDialog.setCancelable(false);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        withNetLayout = (RelativeLayout) findViewById(R.id.layout_with_net);
        readIntentExtras();
        initSaleAreaRequest();
        initYunFeiRequest();
        loadSettlementData();
        initCalculateRequest();
        TitleBarUtil.setPageName(this, "结算");
    }

    /**
     * Freight failures are ignored, and the view keeps its last freight; a result without data is
     * dropped as well.
     */
    private void initYunFeiRequest() {

        yunFeiRequest = new YunFeiRequest(this);
        yunFeiRequest.setListener(new BaseHttpRequest.IRequestListener<SettleYunFeiResult>() {
            @Override
            public void onSuccess(SettleYunFeiResult result) {
                handleYunFeiResult(result);
            }

            @Override
            public void onFailed(String errMsg, int code) {

            }

            public void handleYunFeiResult(SettleYunFeiResult settleYunFeiResult) {
                if (settleYunFeiResult != null && settleYunFeiResult.getData() != null)
                    settleView.setYunFei(settleYunFeiResult);

            }
        });
    }

    /**
     * Calculate failures are ignored; a success passes the result to the view unchecked.
     */
    private void initCalculateRequest() {
        calculateRequest = new CalculateRequest(this);
        calculateRequest.setListener(new BaseHttpRequest.IRequestListener<CalculateResult>() {
            @Override
            public void onSuccess(CalculateResult result) {
                handleCalculateResult(result);
            }

            @Override
            public void onFailed(String errMsg, int code) {

            }

            public void handleCalculateResult(CalculateResult calculateResult) {
                settleView.setCalculateResult(calculateResult);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address list's result code means an address was chosen from the list. An empty list
        // clears the address on screen but leaves settlementData's address as it was.
        if (requestCode == SettleView.REQUEST_CODE && resultCode == SelectAddressActivity.RESULT_CODE) {
            SelectAddressItemData address = (SelectAddressItemData) data.getSerializableExtra("return_data");
            if (address != null) {
                //获取商品是否可售
                queryInSaleArea(address.getDistructId());
                districtId = address.getDistructId();
                provinceId = address.getProvinceId();
                cityId = address.getCityId();
                areaId = address.getAreaId();
                requestYunFei(address.getDistructId(), address.getProvinceId(), address.getCityId(), address.getAreaId(), hongBaoId);
            }

            // These extras are read even when the returned address is null, so the position
            // defaults to 0 and addressId may become null.
            addressPosition = data.getIntExtra("position", 0);
            addressId = data.getStringExtra("addressId");
            LogUtil.info("Aaaa", "----结算页面接受到的" + addressPosition + "===" + addressId);
            boolean isEmpty = data.getBooleanExtra("is.empty", false);
            if (isEmpty) {
                settleView.clearAddress();
                settleView.setAddressEmpty(true);
            } else {
                settleView.setAddress(address);
                settlementData.setAddress(address);
            }
            settleView.refreshAddress();
        }

        // Result code 188 also brings back one address; unlike the list case it takes addressId
        // from the address itself, overriding the extra, and marks the address as not empty.
        if (requestCode == SettleView.REQUEST_CODE && resultCode == 188) {
            SelectAddressItemData address = (SelectAddressItemData) data.getSerializableExtra("return_data");
            addressId = data.getStringExtra("addressId");
            if (address != null) {
                addressId = address.getId();
                settleView.setAddress(address);
                settlementData.setAddress(address);
                settleView.setAddressEmpty(false);
                //获取商品是否可售
                queryInSaleArea(address.getDistructId());
                districtId = address.getDistructId();
                provinceId = address.getProvinceId();
                cityId = address.getCityId();
                areaId = address.getAreaId();
                requestYunFei(address.getDistructId(), address.getProvinceId(), address.getCityId(), address.getAreaId(), hongBaoId);
            }
            settleView.refreshAddress();
        }

        // Invoice result: the type selects which bill slot is filled and the default invoice type
        // code, 1 normal, 2 electronic, 3 extra, 0 for any other type. The bill extra must be
        // present, since getType is called on it directly.
        if (requestCode == SettleView.REQUEST_CODE && resultCode == 300) {
            BillData billData = (BillData) data.getSerializableExtra("bill.data");
            switch (billData.getType()) {
                case NORMAL:
                    settlementData.setNormalBill(billData);
                    settlementData.setDefInvoiceType(1);
                    break;
                case ELECTRONIC:
                    settlementData.setElectronicBill(billData);
                    settlementData.setDefInvoiceType(2);
                    break;
                case EXTRA:
                    settlementData.setExtraBill(billData);
                    settlementData.setDefInvoiceType(3);
                    break;
                default:
                    settlementData.setDefInvoiceType(0);
                    break;
            }
            settleView.setBillType(billData.getType().getText());
            LogUtil.debug("bill===", "" + billData.getType().getText());
            settlementData.setBillType(billData.getType());
        }

        // Result code 21 hands a list straight to the view; a missing list leaves the view
        // unchanged.
        if (requestCode == SettleView.REQUEST_CODE && resultCode == 21) {
            List info = (List) data.getSerializableExtra("get_data_list");
            if (info != null) {
                settleView.setDataList(info);
            }
        }

        // Red-packet result: each quota is parsed as a whole number and summed, then divided by
        // 100 for display, so quotas "500" and "250" give 750 and show 7.5. The detail row shows
        // only the first packet, and an empty or missing list clears the used list and shows 0.
        if (requestCode == SettleView.REQUEST_CODE && resultCode == 4) {
            List<MyRed> redDatas = (List<MyRed>) data.getSerializableExtra("result");

            selectedRedIds = (List<String>) data.getSerializableExtra("selectResult");

            settleView.setSelectedRedIds(selectedRedIds);

            LogUtil.debug("checkbox", (selectedRedIds != null ? selectedRedIds.size() : 0) + "     3");
            LogUtil.debug("checkbox", (redDatas != null ? redDatas.size() : 0) + "     39");
            int total = 0;
            if (redDatas != null && redDatas.size() > 0) {
                MyRed myRed = redDatas.get(0);
                settleView.setRedDetail(myRed);
                // The used list is rebuilt from scratch, so the settlement holds exactly the
                // packets returned this time.
                usedHongBaoList = new ArrayList<>();
                for (int i = 0; i < redDatas.size(); i++) {
                    total += Integer.parseInt(redDatas.get(i).getRiverQuota());
                    SettlementData.HongBaoList h = new SettlementData.HongBaoList();
                    h.setPackageId(redDatas.get(i).getPackageId());
                    h.setId(redDatas.get(i).getId());
                    usedHongBaoList.add(h);
                }
                settlementData.setUsedHongBaoList(usedHongBaoList);
            } else {
                settleView.setRedDetail(null);
                settlementData.setUsedHongBaoList(new ArrayList<SettlementData.HongBaoList>());
            }
            settleView.setRedTotal(total / 100.0);
        }
    }

    @Override
    protected void initContent() {
        setTitleText("订单结算");
    }

    @Override
    public void onSubmitOrder(SettlementData data) {
        // Without a login only a tip is shown and no request is made.
        if (LoginManager.getInstance(this).isLogin()) {
            createOrder(data);
        } else {
            ToastUtil.showLoginTip();
        }
    }

    @Override
    public void onSelectAddress() {
        Intent intent = new Intent(SettleActivity.this, SelectAddressActivity.class);
        intent.putExtra("position", addressPosition);
        intent.putExtra("addressId", addressId);
        intent.putExtra("settle", true);
        // The list runs in settle mode and returns under the shared request code with
        // SelectAddressActivity.RESULT_CODE.
        startActivityForResult(intent, SettleView.REQUEST_CODE);
    }

    @Override
    public void onAddAddress() {
        Intent intent = new Intent();
        intent.setClass(this,
                EditOrAddAdressActivity.class);
        intent.putExtra("settle", true);
        // Opens the address editor in settle mode under the same request code; its result is told
        // apart by result code in onActivityResult.
        startActivityForResult(intent, SettleView.REQUEST_CODE);
    }

    @Override
    public void onRefreshSettlement() {
        requestCalculate();
    }

    @Override
    public void onRedPackageChanged(String hongBaoid) {
        // Stored first so later address changes also send this red packet with their freight
        // request.
        hongBaoId = hongBaoid;
        requestYunFei(districtId, provinceId, cityId, areaId, hongBaoid);
    }

    protected void readIntentExtras() {
        List<String> arrayList = getIntent().getStringArrayListExtra("goods.ids");
        taocanItems = (List<ShoppingCartItemJava.ProductChildItem>) getIntent().getSerializableExtra("taocan.ids");
        // The caller must supply goods.ids, since it is converted to an array directly; the array
        // and the package items are sent with every fetch and sale-area query.
        goodsIds = arrayList.toArray(new String[arrayList.size()]);
    }

    protected void initSaleAreaRequest() {
        saleAreaRequest = new SaleAreaRequest(this);

        saleAreaRequest.setListener(new BaseHttpRequest.IRequestListener<GetInSaleAreaResult>() {
            @Override
            public void onSuccess(GetInSaleAreaResult result) {

                handleInSaleAreaResult(result);
            }

            @Override
            public void onFailed(String errMsg, int code) {

            }

            // Each product's message is cleared first, so a flag from an earlier address does not
            // stay. A product matches on goods id, only the first matching entry counts, and a
            // product absent from the result stays sellable. The view is told whether any product
            // failed; a null data list changes nothing.
            public void handleInSaleAreaResult(GetInSaleAreaResult productDetailInfo) {
                List<GetInSaleAreaResult.DataBean> result = productDetailInfo.getData();
                if (result != null) {
                    List<List<OrderProductData>> shopGroups = settlementData.getShopGroups();
                    boolean notInSaleArea = false;
                    if (shopGroups != null) {
                        for (List<OrderProductData> shopGroup : shopGroups) {
                            for (OrderProductData productData : shopGroup) {
                                productData.setNotInSaleArea("");
                                for (GetInSaleAreaResult.DataBean dataBean : result) {
                                    if (productData.getGoodsId().equals(dataBean.getProductId())) {
                                        if (!dataBean.isIsDis()) {
                                            productData.setNotInSaleArea("抱歉，该商品在收货地址内不可售，请重选收货地址！");
                                            notInSaleArea = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    settleView.setNotInSaleArea(notInSaleArea);
                }

            }
        });
    }

    protected void loadSettlementData() {
        // The loading dialog is shown through the analytics agent when it is a platform Dialog and
        // directly otherwise; the same pattern recurs before each request.
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) loadingDialog);
        } else {
            loadingDialog.show();
        }

        FetchSettlementRequest request = new FetchSettlementRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<SettlementData>() {
            @Override
            public void onSuccess(SettlementData result) {
                handleSettlement(result);
            }

            // The screen cannot work without a settlement, so a failed fetch shows the message and
            // closes it.
            @Override
            public void onFailed(String errMsg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(errMsg);
                finish();
            }

            public void handleSettlement(SettlementData settlementData) {
                loadingDialog.dismiss();
                // Marks the settlement as coming from the cart and attaches the ids, so later
                // requests built from it carry the same goods.
                settlementData.setIsFromCart(true);
                settlementData.setGoodsIdsForCart(goodsIds);
                settlementData.setTaocanIdsForCart(taocanItems);
                SettleActivity.this.settlementData = settlementData;
                requestCalculate();
                // The view must exist before the address requests below and applyHongBao, because
                // their results and calls go to settleView.
                initSettleView(settlementData);

                if (settlementData.getAddress() != null) {
                    addressId = settlementData.getAddress().getId();
                    districtId = settlementData.getAddress().getDistructId();
                    provinceId = settlementData.getAddress().getProvinceId();
                    cityId = settlementData.getAddress().getCityId();
                    // The area is set to the district here, while the picker paths use the
                    // address's own area id.
                    areaId = districtId;

                    //获取商品是否可售
                    queryInSaleArea(settlementData.getAddress().getDistructId());
                    requestYunFei(districtId, provinceId, cityId, areaId, hongBaoId);
                }
                applyHongBao();
            }
        });
        request.fetch(goodsIds, taocanItems);
    }

    /**
     * Preselects the first red packet from the server list as if it had been picked: its id goes
     * to the view, a MyRed copy fills the detail row, and its quota over 100 becomes the shown
     * total, so "300" shows 3.0. With no packets nothing changes.
     */
    protected void applyHongBao() {
        List<SettlementData.HongBaoList> hb = settlementData.getHongBaoList();
        if (hb != null && hb.size() > 0) {
            SettlementData.HongBaoList hongBao = hb.get(0);
            selectedRedIds = new ArrayList<>();
            selectedRedIds.add(hongBao.getId());
            settleView.setSelectedRedIds(selectedRedIds);

            int total = Integer.parseInt(hongBao.getRiverQuota());
            MyRed myRed = new MyRed();
            myRed.setCurrencyType(hongBao.getCurrencyType());
            myRed.setAmountAllow(hongBao.getAmountAllow());
            myRed.setRule(hongBao.getRule());
            myRed.setStartDate(hongBao.getStartDate());
            myRed.setEndDate(hongBao.getEndDate());
            myRed.setUsePlatformName(hongBao.getUsePlatformName());
            myRed.setEndDate(hongBao.getEndDate());
            myRed.setRiverQuota(hongBao.getRiverQuota());
            myRed.setPackageId(hongBao.getPackageId());
            myRed.setId(hongBao.getId());
            myRed.setPName(hongBao.getPName());
            myRed.setPromotionIds(hongBao.getPromotionIds());
            myRed.setCommonUsed(hongBao.isCommonUsed());
            myRed.setPromotionUsed(hongBao.isPromotionUsed());
            settleView.setRedDetail(myRed);

            usedHongBaoList = new ArrayList<>();
            usedHongBaoList.add(hongBao);
            settlementData.setUsedHongBaoList(usedHongBaoList);

            settleView.setRedTotal(total / 100.0);
        }
    }

    public SettleView settleView;

    /**
     * Builds the view on the activity's window. Each pick listener records one position and tries
     * to show the guide, so the guide shows after the last of the three positions arrives. The
     * bill position is stored as distance from the screen bottom, so on a 1920 px screen a top of
     * 1700 gives 220.
     */
    protected void initSettleView(SettlementData settlementData) {

        this.settlementData = settlementData;
        fAccount = new SettlementData.FAccount();
        if (settlementData.getFAccount() != null) {
            fAccount.setAmountCycle(settlementData.getFAccount().getAmountCycle());
        }
        if (settlementData != null) {
            settleView = new SettleView(getWindow(), this, settlementData);
            settleView.setTopListeners(new OnWheelPickListener() {
                @Override
                public void onPick(int savedPos, int top) {
                    addressTop = top;
                    showSettleGuide();
                }
            }, new OnWheelPickListener() {
                @Override
                public void onPick(int savedPos, int top) {
                    sendTimeTop = top;
                    showSettleGuide();
                }
            }, new OnWheelPickListener() {
                @Override
                public void onPick(int savedPos, int top) {
                    billTop = ScreenUtil.getScreenHeight(SettleActivity.this) - top;
                    showSettleGuide();
                }
            });

            settleView.setCallback(this);
        }
    }

    /**
     * The guide is skipped when any product is marked NeiCai and is shown only once: the flag is
     * saved before the dialog is shown, so it counts as shown even if the user dismisses it at
     * once.
     */
    private void showSettleGuide() {
        LogUtil.debug("getLocationOnScreen", "addressTop: " + addressTop + "  sendTimeTop: " + sendTimeTop + "  billTop: " + billTop);
        boolean hasNeicai = false;
        for (OrderProductData productData : settlementData.getGoodsList()) {
            if (productData.isNeiCai()) {
                hasNeicai = true;
                break;
            }
        }
        if (!hasNeicai && addressTop != 0 && sendTimeTop != 0 && billTop != 0 && !AppConfigManager.getInstance(this).isSettleGuideShown()) {
            AppConfigManager.getInstance(this).setSettleGuideShown(true);
            SettleGuideFragment f = SettleGuideFragment.newInstance();
            Bundle b = new Bundle();
            b.putInt("address.top", addressTop);
            b.putInt("sendtime.top", sendTimeTop);
            b.putInt("bill.top", billTop);
            f.setArguments(b);
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (f instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) f, fragmentManager, "settleguide");
            } else
                f.show(fragmentManager, "settleguide");
        }
    }

    /**
     * Submits the order, then confirms it on success. The purchase is recorded either way, with an
     * empty order id when the submit fails.
     */
    protected void createOrder(final SettlementData settlementData) {
        loadingDialog.setCancelable(false);
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) loadingDialog);
        } else {
            loadingDialog.show();
        }

        OrderSubmitRequest request = new OrderSubmitRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ExchangeResult>() {
            @Override
            public void onSuccess(ExchangeResult result) {
                handleOrderResult(result);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                loadingDialog.dismiss();
                ToastUtil.show(errMsg);
                trackPurchase(settlementData, null);
            }

            public void handleOrderResult(ExchangeResult result) {
                confirmOrder(result.getOrderId());
                trackPurchase(settlementData, result);
            }
        });
        // The product count is zeroed before the settlement is sent.
        settlementData.setProductCount(0);
        request.submit(settlementData);
    }

    /**
     * Joins the goods ids with commas and drops the trailing comma, so ids "a" and "b" give "a,b";
     * an empty goods list sends "".
     */
    protected void trackPurchase(SettlementData settlementData, ExchangeResult result) {
        String orderId = "";
        if (result != null)
            orderId = result.getOrderId();
        String goods = "";
        for (OrderProductData cartItem : settlementData.getGoodsList()) {
            goods += cartItem.getGoodsId() + ",";
        }
        if (goods.length() > 1)
            goods = goods.substring(0, goods.length() - 1);
        new PayRecordRequest(this).record(goods, orderId);
    }


    /**
     * Each call, retries included, shows the dialog and calls startSubmitTimeout, which clears the
     * flag and schedules a new timer. A failure with a message stops at once; an empty message
     * retries until the flag is set.
     */
    protected void confirmOrder(final String orderId) {
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) loadingDialog);
        } else {
            loadingDialog.show();
        }
        startSubmitTimeout();

        ConfirmPayRequest request = new ConfirmPayRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ExchangeResult>() {
            @Override
            public void onSuccess(ExchangeResult result) {
                handleConfirmResult(result);
            }

            @Override
            public void onFailed(String errMsg, int code) {
                LogUtil.debug("confirm", "fail====" + errMsg);
                // without a message the request is retried until the timeout flag is set
                if (TextUtils.isEmpty(errMsg)) {
                    if (timedOut) {
                        loadingDialog.dismiss();
                        ToastUtil.show("请求超时");
                    } else {
                        confirmOrder(orderId);
                    }

                } else {
                    loadingDialog.dismiss();
                    ToastUtil.show(errMsg);
                }
            }

            public void handleConfirmResult(ExchangeResult exchangeResult) {
                LogUtil.debug("confirm", "success====" + exchangeResult.getOrderId());
                loadingDialog.dismiss();

                // The pay amount is formatted and parsed back below to test for zero.
                String money = MoneyFormatter.format(settleView.getPayAmount());


                // Code "3" shows the pending-order dialog and does not close the screen here; the
                // dialog's buttons do that.
                if ("3".equals(exchangeResult.getCode())) {
                    showPendingOrderDialog(exchangeResult.getMessage());
                } else {
                    // Orders still waiting, and orders with nothing to pay, go to the order result
                    // page; other orders open the cashier titled with the first item's name and
                    // sub name. The screen closes after either page is started.
                    if (EUserOrderStatus.WAIT_DEAL.equals(exchangeResult.getOrderStatus())) {
                        Intent orderIntent = new Intent(SettleActivity.this, BridgeWebviewActivity.class);
                        orderIntent.putExtra("url", UrlConfig.getOrderResultUrl() + exchangeResult.getOrderId());
                        startActivity(orderIntent);
                    } else {
                        if (Double.parseDouble(money) == 0) {
                            Intent orderIntent = new Intent(SettleActivity.this, BridgeWebviewActivity.class);
                            orderIntent.putExtra("url", UrlConfig.getOrderResultUrl() + exchangeResult.getOrderId());
                            startActivity(orderIntent);
                        } else {
                            Intent orderIntent = new Intent();
                            orderIntent.setClass(SettleActivity.this, BrowserWebViewActivity.class);
                            orderIntent.putExtra("url", UrlConfig.getCashierUrl() + exchangeResult.getOrderId());
                            orderIntent.putExtra("is.order.pay", true);
                            orderIntent.putExtra("is.settlement", true);
                            String nameAdded = "收银台";
                            orderIntent.putExtra("title", nameAdded);
                            orderIntent.putExtra("id", exchangeResult.getOrderId());

                            // The first goods item stands for the whole order in the cashier's
                            // name and description.
                            CommonGoodsData goods = settlementData.getGoodsList().get(0);
                            LogUtil.debug("name", goods.getSubName());
                            orderIntent.putExtra("intent.order.name", goods.getGoodsName());
                            orderIntent.putExtra("intent.order.desc", goods.getSubName());
                            startActivity(orderIntent);
                        }
                    }
                    finish();
                }
            }
        });
        request.confirm(orderId);
    }

    private void showPendingOrderDialog(String msg) {
        // Both buttons close the checkout; confirm first opens the order list, reusing an existing
        // list screen rather than stacking a new one.
        ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", msg, "取消", "去订单列表");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setListener(new ConfirmDialog.ConfirmBuyListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                Intent orderList = new Intent(SettleActivity.this, UserOrdersActivity.class);
                orderList.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(orderList);
                finish();
            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens can set this shared flag to close the checkout when the user comes back to
        // it.
        if (BaseApplication.closeSettlePage) {
            finish();
        }

    }

    /**
     * After 30 seconds the timer sets timedOut and cancels itself; it runs on the Timer's own
     * thread, not the UI thread.
     */
    public void startSubmitTimeout() {
        timedOut = false;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timedOut = true;
                timer.cancel();
            }
        }, 30 * 1000);

    }
}
