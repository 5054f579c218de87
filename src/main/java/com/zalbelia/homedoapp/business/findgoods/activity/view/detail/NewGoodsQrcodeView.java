/*
 * Fills a share card in a dialog window with a product's title, prices, picture and a QR code of
 * its share link. On a share or save tap it screenshots the card, then hands the image either to a
 * listener for the chosen platform or to the device gallery. The constructor finds the views and
 * wires clicks, so the window passed in must already hold its layout. setData then lays out one of
 * three price styles and starts QR encoding, whose bitmap returns through onEncodeQRCodeSuccess.
 * The platform field carries the tapped choice across the asynchronous screenshot to the handler,
 * where null means save.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.Base64Utils;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.ScreenShopUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品详情分享的二维码弹框
 */
public class NewGoodsQrcodeView implements QRCodeEncoder.Delegate, View.OnClickListener {

    private RelativeLayout rl_huopin;
    private TextView tv_good_lower_money;
    private TextView tv_huopin_price;
    private TextView tv_pifa_price;
    private TextView tv_huopin_desc;
    private ImageView img_good_close, img_good_pic;
    private ImageView img_qr_code, img_share_bottom_bg, imageLogo;
    private TextView tv_money, tv_good_title;
    private LinearLayout ll_wechat, ll_wx_pyq, ll_qq, ll_down, ll_share_bg;
    private ScrollView goods_info_layout;
    private CardView card_1;
    private AppCompatTextView imageLogoDesc;
    private QrcodeViewListener listener;
    /**
     * Set by each share or save tap and read when the screenshot arrives; null selects saving to
     * the gallery instead of sharing.
     */
    private SharePlatform platform;
    Context context;

    /**
     * Sends task log code 9 before each of the three platform shares; its success and failure
     * callbacks do nothing.
     */
    private TaskLogAppRequest taskLogAppRequest;

