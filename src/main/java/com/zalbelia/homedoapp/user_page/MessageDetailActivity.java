/*
 * Lists system messages page by page, with pull-to-refresh, load-more, and deletion behind a
 * confirmation dialog. loadMessages shows the loading dialog and creates the InformRequest whose
 * single callback serves every later load. onRefresh and onLoadMore reuse that request with a new
 * pageIndex, and isLoadingMore tells the callback whether to append or replace. A replace also
 * sets the stored unread count to zero. Deletion goes through MessageDialogFragment, which sends
 * the delete request and reports back so the adapter can drop the row.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.MessageAdapter;
import com.zalbelia.homedoapp.user_page.model.InformRequest;
import com.zalbelia.homedoapp.user_page.bean.MessageItemData;
import com.zalbelia.homedoapp.user_page.view.MessageView;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;

import java.util.List;

public class MessageDetailActivity extends TitleActivity {
    private Dialog loadingDialog;
    /**
     * Passed to the view with each page, not to the request.
     */
    private int pageSize = 10;
    /**
     * Page numbers start at 1; refresh resets to 1 and load-more adds 1.
     */
    private int pageIndex = 1;
    private MessageView messageView;
    private InformRequest messageLoader;
    /**
     * Set true only by onLoadMore; the success callback reads it to choose append or replace, then
     * clears it.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_msg);
        initMessageView();
        loadMessages();
    }

    private void loadMessages() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        // The only place the request is created; the list listener's refresh and load-more use it,
        // so loadMessages must have run first, as onCreate ensures.
        messageLoader = new InformRequest(this);
        isLoadingMore = false;
        messageLoader.load(pageIndex);
        messageLoader.setCallback(new InformRequest.InformCallback() {
            @Override
            public void onSuccess(List<MessageItemData> result) {
                // Example: after one load-more, pageIndex is 2 and the flag is true, so page 2 is
                // appended; no dismiss is needed because load-more never shows the dialog.
                if (isLoadingMore) {
                    isLoadingMore = false;
                    messageView.appendMessages(result, pageSize);
                } else {
                    // Initial load, retry and pull refresh all land here and replace the list.
                    loadingDialog.dismiss();
                    messageView.setMessages(result, pageSize);
                    UserInfoManager.getInstance(MessageDetailActivity.this).setUnreadCount(0);
                }
            }

            @Override
            public void onFailed(String errorMessage, int statusCode) {
                // Ends any pull indicator as well, since failure can come from refresh or
                // load-more.
                messageView.finishRefresh();
                loadingDialog.dismiss();
                showErrorView(errorMessage);
            }
        });
    }

    @Override
    protected void onRetry() {
        // Reloads with the current pageIndex, which load-more may have advanced.
        loadMessages();
    }

    private void initMessageView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        messageView = new MessageView(getWindow(), this);
        messageView.setListener(new MessageView.MessageViewListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with replace semantics.
                pageIndex = 1;
                isLoadingMore = false;
                messageLoader.load(pageIndex);
            }

            @Override
            public void onLoadMore() {
                pageIndex = pageIndex + 1;
                isLoadingMore = true;
                messageLoader.load(pageIndex);
            }

            /**
             * @param position 要删除的消息索引
             * @param adapter 适配器，用于在删除后通知数据集变化以及删除数据
             */
            @Override
            public void onDelete(final int position, final MessageAdapter adapter) {
                final MessageDialogFragment dialog = MessageDialogFragment.newInstance();
                dialog.setActionListener(new MessageDialogFragment.DeleteActionListener() {
                    @Override
                    public void onConfirm() {
                        // The id is read from the position captured when delete began.
                        dialog.deleteMessage(adapter.getItem(position).getInformId());
                        dialog.setResultListener(new MessageDialogFragment.DeleteResultListener() {
                            @Override
                            public void onSuccess4(Object result) {
                                // The row is announced as removed, dropped from the data, then
                                // rows from position on are rebound. Example: deleting position 2
                                // of 5 leaves 4 items and rebinds rows 2 to 3.
                                adapter.notifyItemRemoved(position);
                                adapter.removeItem(position);
                                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                                // Shows the empty state once the last row is gone.
                                if (adapter.getItemCount() == 0) {
                                    messageView.showEmpty();
                                }
                            }

                            @Override
                            public void onFailure(String error, int status) {
                                ToastUtil.showShort(error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                FragmentManager fm = getSupportFragmentManager();
                if (!(dialog instanceof DialogFragment)) {
                    dialog.show(fm, "deleteMsg");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "deleteMsg");
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitleText("系统消息");
    }

}
