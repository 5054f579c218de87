/*
 * Lets the user pick one red packet to apply at checkout, or browse their own packets when the
 * "myred" extra is set. onCreate reads the settlement parameters, any previously chosen ids and
 * the payable amount from the intent, then requests the latest packet list. On success the
 * response is split into usable and unusable lists, an earlier choice is restored, and the views
 * and two tabs are bound. RedGiftAdapter renders either list and, for the usable one, keeps
 * selectedReds and selectedIds in step as single-select state. The confirm button hands both lists
 * back to the caller with result code 4.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.zalbelia.homedoapp.request.settle.RedListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.MyRed;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.DataNullLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.settle.GetLatestRedListResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:点击红包界面时候显示的界面
 */
public class NewRedGiftActivity extends TitleActivity {

    /**
     * Intent key for the payable amount; when the extra is absent payAmount becomes
     * Double.MAX_VALUE, so every red passes the amount check.
     */
    public static String AMOUNT_ALLOW_EXTRA = "AmountAllow";
    List<MyRed> usableReds;   //可使用红包
    List<MyRed> unusableReds; //不可使用
    /**
     * Kept in parallel with selectedIds; after any accepted click in the usable list each holds at
     * most one entry.
     */
    List<MyRed> selectedReds; //已经选中的红包
    List<String> selectedIds; //已经选中的红包ID

    ListView listView;
    TextView okTab;
    TextView noTab;
    TextView picDetailTab;
    TextView goodsDetailTab;
    TextView rightTitleText;
    RedGiftAdapter adapter;
    DataNullLayout emptyLayout;
    /**
     * Read from the "myred" extra; it switches the title and right button and hides row check
     * boxes.
     */
    boolean isMyRed;

    Dialog loadingDialog;

    /**
     * Sent as the request parameters, together with its dValue and eValue, when fetching the
     * latest packets.
     */
    private SettlementData settlementData; // 获取最新红包 参数
    /**
     * Compared with each red's amountAllow before a red may be selected.
     */
    private double payAmount; //实际付款金额

    /**
     * Left empty; the layout is installed from onCreate through initTitleActivity.
     */
    @Override
    protected void initContent() {

    }

