/*
 * Shows a full-screen share sheet from the bottom of the screen, with a five-column grid of share
 * targets. The constructors build the popup, its share tool and the grid at once. showPop stores
 * the ShareParams that the grid taps and the share callbacks later read. Tapping position 1 copies
 * the share content to the clipboard; any other position shares through PlatformShare. Share
 * results are forwarded to an optional ShareViewInwebViewListener, and new-user shares are also
 * reported to the server.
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
import com.zalbelia.homedoapp.adapter.user.ShopCartShareAdapter;
import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.net.request.share.NoviceShareRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @description: app分享购物车的页面
 **/
public class ShopCartShareView {

    /**
     * Used as a Context for views, the clipboard and requests, and cast to Activity in
     * backgroundAlpha.
     */
    private Context context;
    /**
     * Created in the constructor and kept for the life of this object, so hidePop and showPop can
     * use it without null checks.
     */
    private PopupWindow popupWindow;

    private ShopCartShareAdapter mAdapter;
    /**
     * Set only by showPop; the clipboard copy, share calls and notifyServer all read it after
     * that.
     */
    private ShareParams params;
    private PlatformShare mShareTool;
    /**
     * When true, each completed share is also reported through notifyServer.
     */
    private boolean isFromNewUser = false;
    /**
     * Optional; each callback checks for null before calling it.
     */
    private ShareViewInwebViewListener listener;


    private boolean isShareRed;

    /**
     * Same as passing false for both isFromNewUser and isShareRed.
     */
    public ShopCartShareView(Context mContext) {
        this(mContext, false);
    }


    public ShopCartShareView(Context mContext, boolean isFromNewUser) {
        this(mContext, isFromNewUser, false);
    }

    public ShopCartShareView(Context mContext, boolean isFromNewUser, boolean isShareRed) {
        this.context = mContext;
        this.isFromNewUser = isFromNewUser;
        this.isShareRed = isShareRed;
        initPopuptWindow();
    }


    /**
     * The constructor always creates popupWindow, so from showPop this takes the dismiss branch
     * and closes any showing sheet before it is shown again.
     */
    private void getPopupWindow() {

        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    private void initRecyclerView(View contentView) {


        RecyclerView gridView = (RecyclerView) contentView.findViewById(R.id.gridView);
        // Five share targets per row.
        gridView.setLayoutManager(new GridLayoutManager(context, 5));
        mAdapter = new ShopCartShareAdapter(context);
        gridView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ShopCartShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Position 1 is the copy entry: it puts params.getContent() on the clipboard
                // instead of calling a platform.
                if (position == 1){
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(params.getContent());
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }else {
                    // The platform comes from the adapter's item at the tapped position, and the
                    // content from the params given to showPop.
                    mShareTool.share(context, mAdapter.getItemData(position).getPlatform(), params);
                }
                // The sheet closes after either action.
                hidePop();
            }
        });
    }

    private void initPopuptWindow() {
        View popupWindow_view = View.inflate(context, R.layout.view_share_goods_detail, null);

        // Wires the views before the PopupWindow wraps the layout.
        initPopView(popupWindow_view);

        // Full screen and focusable, so the dimmed outer area belongs to the content and taps on
        // it reach initOuterView's listener.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The dismiss listener is empty, so closing the sheet triggers no further action.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initPopView(View contentView) {
        initOuterView(contentView);
        initShareTool();
        initRecyclerView(contentView);
        initButton(contentView);
    }

    private void initButton(View contentView) {
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();
            }
        });
    }

    private void initOuterView(View contentView) {
        RelativeLayout outerView = (RelativeLayout) contentView.findViewById(R.id.out_view);

        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePop();
            }
        });

    }

    /**
     * Cancel and error both end in listener.onError(); only completion reaches
     * listener.onComplete().
     */
    private void initShareTool() {
        mShareTool = PlatformShare.newInstance(context);
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onError(Platform platform, Throwable throwable) {
                LogUtil.i("TAG", platform.getName() + "onError");
                if (null != listener)
                    listener.onError();
            }

            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onCancel");
                if (null != listener)
                    listener.onError();
            }

            @Override
            public void onComplete(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onComplete");
                LogUtil.e("share", params.getActivityName());
                // The server is notified before the listener, and only for new-user shares.
                if (isFromNewUser) {
                    notifyServer(platform.getName());
                }
                if (null != listener)
                    listener.onComplete();
            }
        });
    }

    /**
     * Sends the activity name, the URL and the platform name. Success is ignored; a failure shows
     * the server's message in a centered toast.
     */
    private void notifyServer(String name) {
        NoviceShareRequest noviceShareRequest = new NoviceShareRequest(context);
        noviceShareRequest.setListener(new BaseHttpRequest.IRequestListener<NoviceShareResult>() {
            @Override
            public void onSuccess(NoviceShareResult data) {

            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showBigCenter(message);
            }
        });
        noviceShareRequest.request(params.getActivityName(), params.getUrl(), name);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if the context is not an Activity. The alpha applies to the
        // whole window behind the sheet.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Safe to call repeatedly; it dismisses only when the sheet is showing.
     */
    public void hidePop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(ShareViewInwebViewListener listener) {
        this.listener = listener;
    }


    /**
     * Must be called before any share happens, because the grid and callbacks read the params
     * stored here.
     */
    public void showPop(View parent, ShareParams params) {
        this.params = params;
        getPopupWindow();
        // After getPopupWindow has dismissed it, this check passes and the sheet is shown again at
        // the bottom.
        if (!popupWindow.isShowing()) {//判断是否已经添加到window.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Receives share results: onComplete on success, onError for both failure and cancel.
     */
    public interface ShareViewInwebViewListener {
        void onComplete();

        void onError();
    }


}
