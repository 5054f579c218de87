/*
 * Loads the data for a goods search screen. The hot keywords and the keyword match-and-jump result
 * come from query request types, and promotion info and a banner come from two more request
 * objects. Search history comes from a database task. The constructor wires every request to an
 * anonymous listener that passes its result to the IGoodsSearchListener given to
 * setOnIGoodsSearchListener, and results arriving with no listener set are lost. History rows
 * carry the current account id (or "visitor") and type "goods_search". They are filtered to the
 * current account when read back in onSuccess, and are reloaded when the "tb_history" observer
 * sees action 3500.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.bean.CustomBannerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.bean.QueryKeyWordMatchJumpResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchPromotionInfoResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.IThreadCallback;
import com.zalbelia.homedoapp.business.findgoods.net.request.QueryHotKeyRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SearchPromotionInfoRequest;
import com.zalbelia.homedoapp.business.findgoods.task.search.HistoryItemTask;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.model.HistoryItem;
import com.zalbelia.homedoapp.net.request.SearchBannerRequest;
import com.zalbelia.homedoapp.net.request.searchnew.QueryKeyWordMatchJumpRequest;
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

public class GoodsSearchNewDataGetter implements IThreadCallback<HistoryItem>, IObserver<String> {
	
	/**
	 * Screen callbacks: hot keys and matches use the query result types, and only the hot key and
	 * history failures include a status code.
	 */
	public static interface IGoodsSearchListener {
		
		void successGetHotKey(QueryHotKeyWordBean hotKeyWordBean);
		
		void failGetHotKey(String message, int status);
		
		void successGetHistoryList(List<String> historyList);
		
		void failGetHistoryList(String message, int status);
		
		void successPromotionInfo(SearchPromotionInfoResult result);
		
		void successBannerInfo(CustomBannerBean customBannerBean);
		
		void failBanner(String message);
		
		void failMatch(String message);
		
		void successMathcTo(QueryKeyWordMatchJumpResult result);
		
	}
	
	private QueryHotKeyRequest mKeyRequest;
	private SearchPromotionInfoRequest promotionInfoRequest;
	private HistoryItemTask mHistoryTak;
	private Context context;
	/**
	 * Receives all results; each setOnIGoodsSearchListener call replaces it, and while it is null
	 * every callback is skipped.
	 */
	private IGoodsSearchListener listener;
	private SearchBannerRequest searchBannerRequest;
	private QueryKeyWordMatchJumpRequest matchRequest;
	
	/**
	 * All request objects exist once this returns, so any public request method may be called
	 * immediately.
	 */
	public GoodsSearchNewDataGetter(Context context) {
		this.context = context;
		this.init();
	}
	
	/**
	 * Account key for history: "visitor" when not logged in, otherwise the trimmed account id.
	 * Saving, clearing and filtering all use it, so a logged-in user does not see history saved
	 * while logged out.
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
		// Passing this as the callback routes history query results to onSuccess and onFail.
		this.mHistoryTak = new HistoryItemTask(context, this);
	}
	
	/**
	 * 热词获取
	 */
	private void initHotKeyRequest() {
		this.mKeyRequest = new QueryHotKeyRequest(context);
		this.mKeyRequest.setListener(new BaseHttpRequest.IRequestListener<QueryHotKeyWordBean>() {
			
			@Override
			public void onFailed(String msg, int status) {
				if(listener!=null){
					listener.failGetHotKey(msg, status);
				}
			}
			
			@Override
			public void onSuccess(QueryHotKeyWordBean t) {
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
		matchRequest = new QueryKeyWordMatchJumpRequest(context);
		matchRequest.setListener(new BaseHttpRequest.IRequestListener<QueryKeyWordMatchJumpResult>() {
			
			@Override
			public void onFailed(String msg, int status) {
				if(listener!=null){
					listener.failMatch(msg);
				}
			}
			
			@Override
			public void onSuccess(QueryKeyWordMatchJumpResult t) {
				if(listener!=null){
					listener.successMathcTo(t);
				}
			}
		});
	}
	/**
	 * Answer comes back asynchronously via successBannerInfo or failBanner.
	 */
	public void requestBanner(){
		searchBannerRequest.getgetSearchBannerInfo();
		
	}
	/**
	 * The answer for wordKey comes back via successMathcTo or failMatch.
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
		// pageNum is handed straight to the hot key query.
		this.mKeyRequest.request(pageNum);
	}
	
	/**
	 * 历史记录 最多六个
	 */
	public void getSearchHistory() {
		// Requests the newest six "goods_search" rows; after account filtering in onSuccess, the
		// listener may get fewer.
		this.mHistoryTak.getLastLimitHistoryItem(6,
				"goods_search");
	}
	/**
	 * Saves the term to history and does nothing else.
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
		// Tagging the row with the current account lets transferList and clearHistory match it.
		historyItem.setHistoryAccount(getAccountID());
		
		this.mHistoryTak.addHistroyItem(historyItem);
		
		Log.e("addHistory", "----"+itemName);
		
		
	}
	/**
	 * 清空历史
	 */
	public void clearHistory(){
		String accountID = getAccountID();
		// Deletes only the current account's "goods_search" history.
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
	 * Keeps, in order, the item text of rows whose account matches the current account id and
	 * whose type is "goods_search"; null input yields an empty list. For example, while logged in
	 * as u1, rows (u1, "chair"), (visitor, "bed") and (null, "rug") give ["chair"].
	 */
	private List<String> transferList(List<HistoryItem> objectList){
		List<String> itemList = new ArrayList<String>();
		if(objectList!=null){
			String accountID = getAccountID();
			for(HistoryItem h :objectList){
				String historyAccount = h.getHistoryAccount();
				// An empty or null account fails isEmpty first, so equals is never called on null.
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
		// Registers this instance for "tb_history" table changes, which are delivered to onChange.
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
		// Only action code 3500 triggers a history reload; the table name and groupCode are
		// ignored.
		if(action == 3500){
			this.getSearchHistory();
		}
	}
	
	
}
