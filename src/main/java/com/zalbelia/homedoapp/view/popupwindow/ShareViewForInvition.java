/*
 * Shows a full-screen share sheet anchored to the bottom, with a six-column grid of share targets.
 * The sheet is built once in the constructor and shown again on each showPop call. showPop stores
 * the ShareParams that every tap and share callback reads, then dismisses and re-shows the same
 * window. A tap at position 2 copies the share URL; any other position shares to that item's
 * platform and closes the sheet. Completed shares are reported to the server only when the view
 * was created for a new user, and both errors and cancels reach the caller as onError.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.user.ShareAdapterForInvition;
import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.net.request.share.NoviceShareRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ShareViewForInvition {
    /**
     * Built by the constructor and non-null afterwards, so the same window is reused for every
     * showing.
     */
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Replaced on each showPop; the copy, share and notifyServer paths all read the value passed
     * last.
     */
    private ShareParams params;
    /**
     * Enables the server report in onComplete.
     */
    private boolean isFromNewUser = false;

    private PlatformShare mShareTool;
    private ShareAdapterForInvition mAdapter;
    /**
     * Optional; every call site checks it for null.
     */
    private ShareViewInwebViewListener listener;

    private boolean isShareRed;

    public ShareViewForInvition(Context context) {
        this(context, false);
    }

    public ShareViewForInvition(Context context, boolean isFromNewUser) {
        this(context, isFromNewUser, false);
    }

    public ShareViewForInvition(Context context, boolean isFromNewUser, boolean isShareRed) {
        this.context = context;
        this.isFromNewUser = isFromNewUser;
        this.isShareRed = isShareRed;
        initPopuptWindow();
    }

    /**
     * The window always exists after construction, so in practice this only dismisses it, letting
     * showPop reopen it.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * 创建POPUPWINDOW
     */
    private void initPopuptWindow() {
        View popupWindow_view = View.inflate(context, R.layout.view_share_goods_detail, null);
        initPopView(popupWindow_view);
        // Focusable and filling the screen, so a tap on out_view outside the panel reaches its
        // click handler and closes the sheet.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Each lookup by id must succeed in the inflated layout; a missing id fails here with a
     * NullPointerException when its listener is set.
     */
    private void initPopView(View popupWindow_view) {
        initOuterView(popupWindow_view);
        initShareTool();
        initRecyclerView(popupWindow_view);
        initButton(popupWindow_view);
    }

    private void initOuterView(View popupWindow_view) {
        RelativeLayout out_view = (RelativeLayout) popupWindow_view.findViewById(R.id.out_view);
        out_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    private void initButton(View popupWindow_view) {
        TextView cancel = (TextView) popupWindow_view
                .findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    private void initRecyclerView(View popupWindow_view) {
        RecyclerView recyclerView = (RecyclerView) popupWindow_view
                .findViewById(R.id.gridView);
        // Six columns per row, so positions 0 to 5 fill the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShareAdapterForInvition(context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShareAdapterForInvition.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                // Position 2 is the copy action; it puts the URL from params on the clipboard and
                // confirms with a toast.
                if (pos == 2) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(params.getUrl());
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                } else {
                    // The platform comes from the adapter item at pos, and the sheet closes right
                    // after the share is handed off.
                    mShareTool.share(context, mAdapter.getItemData(pos).getPlatform(), params);
                    hidePop();
                }
            }
        });
    }

    private void initShareTool() {
        mShareTool = PlatformShare.newInstance(context);
        // Results arrive asynchronously; onComplete reads params at callback time, so it uses
        // whatever showPop set most recently.
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onComplete(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onComplete");
                LogUtil.e("share", params.getActivityName());
                if (isFromNewUser) {
                    notifyServer(platform.getName());
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, Throwable arg2) {
                LogUtil.i("TAG", platform.getName() + "onError");
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onCancel(Platform platform) {
                // A cancel is reported as onError, so callers treat it the same as a failure.
                LogUtil.i("TAG", platform.getName() + "onCancel");
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Sends the activity name, URL and platform name; only failures are surfaced, as a centered
     * toast carrying the server's message.
     */
    private void notifyServer(String name) {
        NoviceShareRequest request = new NoviceShareRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<NoviceShareResult>() {

            @Override
            public void onSuccess(NoviceShareResult data) {

            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtils.showBigCenter(errMsg);
            }
        });

        request.request(params.getActivityName(), params.getUrl(), name);
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Requires the context to be an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * @param Parent 弹窗依附的视图
     * @param params 分享参数
     */
    public void showPop(final View Parent, ShareParams params) {
        this.params = params;
        getPopupWindow();
        // Normally true after getPopupWindow's dismissal, so the sheet reopens anchored to the
        // bottom of Parent's window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(Parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 隐藏
     */
    public void hidePop() {
        // A no-op when the sheet is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(ShareViewInwebViewListener listener){
        this.listener=listener;
    }
    /**
     * onComplete fires after a completed share, once any server request has been started; onError
     * covers both errors and cancels.
     */
    public interface ShareViewInwebViewListener{
        void onError();
        void onComplete();
    }

}
