/*
 * Shows a paged invitation ranking for a live class, together with the current user's name, avatar
 * and rank. onActivityCreated runs initView, then initListener, then initData. initListener
 * creates the ranking request and its listener. initData sets up the list and starts a refresh,
 * which sends the first request for page 1. Pull-to-refresh resets to page 1 with type 0
 * (replace), while load-more moves to the next page with type 1 (append) if the last response
 * reported more pages. The response listener rebuilds the rank text, merges the items into
 * listData, ends the matching refresh or load-more state and toggles the empty view. The first
 * response alone sets the visibility of the radio button and the rule block.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveBillActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveRankAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveInviteRankingRequest;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveInviteRankFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	/**
	 * Supplied from outside through setRadioButton and may stay null, so controllerView checks it.
	 */
	private RadioButton radioButton;

	private RecyclerView mRecycle_rank;
	private BGARefreshLayout mRank_refresh;
	
	private RelativeLayout mRl_Empty;
	
	private TextView mTv_rankNum;
	private ImageView mIv_group;
	private LinearLayout mLL_rule_block;
	private CircleView mCv_head;
	private TextView mTv_username;
	private TextView mTv_rank;
	private Button mBtn_invite;
	private TextView mTv_rule;
	
	/**
	 * 0 means the next response replaces the list and ends the refresh; 1 means it appends and
	 * ends load-more.
	 */
	private int type = 0;//刷新还是加载更多
	private int page = 1;//加载第几页
	private final int size = 10;//每页多少个

	/**加载更多*/
	private boolean isMore = false;
	
	/**
	 * Only used as a query parameter of the rule page opened from the rule block.
	 */
	public String courseId;
	private LoadingDialog loadingDialog;
	
	/**
	 * Starts as the same empty list given to the adapter. A refresh with items swaps in a new
	 * list, which is then passed to refreshData.
	 */
	private List<LiveInviteRankBean> listData;
	private LiveRankAdapter rankAdapter;
	
	private LiveInviteRankingRequest	rankingRequest;
	/**
	 * Cleared by controllerView so that only the first response decides button visibility.
	 */
	private boolean 		isFirst = true;
	private boolean isOpen = true;
	
	/**
	 * Same reset as pull-to-refresh, but without the refresh layout's animation.
	 */
	public void loginRefreshRequest(){
		type = 0;
		page = 1;
		request();
	}
	
	/**
	 * 按钮控件显示控制器
	 */
	private void controllerView(boolean open,boolean invite){
		// Both success and failure call this, but after the first call every later one returns
		// here.
		if(!isFirst){
			return;
		}
		isFirst = false;
		if(radioButton!=null){
			if(open){
				radioButton.setVisibility(View.VISIBLE);
			}else{
				radioButton.setVisibility(View.GONE);
			}
		}
		if(mLL_rule_block!=null){
			if(invite){
				mLL_rule_block.setVisibility(View.VISIBLE);
			}else{
				mLL_rule_block.setVisibility(View.GONE);
			}
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View vTop = inflater.inflate(R.layout.fragment_invite_rank, container, false);
		return vTop;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initListener();
		initData();
	}
	private void initView(){
		// The dialog is created before the view check, so request can still show it.
		loadingDialog = DialogTool.createLoaddingDialog(getActivity());
		
		View view = getView();
		if(view==null)
			return;
		mRl_Empty = view.findViewById(R.id.rl_empty);
		mTv_rankNum = view.findViewById(R.id.tv_rank_num);
		mIv_group = view.findViewById(R.id.iv_group);
		mLL_rule_block = view.findViewById(R.id.ll_rule_block);
		mCv_head = view.findViewById(R.id.cv_head);
		mTv_username = view.findViewById(R.id.tv_username);
		mTv_rank = view.findViewById(R.id.tv_rank);
		mBtn_invite = view.findViewById(R.id.btn_invite);
		mTv_rule = view.findViewById(R.id.tv_rule);
		
		
		mRank_refresh = view.findViewById(R.id.rank_refresh);
		mRecycle_rank = view.findViewById(R.id.recycle_rank);
	}
	
	private void initData(){
		// The delegate must be in place before beginRefreshing, which calls back into this
		// fragment.
		mRank_refresh.setDelegate(this);
		mRank_refresh.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(getContext(), true));
		// The adapter starts with an empty list; rows arrive through refreshData.
		rankAdapter = new LiveRankAdapter(getActivity(), mokeData(), R.layout.item_live_invite);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(RecyclerView.VERTICAL);
		mRecycle_rank.setLayoutManager(manager);
		mRecycle_rank.setAdapter(rankAdapter);
		
		// Triggers onBGARefreshLayoutBeginRefreshing, which sends the first request; the request
		// and its listener are already set up by initListener.
		mRank_refresh.beginRefreshing();
		
	}
	
	
	private void initListener(){
		
		mLL_rule_block.setOnClickListener((v)->{
			// courseId must be set through setCourseId before this tap, or the page gets no usable
			// course.
			String rule_url = "https://m.fat.shop.example/train/invitation/rule?courseId="+courseId;
			BrowserWebViewActivity.toWebviewActivity(getActivity(),rule_url,"排行榜规则",true);
		});
		
		mBtn_invite.setOnClickListener((v) ->{
			
			//跳转邀请页
			Intent intent = new Intent(getActivity(), LiveBillActivity.class);
			// Guards against a tap after the fragment has been detached.
			if(getActivity()!=null)
				getActivity().startActivity(intent);
		});
		
		// Creates the request and its callbacks; this must happen before initData triggers the
		// first request.
		bodyListener();
	}
	
	private void setBaseData(){
		// An empty user name leaves the layout's own text unchanged.
		if(!TextUtils.isEmpty(UserInfoConfig.getInstance(getActivity()).getUserName()))
			mTv_username.setText(UserInfoConfig.getInstance(getActivity()).getUserName());
		
		
		// Either a load failure or an empty image URI falls back to the default head drawable.
		ImageLoaderWrapper.getImageLoader().displayImage(UserInfoConfig.getInstance(getActivity()).getUserFileName(), mCv_head,new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				mCv_head.setImageResource(R.drawable.head_touxiang_btn_normal);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if(TextUtils.isEmpty(imageUri)){
					mCv_head.setImageResource(R.drawable.head_touxiang_btn_normal);
				}else{
					mCv_head.setImageBitmap(loadedImage);
				}
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			
			}
		});
		
	}

	/**
	 * 创建空的列表数据
	 */
	private List<LiveInviteRankBean> mokeData() {
		// The field and the returned list are the same instance, so the adapter and listData start
		// shared.
		listData = new ArrayList<>();
		return listData;
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		type = 0;
		page = 1;
		request();
	}
	
	/**
	 * 加载更多
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// When the last response showed no further pages, this returns false and sends no request.
		if(!isMore){
			return false;
		}
		type = 1;
		// Page moves ahead before the response, and a failure steps it back, so the next
		// load-more asks for the same page again.
		page += 1;
		request();
		return true;
	}
	
	private void bodyListener(){
		rankingRequest = new LiveInviteRankingRequest(getActivity());
		rankingRequest.setNewsListener(new LiveInviteRankingRequest.NewsListener() {
			@Override
			public void onSuccess(LiveInviteRankResult bean) {
				// A null response or null data hides both controls on the first call and leaves
				// the list as it is.
				if(bean == null || bean.getData() == null){
					controllerView(false,false);
				}else{
					LiveInviteRankResult.DataBean rankBean = bean.getData();
					controllerView(rankBean.isInvitationStatus(),rankBean.isInvitationRuleStatus());
					// The cap is 100 when config is missing or not a number; the parse error is
					// only logged.
					int ranKMaxNum = 100;//最大排名容纳
					try{
						ranKMaxNum = Integer.parseInt(rankBean.getConfig());
					}catch (Exception e){
						LogUtils.e(e.toString());
					}
					// Ceiling division by size: a count of 25 gives 25/10+1 = 3 pages, and a count
					// of 30 gives exactly 3.
					int maxPageNum = 0;
					if(rankBean.getCount()%size == 0){
						maxPageNum = rankBean.getCount()/size;
					}else{
						maxPageNum = rankBean.getCount()/size + 1;
					}
					// Example: page 3 with 3 pages gives false, so the next load-more is refused.
					isMore = (page < maxPageNum);
					
					// A rank of 0 or less hides the number. From 1 up to the cap, the number is
					// shown as is. Above the cap the suffix is added, so with a cap of 100 a rank
					// of 150 shows "150未上榜".
					if(rankBean.getRanking() <= 0){
						mTv_rank.setText("尚未邀请好友参与直播");
						mTv_rankNum.setVisibility(View.INVISIBLE);
					}else if(rankBean.getRanking() >0 && rankBean.getRanking() <= ranKMaxNum){
						mTv_rank.setText("您当前排名");
						mTv_rankNum.setVisibility(View.VISIBLE);
						mTv_rankNum.setText(rankBean.getRanking()+"");
					}else{
						mTv_rank.setText("您当前排名");
						mTv_rankNum.setVisibility(View.VISIBLE);
						mTv_rankNum.setText(rankBean.getRanking()+"未上榜");
					}
					
					// A null or empty items list leaves both listData and the adapter untouched,
					// even on a refresh.
					if(rankBean.getItems() != null && rankBean.getItems().size()>0){
						List<LiveInviteRankBean> newData = new ArrayList<>();
						for (int i = 0; i <rankBean.getItems().size() ; i++) {
							LiveInviteRankResult.DataBean.ItemsBean itemsBean = rankBean.getItems().get(i);
							
							LiveInviteRankBean entity = new LiveInviteRankBean();
							entity.setRankId(itemsBean.getUserId());
							entity.setcId(itemsBean.getCourseId());
							entity.setInviteNum(itemsBean.getInvitedNumber());
							entity.setHeadUrl(itemsBean.getUserIcon());
							entity.setName(itemsBean.getUserName());
							newData.add(entity);
						}
						
						// A refresh drops earlier pages, while load-more appends to the list
						// already held.
						if(type == 0){
							listData = newData;
						}else{
							listData.addAll(newData);
						}
						rankAdapter.refreshData(type,listData);
					}
				}
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				// Closes whichever indicator this request started, using the same type flag.
				if(type == 0){
					mRank_refresh.endRefreshing();
				}else{
					mRank_refresh.endLoadingMore();
				}
				showEmpty();
			}
			
			@Override
			public void onFailed(String msg, int status) {
				controllerView(false,false);
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				if(type == 0){
					mRank_refresh.endRefreshing();
				}else{
					mRank_refresh.endLoadingMore();
					// Undoes the page increment from load-more, so the next attempt asks for the
					// same page.
					page -= 1;
				}
				showEmpty();
			}
		});
	}
	
	/**
	 * Any exception is logged and the dialog is not shown. This covers a non-numeric classId and a
	 * call before bodyListener has created the request.
	 */
	public void request(){
		try {
			// The user's name and avatar are reloaded on every request, including load-more.
			setBaseData();
			String classId = BaseApplication.getBaseApplication().getParam().classId;
			rankingRequest.requestNewsData(Integer.parseInt(classId), page, size);
			// Shown after the request is sent; both listener callbacks dismiss it.
			if(loadingDialog!=null){
				loadingDialog.show();
			}
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}
	
	private void showEmpty(){
		// Shows the empty view while there is no data and hides it once data arrives.
		if(listData == null || listData.size()<1){
			mRl_Empty.setVisibility(View.VISIBLE);
		}else{
			mRl_Empty.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The bundle becomes the fragment's arguments, but nothing in this class reads them.
	 */
	public static LiveInviteRankFragment newInstance(Bundle bundle) {
		LiveInviteRankFragment rankFragment = new LiveInviteRankFragment();
		rankFragment.setArguments(bundle);
		return rankFragment;
	}
	
	
	public void setRadioButton(RadioButton radioButton) {
		this.radioButton = radioButton;
	}
	
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
}
