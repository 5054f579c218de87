/*
 * Builds a bottom popup of share targets for comment images. A static table maps each ShareEnum to
 * an icon and a title, and the constructor picks the requested entries in the caller's order. Grid
 * clicks copy the URL, save the image, or hand off to PlatformShareBitmap. showPopuWindow stores
 * the ShareParams that every click handler reads, and a CompleteListener hears only platform
 * shares that complete.
 */
package com.zalbelia.homedoapp.business.news.utils;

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
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.news.adapter.ShareUtilsAdapter;
import com.zalbelia.homedoapp.business.news.bean.ShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.share.PlatformShareBitmap;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：评论图片分享
 */
public class CommentImgShareUtils implements View.OnClickListener {
    //分享窗口相关
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private TextView textCancel;
    private RelativeLayout outView;
    private Context context;
    private int lineNum;//每行显示的个数
    private CompleteListener listener;
    /**
     * Shared by every instance and filled once at class load. Changes affect only instances built
     * afterwards, since builderData copies the entries at construction.
     */
    public static Map<ShareEnum, ShareBean> hashData = new HashMap<>();
    private List<ShareBean> listData;
    /**
     * Set by each showPopuWindow call. The copy, save and platform branches read it when a target
     * is tapped.
     */
    private ShareParams shareParams;
    //分享工具类
    private PlatformShareBitmap mShareTool;

