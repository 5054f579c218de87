/*
 * Shows the user's recharge records as a paged list with four filter buttons, pull-to-refresh,
 * load-more, and per-row pay and cancel actions. Filter changes, refreshes, load-more and onResume
 * all set the shared paging state (pageIndex, hasMore, loadingMore, filterType) and then call
 * loadRecords. The response handler decides whether to replace or extend the records list that the
 * adapter displays. It also sets hasMore from the page size and ends every loading indicator.
 * showRecords switches between the list and the empty-state layout.
 */
package com.zalbelia.homedoapp.zjb.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.request.recharge.RechargeRecordRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.EmptyRecordLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.zjb.recharge.adapter.RechargeRecordAdapter;
import com.zalbelia.homedoapp.zjb.recharge.bean.RechargeRecordData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转入记录
 */
public class RechargeRecordActivity extends TitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Pages are numbered from 1. A response for this page replaces the list, and any higher page
     * is appended to it.
     */
    private final int initialPage = 1;
    /**
     * Holds the most recently created instance as a static reference, set in onCreate.
     */
    public static Activity instance;
    /**
     * This value is passed on to RechargeDetailActivity. onCreate overwrites the initializer with
     * the "is_zjb" extra, which gives false when the extra is absent.
     */
    private boolean isZjb = true;

    private TextView rightTitleView;
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private LinearLayout emptyLayout;
    private LinearLayout selectorLayout;
    private ListView listView;
    private BGARefreshLayout refreshLayout;
    private EmptyRecordLayout emptyView;
    private RadioButton radioBtn1;
    private RadioButton radioBtn2;
    private RadioButton radioBtn3;
    private RadioButton radioBtn4;
    /**
     * The same list object is given to the adapter and is only changed in place (clear, addAll,
     * remove), never reassigned.
     */
    private List<RechargeRecordData> records = new ArrayList<>();
    private RechargeRecordAdapter adapter;
    /**
     * Maps each list position to a selection flag. appendRecords adds false for every newly
     * appended position and passes the map to the adapter.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * True while a load-more request is pending. On failure it tells onFailed to roll back
     * pageIndex.
     */
    private boolean loadingMore = false;
    private boolean firstLoad = true;
    /**
     * Whether another page may exist, derived from the size of the last response.
     */
    private boolean hasMore;
    private int pageIndex = initialPage;
    /**
     * The filter code sent with each request: 0, 4, 2 or 1, depending on the checked radio button.
     * Code 0 also decides whether a cancelled row stays and whether the selector is hidden when
     * the list is empty.
     */
    private int filterType;
    /**
     * Set after opening the payment page, so that onResume restarts paging from page 1.
     */
    private boolean needReload;
    private RecordActionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.zjb_activity_recharge_record);
        isZjb = getIntent().getBooleanExtra("is_zjb", false);
        instance = this;
        // initViews replaces this dialog with one from createLoadingDialog, so the one created
        // here is never shown by this class.
        loadingDialog = DialogUtil.createDialog(this);
        networkLayout = (LinearLayout) findViewById(R.id.layout_network);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        initViews();
        TitleBarUtil.setTitle(this, "转入管理");
    }

    private void initViews() {
        initRightTitle();
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
        emptyLayout = (LinearLayout) findViewById(R.id.tixian_null_ll);
        selectorLayout = (LinearLayout) findViewById(R.id.ll_selector);

        emptyView = (EmptyRecordLayout) findViewById(R.id.recharge_empty_view);
        // The empty-state button opens the same recharge screen as the title-bar button and passes
        // isZjb.
        emptyView.setmListener(new EmptyRecordLayout.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, RechargeDetailActivity.class);
                intent.putExtra(RechargeDetailActivity.extraIsOpenZjb, isZjb);
                startActivity(intent);
            }
        });
        listView = (ListView) findViewById(R.id.tixian_lv);
        radioBtn1 = (RadioButton) findViewById(R.id.rad_btn1);
        radioBtn2 = (RadioButton) findViewById(R.id.rad_btn2);
        radioBtn3 = (RadioButton) findViewById(R.id.rad_btn3);
        radioBtn4 = (RadioButton) findViewById(R.id.rad_btn4);

        // All four buttons reset paging the same way and load page 1 for their own filter code.
        // Only the newly checked button acts, because the button being unchecked receives
        // isChecked false.
        radioBtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Jumps the list back to its first row before its contents are replaced.
                    listView.setSelection(0);
                    loadingDialog.show();
                    filterType = 0;
                    firstLoad = true;
                    pageIndex = initialPage;
                    loadingMore = false;
                    // hasMore stays cleared until the size of the first page is known.
                    hasMore = false;
                    loadRecords(filterType);
                }
            }
        });
        radioBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listView.setSelection(0);
                    loadingDialog.show();
                    filterType = 4;
                    firstLoad = true;
                    pageIndex = initialPage;
                    loadingMore = false;
                    hasMore = false;
                    loadRecords(filterType);
                }
            }
        });
        radioBtn3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listView.setSelection(0);
                    loadingDialog.show();
                    filterType = 2;
                    firstLoad = true;
                    pageIndex = initialPage;
                    loadingMore = false;
                    hasMore = false;
                    loadRecords(filterType);
                }
            }
        });
        radioBtn4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listView.setSelection(0);
                    loadingDialog.show();
                    filterType = 1;
                    firstLoad = true;
                    pageIndex = initialPage;
                    loadingMore = false;
                    hasMore = false;
                    loadRecords(filterType);
                }
            }
        });

        adapter = new RechargeRecordAdapter(RechargeRecordActivity.this, records);
        listView.setAdapter(adapter);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.tixian_refresh_layout);
        refreshLayout.setDelegate(this);

        // The second argument to ZalbeliaRefreshViewHolder is passed as true. Its meaning lies with that holder class.
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));

        // Pay opens the in-app browser on the pay URL with the record's recharge id appended, for
        // example getRechargePayUrl() + "R1" for id "R1".
        adapter.setOnPayClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                String rechargeAmount = records.get(position).getRechargeAmount() + "";
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, BrowserWebViewActivity.class);

                intent.putExtra("url", UrlConfig.getRechargePayUrl() + records.get(position).getRechargeId());
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", records.get(position).getRechargeId());

                startActivity(intent);
                // Makes onResume restart paging at page 1 when the user comes back.
                needReload = true;
            }
        });

        adapter.setOnCancelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {

                // The cancel request is sent only when the dialog's confirm listener fires. The
                // row position is captured when the row is tapped.
                RechargeCancelDialogFragment fragment = RechargeCancelDialogFragment.newInstance();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.show(fragmentManager, "homodo");
                fragment.setConfirmListener(new RechargeCancelDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        loadingDialog.show();

                        String orderId = records.get(position).getRechargeId();
                        CancelOrderRequest cancelRequest = new CancelOrderRequest(getApplicationContext());
                        cancelRequest.setListener(new BaseHttpRequest.IRequestListener() {
                            @Override
                            public void onSuccess(Object result) {
                                loadingDialog.dismiss();
                                ToastUtil.show(R.string.user_order_cancel_success);
                                if (listener != null) {
                                    listener.onSuccess6();
                                }
                                records.get(position).setRechargeStatusName("已取消");
                                records.get(position).setRechargeStatus("2");

                                // Under filter 0 the row stays and shows its cancelled status.
                                // Under any other filter it is removed from the list.
                                if (filterType != 0) {
                                    records.remove(position);
                                }
                                // When the last row is gone, showRecords switches to the empty
                                // layout if hasMore is false. Appending the now-empty list adds
                                // nothing.
                                if (records.isEmpty()) {
                                    showRecords(records, true);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String desc, int result) {
                                loadingDialog.dismiss();
                                ToastUtil.show(desc);
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        });

                        cancelRequest.cancel(orderId, "");
                    }
                });
            }
        });
    }

    /**
     * Requests page pageIndex for the given filter. The response either replaces or extends
     * records, and a failure during load-more rolls pageIndex back.
     */
    private void loadRecords(int type) {
        RechargeRecordRequest r = new RechargeRecordRequest(this);
        r.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleRecords((List) result);
            }

            // The parameter shadows the field and holds only the page just received.
            public void handleRecords(List<RechargeRecordData> records) {
                loadingMore = false;
                // Page 1 replaces the list and later pages are appended. For example, after a
                // refresh pageIndex is 1, so the old rows are discarded.
                if (initialPage == pageIndex) {
                    showRecords(records, false);
                } else {
                    showRecords(records, true);
                }

                // Example: 10 rows leave hasMore true, so the next load-more asks for page 2.
                // Seven rows set it to false and load-more stops.
                int size = records.size();
                // a full page of 10 means there may be more to load
                if (size < 10) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                if (records != null) {
                    stopLoading();
                }
            }

            @Override
            public void onFailed(String desc, int result) {
                // A failed load-more steps pageIndex back, for example from 3 to 2, so the next
                // attempt asks for the same page. A failed first page leaves pageIndex unchanged.
                if (loadingMore) {
                    loadingMore = false;
                    pageIndex--;
                }
                stopLoading();
                showNetworkError(desc);
            }
        });
        r.load(pageIndex, type);
    }

    /**
     * Reloads the current pageIndex for the current filter.
     */
    @Override
    protected void requestDataFromServer() {
        loadRecords(filterType);
    }

    /**
     * Sets visibilities from the incoming page, then appends it when boo is true or replaces the
     * list when false. hasMore still holds the previous page's value here, because handleRecords
     * updates it afterwards. For example, if page 1 had 10 rows and page 2 returns none, hasMore
     * is still true, so the list stays visible.
     */
    private void showRecords(List<RechargeRecordData> records, boolean boo) {
        if (records.size() > 0) {
            selectorLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            rightTitleView.setVisibility(View.VISIBLE);
        } else {
            if (!hasMore) {
                // With no rows under filter 0 the selector is hidden. Under the other filters it
                // stays visible so another filter can be picked.
                if (filterType == 0) {
                    selectorLayout.setVisibility(View.GONE);
                } else {
                    selectorLayout.setVisibility(View.VISIBLE);
                }
                emptyLayout.setVisibility(View.VISIBLE);
                rightTitleView.setVisibility(View.GONE);

                refreshLayout.setVisibility(View.INVISIBLE);
            }
        }

        if (boo) {
            appendRecords(records);
        } else {
            replaceRecords(records);
        }
    }

    private void replaceRecords(List<RechargeRecordData> records) {
        this.records.clear();
        appendRecords(records);
    }

    private void appendRecords(List<RechargeRecordData> records) {
        // New rows take positions from ts onward. For example, 10 existing rows plus 10 new ones
        // give keys 10 to 19.
        int ts = this.records.size();
        this.records.addAll(records);
        for (int i = ts; i < records.size() + ts; i++) {
            selectedMap.put(i, false);
        }
        adapter.setSelectedMap(selectedMap);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initContent() {
        setTitleText("转入管理");
    }

    /**
     * Builds the "转入" title-bar button, which opens the recharge screen with isZjb. showRecords
     * hides it while the empty layout is shown.
     */
    private void initRightTitle() {
        rightTitleView = (TextView) View.inflate(this, R.layout.view_title_right_text,
                null);
        rightTitleView.setText("转入");
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RechargeRecordActivity.this, RechargeDetailActivity.class);
                intent.putExtra(RechargeDetailActivity.extraIsOpenZjb, isZjb);
                startActivity(intent);
            }
        });
        setRightView2(rightTitleView);
    }

    // 刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 for the current filter. hasMore is set to true here,
        // and handleRecords sets it again from the size of the returned page.
        firstLoad = false;
        loadingMore = false;
        pageIndex = initialPage;
        loadRecords(filterType);
        hasMore = true;
    }

    // 加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageIndex is advanced before hasMore is checked. When hasMore is false, no request is
        // sent and false is returned. pageIndex then stays advanced until a refresh, a filter
        // change or onResume resets it.
        boolean result = true;
        firstLoad = false;
        loadingMore = true;
        pageIndex++;

        if (hasMore) {
            loadRecords(filterType);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Ends the dialog and both the refresh and load-more indicators, because either kind of
     * request calls this method.
     */
    private void stopLoading() {
        loadingDialog.dismiss();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    protected void onResume() {
        // onResume also runs on first start, so this is where the initial load happens; onCreate
        // only shows the dialog. Paging is reset after leaving for payment, or whenever a later
        // page has been loaded, since only page 1 replaces the list and a later page would be
        // appended again.
        if (needReload || pageIndex > initialPage) {
            pageIndex = initialPage;
        }
        // filterType survives leaving the screen, so returning reloads the last chosen filter.
        loadRecords(filterType);
        super.onResume();
    }

    /**
     * Callback told when a cancel request succeeds (onSuccess6) or fails (onFailure). The calls
     * are skipped while the listener field is null.
     */
    public interface RecordActionListener {
        void onSuccess6();

        void onFailure();
    }
}
