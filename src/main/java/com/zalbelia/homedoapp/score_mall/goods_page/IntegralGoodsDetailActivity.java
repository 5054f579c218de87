/*
 * Shows one points-mall product and lets the user pick a quantity in a full-screen popup, then
 * either exchange it at once or store it in the local exchange list. onCreate starts
 * IntegralGoodsLoader with the "goodsId" extra. The first successful load stores goodsData and
 * builds the popup through setupPopup. The shared field buyCount is kept in step by the quantity
 * field's TextWatcher and the +/- buttons, and updateCountButtons enables them against the minimum
 * order count and the stock. A user who is not logged in is sent to LoginActivity with request
 * code 55 (exchange) or 66 (add to list), and onActivityResult finishes that action. Every popup
 * callback reads goodsData, popupWindow and the popup views, so it relies on a load having
 * succeeded first.
 */
package com.zalbelia.homedoapp.score_mall.goods_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.common.HomePageCallback;
import com.zalbelia.homedoapp.common.event.EventCenter;
import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.db.model.ExchangeListItem;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsPicInfoDetailActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.request.score.detail.IntegralGoodsLoader;
import com.zalbelia.homedoapp.score_mall.exchange_list.ExchangeListActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.ExchangeSettleActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettleItem;
import com.zalbelia.homedoapp.score_mall.goods_page.bean.IntergalGoodsDetailData;
import com.zalbelia.homedoapp.score_mall.goods_page.popup.GoodsDetailPopupHelper;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralGoodsDetailActivity extends BaseActivity implements HomePageCallback<Object>, IntegralGoodsDetailPageOneFragment.OnPageActionListener, GoodsDetailPopupHelper.GoodsDetailActions {


    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout12;
    private String goodsId;
    /**
     * Null until the first successful load; updateCountButtons, the popup handlers and the chat
     * launcher all dereference it.
     */
    private IntergalGoodsDetailData goodsData;
    private IntegralGoodsLoader dataLoader;
    private PopupWindow popupWindow;
    private Dialog loadingDialog;
    private ImageView cancelButton;
    private ImageView picImage;
    private TextView nameText;
    private TextView priceText;
    private TextView minusText;
    private TextView addText;
    private TextView statusText;
    private EditText numberEdit;
    private RelativeLayout servicePhoneLayout;
    private RelativeLayout exchangeButtonLayout;
    /**
     * Created in bindPopupViews and reused by the add-to-list handler and by onActivityResult for
     * request 66.
     */
    ExchangeListDao exchangeListDao;
    private RelativeLayout addExchangeLayout;

    /**
     * Quantity currently chosen in the popup. setupPopup resets it to the minimum order count (0
     * when none). The text watcher, the +/- buttons and both exchange paths read or write it.
     */
    private int buyCount = 1;
    private GoodsDetailPopupHelper popupHelper;
    private int editSelectionStart;
    private int editSelectionEnd;
    /**
     * Quantity of this product already in the local exchange list. It is read once, when the popup
     * is built, and the add-to-list check adds it to buyCount before comparing with stock.
     */
    int existingCount;
    private CharSequence lastText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 软键盘弹出时平移窗口内容
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_integral_goods_detail);
        // Start id for the first load; onSuccess later replaces it with the id returned by the
        // server.
        goodsId=getIntent().getStringExtra("goodsId");

        // Paired with the unregister in onDestroy.
        EventCenter.getInstance().register(this);

        TitleBarUtil.setTitle(this, "积分商品详情");
        //加载对话框
        loadingDialog = DialogUtil.createLoadingDialog(this);

        // The dialog is dismissed by the loader listener on failure or on the first success; later
        // reloads leave it alone.
        loadingDialog.show();
        loadGoodsData();
        // onSuccess makes this layout visible, so the lookup has to be done before the load
        // callback runs.
        contentLayout = (LinearLayout) findViewById(R.id.goods_detail_layout_with_net);
        noNetworkLayout12 = (LinearLayout) findViewById(R.id.layout_no_network);
        rootLayout = (RelativeLayout) findViewById(R.id.all_llayout);
    }

    /**
     * Builds the popup helper and the quantity popup for the loaded product. The minimum count is
     * read from goodsData rather than from data, so goodsData must already hold the product; both
     * callers ensure this.
     */
    private void setupPopup(IntergalGoodsDetailData data) {

        popupHelper = new GoodsDetailPopupHelper(this, getWindow(), data);
        popupHelper.setActions(this);

        if (goodsData.getIntergalOrderMinCount() != null) {
            // Throws NumberFormatException if the minimum count is not a decimal integer.
            buyCount = Integer.parseInt(goodsData.getIntergalOrderMinCount());
        } else {
            buyCount = 0;

        }

        // Inflated with no parent because the view becomes the PopupWindow content below.
        View anchorView = getLayoutInflater().inflate(R.layout.integral_goods_pupwindow, null);
        bindPopupViews(anchorView, data);



    }

    private void bindPopupViews(View anchorView, IntergalGoodsDetailData intergalGoodsDetailData) {
        cancelButton = (ImageView) anchorView.findViewById(R.id.integral_goods_cancel_button);
        picImage = (ImageView) anchorView.findViewById(R.id.integral_goods_pic);
        nameText = (TextView) anchorView.findViewById(R.id.integral_goods_name);
        priceText = (TextView) anchorView.findViewById(R.id.integral_goods_price);
        minusText = (TextView) anchorView.findViewById(R.id.integral_goods_minus);
        numberEdit = (EditText) anchorView.findViewById(R.id.integral_goods_number);
        addText = (TextView) anchorView.findViewById(R.id.integral_goods_add);
        statusText = (TextView) anchorView.findViewById(R.id.integral_goods_status);
        servicePhoneLayout = (RelativeLayout) anchorView.findViewById(R.id.integral_service_phone);
        exchangeButtonLayout = (RelativeLayout) anchorView.findViewById(R.id.integral_goods_exchange);
        addExchangeLayout = (RelativeLayout) anchorView.findViewById(R.id.add_exchange_integral_layout);

        exchangeListDao = new ExchangeListDao(this);
        // Counted per product id from the local list; later adds during this activity do not
        // refresh it unless the popup is rebuilt.
        existingCount=exchangeListDao.getCount(intergalGoodsDetailData.getIntergalGoodId());

        // Tapping the area around the popup panel closes it.
        anchorView.findViewById(R.id.outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        nameText.setText(intergalGoodsDetailData.getIntergalName());
        //点击数量弹出键盘
        numberEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberEdit.setCursorVisible(true);
            }
        });



    //如果数量大于库存提示已大于最大库存


        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text is parsed into buyCount at once so the buttons and both exchange
                // paths see the typed value. Text that is not a decimal integer makes parseInt
                // throw.
                if (s.length() > 0 && s != "0") {
                    buyCount = Integer.parseInt(s.toString());
                    updateCountButtons(minusText, addText);
                }

                // Empty text disables both buttons and leaves buyCount at its previous value,
                // which is why both action handlers check for an empty field first.
                if (s.length() == 0) {
                    addText.setEnabled(false);
                    minusText.setEnabled(false);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                editSelectionStart = numberEdit.getSelectionStart();
                editSelectionEnd = numberEdit.getSelectionEnd();
                LogUtil.info("积分商品","1   "+existingCount+"2    "+goodsData.getIntergalQuantity()+"   3   "+buyCount);
                String numberText=s.toString();
                // Strips one leading zero: typing "05" sets the text to "5", which re-enters this
                // watcher and updates buyCount. A lone "0" becomes empty, which disables both
                // buttons. The cursor is moved to the end because setText resets it.
                if (s.length()>0 &&"0".equals(numberText.charAt(0)+"")){

                    numberText=s.toString().substring(1,s.length());
                    LogUtil.info("124214214====",""+numberText);
                    numberEdit.setText(numberText);
                    numberEdit.setSelection(numberText.length());
                }

                // Clamps to stock. With stock 8 and "12" typed, buyCount is 12, the text is reset
                // to "8", the watcher runs again and buyCount becomes 8, and the toast appears.
                if (s.length() > 0 && goodsData.getIntergalQuantity()!=null&& buyCount > Integer.parseInt(goodsData.getIntergalQuantity())) {
                        int stock=Integer.parseInt(goodsData.getIntergalQuantity());

                    numberEdit.setText(""+stock);
                    LogUtil.info("12421412",""+numberEdit.getText().toString());

                    ToastUtil.show(IntegralGoodsDetailActivity.this, "已达到最大库存数");
                }

            }
        });



        // The watcher is attached before this call, so the starting value goes through the same
        // parsing and clamping. With no minimum, buyCount is 0 and the leading-zero step leaves
        // the field empty.
        numberEdit.setText("" + buyCount);
        // displayImage needs the loader initialised, so init is called just before it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageLoader.getInstance().displayImage(intergalGoodsDetailData.getIntergalPictureUrl(), picImage);

        // A missing price is shown as 0 rather than the text "null".
        if (intergalGoodsDetailData.getIntergalHebiPrice()==null){
            priceText.setText(0+" 河币");

        }else {
            priceText.setText(intergalGoodsDetailData.getIntergalHebiPrice() + " 河币");
        }

        //绑定 + - 按钮
        bindCountControls(addText, minusText, numberEdit, statusText);


        //popwindow
        popupWindow = new PopupWindow(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹出弹入动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);


        //设置控件，点击外部可消失
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Resize mode makes the keyboard shrink the popup so the field stays visible, unlike the
        // pan mode set on the window in onCreate.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //积分兑换
        exchangeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// Checks run in this order: empty field, minimum count, then login. The field can be empty because
