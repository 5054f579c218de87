/*
 * Runs a refund or return-goods application form inside a given window: it binds the widgets,
 * fills them from a refund data bean, keeps the refund amount under a cap, and hands the finished
 * form to a listener. setData must run first. It stores the bean that the count dialog, the reason
 * picker and the submit step all read, and it sets currentPrice, the cap that the amount field
 * enforces. A count change goes through a dialog and then setGoodsNumber, which asks for a new
 * single-item price; the reply updates both the cap and the amount field. Picture taps and deletes
 * go to the listener, and the host reports results back through addImage and deleteImage.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.AfterSalesPicItemDecor;
import com.zalbelia.homedoapp.adapter.member.AfterSalesReturnPricePicAdapter;
import com.zalbelia.homedoapp.bean.member.RefundrefResult;
import com.zalbelia.homedoapp.bean.member.ReturnAmountResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SecondaryScrollView;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.net.request.member.ReturnAmountRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberDecimalFilter;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.AfterSalesChooseDialog;
import com.zalbelia.homedoapp.view.weight.ExspandTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Not itself a View: it holds widget references looked up from the Window it is given and works
 * only through them.
 */
public class AfterSalesReturnPriceView {

    private Context context;
    /**
     * Every lookup in initView goes through this window, so its content must already contain the
     * layout with these ids when the constructor runs.
     */
    private Window view;

    private ImageView image;
    private TextView name;
    private TextView giftTag;
    private ExspandTextView layout_order_goods_attribute;
    private TextView price;
    private ImageView less;
    private TextView number;
    private ImageView add;
    private TextView reason;
    private EditText returnPrice;
    private TextView returnPriceAlert;
    private TextView returnPayment;
    private EditText explain;
    private TextView explainNumber;
    private RecyclerView pic_list;
    private TextView register;
    private LinearLayout registerView;
    private SecondaryScrollView secondaryScrollView;

    /**
     * The count dialog currently open. It is kept so a second tap is ignored while the dialog
     * shows, and so the dialog's buttons can dismiss it.
     */
    private AlertDialog editTextDialog = null;
    /**
     * The count read from the label when the dialog opens. The dialog's parsing falls back to it
     * when its field holds text that is not an int.
     */
    private int currentCount;
    /**
     * Upper bound for the amount field. setData sets it from maxRefundPrice, and any successful
     * price request replaces it with singleItemPrice. The amount watcher resets a larger entry to
     * this value.
     */
    private double currentPrice;

    /**
     * Backing list given to the adapter by setPicData. It holds the voucher pictures and, while
     * there are fewer than six, one add-picture placeholder at the end.
     */
    private List<TailReleasePicResult> tailReleasePicResults = new ArrayList<>();
    private AfterSalesReturnPricePicAdapter pricePicAdapter;

    /**
     * Used after a confirmed count change and for a new REFUND_GOODS form. Its reply fills both
     * the amount field and the hint.
     */
    private ReturnAmountRequest returnAmountRequest;
    /**
     * Used when an existing REFUND_GOODS application is reopened. Its reply updates only the cap
     * and the hint, so the stored refund amount stays in the field.
     */
    private ReturnAmountRequest returnAmountRequestCount;

    /**
     * Set by setData. The dialog, the reason picker and submit all bail out with no effect or a
     * toast while it is null.
     */
    private RefundrefResult.DataBean currentDataBean;
    private AfterSalesChooseDialog afterSalesChooseDialog;

