/*
 * Bottom-sheet popup of actions on a QR bitmap: send it to a friend through PlatformShare,
 * collect, save to the gallery, or cancel. initPopuWindow stores the bitmap and url that the share
 * and save actions use, creates the PlatformShare, and builds the view, so it must run before
 * showPopuWindow. Collect calls a CollectListener registered with setCollectListener. Collect and
 * save close the popup after 500 ms, and cancel closes it at once. Dimming applies only when the
 * context is a NewBaseActivity.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.news.bean.ShareEnum;
import com.zalbelia.homedoapp.business.news.utils.NewsClickImagePopuWindwoUtils;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;

public class LiveLongQrcodeUtils implements PopupWindow.OnDismissListener, View.OnClickListener {

    private View view;
    private PopupWindow popupWindow;
    private Context context;
    //发送给好友
    private TextView mLive_tv_sendf;
    //收藏
    private TextView mLive_tv_collect;
    //保存相册
    private TextView mLive_tv_save;
    //取消
    private TextView mLive_tv_cancel;
    //群聊
    private LinearLayout mLive_ll_qun;
    private Bitmap bitmap;
    private String url;
    private CollectListener collectListener;
    /**
     * Fixed at construction; initView uses it once to choose between the "collected" and "collect"
     * labels, and nothing here changes it after a collect.
     */
    private boolean collectState;

    public LiveLongQrcodeUtils(Context context,boolean collectState) {
        this.context = context;
        this.collectState = collectState;
    }

    /**
     * Posts the dismiss 500 ms later on a Handler bound to the calling thread's looper.
     */
    private void delaedClose(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        },500);
    }


    /**
     * Created in initPopuWindow; the send action depends on it.
     */
    PlatformShare platformShare;

    private void initListener() {
        mLive_tv_sendf.setOnClickListener(this);
        mLive_tv_collect.setOnClickListener(this);
        mLive_tv_save.setOnClickListener(this);
        mLive_tv_cancel.setOnClickListener(this);
    }

    private void initView() {
        mLive_tv_sendf = view.findViewById(R.id.live_tv_sendf);
        mLive_tv_collect = view.findViewById(R.id.live_tv_collect);
        mLive_tv_save = view.findViewById(R.id.live_tv_save);
        mLive_ll_qun = view.findViewById(R.id.live_ll_qun);
        mLive_tv_cancel = view.findViewById(R.id.live_tv_cancel);
        // true shows "collected", false shows "collect".
        if(collectState){
            mLive_tv_collect.setText("已收藏");
        }else {
            mLive_tv_collect.setText("收藏");
        }
        initListener();
    }

    private void updateBg(float alpha) {
        // Other context types are not dimmed, and their alpha is not restored either.
        if (context instanceof NewBaseActivity) {
            NewBaseActivity activity = (NewBaseActivity) context;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }

    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow(Bitmap bitmap,String url) {
        this.bitmap = bitmap;
        this.url = url;
        platformShare = PlatformShare.newInstance(context);
        view = LayoutInflater.from(context).inflate(R.layout.live_long_qrcode_utils, null);
        initView();
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Not focusable, since the sheet has no text input.
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_tv_sendf:
                ShareParams shareParams = new ShareParams();
                // Url, title and content are a single space, while the image url and bitmap carry
                // the shared content; the final 2 is passed to share unchanged.
                shareParams.setUrl(" ");
                shareParams.setTitle(" ");
                shareParams.setContent(" ");
                shareParams.setImgUrl(url);

                shareParams.setImageData(bitmap);
                platformShare.share(context, ShareEnum.WeChat, shareParams, 2);
                break;
            case R.id.live_tv_collect:
                // With no listener registered, tapping collect neither calls back nor closes the
                // popup.
                if(collectListener!=null){
                    collectListener.collect();
                    delaedClose();
                }
                break;
            case R.id.live_tv_save:
                // Saves the bitmap stored by initPopuWindow, then closes after the delay.
                NewsClickImagePopuWindwoUtils.saveToSystemGallery(context, bitmap);
                delaedClose();
                break;
            case R.id.live_tv_cancel:
                // Cancel closes immediately, without the delay.
                popupWindow.dismiss();
                break;
        }

    }

    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    /**
     * Must be called for the collect button to have any effect.
     */
    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * 显示popuwindow浮窗
     *
     * @param deView 所依附的View
     */
    public void showPopuWindow(View deView) {
        // Does nothing before initPopuWindow or while already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);

        }
    }

    public interface CollectListener {
        void collect();
    }
}