// onTextChanged leaves buyCount unchanged when the text is cleared.
if (TextUtils.isEmpty(numberEdit.getText().toString())){
    ToastUtil.show(IntegralGoodsDetailActivity.this, "兑换数量不能为空");
    return;
}


                // A null minimum order count means no minimum, as in setupPopup, which falls back
                // to 0.
                if (goodsData.getIntergalOrderMinCount()!=null && buyCount<Integer.parseInt(goodsData.getIntergalOrderMinCount())){
                    ToastUtil.show(IntegralGoodsDetailActivity.this, "兑换数量不能小于兑换起订量");
                    return;

                }

                // Recorded after validation but before the login check, so logged-out taps are
                // counted too.
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("countMoneyBt", "点击兑换");
                MobclickAgent.onEvent(IntegralGoodsDetailActivity.this, "countMoneyBt", data);
                if (!AccountManager.getInstance(IntegralGoodsDetailActivity.this).isLoggedIn()) {
                    Intent loginIntent = new Intent(IntegralGoodsDetailActivity.this, LoginActivity.class);
                    // Request code 55 makes onActivityResult repeat this settlement launch once
                    // login reports success.
                    startActivityForResult(loginIntent, 55);
                    popupWindow.dismiss();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(IntegralGoodsDetailActivity.this, ExchangeSettleActivity.class);
                    ArrayList<ExchangeSettleItem> goodsIds = new ArrayList<ExchangeSettleItem>();

                    ExchangeSettleItem exchangeSettleItem = new ExchangeSettleItem();

                    exchangeSettleItem.setGoodsId(goodsData.getIntergalGoodId());
                    // The count comes from the field text, not buyCount; the text watcher keeps
                    // the two equal.
                    exchangeSettleItem.setCount(Integer.parseInt(numberEdit.getText().toString()));


                    goodsIds.add(exchangeSettleItem);

                    // The list is passed as its toString() text, so ExchangeSettleActivity has to
                    // parse whatever ExchangeSettleItem.toString produces.
                    intent.putExtra("goods.ids", goodsIds.toString());
                    startActivity(intent);
                    popupWindow.dismiss();
                }


            }
        });



        //加入兑换列表
        addExchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(numberEdit.getText().toString())){
                    ToastUtil.show(IntegralGoodsDetailActivity.this, "兑换数量不能为空");
                    return;
                }

                if (goodsData.getIntergalOrderMinCount()!=null && buyCount<Integer.parseInt(goodsData.getIntergalOrderMinCount())){
                    ToastUtil.show(IntegralGoodsDetailActivity.this, "兑换数量不能小于兑换起订量");
                    return;

                }


                // Counts what is already in the list: with stock 10, 7 already listed and 4
                // chosen, 7 + 4 = 11 > 10 is refused. A null stock skips the check.
                if (goodsData.getIntergalQuantity()!=null && existingCount+buyCount>Integer.parseInt(goodsData.getIntergalQuantity())){
                    ToastUtil.show(IntegralGoodsDetailActivity.this, "兑换的数量已大于库存量");
                    return;
                }


                if (!AccountManager.getInstance(IntegralGoodsDetailActivity.this).isLoggedIn()) {
                    Intent loginIntent = new Intent(IntegralGoodsDetailActivity.this, LoginActivity.class);
                    // Request code 66 makes onActivityResult add buyCount to the list once login
                    // reports success.
                    startActivityForResult(loginIntent, 66);
                    popupWindow.dismiss();
                } else {
                    // Stores buyCount, not the field text, for this product id.
                    exchangeListDao.add(new ExchangeListItem(goodsData.getIntergalGoodId(), buyCount));
                    showAddToCartSuccessDialog();
                    popupWindow.dismiss();
                }
        }
        });






        //联系客服
        servicePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlreadyRegistered();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Confirmation after adding to the list. tv_submit_sure only closes it. tv_submit_no opens
     * ExchangeListActivity and finishes this activity.
     */
    private void showAddToCartSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View goodsOnclickDialog=View.inflate(this, R.layout.add_to_exchange_success, null);
        Button tvSubmitSure = (Button) goodsOnclickDialog.findViewById(R.id.tv_submit_sure);
        Button tvSubmitNo = (Button) goodsOnclickDialog.findViewById(R.id.tv_submit_no);
        dialog.setContentView(goodsOnclickDialog);
        dialog.show();

        tvSubmitSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSubmitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(IntegralGoodsDetailActivity.this, ExchangeListActivity.class);
                startActivity(intent);
                finish();
            }
        });

}

    /**
     * The +/- handlers change buyCount by one without checking bounds themselves; the limits come
     * from updateCountButtons disabling a button at its limit. Writing the new value into the
     * field also runs the text watcher and its stock clamp. Clicking the field shows the cursor
     * again.
     */
    private void bindCountControls(final TextView tvAdd, final TextView tvMinus, final TextView tvCount, final TextView statusText) {

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCount--;

                updateCountButtons(tvMinus, tvAdd);

                tvCount.setText("" + buyCount);
                tvCount.setCursorVisible(false);

            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCount++;


                updateCountButtons(tvMinus, tvAdd);

                tvCount.setText("" + buyCount);
                tvCount.setCursorVisible(false);
            }
        });

        // Sets the starting enabled state for the count set in setupPopup.
        updateCountButtons(tvMinus, tvAdd);

    }

    /**
     * Minus is disabled at or below the minimum and plus at or above the stock; a null limit
     * leaves that button enabled. With minimum 2 and stock 5: at 2 only plus works, at 5 only
     * minus works, at 3 both work.
     */
    private void updateCountButtons(TextView tvMinus, TextView tvAdd) {
        if (goodsData.getIntergalOrderMinCount()!=null){
            if (buyCount <= Integer.parseInt(goodsData.getIntergalOrderMinCount())) {
                tvMinus.setEnabled(false);
            } else {
                tvMinus.setEnabled(true);
            }

        }else {
            tvMinus.setEnabled(true);

        }

        if (goodsData.getIntergalQuantity()!=null) {
            if (buyCount >= Integer.parseInt(goodsData.getIntergalQuantity())) {
                tvAdd.setEnabled(false);
            } else {
                tvAdd.setEnabled(true);
            }
        }else {
            tvAdd.setEnabled(true);

        }

    }

    @Override
    public void onLoginSuccess() {
        // Closes this screen whenever the popup helper reports a login.
        finish();
    }

    @Override
    public void onRefreshGoodsDetail(String goodsId) {
        // Guards against reloading after onDestroy. It reuses the current loader, whose listener
        // takes the popupHelper.setData branch because the popup already exists.
        if (!destroyed) {
            dataLoader.load(goodsId);
        }

    }

    @Override
    public void onBackRequested2() {

        // Opens the picture-and-text detail page with the product's detail content as the "html"
        // extra.
        Intent intent = new Intent(IntegralGoodsDetailActivity.this, GoodsPicInfoDetailActivity.class);
        intent.putExtra("html", goodsData.getIntergalDetail());
        startActivity(intent);
    }

    @Override
    public void onResult(Object data, int requestCode, int resultCode) {
        // Only this request/result pair triggers a reload; other results are ignored.
        if (requestCode == 2000 && resultCode == 2200) {

            onRefreshGoodsDetail(goodsId);
        }

    }

    @Override
    protected void requestDataFromServer() {
        // Hook for BaseActivity; it builds a new loader rather than reusing dataLoader.
        loadGoodsData();
    }

    /**
     * Each call replaces dataLoader with a new loader and listener.
     */
    private void loadGoodsData() {
        dataLoader = new IntegralGoodsLoader(this);
        dataLoader.setListener(new IntegralGoodsLoader.IntegralGoodsLoadListener() {
            @Override
            public void onSuccess(IntergalGoodsDetailData goodsDetail) {

                // Later refreshes and onResult use the id returned by the server instead of the
                // intent extra.
                goodsId = goodsDetail.getIntergalGoodId();
                contentLayout.setVisibility(View.VISIBLE);

                LogUtil.info("1241221","2");

            goodsData = goodsDetail;


                // A null helper means this is the first successful load. Only then is the popup
                // built and the loading dialog closed; later loads just pass the new data to the
                // helper.
                if (popupHelper == null) {

                    setupPopup(goodsDetail);
                    loadingDialog.dismiss();
                } else {
                    popupHelper.setData(goodsDetail);

                }
            }

            @Override
            public void onFailure(String error, int errorCode) {
                LogUtil.info("1241221","3");

                loadingDialog.dismiss();
                // Shows the no-network error view from BaseActivity with the loader's message.
                showNoNetworkError(error);
            }
        });
        dataLoader.load(goodsId);
    }



    /**
     * Set in onDestroy so that late refresh requests do not start a load.
     */
    boolean destroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        EventCenter.getInstance().unregister(this);
    }

    /**
     * Shows the popup with only the exchange button visible. The stock text is set to "有货"
     * regardless of the quantity. Needs setupPopup to have run, or popupWindow and statusText are
     * null.
     */
    @Override
    public void onIntegralExchange(View v) {
        showExchangePopup(v, exchangeButtonLayout, servicePhoneLayout,addExchangeLayout);
        statusText.setText("有货");
    }


    @Override
    public void onAddIntegralExchange(View v) {
        // Same popup, but only the add-to-list button is visible.
        showExchangePopup(v, addExchangeLayout, servicePhoneLayout, exchangeButtonLayout);
        statusText.setText("有货");

    }


    @Override
    public void onPhoneService(View v) {
        onAlreadyRegistered();
    }

    /**
     * Starts a customer-service chat carrying the product's name, price (0 when missing), image,
     * detail and id, so the agent sees which product the user means.
     */
    @Override
    public void onAlreadyRegistered() {
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.startPageTitle = "商品详情";
        chatParamsBody.startPageUrl = "http://img.shop-cdn.example/p/51/050010/h-050010-1.jpg";
        chatParamsBody.itemparams.appgoodsinfo_type = 3;
        chatParamsBody.itemparams.goods_name = goodsData.getIntergalName();
        if (goodsData.getIntergalHebiPrice()==null){
            chatParamsBody.itemparams.goods_price = 0 +"河币";


        }else {
            chatParamsBody.itemparams.goods_price = goodsData.getIntergalHebiPrice() + "河币";

        }

        chatParamsBody.itemparams.goods_image = goodsData.getIntergalPictureUrl();
        chatParamsBody.itemparams.goods_url = goodsData.getIntergalDetail();
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.goods_id = goodsData.getIntergalGoodId();
        chatParamsBody.itemparams.clicktoshow_type = 1;
        ChatUtil.startChat(this, chatParamsBody, "");
    }

    @Override
    public void onResetSuccess() {
        // Rebuilds the layout and the popup from the current goodsData. setupPopup also resets
        // buyCount to the minimum count and re-reads existingCount from the database.
        setContentView(R.layout.activity_integral_goods_detail);
        setupPopup(goodsData);
    }


    /**
     * Shows the popup, then makes enabledLayout the only one of the three action layouts that is
     * visible.
     */
    private void showExchangePopup(View anchorView, RelativeLayout enabledLayout, RelativeLayout disabledLayout1, RelativeLayout disabledLayout2) {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        popupWindow.showAsDropDown(anchorView);

        enabledLayout.setVisibility(View.VISIBLE);
        disabledLayout1.setVisibility(View.GONE);
        disabledLayout2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 55 comes from the exchange button. If login succeeded, it builds the same
        // single-item settlement list as the exchange handler, with the count taken from the field
        // text.
        if (requestCode==55){
            if ((data != null) && data.getBooleanExtra("login", false)) {
                LogUtil.debug("11111","000");
                Intent intent = new Intent();
                intent.setClass(IntegralGoodsDetailActivity.this, ExchangeSettleActivity.class);
                ArrayList<ExchangeSettleItem> goodsIds = new ArrayList<ExchangeSettleItem>();

                ExchangeSettleItem exchangeSettleItem = new ExchangeSettleItem();

                exchangeSettleItem.setGoodsId(goodsData.getIntergalGoodId());
                exchangeSettleItem.setCount(Integer.parseInt(numberEdit.getText().toString()));




                goodsIds.add(exchangeSettleItem);

                intent.putExtra("goods.ids", goodsIds.toString());
                startActivity(intent);
            }else {
                LogUtil.debug("11111","888");
            }
        }else if (requestCode==66){
            if ((data != null) && data.getBooleanExtra("login", false)) {
                LogUtil.debug("11111","000");
                exchangeListDao.add(new ExchangeListItem(goodsData.getIntergalGoodId(), buyCount));
                showAddToCartSuccessDialog();

        }else {
            LogUtil.debug("11111","888");
            }

        }else {
            // Only request codes other than 55 and 66 reach BaseActivity's handler.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



}
