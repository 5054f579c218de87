/*
 * Collects the data a goods search screen shows. Hot keywords, promotion info, a banner and
 * keyword matches come from network request objects, and search history comes from a local
 * database task. The constructor builds each request and gives it an anonymous listener that
 * forwards the result to the one IGoodsSearchListener passed to setOnIGoodsSearchListener; a
 * result that arrives while no listener is set is dropped. History is saved and cleared under the
 * current account ("visitor" when logged out) with type "goods_search", read back through
 * onSuccess, and filtered to that account. Once registered as an observer of "tb_history", action
 * 3500 on that table reloads the history.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.bean.SearchMatchBeanResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchHotKeyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchPromotionInfoRequest;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.net.request.SearchBannerRequest;
import com.zalbelia.homedoapp.net.request.SearchMatchRequest;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.database_observer.DatabaseObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 搜索页面数据处理
 *
 */

public class GoodsSearchDataGetter implements IThreadCallback<HistoryItem>, IObserver<String> {

   
	/**
	 * Callbacks for the screen: hot key and history failures carry a message and a status, while
	 * banner and match failures carry only a message.
	 */
	public static interface IGoodsSearchListener {

		void successGetHotKey(HotKeyWordBean hotKeyWordBean);

		void failGetHotKey(String message, int status);

		void successGetHistoryList(List<String> historyList);

		void failGetHistoryList(String message, int status);

		void successPromotionInfo(SearchPromotionInfoResult result);
		
		void successBannerInfo(CustomBannerBean customBannerBean);
		void failBanner(String message);
		
		void failMatch(String message);
		void successMathcTo(SearchMatchBeanResult result);

	}

	private SearchHotKeyRequest mKeyRequest; 
	private SearchPromotionInfoRequest promotionInfoRequest;
	private HistoryItemTask mHistoryTak;
	private Context context;
	/**
	 * Single receiver of every result, replaced by each setOnIGoodsSearchListener call; while it
	 * is null, callbacks are skipped.
	 */
	private IGoodsSearchListener listener;
	private SearchBannerRequest searchBannerRequest;
	private SearchMatchRequest matchRequest;
	/**
	 * Builds every request object here, so each public request method can be called right after
	 * construction.
	 */
	public GoodsSearchDataGetter(Context context) {
		this.context = context;
		this.init();
	}

	/**
	 * Key that history rows are saved, cleared and filtered by: "visitor" while logged out,
	 * otherwise the trimmed account id, so logged-out entries stay apart from a logged-in
	 * account's entries.
	 */
	private String getAccountID() {
		String accountId = "visitor";
		if (AppConfig.getInstance(context).isLogin()) {
			accountId = UserInfoConfig.getInstance(context)
					.getAccountId().toString().trim();
		}
		return accountId;
	}

	public void setOnIGoodsSearchListener(IGoodsSearchListener listener) {
		this.listener = listener;
	}

	private void init() {
		this.initHotKeyRequest();
		this.initHistoryTask();
		this.initPromotionRequest();
		this.initSearchBanner();
		this.initSearchMatch();
	}

	/**
	 * 数据库操作
	 */
	private void initHistoryTask() {
		// This instance is the callback, so history query results return through onSuccess and
		// onFail below.
		this.mHistoryTak = new HistoryItemTask(context, this);
	}