    /**
     * Expects both the "myRedContent" and "myCheckContent" bundles in the intent, since each is
     * read without a null check. The right button is set up before the request, but the list views
     * are only looked up once the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_red_gift);

        loadingDialog = DialogUtil.createLoadingDialog(this);
        isMyRed = this.getIntent().getBooleanExtra("myred", false);
        Bundle settlementBundle = this.getIntent().getBundleExtra("myRedContent");
        Bundle payBundle = this.getIntent().getBundleExtra("myCheckContent");
        payAmount = this.getIntent().getDoubleExtra(AMOUNT_ALLOW_EXTRA, Double.MAX_VALUE);


        settlementData = (SettlementData) settlementBundle.getSerializable("myRedContent");
        usableReds = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedReds = new ArrayList<>();
        unusableReds = new ArrayList<>();
        // Replaces the empty list with the caller's earlier choice so it can be re-ticked after
        // loading.
        if (payBundle.getSerializable("myCheckContent") != null) {
            selectedIds = (ArrayList<String>) payBundle.getSerializable("myCheckContent");
        }

        setupRightButton();
        requestRedList();
    }

    /**
     * In "my red" mode the right button only performs a login check; in select mode it returns the
     * current choice.
     */
    private void setupRightButton() {
        if (isMyRed) { //如果是我的红包
            rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightTitleText.setText("激活");
            rightTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!LoginChecker.checkLogin(NewRedGiftActivity.this, 0)) return;
                }
            });
            setRightView2(rightTitleText);
            setTitleText("我的红包");

        } else { // 如果不是我的红包

            setTitleText("选择红包");

            rightTitleText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
            rightTitleText.setText("确定");
            rightTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // If the user is not logged in the click returns early, leaving no result and
                    // keeping the screen open.
                    if (!LoginChecker.checkLogin(NewRedGiftActivity.this, 0)) return;
                    Intent intent = new Intent();
                    intent.putExtra("result", (Serializable) selectedReds);
                    intent.putExtra("selectResult", (Serializable) selectedIds);
                    // Result code 4 carries selectedReds under "result" and selectedIds under
                    // "selectResult"; the caller receives whatever the adapter last left in these
                    // lists.
                    setResult(4, intent);
                    finish();
                }
            });
            setRightView2(rightTitleText);

        }
    }

    /**
     * Runs only after a successful load, so the tab handlers below always read filled lists;
     * before that the view fields stay null.
     */
    private void bindViews() {
        listView = (ListView) findViewById(R.id.lv_red_gift);
        emptyLayout = (DataNullLayout) findViewById(R.id.rl_red_null);
        picDetailTab = (TextView) findViewById(R.id.tv_pic_detail_scroll);
        goodsDetailTab = (TextView) findViewById(R.id.tv_goods_detail_scroll);
        okTab = (TextView) findViewById(R.id.red_ok);
        // Switches to the usable list: highlights this tab, swaps the indicator colours, and
        // either shows the empty layout or a fresh selectable adapter over usableReds.
        okTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                okTab.setTextColor(getResources().getColor(R.color.foot_blue));
                noTab.setTextColor(getResources().getColor(R.color.C5));

                // The two detail views act as the tab underline; their colours are swapped in the
                // opposite order by the other tab.
                picDetailTab.setBackgroundColor(getResources().getColor(R.color.C1));
                goodsDetailTab.setBackgroundColor(getResources().getColor(R.color.foot_blue));

                if (usableReds.size() == 0) {
                    okTab.setText("可使用红包（0）");
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    if (!listView.isShown()) listView.setVisibility(View.VISIBLE);
                    okTab.setText("可使用红包（" + usableReds.size() + "）");
                    noTab.setText("不可使用红包（" + unusableReds.size() + "）");
                    adapter = new RedGiftAdapter(usableReds);
                    adapter.setSelectable(true);
                    listView.setAdapter(adapter);
                }

            }
        });
        noTab = (TextView) findViewById(R.id.red_no);
        // Switches to the unusable list; its adapter is made non-selectable, so rows show grey
        // amounts and clicks cannot add to the selection.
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
                    listView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    if (!listView.isShown()) listView.setVisibility(View.VISIBLE);
                    okTab.setText("可使用红包（" + usableReds.size() + "）");
                    noTab.setText("不可使用红包（" + unusableReds.size() + "）");
                    adapter = new RedGiftAdapter(unusableReds);
                    adapter.setSelectable(false);
                    listView.setAdapter(adapter);
                }

            }
        });


    }

    /**
     * Restores an earlier choice by ticking the first usable red whose id is in selectedIds and
     * adding it to selectedReds, then binds the views and fills the tabs.
     */
    private void selectPreviouslyChecked() {
        boolean exitIds = false;
        LogUtil.log("888888", "===" + selectedIds.toString() + "///" + usableReds.size());
        //查看是否已选择数据内是否存在改ID进行设置打钩
        for (int i = 0; i < usableReds.size(); i++) {
            if (selectedIds.contains(usableReds.get(i).getId())) {
                exitIds = true;
                MyRed red = usableReds.get(i);
                red.setIsCheck(true);
                selectedReds.add(red);
                // Stops at the first match, so at most one red is restored, matching the adapter's
                // single-select behaviour.
                break;
            }
        }
        // When no passed id is among the usable reds, the old ids are dropped so the confirm
        // button does not return ids without matching reds.
        if (!exitIds) {
            selectedIds.clear();
        }
        //显示所有红包数量
        bindViews();
        // Must follow bindViews, because it writes to the tab and list views found there.
        refreshTabs();
    }

    /**
     * Shows the loading dialog, requests the packet list and dismisses the dialog on either
     * outcome.
     */
    private void requestRedList() {
        // The field is typed Dialog, so this test is false only for null; a created dialog is
        // always passed to VdsAgent.showDialog.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        //最新获取红包接口
        RedListRequest redRequest = new RedListRequest(this);
        redRequest.setListener(new BaseHttpRequest.IRequestListener<GetLatestRedListResult>() {
            @Override
            public void onSuccess(GetLatestRedListResult result) {
                LogUtil.log("red===", result.getData().size() + "===ge");
                loadingDialog.dismiss();
                fillRedLists(result);
                // Order matters: the lists must be filled before matching the earlier ids against
                // usableReds.
                selectPreviouslyChecked();
            }

            @Override
            public void onFailed(String error, int code) {
                // On failure only a toast appears; bindViews is never reached, so the tabs and
                // list stay unbound.
                loadingDialog.dismiss();
                ToastUtil.show(error);
            }
        });
        redRequest.request(settlementData, settlementData.getdValue(), settlementData.geteValue());
    }


    /**
     * Appends each result entry to usableReds or unusableReds according to isCanUse, copying its
     * fields into a new MyRed.
     */
    private void fillRedLists(GetLatestRedListResult result) {
        for (GetLatestRedListResult.DataBean bean : result.getData()) {
            LogUtil.log("red===", bean.isCanUse() + "***");
            if (bean.isCanUse()) {
                MyRed red = new MyRed();
                red.setCurrencyType(bean.getCurrencyType());  //代金券类型
                red.setAmountAllow(bean.getAmountAllow());
                red.setRule(bean.getRule());  //红包描述
                red.setStartDate(bean.getStartDate());
                red.setEndDate(bean.getEndDate());
                red.setUsePlatformName(bean.getUsePlatformName()); //代理商名字
                red.setEndDate(bean.getEndDate());
                red.setRiverQuota(bean.getRiverQuota());
                red.setPackageId(bean.getPackageId());
                red.setId(bean.getId());
                red.setPName(bean.getPName());
                // Promotion ids are copied only for usable reds; the unusable branch does not set
                // them.
                red.setPromotionIds(bean.getPromotionIds());
                red.setCommonUsed(bean.isCommonUsed());
                red.setPromotionUsed(bean.isPromotionUsed());
                usableReds.add(red);
            } else {
                MyRed red = new MyRed();
                red.setCurrencyType(bean.getCurrencyType());  //代金券类型
                red.setAmountAllow(bean.getAmountAllow());
                red.setRule(bean.getRule());  //红包描述
                red.setStartDate(bean.getStartDate());
                red.setEndDate(bean.getEndDate());
                red.setUsePlatformName(bean.getUsePlatformName()); //代理商名字
                red.setEndDate(bean.getEndDate());
                red.setRiverQuota(bean.getRiverQuota());
                red.setPackageId(bean.getPackageId());
                red.setPName(bean.getPName());
                red.setId(bean.getId());
                red.setPName(bean.getPName());
                red.setCommonUsed(bean.isCommonUsed());
                red.setPromotionUsed(bean.isPromotionUsed());
                unusableReds.add(red);
            }
        }
    }


    /**
     * Sets both tab counts and, when usable reds exist, shows them in a new adapter; with none it
     * shows the empty layout instead.
     */
    private void refreshTabs() {
        if (usableReds != null && usableReds.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            okTab.setText("可使用红包（0）");
            noTab.setText("不可使用红包（" + unusableReds.size() + "）");
        } else {
            emptyLayout.setVisibility(View.GONE);
            okTab.setText("可使用红包（" + usableReds.size() + "）");
            noTab.setText("不可使用红包（" + unusableReds.size() + "）");
            // The adapter starts selectable, so the initial list accepts clicks like the usable
            // tab does.
            adapter = new RedGiftAdapter(usableReds);
            listView.setAdapter(adapter);
        }
    }


    /**
     * Renders a list of reds and handles row clicks; selectable decides whether clicks change the
     * activity's shared selection lists.
     */
    class RedGiftAdapter extends BaseAdapter {

        private List<MyRed> reds;

        private boolean selectable = true;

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
            ViewHolder holder;
            // Standard holder reuse: a new row is inflated once and its child views cached in the
            // tag for recycled rows.
            if (convertView == null) {
                convertView = View.inflate(NewRedGiftActivity.this, R.layout.item_red_gift_ok_new, null);
                holder = new ViewHolder();
                holder.background = (RelativeLayout) convertView.findViewById(R.id.rl_red_bg);
                holder.countText = (TextView) convertView.findViewById(R.id.red_hebi_count);
                holder.dateText = (TextView) convertView.findViewById(R.id.red_hebi_date);
                holder.ruleText = (TextView) convertView.findViewById(R.id.red_rule);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.red_hebi_select);

                holder.areaText = (TextView) convertView.findViewById(R.id.red_hebi_area);
                holder.unitText = (TextView) convertView.findViewById(R.id.red_hebi_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            if (isMyRed) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // Grey used for the amount and unit of non-selectable rows.
            int colorRef =Color.parseColor("#949494");

            if (reds != null) {
                if (selectable) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.unitText.setTextColor(getResources().getColor(R.color.C10));
                    holder.countText.setTextColor(getResources().getColor(R.color.C10));
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.unitText.setTextColor(colorRef);
                    holder.countText.setTextColor(colorRef);
                }

                final CheckBox checkBox = holder.checkBox;

                final MyRed red = reds.get(position);
                holder.areaText.setText(red.getPName());
                holder.ruleText.setText(red.getUsePlatformName() + "  " + red.getRule());

                if (red.getCurrencyType() == 0) {
                    holder.unitText.setText("河币");

                    // Quotas of 100000 or more show in ten-thousands with one decimal, e.g. 123456
                    // gives 12 and 3456 / 1000 = 3, so "12.3W"; 120500 gives a decimal of 0, so
                    // "12W". Smaller quotas print as is. riverQuota must parse as an int.
                    if (Integer.parseInt(red.getRiverQuota()) >= 100000) {
                        int wNumber = Integer.parseInt(red.getRiverQuota()) / 10000;
                        // 万位以下的第一位小数
                        String remainder = String.valueOf(Integer.parseInt(red.getRiverQuota()) % 10000 / 1000);
                        // The remainder is 0 to 9, so it is always a single character.
                        String xsw = remainder.charAt(0) + "";

                        if ("0".equals(xsw) || xsw == "0") {
                            holder.countText.setText(wNumber + "W");
                        } else {
                            holder.countText.setText(wNumber + "." + xsw + "W");
                        }
                    } else {
                        holder.countText.setText(red.getRiverQuota());
                    }

                } else {
                    holder.unitText.setText("元");
                    // For other currency types the quota is in hundredths, e.g. 1250 becomes
                    // "12.5" before MoneyFormatter formats it.
                    holder.countText.setText(MoneyFormatter.format((Integer.parseInt(red.getRiverQuota()) / 100.0) + ""));
                }
                // Shows the first ten characters of each date, so both strings must be at least
                // ten long.
                holder.dateText.setText(red.getStartDate().substring(0, 10) + "~" + red.getEndDate().substring(0, 10));
                // The final visibility follows isCheck alone: a ticked red shows its box, others
                // use INVISIBLE and keep the space.
                if (red.isCheck) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }
                holder.checkBox.setChecked(red.isCheck); //根据bean的值设置checkbox的状态

                holder.background.setOnClickListener(new View.OnClickListener() {
                    // Snapshot of the box at bind time; each click flips it, and because every
                    // branch ends in notifyDataSetChanged the row is rebound with a new listener
                    // and a fresh snapshot.
                    boolean isChecked = checkBox.isChecked();
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (isChecked) {
                            isChecked = false;
                        } else {
                            isChecked = true;
                        }

                        if (isChecked) {
                            if (selectable) {
                                // A red is accepted only if the payable amount reaches its
                                // amountAllow, e.g. payAmount 80 against amountAllow 100 is
                                // refused with a toast.
                                if (payAmount >= red.getAmountAllow()) {
                                    // Single-select: earlier choices and every tick in this list
                                    // are cleared before the new red is recorded.
                                    selectedIds.clear();
                                    selectedReds.clear();
                                    for (MyRed item : reds) {
                                        item.setIsCheck(false);
                                    }

                                    red.setIsCheck(true);
                                    checkBox.setChecked(true);
                                    selectedIds.add(red.getId());
                                    selectedReds.add(red);
                                } else {
                                    red.setIsCheck(false);
                                    checkBox.setChecked(false);
                                    ToastUtil.showText("实付款不满足红包抵用条件。");
                                }

                            }

                            // Rebinds the visible rows so the tick marks match the isCheck flags
                            // just changed.
                            RedGiftAdapter.this.notifyDataSetChanged();

                        } else {
                            red.setIsCheck(false);
                            checkBox.setChecked(false);

                            // Only a selectable list updates the shared selection; clicks in the
                            // unusable list merely clear the red's flag.
                            if (selectable) {
                                selectedIds.remove(red.getId());
                                selectedReds.remove(red);
                            }

                            RedGiftAdapter.this.notifyDataSetChanged();
                        }

                    }
                });


            }
            return convertView;
        }


        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }
    }

    /**
     * Caches the child views of one row so a recycled row skips findViewById.
     */
    class ViewHolder {
        RelativeLayout background;
        TextView countText;
        TextView dateText;
        TextView ruleText;
        TextView areaText;
        TextView unitText;
        CheckBox checkBox;
    }

}
