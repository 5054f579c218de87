/*
 * Shows the user's browsing history as a paged list. A loading dialog covers the first load,
 * BrowseHistoryPresenter fetches the data and reports through a callback, and BrowseHistoryView
 * renders it and reports item taps, scroll-to-end, refresh and delete back here. The loadingMore
 * flag is shared by the load-more trigger and the presenter callback, and it decides whether a
 * result replaces the list or is appended to it. Deleting an entry goes through
 * BrowseHistoryDialogFragment, which asks the user, calls the delete request and then lets this
 * activity remove the row locally.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.user_page.adapter.BrowseHistoryAdapter;
import com.zalbelia.homedoapp.user_page.presenter.BrowseHistoryPresenter;
import com.zalbelia.homedoapp.user_page.bean.BrowseHistroyItemData;
import com.zalbelia.homedoapp.user_page.view.BrowseHistoryView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.List;

public class BrowseHistoryActivity extends TitleActivity {
    private BrowseHistoryPresenter presenter;
    private BrowseHistoryView historyView;
    private Dialog loadingDialog;
    private LinearLayout netLayout,noNetworkLayout;

    /**
     * pageIndex starts at 1 and goes up by one each time the view asks for more.
     */
    private int pageSize = 10, pageIndex =1;
    /**
     * True only between a load-more trigger and the next presenter result. The success and failure
     * callbacks both reset it, so a later plain load is treated as a first load again.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById lookups below search the layout set here.
        setContentLayout(savedInstanceState, R.layout.activity_browse_history);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // initViews creates loadingDialog and historyView, so it has to run before loadHistory,
        // which shows the dialog and hands results to the view.
        initViews();
        loadHistory();
        TitleBarUtil.setPageName(this, "浏览历史");
        LogUtil.log("页面","浏览历史");
    }

    /**
     * A full, non-appending load that creates a fresh presenter on every call, so reloads and
     * refresh clicks replace the presenter that onLoadMore later reuses.
     */
    private void loadHistory() {
        ((Dialog)loadingDialog).show();
        presenter = new BrowseHistoryPresenter(this);
        presenter.request();
        presenter.setCallback(new BrowseHistoryPresenter.Callback() {
            @Override
            public void onSuccess(List<BrowseHistroyItemData> list) {
                // Example: after onLoadMore sets the flag, a result of 10 items is appended below
                // the rows already shown, and the dialog, never shown for that request, is left
                // alone. Otherwise the list is replaced and the dialog shown by loadHistory is
                // dismissed.
                if(loadingMore){
                    loadingMore =false;
                    historyView.addData(list);
                }else{
                    loadingDialog.dismiss();
                    historyView.setData(list);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                // Failure ends both paths the same way: the flag is reset, the view is told the
                // load failed and the dialog is dismissed whether or not it was showing.
                loadingMore = false;
                historyView.onLoadFailed();
                loadingDialog.dismiss();
                showError(message);
            }
        });
    }

    /**
     * The base activity's retry hook simply repeats the full first load.
     */
    @Override
    protected void onReload() {
        //重新加载
        loadHistory();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);

        historyView = new BrowseHistoryView(getWindow(), this);
        historyView.setListener(new BrowseHistoryView.Listener() {
            @Override
            public void onItemClick(int position, BrowseHistoryAdapter adapter) {
                Intent intent = new Intent();
                // The detail page receives the tapped entry's getId() under the "goodsId" key.
                intent.putExtra("goodsId", adapter.getItem(position).getId());
                intent.setClass(BrowseHistoryActivity.this, GoodsDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onEmptyButtonClick() {
                //空白页 按钮事件
                Intent intent = new Intent();
                intent.setClass(BrowseHistoryActivity.this, ChooseModuleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                pageIndex = pageIndex + 1;
                loadingMore = true;
                presenter.request();
            }

            @Override
            public void onRefreshClick() {
                //空白页面 点击刷新 重新加载
                loadHistory();
            }

            @Override
            public void onItemDelete(int position, BrowseHistoryAdapter adapter) {
                //弹窗 删除 在我的浏览记录包含的信息中找到goodsId 然后执行删除接口 弹窗消失 listItem消失
                final BrowseHistoryDialogFragment dialogFragment = BrowseHistoryDialogFragment.newInstance();
                dialogFragment.setCallback(new BrowseHistoryDialogFragment.Callback() {
                    @Override
                    public void onConfirm() {
                        // position and adapter are captured from the delete click. The row is only
                        // removed locally after the server reports success.
                        dialogFragment.deleteHistory(adapter.getItem(position).getGoodsId());
                        dialogFragment.setResultListener(new BrowseHistoryDialogFragment.ResultListener() {
                            @Override
                            public void onSuccess(Object result) {

                                // On success the row at position is removed and the rows after it
                                // are rebound so their positions stay current. When the last row
                                // goes, the empty view is shown instead of the list.
                                adapter.notifyItemRemoved(position);
                                adapter.removeItem(position);
                                adapter.notifyItemRangeChanged(position,adapter.getItemCount());
                                if (adapter.getItemCount() == 0) {
                                    historyView.showEmptyView();
                                }
                            }

                            @Override
                            public void onFailed(String message, int code) {
                                // On failure the list is left unchanged and only the server
                                // message is shown.
                                ToastUtil.show(message);
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The tag names this dialog in the fragment manager.
                dialogFragment.show(getSupportFragmentManager(), "delete one browseHistory");

            }
        });

    }

    @Override
    protected void initTitle() {
        setTitleRes(R.string.user_page_look_history);
    }
}
