/*
 * Drives a product QR-code poster inside a given Window. It binds the views, fills in the
 * product's name, price and images, and renders a QR code of a share link built from the product
 * id and the current account id. The share and download buttons each take a screenshot of the
 * scrollable poster through ScreenShopUtil, recording the chosen platform in a field first. The
 * result comes back on the handler, which either forwards ShareParams with the local image path to
 * the IQrcodeViewListener or, when no platform was chosen, saves the image to the gallery. Without
 * a listener, the close button and the handler do nothing.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ScreenShopUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 商品二维码视图
 */

public class GoodsQrcodeView implements QRCodeEncoder.Delegate, View.OnClickListener {
    private ScrollView goodsInfoLayout;
    private TextView goodsName;
    private TextView goodsPrice;
    private ImageView qrcodeIv;
    private ImageView goodsMainImg;
    private ImageView goodsBrandImg;
    private LinearLayout goodsImgsLayout;
    private Context context;
    /**
     * Set by onClick just before each screenshot and read by the handler when the result arrives;
     * null selects saving instead of sharing.
     */
    private SharePlatform platform;
    private IQrcodeViewListener listener;
    private  BridgeWebView webView;

    /**
     * Callbacks to the owner: share receives the platform and image path, and close is sent from
     * the close icon.
     */
    public interface IQrcodeViewListener {
        void share(SharePlatform platform, ShareParams shareParams);

        void close();
    }

    /**
     * initView casts context to Activity on Lollipop and later, so it must be an Activity there.
     */
    public GoodsQrcodeView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    /**
     * Expects the whole nested data chain to be present. With three images, image 0 fills
     * goodsMainImg and images 1 and 2 become two new ImageViews. Nothing is cleared first, so a
     * second call appends the extra images again.
     */
    public void setData(GetProductDeatilResult data) {
        goodsName.setText(data.getData().getProductInfo().getGoodsInfo().getGoodsName());
        goodsPrice.setText(data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice());
        List<GetProductDeatilResult.DataBean.ProductInfo.ProductImgage> myPicList = data.getData().getProductInfo()
                .getGoodsInfo().getProductImgage();
        if (myPicList != null && myPicList.size() > 0) {
            ImageLoaderWrapper.getImageLoader().displayImage(myPicList.get(0).getFileName(), goodsMainImg);
            for (int i = 1; i < myPicList.size(); i++) {
                ImageView iv = new ImageView(context);
                ImageLoaderWrapper.getImageLoader().displayImage(myPicList.get(i).getFileName(), iv);
                goodsImgsLayout.addView(iv);
            }
        }
        goodsBrandImg.setVisibility(View.GONE);
        // The link is encoded at 145dp converted to pixels, and the bitmap arrives in
        // onEncodeQRCodeSuccess.
        QRCodeEncoder.encodeQRCode(getShareUrl(data), DimensUtils.dp2px(context, 145), this);
    }

    /**
     * Appends the pid, then "&r=" and the account id, to ConstUrl.SHARE_URL; for example pid 123
     * and account 45 give SHARE_URL + "123&r=45".
     */
    private String getShareUrl(GetProductDeatilResult data) {
        int account_id = UserInfoConfig.getInstance(context).getAccountId();

        return ConstUrl.SHARE_URL + data.getData().getProductInfo().getGoodsInfo().getPid()+"&r="+account_id;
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
        goodsInfoLayout = (ScrollView) view.findViewById(R.id.goods_info_layout);
        qrcodeIv = (ImageView) view.findViewById(R.id.goods_qrcode);
        goodsName = (TextView) view.findViewById(R.id.goods_name);
        goodsPrice = (TextView) view.findViewById(R.id.goods_price);
        goodsMainImg = (ImageView) view.findViewById(R.id.goods_main_img);
        goodsBrandImg = (ImageView) view.findViewById(R.id.goods_brand_img);
        goodsImgsLayout = (LinearLayout) view.findViewById(R.id.goods_img_layout);
        ImageView iv_close = (ImageView) view.findViewById(R.id.close_iv);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.close();
                }
            }
        });
        LinearLayout wechatLayout = (LinearLayout) view.findViewById(R.id.share_quote_wechat);
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.share_quote_qq);
        LinearLayout sinaLayout = (LinearLayout) view.findViewById(R.id.share_quote_weibo);
        LinearLayout downLayout = (LinearLayout) view.findViewById(R.id.share_quote_down);
        // All four entries route to onClick below, which tells them apart by view id.
        wechatLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        downLayout.setOnClickListener(this);

    }

    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        qrcodeIv.setImageBitmap(bitmap);
    }

    @Override
    public void onEncodeQRCodeFailure() {

    }

    public void setListener(IQrcodeViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each branch sets platform before requesting the screenshot, so the handler sees the
        // matching choice; the download entry sets null, which means save.
        switch (view.getId()) {
            case R.id.share_quote_wechat:
                platform = SharePlatform.WeChat;
                ScreenShopUtil.getScreenShot(context, goodsInfoLayout, handler);
                break;
            case R.id.share_quote_qq:
                platform = SharePlatform.QQ;
                ScreenShopUtil.getScreenShot(context, goodsInfoLayout, handler);
                break;
            case R.id.share_quote_weibo:
                platform = SharePlatform.SinaWeibo;
                ScreenShopUtil.getScreenShot(context, goodsInfoLayout, handler);
                break;

            case R.id.share_quote_down:
                platform = null;
                ScreenShopUtil.getScreenShot(context, goodsInfoLayout, handler);
                break;

            default:
                break;

        }

    }

    private String getPicturePath() {
        int h = 0;
        // 不能用goodsInfoLayout.getHeight()，因为他只是当前ScrollView的高度，不是截图的全部高度
        for (int i = 0; i < goodsInfoLayout.getChildCount(); i++) {
            h += goodsInfoLayout.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(goodsInfoLayout.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        goodsInfoLayout.draw(canvas);
        String path = BitmapUtil.getShareImageLocalPathNew(context, bitmap);
        Log.e("getPicturePath", "---path = " + path);
        return path;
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
        ToastUtils.show("图片已保存到相册");
    }

    /**
     * Carries the screenshot's file path as the local image to share.
     */
    private ShareParams getShareParams(String pic, Bitmap image) {
        ShareParams share = new ShareParams();
        share.setLocalImgPath(pic);
        return share;
    }


}
