/*
 * The fragment shows the first page of a goods detail screen. It hosts a LianYinView inside a
 * ScrollLinearLayout and passes LianYinView and HistoryPop callbacks on to the host activity's
 * OnGoodsLianyingListener. As the page scrolls, it moves a video player between its inline
 * container and a floating small window. Data pushed in before the view exists (recommendations,
 * city data, page data, the pull-down flag) is held in fields and applied in initView.
 * setVideoView supplies the player and marks it open; scroll events reach scrollVideo and the
 * IPageOneScrollListener, and scrollVideo moves the player only while isClose is false.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.CountDetailNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FullVideoActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.fragment.view.LianYinView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.HistoryPop;
import com.zalbelia.homedoapp.view.weight.DragFloatActionView;
import com.zalbelia.homedoapp.view.goods_detail.ScrollLinearLayout;

import java.util.List;

/**
 * 商品详情第一页
 */

public class GoodsDetailSimpleOneFragmentNew extends OldBaseFragment implements LianYinView.GoodsDetailListener, HistoryPop.OnBrowseGoodsClickListener {


	/**
	 * Arguments key under which the one-argument newInstance stores the serialized product detail;
	 * no code here reads it back.
	 */
	public static final String KEY_GOODS_DETAIl = "goodsDetail";
	/**
	 * Set in onAttach and cleared in onDetach, so callbacks after detach are dropped by the null
	 * checks.
	 */
	private OnGoodsLianyingListener mListener;

	private ScrollLinearLayout mScrollLayout;

	LianYinView lianYinView;

	private List<MainRecommendGoodsResult.Items> recommendData;
	private CityResult.DataBean cityData;
	private SImpleDetailBean onePageData;

	/**
	 * Held so that a value set before the view exists is applied in initView.
	 */
	private boolean canPullDown;   //是否可以进行下拉刷新,默认不开启

	/**
	 * Set by the newInstance factories that take a listener, on the instance they create. Instances
	 * the system recreates have none.
	 */
	private IPageOneScrollListener mScrollListener;

	/**
	 * Inline parent of the player, supplied by setVideoView; scrollVideo puts the player back here
	 * after the small window.
	 */
	private RelativeLayout viewGroup_video;
	private AliyunVodPlayerView aliyunVodPlayerView;
	/**
	 * Set only by the three-argument newInstance, through the arguments. It is passed to LianYinView
	 * and HistoryPop when the view is created, so it must be set before that.
	 */
	String spuId;

