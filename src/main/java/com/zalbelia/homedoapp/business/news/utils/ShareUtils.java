/*
 * Builds a bottom share sheet. A static table maps each ShareEnum to an icon and title. The
 * constructor copies the entries for the requested enums, in the caller's order, into a grid.
 * showPopuWindow stores the share params and news data that the item click later reads. Copy puts
 * the URL on the clipboard, Card opens the QR code screen, and each social platform goes through
 * PlatformShareNews. Platform shares also report a share count and a task log to the server. The
 * constructor order matters: initPopuWindow creates the views and share tool that bindListener
 * then uses.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.news.activity.NewsInformationQRActivity;
import com.zalbelia.homedoapp.business.news.adapter.ShareUtilsAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareBean;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.net.request.NewsShareNumRequest;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.share.PlatformShareNews;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUtils implements View.OnClickListener {

    /**
     * Filled once in the static block, with one entry for each of the seven ShareEnum values
     * listed there. It reads the application context at class load, so BaseApplication must
     * already be set up when ShareUtils is first used.
     */
    public static Map<ShareEnum, ShareBean> hashData = new HashMap<ShareEnum, ShareBean>();

    /**
     * Called from the share tool's onComplete, with the platform that finished.
     */
    public interface CompleteListener {
        void onComplete(Platform platform);
    }

    static {
        // Titles are read from resources once, at class initialization, in the locale current at
        // that time.
        ShareBean shareBeanCard = new ShareBean.Builder()
                .setShareEnum(ShareEnum.Card)
                .setPicResId(R.drawable.share_qrcode)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_qrcode_card)).build();

        ShareBean shareBeanWeChat = new ShareBean.Builder()
                .setShareEnum(ShareEnum.WeChat)
                .setPicResId(R.drawable.share_wechat)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_wechat_name)).build();

        ShareBean shareBeanMoments = new ShareBean.Builder()
                .setShareEnum(ShareEnum.WechatMoments)
                .setPicResId(R.drawable.share_moment)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_moment_name)).build();

        ShareBean shareBeanSina = new ShareBean.Builder()
                .setShareEnum(ShareEnum.SinaWeibo)
                .setPicResId(R.drawable.share_weibo)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_sina_name)).build();

        ShareBean shareBeanDingding = new ShareBean.Builder()
                .setShareEnum(ShareEnum.DingDing)
                .setPicResId(R.drawable.share_dingding)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_dingding_name)).build();

        ShareBean shareBeanQQ = new ShareBean.Builder()
                .setShareEnum(ShareEnum.QQ)
                .setPicResId(R.drawable.share_qq)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_tencent_name)).build();

        ShareBean shareBeanCopy = new ShareBean.Builder()
                .setShareEnum(ShareEnum.copy)
                .setPicResId(R.drawable.share_copy_link)
                .setTitle(BaseApplication.getAppContext().getResources().getString(R.string.share_copy_name)).build();

        // Insertion order does not matter in a HashMap; the order shown on screen comes from the
        // constructor's enums.
        hashData.put(ShareEnum.QQ, shareBeanQQ);
        hashData.put(ShareEnum.Card, shareBeanCard);
        hashData.put(ShareEnum.WeChat, shareBeanWeChat);
        hashData.put(ShareEnum.WechatMoments, shareBeanMoments);
        hashData.put(ShareEnum.SinaWeibo, shareBeanSina);
        hashData.put(ShareEnum.DingDing, shareBeanDingding);
        hashData.put(ShareEnum.copy, shareBeanCopy);
    }

    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private TextView textCancel;
    private RelativeLayout outView;
    private List<ShareBean> listData;
    /**
     * The number of grid columns.
     */
    private int lineNum;
    private CompleteListener listener;
    private PlatformShareNews mShareTool;
    private ShareParams shareParams;
    private NewsDetailShareBean mData;
    private NewsShareNumRequest newsShareNumRequest ;
    private TaskLogAppRequest taskLogAppRequest ;


    /**
     * builderData fills listData, and initPopuWindow creates recyclerView, popupWindow and
     * mShareTool. bindListener dereferences all of these, so it must come last.
     */
    public ShareUtils(Context context, int lineNum, ShareEnum... enums) {
        this.context = context;
        this.lineNum = lineNum;
        builderData(enums);
        initPopuWindow();
        bindListener();
    }

    /**
     * 组装数据
     *
     * @param enums
     */
    private void builderData(ShareEnum... enums) {
        // The list is cleared first, so it holds only this call's enums. Unknown enums are skipped
        // and duplicates are kept: (WeChat, QQ, WeChat) gives three items.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();

        for (int i = 0; i < enums.length; i++) {
            if (hashData.containsKey(enums[i])) {
                listData.add(hashData.get(enums[i]));
            }
        }
    }


    private void entryQrcodePage() {
        // mData comes from showPopuWindow; if it is null, the Card item does nothing.
        if(mData == null){
            return;
        }
        Intent intent = new Intent(context, NewsInformationQRActivity.class);
        // The bean goes into the intent as an extra, which this putExtra overload requires to be
        // Serializable or Parcelable.
        intent.putExtra("news_data", mData);
        context.startActivity(intent);
    }


    private void requestShareNum(){
        // taskLogAppRequest is created together with newsShareNumRequest in bindListener, so one
        // check covers both.
        if (mData != null  && newsShareNumRequest != null) {
            try {
                // A non-numeric id makes parseLong throw. The exception is caught and logged, and
                // then the task log request is not sent either.
                newsShareNumRequest.requestNewsData(Long.parseLong(mData.getId()));
                taskLogAppRequest.requestTaskAppLog(10);
            } catch (Exception e) {
               LogUtil.e(e.toString());
            }
        }
    }

    public void bindListener() {

        // Both request listeners ignore their results; the reports are sent without acting on the
        // answer.
        newsShareNumRequest = new NewsShareNumRequest(context);
        newsShareNumRequest.setNewsListener(new NewsShareNumRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult newBaseHttpResult) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });


        taskLogAppRequest = new TaskLogAppRequest(context);
        taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {

            @Override
            public void onSuccess(StringResult o) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        // lineNum sets the columns: with lineNum 4 and seven items, the grid shows rows of 4 and
        // 3.
        GridLayoutManager layoutManager = new GridLayoutManager(context, lineNum);
        recyclerView.setLayoutManager(layoutManager);
        ShareUtilsAdapter adapter = new ShareUtilsAdapter();
        adapter.setDataList(listData);
        recyclerView.setAdapter(adapter);

        //对popupwindow设置消失监听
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
                // The sheet closes before the chosen action runs.
                popupWindow.dismiss();
                // Only social platform shares are reported; copy and Card are not counted.
                if(shareEnum!= ShareEnum.Card && shareEnum != ShareEnum.copy){
                    requestShareNum();
                }
                switch (shareEnum) {
                    case copy:
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Requires showPopuWindow to have supplied non-null share params before an
                        // item is tapped.
                        cmb.setText( shareParams.getUrl());
                        Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case Card:
                        entryQrcodePage();
                        break;
                    case WeChat:
                    case SinaWeibo:
                    case WechatMoments:
                    case QQ:
                    case DingDing:
                        // The platform comes from the clicked row of listData, matching the grid's
                        // order.
                        mShareTool.share(context, listData.get(position).getShareEnum(), shareParams);
                        break;
                }
            }
        });

        // Share results go to the logs, and only onComplete reaches the caller, through
        // setListener's listener, if one is set.
        mShareTool.setOnShareListener(new PlatformShareNews.IShareLitener() {
            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onCancel");
            }

            @Override
            public void onComplete(Platform platform) {
                LogUtil.e("ShareResult","----1" + Thread.currentThread().getName()+"--onComplete");
                if (listener != null) {
                    listener.onComplete(platform);
                }

            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                LogUtil.i("TAG", platform.getName() + "onError");

            }
        });
    }


    public void initPopuWindow() {
        View view = View.inflate(context, R.layout.view_share_goods_detail, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.gridView);
        textCancel = (TextView) view.findViewById(R.id.cancel);
        outView = (RelativeLayout) view.findViewById(R.id.out_view);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        // Color.alpha(0) extracts an alpha of 0, so the backdrop is a fully transparent color.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.alpha(0)));
        // 点击弹窗外部区域可关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom); // 设置动画
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // The share tool is created here so that bindListener can register its listener on it.
        mShareTool = PlatformShareNews.newInstance(context);
    }


    /**
     * The cancel text and the outer area both use this handler, so either one closes the sheet.
     */
    @Override
    public void onClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }
    /**
     * The data is stored even if the sheet is already open, so later taps use the newest params
     * and bean.
     */
    public void showPopuWindow(View view,ShareParams shareParams, NewsDetailShareBean newsDetailShareBean) {
        this.mData = newsDetailShareBean;
        this.shareParams = shareParams;
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