    /**
     * Widgets and listeners are bound before the requests are built. Neither step reads the bean,
     * so setData can safely come later.
     */
    public AfterSalesReturnPriceView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
        initAmountRequest();
    }

    private void dismissEditTextDialog() {
        if (editTextDialog != null && editTextDialog.isShowing()) {
            editTextDialog.dismiss();
        }
    }

    /**
     * Builds the tile the adapter shows as the add-picture button. It has an empty URL and the add
     * flag set. Submit and addImage recognise it by that flag, not by the URL.
     */
    private TailReleasePicResult initAddImage() {
        TailReleasePicResult tailReleasePicResult = new TailReleasePicResult();
        tailReleasePicResult.setImageUrl("");
        tailReleasePicResult.setAddPic(true);
        return tailReleasePicResult;
    }

    /**
     * Creates the two price requests. Both take the returned singleItemPrice as the new cap and
     * differ only in which widgets they rewrite.
     */
    private void initAmountRequest() {
        returnAmountRequest = new ReturnAmountRequest(context);
        returnAmountRequest.setListener(new BaseHttpRequest.IRequestListener<ReturnAmountResult>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ReturnAmountResult o) {
                // A null body or null data is treated as a failure, so the cap and the fields keep
                // their previous values.
                if (o != null && o.getData() != null) {
                    // The cap must change before the field text. Setting the text fires the amount
                    // watcher, which compares against currentPrice. With the old cap still in
                    // place, a higher new price such as 12.5 against a cap of 10.0 would be
                    // clipped back to 10.0.
                    currentPrice = o.getData().getSingleItemPrice();
                    returnPrice.setText(Consent.num2thousand00(String.valueOf(o.getData().getSingleItemPrice())));

                    returnPriceAlert.setText(String.format("最多可退%s元，可修改金额", Consent.num2thousand00(String.valueOf(o.getData().getSingleItemPrice()))));
                } else {
                    ToastUtils.showSmallCenter("获取价格失败");
                }
            }

        });

        returnAmountRequestCount = new ReturnAmountRequest(context);
        returnAmountRequestCount.setListener(new BaseHttpRequest.IRequestListener<ReturnAmountResult>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ReturnAmountResult o) {
                if (o != null && o.getData() != null) {
                    // Only the cap and the hint change here. The amount field keeps the refund
                    // amount that setData wrote from the stored application.
                    currentPrice = o.getData().getSingleItemPrice();
                    returnPriceAlert.setText(String.format("最多可退%s元，可修改金额", o.getData().getSingleItemPrice()));
                } else {
                    ToastUtils.showSmallCenter("获取价格失败");
                }
            }

        });
    }

    /**
     * Binds every widget from the window and installs all listeners. It runs once from the
     * constructor, so the watchers are already attached when setData writes text into the fields,
     * and those writes fire them.
     */
    private void initView() {
        image = view.findViewById(R.id.image);
        name = view.findViewById(R.id.name);
        giftTag = view.findViewById(R.id.gift_tag);
        layout_order_goods_attribute = view.findViewById(R.id.layout_order_goods_attribute);
        price = view.findViewById(R.id.price);
        less = view.findViewById(R.id.less);
        number = view.findViewById(R.id.number);
        add = view.findViewById(R.id.add);
        reason = view.findViewById(R.id.reason);
        returnPrice = view.findViewById(R.id.return_price);
        returnPriceAlert = view.findViewById(R.id.return_price_alert);
        returnPayment = view.findViewById(R.id.return_payment);
        explain = view.findViewById(R.id.explain);
        explainNumber = view.findViewById(R.id.explain_number);
        pic_list = view.findViewById(R.id.pic_list);
        register = view.findViewById(R.id.register);
        secondaryScrollView = view.findViewById(R.id.secondary_scroll_view);
        registerView = view.findViewById(R.id.register_view);

        LinearLayout reasonLayout = view.findViewById(R.id.reason_layout);

        returnPrice.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});

        returnPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the clamp so the submit button also reacts when the field is
                // emptied. An empty field skips the clamp below.
                setRegisterStatus();

                String priceStr = s.toString().trim();
                if (!TextUtils.isEmpty(priceStr)) {
                    try {
                        // Caps the typed amount. With currentPrice 50.0, typing 60 replaces the
                        // text with "50.0" and puts the cursor at the end. That setText re-enters
                        // this watcher, where 50.0 is no longer greater, so it stops after one
                        // extra pass.
                        if (Double.valueOf(priceStr) > currentPrice) {
                            String currentPriceStr = String.valueOf(currentPrice);
                            returnPrice.setText(currentPriceStr);
                            returnPrice.setSelection(currentPriceStr.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters left against 60 after trimming, floored at zero. For
                // example, 45 characters leave 15, and 70 characters show 0.
                String explainStr = explain.getText().toString().trim();
                int last = 60 - explainStr.length();
                if (last < 0) {
                    last = 0;
                }
                explainNumber.setText(String.format(Locale.CHINA, "还可输入%d字", last));
            }
        });

        // Three-column grid. Nested scrolling is turned off so the grid moves with the surrounding
        // scroll view instead of scrolling on its own.
        pic_list.setLayoutManager(new GridLayoutManager(context, 3));
        pic_list.setHasFixedSize(true);
        pic_list.setNestedScrollingEnabled(false);
        pic_list.addItemDecoration(new AfterSalesPicItemDecor());

        pricePicAdapter = new AfterSalesReturnPricePicAdapter(context, R.layout.after_sales_return_price_pic_adapter);
        pic_list.setAdapter(pricePicAdapter);

        // Adapter events are only passed on to the host. The picture list changes only when
        // deleteImage or addImage is called.
        pricePicAdapter.setListener(new AfterSalesReturnPricePicAdapter.OnCallBackListener() {
            @Override
            public void onDeletedListener(TailReleasePicResult tailReleasePicResult) {
                if (listener != null) {
                    listener.onDeletedListener(tailReleasePicResult);
                }
            }

            @Override
            public void onItemClickListener(TailReleasePicResult tailReleasePicResult) {
                if (listener != null) {
                    listener.onItemClickListener(tailReleasePicResult);
                }
            }
        });

        // Both stepper icons open the same count dialog instead of changing the count directly.
        less.setOnClickListener(onClickListener);
        add.setOnClickListener(onClickListener);
        reasonLayout.setOnClickListener(onClickListener);
        register.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.less:
                    showChangNumberDialog();
                    break;
                case R.id.add:
                    showChangNumberDialog();
                    break;
                case R.id.reason_layout:
                    // The reason picker needs a non-empty reason list from the bean. Without one,
                    // or before setData, only a toast appears.
                    if (currentDataBean == null || currentDataBean.getApplyReasonList() == null || currentDataBean.getApplyReasonList().isEmpty()) {
                        ToastUtils.showSmallCenter("申请原因数据异常");
                        return;
                    }
                    showChooseDialog(currentDataBean.getApplyReasonList());
                    break;
                case R.id.register:
                    registerListener();
                    break;
            }
        }
    };

    /**
     * Checks the form and builds a SubmitResult from the widgets. The checks run in the order
     * reason, amount, bean, and each stops with its own toast. With no listener set, nothing is
     * built and nothing happens.
     */
    private void registerListener() {
        String reasonStr = reason.getText().toString().trim();
        if (TextUtils.isEmpty(reasonStr)) {
            ToastUtils.showSmallCenter("请选择申请原因");
            return;
        }

        String priceStr = returnPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            ToastUtils.showSmallCenter("请输入退款金额");
            return;
        }

        if (currentDataBean == null) {
            ToastUtils.showSmallCenter("申请单数据异常");
            return;
        }

        if (listener != null) {
            SubmitResult submitResult = new SubmitResult();

            try {
                // The label holds either a plain count or "x" followed by the ordered count,
                // depending on the after-sales type. Removing every "x" lets both forms parse, so
                // "x3" gives 3.
                String goodsCount = number.getText().toString().trim().replaceAll("x", "");
                submitResult.setGoodsCount(Integer.valueOf(goodsCount));
                // The amount is parsed from the raw field text, not from currentPrice, so an
                // edited amount is what gets submitted. Thousands separators are dropped before
                // parsing; other text that is not a number shows the failure toast.
                submitResult.setReturnPrice(Double.valueOf(returnPrice.getText().toString().trim().replace(",", "")));
            } catch (NumberFormatException e) {
                ToastUtils.showSmallCenter("提交申请失败");
                return;
            }
            submitResult.setReason(reason.getText().toString().trim());
            submitResult.setExplain(explain.getText().toString().trim());

            // The add-picture placeholder is filtered out, so the list holds only real pictures.
            // With no pictures the listener gets an empty list, not null.
            List<TailReleasePicResult> currentPic = new ArrayList<>();
            if (pricePicAdapter.getData() == null || pricePicAdapter.getData().isEmpty()) {
                submitResult.setPicList(currentPic);
            } else {
                for (TailReleasePicResult resultsBean : pricePicAdapter.getData()) {
                    if (!resultsBean.isAddPic()) {
                        currentPic.add(resultsBean);
                    }
                }
                submitResult.setPicList(currentPic);
            }

            listener.onRegisterListener(submitResult, currentDataBean);
        }
    }

    private void setAddStatus(boolean isEnable) {
        if (isEnable) {
            add.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_add));
        } else {
            add.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_add_no));
        }
    }

    /**
     * Applies a confirmed count. It writes the count to the label, enables less only above 1 and
     * add only below the ordered count, then requests the single-item price for that count. For
     * example, with 5 ordered, count 5 turns add off and less on; the reply then resets the cap
     * and the amount field.
     */
    private void setGoodsNumber(int goodsNumber) {
        number.setText(String.valueOf(goodsNumber));
        if (goodsNumber <= 1) {
            setLessStatus(false);
        } else {
            setLessStatus(true);
        }

        if (goodsNumber >= currentDataBean.getOrderNum()) {
            setAddStatus(false);
        } else {
            setAddStatus(true);
        }
        returnAmountRequest.request(Long.valueOf(currentDataBean.getOid()), goodsNumber);
    }

    private void setLessStatus(boolean isEnable) {
        if (isEnable) {
            less.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_less));
        } else {
            less.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_less_no));
        }
    }

    /**
     * Rebuilds the backing list. A null list gives only the placeholder, and six or more pictures
     * are shown without it. Fewer than six get the placeholder at the end, so two pictures become
     * three tiles.
     */
    private void setPicData(List<TailReleasePicResult> resultsBeans) {
        tailReleasePicResults.clear();
        if (resultsBeans == null) {
            tailReleasePicResults.add(initAddImage());
        } else if (resultsBeans.size() >= 6) {
            tailReleasePicResults.addAll(resultsBeans);
        } else {
            tailReleasePicResults.addAll(resultsBeans);
            tailReleasePicResults.add(initAddImage());
        }
        pricePicAdapter.setData(tailReleasePicResults);
    }

    /**
     * Submit is enabled only when both the reason and the amount are non-empty. This runs from the
     * amount watcher, from the reason picker's callback and at the end of setData.
     */
    private void setRegisterStatus() {
        String reasonStr = reason.getText().toString().trim();
        String priceStr = returnPrice.getText().toString().trim();
        boolean enable = !TextUtils.isEmpty(reasonStr) && !TextUtils.isEmpty(priceStr);
        if (enable) {
            register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            register.setEnabled(true);
        } else {
            register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg_transparent));
            register.setEnabled(false);
        }
    }

    /**
     * REFUND_GOODS forms get the framed count with steppers, and tapping the count opens the
     * dialog. Every other type shows a plain label with the steppers gone and its click handler
     * removed, so the count cannot be changed there.
     */
    private void setViewStyle(String type) {
        if (TextUtils.equals(type, "REFUND_GOODS")) {
            number.setBackground(context.getResources().getDrawable(R.drawable.cart_item_num_shape));
            less.setVisibility(View.VISIBLE);
            add.setVisibility(View.VISIBLE);

            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChangNumberDialog();
                }
            });
        } else {
            number.setBackground(context.getResources().getDrawable(R.drawable.order_white_bg_shape));
            less.setVisibility(View.GONE);
            add.setVisibility(View.GONE);

            number.setOnClickListener(null);
        }
    }

    /**
     * Builds a new count dialog on each call. Nothing happens while one is already showing or
     * before setData has stored a bean. Only the positive button applies the count, through
     * setGoodsNumber.
     */
    private void showChangNumberDialog() {
        if (editTextDialog != null && editTextDialog.isShowing()) {
            return;
        }

        if (currentDataBean == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.Translucent_NoTitle_Dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_common_edittext_dialog, null);

        TextView btnNegative = dialogView.findViewById(R.id.common_dialog_negative);
        TextView btnPositive = dialogView.findViewById(R.id.common_dialog_positive);
        TextView contentText = dialogView.findViewById(R.id.common_dialog_title);
        final ImageView reduceView = dialogView.findViewById(R.id.shop_cart_reduce);
        final ImageView addView = dialogView.findViewById(R.id.shop_cart_add);
        final EditText numEdit = dialogView.findViewById(R.id.shop_cart_num);

        contentText.setText("修改申请件数");

        // Parses the label the same way submit does. A label that cannot be parsed starts the
        // dialog at 1.
        String countStr = number.getText().toString().trim().replaceAll("x", "");
        try {
            currentCount = Integer.valueOf(countStr);
        } catch (Exception e) {
            currentCount = 1;
        }

        // Sets the starting steppers: reduce is off at 1 and add is off at the ordered count. The
        // field becomes unfocusable only when both are off, for example count 1 with 1 ordered.
        if (currentCount <= 1) {
            reduceView.setEnabled(false);
            if (currentCount >= currentDataBean.getOrderNum()) {
                numEdit.setFocusable(false);
                addView.setEnabled(false);
            } else {
                numEdit.setFocusable(true);
                addView.setEnabled(true);
            }
        } else {
            reduceView.setEnabled(true);

            if (currentCount >= currentDataBean.getOrderNum()) {
                numEdit.setFocusable(true);
                addView.setEnabled(false);
            } else {
                numEdit.setFocusable(true);
                addView.setEnabled(true);
            }
        }

        // The starting text is set before the watcher is attached, so it does not trigger the
        // limit check.
        numEdit.setText(String.valueOf(currentCount));

        numEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0. Text that is not an int, including numbers too large for
                // int, falls back to currentCount.
                String input = s.toString().trim();
                if (TextUtils.isEmpty(input)) {
                    input = "0";
                }
                int i;
                try {
                    i = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    i = currentCount;
                }
                // Over the limit, the field is rewritten to the ordered count with a toast. With 4
                // ordered, typing 9 gives 4; that rewrite re-enters this watcher as 4 and takes
                // the equal branch.
                if (i > currentDataBean.getOrderNum()) {
                    numEdit.setText(String.valueOf(currentDataBean.getOrderNum()));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    addView.setEnabled(false);
                    reduceView.setEnabled(true);

                    ToastUtils.showSmallCenter("最多只能退" + currentDataBean.getOrderNum() + "件哦");
                } else if (i == currentDataBean.getOrderNum()) {
                    addView.setEnabled(false);
                    reduceView.setEnabled(true);
                } else {
                    addView.setEnabled(true);
                    reduceView.setEnabled(true);
                }
            }
        });

        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                try {
                    i = Integer.parseInt(numEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    i = currentCount;
                }
                // For example, 3 becomes 2 with reduce still on, and 2 becomes 1 with reduce
                // turned off. At 1 or below, the field is reset to 1 with a toast.
                if (i > 1) {
                    i--;
                    numEdit.setText(String.valueOf(i));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    if (i <= 1) {
                        reduceView.setEnabled(false);
                    } else {
                        reduceView.setEnabled(true);
                    }
                } else {
                    numEdit.setText(String.valueOf(1));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    reduceView.setEnabled(false);

                    ToastUtils.showSmallCenter("最少退1件哦!");
                }
                // Any reduce tap leaves room to add again.
                addView.setEnabled(true);
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                try {
                    i = Integer.parseInt(numEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    i = currentCount;
                }
                // A value already over the limit is clamped instead of incremented, and at the
                // limit only the toast shows. With 4 ordered, 3 becomes 4 and add turns off.
                if (i > currentDataBean.getOrderNum()) {
                    numEdit.setText(String.valueOf(currentDataBean.getOrderNum()));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    addView.setEnabled(false);
                    ToastUtils.showSmallCenter("最多只能退" + currentDataBean.getOrderNum() + "件哦");
                } else if (i == currentDataBean.getOrderNum()) {
                    addView.setEnabled(false);
                    ToastUtils.showSmallCenter("最多只能退" + currentDataBean.getOrderNum() + "件哦");
                } else {
                    i++;
                    numEdit.setText(String.valueOf(i));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    if (i >= currentDataBean.getOrderNum()) {
                        addView.setEnabled(false);
                    } else {
                        addView.setEnabled(true);
                    }
                }
                // Any add tap leaves room to reduce.
                reduceView.setEnabled(true);
            }
        });

        // Final check before applying. Text that is not an int shows a toast and keeps the dialog
        // open. Values below 1 or above the ordered count are corrected in the field and also keep
        // it open, so the user has to confirm again. Only a value from 1 to the ordered count
        // reaches setGoodsNumber.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the field, so the field keeps the count that was read when
                // the dialog opened.
                int currentCount;
                try {
                    currentCount = Integer.parseInt(numEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showSmallCenter("输入的退货数量不合法，请重新输入");
                    return;
                }

                if (currentCount < 1) {
                    numEdit.setText(String.valueOf(1));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    reduceView.setEnabled(false);
                    ToastUtils.showSmallCenter("最少退1件哦!");
                    return;
                }

                if (currentCount > currentDataBean.getOrderNum()) {
                    numEdit.setText(String.valueOf(currentDataBean.getOrderNum()));
                    numEdit.setSelection(numEdit.getText().toString().trim().length());
                    addView.setEnabled(false);
                    ToastUtils.showSmallCenter("最多只能退" + currentDataBean.getOrderNum() + "件哦");
                    return;
                }

                setGoodsNumber(currentCount);
                dismissEditTextDialog();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditTextDialog();
            }
        });

        alertDialogBuilder.setView(dialogView);
        editTextDialog = alertDialogBuilder.create();
        // Touching outside does not close the dialog; only its two buttons dismiss it.
        editTextDialog.setCanceledOnTouchOutside(false);
        editTextDialog.show();
    }

    /**
     * Reuses one picker across calls. Its callback is set once, at creation; it writes the chosen
     * text to the reason label and rechecks the submit button.
     */
    private void showChooseDialog(List<String> results) {
        if (afterSalesChooseDialog == null) {
            afterSalesChooseDialog = new AfterSalesChooseDialog(context);
            afterSalesChooseDialog.setListener(new AfterSalesChooseDialog.OnCallBackListener() {
                @Override
                public void onCallBackListener(String data) {
                    reason.setText(data);
                    setRegisterStatus();
                }
            });
        }

        afterSalesChooseDialog.setLoopViewData(results);
        String currentReason = reason.getText().toString().trim();
        // The current reason is preselected when it is in the list, and otherwise the first entry
        // is. An empty reason therefore selects index 0.
        int select = results.indexOf(currentReason);
        if (select < 0) {
            select = 0;
        }

        afterSalesChooseDialog.setSelect(select);

        // Skips show when the picker is already visible, so a repeated call only refreshes its
        // data and selection.
        if (!afterSalesChooseDialog.isShowing()) {
            afterSalesChooseDialog.show();
        }
    }

    /**
     * Adds a picture just before the last tile, which setPicData and deleteImage leave as the
     * placeholder. When six tiles are already shown, such as five pictures plus the placeholder,
     * the placeholder is removed and the picture appended, giving six pictures and no add tile.
     */
    public void addImage(TailReleasePicResult tailReleasePicResult) {
        List<TailReleasePicResult> temp = new ArrayList<>();
        if (pricePicAdapter.getData().size() >= 6) {
            for (TailReleasePicResult resultsBean : pricePicAdapter.getData()) {
                if (resultsBean.isAddPic()) {
                    temp.add(resultsBean);
                }
            }
            pricePicAdapter.getData().removeAll(temp);
            pricePicAdapter.getData().add(tailReleasePicResult);
        } else {
            pricePicAdapter.getData().add(pricePicAdapter.getData().size() - 1, tailReleasePicResult);
        }

        pricePicAdapter.notifyDataSetChanged();
    }

    /**
     * Removes every tile whose URL equals the given one. If no placeholder was present, as when
     * six pictures were shown, it appends one. For example, six pictures minus one gives five
     * pictures plus the add tile.
     */
    public void deleteImage(TailReleasePicResult tailReleasePicResult) {
        List<TailReleasePicResult> temp = new ArrayList<>();
        boolean hasAddImg = false;
        for (TailReleasePicResult resultsBean : pricePicAdapter.getData()) {
            if (resultsBean.isAddPic()) {
                hasAddImg = true;
            }
            if (TextUtils.equals(tailReleasePicResult.getImageUrl(), resultsBean.getImageUrl())) {
                temp.add(resultsBean);
            }
        }
        pricePicAdapter.getData().removeAll(temp);
        if (!hasAddImg) {
            pricePicAdapter.getData().add(initAddImage());
        }
        pricePicAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the whole form from the bean. currentPrice starts at maxRefundPrice when that is
     * present. An empty aftersalesBn means a new application. Otherwise the count and amount come
     * from the stored application through reOrderNum and refundAmount.
     */
    public void setData(RefundrefResult t, String aftersalesBn) {
        RefundrefResult.DataBean dataBean = t.getData();
        currentDataBean = dataBean;

        if (!TextUtils.isEmpty(dataBean.getMaxRefundPrice())) {
            currentPrice = Double.valueOf(dataBean.getMaxRefundPrice());
        }
        setViewHide(true);
        setViewStyle(dataBean.getAftersalesType());

        // The context is cast to Activity here, so this class needs an Activity context. The image
        // load is skipped once that Activity is destroyed.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            GlideLoadUtils.getInstance().glideLoad(context, dataBean.getImageUrl(), image, R.drawable.default_image);
        }

        if (dataBean.getSpecInfo() == null || TextUtils.isEmpty(dataBean.getSpecInfo())) {
            layout_order_goods_attribute.setVisibility(View.GONE);
        } else {
            layout_order_goods_attribute.setVisibility(View.VISIBLE);
            layout_order_goods_attribute.setContent(dataBean.getSpecInfo());
        }

        name.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());

        if (dataBean.getGiftData() == null || TextUtils.isEmpty(dataBean.getGiftData())) {
            giftTag.setVisibility(View.GONE);
        } else {
            giftTag.setText("(含赠品)");
        }

        price.setText(TextUtil.changMoneyTextSize("\u00A5" + Consent.num2thousand00(String.valueOf(dataBean.getOrderPrice())), 10));

        reason.setText(TextUtils.isEmpty(dataBean.getReReason()) ? "" : dataBean.getReReason());
        returnPayment.setText(TextUtils.isEmpty(dataBean.getRefundTypeText()) ? "" : dataBean.getRefundTypeText());
        explain.setText(TextUtils.isEmpty(dataBean.getRefundDescribe()) ? "" : dataBean.getRefundDescribe());
        if (TextUtils.isEmpty(aftersalesBn)) {
            // New return-goods application: it starts at one item with less disabled and requests
            // the price for one. The reply fills the amount field and the hint.
            if (TextUtils.equals(dataBean.getAftersalesType(), "REFUND_GOODS")) {
                number.setText(String.valueOf(1));
                number.setTextColor(Color.parseColor("#1E1F22"));
                setLessStatus(false);
                if (1 >= dataBean.getOrderNum()) {
                    setAddStatus(false);
                } else {
                    setAddStatus(true);
                }
                returnAmountRequest.request(Long.valueOf(dataBean.getOid()), 1);
            } else {
                // Other types cover the whole order. The label shows "x" with the ordered count,
                // and the amount starts at the maximum refund, or "0" when none is given.
                number.setText(String.format(Locale.CHINA, "x%d", dataBean.getOrderNum()));
                number.setTextColor(Color.parseColor("#7D7F88"));
                returnPrice.setText(!TextUtils.isEmpty(dataBean.getMaxRefundPrice()) ? Consent.num2thousand00(dataBean.getMaxRefundPrice()) : "0");

                returnPriceAlert.setText(!TextUtils.isEmpty(dataBean.getMaxRefundPrice()) ? "最多可退" + Consent.num2thousand00(dataBean.getMaxRefundPrice()) + "元，可修改金额" : "");
            }
        } else {
            if (TextUtils.equals(dataBean.getAftersalesType(), "REFUND_GOODS")) {
                // Reopened application: the stored count and refund amount are shown, and the
                // stepper states follow the same rules as setGoodsNumber.
                number.setText(String.valueOf(dataBean.getReOrderNum()));
                number.setTextColor(Color.parseColor("#1E1F22"));

                if (dataBean.getReOrderNum() <= 1) {
                    setLessStatus(false);
                } else {
                    setLessStatus(true);
                }

                if (dataBean.getReOrderNum() >= dataBean.getOrderNum()) {
                    setAddStatus(false);
                } else {
                    setAddStatus(true);
                }
                returnPrice.setText(!TextUtils.isEmpty(dataBean.getRefundAmount()) ? Consent.num2thousand00(dataBean.getRefundAmount()) : "0");
                returnAmountRequestCount.request(Long.valueOf(dataBean.getOid()), dataBean.getReOrderNum());
            } else {
                number.setText(String.format(Locale.CHINA, "x%d", dataBean.getReOrderNum()));
                number.setTextColor(Color.parseColor("#7D7F88"));
                returnPrice.setText(!TextUtils.isEmpty(dataBean.getRefundAmount()) ? Consent.num2thousand00(dataBean.getRefundAmount()) : "0");
                returnPriceAlert.setText(!TextUtils.isEmpty(dataBean.getMaxRefundPrice()) ? "最多可退" + Consent.num2thousand00(dataBean.getMaxRefundPrice()) + "元，可修改金额" : "");
            }
        }

        // Each voucher URL becomes a real picture tile. With no voucher list, only the add tile is
        // shown.
        if (dataBean.getVoucherImageUrl() == null) {
            setPicData(null);
        } else {
            List<TailReleasePicResult> tempData = new ArrayList<>();
            for (String picUrl : dataBean.getVoucherImageUrl()) {
                TailReleasePicResult returnPricePicItem = new TailReleasePicResult();
                returnPricePicItem.setAddPic(false);
                returnPricePicItem.setImageUrl(picUrl);
                tempData.add(returnPricePicItem);
            }
            setPicData(tempData);
        }

        // Runs last, once the reason and amount have their final text.
        setRegisterStatus();
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the scrolling form and the submit area together.
     */
    public void setViewHide(boolean isRefundView) {
        secondaryScrollView.setVisibility(isRefundView ? View.VISIBLE : View.GONE);
        registerView.setVisibility(isRefundView ? View.VISIBLE : View.GONE);
    }

    private ICallBackListener listener;

    /**
     * Host callbacks: a completed submission with the bean it was built from, and picture delete
     * and tap events passed on from the adapter.
     */
    public interface ICallBackListener {
        void onRegisterListener(SubmitResult result, RefundrefResult.DataBean bean);

        void onDeletedListener(TailReleasePicResult tailReleasePicResult);

        void onItemClickListener(TailReleasePicResult tailReleasePicResult);
    }

    /**
     * Values gathered by registerListener. That method sets goodsCount, returnPrice, reason,
     * explain and picList, and leaves aftersalesBn and pic unset.
     */
    public static class SubmitResult {
        private Long aftersalesBn;
        private int goodsCount;
        private double returnPrice;
        private String reason;
        private String explain;
        private List<String> pic;

        private List<TailReleasePicResult> picList;

        public Long getAftersalesBn() {
            return aftersalesBn;
        }

        public String getExplain() {
            return explain;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<TailReleasePicResult> getPicList() {
            return picList;
        }

        public String getReason() {
            return reason;
        }

        public double getReturnPrice() {
            return returnPrice;
        }

        public void setAftersalesBn(Long aftersalesBn) {
            this.aftersalesBn = aftersalesBn;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setPicList(List<TailReleasePicResult> picList) {
            this.picList = picList;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReturnPrice(double returnPrice) {
            this.returnPrice = returnPrice;
        }
    }
}
