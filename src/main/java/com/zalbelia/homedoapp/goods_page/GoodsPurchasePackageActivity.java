/*
 * Shows a list of promotion packages passed in by intent. Tapping one opens a full-screen popup
 * with the package's name, price and quantity stepper, plus either a purchase button or a sold-out
 * layout. onCreate reads the package list and the goods detail from two intent bundles, then
 * builds the order request and the popup. The fields selectedIndex and quantity are shared by
 * onItemClick, the stepper listeners and the purchase handler. A successful order returns a
 * relative path, which is joined to the configured base URL and opened as the settlement web page.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.request.order.settle.PromotionOrderRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.adapter.GoodsPackageAdapter;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.shoppingcart_page.bean.CartPromotionItem;
import com.zalbelia.homedoapp.util.CommitDialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.goods.GetProduct_DeatilResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsPurchasePackageActivity extends TitleActivity implements GoodsPackageAdapter.ItemClickListener {

    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Index into taoCanList of the package shown in the popup; it starts at 0, and onItemClick
     * rechecks the stock of the tapped package.
     */
    private int selectedIndex;

    private List<GetProduct_DeatilResult.TaoCan> taoCanList;
    private List<GetProduct_DeatilResult.TaoCanItem> itemList;
    private GoodsPackageAdapter adapter;

    /**
     * Value shown in the popup's number field. The stepper keeps it from going below 1 or past the
     * selected package's total count by disabling the button at each bound, and
     * refreshPackageState sets it back to 1 for every tapped package.
     */
    private int quantity = 1;
    private PromotionOrderRequest purchaseRequest;
    private GoodsDetailData goodsDetailData;

    TextView nameText;
    TextView priceText;
    TextView subNameText;
    int taoCanCount;

    private TextView popupStatusText;
    /**
     * The status label's text as inflated from the layout, kept so refreshPackageState can restore
     * it after a sold-out package has replaced it with the sold-out label.
     */
    private CharSequence inStockStatusText;
    private LinearLayout choiceLayout;
    private LinearLayout soldOutLayout;
    private TextView numberText;
    private TextView minusButton;
    private TextView addButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_purchase_package);
        // Two separate bundle extras, "data" and "taocan", each hold one serializable under a key
        // of the same name; onCreate needs both to be present, because a missing bundle makes the
        // getSerializable calls below fail.
        Bundle bundle = getIntent().getBundleExtra("data");
        Bundle bundle1 = getIntent().getBundleExtra("taocan");
        taoCanList = (List<GetProduct_DeatilResult.TaoCan>) bundle.getSerializable("data");
        goodsDetailData = (GoodsDetailData) bundle1.getSerializable("taocan");
        taoCanCount = getIntent().getIntExtra("taocancount", 0);
        initRequest();

        initPopup();
    }

    /**
     * On success the result is cast to String and treated as a path relative to UrlConfig's base
     * URL. Failures are not acted on, so a failed submit leaves the user on this screen with the
     * popup already dismissed.
     */
    private void initRequest() {
        purchaseRequest = new PromotionOrderRequest(this);
        purchaseRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                openSettlement((String) result);
            }

            @Override
            public void onFailed(String errorMessage, int code) {

            }

            // A null or empty path opens nothing. Otherwise the settlement web view gets the
            // joined URL plus two boolean extras marking it as an order-payment and settlement
            // page.
            public void openSettlement(String url) {
                if (!TextUtils.isEmpty(url)) {

                    Intent intent = new Intent(GoodsPurchasePackageActivity.this, SettlementWebViewActivity.class);
                    intent.putExtra("url", UrlConfig.getBaseUrl() + url);
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

        });
    }

    /**
     * Binds the package list to its adapter and inflates the popup layout once. It keeps the
     * status, choice, sold-out and number views in fields for refreshPackageState, wires the
     * close, purchase and stepper listeners, and creates the PopupWindow last. The popup is only
     * shown by onItemClick.
     */
    private void initPopup() {
        View popupView;
        View outsideView;
        ImageView cancelButton;
        listView = (ListView) findViewById(R.id.goods_pakeage_detailed);
        adapter = new GoodsPackageAdapter(this, taoCanList);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // 获取PopupView引用
        popupView = getLayoutInflater().inflate(R.layout.goods_pakeage_pupwindow, null);
        // 获取PopupView 外框
        outsideView = popupView.findViewById(R.id.outside_view);
        // 获取PopupView商品详情
        nameText = (TextView) popupView.findViewById(R.id.goods_name);
        priceText = (TextView) popupView.findViewById(R.id.goods_price);
        subNameText = (TextView) popupView.findViewById(R.id.goods_sub_name);

        // 添加按钮
        Button addToCartButton = (Button) popupView.findViewById(R.id.commit);
        TextView statusText = (TextView) popupView.findViewById(R.id.status);
        LinearLayout linearLayout1 = (LinearLayout) popupView.findViewById(R.id.ordinary_goods_choice);
        LinearLayout commit1 = (LinearLayout) popupView.findViewById(R.id.commit1);
        final TextView number = (TextView) popupView.findViewById(R.id.number);
        popupStatusText = statusText;
        // Captured before the sold-out check below, which may overwrite the label.
        inStockStatusText = statusText.getText();
        choiceLayout = linearLayout1;
        soldOutLayout = commit1;
        numberText = number;

        // Sets the sold-out state for the first package; onItemClick refreshes it for the tapped
        // package. An empty list throws here.
        itemList = taoCanList.get(selectedIndex).getItemList();
        // The total count arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException. For example, "0" gives 0 <= 0, so the sold-out label replaces the
        // status, the choice layout is hidden and the sold-out layout is shown.
        if (Integer.parseInt(taoCanList.get(selectedIndex).getTotalCount()) <= 0) {
            statusText.setText("无货");
            linearLayout1.setVisibility(View.GONE);
            commit1.setVisibility(View.VISIBLE);
            LogUtil.log("jie","1234");
        }


        // Tapping the sold-out layout shows the CommitDialogUtil dialog and closes the popup.
        commit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.log("jie","123");
                CommitDialogUtil.show(GoodsPurchasePackageActivity.this);
                popupWindow.dismiss();

            }
        });
        List<String> goodsInfos = new ArrayList<>();

        CartPromotionItem goodsInfoRequest = new CartPromotionItem();
        for (GetProduct_DeatilResult.TaoCan taoCan : taoCanList) {
            goodsInfoRequest.setPromotionId(taoCan.getId());
            goodsInfoRequest.setCount(taoCan.getCount());
            goodsInfos.add(goodsInfoRequest.toString());
        }

        // A logged-out user is sent to LoginActivity and the popup stays open. A logged-in user
        // submits one JSON object for the package at selectedIndex, for example
        // [{"PromotionId":…,"Count":"2"}] when the number field reads 2. The popup closes without
        // waiting for the response.
        addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountManager.getInstance(GoodsPurchasePackageActivity.this).isLogin()) {
                    Intent intent = new Intent(GoodsPurchasePackageActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    List<String> goodsInfos = new ArrayList<>();
                    CartPromotionItem goodsInfoRequest = new CartPromotionItem();
                    GetProduct_DeatilResult.TaoCan taoCan = taoCanList.get(selectedIndex);
                    goodsInfoRequest.setPromotionId(taoCan.getId());
                    goodsInfoRequest.setCount(number.getText().toString());
                    goodsInfos.add(goodsInfoRequest.toString());
                    org.json.JSONArray jsonArray = new org.json.JSONArray();
                    org.json.JSONObject jsonObject = new org.json.JSONObject();

                    try {
                        jsonObject.put("PromotionId", taoCan.getId());
                        jsonObject.put("Count", "" + number.getText());
                        jsonArray.put(jsonObject);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    purchaseRequest.submit(null, "0", null, null, jsonArray.toString());
                    popupWindow.dismiss();
                }
            }
        });


        // 点击框外面关闭弹出框
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 点击叉叉关闭弹出框
        cancelButton = (ImageView) popupView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView minus = (TextView) popupView.findViewById(R.id.minus);
        TextView add = (TextView) popupView.findViewById(R.id.add);
        TextView status = (TextView) popupView.findViewById(R.id.status);
        minusButton = minus;
        addButton = add;

        // Fills the number field with the starting quantity of 1 before the stepper is wired.
        number.setText(quantity + "");

        // The stepper's enabled state is first computed here for package 0, because selectedIndex
        // still holds its initial value.
        setupQuantityButtons(add, minus, number, status);
        // 创建窗体
        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the content can dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

    }


    /**
     * 设置加减按钮的逻辑
     */
    private void setupQuantityButtons(final TextView add, final TextView minus, final TextView number, final TextView status) {
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity--;

                updateButtonStates(minus, add);
                number.setText(quantity + "");
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       quantity++;

                                       updateButtonStates(minus, add);
                                       number.setText(quantity + "");
                                   }
                               }
        );

        // 初始化加减按钮的状态
        updateButtonStates(minus, add);
    }


    /**
     * 更新加减按钮的状态
     */
    private void updateButtonStates(TextView minus, TextView add) {
        if (quantity <= 1) {
            minus.setEnabled(false);
        } else {
            minus.setEnabled(true);
        }

        if (quantity >= Integer.parseInt(taoCanList.get(selectedIndex).getTotalCount())) {

            add.setEnabled(false);

        } else {
            add.setEnabled(true);
        }
    }

    @Override
    protected void initContent() {
        setTitleText("套餐采购");
    }

    @Override
    public void onItemClick(View view,int position) {
        selectedIndex = position;
        popupWindow.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
        popupWindow.showAsDropDown(view);
        // The name and price refresh, and quantity and the sold-out state are reset for this
        // package.
        updatePopupInfo(position);
        refreshPackageState();
    }

    /**
     * Brings the popup in line with the package at selectedIndex. Quantity returns to 1, the
     * stepper bounds are rechecked, and the status text and both layouts switch together so
     * exactly one of the choice and sold-out layouts is visible.
     */
    private void refreshPackageState() {
        itemList = taoCanList.get(selectedIndex).getItemList();
        quantity = 1;
        numberText.setText(quantity + "");
        updateButtonStates(minusButton, addButton);
        boolean soldOut = Integer.parseInt(taoCanList.get(selectedIndex).getTotalCount()) <= 0;
        popupStatusText.setText(soldOut ? "无货" : inStockStatusText);
        choiceLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        soldOutLayout.setVisibility(soldOut ? View.VISIBLE : View.GONE);
    }

    /**
     * The parameter hides the field of the same name, but onItemClick passes the same position it
     * has just stored. The price is formatted by MoneyFormatter and prefixed with a yuan sign.
     */
    private void updatePopupInfo(int selectedIndex) {
        nameText.setText(taoCanList.get(selectedIndex).getName());
        priceText.setText("¥" + MoneyFormatter.format(taoCanList.get(selectedIndex).getTaoCanPrice_Mobile()));
    }
}