	/**
	 * 热词获取
	 */
	private void initHotKeyRequest() {
		this.mKeyRequest = new SearchHotKeyRequest(context);
		this.mKeyRequest.setListener(new BaseHttpRequest.IRequestListener<HotKeyWordBean>() {

			@Override
			public void onFailed(String msg, int status) {
				if(listener!=null){
					listener.failGetHotKey(msg, status);
				}
			}

			@Override
			public void onSuccess(HotKeyWordBean t) {
				if(listener!=null){
					listener.successGetHotKey(t);
				}
			}
		});
	}
	/**
	 * 获取搜索推广信息
	 */
	private void initPromotionRequest(){
		promotionInfoRequest = new SearchPromotionInfoRequest(context);
		promotionInfoRequest.setListener(new BaseHttpRequest.IRequestListener<SearchPromotionInfoResult>() {

			@Override
			public void onSuccess(SearchPromotionInfoResult t) {
				
				if(listener!=null){
					listener.successPromotionInfo(t);
				}
			}
			
			@Override
			public void onFailed(String msg, int status) {
				
			}
		});
	}
	/**
	 * banner
	 */
	private void initSearchBanner(){
		searchBannerRequest = new SearchBannerRequest(context);
		searchBannerRequest.setListener(new BaseHttpRequest.IRequestListener<CustomBannerBean>() {

			@Override
			public void onFailed(String msg, int status) {
				if(listener!=null){
					listener.failBanner(msg);
				}
			}

			@Override
			public void onSuccess(CustomBannerBean t) {
				if(listener!=null){
					listener.successBannerInfo(t);
				}
			}
		});
	}
	/**
	 * 匹配请求
	 */
	private void initSearchMatch(){
		matchRequest = new SearchMatchRequest(context);
		matchRequest.setListener(new BaseHttpRequest.IRequestListener<SearchMatchBeanResult>() {

			@Override
			public void onFailed(String msg, int status) {
				if(listener!=null){
					listener.failMatch(msg);
				}
			}

			@Override
			public void onSuccess(SearchMatchBeanResult t) {
				if(listener!=null){
					listener.successMathcTo(t);
				}
			}
		});
	}
	/**
	 * The reply arrives later through successBannerInfo or failBanner.
	 */
	public void requestBanner(){
		searchBannerRequest.getgetSearchBannerInfo();
		
	}
	/**
	 * The reply for wordKey arrives through successMathcTo or failMatch.
	 */
	public void requestMatchInfo(String wordKey){
		matchRequest.getgetSearchMatch(wordKey);
		
	}
	
	/**
	 * 请求搜索推广信息
	 */
	public void getPromotionInfo(){
		promotionInfoRequest.getSearchPromotionInfo();
	}
	/**
	 * 热词
	 */
	public void getHotKey(int pageNum) {
		this.mKeyRequest.request(pageNum);
	}

	/**
	 * 历史记录 最多六个
	 */
	public void getSearchHistory() {
		// Asks for the latest six "goods_search" rows; onSuccess may pass on fewer once rows of
		// other accounts are dropped.
		this.mHistoryTak.getLastLimitHistoryItem(6,
				"goods_search");
	}
	/**
	 * Only records the term in history; no search request is sent here.
	 */
	public void searchGoods(String searchContent){
		addHistory(searchContent);
		
	}
	/**
	 * 添加记录
	 */
	public void addHistory(String itemName ){
		HistoryItem historyItem = new HistoryItem();
		historyItem.setHistoryItem(itemName);
		historyItem.setHistoryType("goods_search");
		// The account stamp lets transferList and clearHistory find this row later.
		historyItem.setHistoryAccount(getAccountID());
		
		this.mHistoryTak.addHistroyItem(historyItem);
		
		Log.e("addHistory", "----"+itemName);
		
		
	}
	/**
	 * 清空历史
	 */
	public void clearHistory(){
		String accountID = getAccountID();
		// Removes only the current account's "goods_search" rows.
		this.mHistoryTak.clearHistoryItemByAccountID(accountID,
				"goods_search");
	}

	@Override
	public void onFail(String msg, int status) {
		if(listener!=null){
			listener.failGetHistoryList(msg, status);
		}
	}

	@Override
	public void onSuccess(List<HistoryItem> objectList) {
		List<String> transferList = transferList(objectList);
		if(listener!=null){
			listener.successGetHistoryList(transferList);
		}
	}
	/**
	 * Maps history rows to their item strings in their given order, keeping only rows whose
	 * account equals the current account id and whose type is "goods_search". A null list gives an
	 * empty list. For example, rows (visitor, "sofa") and (u1, "lamp") read while logged out give
	 * ["sofa"].
	 */
	private List<String> transferList(List<HistoryItem> objectList){
		List<String> itemList = new ArrayList<String>();
		if(objectList!=null){
			String accountID = getAccountID();
			for(HistoryItem h :objectList){
				String historyAccount = h.getHistoryAccount();
				// Rows with a null or empty account are skipped before equals runs.
				if(!TextUtils.isEmpty(historyAccount)&&historyAccount.equals(accountID)){
					if(h.getHistoryType().equals("goods_search")){
						itemList.add(h.getHistoryItem());
					}
				}
			}
		}
		return itemList;
	}

	/**
	 * 注册数据库监听器
	 */
	public void registerObserver() {
		// Subscribes this instance to changes of the "tb_history" table, which arrive in onChange.
		DatabaseObserverService.getInstance().registerObserver(
				"tb_history", this);
	}

	/**
	 * 反注册监听器
	 */
	public void unRegisterObserver() {
		DatabaseObserverService.getInstance().unRegisterObserver(
				"tb_history", this);
	}

	@Override
	public void onChange(String table, int action, int groupCode) {
		 if(action == 3500){
			 this.getSearchHistory();
		}
	}

	
}
