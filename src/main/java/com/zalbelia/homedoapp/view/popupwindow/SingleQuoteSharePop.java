/*
 * Shows a centered full-screen popup with a product quote card: name, price and the first product
 * image inside goods_info_layout. The share buttons draw that card into a bitmap and save it to a
 * local file. The file is then either shared as an image to WeChat, QQ or Weibo, or inserted into
 * the device gallery. Each platform share also logs task 9 through TaskLogAppRequest, whose
 * callbacks ignore the result. The views are built in the constructor, so setName and setPrice can
 * update them at any time.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.news.net.request.TaskLogAppRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.PlatformShareImage;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.BitmapUtil;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 单品报价的弹出分享页面
 */
public class SingleQuoteSharePop implements View.OnClickListener {

	/**
	 * Must hold product info with at least one product image, because initPopup reads element 0.
	 */
	private GetProductDeatilResult data;
	private TextView goodsName;
	private TextView goodsPrice;

	private String name;
	private String price;

	private LayoutInflater mInflater;
	private PopupWindow popupWindow;
	private Context context;

	/**
	 * Created once and reused for every share's task log.
	 */
	private TaskLogAppRequest taskLogAppRequest;

	/**
	 * The view captured as the share image.
	 */
	private RelativeLayout goodsInfoLayout;

	public SingleQuoteSharePop(Context context,GetProductDeatilResult data, String price) {
		this.context=context;
		this.data = data;
		this.price = price;
		mInflater = LayoutInflater.from(context);
		initView();

		taskLogAppRequest = new TaskLogAppRequest(context);
		taskLogAppRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
			@Override
			public void onSuccess(StringResult data) {

			}

			@Override
			public void onFailed(String message, int code) {

			}
		});
	}


	/**
	 * Uses the card's current size, so it works only after layout; a width or height of 0 makes
	 * Bitmap.createBitmap throw. The share buttons sit in the popup, so the card has been laid out
	 * when this runs from them.
	 */
	private String getPicturePath(){
		Bitmap bitmap = Bitmap.createBitmap(goodsInfoLayout.getWidth(), goodsInfoLayout.getHeight(), Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bitmap);
		goodsInfoLayout.draw(c);
		String path = BitmapUtil.getShareImageLocalPathNew(context, bitmap);
		Log.e("getPicturePath", "---path = "+path);
		return path;
	}

	/**
	 * All four buttons send clicks to onClick here, which dispatches by view ID.
	 */
	private void initButton(View contentView) {

		LinearLayout buttonWX = (LinearLayout) contentView.findViewById(R.id.share_quote_wechat);
		LinearLayout buttonQQ = (LinearLayout) contentView.findViewById(R.id.share_quote_qq);
		LinearLayout buttonSW = (LinearLayout) contentView.findViewById(R.id.share_quote_weibo);
		LinearLayout buttonDown = (LinearLayout) contentView.findViewById(R.id.share_quote_down);

		buttonWX.setOnClickListener(this);
		buttonQQ.setOnClickListener(this);
		buttonSW.setOnClickListener(this);
		buttonDown.setOnClickListener(this);
	}

	private void initPopup(View contentView) {
		goodsName = (TextView) contentView.findViewById(R.id.goods_name);
		goodsPrice = (TextView) contentView.findViewById(R.id.goods_price);
		ImageView goodsImg = (ImageView) contentView.findViewById(R.id.goods_img);
		ImageView close = (ImageView) contentView.findViewById(R.id.close_iv);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hidePop();
			}
		});

		goodsInfoLayout = (RelativeLayout) contentView.findViewById(R.id.goods_info_layout);
		// The constructor's title prefix differs from the one setName uses, so calling setName
		// replaces both the prefix and the name.
		goodsName.setText("【示例商城报价】" + this.data.getData().getProductInfo().getGoodsInfo().getGoodsName());
		// The constructor shows the raw two-decimal price; setPrice applies the styled format and
		// hides the view for empty or zero prices.
		goodsPrice.setText(NumberUtil.formatAfterPointTwo(price));
		ImageLoaderWrapper.getImageLoader().displayImage(
				this.data.getData().getProductInfo().getGoodsInfo().getProductImgage().get(0).getFileName(),
				goodsImg);
		initButton(contentView);
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		@SuppressLint("InflateParams") View popView = mInflater.inflate(R.layout.view_single_quote_share_pop, null, true);
		initPopup(popView);
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		// A fully transparent background, so only the inflated layout is visible.
		popupWindow.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#00000000")));
	}

	public void hidePop() {

		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_quote_wechat:
			share(SharePlatform.WeChat);
			break;
		case R.id.share_quote_qq:
			share(SharePlatform.QQ);
			break;
		case R.id.share_quote_weibo:
			share(SharePlatform.SinaWeibo);
			break;
		case R.id.share_quote_down:
			saveToGallery();
			break;
		default:
			break;
		}
	}

	/**
	 * Renders the card again each time. A FileNotFoundException is only printed, and the scan
	 * broadcast and success toast still follow.
	 */
	private void saveToGallery(){
		String picturePath = getPicturePath();
		File appDir = new File(picturePath);
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath(), appDir.getName(), null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// 通知相册更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+picturePath)));

		ToastUtils.show("图片已保存到相册");
	}

	/**
	 * Logs task 9 before sharing and saves a new image for every share.
	 */
	private void share(SharePlatform platform){
		taskLogAppRequest.requestTaskAppLog(9);
		ShareParams params = new ShareParams();
		params.setLocalImgPath(getPicturePath());
		PlatformShareImage.newInstance(context).share(context, platform, params);
	}

	public void setName(String name) {
		this.name = name;
		goodsName.setText("【单品报价】" + name);
	}

	/**
	 * Empty or zero prices hide the view: "0" and "0.00" both parse to 0. A non-numeric string
	 * makes Double.parseDouble throw NumberFormatException.
	 */
	public void setPrice(String price) {
		this.price = price;
		if (!TextUtils.isEmpty(price) && Double.parseDouble(price) != 0) {
			goodsPrice.setVisibility(View.VISIBLE);
			goodsPrice.setText(PriceTextUtil.getPriceNormalStyle(context, NumberUtil.formatAfterPointTwo(price)));
		} else {
			goodsPrice.setVisibility(View.GONE);
		}

	}

	/**
	 * A popup that is already showing is dismissed first, so calling this again re-shows it
	 * centered.
	 */
	public void showPop(View parent) {
		if (popupWindow.isShowing()) {
			hidePop();

		}
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

}
