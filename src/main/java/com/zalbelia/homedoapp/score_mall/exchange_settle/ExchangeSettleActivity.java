/*
 * Runs the checkout screen for exchanging goods for points. On creation it shows a loading dialog,
 * requests a settlement from the server with the "goods.ids" extra, and turns the result into form
 * rows shown through a SettlementAdapter, with the submit row placed in a separate footer
 * container. Other screens handle choosing an address, editing an address and picking red packets;
 * they all start with request code 10001, and onActivityResult tells them apart by result code and
 * updates both settlementData and the row objects. Submitting checks the address and login, then
 * sends the exchange request, either at once or after a confirm dialog. On success it deletes the
 * products from the local exchange list and opens the success screen.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.net.scoremall.exchange.ExchangeRequest;
import com.zalbelia.homedoapp.net.scoremall.exchange.SettlementRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.CommonGoodsData;
import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettlementData;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.settle_accounts.EditOrAddAdressActivity;
import com.zalbelia.homedoapp.settle_accounts.OrderProListActivity;
import com.zalbelia.homedoapp.activity.member.SelectAddressActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.SettlementAdapter;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.form.AddressFormItem;
import com.zalbelia.homedoapp.view.form.ColorTextItem;
import com.zalbelia.homedoapp.view.form.DividerItem;
import com.zalbelia.homedoapp.view.form.FormItem;
import com.zalbelia.homedoapp.view.form.GoodsItem;
import com.zalbelia.homedoapp.view.form.RedPacketItem;
import com.zalbelia.homedoapp.view.form.RedPacketSumItem;
import com.zalbelia.homedoapp.view.form.RemarkItem;
import com.zalbelia.homedoapp.view.form.SectionItem;
import com.zalbelia.homedoapp.view.form.SubmitItem;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExchangeSettleActivity extends TitleActivity {

    private ListView listView;
    /**
     * Holds the form rows built by buildItems; it must exist before initListView attaches it and
     * before a loaded settlement calls setItems on it.
     */
    private SettlementAdapter adapter;
    /**
     * These row objects stay in fields so that onActivityResult and submitExchange can update or
     * read them later; they are null until buildItems first runs.
     */
    private RemarkItem remarkItem;
    private RedPacketSumItem redPacketSumItem;
    private SubmitItem submitItem;
    private RedPacketItem redPacketItem;
    private AddressFormItem addressItem;

    /**
     * Sent to SelectAddressActivity and replaced from the result of either address screen.
     */
    private String addressId;           //address_id
    /**
     * True when the settlement came with no address at all; the address row then opens the edit
     * screen instead of the selection screen.
     */
    private boolean addressEmpty;
    private int addressPosition;        //selected_address_position

    /**
     * Server settlement; its address, note and picked red packets are overwritten here before it
     * is sent by requestExchange.
     */
    private ExchangeSettlementData settlementData;
    private List<ExchangeSettlementData.HongBaoList> hongBaoList;
    /**
     * Selection list returned by the red packet picker, sent back to it on the next open so the
     * earlier choice is shown.
     */
    private List<String> selectedRedList;
    /**
     * Sum of the quota of the picked red packets, rebuilt from scratch on each picker result.
     */
    double totalQuota = 0;
    /**
     * Settlement total score, recorded by buildItems and compared against totalQuota.
     */
    long payAmount = 0;
    /**
     * Set when totalQuota exceeds payAmount; it makes submitExchange show the confirm dialog
     * first.
     */
    boolean hasExtraQuota = false;

    /**
     * Non-cancelable dialog shared by the settlement load and the exchange request.
     */
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_settlement);
        loadingDialog = DialogUtil.createLoadingDialog(ExchangeSettleActivity.this);
        loadingDialog.setCancelable(false);
        TitleBarUtil.init(this, "兑换结算");

        // Order matters: the adapter must exist before initListView sets it and before
        // loadSettlement's callback fills it.
        initAdapter();
        initListView();
        loadSettlement();
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.settlementexchange);
    }

    protected void initAdapter() {
        adapter = new SettlementAdapter(this);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.settlement_explv);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_foot, null);
        listView.addFooterView(view);
        listView.setAdapter(adapter);
    }

    //address buttons click
    public void startSelectAddress(boolean isEmpty) {

        // The isEmpty flag goes out as "no_addr_selected", alongside the current position and id,
        // so the selection screen can mark the current choice.
        Intent intent = new Intent(this, SelectAddressActivity.class);
        intent.putExtra("position", addressPosition);
        intent.putExtra("no_addr_selected", isEmpty);
        intent.putExtra("addressId", addressId);

        // Every sub-screen uses request code 10001, so onActivityResult relies only on the result
        // code to tell them apart.
        this.startActivityForResult(intent, 10001);
    }

    public void startEditAddress() {
        Intent intent = new Intent();
        intent.setClass(ExchangeSettleActivity.this, EditOrAddAdressActivity.class);
        this.startActivityForResult(intent, 10001);
    }

    public void startOrderList() {
        Intent intent = new Intent(this, OrderProListActivity.class);
        if (settlementData != null) {
            // The product list is cast to Serializable for the extra and is skipped if no
            // settlement has loaded yet.
            intent.putExtra("get_data_list", (Serializable) settlementData.getProducts());
        }

        this.startActivityForResult(intent, 10001);
    }

    /**
     * A placeholder address built in buildItems or onActivityResult counts as missing whenever its
     * id is null, and a null address always counts as missing.
     */
    private boolean hasShippingAddress() {
        if ((settlementData.getAddress() == null) || (settlementData.getAddress().getId() == null)) {
            ToastUtil.show("请设置配送地址");
            return false;
        }
        return true;
    }

    public void submitExchange(String tips) {
        if (!hasShippingAddress())
            return;

        if (!LoginManager.getInstance(ExchangeSettleActivity.this).isLogin()) {
            ToastUtil.showNotLogin();
            return;
        }

        // The remark typed into the form is copied onto the settlement just before sending.
        settlementData.setNote(remarkItem.getRemark());

        // redPacketSumItem is only created by buildItems, so nothing is sent until a settlement
        // has been shown.
        if (redPacketSumItem != null) {
            // Logs the quota minus the total score, with the settle id appended directly after the
            // number.
            LogUtil.log("hongbaopay", "" + (redPacketSumItem.getRedPacketQuota() - redPacketSumItem.getTotalScore()) + settlementData.getSettleId());

            if (hasExtraQuota) {
                showConfirmDialog(settlementData);
            } else {
                requestExchange(settlementData);
            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择地址
        if (requestCode == 10001 && resultCode == SelectAddressActivity.RESULT_CODE) {

            // The address may be absent from the result, which is handled below as "set an
            // address".
            SelectAddressItemData outAddress = (SelectAddressItemData) data.getSerializableExtra("return_data");

            addressPosition = data.getIntExtra("position", 0);
            addressId = data.getStringExtra("addressId");
            addressEmpty = data.getBooleanExtra("is.empty", false);

            // An empty address list clears the settlement address and shows the prompt to add one,
            // so hasShippingAddress then blocks submit.
            if (addressEmpty) {
                settlementData.setAddress((SelectAddressItemData) null);
                addressItem.setUserName("请新增收货地址以确保商品顺利到达");
                addressItem.setUserPhone(null);
                addressItem.setDetailAddress(null);
                adapter.notifyDataSetChanged();
                return;
            }

            if (outAddress != null) {
                addressItem.setUserName(outAddress.getUserName());
                addressItem.setUserPhone(outAddress.getUserPhone());
                addressItem.setDetailAddress(outAddress.getDetailAdress());
                settlementData.setAddress(outAddress);
                adapter.notifyDataSetChanged();
            } else {
                settlementData.setAddress((SelectAddressItemData) null);
                addressItem.setUserName("请设置地址");
                addressItem.setUserPhone(null);
                addressItem.setDetailAddress(null);
                adapter.notifyDataSetChanged();
            }
        }
        //编辑地址
        if (requestCode == 10001 && resultCode == 188) {
            SelectAddressItemData outAddress = (SelectAddressItemData) data.getSerializableExtra("return_data");
            addressId = data.getStringExtra("addressId");

            LogUtil.log("isempty", "onactivity" + addressEmpty);
            if (outAddress != null) {

                addressEmpty = false;

                addressId = outAddress.getId();
                addressItem.setUserName(outAddress.getUserName());
                addressItem.setUserPhone(outAddress.getUserPhone());
                addressItem.setDetailAddress(outAddress.getDetailAdress());

                settlementData.setAddress(outAddress);
                adapter.notifyDataSetChanged();

            }
            LogUtil.log("isempty", "onactivitybelow" + addressEmpty);
        }

        //选择红包数量
        if (requestCode == 10001 && resultCode == 4) {
            List<MyRed> myRedList = (List<MyRed>) data.getSerializableExtra("result");
            selectedRedList = (List<String>) data.getSerializableExtra("selectResult");
            if (myRedList != null) {
                redPacketItem.setRedPackets(this, myRedList);
                redPacketItem.setCountText(myRedList.size() + "");

                totalQuota = 0;
                hongBaoList = new ArrayList<>();
                for (int i = 0; i < myRedList.size(); i++) {
                    // Double.parseDouble throws on a non-numeric quota. For example, quotas "30"
                    // and "25.5" give 55.5; with payAmount 50 this sets hasExtraQuota, and the sum
                    // row shows 2 packets and (int)55.5 = 55.
                    totalQuota += Double.parseDouble(myRedList.get(i).getRiverQuota());

                    ExchangeSettlementData.HongBaoList bagData = new ExchangeSettlementData.HongBaoList();
                    bagData.setPackageId(myRedList.get(i).getPackageId());
                    bagData.setId(myRedList.get(i).getId());
                    bagData.setRiverQuota(myRedList.get(i).getRiverQuota());
                    hongBaoList.add(bagData);
                }
                // The picked packets are stored on the settlement that requestExchange later
                // sends.
                settlementData.setUnusableHongBaos(hongBaoList);

                if (totalQuota > payAmount) {
                    hasExtraQuota = true;
                } else {
                    hasExtraQuota = false;
                }

                redPacketSumItem.setRedPackets(myRedList.size(), (int) totalQuota);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null settlement yields an empty row list and also clears settlementData.
     */
    protected void showSettlement(ExchangeSettlementData settlement) {
        settlementData = settlement;
        List<FormItem> items = new ArrayList<>();

        if (settlement != null) {
            items.addAll(buildItems(settlement));
        }
        adapter.setItems(items);
    }

    /**
     * Besides building rows, this records payAmount, resets the address state, replaces every row
     * field and rebuilds the footer, so each reload starts with no red packets shown.
     */
    private List<FormItem> buildItems(final ExchangeSettlementData settlement) {

        final long total = settlement.getTotalScore();
        payAmount = total;
        List<FormItem> result = new ArrayList<>();

        //每项商品分割线
        DividerItem divider = new DividerItem();

        //地址
        SelectAddressItemData address = settlement.getAddress();
        // No address gives a placeholder and sets addressEmpty, so a tap opens the edit screen.
        if (address == null) {
            addressEmpty = true;
            address = new SelectAddressItemData();
            address.setUserName("请新增收货地址以确保商品顺利到达");
            address.setDetailAdress(null);
            address.setUserPhone(null);
        } else {
            addressEmpty = false;
            //判断默认地址
            if (address.isDefuateAddress() == false) {
                address = new SelectAddressItemData();
                address.setUserName("请设置地址");
                address.setDetailAdress(null);
                address.setUserPhone(null);
            }
        }
        // The settlement now holds whatever the row shows, placeholder included.
        settlementData.setAddress(address);
        //地址布局
        addressItem = new AddressFormItem(address.getUserName(), address.getUserPhone(), address.getDetailAdress());
        addressItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                LogUtil.log("isempty", "listener" + addressEmpty);
                if (addressEmpty) {
                    startEditAddress();
                } else {
                    // Passes whether the row currently has no user name as the "no address
                    // selected" flag.
                    startSelectAddress((addressItem.getUserName() == null));
                }

            }
        });

        //商品item模板
        GoodsItem goodsItem = null;
        // Only the first product gets a goods row; tapping it opens the detail screen for that
        // product's goodsId.
        if (settlement.getProducts().size() != 0) {
            CommonGoodsData orderProductData = settlement.getProducts().get(0);
            goodsItem = new GoodsItem(orderProductData.getGoodsName(), orderProductData.getGoodsDesc(), orderProductData.getGoodsPrice(), orderProductData.getGoodsSaleNum(), orderProductData.getGoodsPicUrl());
            goodsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = new Intent(ExchangeSettleActivity.this, IntegralGoodsDetailActivity.class);
                    intent.putExtra("goodsId", settlement.getProducts().get(0).getGoodsId());
                    ExchangeSettleActivity.this.startActivity(intent);
                }
            });
        }
        //商品布局
        SectionItem sectionItem = new SectionItem("商品清单", "");
        // With three products the header reads "(共3件)"; a tap opens the full product list.
        sectionItem.setExtraText("(共" + settlement.getProducts().size() + "件)");
        sectionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startOrderList();
            }
        });

        remarkItem = new RemarkItem(getString(R.string.settlement_remark_hint));

        ColorTextItem totalHebiItem = new ColorTextItem(getString(R.string.settlement_total_hebi), total + "");
        totalHebiItem.setValueColor(R.color.C10);

        redPacketSumItem = new RedPacketSumItem();
        redPacketSumItem.setTotalScore(total);
        redPacketSumItem.setSettleId(settlement.getSettleId());
        // The sum row starts at 0 packets and 0 quota until the picker returns.
        redPacketSumItem.setRedPackets(0, 0);

        submitItem = new SubmitItem();
        submitItem.setOnSubmitListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                submitExchange(submitItem.getTips());
            }
        });

        //选择红包
        redPacketItem = new RedPacketItem();
        redPacketItem.setOnSelectListener(new RedPacketItem.OnSelectListener() {
            @Override
            public void onSelect() {
                // Usable packets and the earlier selection travel in two separate Bundles; the
                // selection is null on the first open.
                Intent intent = new Intent(ExchangeSettleActivity.this, ExchangeRedGiftActivity.class);
                intent.putExtra("myred", false);
                Bundle bundle = new Bundle();
                Bundle bundleo = new Bundle();
                bundle.putSerializable("myRedContent", (Serializable) settlementData.getUsableHongBaos());
                if (selectedRedList == null) {
                    bundleo.putSerializable("myCheckContent", null);
                } else {
                    bundleo.putSerializable("myCheckContent", (Serializable) selectedRedList);
                }
                intent.putExtra("myRedContent", bundle);
                intent.putExtra("myCheckContent", bundleo);

                startActivityForResult(intent, 10001);
            }
        });

        // The same divider instance is added between sections several times; the goods row appears
        // only when it was built above.
        result.add(addressItem);
        result.add(divider);
        if (goodsItem != null) {
            result.add(goodsItem);
        }
        result.add(sectionItem);
        result.add(divider);
        result.add(remarkItem);
        result.add(divider);
        result.add(redPacketItem);
        result.add(divider);
        result.add(totalHebiItem);
        result.add(redPacketSumItem);

        //将submitItem布局加入到fooer中
        ViewGroup group = (ViewGroup) findViewById(R.id.settlement_foot);
        // The submit row lives in the fixed footer container, not in the list, and removeAllViews
        // keeps repeated loads from stacking buttons.
        View footView = submitItem.getView(this, false, null, null);
        group.removeAllViews();
        group.addView(footView);
        return result;
    }


    protected void loadSettlement() {
        // Dialogs are shown through the GrowingIO VdsAgent hook so that the analytics SDK records
        // them.
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog(loadingDialog);
        } else {
            loadingDialog.show();
        }
        SettlementRequest sr = new SettlementRequest(this);
        sr.setListener(new BaseHttpRequest.IRequestListener() {

            @Override
            public void onSuccess(Object data) {
                onSettlementLoaded((ExchangeSettlementData) data);
            }

            // The dialog is dismissed before the rows are built; the cast assumes the request
            // returns ExchangeSettlementData.
            public void onSettlementLoaded(ExchangeSettlementData settlement) {
                settlementData = settlement;
                loadingDialog.dismiss();
                showSettlement(settlementData);
            }

            @Override
            public void onFailed(String description, int errorCode) {
                loadingDialog.dismiss();
                showNetworkError(description);
            }
        });

        // The extra is passed to the request unchanged.
        String scoreAndCouponAndQuantity = getIntent().getStringExtra("goods.ids");
        sr.request(scoreAndCouponAndQuantity);

    }

    @Override
    protected void requestDataFromServer() {
        loadSettlement();
    }

    /**
     * On success this clears the local entries and leaves for the success page; on failure it
     * shows a toast and keeps the screen as it is, so the user can submit again.
     */
    protected void requestExchange(final ExchangeSettlementData settlement) {
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog(loadingDialog);
        } else {
            loadingDialog.show();
        }
        ExchangeRequest exchangeRequest = new ExchangeRequest(this);
        exchangeRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                onExchangeResult((ExchangeResult) data);
            }

            public void onExchangeResult(ExchangeResult exchangeResult) {
                loadingDialog.dismiss();
                clearCartGoods(settlement);
                openSuccessPage(exchangeResult.getExchangeNo());
            }

            @Override
            public void onFailed(String description, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(description);
            }
        });
        exchangeRequest.request(settlement);
    }

    private void clearCartGoods(ExchangeSettlementData settlement) {
        List<OrderProductData> goods = settlement.getProducts();
        ExchangeListDao dao = new ExchangeListDao(this);
        // Deletes each exchanged product from the local exchange list by goodsId.
        for (OrderProductData good : goods) {
            dao.delete(good.getGoodsId());
        }
    }

    private void openSuccessPage(String exchangeNo) {
        Intent success = new Intent(ExchangeSettleActivity.this, ExchangeSuccessActivity.class);
        success.putExtra("exchange.no", exchangeNo);
        startActivity(success);
        // Finishing removes this checkout from the back stack, so back does not return to an
        // already submitted settlement.
        finish();
    }

    /**
     * Shown when the picked quota exceeds the total: confirm sends the same request as the direct
     * path, and cancel only closes the dialog and keeps the picked packets.
     */
    private void showConfirmDialog(final ExchangeSettlementData settlement) {
        final Dialog confirmDialog = new Dialog(ExchangeSettleActivity.this, R.style.Translucent_NoTitle);
        View confirmContentView = View.inflate(ExchangeSettleActivity.this, R.layout.fragment_red_too_more, null);
        Button submitBtn = (Button) confirmContentView.findViewById(R.id.tv_submit_sure);
        Button cancleBtn = (Button) confirmContentView.findViewById(R.id.tv_submit_no);
        confirmDialog.setContentView(confirmContentView);
        if (confirmDialog instanceof Dialog) {
            VdsAgent.showDialog(confirmDialog);
        } else {
            confirmDialog.show();
        }

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                requestExchange(settlement);
            }
        });

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirmDialog.dismiss();
            }
        });

    }
}