    public NewGoodsQrcodeView(Context mContext, Window view) {
        super();
        context = mContext;
        // Views must be found before listeners are bound to them, so initView has to run before
        // bindLinstener.
        initView(view);
        bindLinstener();

        taskLogAppRequest = new TaskLogAppRequest(mContext);
        taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {

            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Builds share parameters that carry only the local path of the screenshot file.
     */
    private ShareParams getShareParams(String path, Bitmap bitmap) {
        ShareParams shareParams = new ShareParams();
        shareParams.setLocalImgPath(path);
        return shareParams;
    }

    /**
     * Returns an empty string when the result or its data is null, null if URL encoding fails, and
     * otherwise a share URL with the product id appended.
     */
    private String getShareUrl(GetProductDeatilResult goodsDetailResult) {
        String productUrl = "";
        if (goodsDetailResult != null && goodsDetailResult.getData() != null) {
            // For activity type 65536 the link carries a zzid parameter: pid and account id joined
            // by an underscore, Base64-encoded and then URL-encoded so characters such as + / =
            // survive in the query; for example, pid 12 and account 34 give the source string
            // "12_34".
            if (goodsDetailResult.getData().getActivityInfo() != null && goodsDetailResult.getData().getActivityInfo().getActivityDetail() != null
                    && goodsDetailResult.getData().getActivityInfo().getActivityDetail().getActivityType() == 65536) {
                String productId = String.valueOf(goodsDetailResult.getData().getProductInfo().getGoodsInfo().getPid());
                String zzidSrc = goodsDetailResult.getData().getProductInfo().getGoodsInfo().getPid() + "_" + UserInfoConfig.getInstance(context).getAccountId();
                try {
                    String encoderResult = Base64Utils.encodeToString(zzidSrc);
                    encoderResult = URLEncoder.encode(encoderResult, "utf-8");

                    String reqUrl = ConstUrl.SHARE_URL + productId + "&zzid=" + encoderResult;
                    return reqUrl;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                // Every other activity type tags the link with the plain account id as r, for
                // example SHARE_URL + "12&r=34".
                int accountId = UserInfoConfig.getInstance(context).getAccountId();

                String productId = String.valueOf(goodsDetailResult.getData().getProductInfo().getGoodsInfo().getPid());
                productUrl = ConstUrl.SHARE_URL + productId + "&r=" + accountId;
            }

        }
        return productUrl;
    }


    /**
     * Inserts the screenshot into MediaStore images, then broadcasts a media scan for the file
     * URI; a missing file only logs its stack trace.
     */
    private void saveToGallery(String path) {

        File file = new File(path);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.parse("file://" + path));
        context.sendBroadcast(mediaScanIntent);
        com.zalbelia.homedoapp.utils.ToastUtils.show("保存图片成功");
    }

    /**
     * Routes the four share/save buttons and the close icon to onClick.
     */
    public void bindLinstener() {
        ll_wechat.setOnClickListener(this);
        ll_wx_pyq.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_down.setOnClickListener(this);
        img_good_close.setOnClickListener(this);
    }

    /**
     * Casts each found view to its widget type; an id absent from the window's layout leaves that
     * field null.
     */
    public void initView(Window view) {

        rl_huopin = (RelativeLayout) view.findViewById(R.id.rl_huopin);
        tv_good_lower_money = (TextView) view.findViewById(R.id.tv_good_lower_money);
        tv_pifa_price = (TextView) view.findViewById(R.id.tv_pifa_price);
        tv_huopin_price = (TextView) view.findViewById(R.id.tv_huopin_price);
        tv_huopin_desc = (TextView) view.findViewById(R.id.tv_huopin_desc);

        tv_money = (TextView) view.findViewById(R.id.tv_good_money);
        tv_good_title = (TextView) view.findViewById(R.id.tv_good_title);
        img_good_pic = (ImageView) view.findViewById(R.id.img_good_pic);
        img_good_close = (ImageView) view.findViewById(R.id.img_good_close);
        img_qr_code = (ImageView) view.findViewById(R.id.img_qr_code);

        goods_info_layout = (ScrollView) view.findViewById(R.id.goods_info_layout);

        img_share_bottom_bg = (ImageView) view.findViewById(R.id.img_share_bottom_bg);

        ll_share_bg = (LinearLayout) view.findViewById(R.id.ll_share_bg);

        ll_wechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        ll_wx_pyq = (LinearLayout) view.findViewById(R.id.ll_wx_pyq);
        ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        ll_down = (LinearLayout) view.findViewById(R.id.ll_down);
        imageLogo = (ImageView) view.findViewById(R.id.img_logo);
        imageLogoDesc=(AppCompatTextView)view.findViewById(R.id.img_logo_desc);
    }

    @Override
    public void onClick(View view) {
        // The three share buttons log task 9 and remember their platform, and the save button
        // clears it. All four hide the close icon so it stays out of the screenshot of
        // goods_info_layout; the handler shows it again when the result arrives and a listener is
        // set.
        switch (view.getId()) {
            case R.id.ll_wechat:
                taskLogAppRequest.requestTaskAppLog(9);
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.WeChat;
                ScreenShopUtil.getScreenShot(context, this.goods_info_layout, handler);
                break;

            case R.id.ll_wx_pyq:
                taskLogAppRequest.requestTaskAppLog(9);
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.WechatMoments;
                ScreenShopUtil.getScreenShot(context, this.goods_info_layout, handler);
                break;

            case R.id.ll_qq:
                taskLogAppRequest.requestTaskAppLog(9);
                img_good_close.setVisibility(View.GONE);
                platform = SharePlatform.QQ;
                ScreenShopUtil.getScreenShot(context, this.goods_info_layout, handler);
                break;

            case R.id.ll_down:
                platform = null;
                img_good_close.setVisibility(View.GONE);
                ScreenShopUtil.getScreenShot(context, this.goods_info_layout, handler);
                break;

            // Closing is delegated entirely to the listener, so setQrListener must be called
            // before the card is used.
            case R.id.img_good_close:
                listener.close();
                break;

            default:
                break;
        }
    }

    /**
     * Callback from QRCodeEncoder once the share URL has been encoded; the bitmap becomes the QR
     * image.
     */
    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        img_qr_code.setImageBitmap(bitmap);
    }

    @Override
    public void onEncodeQRCodeFailure() {

    }

    /**
     * Does nothing unless the result, its data, product info and goods info are all non-null. The
     * activity type picks one of three layouts. 65536 shows the alternate logo with its caption, a
     * promo line and a struck-through original price. 32768 shows the group block with wholesale
     * and group prices and hides the main price. Any other type shows the main price with an
     * optional struck original price.
     */
    public void setData(GetProductDeatilResult goodsDetailResult) {
        if (null != goodsDetailResult && null != goodsDetailResult.getData() &&
                null != goodsDetailResult.getData().getProductInfo() && null != goodsDetailResult.getData().getProductInfo().getGoodsInfo()) {
            GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = goodsDetailResult.getData().getProductInfo().getGoodsInfo();
            if (goodsDetailResult.getData().getActivityInfo() != null && goodsDetailResult.getData().getActivityInfo().getActivityDetail() != null
                    && goodsDetailResult.getData().getActivityInfo().getActivityDetail().getActivityType() == 65536) {

                imageLogo.setImageResource(R.drawable.goods_pop_ic_logo_1);
                imageLogoDesc.setVisibility(View.VISIBLE);
                tv_huopin_desc.setVisibility(View.VISIBLE);
                rl_huopin.setVisibility(View.GONE);
                tv_money.setVisibility(View.VISIBLE);
                ll_share_bg.setBackground(context.getResources().getDrawable(R.drawable.icon_qr_fenyong));

                tv_huopin_desc.setText("我正在河姆渡app选品，好物搜索，一站采购，推荐你也来逛逛，至少节省成本10%~");
                // getPriceInfo() may be null, so every branch checks it before use.
                if (goodsInfo.getPriceInfo() != null && goodsInfo.getPriceInfo().getPriceOriginal() != null && !TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceOriginal())) {
                    tv_good_lower_money.setVisibility(View.VISIBLE);
                    tv_good_lower_money.setText(goodsInfo.getPriceInfo().getPriceOriginal());
                    tv_good_lower_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置文字样式
                } else {
                    tv_good_lower_money.setVisibility(View.GONE);
                }
            } else if (goodsDetailResult.getData().getActivityInfo() != null && goodsDetailResult.getData().getActivityInfo().getActivityDetail() != null
                    && goodsDetailResult.getData().getActivityInfo().getActivityDetail().getActivityType() == 32768) {

                imageLogo.setImageResource(R.drawable.goods_pop_ic_logo);
                imageLogoDesc.setVisibility(View.GONE);
                rl_huopin.setVisibility(View.VISIBLE);

                tv_huopin_desc.setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.GONE);
                tv_good_lower_money.setVisibility(View.GONE);
                tv_huopin_desc.setText("我正在参与河姆渡伙拼活动，全场包邮，实惠多多，你也来看看吧");

                ll_share_bg.setBackground(context.getResources().getDrawable(R.drawable.icon_qr_bg));
                if (goodsInfo.getPriceInfo() != null && goodsInfo.getPriceInfo().getPriceOriginal() != null && !TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceOriginal())) {
                    tv_pifa_price.setText(goodsInfo.getPriceInfo().getPriceOriginal());
                } else if (goodsInfo.getPriceInfo() != null) {
                    tv_pifa_price.setText(goodsInfo.getPriceInfo().getPrice());
                }
                if (goodsInfo.getPriceInfo() != null && goodsInfo.getPriceInfo().getPrice() != null) {
                    tv_huopin_price.setText(goodsInfo.getPriceInfo().getPrice());

                }


            } else {
                // Hides the group block and promo text, which another branch may have shown on an
                // earlier setData call, since the same views are reused.
                rl_huopin.setVisibility(View.GONE);
                tv_huopin_desc.setVisibility(View.GONE);
                tv_money.setVisibility(View.VISIBLE);
                ll_share_bg.setBackground(context.getResources().getDrawable(R.drawable.icon_qr_bg));

                if (goodsInfo.getPriceInfo() != null && goodsInfo.getPriceInfo().getPriceOriginal() != null && !TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceOriginal())) {
                    tv_good_lower_money.setVisibility(View.VISIBLE);
                    tv_good_lower_money.setText(goodsInfo.getPriceInfo().getPriceOriginal());
                    tv_good_lower_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置文字样式
                } else {
                    tv_good_lower_money.setVisibility(View.GONE);
                }

            }

            if (goodsDetailResult.getData().getActivityImgUrl() != null && !TextUtils.isEmpty(goodsDetailResult.getData().getActivityImgUrl())) {


            }


            // Shared by all layouts: the price text is styled by SpannableStringUtils at size 12
            // and set even when the branch hid tv_money.
            tv_good_title.setText(goodsInfo.getGoodsName());
            if (goodsInfo.getPriceInfo() != null && goodsInfo.getPriceInfo().getPrice() != null) {
                tv_money.setText(SpannableStringUtils.getGoodsPriceString(context, goodsInfo.getPriceInfo().getPrice(), 12));
            }

            // good_guide is the fallback resource passed to the loader alongside the share
            // background URL.
            GlideLoadUtils.getInstance().glideLoad(context, goodsDetailResult.getData().getShareUrlBg(), img_share_bottom_bg, R.drawable.good_guide);

            // Only the first product image is displayed.
            if (goodsInfo.getProductImgage() != null && goodsInfo.getProductImgage().size() > 0) {
                ImageLoaderWrapper.getImageLoader().displayImage(goodsInfo.getProductImgage().get(0).getFileName(), img_good_pic);
            }


            // Encodes the share URL into a 145dp square QR bitmap; the result comes back through
            // this object's Delegate callbacks.
            QRCodeEncoder.encodeQRCode(getShareUrl(goodsDetailResult), DimensUtils.dp2px(context, 145), this);

        }
    }

    public void setQrListener(QrcodeViewListener listener) {
        this.listener = listener;
    }

    /**
     * share receives the platform chosen by the last tap plus the screenshot path; close is called
     * for the close icon.
     */
    public interface QrcodeViewListener {
        void share(SharePlatform platform, ShareParams shareParams);

        void close();
    }

    /**
     * Receives the screenshot from ScreenShopUtil: msg.obj holds the saved file path, and the data
     * bundle carries the bitmap under "image_data". With no listener set nothing happens, and the
     * close icon is not restored either.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (platform != null) {
                    listener.share(platform, getShareParams((String) msg.obj, (Bitmap) msg.getData().getParcelable("image_data")));
                } else {
                    saveToGallery((String) msg.obj);
                }
                img_good_close.setVisibility(View.VISIBLE);
            }
        }
    };
}
