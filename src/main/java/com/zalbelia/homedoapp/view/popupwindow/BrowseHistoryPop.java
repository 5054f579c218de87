/*
 * Shows a full-width popup at the top of the screen with the goods the user recently browsed, as a
 * swipeable carousel whose side pages are shrunk and faded. The constructor builds the window,
 * pager and adapter, then the browse request. showPop displays the window and sends the request.
 * The request's success callback hides the loading views and fills the pager. Selecting a page
 * sends a view event. Clicking a page dismisses the popup, hands the item to the caller's listener
 * and uploads a click record. An upward swipe, a tap on the outer view, or the adapter's hidePopup
 * callback also dismisses it.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsBrowsePagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.ProductBrowseRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHistoryPop implements ViewPager.OnPageChangeListener{


	private Context context;
	private ProgressBar mProgressBar;
	private LinearLayout mLoaddingLayout;
	private PopupWindow popupWindow;

	private ViewPager viewPager;
	private List<BrowseGoodsData> data;
	private TextView mCurrentPage;
	private TextView mTotalPage;

	private ProductBrowseRequest mRequest;
	private GoodsBrowsePagerAdapter adapter;

	private OnBrowseGoodsClickListener listener;

	/**
	 * initPopupWindow runs before initRequest, so the loading views that the request callback
	 * hides already exist when any response arrives.
	 */
	public BrowseHistoryPop(Context context, OnBrowseGoodsClickListener listener) {
		this.context = context;
		this.listener = listener;
		initPopupWindow();
		initRequest();
		mObtarenDataGetter = new ObtarenDataGetter(context);
	}

	/**
	 * Sends the request, then shows the loading layout and hides the pager. The request's
	 * onSuccess reverses this, so a reopened popup shows loading again until fresh data is set.
	 */
	private void initData() {
		mRequest.requestBrowse();
		mLoaddingLayout.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.GONE);
	}

	/**
	 * Raw screen coordinates of the last ACTION_DOWN, compared against each ACTION_MOVE to detect
	 * an upward swipe.
	 */
	private float startX;
	private float startY;

	private void initPopupWindow() {

		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_goods_browse_history_pop, null,true);

		FrameLayout container = contentView.findViewById(R.id.view_pager_container);

		mCurrentPage = contentView.findViewById(R.id.current_page);
		mTotalPage = contentView.findViewById(R.id.total_page);

		viewPager = contentView.findViewById(R.id.browse_history_vp);
		mLoaddingLayout = contentView.findViewById(R.id.loading_layout);
		mProgressBar = contentView.findViewById(R.id.progress_bar);

		viewPager.setClipChildren(false);
		viewPager.setPageMargin(10);
		// Keeps two pages on each side attached, so the neighbours stay laid out and the
		// transformer can scale and fade them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

		// Forwards touches on the surrounding container to the pager, so swipes beside the visible
		// page still move it.
		container.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.dispatchTouchEvent(event);
			}
		});


		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startX = event.getRawX();
					startY = event.getRawY();
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					float endX = event.getRawX();
					float endY = event.getRawY();
					// Dismisses only on a move at least 10 px upward that is more vertical than
					// horizontal. For example, a down at y=500 and a move to y=488 with x drifting
					// 5 px gives 12 ≥ 10 and 12 > 5, so the popup hides and the event is consumed.
					// A 12 px sideways drift would not dismiss it.
					if (endY < startY && (startY - endY >= 10)
							&& Math.abs(endY - startY) > Math.abs(endX - startX)) {
						hidePop();
						return true;
					}
				}

				return false;
			}
		});

		adapter = new GoodsBrowsePagerAdapter(context);
		adapter.setListener(new GoodsBrowsePagerAdapter.OnPageClickListener() {

			@Override
			public void hidePopup() {
				hidePop();
			}

			@Override
			public void onPageClick(int position, BrowseGoodsData data) {
				// With no listener the click does nothing, not even dismiss. Otherwise the order
				// is hide, notify, then track.
				if (listener != null) {
					hidePop();
					listener.onBrowseGoodsClick(data);
					obtarenAgentTrack(data,position);
				}
			}
		});

		viewPager.setAdapter(adapter);

		contentView.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePop();
			}

		});

		viewPager.addOnPageChangeListener(this);

		// Focusable, outside-touchable and given a transparent background drawable, so touches
		// outside the window can close it.
		popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.window_entry_from_top1);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Stops the spinner if the window closes while the request is still pending.
				if(mProgressBar.getVisibility() == View.VISIBLE) mProgressBar.setVisibility(View.GONE);
			}
		});
	}

	private void initRequest() {
		mRequest = new ProductBrowseRequest(context);
		mRequest.setListener(new BaseHttpRequest.IRequestListener<List<BrowseGoodsData>>() {
			@Override
			public void onSuccess(List<BrowseGoodsData> data) {
				mLoaddingLayout.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.GONE);

				updatePager(data);
			}

			// Nothing is updated on failure, so the loading views stay as initData left them.
			@Override
			public void onFailed(String msg, int statusCode) {

			}
		});
	}

	/**
	 * 对页面播放从1.0到0.7的alpha动画
	 * @param value 未使用
	 */
	private void setAlpha(float value){
		AlphaAnimation animation = new AlphaAnimation(1.0f,0.7f);
		((Activity)context).getWindow().getDecorView().startAnimation(animation);
	}

	private void updatePager(List<BrowseGoodsData> data){

		// The total is set from the list size here. The current-page label changes only in
		// onPageSelected.
		mTotalPage.setText(String.valueOf(data.size()));

		adapter.setData(data);
		viewPager.setCurrentItem(0);
		viewPager.setVisibility(View.VISIBLE);

	}



	public void hidePop() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void showPop(View view) {

		// Each show sends a new browse request, so the list reflects the server's latest history.
		popupWindow.showAtLocation(view, Gravity.TOP, 0,0);
		initData();
	}



	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {

		// The label is 1-based, while rank below stays 0-based.
		mCurrentPage.setText(String.valueOf(position + 1));

		BrowseGoodsData browseGoodsData = adapter.getData().get(position);

		Map<String ,Object> atties = new HashMap<>();
		atties.put("$title","商品详情页");
		atties.put("module_name","商详页浏览记录");
		atties.put("rank",position);
		atties.put("recommend_type","商品");
		atties.put("item_code",browseGoodsData.getRealProductId());
		atties.put("content_name",browseGoodsData.getName());

		// A data type of "1" means id is the SPU and goodsId the item. Any other value swaps the
		// two, for example id=7 and goodsId=3 gives spu_id "3" and item_id "7".
		if("1".equals(browseGoodsData.getDataType())){
			atties.put("spu_id",String.valueOf(browseGoodsData.getId()));
			atties.put("item_id",String.valueOf(browseGoodsData.getGoodsId()));
			atties.put("goods_manage_type","自营");

		}else{
			atties.put("spu_id",String.valueOf(browseGoodsData.getGoodsId()));
			atties.put("item_id",String.valueOf(browseGoodsData.getId()));
			atties.put("goods_manage_type","联营");
		}
		ObtarenAgent.track(context,"recommend_content",atties);
	}

	/**
	 * Position 0 is the centred page and ±1 are its neighbours. Scale and alpha fall linearly from
	 * 1.0 at the centre to MIN_SCALE and HALF_ALPHA at distance 1, then stay fixed further out.
	 */
	class ZoomOutPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.8f;
		private static final float HALF_ALPHA = 0.6f;
		private static final float MAX_SCALE = 1.0f;
		private static final float ZERO_ALPHA = 1.0f;


		public void transformPage(View view, float position) {
			if (position < -1) { // [-Infinity,-1) 

				view.setScaleX(MIN_SCALE);
				view.setScaleY(MIN_SCALE);
				view.setAlpha(HALF_ALPHA);
			} else if (position <= 1) { // [-1,1] 

				// 距离中心越远，缩放越小、透明度越低
				float tempScale = position < 0 ? 1f + position : 1f - position;
				// The scale change per unit of distance, 0.2.
				float slope = (MAX_SCALE - MIN_SCALE) / 1f;

				// Worked case: position 0.5 gives tempScale 0.5, scale 0.8 + 0.5 × 0.2 = 0.9, and
				// alpha 0.5 × 0.4 + 0.6 = 0.8.
				float scaleValue = MIN_SCALE + tempScale * slope;
				view.setScaleX(scaleValue);
				view.setScaleY(scaleValue);
				if (position > 0) {
					// Nudges side pages slightly toward the centre, about 1.6–2 px depending on
					// the scale. The centred page (position 0) is left untouched.
					view.setTranslationX(-scaleValue * 2);
				} else if (position < 0) {
					view.setTranslationX(scaleValue * 2);
				}
				view.setAlpha(tempScale * (ZERO_ALPHA - HALF_ALPHA) + HALF_ALPHA);
			} else { // (1,+Infinity] 

				view.setScaleX(MIN_SCALE);
				view.setScaleY(MIN_SCALE);
				view.setAlpha(HALF_ALPHA);
			}
		}
	}

	/**
	 * Receives the item the user tapped, after the popup has been dismissed.
	 */
	public interface OnBrowseGoodsClickListener {
		void onBrowseGoodsClick(BrowseGoodsData data);
	}

	/**
	 * Assigned in the constructor after initPopupWindow, so it is available before any page click
	 * can reach obtarenAgentTrack.
	 */
	private final ObtarenDataGetter mObtarenDataGetter;

	/**
	 * Puts the click attributes into a map, serializes it with Gson, and wraps the JSON in a
	 * "resource_click" holder for upload. Long.parseLong throws NumberFormatException if the item
	 * id is not a decimal number, so the upload would not happen.
	 */
	private void obtarenAgentTrack(BrowseGoodsData data, int rankIndex){
		Map<String ,Object> attis = new HashMap<>();
		attis.put("desc","商详页");
		attis.put("type","其他");
		attis.put("module_name","商详-浏览记录");
		attis.put("location","商详页顶部");
		attis.put("rank",rankIndex);
		attis.put("name",data.getName());
		attis.put("content_type","商品详情页");
		attis.put("item_id",data.getId());


		Gson gson=new Gson();
		ObtarenHolder holder=new ObtarenHolder();
		holder.setEventId("resource_click");
		holder.setJsonString(gson.toJson(attis));
		holder.setProductId(Long.parseLong(data.getId()));
		holder.setType(ObtarenHolder.SELF_SUPPORTING);
		mObtarenDataGetter.uploadObtaren(holder);
	}
}
