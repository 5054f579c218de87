/*
 * Shows the user's followed goods as a paged list and lets them open, add or unfollow items.
 * onCreate builds the views first, so the loading dialog and goods view exist, and then loadData
 * creates one AttentionGoodsRequest whose listener serves the first load, pull-to-refresh and
 * load-more alike. pageNumber and isLoadingMore are shared between the view callbacks that send
 * requests and the request callbacks that handle the replies. The flag set before a request tells
 * the reply whether to append or replace, and a failure undoes a load-more's page step.
 * Unfollowing goes through a confirmation dialog fragment that also sends the unfollow call.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.CommonGoodsData;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.user_page.adapter.AttentionGoodsAdapter;
import com.zalbelia.homedoapp.user_page.request.AttentionGoodsRequest;
import com.zalbelia.homedoapp.user_page.view.AttentionGoodsView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.List;

public class AttentionGoodsActivity extends TitleActivity {
    /**
     * Batch size handed to the view with each reply; the requests themselves carry only
     * pageNumber.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    /**
     * True only while a load-more is in flight; the reply reads it to choose append over replace,
     * and a failure reads it to decide whether to roll pageNumber back.
     */
    private boolean isLoadingMore = false;
    private AttentionGoodsView goodsView;
    private AttentionGoodsRequest attentionRequest;
    private Dialog loadingDialog;
    private LinearLayout netLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_my_attention_goods);
        netLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // initViews must run before loadData, because loadData shows loadingDialog and its
        // callbacks use goodsView.
        initViews();
        loadData();
        TitleBarUtil.setPageName(this, "关注商品");
        LogUtil.log("页面", "关注商品");
    }

    private void loadData() {
        // A non-null Dialog always takes the second branch, so the show goes through
        // VdsAgent.showDialog.
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // Each call builds a new request and listener, so a retry replaces the request that the
        // refresh and load-more callbacks use, while keeping the current pageNumber.
        attentionRequest = new AttentionGoodsRequest(this);
        attentionRequest.loadPage(pageNumber);
        attentionRequest.setListener(new AttentionGoodsRequest.Listener() {
            @Override
            public void onSuccess(List<CommonGoodsData> goods) {
                // A load-more reply is appended and leaves the loading dialog alone; any other
                // reply dismisses the dialog shown by loadData and replaces the whole list.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    goodsView.appendGoods(goods, pageSize);
                } else {
                    loadingDialog.dismiss();
                    goodsView.showGoods(goods, pageSize);
                }

            }

            @Override
            public void onFailed(String message, int code) {
                // A failed load-more clears isLoadingMore and steps pageNumber back, so the
                // same page is asked for again on the next attempt.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    pageNumber -= 1;
                }
                // finishLoading runs on every failure, whether the first load, a refresh or a
                // load-more started it.
                goodsView.finishLoading();
                loadingDialog.dismiss();
                showNoNetworkError(message);
            }
        });
    }

    @Override
    protected void onRetry() {
        loadData();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        goodsView = new AttentionGoodsView(getWindow(), this);
        goodsView.setListener(new AttentionGoodsView.Listener() {
            @Override
            public void onRefresh() {
                // Resetting both values makes the reply replace the list with page 1 instead of
                // appending it.
                pageNumber = 1;
                isLoadingMore = false;
                attentionRequest.loadPage(pageNumber);
            }

            @Override
            public void onLoadMore() {
                // pageNumber is raised before the request and rolled back in onFailed if the
                // load-more fails.
                pageNumber += 1;
                isLoadingMore = true;
                attentionRequest.loadPage(pageNumber);
            }

            @Override
            public void onItemClick(int position, AttentionGoodsAdapter adapter) {
                Intent intent = new Intent();
                // The detail screen receives the goods id under the "goodsId" key.
                intent.putExtra("goodsId", adapter.getItem(position).getGoodsId());
                LogUtil.debug("aaaa", "----" + adapter.getItem(position).getGoodsId());
                intent.setClass(AttentionGoodsActivity.this, GoodsDetailActivity.class);
                startActivity(intent);

            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent();
                intent.setClass(AttentionGoodsActivity.this, ChooseModuleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(final int position, final AttentionGoodsAdapter adapter) {
                // The same fragment confirms and then sends the unfollow call for the row's id;
                // the row is removed only in the success callback.
                final AttentionDialogFragment dialog = AttentionDialogFragment.newInstance();
                dialog.setConfirmListener(new AttentionDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.attend(adapter.getItem(position).getId());
                        dialog.setResultListener(new AttentionDialogFragment.ResultListener() {
                            @Override
                            public void onSuccess3(Object result) {
                                adapter.notifyItemRemoved(position);
                                adapter.removeItem(position);
                                // Rebinding from the removed position to the end keeps the
                                // positions of the later rows current; when the last row goes, the
                                // empty view is shown instead.
                                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                                if (adapter.getItemCount() == 0) {
                                    goodsView.showEmpty();
                                }
                            }

                            @Override
                            public void onFailed3(String message, int errorCode) {
                                ToastUtil.show(message);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                // When the fragment is a DialogFragment, the show goes through
                // VdsAgent.showDialogFragment with the same "deleteAttention" tag.
                if (!(dialog instanceof DialogFragment)) {
                    dialog.show(fragmentManager, "deleteAttention");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "deleteAttention");
                }
            }
        });

    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.user_page_consider_goods));
    }

    @Override
    public void showNetworkState(boolean networkAvailable) {
        // Exactly one of the content layout and the no-network layout is visible after each call.
        if (networkAvailable) {
            netLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
        }
    }
}
