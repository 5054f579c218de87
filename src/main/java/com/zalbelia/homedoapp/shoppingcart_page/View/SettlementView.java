/*
 * Builds the settlement list. The constructor finds the list view in the window, adds an empty
 * footer, hands the list the adapter and fills the adapter with a fixed sequence of form rows.
 * Each row is kept in a field and exposed through a getter, so the owning screen reaches into the
 * rows to change what they show. The other fields are plain values that are stored and returned
 * for the caller, such as the chosen red packets and the deduction amount; no calculation happens
 * here. BillFormItem is the one row type defined in this file.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.SettlementAdapter;
import com.zalbelia.homedoapp.view.form.AddressFormItem;
import com.zalbelia.homedoapp.view.form.DeliveryFeeForm;
import com.zalbelia.homedoapp.view.form.DividerItem;
import com.zalbelia.homedoapp.view.form.FormItem;
import com.zalbelia.homedoapp.view.form.RedPacketAmountForm;
import com.zalbelia.homedoapp.view.form.RedPacketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算页：地址、发票、红包、红包抵扣和配送费各一行，放在结算列表中
 */
public class SettlementView {

    private Context context;
    private SettlementAdapter adapter;
    private SettlementListener listener;

    private AddressFormItem addressForm;
    private BillFormItem billForm;
    private RedPacketItem redPacketItem;
    private RedPacketAmountForm redAmountForm;
    private DeliveryFeeForm deliveryFeeForm;

    private List<String> selectedRedResults;
    private double deductAmount;
    private double weightPrice;
    private double deliveryPrice;
    private String deliveryInfo;

    public SettlementView(Window window, Context context, SettlementAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        ListView listView = (ListView) window.findViewById(R.id.settlement_explv);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        listView.addFooterView(LayoutInflater.from(context).inflate(R.layout.view_empty_foot, null));
        listView.setAdapter(adapter);

        addressForm = new AddressFormItem(context.getString(R.string.settlement_add_address), null, null);
        billForm = new BillFormItem(context.getString(R.string.settlement_bill));
        redPacketItem = new RedPacketItem();
        redAmountForm = new RedPacketAmountForm();
        deliveryFeeForm = new DeliveryFeeForm();

        // One divider instance fills both separator slots, which works because SettlementAdapter
        // builds a fresh view on every call instead of caching per item. The rows are address,
        // divider, invoice, divider, red packet, red amount and delivery fee: seven in all, with
        // the delivery fee row last and so drawn as the last item.
        DividerItem divider = new DividerItem();
        List<FormItem> items = new ArrayList<>();
        items.add(addressForm);
        items.add(divider);
        items.add(billForm);
        items.add(divider);
        items.add(redPacketItem);
        items.add(redAmountForm);
        items.add(deliveryFeeForm);
        adapter.setItems(items);
    }

    public void setSettlementListener(SettlementListener listener) {
        this.listener = listener;
    }

    public AddressFormItem getAddressForm() {
        return addressForm;
    }

    public BillFormItem getBillForm() {
        return billForm;
    }

    public RedPacketItem getRedPacketItem() {
        return redPacketItem;
    }

    public RedPacketAmountForm getRedAmountForm() {
        return redAmountForm;
    }

    public DeliveryFeeForm getDeliveryFeeForm() {
        return deliveryFeeForm;
    }

    public List<String> getSelectedRedResults() {
        return selectedRedResults;
    }

    public void setSelectedRedResults(List<String> selectedRedResults) {
        this.selectedRedResults = selectedRedResults;
    }

    public double getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(double deductAmount) {
        this.deductAmount = deductAmount;
    }

    /**
     * 重量运费
     */
    public double getWeightPrice() {
        return weightPrice;
    }

    /**
     * 配送费
     */
    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    /**
     * 配送信息，未选择配送方式时为null
     */
    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public interface SettlementListener {
    }

    /**
     * 发票一行：标题和所选发票类型
     */
    public static class BillFormItem extends FormItem {

        private String title;
        private String value;

        public BillFormItem(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
            // The title gets width 0 with weight 1, so it takes all the space left after the
            // value, which wraps its content and is aligned to the end. A new row is built on
            // every call and convertView is never reused.
            LinearLayout row = createRow(context);
            row.addView(createText(context, title, Color.parseColor("#333333"), 15),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView valueView = createText(context, value, Color.parseColor("#666666"), 15);
            valueView.setGravity(Gravity.END);
            row.addView(valueView);
            return row;
        }
    }
}
