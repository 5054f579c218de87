/*
 * Shows the red packets passed in by the caller in two tabs, one for usable packets and one for
 * unusable ones, and lets the user pick at most one usable packet whose threshold the paid amount
 * meets. onCreate reads the packet list, the paid amount and any earlier selection from the
 * Intent. It converts the packets with loadReds, restores their checked flags, binds the views and
 * shows the usable list. RedGiftAdapter draws either list and writes each selection into the
 * shared checkedIds and checkedReds. Outside isMyRed mode, the right title button returns those
 * two lists to the caller with result code 4.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.view.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewRedGiftForTailActivity extends TitleActivity {

    /**
     * 可用红包ListView数据转载的ListView
     */
    ListView redListView;
    /**
     * 红包不存在时显示
     */
    DataNullLayout emptyLayout;
    /**
     * 可用红包标签
     */
    TextView okTab;
    /**
     * 不可用红包标签
     */
    TextView noTab;
    /**
     * 表示红包数据来源是否为我的页面展示
     */
    boolean isMyRed;
    /**
     * 可用红包数据集合
     */
    List<MyRed> usableReds;
    /**
     * 不可用红包数据集合
     */
    List<MyRed> unusableReds;
    /**
     * 全部红包数据
     */
    ArrayList<SettlementData.HongBaoList> hongBaoList;

    /**
     * Tab indicator bars below the two tabs; each tab click swaps their background colors.
     */
    TextView picDetailTab;
    TextView goodsDetailTab;
    TextView rightTitleView;

    /**
     * Replaced by a new instance on every tab click and in refreshList, so the adapter's usable
     * flag always matches the list it holds.
     */
    RedGiftAdapter redAdapter;

    /**
     * 实付金额的Intent Key
     */
    public static String amountAllowKey = "AmountAllow";
    /**
     * List Item选中状态红包序号集合
     */
    List<String> checkedIds;
    /**
     * 选中的红包
     */
    List<MyRed> checkedReds;
    /**
     * 实付金额
     */
    double payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_red_gift);
        isMyRed = getIntent().getBooleanExtra("myred", false);

        Bundle myRedData = getIntent().getBundleExtra("myRedContent");
        Bundle checkData = getIntent().getBundleExtra("myCheckContent");
        // With no amount extra this defaults to Double.MAX_VALUE, so every usable packet passes
        // the payAmount >= getAmountAllow() check in the adapter.
        payAmount = getIntent().getDoubleExtra(amountAllowKey, Double.MAX_VALUE);
        // Both bundles must be present in the Intent, because the code calls them without a null
        // check.
        hongBaoList = (ArrayList<SettlementData.HongBaoList>) myRedData.getSerializable("myRedContent");
        /**可用红包 */
        usableReds = new ArrayList<>();
        checkedIds = new ArrayList<String>();
        checkedReds = new ArrayList<MyRed>();
        /**不可用红包 */
        unusableReds = new ArrayList<>();
        // When the caller sends no earlier selection, checkedIds stays the empty list created
        // above and nothing is restored.
        if (checkData.getSerializable("myCheckContent") != null) {

            checkedIds = (ArrayList<String>) checkData.getSerializable("myCheckContent");
        }
        // Must run before the restore loop, because the stored ids are positions in usableReds.
        loadReds();
        Log.i("888888", "===" + checkedIds.toString());
        // Each id is the string form of an adapter position in the usable list, so "2" marks the
        // third usable packet as checked. An id at or past usableReds.size() throws.
        for (int i = 0; i < checkedIds.size(); i++) {
            int id = Integer.parseInt(checkedIds.get(i));
            MyRed selected = usableReds.get(id);
            selected.setIsCheck(true);
            checkedReds.add(selected);
        }

        // bindViews must come first, because refreshList writes to emptyLayout, okTab, noTab and
        // redListView.
        bindViews();
        refreshList();
        // In isMyRed mode the title button only runs the login check and returns nothing to the
        // caller.
        if (isMyRed) {
            rightTitleView = (TextView) View.inflate(NewRedGiftForTailActivity.this, R.layout.view_title_right_text, null);
            rightTitleView.setText("");
            rightTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!LoginChecker.checkLogin(NewRedGiftForTailActivity.this, 0)) {

                    }
                }
            });
            setRightView2(rightTitleView);
            setTitleText("");
        } else {
            setTitleText("");
            rightTitleView = (TextView) View.inflate(NewRedGiftForTailActivity.this, R.layout.view_title_right_text, null);
            rightTitleView.setText("");
            rightTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Selections are returned only when checkLogin returns true; otherwise the
                    // page stays open.
                    if (LoginChecker.checkLogin(NewRedGiftForTailActivity.this, 0)) {
                        Intent intent = new Intent();
                        intent.putExtra("result", (Serializable) checkedReds);
                        intent.putExtra("selectResult", (Serializable) checkedIds);
                        setResult(4, intent);
                        finish();
                    }
                }
            });
            setRightView2(rightTitleView);
        }

    }

    @Override
    protected void initContent() {

    }

    /**
     * Puts each HongBaoList entry into usableReds when getCanUse() equals the string "true", and
     * into unusableReds otherwise, copying the same fields into a new MyRed. Because the literal
     * comes first in the comparison, a null getCanUse() does not throw and the entry goes to the
     * unusable side. Input order is kept, and the position ids restored in onCreate depend on that
     * order.
     */
    private void loadReds() {
        for (SettlementData.HongBaoList c : hongBaoList) {
            if ("true".equals(c.getCanUse())) {
                MyRed myRed = new MyRed();
                myRed.setCurrencyType(c.getCurrencyType());
                myRed.setAmountAllow(c.getAmountAllow());
                myRed.setRule(c.getRule());
                myRed.setStartDate(c.getStartDate());
                myRed.setEndDate(c.getEndDate());
                myRed.setUsePlatformName(c.getUsePlatformName());
                myRed.setEndDate(c.getEndDate());
                myRed.setRiverQuota(c.getRiverQuota());
                myRed.setPackageId(c.getPackageId());
                myRed.setId(c.getId());
                myRed.setPName(c.getPName());
                usableReds.add(myRed);
            } else {
                MyRed myRed = new MyRed();
                myRed.setCurrencyType(c.getCurrencyType());
                myRed.setAmountAllow(c.getAmountAllow());
                myRed.setRule(c.getRule());
                myRed.setStartDate(c.getStartDate());
                myRed.setEndDate(c.getEndDate());
                myRed.setUsePlatformName(c.getUsePlatformName());
                myRed.setEndDate(c.getEndDate());
                myRed.setRiverQuota(c.getRiverQuota());
                myRed.setPackageId(c.getPackageId());
                myRed.setPName(c.getPName());
                myRed.setId(c.getId());
                myRed.setPName(c.getPName());
                unusableReds.add(myRed);
            }
        }
    }

    /**
     * Finds the views and wires the two tabs. Each tab click recolors both tab texts and swaps the
     * indicator backgrounds. It then either shows the empty layout or builds a new adapter over
     * that tab's list with the matching usable flag.
     */
    private void bindViews() {
        redListView = (ListView) findViewById(R.id.lv_red_gift);
        emptyLayout = (DataNullLayout) findViewById(R.id.rl_red_null);
        picDetailTab = (TextView) findViewById(R.id.tv_pic_detail_scroll);
        goodsDetailTab = (TextView) findViewById(R.id.tv_goods_detail_scroll);
        /** 默认可使用红包*/
        okTab = (TextView) findViewById(R.id.red_ok);
        okTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                okTab.setTextColor(getResources().getColor(R.color.foot_blue));
                noTab.setTextColor(getResources().getColor(R.color.C5));
                picDetailTab.setBackgroundColor(getResources().getColor(R.color.C1));
                goodsDetailTab.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                // An empty list hides the ListView and shows the empty layout; the other branch
                // shows the ListView again if a previous click hid it.
                if (usableReds.size() == 0) {
                    okTab.setText("可使用红包（0）");
                    redListView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    if (!redListView.isShown()) {
                        redListView.setVisibility(View.VISIBLE);
                    }
                    okTab.setText("可使用红包（" + (usableReds.size() + ""));
                    noTab.setText("不可使用红包（" + unusableReds.size() + "");
                    // The MyRed objects are shared between adapters, so isCheck flags survive
                    // switching tabs back and forth.
                    redAdapter = new RedGiftAdapter(usableReds);
                    redAdapter.setUsable(true);
                    redListView.setAdapter(redAdapter);
                }
            }
        });
        /** 不可使用红包*/
        noTab = (TextView) findViewById(R.id.red_no);
        noTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                noTab.setTextColor(getResources().getColor(R.color.foot_blue));
                okTab.setTextColor(getResources().getColor(R.color.C5));
                picDetailTab.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                goodsDetailTab.setBackgroundColor(getResources().getColor(R.color.C1));
                if (unusableReds.size() == 0) {
                    noTab.setText("不可使用红包（0）");
                    emptyLayout.setVisibility(View.VISIBLE);
                    redListView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!redListView.isShown()) {
                        redListView.setVisibility(View.VISIBLE);
                    }
                    okTab.setText("可使用红包（" + (usableReds.size() + ""));
                    noTab.setText("不可使用红包（" + unusableReds.size() + "");
                    // Unusable packets never get isCheck set to true, so their rows end with the
                    // check box invisible, and clicks on them select nothing.
                    redAdapter = new RedGiftAdapter(unusableReds);
                    redAdapter.setUsable(false);
                    redListView.setAdapter(redAdapter);
                }
            }
        });

    }


    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById calls.
     */
    class RedGiftViewHolder {
        RelativeLayout redBg;
        TextView hintText;
        TextView dateText;
        TextView countText;
        TextView ruleText;
        TextView areaText;
        CheckBox checkBox;
    }

    /**
     * Sets up the first screen on the usable tab; the adapter keeps its default usable value of
     * true. When there are no usable packets, only the empty layout is shown and no adapter is
     * attached.
     */
    private void refreshList() {
        if (usableReds != null && usableReds.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            okTab.setText("可使用红包（0）");
            noTab.setText("不可使用红包（" + unusableReds.size() + "");
        } else {
            emptyLayout.setVisibility(View.GONE);
            okTab.setText("可使用红包（" + (usableReds.size() + ""));
            noTab.setText("不可使用红包（" + unusableReds.size() + "");
            redAdapter = new RedGiftAdapter(usableReds);
            redListView.setAdapter(redAdapter);
        }
    }

    /**
     * Draws one packet list. The usable flag picks the text colors and decides whether a row click
     * can select a packet. getItemId returns the position itself.
     */
    class RedGiftAdapter extends BaseAdapter {

        private List<MyRed> reds;

        private boolean usable = true;

        public RedGiftAdapter(List<MyRed> reds) {
            this.reds = reds;
        }

        @Override
        public int getCount() {
            return reds.size();
        }

        @Override
        public Object getItem(int position) {
            return reds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final RedGiftViewHolder holder;
            // A null convertView means a new row: it is inflated and its holder is stored as the
            // tag; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = View.inflate(NewRedGiftForTailActivity.this, R.layout.item_red_gift_ok_new, null);
                holder = new RedGiftViewHolder();
                holder.redBg = (RelativeLayout) convertView.findViewById(R.id.rl_red_bg);
                holder.countText = (TextView) convertView.findViewById(R.id.red_hebi_count);
                holder.dateText = (TextView) convertView.findViewById(R.id.red_hebi_date);
                holder.ruleText = (TextView) convertView.findViewById(R.id.red_rule);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.red_hebi_select);
                holder.areaText = (TextView) convertView.findViewById(R.id.red_hebi_area);
                holder.hintText = (TextView) convertView.findViewById(R.id.red_hebi_text);
                convertView.setTag(holder);
            } else {
                holder = (RedGiftViewHolder) convertView.getTag();
            }

            // Several statements below set the check box visibility. The isCheck branch further
            // down runs last on every path, so it decides the final state: visible when the packet
            // is checked, invisible otherwise.
            if (isMyRed) {
                //我的红包隐藏CheckBox
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            String hex = "";
            int intColor = Color.parseColor(hex);
            if (reds != null) {
                if (usable) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.hintText.setTextColor(getResources().getColor(R.color.C10));
                    holder.countText.setTextColor(getResources().getColor(R.color.C10));
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.hintText.setTextColor(intColor);
                    holder.countText.setTextColor(intColor);
                }
                final MyRed red = reds.get(position);
                holder.areaText.setText(red.getPName());
                holder.ruleText.setText(red.getUsePlatformName() + "  " + red.getRule());
                // For currency type 0, riverQuota must parse as an int. Below 100000 it is shown
                // as it stands; at or above, it is shown in units of 10000 with one truncated
                // decimal.
                if (red.getCurrencyType() == 0) {
                    holder.hintText.setText("");
                    if (Integer.parseInt(red.getRiverQuota()) >= 100000) {
                        // 以万为单位显示，保留一位小数
                        int factor = 10000;
                        String integerPart = (Integer.parseInt(red.getRiverQuota()) / factor) + "";
                        // For example, 123456 gives integerPart "12", and 3456 / 1000 = 3 gives
                        // "12.3"; 120500 gives 500 / 1000 = 0, so only "12" is shown.
                        String remainder = (Integer.parseInt(red.getRiverQuota()) % 10000 / 1000) + "";
                        String firstDigit = remainder.charAt(0) + "";
                        if ("0".equals(firstDigit) || firstDigit == "0") {
                            holder.countText.setText(integerPart + "");
                        } else {
                            holder.countText.setText(integerPart + "." + firstDigit + "");
                        }
                    } else {
                        holder.countText.setText(red.getRiverQuota());
                    }
                } else {
                    // For other currency types riverQuota counts hundredths: 1250 becomes 12.5,
                    // and the string "12.5" is passed to MoneyFormatter.format.
                    holder.hintText.setText("");
                    holder.countText.setText(MoneyFormatter.format((Integer.parseInt(red.getRiverQuota()) / 100d) + ""));
                }
                // Both dates must have at least 10 characters, or substring throws.
                holder.dateText.setText(red.getStartDate().substring(0, 10) + "~" + red.getEndDate().substring(0, 10));
                if (red.isCheck) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }
                holder.checkBox.setChecked(red.isCheck);
                final CheckBox checkBox = holder.checkBox;
                // A new listener is made on each bind. Its checked field copies the check box
                // state at bind time and flips on every click.
                holder.redBg.setOnClickListener(new View.OnClickListener() {
                    boolean checked = checkBox.isChecked();

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        checked = !checked;
                        if (checked) {
                            if (usable) {
                                // A packet is selected only on the usable list and only when the
                                // paid amount covers its threshold. With payAmount 80 and
                                // getAmountAllow() 100, the toast shows and the packet stays
                                // unchecked. A successful pick first clears every flag in this
                                // list and both shared lists, so at most one packet is selected.
                                // Its position is stored as a string, which onCreate later reads
                                // back.
                                if (payAmount >= red.getAmountAllow()) {
                                    checkedIds.clear();
                                    checkedReds.clear();
                                    for (MyRed item : reds) {
                                        item.setIsCheck(false);
                                    }
                                    red.setIsCheck(true);
                                    checkBox.setChecked(true);
                                    checkedIds.add(position + "");
                                    checkedReds.add(red);
                                } else {
                                    red.setIsCheck(false);
                                    checkBox.setChecked(false);
                                    ToastUtil.showShort("实付款不满足红包抵用条件。");
                                }
                            }
                            // Redraws the rows, which rebuilds their listeners from the updated
                            // isCheck flags.
                            notifyDataSetChanged();
                        } else {
                            red.setIsCheck(false);
                            checkBox.setChecked(false);
                            if (usable) {
                                // Removal goes by the same position string and MyRed instance that
                                // were added on selection.
                                checkedIds.remove(position + "");
                                checkedReds.remove(red);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            return convertView;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }
    }
}
