/*
 * Keeps the app's settings, session values and cached page data in one private SharedPreferences
 * file named by SP_NAME, reached through a singleton that getInstance creates lazily. Each getter
 * reads one key and falls back to a fixed default when the key is absent. Each setter writes
 * through the single Editor made in the constructor, and nearly all of them call commit() so the
 * write is done before they return. The notice helpers store a list of ints as one
 * comma-terminated string. The guid, prepayment and recommend-flag values live only in memory and
 * are never written to the file.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppConfig {

	/**
	 * Public, unlike most keys, so callers can pass it to remove() to reset the first-launch flag;
	 * isFirst then reports true again.
	 */
	public static final String KEY_FIRST = "isfirst";
	private static final String KEY_ACCOUNT = "account";
	private static final String KEY_SEARCH_HINT = "searchHint";
	private static final String KEY_SEARCH_HINT_NEICAI = "searchHint.neicai";
	private static final String KEY_HOT_SEARCH = "hotSearch";
	private static final String KEY_HOT_SEARCH_NEICAI = "hotSearch.neicai";
	private static final String KEY_IS_SURVEYED = "is_surveyed";
	private static final String KEY_IS_UPDATE = "isupdate";
	public static final String KEY_AGREE = "isAgree";
	public static final String DEF_VERSION = "0.0.0";
	private static final String KEY_CURRENT_VERSION = "current_version";
	private static final String KEY_LAST_VERSION = "last_version";
	private static final String KEY_PASSWORD = "password";
	private static final String KEY_ACCESSTOKEN = "accessToken";
	private static final String KEY_REGISTER_ID = "register.id";
	private static final String KEY_WHETHERCUSTOMIZED = "is.whethercustomized";
	private static final String KEY_AUTHERIZED_STATUS = "autherized_status";
	private static final String KEY_AUTHERIZED_STATUS_FLAG = "autherized_status_flag";
	private static final String KEY_IS_CERTIFICATION = "is_certification";
	private static final String KEY_COMPANY_NAME = "company.name";
	private static final String KEY_NEW_SERVER_VERSION = "new.tversion";
	private static final String KEY_SERVER_VERSION = "server_version";
	private static final String KEY_VERSION = "lastes.tversion";
	private static final String KEY_LAST_ACCOUNT_ID = "last_account_id";
	private static final String KEY_LOCAL_SERVICE_TIME = "local_service_time";
	private static final String KEY_SERVICE_TIME = "service_time";
	private static final String KEY_OPEN_TIME = "open_time";
	private static final String KEY_LOGIN = "islogin";
	private static final String KEY_TIERED_PRICING_URL = "tieredPricing.url";
	private static final String KEY_PRICECALCULATION_URL = "priceCalculation.url";
	private static final String KEY_ACTIVITY_URL = "activity.url";
	private static final String KEY_TYPE_NAME = "type_name";
	private static final String KEY_SHARE_CONTENT = "share_content";
	/**
	 * Fallback for most string getters, so an absent key reads as empty text rather than null;
	 * getRemindConfig, getAutoPlayConfig, getDownLoadConfig and getTextSizeConfig use null
	 * instead.
	 */
	private static final String DEFAULT_STRING = "";
	/**
	 * Fallback for the int getters and, widened to long, for getCloseTime.
	 */
	private static final int DEFAULT_INT = 0;
	private static final String KEY_CLOSE_TIME = "close_time";
	private static final String KEY_ORDER_CLOSE_TIME = "order_close_time";
	private static final String KEY_TOKEN_MILLS = "tokenMills";
	/**
	 * A stored token time of 0 means no time has been saved yet.
	 */
	private static final long DEFAULT_TOKEN_MILLS = 0;
	private static final String DEFAULT_ACCESSTOKEN = "";
	private static final String KEY_NETSTATUS = "network";
	/**
	 * 新闻缓存操作
	 */
	private static final String NEW_CACHE_HISTORY="newsCacheHistory";
	private static final String LOGIN_FLAG_USER="login.flag.user";
	private static final String LOGIN_FLAG_PWD="login.flag.pwd";
	private static final String KEY_AVATER_URL="avater.url";
	private static final String KEY_MESSAGE_COUNT="message_count";
	private static final String KEY_WEATHER_URL = "weatherUrl";
	private static final String KEY_WEATHER_TIPS = "weatherTips";
	private static final String KEY_CURRENT_LOCATION = "current_location";
	private static final String KEY_CATEGORY_ID = "category_ids";
	private static final String KEY_CATEGORY_NAME = "category_names";
	private static final String KEY_EMAIL_TITLE ="email_title";
	private static final String KEY_EMAIL_ICON ="email_icon";
	private static final String KEY_SHARE_URL = "share_url";
	private static final String KEY_SHARE_IMAG_URL = "share_imag_url";
	private static final String KEY_SHARE_TITLE = "share_title";
	private static final String KEY_BLACKTECH_MEDIAID = "blacktech_mediaId";
	public static final String KEY_LINK = "link";
	private static final String KEY_NOTICE_LIST = "notice.list";
	private static final String KEY_ERROR_NAME = "error.name";
	private static final String KEY_ERROR_DETAIL = "error.detail";
	private static final String LENOVO_SEARCH = "lenovo.search";
	private static final String KEY_USER_CENTER_INSPIRE_LEFT = "user_center_inspire_left";
	private static final String KEY_USER_CENTER_INSPIRE_RIGHT = "user_center_inspire_right";
	private static final String KEY_CENTER_MEMBER = "center_member";
	private static final String UNDERTAKE_URL = "undertakeUrl";
	private static final String REMIND_CONFIG = "remindConfig";
	private static final String REMIND_FIRST = "remindConfigFirst";
	private static final String AUTO_PLAY_CONFIG = "autoPlayConfig";
	private static final String DOWNLOAD_CONFIG = "downloadConfig";
	private static final String KEY_LIVE_FEED_BACK = "live_feed_back";
	private static final String SP_KEY_DEVICEID = "device.id";
	/**
	 * Name of the preference file that every key in this class lives in; changing it makes all
	 * earlier stored values unreachable.
	 */
	private static final String SP_NAME = "AppConfig";

	private static final String KEY_PROJECT_CROWD_ALERT = "project_crowd_alert";
	private static final String KEY_PROJECT_STRAIGHT_ALERT = "project_straight_alert";
	private static final String KEY_LIVE_HISTORY_SEARCH_DATA = "live_history_search";
	private static final String KEY_GOODS_HOME_DATA = "goods_home_data";
	private static final String KEY_SOURCE_GOODS_DATA = "key_source_goods_data";
	private static final String KEY_SHOP_STREET_DATA = "key_shop_street_data";
	private static final String KEY_WANT_BY_DATA = "key_want_by_data";
	private static final String KEY_NEED_RESTART = "need.restart";
	private static final String KEY_HAIBAO_READY = "haibao.ready";
	private static final String KEY_CURRENT_HAIBAO_URL = "haibao.current";
	private static final String KEY_CURRENT_HAIBAO_INFO = "haibao.info";
	private static final String KEY_SHARE_POP_SHOW = "is.share.show";
	private static final String TXT_SIZE_CONFIG = "txtSize";
	private static final String IS_CAN_GREY = "isCanGrey";
	private static final String LAST_APP_LOGO_TYPE = "lastAppLogoType";
	private static final String APP_LOGO_TYPE = "appLogoType";
	private static final String KEY_APP_OPEN_TIME_LONG = "app_open_time_long";
	private static final String KEY_APP_CLOSE_TIME_LONG = "app_close_time_long";
	private static final String KEY_APP_CLEAR_TIME_LONG = "app_clear_time_long";
	private static final String HOME_DATA_SAVE = "home_data_save";
	private static final String NEW_HOME_DATA_SAVE = "new_home_data_save";
	private static final String HOME_MODULE_DATA_SAVE = "home_module_data_save";
	private static final String HOME_GUIDE_DATA_SAVE = "home_guide_data_save";
	private static final String KEY_HAS_HOME_GUIDE_SHOWN = "has_home_guide_shown";
	private static final String KEY_TAG_VIP = "tag_vip";

	public static final int NEED_VERTIFY_LINE = 3;
	/**
	 * Set once by getInstance and then reused by every caller for the rest of the process.
	 */
	private static AppConfig mInstance;
	/**
	 * Read side of the preference file; every getter goes through it.
	 */
	private SharedPreferences mSharePre;
	/**
	 * The one editor shared by every setter; each put is written by whichever commit() or apply()
	 * runs next on it.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * Held only in memory: it starts as null in each process and is not written to the preference
	 * file.
	 */
	private String guid;
	/**
	 * Static and memory-only, so the value is shared by every caller and goes back to its default
	 * after a process restart.
	 */
	private static String prepayment = "0张";
	/**
	 * Memory-only flag that starts true in each process; setPrivateSetRecommend does not write it
	 * to disk.
	 */
	private boolean KEY_PRIVATE_SET_RECOMMEND = true;
	/**
	 * Private so that instances come only from getInstance; the editor is made once here and
	 * reused for every later write.
	 */
	private AppConfig(Context context) {
		mSharePre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		mEditor = mSharePre.edit();
	}

	/**
	 * Builds the instance on the first call, checking mInstance again inside the class lock so two
	 * racing first calls make only one. The context passed on that first call opens the file;
	 * contexts passed on later calls are ignored.
	 */
	public static AppConfig getInstance(Context context) {
		if (mInstance == null)
			synchronized (AppConfig.class) {
				if (mInstance == null)
					mInstance = new AppConfig(context);
			}
		return mInstance;
	}

	public String getAvaterUrl() {
		return mSharePre.getString(KEY_AVATER_URL, DEFAULT_STRING);
	}

	public void setAvaterUrl(String avaterUrlStr) {
		mEditor.putString(KEY_AVATER_URL, avaterUrlStr).commit();
	}

	/**
	 * 获得新闻首页缓存记录
	 */
	public boolean getNewsCacheHistory() {
		return mSharePre.getBoolean(NEW_CACHE_HISTORY, false);
	}

	/**
	 * 设置新闻首页缓存记录
	 */
	public void setNewsCacheHistory(boolean cacheHistory) {
		mEditor.putBoolean(NEW_CACHE_HISTORY, cacheHistory).commit();
	}	
	
	/**
	 * 获得登录用户名;
	 */
	public String getLoginFlagUser() {
		return mSharePre.getString(LOGIN_FLAG_USER, DEFAULT_STRING);
	}
	/**
	 * 设置登录用户名;
	 */
	public void setLoginFlagUser(String userName) {
		mEditor.putString(LOGIN_FLAG_USER, userName).commit();
	}

	/**
	 * 获得登录密码
	 */
	public String getLoginFlagPwd() {
		return mSharePre.getString(LOGIN_FLAG_PWD, DEFAULT_STRING);
	}
	/**
	 * 设置登录密码
	 */
	public void setLoginFlagPwd(String pwd) {
		mEditor.putString(LOGIN_FLAG_PWD, pwd).commit();
	}


	/**
	 * Stores the time exactly as given; this class does not check or compare it.
	 */
	public void setTokenMills(long mills) {
		mEditor.putLong(KEY_TOKEN_MILLS, mills).commit();
	}

	/**
	 * Returns 0 when no time has been stored.
	 */
	public long getTokenMills() {
		return mSharePre.getLong(KEY_TOKEN_MILLS, DEFAULT_TOKEN_MILLS);
	}

	public void setCloseTime(long closeTime) {
		// Committed immediately on the shared editor.
		mEditor.putLong(KEY_CLOSE_TIME, closeTime).commit();
	}

	/**
	 * Returns a boxed Long; the int default 0 widens to 0L, so the result is never null.
	 */
	public Long getCloseTime() {
		return mSharePre.getLong(KEY_CLOSE_TIME, DEFAULT_INT);
	}

	public void setShareContent(String shareContent) {
		mEditor.putString(KEY_SHARE_CONTENT, shareContent).commit();
	}

	public String getShareContent() {
		// When no share text has been stored, a built-in text is returned instead of an empty
		// string.
		return mSharePre.getString(KEY_SHARE_CONTENT, "智能建筑行业一站式采购平台");
	}

	public void setWeatherUrl(String weatherUrl) {
		mEditor.putString(KEY_WEATHER_URL, weatherUrl).commit();
	}

	public String getWeatherUrl() {
		return mSharePre.getString(KEY_WEATHER_URL, "");
	}

	public void setWeatherTips(String weatherTips) {
		mEditor.putString(KEY_WEATHER_TIPS, weatherTips).commit();
	}

	public String getWeatherTips() {
		return mSharePre.getString(KEY_WEATHER_TIPS, "");
	}

	/**
	 * Stores the given string under the type-name key; the parameter name does not change what is
	 * kept.
	 */
	public void setTypeName(String account) {
		mEditor.putString(KEY_TYPE_NAME, account).commit();
	}

	public String getTypeName() {
		return mSharePre.getString(KEY_TYPE_NAME, DEFAULT_STRING);
	}

	public void setActivityUrl(String url) {
		mEditor.putString(KEY_ACTIVITY_URL, url).commit();
	}

	public void setTieredPricingUrl(String url) {
		mEditor.putString(KEY_TIERED_PRICING_URL, url).commit();
	}

	public void setPriceCalculationUrl(String url) {
		mEditor.putString(KEY_PRICECALCULATION_URL, url).commit();
	}

	public String getActivityUrl() {
		return mSharePre.getString(KEY_ACTIVITY_URL, DEFAULT_STRING);
	}

	public String getTieredPricingUrl() {
		return mSharePre.getString(KEY_TIERED_PRICING_URL, DEFAULT_STRING);
	}

	public String getPriceCalculationUrl() {
		return mSharePre.getString(KEY_PRICECALCULATION_URL, DEFAULT_STRING);
	}

	public void setUndertakeUrl(String undertakeUrl) {
		mEditor.putString(UNDERTAKE_URL, undertakeUrl).commit();
	}

	public String getUndertakeUrl() {
		return mSharePre.getString(UNDERTAKE_URL, DEFAULT_STRING);
	}

	/**
	 * Reads as an empty string until setAccessToken has stored a value.
	 */
	public String getAccesstoken() {
		return mSharePre.getString(KEY_ACCESSTOKEN, DEFAULT_ACCESSTOKEN);
	}

	public void setAccessToken(String accessToken) {
		mEditor.putString(KEY_ACCESSTOKEN, accessToken).commit();
	}




	/**
	 * 获取当前版本号
	 */
	public String getCurrentVersion() {
		// Both version getters return DEF_VERSION, "0.0.0", when nothing is stored, so a fresh
		// install reads as version 0.0.0.
		return mSharePre.getString(KEY_CURRENT_VERSION, DEF_VERSION);
	}

	public void setCurrentVersion(String version) {

		mEditor.putString(KEY_CURRENT_VERSION, version).commit();
	}

	/**
	 * 获取上个版本的版本号
	 */
	public String getLastVersion() {
		return mSharePre.getString(KEY_LAST_VERSION, DEF_VERSION);
	}

	public void setLastVersion(String version) {

		mEditor.putString(KEY_LAST_VERSION, version).commit();
	}

	/**
	 * Both service-time setters store the string exactly as given, with no parsing; the getters
	 * return an empty string until something has been stored.
	 */
	public void setLocalServiceTime(String account) {
		mEditor.putString(KEY_LOCAL_SERVICE_TIME, account).commit();
	}

	public String getLocalServiceTime() {
		return mSharePre.getString(KEY_LOCAL_SERVICE_TIME, DEFAULT_STRING);
	}

	public void setServiceTime(String account) {
		mEditor.putString(KEY_SERVICE_TIME, account).commit();
	}

	public String getServiceTime() {
		return mSharePre.getString(KEY_SERVICE_TIME, DEFAULT_STRING);
	}

	/**
	 * False until setLogin(true) is called, and false again after clear().
	 */
	public boolean isLogin() {
		return mSharePre.getBoolean(KEY_LOGIN, false);
	}

	public void setLogin(boolean isLogin) {
		mEditor.putBoolean(KEY_LOGIN, isLogin).commit();
	}

	/**
	 * Returns 0 when no account id has been stored.
	 */
	public int getKeyLastAccountId() {
		return mSharePre.getInt(KEY_LAST_ACCOUNT_ID, DEFAULT_INT);
	}

	public void setKeyLastAccountId(int serchHint) {
		mEditor.putInt(KEY_LAST_ACCOUNT_ID, serchHint).commit();
	}

	public String getSearchHint() {
		return mSharePre.getString(KEY_SEARCH_HINT, DEFAULT_STRING);
	}

	public void setSearchHint(String serchHint) {
		mEditor.putString(KEY_SEARCH_HINT, serchHint).commit();
	}
	/**
	 * Reads a separate key from getSearchHint, so the two hints are stored and read independently.
	 */
	public String getNeicaiSearchHint() {
		return mSharePre.getString(KEY_SEARCH_HINT_NEICAI, DEFAULT_STRING);
	}

	public void setNeicaiSearchHint(String serchHint) {
		mEditor.putString(KEY_SEARCH_HINT_NEICAI, serchHint).commit();
	}

	public String getKeyHotSearch() {
		return mSharePre.getString(KEY_HOT_SEARCH, DEFAULT_STRING);
	}

	public void setKeyHotSearch(String hotSearch) {
		mEditor.putString(KEY_HOT_SEARCH, hotSearch).commit();
	}
	/**
	 * Stored under its own key, apart from getKeyHotSearch.
	 */
	public String getNeicaiKeyHotSearch() {
		return mSharePre.getString(KEY_HOT_SEARCH_NEICAI, DEFAULT_STRING);
	}
	
	public void setNeicaiKeyHotSearch(String hotSearch) {
		mEditor.putString(KEY_HOT_SEARCH_NEICAI, hotSearch).commit();
	}

	public String getKeyBlacktechMediaid() {
		return mSharePre.getString(KEY_BLACKTECH_MEDIAID, DEFAULT_STRING);
	}

	public void setKeyBlacktechMediaid(String mediaId) {
		mEditor.putString(KEY_BLACKTECH_MEDIAID, mediaId).commit();
	}

	public String getAccount() {
		return mSharePre.getString(KEY_ACCOUNT, DEFAULT_STRING);
	}

	public void setAccount(String account) {
		mEditor.putString(KEY_ACCOUNT, account).commit();
	}

	public String getLink() {
		return mSharePre.getString(KEY_LINK, DEFAULT_STRING);
	}

	public void setLink(String account) {
		mEditor.putString(KEY_LINK, account).commit();
	}

	/**
	 * Returns the raw encoded list, each id followed by a comma, such as "3,5,"; it is empty when
	 * nothing has been added.
	 */
	public String getNoticeGood() {
		return mSharePre.getString(KEY_NOTICE_LIST, DEFAULT_STRING);
	}

	/**
	 * Appends the id and a comma to the stored text without checking for duplicates; adding 7 to
	 * "3," stores "3,7,", and adding 3 again stores "3,7,3,".
	 */
	public void putNoticeGood(int id) {
		String s = mSharePre.getString(KEY_NOTICE_LIST, DEFAULT_STRING) + id
				+ ",";
		mEditor.putString(KEY_NOTICE_LIST, s).commit();
	}

	/**
	 * Puts a comma in front of the list so that the first entry has a comma on both sides too;
	 * with "11,21," stored, id 1 is not found, because ",11,21," does not contain ",1,".
	 */
	public boolean isAddedNotice(int id) {
		String s = getNoticeGood();
		// entries are stored as "id,", so match whole entries only
		if (("," + s).contains("," + id + ","))
			return true;

		return false;
	}

	/**
	 * Nothing is written when the id is absent. Otherwise a comma is put in front, the ",id,"
	 * match is replaced by one comma, and that leading comma is cut off again: with "3,5," and id
	 * 5, ",3,5," becomes ",3," and then "3,". Because the matches cannot overlap, "1,1," with id 1
	 * becomes "1,", leaving one of the two entries.
	 */
	public void deleteNotice(int id) {
		String total = getNoticeGood();
		if (("," + total).contains("," + id + ",")) {
			String s = ("," + total).replace("," + id + ",", ",").substring(1);
			mEditor.putString(KEY_NOTICE_LIST, s).commit();
		}
	}

	/**
	 * Returns an empty string when no password has been stored.
	 */
	public String getPwd() {
		return mSharePre.getString(KEY_PASSWORD, DEFAULT_STRING);
	}

	public void setPwd(String password) {
		mEditor.putString(KEY_PASSWORD, password).commit();
	}

	/**
	 * Takes a boxed Long that is unboxed for putLong, so passing null throws a
	 * NullPointerException; the same holds for setCloseTimeLong and setClearTimeLong.
	 */
	public void setOpenTimeLong(Long time){
		mEditor.putLong(KEY_APP_OPEN_TIME_LONG,time).commit();
	}

	/**
	 * Each of these three time getters returns 0 when nothing has been stored.
	 */
	public long getOpenTimeLong(){
		return mSharePre.getLong(KEY_APP_OPEN_TIME_LONG, 0);
	}

	public void setCloseTimeLong(Long time){
		mEditor.putLong(KEY_APP_CLOSE_TIME_LONG,time).commit();
	}

	public long getCloseTimeLong(){
		return mSharePre.getLong(KEY_APP_CLOSE_TIME_LONG, 0);
	}

	public void setClearTimeLong(Long time){
		mEditor.putLong(KEY_APP_CLEAR_TIME_LONG,time).commit();
	}

	public long getClearTimeLong(){
		return mSharePre.getLong(KEY_APP_CLEAR_TIME_LONG, 0);
	}

	public void setRegisterId(String registerId) {
		mEditor.putString(KEY_REGISTER_ID, registerId).commit();
	}

	public String getRegisterId() {
		return mSharePre.getString(KEY_REGISTER_ID, DEFAULT_STRING);
	}

	public void setWhetherCustomized(String whetherCustomized) {
		mEditor.putString(KEY_WHETHERCUSTOMIZED, whetherCustomized).commit();
	}

	public String getWhetherCustomized() {
		return mSharePre.getString(KEY_WHETHERCUSTOMIZED, DEFAULT_STRING);
	}

	public void setAutherizedStatus(String autherizedStatus) {
		// Committed immediately, so getAutherizedStatus reads it back at once.
		mEditor.putString(KEY_AUTHERIZED_STATUS, autherizedStatus).commit();
	}

	public String getAutherizedStatus() {
		return mSharePre.getString(KEY_AUTHERIZED_STATUS, DEFAULT_STRING);
	}

	public void setAutherizedStatusFlag(String autherizedStatusFlag) {
		// Committed immediately, like setAutherizedStatus.
		mEditor.putString(KEY_AUTHERIZED_STATUS_FLAG, autherizedStatusFlag).commit();
	}

	public String getAutherizedStatusFlag() {
		return mSharePre.getString(KEY_AUTHERIZED_STATUS_FLAG, DEFAULT_STRING);
	}

	/**
	 * TextUtils.isEmpty turns a null argument into an empty string before it is stored.
	 */
	public void setCertification(String certification) {
        mEditor.putString(KEY_IS_CERTIFICATION, TextUtils.isEmpty(certification)?DEFAULT_STRING:certification).commit();	
	}

	public String getCertification() {
		return mSharePre.getString(KEY_IS_CERTIFICATION, DEFAULT_STRING);
	}

	public void setCompanyName(String companyName) {
		mEditor.putString(KEY_COMPANY_NAME, companyName).commit();
	}

	public String getCompanyName() {
		return mSharePre.getString(KEY_COMPANY_NAME, DEFAULT_STRING);
	}

	/**
	 * Pairs with isFirst, whose default is true: a fresh install counts as first until this is
	 * called with false.
	 */
	public void setIsFirst(boolean isFirst) {
		mEditor.putBoolean(KEY_FIRST, isFirst).commit();
	}

	public boolean isFirst() {
		return mSharePre.getBoolean(KEY_FIRST, true);
	}

	public void setIsUpdate(boolean isUpdate) {
		mEditor.putBoolean(KEY_IS_UPDATE, isUpdate).commit();
	}

	public boolean getIsUpdate() {
		return mSharePre.getBoolean(KEY_IS_UPDATE, false);
	}

	public void setNewestVersion(String version) {
		mEditor.putString(KEY_VERSION, version).commit();
	}

	public void setNewServerVersion(String version) {
		mEditor.putString(KEY_NEW_SERVER_VERSION, version).commit();
	}

	/**
	 * The server and newest version getters also fall back to DEF_VERSION.
	 */
	public String getNewServerVersion() {
		return mSharePre.getString(KEY_NEW_SERVER_VERSION, DEF_VERSION);
	}

	public void setServerVersion(String version) {
		mEditor.putString(KEY_SERVER_VERSION, version).commit();
	}

	public String getNewestVersion() {
		return mSharePre.getString(KEY_VERSION, DEF_VERSION);
	}

	public String getServerVersion() {
		return mSharePre.getString(KEY_SERVER_VERSION, DEF_VERSION);
	}

	/**
	 * Uses an inline key string rather than a constant, so any rename has to change both this
	 * method and setIsRememberPwd.
	 */
	public boolean getIsRememberPwd() {
		return mSharePre.getBoolean("IS_REMEMBER_PWD", false);
	}

	public void setIsRememberPwd(boolean isRememberPwd) {
		mEditor.putBoolean("IS_REMEMBER_PWD", isRememberPwd).commit();
	}

	public void setAgree(boolean isAgree) {
		mEditor.putBoolean(KEY_AGREE, isAgree).commit();
	}

	/**
	 * False until setAgree(true) has been stored.
	 */
	public boolean isAgree() {
		return mSharePre.getBoolean(KEY_AGREE, false);
	}

	public void setCurrentLocation(String location) {
		// Committed immediately, so getCurrentLocation returns the new value at once.
		mEditor.putString(KEY_CURRENT_LOCATION, location).commit();
	}

	/**
	 * When nothing has been stored, a built-in city name is returned instead of an empty string.
	 */
	public String getCurrentLocation() {
		return mSharePre.getString(KEY_CURRENT_LOCATION, "上海");
	}

	/**
	 * An empty or null id list is ignored rather than stored, so once a list has been saved this
	 * setter cannot blank it; only remove() or clear() can bring back the default.
	 */
	public void setCategoryId(String categoryId) {
		if (TextUtils.isEmpty(categoryId)) {
			return;
		}
		mEditor.putString(KEY_CATEGORY_ID, categoryId).commit();
	}

	/**
	 * Both category getters return comma-separated defaults when nothing is stored, and callers
	 * are expected to keep the ids and names lists in the same order.
	 */
	public String getCategoryId() {
		return mSharePre.getString(KEY_CATEGORY_ID, "10000,10001,10002,11130,10003,10004,10005,10006,10007,10008,11055");
	}

	/**
	 * Like setCategoryId, this ignores empty input, so the names list keeps its last stored value.
	 */
	public void setCategoryName(String categoryName) {
		if (TextUtils.isEmpty(categoryName)) {
			return;
		}
		mEditor.putString(KEY_CATEGORY_NAME, categoryName).commit();
	}

	public String getCategoryName() {
		return mSharePre.getString(KEY_CATEGORY_NAME, "全部,信息设施,公共安全,楼宇自控,智能照明,机房工程,音视频,智能家居,工程线缆,电脑/外设,辅材/工具,火灾消防");
	}

	/**
	 * Both binding-email setters store an empty string in place of null.
	 */
	public void setBindingEmailTitle(String emailTitle){
		mEditor.putString(KEY_EMAIL_TITLE, TextUtils.isEmpty(emailTitle)?DEFAULT_STRING:emailTitle).commit();
	}

	public String getBindingEmailTitle(){
		return mSharePre.getString(KEY_EMAIL_TITLE,DEFAULT_STRING);
	}

	public void setBindingEmailIcon(String emailIcon){
		mEditor.putString(KEY_EMAIL_ICON, TextUtils.isEmpty(emailIcon)?DEFAULT_STRING:emailIcon).commit();
	}

	public String getBindingEmailIcon(){
		return mSharePre.getString(KEY_EMAIL_ICON,DEFAULT_STRING);
	}

	public void setShareUrl(String shareUrl) {
		mEditor.putString(KEY_SHARE_URL, shareUrl).commit();
	}

	/**
	 * When no share URL has been stored, a built-in download URL is returned.
	 */
	public String getShareUrl() {
		return mSharePre
				.getString(
						KEY_SHARE_URL,
						"https://a.app.qq.com/o/simple.jsp?pkgname=com.zalbelia.homedoapp&channel=0002160650432d595942&fromcase=60001");
	}

	public void setShareImagUrl(String shareImagUrl) {
		mEditor.putString(KEY_SHARE_IMAG_URL, shareImagUrl).commit();
	}

	public String getShareImagUrl() {
		return mSharePre.getString(KEY_SHARE_IMAG_URL, DEFAULT_STRING);
	}
	

	public void setShareTitle(String shareTitle) {
		mEditor.putString(KEY_SHARE_TITLE, shareTitle).commit();
	}

	/**
	 * When no title has been stored, a built-in title is returned instead of an empty string.
	 */
	public String getShareTitle() {
		return mSharePre.getString(KEY_SHARE_TITLE, "河姆渡客户端");
	}

	/**
	 * Reads the stored count, adds one and writes it back; from 2 it stores 3. The read and the
	 * write are separate steps, so two concurrent calls can both read the same count.
	 */
	public void addMessageCount() {

		int count = getMessageCount() + 1;
		mEditor.putInt(KEY_MESSAGE_COUNT, count).commit();
	}

	/**
	 * Sets the count to 0 rather than removing the key; getMessageCount would return 0 either way.
	 */
	public void clearMessageCount() {
		mEditor.putInt(KEY_MESSAGE_COUNT, 0).commit();
	}

	/**
	 * Subtracts one with no lower bound, so from 0 it stores -1.
	 */
	public void reduceMessageCount() {
		int count = getMessageCount() - 1;
		mEditor.putInt(KEY_MESSAGE_COUNT, count).commit();
	}

	public int getMessageCount() {
		return mSharePre.getInt(KEY_MESSAGE_COUNT, DEFAULT_INT);
	}

	/**
	 * Returns true when nothing has been stored, so the network is treated as available until
	 * setNetStatus(false) is called.
	 */
	public boolean getNetStatus() {
		return mSharePre.getBoolean(KEY_NETSTATUS, true);
	}

	public void setNetStatus(boolean netstatus) {
		mEditor.putBoolean(KEY_NETSTATUS, netstatus).commit();
	}

	public String getErrorName() {
		return mSharePre.getString(KEY_ERROR_NAME, DEFAULT_STRING);
	}

	public void putErrorName(String errorName) {
		mEditor.putString(KEY_ERROR_NAME, errorName).commit();
	}

	public String getErrorDetail() {
		return mSharePre.getString(KEY_ERROR_DETAIL, DEFAULT_STRING);
	}

	public void putErrorDetail(String errorDetail) {
		mEditor.putString(KEY_ERROR_DETAIL, errorDetail).commit();
	}

	/**
	 * Removes both error keys in a single commit, so getErrorName and getErrorDetail afterwards
	 * both return empty strings.
	 */
	public void clearError() {
		mEditor.remove(KEY_ERROR_NAME).remove(KEY_ERROR_DETAIL).commit();
	}

	/**
	 * Uses an inline key string, shared with getDeviceInfoTime, which returns 0 when nothing is
	 * stored.
	 */
	public void setDeviceInfoTime(long time) {
		mEditor.putLong("device_time_start", time).commit();
	}
	public long getDeviceInfoTime() {
		return mSharePre.getLong("device_time_start", 0);
	}

	public String getDeviceId() {
		return mSharePre.getString(SP_KEY_DEVICEID, DEFAULT_STRING);
	}
	public void setDeviceId(String id) {
		mEditor.putString(SP_KEY_DEVICEID, id).commit();
	}

	/**
	 * Returns whatever setGuid last stored in this process, or null if it has not been called.
	 */
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}


	public boolean getSurveyed() {
		return mSharePre.getBoolean(KEY_IS_SURVEYED, false);
	}

	public void setSurveyed(boolean isSurveyed) {
		mEditor.putBoolean(KEY_IS_SURVEYED, isSurveyed).commit();
	}

	/**
	 * Both flags stored under inline key strings default to true, so they read as set until their
	 * setter stores false.
	 */
	public boolean isLocationOnce() {
		return mSharePre.getBoolean("once_location", true);
	}

	public void setLocationOnce(boolean isAsked) {
		mEditor.putBoolean("once_location", isAsked).commit();
	}

	public boolean isFlag() {
		return mSharePre.getBoolean("flag123", true);
	}

	public void setFlag(boolean flag) {
		mEditor.putBoolean("flag123", flag).commit();
	}

	/**
	 * Returns false until setLenovoSearch(true) has been stored.
	 */
	public boolean geteLenovoSearch() {
		return mSharePre.getBoolean(LENOVO_SEARCH, false);
	}

	public void setLenovoSearch(boolean isShow) {
		mEditor.putBoolean(LENOVO_SEARCH, isShow).commit();
	}

	/**
	 * Removes any key from the file, including keys that have no public constant here, and writes
	 * the removal at once.
	 */
	public void remove(String key) {
		mEditor.remove(key).commit();
	}

	/**
	 * Wipes every stored key, so each getter goes back to its default, such as isFirst reading
	 * true and isLogin reading false. The memory-only fields are not reset.
	 */
	public void clear() {
		mEditor.clear().commit();
	}

	/**
	 * Stores the time as given; both this getter and the right-hand one return 0 when nothing is
	 * stored.
	 */
	public void setUserCneterLeftTime(long leftTime){
		mEditor.putLong(KEY_USER_CENTER_INSPIRE_LEFT, leftTime).commit();
	}

	public long getUserCneterLeftTime(){
		return mSharePre.getLong(KEY_USER_CENTER_INSPIRE_LEFT, 0);
	}

	public void setUserCneterRightTime(long rightTime){
		mEditor.putLong(KEY_USER_CENTER_INSPIRE_RIGHT, rightTime).commit();
	}

	public long getUserCneterRightTime(){
		return mSharePre.getLong(KEY_USER_CENTER_INSPIRE_RIGHT, 0);
	}

	/**
	 * Stores an empty string in place of null, as the other cache setters below do.
	 */
	public void setMemberCenterDataSave(String data){
		mEditor.putString(KEY_CENTER_MEMBER, TextUtils.isEmpty(data)?"":data).commit();
	}

	public String getmemberCenterDataSave(){
		return mSharePre.getString(KEY_CENTER_MEMBER,"");
	}

	/**
	 * Commits the remind setting first; the first-remind flag is only put on the editor when the
	 * text matches the literal value checked below.
	 */
	public void setRemindConfig(String remindConfig){
		mEditor.putString(REMIND_CONFIG,remindConfig).commit();
		// The isEmpty check comes first, so equals is never called on a null argument.
		if (!TextUtils.isEmpty(remindConfig) && remindConfig.equals("初次提醒")){
			mEditor.putBoolean(REMIND_FIRST,true);
		}
	}

	/**
	 * Unlike most getters, this and the other config getters return null when nothing has been
	 * stored, so callers must check for null.
	 */
	public String getRemindConfig(){
		return mSharePre.getString(REMIND_CONFIG,null);
	}

	public void setAutoPlayConfig(String autoPlayConfig){
		mEditor.putString(AUTO_PLAY_CONFIG,autoPlayConfig).commit();
	}

	public String getAutoPlayConfig(){
		return mSharePre.getString(AUTO_PLAY_CONFIG,null);
	}

	public void setDownLoadConfig(String downLoadConfig){
		mEditor.putString(DOWNLOAD_CONFIG,downLoadConfig).commit();
	}

	public String getDownLoadConfig(){
		return mSharePre.getString(DOWNLOAD_CONFIG,null);
	}

	public String getFeedBackJson(){
		return mSharePre.getString(KEY_LIVE_FEED_BACK, DEFAULT_STRING);
	}

	public void setFeedBackJson(String feedBackJson){
		mEditor.putString(KEY_LIVE_FEED_BACK, feedBackJson).commit();
	}

	/**
	 * Both project alert flags default to true when unset, so each one reads as true until its
	 * setter stores false.
	 */
	public boolean isKeyKeyProjectCrowdAlert(){
		return mSharePre.getBoolean(KEY_PROJECT_CROWD_ALERT,true);
	}

	public void setKeyProjectCrowdAlert(boolean isFirst){
		mEditor.putBoolean(KEY_PROJECT_CROWD_ALERT,isFirst).commit();
	}

	public boolean isKeyProjectStraightAlert(){
		return mSharePre.getBoolean(KEY_PROJECT_STRAIGHT_ALERT,true);
	}

	public void setKeyProjectStraightAlert(boolean isFirst){
		mEditor.putBoolean(KEY_PROJECT_STRAIGHT_ALERT,isFirst).commit();
	}

	public String getTextSizeConfig(){
		return mSharePre.getString(TXT_SIZE_CONFIG,null);
	}

	public void setTextSizeConfig(String textSize){
		mEditor.putString(TXT_SIZE_CONFIG,textSize).commit();
	}

	public String getLiveSearchHistory(){
		return mSharePre.getString(KEY_LIVE_HISTORY_SEARCH_DATA,"");
	}

	public void setLiveSearchHistory(String data){
		mEditor.putString(KEY_LIVE_HISTORY_SEARCH_DATA,TextUtils.isEmpty(data)?"":data).commit();
	}

	public String getGoodsHomeData(){
		return mSharePre.getString(KEY_GOODS_HOME_DATA,"");
	}

	public void setGoodsHomeData(String data){
		mEditor.putString(KEY_GOODS_HOME_DATA,data).commit();
	}

	public String getSourceGoodsReleaseData() {
		return mSharePre.getString(KEY_SOURCE_GOODS_DATA,"");
	}

	public void setSourceGoodsReleaseData(String data) {
		mEditor.putString(KEY_SOURCE_GOODS_DATA,TextUtils.isEmpty(data)?"":data).commit();
	}

	/**
	 * An int flag kept under a key named like the data keys; returns 0 when unset.
	 */
	public int getHideShopSTreet(){
		return mSharePre.getInt(KEY_SHOP_STREET_DATA,DEFAULT_INT);
	}

	public void setHideShopSTreet(int data){
		mEditor.putInt(KEY_SHOP_STREET_DATA,data).commit();
	}

	public String getWantByReleaseData() {
		return mSharePre.getString(KEY_WANT_BY_DATA,"");
	}

	public void setWantByReleaseData(String data) {
		mEditor.putString(KEY_WANT_BY_DATA,TextUtils.isEmpty(data)?"":data).commit();
	}

	public boolean isNeedRestart(){
		return mSharePre.getBoolean(KEY_NEED_RESTART,false);
	}

	public void setNeedRestart(boolean needRestart){
		mEditor.putBoolean(KEY_NEED_RESTART,needRestart).commit();
	}

	/**
	 * False until setHaibaoStatus(true) has been stored.
	 */
	public boolean isHaibaoReady(){
		return mSharePre.getBoolean(KEY_HAIBAO_READY,false);
	}

	public void setHaibaoStatus(boolean b){
		mEditor.putBoolean(KEY_HAIBAO_READY,b).commit();
	}

	public String getCurrentHaibaoUrl(){
		return mSharePre.getString(KEY_CURRENT_HAIBAO_URL,"");
	}

	public void setCurrentHaibaoUrl(String url){
		mEditor.putString(KEY_CURRENT_HAIBAO_URL,url).commit();
	}

	/**
	 * Uses apply() rather than commit(): getCurrentHaiBaoInfo sees the new value at once, but the
	 * disk write happens later and any failure is not reported.
	 */
	public void setCurrentHaiBaoInfo(String json){
		mEditor.putString(KEY_CURRENT_HAIBAO_INFO,json).apply();
	}

	public String getCurrentHaiBaoInfo(){
		return mSharePre.getString(KEY_CURRENT_HAIBAO_INFO,"");
	}

	public boolean isShowShare(){
		return  mSharePre.getBoolean(KEY_SHARE_POP_SHOW,false);
	}

	public void setHasShowShare(boolean hasShowShare){
		mEditor.putBoolean(KEY_SHARE_POP_SHOW,hasShowShare).commit();
	}

	/**
	 * Returns 0 when unset; the value is stored as an int rather than a boolean.
	 */
	public int getIsCanGrey(){
		return mSharePre.getInt(IS_CAN_GREY,DEFAULT_INT);
	}

	public void setIsCanGrey(int isCanGrey){
		mEditor.putInt(IS_CAN_GREY,isCanGrey).commit();
	}

	/**
	 * The current and last logo types are stored under separate keys, and both default to 1 when
	 * unset.
	 */
	public void setAppLogoType(int appLogoType){
		mEditor.putInt(APP_LOGO_TYPE,appLogoType).commit();
	}

	public int getAppLogoType(){
		return mSharePre.getInt(APP_LOGO_TYPE,1);
	}

	public void setLastAppLogoType(int lastAppLogoType){
		mEditor.putInt(LAST_APP_LOGO_TYPE,lastAppLogoType).commit();
	}

	public int getLastAppLogoType(){
		return mSharePre.getInt(LAST_APP_LOGO_TYPE,1);
	}

	/**
	 * Each of these page-cache getters returns an empty string when nothing is cached, and each
	 * setter stores an empty string in place of null.
	 */
	public String getHomeDataSave() {
		return mSharePre.getString(HOME_DATA_SAVE,"");
	}

	public void setHomeDataSave(String data) {
		mEditor.putString(HOME_DATA_SAVE,TextUtils.isEmpty(data)?"":data).commit();
	}

	public String getNewHomeDataSave() {
		return mSharePre.getString(NEW_HOME_DATA_SAVE,"");
	}

	public void setNewHomeDataSave(String data) {
		mEditor.putString(NEW_HOME_DATA_SAVE,TextUtils.isEmpty(data)?"":data).commit();
	}

	public String getHomeModuleSave(){
		return mSharePre.getString(HOME_MODULE_DATA_SAVE,"");
	}

	public void setHomeModuleSave(String data){
		mEditor.putString(HOME_MODULE_DATA_SAVE,TextUtils.isEmpty(data)?"":data).commit();
	}

	public String getGuideSave() {
		return mSharePre.getString(HOME_GUIDE_DATA_SAVE,"");
	}

	public void setGuideSave(String data) {
		mEditor.putString(HOME_GUIDE_DATA_SAVE,TextUtils.isEmpty(data)?"":data).commit();
	}

	public void setTagVip(String tagVip){
		mEditor.putString(KEY_TAG_VIP,TextUtils.isEmpty(tagVip)?"":tagVip).commit();
	}

	public String getTagVip(){
		return mSharePre.getString(KEY_TAG_VIP,"");
	}

	/**
	 * False until setHomeGuideShown(true) has been stored; clear() resets it along with every
	 * other key.
	 */
	public boolean hasHomeGuideShown() {
		return mSharePre.getBoolean(KEY_HAS_HOME_GUIDE_SHOWN, false);
	}

	public void setHomeGuideShown(boolean hasShown) {
		mEditor.putBoolean(KEY_HAS_HOME_GUIDE_SHOWN, hasShown).commit();
	}

	/**
	 * Reads the static field, so every caller sees the last value set in this process, or the
	 * initial value after a restart.
	 */
	public String getPrePayment() {
		return prepayment;
	}

	/**
	 * Writes the static field rather than an instance field, and nothing is saved to the
	 * preference file.
	 */
	public void setPrePayment(String prepayment) {
		AppConfig.prepayment = prepayment;
	}

	/**
	 * Reports the memory-only flag, which is true in each new process until setPrivateSetRecommend
	 * changes it.
	 */
	public boolean getPrivateSetRecommend() {

		return KEY_PRIVATE_SET_RECOMMEND;
	}

	public void setPrivateSetRecommend(boolean flag) {
		KEY_PRIVATE_SET_RECOMMEND = flag;
	}
}