    static {
        // Runs when the class first loads and reads strings through
        // BaseApplication.getAppContext(), so the application context must exist before this class
        // is first used.
        ShareBean shareQQ = new ShareBean.Builder()
                .setShareEnum(ShareEnum.QQ)
                .setPicResId(R.drawable.share_qq)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_tencent_name))
                .build();
        ShareBean shareCard = new ShareBean.Builder()
                .setShareEnum(ShareEnum.Card)
                .setPicResId(R.drawable.share_qrcode)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_qrcode_card))
                .build();


        ShareBean shareWechat = new ShareBean.Builder()
                .setShareEnum(ShareEnum.WeChat)
                .setPicResId(R.drawable.share_wechat)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_wechat_name))
                .build();
        ShareBean shareMoment = new ShareBean.Builder()
                .setShareEnum(ShareEnum.WechatMoments)
                .setPicResId(R.drawable.share_moment)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_moment_name))
                .build();

        ShareBean shareWeibo = new ShareBean.Builder()
                .setShareEnum(ShareEnum.SinaWeibo)
                .setPicResId(R.drawable.share_weibo)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_sina_name))
                .build();

        ShareBean shareDingding = new ShareBean.Builder()
                .setShareEnum(ShareEnum.DingDing)
                .setPicResId(R.drawable.share_dingding)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_dingding_name))
                .build();

        ShareBean shareCopy = new ShareBean.Builder()
                .setShareEnum(ShareEnum.copy)
                .setPicResId(R.drawable.share_copy_link)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_copy_name))
                .build();
        ShareBean shareSave = new ShareBean.Builder()
                .setShareEnum(ShareEnum.Save)
                .setPicResId(R.drawable.live_icon_save)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_save))
                .build();

        // Eight targets in all. A ShareEnum without an entry here is dropped by builderData.
        hashData.put(ShareEnum.QQ, shareQQ);
        hashData.put(ShareEnum.Card, shareCard);
        hashData.put(ShareEnum.WeChat, shareWechat);
        hashData.put(ShareEnum.WechatMoments, shareMoment);
        hashData.put(ShareEnum.SinaWeibo, shareWeibo);
        hashData.put(ShareEnum.DingDing, shareDingding);
        hashData.put(ShareEnum.copy, shareCopy);
        hashData.put(ShareEnum.Save, shareSave);
    }

    /**
     * @param context  上下文
     * @param lineNum  每行显示的个数
     * @param shareEum 需要分享的样式
     */
    public CommentImgShareUtils(Context context, int lineNum, ShareEnum... shareEum) {
        // Order matters: builderData fills listData, initPopuWindow creates the views and
        // mShareTool, and bindListener uses all of them.
        this.context = context;
        this.lineNum = lineNum;
        builderData(shareEum);
        initPopuWindow();
        bindListener();
    }

    /**
     * 从元数据中分析得到需要分享的数据
     *
     * @param shareEum 需要分享的样式
     */
    private void builderData(ShareEnum... shareEum) {
        // listData is reused and cleared, so a repeated call replaces the entries rather than
        // appending to them.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        // Keeps the caller's order and any duplicates: (Card, WeChat, Card) gives [Card, WeChat,
        // Card]. Enums missing from hashData are skipped.
        for (int i = 0; i < shareEum.length; i++) {
            if (hashData.containsKey(shareEum[i])) {
                listData.add(hashData.get(shareEum[i]));
            }
        }
    }

    /**
     * 绑定监听事件
     */
    public void bindListener() {
        // lineNum becomes the grid's span count, so 4 targets with lineNum 3 lay out as a row of 3
        // and a row of 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, lineNum);
        recyclerView.setLayoutManager(gridLayoutManager);
        ShareUtilsAdapter shareUtilsAdapter = new ShareUtilsAdapter();
        shareUtilsAdapter.setDataList(listData);
        recyclerView.setAdapter(shareUtilsAdapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Both the cancel text and the outer area route to onClick, which only dismisses.
        textCancel.setOnClickListener(this);
        outView.setOnClickListener(this);
        shareUtilsAdapter.setListener(new ShareUtilsAdapter.ShareUtilsClickListener() {
            @Override
            public void clickListener(ShareEnum shareEnum, int position) {
                // The popup closes before any action, for every target, including ones the switch
                // ignores.
                popupWindow.dismiss();
                switch (shareEnum) {
                    case copy:
                        // Reads shareParams, so a tap before showPopuWindow has set it would throw
                        // on the null reference.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(shareParams.getUrl());
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                        break;
                    case Save:
                        NewsClickImagePopuWindwoUtils.saveToSystemGallery(context, shareParams.getImageData());
                        break;
                    case QQ:
                    case WeChat:
                    case WechatMoments:
                    case SinaWeibo:
                    case DingDing:
                        // The enum is taken from listData at the tapped position. It names the
                        // same target as shareEnum when the adapter's positions match listData.
                        mShareTool.share(context, listData.get(position).getShareEnum(), shareParams);
                        break;
                    // Card, and any enum without a case, only closes the popup.
                    default:
                        break;
                }
            }
        });
        // Only onComplete reaches the caller's CompleteListener, and only if one is set. Errors
        // and cancels are just logged.
        mShareTool.setOnShareListener(new PlatformShareBitmap.IShareLitener() {
            @Override
            public void onComplete(final Platform platform) {
                // Logs which thread delivered the callback; this class does not switch threads
                // before calling the listener.
                LogUtil.e("ShareResult", "----1" + Thread.currentThread().getName() + "--onComplete");
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                LogUtil.i("TAG", platform.getName() + "onError");
            }

            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onCancel");
            }
        });
    }

    /**
     * 绑定布局
     */
    public void initPopuWindow() {
        // The layout must contain gridView, cancel and out_view, because the found views are cast
        // and used without null checks.
        View view = View.inflate(context, R.layout.view_share_goods_detail, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.gridView);
        textCancel = (TextView) view.findViewById(R.id.cancel);
        outView = (RelativeLayout) view.findViewById(R.id.out_view);
        //设置popupwindow弹窗的宽高
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Color.alpha(0) is 0, so the background is fully transparent.
        PaintDrawable colorDrawable = new PaintDrawable(Color.alpha(0));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Outside taps close the window; setFocusable(true) below lets it take key input such as
        // the back key.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        //初始化分享工具类
        mShareTool = PlatformShareBitmap.newInstance(context);
    }

    /**
     * 点击取消或外部区域时关闭分享框
     */
    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Can be set or replaced at any time, because the share callback reads the field only when a
     * share completes.
     */
    public void setListener(CompleteListener completeListener) {
        this.listener = completeListener;
    }

    /**
     * 展示分享框
     */
    public void showPopuWindow(View view, ShareParams shareParams) {
        // shareParams is replaced even when the popup is already showing. In that case the popup
        // is not shown again, but later taps use the new params.
        this.shareParams = shareParams;
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 分享完成监听
     */
    public interface CompleteListener {
        /**
         * Called after a platform reports a completed share. Not called for copy, save, errors or
         * cancels.
         */
        void onComplete();
    }
}
