/*
 * Shows the red packets handed over by the caller and splits them into usable and unusable lists,
 * which share one ListView and are switched by two tabs. The usable list is indexed by
 * selectedIndexes, which holds positions in usableReds as decimal strings. selectedReds holds the
 * matching MyRed objects, and the row adapter and its checkbox listeners update both lists.
 * onCreate must run splitRedPackets before turning the saved indexes into reds, and initViews
 * before refreshViews, because refreshViews writes to the views that initViews looks up. In
 * selection mode the confirm button returns both lists with result code 4.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.view.DataNullLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedGiftActivity extends TitleActivity {

    /**
     * Read from the "myred" extra; when true, row checkboxes stay hidden and the title button
     * reads 激活 instead of returning a selection.
     */
    boolean isMyRed;

    TextView picDetailScroll, goodsDetailScroll;//选项卡
    TextView usableTab;
    TextView unusableTab;//两个列表切换的标题栏
    TextView rightTitleText;
    ListView listView;//红包列表
    DataNullLayout emptyLayout;//空列表的layout
    //转递过来的红包
    ArrayList<SettlementData.HongBaoList> hongBaoList;

/*
    =========数据部分======
*/
    //可使用红包的数据集合
    List<MyRed> usableReds;
    //不可使用红包的数据集合
    List<MyRed> unusableReds;

    /**
     * Positions in usableReds stored as strings such as "0" or "3". getView matches them with "" +
     * position, and onCreate parses them with Integer.parseInt, so the string form must stay plain
     * decimal.
     */
    List<String> selectedIndexes;
    /**
     * Kept in step with selectedIndexes by the checkbox listener, and sent back under "result"
     * when the user confirms.
     */
    List<MyRed> selectedReds;
    /**
     * Replaced by a new adapter each time a tab is shown or refreshViews runs, so any per-row
     * state lives in the newest instance.
     */
    RedGiftAdapter adapter;


    /**
     * Left empty because onCreate does all the setup.
     */
    @Override
    protected void onLayoutReady() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState, R.layout.activity_red_gift);
        isMyRed = getIntent().getBooleanExtra("myred", false);
        // Both bundles are required. If either extra is absent, getBundleExtra returns null and
        // the getSerializable call on it throws a NullPointerException.
        Bundle myRedContent = getIntent().getBundleExtra("myRedContent");
        Bundle checkBundle = getIntent().getBundleExtra("myCheckContent");
        hongBaoList = (ArrayList<SettlementData.HongBaoList>) myRedContent.getSerializable("myRedContent");
        usableReds = new ArrayList<MyRed>();
        selectedIndexes = new ArrayList<String>();
        selectedReds = new ArrayList<MyRed>();
        unusableReds = new ArrayList<MyRed>();
        // Without saved selections, selectedIndexes stays the empty list created above.
        if (checkBundle.getSerializable("myCheckContent") != null)
            selectedIndexes = (ArrayList<String>) checkBundle.getSerializable("myCheckContent");
        splitRedPackets();
        // Each saved index picks an entry from the freshly split usable list, so the caller must
        // use the same usable order. For example, "1" selects the second usable packet. A
        // non-numeric string throws NumberFormatException, and an index past the end throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < selectedIndexes.size(); i++) {
            selectedReds.add(usableReds.get(Integer.parseInt(selectedIndexes.get(i))));
        }
        initViews();
        refreshViews();
        if (isMyRed) {
            rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightTitleText.setText("激活");
            rightTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!LoginChecker.check(RedGiftActivity.this, 0)) {

                    }
                }
            });
            setRightView(rightTitleText);
            setTitleText("我的红包");
        } else {
            setTitleText("选择红包");
            rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightTitleText.setText("确定");
            rightTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Returns data only after the login check passes. The result carries the
                    // chosen reds and their index strings, and is sent with result code 4 before
                    // the screen closes.
                    if (LoginChecker.check(RedGiftActivity.this, 0)) {
                        Intent intent = new Intent();
                        ArrayList<MyRed> selectedRed = new ArrayList<MyRed>();
                        intent.putExtra("result", (Serializable) selectedReds);
                        intent.putExtra("selectResult", (Serializable) selectedIndexes);
                        setResult(4, intent);
                        finish();
                    }
                }
            });
            setRightView(rightTitleText);
        }

    }

    /**
     * 将传递进来的对象集合分割成可用红包和不可用红包
     */
    private void splitRedPackets() {
        // Walks the list in order, so the i-th entry of usableReds is the i-th packet whose canUse
        // is "true". Any other value, including null, sends the packet to the unusable list. Each
        // packet is copied field by field into a new MyRed.
        for (SettlementData.HongBaoList hongBao : hongBaoList) {
            if ("true".equals(hongBao.getCanUse())) {
                MyRed myRed = new MyRed();
                myRed.setStartDate(hongBao.getStartDate());
                myRed.setEndDate(hongBao.getEndDate());
                myRed.setUsePlatformName(hongBao.getUsePlatformName());
                myRed.setEndDate(hongBao.getEndDate());
                myRed.setRiverQuota(hongBao.getRiverQuota());
                myRed.setPackageId(hongBao.getPackageId());
                myRed.setId(hongBao.getId());
                myRed.setPName(hongBao.getPName());
                usableReds.add(myRed);
            } else {
                MyRed myRed = new MyRed();
                myRed.setStartDate(hongBao.getStartDate());
                myRed.setEndDate(hongBao.getEndDate());
                myRed.setUsePlatformName(hongBao.getUsePlatformName());
                myRed.setEndDate(hongBao.getEndDate());
                myRed.setRiverQuota(hongBao.getRiverQuota());
                myRed.setPackageId(hongBao.getPackageId());
                myRed.setPName(hongBao.getPName());
                myRed.setId(hongBao.getId());
                myRed.setPName(hongBao.getPName());
                unusableReds.add(myRed);
            }
        }
    }

    /**
     * Looks up the views and wires the two tabs. Each tab recolours both titles and both indicator
     * bars, then either shows the empty layout or installs a fresh adapter for its list.
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.lv_red_gift);
        emptyLayout = (DataNullLayout) findViewById(R.id.rl_red_null);
        //点击切换列表
        picDetailScroll = (TextView) findViewById(R.id.tv_pic_detail_scroll);
        goodsDetailScroll = (TextView) findViewById(R.id.tv_goods_detail_scroll);

        /**
         * 可用红包的列表点击事件
         */
        usableTab = (TextView) findViewById(R.id.red_ok);//可用红包列表的一个选项卡
        usableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                usableTab.setTextColor(getResources().getColor(R.color.foot_blue));
                unusableTab.setTextColor(getResources().getColor(R.color.C5));
                picDetailScroll.setBackgroundColor(getResources().getColor(R.color.C1));
                goodsDetailScroll.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                //切换可用列表
                if (usableReds.size() == 0) {
                    usableTab.setText("可使用红包（0）");
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    if (!listView.isShown())
                        listView.setVisibility(View.VISIBLE);
                    usableTab.setText("可使用红包（" + usableReds.size() + "）");
                    unusableTab.setText("不可使用红包（" + unusableReds.size() + "）");
                    // A new adapter starts with every selectionMap entry false. getView then
                    // re-marks the rows listed in selectedIndexes, so earlier choices reappear
                    // after switching tabs.
                    adapter = new RedGiftAdapter(usableReds);
                    adapter.setSelectable(true);
                    listView.setAdapter(adapter);
                }
            }
        });
        /**
         * 不可用红包的列表点击事件
         */
        unusableTab = (TextView) findViewById(R.id.red_no);//不可用红包列表的一个选项卡
        unusableTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                unusableTab.setTextColor(getResources().getColor(R.color.foot_blue));
                usableTab.setTextColor(getResources().getColor(R.color.C5));
                picDetailScroll.setBackgroundColor(getResources().getColor(R.color.foot_blue));
                goodsDetailScroll.setBackgroundColor(getResources().getColor(R.color.C1));
                //切换列表
                if (unusableReds.size() == 0) {
                    unusableTab.setText("不可使用红包（0）");
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!listView.isShown())
                        listView.setVisibility(View.VISIBLE);
                    usableTab.setText("可使用红包（" + usableReds.size() + "）");
                    unusableTab.setText("不可使用红包（" + unusableReds.size() + "）");
                    adapter = new RedGiftAdapter(unusableReds);
                    // With selectable false, getView hides the checkboxes and the listener skips
                    // adding indexes.
                    adapter.setSelectable(false);
                    listView.setAdapter(adapter);
                }
            }
        });
    }


    /**
     * Sets the first screen to show the usable list. Because the adapter is built without
     * setSelectable, it keeps the default of true.
     */
    private void refreshViews() {
        if (usableReds != null && usableReds.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            usableTab.setText("可使用红包（0）");
            unusableTab.setText("不可使用红包（" + unusableReds.size() + "）");
        } else {
            emptyLayout.setVisibility(View.GONE);
            usableTab.setText("可使用红包（" + usableReds.size() + "）");
            unusableTab.setText("不可使用红包（" + unusableReds.size() + "）");
            adapter = new RedGiftAdapter(usableReds);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Backs one list of reds. selectionMap stores the checked state per position, because recycled
     * row views cannot hold it themselves.
     */
    class RedGiftAdapter extends BaseAdapter {

        private List<MyRed> redList;
        private boolean selectable = true;//true为可选,否则不可选
        /**
         * initSelection fills keys 0 to size-1. getView unboxes selectionMap.get(position) into
         * setChecked, so every displayed position needs an entry.
         */
        private Map<Integer, Boolean> selectionMap = new HashMap<Integer, Boolean>();

        public RedGiftAdapter(List<MyRed> reds) {
            this.redList = reds;
            initSelection();
        }

        /**
         * 初始化CheckBox选中状态
         */
        private void initSelection() {
            for (int i = 0; i < redList.size(); i++) {
                selectionMap.put(i, false);
            }
        }

        @Override
        public int getCount() {
            return redList.size();
        }

        @Override
        public Object getItem(int position) {
            return redList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RedGiftViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered. The child views are cached in
            // a holder stored as the tag, so later calls skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(RedGiftActivity.this, R.layout.item_red_gift_ok, null);
                viewHolder = new RedGiftViewHolder();
                viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_red_bg);
                viewHolder.countText = (TextView) convertView.findViewById(R.id.red_hebi_count);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.red_hebi_date);
                viewHolder.sourceText = (TextView) convertView.findViewById(R.id.red_hebi_source);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.red_hebi_select);
                int orangeTextColor = Color.parseColor("#949494");
                viewHolder.areaText = (TextView) convertView.findViewById(R.id.red_hebi_area);
                viewHolder.moneyMarkText = (TextView) convertView.findViewById(R.id.red_hebi_money_mark);

                viewHolder.descText = (TextView) convertView.findViewById(R.id.red_hebi_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RedGiftViewHolder) convertView.getTag();
            }
            // Visibility set here is set again by the selectable branch below whenever redList is
            // non-null; own reds keep the checkbox hidden there as well.
            if (isMyRed) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            if (redList != null) {
                if (selectable && !isMyRed) {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
                final MyRed red = redList.get(position);

                // Only switches positions on; an index missing from selectedIndexes leaves the
                // stored state unchanged.
                if (selectedIndexes != null && selectedIndexes.contains("" + position)) {
                    selectionMap.put(position, true);
                }
                viewHolder.areaText.setText(red.getUsePlatformName());
                viewHolder.sourceText.setText(red.getPName());
                // Quotas of 100000 or more are shown in units of 10,000 with one truncated decimal
                // digit. For example, 125000 gives front 12 and 125000 % 10000 / 1000 = 5, shown
                // as "12.5W". 120000 gives digit 0 and shows "12W". Smaller quotas show the raw
                // string, which must still parse as an int.
                if (Integer.parseInt(red.getRiverQuota()) >= 100000) {
                    int front = Integer.parseInt(red.getRiverQuota()) / 10000;
                    String bak = String.valueOf(Integer.parseInt(red.getRiverQuota()) % 10000 / 1000);
                    String bak0 = bak.charAt(0) + "";//小数点后第一位数字
                    if ("0".equals(bak0) || bak0 == "0") {
                        viewHolder.countText.setText(front + "W");
                    } else {
                        viewHolder.countText.setText(front + "." + bak0 + "W");
                    }
                } else {
                    viewHolder.countText.setText(red.getRiverQuota());
                }
                // Shows the first ten characters of each date, so both strings must be at least
                // that long.
                viewHolder.dateText.setText(red.getStartDate().substring(0, 10) + "~" + red.getEndDate().substring(0, 10));
                // The listener is replaced before setChecked below. On a recycled row, the state
                // change therefore updates this position, not the row's previous one.
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        // Adds the index and the red only when the list is selectable, and never
                        // adds duplicates.
                        if (isChecked) {
                            if (!selectedIndexes.contains("" + position) && selectable)
                                selectedIndexes.add("" + position);
                            if (!selectedReds.contains(red) && selectable)
                                selectedReds.add(red);
                            selectionMap.put(position, true);

                        } else {
                            // The index is removed only when the list is selectable, but the red
                            // is removed in every case. Removal by "" + position relies on String
                            // equality.
                            if (selectedIndexes.contains("" + position) && selectable)
                                selectedIndexes.remove("" + position);
                            selectedReds.remove(red);
                            selectionMap.put(position, false);
                        }
                    }
                });
                // Restores the stored state. If the value differs from the recycled checkbox, the
                // listener above fires and updates the shared lists.
                viewHolder.checkBox.setChecked(selectionMap.get(position));
                final CheckBox checkBox = viewHolder.checkBox;

                // A tap on the row flips a flag read once from the checkbox right after
                // setChecked, then sets the checkbox to match. setChecked triggers the checkbox
                // listener, which keeps selectedIndexes and selectedReds in step.
                viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {

                    boolean checked = checkBox.isChecked();

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        checked = !checked;
                        if (checked) {
                            checkBox.setChecked(true);
                            selectionMap.put(position, true);
                        } else {
                            checkBox.setChecked(false);
                            selectionMap.put(position, false);
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * Must be called before the adapter is set on the ListView, since getView reads it while
         * rows are drawn.
         */
        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }
    }

    /**
     * Caches one row's child views so a recycled row can be refilled without new lookups.
     */
    class RedGiftViewHolder {
        TextView areaText;
        TextView moneyMarkText;
        TextView dateText;
        TextView countText;
        TextView sourceText;
        TextView descText;
        RelativeLayout rootLayout;
        CheckBox checkBox;
    }


}
