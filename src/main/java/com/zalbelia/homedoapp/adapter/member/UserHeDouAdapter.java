/*
 * Binds recharge options into a recycler list, where each item is either a fixed package (type 0)
 * or a custom-amount entry (any other type). In a custom entry the user types a price and the
 * label shows that price divided by the recharge rate from setRechargeRate. bindItem styles each
 * row by its selection state, sends row clicks to the inherited item listener, and passes custom
 * rows to dealCustomize. dealCustomize wires the input and stores the last bound field and label,
 * which getCustomizeData reads later. A keyboard listener registered in the constructor keeps a
 * visibility flag that the public showOrHideSoft() checks before toggling.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.UserHeDouItemBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.SoftKeyBoardListener;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.youth.banner.util.LogUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class UserHeDouAdapter extends CommonRecyclerAdapter<UserHeDouItemBean> {
    /**
     * Divisor for the price-to-amount conversion; it stays 0 until setRechargeRate is called, and
     * dividing by 0 throws inside the watcher's catch.
     */
    private double rate;
    /**
     * Input field of the most recently bound custom row; it is null until dealCustomize has run
     * once.
     */
    private EditText editText;
    /**
     * True while the soft keyboard is reported as shown; only the callbacks registered in
     * onKeyBoardListener change it.
     */
    private boolean boardState;
    /**
     * Amount label of the most recently bound custom row, paired with editText.
     */
    private TextView textView;

    public UserHeDouAdapter(Context context, int layoutRes) {
        super(context, null, layoutRes);
        // The keyboard listener is registered once per adapter, so boardState is tracked from
        // construction onward.
        onKeyBoardListener();
    }

    /**
     * Sets up a custom row: when selected it shows the input area, makes the field focusable,
     * focuses it and asks for the keyboard; when not selected it resets the label, clears the
     * input and hides the keyboard if it is up.
     */
    private void dealCustomize(UserHeDouItemBean item, CommonViewHolder holder, final TextView zalbeliaText, EditText currencyEdit) {
        if (item.isSelected()) {
            zalbeliaText.setText("河豆");
            zalbeliaText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.setViewVisibilityOrGoneStatus(R.id.ll_input, true);
            currencyEdit.setFocusable(true);
            currencyEdit.setFocusableInTouchMode(true);
            currencyEdit.requestFocus();
            showOrHideSoft(true, currencyEdit);
        } else {
            zalbeliaText.setText("自定义");
            // Clearing the text of a deselected row also fires the watcher, but the isSelected
            // check there keeps the label at its reset value.
            currencyEdit.setText("");
            zalbeliaText.setTextColor(Color.parseColor("#959496"));
            currencyEdit.clearFocus();
            currencyEdit.setFocusable(false);
            holder.setViewVisibilityOrGoneStatus(R.id.ll_input, false);
            // This overload hides only when boardState is true, because toggling a hidden keyboard
            // would show it.
            showOrHideSoft();
        }

        currencyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits are converted only while the row is selected, so programmatic clears on
                // deselected rows leave the label alone.
                if (item.isSelected()) {
                    String string = s.toString();
                    if (!TextUtils.isEmpty(string)) {
                        try {
                            // Converts the entered price into beans using the recharge rate
                            double price = Double.parseDouble(string);
                            BigDecimal b1 = new BigDecimal(Double.toString(price));
                            BigDecimal b2 = new BigDecimal(Double.toString(rate));
                            // Example with rate 0.1: typing "10" gives 10.0 / 0.1 = 100, shown as
                            // "100" plus the suffix. A quotient with no exact decimal form, such
                            // as 1 / 3, makes BigDecimal.divide throw, so the label keeps its
                            // previous text.
                            double beans = b1.divide(b2).doubleValue();
                            String showBeans = doubleTrans(beans);
                            zalbeliaText.setText(showBeans + "河豆");
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    } else {
                        // An emptied field resets the label to the bare suffix, which
                        // getCustomizeData then turns into an empty "num".
                        zalbeliaText.setText("河豆");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These fields are overwritten on every custom-row bind, so getCustomizeData reflects
        // whichever custom row was bound last.
        editText = currencyEdit;
        textView = zalbeliaText;

    }

    // Drops the decimal part when the value is a whole number
    public static String doubleTrans(double num) {
        // Math.round returns the nearest long, and a zero difference means the value is whole. For
        // example, 100.0 gives "100" and 2.5 rounds to 3, so it stays "2.5".
        double newValue = Math.round(num);
        if (num - newValue == 0) {
            long l = (long) num;
            return String.valueOf(l);
        }
        return String.valueOf(num);
    }

    private void onKeyBoardListener() {
        // SoftKeyBoardListener needs an Activity; with any other context no listener is set and
        // boardState stays false.
        if (context instanceof Activity) {
            SoftKeyBoardListener.setListener(((Activity) context), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    LogUtil.e("软键盘", "键盘显示 高度" + height);
                    boardState = true;

                }

                @Override
                public void keyBoardHide(int height) {
                    LogUtil.e("软键盘", "键盘隐藏 高度" + height);
                    boardState = false;
                }
            });
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final UserHeDouItemBean item) {
        if (item == null) {
            return;
        }
        EditText currencyEdit = holder.getView(R.id.edit_text);
        // Type 0 is a fixed package showing price and amount; every other type goes through the
        // custom-input path.
        if (item.getType() == 0) {
            holder.setText(R.id.price, "¥" + item.getPrice());
            holder.setText(R.id.number, item.getItemShow());

            TextView priceView = holder.getView(R.id.price);
            TextView numberView = holder.getView(R.id.number);
            if (item.isSelected()) {
                priceView.setTextColor(Color.parseColor("#FFFFFF"));
                numberView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                priceView.setTextColor(Color.parseColor("#959496"));
                numberView.setTextColor(Color.parseColor("#959496"));
            }
            if (!TextUtils.isEmpty(item.getDiscount())) {
                holder.setText(R.id.discount_tag, item.getDiscount());
                holder.setViewVisibilityOrGoneStatus(R.id.discount_tag, true);
            } else {
                holder.setText(R.id.discount_tag, "");
                holder.setViewVisibilityOrGoneStatus(R.id.discount_tag, false);
            }
            // Fixed rows drop focus from the layout's input field so it cannot take typing while
            // hidden.
            currencyEdit.clearFocus();
            currencyEdit.setFocusable(false);
        } else {
            holder.setText(R.id.discount_tag, "");
            holder.setViewVisibilityOrGoneStatus(R.id.discount_tag, false);
            TextView zalbeLiaView = holder.getView(R.id.customize_zalbelia);
            dealCustomize(item, holder, zalbeLiaView, currencyEdit);
        }
        if (item.isSelected()) {
            holder.getItemView().setBackground(context.getResources().getDrawable(R.drawable.user_hedou_select_shape));
        } else {
            holder.getItemView().setBackground(context.getResources().getDrawable(R.drawable.user_hedou_no_select_shape));
        }

        // Exactly one of the two layouts is visible for types 0 and 1; any other type hides both.
        holder.setViewVisibilityOrGoneStatus(R.id.select_layout, item.getType() == 0 ? true : false);
        holder.setViewVisibilityOrGoneStatus(R.id.customize_select_layout, item.getType() == 1 ? true : false);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only reports the item; selection state changes elsewhere and is shown
                // on the next bind.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }


            }
        });

    }

    /**
     * Returns the custom price as typed and the label with the suffix removed, e.g. "100河豆"
     * becomes "100"; dealCustomize must have run first or the fields are null.
     */
    public HashMap<String,String> getCustomizeData(){
        HashMap<String,String> map = new HashMap<>();
        map.put("price",editText.getText().toString());
        String zalbelia = textView.getText().toString();
        zalbelia = zalbelia.replaceAll("河豆", "");
        map.put("num",zalbelia);
        return map;
    }
    public void setRechargeRate(double rate) {
        this.rate = rate;
    }


    // Toggles the soft keyboard off when it is currently shown
    public void showOrHideSoft() {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null ) {
            if (boardState) {
                // toggleSoftInput flips the current state, which is why it is guarded by
                // boardState.
                inputMethodManager.toggleSoftInput(0, 0);
            }
        }
    }

    private void showOrHideSoft(final boolean show, final EditText target) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The call is delayed 100 ms on the field's message queue so it runs after the current
        // bind has requested focus.
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    if (show) {
                        inputMethodManager.showSoftInput(target, InputMethodManager.SHOW_FORCED);
                    } else {
                        inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
                    }
                }
            }
        }, 100);
    }

}
