/*
 * Drives a commission share poster inside a given Window. It shows the goods title, formatted
 * price, picture and a background image, and renders a QR code of a share link that carries an
 * encoded pid-and-account token. The constructor binds views and then attaches click handling, in
 * that order, because bindLinstener uses fields set by initView. Each share or download tap hides
 * the close icon, records the platform and asks ScreenShopUtil for a screenshot of the scroll
 * view. The handler then passes ShareParams to the listener, or saves the file to the gallery when
 * no platform is set.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FenYongBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ScreenShopUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品分享二维码视图
 */

public class GoodsShareQrcodeView implements QRCodeEncoder.Delegate, View.OnClickListener {
    private ScrollView goods_info_layout;
    private ImageView img_qr_code;
    private ImageView img_good_pic;
    private ImageView img_share_bottom_bg;

    private TextView tv_money;

    private TextView tv_good_title;
    private Context context;
    /**
     * Set in onClick before each screenshot and read by the handler; null selects saving.
     */
    private SharePlatform platform;
    /**
     * Must be set before the close icon is tapped, because onClick calls close on it without a
     * null check.
     */
    private IQrcodeViewListener listener;

    private LinearLayout ll_wechat;
    private LinearLayout ll_wx_pyq;
    private LinearLayout ll_qq;
    private LinearLayout ll_down;
    private ImageView img_good_close;

    public interface IQrcodeViewListener {
        void share(SharePlatform platform, ShareParams shareParams);

        void close();
    }

    public GoodsShareQrcodeView(Context context, Window view) {
        this.context = context;
        initView(view);
        bindLinstener();
    }

    public void setData(FenYongBean data) {
        tv_good_title.setText(data.getGoodsName());
        tv_money.setText(SpannableStringUtils.getGoodsPriceString(context, data.getPrice(), 12));
        ImageLoaderWrapper.getImageLoader().displayImage(data.getGoodsUrl(), img_good_pic);
        GlideLoadUtils.getInstance().glideLoad(context, data.getShareUrlBg(), img_share_bottom_bg, R.drawable.good_guide);
        // The link is encoded at 145dp converted to pixels, and the bitmap arrives in
        // onEncodeQRCodeSuccess.
        QRCodeEncoder.encodeQRCode(getShareUrl(data), DimensUtils.dp2px(context, 145), this);
    }


    /**
     * Builds SHARE_URL + pid + "&zzid=" + the URL-encoded Base64 of pid, underscore and account
     * id; for example pid 123 and account 45 encode "123_45". URL-encoding keeps any
     * query-reserved characters in the Base64 text intact. If encoding throws, null is returned.
     */
    private String getShareUrl(FenYongBean data) {
        String url = null;
        try {
            url = ConstUrl.SHARE_URL + data.getPid() + "&zzid=" +
                    URLEncoder.encode(Base64Utils.encodeToString(data.getPid() + "_" + UserInfoConfig
                            .getInstance(context).getAccountId()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 初始页面
     *
     * @param view 根布局
     */
    private void initView(Window view) {
        // Pads the root by the status bar height so the content starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.activity_goods_qrcode).setPadding(0, height, 0, 0);
        }
        tv_money = (TextView) view.findViewById(R.id.tv_good_money);
        tv_good_title = (TextView) view.findViewById(R.id.tv_good_title);
        img_good_pic = (ImageView) view.findViewById(R.id.img_good_pic);
        img_good_close = (ImageView) view.findViewById(R.id.img_good_close);
        img_qr_code = (ImageView) view.findViewById(R.id.img_qr_code);
        goods_info_layout = (ScrollView) view.findViewById(R.id.goods_info_layout);
        img_share_bottom_bg = (ImageView) view.findViewById(R.id.img_share_bottom_bg);

        // These four rows get their click handling later, in bindLinstener.
        ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        ll_wx_pyq = (LinearLayout) view.findViewById(R.id.ll_wx_pyq);
        ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        ll_down = (LinearLayout) view.findViewById(R.id.ll_down);

    }

    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        img_qr_code.setImageBitmap(bitmap);
    }

    @Override
    public void onEncodeQRCodeFailure() {

    }

    public void setListener(IQrcodeViewListener listener) {
        this.listener = listener;
    }


    /**
     * Inserts the file into MediaStore images, then broadcasts a media scan for its file URI. A
     * FileNotFoundException is only printed, and the broadcast and toast still follow.
     */
    private void saveToGallery(String filePath) {
        File file = new File(filePath);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));
        ToastUtils.show("保存图片成功");
    }

    /**
     * Receives the screenshot result: msg.obj is read as the saved file path and the "image_data"
     * bundle entry as the bitmap.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (platform != null) {
                    listener.share(platform, getShareParams((String) msg.obj, (Bitmap) msg.getData().getParcelable
                            ("image_data")));
                } else {
                    saveToGallery((String) msg.obj);
                }

            }
        }
    };

    private ShareParams getShareParams(String pic, Bitmap image) {
        ShareParams share = new ShareParams();
        share.setLocalImgPath(pic);
        return share;
    }

    /**
     * Public, though the constructor already calls it; every view it touches must have been found
     * in initView first.
     */
    public void bindLinstener() {
        ll_wechat.setOnClickListener(this);
        ll_wx_pyq.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        img_good_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every share or download branch hides the close icon before its screenshot, and nothing
        // in this class shows it again.
        switch (view.getId()) {
            case R.id.img_good_close:
                listener.close();
                break;

            case R.id.ll_wechat:
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.WeChat;
                ScreenShopUtil.getScreenShot(context, goods_info_layout, handler);
                break;

            case R.id.ll_wx_pyq:
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.WechatMoments;
                ScreenShopUtil.getScreenShot(context, goods_info_layout, handler);
                break;
            case R.id.ll_qq:
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.QQ;
                ScreenShopUtil.getScreenShot(context, goods_info_layout, handler);
                break;
            case R.id.ll_down:
                img_good_close.setVisibility(View.GONE);
                platform = null;
                ScreenShopUtil.getScreenShot(context, goods_info_layout, handler);
                break;

        }

    }

}
