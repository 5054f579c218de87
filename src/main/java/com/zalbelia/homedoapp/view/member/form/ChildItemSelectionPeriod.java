/*
 * A form row that lets the user pick a settlement cycle from one month up to the account's
 * starting cycle. The constructor keeps the account's original cycle as the upper bound, then
 * resets the account to "1". getView builds the row once and attaches a new wheel listener on
 * every call; that listener's callback turns the chosen label back into a month count on the
 * shared account. A click on the row goes through showChoose and selectType, which trims the label
 * list to the bound and hands it to the wheel. getView must run before any click, because the
 * click path reads holder and mWheelListener.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.member.SettlementData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.feedback.interfaces.OnSingleWheelClickListener;
import com.zalbelia.homedoapp.feedback.interfaces.OnWheelSelectedListener;
import com.zalbelia.homedoapp.utils.LogUtil;

public class ChildItemSelectionPeriod extends AbsChildItem {

    /**
     * Same object that was passed to the constructor. The wheel callback writes the chosen cycle
     * into it, so callers read the selection from here; getChildItem returns null.
     */
    public SettlementData.FAccount fAccountCommit;
    private ViewHolder holder;
    SettlementData.FAccount account;
    /**
     * 可选择的最大月数（初始周期）
     */
    String amountCycle;
    /**
     * Replaced with a new instance on every getView call. selectType does not show the wheel while
     * this is still null.
     */
    private OnSingleWheelClickListener mWheelListener;


    public ChildItemSelectionPeriod(SettlementData.FAccount fAccount) {
        amountCycle = fAccount.getAmountCycle();
        fAccountCommit = fAccount;
        account = fAccount;
        // The bound is read before this reset. An account that arrives with "6" offers six
        // choices, but its committed cycle starts at "1".
        fAccount.setAmountCycle("1");
    }

    private void selectType(View view) {
        LogUtil.i("baidu", "***");
        String str[] = new String[]{"一个月", "两个月", "三个月", "四个月", "五个月", "六个月",
                "七个月", "八个月", "九个月", "十个月", "十一个月", "十二个月", "十三个月",
                "十四个月", "十五个月", "十六个月", "十七个月", "十八个月", "十九个月", "二十个月",
                "二十一个月", "二十二个月", "二十三个月", "二十四个月"};
        // amountCycle must parse as a whole number from 0 to 24, the size of the label table. For
        // example, "3" copies the first three labels into date.
        int length = Integer.parseInt(amountCycle);
        String date[] = new String[length];
        for (int i = 0; i < length; i++) {
            date[i] = str[i];
        }
        // The label the row currently shows is passed to the wheel, along with the allowed labels
        // and the view that was clicked.
        final String text = holder.SelectionPeriod.getText().toString().trim();
        if (null != mWheelListener) {
            mWheelListener.onShowWheel(text, date, BaseApplication.getAppContext(), view);
        }
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {

        mWheelListener = new OnSingleWheelClickListener();
        LogUtil.e("积分", "3" + (mWheelListener != null));
        mWheelListener.setOnWheelSelectedListener(new OnWheelSelectedListener() {

            @Override
            public void onSelected(String text) {
                LogUtil.e("积分", "   "+text);
                // Maps a chosen label back to its month count, the reverse of the table in
                // selectType. For example, 三个月 stores "3". A label not listed here falls to the
                // default and stores "1".
                switch (text) {
                case "一个月" :
                    fAccountCommit.setAmountCycle("1");
                    LogUtil.i("cycle", amountCycle);
                    break;
                case "两个月" :
                    fAccountCommit.setAmountCycle("2");
                    break;
                case "三个月" :
                    fAccountCommit.setAmountCycle("3");
                    break;
                case "四个月" :
                    fAccountCommit.setAmountCycle("4");
                    break;
                case "五个月" :
                    fAccountCommit.setAmountCycle("5");
                    break;
                case "六个月" :
                    fAccountCommit.setAmountCycle("6");
                    break;
                case "七个月" :
                    fAccountCommit.setAmountCycle("7");
                    break;
                case "八个月" :
                    fAccountCommit.setAmountCycle("8");
                    break;
                case "九个月" :
                    fAccountCommit.setAmountCycle("9");
                    break;
                case "十个月" :
                    fAccountCommit.setAmountCycle("10");
                    break;
                case "十一个月" :
                    fAccountCommit.setAmountCycle("11");
                    break;
                case "十二个月" :
                    fAccountCommit.setAmountCycle("12");
                    break;
                case "十三个月" :
                    fAccountCommit.setAmountCycle("13");
                    break;
                case "十四个月" :
                    fAccountCommit.setAmountCycle("14");
                    break;
                case "十五个月" :
                    fAccountCommit.setAmountCycle("15");
                    break;
                case "十六个月" :
                    fAccountCommit.setAmountCycle("16");
                    break;
                case "十七个月" :
                    fAccountCommit.setAmountCycle("17");
                    break;
                case "十八个月" :
                    fAccountCommit.setAmountCycle("18");
                    break;
                case "十九个月" :
                    fAccountCommit.setAmountCycle("19");
                    break;
                case "二十个月" :
                    fAccountCommit.setAmountCycle("20");
                    break;
                case "二十一个月" :
                    fAccountCommit.setAmountCycle("21");
                    break;
                case "二十二个月" :
                    fAccountCommit.setAmountCycle("22");
                    break;
                case "二十三个月" :
                    fAccountCommit.setAmountCycle("23");
                    break;
                case "二十四个月" :
                    fAccountCommit.setAmountCycle("24");
                    break;
                default :
                    fAccountCommit.setAmountCycle("1");
                    break;
                }
                // The row shows the label itself, while the account keeps the numeric string.
                holder.SelectionPeriod.setText(text);
            }
        });

        // The view is inflated only once and cached in holder. The passed convertView is ignored,
        // and later calls return the same view.
        if (holder == null) {
            View view = View.inflate(context,
                    R.layout.view_item_form_selection_period, null);
            holder = new ViewHolder(view);
        }
        return holder.continer;
    }

    /**
     * Handles a click on the row. holder and mWheelListener are both set by getView, so this works
     * only after the view has been built.
     */
    public void showChoose(View v) {

        LogUtil.i("baidu", "**");
        selectType(v);

    }

    /**
     * Returns null; the chosen cycle is exposed through fAccountCommit instead, and setChildItem
     * stores nothing.
     */
    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object obj) {
    }

    protected class ViewHolder extends AbsViewHolder {
        public TextView SelectionPeriod;
        public LinearLayout periodLayout;
        public ViewHolder(final View v) {
            super(v);
            SelectionPeriod = (TextView) v
                    .findViewById(R.id.tv_selection_period_month);
            periodLayout = (LinearLayout) v.findViewById(R.id.period_ll);
            // A click anywhere in the period layout opens the wheel. It passes the inflated root
            // view v, not the child that was clicked.
            periodLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LogUtil.i("baidu", "*");
                    showChoose(v);
                }
            });
        }
    }

}