	/**
	 * Set only by the constructor that takes a DragFloatActionView; when it is null, scrollVideo
	 * and onResume never use a small window.
	 */
	private DragFloatActionView smallVideoView;
	/**
	 * Cleared when the small window is tapped, just before FullVideoActivity opens; nothing here
	 * sets it back to true.
	 */
	public boolean isLifeCycle = true;
	/**
	 * 播放器是否关闭  打开的话才能使用其他操作
	 */
	public boolean isClose;

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface OnGoodsLianyingListener {
        void onPublishQna();//发布留言
        void onBack();//返回
		/**
		 * 显示商品的评价
		 */
		void showEvaluate();
        void onMoreQna(); //更多留言
		void refresh(String spuId);
		void requestGoodsDetail(int goodsId);
		void requestSkuDillog(String isGroup);
		void jumpToInstructions();
		void goToLogin();
        //判断选择购买产品,配置信息对话框
        void onShowSkuView(View skuView);
        //产品描述
        void onShowGoodsInfoHtml();

		void refreshGoodData();
		void selectAddress();

		void entryZengpinDetail();
		void startInSelf(String proposalsId);
		void entryInnerShop();
		void entryInnerShopCategory();
		void goToIdentify();
		void entryServiceOnlineJicai();
	}
	/**
	 * Gets every scroll change of the page and the player each time setVideoView supplies one.
	 */
	public interface IPageOneScrollListener {
		void showOrHideReturnTop(int l,int t,int oldl,int oldt);
		void setPlayerView(AliyunVodPlayerView aliyunVodPlayerView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.view_goods_detail_simple_page_one, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	RelativeLayout detailSimpleLayout;

	/**
	 * Rounds to the nearest pixel, e.g. 44dp at density 3.0 gives 44*3+0.5 = 132.5, cast to 132.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	private HistoryPop browseHistoryPop;
	private void initView(final View rootView) {
		// The current value is the default, so without a "spuId" argument the field keeps whatever
		// it held.
		if (getArguments() != null) spuId = getArguments().getString("spuId", spuId);
		int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
		// Top padding is the status bar plus 44dp, e.g. a 72px status bar at density 3.0 gives
		// 72+132 = 204px.
		int dp = statusHeight + dip2px(getActivity(), 44);
		detailSimpleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_detail_simple);
		detailSimpleLayout.setPadding(0, dp, 0, 0);

		mScrollLayout = (ScrollLinearLayout) rootView.findViewById(R.id.scroll_linearlayout);
		mScrollLayout = (ScrollLinearLayout) rootView.findViewById(R.id.scroll_linearlayout);
		mScrollLayout.setOnRefreshListener( new ScrollLinearLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//弹出浏览历史弹框
				if (browseHistoryPop == null) {
					// Built once, on the first pull, with the spuId of that moment; it is shown
					// only to a logged-in user.
					browseHistoryPop = new HistoryPop(getContext(), spuId, GoodsDetailSimpleOneFragmentNew.this);
				}
				if (AppConfig.getInstance(getContext()).isLogin()) {
					browseHistoryPop.showPop(rootView);
				}
			}

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The player is moved before the listener hears of the scroll.
                scrollVideo(t);
				if (mScrollListener != null) {
					mScrollListener.showOrHideReturnTop(l, t, oldl, oldt);
				}
			}
		});

		//设置下拉动作
		mScrollLayout.setCanPullDown(canPullDown);
		// Starts at the top with a reset layout before any data is bound.
		mScrollLayout.scrollTo(0,0);

		// A new LianYinView is made on every view creation, so the cached recommendations, city
		// data and page data are applied to it again here.
		lianYinView = new LianYinView(getActivity(), getActivity().getWindow(),spuId);
		lianYinView.setGoodslistener(this);
		mScrollLayout.resetState();
		lianYinView.updateMoreRecommend(recommendData);
		lianYinView.setCityData(cityData);
		if (onePageData != null) setOnePageData(onePageData);
		// The player is closed each time the view is built, so playback needs a new setVideoView.
		resetVideo();

	}

	public void updateMoreRecommend(List<MainRecommendGoodsResult.Items> data) {
		this.recommendData = data;
		if (lianYinView != null) {
			lianYinView.updateMoreRecommend(data);
		}
	}

	/**
	 * 刷新完成 更新信息
	 */
	public void updateComputerInfo(SImpleDetailBean result){
		if (lianYinView != null) {
			lianYinView.updatesImpleDetailBean(result);
		}
	}
	/**
	 * 重置视频
	 */
	@Override
	public void initDeal() {

		resetVideo();

	}
	/**
	 * 播放器是否关闭
	 */
	public boolean getIsClose(){
		return isClose;
	}
    /**
     * Marks the player closed, hides the small window, then stops and destroys the player; the
     * field still holds the destroyed player.
     */
    private void resetVideo() {
        isClose = true;
		if (smallVideoView!=null){
			smallVideoView.setVisibility(View.GONE);
		}

        if (aliyunVodPlayerView != null) {
			aliyunVodPlayerView.onStop();
			aliyunVodPlayerView.onDestroy();
        }
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast, so later forwarding can rely on the host being a listener.
		if (context instanceof OnGoodsLianyingListener) {
			mListener = (OnGoodsLianyingListener) context;
		} else {
			throw new RuntimeException(
					context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
	public void entryCounter(String name, String url) {
		Intent intent = new Intent(getContext(),CountDetailNewActivity.class);
		intent.putExtra("url",url);
		intent.putExtra("title",name);
		startActivity(intent);
	}

	@Override
	public void onPublishQna() {
		if (mListener!=null){
			mListener.onPublishQna();
		}
	}
	/**
	 * 回到顶部
	 */
	public void backToTop() {
		// Needs the view to exist, because mScrollLayout is assigned only in initView.
		mScrollLayout.scrollToY(0,0);
	}
	@Override
	public void refresh() {
		if (mListener!=null){
			mListener.refreshGoodData();
		}
	}

	/**
	 * These getters read straight from lianYinView, so they need the view to have been created.
	 */
	public String getArearId(){
		return lianYinView.areraId;
	}

	public String getCityId(){
		return lianYinView.cityId;
	}
	public String getProId() {
		return lianYinView.proId;
	}
	public void setExpandData(ExpandBean pandBean, int turnover,String unit) {
		// Empty data is ignored; valid data is not cached and is lost if it arrives before the
		// view exists.
		if (pandBean == null || pandBean.getData() == null) return;
		if (lianYinView != null) lianYinView.setExpandData(pandBean,turnover,unit);
	}

	public void setOnePageData(SImpleDetailBean sImpleDetailBean) {
		if (sImpleDetailBean == null || sImpleDetailBean.getData() == null) return;
		// Kept, so data that arrives before the view is built is shown by initView.
		onePageData = sImpleDetailBean;
		// The scroll layout, once built, is shown before lianYinView is checked.
		if (mScrollLayout != null) mScrollLayout.setVisibility(View.VISIBLE);
		// initView assigns mScrollLayout before lianYinView, so a non-null lianYinView means the
		// layout exists too.
		if (lianYinView!= null){
			mScrollLayout.resetState();
			lianYinView.setMainData(sImpleDetailBean);

		}
	}



	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
		if (mScrollLayout==null)
			return;
		mScrollLayout.setCanPullDown(canPullDown);
	}

	public void setCityData(CityResult.DataBean cityData) {
		this.cityData = cityData;
		if (lianYinView != null){
			lianYinView.setCityData(cityData);
		}
	}

	@Override
	public void  onShowSkuView(View skuView) {
		  if (mListener!=null)
		      mListener.onShowSkuView(skuView);
	}

	/*商品详情描述*/
	@Override
	public void onShowGoodsInfoHtml() {
			if (mListener!=null)
				mListener.onShowGoodsInfoHtml();
	}

	@Override
	public void onResume() {
		super.onResume();
		//小窗口可见但没有播放器时重新放入播放器
		if (smallVideoView != null && smallVideoView.getVisibility() == View.VISIBLE) {
			if (smallVideoView.getSmallGroup() != null && smallVideoView.getSmallGroup().getChildCount() <= 0) {
				RelativeLayout smallGroup = smallVideoView.getSmallGroup();
				setProperties(true);
				smallGroup.addView(this.aliyunVodPlayerView);
				smallVideoView.setVisibility(View.VISIBLE);
				aliyunVodPlayerView.setOnClickCustomListener(new AliyunVodPlayerView.OnClickCustomListener() {
					@Override
					public void onBackClick(AliyunScreenMode screenMode) {
						isClose = true;
						if (aliyunVodPlayerView != null) {
							aliyunVodPlayerView.pause();
							aliyunVodPlayerView.setVisibility(View.GONE);
						}
					}
				});
			}
		}

	}


	/**
	 * Both modes hide the back button, the more menu and the screen controls. Small mode also
	 * hides the title and control bars and the replay tips; inline mode shows them.
	 */
	private void setProperties(boolean isSmallMode) {
		if (aliyunVodPlayerView != null) {
			aliyunVodPlayerView.setBackButtonHide(true);
			aliyunVodPlayerView.setMoreMenu(false);
			aliyunVodPlayerView.setScreenShow(false);
			aliyunVodPlayerView.setCustomScreenMode(false);
			if (isSmallMode) {
				aliyunVodPlayerView.setBackGoodsShow(false);
				aliyunVodPlayerView.setSmallReplayControll();
				aliyunVodPlayerView.setTitleBarCanShow(false);
				aliyunVodPlayerView.setControlBarCanShow(false);
				aliyunVodPlayerView.showReplayTipView(false);
				aliyunVodPlayerView.dirctReplayTip(false);
			} else {
				aliyunVodPlayerView.showReplayTipView(true);
				aliyunVodPlayerView.setBackGoodsShow(true);
				aliyunVodPlayerView.setTitleBarCanShow(true);
				aliyunVodPlayerView.setControlBarCanShow(true);
				aliyunVodPlayerView.dirctReplayTip(true);
			}
		}
	}

	/**
	 * 设置视频关闭
	 */
	@Override
	public void setVideoClose(boolean isClose) {
        // The flag is set to true whatever the argument; the player is paused and hidden but stays
        // in its parent.
        this.isClose = true;
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.pause();
            aliyunVodPlayerView.setVisibility(View.GONE);
        }
    }

	/**
	 * 设置播放器及其所在的布局
	 */
	@Override
	public void setVideoView(AliyunVodPlayerView aliyunVodPlayerView, RelativeLayout viewGroup) {
		viewGroup_video = viewGroup;

		this.aliyunVodPlayerView = aliyunVodPlayerView;
		//播放器已打开
		isClose = false;
		if (mScrollListener!=null)
		   mScrollListener.setPlayerView(this.aliyunVodPlayerView);
	}


	/**
	 * 根据滚动距离把播放器移到小窗口或放回原位置
	 */
	public void scrollVideo(int  positiony) {
		// The threshold is 360dp in pixels; when the activity is missing or destroyed it is a raw
		// 360, so a scroll offset of 400 then sends the player to the small window.
		int target = 0;
		if (getActivity() != null && !GlideLoadUtils.isDestroy(getActivity())) {
			target = DensityUtil.dip2px(getActivity(), 360f);
		} else {
			target = 360;
		}
		//处于打开状态
		if (!isClose && aliyunVodPlayerView != null) {
			if (positiony > target) { //移到小窗口
				if (viewGroup_video != null && smallVideoView != null && smallVideoView.getSmallGroup() != null) {
					// The player is detached from the inline container and goes into the small
					// group only if it then has no parent.
					viewGroup_video.removeView(aliyunVodPlayerView);
					if (smallVideoView != null && this.aliyunVodPlayerView.getParent() == null) {
						RelativeLayout smallGroup = smallVideoView.getSmallGroup();
						if (smallGroup != null) {
							setProperties(true);
							smallGroup.addView(this.aliyunVodPlayerView);
							smallVideoView.setVisibility(View.VISIBLE);
						}
					}

				}
			} else {
				if (smallVideoView != null && smallVideoView.getSmallGroup() != null) {
					// At or above the threshold the small group is emptied; the player is added
					// inline again only if that leaves it parentless, so a player already inline
					// stays put.
					smallVideoView.getSmallGroup().removeAllViews();
					if (viewGroup_video != null && this.aliyunVodPlayerView.getParent() == null) {
						setProperties(false);
						smallVideoView.setVisibility(View.GONE);
						aliyunVodPlayerView.setVisibility(View.VISIBLE);
						viewGroup_video.addView(this.aliyunVodPlayerView);
					}
				}
			}
		}
	}

	/**
	 * Carries the product detail in the arguments, with no scroll listener, spuId or small window.
	 */
	public static GoodsDetailSimpleOneFragmentNew newInstance(GetProductDeatilResult getProductDeatilResult) {
		GoodsDetailSimpleOneFragmentNew fragment = new GoodsDetailSimpleOneFragmentNew();
		Bundle args = new Bundle();
		args.putSerializable(KEY_GOODS_DETAIl, getProductDeatilResult);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The listener is set on this instance only; a copy the system recreates through the empty
	 * constructor has none.
	 */
	public static GoodsDetailSimpleOneFragmentNew newInstance(IPageOneScrollListener scrollListener) {
		GoodsDetailSimpleOneFragmentNew fragment = new GoodsDetailSimpleOneFragmentNew();
		fragment.mScrollListener = scrollListener;
		return fragment;
	}

	/**
	 * The small-window variant. spuId goes through the arguments, which initView reads.
	 */
	public static GoodsDetailSimpleOneFragmentNew newInstance(IPageOneScrollListener scrollListener,DragFloatActionView sView,String proposalsId) {
		GoodsDetailSimpleOneFragmentNew fragment = new GoodsDetailSimpleOneFragmentNew(sView);
		fragment.mScrollListener = scrollListener;
		Bundle args = new Bundle();
		args.putString("spuId", proposalsId);
		fragment.setArguments(args);
		return fragment;
	}

	public static GoodsDetailSimpleOneFragmentNew newInstance() {
		return new GoodsDetailSimpleOneFragmentNew();
	}

	/**
	 * The system uses this when it recreates the fragment, which then has no scroll listener and
	 * no small window.
	 */
	public GoodsDetailSimpleOneFragmentNew() {
		// Required empty public constructor
	}



	@Override
	public void onBrowseGoodsClick(HistoryBroswerBean.DataBean.ListBean data) {
		// Opens a new goods detail screen for the tapped history item, keyed by its item id.
		Intent intent = new Intent(getContext(),GoodsDetailActivity.class);
		intent.putExtra("goodsId",data.getItemId());
		startActivity(intent);
	}

	@Override
	public void startInSelf(String proposalsId) {
		if (mListener!=null)
			mListener.startInSelf(proposalsId);
	}


	/**
	 * 进入赠品
	 */
	@Override
	public void entryZengpinDetail() {
		// The listener is called here without a null check.
		mListener.entryZengpinDetail();

	}

	@Override
	public void showEvaluate() {
		if (mListener!=null){
			mListener.showEvaluate();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.i("TAG","pageoneonStop");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.i("TAG","pageone onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		LogUtil.i("TAG","pageone onDestory");

			// Releases the player if one was ever supplied, even if resetVideo already stopped it.
			if (aliyunVodPlayerView != null) {
				aliyunVodPlayerView.onStop();
				aliyunVodPlayerView.onDestroy();

		}

	}

	public GoodsDetailSimpleOneFragmentNew(DragFloatActionView smallVideo) {

		if (aliyunVodPlayerView != null) {
			aliyunVodPlayerView.onStop();
			aliyunVodPlayerView.onDestroy();
			aliyunVodPlayerView = null;
		}

		// The listener is registered at once, so smallVideo must not be null. A tap opens
		// FullVideoActivity after clearing isLifeCycle; a close marks the player closed, pauses it
		// and hides it.
		this.smallVideoView = smallVideo;
		this.smallVideoView.setSmalVideoEventListener(new DragFloatActionView.SmallVideoEventListener() {
			@Override
			public void clickEvent() {
				isLifeCycle = false;
				Intent intent = new Intent(getActivity(), FullVideoActivity.class);
				getActivity().startActivity(intent);
			}

			@Override
			public void closeVideo() {
				isClose = true;
					if (aliyunVodPlayerView != null) {
						aliyunVodPlayerView.pause();
						aliyunVodPlayerView.setVisibility(View.GONE);
				}
			}
		});
	}


}
