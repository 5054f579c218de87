/*
 * Builds a full-screen share sheet anchored to the bottom, with a six-column grid of share
 * targets. The constructor wires the window, share tool, grid and close handlers once, and the
 * same PopupWindow is reused afterwards. showPop is the only place that sets the ShareParams and
 * shows the window, so every tap and share callback reads the params from the latest call; showPop
 * also records an analytics "$share" event. A grid tap either copies the URL or logs a task and
 * hands the chosen platform to the share tool. Share results return through the tool's listener,
 * which reports completed shares to the server for new users and routes both errors and cancels to
 * the caller's onError.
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

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.user.ShareAdapterForInvition;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.net.request.share.NoviceShareRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareGoodsLogView {
    /**
     * Created by the constructor and non-null from then on, so each showPop dismisses and re-shows
     * this same window.
     */
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Set only by showPop and read by the copy, share, completion-logging and notifyServer paths;
     * each show replaces it.
     */
    private ShareParams params;
    /**
     * When true, a completed share also sends a NoviceShareRequest to the server.
     */
    private boolean isFromNewUser = false;

    private PlatformShare mShareTool;
    private ShareAdapterForInvition mAdapter;
    /**
     * Optional caller callback; null is allowed and is checked before every call.
     */
    private ShareViewInwebViewListener listener;

    /**
     * Sent on each non-copy tap; its success and failure callbacks are empty, so the result is
     * ignored.
     */
    private TaskLogAppRequest taskLogAppRequest;
    private boolean isShareRed;

    public ShareGoodsLogView(Context context) {
        this(context, false);
    }

    public ShareGoodsLogView(Context context, boolean isFromNewUser) {
        this(context, isFromNewUser, false);
    }

    /**
     * The window is built before the task-log request exists; this works because the request is
     * used only from a grid tap, which cannot happen during construction.
     */
    public ShareGoodsLogView(Context context, boolean isFromNewUser, boolean isShareRed) {
        this.context = context;
        this.isFromNewUser = isFromNewUser;
        this.isShareRed = isShareRed;
        initPopuptWindow();
        taskLogAppRequest = new TaskLogAppRequest(context);
        taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String errMsg, int errCode) {

            }
        });
    }

    /**
     * The constructor always builds the window, so in practice this only dismisses the current one
     * so that showPop can show it fresh.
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
        // Focusable (last argument true) and MATCH_PARENT in both directions, so the out_view
        // layout fills the screen and a tap on it closes the sheet.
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
     * Every view is looked up by id in the freshly inflated layout; a missing id fails here with a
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
        // Six columns, so a tap's pos counts across rows: pos 2 is the third cell of the first
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShareAdapterForInvition(context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShareAdapterForInvition.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                // Position 2 is the copy action; every other position is a share platform taken
                // from the adapter item at that index.
                if (pos == 2) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(params.getUrl());
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    // Dismissed directly rather than through hidePop; the grid can only be tapped
                    // while the window is showing, so the effect is the same.
                    popupWindow.dismiss();
                } else {
                    //分享日志
                    taskLogAppRequest.requestTaskAppLog(9);
                    mShareTool.share(context, mAdapter.getItemData(pos).getPlatform(), params);
                    hidePop();
                }
            }
        });
    }

    private void initShareTool() {
        mShareTool = PlatformShare.newInstance(context);
        // Callbacks arrive once per share; onComplete reports to the server only for new users,
        // while onError and onCancel both map to the caller's onError, so the caller cannot tell a
        // cancel from a failure.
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
                LogUtil.i("TAG", platform.getName() + "onCancel");
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Sends the activity name and URL from the current params together with the platform name; a
     * success is ignored and a failure shows the server's message in a centered toast.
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
        // The context must be an Activity, or this cast throws ClassCastException; the alpha
        // applies to that Activity's whole window.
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
        // Defaults to an empty string, so the analytics payload never carries a null URL when
        // params or its URL is null.
        String shareUrl="";
        if(params!=null && params.getUrl()!=null){
            shareUrl = params.getUrl();
        }
        Map<String,Object>props = new HashMap<>();
        props.put("btn_name","分享按钮");
        props.put("$title","商品详情");
        props.put("$url",shareUrl);
        props.put("$static_type","2");
        props.put("desc","右上角分享");
        // Tracked on every call, before the window opens, even if the share is later cancelled.
        ObtarenAgent.track(context,"$share",props);

        // Dismisses the current window first, so the isShowing check below is normally true and
        // the sheet reopens at the bottom of Parent's window.
        getPopupWindow();
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(Parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 隐藏
     */
    public void hidePop() {
        // Guarded, so calling it when the sheet is already closed does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(ShareViewInwebViewListener listener){
        this.listener=listener;
    }
    /**
     * Result hooks for the caller; onError covers both share errors and cancellations.
     */
    public interface ShareViewInwebViewListener{
        void onError();
        void onComplete();
    }

}
