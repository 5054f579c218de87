/*
 * Builds a bottom-anchored share sheet: a grid of icons for the chosen ShareEnum values, each
 * routed to a platform share, a clipboard copy or a QR page. The static map supplies one icon and
 * title per ShareEnum. The constructor picks entries from it, inflates the popup, creates the
 * share tool, and then wires the adapter and listeners. showPopuWindow must come before any item
 * click, because it stores the ShareParams and news data that the click handler reads. Share
 * success is passed to the CompleteListener, while errors and cancels are only logged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.news.activity.NewsInformationQRActivity;
import com.zalbelia.homedoapp.business.news.adapter.ShareUtilsAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyShareUtils implements View.OnClickListener {
    /**
     * Items appear in the order passed to the constructor. The grid adapter is given this list,
     * and click positions index into it.
     */
    private List<ShareBean> listData;
    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private RelativeLayout outView;
    private TextView textCancel;
    private PlatformShare mShareTool;
    private CompleteListener listener;
    /**
     * Column count of the grid.
     */
    private int lineNum;
    private ShareParams shareParams;
    private NewsDetailShareBean mData;
    /**
     * Filled once when the class loads. It is public and shared by every instance, so changes to
     * it affect later constructors.
     */
    public static Map<ShareEnum, ShareBean> hashData = new HashMap<>();
    static {
        // Titles are read from the application context at class load, so
        // BaseApplication.getAppContext() must be ready before this class is first used.
        ShareBean shareQrcodeCard = new ShareBean.Builder()
                .setShareEnum(ShareEnum.Card)
                .setPicResId(R.drawable.share_qrcode)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_qrcode_card))
                .build();
        ShareBean shareWeChat = new ShareBean.Builder()
                .setShareEnum(ShareEnum.WeChat)
                .setPicResId(R.drawable.share_wechat)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_wechat_name))
                .build();
        ShareBean shareWeChatCircleFriends = new ShareBean.Builder().setShareEnum(ShareEnum.WechatMoments).setPicResId(R.drawable.share_moment).setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_moment_name)).build();
        ShareBean shareWeiBo = new ShareBean.Builder().setShareEnum(ShareEnum.SinaWeibo).setPicResId(R.drawable.share_weibo).setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_sina_name)).build();
        ShareBean shareDingDing = new ShareBean.Builder().setShareEnum(ShareEnum.DingDing).setPicResId(R.drawable.share_dingding).setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_dingding_name)).build();
        ShareBean shareQQ = new ShareBean.Builder().setShareEnum(ShareEnum.QQ).setPicResId(R.drawable.share_qq).setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_tencent_name)).build();
        ShareBean copyLink = new ShareBean.Builder().setShareEnum(ShareEnum.copy).setPicResId(R.drawable.share_copy_link).setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_copy_name)).build();

        hashData.put(ShareEnum.QQ, shareQQ);
        hashData.put(ShareEnum.Card, shareQrcodeCard);
        hashData.put(ShareEnum.WeChat, shareWeChat);
        hashData.put(ShareEnum.WechatMoments, shareWeChatCircleFriends);
        hashData.put(ShareEnum.SinaWeibo, shareWeiBo);
        hashData.put(ShareEnum.DingDing, shareDingDing);
        hashData.put(ShareEnum.copy, copyLink);
    }

    /**
     * The order matters: initPopuWindow creates the views and mShareTool that bindListener uses.
     */
    public EasyShareUtils(Context context, int num, ShareEnum... data) {
        this.context = context;
        this.lineNum = num;
        builderData(data);
        initPopuWindow();
        bindListener();
    }


    /**
     * Keeps the caller's order, skips values with no entry in hashData, and adds a repeated value
     * twice. Example: (WeChat, Card, WeChat) yields three cells.
     */
    private void builderData(ShareEnum... data) {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        for (int i = 0; i < data.length; i++) {
            if (hashData.containsKey(data[i])) {
                listData.add(hashData.get(data[i]));
            }
        }
    }
    /*
     * 进入二维码界面
     * */
    private void entryQrcodePage() {
        // Nothing opens when showPopuWindow was given null data.
        if(mData==null){
            return;
        }
        Intent intent = new Intent(context, NewsInformationQRActivity.class);
        intent.putExtra("news_data",mData);
        context.startActivity(intent);
    }

    public void bindListener() {
        // lineNum must be at least 1, since GridLayoutManager rejects smaller span counts.
        GridLayoutManager manager = new GridLayoutManager(context, lineNum);
        recyclerView.setLayoutManager(manager);
        ShareUtilsAdapter adapter = new ShareUtilsAdapter();
        adapter.setDataList(listData);
        recyclerView.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        textCancel.setOnClickListener(this);
        outView.setOnClickListener(this);
        adapter.setListener(new ShareUtilsAdapter.ShareUtilsClickListener() {
            @Override
            public void clickListener(ShareEnum shareEnum, int position) {
                popupWindow.dismiss();
                // ShareEnum values outside the listed cases fall through the switch with no
                // action.
                switch (shareEnum) {
                    case QQ:
                    case WeChat:
                    case WechatMoments:
                    case SinaWeibo:
                    case DingDing:
                        // Looks the platform up again in listData by position. The shareParams
                        // used here are the ones last given to showPopuWindow.
                        mShareTool.share(context, listData.get(position).getShareEnum(), shareParams);
                        break;
                    case copy://复制链接
                        // Copies only the URL of the current shareParams, then confirms with a
                        // toast.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(shareParams.getUrl());
                        Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case Card://二维码
                        entryQrcodePage();
                        break;
                }
            }
        });
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onComplete(Platform platform) {
                LogUtil.e("ShareResult", "----1" + Thread.currentThread().getName() + "--onComplete");
                // The listener is read at completion time, so it may be set after construction.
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

    public void initPopuWindow() {
        View view = View.inflate(context, R.layout.view_share_goods_detail, null);
        recyclerView = view.findViewById(R.id.gridView);
        textCancel = view.findViewById(R.id.cancel);
        outView = view.findViewById(R.id.out_view);
        // Full screen width and content height; showPopuWindow pins it to the bottom edge.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, false);
        // Color.alpha(0) is 0, so the background is fully transparent.
        PaintDrawable dw = new PaintDrawable(Color.alpha(0));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);//设置点击外部消失
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        mShareTool = PlatformShare.newInstance(context);
    }

    @Override
    public void onClick(View v) {
        // Shared by the cancel text and the out_view area; either one simply closes the sheet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface CompleteListener {
        void onComplete();
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * The data fields are replaced on every call, even when the sheet is already showing and no
     * new show happens.
     */
    public void showPopuWindow(View view, ShareParams shareParams,NewsDetailShareBean mData) {
        this.mData=mData;
        this.shareParams = shareParams;
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
