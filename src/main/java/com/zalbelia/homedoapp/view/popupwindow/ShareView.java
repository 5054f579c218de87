/*
 * Shows a full-screen share sheet over a dimmed background, with a four-column grid of share
 * targets, and starts and stops the share SDK around each showing. The constructor builds the
 * window, share tool and grid once. showPop stores the ShareParams, dismisses the existing window,
 * starts the SDK and shows the sheet at the bottom of the parent. A grid tap either copies the URL
 * or shares to the chosen platform. Closing the sheet stops the SDK through the dismiss listener,
 * and share results are only logged.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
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
import com.zalbelia.homedoapp.adapter.user.ShareAdapter;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

public class ShareView {
    private Context context;
    private PopupWindow popupWindow;

    private ShareParams params;

    private PlatformShare mShareTool;
    private ShareAdapter mAdapter;
    private String remainNum;
    private boolean isHuopin;

    public ShareView(Context context) {
        this(context, false, "");
    }

    public ShareView(Context context, boolean isHuopin, String remainNum) {
        this.context = context;
        this.isHuopin = isHuopin;
        this.remainNum = remainNum;
        initPopuptWindow();
    }

    /**
     * The constructor always creates the window, so this normally only dismisses it; that
     * dismissal runs the dismiss listener before showPop starts the SDK again.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    private void initPopuptWindow() {
        View popuptWindow_view = View.inflate(context, R.layout.view_share, null);
        initPopView(popuptWindow_view);
        initOuterView(popuptWindow_view);

        popupWindow = new PopupWindow(popuptWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        // Dims the screen behind the sheet with a translucent black background.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#66000000")));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Copy, share, cancel and backdrop taps all close the window and end here, so the
                // SDK is stopped right after a share is handed off.
                mShareTool.stopSDK(context);
            }
        });

    }

    private void initOuterView(View popuptWindow_view) {
        RelativeLayout out_view = (RelativeLayout) popuptWindow_view.findViewById(R.id.out_view);
        out_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    private void initPopView(View popuptWindow_view) {
        initShareTool();
        initHuopinHeader(popuptWindow_view);
        initRecyclerView(popuptWindow_view);
        initButton(popuptWindow_view);
    }

    private void initButton(View popuptWindow_view) {
        TextView cancel = popuptWindow_view
                .findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    private void initHuopinHeader(View popuptWindow_view) {
    }

    private void initRecyclerView(View popuptWindow_view) {
        RecyclerView recyclerView = popuptWindow_view.findViewById(R.id.gridView);
        // Four columns, so pos 4 is the first cell of the second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShareAdapter(context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                // Position 4 is the copy action; other positions map to the platform of the
                // adapter item at that index.
                if (pos == 4) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(params.getUrl());
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                } else {
                    // Shares with the application context, the same context the share tool was
                    // created with.
                    mShareTool.share(context.getApplicationContext(), mAdapter.getItemData(pos).getPlatform(), params);
                    hidePop();
                }
            }
        });

    }

    private void initShareTool() {
        // Created from the application context; the listener only logs each outcome, so callers of
        // this view receive no share result.
        mShareTool = PlatformShare.newInstance(context.getApplicationContext());
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onComplete(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onComplete");
            }

            @Override
            public void onError(Platform platform, Throwable arg2) {
                LogUtil.i("TAG", platform.getName() + "onError");
            }

            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onCancel");
            }
        });
    }

    /**
     * Order matters: params are stored first so taps read them, then the dismissal (which may stop
     * the SDK) runs, then startSDK, so the SDK is running when the sheet appears.
     */
    public void showPop(View parent, ShareParams params) {
        this.params = params;
        getPopupWindow();
        mShareTool.startSDK(context);
        // There is no isShowing check here; getPopupWindow has just dismissed the window, so it is
        // shown again at the bottom of parent.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void hidePop() {
        // A no-op when the sheet is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
