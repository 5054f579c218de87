/*
 * Builds a bottom-sliding share popup for a product detail screen and routes each tapped grid item
 * to one of four actions: copy the link, open the QR code screen, open the single-quote screen, or
 * share to a platform. The constructor builds the whole popup at once, including the grid, the
 * share tool and the request helpers. Callers then call setData for the product and showPop with
 * the share parameters. Both values stay in fields that the grid click handler reads later. Each
 * tap closes the popup and uploads a "$share" event carrying the chosen platform and the product
 * id.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.NewGoodsQrcodeActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.SingleQuoteActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.ShareAdapterForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareViewForGoodsDetail {
    private Context context;
    private PopupWindow popupWindow;
    private PlatformShare mShareTool;
    private ShareAdapterForGoodsDetail mAdapter;
    /**
     * Both flags are fixed at construction. isNeicai picks the adapter's item set and a 120dp grid
     * height, and isPinDan is read by initShsreRed to show or hide the share_get_red image.
     */
    private boolean isNeicai =  false;
    private boolean isPinDan =  false;
    /**
     * Replaced on every showPop call and read at tap time for the copied URL and the platform
     * share, so showPop must run before any grid item can be tapped.
     */
    private ShareParams params;
    /**
     * The grid click handler dereferences this with no null check to get the product id, so
     * setData must be called before any item is tapped.
     */
    private GetProductDeatilResult mData;
    private OnRedChangeListener mListener;
    private TaskLogAppRequest taskLogAppRequest;

    private ObtarenDataGetter mObtarenDataGetter;

    public ShareViewForGoodsDetail(Context context){
       this(context,false,false);
    }
    /**
     * Builds the popup eagerly, so its views, adapter and share tool already exist before the
     * first showPop.
     */
    public ShareViewForGoodsDetail(Context context,boolean isNeicai,boolean isPinDan) {
        this.context = context;
        this.isNeicai = isNeicai;
        this.isPinDan = isPinDan;
        initPopuptWindow();
        mObtarenDataGetter = new ObtarenDataGetter(context);
        taskLogAppRequest = new TaskLogAppRequest(context);
        // The results of the task-log request are ignored, whether it succeeds or fails.
        taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {

            }

            @Override
            public void onFailed(String error, int errorno) {

            }
        });
    }
    public void setData(GetProductDeatilResult data){
        mData = data;
    }
    public void setOnRedChangeListener(OnRedChangeListener listener) {
        mListener = listener;
    }
    private void sendSms() {

    }

    private void entryQrcodePage(){
        Intent intent = new Intent(context, NewGoodsQrcodeActivity.class);
        // Passes the full product detail under "goods_detail"; the quote screen below receives the
        // same object under "data".
        intent.putExtra("goods_detail",mData);
        context.startActivity(intent);
    }

    private void entrySingleQuote(){
        Intent intent = new Intent(context, SingleQuoteActivity.class);
        intent.putExtra("data",mData);
        context.startActivity(intent);
    }
    //赋予PopWindow实例
    private void initPopuptWindow() {

        View popupWindow_view = View.inflate(context, R.layout.view_share_goods_detail, null);
        initPopView(popupWindow_view);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Color.alpha(0) is 0, so the background is fully transparent; together with
        // setOutsideTouchable it lets taps outside the window dismiss it.
        popupWindow.setBackgroundDrawable( new PaintDrawable(Color.alpha(0)));
        // 设置PopupWindow显示和隐藏时的动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * VISIBLE when isPinDan is set, otherwise GONE.
     */
    private void initShsreRed(View popupWindow_view){
        ImageView shareGetRed = (ImageView) popupWindow_view.findViewById(R.id.share_get_red);
        if(isPinDan){
            shareGetRed.setVisibility(View.VISIBLE);
        }else{
            shareGetRed.setVisibility(View.GONE);
        }
    }
    private void initPopView(View popupWindowView) {
        initOuterView(popupWindowView);
        initShareTool();
        initRecyclerView(popupWindowView);
        initButton(popupWindowView);
    }

    private void initShareTool() {
        // 初始化分享工具类
        mShareTool = PlatformShare.newInstance(context);
        // 分享设置第三方结果
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            /**分享取消
             */
            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG", platform.getName() + "onCancel");
            }

            /**分享完成
             */
            @Override
            public void onComplete(Platform platform) {
                // Only a completed share reaches the caller through mListener; cancel and error
                // are just logged.
                LogUtil.e("ShareResult", "----1" + Thread.currentThread().getName() + "--onComplete");
                if (mListener != null) {
                    mListener.onComplete();
                }
            }

            /**分享失败
             */
            @Override
            public void onError(Platform platform, Throwable t) {
                LogUtil.i("TAG", platform.getName() + "onError" + t);

            }

        });
    }

    private void initOuterView(View view) {
        // out_view is the area around the panel, so tapping it closes the popup the same way the
        // cancel button does.
        RelativeLayout rl_out = (RelativeLayout) view.findViewById(R.id.out_view);
        rl_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    public interface OnRedChangeListener {
        void onComplete();
    }

    private void initRecyclerView(View view) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.gridView);
        // The grid has five columns; a taller item set (isNeicai false) keeps the layout's own
        // height.
        GridLayoutManager gl = new GridLayoutManager(context, 5);
        rv.setLayoutManager(gl);
        if(isNeicai){
            // This local params shadows the field only inside this block; the click handler below
            // reads the field set by showPop.
            ViewGroup.LayoutParams params = rv.getLayoutParams();
            params.height = DimensUtils.dp2px(context,120);
            rv.setLayoutParams(params);
        }
        mAdapter = new ShareAdapterForGoodsDetail(context,isNeicai);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShareAdapterForGoodsDetail.OnItemClickListener() {
            @Override
            public void onItemClickListener(int positon, String sharePlatform) {
                // Positions 5, 6 and 7 are the built-in actions (copy link, QR code page, single
                // quote). Every other position is a platform share; for example, position 2 looks
                // up item 2's Platform and shares the current params with it.
                if(positon == 5){
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(params.getUrl());
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }else if(positon == 7 ){
                    entrySingleQuote();
                }else if(positon == 6){
                    entryQrcodePage();
                }
                else{
                    // The task-log request is only sent for real platform shares, not for copy, QR
                    // code or quote.
                    taskLogAppRequest.requestTaskAppLog(9);
                    mShareTool.share(context, mAdapter.getItemData(positon).getPlatform(), params);
                }
                // Each path, the copy action included, closes the popup before the analytics event
                // is built.
                hidePop();
                Map<String,String> map = new HashMap<>();
                map.put("method",sharePlatform);
                map.put("content_type","商品");
                // This chain throws if mData or any nested part is null, and that happens after
                // the action has already run.
                GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = mData.getData().getProductInfo().getGoodsInfo();
                Gson gson = new Gson();
                ObtarenHolder holder = new ObtarenHolder();
                holder.setEventId("$share");
                holder.setJsonString(gson.toJson(map));
                holder.setProductId(goodsInfo.getPid());
                holder.setType(ObtarenHolder.SELF_SUPPORTING);
                mObtarenDataGetter.uploadObtaren(holder);
            }
        });

    }
    private void initButton(View view){
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    // 取消分享，隐藏popupWindow
    public void hidePop() {
        // The isShowing guard makes hidePop a no-op when the popup is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Parent only supplies the window token for showAtLocation; the popup is always anchored to
     * the bottom of the screen.
     */
    public void showPop(final View Parent,ShareParams params) {
        // 结构化埋点
        this.params = params;
        Map<String, Object> mapList = new HashMap<>();
        mapList.put("btn_name", "分享按钮");
        mapList.put("$title", "商品详情");
        mapList.put("$url",params.getUrl());
        mapList.put("$static_type","2");
        mapList.put("desc", "右上角分享");
        // This "$share" event is logged when the popup is opened, separate from the per-item event
        // sent on each tap.
        ObtarenAgent.track(context, "$share", mapList);
        // Since the constructor always creates popupWindow, this call only dismisses it. A second
        // showPop while the popup is open therefore closes it and shows it again.
        getPopupWindow();

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(Parent, Gravity.BOTTOM, 0, 0);
        }

    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * context must be an Activity or the cast throws; bgAlpha is applied to the whole host window,
     * not just the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
